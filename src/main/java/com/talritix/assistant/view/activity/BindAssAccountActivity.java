/*
 * Collects a company id, account and password, and hands them to a BindTms.Callback presenter when
 * the next button is tapped and every field is non-empty; the password is trimmed and MD5-hashed
 * before it is sent. The presenter answers through the BindTms.Result methods. onEmpty is the
 * success path: it stores the entered values in SettingsStore, records the bound group with
 * ErrorHandler, posts an RxBusEvenBindTms event and closes the screen. onLoaded only shows the
 * response's error message. Views are bound in onCreate, so clicks and callbacks can read the
 * fields only after that.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.ac.BindTms;
import com.talritix.assistant.model.entity.user.RxBusEvenBindTms;
import com.talritix.assistant.account.presenter.DriverVerifyPresenter;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.widget.EditCancelText;
import com.talritix.rxbus.RxBus;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;

import java.util.Collections;

import org.json.JSONObject;

/**
 * 绑定哥伦布账号
 */

public class BindAssAccountActivity extends BaseActivity implements BindTms.Result {

    @BindView(R2.id.ect_id)
    EditCancelText mEctId;
    @BindView(R2.id.ect_account)
    EditCancelText mEctAccount;
    @BindView(R2.id.ect_password)
    EditCancelText mEctPassword;

    private BindTms.Callback presenter;

    /**
     * Opens this screen from any activity; the intent carries an empty bundle under
     * "default_bundle_key", and this class reads nothing from it.
     */
    public static void start(Activity mContext) {
        Bundle paramBundle = new Bundle();
        Intent mIntent = new Intent(mContext, BindAssAccountActivity.class);
        mIntent.putExtra("default_bundle_key", paramBundle);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_bind_ass_account);
        ButterKnife.bind(this);
        initAppBar("绑定哥伦布账号",true);
        // The presenter gets this activity as its result listener, so its answers arrive in
        // onEmpty or onLoaded.
        presenter = new DriverVerifyPresenter(this);
    }

    /**
     * Checks the fields in on-screen order and stops at the first blank one, so only one tip
     * shows; whitespace-only input counts as blank, e.g. "  " trims to "".
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(mEctId.getText().toString().trim())) {
            showTips("请输入公司id");
            return false;
        }
        if (TextUtils.isEmpty(mEctAccount.getText().toString().trim())) {
            showTips("请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(mEctPassword.getText().toString().trim())) {
            showTips("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Re-reads the fields when the callback arrives rather than keeping the values that were sent,
     * so edits made while the request was pending are what gets stored.
     */
    @Override
    public void onEmpty() {
        // 绑定成功
        SettingsStore.putString("1573e260ed0dd611", "company_id", mEctId.getText().toString().trim());
        SettingsStore.putString("1573e260ed0dd611", "73d2c0053ae0e3d4", mEctAccount.getText().toString().trim());
        // Only the MD5 of the trimmed password is stored, the same value next() sent.
        SettingsStore.putString("1573e260ed0dd611", "7ea66ed886cd445d", CryptoUtil.md5(mEctPassword.getText().toString().trim()));
        // 绑定的 TMS 账号，如登录答复的 bind_tms：需绑定的功能即可使用，不必重新登录
        ErrorHandler.setBindTms(new JSONObject(Collections.singletonMap("group_id", mEctId.getText().toString().trim())).toString());
        // Posted after the values are stored, so a subscriber reading SettingsStore when it gets
        // this event sees the new values.
        RxBus.getDefault().post(new RxBusEvenBindTms());
        showTips("绑定成功");
        finish();
    }

    /**
     * On failure the screen stays open with the input intact, so the user can correct it and tap
     * next again.
     */
    @Override
    public void onLoaded(MMResponse response) {
        showTips(response.getErrmsg());
    }

    @OnClick(R2.id.tv_next)
    void next() {
        // 绑定公司
        if (isInputValid()) {
            // The password is trimmed before hashing, so leading or trailing spaces do not change
            // the hash.
            presenter.onDone(mEctId.getText().toString().trim(),mEctAccount.getText().toString().trim(), CryptoUtil.md5(mEctPassword.getText().toString()
                    .trim()));
        }
    }
}
