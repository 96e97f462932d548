/*
 * Drives a profile list in which row 0 is a header built from the user and each later row is one
 * growth record drawn as a timeline entry. The header shows login state, name, level, score,
 * message icon and a head image over a blurred backdrop. The user comes from the constructor or
 * setUser, and setHaveMessage changes the message icon and redraws. All clickable header views
 * share one listener from setOnClickListener, so it tells them apart by view id. Blurred backdrops
 * are kept per head image URL across redraws.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.GrowthRecord;
import com.dalrerel.suqiaoqiao.bean.User;
import com.dalrerel.suqiaoqiao.utils.BlurBitmapUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.utils.TimeUtils;
import com.dalrerel.suqiaoqiao.view.RoundImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的适配器
 *
 */
@SuppressLint("ViewHolder")
public class MeAdapter extends BaseAdapter{

	/**
	 * Shared by every clickable view in the header; record rows attach no listener.
	 */
	private OnClickListener listener;
	private Context context;
	private User user;
	boolean	isHaveNewMessage;
    int messageCount;
    /**
     * Indexed directly by user.getLevel(), so a logged-in user's level must be 0 to 4.
     */
    int[] level_icons = new int[]{
    		R.drawable.level_01,
    		R.drawable.level_02,
    		R.drawable.level_03,
    		R.drawable.level_04,
    		R.drawable.level_05
    };
    /**
     * Blurred backdrop per head image URL, filled after a head image loads so later header redraws
     * for the same URL skip the blur.
     */
    private Map<String, Drawable> BoxBlurDrawable_uri;

