/*
 * Builds and drives a recipe detail screen. It inflates an introduction, a materials section, one
 * view per cooking step and later a works/comments section into ll_recipe_detail, and mirrors each
 * section with a checkable item in a side step-navigation popup. Section views in v_detail_steps
 * and popup items in pop_item_steps are kept index-aligned, and each popup item's tag holds the
 * "start-end" pixel range of its section; the fling gesture, onClick, getScrollStep and
 * smoothScrollToStep use that range to map a scroll position to a section. Device status enters
 * through initDeviceStatus, is dispatched by product key to a per-cooker handler, and ends in
 * calls that relabel the bottom button and every device-step button and broadcast the result.
 * initWidget must run before setOnGestureDetector, and initRecipeDetailView must run before
 * initWorksCommentView and the clock, notify and scroll methods, because it creates the state they
 * read.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Comment;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Works;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.devicebean.DeviceResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureIHCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Step;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Tips;
import com.dalrerel.suqiaoqiao.food.adapter.ApplianceAdapter;
import com.dalrerel.suqiaoqiao.food.adapter.CommentAdapter;
import com.dalrerel.suqiaoqiao.food.adapter.MaterialAdapter;
import com.dalrerel.suqiaoqiao.food.adapter.WorksAdapter;
import com.dalrerel.suqiaoqiao.utils.BlurBitmapUtils;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.utils.PxUtil;
import com.dalrerel.suqiaoqiao.utils.ScreenShot;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.utils.TimeUtils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.dalrerel.suqiaoqiao.view.MyGridView;
import com.dalrerel.suqiaoqiao.view.RoundProgressBar;
import com.dalrerel.suqiaoqiao.view.ScaleView;
import com.dalrerel.suqiaoqiao.view.StepView;
import com.dalrerel.suqiaoqiao.view.TimePickerView;
import com.xpg.mvvm.view.AppDelegate;
import com.xtremeprog.xpgconnect.XPGWifiDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup step items use this class as their click listener, which routes them to onClick below.
 * Every other clickable view in the screen is wired to mOnClickListener instead.
 */
