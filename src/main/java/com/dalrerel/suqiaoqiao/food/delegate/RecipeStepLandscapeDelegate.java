/*
 * Shows a recipe's steps in landscape: a ViewPager of step pages, a row of radio buttons in
 * hsv_index used as a step index, per-step countdown displays, and several popups (alarm, timer
 * start, help, tips) plus a device-choice dialog. rpb_times and tv_times are passed to the pager
 * adapter, and the clock methods look entries up in them by position. Each popup is built on its
 * first show and reused afterwards, and most button clicks go to the inherited mOnClickListener.
 * notifyRecipeStep must run before the clock, index or page methods, because it sets steps, the
 * adapter and rb_indexs.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Step;
import com.dalrerel.suqiaoqiao.bean.recipedetail.Tips;
import com.dalrerel.suqiaoqiao.food.adapter.RecipeStepViewPagerAdapter;
import com.dalrerel.suqiaoqiao.utils.CheckBoxGroupUtils;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.utils.TimeUtils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.dalrerel.suqiaoqiao.view.RoundProgressBar;
import com.dalrerel.suqiaoqiao.view.TimePickerView;
import com.dalrerel.suqiaoqiao.view.TimePickerView.onSelectItemListener;
import com.xpg.mvvm.view.AppDelegate;

import java.util.ArrayList;
import java.util.List;

/** 
 * @ClassName: RecipeStepLandscapeDelegate 
 * 
 */
public class RecipeStepLandscapeDelegate extends AppDelegate
{
	@ViewInject(R.id.vp_step)
	public ViewPager vp_step;
	
	@ViewInject(R.id.hsv_index)
	private HorizontalScrollView hsv_index;
	
	@ViewInject(R.id.ll_popbg)
	private LinearLayout ll_popbg;
	public RecipeStepViewPagerAdapter recipeStepViewPagerAdapter;
	public RadioButton[] rb_indexs;
	
	/**
	 * Keyed by page position. Get returns null for a missing key, so the clock methods then throw
	 * NullPointerException.
	 */
	private SparseArray<RoundProgressBar> rpb_times = new SparseArray<RoundProgressBar>();
	private SparseArray<TextView> tv_times = new SparseArray<TextView>();
	private PopupWindow pw_tips;
	private PopupWindow pw_help;
	private PopupWindow pw_clock;
	private PopupWindow pw_alarm;
	
	private TextView tv_tipContent;
	private ImageView iv_tipImg;
	private ImageView iv_tipStartVideoImg;
	
	private List<Step> steps;
	public CustomDialog device_choose_dialog;

	@Override
	public int getRootLayoutId()
	{
		return R.layout.activity_recipe_step_landscape;
	}

	@Override
	public void initWidget()
	{
	}
	
	public void setClockMax(int position,int max)
	{
		log("rpb_times size:"+rpb_times.size()+"   "+position);
		// The progress bar for this position must already be registered in rpb_times.
		rpb_times.get(position).setMax(max);
	}
	
	public void notifyClock(int position,int progress)
	{
		// Makes the bar visible and writes the same progress value as formatted time into the
		// paired text view.
		RoundProgressBar rpb_time = rpb_times.get(position);
		rpb_time.setVisibility(View.VISIBLE);
		rpb_time.setProgress(progress);
		tv_times.get(position).setText(TimeUtils.parseTime(progress));
	}
	
	public void closeClock(int position)
	{
		rpb_times.get(position).setVisibility(View.INVISIBLE);
		// Position and steps index differ by one: position 1 reads steps.get(0). The timer string
		// must parse as an int, or Integer.parseInt throws NumberFormatException.
		tv_times.get(position).setText(TimeUtils.parseTime(Integer.parseInt(steps.get(position-1).getTimer())));
	}
	
