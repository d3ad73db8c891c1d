/*
 * Binds a phone number in two steps. Step one sends the number and an SMS code; step two sends
 * them again with a password. Both steps go through one BindPhone.Callback presenter, and the
 * string field step records which step is active. A second presenter, a
 * VerifyCodeApi.StringCallback, requests the SMS code and reports through onVerifyCodeComplete or
 * onVerifyCodeError, while a 60-second CountDownTimer locks the get-code button. On success,
 * onEmpty either swaps the visible panel (step "1") or stores the number, posts
 * RxBusEvenBindTelephone and closes the screen (step "2"). onLoaded only shows the error message.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.ac.BindPhone;
import com.talritix.assistant.login.VerifyCodeApi;
import com.talritix.assistant.model.entity.user.RxBusEvenBindTelephone;
import com.talritix.assistant.account.presenter.AccountSubmitPresenter;
import com.talritix.assistant.presenter.account.GroupInfoPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.rxbus.RxBus;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseActivity implements BindPhone.Result,
        VerifyCodeApi.ErrorListener {

    @BindView(R2.id.ll_step_one)
    LinearLayout mLlStepOne;
    @BindView(R2.id.ll_step_two)
    LinearLayout mLlStepTwo;
    @BindView(R2.id.tv_next)
    TextView mTvNext;
    @BindView(R2.id.ect_telephone)
    EditCancelText mEctTelephone;
    @BindView(R2.id.ect_code)
    EditCancelText mEctCode;
    @BindView(R2.id.ect_password)
    EditCancelText mEctPassword;
    @BindView(R2.id.tv_get_code)
    TextView mTvGetCode;

    private BindPhone.Callback presenter;
    private VerifyCodeApi.StringCallback smsPresenter;
    /**
     * step starts at "1" and moves to "2" only in onEmpty. telephone holds the untrimmed number
     * last read for a code request or a submission.
     */
    private String step = "1", telephone;


    public static void start(Activity mContext) {
        Bundle paramBundle = new Bundle();
        Intent mIntent = new Intent(mContext, BindPhoneActivity.class);
        mIntent.putExtra("default_bundle_key", paramBundle);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_bind_phone);
        ButterKnife.bind(this);
        initAppBar("绑定手机号",true);
        presenter = new AccountSubmitPresenter(this);
        smsPresenter = new GroupInfoPresenter(this);
        // Starts with only the first panel visible and the button labelled as the next-step
        // action.
        mLlStepOne.setVisibility(View.VISIBLE);
        mLlStepTwo.setVisibility(View.GONE);
        mTvNext.setText("下一步");
    }

    /**
     * Checks only the phone and code, trimmed, and stops at the first blank one; the password is
     * checked separately in next() during step "2".
     */
    private boolean validateStepOne() {
        if (TextUtils.isEmpty(mEctTelephone.getText().toString().trim())) {
            showTips("请填写手机号");
            return false;
        }
        if (TextUtils.isEmpty(mEctCode.getText().toString().trim())) {
            showTips("请填写验证码");
            return false;
        }
        return true;
    }

    /**
     * Uses the number as typed, without trimming. An empty value shows a tip; a number that
     * StringUtils.isPhoneNumber accepts starts the countdown and requests a code; anything else
     * shows a tip and sends no request.
     */
    private void sendCode() {
        telephone = mEctTelephone.getText().toString();
        if (TextUtils.isEmpty(telephone)) {
            showTips("手机号不可为空");
        } else if (StringUtils.isPhoneNumber(telephone)) {
            mTvGetCode.setTextColor(getResources().getColor(R.color.ass_text_primary_light));
            // The countdown starts before the request goes out, and onVerifyCodeError does not
            // cancel it, so the button stays locked for the full minute whatever the result.
            countDownTimer.start();
            smsPresenter.onSuccess(telephone);
        } else {
            showTips("手机号不存在");
        }
    }

    /**
     * Runs 60 seconds with one-second ticks. Each tick disables the button and shows the whole
     * seconds left by integer division, e.g. 59500 ms left shows "59秒". onFinish re-enables the
     * button and restores its label and colour.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setTextColor(getResources().getColor(R.color.com_color_fd9449));
        }
    };

    @Override
    public void onVerifyCodeComplete() {
        showTips("验证码发送成功");
    }

    @Override
    public void onVerifyCodeError(MMResponse response) {
        showTips(response.getErrmsg());
    }

    /**
     * A step "1" success only advances the interface and stores nothing. A step "2" success stores
     * the trimmed number under "login_telephone" before posting the event, so subscribers can read
     * it.
     */
    @Override
    public void onEmpty() {
        if (TextUtils.equals("1", step)) {
            step = "2";
            mLlStepOne.setVisibility(View.GONE);
            mLlStepTwo.setVisibility(View.VISIBLE);
            mTvNext.setText("完成");
        } else if (TextUtils.equals("2", step)) {
            SettingsStore.putString("152e071200d0435c", "login_telephone", mEctTelephone.getText().toString().trim());
            RxBus.getDefault().post(new RxBusEvenBindTelephone());
            showTips("绑定成功");
            finish();
        }
    }

    @Override
    public void onLoaded(MMResponse response) {
        showTips(response.getErrmsg());
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps pending ticks from touching views after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R2.id.tv_get_code)
    void code() {
        sendCode();
    }

    /**
     * Both steps send the phone number and the untrimmed code, plus step so the presenter knows
     * which stage it handles. Step one sends an empty password; step two requires a password and
     * sends the MD5 of its trimmed text.
     */
    @OnClick(R2.id.tv_next)
    void next() {
        if (validateStepOne()) {
            telephone = mEctTelephone.getText().toString();
            if (TextUtils.equals("1", step)) {
                presenter.onDone(telephone, mEctCode.getText().toString(), step, "");
            } else if (TextUtils.equals("2", step)) {
                if (TextUtils.isEmpty(mEctPassword.getText().toString().trim())) {
                    showTips("请输入密码");
                    return;
                }
                presenter.onDone(telephone, mEctCode.getText().toString(), step, CryptoUtil.md5(mEctPassword.getText().toString().trim()));
            }
        }
    }

}
