/*
 * Backs a list of custom cooking function cards, each with a start button. The button is tagged
 * with its position and sends clicks to the caller's shared listener. start_cooking_position marks
 * at most one row as preparing, with a rotating icon. The caller moves that mark through
 * setCookingStartPosition, which redraws the list, and -1 means no row is preparing.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;

import java.util.List;

public class CustomFunAdapter extends BaseAdapter {

    private Context context;
    private List<CustomFunction> list;
    private View.OnClickListener clickListener;

    public CustomFunAdapter(Context context, List<CustomFunction> list, View.OnClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public CustomFunction getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder holder = null;
        if(convertView == null){
        	convertView = View.inflate(context, R.layout.custom_cooker_item_layout, null);
        	holder = new ViewHolder();
        	holder.tv_function_name = (TextView)convertView.findViewById(R.id.food_name_tv);
        	holder.tv_tip = (TextView)convertView.findViewById(R.id.food_tip_tv);
        	holder.tv_time = (TextView)convertView.findViewById(R.id.food_time_tv);
        	holder.iv_function_bg = (ImageView)convertView.findViewById(R.id.food_img_iv);
        	holder.btn_start_cooking = (Button)convertView.findViewById(R.id.device_start_cooking_btn);
        	holder.iv_start_cooking = (ImageView)convertView.findViewById(R.id.start_cooking_iv);
        	
        	convertView.setTag(holder);
        }else{
        	holder = (ViewHolder) convertView.getTag();
        }
        CustomFunction item = getItem(position);
        holder.tv_function_name.setText(item.getCustomName());
        holder.tv_tip.setText(item.getTip());
        holder.iv_function_bg.setImageResource(item.getImgBgId());
        // a recycled row may still have the time hidden from a previous item
        holder.tv_time.setVisibility(View.VISIBLE);
        // Scheduled items show their date string with the second time icon; the others show a
        // duration with the first icon.
        if(item.isDate()){
        	holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.device_pressure_time_ic2), null, null, null);
        	holder.tv_time.setText(item.getDateTime());
        }else{
        	// For example, 75 minutes shows as "1h  15min" with two spaces, 60 shows as "1h
        	// 0min", and 45 shows as "45min". A time of 0 hides the field.
        	holder.tv_time.setText(item.getCookingTime() >= 60?(item.getCookingTime()/60+"h"+"  "+item.getCookingTime()%60+"min"):(item.getCookingTime()+"min"));
        	holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.device_pressure_time_ic1), null, null, null);
        	if(item.getCookingTime() == 0)
        		holder.tv_time.setVisibility(View.GONE);
        }
        holder.btn_start_cooking.setTag(position);
        holder.btn_start_cooking.setOnClickListener(clickListener);
        // Only the marked row gets the preparing text and rotation. The other rows reset text and
        // image, and clear the animation, because a recycled view may have been the spinning one.
        if(start_cooking_position == position){
        	holder.btn_start_cooking.setText("正在\n准备");
        	holder.iv_start_cooking.setImageResource(R.drawable.btn_ready);
        	Animation operatingAnim = AnimationUtils.loadAnimation(context,
					R.anim.rotate);
			LinearInterpolator lin = new LinearInterpolator();
			operatingAnim.setInterpolator(lin);
			holder.iv_start_cooking.startAnimation(operatingAnim);
        }
        else {
        	holder.btn_start_cooking.setText("开始\n烹饪");
        	holder.iv_start_cooking.setImageResource(R.drawable.device_start_btn);
        	holder.iv_start_cooking.setAnimation(null);
		}
        return convertView;
    }
    
    /**
     * -1 matches no position, so no row starts in the preparing state.
     */
    public int start_cooking_position = -1;
    
    
    public int getCookingStartPosition() {
		return start_cooking_position;
	}

	public void setCookingStartPosition(int start_cooking_position) {
		this.start_cooking_position = start_cooking_position;
		// Redrawing all visible rows both starts the animation on the new row and stops it on the
		// previous one.
		notifyDataSetChanged();
	}

    class ViewHolder{
    	private ImageView iv_function_bg,iv_start_cooking;
    	private TextView tv_function_name,tv_tip,tv_time;
    	private Button btn_start_cooking;
    }
    

}
