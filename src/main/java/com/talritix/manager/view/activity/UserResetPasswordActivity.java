/*
 * Lets the user change their password, either by typing the old password or, when started with
 * type "1", by an SMS code. Eye icons mask or reveal each password field. onCreate reads the mode
 * before building the views, because initViews chooses the visible block from it. commit validates
 * the visible inputs, checks that the two new entries match, and passes MD5 hashes to the
 * presenter, which answers through onComplete or onError. On success the new hash is saved to
 * settings and the screen closes; a one-minute countdown throttles SMS requests.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;

import talritix.manager.R;

import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.legacy.LegacyFourStringCallback;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.presenter.PasswordPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.AccountCallback;

public class UserResetPasswordActivity extends BaseToolbarActivity implements View.OnClickListener, AccountCallback {

    private LinearLayout resetBySmsLayout, oldPasswordLayout;
    private EditText smsCodeEdit;
    private EditText oldPasswordEdit, newPasswordEdit, checkPasswordEdit;
    private ImageView oldPasswordShow, newPasswordShow, checkPasswordShow;
    private TextView noticeText;
    private TextView fetchSmsButton;
    private TextView hasSendSmsText;
    private LegacyFourStringCallback presenter;
    private OrderListener smsModel;

    /**
     * Reset mode, which defaults to "0" until loadResetType replaces it from the intent.
     */
    private String resetType = "0";

    /**
     * Each flag holds whether its field shows plain text before the next tap. They start true, so
     * the first tap on an eye icon masks that field and shows the hide icon; the caller then flips
     * the flag.
     */
    private Boolean oldPasswordVisible = true;
    private Boolean newPasswordVisible = true;
    private Boolean checkPasswordVisible = true;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.old_password_show) {
            togglePasswordVisibility(oldPasswordVisible, oldPasswordEdit, oldPasswordShow);
            oldPasswordVisible = !oldPasswordVisible;
        } else if (v.getId() == R.id.new_password_show) {
            togglePasswordVisibility(newPasswordVisible, newPasswordEdit, newPasswordShow);
            newPasswordVisible = !newPasswordVisible;
        } else if (v.getId() == R.id.check_password_show) {
            togglePasswordVisibility(checkPasswordVisible, checkPasswordEdit, checkPasswordShow);
            checkPasswordVisible = !checkPasswordVisible;
        } else if (v.getId() == R.id.fetch_sms) {
            // The countdown starts before the request is made. The button is therefore disabled
            // for the next minute however the request ends.
            countDownTimer.start();
            smsModel.queryOrders(new TextCallback() {
                @Override
                public void onComplete() {
                    hasSendSmsText.setText(R.string.has_send_to_your_phone);
                    hasSendSmsText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onMessage(String message) {
                    showToast(message);
                }
            });
        }
    }

    /**
     * passwordVisible is the state before the tap. false switches to plain text with the show
     * icon, and true masks the text with the hide icon. The boolean is passed by value, so the
     * caller must flip its own flag afterwards.
     */
    private void togglePasswordVisibility(boolean passwordVisible, EditText passwordEdit, ImageView passwordShow) {
        if (!passwordVisible) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShow.setImageResource(R.drawable.show_psw);
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShow.setImageResource(R.drawable.hide_psw);
        }

        // 使其光标始终出现在末尾
        passwordEdit.postInvalidate();
        // Puts the caret after the last character, e.g. at index 5 for a five-character entry, so
        // changing the mask leaves the caret at the end.
        CharSequence text = passwordEdit.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_reset_password);
        setupToolbar(getString(R.string.reset_psw), true);

        // Must come before initViews, which reads resetType.
        loadResetType();

        initViews();
        presenter = new PasswordPresenter(this, this);
        smsModel = new AccountModelImpl();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, leaving that failure's message in
     * noticeText. Each passing check hides the notice, so an error from an earlier attempt
     * disappears.
     */
    public void commit(View view) {
        if (resetType.equals("0")) {
            // For "0", the old password must be non-empty and at least six characters after
            // trimming. For any other mode, only a non-empty SMS code is required.
            if (showEmptyError(oldPasswordEdit, R.string.old_password_cannot_null) || showTooShortError(oldPasswordEdit, R.string.old_password_cannot_less_six)) {
                return;
            }
        } else {
            if (showEmptyError(smsCodeEdit, R.string.by_SMS_cannot_null)) {
                return;
            }
        }
        if (showEmptyError(newPasswordEdit, R.string.new_password_cannot_null) || showTooShortError(newPasswordEdit, R.string.new_password_cannot_less_six)) {
            return;
        }

        // Trimmed texts are compared, so "abc123 " matches "abc123".
        if (!newPasswordEdit.getText().toString().trim().equals(checkPasswordEdit.getText().toString().trim())) {
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(R.string.two_password_not_same);
            return;
        }

        noticeText.setVisibility(View.GONE);

        // Both password fields are hashed and sent in either mode, along with the trimmed SMS code
        // text.
        presenter.resetPassword(resetType, smsCodeEdit.getText().toString().trim(), CryptoUtil.md5(oldPasswordEdit.getText().toString().trim()), CryptoUtil.md5(newPasswordEdit.getText().toString().trim()));
    }

    private boolean showEmptyError(EditText editText, int messageResId) {
        if (editText.getText().toString().trim().length() == 0){
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(messageResId);
            return true;
        }

        noticeText.setVisibility(View.GONE);
        return false;
    }

    private boolean showTooShortError(EditText editText, int messageResId) {
        // Length is counted after trimming: "  12345 " counts as 5 and fails.
        if (editText.getText().toString().trim().length() < 6) {
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(messageResId);
            return true;
        }

        noticeText.setVisibility(View.GONE);
        return false;
    }

    private void loadResetType() {
        Intent intent = getIntent();
        if (intent != null) {
            resetType = intent.getStringExtra("type");
        }
    }

    private void initViews() {
        resetBySmsLayout = (LinearLayout) findViewById(R.id.reset_by_SMS);
        oldPasswordLayout = (LinearLayout) findViewById(R.id.old_password_ly);

        smsCodeEdit = (EditText) findViewById(R.id.by_SMS);
        oldPasswordEdit = (EditText) findViewById(R.id.old_password);
        newPasswordEdit = (EditText) findViewById(R.id.new_password);
        checkPasswordEdit = (EditText) findViewById(R.id.check_password);
        noticeText = (TextView) findViewById(R.id.notice_text);

        fetchSmsButton = (TextView) findViewById(R.id.fetch_sms);
        hasSendSmsText = (TextView) findViewById(R.id.has_send_sms);

        oldPasswordShow = (ImageView) findViewById(R.id.old_password_show);
        newPasswordShow = (ImageView) findViewById(R.id.new_password_show);
        checkPasswordShow = (ImageView) findViewById(R.id.check_password_show);

        oldPasswordShow.setOnClickListener(this);
        newPasswordShow.setOnClickListener(this);
        checkPasswordShow.setOnClickListener(this);
        fetchSmsButton.setOnClickListener(this);

        // Only "1" shows the SMS block. "0" or any other value shows the old-password block.
        if (resetType.equals("1")) {
            resetBySmsLayout.setVisibility(View.VISIBLE);
            oldPasswordLayout.setVisibility(View.GONE);
        } else {
            oldPasswordLayout.setVisibility(View.VISIBLE);
            resetBySmsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Counts 60 seconds in one-second ticks. Each tick disables the button and shows the whole
     * seconds left, e.g. 42,700 ms remaining displays 42.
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
            hasSendSmsText.setVisibility(View.GONE);
            fetchSmsButton.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled so that no further ticks touch the button after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onComplete() {
        showToast("操作成功");
        // Saves the hash of the field's current text, so the field must be unchanged between
        // commit and this callback.
        SettingsStore.save("settings", "password", CryptoUtil.md5(newPasswordEdit.getText().toString().trim()));
        finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }
}
