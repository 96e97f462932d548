/*
 * Holds the state a cooker main screen binds to: the function grid list plus the top card's name,
 * time, tip, image ids and the title. PressureCookerActivity fills it anew on every resume.
 */
package com.dalrerel.suqiaoqiao.device.model;

import com.dalrerel.suqiaoqiao.bean.Function;
import com.xpg.mvvm.model.IModel;

import java.util.List;

/**
 * 灶具主页面数据：功能列表、上次烹饪卡片和标题
 */
public class CookerModel implements IModel {
    /**
     * Kept in grid order, since grid clicks index into it by position.
     */
    List<Function> functions;
    String topFoodName;
    // 分钟数的字符串
    String topFoodTime;
    /**
     * Built as the mode name, three spaces, then the displayed pressure followed by Kp.
     */
    String topFoodTip;
    /**
     * Drawable resource id for the card's food image.
     */
    int topFoodLeft;
    /**
     * Drawable resource id for the card's background.
     */
    int topImgId;
    String title;

    public List<Function> getFunctions() {
        return functions;
    }

    public void setFunctions(List<Function> functions) {
        this.functions = functions;
    }

    public String getTopFoodName() {
        return topFoodName;
    }

    public void setTopFoodName(String topFoodName) {
        this.topFoodName = topFoodName;
    }

    public String getTopFoodTime() {
        return topFoodTime;
    }

    public void setTopFoodTime(String topFoodTime) {
        this.topFoodTime = topFoodTime;
    }

    public String getTopFoodTip() {
        return topFoodTip;
    }

    public void setTopFoodTip(String topFoodTip) {
        this.topFoodTip = topFoodTip;
    }

    public int getTopFoodLeft() {
        return topFoodLeft;
    }

    public void setTopFoodLeft(int topFoodLeft) {
        this.topFoodLeft = topFoodLeft;
    }

    public int getTopImgId() {
        return topImgId;
    }

    public void setTopImgId(int topImgId) {
        this.topImgId = topImgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
