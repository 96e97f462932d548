/*
 * Shows one prompt inside a title-less activity with a transparent window, picked by the integer
 * "type" extra that onCreate reads. onCreate looks up the listener DialogHelper holds for that
 * type, builds and shows the matching dialog, and then registers a receiver for the helper's
 * cancel broadcasts, so code outside the activity can close the prompt. The button, cancel and
 * dismiss handlers report the user's choice to that listener through onConfirm, onFailure,
 * onCancel or onRating, passing the same type, and finish the activity. onDestroy unregisters the
 * receiver and calls release on DialogHelper for every type except 4.
 */
package com.zalnolio.cloudcc.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.dalrerel.suqiaoqiao.cchelper.RatingDialog;
import com.zalnolio.smartsdk.util.SdkLogger;

/**
 * One instance serves a single type for its whole life: onCreate fixes type and actionCallback,
 * and every dialog handler and the broadcast receiver read them afterwards.
 */
public class DialogActivity extends Activity {
    /**
     * Listener that DialogHelper.getListener returns for this type; it may be null, so every call
     * site checks it before reporting a result.
     */
    private ConnectActionListener actionCallback;
    /**
     * Guards for the share-screen, camera and wait prompts. Whichever of the button or cancel
     * handlers runs first sets the flag, so the listener gets just one of onConfirm, onFailure or
     * onCancel, even if a second tap or a broadcast-driven cancel follows.
     */
    private boolean cameraDialogClicked = false,
            shareScreenDialogClicked = false, waitDialogClicked = false;
    private static final String TAG = "ccdialog";
    private RatingDialog mRatingDialog;
    /**
     * Selects the dialog: 1 to 10 each map to a show or create method below. A missing extra gives
     * 0, and 0 or any other value shows nothing, although the receiver is still registered.
     */
    private int type;
    /**
     * Used by both type 3 and type 4; an activity only ever builds one of them, so the field is
     * never shared between two live dialogs.
     */
    private ProgressDialog progressdialog;
    /**
     * These references let the receiver close whatever dialog is showing; after closing one, the
     * receiver sets its field to null.
     */
    private Dialog mConnectSuccessDialog;
    private Dialog mShareScreenDialog;
    private Dialog mWaitDialog;
    private Dialog mExitDialog;
    private Dialog mOpenCameraDialog;
    private Dialog mSdkUpdateDialog;
    private Dialog mRecorderPermBanDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the transparent background on the next line, this leaves only the dialog
        // visible over the caller's screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cameraDialogClicked = false;
        shareScreenDialogClicked = false;
        waitDialogClicked = false;
        // getExtras is dereferenced directly, so the launching intent must carry an extras bundle
        // even when "type" itself is absent.
        type = getIntent().getExtras().getInt("type", 0);
        // The lookup happens before any dialog is built, so every handler created below captures a
        // listener that is already set.
        actionCallback = DialogHelper.getInstance().getListener(type);
        switch (type) {
            case 1://连接成功
                showConnectSuccessDialog();
                break;
            case 2://共享屏幕
                showSharedScreenDialog();
                break;
            case 3://切换服务进度
                createSwitchProgressDialog();
                break;
            case 4://连接服务过程
                // A resId of 0 means the caller gave no message; createProgressDialog then falls
                // back to the "cc_connect_server_query" string.
                int resId = getIntent().getExtras().getInt("resId", 0);
                createProgressDialog(resId);
                break;
            case 5:
                showCameraDialog();
                break;
            case 6:
                showSatisfactionDialog();
                break;
            case 7:
                showWaitDialog();
                break;
            case 8:
                showExitDialog();
                break;
            case 9:
                showSdkUpdateDialog();
                break;
            case 10:
                showRecorderPermBanDialog();
                break;
            default:
                break;
        }
        // One filter holds every cancel action. The receiver requires both the action and the type
        // it belongs to, so a broadcast meant for another prompt type leaves this dialog alone.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DialogHelper.ACTION_SWITCH_PROGRESS_CANCEL);
        filter.addAction(DialogHelper.ACTION_SERVER_QUERY_CANCEL);
        filter.addAction(DialogHelper.ACTION_CONNECT_SUCCESS_CANCEL);
        filter.addAction(DialogHelper.ACTION_SHARE_SCREEN_CANCEL);
        filter.addAction(DialogHelper.ACTION_WAIT_PROVIDER_CANCEL);
        filter.addAction(DialogHelper.ACTION_OPEN_CAMERA_CANCEL);
        filter.addAction(DialogHelper.ACTION_OPEN_CAMERA_DISMISS);
        filter.addAction(DialogHelper.ACTION_RATING_CANCEL);
        filter.addAction(DialogHelper.ACTION_EXIT_CANCEL);
        filter.addAction(DialogHelper.ACTION_SDK_UPDATE_CANCEL);
        filter.addAction(DialogHelper.ACTION_RECORDER_PERM_BAN_CANCEL);
        // Registered after the dialog is shown; the matching unregisterReceiver call is in
        // onDestroy.
        registerReceiver(mReceiver, filter);
        SdkLogger.log(TAG, "DialogActivity oncreate type =" + type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraDialogClicked = false;
        shareScreenDialogClicked = false;
        waitDialogClicked = false;

        // mReceiver is assigned when the instance is constructed and is never reassigned, so this
        // branch is taken on every destroy.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);

        // Type 4, the connect-progress dialog, is the one type for which release on DialogHelper
        // is not called here.
        if (4 != type)
            DialogHelper.getInstance().release(type);

        SdkLogger.log(TAG, "DialogActivity ondestroy type = " + type);
    }

