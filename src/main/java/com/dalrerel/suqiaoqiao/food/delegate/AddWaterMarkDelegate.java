/*
 * Drives the add-watermark screen. It shows a recipe bitmap as the backdrop of a large preview and
 * of five option thumbnails: breakfast, lunch, dinner, feast and a null option. A watermark
 * drawable is overlaid on the preview through setWaterMark. All of these views are injected from
 * activity_add_watermark by the xUtils ViewInject annotations.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.view.RoundAngleImageView;

public class AddWaterMarkDelegate extends BaseAppDelegate{


    @ViewInject(R.id.riv_recipe)
    public RoundAngleImageView riv_recipe;

    @ViewInject(R.id.iv_addWater_breakfast)
    private ImageView iv_addWater_breakfast;

    @ViewInject(R.id.iv_addWater_lunch)
    private ImageView iv_addWater_lunch;

    @ViewInject(R.id.iv_addWater_dinner)
    private ImageView iv_addWater_dinner;

    @ViewInject(R.id.iv_addWater_feast)
    private ImageView iv_addWater_feast;

    @ViewInject(R.id.iv_null)
    private ImageView iv_null;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_add_watermark;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(R.string.addWaterMark);
    }

    /**
     * The resource id 0 is the "no watermark" case: it clears the preview's foreground drawable
     * while leaving its bitmap background in place. Any other id is loaded as the overlay image.
     */
    public void setWaterMark(int resId){
        if(resId == 0)
            riv_recipe.setImageDrawable(null);
        else
            riv_recipe.setImageResource(resId);
    }

    /**
     * Wraps the same bitmap in a separate BitmapDrawable for each of the six views, so the preview
     * and each thumbnail get their own drawable object. Each view's image content above that
     * background stays unchanged.
     */
    public void setRecipeBitmapBg(Bitmap recipeBmp){
        riv_recipe.setBackgroundDrawable(new BitmapDrawable(recipeBmp));
        iv_addWater_breakfast.setBackgroundDrawable(new BitmapDrawable(recipeBmp));
        iv_addWater_dinner.setBackgroundDrawable(new BitmapDrawable(recipeBmp));
        iv_addWater_lunch.setBackgroundDrawable(new BitmapDrawable(recipeBmp));
        iv_addWater_feast.setBackgroundDrawable(new BitmapDrawable(recipeBmp));
        iv_null.setBackgroundDrawable(new BitmapDrawable(recipeBmp));
    }
}
