/*
 * Resets a forgotten login password with a phone number, an SMS code and a new password. Tapping
 * the SMS button starts a 60-second countdown and asks LoginModelImpl to send a code. Tapping
 * accept runs commit, which checks the fields in a fixed order and sends the phone, the code and
 * an MD5 hash of the new password. Validation errors appear in an inline notice text, and server
 * messages appear as toasts. The countdown is cancelled in onDestroy.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.LoginModelImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 登录页“忘记密码”：用手机号收验证码，设置新密码。
 */
public class LoginResetPasswordActivity extends BaseToolbarActivity implements View.OnClickListener {

    private EditText phoneEdit, smsCodeEdit, newPasswordEdit, checkPasswordEdit;
    private TextView fetchSmsButton, noticeText;
    private LoginModelImpl loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_reset_password);
        setupToolbar(getString(R.string.reset_psw), true);

        phoneEdit = (EditText) findViewById(R.id.et_phone);
        smsCodeEdit = (EditText) findViewById(R.id.et_sms_code);
        newPasswordEdit = (EditText) findViewById(R.id.new_password);
        checkPasswordEdit = (EditText) findViewById(R.id.check_password);
        fetchSmsButton = (TextView) findViewById(R.id.fetch_sms);
        noticeText = (TextView) findViewById(R.id.notice_text);

        fetchSmsButton.setOnClickListener(this);
        findViewById(R.id.accept_button).setOnClickListener(this);

        loginModel = new LoginModelImpl();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fetch_sms) {
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showNotice(getString(R.string.login_phone_empty));
                return;
            }
            // The timer starts before the request is sent and keeps running if the request fails.
            // The button stays disabled for the full 60 seconds either way.
            countDownTimer.start();
            loginModel.sendVerifyCode(phone, new TextCallback() {
                @Override
                public void onComplete() {
                    showToast(getString(R.string.has_send_to_your_phone));
                }

                @Override
                public void onMessage(String message) {
                    showToast(message);
                }
            });
        } else if (v.getId() == R.id.accept_button) {
            commit();
        }
    }

    /**
     * Checks run in order and stop at the first failure, which is shown in the notice. All fields
     * are trimmed first, so a password of only spaces counts as empty. A 5-character password such
     * as "abc12" fails the minimum-length check.
     */
    private void commit() {
        String phone = phoneEdit.getText().toString().trim();
        String code = smsCodeEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showNotice(getString(R.string.login_phone_empty));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showNotice(getString(R.string.by_SMS_cannot_null));
            return;
        }
        if (newPassword.length() == 0) {
            showNotice(getString(R.string.new_password_cannot_null));
            return;
        }
        if (newPassword.length() < 6) {
            showNotice(getString(R.string.new_password_cannot_less_six));
            return;
        }
        if (!newPassword.equals(checkPasswordEdit.getText().toString().trim())) {
            showNotice(getString(R.string.two_password_not_same));
            return;
        }
        // The notice is hidden only after every check passes, so an earlier error does not stay on
        // screen during the request.
        noticeText.setVisibility(View.GONE);

        showProgress(getString(R.string.loading));
        // Only the MD5 hash of the new password is sent. The confirmation field is used just for
        // the equality check above.
        loginModel.onAction(phone, code, CryptoUtil.md5(newPassword), new TextCallback() {
            @Override
            public void onComplete() {
                dismissProgress();
                showToast("操作成功");
                finish();
            }

            @Override
            public void onMessage(String message) {
                dismissProgress();
                showToast(message);
            }
        });
    }

    private void showNotice(String text) {
        noticeText.setVisibility(View.VISIBLE);
        noticeText.setText(text);
    }

    /**
     * Counts down 60 seconds in 1-second ticks. The label shows the whole seconds left, so 45500
     * ms left gives "45". The timer is built with the activity, but it only touches fetchSmsButton
     * in its callbacks, which run after onCreate has assigned the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            fetchSmsButton.setEnabled(false);
            fetchSmsButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            fetchSmsButton.setEnabled(true);
            fetchSmsButton.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks or onFinish from changing the button after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
