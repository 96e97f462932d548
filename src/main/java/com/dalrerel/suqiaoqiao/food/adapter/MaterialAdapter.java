/*
 * Lists recipe ingredients with one grid cell per Material, showing the name and an amount built
 * from weight and unit, and hides the divider of every even-positioned cell.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.view.View;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Material;

import java.util.List;

public class MaterialAdapter extends BaseListViewAdapter<Material> {
    public MaterialAdapter(List<Material> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.gv_item_materials;
    }

    @Override
    protected void initView(Material data, BaseViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_materialName, data.getName());
        // A positive weight is shown in front of the unit, so weight 200 and unit g give 200g; a
        // weight of zero or less shows only the unit.
        viewHolder.setText(R.id.tv_materialWeight, data.getWeight()>0 ? data.getWeight() + data.getUnit():data.getUnit());
        // Positions 0, 2, 4 and so on hide their divider.
        if (viewHolder.getPosition() % 2 == 0){
            viewHolder.findViewById(R.id.v_materials_divider).setVisibility(View.INVISIBLE);
        }
    }
}
