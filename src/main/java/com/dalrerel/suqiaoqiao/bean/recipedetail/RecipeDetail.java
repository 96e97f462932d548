/*
 * Holds one recipe's full detail record: identity, images, releaser fields, counters, a Label, a
 * Content and the devices linked to the recipe. Almost everything is plain storage through getters
 * and setters. The nested Content carries the ingredient scaling logic, Label the difficulty and
 * taste names, and RecipeDevice appears both as a single device and as a list. The only derived
 * value is isLike(), which turns the string flag into a boolean.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

import java.util.List;

public class RecipeDetail {
    String id;
    String image;
    String bigImage;
    String releaseTime;
    String releaserName;
    String releaser;
    String releaserImage;
    /**
     * View count as it arrived with the record; nothing here increments it.
     */
    int browseNumber;
    String remark;
    Label label;
    Content content;
    String createTime;
    String name;
    String state;
    /**
     * Like count; setLikeNumber replaces it, and nothing here keeps it in step with the isLike
     * flag.
     */
    int likeNumber;

    public List<RecipeDevice> getNewDevice() {
        return newDevice;
    }

    public void setNewDevice(List<RecipeDevice> newDevice) {
        this.newDevice = newDevice;
    }

    /**
     * Device list kept beside the single device field; the two are set independently.
     */
    List<RecipeDevice> newDevice;

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * Only the exact lowercase string "y" counts as liked; null, "Y", "n" or any other value give
     * false, and calling equals on the literal means a null flag cannot throw.
     */
    public boolean isLike(){
        return "y".equals(isLike);
    }
    public String getListImage() {
        return listImage;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    String listImage;

    /**
     * Like flag kept as a string; read it through isLike() to get a boolean.
     */
    String isLike;
    /**
     * Single device for the recipe, separate from the newDevice list.
     */
    RecipeDevice device;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public String getReleaseTime() {
        return releaseTime;
    }
    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
    public String getReleaserName() {
        return releaserName;
    }
    public void setReleaserName(String releaserName) {
        this.releaserName = releaserName;
    }
    public String getReleaser() {
        return releaser;
    }
    public void setReleaser(String releaser) {
        this.releaser = releaser;
    }
    public String getReleaserImage() {
        return releaserImage;
    }
    public void setReleaserImage(String releaserImage) {
        this.releaserImage = releaserImage;
    }
    public int getBrowseNumber() {
        return browseNumber;
    }
    public void setBrowseNumber(int browseNumber) {
        this.browseNumber = browseNumber;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public Label getLabel() {
        return label;
    }
    public void setLabel(Label label) {
        this.label = label;
    }
    public Content getContent() {
        return content;
    }
    public void setContent(Content content) {
        this.content = content;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public RecipeDevice getDevice() {
        return device;
    }
    public void setDevice(RecipeDevice device) {
        this.device = device;
    }
    public int getLikeNumber() {
        return likeNumber;
    }
    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    /**
     * Prints the main fields only; bigImage, listImage, isLike and newDevice are left out, so log
     * output will not show them.
     */
    @Override
    public String toString() {
        return "RecipeDetail [id=" + id + ", image=" + image + ", releaseTime="
                + releaseTime + ", releaserName=" + releaserName
                + ", releaser=" + releaser + ", releaserImage="
                + releaserImage + ", browseNumber=" + browseNumber
                + ", remark=" + remark + ", label=" + label + ", content="
                + content + ", createTime=" + createTime + ", name=" + name
                + ", state=" + state + ", device=" + device + ", likeNumber="
                + likeNumber + "]";
    }

}
