/*
 * Lists search suggestions in the history row layout and colours the part of each suggestion that
 * matches the current search text orange. setSearchContent must be called with the typed text
 * before rows bind, since initView searches for that text in every suggestion.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseListViewAdapter;
import com.dalrerel.suqiaoqiao.base.BaseViewHolder;

import java.util.List;

public class SearchTipsAdapter extends BaseListViewAdapter<String> {

    public SearchTipsAdapter(List<String> mData) {
        super(mData);
    }

    String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.lv_item_history;
    }

    @Override
    protected void initView(String data, BaseViewHolder viewHolder) {

        SpannableStringBuilder builder = new SpannableStringBuilder(data);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));
        // Only the first occurrence is coloured. For the tip "tomato egg" and search text "egg",
        // index is 7, so the span runs from 7 up to 10.
        int index = data.indexOf(searchContent);
        // Highlight the search text only when the tip contains it
        if (index >= 0) {
            builder.setSpan(redSpan, index, (index + searchContent.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) viewHolder.findViewById(R.id.tv_history)).setText(builder);
    }
}
