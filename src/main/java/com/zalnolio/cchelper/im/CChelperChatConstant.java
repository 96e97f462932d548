/*
 * Holds shared keys and values for the chat screen: the argument keys for chat type and peer id,
 * the three chat type codes, and the attribute keys that mark call invitations, group mentions and
 * expressions on a message.
 */
package com.zalnolio.cchelper.im;

/**
 * chatActivity的常量
 * 
 */
public class CChelperChatConstant {

    public static final String EXTRA_CHAT_TYPE = "chatType";

    public static final String EXTRA_USER_ID = "userId";

    public static final int CHATTYPE_SINGLE = 1;

    public static final int CHATTYPE_GROUP = 2;

    public static final int CHATTYPE_CHATROOM = 3;

    /** 表示消息中携带的是视频通话邀请 */
    public final static String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    /** 表示消息中携带的是语音通话邀请 */
    public final static String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    /** at 提到群里@信息 */
    public final static String MESSAGE_ATTR_AT_MSG = "cc_at_message";
    /** 表情id */
    public final static String MESSAGE_ATTR_EXPRESSION_ID = "cc_expression_id";
    /** 大表情，值为true */
    public final static String MESSAGE_ATTR_IS_BIG_EXPRESSION = "cc_is_big_expression";

}
