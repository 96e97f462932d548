/*
 * Holds a recipe's difficulty name and taste name as plain strings, with getters, setters and a
 * toString for logging.
 */
package com.dalrerel.suqiaoqiao.bean.recipedetail;

public class Label {

    String difficulty_name;
    String taste_name;
    public String getDifficulty_name() {
        return difficulty_name;
    }
    public void setDifficulty_name(String difficulty_name) {
        this.difficulty_name = difficulty_name;
    }
    public String getTaste_name() {
        return taste_name;
    }
    public void setTaste_name(String taste_name) {
        this.taste_name = taste_name;
    }
    @Override
    public String toString() {
        return "Label [difficulty_name=" + difficulty_name + ", taste_name="
                + taste_name + "]";
    }


}
