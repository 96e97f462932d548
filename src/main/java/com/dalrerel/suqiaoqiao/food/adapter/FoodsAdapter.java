/*
 * Feeds the main food list: row 0 is an advert banner, row 1 a bar of four category entries, and
 * later rows are recipe cards. The two header views are inflated once and cached in fields, while
 * recipe rows reuse convertView through a tagged ViewHolder. One click listener, set through
 * setOnClickListener, serves the bar entries, the like boxes and the advert pager. setAdvertData
 * pushes adverts into the banner pager that the first getView call for row 0 creates.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Advert;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;
import com.dalrerel.suqiaoqiao.view.ViewPagerWithNavigation;

import java.util.List;

public class FoodsAdapter extends BaseAdapter {

    private Context context;
    private List<Recipe> list;
    private View.OnClickListener listener;
    private View barView;
    /**
     * Header for row 0, built once and returned for every later request of that row.
     */
    private View commandView;
    ImageView iv_bg;
    /**
     * Public so callers can reach the banner pager; it stays null until row 0 has been built.
     */
    public ViewPagerWithNavigation imageViewPager;
    private List<Advert> ad_list;

    public FoodsAdapter(Context context, List<Recipe> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    @Override
    public Recipe getItem(int position) {
        return list!=null?list.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * getView must already have built row 0, because imageViewPager is only assigned there.
     * notifyDataSetChanged then lets row 0 redraw and switch between the pager and the
     * placeholder.
     */
    public void setAdvertData(List<Advert> adverts) {
        this.ad_list = adverts;
        imageViewPager.setData(ad_list, listener);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (commandView == null) {
                commandView = View.inflate(context, R.layout.lv_item_image, null);
                iv_bg = (ImageView) commandView.findViewById(R.id.bannar_bg_iv);
                imageViewPager = (ViewPagerWithNavigation) commandView.findViewById(R.id.myViewPager);
            }
            // With no adverts (a null or empty list), the static background image shows in place
            // of the pager.
            if (ad_list != null && ad_list.size() != 0) {
                imageViewPager.setVisibility(View.VISIBLE);
                iv_bg.setVisibility(View.GONE);
            } else {
                imageViewPager.setVisibility(View.GONE);
                iv_bg.setVisibility(View.VISIBLE);
            }

            return commandView;
        } else if(position == 1){
            // The bar's four entries get the listener only when the bar is first inflated, so the
            // listener has to be set before row 1 is first shown.
            if(barView == null) {
                barView = View.inflate(context, R.layout.bar_foods, null);
                barView.findViewById(R.id.tv_eatWhat).setOnClickListener(listener);
                barView.findViewById(R.id.tv_bigNames).setOnClickListener(listener);
                barView.findViewById(R.id.tv_theme).setOnClickListener(listener);
                barView.findViewById(R.id.tv_classify).setOnClickListener(listener);
            }
            return barView;
        } else {
            ViewHolder holder;
            // The header views are never tagged here, so a recycled header arriving as convertView
            // has a null tag. In that case a new recipe row is inflated instead of casting the
            // header's tag to ViewHolder.
            if (convertView == null || (convertView != null && convertView.getTag() == null)) {
                convertView = View.inflate(context, R.layout.lv_item_foods, null);
                holder = new ViewHolder();
                holder.tv_deviceName = (TextView) convertView.findViewById(R.id.tv_deviceName);
                holder.tv_foodName = (TextView) convertView.findViewById(R.id.tv_foodName);
                holder.cb_zan = (CheckBox) convertView.findViewById(R.id.cb_zan);
                holder.iv_food = (ImageView) convertView.findViewById(R.id.iv_food);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Recipe recipe = list.get(position);
            holder.tv_deviceName.setText(recipe.getDeviceName(context));
            holder.tv_deviceName.setCompoundDrawablesWithIntrinsicBounds(recipe.getDeviceIconResId(DeviceManager.getInstance(context).isBindDevice(recipe.getProductKey(), recipe.getNewDevice())), 0, 0, 0);
            holder.tv_foodName.setText(recipe.getName());
            holder.cb_zan.setText("" + recipe.getLikeNumber());
            ImageLoader.getInstance().displayImage(recipe.getImage(), holder.iv_food);
            // The row position is stored on the like box so the shared listener can tell which
            // recipe was tapped.
            holder.cb_zan.setTag(position);
            holder.cb_zan.setChecked(recipe.isLike());
            holder.cb_zan.setOnClickListener(listener);
            return convertView;
        }
    }

    /**
     * Caches the four child views of a recipe row so that rebinding a recycled row skips the
     * findViewById lookups.
     */
    class ViewHolder {
        private TextView tv_deviceName;
        private TextView tv_foodName;
        private CheckBox cb_zan;
        private ImageView iv_food;
    }
}
