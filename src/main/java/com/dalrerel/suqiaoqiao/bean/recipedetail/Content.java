/*
 * Holds the content part of a recipe: main and secondary ingredient lists, steps, tool names, two
 * images, a link and a time value, plus helpers that scale ingredient counts. The add, minus and
 * reset methods walk both lists and change every Material's count in step, so all ingredients
 * share one count. getMaterialCount reads that shared value back from the first main ingredient.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

import java.util.List;

public class Content {

    List<Material> mainMaterial;
    String link;

    public String getMaterialImage() {
        return materialImage;
    }

    public void setMaterialImage(String materialImage) {
        this.materialImage = materialImage;
    }

    public String getToolImage() {
        return toolImage;
    }

    public void setToolImage(String toolImage) {
        this.toolImage = toolImage;
    }

    String materialImage;
    String toolImage;

    List<Step> step;
    List<Material> subMaterial;
    /**
     * Raises each count by one in both lists, skipping a list that is null; counts at 2 become 3
     * everywhere.
     */
    public void addMaterialCount(){
        if(mainMaterial != null){
            for(Material mm : mainMaterial){
                mm.setCount(mm.getCount()+1);
            }
        }
        if(subMaterial != null){
            for(Material mm : subMaterial){
                mm.setCount(mm.getCount()+1);
            }
        }
    }
    /**
     * Lowers each count by one; the method sets no floor, so a count of 1 becomes 0.
     */
    public void minusMaterialCount(){
        if(mainMaterial != null){
            for(Material mm : mainMaterial){
                mm.setCount(mm.getCount()-1);
            }
        }
        if(subMaterial != null){
            for(Material mm : subMaterial){
                mm.setCount(mm.getCount()-1);
            }
        }
    }
    /**
     * Relies on the other methods keeping all counts equal, so the first main ingredient speaks
     * for the whole list; with no main list it reports 1, the same base value reset writes.
     */
    public int getMaterialCount(){
        return mainMaterial != null ? mainMaterial.get(0).getCount() : 1;
    }
    /**
     * Puts every count in both lists back to 1, undoing any number of add or minus calls.
     */
    public void resetMeterialCount(){
        if(mainMaterial != null){
            for(Material mm : mainMaterial){
                mm.setCount(1);
            }
        }
        if(subMaterial != null){
            for(Material mm : subMaterial){
                mm.setCount(1);
            }
        }
    }
    int time;
    List<String> tool;
    public List<Material> getMainMaterial() {
        return mainMaterial;
    }

    public void setMainMaterial(List<Material> mainMaterial) {
        this.mainMaterial = mainMaterial;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Step> getStep() {
        return step;
    }

    public void setStep(List<Step> step) {
        this.step = step;
    }

    public List<Material> getSubMaterial() {
        return subMaterial;
    }

    public void setSubMaterial(List<Material> subMaterial) {
        this.subMaterial = subMaterial;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<String> getTool() {
        return tool;
    }

    public void setTool(List<String> tool) {
        this.tool = tool;
    }

    @Override
    public String toString() {
        return "Content [mainMaterial=" + mainMaterial + ", link=" + link
                + ", step=" + step + ", subMaterial=" + subMaterial + ", time="
                + time + ", tool=" + tool + "]";
    }



}
