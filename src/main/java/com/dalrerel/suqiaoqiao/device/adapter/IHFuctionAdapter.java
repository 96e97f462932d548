/*
 * Lists cooking functions in one of two display modes. In the default mode, recommended functions
 * get the highlighted background. After setSelect(true), only the row at selectPosition gets the
 * normal background and the rest are drawn as unselected. The selection can be given by position
 * or by command id, and every setter triggers a redraw.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.view.View;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;
import com.dalrerel.suqiaoqiao.bean.Function;

import java.util.List;

public class IHFuctionAdapter extends BaseListViewAdapter<Function> {

    public IHFuctionAdapter(List<Function> mData) {
        super(mData);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.ih_function_item;
    }

    boolean isSelect;
    /**
     * Defaults to 0, so in select mode the first row counts as selected until a setter changes it.
     */
    int selectPosition;

    @Override
    protected void initView(Function data, BaseViewHolder viewHolder) {

        if (!isSelect)
            viewHolder.setBackgroundDrawable(R.id.function_name_tv, context.getResources().getDrawable(data.isRecommend() ? R.drawable.function_bg_sel : R.drawable.function_bg));
        else
            viewHolder.setBackgroundDrawable(R.id.function_name_tv, context.getResources().getDrawable(viewHolder.getPosition() == selectPosition ? R.drawable.function_bg : R.drawable.funtion_bg_unsel));

        // The like icon is shown only for recommended functions, in both modes.
        viewHolder.setVisibility(R.id.function_like_iv, data.isRecommend() ? View.VISIBLE : View.GONE, data.isRecommend());

        viewHolder.setText(R.id.function_name_tv, data.getName());
    }


    public void setSelect(boolean select) {
        isSelect = select;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Selects the first function whose command id matches cmdId. If none matches, the selection
     * and the display stay as they were. This does not switch on select mode.
     */
    public void setSelectCmdId(int cmdId) {
        for (int i = 0; i < mData.size(); i++) {
            if (cmdId == mData.get(i).getCmdId()) {
                selectPosition = i;
                notifyDataSetChanged();
                break;
            }

        }
    }
}
