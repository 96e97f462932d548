/*
 * Supplies pager pages for recommended adverts. Each page loads the advert image into
 * iv_commandRecipe and tags that view with the advert link, so one click listener can read which
 * link was tapped. The listener is read from a field when a page binds, so setOnclickListener has
 * to be called before the pages are created.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.base.BaseViewPagerAdapter;
import com.dalrerel.suqiaoqiao.bean.Advert;

import java.util.List;

public class RecipeCommandAdapter extends BaseViewPagerAdapter<Advert> {

    private View.OnClickListener onClickListener;

    public RecipeCommandAdapter(Context context, List<Advert> data) {
        super(context, data);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.vp_item_recipe;
    }

    @Override
    protected void initView(Advert data, BaseViewHolder viewHolder) {
        ImageLoader.getInstance().displayImage(data.getImg(), (ImageView) viewHolder.findViewById(R.id.iv_commandRecipe));
        viewHolder.setOnClickListener(onClickListener, R.id.iv_commandRecipe).
            setTag(R.id.iv_commandRecipe, data.getLink());
    }

    public void setOnclickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }
}
