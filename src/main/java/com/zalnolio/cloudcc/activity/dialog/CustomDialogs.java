/*
 * Wraps the platform AlertDialog.Builder with a fixed light Holo theme. Each setter passes
 * straight through and returns this, so calls chain.
 */
package com.zalnolio.cloudcc.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * SDK提示框: 浅色主题的对话框，按钮点击后自动关闭
 */
public class CustomDialogs {

	public static class Builder {
		private final AlertDialog.Builder builder;

		public Builder(Context context) {
			builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		}

		public Builder setView(View view) {
			builder.setView(view);
			return this;
		}

		public Builder setTitle(int resId) {
			builder.setTitle(resId);
			return this;
		}

		/**
		 * Takes a String, whereas setTitle and the button setters take resource ids.
		 */
		public Builder setMessage(String message) {
			builder.setMessage(message);
			return this;
		}

		public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(textId, listener);
			return this;
		}

		public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(textId, listener);
			return this;
		}

		/**
		 * Builds the dialog without showing it; the caller must call show.
		 */
		public Dialog create() {
			return builder.create();
		}
	}
}
