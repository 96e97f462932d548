/*
 * Drives a cooking-parameter screen: it binds views through xUtils ViewInject annotations, shows
 * or hides the temperature, time, reservation and option rows, and builds the dialogs where the
 * user picks a cooking duration and a reservation clock time. The duration is kept in hour/min and
 * the reservation in dateHour/dateMin. isDateCheck and isCanSaveDate read both against the current
 * time and the device flags. setTimeDialog must run before the duration dialog is first built,
 * because showTimeDialog reads minTimes, minHour, maxHour and the defaults it fills in.
 * resetFunction clears the option rows, times and flags before another function is set up.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnCompoundButtonCheckedChange;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.CookOption;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.device.adapter.CookOptionAdapter;
import com.dalrerel.suqiaoqiao.device.adapter.EditFunctionAdapter;
import com.dalrerel.suqiaoqiao.device.adapter.IHFuctionAdapter;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.utils.Utils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;
import com.dalrerel.suqiaoqiao.view.FunctionProgressView;
import com.dalrerel.suqiaoqiao.view.TimePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：烹饪参数视图
 */
public class CookOptionDelegate extends BaseAppDelegate
{
    /**
     * Start-cooking label and spinner icon; showStartCookingLoading and hideStartCookingLoading
     * always change them together.
     */
    @ViewInject(R.id.start_cooking_tv)
    TextView tv_start_cooking;
    @ViewInject(R.id.cooking_loading_iv)
    ImageView iv_start_cooking;

    /**
     * Title of the temperature row; setTimeProgress relabels it "烹饪时长" with a clock icon, so the
     * same row can carry time instead of temperature.
     */
    @ViewInject(R.id.temp_tv)
    TextView tv_temp_title;
    @ViewInject(R.id.cooking_temp_tv)
    TextView tv_temp;
    @ViewInject(R.id.temp_rlt)
    RelativeLayout rlt_temp;
    /**
     * Shows temperature (℃), pressure (Kp) or time, depending on which setter last posted a value
     * to it.
     */
    @ViewInject(R.id.temp_pv)
    public FunctionProgressView pv_temp;

    /**
     * Clicking this row opens showTimeDialog.
     */
    @ViewInject(R.id.rlt_cooking_time)
    RelativeLayout rlt_cooking_time;
    @ViewInject(R.id.cooking_time_tv)
    TextView tv_cooking_time;

    /**
     * Clicking this row reopens the reservation dialog, but only while cb_date is checked.
     */
    @ViewInject(R.id.cooking_date_rlt)
    RelativeLayout rlt_date;
    /**
     * Empty text means no reservation has been confirmed yet; the reservation dialog's cancel
     * button relies on that emptiness to uncheck cb_date.
     */
    @ViewInject(R.id.tv_date_tip)
    public TextView tv_date_tip;

    /**
     * Check changes are handled by isDateCheck.
     */
    @ViewInject(R.id.cb_date)
    public CheckBox cb_date;

    @ViewInject(R.id.option_lv)
    ListView lv_option;

    /**
     * Holds the rows added by addOptionList; resetFunction empties and hides it.
     */
    @ViewInject(R.id.option_llt)
    public LinearLayout llt_option;
    /**
     * Cannot be on together with cb_date; isDateCheck refuses the reservation while this box is
     * checked.
     */
    @ViewInject(R.id.cb_add_food)
    public CheckBox cb_add_food;
    /**
     * Created by the first setOptionList call; later calls only refresh it.
     */
    public CookOptionAdapter cookOptionAdapter;
    /**
     * Created lazily by the first showEditPopupwindow call and reused after that.
     */
    private PopupWindow pw_edit;
    /**
     * Built on first use by showDateTimeDialog(int, int) and reused after that.
     */
    public CustomDialog dateDialog;
    public EditText et_name;

    /**
     * Filled by initEditFunctionDialog or initEditIHFunctionDialog, whichever ran last; show and
     * dismiss use that instance.
     */
    public CustomDialog editFunctionDialog;
    /**
     * Created by initFoodDialog; showFoodDialog and dismiddFoodDialog act on it.
     */
    public CustomDialog foodDialog;
    /**
     * Hour and minute wheels of the cooking-duration dialog.
     */
    public TimePickerView pk_time1;
    public TimePickerView pk_time2;
    /**
     * Hour and minute wheels of the reservation dialog; setDateTime reads both.
     */
    public TimePickerView pk_date_time1;
    public TimePickerView pk_date_time2;
    public TimePickerView pk_food;
    /**
     * Preview text inside the reservation dialog, written by setDateTime.
     */
    public TextView tv_date_time;
    public TextView tv_date_day;
    public EditFunctionAdapter editFunctionAdapter;
    public IHFuctionAdapter ihFuctionAdapter;

