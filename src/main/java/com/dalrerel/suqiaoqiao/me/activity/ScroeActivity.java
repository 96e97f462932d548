/*
 * Star-value detail screen: the back and close buttons both finish it, and the exchange button
 * only shows a "coming soon" toast.
 */
package com.dalrerel.suqiaoqiao.me.activity;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.me.delegate.ScroeDelegate;

public class ScroeActivity extends BaseActvity<ScroeDelegate>
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.tvBaseBarLeft)
    public void leftAction(View view) {
        this.finish();
    }

    /**
     * 兑换星值
     * @param view
     */
    @OnClick(R.id.change_imgv)
    public void changeScore(View view)
    {
       // Exchange has no action yet; the toast is the whole response to the tap.
       showToast("敬请期待");
    }
    /**
     * 关闭
     * @param view
     */
    @OnClick(R.id.close_imgv)
    public void makeScore(View view)
    {
          finish();
    }
}
