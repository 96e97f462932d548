/*
 * Screen for the 8013A rice cooker: a pull-to-refresh scroll view holding a function grid, a pager
 * of custom-function slots and two recipe grids, cloud and liked. Two copies of the tab radio
 * buttons exist, and the second row, llt_tap2, is shown only after the scroll passes rlt_tap's Y
 * position. Recipe and function adapters are created on their first call, and later calls only
 * notify them. setCustomCooker rebuilds the pager pages in viewList each time it runs.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.device.adapter.FunctionAdapter;
import com.dalrerel.suqiaoqiao.food.adapter.SearchResultAdapter;
import com.dalrerel.suqiaoqiao.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class RiceCooker8013ADelegate extends BaseAppDelegate{

    @ViewInject(R.id.rice_8013_custom_llt)
    LinearLayout llt_rice_8013_custom;
    @ViewInject(R.id.rb_recipe)
    public RadioButton rb_cloud;
    @ViewInject(R.id.rb_recipe2)
    public RadioButton rb_cloud2;
    @ViewInject(R.id.rb_theme)
    public RadioButton rb_like;
    @ViewInject(R.id.rb_theme2)
    public RadioButton rb_like2;
    @ViewInject(R.id.gv_recipe)
    public MyGridView gv_recipe;
    @ViewInject(R.id.gv_cloud_recipe)
    public MyGridView gv_cloud;
    @ViewInject(R.id.func_8013_gv)
    GridView gv_8013_function;
    @ViewInject(R.id.tv8013BaseBarTitle)
    private TextView tv_title;
    @ViewInject(R.id.sv_8013a)
    PullToRefreshScrollView sv_8013a;
    @ViewInject(R.id.ll_tap2)
    LinearLayout llt_tap2;
    @ViewInject(R.id.rlt_tap)
    RelativeLayout rlt_tap;
    @ViewInject(R.id.rice_8013_custom_viewpager)
    public ViewPager vp_rice_8013;

    /**
     * Replaced by every setCustomCooker call and read by pagerAdapter; it stays null until that
     * first call.
     */
    public List<View> viewList;
    private SearchResultAdapter cloudRecipeAdapter;
    private SearchResultAdapter likeRecipeAdapter;
    FunctionAdapter functionAdapter;


    /**
     * Adds and removes page views straight from viewList. instantiateItem returns the view itself,
     * so isViewFromObject can compare by identity.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        // The default returns POSITION_UNCHANGED, so existing pages are never refreshed in place;
        // setCustomCooker instead detaches the adapter and attaches it again.
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_8013_cook;
    }

    public void setFunctionAdapter(List<Function> data) {
        if (functionAdapter == null) {
            functionAdapter = new FunctionAdapter(getBaseContext(), data);
            gv_8013_function.setAdapter(functionAdapter);
        } else {
            functionAdapter.notifyDataSetChanged();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initWidget() {
        super.initWidget();
        // Only a pull from the bottom end triggers the refresh listener.
        sv_8013a.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // setOnScrollChangeListener needs API 23, so on older devices none of the scroll-driven
        // swaps below happen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        sv_8013a.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Nothing changes at scroll position 0.
                if (scrollY > 0) {
                    // While above the tab row and with an empty search box, the title bar replaces
                    // the search bar.
                    if (scrollY < rlt_tap.getY() && getViewText(R.id.et_content).equals("")) {
                        setVisibility(R.id.rl_search, View.GONE);
                        setVisibility(R.id.rl_title, View.VISIBLE);
                    }
                    // Once scrolled past rlt_tap, the second tab row and the right title button
                    // appear.
                    llt_tap2.setVisibility(scrollY > rlt_tap.getY() ? View.VISIBLE : View.GONE);
                    setVisibility(R.id.tv8013BaseBarRight, scrollY > rlt_tap.getY() ? View.VISIBLE : View.INVISIBLE);
                }


            }
        });
        }
        tv_title.setText("球釜IH电饭煲");
        setVisibility(R.id.tv8013BaseBarRight, View.INVISIBLE);
        ll_title.setVisibility(View.GONE);
    }

    //    8013自定义锅具
    public void setCustomCooker(List<CustomFunction> customFunctionList) {
        // Builds one page for up to 3 entries and two pages otherwise, with three slots per page;
        // entries past six get no slot. For example, 4 entries give two pages, and on page 1 (i ==
        // 4/3), 4 % 3 == 1 hides slots 2 and 3.
        llt_rice_8013_custom.removeAllViews();
        setVisibility(R.id.custom_back_iv, customFunctionList.size() <= 3 ? View.INVISIBLE : View.VISIBLE);
        setVisibility(R.id.custom_next_iv, customFunctionList.size() <= 3 ? View.INVISIBLE : View.VISIBLE);
        // Detaches the adapter before the pages are cleared and viewList is replaced.
        vp_rice_8013.setAdapter(null);
        vp_rice_8013.removeAllViews();
        viewList = new ArrayList<>();

        // The loop bound is 0 for up to 3 entries and 1 otherwise, so i is 0, or 0 and 1.
        for (int i = 0; i <= (customFunctionList.size() <= 3 ? 0 : 1); i++) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.custom_8013_view, null);
            RelativeLayout rlt1 = (RelativeLayout) view.findViewById(R.id.custom_8013_rlt1);
            RelativeLayout rlt2 = (RelativeLayout) view.findViewById(R.id.custom_8013_rlt2);
            RelativeLayout rlt3 = (RelativeLayout) view.findViewById(R.id.custom_8013_rlt3);
            ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);
            ImageView iv2 = (ImageView) view.findViewById(R.id.iv2);
            ImageView iv3 = (ImageView) view.findViewById(R.id.iv3);
            // Tags 0 to 2 repeat on each page, so a tag alone doesn't say which page was clicked.
            rlt1.setTag(0);
            rlt2.setTag(1);
            rlt3.setTag(2);
            rlt1.setOnClickListener(mOnClickListener);
            rlt2.setOnClickListener(mOnClickListener);
            rlt3.setOnClickListener(mOnClickListener);
            // A missing entry throws IndexOutOfBoundsException, and a null name throws inside
            // getName4CustomName. Either way the catch skips the remaining names on that page;
            // e.g. with 0 entries no name is set.
            try {
                ((TextView) view.findViewById(R.id.custom_name_tv1)).setText(getName4CustomName(customFunctionList.get(i * 3).getCustomName()));
                ((TextView) view.findViewById(R.id.custom_name_tv2)).setText(getName4CustomName(customFunctionList.get(i * 3 + 1).getCustomName()));
                ((TextView) view.findViewById(R.id.custom_name_tv3)).setText(getName4CustomName(customFunctionList.get(i * 3 + 2).getCustomName()));
            } catch (Exception e) {
            }

                try {
                    // A null custom name shows the add icon, and any other name shows the label
                    // background.
                    iv1.setImageResource(customFunctionList.get(i * 3).getCustomName()==null?R.drawable.home_btn_add:R.drawable.habit_label_bg);
                    iv2.setImageResource(customFunctionList.get(i * 3 + 1).getCustomName()==null?R.drawable.home_btn_add:R.drawable.habit_label_bg);
                    iv3.setImageResource(customFunctionList.get(i * 3 + 2).getCustomName()==null?R.drawable.home_btn_add:R.drawable.habit_label_bg);
                } catch (Exception e) {
                }

            // Hides unused slots only on the page whose index equals size / 3. With 3 or 6 entries
            // no page matches and all slots stay visible.
            if (i == customFunctionList.size() / 3) {
                if (customFunctionList.size() % 3 == 1) {
                    rlt2.setVisibility(View.INVISIBLE);
                    rlt3.setVisibility(View.INVISIBLE);
                }
                if (customFunctionList.size() % 3 == 2) {
                    rlt3.setVisibility(View.INVISIBLE);
                }
            }
            viewList.add(view);
        }
        vp_rice_8013.setAdapter(pagerAdapter);
    }



    /**
     * Names of 6 or more characters keep their first 5 and get "...", e.g. "ABCDEFG" becomes
     * "ABCDE...", while a 5-character name is unchanged. A null name throws.
     */
    public String getName4CustomName(String name){
        if(name.length()>=6){
            name=name.substring(0,5)+"...";
        }
        return name;
    }

    public void initOnRefreshListener(PullToRefreshBase.OnRefreshListener2<ScrollView> refreshListener) {

        sv_8013a.setOnRefreshListener(refreshListener);
    }

    /**
     * Ends any running refresh first. The adapter is built once; later calls ignore the new list
     * and listener and only notify it.
     */
    public void notifyRecipes(List<Recipe> recipeList, View.OnClickListener clickListener) {
        Log.e("likesize", "" + recipeList.size());
        onRefreshComplete();
        if (likeRecipeAdapter == null) {
            likeRecipeAdapter = new SearchResultAdapter(recipeList);
            likeRecipeAdapter.setOnClickListener(clickListener);
            gv_recipe.setAdapter(likeRecipeAdapter);
        } else {
            likeRecipeAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Same pattern as notifyRecipes, for the cloud grid.
     */
    public void notifyCloudRecipes(List<Recipe> recipeList, View.OnClickListener clickListener) {
        onRefreshComplete();
        if (cloudRecipeAdapter == null) {
            cloudRecipeAdapter = new SearchResultAdapter(recipeList);
            cloudRecipeAdapter.setOnClickListener(clickListener);
            gv_cloud.setAdapter(cloudRecipeAdapter);
        } else {
            cloudRecipeAdapter.notifyDataSetChanged();
        }
    }

    public void onRefreshComplete(){
        sv_8013a.onRefreshComplete();
    }

    /**
     * Swaps the grids with INVISIBLE, so the hidden one keeps its space. Both radio rows are
     * checked to stay in step, and llt_tap2 is recomputed because the scroll listener fires only
     * on scrolling.
     */
    public void showCloud() {
        gv_cloud.setVisibility(View.VISIBLE);
        gv_recipe.setVisibility(View.INVISIBLE);
        rb_cloud.setChecked(true);
        rb_cloud2.setChecked(true);
        llt_tap2.setVisibility(sv_8013a.getRefreshableView().getScrollY() > rlt_tap.getY() ? View.VISIBLE : View.GONE);
    }

    /**
     * Mirror of showCloud for the liked grid and its two radio buttons.
     */
    public void showMyLike() {
        gv_cloud.setVisibility(View.INVISIBLE);
        gv_recipe.setVisibility(View.VISIBLE);
        rb_like.setChecked(true);
        rb_like2.setChecked(true);
        llt_tap2.setVisibility(sv_8013a.getRefreshableView().getScrollY() > rlt_tap.getY() ? View.VISIBLE : View.GONE);
    }


}
