/*
 * View holder for the registration and password reset screen, which has four mutually exclusive
 * panels: the agreement page, the picture-code request, the phone form and the email entry. It
 * also owns a picture-code dialog. Every show method goes through showPanel, which leaves exactly
 * one of the four panels visible. The two judge methods check input in a fixed order, toast the
 * first problem found, and return true only when every check passes.
 */
package com.dalrerel.suqiaoqiao.login.delegate;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;
import com.dalrerel.suqiaoqiao.utils.StringUtils;
import com.dalrerel.suqiaoqiao.view.CustomDialog;

/**
 * 类描述：注册/找回密码界面：协议、图片验证码、手机注册、邮箱注册四个面板
 */
public class RegistDelegate extends BaseAppDelegate {

    @ViewInject(R.id.et_regist_phone)
    public EditText et_regist_phone;
    @ViewInject(R.id.et_pic_code)
    public EditText et_pic_code;
    @ViewInject(R.id.et_code)
    public EditText et_code;
    @ViewInject(R.id.et_regist_pwd)
    public EditText et_regist_pwd;
    /**
     * This field is not injected. It is assigned only when showReCodeDialog first builds the
     * dialog, so it is null until then.
     */
    public EditText et_dialog_code;
    @ViewInject(R.id.regist_by_email)
    public View regist_by_email;
    @ViewInject(R.id.regist_by_phone)
    public View regist_by_phone;
    @ViewInject(R.id.rlt_get_code)
    public View rlt_get_code;
    @ViewInject(R.id.pb_get_pic_code)
    public View pb_get_pic_code;
    @ViewInject(R.id.agreement_rlt)
    private View agreement_rlt;
    @ViewInject(R.id.wv_agreement)
    private WebView wv_agreement;
    @ViewInject(R.id.iv_dialog_code)
    private ImageView iv_dialog_code;
    @ViewInject(R.id.re_send_tv)
    private TextView re_send_tv;

    /**
     * The dialog is built on first use and then reused. codeDialogView being non-null means the
     * dialog exists, and showCodeImage and reSendCode test for exactly that.
     */
    private CustomDialog codeDialog;
    private View codeDialogView;

    @Override
    public int getRootLayoutId() {
        return R.layout.regist_layout;
    }

    /** 找回密码状态 **/
    public void forgetPwdStatus() {
        // Only the email link and submit button are relabeled for password reset; the panels are
        // shared with registration.
        setTextViewText(R.id.tv_reset_pwd_by_email, getString(R.string.resetByEmail));
        setTextViewText(R.id.tv_regist_submit, "确认修改");
    }

    public void setWebView(String url) {
        // A plain WebViewClient keeps pages followed from the agreement inside this WebView
        // instead of handing them to a browser.
        wv_agreement.setWebViewClient(new WebViewClient());
        wv_agreement.loadUrl(url);
    }

    /**
     * Closing the agreement goes back to the picture-code panel, the same panel that
     * showGetCodeRegist shows.
     */
    public void dismissAgreement() {
        showPanel(rlt_get_code);
    }

    public void showAgreement() {
        showPanel(agreement_rlt);
    }

    public void showGetCodeRegist() {
        showPanel(rlt_get_code);
    }

    public void showPhoneRegist() {
        showPanel(regist_by_phone);
    }

    public void showEmailRegist() {
        showPanel(regist_by_email);
    }

    private void showPanel(View panel) {
        // The three panels not chosen get GONE, so they take no layout space. A view that is not
        // one of these four, null included, hides all of them.
        View[] panels = {agreement_rlt, rlt_get_code, regist_by_phone, regist_by_email};
        for (View v : panels) {
            v.setVisibility(v == panel ? View.VISIBLE : View.GONE);
        }
    }

