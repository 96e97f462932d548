/*
 * Shows a list of appliance names in a grid, inflating gv_item_appliance for every cell and hiding
 * the divider on the first cell of each group of four.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;

import java.util.List;

public class ApplianceAdapter extends BaseAdapter {

    private List<String> appliances;
    private Context context;

    public ApplianceAdapter(Context context, List<String> appliances) {
        this.appliances = appliances;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return appliances == null ? 0 : appliances.size();
    }

    @Override
    public Object getItem(int position) {
        return appliances == null ? null : appliances.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not reused, so the divider
        // state set below never carries over from another cell.
        View view = LinearLayout.inflate(context, R.layout.gv_item_appliance, null);
        // Positions 0, 4, 8 and so on have their divider hidden; all other cells keep it as
        // inflated.
        if(position % 4 == 0) {
            view.findViewById(R.id.v_appliance_divider).setVisibility(View.INVISIBLE);
        }
        ((TextView)view.findViewById(R.id.tv_applianceName)).setText(appliances.get(position));
        return view;
    }
}
