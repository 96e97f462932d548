/*
 * Holds the ingredient list of the shopping list. It extends AppDelegate directly, so it has no
 * base title bar. notifyIngredients builds the list adapter on its first call, sends the adapter's
 * clicks to the shared listener, and only refreshes it on later calls.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.widget.CompoundButton;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Ingredient;
import com.dalrerel.suqiaoqiao.me.adapter.IngredientAdapter;
import com.xpg.mvvm.view.AppDelegate;

import java.util.List;

/**
 * 类描述：食材的view
 */
public class IngretdientDeleate extends AppDelegate {

    @ViewInject(R.id.lv_ingredients)
    private ListView lv_ingredients;

    private IngredientAdapter ingredientAdapter;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_buylist_ingredients;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    public void setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }


    public void notifyIngredients(List<Ingredient> ingretdients) {
        // Later calls ignore the ingretdients argument, so updates must go into the list that was
        // handed to the first call.
        if (ingredientAdapter == null) {
            ingredientAdapter = new IngredientAdapter(ingretdients);
            ingredientAdapter.setOnClickListener(mOnClickListener);
            lv_ingredients.setAdapter(ingredientAdapter);
        }else {
            ingredientAdapter.notifyDataSetChanged();
        }

    }

}
