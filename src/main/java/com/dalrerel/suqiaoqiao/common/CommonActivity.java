package com.dalrerel.suqiaoqiao.common;

import com.dalrerel.suqiaoqiao.activity.BaseActvity;

//统一的通用界面activity，布局由启动时传入
public class CommonActivity extends BaseActvity<CommonDelegate> {
}
