/*
 * Holds process-wide state: on start it enables multidex, then sets up the image loader, the
 * XPGWifiSDK with the configured app id, and the province/city database. It keeps a shared list of
 * recipe countdown clocks. addRecipeClock starts one background thread per clock that counts the
 * clock's time down once a second and stops early if the clock leaves the list. Otherwise, at
 * zero, it plays the notification sound, removes the clock and tells the current activity. The
 * other members are plain getters and setters for city, provinces, an outlet page and a geocoder
 * flag.
 */
package com.dalrerel.suqiaoqiao.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.support.multidex.MultiDex;

import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.activity.DataBindBaseActivity;
import com.dalrerel.suqiaoqiao.bean.BuySkill;
import com.dalrerel.suqiaoqiao.bean.Outlets;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Province;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeClock;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDetail;
import com.dalrerel.suqiaoqiao.xpgUtils.Configs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xpg.base.XAppManager;
import com.xtremeprog.xpgconnect.XPGWifiSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyApplication extends Application {
	public Map<String, BuySkill> buySkillMap = new HashMap<String, BuySkill>();
	/**
	 * Copy-on-write because timer threads iterate and remove entries while other code adds clocks;
	 * iteration works on a snapshot, so there is no ConcurrentModificationException.
	 */
	private List<RecipeClock> recipeClocks = new CopyOnWriteArrayList<RecipeClock>();
	private String city;
	private List<Province> provinces;
	private PageBean<Outlets> pageOutlets;
	/**
	 * Stays false until a caller sets it.
	 */
	private boolean isFinishGeoCoder = false;
	public boolean isStart=false;
	public RecipeDetail getCurrRecipeDetail() {
		return currRecipeDetail;
	}
	public void setCurrRecipeDetail(RecipeDetail currRecipeDetail) {
		this.currRecipeDetail = currRecipeDetail;
	}
	private RecipeDetail currRecipeDetail;
	public List<RecipeClock> getRecipeClocks() {
		return recipeClocks;
	}
	/**
	 * Returns true as soon as any clock carries the given recipe id; matching is by recipe id
	 * alone.
	 */
	public boolean isRecipeClockAdd(String recipeId, int step) {
		for (RecipeClock recipeClock : recipeClocks) {
			// Calling equals on recipeId means it must be non-null, while a clock's own id may be
			// null.
			if (recipeId.equals(recipeClock.getRecipeId())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Relies on RecipeClock's equality through the list's contains.
	 */
	public boolean isContainRecipeClock(RecipeClock recipeClock){
		return	this.recipeClocks.contains(recipeClock);
	}
	
	/**
	 * Builds a new list, so callers can change the result without touching the shared clock list.
	 */
	public List<RecipeClock> getCurrRecipeClocks(String recipeId) {
		List<RecipeClock>clocks=new ArrayList<RecipeClock>();
		for (RecipeClock recipeClock : recipeClocks) {
			if (recipeId.equals(recipeClock.getRecipeId())) {
				clocks.add(recipeClock);
			}
		}
		return clocks;
	}
	/**
	 * Adds the clock first, so the new thread's contains check finds it on the first tick.
	 */
	public void addRecipeClock(final RecipeClock recipeClock) {
		recipeClocks.add(recipeClock);
		new Thread(new Runnable() {

			@Override
			public void run() {
				// One decrement per 1000 ms sleep, so a time of 90 reaches 0 after about 90
				// seconds; each tick writes the remaining count back into the clock.
				int time = recipeClock.getTime();
				while (time > 0) {
					time--;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					recipeClock.setTime(time);
					// Removing the clock from the list elsewhere cancels it: the thread returns
					// without sound or popup.
					if(!recipeClocks.contains(recipeClock)){
						System.out.println("被删除了");
						return;
					}
				}
				
				//播放定时结束声音
				MediaPlayer mp=new MediaPlayer();
				// Any failure to load or play the sound is printed, and the clock is still removed
				// and shown.
				try {
					mp.setDataSource(getBaseContext(), RingtoneManager.getActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_NOTIFICATION));
					mp.prepare();
					mp.start();//播放音乐
				} catch (Exception e) {
					e.printStackTrace();

				}
				// After removal, isRecipeClockAdd and getCurrRecipeClocks no longer report this
				// clock.
				recipeClocks.remove(recipeClock);
				// Only an activity of one of these two base types is told; any other current
				// activity gets nothing.
				Activity currActivity=XAppManager.getInstance().currentActivity();
				if(currActivity instanceof BaseActvity){
					BaseActvity baseActvity=(BaseActvity) currActivity;
					baseActvity.showClockPopupWindow(recipeClock);
					baseActvity.notifyContentView();
				}else if(currActivity instanceof DataBindBaseActivity){
					DataBindBaseActivity dataBindBaseActivity=(DataBindBaseActivity) currActivity;
					dataBindBaseActivity.showClockPopupWindow(recipeClock);
					dataBindBaseActivity.notifyContentView();
				}
			}
		})
				.start();
		
	}
	
	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	public List<Province> getProvinces() {
		return provinces;
	}

	public void setProvinces(List<Province> provinces) {
		this.provinces = provinces;
	}
	public PageBean<Outlets> getPageOutlets() {
		return pageOutlets;
	}

	public void setPageOutlets(PageBean<Outlets> pageOutlets) {
		this.pageOutlets = pageOutlets;
	}

	public boolean isFinishGeoCoder() {
		return isFinishGeoCoder;
	}

	public void setFinishGeoCoder(boolean isFinishGeoCoder) {
		this.isFinishGeoCoder = isFinishGeoCoder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		XPGWifiSDK.sharedInstance().startWithAppID(this, Configs.APPID);
		MyGloble.initProvinceCityDb(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before onCreate, so classes in secondary dex files are loadable when onCreate
		// initialises the SDKs.
		MultiDex.install(base);
		}
}
