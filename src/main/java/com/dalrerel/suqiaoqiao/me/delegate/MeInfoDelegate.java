/*
 * Backs the profile-edit screen. It fills the injected views from a User and lazily builds four
 * full-screen popups: photo source, sex, birthday and location. Each popup is created on its first
 * show and reused afterwards. Province and city names come from the application-wide cache, or
 * from the province/city database when that cache is empty, and they feed the location pickers.
 * Choices leave through three routes: the OnSelectedListener for the birthday and location save
 * buttons, the RadioGroup listener for sex, and the shared mOnClickListener for the photo buttons.
 * The getters read the current picker and radio state.
 */
package com.dalrerel.suqiaoqiao.me.delegate;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.City;
import com.dalrerel.suqiaoqiao.bean.Province;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.utils.PopupWindowUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.RoundImageView;
import com.dalrerel.suqiaoqiao.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class MeInfoDelegate extends BaseAppDelegate {


    @ViewInject(R.id.riv_headImg)
    private RoundImageView riv_headImg;
    @ViewInject(R.id.tv_account)
    private TextView tv_account;
    @ViewInject(R.id.tv_birthday)
    private TextView tv_birthday;
    @ViewInject(R.id.tv_locationAddress)
    private TextView tv_locationAddress;
    @ViewInject(R.id.tv_myIntegrate)
    private TextView tv_myIntegrate;
    @ViewInject(R.id.tv_nickName)
    private TextView tv_nickName;
    @ViewInject(R.id.tv_sex)
    private TextView tv_sex;
    /**
     * Province list shared with the application object. initData attaches each province's city
     * names, and the location pickers use the same order, so a picker index is also an index into
     * this list.
     */
    private List<Province> provinces;

    /**
     * Indexed by sex code: 0 female, 1 male, 2 secrecy, the same codes notifyUser maps to text. It
     * is null until the sex popup is first built, so setSexRadio and getSex need that popup to
     * exist.
     */
    private RadioButton[] rb_sexs;
    private TimePickerView tpv_year;
    private TimePickerView tpv_month;
    private TimePickerView tpv_day;
    private TimePickerView tpv_province;
    private TimePickerView tpv_city;

    /**
     * Each popup stays null until its show method first runs, which is why dismissPopupWindows
     * checks each one for null.
     */
    private PopupWindow pw_getPhoto;
    private PopupWindow pw_sex;
    private PopupWindow pw_birthday;
    /**
     * Receives the picker texts when a save button in the birthday or location popup is tapped.
     */
    public interface OnSelectedListener{
        public void onBirthdaySelected(String year, String month, String day);
        public void onLocationSelected(String province, String city);
    }

    private PopupWindow pw_location;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    private OnSelectedListener selectedListener;

    /**
     * The listener is read at click time, so it can be set before or after the popups are built.
     * While it is null, the save buttons do nothing.
     */
    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_me_info;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(R.string.meInfo);
        initData();
    }

    /**
     * Loads provinces only when the application holds none yet, then stores them there so later
     * screens skip the database. For each province, cities are fetched where ProID equals the
     * province's ProSort, and only their names are kept. On a DbException the stack trace is
     * printed and the application cache is not filled.
     */
    private void initData(){
        provinces = getApplication().getProvinces();
        if(provinces == null){
            try {
                DbUtils dbUtils = DbUtils.create(getBaseContext(), MyGloble.DB_PROVICE_CITY);
                provinces = dbUtils.findAll(Province.class);
                for (Province p : provinces )
                {
                    List<City> temps = dbUtils.findAll(Selector.from(City.class).where("ProID", "=", p.getProSort()));
                    List<String> cities = new ArrayList<String>();
                    for(int i=0;i<temps.size();i++){
                        cities.add(temps.get(i).getCityName());
                    }
                    p.setCities(cities);
                }
                getApplication().setProvinces(provinces);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The head image loads asynchronously only for a non-empty URL and falls back to a bundled
     * drawable if loading fails. The account field shows the mobile number, or the email when the
     * mobile number is empty.
     */
    public void notifyUser(User user){
        if(!StringUtils.isEmpty(user.getHeadImgUrl())){
            ImageLoader.getInstance().displayImage(user.getHeadImgUrl(), riv_headImg,new SimpleImageLoadingListener(){
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                     riv_headImg.setImageResource(R.drawable.me_info_head1);
                }
            });
        }
        if(!StringUtils.isEmpty(user.getMobile())) {
            tv_account.setText(user.getMobile());
        }else{
            tv_account.setText(user.getEmail());
        }
        if(!StringUtils.isEmpty(user.getBirthday())) {
            tv_birthday.setText(user.getBirthday());
        }
        // The address is stored as "province-city", the form getLocationAddress produces, and it
        // needs at least one "-" so that both parts exist. For example, "A-B" is shown as "A  B",
        // with two spaces.
        String address = user.getAddress();
        if(!StringUtils.isEmpty(address)) {
            String[] addresss = address.split("-");
            tv_locationAddress.setText(addresss[0] + "  " + addresss[1]);
        }
        tv_myIntegrate.setText(user.getName());
        tv_nickName.setText(user.getNickName());
        // Sex codes other than 0, 1 and 2 leave the previous text in place.
        switch (user.getSex()) {
            case 0:
                tv_sex.setText(getString(R.string.female));
                break;
            case 1:
                tv_sex.setText(getString(R.string.male));
                break;
            case 2:
                tv_sex.setText(getString(R.string.secrecy));
                break;
        }
    }

    /**
     * Must be called before the sex popup is first shown, because the listener is attached to the
     * RadioGroup only while that popup is built.
     */
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void dismissPopupWindows(){
        if(pw_birthday != null) pw_birthday.dismiss();
        if(pw_getPhoto != null) pw_getPhoto.dismiss();
        if(pw_location != null) pw_location.dismiss();
        if(pw_sex != null) pw_sex.dismiss();
    }

    /**
     * sex indexes rb_sexs directly, so it must be 0, 1 or 2.
     */
    public void setSexRadio(int sex){
        rb_sexs[sex].setChecked(true);
    }

    /**
     * Returns the index of the checked button, and falls back to 0 (female) when none is checked.
     */
    public int getSex(){
        for(int i=0;i<rb_sexs.length;i++){
            if(rb_sexs[i].isChecked()){
                return i;
            }
        }
        return 0;
    }

    /**
     * Joins the current province and city picker texts with "-", the form notifyUser splits. It
     * needs the location popup to have been built.
     */
    public String getLocationAddress(){
        return tpv_province.getSelectedText()+"-"+tpv_city.getSelectedText();
    }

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
     * The sex argument checks a button only while the popup is being built. Later calls just show
     * the popup again, so use setSexRadio to change the selection afterwards.
     */
    public void showSexPopupWindow(int sex) {
        if (pw_sex == null) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_sex, null);
            rb_sexs = new RadioButton[3];
            rb_sexs[0] = (RadioButton)view.findViewById(R.id.rb_female);
            rb_sexs[1] = (RadioButton)view.findViewById(R.id.rb_male);
            rb_sexs[2] = (RadioButton)view.findViewById(R.id.rb_secrecy);
            rb_sexs[sex].setChecked(true);
            ((RadioGroup)view.findViewById(R.id.rg_sex)).setOnCheckedChangeListener(onCheckedChangeListener);
            pw_sex = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_sex);
        }
        pw_sex.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * The province and city pickers are built once, with province names in provinces order. On
     * every show, it selects provinceStr, or the first row when provinceStr is empty. It then
     * loads the cities of the matched province and selects cityStr if one is given. An empty or
     * unmatched province leaves the index at -1, which falls back to the first province's cities.
     */
    public void showLocationPopupwindow(String provinceStr, String cityStr) {
        if (pw_location == null) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_location, null);
            view.findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(selectedListener != null) selectedListener.onLocationSelected(tpv_province.getSelectedText(), tpv_city.getSelectedText());
                }
            });
            tpv_province = (TimePickerView) view.findViewById(R.id.tpv_province);
            tpv_city = (TimePickerView) view.findViewById(R.id.tpv_city);
            initTimePickerView(tpv_city);
            initTimePickerView(tpv_province);
            List<String> datas = new ArrayList<String>();
            for(Province p : provinces){
                datas.add(p.getProName());
            }
            tpv_province.setData(datas);
            tpv_province.setOnSelectItemListener(provinceSelectItemListener);
            pw_location = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_location);
        }
        int selectIndex = -1;
        if(StringUtils.isEmpty(provinceStr)) tpv_province.setSelected(0);
        else selectIndex = tpv_province.setSelected(provinceStr);
        if(selectIndex == -1){
            tpv_city.setData(provinces.get(0).getCities());
        }else{
            tpv_city.setData(provinces.get(selectIndex).getCities());
            if(!StringUtils.isEmpty(cityStr)) tpv_city.setSelected(cityStr);
        }
        pw_location.showAtLocation(rootView, Gravity.CENTER, 0, 0);

    }

    /**
     * When the province picker changes, the city picker's data is replaced with that province's
     * cities. item is used as an index into provinces.
     */
    private TimePickerView.onSelectItemListener provinceSelectItemListener = new TimePickerView.onSelectItemListener() {

        @Override
        public void onSelect(int item) {
            log("省选中：" + provinces.get(item).getProName());
            tpv_city.setData(provinces.get(item).getCities());
        }


    };

    /**
     * The pickers are built once. The year picker lists the last 121 years and the month picker
     * "01" to "12". The day list is sized for the year and month given on that first call. Month
     * and day must parse as integers and are zero-padded with %02d to match the picker rows, so
     * "3" becomes "03". The year string must match a row exactly.
     */
    public void showBirthdayPopupwindow(String year,String month,String day){
        if (pw_birthday == null) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.popupwindow_birthday, null);
            view.findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(selectedListener != null) selectedListener.onBirthdaySelected(tpv_year.getSelectedText(),tpv_month.getSelectedText(),tpv_day.getSelectedText());
                }
            });
            tpv_year = (TimePickerView) view.findViewById(R.id.tpv_year);
            tpv_month = (TimePickerView) view.findViewById(R.id.tpv_month);
            tpv_day = (TimePickerView) view.findViewById(R.id.tpv_day);
            // Changing the year or month rebuilds the day list and tries to keep the old day. If
            // that day no longer exists (setSelected returns -1), the last day is chosen, so 31
            // moving to February of a non-leap year lands on 28.
            tpv_year.setOnSelectListener(new TimePickerView.onSelectListener() {

                @Override
                public void onSelect(String text) {
                    log("选中" + text + tpv_month.getSelectedText());
                    String dayTemp = tpv_day.getSelectedText();
                    setDayData(text, tpv_month.getSelectedText());
                    if(tpv_day.setSelected(dayTemp) == -1){
                        tpv_day.setSelected(tpv_day.getDataSize()-1);
                    }
                }
            });
            tpv_month.setOnSelectListener(new TimePickerView.onSelectListener() {

                @Override
                public void onSelect(String text) {
                    log("选中" + tpv_year.getSelectedText() + text);
                    String dayTemp = tpv_day.getSelectedText();
                    setDayData(tpv_year.getSelectedText(), text);
                    if(tpv_day.setSelected(dayTemp) == -1){
                        tpv_day.setSelected(tpv_day.getDataSize()-1);
                    }

                }
            });
            initTimePickerView(tpv_year);
            initTimePickerView(tpv_month);
            initTimePickerView(tpv_day);
            setYearData();
            setMonthData();
            setDayData(year,month);
            pw_birthday = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            PopupWindowUtils.initPopupWindow(pw_birthday);
        }
        String s = String.format("%02d", Integer.valueOf(month));
        String s1 = String.format("%02d", Integer.valueOf(day));
        tpv_year.setSelected(year);
        tpv_month.setSelected(s);
        tpv_day.setSelected(s1);
        pw_birthday.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }



    /**
     * Besides styling this picker, this sets the class-wide MARGIN_ALPHA, which applies to every
     * TimePickerView, not only this one.
     */
    public void initTimePickerView(TimePickerView timePickerView){
        timePickerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        timePickerView.setSelectTextColor(getResources().getColor(R.color.app_balck));
        timePickerView.setTextColor(getResources().getColor(R.color.xgray));
        timePickerView.setNotCycle(true);
        timePickerView.setTextSizeSacle(10);
        TimePickerView.MARGIN_ALPHA = 4.0f;
        timePickerView.setSelecteBg(getResources().getColor(R.color.xgray));
    }

    /**
     * Rows run from 120 years before the current year up to the current year inclusive, which is
     * 121 entries, oldest first.
     */
    private void setYearData() {
        List<String> days = new ArrayList<String>();
        int minYear = Calendar.getInstance().get(Calendar.YEAR)-120;
        for (int j = 0; j <= 120; j++) {
            days.add("" + (minYear + j));
        }
        tpv_year.setData(days);
    }

    private void setMonthData(){
        List<String> days = new ArrayList<String>();
        for (int j = 1; j <= 12; j++) {
            days.add(j < 10 ? "0" + j : "" + j);
        }
        tpv_month.setData(days);
    }

    /**
     * Both strings must parse as integers, and month is 1-based. Days are zero-padded ("01" to
     * "09", then "10" onward) so they match the padded text used when selecting.
     */
    private void setDayData(String year, String month){
        List<String> days = new ArrayList<String>();
        int maxDay = getMaxDay(Integer.parseInt(year),Integer.parseInt(month));
        for (int j = 1; j <= maxDay; j++) {
            days.add(j < 10 ? "0" + j : "" + j);
        }
        tpv_day.setData(days);
    }

    /**
     * Relies on the lenient calendar's day-0 rollover. Passing a 1-based month m as the 0-based
     * month field makes day 0 the last day of month m. For month 2 in a leap year, this gives the
     * last day of February, so the result is 29. For month 12, it rolls back to the last day of
     * December, giving 31.
     */
    private int getMaxDay(int year, int month) {

        GregorianCalendar time = new GregorianCalendar(year, month, 0);
        return time.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

}
