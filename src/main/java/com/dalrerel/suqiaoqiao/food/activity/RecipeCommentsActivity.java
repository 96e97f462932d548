/*
 * Lists a recipe's comments ten at a time and lets the signed-in user post a new comment or reply
 * to an existing one from a single input field. Tapping a list row switches into reply mode,
 * recorded in isRelpy and relpyPosition. The send button, the Back key and the keyboard closing
 * all read or reset that mode. Server replies come back to the callbacks named in the request
 * calls. Those callbacks either rebuild the list from a fetched page or insert the newly posted
 * comment at the top.
 */
package com.dalrerel.suqiaoqiao.food.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.dalrerel.suqiaoqiao.food.delegate.RecipeCommentsDelegate;
import com.dalrerel.suqiaoqiao.login.activity.LoginActivity;
import com.dalrerel.suqiaoqiao.utils.MyDelayedHandler;
import com.dalrerel.suqiaoqiao.utils.NetUtils;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

public class RecipeCommentsActivity extends BaseActvity<RecipeCommentsDelegate> {

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;//判定软键盘弹出/收起的高度阈值
    /**
     * Accumulated comment pages shown by the list; new posts are inserted at index 0.
     */
    PageBean<Comment> pageBean;
    /**
     * Text of the last send, kept because the response callbacks build the local comment from it.
     */
    private String comment_content = "";
    /**
     * True while the input is aimed at a reply rather than a new top-level comment.
     */
    boolean isRelpy;
    /**
     * Index into pageBean's list of the comment being replied to.
     */
    int relpyPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageBean = new PageBean<>();
        // Opening with isComment set shows the keyboard at once so the user can write straight
        // away.
        if (getIntent().getBooleanExtra("isComment", false))
            viewDelegate.ShowKeyboard();
        // Loads page 1 with a page size of 10; pull-down repeats this and pull-up asks for the
        // following page.
        netUtils.getRecipeComments(getIntent().getStringExtra("recipeId"), 10, 1, "getCommentsResponse", null, false);
        viewDelegate.setPullListListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                netUtils.getRecipeComments(getIntent().getStringExtra("recipeId"), 10, 1, "getCommentsResponse", null, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (pageBean.isLastPage()) {
                    showToast(R.string.isLastItem);
                    // On the last page no request is made, so the refresh indicator is ended here,
                    // from a posted Runnable rather than inline.
                    new MyDelayedHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewDelegate.reFreshComplete();
                        }
                    });
                } else
                    netUtils.getRecipeComments(getIntent().getStringExtra("recipeId"), 10, pageBean.getPageNumber() + 1, "getCommentsResponse", null, false);

            }
        });
        initKeybroadListener();
    }

    /**
     * 初始化键盘弹出监听器
     */
    public void initKeybroadListener() {

        //初始化显示操作区域显示监听
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // A third of the screen height counts as a keyboard jump; on a 1920-pixel-high screen, the
        // input area's bottom must move by more than 640 pixels.
        keyHeight = screenHeight / 3;
        viewDelegate.llt_input
                .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top,
                                               int right, int bottom, int oldLeft, int oldTop,
                                               int oldRight, int oldBottom) {
                        // Zero bottoms are skipped so the first layout pass is not read as a
                        // keyboard change; a bottom that moved up means the keyboard opened.
                        if (oldBottom != 0 && bottom != 0
                                && (oldBottom - bottom > keyHeight)) {//下往上跳
                            viewDelegate.showInputBg();
                        } else if (oldBottom != 0 && bottom != 0
                                && (bottom - oldBottom > keyHeight)) {//上往下跳
                            // A bottom that moved down means the keyboard closed, which also ends
                            // reply mode and clears any half-typed reply.
                            viewDelegate.dismissInputBg();
                            if (isRelpy) {
                                viewDelegate.setCommentHintText("写评论");
                                viewDelegate.setCommentText("");
                            }
                            isRelpy = false;
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.tvBaseBarLeft, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBaseBarLeft:
                finish();
                break;
            case R.id.tv_send:
                // Without a signed-in user, the Login screen opens and nothing is sent; reply mode
                // is left as it was.
                if (StringUtils.isEmpty(MyGloble.currentUser.getId())) {
                    nextActivity(LoginActivity.class);
                    return;
                }
                comment_content = viewDelegate.getViewText(R.id.comment_content_et).trim();
                if (isRelpy) {
                    Comment comment = pageBean.getList().get(relpyPosition);
                    // A reply to a reply is sent against its replyId, and a reply to a top-level
                    // comment against its commentId; the final flag tells the request which of the
                    // two it got.
                    String s = comment.getType().equals("reply") ? comment.getReplyId() : comment.getCommentId();
                    netUtils.replyComment("" + s
                            , MyGloble.currentUser.getId(), comment_content, "replyCommentResponse", comment.getType().equals("reply"));
                } else {
                    netUtils.addComment(getIntent().getStringExtra("recipeId"), NetUtils.TYPE_MENU, MyGloble.currentUser.getId(), comment_content, "addCommentResponse");
                }
                // Reply mode ends as soon as the request goes out, so the next send is a plain
                // comment unless a row is tapped again.
                isRelpy = false;
                break;
        }
    }

    @OnClick(R.id.input_bg_llt)
    public void dismissInput(View view) {
    }

    public void getCommentsResponse(String result) {
        PageBean<Comment> bean = JSONObject.parseObject(result, new TypeReference<PageBean<Comment>>() {
        }.getType());
        // Page 1 replaces the list; later pages go through refreshPageBean without clearing. An
        // empty result switches to the no-comments view.
        if (bean.isFirstPage() && pageBean.getList() != null)
            pageBean.getList().clear();
        pageBean.refreshPageBean(bean);
        if (pageBean.getList().size() == 0)
            viewDelegate.noCommentState();
        else
            viewDelegate.setCommentAdapter(pageBean.getList());
    }

    public void replyCommentResponse(String result) {
        Toast.makeText(this, "回复成功", 1000).show();
        // The server reply gives only part of the comment, so the time, author, avatar and text
        // are filled in locally from the current user and comment_content.
        Comment comment = new Gson().fromJson(result, Comment.class);
        comment.setCreateTime(StringUtils.getStrDate());
        comment.setUserName(MyGloble.currentUser.getNickName());
        comment.setUserImg(MyGloble.currentUser.getHeadImgUrl());
        comment.setContent(comment_content);
        comment.setType("reply");
        // This must run before the insert below, because adding at index 0 shifts every row and
        // relpyPosition would then point at the row above the target.
        comment.setCommentUserName(pageBean.getList().get(relpyPosition).getUserName());
        pageBean.getList().add(0, comment);
        viewDelegate.setCommentAdapter(pageBean.getList());
        viewDelegate.setCommentHintText("写评论");
        viewDelegate.setCommentText("");
        viewDelegate.hideKeyboard();
        relpyPosition = 0;
        // Marks the shared flag to say a comment was posted during this session.
        MyGloble.isComment = true;
        viewDelegate.toTop();
    }

    public void addCommentResponse(String result) {
        Toast.makeText(this, "评论成功", 1000).show();
        Comment comment = new Gson().fromJson(result, Comment.class);
        comment.setCreateTime(StringUtils.getStrDate());
        comment.setUserName(MyGloble.currentUser.getNickName());
        comment.setUserImg(MyGloble.currentUser.getHeadImgUrl());
        comment.setContent(comment_content);
        comment.setType("comment");
        pageBean.getList().add(0, comment);
        viewDelegate.setCommentAdapter(pageBean.getList());
        viewDelegate.setCommentHintText("写评论");
        viewDelegate.setCommentText("");
        relpyPosition = 0;
        MyGloble.isComment = true;
        viewDelegate.toTop();
    }

    @OnItemClick(R.id.lv_comment)
    public void replyComment(AdapterView<?> parent, View view, int position, long id) {
        isRelpy = true;
        // The clicked position counts one leading row ahead of the data, so tapping the first
        // comment gives 1, which maps to index 0.
        relpyPosition = position - 1;
        viewDelegate.ShowKeyboard();
        viewDelegate.setCommentText("");
        viewDelegate.setCommentHintText("回复" + pageBean.getList().get(relpyPosition).getUserName() + ":");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("keyCode", keyCode + "key");
        // Back while replying only cancels the reply and consumes the key; otherwise the default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRelpy) {
            viewDelegate.hideKeyboard();
            viewDelegate.setCommentHintText("评论");
            viewDelegate.setCommentText("");
            isRelpy = false;
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard when the screen is no longer visible, so it does not stay open over
        // the next screen.
        viewDelegate.hideKeyboard();
    }
}
