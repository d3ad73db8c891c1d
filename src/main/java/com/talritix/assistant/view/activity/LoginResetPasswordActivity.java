/*
 * Resets a forgotten password for phone-number login: the user requests an SMS code for a phone
 * number, then submits the code with a new password entered twice. smsPresenter sends the code
 * request and reports through onVerifyCodeComplete or onVerifyCodeError. modifyPresenter submits
 * the reset and reports through onModifyPasswordComplete or onModifyPasswordError. A 60-second
 * countdown locks the send-code button after each request, and both passwords are checked locally
 * before they are sent as MD5 hashes.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.login.ModifyPasswordApi;
import com.talritix.assistant.login.VerifyCodeApi;
import com.talritix.assistant.presenter.account.GroupInfoPresenter;
import com.talritix.assistant.presenter.account.ModifyPasswordPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.EditCancelText;

import butterknife.ButterKnife;

/**
 * 助手手机号登录的“忘记密码”：手机号收短信验证码，设置新密码。
 */
public class LoginResetPasswordActivity extends BaseActivity implements VerifyCodeApi.ErrorListener, ModifyPasswordApi.ErrorListener {

    EditCancelText userNum;
    EditCancelText SMSCode;
    EditCancelText newPassword;
    EditCancelText checkPassword;
    TextView fetchSms;
    ImageView ivShowNewPassword;
    ImageView ivShowCheckPassword;

    private boolean newPasswordVisible = false;
    private boolean checkPasswordVisible = false;

    private VerifyCodeApi.StringCallback smsPresenter;
    private ModifyPasswordApi.QuadCallback modifyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_login_reset_password);
        // This must come after setContentView so the layout's views exist when the fields are
        // bound.
        ButterKnife.bind(this);
        initAppBar("找回密码", true);
        smsPresenter = new GroupInfoPresenter(this);
        modifyPresenter = new ModifyPasswordPresenter(this);
    }

    /**
     * The send-code path rejects an empty phone number, and also one that fails
     * StringUtils.isPhoneNumber, each with its own tip.
     */
    void onClick(View v) {
        if (v.getId() == R.id.fetch_sms) {
            String telephone = userNum.getText().toString().trim();
            if (TextUtils.isEmpty(telephone)) {
                showTips("手机号不可为空");
            } else if (StringUtils.isPhoneNumber(telephone)) {
                // The countdown starts before the request is made, and onVerifyCodeError does not
                // cancel it, so the button stays locked for the full minute whether or not the
                // code was sent.
                countDownTimer.start();
                smsPresenter.onSuccess(telephone);
            } else {
                showTips("请输入正确的手机号");
            }
        } else if (v.getId() == R.id.accept_button) {
            commit();
        }
    }

    /**
     * Each tap flips the stored flag and applies the matching mask and eye icon; the two password
     * fields keep separate flags.
     */
    void showNewPassword() {
        newPasswordVisible = !newPasswordVisible;
        togglePasswordVisibility(newPasswordVisible, newPassword, ivShowNewPassword);
    }

    void showCheckPassword() {
        checkPasswordVisible = !checkPasswordVisible;
        togglePasswordVisibility(checkPasswordVisible, checkPassword, ivShowCheckPassword);
    }

    private void togglePasswordVisibility(boolean visible, EditCancelText passwordEdit, ImageView passwordShow) {
        if (visible) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShow.setImageResource(R.drawable.show_psw);
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShow.setImageResource(R.drawable.hide_psw);
        }
        // 光标留在末尾
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    /**
     * The checks run in this order and stop at the first failure: phone not empty, code not empty,
     * password not empty, password at least 6 characters, confirmation equal. Values are trimmed
     * first, so "  12345 " counts as 5 characters and is rejected. Unlike the send-code path, this
     * does not check the phone format.
     */
    private void commit() {
        String telephone = userNum.getText().toString().trim();
        String code = SMSCode.getText().toString().trim();
        String password = newPassword.getText().toString().trim();
        String confirm = checkPassword.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            showTips("手机号不可为空");
        } else if (TextUtils.isEmpty(code)) {
            showTips("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showTips("请输入新密码");
        } else if (password.length() < 6) {
            showTips("新密码不能少于6位");
        } else if (!TextUtils.equals(password, confirm)) {
            showTips("两次输入密码不一致");
        } else {
            // Both modify callbacks dismiss this progress dialog.
            showProgressDialog("加载中...");
            // passwords are sent as MD5 hashes
            modifyPresenter.onSuccess(telephone, code, CryptoUtil.md5(password), CryptoUtil.md5(confirm));
        }
    }

    @Override
    public void onVerifyCodeError(MMResponse response) {
        showTips(response.getErrmsg());
    }

    @Override
    public void onVerifyCodeComplete() {
        showTips("验证码已发送，注意查收");
    }

    @Override
    public void onModifyPasswordError(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    @Override
    public void onModifyPasswordComplete() {
        dismissProgressDialog();
        // Only a successful reset closes the screen, and errors leave the input in place.
        showTips("密码已重置，请用新密码登录");
        finish();
    }

    /**
     * Counts down 60 s in 1 s steps. onTick disables the button and shows the whole seconds left
     * by integer division, so 45,300 ms shows 重新发送(45). onFinish re-enables the button and
     * restores its original label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            fetchSms.setEnabled(false);
            fetchSms.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            fetchSms.setEnabled(true);
            fetchSms.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching the button after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
