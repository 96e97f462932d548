package com.dalrerel.suqiaoqiao.bean;

/**
 * 消息详情列表的一项: 消息所在主题(菜谱或作品)下的一条评论或回复.
 */
public class MessageDetail extends Comment {
}
