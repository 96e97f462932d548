/*
 * Holds one recipe with its like state and the appliance it targets. setDevice normally fills the
 * product key by parsing it out of a JSON string, and that key then picks the device name and
 * icon. The like count and the like flag are kept separately: addLikeNumber, deleteLikeNumber and
 * changeIsLike each change only one of them.
 */
package com.dalrerel.suqiaoqiao.bean;

import android.content.Context;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.recipedetail.RecipeDevice;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Recipe  implements Serializable{
	
	private String id;
	
	private String name;
	
	private String releaser;//发布者
	
	private String browseNumber;//浏览数
	
	private String releaseTime;//发布日期
	
	private String image;//封面图片

	private int likeNumber;//喜欢该菜谱的数量
	
	private String isLike;//是否喜欢    y:喜欢， n:不喜欢
	
	private String device; //json格式的字符串
	
	private String productKey;
	

	private String listImage;
	
	private String bigImage;

	private List<RecipeDevice> newDevice;
	
	public List<RecipeDevice> getNewDevice() {
		return newDevice;
	}

	public void setNewDevice(List<RecipeDevice> newDevice) {
		this.newDevice = newDevice;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReleaser() {
		return releaser;
	}

	public void setReleaser(String releaser) {
		this.releaser = releaser;
	}

	public String getBrowseNumber() {
		return browseNumber;
	}

	public void setBrowseNumber(String browseNumber) {
		this.browseNumber = browseNumber;
	}

	public String getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getLikeNumber() {
		return likeNumber;
	}

	public void setLikeNumber(int likeNumber) {
		this.likeNumber = likeNumber;
	}

	public void addLikeNumber(){
		
		likeNumber++;
	}
	
	public void deleteLikeNumber(){
		
		likeNumber--;
	}
	
	
	public String getIsLike() {
		return isLike;
	}
	
	/**
	 * Null-safe check; any value other than exactly "y", including "Y" or null, counts as not
	 * liked.
	 */
	public boolean isLike(){
		return isLike != null && isLike.equals("y");
		
	}

	/**
	 * Only "n" flips to "y"; every other value, including "y" and null, becomes "n", so a null
	 * flag turns into "n" on the first call.
	 */
	public void changeIsLike(){
		if("n".equals(isLike)){
			isLike = "y";
		}else{
			isLike = "n";
		}
		
		
	}
	
	
	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
		// The raw string is kept even when parsing fails. productKey is overwritten only when the
		// JSON has a non-null productKey; if that key is missing or parsing throws JSONException,
		// the previous productKey stays.
		try {
			JSONObject object = new JSONObject(device);
			if(!object.isNull("productKey")){
				productKey = object.getString("productKey");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The context argument is not used; the name comes only from productKey, which may be null.
	 */
	public String getDeviceName(Context context){
		
		
		
		return StringUtils.getDeviceNameByProductkey(productKey);
	}
	
	
	/**
	 * Starts from device_ic_2, which is kept only for three of the listed keys when isCanCook is
	 * true. A null or unlisted key gives ic_dfg, two keys switch between device_ic_3 and ic_dylg,
	 * and a third switches between device_ic_1 and ic_kqzg.
	 */
	public int getDeviceIconResId(boolean isCanCook){
		int resId = R.drawable.device_ic_2;
		if(productKey == null){
			resId = R.drawable.ic_dfg;
		}else {
			if(productKey.equals("2feb5febd5124c63a23f0a003983fa66")){
				//淳铁炒菜
				if(!isCanCook){
					resId = R.drawable.ic_dfg;
				}
				
			}else if(productKey.equals("eda2ed8e1597428fa3fb5f62a23ccd3d")){
			
				if(isCanCook){
					resId = R.drawable.device_ic_3;
				}else{
					resId = R.drawable.ic_dylg;
				}
				
				
			}else if(productKey.equals("978795d084834ea18a558418225aeb04")){
				if(isCanCook){
					resId = R.drawable.device_ic_1;
				}else{
					resId = R.drawable.ic_kqzg;
				}
			}else if(productKey.equals("1ed51245e5f84e5eb56963a925b00f5a")){
				if(!isCanCook){
					resId = R.drawable.ic_dfg;
				}

			}else if(productKey.equals("fe5de969d9ad42198568cd60b6dcb2ad")){
				//浓香煲
				if(isCanCook){
					resId = R.drawable.device_ic_3;
				}else{
					resId = R.drawable.ic_dylg;
				}

			}else if(productKey.equals("e76f614e06754e3fbda6af91d9f1b586")){
				//米饭锅
				if(!isCanCook){
					resId = R.drawable.ic_dfg;
				}

			}else{
				resId = R.drawable.ic_dfg;
			}
			
			
			
		}

		
		return resId;
		
	}
	
	
	public String getProductKey() {
		return productKey;
	}

	public String getListImage() {
		return listImage;
	}

	public void setListImage(String listImage) {
		this.listImage = listImage;
	}

	public String getBigImage() {
		return bigImage;
	}

	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}


	/**
	 * The string leaves out listImage, bigImage and newDevice.
	 */
	@Override
	public String toString() {
		return "Recipe [id=" + id + ", name=" + name + ", releaser=" + releaser + ", browseNumber=" + browseNumber
				+ ", releaseTime=" + releaseTime + ", image=" + image + ", likeNumber=" + likeNumber + ", isLike="
				+ isLike + ", device=" + device + ", productKey=" + productKey + "]";
	}


	/**
	 * Builds a new Recipe by hand rather than through Object.clone. device is assigned directly,
	 * so the JSON is not parsed again and the copied productKey is kept as is; newDevice is passed
	 * by reference, so both recipes share one list.
	 */
	@Override
	public Recipe clone() {
		Recipe recipe = new Recipe();
		recipe.setBigImage(this.bigImage);
		recipe.setBrowseNumber(this.browseNumber);
		recipe.setId(this.id);
		recipe.setImage(this.image);
		recipe.setIsLike(isLike);
		recipe.setLikeNumber(this.likeNumber);
		recipe.setName(this.name);
		recipe.setProductKey(this.productKey);
		recipe.setReleaser(this.releaser);
		recipe.setReleaseTime(this.releaseTime);
		recipe.device = this.device;
		recipe.setListImage(this.listImage);
		recipe.setNewDevice(this.newDevice);
         return recipe;
	}
	
}
