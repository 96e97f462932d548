/*
 * Delegate for the recipe comments screen. It holds a pull-to-refresh comment list, an empty-state
 * label and a comment input with its background overlay. Data calls switch between the list and
 * the "no comment" label. Scroll and keyboard helpers act after a 200 ms delay through posted
 * Runnables. initWidget must run first, because it obtains the InputMethodManager that both
 * keyboard methods use.
 */
package com.dalrerel.suqiaoqiao.food.delegate;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.bean.Comment;
import com.dalrerel.suqiaoqiao.food.adapter.CommentAdapter;

import java.util.List;

public class RecipeCommentsDelegate extends BaseAppDelegate{

    @ViewInject(R.id.lv_comment)
    PullToRefreshListView lv_comments;

    @ViewInject(R.id.comment_content_et)
    EditText et_comment_content;

    @ViewInject(R.id.ll_input)
    public LinearLayout llt_input;

    @ViewInject(R.id.input_bg_llt)
    LinearLayout llt_input_bg;

    @ViewInject(R.id.no_comment_tv)
    TextView tv_no_comment;

    CommentAdapter commentAdapter;
    InputMethodManager imm;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_recipe_comments;
    }

    @Override
    public void initWidget() {
        initBaseTitleBar(R.string.comment);
        // Mode BOTH lets the caller's OnRefreshListener2 receive both pull-down and pull-up
        // events.
        lv_comments.setMode(PullToRefreshBase.Mode.BOTH);
        imm = (InputMethodManager)et_comment_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setPullListListener(PullToRefreshBase.OnRefreshListener2<ListView> pullListListener){
        lv_comments.setOnRefreshListener(pullListListener);
    }

    /**
     * Creates the adapter on the first call and later only notifies it, so new comments must be
     * added to the first list. Each call also makes the list visible, hides the empty label and
     * ends any refresh, which undoes noCommentState.
     */
    public void setCommentAdapter(List<Comment> list){
        if(commentAdapter == null){
            commentAdapter = new CommentAdapter(list, getBaseContext());
            lv_comments.setAdapter(commentAdapter);
        }else
            commentAdapter.notifyDataSetChanged();
        lv_comments.setVisibility(View.VISIBLE);
        tv_no_comment.setVisibility(View.GONE);
        reFreshComplete();
    }

    /**
     * Shows the "no comment" label in place of the list. It does not end a running refresh.
     */
    public void noCommentState(){
        lv_comments.setVisibility(View.GONE);
        tv_no_comment.setVisibility(View.VISIBLE);
    }

    public void reFreshComplete(){
        lv_comments.onRefreshComplete();
    }

    public void setCommentText(String str){
        et_comment_content.setText(str);
    }

    public void setCommentHintText(String str){
        et_comment_content.setHint(str);
    }

    /**
     * Scrolls the inner ListView 200 ms later, through the view's message queue. The target is the
     * adapter's last index, for example position 9 when it holds 10 comments.
     */
    public void toBottom(){
        lv_comments.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv_comments.getRefreshableView().smoothScrollToPosition(commentAdapter.getCount() - 1);
            }
        }, 200);
    }

    /**
     * Scrolls to position 1, not 0, after the same 200 ms delay as toBottom.
     */
    public void toTop(){
        lv_comments.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv_comments.getRefreshableView().smoothScrollToPosition(1);
            }
        }, 200);
    }

    /**
     * Makes the input container unfocusable so that focus lands on the EditText. SHOW_FORCED then
     * requests the soft keyboard for that field.
     */
    public void ShowKeyboard(){
        llt_input.setFocusable(false);
        llt_input.setFocusableInTouchMode(false);
        et_comment_content.requestFocus();
        imm.showSoftInput(et_comment_content, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Clears focus at once but hides the keyboard 200 ms later. new Handler() binds to the calling
     * thread's Looper, so this must be called from a thread that has one, such as the UI thread.
     */
    public void hideKeyboard(){
        et_comment_content.clearFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.hideSoftInputFromWindow(et_comment_content.getWindowToken(),0);
            }
        }, 200);
    }

    /**
     * Shows the background overlay; dismissInputBg removes it again with GONE.
     */
    public void showInputBg(){
        llt_input_bg.setVisibility(View.VISIBLE);
    }

    public void dismissInputBg(){
        llt_input_bg.setVisibility(View.GONE);
    }

}