    /**
     * Shows a message built from the "mProvider" extra, with a single OK button. This prompt
     * reports only through its dismiss listener.
     */
    private void showConnectSuccessDialog() {
        String provider = getIntent().getExtras().getString("mProvider");
        View root = View.inflate(
                this,
                CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                        "cc_connect_success_tip_view", "layout"), null);
        // If inflation returns null, the text step is skipped and a null view is passed on to the
        // builder.
        if (null != root) {
            TextView providerTv = (TextView) root.findViewById(CChelperToolUtil
                    .getResourceIdByType(getApplicationContext(),
                            "cc_providerTv", "id"));
            // The resource "cc_login_success_tip" is used as a format pattern, and the provider
            // string fills its placeholder. For example, a pattern holding one %s with provider
            // "X" yields the pattern's text with "X" in that spot.
            providerTv.setText(String.format(
                    getString(CChelperToolUtil.getResourceIdByType(
                            getApplicationContext(), "cc_login_success_tip",
                            "string")), provider));
        }
        CustomDialogs.Builder builder = new CustomDialogs.Builder(this);
        builder.setView(root);
        // The OK handler itself reports nothing to the listener; the dismiss it triggers runs the
        // listener set below.
        builder.setNegativeButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                        SdkLogger.log(TAG, "DialogActivity showConnectSuccessDialog ok");

