/*
 * Wraps a swipe-to-refresh layout and a list view inflated from a layout, and binds a
 * ChatListAdapter to the fragment's message list. The view constructors only inflate the children.
 * The owner must then call init with the peer name and list, because both refresh methods do
 * nothing while there is no adapter. Item events go to a callback whose methods are all empty, so
 * taps on items have no effect here.
 */
package com.zalnolio.cchelper.im;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.im.adapter.ChatListAdapter;
import com.dalrerel.suqiaoqiao.R;

import java.util.ArrayList;

public class CChelperChatMessageList extends RelativeLayout {

    protected static final String TAG = "CCChatMessageList";
    protected ListView listView;
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected Context context;
    protected ChatListAdapter ccListAdapter;

    protected String toChatUsername;
    private ItemEventCallBack itemCallback = new ItemEventCallBack() {

        @Override
        public void onClickUserHead(CCChatMessage.UserType userType) {
        }

        @Override
        public void onClick(CCChatMessage.Type msgType, CCChatMessage message) {
        }

        @Override
        public void onLongClick(CCChatMessage.Type msgType, CCChatMessage message) {
        }

        @Override
        public void onAnewSendMsg(CCChatMessage message) {
        }
    };

    /**
     * The style argument is not passed on; this delegates to the two-argument constructor.
     */
    public CChelperChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public CChelperChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CChelperChatMessageList(Context context) {
        super(context);
        init(context);
    }


    /**
     * Inflates with this view as root, so the children are attached here and findViewById finds
     * them directly.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cc_chat_message_list, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        listView = (ListView) findViewById(R.id.list);
    }


    public void init(String toChatUsername, ArrayList<CCChatMessage> chatMessages) {
        this.toChatUsername = toChatUsername;
        // Each call builds a new adapter and replaces any earlier one on the list view.
        ccListAdapter = new ChatListAdapter(context, itemCallback);
        ccListAdapter.setChatMessages(chatMessages);
        listView.setAdapter(ccListAdapter);
        refreshSelectLast();
    }

    public void refresh() {
        if (ccListAdapter != null)
            ccListAdapter.notifyDataSetChanged();
    }

    public void refresh(ArrayList<CCChatMessage> msgs) {
        if (ccListAdapter != null)
            ccListAdapter.notifyDataSetChanged(msgs);
    }

    /**
     * Empty here. init calls it after binding the adapter, and because it is protected a subclass
     * may override it.
     */
    protected void refreshSelectLast() {
    }

    protected void refreshSeekTo(int position) {

    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void updateUserName(String userName) {
        toChatUsername = userName;
    }

}
