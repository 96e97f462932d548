/*
 * Holds one chat message as plain fields. DBManager turns each non-static field into a table
 * column by reflection, so adding, renaming or retyping a field changes the stored layout.
 * Identity rests on id alone.
 */
package com.zalnolio.cchelper.chat;

/**
 * 一条聊天消息。DBManager按字段名保存它，两条消息id相同即为同一条。
 */
public class CCChatMessage {

	/**
	 * 与上一条消息相隔超过此时间(毫秒)时，列表显示时间
	 */
	public static final long CHAT_DATE_DISTANCE = 5 * 60 * 1000;

	public enum Type {
		TXT, VOICE, IMAGE
	}

	public enum UserType {
		SEND, RECEIVE
	}

	public enum Status {
		CREATE, SUCCESS, FAIL
	}

	/**
	 * Sole key for equals and hashCode, and DBManager makes it the table's primary key. equals
	 * returns false whenever this id is null.
	 */
	private String id;
	/**
	 * DBManager stores the enum name through toString and reads it back with Enum.valueOf, so
	 * renaming a constant leaves old rows unreadable.
	 */
	private Type msgType;
	private String messageText;
	private UserType userType;
	/**
	 * DBManager saves this as decimal text and parses it back with Long.valueOf.
	 */
	private long messageTime;
	private String chatName;
	private Status messageStatus;

	public void setId(String id) {
		this.id = id;
	}

	public Type getMsgType() {
		return msgType;
	}

	public void setMsgType(Type msgType) {
		this.msgType = msgType;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public UserType getUserType() {
		return userType;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	public long getMessageTime() {
		return messageTime;
	}

	public void setMessageTime(long messageTime) {
		this.messageTime = messageTime;
	}

	public String getChatName() {
		return chatName;
	}

	public void setChatName(String chatName) {
		this.chatName = chatName;
	}

	public Status getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(Status messageStatus) {
		this.messageStatus = messageStatus;
	}

	/**
	 * 自己发出的消息
	 */
	public boolean isSelf() {
		// A message whose userType was never set counts as received.
		return userType == UserType.SEND;
	}

	@Override
	public boolean equals(Object o) {
		// Status, text and time are ignored. A resaved message whose status moved from CREATE to
		// SUCCESS is still equal to the earlier copy.
		return o instanceof CCChatMessage && id != null && id.equals(((CCChatMessage) o).id);
	}

	@Override
	public int hashCode() {
		// Matches equals by using id only; a null id hashes to 0.
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString() {
		return "CCChatMessage[id=" + id + ", type=" + msgType + ", userType=" + userType + ", status="
				+ messageStatus + ", chatName=" + chatName + ", text=" + messageText + "]";
	}
}
