/*
 * Collects a layout id, title, TextView texts and a listener, then launches CommonActivity with
 * them as Intent extras under the key constants below. CommonDelegate reads the same keys on the
 * other side, so a constant's value can only change at both ends together. The builder's setters
 * return this for chaining, and startActivity is the call that sends everything.
 */
package com.dalrerel.suqiaoqiao.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

//启动统一界面Activity
//采用建造者模式建立
public class StartCommonActivity {

    public static final String LAYOUT_ID = "layoutId";
    public static final String COMMON_LISTENER = "common_listener";
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";

    //静态内部类
    public static class Builder{

        Context context;
        int layoutId;
        /**
         * Maps view id to text until launch, when it is copied into a Bundle with string keys.
         */
        SparseArray<String> bundle;
        CommonListener listener;
        String title;

        private String getString(int id){
            return context.getResources().getString(id);
        }

        /**
         * lauoutId的作用：是注入的Delegate的布局文件
         * @param context 上下文
         * @param layoutId 需要注入的布局文件ID
         */
        public Builder(Context context, int layoutId){
            this.context = context;
            this.layoutId = layoutId;
            bundle = new SparseArray<String>();
        }

        //根据textview的id设置其text
        public Builder setText(int id, String text){
            // Setting the same id twice replaces the earlier text, so the last call wins.
            bundle.put(id, text);
            return this;
        }

        //根据textview的id设置其text
        public Builder setText(int id, int stringId){
            bundle.put(id, getString(stringId));
            return this;
        }

        //设置标题
        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        //设置标题
        public Builder setTitle(int titleId){
            this.title = getString(titleId);
            return this;
        }

        //设置监听器
        public Builder setCommonListener(CommonListener listener){
            this.listener = listener;
            return  this;
        }

        //启动Activity
        public void startActivity(){
            Intent intent = new Intent(context, CommonActivity.class);
            intent.putExtra(LAYOUT_ID, layoutId);
            // A null or empty title is not put, so the delegate receives null for TITLE.
            if(!TextUtils.isEmpty(title))
                intent.putExtra(TITLE, title);
            if(listener != null)
                intent.putExtra(COMMON_LISTENER, listener);
            // The BUNDLE extra is added only when at least one text was set; the delegate treats
            // its absence as nothing to fill.
            if(bundle.size() > 0){
                Bundle bundle2 = new Bundle();
                for(int i=0; i<bundle.size(); ++i){
                    int key = bundle.keyAt(i);
                    // Keys become decimal strings, so id 42 is stored as "42", which
                    // CommonDelegate parses back with Integer.parseInt.
                    bundle2.putString(key+"", bundle.get(key));
                }
                intent.putExtra(BUNDLE, bundle2);
            }
            context.startActivity(intent);
        }
    }
}
