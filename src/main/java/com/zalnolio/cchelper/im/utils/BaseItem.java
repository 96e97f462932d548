/*
 * Base view for one chat row. init, called from every constructor, inflates a left or right frame,
 * chosen by the subclass's leftOrRight(). It places the subclass content layout inside that frame,
 * then lets the subclass find its views through initView. setData stores the message, has the
 * subclass fill its views, and updates the send-status icons. The status icons exist only in the
 * right-hand frame, so every use of them is guarded by the side check. Event listeners read the
 * msg field when clicked, so they act on whichever message was bound last.
 */
package com.zalnolio.cchelper.im.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.im.ItemEventCallBack;
import com.zalnolio.cchelper.utils.Logger;
import com.dalrerel.suqiaoqiao.R;

import java.text.SimpleDateFormat;

public abstract class BaseItem extends RelativeLayout implements IItem{
	public static enum SIDE
	  {
	    LEFT, RIGHT;
	  }
	
	
	
	
	private FrameLayout mContentGroup;
	
	private View mUserHeard;
	
	private TextView mTime;
	
	/**
	 * Found only in the right frame; on left rows both stay null.
	 */
	private ImageView mMsgStatusSending,mMsgStatusFaild;
	
	private TextView mName;
	
	/**
	 * Created lazily on the first CREATE status and then reused for every later start on this row.
	 */
	private RotateAnimation rotateAnim;
	
	/**
	 * The message bound by the latest setData call; the click listeners read it when the click
	 * happens.
	 */
	public CCChatMessage  msg;
	
	private SimpleDateFormat  SIMPLE_DATE_FORMAT=new SimpleDateFormat("MM-dd HH:mm");
	
	public BaseItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public BaseItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseItem(Context context) {
		super(context);
		init();
	} 

	/**
	 * 初始化UI
	 */
	private void init() {
		// init runs inside the superclass constructor, before subclass field initialisers.
		// Subclass fields set in initView must therefore have no initialiser, or it would
		// overwrite them afterwards.
		int resId = setLayoutViewResId();
		if ( leftOrRight() == SIDE.RIGHT) {
			LayoutInflater.from(getContext()).inflate(R.layout.cc_chat_item_base_right, this , true);
			mMsgStatusSending = getChildView(this, R.id.cc_msg_status_sending);
			mMsgStatusFaild = getChildView(this, R.id.cc_msg_status_faild);
			
		} else {
			LayoutInflater.from(getContext()).inflate(R.layout.cc_chat_item_base_left, this , true);
		}
		// Inflated without a parent and then added to the content frame found below.
		View contetnView = LayoutInflater.from(getContext()).inflate(resId, null);
		
		mContentGroup =  getChildView(this, R.id.cc_content_group_fl);
		mContentGroup.addView(contetnView);
		mUserHeard = getChildView(this, R.id.cc_userheard_iv);
		mTime = getChildView(this, R.id.cc_time_tv);
		// Called last, after the frame, avatar and time views are found, so subclasses can already
		// use getmUserHeard().
		initView(contetnView);
	}

	/**
	 * 设置数据
	 */
	@Override
	public void setData(CCChatMessage msg){
		this.msg = msg;
		setDataToUI( msg);
		//设置状态
		setMsgStatus(msg);
	}
	/**
	 * 获取消息类型
	 * @return
	 */
	@Override
	public CCChatMessage.Type getMsgType() {
		return msg.getMsgType();
	}
	/**
	 * 设置当前状态
	 * @param info 消息
	 */
	@Override
	public void setMsgStatus(CCChatMessage info) {
		// Left rows never change status icons. On the right, SUCCESS hides both icons, FAIL shows
		// only the failed icon, and CREATE shows the spinning sending icon. Any other status
		// leaves the icons as a recycled row last had them.
		if (leftOrRight() == SIDE.RIGHT) {
			if (info.getMessageStatus() == CCChatMessage.Status.SUCCESS) {
				Animation animation = mMsgStatusSending.getAnimation();
				if (animation!=null) {
					mMsgStatusSending.clearAnimation();
				}
				mMsgStatusSending.setVisibility(View.GONE);
				mMsgStatusFaild.setVisibility(View.GONE);
			}else if (info.getMessageStatus() == CCChatMessage.Status.FAIL) {
				Animation animation = mMsgStatusSending.getAnimation();
				if (animation!=null) {
					mMsgStatusSending.clearAnimation();
				}
				mMsgStatusSending.setVisibility(View.GONE);
				mMsgStatusFaild.setVisibility(View.VISIBLE);
			}else if (info.getMessageStatus() == CCChatMessage.Status.CREATE) {
				mMsgStatusSending.setVisibility(View.VISIBLE);
				mMsgStatusFaild.setVisibility(View.GONE);
				if ( rotateAnim == null) {
					 rotateAnim = getRotateAnimation();
				}
				mMsgStatusSending.startAnimation(rotateAnim);
			}
		}
	}

