/*
 * Lists cooking options as rows with a name, icon, tip and a RadioGroup whose first buttons are
 * labelled with the option names. When the user changes a choice, the row index and the chosen
 * button's numeric tag go to the TypeSelectListener.
 */
package com.dalrerel.suqiaoqiao.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.CookOption;

import java.util.List;

public class CookOptionAdapter extends BaseAdapter {

	private Context context;
	private List<CookOption> list;
	View itemView = null;

	public CookOptionAdapter(Context context, List<CookOption> list2) {
		this.context = context;
		this.list = list2;
	}

	TypeSelectListener typeSelectListener;

	public void setTypeSelectListener(TypeSelectListener typeSelectListener) {
		this.typeSelectListener = typeSelectListener;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public CookOption getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a fresh row is inflated each time, so a redrawn row falls
		// back to its first option.
		convertView = View.inflate(context, R.layout.device_option_item_layout,
				null);

		final ViewHolder viewHolder = new ViewHolder();
		viewHolder.tv_name = (TextView) convertView
				.findViewById(R.id.cook_option_name_tv);
		viewHolder.tv_tip = (TextView) convertView
				.findViewById(R.id.cook_option_tip_tv);
		viewHolder.rg_option = (RadioGroup) convertView
				.findViewById(R.id.cook_option_rg);

		convertView.setTag(viewHolder);
		CookOption item = getItem(position);

		viewHolder.tv_name.setText(item.getName());
		viewHolder.tv_name.setCompoundDrawablesWithIntrinsicBounds(context
				.getResources().getDrawable(item.getImgId()), null, null, null);
		viewHolder.tv_tip.setText(item.getTip());

		// 设置RadioGroup需要显示的参数
		for (int i = 0; i < item.getOptionNames().length; i++) {

			RadioButton radio = (RadioButton) viewHolder.rg_option.getChildAt(i);
			radio.setVisibility(View.VISIBLE);
			radio.setText(item.getOptionNames()[i]);
			if (i == 0) {
				// The first button is checked before the listener is attached, so this default
				// choice is not reported.
				radio.setChecked(true);
			}
		}
		// The row position is stored as a string tag and parsed back in the listener, together
		// with the button's tag, which the layout must set to a numeric string. For example, row 2
		// with a button tagged "1" gives selectType(2, 1).
		viewHolder.rg_option.setTag(position + "");

		viewHolder.rg_option
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						RadioButton radio = (RadioButton) group
								.findViewById(checkedId);
						if (typeSelectListener != null)
							typeSelectListener.selectType(
									Integer.valueOf((String) group.getTag()),
									Integer.valueOf((String) radio.getTag()));
					}
				});

		return convertView;
	}

	class ViewHolder {
		private TextView tv_name;
		private TextView tv_tip;
		private RadioGroup rg_option;
	}

	public interface TypeSelectListener {
		public void selectType(int parentIndex, int selectIndex);
	}
}
