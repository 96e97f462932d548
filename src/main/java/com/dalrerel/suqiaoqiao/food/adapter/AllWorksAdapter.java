/*
 * Binds each Works item into a grid cell built from gv_item_allworks. It fills in the author name
 * and content text and loads two images through the shared Universal Image Loader instance. The
 * base adapter supplies inflation and the view holder, and this class adds only the layout id and
 * the per-item binding.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Works;

import java.util.List;

public class AllWorksAdapter extends BaseListViewAdapter<Works> {
    public AllWorksAdapter(List<Works> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.gv_item_allworks;
    }

    @Override
    protected void initView(Works data, BaseViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_works_personName, data.getUserName())
                .setText(R.id.tv_works_content, data.getContent());
        ImageLoader.getInstance().displayImage(data.getImgs(), (ImageView) viewHolder.findViewById(R.id.iv_recipe));
        // Only the author avatar gets a failure listener. If that load fails, the view falls back
        // to the bundled me_info_head1 drawable, while a failed recipe image is left to the
        // loader's own handling.
        ImageLoader.getInstance().displayImage(data.getUserImg(),
                (ImageView) viewHolder.findViewById(R.id.riv_works_personIcon), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        ((ImageView) view).setImageResource(R.drawable.me_info_head1);
                    }
                });
    }
}
