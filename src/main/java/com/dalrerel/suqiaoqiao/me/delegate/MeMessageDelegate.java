/*
 * Shows the message list under a title bar with a clear action. When there are no messages, it
 * switches to an empty-state layout and greys out and disables the clear button.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.roamer.slidelistview.SlideListView;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Message;
import com.dalrerel.suqiaoqiao.me.adapter.MeMessageAdapter;

import java.util.List;

public class MeMessageDelegate extends BaseAppDelegate {

    @ViewInject(R.id.lv_message)
    private SlideListView lv_message;
    @ViewInject(R.id.ll_noMessage)
    private LinearLayout ll_noMessage;

    private MeMessageAdapter messageAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_me_message;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(getString(R.string.message),getString(R.string.clear));
    }

    /**
     * For a non-empty list, the adapter is built on first use and afterwards only notified.
     * Changes therefore reach it only through the list it was built with, because this argument is
     * not passed on.
     */
    public void notifyDataSetChanged(List<Message> messages) {
        if(messages == null || messages.size() == 0){
            lv_message.setVisibility(View.GONE);
            ll_noMessage.setVisibility(View.VISIBLE);
            tvBaseBarRight.setEnabled(false);
            tvBaseBarRight.setTextColor(getResources().getColor(R.color.xxgray));
        }else{
            lv_message.setVisibility(View.VISIBLE);
            ll_noMessage.setVisibility(View.GONE);
            if(messageAdapter == null){
                initAdapter(messages);
            }else {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }




    /**
     * Repeats the empty check so it can be called directly. For a non-empty list, it creates the
     * adapter, attaches it and hands it mOnClickListener.
     */
    public void initAdapter(List<Message> messages) {
        if(messages == null || messages.size() == 0){
            lv_message.setVisibility(View.GONE);
            ll_noMessage.setVisibility(View.VISIBLE);
            tvBaseBarRight.setEnabled(false);
            tvBaseBarRight.setTextColor(getResources().getColor(R.color.xxgray));
        }else {
            messageAdapter = new MeMessageAdapter(getBaseContext(), messages);
            lv_message.setAdapter(messageAdapter);
            messageAdapter.setOnClickListener(mOnClickListener);
        }
    }
}
