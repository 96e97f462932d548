/*
 * Search box container that, once its children are inflated, makes a click on the child iv_del
 * clear the text of the child et_content.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalrerel.suqiaoqiao.R;

public class SearchEditTextWithDelExt extends RelativeLayout {
    private EditText et_content;
    private ImageView iv_del;

    public SearchEditTextWithDelExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditTextWithDelExt(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout XML are only attached after inflation, so the lookups happen
        // here rather than in the constructors.
        initView();
    }

    private void initView() {
        et_content = (EditText) findViewById(R.id.et_content);
        iv_del = (ImageView) findViewById(R.id.iv_del);
        // Without an iv_del child, no click handling is added.
        if (iv_del != null) {
            iv_del.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_content.setText("");
                }
            });
        }
    }
}
