/*
 * Drives the shopping-list screen's view. It switches between the empty state and the filled list
 * with its bottom bar. It also builds three full-screen popups: one to share the list, one to add
 * an ingredient by hand, and one to read a buying tip. Each popup is inflated on its first show,
 * then kept and reused, and its buttons report to the delegate's shared click listener. The add
 * popup's name and weight fields are public, so the controller can read what was typed once the
 * confirm button fires.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.BuySkill;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;

/**
 * 类描述：购物清单界面
 */
public class BuyListDelegate extends BaseAppDelegate {

    @ViewInject(R.id.rl_bottom)
    private RelativeLayout rl_bottom;

    /**
     * Null until showSharedPopupWindow first runs; after that the same instance is shown again on
     * every call.
     */
    public PopupWindow pw_shared;

    private PopupWindow pw_add;
    /**
     * Both fields stay null until showAddIngredientPopupWindow first runs, so read them only after
     * that.
     */
    public EditText et_name;
    public EditText et_weight;

    private PopupWindow pw_buySkill;
    private TextView tv_content;
    private ImageView iv_buySkill;

    @ViewInject(R.id.ll_addIngredient)
    private LinearLayout ll_addIngredient;

    @ViewInject(R.id.no_buy_tv)
    public TextView tv_no_buy;
    @ViewInject(R.id.rb_ingredients)
    private RadioButton rb_ingredients;
    @ViewInject(R.id.ll_content)
    private LinearLayout ll_content;

    @ViewInject(R.id.ll_noBuyList)
    private LinearLayout ll_noBuyList;

    @ViewInject(R.id.divider)
    private View divider;
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_buy_list;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(getString(R.string.buyList), getString(R.string.clear));
    }


    /**显示无购物清单**/
    public void showNoBuyList(){
        // INVISIBLE rather than GONE keeps the space of the bottom bar and divider reserved while
        // the empty message shows.
        rl_bottom.setVisibility(View.INVISIBLE);
        ll_noBuyList.setVisibility(View.VISIBLE);
        divider.setVisibility(View.INVISIBLE);
        // The title bar's right action, the clear button set in initWidget, is disabled and greyed
        // because there is nothing to clear. hideNoBuyList undoes exactly these five changes.
        tvBaseBarRight.setEnabled(false);
        tvBaseBarRight.setTextColor(getResources().getColor(R.color.xxgray));
    }

    /**隐藏无购物清单**/
    public void hideNoBuyList(){
        rl_bottom.setVisibility(View.VISIBLE);
        ll_noBuyList.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.VISIBLE);
        tvBaseBarRight.setEnabled(true);
        tvBaseBarRight.setTextColor(getResources().getColor(R.color.white));
    }

    /**显示分享pw**/
    public void showSharedPopupWindow(){
        if(pw_shared == null){
            View view = LayoutInflater.from(
                    getBaseContext()).inflate(
                    R.layout.popupwindow_recommend, null);
            pw_shared = new PopupWindow(view,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
            tv_title.setText(R.string.sendBuyList);

            // All six share targets report to the same listener; only their view ids tell them
            // apart.
            view.findViewById(R.id.command_email_tv).setOnClickListener(mOnClickListener);
            view.findViewById(R.id.command_msg_tv).setOnClickListener(mOnClickListener);
            view.findViewById(R.id.command_qq_tv).setOnClickListener(mOnClickListener);
            view.findViewById(R.id.command_sina_tv).setOnClickListener(mOnClickListener);
            view.findViewById(R.id.command_wechat_tv).setOnClickListener(mOnClickListener);
            view.findViewById(R.id.command_wechat_circle_tv).setOnClickListener(mOnClickListener);

            PopupWindowUtils.initPopupWindow(pw_shared);
        }
        pw_shared.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }


    /**显示添加食材的pw**/
    public void showAddIngredientPopupWindow(){
        if(pw_add == null){
            View view = LayoutInflater.from(
                    getBaseContext()).inflate(
                    R.layout.popupwindow_add_ingredient, null);
            et_name = (EditText)view.findViewById(R.id.et_name);
            et_weight = (EditText)view.findViewById(R.id.et_weight);
            view.findViewById(R.id.bt_confirmAdd).setOnClickListener(mOnClickListener);
            pw_add = new PopupWindow(view,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);


            PopupWindowUtils.initPopupWindow(pw_add);

        }
        // The fields are cleared on every show, so a reopened popup never shows the previous
        // entry.
        et_name.setText("");
        et_weight.setText("");
        pw_add.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }


    /**显示购买技巧**/
    public void showBuySkillPopupWindow(BuySkill buySkill){
        if(pw_buySkill == null){
            View view = LayoutInflater.from(
                    getBaseContext()).inflate(
                    R.layout.popupwindow_buyskill, null);
            tv_content = (TextView)view.findViewById(R.id.tv_content);
            iv_buySkill = (ImageView)view.findViewById(R.id.iv_buySkill);
            pw_buySkill = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_buySkill);
        }
        // Two full-width spaces indent the first line of the tip. buySkill must not be null; the
        // BuySkill that the list adapter puts on its buy-skill button's tag is one such value.
        tv_content.setText("\u3000\u3000"+buySkill.getSkill());
        // The image loader fills the reused image view asynchronously, replacing the picture from
        // any earlier tip.
        ImageLoader.getInstance().displayImage(buySkill.getImg(), iv_buySkill);
        pw_buySkill.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public void dismissIngredient(){
        // The null check lets this run before the add popup has ever been shown.
        if(pw_add != null)
            pw_add.dismiss();
    }

}
