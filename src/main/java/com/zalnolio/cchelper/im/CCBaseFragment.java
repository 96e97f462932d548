/*
 * Base for fragments that share a title bar. Once the activity exists, it binds TitleBar to the
 * fragment's view, then calls initView before setUpView so subclasses find their views before
 * wiring them.
 */
package com.zalnolio.cchelper.im;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;

/**
 * 聊天界面Fragment的基类。布局须包含cc_title_bar；onActivityCreated里先建标题栏，再调用initView和
 * setUpView。
 */
public abstract class CCBaseFragment extends Fragment {
	/**
	 * Null until onActivityCreated, so subclasses can rely on it from initView onward.
	 */
	protected TitleBar titleBar;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView is the view from onCreateView. If that layout lacks one of the three
		// cc_title_bar ids, the matching field stays null and its setter throws
		// NullPointerException.
		titleBar = new TitleBar(getView());
		initView();
		setUpView();
	}

	/**
	 * 找到控件
	 */
	protected abstract void initView();

	/**
	 * 设置控件的内容和事件
	 */
	protected abstract void setUpView();

	/**
	 * 标题栏: 左边返回，中间标题，右边按钮
	 */
	public static class TitleBar {
		private TextView titleView;
		private View leftLayout;
		private View rightLayout;

		/**
		 * Package-private, so only this fragment base builds title bars.
		 */
		TitleBar(View root) {
			titleView = (TextView) root.findViewById(R.id.cc_title_bar_title);
			leftLayout = root.findViewById(R.id.cc_title_bar_left);
			rightLayout = root.findViewById(R.id.cc_title_bar_right);
		}

		public void setTitle(String title) {
			titleView.setText(title);
		}

		public void setLeftLayoutClickListener(OnClickListener listener) {
			leftLayout.setOnClickListener(listener);
		}

		public void setRightLayoutClickListener(OnClickListener listener) {
			rightLayout.setOnClickListener(listener);
		}
	}
}
