/*
 * A GridView sized to show every row, so an enclosing scroll view scrolls it.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在ScrollView里的GridView：高度量出所有行，自己不滚动。
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode takes the top two bits, so MAX_VALUE >> 2 is the largest size allowed. AT_MOST
        // then lets the grid measure all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
