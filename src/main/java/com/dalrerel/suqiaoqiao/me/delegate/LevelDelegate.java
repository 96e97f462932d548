/*
 * Shows the level list. Each setLevelAdapter call wraps the given levels in a new adapter and sets
 * it on the list view, replacing any earlier adapter.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Level;
import com.dalrerel.suqiaoqiao.me.adapter.LevelAdapter;

import java.util.List;

/**
 * 类描述：等级信息
 */
public class LevelDelegate extends BaseAppDelegate {

    @ViewInject(R.id.level_lv)
    ListView lv_level;

    LevelAdapter levelAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_level_show;
    }

    /**
     * 设置等级列表的适配器
     **/
    public void setLevelAdapter(List<Level> levels) {
        levelAdapter = new LevelAdapter(levels);
        lv_level.setAdapter(levelAdapter);
    }
}
