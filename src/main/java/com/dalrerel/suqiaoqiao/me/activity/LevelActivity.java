/*
 * Shows the growth-level list. onCreate requests the levels through netUtils, naming
 * getLevelResponse as a string. That method parses the JSON page, merges it into pageLevel and
 * hands the merged list to the delegate.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Level;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.me.delegate.LevelDelegate;

public class LevelActivity extends BaseActvity<LevelDelegate> {

    PageBean<Level> pageLevel = new PageBean<Level>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netUtils.getLevelList(this, true, "getLevelResponse");
        viewDelegate.initBaseTitleBar("成长等级");
    }

    @OnClick(2131558605)
    public void leftAction(View view) {
        finish();
    }

    /**
     * The string given to getLevelList in onCreate matches this name, so keep the two in step when
     * renaming. The anonymous TypeReference keeps the full PageBean<Level> type, so fastjson
     * builds Level elements.
     */
    public void getLevelResponse(String result) {
        PageBean<Level> tempRecipe = JSONObject.parseObject(result, new TypeReference<PageBean<Level>>() {
        }.getType());
        pageLevel.refreshPageBean(tempRecipe);
        viewDelegate.setLevelAdapter(pageLevel.getList());
    }
}
