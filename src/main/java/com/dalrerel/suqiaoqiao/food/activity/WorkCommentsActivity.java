/*
 * Shows one work with its paged comments and lets the signed-in user add a comment or reply to a
 * listed one. The work comes from the "work" intent extra. Without that extra, details and
 * comments are both fetched by the "themeId" extra, and since their responses can arrive in either
 * order, each attaches the comment list to works only once works exists. Requests name their
 * result handlers by strings that match the public response methods here. isReply and
 * replyPosition carry the reply target from a list tap to the send button and on to
 * replyCommentResponse.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dalrerel.suqiaoqiao.MyGloble.MyGloble;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.activity.BaseActvity;
import com.dalrerel.suqiaoqiao.bean.Comment;
import com.dalrerel.suqiaoqiao.bean.PageBean;
import com.dalrerel.suqiaoqiao.bean.Works;
import com.dalrerel.suqiaoqiao.food.delegate.WorkCommentsDelegate;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

/**
 * 作品详情界面
 * 
 */
public class WorkCommentsActivity extends BaseActvity<WorkCommentsDelegate> {
	// 回复或者评论
	boolean isReply;
	// 如果是回复要有位置
	int replyPosition;
	/**
	 * Set in initKeybroadListener; keyHeight is one third of the screen height, the smallest shift
	 * of the input row that counts as the keyboard opening or closing.
	 */
	private int screenHeight = 0;// 屏幕高度
	private int keyHeight = 0;// 软件盘弹起后所占高度阀值
	/**
	 * Holds the loaded pages. Its list is what works.setComments receives, so items added to it
	 * appear in the work's comments once notifyWorkData runs.
	 */
	PageBean<Comment> pageBean;
	Works works;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		works = (Works) getIntent().getSerializableExtra("work");
		// 如果是从菜谱中跳出来的得去请求自定义的
		if (works == null) {
			netUtils.getCustomDetail(getIntent().getStringExtra("themeId"),
					NetUtils.TYPE_MENU, "getDetailResponse");
			netUtils.getCustomComments(getIntent().getStringExtra("themeId"),
					1, 10, "getCommentsResponse", "getCommentsFailResponse");
		} else {
			netUtils.getCustomComments("" + works.getId(), 1, 10,
					"getCommentsResponse", "getCommentsFailResponse");
			viewDelegate.notifyWorkData(works);
		}
		pageBean = new PageBean<>();
		initKeybroadListener();

		// 下拉刷新获取第一页，上拉加载下一页
		viewDelegate
				.setRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

