/*
 * Process-wide singleton that builds, shows and remembers the SDK's prompt dialogs, each reporting
 * the user's choice through a DialogEvent. Each show method stores its dialog in a dedicated
 * field. All but showProgressDialog return early while that dialog is still showing, so repeated
 * requests do not stack. The busy and success prompts first call hideProgressDialog to replace the
 * spinner. dismisAll walks those fields to close whatever is open, which is how DialogActivity's
 * CLOSE receiver clears the screen.
 */
package com.dalrerel.suqiaoqiao.cchelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.view.CustomDialog;

public class DialogUtils {

	/**
	 * Created lazily under the class lock in getInstance, so concurrent first calls still share
	 * one instance.
	 */
	private static DialogUtils mInstance;
	/**
	 * Each field holds only the most recent dialog of its kind; building a new one replaces the
	 * reference, and dismisAll can reach only what these fields hold.
	 */
	private ProgressDialog progressdialog;
	private Dialog mWaitDialog;
	private Dialog mShareScreenDialog;
	private Dialog mOpenCameraDialog;
	private Dialog mConnectSuccessDialog;
	private Dialog mExitDialog;
	private Dialog mUpdateDialog;
	private final String TAG = "dlgtag123";
    private DialogUtils(){}
	public static DialogUtils getInstance(){
		synchronized (DialogUtils.class) {
			if (mInstance == null) {
				mInstance = new DialogUtils();			
			}
			return mInstance;
		}		
	}
	//连接客服成功
    public void showConnectSuccessDialog(Context context,String providerTip,final  DialogEvent event) {
    	// The success message supersedes the connecting spinner, so the spinner is dismissed
    	// first.
    	hideProgressDialog();
    	if (mConnectSuccessDialog!=null && mConnectSuccessDialog.isShowing()) {
    		return;
		}  	
    	View contentView = View.inflate(context, R.layout.cc_connect_success_tip_view, null);
		// If inflation yields null, the builder gets an empty View and no provider text is shown.
		if (contentView !=null) {
			TextView providerTv = (TextView)contentView.findViewById(R.id.cc_providerTv);
			// The resource string is a format pattern, and providerTip fills its placeholder.
			providerTv.setText(String.format(context.getString(R.string.cc_login_success_tip), providerTip));
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT)
	     .setView((contentView==null) ? new View(context) : contentView)
		.setPositiveButton(android.R.string.ok, new  DialogInterface.OnClickListener() {
			// The OK button reports onCancel, the same as backing out, so the caller sees one
			// outcome for both.
			public void onClick(DialogInterface dialog, int which) {
				if (event!=null) {
					event.onCancel();
				}
				if (dialog!=null) {
					dialog.dismiss();
				}				
				Log.d(TAG,"DialogActivity showConnectSuccessDialog ok");		
			}
		});
		mConnectSuccessDialog = builder.create();
		// A back-key cancel reaches the caller through the same onCancel as the button.
		mConnectSuccessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				Log.d(TAG,"activity ProgressDialog onCancel");						
				if (event!=null) {					
					event.onCancel();
				}
				if (dialog!=null) {
					dialog.dismiss();
				}
			}
		});
		mConnectSuccessDialog.show();	  

    }
    /**
     * Null checks cover dialog kinds not yet shown; a dialog already dismissed stays in its field
     * and is dismissed again.
     */
    public void dismisAll(){
    	if (progressdialog !=null) {
    		progressdialog.dismiss();
		}
    	if (mOpenCameraDialog!=null) {
    		mOpenCameraDialog.dismiss();
		}
    	if (mShareScreenDialog !=null) {
    		mShareScreenDialog.dismiss();
		}
    	if (mWaitDialog!=null) {
    		mWaitDialog.dismiss();
		}
    	if (mConnectSuccessDialog!=null) {
    		mConnectSuccessDialog.dismiss();
		}
    	if (mExitDialog!=null) {
    		mExitDialog.dismiss();
		}
    	if (mUpdateDialog !=null) {
    		mUpdateDialog.dismiss();
		}
    }
	/**
	 * Unlike the other show methods, this one never skips: any previous spinner is dismissed and
	 * replaced. A resId of 0 selects cc_connecting_provider, so DialogActivity's ConnectProgress
	 * (0) gets that text. Any other value must be a valid string resource id.
	 */
	public void showProgressDialog(Context context,int resId,final DialogEvent event) { 
	    	hideProgressDialog();
			progressdialog = new ProgressDialog(context,AlertDialog.THEME_HOLO_LIGHT);
			progressdialog.setMessage(context.getString(resId==0 ? R.string.cc_connecting_provider: resId));
			progressdialog.setIndeterminate(true);
			// The back key cancels but a touch outside does not; the cancel listener is the only
			// path to the event, so onSuccess is never called from here.
			progressdialog.setCancelable(true);
			progressdialog.setCanceledOnTouchOutside(false);
			progressdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					Log.d(TAG,"activity ProgressDialog onCancel");
					if (event!=null) {						
						event.onCancel();
					}
					if (dialog!=null) {
						dialog.dismiss();
					}					
				}
			});
			progressdialog.show(); 
			Log.d(TAG,"activity ProgressDialog ");
	}
	/**
	 * Keeps the reference after dismissing, so dismisAll still reaches the spinner.
	 */
	public void hideProgressDialog(){
		Log.d(TAG,"hideProgressDialog");
		if(progressdialog != null){
			progressdialog.dismiss();
		}
	}	
	//服务忙提示框;
	public void showWaitDialog(Context context,final DialogEvent event) {
		// The busy notice also supersedes the connecting spinner.
		hideProgressDialog();
		if (mWaitDialog !=null && mWaitDialog.isShowing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
		builder.setMessage(R.string.cc_provider_busy);	
		// The negative slot carries cc_wait and reports onSuccess; the positive slot carries
		// cc_not_wait and reports onCancel, so success here means the user agreed to wait.
		builder.setNegativeButton(R.string.cc_wait, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.d(TAG,"activity showWaitDialog  wait");
			if (event!=null) {
				event.onSuccess();
			}
			if (dialog!=null) {
				dialog.dismiss();
			}
		}
	});
		builder.setPositiveButton(R.string.cc_not_wait, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.d(TAG,"activity showWaitDialog  on wait ");
			if (event!=null) {						
				event.onCancel();
			}
			if (dialog!=null) {
				dialog.dismiss();
			}				
		}
	});
		
		mWaitDialog= builder.create();		
		// The back key counts as not waiting through the cancel listener below; a touch outside
		// does nothing.
		mWaitDialog.setCancelable(true);
		mWaitDialog.setCanceledOnTouchOutside(false);
		mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {					
				if (event!=null) {
					event.onCancel();
				}
				if (dialog!=null) {
					dialog.dismiss();
				}
				Log.d(TAG,"activity showWaitDialog cancel");
			}
		});
		mWaitDialog.show();
		Log.d(TAG,"activity showWaitDialog ");		
}
//共享屏幕提示框
	public void showSharedScreenDialog(Context context,final DialogEvent event) {
		if (mShareScreenDialog!=null && mShareScreenDialog.isShowing()) {
			return;
		}
		// Screen-sharing and camera prompts use CustomDialog with the shared normal layout and
		// fixed Chinese title and message text rather than string resources.
		mShareScreenDialog = new CustomDialog(context, R.style.MyDialogStyle);
		mShareScreenDialog.setContentView(R.layout.cc_dialog_normal_layout);
		TextView tvTitle = (TextView) mShareScreenDialog.findViewById(R.id.cc_title);
		TextView tvMessage = (TextView) mShareScreenDialog.findViewById(R.id.cc_message);
		tvTitle.setText("远程协助");
		tvMessage.setText("小帮手客服邀请您打开远程协助，\n是否同意?");
		// Each button dismisses the dialog first and then reports: negative calls onCancel,
		// positive calls onSuccess.
		mShareScreenDialog.findViewById(R.id.cc_negativeButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mShareScreenDialog.dismiss();
				if (event!=null) {		
					event.onCancel();
				}					
			}
		});
		mShareScreenDialog.findViewById(R.id.cc_positiveButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mShareScreenDialog.dismiss();
				if (event!=null) {						
					event.onSuccess();
				}		
			}
		});
		mShareScreenDialog.show();	
		Log.d(TAG,"DialogActivity showSharedScreenDialog");	
}
	//摄像头提示框
	public void showCameraDialog(Context context,final DialogEvent event) {	     
		// Same duplicate guard and button wiring as the screen-sharing prompt, with camera
		// wording.
		if (mOpenCameraDialog!=null && mOpenCameraDialog.isShowing()) {
			return;
		}
		Log.e(TAG,"activity showCameraDialog ");
		mOpenCameraDialog = new CustomDialog(context, R.style.MyDialogStyle);
		mOpenCameraDialog.setContentView(R.layout.cc_dialog_normal_layout);
		TextView tvTitle = (TextView) mOpenCameraDialog.findViewById(R.id.cc_title);
		TextView tvMessage = (TextView) mOpenCameraDialog.findViewById(R.id.cc_message);
		tvTitle.setText("远程摄像头");
		tvMessage.setText("小帮手客服邀请您开启手机摄像头，\n是否同意?");
		mOpenCameraDialog.findViewById(R.id.cc_negativeButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOpenCameraDialog.dismiss();
				if (event!=null) {		
					event.onCancel();
				}					
			}
		});
		mOpenCameraDialog.findViewById(R.id.cc_positiveButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOpenCameraDialog.dismiss();
				if (event!=null) {						
					event.onSuccess();
				}		
			}
		});
		mOpenCameraDialog.show();
	}   
	//退出提示框
	public void showExitDialog(Context context,final DialogEvent event){
		if (mExitDialog!=null && mExitDialog.isShowing()) {
			return;
		}	
		AlertDialog.Builder builder = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
		// cc_stop sits on the negative slot and reports onSuccess, which DialogActivity treats as
		// ending the session; cc_continue reports onCancel.
		builder.setMessage(R.string.cc_stop_service)
		.setNegativeButton(R.string.cc_stop, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				if (event!=null) {
					event.onSuccess();
				}
				if (dialog!=null) {
					dialog.dismiss();
				}
			}
		}).setPositiveButton(R.string.cc_continue, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			
				if (event!=null) {						
					event.onCancel();
				}
				if (dialog!=null) {
					dialog.dismiss();
				}				
			}
		});		
		mExitDialog =  builder.create();
		// No cancel listener is set, so the back key dismisses this dialog without calling either
		// callback, and DialogActivity stays open.
		mExitDialog.setCancelable(true);
		mExitDialog.show();
		Log.d(TAG,"activity showWaitDialog ");
	}
	
	/**
	 * The callback pair every prompt reports through; which button maps to which method differs
	 * per dialog, so check each builder.
	 */
	public interface DialogEvent {
		void onSuccess();
		void onCancel();		
	}
	
	//更新提示框
	public void showUpdateDialog(Context context,String updateMessage){
		if (mUpdateDialog!=null && mUpdateDialog.isShowing()) {
			return;
		}
		AlertDialog.Builder builer = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
		// String concatenation turns a null message into the text "null" instead of throwing.
		builer.setMessage(""+updateMessage);	
		// Both buttons only log; their sole other effect is the default AlertDialog dismissal.
		builer.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			
				Log.d("dlgtag","ok");
			}
		});
		builer.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {		
			@Override
			public void onClick(DialogInterface dialog, int which) {	
				Log.d("dlgtag","cancel");
			}
		});
		mUpdateDialog = builer.create();
		// Neither the back key nor an outside touch closes it, so one of the two buttons must be
		// pressed.
		mUpdateDialog.setCancelable(false);
		mUpdateDialog.setCanceledOnTouchOutside(false);
		mUpdateDialog.show();
	}
}
