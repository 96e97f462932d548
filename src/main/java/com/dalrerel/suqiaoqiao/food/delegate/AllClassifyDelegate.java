/*
 * Screen delegate for the all-classify page: it supplies its layout and sets the title bar text
 * from R.string.allClassify.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

public class AllClassifyDelegate extends BaseAppDelegate {

    public AllClassifyDelegate() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_all_classify;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(R.string.allClassify);
    }

}
