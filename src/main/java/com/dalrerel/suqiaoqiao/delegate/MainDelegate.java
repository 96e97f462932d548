/*
 * Builds the main screen's tab container. initWidget creates three fragments, adds them all to
 * ll_main in one transaction and checks the food radio button. showFragment then shows one
 * fragment and hides the other two instead of replacing them, so each fragment keeps its state
 * while hidden. The fragments array is indexed by FOOD_FRAGMENT, DEVICE_FRAGMENT and ME_FRAGMENT,
 * so those values must stay 0, 1 and 2 in the array's order.
 */
package com.dalrerel.suqiaoqiao.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.device.fragment.DeviceMainFragment;
import com.dalrerel.suqiaoqiao.food.delegate.FoodMainDelegate;
import com.dalrerel.suqiaoqiao.food.fragment.FoodMainFragment;
import com.dalrerel.suqiaoqiao.me.fragment.MeMainFragment;
import com.xpg.mvvm.view.AppDelegate;

public class MainDelegate extends AppDelegate {

    @ViewInject(R.id.rg_main)
    private RadioGroup rg_main;
    @ViewInject(R.id.ll_main)
    private LinearLayout ll_main;
    @ViewInject(R.id.rb_food)
    private RadioButton rb_food;

    @ViewInject(R.id.rb_device)
    private RadioButton rb_device;

    FoodMainFragment foodFragment;
    public DeviceMainFragment deviceFragment;
    public MeMainFragment meFragment;


    public final int FOOD_FRAGMENT=0;
    public final int DEVICE_FRAGMENT=1;
    public final int ME_FRAGMENT=2;


    /**
     * Set by showFragment to whatever index it is given, even one that matches no tab. initWidget
     * does not set it.
     */
    public int current_page_flag=0;

    private FragmentManager mFragmentManager;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initWidget() {
        foodFragment=new FoodMainFragment();
        deviceFragment=new DeviceMainFragment();
        meFragment=new MeMainFragment();
        // Assumes the delegate's base context is a FragmentActivity. Any other context throws
        // ClassCastException here.
        mFragmentManager = ((FragmentActivity) getBaseContext()).getSupportFragmentManager();
        fragments = new Fragment[]{foodFragment,deviceFragment,meFragment};
        // Each fragment is added exactly once. Later switches only toggle visibility, so adding
        // them again would stack duplicate fragments in ll_main.
        mFragmentManager.beginTransaction().add(R.id.ll_main, fragments[0]).add(R.id.ll_main, fragments[1]).add(R.id.ll_main, fragments[2]).commit();
        setRb_foodChecked(true);
    }


    /**
     * 刷新UI  列表
     */
    public void updateFoodList()
    {
        // The adapter may not exist yet, so the refresh is skipped until it does. The cast assumes
        // the food fragment's viewDelegate is a FoodMainDelegate.
        if(((FoodMainDelegate)foodFragment.viewDelegate).foodsAdapter!=null)
            ((FoodMainDelegate)foodFragment.viewDelegate).foodsAdapter.notifyDataSetChanged();
    }

    public void setRb_foodChecked(boolean isChecked) {
        rb_food.setChecked(isChecked);
    }
    public void setRb_deviceChecked(boolean isChecked) {
        rb_device.setChecked(isChecked);
    }


    private Fragment fragments[]; // 底部3个跳转的Fragment

    /**
     * For example, showFragment(1) shows fragments[1] and hides fragments[0] and fragments[2]. Any
     * value other than 0, 1 or 2 only updates current_page_flag.
     */
    public void showFragment(int flag) {
        current_page_flag=flag;
        switch (flag) {
            case FOOD_FRAGMENT:
                mFragmentManager
                        .beginTransaction()
                        .show(fragments[FOOD_FRAGMENT])
                        .hide(fragments[DEVICE_FRAGMENT])
                        .hide(fragments[ME_FRAGMENT]).commit();
                break;
            case DEVICE_FRAGMENT:
                mFragmentManager.beginTransaction()
                        .show(fragments[DEVICE_FRAGMENT])
                        .hide(fragments[FOOD_FRAGMENT])
                        .hide(fragments[ME_FRAGMENT]).commit();
                break;
            case ME_FRAGMENT:
                mFragmentManager.beginTransaction()
                        .show(fragments[ME_FRAGMENT])
                        .hide(fragments[FOOD_FRAGMENT])
                        .hide(fragments[DEVICE_FRAGMENT]).commit();
                break;

            default:
                break;
        }

    }


    /**
     * 获取底部tabBar
     */
    public RadioGroup getTabBarView() {
        return rg_main;
    }


    public FoodMainFragment getFoodMainFragment(){
        // The cast holds because initWidget puts foodFragment at index 0. Before initWidget runs,
        // fragments is null.
        return (FoodMainFragment)fragments[FOOD_FRAGMENT];
    }


}