public class RecipeDetailDelegate extends AppDelegate implements View.OnClickListener {
    @ViewInject(R.id.detail_cooking_btn)
    Button btn_cooking;
    private ApplianceAdapter applianceAdapter;
    Button btn_buy_device;
    private CommentAdapter commentAdapter;
    private MaterialAdapter mainMaterialAdapter;
    private MaterialAdapter materialAdapter;
    @ViewInject(R.id.sv_recipe_detail)
    public PullToRefreshScrollView sv_recipe_detail;
    @ViewInject(R.id.ll_recipe_detail)
    public LinearLayout ll_recipe_detail;
    @ViewInject(R.id.iv_bg)
    private ImageView iv_bg;
    @ViewInject(R.id.cb_like)
    private CheckBox cb_like;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.ll_bottom)
    private LinearLayout ll_bottom;
    private LinearLayout ll_pop_root;
    private MyGridView gv_mainMaterials;
    private MyGridView gv_material;
    private RecipeDetail mRecipeDetail;
    private MyGridView gv_appliance;
    /**
     * Section views in page order: introduction, materials, each step view, then works/comments.
     * Index i here matches index i in pop_item_steps, and getLocation relies on that to compute
     * each popup item's range.
     */
    private List<View> v_detail_steps;
    private WorksAdapter worksAdapter;
    private PopupWindow pw_getPhoto, pw_tips, pw_clock;
    public PopupWindow pw_shared;
    private TextView tv_tipContent;
    private ImageView iv_tipImg, iv_tipStartVideoImg, iv_videoImg;
    private PopupWindow stepPopup;
    /**
     * Popup navigation items, each a CheckBox or a StepView. Each item's tag is a "start-end"
     * string such as "640-1280", giving the vertical pixel range of its matching section.
     */
    private List<View> pop_item_steps;
    private WorksAdapter.OnWorksItemClickListener onItemClickListener;
    private GestureDetector mGesture;
    public CustomDialog device_choose_dialog;
    /**
     * Height given to the step popup, computed in initStepPopupWindow from the screen height minus
     * space reserved for the top back button and the bottom bar.
     */
    private int stepPopMaxHeight;
    /**
     * Timer progress bars keyed by step number, not list index. Only steps with a nonzero time get
     * an entry, so the clock methods must only be called with the number of such a step.
     */
    private SparseArray<RoundProgressBar> rpb_times = new SparseArray<>();
    /**
     * Timer labels keyed by step number. Entries are added in the same place and for the same
     * steps as rpb_times.
     */
    private SparseArray<TextView> tv_times = new SparseArray<>();
    public Bitmap videoImage;
    /**
     * Holds the last label and enabled flag passed to setStepCookingStatus; sendBroadCast sends
     * these two values.
     */
    public String cooking_status;
    public boolean cooking_enable;
    /**
     * These five lists are parallel: addRecipeStep appends to all of them together for each device
     * step, so index i refers to the same step in each. The loops below size themselves by
     * btn_stepCookings.
     */
    List<Button> btn_stepCookings = new ArrayList<>();
    List<RelativeLayout> rlt_step_alphas = new ArrayList<>();
    List<ImageView> iv_cooking_starts = new ArrayList<>();
    List<ImageView> iv_cooking_bgs = new ArrayList<>();
    List<ScaleView> sv_cooking_progress = new ArrayList<>();
    //显示视频封面图
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            iv_videoImg.setImageBitmap(videoImage);
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_recipe_detail;
    }

    public void setOnItemClickListener(WorksAdapter.OnWorksItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Allows pulling only from the bottom end, which is the gesture that loads more content. It
     * also creates the gesture detector that setOnGestureDetector depends on.
     */
    @Override
    public void initWidget() {
        sv_recipe_detail.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        sv_recipe_detail.getLoadingLayoutProxy().setPullLabel(getString(R.string.pullMore));
        sv_recipe_detail.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.pullRelease));
        sv_recipe_detail.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.pullRefreshing));
        initGestureListner();
    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<ScrollView> onRefreshListener2) {
        sv_recipe_detail.setOnRefreshListener(onRefreshListener2);
    }

    public void onRefreshComplete() {
        sv_recipe_detail.onRefreshComplete();
    }

    /**
     * position is a step number, used as the key into rpb_times.
     */
    public void setClockMax(int position, int max) {
        rpb_times.get(position).setMax(max);
    }

    /**
     * Shows the bar and sets both the bar and the label from the same progress value.
     * TimeUtils.parseTime formats that value for the label.
     */
    public void notifyClock(int position, int progress) {
        RoundProgressBar rpb_time = rpb_times.get(position);
        rpb_time.setVisibility(View.VISIBLE);
        rpb_time.setProgress(progress);
        tv_times.get(position).setText(TimeUtils.parseTime(progress));
    }

    /**
     * Hides the bar and resets the label to the step's configured timer. The timer is read at list
     * index position - 1, so step numbers are expected to start at 1 and follow list order.
     */
    public void closeClock(int position) {
        rpb_times.get(position).setVisibility(View.INVISIBLE);
        tv_times.get(position).setText(TimeUtils.parseTime(Integer.parseInt(mRecipeDetail.getContent().getStep().get(position - 1).getTimer())));
    }

    /**
     * The label becomes the localized "like" text followed by the count in parentheses, for
     * example "(12)" for likeNumber 12.
     */
    public void setCheckIsLike(boolean isLike, int likeNumber) {
        if (isLike) {
            cb_like.setChecked(true);
        } else
            cb_like.setChecked(false);
        cb_like.setText(getString(R.string.like) + "(" + likeNumber + ")");
    }

    /**
     * Builds the page in a fixed order: introduction, materials, then cooking steps, then the
     * popup shell. v_detail_steps is filled in that same order. The popup items are created last,
     * in a posted runnable, and each one reads its section's position from v_detail_steps. Because
     * of this, initStepPopupWindow must run before that runnable, since it creates ll_pop_root and
     * pop_item_steps.
     */
    public void initRecipeDetailView(RecipeDetail recipeDetail) {
        mRecipeDetail = recipeDetail;
        cb_like.setOnClickListener(mOnClickListener);
        setCheckIsLike(recipeDetail.isLike(), recipeDetail.getLikeNumber());
        //菜谱简介
        View view_recipe_introduction = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_recipe_introduction, null);
        ll_recipe_detail.addView(view_recipe_introduction);
        // Both overrides do nothing extra here: the failure handler only calls the superclass and
        // the completion handler is empty.
        ImageLoader.getInstance().displayImage(recipeDetail.getBigImage(), (ImageView) get(R.id.iv_recipe), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }
        });

        // When the releaser avatar fails to load, a default head image on a transparent background
        // is shown instead.
        ImageLoader.getInstance().displayImage(recipeDetail.getReleaserImage(), (ImageView) get(R.id.riv_personIcon), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((ImageView) view).setBackgroundResource(R.drawable.transColor);
                ((ImageView) view).setImageResource((R.drawable.me_info_head1));
            }
        });
        // The play button is shown and made clickable only when the recipe content has a non-empty
        // link.
        if (!TextUtils.isEmpty(mRecipeDetail.getContent().getLink())) {
            get(R.id.iv_startVideo).setVisibility(View.VISIBLE);
            setOnClickListener(mOnClickListener, R.id.iv_startVideo);
        } else
            get(R.id.iv_startVideo).setVisibility(View.GONE);
        setTextViewText(R.id.tv_recipeName, recipeDetail.getName());
        TextView tv_deviceName = (TextView) view_recipe_introduction.findViewById(R.id.tv_deviceName);
        tv_deviceName.setText(StringUtils.getDeviceNameByProductkey(recipeDetail.getDevice().getProductKey()));
        tv_deviceName.setCompoundDrawablesWithIntrinsicBounds(recipeDetail.getDevice().getDeviceIconResId(), 0, 0, 0);
        setTextViewText(R.id.tv_introduction, recipeDetail.getRemark());
        // The cooking time is converted to a string so its length can pick the icon font. Three or
        // more characters, such as "120", use the smaller font size; "45" keeps the default size.
        String time = "" + recipeDetail.getContent().getTime();
        setTextViewText(R.id.tv_time, time + getString(R.string.minute));
        TextView tv_time_icon = (TextView) get(R.id.tv_time_icon);
        if (time.length() > 2)
            tv_time_icon.setTextSize(PxUtil.px2sp(getBaseContext(), getBaseContext().getResources().getDimension(R.dimen.font_size_msmall)));
        else
            tv_time_icon.setTextSize(PxUtil.px2sp(getBaseContext(), getBaseContext().getResources().getDimension(R.dimen.font_size_default)));
        tv_time_icon.setText(time);
        setTextViewText(R.id.tv_taste, recipeDetail.getLabel().getTaste_name());
        setTextViewText(R.id.tv_degree, recipeDetail.getLabel().getDifficulty_name());
        setTextViewText(R.id.tv_personName, recipeDetail.getReleaserName());
        // Only the first 11 characters of the release time are shown. The line is skipped entirely
        // when the release time is null.
        if (recipeDetail.getReleaseTime() != null)
            setTextViewText(R.id.releaseTime, getString(R.string.releaseFrom) + recipeDetail.getReleaseTime().substring(0, 11));
        setTextViewText(R.id.tv_browerNumber, "" + recipeDetail.getBrowseNumber());

        //进入食谱材料此项

        View view_recipe_materials = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_recipe_materials, null);
        ll_recipe_detail.addView(view_recipe_materials);
        notifyMaterial(recipeDetail);
        setOnClickListener(mOnClickListener, R.id.iv_minus, R.id.iv_add, R.id.add_shopping_tv);
        //进入操作步骤
        v_detail_steps = new ArrayList<>();
        v_detail_steps.add(view_recipe_introduction);
        v_detail_steps.add(view_recipe_materials);
        View view_recipe_cooking = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_recipe_cooking, null);
        LinearLayout ll_cookingContent = (LinearLayout) view_recipe_cooking.findViewById(R.id.ll_cookingContent);
        ll_recipe_detail.addView(view_recipe_cooking);
        // Appends one view per step to both the cooking container and v_detail_steps, keeping the
        // section order aligned with the popup items created below.
        initRecipeStep(ll_cookingContent);
        //初始化添加步骤视图
        initStepPopupWindow();
        btn_cooking.setOnClickListener(mOnClickListener);
        MyDelayedHandler myDelayedHandler = new MyDelayedHandler();
        // Creates one popup item per section in page order. A device step gets a generic device
        // item; any other step gets a numbered StepView. Every item after the first two draws a
        // connecting line.
        myDelayedHandler.post(new Runnable() {
            @Override
            public void run() {
                //食谱简介，食谱备料，操作步骤循环
                initPopupStep("食谱简介", R.drawable.tab_step_about_selector, false);
                initPopupStep("食谱备料", R.drawable.tab_step_stuff_selector, false);
                List<Step> steps = mRecipeDetail.getContent().getStep();
                for (int i = 0; steps != null && i < steps.size(); i++) {
                    if (steps.get(i).isDevice())
                        initPopupStep("设备操作", R.drawable.tab_step_device_selector, true);
                    else
                        initPopupStepNum(steps.get(i).getNo(), "烹饪步骤", true);
                }
            }
        });
    }
    //烹饪状态更新
    public void initDeviceStatus(Device device,String id){
        if (device != null && device.isBind()) {
            XPGWifiDevice xpgWifiDevice = device.getXpgWifiDevice();
            if (xpgWifiDevice != null && xpgWifiDevice.isConnected()) {
                deviceConnectState(device, id);
            } else {
                setButtonStatus("去烹饪", false);
            }
        } else {
            setStepCookingStatus("去烹饪", false);
            setBottomCookingStatus("去烹饪", false);
        }
    }

    /**
     * Updates the bottom button and every device-step button together. Through
     * setStepCookingStatus, each call also sends a broadcast.
     */
    public void setButtonStatus(String str, boolean enabled) {
        setBottomCookingStatus(str, enabled);
        setStepCookingStatus(str, enabled);
    }

    public void setBottomCookingStatus(String str, boolean enabled) {
        btn_cooking.setText(str);
        btn_cooking.setEnabled(enabled);
    }

    /**
     * Besides relabelling the buttons, this resets each device step to its idle look: the overlay
     * is gone, the start icon is visible, and the progress ring and its background are hidden. Any
     * progress drawn by setStepCookingProgress is therefore cleared by the next call here.
     */
    public void setStepCookingStatus(String str, boolean enabled) {
        cooking_status = str;
        cooking_enable = enabled;
        for (int i = 0; i < btn_stepCookings.size(); i++) {
            btn_stepCookings.get(i).setText(str);
            btn_stepCookings.get(i).setEnabled(enabled);
            rlt_step_alphas.get(i).setVisibility(View.GONE);
            iv_cooking_starts.get(i).setVisibility(View.VISIBLE);
            sv_cooking_progress.get(i).setVisibility(View.INVISIBLE);
            iv_cooking_bgs.get(i).setVisibility(View.INVISIBLE);
        }
        sendBroadCast();
    }

    /**
     * Shows the progress overlay on every device step, with the arc proportional to the elapsed
     * share. For example, maxTime 60 and minTime 15 give (60 - 15) / 60 * 360 = 270 degrees. The
     * cast makes the division floating point.
     */
    public void setStepCookingProgress(int maxTime, int minTime) {
        for (int i = 0; i < btn_stepCookings.size(); i++) {
            rlt_step_alphas.get(i).setVisibility(View.VISIBLE);
            iv_cooking_starts.get(i).setVisibility(View.GONE);
            sv_cooking_progress.get(i).setVisibility(View.VISIBLE);
            iv_cooking_bgs.get(i).setVisibility(View.VISIBLE);
            sv_cooking_progress.get(i).setScaleAngle((float) (maxTime - minTime) / maxTime * 360);
        }
    }

    /**
     * Broadcasts the current step-button label and enabled flag under a fixed action string, so
     * listeners elsewhere can mirror the button state.
     */
    public void sendBroadCast() {
        Intent intent = new Intent("com.xpg.cooking.status.reciever");
        intent.putExtra("cooking_status", cooking_status);
        intent.putExtra("btn_enable", cooking_enable);
        getBaseContext().sendBroadcast(intent);
    }

    /**
     * Dispatches on exact product key equality. Any key not listed falls through to the Rice8013A
     * handler. Each handler casts the response to its own subclass, so the device's response must
     * match its key. A null response leaves the buttons unchanged.
     */
    public void deviceConnectState(Device mDevice, String recipe_id) {
        DeviceResponse deviceResponse = mDevice.getCookerResponse();
        if (deviceResponse != null) {
            if(mDevice.getProductKey().equals("2feb5febd5124c63a23f0a003983fa66")){
                setRicecookerCookerState(deviceResponse, recipe_id);
            }else if(mDevice.getProductKey().equals("eda2ed8e1597428fa3fb5f62a23ccd3d")){
                setPressureCookerState(deviceResponse, recipe_id);
            }else if(mDevice.getProductKey().equals("978795d084834ea18a558418225aeb04")){
                setFryCookerState(deviceResponse, recipe_id);
            }else if(mDevice.getProductKey().equals("1ed51245e5f84e5eb56963a925b00f5a")){
                setSteamRiceCookerState(deviceResponse, recipe_id);
            }else if(mDevice.getProductKey().equals("fe5de969d9ad42198568cd60b6dcb2ad")){
                setPressureFS9QState(deviceResponse, recipe_id);
            }else if(mDevice.getProductKey().equals("e76f614e06754e3fbda6af91d9f1b586")){
                setPressureIHCookerState(deviceResponse, recipe_id);
            }else {
                setRice8013AState(deviceResponse, recipe_id);
            }
        }
    }

    /**
     * Later calls overwrite earlier ones, so precedence rises down the method. The order is:
     * cooking with remaining time, then scheduled (period longer than date minutes), then finished
     * (status 4), then busy with another recipe (the bottom button shows busy while the step
     * buttons are disabled), and finally fault. A scheduled or finished state also clears the
     * progress overlay, because setButtonStatus resets it.
     */
    public void setRicecookerCookerState(DeviceResponse mResponse, String recipe_id) {
        RiceCookerResponse response = (RiceCookerResponse) mResponse;
        if (response.isStart()) {
            // The label is "cooking" followed by the remaining time, formatted from minutes by
            // StringUtils.changeMinToStr.
            setButtonStatus("烹饪中  " + StringUtils.changeMinToStr(response.getOverplus_time()), true);
            setStepCookingProgress(response.getDate_minutes(), response.getOverplus_time());
            if (response.getPeriod_minutes() - response.getDate_minutes() > 0)
                setButtonStatus("预约中", true);
            if (response.getStatus() == 4)
                setButtonStatus("烹饪完成", true);
            // A device running a recipe whose number differs from recipe_id is treated as busy.
            // The bottom button stays enabled and reads "busy", while the step buttons go back to
            // a disabled "go cook".
            if (!recipe_id.equals(response.getNet_recipe_num())) {
                setBottomCookingStatus("忙碌中", true);
                setStepCookingStatus("去烹饪", false);
            }
        } else {
            setButtonStatus("去烹饪", true);
        }
        if (response.isError) {
            setStepCookingStatus("故障中", true);
            setBottomCookingStatus("故障中", true);
        }
    }

    /**
     * Same precedence pattern as the rice cooker handler, but with this cooker's fields. The
     * countdown feeds the label, the date minutes and cooking time feed the progress, insulation
     * value 2 means finished, and a final check on three error flags overrides everything with
     * "device abnormal".
     */
    public void setPressureCookerState(DeviceResponse mResponse, String recipe_id) {
        PressureCookerResponse response = (PressureCookerResponse) mResponse;
        if (response.isStart()) {
            setButtonStatus("烹饪中  " + StringUtils.changeMinToStr(response.getCooking_countdown()), true);
            setStepCookingProgress(response.getDate_minutes(), response.getCooking_time());
            if (response.getDate_minutes() - response.getCooking_time() > 0)
                setButtonStatus("预约中", true);
            if (response.getInsulation() == 2)
                setButtonStatus("烹饪完成", true);
            if (!recipe_id.equals(response.getNet_recipe_num() )) {
                setBottomCookingStatus("忙碌中", true);
                setStepCookingStatus("去烹饪", false);
            }
        } else {
            setButtonStatus("去烹饪", true);
        }
        if (response.isError) {
            setStepCookingStatus("故障中", true);
            setBottomCookingStatus("故障中", true);
        }
        // Runs after the general fault check, so any of these three flags being 1 replaces the
        // fault label with "device abnormal".
        if (response.getError_2() == 1 || response.getError_3() == 1 || response.getError_4() == 1) {
            setStepCookingStatus("设备异常", true);
            setBottomCookingStatus("设备异常", true);
        }
    }

    /**
     * A reduced version of the pattern: there is no scheduled or finished state. The label uses
     * the remaining minutes, and progress uses the set time against the remaining minutes.
     */
    public void setFryCookerState(DeviceResponse mResponse, String recipe_id) {
        FryCookerResponse response = (FryCookerResponse) mResponse;
        if (response.isStart()) {
            setButtonStatus("烹饪中  " + StringUtils.changeMinToStr(response.getOverplus_m()), true);
            setStepCookingProgress(response.getTime_set(), response.getOverplus_m());
            if (!recipe_id.equals(response.getNet_recipe_num())) {
                setBottomCookingStatus("忙碌中", true);
                setStepCookingStatus("去烹饪", false);
            }
        } else {
            setButtonStatus("去烹饪", true);
        }
        if (mResponse.isError) {
            setStepCookingStatus("故障中", true);
            setBottomCookingStatus("故障中", true);
        }
    }
    /**
     * Same logic and the same fields as the rice cooker handler, applied to the steam rice cooker
     * response type.
     */
    public void setSteamRiceCookerState(DeviceResponse mResponse,String recipe_id){
        SteamRiceCookerResponse response = (SteamRiceCookerResponse) mResponse;
        if (response.isStart()) {
            setButtonStatus("烹饪中  " + StringUtils.changeMinToStr(response.getOverplus_time()), true);
            setStepCookingProgress(response.getDate_minutes(), response.getOverplus_time());
            if (response.getPeriod_minutes() - response.getDate_minutes() > 0)
                setButtonStatus("预约中", true);
            if (response.getStatus() == 4)
                setButtonStatus("烹饪完成", true);
            if (!recipe_id.equals(response.getNet_recipe_num())) {
                setBottomCookingStatus("忙碌中", true);
                setStepCookingStatus("去烹饪", false);
            }
        } else {
            setButtonStatus("去烹饪", true);
        }
        if (mResponse.isError) {
            setStepCookingStatus("故障中", true);
            setBottomCookingStatus("故障中", true);
        }
    }
    /**
     * Same logic and the same fields as the rice cooker handler, applied to the 8013A response
     * type; this is also the fallback for any unrecognized product key.
     */
    public void setRice8013AState(DeviceResponse mResponse,String recipe_id){
        Rice8013ACookerResponse response = (Rice8013ACookerResponse) mResponse;
        if (response.isStart()) {
            setButtonStatus("烹饪中  " + StringUtils.changeMinToStr(response.getOverplus_time()), true);
            setStepCookingProgress(response.getDate_minutes(), response.getOverplus_time());
            if (response.getPeriod_minutes() - response.getDate_minutes() > 0)
                setButtonStatus("预约中", true);
            if (response.getStatus() == 4)
                setButtonStatus("烹饪完成", true);
            if (!recipe_id.equals(response.getNet_recipe_num())) {
                setBottomCookingStatus("忙碌中", true);
                setStepCookingStatus("去烹饪", false);
            }
        } else {
            setButtonStatus("去烹饪", true);
        }
        if (mResponse.isError) {
            setStepCookingStatus("故障中", true);
            setBottomCookingStatus("故障中", true);
        }
    }
    /**
     * Same logic and the same fields as the rice cooker handler, applied to the IH pressure cooker
     * response type.
     */
    public void setPressureIHCookerState(DeviceResponse mResponse,String recipe_id){
        PressureIHCookerResponse response = (PressureIHCookerResponse) mResponse;
        if (response.isStart()) {
            setButtonStatus("烹饪中  " + StringUtils.changeMinToStr(response.getOverplus_time()), true);
            setStepCookingProgress(response.getDate_minutes(), response.getOverplus_time());
            if (response.getPeriod_minutes() - response.getDate_minutes() > 0)
                setButtonStatus("预约中", true);
            if (response.getStatus() == 4)
                setButtonStatus("烹饪完成", true);
            if (!recipe_id.equals(response.getNet_recipe_num())) {
                setBottomCookingStatus("忙碌中", true);
                setStepCookingStatus("去烹饪", false);
            }
        } else {
            setButtonStatus("去烹饪", true);
        }
        if (mResponse.isError) {
            setStepCookingStatus("故障中", true);
            setBottomCookingStatus("故障中", true);
        }
    }
    /**
     * Follows the pressure cooker handler, except that progress uses the countdown instead of the
     * cooking time, and the final override checks three alarm flags instead of error flags.
     */
    public void setPressureFS9QState(DeviceResponse mResponse,String recipe_id){
        PressureCookerFS9QResponse response = (PressureCookerFS9QResponse) mResponse;
        if (response.isStart()) {
            setButtonStatus("烹饪中  " + StringUtils.changeMinToStr(response.getCooking_countdown()), true);
            setStepCookingProgress(response.getDate_minutes(), response.getCooking_countdown());
            if (response.getDate_minutes() - response.getCooking_time() > 0)
                setButtonStatus("预约中", true);
            if (response.getInsulation() == 2)
                setButtonStatus("烹饪完成", true);
            if (!recipe_id.equals(response.getNet_recipe_num())) {
                setBottomCookingStatus("忙碌中", true);
                setStepCookingStatus("去烹饪", false);
            }
        } else {
            setButtonStatus("去烹饪", true);
        }
        if (response.isError) {
            setStepCookingStatus("故障中", true);
            setBottomCookingStatus("故障中", true);
        }
        if (response.getAlarm_0() == 1 || response.getAlarm_1() == 1 || response.getAlarm_2() == 1) {
            setStepCookingStatus("设备异常", true);
            setBottomCookingStatus("设备异常", true);
        }
    }
    /**
     * The adapters are created only on the first call. Later calls just refresh them, so new lists
     * in a different RecipeDetail are not picked up unless the original list objects were changed
     * in place.
     */
    public void notifyMaterial(RecipeDetail recipeDetail) {
        setTextViewText(R.id.tv_count, "" + recipeDetail.getContent().getMaterialCount());
        recipeDetail.getContent().getMainMaterial();
        gv_mainMaterials = (MyGridView) get(R.id.gv_mainMaterials);
        // Disabled so the material grids do not react to touches; they only display the materials.
        gv_mainMaterials.setEnabled(false);
        if (mainMaterialAdapter == null) {
            mainMaterialAdapter = new MaterialAdapter(recipeDetail.getContent().getMainMaterial());
            gv_mainMaterials.setAdapter(mainMaterialAdapter);
        } else
            mainMaterialAdapter.notifyDataSetChanged();

        gv_material = (MyGridView) get(R.id.gv_materials);
        gv_material.setEnabled(false);
        if (materialAdapter == null) {
            materialAdapter = new MaterialAdapter(recipeDetail.getContent().getSubMaterial());
            gv_material.setAdapter(materialAdapter);
        } else
            materialAdapter.notifyDataSetChanged();

    }


    /**
     * A null step list adds nothing. Otherwise the views are added in list order, which is the
     * same order initRecipeDetailView uses for the popup items.
     */
    private void initRecipeStep(LinearLayout ll_cookingContent) {
        List<Step> steps = mRecipeDetail.getContent().getStep();
        if (steps != null) {
            Step step;
            for (int i = 0, size = steps.size(); i < size; i++) {
                step = steps.get(i);
                View view = addRecipeStep(step);
                ll_cookingContent.addView(view);
                v_detail_steps.add(view);
            }
        }
    }

    /**
     * Builds one step view. Only step number 1 gets the landscape-mode link. Device steps replace
     * the number with a device icon and register their button and overlay views in the parallel
     * lists. A nonzero time registers the timer views under the step number, and tips are attached
     * as the help view's tag.
     */
    private View addRecipeStep(Step step) {
        View view_recipe_step = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_recipe_step, null);
        view_recipe_step.findViewById(R.id.iv_startVideo).setVisibility(View.GONE);
        ((TextView) view_recipe_step.findViewById(R.id.tv_stepNum)).setText("" + step.getNo());
        ((TextView) view_recipe_step.findViewById(R.id.tv_stepAlarm)).setText(step.getRemark());
        //第一步增加横屏显示功能
        if(step.getNo() == 1) {
            view_recipe_step.findViewById(R.id.tv_landscapeMode).setOnClickListener(mOnClickListener);
            view_recipe_step.findViewById(R.id.tv_landscapeMode).setVisibility(View.VISIBLE);
        }
        else{
            view_recipe_step.findViewById(R.id.tv_landscapeMode).setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(step.getImg(), (ImageView) view_recipe_step.findViewById(R.id.iv_stepImg));
        ScaleView progress_view = (ScaleView)view_recipe_step.findViewById(R.id.step_cooking_progress_view);
        RelativeLayout rlt_cooking_alpha = (RelativeLayout) view_recipe_step.findViewById(R.id.step_cooking_alpha_rlt);
        ImageView iv_cooking_bg = (ImageView) view_recipe_step.findViewById(R.id.step_cooking_bg);
        ImageView iv_cooking_start = (ImageView) view_recipe_step.findViewById(R.id.step_cooking_start_iv);
        // Ordinary steps hide every device-cooking control, and those views are not added to the
        // parallel lists.
        if (!step.isDevice()) {
            view_recipe_step.findViewById(R.id.bt_device_goCooking).setVisibility(View.GONE);
            view_recipe_step.findViewById(R.id.step_cooking_hat_iv).setVisibility(View.GONE);
            rlt_cooking_alpha.setVisibility(View.GONE);
            iv_cooking_bg.setVisibility(View.GONE);
            iv_cooking_start.setVisibility(View.GONE);
        } else {
            Button btn_step_cook = (Button)view_recipe_step.findViewById(R.id.bt_device_goCooking);
            TextView tv_stepNum = (TextView) view_recipe_step.findViewById(R.id.tv_stepNum);
            tv_stepNum.setText("");
            tv_stepNum.setBackgroundDrawable(getResources().getDrawable(R.drawable.recipe_info_deviceicon2));
            ((TextView) view_recipe_step.findViewById(R.id.tv_recipeStepTitle)).setText(getString(R.string.deviceOperation));
            btn_step_cook.setOnClickListener(mOnClickListener);
            btn_stepCookings.add(btn_step_cook);
            rlt_step_alphas.add(rlt_cooking_alpha);
            iv_cooking_bgs.add(iv_cooking_bg);
            iv_cooking_starts.add(iv_cooking_start);
            progress_view.setBgImg(R.drawable.cook_progress_02);
            sv_cooking_progress.add(progress_view);
        }
        // A time of 0 hides the lock icon and the time label and leaves no clock entry. Otherwise
        // the lock's tag carries the step number, so the click handler can tell which step's timer
        // was tapped.
        int time = step.getTime();
        if (time != 0) {
            TextView tv_time = (TextView) view_recipe_step.findViewById(R.id.tv_cookTime);
            tv_time.setText(TimeUtils.parseTime(time));
            RoundProgressBar rpb_time = (RoundProgressBar) view_recipe_step.findViewById(R.id.rpb_time);
            view_recipe_step.findViewById(R.id.iv_lock).setTag(step.getNo());
            view_recipe_step.findViewById(R.id.iv_lock).setOnClickListener(mOnClickListener);
            rpb_times.put(step.getNo(), rpb_time);
            tv_times.put(step.getNo(), tv_time);
        } else {
            view_recipe_step.findViewById(R.id.iv_lock).setVisibility(View.GONE);
            view_recipe_step.findViewById(R.id.tv_cookTime).setVisibility(View.GONE);
        }
        Tips tips = step.getTips();
        TextView tv_smallHelp = (TextView) view_recipe_step.findViewById(R.id.tv_smallHelp);
        // The Tips object is carried as the tag for the click handler. A non-empty tip URL swaps
        // in a different top drawable. A step without tips hides the help view.
        if (tips != null) {
            tv_smallHelp.setTag(tips);
            tv_smallHelp.setOnClickListener(mOnClickListener);
            if (!TextUtils.isEmpty(tips.getUrl())) {
                tv_smallHelp.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.recipe_info_button__tips2), null, null);
            }
        } else {
            tv_smallHelp.setVisibility(View.GONE);
        }
        return view_recipe_step;

    }

    /**
     * Meant to run once after initRecipeDetailView. It ends the pull-to-load and disables pulling,
     * so no further load can append a second copy of this section. The section is appended to
     * v_detail_steps last, so its popup item, posted below, pairs with it by index.
     */
    public void initWorksCommentView(PageBean<Comment> comment, PageBean<Works> works) {
        sv_recipe_detail.onRefreshComplete();
        sv_recipe_detail.setMode(PullToRefreshBase.Mode.DISABLED);
        View view_recipe_works_and_comments = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_recipe_works_and_comment, null);
        ll_recipe_detail.addView(view_recipe_works_and_comments);
        LinearLayout hs_ll_works = (LinearLayout) view_recipe_works_and_comments.findViewById(R.id.hs_ll_works);
        worksAdapter = new WorksAdapter(getBaseContext(), works.getList(), hs_ll_works);
        worksAdapter.setOnItemClickListener(onItemClickListener);
        setTextViewText(R.id.tv_worksCount, "(" + works.getTotalRow() + ")");
        ListView lv_comment = (ListView) view_recipe_works_and_comments.findViewById(R.id.lv_comment);
        commentAdapter = new CommentAdapter(comment.getList(), getBaseContext());
        lv_comment.setAdapter(commentAdapter);
        lv_comment.setEnabled(false);
        setTextViewText(R.id.tv_commentCount, "(" + comment.getTotalRow() + ")");
        setOnClickListener(mOnClickListener, R.id.ll_comment, R.id.ll_showWorks, R.id.tv_all_recipeComments, R.id.tv_allWorks);
        v_detail_steps.add(view_recipe_works_and_comments);
        MyDelayedHandler myDelayedHandler = new MyDelayedHandler();
        myDelayedHandler.post(new Runnable() {
            @Override
            public void run() {
                initPopupStep("晒照/评论", R.drawable.tab_step_work_comment_selector, false);
            }
        });
    }

    /**
     * Updates the works count label and refreshes the adapter. This only works after
     * initWorksCommentView has created worksAdapter.
     */
    public void notifyWorks(int size) {
        setTextViewText(R.id.tv_worksCount, "(" + size + ")");
        worksAdapter.notifyChange();
    }

    /**
     * Updates the comment count label and refreshes the adapter. This only works after
     * initWorksCommentView has created commentAdapter.
     */
    public void notifyComment(int size) {
        setTextViewText(R.id.tv_commentCount, "(" + size + ")");
        commentAdapter.notifyDataSetChanged();
    }

    private void initGestureListner() {
        mGesture = new GestureDetector(getBaseContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only when it moves more than 200 px to the right while drifting
                // less than 100 px vertically. If the popup is already showing, the gesture is
                // consumed without doing anything.
                if ((e2.getX() - e1.getX() > 200) && (Math.abs(e1.getY() - e2.getY()) < 100)) {
                    if (stepPopup == null)
                        return false;
                    if (stepPopup.isShowing())
                        return true;
                    locationParse();
                    //弹框截屏
                    Bitmap bitmap = ScreenShot.getInstance().takeScreenShot((Activity) getBaseContext());
                    iv_bg.setImageBitmap(BlurBitmapUtils.blurBitmapByRenderScript(getBaseContext(), bitmap, 3));
                    iv_bg.setVisibility(View.VISIBLE);
                    stepPopup.showAtLocation(ll_recipe_detail, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                    return true;
                }
                return false;
            }

            // Checks the popup item whose range contains the current scroll offset. Ranges include
            // both ends, so on a shared boundary the later item wins: scrollY 1280 with "640-1280"
            // and "1280-1900" checks the second. If no range matches, the checked state is left
            // unchanged.
            private void locationParse() {
                int scrollY = sv_recipe_detail.getRefreshableView().getScrollY();
                for (int i = 0; i < pop_item_steps.size(); i++) {
                    View v_step = pop_item_steps.get(i);
                    log(v_step.getTag().toString() + "  " + scrollY);
                    String[] split = v_step.getTag().toString().split("-");
                    int start = Integer.parseInt(split[0]);
                    int end = Integer.parseInt(split[1]);
                    if (start <= scrollY && end >= scrollY) {
                        setChecked(i);
                    }
                }
            }

            // Keeps exactly one item checked. The cast depends on the item type, since numbered
            // steps are StepViews and the rest are CheckBoxes.
            private void setChecked(int i) {
                for (int j = 0; j < pop_item_steps.size(); j++) {
                    View v_step = pop_item_steps.get(j);
                    if (j != i) {
                        if (v_step instanceof StepView)
                            ((StepView) v_step).setChecked(false);
                        else
                            ((CheckBox) v_step).setChecked(false);
                    } else {
                        if (v_step instanceof StepView)
                            ((StepView) v_step).setChecked(true);
                        else
                            ((CheckBox) v_step).setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Built once and reused. It offers choosing from the gallery or taking a photo, and both
     * choices go to mOnClickListener.
     */
    public void showPhotoPopupWindow() {
        if (pw_getPhoto == null) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_photo, null);
            view.findViewById(R.id.bt_selectFormGellery).setOnClickListener(mOnClickListener);
            view.findViewById(R.id.bt_takePhoto).setOnClickListener(mOnClickListener);
            pw_getPhoto = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_getPhoto);
        }
        pw_getPhoto.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Creates a new dialog on every call and replaces device_choose_dialog. The picker lists
     * device names in the same order as devices, starts at index 0, does not wrap around, and
     * reports selections to listener.
     */
    public void showDeviceChoose(List<Device> devices, TimePickerView.onSelectItemListener listener) {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.recipe_device_pop, null);
        view.findViewById(R.id.device_sure_btn).setOnClickListener(mOnClickListener);
        TimePickerView pk_device = (TimePickerView) view.findViewById(R.id.device_pk);
        List<String> str_devies = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            str_devies.add(devices.get(i).getName());
        }
        pk_device.setData(str_devies);
        pk_device.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        pk_device.setTextColor(getResources().getColor(R.color.black));
        pk_device.setNotCycle(true);
        device_choose_dialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
        device_choose_dialog.setContentView(view);
        device_choose_dialog.setCancelable(true);

        pk_device.setOnSelectItemListener(listener);
        pk_device.setSelected(0);
        device_choose_dialog.show();
    }

    /**
     * Only valid after showDeviceChoose has created the dialog.
     */
    public void dismissDeviceDialog() {
        device_choose_dialog.dismiss();
    }

    /**
     * The popup is built once. The text is refreshed on every call with the recipe name placed
     * between curly quotes, which getTimerTextBuilder uses to find the part to colour.
     */
    public void showClockPopupWindow(String recipeName) {
        if (pw_clock == null) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_clock_alarm, null);
            view.findViewById(R.id.bt_clockConfirm).setOnClickListener(mOnClickListener);
            pw_clock = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_clock);
        }
        String clockContent = getString(R.string.timerStart) + " “" + recipeName + "” ";
        TextView tv_alarm = (TextView) pw_clock.getContentView().findViewById(R.id.tv_recipeName);
        tv_alarm.setText(getTimerTextBuilder(clockContent));
        pw_clock.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Colours the span from the opening curly quote through the closing one. For example, with
     * recipe name "Soup", the span covers “Soup” including both quote marks.
     */
    protected SpannableStringBuilder getTimerTextBuilder(String clockContent) {
        SpannableStringBuilder builder = new SpannableStringBuilder(clockContent);
        ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.app_balck));
        builder.setSpan(red, clockContent.indexOf("“"), clockContent.lastIndexOf("”") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * The popup and its views are built once and refilled for each tip. The image shows only when
     * an image URL is present. A non-empty video URL becomes the image's tag and click target.
     * Otherwise the listener is cleared, so an earlier tip's video cannot be opened from this one.
     */
    public void showTipsPopupWindow(Tips tips) {
        if (pw_tips == null) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_tips, null);
            tv_tipContent = (TextView) view.findViewById(R.id.tv_tipContent);
            iv_tipImg = (ImageView) view.findViewById(R.id.iv_tipImg);
            iv_tipStartVideoImg = (ImageView) view.findViewById(R.id.iv_tipStartVideoImg);
            pw_tips = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_tips);
        }
        if (!TextUtils.isEmpty(tips.getImg())) {
            iv_tipImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(tips.getImg(), iv_tipImg);
        } else {
            iv_tipImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tips.getUrl())) {
            iv_tipStartVideoImg.setVisibility(View.VISIBLE);
            iv_tipImg.setTag(tips.getUrl());
            iv_tipImg.setOnClickListener(mOnClickListener);
        } else {
            iv_tipImg.setOnClickListener(null);
            iv_tipStartVideoImg.setVisibility(View.GONE);
        }
        tv_tipContent.setText(tips.getRemark());
        pw_tips.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Must run before the popup items are created, because it creates ll_pop_root and
     * pop_item_steps.
     */
    private void initStepPopupWindow() {
        int height = ((Activity) getBaseContext()).getWindowManager().getDefaultDisplay().getHeight();
        log("屏幕高度：" + height);
        log(iv_back.getHeight() + " " + iv_back.getY());
        log(ll_bottom.getHeight() + " ");
        // Worked example: screen height 1920, back button height 100 at y 50 gives 150 * 3 / 2 =
        // 225; bottom bar height 120 gives 180; the result is 1920 - 225 - 180 = 1515. If these
        // views have not been measured yet, their sizes read 0.
        stepPopMaxHeight = height - (int) ((iv_back.getHeight() + iv_back.getY()) * 3 / 2) - ll_bottom.getHeight() * 3 / 2;
        log("导航条最高度：" + stepPopMaxHeight);
        pop_item_steps = new ArrayList<>();
        //弹框
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_recipe_step, null);
        ll_pop_root = (LinearLayout) view.findViewById(R.id.ll_pop_root);
        stepPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, stepPopMaxHeight);
        stepPopup.setFocusable(true);
        stepPopup.setOutsideTouchable(true);
        stepPopup.update();
        // Focusable and outside-touchable with a transparent background, so a tap outside the
        // popup closes it. Closing fires the dismiss listener, which hides the blurred backdrop.
        stepPopup.setBackgroundDrawable(new ColorDrawable(0));
        stepPopup.setAnimationStyle(R.style.popupwindow_recipe);


        stepPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The item is added to pop_item_steps before getLocation runs. getLocation uses the new list
     * size minus one as the index of the matching section in v_detail_steps.
     */
    private void initPopupStep(String str, int drawableResId, boolean showConnectLine) {
        LinearLayout view_step = (LinearLayout) LayoutInflater.from(getBaseContext()).inflate(R.layout.view_step, null);
        if (showConnectLine)
            view_step.findViewById(R.id.v_connectLine).setVisibility(View.VISIBLE);
        CheckBox cb_step = (CheckBox) view_step.findViewById(R.id.cb_step);
        cb_step.setText(str);
        cb_step.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableResId), null, null, null);
        ll_pop_root.addView(view_step);
        pop_item_steps.add(cb_step);
        cb_step.setTag(getLocation());
        cb_step.setOnClickListener(this);
    }

    /**
     * Same as initPopupStep, but for a numbered cooking step shown as a StepView; it is registered
     * and tagged in the same way.
     */
    private void initPopupStepNum(int no, String content, boolean showConnectLine) {
        LinearLayout ll_step = (LinearLayout) LayoutInflater.from(getBaseContext()).inflate(R.layout.view_step_cooking, null);
        if (showConnectLine)
            ll_step.findViewById(R.id.v_connectLine).setVisibility(View.VISIBLE);
        StepView view_step = (StepView) ll_step.findViewById(R.id.stepView);
        view_step.setStepNum(no);
        view_step.setStepText(content);
        ll_pop_root.addView(ll_step);
        pop_item_steps.add(view_step);
        view_step.setTag(getLocation());
        view_step.setOnClickListener(this);
    }

    /**
     * Returns the matching section's vertical range as "start-end". The section's top and bottom
     * are offset by the y position of its third ancestor, so the values line up with the scroll
     * view's offset.
     */
    private String getLocation() {
        int size = pop_item_steps.size();
        View view = v_detail_steps.get(size - 1);
        int parentTop = (int) ((View) view.getParent().getParent().getParent()).getY();
        int start = view.getTop() + parentTop;
        int end = view.getBottom() + parentTop;
        log(start + "-" + end);
        return start + "-" + end;
    }

    /**
     * Feeds touch events to the fling detector. Until initWidget has run, mGesture is null.
     */
    public void setOnGestureDetector(MotionEvent event) {
        mGesture.onTouchEvent(event);
    }

    /**
     * Handles taps on popup items only: it checks the tapped item, unchecks all the others,
     * scrolls to the start of its section and closes the popup.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof StepView)
            ((StepView) v).setChecked(true);
        else
            ((CheckBox) v).setChecked(true);
        for (int i = 0; i < pop_item_steps.size(); i++) {
            View item_v = pop_item_steps.get(i);
            if (item_v != v) {
                if (item_v instanceof StepView)
                    ((StepView) item_v).setChecked(false);
                else
                    ((CheckBox) item_v).setChecked(false);
            }
        }
        String[] split = v.getTag().toString().split("-");
        sv_recipe_detail.getRefreshableView().smoothScrollTo(0, Integer.parseInt(split[0]));
        stepPopup.dismiss();
    }

    /**
     * Loops over the step items, which start at popup index 2 after the introduction and materials
     * items. For the k-th step (k = i - 2), scrollY inside (start, end] returns k + 1, except the
     * last step returns k; scrollY at or above the start returns k; if nothing matches, the result
     * is 0. For example, with 3 steps and step 0 tagged "1000-1500", scrollY 1200 returns 1 and
     * scrollY 900 returns 0.
     */
    public int getScrollStep(int mRecipeDetailStepSize) {
        for (int i = 2; i < mRecipeDetailStepSize + 2; i++) {
            View view = pop_item_steps.get(i);
            int stepY = Integer.valueOf(((String) view.getTag()).split("-")[0]);
            int nextStepY = Integer.valueOf(((String) view.getTag()).split("-")[1]);
            int scrollY = sv_recipe_detail.getRefreshableView().getScrollY();
            Log.e("scrollY", sv_recipe_detail.getRefreshableView().getScrollY() + " " + stepY);
            if (scrollY > stepY && scrollY <= nextStepY)
                return i == mRecipeDetailStepSize + 1 ? i - 2 : i - 1;
            if (sv_recipe_detail.getRefreshableView().getScrollY() <= stepY)
                return i - 2;
        }
        return 0;
    }

    /**
     * i indexes pop_item_steps directly, so 0 is the introduction and 1 is the materials section.
     * The scroll target is the start value of that item's tag.
     */
    public void smoothScrollToStep(int i) {
        View view = pop_item_steps.get(i);
        Log.e("scroll", view.getTag().toString());
        String[] split = view.getTag().toString().split("-");
        sv_recipe_detail.getRefreshableView().smoothScrollTo(0, Integer.parseInt(split[0]));
    }

    /**
     * Each popup is created lazily, so any of them may still be null and is skipped.
     */
    public void dismissPopupWindows() {
        if (pw_getPhoto != null)
            pw_getPhoto.dismiss();
        if (pw_tips != null)
            pw_tips.dismiss();
        if (pw_clock != null)
            pw_clock.dismiss();
        if (pw_shared != null)
            pw_shared.dismiss();
    }

    /**
     * Built once and reused. The title is set to the share text, and each of the six share targets
     * is sent to mOnClickListener.
     */
    public void  showSharedPopupWindow() {
        if (pw_shared == null) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_recommend, null);
            pw_shared = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.share);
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

}