	/**
	 * 显示闹钟提醒，点击任意处关闭
	 *
	 */
	public void showAlarmPopupwindow()
	{
		if (pw_alarm == null)
		{
			View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_recipe_step_alarm, null);

			// Full-screen popup, so its root layout covers the whole window and any tap on it
			// dismisses it.
			pw_alarm = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			PopupWindowUtils.initPopupWindow(pw_alarm);
			
			view.findViewById(R.id.ll_root).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					pw_alarm.dismiss();
				}
			});
		}
		pw_alarm.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}
	

	public void notifyRecipeStep(List<Step> steps)
	{
		this.steps = steps;
		// Only the first call builds the adapter with rpb_times and tv_times. Later calls reuse it
		// and only notify it of changes.
		if(recipeStepViewPagerAdapter == null)
		{
			recipeStepViewPagerAdapter = new RecipeStepViewPagerAdapter(getBaseContext(),steps,rpb_times,tv_times);
			recipeStepViewPagerAdapter.setOnClickListener(mOnClickListener);
			vp_step.setAdapter(recipeStepViewPagerAdapter);
		}
		else
		{
			recipeStepViewPagerAdapter.notifyDataSetChanged();
		}
		// A page limit equal to the step count keeps every page attached once it is built, so the
		// timer views of off-screen pages stay live.
		vp_step.setOffscreenPageLimit(steps.size());
		parseIndex(steps);
	}
	
	private void parseIndex(List<Step> steps)
	{
		LinearLayout ll_index = new LinearLayout(getBaseContext());
		ll_index.setOrientation(LinearLayout.HORIZONTAL);
		// One radio button per step. The index into rb_indexs matches the step index and the page
		// index.
		rb_indexs = new RadioButton[steps.size()];
		
		int size = steps.size();
		for (int i = 0; i < size; i++)
		{
			Step step = steps.get(i);
			LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getBaseContext()).inflate(R.layout.checkbox_index, null);
			RadioButton cb_index = (RadioButton) linearLayout.findViewById(R.id.cb_index);
			// Device steps show the device icon instead of a step number.
			if(step.isDevice())
			{
				linearLayout.findViewById(R.id.iv_device).setVisibility(View.VISIBLE);
			}
			else
			{
				cb_index.setText(""+step.getNo());
			}
			// The tag holds the page index, so the shared click listener can tell which step was
			// tapped.
			cb_index.setTag(i);
			cb_index.setOnClickListener(mOnClickListener);
			if(i ==  0)
			{
				// The first item hides its leading divider, so dividers appear only between items.
				linearLayout.findViewById(R.id.divider).setVisibility(View.GONE);
			}
			rb_indexs[i] = cb_index;
			ll_index.addView(linearLayout);
		}
		// The steps list must not be empty, since element 0 is checked here.
		rb_indexs[0].setChecked(true);
		CheckBoxGroupUtils checkBoxGroupUtils = new CheckBoxGroupUtils();
		checkBoxGroupUtils.addCheckBoxs(rb_indexs);
		hsv_index.addView(ll_index);
	}
	
	
	public void showClockPopupWindow(String recipeName)
	{
		 if (pw_clock == null)
        {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_clock_alarm, null);
            view.findViewById(R.id.bt_clockConfirm).setOnClickListener(mOnClickListener);
            pw_clock = new PopupWindow(view, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            
            PopupWindowUtils.initPopupWindow(pw_clock);
        }
		// The recipe name is wrapped in curly quotes, which getTimerTextBuilder uses to find the
		// part to color.
		String text = getString(R.string.timerStart) +" \u201c"+recipeName+"\u201d ";
		TextView tv_recipeName = (TextView) pw_clock.getContentView().findViewById(R.id.tv_recipeName);
		tv_recipeName.setText(getTimerTextBuilder(text));
		pw_clock.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}
	
	
	protected SpannableStringBuilder getTimerTextBuilder(String text)
	{   
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		
		// The span runs from the first opening quote to just past the last closing quote. For
		// example, with a 5-character prefix, "Start “Soup” " colors indexes 6 through 11. If the
		// name itself contains a closing quote, the span reaches the last one.
		ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_balck)),text.indexOf("\u201c"),text.lastIndexOf("\u201d")+1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		
		return ssb;
	}
	
	/**
	 * 显示帮助菜单
	 *
	 */
	public void showHelpPopupWindow()
	{
		if (pw_help == null)
		{
			View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_landscape_alarm, null);

			// Spans the full width with its own height, and is shown at the bottom below.
			pw_help = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			// Focusable and outside-touchable with a background set, so a tap outside or the back
			// key dismisses it. 0x80000000 is half-transparent black.
			pw_help.setFocusable(true);
			pw_help.setOutsideTouchable(true);
			pw_help.update();
			pw_help.setBackgroundDrawable(new ColorDrawable(0x80000000));
			pw_help.setAnimationStyle(R.style.popupwindow_bottom);
			pw_help.setOnDismissListener(new OnDismissListener()
			{
				
				@Override
				public void onDismiss()
				{
					// Hides the dimming layer that was shown together with the popup, whatever
					// caused the dismissal.
					ll_popbg.setVisibility(View.GONE);
				}
			});
		}
		pw_help.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		ll_popbg.setVisibility(View.VISIBLE);
	}
	
	public void showTipsPopupWindow(Tips tips)
	{
		if (pw_tips == null)
        {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_tips_landscape, null);
            // These views are looked up once and reused for every later tip, so each branch below
            // sets both the shown and hidden state.
            tv_tipContent =  (TextView) view.findViewById(R.id.tv_tipContent);
            iv_tipImg = (ImageView) view.findViewById(R.id.iv_tipImg);
            iv_tipStartVideoImg = (ImageView) view.findViewById(R.id.iv_tipStartVideoImg);
            pw_tips = new PopupWindow(view, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            
            PopupWindowUtils.initPopupWindow(pw_tips);
        }
		
		if (!TextUtils.isEmpty(tips.getImg()))
		{
			 iv_tipImg.setVisibility(View.VISIBLE);
			 ImageLoader.getInstance().displayImage(tips.getImg(), iv_tipImg);
		}
		else
		{
			iv_tipImg.setVisibility(View.GONE);
		}
		
		 if(!TextUtils.isEmpty(tips.getUrl()))
		 {
			 iv_tipStartVideoImg.setVisibility(View.VISIBLE);
			 // The video URL is kept as the image's tag, so the shared click listener can read it
			 // from the clicked view.
			 iv_tipImg.setTag(tips.getUrl());
			 iv_tipImg.setOnClickListener(mOnClickListener);
		 }
		 else
		 {
			 // Removes the listener so a reused image doesn't keep the previous tip's click
			 // action.
			 iv_tipImg.setOnClickListener(null);
			 iv_tipStartVideoImg.setVisibility(View.GONE);
		 }
		 
		 tv_tipContent.setText( tips.getRemark());
		pw_tips.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}
	
	public int getViewPageCurrIndex()
	{
		return vp_step.getCurrentItem();
	}
	
	public void showNextPage()
	{
		// ViewPager clamps an index past the last page, so on the last page this stays put.
		vp_step.setCurrentItem(vp_step.getCurrentItem()+1,true);
	}
	
	public void showBeforePage()
	{
		// On the first page the index -1 is clamped to 0.
		vp_step.setCurrentItem(vp_step.getCurrentItem()-1,true);
	}
	
	/**
	 * Only the tips and timer-start popups are closed here. The help and alarm popups are left as
	 * they are.
	 */
	public void dismissPopupWindows()
	{
		if(pw_tips != null)
		{
			pw_tips.dismiss();
		}
		
		if(pw_clock != null)
		{
			pw_clock.dismiss();
		}
	}

	public void showDeviceChoose(List<Device> devices, onSelectItemListener itemListener) {
		View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.recipe_device_pop, null);
		view.findViewById(R.id.device_sure_btn).setOnClickListener(mOnClickListener);
		TimePickerView pk_device = (TimePickerView) view.findViewById(R.id.device_pk);
		// Names are added in the same order as devices, so a picker index is also an index into
		// devices.
		List<String> deviceNames = new ArrayList<>();
		for (int i = 0; i < devices.size(); i++) {
			deviceNames.add(devices.get(i).getName());
		}
		pk_device.setData(deviceNames);
		pk_device.setLayerType(View.LAYER_TYPE_HARDWARE,null);
		pk_device.setTextColor(getResources().getColor(R.color.black));
		pk_device.setNotCycle(true);

		// A new dialog is built on every call and replaces device_choose_dialog.
		device_choose_dialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
		device_choose_dialog.setContentView(view);
		device_choose_dialog.setCancelable(true);
		pk_device.setOnSelectItemListener(itemListener);
		// Selects the first device before the dialog is shown.
		pk_device.setSelected(0);
		
		device_choose_dialog.show();
	}

    public void dismissDeviceDialog() {
        // showDeviceChoose must have run first, or device_choose_dialog is null.
        device_choose_dialog.dismiss();
    }
}
