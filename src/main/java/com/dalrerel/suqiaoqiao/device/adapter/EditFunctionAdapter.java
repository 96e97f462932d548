/*
 * Shows a grid or list of device functions built from three parallel arrays: string resource ids
 * for the labels, plus an unselected and a selected icon for each. One position at a time is
 * highlighted with its selected icon and orange text. Callers set that position by index through
 * setSelectPosition or by label through setSelectStr, and both trigger a redraw. getView draws
 * each row from the current selection.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.utils.PxUtil;

public class EditFunctionAdapter extends BaseAdapter {

    private Context context;
    /**
     * Indexed by the same position as name, so it needs at least name.length entries. The same
     * holds for selectIcon.
     */
    int[] noSelectIcon;
    int[] selectIcon;
    int[] name;
    /**
     * -1 matches no row, so every item starts unselected.
     */
    int selectPosition = -1;
    String selectStr;

    public EditFunctionAdapter(Context context, int[] noSelectIcon, int[] selectIcon, int[] name){
        this.context = context;
        this.noSelectIcon = noSelectIcon;
        this.selectIcon = selectIcon;
        this.name = name;
    }
    public String getSelectStr() {
        return selectStr;
    }

    /**
     * Compares each label's resolved string with selectStr and selects the first match. If nothing
     * matches, selectPosition keeps its old value and no redraw happens, even though selectStr was
     * stored.
     */
    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
        for (int i = 0; i < name.length; i++) {
            if (context.getString(name[i]).equals(selectStr)) {
                selectPosition = i;
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Treats a null name array as an empty list rather than failing.
        return name != null ? name.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return name[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row is inflated only when there is no recycled view. Its child views are cached in
        // a ViewHolder stored as the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.deivce_function_item,
                    null);
            holder = new ViewHolder();
            holder.tv_function_name = (TextView) convertView
                    .findViewById(R.id.function_name_tv);
            holder.iv_function = (ImageView) convertView.findViewById(R.id.function_iv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Icon and colour are set in both branches, so a recycled row never keeps the highlight of
        // the row it showed before.
        if (selectPosition == position) {
            holder.iv_function.setBackgroundResource(selectIcon[position]);
            holder.tv_function_name.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.iv_function.setBackgroundResource(noSelectIcon[position]);
            holder.tv_function_name.setTextColor(context.getResources().getColor(R.color.gray));
        }

        holder.tv_function_name.setText(context.getResources().getString(
                name[position]));

        // Labels longer than four characters get a smaller text size: 13 converted through
        // PxUtil.px2dip.
        if(context.getResources().getString( name[position]).length()>4){
            holder.tv_function_name.setTextSize(PxUtil.px2dip(context, 13));
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_function;
        private TextView tv_function_name;
    }

}
