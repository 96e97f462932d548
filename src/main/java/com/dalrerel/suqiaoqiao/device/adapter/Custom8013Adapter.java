/*
 * Backs a swipeable list of saved custom functions for the 8013 cooker. Each row shows the custom
 * name and a mode label taken from the Rice8013ACookerResponse tables, and shows rice, texture and
 * time only when they are set. The row image is picked by command id. A delete icon is tagged with
 * the row position and sends clicks to the caller's shared listener, which can read the tag to
 * know which item to remove.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.roamer.slidelistview.SlideBaseAdapter;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;

import java.util.List;

public class Custom8013Adapter extends SlideBaseAdapter {
    List<CustomFunction> functionList;
    Context context;
    View.OnClickListener clickListener;
    
    public Custom8013Adapter(Context context, List<CustomFunction> functionList, View.OnClickListener clickListener)
    {
        super(context);
        this.functionList = functionList;
        this.clickListener = clickListener;
        this.context = context;
    }
    
    @Override
    public int getCount() {
        return functionList == null?0:functionList.size();
    }

    @Override
    public Object getItem(int position) {
        return functionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        

        ViewHolder holder = null;
        if(convertView == null)
        {
        	holder = new ViewHolder();
        	// createConvertView from SlideBaseAdapter builds the row from the front layout and the
        	// right back layout returned below, so the delete icon is looked up in that combined
        	// view.
        	convertView = createConvertView(position);
        	convertView.setTag(holder);
        	
            holder.iv_delete = (ImageView)convertView.findViewById(R.id.custom_8013_delete_iv);
            holder.tv_name = (TextView)convertView.findViewById(R.id.custom_name_tv);
            holder.tv_tip =  (TextView)convertView.findViewById(R.id.custom_mode_tv);
            holder.tv_rice =  (TextView)convertView.findViewById(R.id.custom_rice_tv);
            holder.tv_taste =  (TextView)convertView.findViewById(R.id.custom_taste_tv);
            holder.tv_time =  (TextView)convertView.findViewById(R.id.custom_time_tv);
            holder.iv_img =  (ImageView)convertView.findViewById(R.id.custom_img_iv);
        }
        else
        {
        	holder = (ViewHolder) convertView.getTag();
        }
        CustomFunction function = functionList.get(position);
        // The tag is reset on every bind because a recycled row may now show a different position.
        holder.iv_delete.setTag(position);
        holder.iv_delete.setOnClickListener(clickListener);
        holder.tv_name.setText(functionList.get(position).getCustomName());
        // functionCmdId is used directly as an index into menu_name, so it must lie within that
        // table.
        holder.tv_tip.setText(Rice8013ACookerResponse.menu_name[function.getFunctionCmdId()]);
        holder.tv_rice.setVisibility(function.getRiceChoice() == 0?View.GONE:View.VISIBLE);
        holder.tv_taste.setVisibility(function.getTextrueChoice() == 0?View.GONE:View.VISIBLE);
        holder.tv_time.setVisibility(function.getCookingTime() == 0?View.GONE:View.VISIBLE);
        // Choice values are 1-based, with 0 meaning unset and hiding the field. For example, rice
        // choice 1 reads rice_type[0].
        if(function.getRiceChoice()!= 0)
        	holder.tv_rice.setText(Rice8013ACookerResponse.rice_type[function.getRiceChoice()-1]);
        if(function.getTextrueChoice() != 0)
        	holder.tv_taste.setText(Rice8013ACookerResponse.rice_texture[function.getTextrueChoice()-1]);
        // For example, 90 minutes shows as "1h30min" and 45 shows as "45min"; a time of 0 is
        // hidden above.
        holder.tv_time.setText(function.getCookingTime()<=60?function.getCookingTime()+"min":function.getCookingTime()/60+"h"+function.getCookingTime()%60+"min");
        // The default image is set first so a recycled row does not keep the previous item's
        // picture. Id 9 switches to cake, ids 4, 15 and 16 to porridge, and ids 6 and 7 to soup.
        holder.iv_img.setImageResource(R.drawable.habit_m_lunch);
        if(function.getFunctionCmdId() == 9) {
        	holder.iv_img.setImageResource(R.drawable.habit_m_cake);
        }
        if(function.getFunctionCmdId() == 15 || function.getFunctionCmdId() == 4 || function.getFunctionCmdId() == 16) {
        	holder.iv_img.setImageResource(R.drawable.habit_m_porridge);
        }
        if(function.getFunctionCmdId() == 6 || function.getFunctionCmdId() == 7) {
        	holder.iv_img.setImageResource(R.drawable.habit_m_soup);
        }
        return convertView;
    }

    @Override
    public int getFrontViewId(int position) {
        return R.layout.custom_8013_item;
    }

    @Override
    public int getLeftBackViewId(int position) {
        return 0;
    }

    @Override
    public int getRightBackViewId(int position) {
        return R.layout.custom_8013_right;
    }

    
    class ViewHolder{
    	ImageView iv_img,iv_delete;
    	TextView tv_name,tv_tip,tv_rice,tv_taste,tv_time;
    }
    
}