	/**
	 * 设置消息提示时间
	 * @param time
	 * @param isShow
	 */
	@Override
	public void setMsgTime(long time,boolean isShow) {
		if (isShow) {
			// Formats the millisecond time as month-day hour:minute using the default time zone.
			mTime.setText(SIMPLE_DATE_FORMAT.format(time));
			mTime.setVisibility(View.VISIBLE);
		}else {
			mTime.setVisibility(View.GONE);
		}
	}

	
	/**
	 * 添加事件回调
	 * @param callBack
	 */
	@Override
	public void setEventCallBack(final ItemEventCallBack callBack) {
		
		/**
		 * ContentGroup
		 */
		mContentGroup.setOnClickListener(new OnClickListener() {
			// Each call replaces the earlier listeners, because the adapter calls this again for
			// every rebinding.
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					/*
					 * 重新发送消息
					 */
					callBack.onAnewSendMsg(msg);
					 Logger.d("=================mContentGroup=========onClick=======================" );
				}
			}
		});
		
		mContentGroup.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (callBack != null) {
						callBack.onClick(msg.getMsgType(), msg);
						Logger.d("=================mContentGroup=========onlongClick=======================" );
				}
				// Returning true consumes the long press, so no click fires after it.
				return true;
			}
		});
			
		//mUserHeard 
		mUserHeard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.onClickUserHead(msg.getUserType());
					Logger.d("=================mUserHeard=========onClick=======================" + msg);
				}
			}
		});
		
		// Only right rows have the failed icon, so the listener is attached only there.
		if (leftOrRight() == SIDE.RIGHT) {
			mMsgStatusFaild.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callBack != null) {
						callBack.onLongClick(msg.getMsgType(), msg);
					}
				}
			});
		}
		
	}


	/**
	 * 查找子控件
	 * @param view
	 * @param resId
	 * @return
	 */
	public <T extends View> T getChildView(View view ,int resId) {
		View viewResId = null;
		if (view != null) {
			// Returns null when the view is null or holds no view with that id. The cast is
			// unchecked, so a wrong target type fails only where the result is used.
			viewResId = (T) view.findViewById(resId);
		}
		return (T) viewResId;
	}
	/**
	 * 获得头像控件
	 * @return
	 */
	public View  getmUserHeard() {
		return mUserHeard;
	}
	/**
	 * 发送状态动画
	 * @return
	 */
	public RotateAnimation getRotateAnimation() {
		// One full turn around the view's centre every 2000 ms at constant speed; a repeat count
		// of -1 makes it spin until cleared.
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		rotate.setRepeatCount(-1);
		LinearInterpolator linearInterpolator = new LinearInterpolator();  
		rotate.setInterpolator(linearInterpolator);  
		rotate.setDuration(2000);
		return rotate;
	}
	
	
	/**
	 * 设置左边还是右边显示
	 */
	public abstract SIDE leftOrRight();
	/**
	 * 设置布局显示
	 */
	public abstract int  setLayoutViewResId();
	/**
	 * 子类初始化ui
	 * @param bindView
	 */
	public abstract void initView(View bindView);
	/**
	 * 设置数据到IU
	 * @param info
	 */
	public abstract void setDataToUI(CCChatMessage info);
	
}