    /**
     * Chosen cooking duration, written only by setCookingTime; isDateCheck and isCanSaveDate read
     * it, and the duration dialog reselects it when reopened.
     */
    public int hour;
    public int min;
    /**
     * Reservation clock time; in this class it is set from the saved string in setEditStatus and
     * zeroed by resetFunction.
     */
    public int dateHour;
    public int dateMin;


    /**
     * Clock snapshot taken in isDateCheck or setEditStatus; setDateTime compares against this
     * snapshot, not a fresh reading.
     */
    public int currentHour;
    public int currentMin;

    /**
     * Duration dialog; setCookTypeDefultTime and resetFunction set it to null so the next
     * showTimeDialog rebuilds it with the current ranges.
     */
    public CustomDialog customDialog;
    /**
     * Device flags set by the caller; isDateCheck and isCanSaveDate apply the reservation minimums
     * from them, and isCake switches the duration lists to fixed values.
     */
    public boolean isFrieWood = false;
    public boolean isSmallCook = false;
    public boolean isPressureDevice = false;
    public boolean isBaoFan = false;
    public boolean isCake = false;
    /**
     * RadioGroups in the order addOptionList added them; setRiceChoose treats index 0 as rice type
     * and index 1 as texture.
     */
    public List<RadioGroup> radioGroups = new ArrayList<>();
    /**
     * Tip TextViews added in step with radioGroups, so the same index refers to the same row.
     */
    public List<TextView> tv_rice_tip = new ArrayList<>();

    /**
     * Default duration split by setTimeDialog; used to preselect the wheels when the duration
     * dialog is first built.
     */
    int defultHour;
    int defultMin;

    /**
     * Hour bounds taken from minute values by integer division, e.g. 90 and 240 minutes give 1 and
     * 4.
     */
    int maxHour;
    int minHour;


    /**
     * One list of minute strings per hour from minHour to maxHour, so index 0 belongs to minHour.
     */
    List<List<String>> minTimes;

    @Override
    public int getRootLayoutId()
    {
        return R.layout.cooking_option_layout;
    }

    /**
     * 设置烹饪选项（电压力锅和破壁机）
     */
    public void setOptionList(List<CookOption> optionList,
                              CookOptionAdapter.TypeSelectListener selectListener)
    {
        // Only the first call creates the adapter and registers selectListener; later calls ignore
        // both arguments and just call notifyDataSetChanged on the existing adapter.
        if (this.cookOptionAdapter == null)
        {
            cookOptionAdapter = new CookOptionAdapter(getBaseContext(),
                    optionList);
            lv_option.setAdapter(cookOptionAdapter);
            cookOptionAdapter.setTypeSelectListener(selectListener);
        }
        else
        {
            cookOptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加米饭选项
     *
     * @param cookOption
     */
    public void addOptionList(CookOption cookOption,
                              RadioGroup.OnCheckedChangeListener changeListener)
    {
        // Each call appends one row, so calling it twice with the same option gives two rows.
        llt_option.setVisibility(View.VISIBLE);
        // Inflated with no parent; the row's layout params only take effect when addView attaches
        // it below.
        View view = LayoutInflater.from(getBaseContext()).inflate(
                R.layout.device_option_item_layout, null);
        ((TextView) view.findViewById(R.id.cook_option_name_tv))
                .setText(cookOption.getName());
        ((TextView) view.findViewById(R.id.cook_option_name_tv))
                .setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                                .getDrawable(cookOption.getImgId()), null, null, null
                );
        ((TextView) view.findViewById(R.id.cook_option_tip_tv))
                .setText(cookOption.getTip());
        // The RadioGroup in the layout must have at least as many RadioButton children as there
        // are option names, because child i is cast and used for each name.
        RadioGroup radioGroup = (RadioGroup) view
                .findViewById(R.id.cook_option_rg);
        radioGroup.setOnCheckedChangeListener(changeListener);
        // Added before the row is attached, so radioGroups indices follow the call order of
        // addOptionList.
        radioGroups.add(radioGroup);
        // Only the first getOptionNames().length buttons are made visible and labelled; any extra
        // buttons keep the visibility set in the layout.
        for (int i = 0; i < cookOption.getOptionNames().length; i++)
        {
            RadioButton radioButton = ((RadioButton) radioGroup.getChildAt(i));
            radioButton.setVisibility(View.VISIBLE);
            radioButton.setText(cookOption.getOptionNames()[i]);
        }
        llt_option.addView(view);
        // Added in the same call as the RadioGroup so both lists stay index-aligned.
        tv_rice_tip
                .add(((TextView) view.findViewById(R.id.cook_option_tip_tv)));
    }

    /**
     * 设置烹饪温度
     *
     * @param temp
     */
    public void setTemp(String temp)
    {
        tv_temp.setText(temp);
    }

    public void showTemp()
    {
        rlt_temp.setVisibility(View.VISIBLE);
    }

    public void hideDateRlt()
    {
        rlt_date.setVisibility(View.GONE);
    }

    public void showDateRlt()
    {
        rlt_date.setVisibility(View.VISIBLE);
    }

    @Override
    public void initWidget()
    {
        // After the base setup, the title bar's right button is routed to the shared
        // mOnClickListener.
        super.initWidget();
        tvBaseBarRight.setOnClickListener(mOnClickListener);
    }

    public void setTempTextDrawable(String temp, Drawable drawable)
    {
        tv_temp_title.setText(temp);
        tv_temp_title.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                null, null);
    }

