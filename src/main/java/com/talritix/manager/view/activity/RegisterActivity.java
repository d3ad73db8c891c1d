/*
 * Runs the first step of phone registration: getting an SMS verification code and checking it
 * before moving to password setup. requestCode validates the number, starts a 60-second countdown
 * on the fetch button and passes the number to registerPresenter. submit validates number and code
 * and hands both to codePresenter. codePresenter's callback turns onEmpty into onSubmitSuccess,
 * which opens RegisterSetPassWordActivity with the phone and code, while the activity's own
 * onEmpty shows the code-sent toast.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

import cn.jpush.android.api.JPushInterface;

import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.service2.BankCallbacks;
import com.talritix.manager.service2.DeliveryCallbacks;
import com.talritix.manager.presenter.impl.service.ServiceSubmitPresenter;
import com.talritix.manager.presenter.impl.service.ServiceUpdatePresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class RegisterActivity extends BaseToolbarActivity implements DeliveryCallbacks.Result, BankCallbacks.Result {

    private ServiceSubmitPresenter codePresenter;
    private ServiceUpdatePresenter registerPresenter;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.userNum)
    EditCancelText userNum;
    @BindView(R2.id.verification_code)
    EditCancelText verificationCode;
    @BindView(R2.id.fetch_verification_code)
    TextView fetchVerificationCode;
    /**
     * Set by requestCode and submit and read later by onSubmitSuccess, so the next screen gets the
     * values that were submitted.
     */
    private String phone;
    private String verifyCode;


    private void init() {

    }

    public static void start(Context context) {

        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    private void requestCode() {

        // Read fresh on every tap, so a number edited between requests is used.
        phone = userNum.getText().toString();

        if (TextUtils.isEmpty(phone)) {

            showToast("手机号不可为空");
        } else {

            if (StringUtils.isPhoneValid(phone)) {

                // The countdown starts before the request is sent and runs the full minute
                // whatever the outcome, keeping the button disabled meanwhile.
                fetchCodeTimer.start();
                registerPresenter.onProgress(phone);
            } else {
                showToast("手机号不存在");
            }
        }
    }

    /**
     * Sixty seconds in one-second steps; onTick disables the button and shows whole seconds left,
     * for example 59400 ms shows 59 through integer division.
     */
    private CountDownTimer fetchCodeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            fetchVerificationCode.setEnabled(false);
            fetchVerificationCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label once the minute is up.
            fetchVerificationCode.setEnabled(true);
            fetchVerificationCode.setText("获取验证码");
        }
    };


    private void submit() {
        verifyCode = verificationCode.getText().toString();
        phone = userNum.getText().toString();

        // Checks run in order and stop at the first failure: empty number, invalid number, empty
        // code, invalid code; codePresenter gets the pair only when all pass.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不可为空");
        } else if (!StringUtils.isPhoneValid(phone)) {
            showToast("手机号不存在");
        } else if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
        } else if (!StringUtils.isCodeValid(verifyCode)) {
            showToast("验证码错误");
        } else {
            codePresenter.onProgress(phone, verifyCode);
        }
    }

    @OnClick({R2.id.fetch_verification_code, R2.id.submit_button})
    public void onClick(View view) {

        // Both bound views share this handler, which picks the action by view id.
        int i = view.getId();
        if (i == R.id.fetch_verification_code) {
            requestCode();

        } else if (i == R.id.submit_button) {
            submit();
        }
    }

    @Override
    public void onSuccess(String msg) {
        showToast(msg);
    }

    public void onSubmitSuccess() {

        RegisterSetPassWordActivity.launch(this, phone, verifyCode);
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onEmpty() {

        showToast("验证码已发送，注意查收");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);

        setupToolbar(getString(R.string.register), true);

        // A separate callback, so a passed code check moves on to password setup instead of
        // showing the code-sent toast; onSuccess is forwarded to the activity's own handler.
        codePresenter = new ServiceSubmitPresenter(new DeliveryCallbacks.Result() {
            @Override
            public void onSuccess(String message) {
                RegisterActivity.this.onSuccess(message);
            }

            @Override
            public void onEmpty() {
                onSubmitSuccess();
            }
        }, this);
        registerPresenter = new ServiceUpdatePresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume to JPush, paired with the onPause call below.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update the button after the activity is
        // destroyed.
        fetchCodeTimer.cancel();
        super.onDestroy();
    }
}
