/*
 * Drives a list whose first row is a category introduction and whose later rows each show two
 * recipes side by side. bindLayoutId picks the introduction layout for row 0 and the two-recipe
 * layout for the rest, and getCount sizes the list from the recipe count. initView maps each row
 * back to recipe indexes. The click listener and the introduction are set from outside and read at
 * bind time, and each recipe's index is stored as a tag on its like box and card so the shared
 * listener can find it.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter2;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder2;
import com.dalrerel.suqiaoqiao.bean.ClassifyIntroduction;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;

import java.util.List;

public class ClassifyResultAdapter extends BaseListViewAdapter2<Recipe>{

    /**
     * Shared by every like box and recipe card; it must be set before rows bind, since initView
     * attaches whatever value it holds at that moment.
     */
    View.OnClickListener onClickListener ;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ClassifyResultAdapter(List<Recipe> mData) {
        super(mData);
    }

    /**
     * Read only when row 0 binds, so it must be set before that row is shown.
     */
    ClassifyIntroduction classifyIntroduction;

    public void setClassifyIntroduction(ClassifyIntroduction classifyIntroduction) {
        this.classifyIntroduction = classifyIntroduction;
    }

    @Override
    protected int bindLayoutId(int position) {
        return position==0?R.layout.view_classify_introduction:R.layout.lv_item_recipe2;
    }

    // Row 0 is the introduction, each further row shows two recipes
    @Override
    public int getCount() {
        // Worked numbers: 5 recipes give 5/2+2 = 4 rows (introduction, then pairs 0-1, 2-3 and a
        // lone 4), 4 recipes give 4/2+1 = 3 rows, and a null list gives just the introduction row.
        return mData==null?1:mData.size()%2>0?mData.size()/2+2:mData.size()/2+1;
    }

    @Override
    public Recipe getItem(int position) {
        return position==0?null:mData.get(position-1);
    }

    @Override
    protected void initView( BaseViewHolder2 viewHolder) {
        if (viewHolder.getPosition()==0){
            viewHolder.setText(R.id.tv_type,classifyIntroduction.getName())
                    .setText(R.id.tv_classify,classifyIntroduction.getType())
                    .setText(R.id.tv_example,classifyIntroduction.getTypeExample())
                    .setText(R.id.tv_content,classifyIntroduction.getContent())
                    .setImageDrawable(R.id.iv_type,context.getResources().getDrawable(classifyIntroduction.getImgId()))
            ;
        }else {
            // Row n starts at recipe 2n-2, so row 1 shows recipes 0 and 1 and row 3 shows recipes
            // 4 and 5.
            int positon1 =viewHolder.getPosition() *2-2;
            int positon2 = positon1+1;
            Recipe data = mData.get(positon1);
            viewHolder.setText(R.id.tv_foodName, data.getName())
                    .setText(R.id.cb_like, "" + data.getLikeNumber())
                    .setText(R.id.tv_deviceName, data.getDeviceName(context))
                    .setCompoundDrawablesWithIntrinsicBounds(R.id.tv_deviceName, data.getDeviceIconResId(DeviceManager.getInstance(context).isBindDevice(data.getProductKey(), data.getNewDevice())), 0, 0, 0)
                    .setTag(R.id.cb_like, positon1).
                    setTag(R.id.ll_recipe,positon1).
                    setChecked(R.id.cb_like, data.isLike()
                    ).setOnClickListener(onClickListener, R.id.cb_like,R.id.ll_recipe);
            // The left image is requested only when a list image URL exists; an empty one leaves
            // the image view as it was.
            if (!TextUtils.isEmpty(data.getListImage())) {
                ImageView iv_food = (ImageView) viewHolder.findViewById(R.id.iv_food);
                ImageLoader.getInstance().displayImage(data.getListImage(), iv_food);
            }
            // Whether a second recipe exists is decided by mData.size() > positon2. With 5
            // recipes, row 3 gets positon2 = 5, so the condition is false and the right slot is
            // not bound below.
            viewHolder.setVisibility(R.id.ll_recipe2, View.GONE,mData.size()>positon2);
            if(mData.size()>positon2 ) {
                Recipe data2 = mData.get(positon2);
                viewHolder.setText(R.id.tv_foodName2, data2.getName()).setText(R.id.cb_like2, "" + data2.getLikeNumber())
                        .setText(R.id.tv_deviceName2, data2.getDeviceName(context))
                        .setCompoundDrawablesWithIntrinsicBounds(R.id.tv_deviceName2, data2.getDeviceIconResId(DeviceManager.getInstance(context).isBindDevice(data2.getProductKey(), data2.getNewDevice())), 0, 0, 0)
                        .setTag(R.id.cb_like2, positon2).
                        setChecked(R.id.cb_like2, data2.isLike()).setTag(R.id.ll_recipe2,positon2).
                        setOnClickListener(onClickListener, R.id.cb_like2,R.id.ll_recipe2);
                ImageView iv_food = (ImageView) viewHolder.findViewById(R.id.iv_food2);
                ImageLoader.getInstance().displayImage(data2.getListImage(), iv_food);
            }
        }
    }
}