    /** 检查手机号和图片验证码 **/
    public boolean getCodeJudge() {
        // Checks run in this order: phone empty, phone format, picture code empty. Only the first
        // failure is toasted; for example, a valid number with an empty picture code shows only
        // the picture-code message.
        String phone = et_regist_phone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
        } else if (!StringUtils.isMobileNO(phone)) {
            toast("手机号格式不正确");
        } else if (StringUtils.isEmpty(et_pic_code.getText().toString())) {
            toast("请输入图片验证码");
        } else {
            return true;
        }
        return false;
    }

    /** 检查短信验证码和密码 **/
    public boolean getPhoneRegistJudge() {
        String pwd = et_regist_pwd.getText().toString();
        // The SMS code is checked before the password. A 5-character password fails the length
        // check, and 6 characters pass.
        if (StringUtils.isEmpty(et_code.getText().toString())) {
            toast("请输入验证码");
        } else if (StringUtils.isEmpty(pwd)) {
            toast(getString(R.string.pwd_emtpy));
        } else if (pwd.length() < 6) {
            toast("密码长度应大于或等于6位");
        } else {
            return true;
        }
        return false;
    }

    private void toast(String text) {
        Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showCodeImage(String url) {
        ImageLoader.getInstance().displayImage(url, iv_dialog_code);
        if (codeDialogView != null) {
            // The dialog copy of the image is updated only if the dialog has been built. Its
            // spinner is hidden as soon as the URL is handed to the loader.
            ImageLoader.getInstance().displayImage(url, (ImageView) codeDialogView.findViewById(R.id.code_dialog_iv));
            codeDialogView.findViewById(R.id.code_dialog_pb).setVisibility(View.GONE);
        }
    }

    /** 重新获取图片验证码，显示加载中 **/
    public void reSendCode() {
        // Shows the loading indicators before a new picture code is fetched. The dialog spinner is
        // touched only if the dialog exists.
        pb_get_pic_code.setVisibility(View.VISIBLE);
        if (codeDialogView != null) {
            codeDialogView.findViewById(R.id.code_dialog_pb).setVisibility(View.VISIBLE);
        }
    }

    public void showReCodeDialog() {
        // The first call inflates the dialog layout, routes the change, cancel and confirm buttons
        // to the delegate's shared mOnClickListener, and keeps the input field in et_dialog_code.
        // Later calls skip all of this.
        if (codeDialog == null) {
            codeDialog = new CustomDialog(getBaseContext(), R.style.custom_dialog);
            codeDialogView = LinearLayout.inflate(getBaseContext(), R.layout.get_code_dialog_layout, null);
            et_dialog_code = (EditText) codeDialogView.findViewById(R.id.code_dialog_input_et);
            codeDialogView.findViewById(R.id.code_dialog_change_btn).setOnClickListener(mOnClickListener);
            codeDialogView.findViewById(R.id.code_dialog_cancel_btn).setOnClickListener(mOnClickListener);
            codeDialogView.findViewById(R.id.code_dialog_sure_btn).setOnClickListener(mOnClickListener);
            codeDialog.setContentView(codeDialogView);
        }
        // Any earlier entry is cleared each time the dialog opens.
        et_dialog_code.setText("");
        codeDialog.show();
    }

    public void dismissReCodeDialog() {
        if (codeDialog != null) codeDialog.dismiss();
    }

    public void clearPhone() {
        et_regist_phone.setText("");
    }

    public void isShowPwd() {
        et_regist_pwd.setTransformationMethod(et_regist_pwd.getTransformationMethod() instanceof PasswordTransformationMethod
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        et_regist_pwd.setSelection(et_regist_pwd.length());
    }

    /** 重新发送倒计时 **/
    public void setReSendCountDown(int count) {
        // A count above 0 shows the remaining seconds in gray and disables the view; for example,
        // 5 appends (5) to the label. A count of 0 or less restores the orange label and enables
        // the view again.
        if (count > 0) {
            re_send_tv.setText("重新发送(" + count + ")");
            re_send_tv.setTextColor(getResources().getColor(R.color.text_gray));
        } else {
            re_send_tv.setText("重新发送");
            re_send_tv.setTextColor(getResources().getColor(R.color.orange));
        }
        re_send_tv.setEnabled(count <= 0);
    }
}
