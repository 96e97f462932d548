/*
 * Callback, carried as a Serializable Intent extra, that wires handlers onto the shared screen's
 * root view.
 */
package com.dalrerel.suqiaoqiao.common;

import android.view.View;

import java.io.Serializable;

//进入CommonActivity后，需要在CommonDelegate里面初始化的监听器接口实现：注意必须要写在静态内部类
public interface CommonListener extends Serializable {
    void initListener(View rootView);
}