                        DialogActivity.this.finish();
                    }
                });
        mConnectSuccessDialog = builder.create();
        // Every way of closing this dialog comes through here: the OK button, the back key, or the
        // receiver's dismiss. Each of them reports onCancel(type), so pressing OK reaches the
        // listener as onCancel.
        mConnectSuccessDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        SdkLogger.log(TAG, "DialogActivity showConnectSuccessDialog ondismiss");
                        if (null != actionCallback) {
                            actionCallback.onCancel(type);
                        }
                        DialogActivity.this.finish();
                    }
                });
        mConnectSuccessDialog.show();
        SdkLogger.log(TAG, "DialogActivity showConnectSuccessDialog");
    }

    // 共享屏幕
    private void showSharedScreenDialog() {
        View root = View
                .inflate(
                        this,
                        CChelperToolUtil.getResourceIdByType(
                                getApplicationContext(),
                                "cc_desktop_sharing_tip_view", "layout"), null);

        CustomDialogs.Builder builder = new CustomDialogs.Builder(this);
        builder.setView(root);
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The guard keeps a later cancel (from the back key or the receiver's
                        // cancel()) from reporting a second outcome after a button has already
                        // been handled.
                        if (!shareScreenDialogClicked) {
                            shareScreenDialogClicked = true;
                            if (actionCallback != null) {
                                actionCallback.onConfirm(type);
                            }
                            SdkLogger.log(TAG, "DialogActivity showSharedScreenDialog   ok");
                            DialogActivity.this.finish();
                        }
                    }
                }).setNegativeButton(android.R.string.no,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!shareScreenDialogClicked) {
                            shareScreenDialogClicked = true;
                            if (actionCallback != null) {
                                actionCallback.onFailure(type);
                            }
                            SdkLogger.log(TAG, "DialogActivity showSharedScreenDialog   no");
                            DialogActivity.this.finish();
                        }
                    }
                });
        mShareScreenDialog = builder.create();
        // Leaves the back key on, so the cancel listener below is the path for a user who declines
        // without choosing a button.
        mShareScreenDialog.setCancelable(true);
        mShareScreenDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // The receiver closes this dialog with cancel() rather than dismiss(), so an
                // external close also reports onCancel, provided no button was pressed first.
                if (!shareScreenDialogClicked) {
                    shareScreenDialogClicked = true;
                    if (actionCallback != null) {
                        actionCallback.onCancel(type);
                    }
                    SdkLogger.log(TAG, "DialogActivity showSharedScreenDialog   onCancel");
                    DialogActivity.this.finish();
                }
            }
        });
        // This runs after the guarded handlers on every close path and just finishes; the listener
        // has already heard the outcome, or nothing if the guard was set.
        mShareScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogActivity.this.finish();
            }
        });
        mShareScreenDialog.show();
        SdkLogger.log(TAG, "DialogActivity showSharedScreenDialog");
    }


    // 切换服务过程中的进度条
    private void createSwitchProgressDialog() {
        progressdialog = new ProgressDialog(this, 3);
        progressdialog
                .setMessage(getString(CChelperToolUtil.getResourceIdByType(
                        getApplicationContext(),
                        "cc_switch_provider_dialog_msg", "string")));
        progressdialog.setIndeterminate(true);
        progressdialog.setCancelable(true);
        // Touches outside the dialog do not cancel it, so the back key is the only cancel the user
        // can trigger.
        progressdialog.setCanceledOnTouchOutside(false);
        // Cancelling also dismisses the dialog, so finish runs here and again from the dismiss
        // listener below.
        progressdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                SdkLogger.log(TAG,"DialogActivity createSwitchProgressDialog   onCancel");
                if (null != actionCallback) {
                    actionCallback.onCancel(type);
                }
                DialogActivity.this.finish();
            }
        });
        // A close through dismiss() alone, as the receiver does for ACTION_SWITCH_PROGRESS_CANCEL,
        // finishes without calling the listener.
        progressdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                SdkLogger.log(TAG,"DialogActivity createSwitchProgressDialog   onDismiss");
                DialogActivity.this.finish();
            }
        });
        progressdialog.show();
        SdkLogger.log(TAG,"DialogActivity createSwitchProgressDialog");
    }

    // 连接服务过程中进度条
    private void createProgressDialog(int resId) {

        progressdialog = new ProgressDialog(this, 3);
        progressdialog
                .setMessage(getString(resId == 0 ? CChelperToolUtil
                        .getResourceIdByType(getApplicationContext(),
                                "cc_connect_server_query", "string") : resId));
        progressdialog.setIndeterminate(true);
        progressdialog.setCancelable(true);
        progressdialog.setCanceledOnTouchOutside(false);
        // The user's back key is the one path here that notifies the listener; the receiver's
        // ACTION_SERVER_QUERY_CANCEL path dismisses and finishes without calling it.
        progressdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                SdkLogger.log(TAG,"activity ProgressDialog onCancel dif ="
                                + actionCallback);

                if (null != actionCallback) {
                    actionCallback.onCancel(type);
                }
                DialogActivity.this.finish();
            }
        });
        progressdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SdkLogger.log(TAG,"activity ProgressDialog onDismiss ");
                DialogActivity.this.finish();
            }
        });
        progressdialog.show();
        SdkLogger.log(TAG,"activity ProgressDialog ");
    }


    // 评星功能
    private void showSatisfactionDialog() {
        // mRatingDialog starts null in a fresh activity, so the first call always takes this
        // branch and creates a new RatingDialog.
        if (mRatingDialog == null || !mRatingDialog.isShowing()) {
            try {
                mRatingDialog = new RatingDialog(this);
                mRatingDialog.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                    @Override
                    public void onRatingChanged(RatingBar ratingBar,
                                                float rating, boolean fromUser) {
                        SdkLogger.log(TAG,"rating is " + rating);
                        // Math.round rounds halves up, so 3.5 gives 4, 2.4 gives 2 and 0.0 gives
                        // 0; onRating receives that integer level.
                        int level = Math.round(rating);
                        if (null != actionCallback) {
                            actionCallback.onRating(level, type);
                        }
                        SdkLogger.log(TAG,"activity showSatisfactionDialog changed");
                        // The first change closes both the dialog and the activity, so the
                        // listener gets a single rating per activity.
                        mRatingDialog.dismiss();
                        DialogActivity.this.finish();
                    }
                });
                mRatingDialog.show();
                SdkLogger.log(TAG,"activity showSatisfactionDialog ");
            } catch (Exception e) {
            }
        } else {
            // Reached only when a rating dialog already exists and is showing; it is shown again
            // rather than rebuilt.
            mRatingDialog.show();
            SdkLogger.log(TAG,"activity showSatisfactionDialog if ");
        }
    }

    // 分享照相机
    private void showCameraDialog() {
        CustomDialogs.Builder builder = new CustomDialogs.Builder(this);
        builder.setTitle(CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_share_camera", "string"));
        builder.setPositiveButton(CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_open", "string"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!cameraDialogClicked) {
                            cameraDialogClicked = true;
                            if (null != actionCallback) {
                                actionCallback.onConfirm(type);
                            }
                            // The log text names the satisfaction dialog, but this line sits in
                            // the camera dialog's confirm handler.
                            SdkLogger.log(TAG,"activity showSatisfactionDialog  ok");
                            DialogActivity.this.finish();
                        }
                    }
                });
        builder.setNegativeButton(CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_not_open", "string"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!cameraDialogClicked) {
                            cameraDialogClicked = true;
                            if (null != actionCallback) {
                                actionCallback.onFailure(type);
                            }
                            SdkLogger.log(TAG,"activity showCameraDialog  no");
                            DialogActivity.this.finish();
                        }
                    }
                });
        mOpenCameraDialog = builder.create();
        mOpenCameraDialog.setCancelable(true);
        // Only the back key cancels this dialog; touching outside it does nothing.
        mOpenCameraDialog.setCanceledOnTouchOutside(false);
        mOpenCameraDialog
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The receiver's ACTION_OPEN_CAMERA_CANCEL path calls cancel(), which
                        // lands here and reports onCancel unless a button already set the guard.
                        if (!cameraDialogClicked) {
                            cameraDialogClicked = true;
                            if (null != actionCallback) {
                                actionCallback.onCancel(type);
                            }
                            SdkLogger.log(TAG,"activity showCameraDialog cancel");
                            DialogActivity.this.finish();
                        }
                    }
                });
        mOpenCameraDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // This dismiss handler reports nothing, so ACTION_OPEN_CAMERA_DISMISS closes
                    // the prompt without notifying the listener, unlike ACTION_OPEN_CAMERA_CANCEL.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        SdkLogger.log(TAG,"activity showCameraDialog  dismiss");
                        DialogActivity.this.finish();
                    }
                });
        mOpenCameraDialog.show();
        SdkLogger.log(TAG,"activity showCameraDialog ");
    }


    // 等待服务提供
    private void showWaitDialog() {
        CustomDialogs.Builder dialog = new CustomDialogs.Builder(this);
        dialog.setTitle(CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_provider_busy", "string"));
        dialog.setPositiveButton(CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_wait", "string"),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!waitDialogClicked) {
                            waitDialogClicked = true;
                            if (null != actionCallback) {
                                actionCallback.onConfirm(type);
                            }
                            SdkLogger.log(TAG,"activity showWaitDialog  wait");
                            DialogActivity.this.finish();
                        }

                    }
                });
        dialog.setNegativeButton(CChelperToolUtil.getResourceIdByType(
                getApplicationContext(), "cc_not_wait", "string"),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!waitDialogClicked) {
                            waitDialogClicked = true;
                            if (null != actionCallback) {
                                actionCallback.onFailure(type);
                            }
                            SdkLogger.log(TAG,"activity showWaitDialog  on wait ");
                            DialogActivity.this.finish();
                        }
                    }
                });
        mWaitDialog = dialog.create();
        mWaitDialog.setCancelable(true);
        mWaitDialog.setCanceledOnTouchOutside(false);
        mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Unlike the other guarded cancel handlers, this one does not finish.
                // Dialog.cancel also dismisses the dialog, and the dismiss listener below ends the
                // activity.
                if (!waitDialogClicked) {
                    waitDialogClicked = true;
                    if (null != actionCallback) {
                        actionCallback.onCancel(type);
                    }
                    SdkLogger.log(TAG,"activity showWaitDialog cancel");
                }
            }
        });
        // Every close of the wait dialog finishes here, including the receiver's dismiss, which
        // does not call the listener.
        mWaitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SdkLogger.log(TAG,"activity showWaitDialog dismiss");
                DialogActivity.this.finish();
            }
        });
        mWaitDialog.show();
        SdkLogger.log(TAG,"activity showWaitDialog ");
    }

    // 退出用户提示
    private void showExitDialog() {
        CustomDialogs.Builder dialog = new CustomDialogs.Builder(this);
        dialog.setTitle(
                CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                        "cc_stop_service", "string"))
                .setPositiveButton(
                        CChelperToolUtil.getResourceIdByType(
                                getApplicationContext(), "cc_stop", "string"),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (null != actionCallback) {
                                    actionCallback.onConfirm(type);
                                }
                                DialogActivity.this.finish();
                            }
                        })
                .setNegativeButton(
                        CChelperToolUtil.getResourceIdByType(
                                getApplicationContext(), "cc_continue",
                                "string"),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Choosing to continue closes the prompt without telling the
                                // listener anything.
                                DialogActivity.this.finish();
                            }
                        });

        mExitDialog = dialog.create();
        // The back key closes this dialog too, and the dismiss listener below only finishes, so
        // backing out is silent, just like "cc_continue".
        mExitDialog.setCancelable(true);
        mExitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogActivity.this.finish();
            }
        });
        mExitDialog.show();
        SdkLogger.log(TAG,"activity showWaitDialog ");
    }

    // SDK更新
    private void showSdkUpdateDialog() {
        Intent data = getIntent();

        StringBuilder builder = new StringBuilder();
        builder.append(getString(CChelperToolUtil.getResourceIdByType(getApplicationContext(), "cc_sdk_update_tip", "string")));
        builder.append('\n');

        // Without extras the message is just the tip line followed by a newline. With extras the
        // message has five parts: tip, new-version label plus version, content label, and the
        // description, each part starting on its own line.
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String newVersion = extras.getString("new_version");
                String updateDescription = extras.getString("update_description");

                builder.append(getString(CChelperToolUtil.getResourceIdByType(getApplicationContext(), "cc_sdk_update_new_version", "string")));
                // StringBuilder.append writes the text "null" for a null String, so a missing
                // "new_version" or "update_description" appears as the word null.
                builder.append(newVersion);
                builder.append('\n');
                builder.append(getString(CChelperToolUtil.getResourceIdByType(getApplicationContext(), "cc_sdk_update_content", "string")));
                builder.append('\n');
                builder.append(updateDescription);
            }
        }

        CustomDialogs.Builder dialog = new CustomDialogs.Builder(this);
        // The negative button carries the "cc_continue" label and reports onConfirm, while the
        // positive button carries the platform cancel label and reports onCancel.
        dialog.setMessage(builder.toString())
                .setNegativeButton(CChelperToolUtil.getResourceIdByType(getApplicationContext(), "cc_continue",
                        "string"), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // These button handlers do not finish themselves; the dismiss that follows
                        // a click runs the dismiss listener, which ends the activity.
                        if (null != actionCallback) {
                            actionCallback.onConfirm(type);
                        }
                    }
                })
                .setPositiveButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != actionCallback) {
                                    actionCallback.onCancel(type);
                                }
                            }
            });

        Dialog updateDialog = dialog.create();
        updateDialog.setCancelable(true);

        // The back key reports onCancel here, so it matches the cancel button.
        updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (null != actionCallback) {
                    actionCallback.onCancel(type);
                }
            }
        });
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogActivity.this.finish();
            }
        });
        updateDialog.show();
        // Stored after show so that the receiver's ACTION_SDK_UPDATE_CANCEL branch can close it.
        mSdkUpdateDialog = updateDialog;
        SdkLogger.log(TAG,"activity showSdkUpdateDialog ");
    }

    /**
     * Closes the shown dialog when DialogHelper broadcasts the cancel action for the current type.
     * Most branches dismiss the dialog, null its field and finish the activity.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Every received action is logged before matching, including actions for types this
            // activity is not showing.
            Logger.d("action====>>>>" + action);
            if (action == DialogHelper.ACTION_SWITCH_PROGRESS_CANCEL && type == 3) {// 切换服务取消
                SdkLogger.log(TAG,"onReceive SwitchProgressCancel");

                // The field is set to null after dismissing, so a repeated broadcast skips the
                // dismiss and only calls finish again.
                if (progressdialog != null) {
                    progressdialog.dismiss();
                    progressdialog = null;
                }
                DialogActivity.this.finish();

            } else if (action == DialogHelper.ACTION_SERVER_QUERY_CANCEL && type == 4) {// 发起服务取消
                SdkLogger.log(TAG,"onReceive ServerQueryCancel");

                if (progressdialog != null) {
                    progressdialog.dismiss();
                    progressdialog = null;
                }
                DialogActivity.this.finish();

            } else if (action == DialogHelper.ACTION_CONNECT_SUCCESS_CANCEL && type == 1) {// 连接客服成功取消
                SdkLogger.log(TAG,"onReceive ConnectSuccessCancel");

                // Dismissing this dialog runs its dismiss listener, which reports onCancel(type),
                // so an external close of the connect-success prompt does notify the listener.
                if (mConnectSuccessDialog != null) {
                    mConnectSuccessDialog.dismiss();
                    mConnectSuccessDialog = null;
                }
                DialogActivity.this.finish();

            } else if (action == DialogHelper.ACTION_SHARE_SCREEN_CANCEL && type == 2) {// 共享屏幕取消
                SdkLogger.log(TAG,"onReceive ShareScreenCancel");

                // cancel() is used here, not dismiss(), so that the cancel listener reports
                // onCancel when no button was chosen. If the dialog field is already null, there
                // is no listener left to finish the activity, so the branch finishes it directly.
                if (mShareScreenDialog != null) {
                    mShareScreenDialog.cancel();
                    mShareScreenDialog = null;
                } else {
                    DialogActivity.this.finish();
                }

            } else if (action == DialogHelper.ACTION_WAIT_PROVIDER_CANCEL && type == 7) {// 等待坐席取消
                SdkLogger.log(TAG,"onReceive WaitProviderCancel");

                if (mWaitDialog != null) {
                    mWaitDialog.dismiss();
                    mWaitDialog = null;
                }
                DialogActivity.this.finish();

            } else if (action == DialogHelper.ACTION_RATING_CANCEL && type == 6) {// 满意度评星取消
                SdkLogger.log(TAG,"onReceive mRatingDialog");

                // cancel() runs whatever cancel handling RatingDialog has; no rating is reported,
                // because the rating listener only fires on a rating change.
                if (mRatingDialog != null) {
                    mRatingDialog.cancel();
                    mRatingDialog = null;
                }
                DialogActivity.this.finish();

            } else if (action == DialogHelper.ACTION_OPEN_CAMERA_CANCEL && type == 5) {// 开启摄像头取消
                SdkLogger.log(TAG,"onReceive OpenCameraCancel");

                // Same pattern as share screen: cancel() goes through the guarded cancel listener,
                // and finish is called directly only when the dialog is already gone.
                if (mOpenCameraDialog != null) {
                    mOpenCameraDialog.cancel();
                    mOpenCameraDialog = null;
                } else {
                    DialogActivity.this.finish();
                }

            } else if (action == DialogHelper.ACTION_OPEN_CAMERA_DISMISS && type == 5) {// 开启摄像头取消
                SdkLogger.log(TAG,"onReceive OpenCameradismes");

                if (mOpenCameraDialog != null) {
                    mOpenCameraDialog.dismiss();
                    mOpenCameraDialog = null;
                }
                DialogActivity.this.finish();

            } else if (action == DialogHelper.ACTION_EXIT_CANCEL && type == 8) {// 退出对话框取消
                SdkLogger.log(TAG,"onReceive exitcancel");

                // The exit dialog's dismiss listener only finishes, so this external close tells
                // the listener nothing.
                if (mExitDialog != null) {
                    mExitDialog.dismiss();
                    mExitDialog = null;
                }
                DialogActivity.this.finish();

            } else if (action == DialogHelper.ACTION_SDK_UPDATE_CANCEL && type == 9) {// SDK更新提示框取消
                SdkLogger.log(TAG,"onReceive SdkUpdateCancel");

                // mSdkUpdateDialog is set only after show, so a broadcast arriving earlier finds
                // null and just finishes.
                if (mSdkUpdateDialog != null) {
                    mSdkUpdateDialog.dismiss();
                    mSdkUpdateDialog = null;
                }
                DialogActivity.this.finish();

            } else if (action == DialogHelper.ACTION_RECORDER_PERM_BAN_CANCEL && type == 10) {// 录制权限禁用弹窗取消
                SdkLogger.log(TAG,"onReceive mRecorderPermBanCancel");
                // This dialog cannot be cancelled by the user, so this broadcast and the OK button
                // are the two ways to close it.
                if (mRecorderPermBanDialog != null) {
                    mRecorderPermBanDialog.dismiss();
                    mRecorderPermBanDialog = null;
                }
                DialogActivity.this.finish();
            }
        }
    };

    /**
     * Tells the user the recorder permission is banned for type 10. The prompt has only an OK
     * button, which reports onConfirm, and the back key does not close it.
     */
    private void showRecorderPermBanDialog() {
        CustomDialogs.Builder dialog = new CustomDialogs.Builder(this);
        dialog.setTitle(CChelperToolUtil.getResourceIdByType(getApplicationContext(),
                "cc_recorder_perm_ban", "string"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != actionCallback) {
                            actionCallback.onConfirm(type);
                        }
                        DialogActivity.this.finish();
                    }
                });
        mRecorderPermBanDialog = dialog.create();
        // Because the dialog is not cancelable, a back press neither closes it nor skips the
        // listener. The OK button and ACTION_RECORDER_PERM_BAN_CANCEL are the two exits.
        mRecorderPermBanDialog.setCancelable(false);
        // This also runs after OK and after the receiver's dismiss, so finish can be called a
        // second time; no listener call happens here.
        mRecorderPermBanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogActivity.this.finish();
            }
        });
        mRecorderPermBanDialog.show();
        SdkLogger.log(TAG, "activity showWaitDialog ");
    }

}
