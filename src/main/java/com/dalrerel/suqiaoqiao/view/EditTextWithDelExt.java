/*
 * A RelativeLayout that, once inflation finishes, finds a child EditText and a delete ImageView by
 * id and makes a tap on the image clear the text. It depends on the XML content providing those
 * ids; if the image is absent, no listener is set.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalrerel.suqiaoqiao.R;

public class EditTextWithDelExt extends RelativeLayout {
    private EditText et_content;
    private ImageView iv_del;

    public EditTextWithDelExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithDelExt(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation completes, so the lookups by id happen here rather
        // than in the constructors.
        initView();
    }

    private void initView(){
        et_content = (EditText) findViewById(R.id.et_content);
        iv_del = (ImageView) findViewById(R.id.iv_del);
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
