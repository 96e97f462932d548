/*
 * Binds each Comment to a list row with the poster's avatar, nickname, time and text. Replies are
 * prefixed with the nickname being replied to.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Comment;

import java.util.List;

/**
 * 评论列表：头像、昵称、时间、内容，回复会带上被回复人的昵称
 */
public class CommentAdapter extends BaseListViewAdapter<Comment> {

    public CommentAdapter(List<Comment> mData, Context context) {
        super(mData);
        // Stores the context in the field inherited from BaseListViewAdapter.
        this.context = context;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.lv_item_comment;
    }

    @Override
    protected void initView(Comment data, BaseViewHolder viewHolder) {
        // Only a type of exactly "reply" gets the prefix: with comment user A and content "ok",
        // the row reads 回复A：ok.
        viewHolder.setText(R.id.tv_nickName, data.getUserName())
                .setText(R.id.tv_time, data.getCreateTime())
                .setText(R.id.tv_content, "reply".equals(data.getType()) ? "回复" + data.getCommentUserName() + "：" + data.getContent() : data.getContent());
        // 头像加载失败时显示默认头像
        ImageLoader.getInstance().displayImage(data.getUserImg(), (ImageView) viewHolder.findViewById(R.id.riv_personIcon), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((ImageView) view).setImageResource(R.drawable.me_info_head1);
            }
        });
    }
}
