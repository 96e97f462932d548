/*
 * Disables a resend TextView and shows the seconds left, ticking every 1000 ms, then re-enables it
 * in orange when time runs out; the caller must call start().
 */
package com.dalrerel.suqiaoqiao.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;

public class TextViewCountDown extends CountDownTimer {
    TextView textView;
    public TextViewCountDown(long millisInFuture, TextView textView) {
        super(millisInFuture, 1000);
        this.textView=textView;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setTextColor(textView.getResources().getColor(R.color.text_gray));
        // Integer division truncates, so 59,999 ms left shows 59.
        textView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        textView.setTextColor(textView.getResources().getColor(R.color.orange));
        textView.setText("重新发送");
        textView.setEnabled(true);
    }
}
