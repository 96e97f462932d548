/*
 * Feeds chat messages into a list view. Each message is classified by type (text, voice, image)
 * and by whether the local user sent it, and that class picks a row class: ItemLeftText,
 * ItemRightText or ItemGuide. Every row is bound through IItem. getView decides whether a row
 * shows its timestamp header by comparing the message with the one before it. Rows receive the
 * shared ItemEventCallBack given to the constructor.
 */
package com.zalnolio.cchelper.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.im.ItemEventCallBack;
import com.zalnolio.cchelper.im.utils.IItem;
import com.zalnolio.cchelper.im.utils.ItemLeftText;
import com.zalnolio.cchelper.im.utils.ItemRightText;

import java.util.ArrayList;

public class ChatListAdapter extends BaseAdapter {
	private Context context;
	private static final int ADAPTER_TYPE_DEFAULT =0;
	private static final int ADAPTER_TYPE_LEFT_TEXT = 1;
	private static final int ADAPTER_TYPE_RIGHT_TEXT = 2;

	private static final int ADAPTER_TYPE_LEFT_AUDIO = 3;//ItemGuide
	private static final int ADAPTER_TYPE_RIGHT_AUDIO= 4;

	private static final int ADAPTER_TYPE_LEFT_PIC = 5;
	private static final int ADAPTER_TYPE_RIGHT_PIC= 6;
	
	/**
	 * Returned for text messages whose chat name is "10086" or for incoming voice messages;
	 * getView renders both with ItemGuide.
	 */
	private static final int ADAPTER_TYPE_GUIDE= 10086;

	/**
	 * Holds the caller's list reference rather than a copy, so the caller's later changes show up
	 * on the next refresh.
	 */
	private ArrayList<CCChatMessage> chatMessages = null;

	// 条目的回调事件
	private ItemEventCallBack callBack = null;

	public ChatListAdapter(Context context ,ItemEventCallBack callBack) {
		this.context = context;
		this.callBack = callBack;
	}

	@Override
	public int getCount() {
		int count = 0;
		// A null or empty list yields 0 rows.
		if (chatMessages != null && chatMessages.size() > 0) {
			count = chatMessages.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		CCChatMessage info = null;
		// Returns null for a null list or a position past the end, and getItemViewType then falls
		// back to the default type.
		if (chatMessages != null && position < chatMessages.size()) {
			info = chatMessages.get(position);
		}
		return info;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		Object obj = getItem(position);
		int type = ADAPTER_TYPE_DEFAULT;
		if (obj != null && obj instanceof CCChatMessage) {
			CCChatMessage msg = (CCChatMessage) obj;
			switch (msg.getMsgType()) {
			case TXT:
				// 文本消息

				if (msg.isSelf()) {
					type = ADAPTER_TYPE_RIGHT_TEXT;
				} else {
					type = ADAPTER_TYPE_LEFT_TEXT;
				}

				// This check runs after the side check, so it overrides either text side with the
				// left-audio type.
				if (msg.getChatName() != null
						&& msg.getChatName().equals("10086")) {
					// 引导消息
					type = ADAPTER_TYPE_LEFT_AUDIO;
				}
				break;
			case VOICE:
				if (msg.isSelf()) {
					type = ADAPTER_TYPE_RIGHT_AUDIO;
				} else {
					type = ADAPTER_TYPE_LEFT_AUDIO;
				}
				break;
			case IMAGE:
				// 图片消息
				if (msg.isSelf()) {
					type = ADAPTER_TYPE_RIGHT_PIC;
				} else {
					type = ADAPTER_TYPE_LEFT_PIC;
				}
				break;
			default:
				break;
			}
		}

		return type;
	}

	@Override
	public int getViewTypeCount() {
		return 6+1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		// ListView only hands back a recycled view of the same type, so a new row is built only
		// when none is offered.
		if (convertView == null) {
			switch (type) {
			case ADAPTER_TYPE_DEFAULT:
			// Default and incoming image rows reuse the left text row.
			case ADAPTER_TYPE_LEFT_PIC:
			case ADAPTER_TYPE_LEFT_TEXT:
				convertView = new ItemLeftText(context);
				break;

			case ADAPTER_TYPE_RIGHT_AUDIO:
			case ADAPTER_TYPE_RIGHT_PIC:
			case ADAPTER_TYPE_RIGHT_TEXT:
				convertView = new ItemRightText(context);
				break;

			case ADAPTER_TYPE_LEFT_AUDIO:
				convertView = new ItemGuide(context);
				break;

			case ADAPTER_TYPE_GUIDE:
				convertView = new ItemGuide(context);
				break;
			}
		}

		if (convertView != null && convertView instanceof IItem) {
			IItem item = (IItem) convertView;
			CCChatMessage info = (CCChatMessage) getItem(position);
			
			
			// The first row always shows its time. A later row shows it only when its gap from the
			// previous message exceeds CCChatMessage.CHAT_DATE_DISTANCE: with distance D, messages
			// at t and t+D share one header, but t+D+1 gets its own.
			if (position==0) {
				item.setMsgTime(info.getMessageTime(), true);
			}else {
				long previousTime = chatMessages.get(position-1).getMessageTime();
				long messageTime = info.getMessageTime();
				if (Math.abs(messageTime - previousTime) > CCChatMessage.CHAT_DATE_DISTANCE) {
					item.setMsgTime(info.getMessageTime(), true);
				}else {
					item.setMsgTime(info.getMessageTime(), false);
				}
			}
			
			// Binding happens on every call, including recycled views, so each row is refreshed
			// with the message at this position.
			item.setData(info);
			item.setEventCallBack(callBack);
		}

		return convertView;
	}


	public ArrayList<CCChatMessage> getChatMessages() {
		return chatMessages;
	}

	/**
	 * Replaces the list without notifying the view; call notifyDataSetChanged afterwards, or use
	 * the overload below.
	 */
	public void setChatMessages(ArrayList<CCChatMessage> chatMessages) {
		this.chatMessages = chatMessages;
	}

	/**
	 * Swaps in the list and refreshes the view in one call.
	 */
	public void notifyDataSetChanged(ArrayList<CCChatMessage> chatMessages) {
		this.chatMessages = chatMessages;
		notifyDataSetChanged();
	}

}
