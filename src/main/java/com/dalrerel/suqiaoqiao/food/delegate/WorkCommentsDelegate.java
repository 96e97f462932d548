/*
 * Renders one work with its comments and manages the comment input box. notifyWorkData fills the
 * author, text, time, images, comment count and comment list from a Works object. scrollToBottom,
 * the keyboard methods and the hint and text setters drive the input after a comment is sent or
 * replied to. initWidget must run first: it obtains the input method service that both keyboard
 * methods use, and enables pull-to-refresh in both directions.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Works;
import com.dalrerel.suqiaoqiao.food.adapter.CommentAdapter;

public class WorkCommentsDelegate extends BaseAppDelegate{

	@ViewInject(R.id.comment_content_et)
	EditText et_comment_content;
	/**
	 * Set in initWidget; null until then, so ShowKeyboard and hideKeyboard rely on initWidget
	 * having run.
	 */
	InputMethodManager imm;
	@ViewInject(R.id.riv_personIcon)
	ImageView iv_head;
	@ViewInject(R.id.iv_work)
	public ImageView iv_work;
	@ViewInject(R.id.tv_time)
	TextView tv_createTime;//作品创建时间
	@ViewInject(R.id.tv_nickName)
	TextView tv_name;//作品创建者名称
	@ViewInject(R.id.tv_content)
	TextView tv_content;//作品内容
	@ViewInject(R.id.ll_comments)
	private LinearLayout ll_comments;
	@ViewInject(R.id.lv_comments)
	private ListView lv_comments;
	public CommentAdapter commentAdapter;
	@ViewInject(R.id.tv_commontNum)
	TextView tv_commont_num;//作品评论量
	@ViewInject(R.id.ll_input)
	public LinearLayout llt_input;
	@ViewInject(R.id.no_comment_tv)
	TextView tv_no_comment;
	@ViewInject(R.id.work_sv)
	PullToRefreshScrollView sv_work;
	@ViewInject(R.id.work_detail_rlt)
	RelativeLayout rlt_work_detail;
	@ViewInject(R.id.input_bg_llt)
	LinearLayout llt_input_bg;
	
	@Override
	public int getRootLayoutId() {
		return R.layout.activity_work_comments;
	}
	
	public void notifyWorkData(Works work){
		// When comments are null, the comment section, its list and the count label are all left
		// as they were; only the image, author and text fields are refreshed.
		if (work.getComments() != null) {
			// An empty list still shows the comment section, but with the no-comment message in
			// place of the list.
			if (work.getComments().size() == 0) {
				ll_comments.setVisibility(View.VISIBLE);
				tv_no_comment.setVisibility(View.VISIBLE);
				lv_comments.setVisibility(View.GONE);
			}else{
				ll_comments.setVisibility(View.VISIBLE);
				lv_comments.setVisibility(View.VISIBLE);
				tv_no_comment.setVisibility(View.GONE);
				commentAdapter = new CommentAdapter(work.getComments(),getBaseContext());
				lv_comments.setAdapter(commentAdapter);
			}
		}
		
		//加载图片
		ImageLoader.getInstance().displayImage(work.getImgs(), iv_work);
		// If the author's avatar fails to load, a bundled default head image is shown instead.
		ImageLoader.getInstance().displayImage(work.getUserImg(), iv_head,new SimpleImageLoadingListener(){
			@Override
			public void onLoadingFailed(String imageUri,
					View view, FailReason failReason) {
				((ImageView)view).setImageResource(R.drawable.me_info_head1);
			}
		});
		
		// For example, three comments give the label text "评论(3)".
		if (work.getComments() != null) {
			tv_commont_num.setText("评论(" + work.getComments().size() + ")");
		}

		tv_content.setText(work.getContent());
		tv_name.setText(work.getUserName());
		tv_createTime.setText(work.getCreateTime());
	}

	public void scrollToBottom(){
		// Posting defers the scroll to a later message on this thread's queue, after pending
		// layout work, so the detail block reports a measured height.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				// Scrolling to the detail block's height puts the view just past the work itself,
				// at the start of the comment area.
				sv_work.getRefreshableView().smoothScrollTo(0, rlt_work_detail.getHeight());
			}
		});
		// The box is cleared and its hint reset, ending any reply that set a different hint.
		et_comment_content.setText("");
		setCommentHintText("写评论");
	}
	
	public void setCommentHintText(String text){
		et_comment_content.setHint(text);
	}
	
	public void setCommentText(String text){
		et_comment_content.setText(text);
	}
	
	public void ShowKeyboard() {
		// The input container gives up focus so the comment EditText can take it before the soft
		// keyboard is requested for it.
		llt_input.setFocusable(false);
		llt_input.setFocusableInTouchMode(false);
		et_comment_content.requestFocus();
		imm.showSoftInput(et_comment_content, InputMethodManager.SHOW_FORCED);
	}
	
	public void hideKeyboard(){
		et_comment_content.clearFocus();
		// Hiding waits 200 ms after focus is cleared, using the EditText's window token.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				imm.hideSoftInputFromWindow(et_comment_content.getWindowToken(), 0);
			}
		}, 200);
	}
	
	@Override
	public void initWidget() {
		hideBaseTitleBar();
		// BOTH enables both pull-down and pull-up refresh; the listener passed to
		// setRefreshListener receives both.
		sv_work.setMode(PullToRefreshBase.Mode.BOTH);
		imm = (InputMethodManager) et_comment_content.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void setRefreshListener(
			PullToRefreshBase.OnRefreshListener2<ScrollView> refreshListener){
		sv_work.setOnRefreshListener(refreshListener);
	}
	
	public void setRefreshComplete(){
		sv_work.onRefreshComplete();
	}

	public void showInputBg(){
		llt_input_bg.setVisibility(View.VISIBLE);
	}

	public void dismissInputBg() {
		llt_input_bg.setVisibility(View.GONE);
	}
	
}
