/*
 * Binds a list of recipes to a two-level expandable list. Each recipe is a group row with an
 * image, a name and check boxes. Each of its ingredients is a child row with a check box, a weight
 * and an optional buy-skill button. Rows are recycled through view holders kept as view tags.
 * Every clickable control reports to the one listener given to setOnClickListener, and a tag on
 * the control tells the handler which recipe or ingredient was hit. parentView records which row
 * currently shows each group, so a caller can reach that recipe's list check box.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.bean.RecipeList;
import com.dalrerel.suqiaoqiao.view.RoundAngleImageView;

import java.util.List;

public class RecipeListAdapter extends BaseExpandableListAdapter {

	List<RecipeList> recipeLists;
	/**
	 * Keeps the row view currently showing each group position, so getParentCheckBox can reach it
	 * later; a recycled view is moved to the group it now shows.
	 */
	SparseArray<View> parentView = new SparseArray<View>();
	SparseArray<View> childrenView = new SparseArray<View>();

	/**
	 * The check-box listeners are attached only when a row is inflated, so this must be set before
	 * the list first builds rows; rows already built keep the earlier value.
	 */
	private View.OnClickListener onClickListener;

	public RecipeListAdapter(List<RecipeList> recipeLists){
		this.recipeLists = recipeLists;
	}

	public void setOnClickListener(View.OnClickListener onClickListener){
		this.onClickListener = onClickListener;
	}

	@Override
	public int getGroupCount() {
		// A null list gives zero groups, so an adapter built with null shows an empty list instead
		// of throwing here.
		return recipeLists == null ? 0 : recipeLists.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return recipeLists.get(groupPosition).getIngredients().size();
	}

	@Override
	public RecipeList getGroup(int groupPosition) {
		return recipeLists.get(groupPosition);
	}

	@Override
	public Ingredient getChild(int groupPosition, int childPosition) {
		return recipeLists.get(groupPosition).getIngredients().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	class ViewHolder{
		RoundAngleImageView raiv_recipe;
		TextView tv_name;
		CheckBox cb_list;
		CheckBox cb_check;
	}

	/**
	 * Throws if no row currently shows the group, since no view is stored for it.
	 */
	public CheckBox getParentCheckBox(int groupPosition){
		return ((ViewHolder)parentView.get(groupPosition).getTag()).cb_list;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.lv_item_recipe, null);
			holder = new ViewHolder();
			holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
			holder.raiv_recipe = (RoundAngleImageView) convertView.findViewById(R.id.raiv_recipe);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.cb_list = (CheckBox) convertView.findViewById(R.id.cb_list);

			holder.cb_check.setOnClickListener(onClickListener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// indexOfValue is a linear search for this exact view. For example, when the row that
		// showed group 4 is reused for group 7, the entry under 4 is dropped before the view is
		// stored under 7, so no two positions point at the same row.
		int oldIndex = parentView.indexOfValue(convertView);
		if(oldIndex >= 0){
			parentView.removeAt(oldIndex);
		}
		parentView.put(groupPosition, convertView);
		RecipeList recipeList = recipeLists.get(groupPosition);
		// TextUtils.isEmpty covers both null and "", so a recipe without an image hides the image
		// view with GONE instead of leaving an empty slot.
		if(!TextUtils.isEmpty(recipeList.getImgUri())){
			ImageLoader.getInstance().displayImage(recipeList.getImgUri(), holder.raiv_recipe);
			holder.raiv_recipe.setVisibility(View.VISIBLE);
		}else{
			holder.raiv_recipe.setVisibility(View.GONE);
		}
		// The group position as a string, e.g. "3", lets the shared click listener find which
		// recipe's check box was tapped.
		holder.cb_check.setTag(""+groupPosition);
		holder.cb_check.setChecked(recipeList.isCheck());
		holder.tv_name.setText(recipeList.getName());
		return convertView;
	}

	class ChildrenViewHolder {
		CheckBox cb_name;
		Button bt_buySkill;
		TextView tv_weight;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildrenViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.lv_item_ingredients, null);
			holder = new ChildrenViewHolder();
			holder.cb_name = (CheckBox) convertView.findViewById(R.id.cb_name);
			holder.bt_buySkill = (Button) convertView.findViewById(R.id.bt_buySkill);
			holder.tv_weight = (TextView) convertView.findViewById(R.id.tv_weight);

			holder.cb_name.setOnClickListener(onClickListener);

			convertView.setTag(holder);
		} else {
			holder = (ChildrenViewHolder) convertView.getTag();
		}
		Ingredient ingredient = recipeLists.get(groupPosition).getIngredients().get(childPosition);
		holder.tv_weight.setText(ingredient.getWeight());
		holder.cb_name.setText(ingredient.getName());
		holder.cb_name.setChecked(ingredient.isCheck());
		// The tag has the form "group-child"; for example, "2-5" is the sixth ingredient of the
		// third recipe.
		holder.cb_name.setTag(groupPosition+"-"+childPosition);
		// INVISIBLE rather than GONE keeps the button's space in the row, so rows with and without
		// a buy-skill lay out the same.
		if(ingredient.getBuySkill() == null){
			holder.bt_buySkill.setVisibility(View.INVISIBLE);
		}else{
			holder.bt_buySkill.setVisibility(View.VISIBLE);
			// Listener and tag are set on every bind, because a recycled row that had no buy-skill
			// before may show one now. The tag holds the BuySkill object itself, so the handler
			// gets it without looking the ingredient up again.
			holder.bt_buySkill.setOnClickListener(onClickListener);
			holder.bt_buySkill.setTag(ingredient.getBuySkill());
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
