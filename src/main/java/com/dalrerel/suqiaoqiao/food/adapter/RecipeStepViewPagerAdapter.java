/*
 * Builds the pages of a step-by-step cooking pager and keeps references to views inside them so
 * the pages can be updated later. initView fills in the step text, image, timer and tips, then
 * records the speech view, cooking button, progress ring and timer text into collections.
 * setVoiceStatus and setCookingStatus walk those collections to change every bound page at once.
 * The progress ring and timer maps are handed in by the caller and filled keyed by step number,
 * which lets the caller drive countdowns on the right page.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.base.BaseViewPagerAdapter;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Step;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.utils.TimeUtils;
import com.dalrerel.suqiaoqiao.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

public class RecipeStepViewPagerAdapter extends BaseViewPagerAdapter<Step> {

    private View.OnClickListener onClickListener;
    /**
     * Owned by the caller and filled here, keyed by Step.getNo() rather than by page position.
     */
    private SparseArray<RoundProgressBar> rpb_times;
    private SparseArray<TextView> tv_times;
    List<Button> cooking_btns;
    SparseArray<TextView> voiceViews;

    /**
     * Leaves all four view collections null, yet initView writes into each of them, so pages need
     * the four-argument constructor.
     */
    public RecipeStepViewPagerAdapter(Context context, List<Step> data) {
        super(context, data);
    }

    public RecipeStepViewPagerAdapter(Context context, List<Step> data, SparseArray<RoundProgressBar> rpb_times, SparseArray<TextView> tv_times) {
        super(context, data);
        this.rpb_times = rpb_times;
        this.tv_times = tv_times;
        cooking_btns = new ArrayList<Button>();
        voiceViews = new SparseArray<TextView>();
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.vp_item_recipe_step;
    }

    @Override
    protected void initView(Step data, BaseViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_step_content, data.getRemark()).
                setOnClickListener(onClickListener, R.id.tv_speech, R.id.tv_tips, R.id.tv_timer,R.id.iv_lock,R.id.step_cooking_btn).
                setVisibility(R.id.tv_tips, View.GONE, data.getTips() != null).

                setVisibility(data.isDevice()?View.VISIBLE:View.INVISIBLE,data.isDevice(),R.id.step_cooking_btn).

                setVisibility(View.INVISIBLE, (!TextUtils.isEmpty(data.getTimer()) &&  Integer.parseInt(data.getTimer())>0), R.id.tv_timer, R.id.iv_lock);
        // A non-empty timer must be a decimal integer string, because it is parsed with
        // Integer.parseInt both here and in the visibility check above.
        if (!TextUtils.isEmpty(data.getTimer())) {
            viewHolder.setText(R.id.tv_timer, TimeUtils.parseTime(Integer.parseInt(data.getTimer())));
        }
        if (data.getTips() != null) {
            // The tips view gets screen_button_tips when the tip has no URL and the tips drawable
            // when it has one.
            viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_tips, null,StringUtils.isEmpty(data.getTips().getUrl())? context.getResources().getDrawable(R.drawable.screen_button_tips) :
                    context.getResources().getDrawable(R.drawable.tips), null, null);
        }
        // Keyed by page position; setVoiceStatus later looks up keys 0 through size-1.
        voiceViews.put(viewHolder.getPosition(), ((TextView)viewHolder.findViewById(R.id.tv_speech)));
        // Each bound page appends its button, so setCookingStatus reaches all of them; a page
        // bound again appends its button again.
        cooking_btns.add((Button)viewHolder.findViewById(R.id.step_cooking_btn));
        ImageLoader.getInstance().displayImage(data.getImg(), (ImageView) viewHolder.findViewById(R.id.iv_stepImg));
        rpb_times.put(data.getNo(), ((RoundProgressBar) viewHolder.findViewById(R.id.rpb_time)));
        tv_times.put(data.getNo(), (TextView) viewHolder.findViewById(R.id.tv_timer));
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Swaps the top icon of each recorded speech view between the muting and screen_button_voice
     * drawables. SparseArray.get(i) looks up by key, so this reaches the views stored under
     * positions 0 to size-1.
     */
    public void setVoiceStatus(boolean isSlient) {
        if(isSlient){
            for (int i = 0; i < voiceViews.size(); i++) {
                voiceViews.get(i).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.muting, 0, 0);
            }
        } else {
            for (int i = 0; i < voiceViews.size(); i++) {
                voiceViews.get(i).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.screen_button_voice, 0, 0);
            }
        }
    }

    String cooking_status;
    boolean cooking_btn_enable;

    /**
     * Applies the same label and enabled state to every recorded cooking button and also keeps
     * both values in fields.
     */
    public void setCookingStatus(String status,boolean isEnable) {
        cooking_status=status;
        cooking_btn_enable=isEnable;
        for (int i = 0; i < cooking_btns.size(); i++) {
            cooking_btns.get(i).setText(cooking_status);
            cooking_btns.get(i).setEnabled(isEnable);
        }
    }
}
