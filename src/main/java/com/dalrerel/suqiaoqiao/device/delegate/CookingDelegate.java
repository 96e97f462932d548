/*
 * Renders a running appliance's status on one cooking screen. Each set*State method takes a polled
 * device response and fills the shared title, function, time and state labels and the progress
 * ring; all but the fry cooker one return at once if the device hasn't started. Within a method,
 * later checks overwrite earlier ones, so preset, keep-warm and exhaust states take the labels
 * over from plain cooking, and a name stored by setTitle replaces the table-derived title. The
 * widgets persist across updates, so some methods first hide what an earlier update showed.
 * initWidget must run before the state and dialog methods, since it starts the ring spin and
 * builds both dialogs.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.devicebean.FryCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerFS9QResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.PressureCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.RiceCookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerResponse;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.CookingCircleView;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.dalrerel.suqiaoqiao.view.SlideButton;

public class CookingDelegate extends BaseAppDelegate {

	/**
	 * Previous fry cooker response, kept so setFryCookerState toasts only when speed mode turns on
	 * rather than on every poll where it stays on; the first update is compared against a freshly
	 * constructed response.
	 */
	public FryCookerResponse oldFryCookerResponse = new FryCookerResponse();

	/**
	 * The annotated views below are bound from cooking_layout by xUtils view injection, using the
	 * id in each annotation.
	 */
	@ViewInject(R.id.cancel_cook_btn)
	public SlideButton btn_cancel;
	@ViewInject(R.id.circle_iv)
	public ImageView iv_circle;
	@ViewInject(R.id.speed_iv)
	ImageView iv_speed;
	@ViewInject(R.id.speed_pb)
	ProgressBar pb_speed;
	@ViewInject(R.id.cooking_date_rlt)
	RelativeLayout rlt_date;
	@ViewInject(R.id.bottom_rlt)
	RelativeLayout rlt_bottom;
	@ViewInject(R.id.cooking_state_tv)
	TextView tv_cooking_state;
	@ViewInject(R.id.tv_add_food_tip)
	TextView tv_add_food_tip;
	@ViewInject(R.id.cooking_time_tv)
	TextView tv_cooking_time;
	@ViewInject(R.id.tip_tv)
	TextView tv_tip;
	@ViewInject(R.id.cooking_title_tv)
	TextView tv_cooking_title;
	@ViewInject(R.id.cooking_function_tv)
	TextView tv_cooking_function;
	@ViewInject(R.id.cooking_sec_tv)
	TextView tv_sec;
	@ViewInject(R.id.cooking_circle)
	CookingCircleView circle_cooking;
	@ViewInject(R.id.pressure_tip_tv)
	TextView tv_pressure_tip;
	@ViewInject(R.id.complete_btn)
	Button btn_compleBtn;
	@ViewInject(R.id.pressrue_down_rlt)
	RelativeLayout rlt_pressure_down;
	@ViewInject(R.id.pressure_countdown_tv)
	TextView tv_pressure_countdown;
	/**
	 * These dialogs and the dialog child views below stay null until initErrorDialog and
	 * initAddFoodDialog run from initWidget.
	 */
	CustomDialog errorDialog;
	CustomDialog addFoodDialog;
	public Button btn_error;
	public ImageView iv_error_icon;
	TextView tv_error_context;
	TextView tv_error_title;
    RelativeLayout rlt_no_tip;
    public CheckBox cb_no_tip;
	Toast toast;
	/**
	 * Custom title from setTitle; every state method applies it when non-empty, replacing the menu
	 * name looked up from the response.
	 */
	public String name;

	@Override
	public int getRootLayoutId() {
		return R.layout.cooking_layout;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		hideBaseTitleBar();
		// Ring spin and both dialogs are set up here, before any state update can show a dialog.
		setBgRotate();
		initErrorDialog();
		initAddFoodDialog();
	}

	public void setBgRotate() {
		// The rotation itself comes from the cooking_bg animation resource; a linear interpolator
		// keeps the spin at a constant rate with no easing between cycles.
		Animation operatingAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.cooking_bg);
		LinearInterpolator lin = new LinearInterpolator();//设置插值器
	    operatingAnim.setInterpolator(lin);
		iv_circle.startAnimation(operatingAnim);
	}
	


	/**
	 * Shows the date row with a white bottom background; dismissFryCooker reverses both.
	 */
	public void showFryCooker() {
		rlt_bottom.setBackgroundColor(getResources().getColor(R.color.white));
		rlt_date.setVisibility(View.VISIBLE);
	}

	/**
	 * Reuses the date row as the mid-cook add-food strip, swapping in the add-food tip text and
	 * icon; the countdown line appears only when isShowTime is true.
	 */
	public void showAddFood(boolean isShowTime,int time) {
		rlt_bottom.setBackgroundColor(getResources().getColor(R.color.white));
		rlt_date.setVisibility(View.VISIBLE);
		tv_add_food_tip.setTextColor(getResources().getColor(R.color.orange));
		tv_tip.setText("中途加菜");
		tv_tip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.device_set_ic_cook), null,
				null, null);
		tv_add_food_tip.setText("距离中途加菜时间"+StringUtils.changeMinToStr(time));
		tv_add_food_tip.setVisibility(isShowTime?View.VISIBLE:View.GONE);
	}

	/**
	 * Hides the row that showFryCooker or showAddFood opened and clears the bottom background;
	 * FS9Q updates call it from several branches.
	 */
	public void dismissFryCooker() {
		rlt_bottom.setBackgroundColor(getResources().getColor(R.color.trans));
		rlt_date.setVisibility(View.GONE);
	}
	
	public void setRiceCookerState(RiceCookerResponse cookerResponse){
		if(!cookerResponse.isStart()){
			return;
		}

		// Only menus 3 and 4 show texture and rice type; both tables are 1-based with 0 meaning no
		// choice, so a texture choice of 2 reads rice_texture[1].
		if (cookerResponse.getMenu() == 3	|| 	cookerResponse.getMenu() == 4 ) {
			String function = cookerResponse.getTexture_choice() == 0 ? "无选择"
					: RiceCookerResponse.rice_texture[cookerResponse.getTexture_choice() - 1];
			function += " " + (cookerResponse.getRice_choice() == 0 ? "无选择"
					: RiceCookerResponse.rice_type[cookerResponse.getRice_choice() - 1]);
			tv_cooking_function.setText(function);
		} else {
			tv_cooking_function.setText("");
		}
		tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getOverplus_time()));
		// Function names are 1-based by menu; menu 0 leaves the previous title.
		if(cookerResponse.getMenu()!=0){
			tv_cooking_title.setText(RiceCookerResponse.rice_cooker_function[cookerResponse.getMenu()-1]);
		}
		// Float arithmetic keeps fractions: date_minutes 40 with overplus_time 10 gives 360 * 30 /
		// 40 = 270 degrees.
		circle_cooking.setAngle(360.0f * (cookerResponse.getDate_minutes() - cookerResponse.getOverplus_time())
				/ cookerResponse.getDate_minutes());
		tv_cooking_state.setText("烹饪中");
		// A period longer than the cooking duration means a preset start, e.g. period 120 and date
		// 60: time shows 120 minutes, function shows the formatted time and the ring resets.
		if (cookerResponse.getPeriod_minutes() - cookerResponse.getDate_minutes() > 0) {
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getPeriod_minutes()));
			tv_cooking_state.setText("预约中");
			tv_cooking_function.setText(StringUtils.dateTimeFromat(cookerResponse.getPeriod_minutes()));
			circle_cooking.setAngle(0);
		}
		// Status 2 also replaces the title and fills the ring; status 4 keeps the menu title but
		// shows the keep-warm time.
		if(cookerResponse.getStatus() == 2){
			tv_cooking_function.setText("");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getInsulation_time()));
			tv_cooking_title.setText("保温");
			tv_cooking_state.setText("保温中");
			circle_cooking.setAngle(360.0f);
		}else if(cookerResponse.getStatus() == 4){
			tv_cooking_function.setText("");
			tv_cooking_state.setText("保温中");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getInsulation_time()));
			circle_cooking.setAngle(360.0f);
		}
		// A network recipe with a basic function clears the function line whatever earlier
		// branches wrote.
		if(!cookerResponse.getNet_recipe_num().equals("0")&&cookerResponse.getRecipe_basic_fun()!=0){
			tv_cooking_function.setText("");
		}
		if (!StringUtils.isEmpty(name)) {
			tv_cooking_title.setText(name);
		}
	}

	
	public void setSteamRiceCookerState(SteamRiceCookerResponse cookerResponse){
		if(!cookerResponse.isStart()){
			return;
		}
		// Menus 1, 2, 3 and 9 show texture and rice type, read from 1-based tables like the rice
		// cooker's.
		if (cookerResponse.getMenu() == 3 || cookerResponse.getMenu() == 1 	|| 	cookerResponse.getMenu() == 9
				|| 	cookerResponse.getMenu() == 2
		) {
			String function = cookerResponse.getTexture_choice() == 0 ? "无选择"
					: SteamRiceCookerResponse.rice_texture[cookerResponse.getTexture_choice() - 1];
			function += " " + (cookerResponse.getRice_choice() == 0 ? "无选择"
					: SteamRiceCookerResponse.rice_type[cookerResponse.getRice_choice() - 1]);
			tv_cooking_function.setText(function);
		} else {
			tv_cooking_function.setText("");
		}
		tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getOverplus_time()));
		// As for the rice cooker, menu 0 would index -1, so the title is left unchanged then.
		if(cookerResponse.getMenu()!=0){
			tv_cooking_title.setText(SteamRiceCookerResponse.rice_cooker_function[cookerResponse.getMenu()-1]);
		}
		circle_cooking.setAngle(360.0f * (cookerResponse.getDate_minutes() - cookerResponse.getOverplus_time())
				/ cookerResponse.getDate_minutes());
		tv_cooking_state.setText("烹饪中");
		// For menu 13 the state text depends on time left: more than 60 minutes shows "发芽中", 60 or
		// less shows "烹饪中".
		if(cookerResponse.getMenu() == 13){
			if(cookerResponse.getOverplus_time()>60){
				tv_cooking_state.setText("发芽中");
			}else{
				tv_cooking_state.setText("烹饪中");
			}
		}
		if (cookerResponse.getPeriod_minutes() - cookerResponse.getDate_minutes() > 0) {
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getPeriod_minutes()));
			tv_cooking_state.setText("预约中");
			tv_cooking_function.setText(StringUtils.dateTimeFromat(cookerResponse.getPeriod_minutes()));
			circle_cooking.setAngle(0);
		}
		// Unlike the rice cooker, status 4 here leaves the ring at its cooking angle.
		if(cookerResponse.getStatus() == 2){
			tv_cooking_function.setText("");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getInsulation_time()));
			tv_cooking_title.setText("保温");
			tv_cooking_state.setText("保温中");
			circle_cooking.setAngle(360.0f);
		}else if(cookerResponse.getStatus() == 4){
			tv_cooking_state.setText("保温中");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getInsulation_time()));
			tv_cooking_function.setText("");
		}
		if(!cookerResponse.getNet_recipe_num().equals("0")&&cookerResponse.getRecipe_basic_fun()!=0){
			tv_cooking_function.setText("");
		}

		if (!StringUtils.isEmpty(name)) {
			tv_cooking_title.setText(name);
		}
	}
	
	public void setRice8013ACookerState(Rice8013ACookerResponse cookerResponse){
		if(!cookerResponse.isStart()){
			return;
		}
		// This model shows pot temperature on the function line instead of texture and rice
		// choices.
		tv_cooking_function.setText(cookerResponse.getPot_temperature()+"℃");
		tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getOverplus_time()));
		// menu_name is indexed by menu directly, so menu 0 is its first entry, unlike the 1-based
		// tables of the other rice cookers.
		tv_cooking_title.setText(Rice8013ACookerResponse.menu_name[cookerResponse.getMenu()]);
		circle_cooking.setAngle(360.0f * (cookerResponse.getDate_minutes() - cookerResponse.getOverplus_time())
				/ cookerResponse.getDate_minutes());
		tv_cooking_state.setText("烹饪中");
		if(!cookerResponse.getNet_recipe_num().equals("0")&&cookerResponse.getRecipe_basic_fun()!=0){
			tv_cooking_function.setText("");
		}
		// Any non-zero period_minutes counts as a preset here, with no comparison against
		// date_minutes.
		if (cookerResponse.getPeriod_minutes() != 0) {
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getPeriod_minutes()));
			tv_cooking_state.setText("预约中");
			tv_cooking_function.setText(StringUtils.dateTimeFromat(cookerResponse.getPeriod_minutes()));
			circle_cooking.setAngle(0);
		}
		// The else branch runs for every status other than 2 and 4 and takes the state label from
		// cooking_status by status, replacing the preset label set just above.
		if(cookerResponse.getStatus() == 2){
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getInsulation_time()));
			tv_cooking_title.setText("保温");
			tv_cooking_state.setText("保温中");
			circle_cooking.setAngle(360.0f);
		}else if(cookerResponse.getStatus() == 4){
			tv_cooking_state.setText("保温中");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getInsulation_time()));
		}else {
			tv_cooking_state.setText(Rice8013ACookerResponse.cooking_status[cookerResponse.getStatus()]);
		}
		if (!StringUtils.isEmpty(name)) {
			tv_cooking_title.setText(name);
		}
	}

	public void setPressureCookerState(PressureCookerResponse cookerResponse) {
		if(!cookerResponse.isStart()){
			return;
		}
		// The seconds label doubles as the Kp suffix in the exhaust stage, so it is hidden on
		// every update and shown again only there.
		tv_sec.setVisibility(View.GONE);
		// Title comes from the ingredient table and status from the cooking mode table, both
		// indexed directly by the raw values.
		String title = PressureCookerResponse.pressure_cooker_ingredient[cookerResponse.getIngredients()];
		String status = PressureCookerResponse.pressrue_cooker_type[cookerResponse.getCooking_mode()];
		tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getCooking_countdown()));
		// Progress is elapsed over total cooking time: cooking_time 30 and countdown 10 give 360 *
		// 20 / 30 = 240 degrees.
		circle_cooking.setAngle(
				360.0f * (cookerResponse.getCooking_time() - cookerResponse.getCooking_countdown())/cookerResponse.getCooking_time());
		// A non-zero convenient mode replaces both title and status with its own name.
		if (cookerResponse.getConvenient() != 0) {
			title = PressureCookerResponse.pressure_cooker_convenient[cookerResponse.getConvenient()];
			status = PressureCookerResponse.pressure_cooker_convenient[cookerResponse.getConvenient()];
		}
		tv_cooking_title.setText(title);
		tv_cooking_function.setText(status + "   " + cookerResponse.getPressure_now() + "Kp");
		tv_cooking_state.setText("烹饪中");
		// Restoring the cancel button on each update undoes the pressure tip once the cooker
		// leaves the exhaust stage.
		showCancelButton();
		// date_minutes beyond cooking_time marks a preset, e.g. 90 against 30: time shows 90
		// minutes and function shows the formatted time.
		if (cookerResponse.getDate_minutes() - cookerResponse.getCooking_time() > 0) {
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getDate_minutes()));
			tv_cooking_state.setText("预约中");
			tv_cooking_function.setText(StringUtils.dateTimeFromat(cookerResponse.getDate_minutes()));
			circle_cooking.setAngle(0);
		}
		// Insulation 1 shows only pressure and a keep-warm title; insulation 2 keeps the mode text
		// beside the pressure.
		if (cookerResponse.getInsulation() == 1) {
			tv_cooking_state.setText("保温中");
			tv_cooking_function.setText(cookerResponse.getPressure_now() + "Kp");
			tv_cooking_title.setText("保温");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getDate_minutes()));
		}else if (cookerResponse.getInsulation() == 2) {
			tv_cooking_state.setText("保温中");
			tv_cooking_function.setText(status + "   " + cookerResponse.getPressure_now() + "Kp");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getDate_minutes()));
		}
		// Exhaust stage: the big time label shows current pressure with a Kp suffix, and the
		// pressure tip takes the cancel button's place.
		if (cookerResponse.getCooking_state()==4) {
			tv_cooking_time.setText(cookerResponse.getPressure_now() + "");
			tv_sec.setText("Kp");
			tv_sec.setVisibility(View.VISIBLE);
			tv_cooking_function.setText("当前气压");
			tv_cooking_title.setText("排气降压中");
			showPressureTip();
			circle_cooking.setAngle(360);
		}
		if (!StringUtils.isEmpty(name)) {
			tv_cooking_title.setText(name);
		}
		// Checked last, so a network recipe with a basic function always ends with an empty
		// function line.
		if(!cookerResponse.getNet_recipe_num().equals("0")&&cookerResponse.getRecipe_basic_fun()!=0){
			tv_cooking_function.setText("");
		}
	}

	public void setPressureFS9QCookerState(PressureCookerFS9QResponse cookerResponse) {
		if(!cookerResponse.isStart()){
			return;
		}
		// Elements that only certain stages show are hidden first, so a stage that has ended
		// leaves nothing behind on the persistent views.
		rlt_pressure_down.setVisibility(View.GONE);
		tv_sec.setVisibility(View.GONE);
		setVisibility(R.id.pressure_out_tv, View.GONE);
		dismissSpeedPb();
		String title = PressureCookerFS9QResponse.pressure_cooker_ingredient[cookerResponse.getIngredients()];
		String status = PressureCookerFS9QResponse.pressrue_cooker_type[cookerResponse.getCooking_mode()];
		tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getCooking_countdown()));
		circle_cooking.setAngle(
				360.0f * (cookerResponse.getCooking_time() - cookerResponse.getCooking_countdown())/cookerResponse.getCooking_time());
		// A non-zero menu replaces both ingredient title and mode text, as convenient does on the
		// other pressure cooker.
		if (cookerResponse.getMenu() != 0) {
			title = PressureCookerFS9QResponse.pressure_cooker_convenient[cookerResponse.getMenu()];
			status = PressureCookerFS9QResponse.pressure_cooker_convenient[cookerResponse.getMenu()];
		}
		tv_cooking_title.setText(title);
		tv_cooking_function.setText(status + "   " + cookerResponse.getPressure_now() + "Kp");
		tv_cooking_state.setText("烹饪中");

		// The add-food strip is opened here, but the preset, menu, ingredient 13, insulation and
		// exhaust checks below can each hide it again.
		if (cookerResponse.getAdd_food_flag() == 1) {
			showAddFood(cookerResponse.getAdd_food_switch()==1,cookerResponse.getAdd_food_countdown());
		} else {
			dismissFryCooker();
		}
		showCancelButton();
		if (cookerResponse.getDate_minutes() - cookerResponse.getCooking_time() > 0) {
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getDate_minutes()));
			tv_cooking_state.setText("预约中");
			dismissFryCooker();
			tv_cooking_function.setText(StringUtils.dateTimeFromat(cookerResponse.getDate_minutes()));
			circle_cooking.setAngle(0);
		}
		// Any non-zero menu or ingredient 13 hides the add-food row whatever the add-food flag
		// says.
		if (cookerResponse.getMenu() != 0 || cookerResponse.getIngredients()==13) {
            dismissFryCooker();
        }
		if (cookerResponse.getInsulation() == 1) {
			tv_cooking_state.setText("保温中");
			tv_cooking_function.setText(cookerResponse.getPressure_now() + "Kp");
			tv_cooking_title.setText("保温");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getDate_minutes()));
			dismissFryCooker();
		}else if (cookerResponse.getInsulation() == 2) {
			tv_cooking_state.setText("保温中");
			// The pressure-out label appears only with insulation 2; every update hides it first.
			setVisibility(R.id.pressure_out_tv, View.VISIBLE);
			tv_cooking_function.setText(status + "   " + cookerResponse.getPressure_now() + "Kp");
			tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getDate_minutes()));
			circle_cooking.setAngle(360);
			dismissFryCooker();
		}
		if (cookerResponse.getCooking_state()==4) {
			tv_cooking_time.setText(cookerResponse.getPressure_now() + "");
			tv_sec.setText("Kp");
			tv_sec.setVisibility(View.VISIBLE);
			tv_cooking_function.setText("当前气压");
			tv_cooking_state.setText("排气降压中");
			showPressureTip();
			circle_cooking.setAngle(360);
			// The exhaust row adds a countdown until pressure release ends, e.g. exhaust_countdown
			// formatted by changeMinToStr.
			rlt_pressure_down.setVisibility(View.VISIBLE);
			tv_pressure_countdown.setText("距离排气降压结束时间"+StringUtils.changeMinToStr(cookerResponse.getExhaust_countdown()));
			dismissFryCooker();
		}
		if (!StringUtils.isEmpty(name)) {
			tv_cooking_title.setText(name);
		}
		if(!cookerResponse.getNet_recipe_num().equals("0")&&cookerResponse.getRecipe_basic_fun()!=0){
			tv_cooking_function.setText("");
		}
		// Switch icon mirrors add_food_switch: 1 shows switch2, anything else switch1.
		iv_speed.setBackgroundResource(cookerResponse.getAdd_food_switch()==1?R.drawable.device_set_switch2:R.drawable.device_set_switch1);
		// Add-food status 2 opens the dialog and any other value closes it, so the dialog follows
		// the device on each poll.
		if(cookerResponse.getAdd_food_status()==2){
			showAddFoodDialog();
		}else {
			dismissAddFoodDialog();
		}
	}

	public void setFryCookerState(FryCookerResponse cookerResponse) {
		// Toasts only on an off-to-on change of speed mode, compared with the stored previous
		// response.
		if (cookerResponse.isSpeed() && !oldFryCookerResponse.isSpeed()) {
			Toast.makeText(getBaseContext(),"收汁提速已开启" , 1000).show();
		}
        iv_speed.setBackgroundResource(cookerResponse.isSpeed()?R.drawable.device_set_switch2:R.drawable.device_set_switch1);
		tv_cooking_time.setText(StringUtils.changeMinToStr(cookerResponse.getOverplus_m()));
		tv_cooking_title.setText("空气翻炸锅");
		// frycooker_function_name is 1-based by menu, so menu 1 reads index 0, followed by the set
		// temperature in degrees.
		tv_cooking_function.setText(FryCookerResponse.frycooker_function_name[cookerResponse.getMenu() - 1] + "  "
				+ cookerResponse.getTemperature_set() + "℃");
		// Stored before the finish check so the next poll compares against this response.
		oldFryCookerResponse = cookerResponse;
		if (!StringUtils.isEmpty(name)) {
			tv_cooking_title.setText(name);
		}
		// An overplus_m of 255 marks a finished cook: cancel is swapped for the complete button
		// and the time reads 00:00 with seconds 00.
		if(cookerResponse.getOverplus_m() == 255){
			tv_cooking_state.setText("烹饪完成");
			dismissFryCooker();
			btn_cancel.setVisibility(View.GONE);
			btn_compleBtn.setVisibility(View.VISIBLE);
			tv_cooking_time.setText("00:00");
			tv_cooking_function.setText("");
			setSecond(0);
		}
		// Unlike the other cookers, any network recipe number other than "0" clears the function
		// line, with no basic-function check.
		if(!cookerResponse.getNet_recipe_num().equals("0")){
			tv_cooking_function.setText("");
		}
	}
	
	/**
	 * Seconds are zero-padded to two digits, so 5 shows as "05".
	 */
	public void setSecond(int sec){
		tv_sec.setVisibility(View.VISIBLE);
		tv_sec.setText(String.format("%02d", sec));
	}

	/**
	 * While the progress bar runs, the speed icon stays INVISIBLE and keeps its layout space.
	 */
	public void showSpeedPb() {
		pb_speed.setVisibility(View.VISIBLE);
		iv_speed.setVisibility(View.INVISIBLE);
	}

	public void dismissSpeedPb() {
		pb_speed.setVisibility(View.GONE);
		iv_speed.setVisibility(View.VISIBLE);
	}

	/**
	 * Fills the title and the function line with the same title, and the time from minutes.
	 */
	public void setDefultCookerState(String title, int time,String type) {
		tv_cooking_title.setText(title);
		tv_cooking_function.setText(title);
		tv_cooking_time.setText(StringUtils.changeMinToStr(time));
	}

	/**
	 * Cancelling the previous toast before showing the new one keeps rapid messages from queueing;
	 * the first call creates an empty Toast so cancel has a target.
	 */
	public void showToast(String message) {
		if(toast==null){
			toast = new Toast(getBaseContext());
		}
		toast.cancel();
		toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Stored so later state updates keep applying this name over menu titles.
	 */
	public void setTitle(String name) {
		this.name = name;
		tv_cooking_title.setText(name);
	}

	/**
	 * Cancel button and pressure tip toggle against each other; INVISIBLE keeps each one's layout
	 * space.
	 */
	public void showCancelButton() {
		btn_cancel.setVisibility(View.VISIBLE);
		tv_pressure_tip.setVisibility(View.INVISIBLE);
	}

	public void showPressureTip() {
		btn_cancel.setVisibility(View.INVISIBLE);
		tv_pressure_tip.setVisibility(View.VISIBLE);
	}

	/**
	 * Both buttons share the inherited mOnClickListener, so clicks are handled there by view id.
	 */
	public void initAddFoodDialog() {
		addFoodDialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
		View parentView = LinearLayout.inflate(getBaseContext(),
				R.layout.custom_text_dailog_layout, null);
		parentView.findViewById(R.id.btn_cancel).setOnClickListener(mOnClickListener);
		parentView.findViewById(R.id.bt_ok).setOnClickListener(mOnClickListener);
		addFoodDialog.setContentView(parentView);
	}

	/**
	 * The null guard makes calls before initAddFoodDialog do nothing.
	 */
	public void showAddFoodDialog() {
		if (addFoodDialog != null )
			addFoodDialog.show();
	}

	public void dismissAddFoodDialog() {
		if (addFoodDialog != null )
			addFoodDialog.dismiss();
	}

	/**
	 * Child views are cached in fields so the show methods can refill text and visibility without
	 * inflating again.
	 */
	public void initErrorDialog() {
		errorDialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
		View parentView = LinearLayout.inflate(getBaseContext(),
				R.layout.error_dialog_layout, null);
		tv_error_context = (TextView) parentView.findViewById(R.id.error_context_tv);
		tv_error_title = (TextView) parentView.findViewById(R.id.error_title_tv);
		iv_error_icon = (ImageView) parentView.findViewById(R.id.error_icon_iv);
		rlt_no_tip = (RelativeLayout) parentView.findViewById(R.id.no_tip_rlt);
		cb_no_tip = (CheckBox) parentView.findViewById(R.id.no_tip_cb);
		btn_error = (Button) parentView.findViewById(R.id.error_sure_btn);
		errorDialog.setContentView(parentView);
		errorDialog.setCancelable(true);
	}

	/**
	 * Dismisses only when the dialog exists and is showing.
	 */
	public void dismissErrorDialog() {
		if (errorDialog != null )
			if(errorDialog.isShowing())
			errorDialog.dismiss();
	}

	/**
	 * Text is replaced on every call, so an already open dialog shows the newest message.
	 */
	public void showErrorDialog(String title, String error, String btntext, boolean isShowWarnTip) {
		tv_error_context.setText(error);
		tv_error_title.setText(title);
		btn_error.setText(btntext);
		// The no-tip checkbox is cleared only when the dialog newly opens, so a tick survives
		// repeat calls while it is open.
		if (errorDialog != null && !errorDialog.isShowing()) {
			errorDialog.show();
			cb_no_tip.setChecked(false);
		}

		// The warning icon and the no-tip row are mutually exclusive.
		if (isShowWarnTip) {
			iv_error_icon.setVisibility(View.GONE);
			rlt_no_tip.setVisibility(View.VISIBLE);
		} else {
			iv_error_icon.setVisibility(View.VISIBLE);
			rlt_no_tip.setVisibility(View.GONE);
		}
		// The click listener is replaced on each call and only dismisses the dialog.
		btn_error.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissErrorDialog();

			}
		});
	}

	/**
	 * Same flow as showErrorDialog, except the icon ends up hidden in both branches.
	 */
	public void showErrorDialogWithoutIcon(String title, String error, String btntext, boolean isShowWarnTip) {
		tv_error_context.setText(error);
		tv_error_title.setText(title);
		btn_error.setText(btntext);
		if (errorDialog != null && !errorDialog.isShowing()) {
			errorDialog.show();
			cb_no_tip.setChecked(false);
		}

		if (isShowWarnTip) {
			iv_error_icon.setVisibility(View.GONE);
			rlt_no_tip.setVisibility(View.VISIBLE);
		} else {
			iv_error_icon.setVisibility(View.VISIBLE);
			rlt_no_tip.setVisibility(View.GONE);
		}
		// Runs after the branch above, so the icon stays hidden even when isShowWarnTip is false.
		iv_error_icon.setVisibility(View.GONE);
		btn_error.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissErrorDialog();

			}
		});
	}

}
