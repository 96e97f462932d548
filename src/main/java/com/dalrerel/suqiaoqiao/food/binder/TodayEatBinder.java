/*
 * Implements DataBinder for TodayEatDelegate with FoodMainModel. viewBindModel is empty, so
 * binding changes nothing in the view.
 */
package com.dalrerel.suqiaoqiao.food.binder;

import com.dalrerel.suqiaoqiao.food.delegate.TodayEatDelegate;
import com.dalrerel.suqiaoqiao.food.model.FoodMainModel;
import com.xpg.mvvm.databind.DataBinder;

public class TodayEatBinder implements DataBinder<TodayEatDelegate, FoodMainModel>{
    @Override
    public void viewBindModel(TodayEatDelegate viewDelegate, FoodMainModel t) {

    }
}
