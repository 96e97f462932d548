/*
 * Builds the shared screen from the extras that StartCommonActivity.Builder put into the launching
 * Intent: the layout id first, then the title, the text values and the listener. getRootLayoutId
 * must run before initWidget, because that is where the intent field gets assigned.
 */
package com.dalrerel.suqiaoqiao.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

import java.util.Set;

//通用界面的Delegate，布局、标题、文本和监听器都从intent读取
public class CommonDelegate extends BaseAppDelegate {
    /**
     * Set in getRootLayoutId and read in initWidget; null until the layout id has been asked for.
     */
    Intent intent;
    @Override
    public int getRootLayoutId() {
        intent = ((Activity)getBaseContext()).getIntent();
        int result = intent.getIntExtra(StartCommonActivity.LAYOUT_ID, 0);
        // Zero is what getIntExtra returns when no layout id was passed, so a missing layout stops
        // here with an exception.
        if(result == 0){
            throw new RuntimeException("布局文件不存在");
        }
        return result;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(intent.getStringExtra(StartCommonActivity.TITLE));
        tvBaseBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
        //赋值textview
        Bundle bundle = intent.getBundleExtra(StartCommonActivity.BUNDLE);
        if(null != bundle){
            Set<String> set = bundle.keySet();
            if(null != set){
                for(String key : set){
                    // The builder wrote each key as a decimal view id, so parseInt turns "42" back
                    // into view id 42 before its text is set.
                    setTextViewText(Integer.parseInt(key), bundle.getString(key));
                }
            }
        }

        CommonListener listener = (CommonListener) intent.getSerializableExtra(StartCommonActivity.COMMON_LISTENER);
        // The listener is optional; without one the screen shows only its layout, title and texts.
        if(null != listener)
            //初始化监听器
            listener.initListener(rootView);
    }
}
