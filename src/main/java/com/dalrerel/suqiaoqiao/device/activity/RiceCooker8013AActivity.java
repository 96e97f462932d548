/*
 * Drives the control screen for one rice cooker, picked by the shared current-device MAC, and
 * mixes device commands with recipe browsing. Device status comes in through deviceUpdate and sets
 * the cached coordinates and the cooker response. From these it reverse-geocodes a place name,
 * fetches weather pressure for the cooker, and opens the cooking screen once cooking has started.
 * Recipe lists come back through callbacks that netUtils reaches by method-name strings. Those
 * callbacks share the two PageBean lists with the like listeners and the position field. Saved
 * custom programs are reloaded on each resume and fill a paged three-per-page view.
 */
package com.dalrerel.suqiaoqiao.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnKey;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.CustomFunction;
import com.dalrerel.suqiaoqiao.bean.FireWoodCustom;
import com.dalrerel.suqiaoqiao.bean.Function;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Recipe;
import com.dalrerel.suqiaoqiao.bean.RecipeSearchType;
import com.dalrerel.suqiaoqiao.bean.Weather;
import com.dalrerel.suqiaoqiao.bean.devicebean.Device;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013ACookerResponse;
import com.dalrerel.suqiaoqiao.bean.devicebean.Rice8013CookerCmd;
import com.dalrerel.suqiaoqiao.bean.devicebean.SteamRiceCookerCmd;
import com.dalrerel.suqiaoqiao.device.delegate.RiceCooker8013ADelegate;
import com.dalrerel.suqiaoqiao.food.activity.RecipeDetailActivity;
import com.dalrerel.suqiaoqiao.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class RiceCooker8013AActivity extends BaseActvity<RiceCooker8013ADelegate> implements DeviceManager.DeviceListener {

    /*我喜欢的食谱*/
    PageBean<Recipe> pageRecipes;
    /*智云菜谱*/
    PageBean<Recipe> pageCloudRecipe;
    /*搜索条件*/
    RecipeSearchType searchType;
    /**
     * Search criteria for the cloud recipe list; unlike searchType it also carries device_pk as
     * the device filter.
     */
    RecipeSearchType searchType4Cloud;
    InputMethodManager imm;
    /*设备功能表*/
    List<Function> function_list1 ;

    /**
     * Last status read from the device, refreshed by setAddress and deviceUpdate;
     * setAddressAndPressure and the cooking check read it.
     */
    Rice8013ACookerResponse cookerResponse;

    /**
     * Fire-wood custom program loaded in onResume; getFireWoodSuccessResponse fills in its rice
     * and texture choices, so that callback depends on onResume having run first.
     */
    CustomFunction fireWoodCustom;

    /**
     * Product key that the cloud search sends and that success() requires in each liked recipe's
     * device list.
     */
    String device_pk;
    /**
     * Custom programs shown in the pager: the fire-wood entry at index 0, then saved ones, padded
     * with an empty placeholder.
     */
    List<CustomFunction> customFunctions;

    /**
     * Reverse geocoder whose results arrive in onGetGeoCoderResultListener; deviceUpdate is the
     * only caller that starts a search.
     */
    GeoCoder mSearch = null;

    /**
     * Raw response values after setAddress, but degrees (response value divided by 1e6) after
     * deviceUpdate; the geocoder and weather request use the degree form.
     */
    double devicelat;
    double devicelong;
    String address;
    /**
     * Index of the last clicked like checkbox, written by both like listeners and read by the like
     * callbacks, so a callback acts on whichever row was clicked last.
     */
    int position;
    /**
     * Set while a weather request is in flight so that repeated device updates do not send
     * duplicate requests; getWeatherSuccess clears it.
     */
    boolean isGetingPressure = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imm = (InputMethodManager) getBaseContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        function_list1 = Function.initRice8013AFunction();
        viewDelegate.setFunctionAdapter(function_list1);

        // Fixed product key used to filter recipes for this cooker model.
        device_pk = "a5ab10317f3d4cf688c01b19373b493a";
        pageRecipes = new PageBean<>();
        pageCloudRecipe = new PageBean<>();
        searchType = new RecipeSearchType();
        searchType4Cloud = new RecipeSearchType();
        // Runs only after the page beans and search types exist, since getFirstPage writes into
        // both search types.
        getFirstPage();
        viewDelegate.initOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down does nothing; only pull-up pages the cloud list forward.
                getNextCloudPage();
            }
        });
        mSearch = GeoCoder.newInstance();
        /**
         * 设置反地理编码位置或名称变化时的监听函数
         */
        mSearch.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);

        setAddress();
    }

    public void getFireWoodSuccessResponse(String result){
        // Parses the server's fire-wood settings; rice species and taste come as strings and are
        // converted to ints, so a non-numeric value throws here.
        FireWoodCustom entity = JSONObject.parseObject(result, FireWoodCustom.class);

        fireWoodCustom.setRiceChoice(Integer.valueOf(entity.getRiceSpecies()));
        fireWoodCustom.setTextrueChoice(Integer.valueOf(entity.getTaste()));
        // Persists the updated custom under the current MAC so the next onResume loads the
        // server's choices.
        settingManager.putFire8013CookerCustom(MyGloble.currentControlMac, fireWoodCustom);
    }

    public void setAddress(){
        Device device = deviceManager.getDeviceByMac(MyGloble.currentControlMac);
        if(device != null){
            // Hides the address banner first and shows it only when a stored address can be read.
            cookerResponse = (Rice8013ACookerResponse) device.getCookerResponse();
            if(cookerResponse != null) {
                viewDelegate.setVisibility(R.id.device_address_rlt, View.GONE);
                // The stored location is read as comma-separated text, with index 2 as the place
                // name shown to the user.
                address = settingManager.get8013aLocation(MyGloble.currentControlMac);
                devicelat = cookerResponse.getLastLatitude();
                devicelong = cookerResponse.getLastLongitude();
                Log.e("location", devicelat / 1e6 + " " + devicelong / 1e6);
                // Any failure while splitting the stored text, such as fewer than three parts,
                // also hides the banner.
                try {
                    if(!address.equals("")){
                        viewDelegate.setVisibility(R.id.device_address_rlt, View.VISIBLE);
                        setAddressAndPressure(address.split(",")[2]);
                    }else{
                        viewDelegate.setVisibility(R.id.device_address_rlt, View.GONE);
                    }
                }catch(Exception e){
                    viewDelegate.setVisibility(R.id.device_address_rlt, View.GONE);
                }
            }
        }
    }

    public void setAddressAndPressure(String address){
        // Every branch writes the given address into the banner text; the pressure values only
        // decide which branch runs.
        if(cookerResponse.getAtmospheric_pressure() != 0){
            viewDelegate.setTextViewText(R.id.device_address_tv, address );
        }else if(settingManager.get8013APressure(MyGloble.currentControlMac) != 0){
            viewDelegate.setTextViewText(R.id.device_address_tv, address);
        }else{
            viewDelegate.setTextViewText(R.id.device_address_tv, address );
        }
    }

    public void getPressure(){
        if(!isGetingPressure){
            // Coordinates are sent as "lat,long" text, and the response goes to getWeatherSuccess.
            netUtils.getWeather(devicelat + "," + devicelong, "getWeatherSuccess");
            isGetingPressure = true;
        }
    }

    public void getWeatherSuccess(String result){
        isGetingPressure = false;
        Weather weather = JSONObject.parseObject(result, Weather.class);
        if(weather != null){
            Rice8013CookerCmd rice8013CookerCmd = new Rice8013CookerCmd();
            // Takes the first daily forecast's pressure string; for example "1013" sends 101 to
            // the cooker (integer division by 10) and stores 101300 locally (times 100).
            rice8013CookerCmd.setPressure(Integer.valueOf(weather.getDaily_forecast().get(0).getPres())/10);
            deviceManager.sendCmd(rice8013CookerCmd);
            // A non-zero stored pressure stops deviceUpdate from requesting weather again for this
            // MAC.
            settingManager.set8013APressure(MyGloble.currentControlMac, Integer.valueOf(weather.getDaily_forecast().get(0).getPres())*100);
        }
    }



    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A missing result or any search error leaves the banner and stored location
            // unchanged.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址获取失败
                Log.e("定位失败", (result == null ? null : result.error) + "");
                return;
            }
            // The activity may already be gone when the asynchronous result arrives, so view
            // updates are skipped without a delegate.
            if(viewDelegate != null) {
                viewDelegate.setVisibility(R.id.device_address_rlt, View.VISIBLE);
                setAddressAndPressure(result.getAddressDetail().city + result.getAddressDetail().district);
            }
            //获取地理编码结果
            Log.e("address",result.getAddress());
            if(result.getAddressDetail() != null){
                // Saves the coordinates with the city plus district name so deviceUpdate can skip
                // geocoding while the latitude stays the same.
                settingManager.set8013ALocation(MyGloble.currentControlMac, devicelat, devicelong, result.getAddressDetail().city+result.getAddressDetail().district);
            }
        }
    };
    @OnClick(R.id.cancel_ll)
    public void dismissAddress(View view) {
        viewDelegate.setVisibility(R.id.device_address_rlt, View.GONE);
    }
    /**
     * 获取第一页
     */
    public void getFirstPage() {
        // Both lists restart at page 1 with the current search text; their callbacks clear old
        // items when page 1 returns.
        searchType.setName(viewDelegate.getViewText(R.id.et_content));
        searchType.setPageNumber(1);
        // The last string names the method of this activity that receives the response, here
        // success().
        netUtils.getMyLikeRecipe(searchType, Integer.MAX_VALUE, "success");

        searchType4Cloud.setName(viewDelegate.getViewText(R.id.et_content));
        searchType4Cloud.setDevice(device_pk);
        searchType4Cloud.setPageNumber(1);
        netUtils.getRecipeBySearchType2(searchType4Cloud, "getCloudSuccessResponse");
    }

    public void getNextCloudPage() {
        // At the last page nothing is requested, but the pull indicator still has to be closed or
        // it would keep spinning.
        if (pageCloudRecipe.isLastPage()) {
            showToast(R.string.isLastItem);
            viewDelegate.onRefreshComplete();
            return;
        }
        searchType4Cloud.setPageNumber(pageCloudRecipe.getPageNumber() + 1);
        netUtils.getRecipeBySearchType2(searchType4Cloud, "getCloudSuccessResponse");
    }

    public void success(String result){
        List<Recipe> positions = new ArrayList<>();
        // Switches to the cloud view first; getCloudSuccessResponse later restores the tab chosen
        // by rb_like.
        viewDelegate.showCloud();
        PageBean<Recipe> tempRecipe = JSONObject.parseObject(result, new TypeReference<PageBean<Recipe>>() {
        }.getType());
        /*如果查的是第一页，清空list*/
        if (tempRecipe.getPageNumber() == 1 && pageRecipes.getList() != null) {
            pageRecipes.getList().clear();
        }
        // Joins each recipe's device product keys with leading commas, for example keys a and b
        // give ",a,b", and collects the recipes whose string lacks device_pk. This is a substring
        // check, so a key that merely contains device_pk also matches.
        for(int i = 0; i < tempRecipe.getList().size(); i++){
            String deviceTypes = "";
            for(int j = 0; j < tempRecipe.getList().get(i).getNewDevice().size(); j++){
                deviceTypes = deviceTypes + "," + tempRecipe.getList().get(i).getNewDevice().get(j).getProductKey();
            }
            Log.e("pk", deviceTypes);
            if(!deviceTypes.contains(device_pk)){
                positions.add(tempRecipe.getList().get(i));
            }
        }
        // Removal happens after the loop so the list is not changed while being indexed.
        tempRecipe.getList().removeAll(positions);
        // Only recipes tied to this cooker are merged into the liked list.
        pageRecipes.refreshPageBean(tempRecipe);
        viewDelegate.notifyRecipes(pageRecipes.getList(), myLikeListener);
    }

    public void getCloudSuccessResponse(String result) {
        PageBean<Recipe> tempRecipe = JSONObject.parseObject(result, new TypeReference<PageBean<Recipe>>() {
        }.getType());
        /*如果查的是第一页，清空list*/
        if (tempRecipe.getPageNumber() == 1 && pageCloudRecipe.getList() != null) {
            pageCloudRecipe.getList().clear();
        }
        pageCloudRecipe.refreshPageBean(tempRecipe);
        viewDelegate.notifyCloudRecipes(pageCloudRecipe.getList(), cloudLikeListener);
        // Reapplies the selected tab, because success() may have switched to the cloud view.
        if(viewDelegate.rb_like.isChecked()){
            viewDelegate.showMyLike();
        }else{
            viewDelegate.showCloud();
        }
    }

    public void recipeLikeSuccess(String result) {
        // position is the cloud index stored by cloudLikeListener; the local count goes up by one
        // to match the server without reloading.
        pageCloudRecipe.getList().get(position).setIsLike("y");
        pageCloudRecipe.getList().get(position).setLikeNumber(pageCloudRecipe.getList().get(position).getLikeNumber() + 1);
        viewDelegate.notifyCloudRecipes(pageCloudRecipe.getList(), cloudLikeListener);

        // The same Recipe object is added to the liked list, so later changes to it show in both
        // lists.
        pageRecipes.getList().add(pageCloudRecipe.getList().get(position));
        viewDelegate.notifyRecipes(pageRecipes.getList(), myLikeListener);
        if(viewDelegate.rb_like.isChecked()){
            viewDelegate.showMyLike();
        }else{
            viewDelegate.showCloud();
        }
    }

    public void deleteRecipeLikeSuccess(String result) {
        for(int i = 0; i < pageCloudRecipe.getList().size(); i++){
            // Uses pageRecipes.get(position) before it is removed below, so this loop must run
            // first; it clears the like flag on the matching cloud entry.
            if(pageCloudRecipe.getList().get(i).getId().equals(pageRecipes.getList().get(position).getId())){
                pageCloudRecipe.getList().get(i).setIsLike("n");
                pageCloudRecipe.getList().get(i).setLikeNumber(pageCloudRecipe.getList().get(i).getLikeNumber() - 1);
                viewDelegate.notifyCloudRecipes(pageCloudRecipe.getList(), cloudLikeListener);
            }
        }
        // Removes by index, the row clicked in the liked grid.
        pageRecipes.getList().remove(position);
        viewDelegate.notifyRecipes(pageRecipes.getList(), myLikeListener);
    }

    public void deleteRecipeLikeSuccess4Cloud(String result) {
        pageCloudRecipe.getList().get(position).setIsLike("n");
        pageCloudRecipe.getList().get(position).setLikeNumber(pageCloudRecipe.getList().get(position).getLikeNumber() - 1);
        viewDelegate.notifyCloudRecipes(pageCloudRecipe.getList(), cloudLikeListener);
        // This local shadows the field. It stays -1 when the recipe is not in the liked list, so
        // nothing is removed then.
        int position = -1;
        for(int i = 0; i < pageRecipes.getList().size(); i++){
            // this.position indexes the cloud list; the loop keeps the last matching index in the
            // liked list.
            if(pageRecipes.getList().get(i).getId().equals(pageCloudRecipe.getList().get(this.position).getId())){
                position = i;
            }
        }
        if (position >= 0) {
            pageRecipes.getList().remove(position);
        }
        viewDelegate.notifyRecipes(pageRecipes.getList(), myLikeListener);
    }

    @OnItemClick(R.id.func_8013_gv)
    public void selectFuncion(AdapterView<?> parent, View view, int position, long id) {
        // Index 8 of the function list starts cooking at once with no option screen and is saved
        // as the last custom under its command id.
        if(position == 8){
            Rice8013CookerCmd ihCookerCmd = new Rice8013CookerCmd();
            ihCookerCmd.setStart(true);
            ihCookerCmd.setFunction(function_list1.get(position).getCmdId());
            deviceManager.sendCmd(ihCookerCmd);
            CustomFunction lastCustom = new CustomFunction();
            lastCustom.setId((long) function_list1.get(position).getCmdId());
            lastCustom.setFunctionCmdId(function_list1.get(position).getCmdId());
            settingManager.putLastRice8013CookerCustom(lastCustom);
        }else{
            Intent intent = new Intent();
            intent.setClass(RiceCooker8013AActivity.this, Rice8013AOptionActivity.class);
            intent.putExtra("function", function_list1.get(position));
            // Other functions open the option screen, with the cooking time from the last run of
            // that function when one was saved.
            CustomFunction temp = settingManager.getLastRice8013CookerCustoms(function_list1.get(position).getCmdId());
            if(temp!=null) {
                intent.putExtra("cookingTime", temp.getCookingTime());
            }
            startActivity(intent);
        }
    }
    @OnClick(R.id.tv_edit_custom)
    public void editCustom(View view) {
        startActivity(new Intent(RiceCooker8013AActivity.this,CustomRice8013Activity.class));
    }

    @OnClick(R.id.custom_back_iv)
    public void backPage(View view) {
        // Stays put on the first page.
        if(viewDelegate.vp_rice_8013.getCurrentItem() != 0){
            viewDelegate.vp_rice_8013.setCurrentItem(viewDelegate.vp_rice_8013.getCurrentItem() - 1, true);
        }

    }

    @OnClick(R.id.custom_next_iv)
    public void nextPage(View view) {
        // Moves one page forward while the current index is below the page count.
        if(viewDelegate.vp_rice_8013.getCurrentItem() < viewDelegate.viewList.size()){
            viewDelegate.vp_rice_8013.setCurrentItem(viewDelegate.vp_rice_8013.getCurrentItem() + 1, true);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so edits made on the custom or option screens show up.
        fireWoodCustom = settingManager.getFire8013CookerCustom(MyGloble.currentControlMac);
        netUtils.getFireWoodRice(MyGloble.currentControlMac, "getFireWoodSuccessResponse");
        customFunctions = settingManager.getRice8013CookerCustoms();
        // The fire-wood custom always sits at index 0, ahead of the saved programs.
        customFunctions.add(0, fireWoodCustom);
        if(customFunctions.size() != 0) {
            // With fewer than three entries an empty CustomFunction is added; its null custom name
            // marks it as the placeholder that onClick recognises. For example, one saved program
            // plus fire-wood gives 2 entries, padded to 3.
            if (customFunctions.size() < 3) {
                customFunctions.add(new CustomFunction());
            }
            viewDelegate.setCustomCooker(customFunctions);
        }
        // Registers for status updates each time the screen comes back.
        deviceManager.setDeviceUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        deviceManager.setDeviceUpdateListener(this);
    }

    public View.OnClickListener myLikeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cb_like) {
                position = (Integer) v.getTag();
                CheckBox cb_like = (CheckBox) v;
                netUtils.deleteRecipeLike(pageRecipes.getList().get(position).getId() + "", "deleteRecipeLikeSuccess", RiceCooker8013AActivity.this);
                // Puts the box back to checked right after the click toggled it; the row leaves
                // only when deleteRecipeLikeSuccess removes it.
                cb_like.setChecked(true);
            }
        }

    };
    @OnClick({R.id.rb_recipe,R.id.rb_theme,R.id.rb_recipe2,R.id.rb_theme2 })
    public void cloudCheckListener(View view) {
        // Both recipe radio ids show the cloud list; both theme ids show the liked list.
        if(view.getId() == R.id.rb_recipe||view.getId() == R.id.rb_recipe2){
            viewDelegate.showCloud();
        }else{
            viewDelegate.showMyLike();
        }
    }

    @Override
    public void deviceUpdate() {
        Device device = deviceManager.getDeviceByMac(MyGloble.currentControlMac);
        if(device != null){
            cookerResponse = (Rice8013ACookerResponse) device.getCookerResponse();
            if(cookerResponse != null) {
                address = settingManager.get8013aLocation(MyGloble.currentControlMac);
                devicelat = cookerResponse.getLastLatitude()/1e6;
                devicelong = cookerResponse.getLastLongitude()/1e6;
                Log.e("定位", devicelat + " " + devicelong);
                // With no stored place name, the first non-zero coordinates start a reverse
                // geocode.
                if(address.equals("")&&devicelat!=0&&devicelong!=0){
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(new LatLng(devicelat, devicelong)));
                }else if(!address.equals("")){
                    // Compares the stored latitude text with the current latitude as text, so any
                    // change, even in formatting, starts a new geocode; the stored name is still
                    // shown meanwhile.
                    if(!address.split(",")[0].equals(""+devicelat)&&devicelat!=0&&devicelong!=0){
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(new LatLng(devicelat, devicelong)));
                    }
                    setAddressAndPressure(address.split(",")[2]);
                }
                // Weather is fetched only when no pressure is stored, the device reports none, and
                // coordinates are known.
                if(settingManager.get8013APressure(MyGloble.currentControlMac) == 0){
                    if(cookerResponse.getAtmospheric_pressure() == 0){
                        if(devicelat!=0&&devicelong!=0){
                            getPressure();
                        }
                    }
                }

                // A started cooker moves the user to the cooking screen.
                if(cookerResponse != null && cookerResponse.isStart()){
                    Intent intent = new Intent();
                    intent.setClass(this, Rice8013ACookingActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @OnItemClick({R.id.gv_recipe, R.id.gv_cloud_recipe})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        log("选中：" + position);

        Intent intent = new Intent(this, RecipeDetailActivity.class);
        // Picks the list by which grid is visible, so the position must index that same list.
        if (viewDelegate.gv_cloud.getVisibility() == View.VISIBLE) {
            intent.putExtra("recipeId", pageCloudRecipe.getList().get(position).getId());
            intent.putExtra("select_device_mac", MyGloble.currentControlMac);

        } else {
            intent.putExtra("recipeId", pageRecipes.getList().get(position).getId());
            intent.putExtra("select_device_mac", MyGloble.currentControlMac);
        }
        startActivity(intent);
    }

    public View.OnClickListener cloudLikeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cb_like) {
                position = (Integer) v.getTag();
                if (!pageCloudRecipe.getList().get(position).isLike()) {
                    netUtils.setRecipeLike(pageCloudRecipe.getList().get(position).getId(), "recipeLikeSuccess", RiceCooker8013AActivity.this);
                } else {
                    netUtils.deleteRecipeLike(pageCloudRecipe.getList().get(position).getId() + "", "deleteRecipeLikeSuccess4Cloud", RiceCooker8013AActivity.this);
                }
            }
        }
    };

    @OnClick({R.id.rice_8013_menu_iv1, R.id.rice_8013_menu_iv2, R.id.rice_8013_menu_iv3, R.id.rice_8013_menu_iv4})
    public void setOtherMenu(View view) {
        // The third menu item opens the option screen in cake mode; the others carry a recipe id
        // as a string tag, which must be numeric.
        if(view.getId() == R.id.rice_8013_menu_iv3){
            Intent intent = new Intent(this, Rice8013AOptionActivity.class);
            intent.putExtra("isCake", true);
            startActivity(intent);
        }else {
            int id = Integer.valueOf((String) view.getTag());
            Intent intent = new Intent(this, RecipeDetailActivity.class);
            intent.putExtra("recipeId", id + "");
            intent.putExtra("select_device_mac", MyGloble.currentControlMac);
            startActivity(intent);
        }
    }
    @OnClick(R.id.tv8013BaseBarLeft)
    @Override
    public void back(View view) {
        finish();
    }



    @OnClick({R.id.tv8013BaseBarLeft, R.id.tv8013BaseBarRight, R.id.tv_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same action as back().
            case R.id.tv8013BaseBarLeft:this.finish();
                break;
            // Shows the search bar and hides the title and cooking options; tv_cancel reverses
            // this.
            case R.id.tv8013BaseBarRight:  viewDelegate.setVisibility(R.id.rl_search, View.VISIBLE);
                viewDelegate.setVisibility(R.id.rl_title, View.GONE);
                viewDelegate.setVisibility(R.id.cooking_option_llt, View.GONE);
                break;
            case R.id.tv_cancel:
                viewDelegate.setVisibility(R.id.rl_search, View.GONE);
                viewDelegate.setVisibility(R.id.rl_title, View.VISIBLE);
                viewDelegate.setVisibility(R.id.cooking_option_llt, View.VISIBLE);
                ((TextView) viewDelegate.get(R.id.et_content)).setText("");
                getFirstPage();
                break;
            case R.id.custom_8013_rlt1:
            case R.id.custom_8013_rlt2:
            case R.id.custom_8013_rlt3:
                // Converts pager page and tile tag into an index into customFunctions; page 1 and
                // tag 2 give 1*3 + 2 = 5.
                int position = (viewDelegate.vp_rice_8013.getCurrentItem())*3 + (Integer) view.getTag();
                Log.e("position", "" + position);
                // Tapping the trailing placeholder (null custom name, list of at most three) shows
                // a tip instead of sending a command.
                if(customFunctions.size() <= 3 && position == (customFunctions.size()-1) && customFunctions.get(position).getCustomName() == null){
                    viewDelegate.setVisibility(R.id.custom_8013_tip_rlt, View.VISIBLE);
                    viewDelegate.setVisibility(R.id.custom_8013_tv1, View.INVISIBLE);
                    viewDelegate.setVisibility(R.id.custom_8013_iv1, View.INVISIBLE);
                }else {
                    Rice8013CookerCmd cookerCmd = new Rice8013CookerCmd();
                    cookerCmd.setStart(true);
                    cookerCmd.setFunction(customFunctions.get(position).getFunctionCmdId());
                    cookerCmd.setDateMinutes(customFunctions.get(position).getCookingTime());
                    // Rice and texture choices are sent only for functions that need a rice
                    // choice.
                    if(SteamRiceCookerCmd.isNeedChooseRice(cookerCmd.getFunction())){
                        cookerCmd.setRiceChoice(customFunctions.get(position).getRiceChoice());
                        cookerCmd.setTextrueChoice(customFunctions.get(position).getTextrueChoice());
                    }
                    deviceManager.sendCmd(cookerCmd);
                }
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.btn_custom})
    public void dismissTip(View view) {
        viewDelegate.setVisibility(R.id.custom_8013_tip_rlt, View.GONE);
    }

    @OnKey(R.id.et_content)
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Every Enter event is consumed so the field does not handle it, but a search runs only on
        // key-up, once per press.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                String content = viewDelegate.getViewText(R.id.et_content);
                // A blank or whitespace-only query shows a prompt and skips the search.
                if (TextUtils.isEmpty(content.trim())) {
                    showToast(R.string.pleaseInputContent);
                } else {
                    getFirstPage();
                    // Hides the keyboard after the search starts; this relies on some view having
                    // focus.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            consumed = true;
        }
        return consumed;
    }
}
