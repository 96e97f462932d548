package com.dalrerel.suqiaoqiao.bean;

/**
 * 消息详情列表的一项.
 */
public class MessageDetail {
}
