/*
 * Drives the recipe search screen: a header echoing the query, a list of suggested tips, and a
 * no-result message. Callers push the query text with setSearchContent and the tips with
 * notifySearchTips, which decides whether the list or the empty message is shown.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.food.adapter.SearchTipsAdapter;
import com.xpg.mvvm.view.AppDelegate;

import java.util.List;

public class SearchingDelegate extends AppDelegate{

	@ViewInject(R.id.lv_searchTips)
	private ListView lv_searchTips;//搜索结果提醒列表
	@ViewInject(R.id.tv_noResult)
	private TextView tv_noResult;//无搜索结果
	private SearchTipsAdapter searchTipsAdapter;
	
	@Override
	public int getRootLayoutId() {
		return R.layout.fragment_searching;
	}

	@Override
	public void initWidget() {
		super.initWidget();
	}

	public void setSearchContent(String searchContent){
		setTextViewText(R.id.tv_searchContent, searchContent);
	}
	
	public void notifySearchTips(List<String> recipeTips,String searchContent){
		// A new adapter is built on every call and replaces the previous one, so old tips are
		// dropped rather than merged; it is set even when the tips are null or empty, before the
		// list is hidden.
		searchTipsAdapter = new SearchTipsAdapter(recipeTips);
		searchTipsAdapter.setSearchContent(searchContent);
		lv_searchTips.setAdapter(searchTipsAdapter);
		
		if (recipeTips == null || recipeTips.size()==0) {
			tv_noResult.setVisibility(View.VISIBLE);
			lv_searchTips.setVisibility(View.GONE);
		}else{
			tv_noResult.setVisibility(View.GONE);
			lv_searchTips.setVisibility(View.VISIBLE);
		}
	}
	
}
