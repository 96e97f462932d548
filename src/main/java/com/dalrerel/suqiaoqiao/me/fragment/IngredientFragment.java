/*
 * Shows a list of ingredients through its view delegate and keeps each ingredient's check flag in
 * step with checkboxes whose tags hold that ingredient's list index. The list comes from outside
 * through setIngredients and is handed to the delegate when the view is created or when
 * notifyIngredients is called, so it has to be set before then. A tap on a buy-skill button passes
 * the BuySkill stored in the button's tag to the hosting BuyListActivity, which the cast requires
 * as the host.
 */
package com.dalrerel.suqiaoqiao.me.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.BuySkill;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.me.activity.BuyListActivity;
import com.dalrerel.suqiaoqiao.me.delegate.IngretdientDeleate;
import com.xpg.mvvm.presenter.FragmentPresenter;

import java.util.List;

/**
 * 食材的Fragment
 *
 */
@SuppressLint("ValidFragment")
public class IngredientFragment extends FragmentPresenter<IngretdientDeleate> implements CompoundButton.OnCheckedChangeListener{

	/**
	 * Must be set before the view is created or any checkbox fires, since both paths index
	 * straight into it.
	 */
	List<Ingredient> ingredients;
    
    /**
     * 创建IngredientFragment的实例方法
     * @return
     */
    public static final IngredientFragment newInstance() {
    	IngredientFragment f = new IngredientFragment();
        Bundle bdl = new Bundle(2);
        f.setArguments(bdl);
        return f;
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewDelegate.setOnCheckedChangeListener(this);
		notifyIngredients();
	}

	public List<Ingredient> getIngredients() {
		return ingredients;
	}

	public void setIngredients(List<Ingredient> ingredients) {
		this.ingredients = ingredients;
	}

	public void notifyIngredients(){
		viewDelegate.notifyIngredients(ingredients);
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The tag must be an Integer index into ingredients; for example, tag 3 updates the fourth
		// ingredient.
		ingredients.get((Integer) buttonView.getTag()).setCheck(isChecked);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cb_name:
			CheckBox cb_name = (CheckBox) v;
			// Uses the same index-tag convention as onCheckedChanged, so a click and a check
			// change both write the box's current state.
			ingredients.get((Integer) cb_name.getTag()).setCheck(cb_name.isChecked());
			break;
		case R.id.bt_buySkill:
			BuySkill buySkill = (BuySkill) v.getTag();
			((BuyListActivity) getActivity()).showBuySkillPopupWindow(buySkill);
			break;
		default:
			break;
		}
		
	}
	
}
