/*
 * A plain Dialog built with a theme the caller passes in; it adds no behaviour of its own.
 */
package com.dalrerel.suqiaoqiao.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用自定义主题（如R.style.custom_dialog）的对话框，内容由调用者setContentView。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
