package com.dalrerel.suqiaoqiao.food.model;

import com.xpg.mvvm.model.IModel;

/**
 * 吃什么界面的数据模型，目前没有需要绑定的数据
 */
public class FoodMainModel implements IModel {
}
