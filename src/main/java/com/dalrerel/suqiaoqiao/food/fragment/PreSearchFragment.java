/*
 * Feeds the pre-search panel with local search history and a random selection of hot tags. History
 * is read from SettingManager when the view is created. Hot tags are fetched over the network and
 * parsed into hotTags, and up to nine of them are sampled into showHotTags for display; the click
 * handler re-samples on demand. Tapping a history entry or a shown tag starts a first-page search
 * in the hosting RecipeSearchActivity, so this fragment assumes it is hosted by that activity.
 */
package com.dalrerel.suqiaoqiao.food.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.food.activity.RecipeSearchActivity;
import com.dalrerel.suqiaoqiao.food.delegate.PreSearchDelegate;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.xpgUtils.SettingManager;
import com.xpg.mvvm.presenter.FragmentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreSearchFragment extends FragmentPresenter<PreSearchDelegate>{

	SettingManager settingManager;
	List<String> historys;//搜索历史
	List<String> hotTags;//热词
	List<String> showHotTags;//显示的热词
	/**
	 * Indices into hotTags already chosen in the current sample, used to prevent repeats.
	 */
	private List<Integer> indexList;
	private NetUtils netUtils;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		netUtils = new NetUtils(getActivity());
		settingManager = new SettingManager(getActivity());
		
		historys = new ArrayList<String>();//搜索历史
		hotTags = new ArrayList<String>();//热词	
		showHotTags = new ArrayList<String>();//显示的热词
		indexList = new ArrayList<Integer>();
		
		initHistory();//从本地获取搜索历史
		getHotTag();
	}
	
	private void getHotTag() {// 获取热词
		netUtils.getHotTag("hotTagSuccess",this);
	}
	public void initHistory() {//刷新搜索历史
		// Clearing first makes this a full reload from settings, so it can be called again to
		// refresh the history.
		historys.clear();
		List<String> historyTemp = settingManager.getSearchHistory();
		historys.addAll(historyTemp);
		((PreSearchDelegate)viewDelegate).notifyHistory(historys);
	}

	@Override
	@OnClick(2131558883)
	public void onClick(View v) {
		showHottags();
	}
	
	/**
	 * 点击热词
	 */
	@OnItemClick(2131558884)
	public void onItemClickGridView(AdapterView<?> parent, View view,
			int position, long id) {
		((RecipeSearchActivity)getActivity()).getFirstPage(showHotTags.get(position));
	}

	/**
	 * 点击历史
	 */
	@OnItemClick(2131558882)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((RecipeSearchActivity)getActivity()).getFirstPage(historys.get(position));
	}

	/**
	 * 切换热词
	 */
	private void showHottags() {
		showHotTags.clear();
		indexList.clear();
		
		int size = hotTags.size();

		// For example, 20 tags give 9 shown; 5 tags give all 5 in a random order; 0 tags give an
		// empty list.
		int max = size>9?9:size;//显示的热词个数

		for (int i = 0; i < max; i++) {
			//在热词里随机抽取9个
			int index = new Random().nextInt(size);
			// A repeated index decrements i so the iteration is retried. max never exceeds size,
			// so enough distinct indices always exist.
			if (indexList.contains(index)) {
				i--;
			}else{
				indexList.add(index);
				showHotTags.add(hotTags.get(index));
			}
		}
		log("筛选序号："+indexList.toString());
		((PreSearchDelegate)viewDelegate).notifyHotTag(showHotTags);
	}
	
	/**
	 * Expects a JSON array whose first object holds a "data" array of objects, each with a "name"
	 * field.
	 */
	public void hotTagSuccess(String string){
		try {
			JSONArray jsonArray = new JSONArray(string);
			jsonArray = jsonArray.getJSONObject(0).getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
				hotTags.add(jsonObject.getString("name"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		log("数量："+hotTags.size());
		showHottags();
	}
	
}
