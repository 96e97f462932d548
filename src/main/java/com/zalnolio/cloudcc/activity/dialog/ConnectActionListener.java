/*
 * Callback that DialogHelper keeps per prompt type and hands back on lookup.
 */
package com.zalnolio.cloudcc.activity.dialog;

/**
 * DialogActivity报告提示结果，type为提示类型
 */
public interface ConnectActionListener {

	void onConfirm(int type);

	void onCancel(int type);

	void onFailure(int type);

	void onRating(int level, int type);
}