    /**
     * 设置米饭数据
     *
     * @param riceType
     * @param riceTextrue
     */
    public void setRiceChoose(int riceType, int riceTextrue)
    {
        // Negative values are clamped to 0 so getChildAt gets a valid index; e.g. -1 selects the
        // first button.
        if (riceTextrue < 0)
        {
            riceTextrue = 0;
        }
        if (riceType < 0)
        {
            riceType = 0;
        }
        // Nothing to select before any option rows exist; otherwise group 0 gets riceType and
        // group 1 gets riceTextrue.
        if (radioGroups.size() == 0)
        {
            return;
        }
        ((RadioButton) radioGroups.get(0).getChildAt(riceType)).setChecked(true);
        ((RadioButton) radioGroups.get(1).getChildAt(riceTextrue))
                .setChecked(true);
    }

    /**
     * 设置蛋糕数据
     */
    public void setCakeChoose()
    {
        ((RadioButton) radioGroups.get(0).getChildAt(0)).setChecked(true);
    }

    /**
     * 修改编辑状态文本
     *
     * @param name
     * @param cmdName
     */
    public void setEditStatus(String name, String cmdName, String s)
    {
        // Switches the screen into edit mode: shows the edit panel, fills the function and command
        // names, retitles the bar and relabels the start button as delete.
        setVisibility(R.id.edit_status, View.VISIBLE);
        setTextViewText(R.id.function_name_tv, name);
        setTextViewText(R.id.function_cmd_tv, cmdName);
        initBaseTitleBar("编辑我的习惯");
        setTextViewText(R.id.start_cooking_tv, "删除我的习惯");
        // s is read as "hour:minute"; an empty s leaves the reservation untouched. E.g. s "07:30"
        // at 20:00: 450 <= 1200 gives "明天07点30分享用", keeping the raw parts as written.
        if (!StringUtils.isEmpty(s))
        {
            cb_date.setChecked(true);
            // Checking cb_date fires isDateCheck, which can open the reservation dialog; it is
            // closed again here because the time comes from s.
            dateDialog.dismiss();
            dateHour = Integer.valueOf(s.split(":")[0]);
            dateMin = Integer.valueOf(s.split(":")[1]);
            String currentTime = Utils.getCurrentTime();
            currentHour = Integer.valueOf(currentTime.split(":")[0]);
            currentMin = Integer.valueOf(currentTime.split(":")[1]);
            // A reservation equal to the current minute counts as tomorrow, matching setDateTime.
            if (dateHour * 60 + dateMin <= currentHour * 60 + currentMin)
            {
                tv_date_tip.setText("明天" + s.split(":")[0] + "点" + s.split(":")[1]
                        + "分享用");
            }
            else
            {
                tv_date_tip.setText("今天" + s.split(":")[0] + "点" + s.split(":")[1]
                        + "分享用");
            }
        }

    }

    public void initStartText()
    {
    }

    /**
     * Runs on every change of cb_date, including the changes made by code in this class.
     */
    @OnCompoundButtonCheckedChange(R.id.cb_date)
    public void isDateCheck(CompoundButton compoundButton, boolean isCheck)
    {
        if (isCheck)
        {
            // Unchecking from inside the handler fires it again with false, which hides and clears
            // the tip.
            if (cb_add_food.isChecked())
            {
                Toast.makeText(getBaseContext(), "预约与中途加菜无法同时开启",
                        1000).show();
                cb_date.setChecked(false);
            }
            else
            {
                tv_date_tip.setVisibility(View.VISIBLE);
                // The snapshot is kept in fields so setDateTime can later decide today or tomorrow
                // against it.
                String currentTime = Utils.getCurrentTime();
                currentHour = Integer.valueOf(currentTime.split(":")[0]);
                currentMin = Integer.valueOf(currentTime.split(":")[1]);

                // 默认预约时间 = 当前时间 + 烹饪时长
                int selectMin = currentMin;
                // E.g. now 21:50 with a 1 h 20 min duration: selectHour becomes 22, 50+20 = 70 >=
                // 60 adds one hour and selectMin = 20+50-60 = 10, giving 23:10.
                int selectHour = currentHour + hour;
                if (currentMin + min >= 60) {
                    selectHour += (currentMin + min) / 60;
                    selectMin = min + selectMin - 60;
                } else {
                    selectMin += min;
                }
                // Pressure devices need at least 120 minutes of lead; e.g. now 10:00 with 30 min
                // of cooking gives only 30 min ahead, so 12:00 is used instead.
                if (isPressureDevice && selectHour * 60 + selectMin - (currentHour * 60 + currentMin) < 120) {
                    selectHour = currentHour + 2;
                    selectMin = currentMin;
                }
                // Firewood and small-quantity modes always default to exactly one hour ahead,
                // overriding the duration-based time and the pressure rule.
                if (isFrieWood || isSmallCook) {
                    selectHour = currentHour + 1;
                    selectMin = currentMin;
                }

                // One subtraction wraps the hour into 0..23; e.g. 23:30 plus one hour gives 24,
                // shown as 0.
                if (selectHour > 23) {
                    selectHour -= 24;
                }

                // On a reused dialog this only moves the wheels to the new default.
                showDateTimeDialog(selectHour, selectMin);
            }
        }
        else
        {
            // The emptied tip is what the reservation dialog's cancel button checks.
            tv_date_tip.setVisibility(View.INVISIBLE);
            tv_date_tip.setText("");
        }
    }

