/*
 * Keeps a set of buttons mutually exclusive by listening to each one and unchecking the others
 * when one becomes checked.
 */
package com.dalrerel.suqiaoqiao.utils;

import android.widget.CompoundButton;

/**
 * 让不在同一个RadioGroup里的按钮互斥：选中一个时取消其它的。
 */
public class CheckBoxGroupUtils implements CompoundButton.OnCheckedChangeListener {
	private CompoundButton[] checkBoxs;

	public void addCheckBoxs(CompoundButton[] checkBoxs) {
		this.checkBoxs = checkBoxs;
		for (CompoundButton checkBox : checkBoxs)
			checkBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each uncheck fires this listener with false, which is ignored, so the calls don't loop.
		// Unchecking the checked button leaves none checked.
		if (isChecked) {
			for (CompoundButton checkBox : checkBoxs)
				if (checkBox != buttonView)
					checkBox.setChecked(false);
		}
	}
}