	public MeAdapter(Context context,User user) {
		this.context = context;
		this.user = user;
		BoxBlurDrawable_uri=new HashMap<String, Drawable>();

	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setOnClickListener(OnClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		// No user gives no rows, and a user with no record list gives only the header; otherwise
		// there is one header plus one row per record, so 3 records make 4 rows.
		return user == null?0:(user.getGrowthRecords() ==null?1:user.getGrowthRecords().size()+1) ;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 maps to the user and position n to record n-1, provided the record list
		// exists.
		return user == null?null:(user.getGrowthRecords() ==null?null:(position==0? user:user.getGrowthRecords().get(position-1)));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	

	/**
	 * Stores the flag and count and redraws the list so the header shows the matching message
	 * icon.
	 */
	public void setHaveMessage(boolean isHaveMessage,int messageCount) {
		this.isHaveNewMessage = isHaveMessage;
		this.messageCount = messageCount;
		notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(position==0){
			// The header is inflated fresh on every call and never reuses convertView; it also
			// gets no tag, which lets record rows recognise a recycled header view.
			convertView = View.inflate(context, R.layout.lv_item_me_photo, null);
			ImageView iv_msg = (ImageView) convertView.findViewById(R.id.iv_msg);
			TextView tv_score = (TextView) convertView.findViewById(R.id.tv_score);
			iv_msg.setOnClickListener(listener);
			convertView.findViewById(R.id.iv_photo).setOnClickListener(listener);
			convertView.findViewById(R.id.tv_like).setOnClickListener(listener);
			convertView.findViewById(R.id.tv_list).setOnClickListener(listener);
			convertView.findViewById(R.id.tv_meName).setOnClickListener(listener);
			convertView.findViewById(R.id.iv_level_icon).setOnClickListener(listener);
			convertView.findViewById(R.id.tv_deviceManager).setOnClickListener(listener);
			convertView.findViewById(R.id.tv_suporManager).setOnClickListener(listener);
			convertView.findViewById(R.id.tv_setting).setOnClickListener(listener);
			tv_score.setOnClickListener(listener);
			Button bt_login = (Button) convertView.findViewById(R.id.bt_login);
			TextView tv_meName = (TextView) convertView.findViewById(R.id.tv_meName);
			ImageView iv_level = (ImageView) convertView.findViewById(R.id.iv_level_icon);
			ImageView iv_score =(ImageView) convertView.findViewById(R.id.score_iv);
			TextView tv_integral = (TextView) convertView.findViewById(R.id.tv_integral);
			TextView tv_recordAlarm = (TextView) convertView.findViewById(R.id.tv_recordAlarm);
			
			// An empty user id is treated as logged out: the login button shows, name, level and
			// score are hidden, points show as 0 and the plain message icon is used.
			if(StringUtils.isEmpty(user.getId())){
				tv_recordAlarm.setText(R.string.loginForGrowthRecord);
				bt_login.setVisibility(View.VISIBLE);
				tv_meName.setVisibility(View.INVISIBLE);
				bt_login.setOnClickListener(listener);
				tv_integral.setText("0");
				iv_level.setVisibility(View.GONE);
				iv_score.setVisibility(View.GONE);
				tv_score.setVisibility(View.GONE);
				iv_msg.setImageResource(R.drawable.me_info_message1);
			}
			else{
				tv_recordAlarm.setText(R.string.goGrowthRecord);
				bt_login.setVisibility(View.INVISIBLE);
				tv_meName.setVisibility(View.VISIBLE);
				iv_level.setVisibility(View.VISIBLE);
				tv_score.setVisibility(View.VISIBLE);
				// The score text reads the global current user rather than this adapter's user,
				// and the score marker below appears only while the global new-score flag is set.
				tv_score.setText("当前星值:"+MyGloble.currentUser.getScore());
				iv_level.setImageResource(level_icons[user.getLevel()]);
				iv_score.setVisibility(MyGloble.isNewScore ? View.VISIBLE:View.GONE);
				tv_meName.setText(user.getNickName());
				tv_integral.setText(user.getIntegrateCount()+"");
				if(isHaveNewMessage){
					iv_msg.setImageResource(R.drawable.me_info_message2);
				}
				else{
					iv_msg.setImageResource(R.drawable.me_info_message1);
				}
			}
			// The empty-record notice shows when the list is null or empty; with records it is
			// hidden, since they follow as rows 1 onward.
			if(user.getGrowthRecords()==null||user.getGrowthRecords().size()==0){
				convertView.findViewById(R.id.rl_noRecord).setVisibility(View.VISIBLE);
			}
			else{
				convertView.findViewById(R.id.rl_noRecord).setVisibility(View.GONE);
			}
			RoundImageView riv_mePhoto = (RoundImageView) convertView.findViewById(R.id.riv_mePhoto);
			riv_mePhoto.setOnClickListener(listener);
			final RelativeLayout rl_me_photoBg = (RelativeLayout)convertView.findViewById(R.id.rl_me_photoBg);
			// With a head image URL the image loads asynchronously and the backdrop is set in the
			// callback; without one, the default head and top background are applied at once.
			if(!StringUtils.isEmpty(user.getHeadImgUrl())){
				ImageLoader.getInstance().displayImage(user.getHeadImgUrl(), riv_mePhoto, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
						((ImageView)view).setImageResource(R.drawable.me_info_head1);
						((ImageView)view).setBackgroundResource(R.drawable.me_info_head_bg);
						// A failed load falls back to the same default head and top background
						// used when there is no URL.
						rl_me_photoBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.me_info_top2));
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,	Bitmap loadedImage) {
						((ImageView)view).setBackgroundResource(R.drawable.me_info_head_bg);
						// Reuses a cached blur for this URL when one exists, otherwise blurs the
						// loaded bitmap, then stores the result under the user's current head URL.
						Drawable drawable = BoxBlurDrawable_uri.get(user.getHeadImgUrl());
						if(drawable==null) {
							drawable = BlurBitmapUtils.BoxBlurFilter(loadedImage);
						}
						rl_me_photoBg.setBackgroundDrawable(drawable);
						BoxBlurDrawable_uri.put(user.getHeadImgUrl(), drawable);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				});
			}
			else{
				riv_mePhoto.setImageResource(R.drawable.me_info_head1);
				rl_me_photoBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.me_info_top2));
			}
		}
		else{
			ViewHolder holder;
			// Reuses convertView only when it carries a ViewHolder tag; a null view or an untagged
			// header view leads to inflating a new record layout.
			if(convertView ==null||(convertView!=null&&convertView.getTag()==null)){
				convertView = View.inflate(context, R.layout.lv_item_me_record, null);
				holder = new ViewHolder();
				holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
				holder.tv_integral = (TextView) convertView.findViewById(R.id.tv_integral);
				holder.tv_recordContent = (TextView) convertView.findViewById(R.id.tv_recordContent);
				holder.tv_recordTitle = (TextView) convertView.findViewById(R.id.tv_recordTitle);
				holder.v_upLine = (View)convertView.findViewById(R.id.v_upLine);
				holder.iv_cycle = (ImageView) convertView.findViewById(R.id.iv_cycle);
				holder.iv_recordImg = (ImageView) convertView.findViewById(R.id.iv_recordImg);
				convertView.setTag(holder);
			}
			else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Record rows start at position 1, so the record index is position - 1.
			GrowthRecord record = user.getGrowthRecords().get(position - 1);
			// The create time is parsed with the pattern yyyy-MM-dd HH:mm:ss, and both the date
			// text and the same-day check use that parsed value.
			holder.tv_date.setText(StringUtils.changeLongToTime4growth(StringUtils.getlongDate(record.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
			// A record from today gets the first dot with green points styling, and any other day
			// gets the second dot with orange styling. Both branches set all three properties, so
			// a recycled holder keeps nothing from its previous row.
			if(TimeUtils.isSameDay(new Date(StringUtils.getlongDate(record.getCreateTime(), "yyyy-MM-dd HH:mm:ss")),new Date(System.currentTimeMillis()))){
				holder.iv_cycle.setImageResource(R.drawable.me_info_piont1);
				holder.tv_integral.setBackgroundResource(R.drawable.textview_halfcycle_grean);
				holder.tv_integral.setTextColor(context.getResources().getColor(R.color.text_grean));
			}
			else{
				holder.iv_cycle.setImageResource(R.drawable.me_info_piont2);
				holder.tv_integral.setBackgroundResource(R.drawable.textview_halfcycle_orange);
				holder.tv_integral.setTextColor(context.getResources().getColor(R.color.orange));
			}
			
			// Points show with a leading plus: a score of 5 becomes "+5".
			holder.tv_integral.setText("+"+record.getScore());
			holder.tv_recordContent.setText(record.getContent());
			holder.tv_recordTitle.setText(record.getTitle());
			// With no image URL the load is skipped and the image view is cleared, so a recycled
			// holder does not keep an image from an earlier row.
			if(!StringUtils.isEmpty(record.getImgUrl())){
				ImageLoader.getInstance().displayImage(record.getImgUrl(), holder.iv_recordImg);
			}
			else{
				ImageLoader.getInstance().cancelDisplayTask(holder.iv_recordImg);
				holder.iv_recordImg.setImageDrawable(null);
			}
			// Position 1 is the first record, so its upper line is hidden and the timeline starts
			// there; every later row shows it.
			if(position==1){
				holder.v_upLine.setVisibility(View.INVISIBLE);
			}
			else{
				holder.v_upLine.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
	
	/**
	 * Holds the record-row views found once at inflation and kept as the row's tag.
	 */
	class ViewHolder{
		private ImageView iv_cycle;
		private TextView tv_date,tv_integral,tv_recordTitle,tv_recordContent;
		private View v_upLine;
		private ImageView iv_recordImg;
	}
	
}