					// Pull-down reloads page 1 with 10 items; getCommentsResponse clears the list
					// when page 1 comes back.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						if (works == null) {
							netUtils.getCustomComments(
									getIntent().getStringExtra("themeId"), 1,
									10, "getCommentsResponse",
									"getCommentsFailResponse");
						} else {
							netUtils.getCustomComments("" + works.getId(), 1,
									10, "getCommentsResponse",
									"getCommentsFailResponse");
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// Pull-up asks for the page after the last loaded one, e.g. page 3 after
						// page 2. On the last page no request is sent, so the refresh indicator is
						// closed by a posted runnable rather than by a response.
						if (pageBean.isLastPage()) {
							showToast(R.string.isLastItem);
							new MyDelayedHandler().post(new Runnable() {

								@Override
								public void run() {
									viewDelegate.setRefreshComplete();
								}
							});
						} else {
							if (works == null) {
								netUtils.getCustomComments(
										getIntent()
												.getStringExtra("themeId"),
										pageBean.getPageNumber() + 1, 10,
										"getCommentsResponse",
										"getCommentsFailResponse");
							} else {
								netUtils.getCustomComments(
										"" + works.getId(),
										pageBean.getPageNumber() + 1, 10,
										"getCommentsResponse",
										"getCommentsFailResponse");
							}

						}
					}
				});

	}

	@OnClick({ R.id.iv_back, R.id.tv_send })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_send:
			// 如果没有登陆去登陆
			if (StringUtils.isEmpty(MyGloble.currentUser.getId())) {
				nextActivity(LoginActivity.class);
				break;
			}
			// 判断是否为空
			if (viewDelegate.getViewText(R.id.comment_content_et).trim()
					.equals("")) {
				Toast.makeText(this, "评论不能为空!", 1000).show();
			} else {
				// 如果是回复
				if (isReply) {
					// 获取那个对象
					Comment comment = pageBean.getList()
							.get(replyPosition);
					// A reply to a reply is addressed by its replyId, and any other item by its
					// commentId; the final argument tells replyComment which kind of id it
					// received.
					String id = "";
					// 如果是回复就拿回复的id,如果是评论就拿评论的id
					if (comment.getType().equals("reply")) {
						id = comment.getReplyId();
					} else {
						id = comment.getCommentId();
					}
					// replyPosition is left unchanged here because replyCommentResponse reads it
					// to name the user being replied to.
					netUtils.replyComment(
							id + "",
							MyGloble.currentUser
									.getId(),
							viewDelegate.getViewText(R.id.comment_content_et),
							"replyCommentResponse",
							comment.getType()
									.equals("reply"));
				} else {
					// A new comment needs works to be set, either from the intent or by
					// getDetailResponse.
					netUtils.addComment("" + works.getId(),
							NetUtils.TYPE_CUSTOM,
							MyGloble.currentUser.getId(),
							viewDelegate.getViewText(R.id.comment_content_et)
							+ "",
							"sendCommentResponse");
				}
				// 重置为评论
				isReply = false;
			}
			break;
		}
	}

	/**
	 * Merges one page into pageBean. A page-1 result clears the old list first, so a pull-down
	 * replaces the list instead of appending to it. The TypeReference keeps Comment as the element
	 * type during parsing.
	 */
	public void getCommentsResponse(String result) {
		viewDelegate.setRefreshComplete();
		PageBean<Comment> commentPage = JSONObject.parseObject(result,
				new TypeReference<PageBean<Comment>>() {
				}.getType());
		if (commentPage.getPageNumber() == 1) {
			if (pageBean.getList() != null) {
				pageBean.getList().clear();
			}
		}
		pageBean.refreshPageBean(commentPage);
		// 详情可能还没返回，返回后会带上评论
		if (works != null) {
			works.setComments(pageBean.getList());
			viewDelegate.notifyWorkData(works);
		}
	}

	/**
	 * Only closes the refresh indicator; comments already loaded stay as they are.
	 */
	public void getCommentsFailResponse(String result) {
		viewDelegate.setRefreshComplete();
	}

	/**
	 * 回复成功
	 * 
	 * @param result
	 */
	public void replyCommentResponse(String result) {
		Toast.makeText(this, "回复成功", 1000).show();
		// 在前面添加一个评论
		Comment comment = new Gson().fromJson(result, Comment.class);
		// The server result is completed locally with the user's name, avatar, the current time
		// and the edit box text, which has not been cleared at this point.
		comment.setCreateTime(StringUtils.getStrDate());
		comment.setUserName(MyGloble.currentUser.getNickName());
		comment.setUserImg(MyGloble.currentUser.getHeadImgUrl());
		comment.setContent(viewDelegate.getViewText(R.id.comment_content_et)
				+ "");
		comment.setType("reply");
		// Reads replyPosition before it is reset to 0 below; the new reply is inserted at index 0
		// only after this read, so the index still points at the tapped item.
		comment.setCommentUserName(pageBean.getList().get(replyPosition)
				.getUserName());
		// 恢复评论提示
		viewDelegate.setCommentHintText("写评论");
		viewDelegate.hideKeyboard();
		pageBean.getList().add(0, comment);
		works.setComments(pageBean.getList());
		viewDelegate.notifyWorkData(works);
		// 滚动到底部
		viewDelegate.scrollToBottom();
		// 重置位置为0
		replyPosition = 0;
		MyGloble.isComment = true;
	}

	/**
	 * 回复评论
	 */
	@OnItemClick(R.id.lv_comments)
	public void replyComment(AdapterView<?> parent, View view, int position,
			long id) {
		// position is the tapped row's index into pageBean's list, used later for the hint, the
		// reply id and the replied-to user's name.
		isReply = true;
		replyPosition = position;
		// 弹起键盘
		viewDelegate.ShowKeyboard();
		// 清空文本编辑框
		viewDelegate.setCommentText("");
		// 提示回复某个用户
		viewDelegate.setCommentHintText("回复"
				+ pageBean.getList().get(position).getUserName() + "说:");
	}

	/**
	 * 获取详情
	 * 
	 * @param result
	 */
	public void getDetailResponse(String result) {
		// A detail arriving after the comments picks up the ones already loaded; if it arrives
		// first, getCommentsResponse attaches the list later.
		works = new Gson().fromJson(result, Works.class);
		works.setComments(pageBean.getList());
		viewDelegate.notifyWorkData(works);
	}

	/**
	 * Same steps as replyCommentResponse, but the new item is typed "comment" and has no reply
	 * target.
	 */
	public void sendCommentResponse(String result) {
		Toast.makeText(this, "评论成功", 1000).show();
		// 在前面添加一个评论
		Comment comment = new Gson().fromJson(result, Comment.class);
		comment.setCreateTime(StringUtils.getStrDate());
		comment.setUserName(MyGloble.currentUser.getNickName());
		comment.setUserImg(MyGloble.currentUser.getHeadImgUrl());
		comment.setContent(viewDelegate.getViewText(R.id.comment_content_et)
				+ "");
		comment.setType("comment");
		pageBean.getList().add(0, comment);
		works.setComments(pageBean.getList());
		viewDelegate.notifyWorkData(works);
		// 滚动到底部
		viewDelegate.scrollToBottom();
		// 收起键盘
		viewDelegate.hideKeyboard();
		// 评论成功，要记录下来
		MyGloble.isComment = true;

	}

	/**
	 * 初始化点击空白收键盘
	 */
	public void initKeybroadListener() {
		// Example: a 1920 px tall screen gives keyHeight 640. If the input row's bottom rises by
		// more than 640 px, the keyboard counts as shown; if it drops by more than 640 px, the
		// keyboard counts as hidden. Layouts with a zero bottom, old or new, are ignored.
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); 
		keyHeight = screenHeight / 3;
		viewDelegate.llt_input
				.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

					@Override
					public void onLayoutChange(View v, int left, int top,
							int right, int bottom, int oldLeft, int oldTop,
							int oldRight, int oldBottom) {
						if (oldBottom != 0 && bottom != 0
								&& (oldBottom - bottom) > keyHeight) {
							viewDelegate.showInputBg();
						} else if (oldBottom != 0 && bottom != 0
								&& (bottom - oldBottom) > keyHeight) {
							viewDelegate.dismissInputBg();
							// 点击空白以后如果是回复，清除回复的内容
							if (isReply) {
								// 清空文本编辑框
								viewDelegate.setCommentHintText("写评论");
								viewDelegate.setCommentText("");
							}
							isReply = false;
						}
					}
				});

	}

	@OnClick(R.id.input_bg_llt)
	public void inputbg(View view) {
	}
	@Override
	protected void onStop() {
		super.onStop();
		// 页面不可见时把键盘收起来
		viewDelegate.hideKeyboard();
	}
}