    /**
     * 初始化烹饪温度进度
     *
     * @param max
     * @param min
     * @param defult
     */
    public void initTempProgress(final int max, final int min, final int defult)
    {
        // post queues the call on the view's message queue, so setValue runs later on the UI
        // thread after pending layout work; note that it takes min before max.
        pv_temp.post(new Runnable()
        {

            @Override
            public void run()
            {
                pv_temp.setValue(min, max, defult, "℃");
            }
        });

    }

    /**
     * 展示开始烹饪loading
     */
    public void showStartCookingLoading()
    {
        // The rotate animation uses a LinearInterpolator so the spinner turns at a steady speed.
        iv_start_cooking.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        iv_start_cooking.startAnimation(operatingAnim);
        tv_start_cooking.setText("正在准备");
    }

    /**
     * 隐藏开始烹饪loading
     */
    public void hideStartCookingLoading()
    {
        // Restores the start label and clears the animation before hiding the icon.
        tv_start_cooking.setText("开始烹饪");
        iv_start_cooking.setAnimation(null);
        iv_start_cooking.setVisibility(View.GONE);
    }

    @OnClick(R.id.rlt_cooking_time)
    public void showTimeDialog(View view)
    {
        // The dialog is built once and then reused; only the selection changes on later opens.
        if (null == customDialog)
        {
            customDialog = new CustomDialog(getBaseContext(),
                    R.style.custom_dialog);
            View parentView = LinearLayout.inflate(getBaseContext(),
                    R.layout.cooking_time_pop, null);
            customDialog.setContentView(parentView);
            customDialog.setCancelable(true);
            pk_time1 = (TimePickerView) parentView.findViewById(R.id.pk_time1);
            pk_time2 = (TimePickerView) parentView.findViewById(R.id.pk_time2);
            pk_time1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            pk_time1.setTextColor(getResources().getColor(R.color.black));
            pk_time1.setTextRight("小时", getResources().getColor(R.color.black));
            pk_time1.setNotCycle(true);

            // The hour wheel shows the fixed "0" and "2" for cake, otherwise every hour from
            // minHour to maxHour inclusive, e.g. 1 to 4 gives "1","2","3","4".
            List<String> tips = new ArrayList<String>();
            if (isCake)
            {
                tips.add("0");
                tips.add("2");
            }
            else
            {
                int minTime = minHour;
                int maxTime = maxHour;
                for (int i = minTime; i <= maxTime; i++)
                {
                    tips.add(i + "");
                }
            }
            pk_time1.setData(tips);
            // The default is selected by its text, so it must be one of the entries above.
            pk_time1.setSelected(defultHour + "");// 设置默认选中
            pk_time2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            pk_time2.setTextColor(getResources().getColor(R.color.black));
            pk_time2.setTextRight("分钟", getResources().getColor(R.color.black));
            pk_time2.setNotCycle(true);
            // minTimes.get(0) belongs to minHour, so a nonzero minHour moves the index down by
            // minHour before it is used. A local copy is changed, not the field.
            int defultIndex = defultHour;
            if (minHour != 0)
            {
                defultIndex -= minHour;
            }
            pk_time2.setData(minTimes.get(defultIndex));
            pk_time2.setSelected(defultMin + "");// 设置默认选中
            // position is the index in the hour list, so minTimes.get(position) is the minute list
            // of hour minHour+position; for cake, 0 → ["40"] and 1 → ["0"].
            pk_time1.setOnSelectItemListener(new TimePickerView.onSelectItemListener()
            {

                @Override
                public void onSelect(int position)
                {
                    Log.e("hour", position + "");
                    pk_time2.setData(minTimes.get(position));
                }
            });
            Button cancelBtn = (Button) parentView
                    .findViewById(R.id.cooking_time_cancel_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    customDialog.dismiss();
                }
            });
            Button sureBtn = (Button) parentView
                    .findViewById(R.id.cooking_time_sure_btn);
            sureBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Marks the food choice as custom, then stores the two wheel values through
                    // setCookingTime, which also updates hour, min and the shown text.
                    setTextViewText(R.id.cooking_food_tv, "自定义");
                    setCookingTime(
                            Integer.valueOf(pk_time1.getSelectedText()),
                            Integer.valueOf(pk_time2.getSelectedText()));
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
        else
        {
            // Reopening reselects the stored duration; the wheel data stays as built, so new
            // ranges need customDialog set to null first.
            pk_time1.setSelected(hour + "");
            pk_time2.setSelected(min + "");
            customDialog.show();
        }
    }

    @OnClick(R.id.cooking_date_rlt)
    public void showDateTimeDialog(View view)
    {
        if (cb_date.isChecked())
        {
            // Reopens at the stored reservation time, not at a freshly computed default.
            showDateTimeDialog(this.dateHour, this.dateMin);
        }
    }

    /**
     * The parameters shadow the hour and min fields; they only choose the initial wheel selection.
     */
    public void showDateTimeDialog(int hour, int min)
    {
        if (null == dateDialog)
        {
            dateDialog = new CustomDialog(getBaseContext(),
                    R.style.custom_dialog);
            View parentView = LinearLayout.inflate(getBaseContext(),
                    R.layout.date_time_pop, null);
            dateDialog.setContentView(parentView);
            // Not cancelable, so back or outside taps cannot close it; only the buttons do, which
            // lets the cancel logic run.
            dateDialog.setCancelable(false);
            pk_date_time1 = (TimePickerView) parentView
                    .findViewById(R.id.pk_date_time1);
            tv_date_time = (TextView) parentView.findViewById(R.id.date_time_tv);
            tv_date_day = (TextView) parentView.findViewById(R.id.date_day_tv);
            pk_date_time2 = (TimePickerView) parentView
                    .findViewById(R.id.pk_date_time2);
            pk_date_time1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            pk_date_time1.setTextColor(getResources().getColor(R.color.black));
            pk_date_time1.setTextRight("时", getResources().getColor(R.color.black));
            // Both wheels cycle, so scrolling past 23 returns to 0 and past 59 returns to 0.
            pk_date_time1.setNotCycle(false);
            List<String> tips = new ArrayList<String>();
            int defultTime = hour;
            // The hour wheel always lists 0 to 23 and the minute wheel 0 to 59, independent of the
            // cooking duration.
            for (int i = 0; i < 24; i++)
            {
                tips.add(i + "");
            }
            pk_date_time1.setData(tips);
            pk_date_time1.setSelected(defultTime + "");// 设置默认选中
            pk_date_time2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            pk_date_time2.setTextColor(getResources().getColor(R.color.black));
            pk_date_time2.setTextRight("分", getResources().getColor(R.color.black));
            pk_date_time2.setNotCycle(false);
            List<String> tips1 = new ArrayList<String>();
            int defultTime1 = min;
            for (int i = 0; i < 60; i++)
            {
                tips1.add(i + "");
            }
            pk_date_time2.setData(tips1);
            pk_date_time2.setSelected(defultTime1 + "");// 设置默认选中

            pk_date_time1.setOnSelectItemListener(new TimePickerView.onSelectItemListener()
            {
                @Override
                public void onSelect(int position)
                {
                    // Every wheel move recomputes the today/tomorrow preview.
                    setDateTime();
                }
            });
            pk_date_time2.setOnSelectItemListener(new TimePickerView.onSelectItemListener()
            {
                @Override
                public void onSelect(int position)
                {
                    setDateTime();
                }
            });
            Button cancelBtn = (Button) parentView
                    .findViewById(R.id.cooking_time_cancel_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dateDialog.dismiss();
                    // An empty tip means no reservation was ever confirmed, so the checkbox is
                    // turned off instead of staying on without a time.
                    if (tv_date_tip.getText().toString().equals(""))
                    {
                        cb_date.setChecked(false);
                    }

                }
            });
            Button sureBtn = (Button) parentView
                    .findViewById(R.id.cooking_time_sure_btn);
            // Confirming is handled by the shared mOnClickListener, not in this class.
            sureBtn.setOnClickListener(mOnClickListener);
            // The preview is filled before the first show so it never starts blank.
            setDateTime();
            dateDialog.show();
        }
        else
        {
            pk_date_time1.setSelected(hour + "");
            pk_date_time2.setSelected(min + "");
            setDateTime();
            dateDialog.show();
        }
    }

    /**
     * Reads both wheels and compares in minutes of the day with the stored snapshot; e.g. at
     * 20:00, choosing 7:05 gives 425 <= 1200, so "明天7点5分享用", without zero padding.
     */
    public void setDateTime()
    {
        int hour = Integer.valueOf(pk_date_time1.getSelectedText());
        int min = Integer.valueOf(pk_date_time2.getSelectedText());
        if (hour * 60 + min <= currentHour * 60 + currentMin)
        {
            tv_date_day.setText("明天");
        }
        else
        {
            tv_date_day.setText("今天");
        }
        tv_date_time.setText(tv_date_day.getText().toString() + hour + "点" + min
                + "分享用");
    }

    /**
     * 设置烹饪时间不可调
     */
    public void setTimeProgressEnable()
    {
        // Hides both the temperature row and the cooking-time row.
        rlt_temp.setVisibility(View.GONE);
        rlt_cooking_time.setVisibility(View.GONE);
    }

    /**
     * 时间进度可用状态
     */
    public void setTimeProgressAble()
    {
        rlt_temp.setVisibility(View.VISIBLE);
    }

    /**
     * 设置烹饪时间不可用
     */
    public void setCookingTimeEnable()
    {
        // Sets the text, blocks clicks and hides the row.
        tv_cooking_time.setText("不可调");
        rlt_cooking_time.setClickable(false);
        rlt_cooking_time.setVisibility(View.GONE);
    }

    /**
     * 设置烹饪时间可用
     */
    public void setCookingTimeAble()
    {
        rlt_cooking_time.setClickable(true);
        rlt_cooking_time.setVisibility(View.VISIBLE);
    }

    /**
     * 设置烹饪时间
     *
     * @param hour
     * @param min
     */
    public void setCookingTime(int hour, int min)
    {
        // Stores the duration read by the reservation checks; zero hours are left out of the text,
        // e.g. (0,45) → "45分钟" and (1,5) → "1小时5分钟".
        this.hour = hour;
        this.min = min;

        if (hour == 0)
        {
            tv_cooking_time.setText(min + "分钟");
        }
        else
        {
            tv_cooking_time.setText(hour + "小时" + min + "分钟");
        }
    }

    /**
     * Shows the pressure range in Kp on pv_temp, rebuilds the minute tables from the time range in
     * minutes, and then drops the duration dialog.
     */
    public void setCookTypeDefultTime(final int minTime, final int maxTime, final int minKp, final int maxKp, int defultTime, final int defultKp)
    {
        pv_temp.post(new Runnable()
        {
            @Override
            public void run()
            {
                pv_temp.setValue(minKp, maxKp, defultKp, "Kp");
            }
        });
        setTimeDialog(minTime, maxTime, defultTime);
        // Forces showTimeDialog to rebuild the wheels from the minTimes just built.
        customDialog = null;

    }

    /**
     * 设置烹饪时间进度
     *
     * @param minTime
     * @param maxTime
     * @param defaultTime
     * @param temp
     */
    public void setTimeProgress(final int minTime, final int maxTime,
                                final int defaultTime, final int temp)
    {
        // Only the hour bounds are updated here; minTimes is not rebuilt, and the minute range
        // goes to the progress view instead.
        minHour = minTime / 60;
        maxHour = maxTime / 60;
        rlt_temp.setVisibility(View.VISIBLE);
        // The cooking-time row is hidden because pv_temp now carries the time.
        rlt_cooking_time.setVisibility(View.GONE);
        pv_temp.post(new Runnable()
        {

            @Override
            public void run()
            {
                pv_temp.setTimeValue(minTime, maxTime, defaultTime, "");
                pv_temp.setValue(temp);
            }
        });

        setTempTextDrawable("烹饪时长",
                getResources().getDrawable(R.drawable.device_set_ic_time));

    }

    /**
     * All three arguments are in minutes.
     */
    public void setTimeDialog(int minTime, int maxTime, int defultTime)
    {
        // A new list each call, so tables from an earlier range never carry over.
        minTimes = new ArrayList<>();

        minHour = minTime / 60;
        maxHour = maxTime / 60;

        // The cake table has exactly two entries to match the "0" and "2" hour list: 40 minutes
        // with hour 0 and 0 minutes with hour 2.
        if (isCake)
        {
            List<String> list = new ArrayList<>();
            list.add("40");
            List<String> list2 = new ArrayList<>();
            list2.add("0");
            minTimes.add(list);
            minTimes.add(list2);
        }
        else
        {
            // When the whole range lies inside one hour, the minutes run from minTime to maxTime.
            // Both ends are taken within the hour, so the list never shows "60" or more.
            if ((maxHour - minHour) == 0)
            {
                List<String> data = new ArrayList<>();
                for (int i = minTime % 60; i <= maxTime % 60; i++)
                {
                    data.add(i + "");
                }
                minTimes.add(data);
            }
            else
            {
                // E.g. minTime 90, maxTime 240: hours 1 to 4; hour 1 lists 30..59, hours 2 and 3
                // list 0..59, and hour 4 with 240 % 60 = 0 lists only "0".
                for (int i = minHour; i <= maxHour; i++)
                {
                    List<String> data = new ArrayList<>();

                    int min1 = 0;
                    int max1 = 0;
                    // The first hour starts at minTime's minutes and runs to the end of the hour;
                    // max1 = 60 is cut to 59 in the loop.
                    if (i == minHour)
                    {
                        min1 = minTime % 60;
                        max1 = 60;

                    }
                    else if (i == maxHour)
                    {
                        min1 = 0;
                        max1 = maxTime % 60;
                    }
                    else
                    {
                        min1 = 0;
                        max1 = 60;
                    }
                    // Reached when the last hour is a whole hour, as in the 240-minute example,
                    // giving the single entry "0".
                    if (min1 == 0 && max1 == 0)
                    {
                        data.add("0");
                    }
                    else
                    {
                        for (int j = min1; j <= (max1 == 60 ? 59 : max1); j++)
                        {
                            data.add(j + "");
                        }
                    }
                    minTimes.add(data);
                }
            }
        }

        // E.g. 150 minutes gives 2 h 30 min; setCookingTime then shows it and stores it in hour
        // and min.
        defultHour = defultTime / 60;
        defultMin = defultTime % 60;
        setCookingTime(defultHour, defultMin);
        Log.e("time", defultHour + " " + defultMin);
    }

    public boolean isCanSaveDate()
    {
        boolean resule = false;
        // Takes a fresh clock reading instead of the currentHour/currentMin snapshot.
        Time t = new Time();
        t.setToNow();

        int dateTime = dateHour * 60 + dateMin;
        int currentTime = t.hour * 60 + t.minute;
        int cookingTime = hour * 60 + min;
        // 距离预约时间的分钟数，早于当前时间则按明天计算
        if (dateTime > currentTime)
        {
            dateTime -= currentTime;
        }
        else
        {
            dateTime = dateTime + 24 * 60 - currentTime;
        }
        // The checks run in order and the first failure shows its toast and returns false:
        // firewood and small-quantity modes need 60 minutes, pressure devices 120, and every case
        // needs at least the cooking duration, e.g. 660 ahead with 80 of cooking passes.
        if (isFrieWood && dateTime < 60)
        {
            Toast.makeText(getBaseContext(), "柴火饭预约时间不能小于1个小时",
                    1000).show();
        }
        else if (isSmallCook && dateTime < 60)
        {
            Toast.makeText(getBaseContext(), "少量煮预约时间不能小于1个小时",
                    1000).show();
        }
        else if (isPressureDevice && dateTime < 60 * 2)
        {
            Toast.makeText(getBaseContext(), "预约时间不能小于2个小时",
                    1000).show();
        }
        else if (dateTime - cookingTime < 0)
        {
            Toast.makeText(getBaseContext(), "预约时间不能小于烹饪时间",
                    1000).show();
        }
        else
        {
            resule = true;
        }
        return resule;
    }

    /**
     * 初始化饭量dialog
     */
    public void initFoodDialog(List<String> tips, View.OnClickListener onClickListener, TimePickerView.onSelectItemListener onSelectItemListener)
    {
        // Builds a new dialog on each call without showing it; the caller supplies the items and
        // both listeners, and showFoodDialog displays it.
        foodDialog = new CustomDialog(getBaseContext(),
                R.style.custom_dialog);
        View parentView = LinearLayout.inflate(getBaseContext(),
                R.layout.cooking_food_pop, null);
        foodDialog.setContentView(parentView);
        foodDialog.setCancelable(true);
        pk_food = (TimePickerView) parentView.findViewById(R.id.pk_food);
        pk_food.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        pk_food.setTextColor(getResources().getColor(R.color.black));
        pk_food.setNotCycle(true);
        pk_food.setData(tips);

        Button sureBtn = (Button) parentView.findViewById(R.id.cooking_food_sure_btn);
        sureBtn.setOnClickListener(onClickListener);
        pk_food.setOnSelectItemListener(onSelectItemListener);
    }

    /**
     * Builds a new function grid dialog, replacing any earlier editFunctionDialog; selectName
     * marks the current choice, and both buttons go to mOnClickListener.
     */
    public void initEditFunctionDialog(int[] functionImgs,
                                       int[] funcitonImgSelects, int[] functionNames, String selectName, AdapterView.OnItemClickListener onItemClickListener)
    {
        editFunctionDialog = new CustomDialog(getBaseContext(),
                R.style.custom_dialog);
        View parentView = LinearLayout.inflate(getBaseContext(),
                R.layout.edit_function_pop, null);
        editFunctionDialog.setContentView(parentView);
        editFunctionDialog.setCancelable(true);
        editFunctionAdapter = new EditFunctionAdapter(getBaseContext(),
                functionImgs, funcitonImgSelects, functionNames);
        ((GridView) parentView.findViewById(R.id.edit_function_gv))
                .setAdapter(editFunctionAdapter);
        ((GridView) parentView.findViewById(R.id.edit_function_gv))
                .setOnItemClickListener(onItemClickListener);
        editFunctionAdapter.setSelectStr(selectName);

        ((Button) parentView.findViewById(R.id.edit_function_cancel_btn))
                .setOnClickListener(mOnClickListener);
        ((Button) parentView.findViewById(R.id.edit_function_sure_btn))
                .setOnClickListener(mOnClickListener);
    }

    /**
     * Same dialog as initEditFunctionDialog but filled from Function objects, with the current one
     * marked by its command id.
     */
    public void initEditIHFunctionDialog(List<Function> functions, int functionId, AdapterView.OnItemClickListener onItemClickListener)
    {
        editFunctionDialog = new CustomDialog(getBaseContext(),
                R.style.custom_dialog);
        View parentView = LinearLayout.inflate(getBaseContext(),
                R.layout.edit_function_pop, null);
        editFunctionDialog.setContentView(parentView);
        editFunctionDialog.setCancelable(true);
        ihFuctionAdapter = new IHFuctionAdapter(functions);
        ihFuctionAdapter.setSelect(true);
        ((GridView) parentView.findViewById(R.id.edit_function_gv))
                .setAdapter(ihFuctionAdapter);
        ((GridView) parentView.findViewById(R.id.edit_function_gv))
                .setOnItemClickListener(onItemClickListener);
        ihFuctionAdapter.setSelectCmdId(functionId);

        ((Button) parentView.findViewById(R.id.edit_function_cancel_btn))
                .setOnClickListener(mOnClickListener);
        ((Button) parentView.findViewById(R.id.edit_function_sure_btn))
                .setOnClickListener(mOnClickListener);
    }

    /**
     * Shows whichever dialog initEditFunctionDialog or initEditIHFunctionDialog built last.
     */
    public void showFunctionEditDialog()
    {
        editFunctionDialog.show();
    }

    public void dismissFunctionEditDialog()
    {
        editFunctionDialog.dismiss();
    }

    public void showFoodDialog()
    {
        foodDialog.show();
    }

    public void dismiddFoodDialog()
    {
        foodDialog.dismiss();
    }


    /**
     * 显示编辑的popupwindow
     */
    public void showEditPopupwindow(String title, String deviceName)
    {
        if (pw_edit == null)// 第一次只初始化一次
        {
            // Both buttons go to the shared mOnClickListener; et_name is kept in a field so the
            // entered text can be read later.
            View view = LayoutInflater.from(getBaseContext()).inflate(
                    R.layout.popupwindow_update_devicename, null);
            view.findViewById(R.id.bt_confirmUpdateName).setOnClickListener(
                    mOnClickListener);
            view.findViewById(R.id.bt_cancel)
                    .setOnClickListener(mOnClickListener);
            ((TextView) view.findViewById(R.id.edit_pop_title_tv))
                    .setText(title);
            et_name = (EditText) view.findViewById(R.id.et_deviceName);
            pw_edit = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_edit);
        }
        // The text is set on every show, so a reused window still shows the deviceName passed in.
        pw_edit.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        et_name.setText(deviceName);
    }

    /**
     * 隐藏编辑popupwindow
     */
    public void dismissEditPop()
    {
        // Safe to call when the window was never created or is already hidden.
        if (null != pw_edit && pw_edit.isShowing())
        {
            pw_edit.dismiss();
        }
    }

    /**
     * 重置功能状态
     */
    public void resetFunction()
    {
        // Clearing the option rows and both lists restarts their indices at 0 for the next
        // addOptionList; the duration dialog is dropped and times and flags are zeroed, while
        // cb_date, minTimes and the defaults are left as they are.
        showDateRlt();
        llt_option.setVisibility(View.GONE);
        llt_option.removeAllViews();
        radioGroups.clear();
        tv_rice_tip.clear();
        customDialog = null;
        hour = 0;
        min = 0;
        dateHour = 0;
        dateMin = 0;
        isFrieWood = false;
        isSmallCook = false;
        isPressureDevice = false;
        isBaoFan = false;
        isCake = false;
    }

    public void showRice8013Edit()
    {
        // Swaps the start-cooking bar for the edit bar; the right title button is made invisible
        // but keeps its space.
        setVisibility(R.id.start_cooking_llt, View.GONE);
        setVisibility(R.id.rice_8013_edit_llt, View.VISIBLE);
        tvBaseBarRight.setVisibility(View.INVISIBLE);
    }

    public void set8013CustomCookingTime(final int time)
    {
        Log.e("cookingtime", time + "");

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the UI thread; the value is applied 300 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                pv_temp.setValue(time);
            }
        }, 300);

    }
}
