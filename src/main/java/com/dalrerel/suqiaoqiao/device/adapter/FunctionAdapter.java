package com.dalrerel.suqiaoqiao.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Function;

import java.util.List;

/**
 * 灶具功能九宫格：每项显示功能图标和名字
 */
public class FunctionAdapter extends BaseAdapter {

    private Context context;
    private List<Function> functions;

    public FunctionAdapter(Context context, List<Function> functions) {
        this.context = context;
        this.functions = functions;
    }

    @Override
    public int getCount() {
        return functions != null ? functions.size() : 0;
    }

    @Override
    public Function getItem(int position) {
        return functions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.deivce_function_item, null);
            holder = new ViewHolder();
            holder.iv_function = (ImageView) convertView.findViewById(R.id.function_iv);
            holder.tv_function_name = (TextView) convertView.findViewById(R.id.function_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.iv_function.setBackgroundResource(functions.get(position).getImgId());
        holder.tv_function_name.setText(functions.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_function;
        private TextView tv_function_name;
    }
}
