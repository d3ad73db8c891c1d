/*
 * Collects a password, its repeat, a set of role toggles and a company name for a telephone number
 * and code passed in at launch. It validates them and hands them, with the passwords MD5-hashed,
 * to a presenter that is built with this activity as its listener. The three role frames flip the
 * selected state of their icons, and login() reads those states to build role codes. The two
 * listener callbacks close the progress dialog that login() opens. onRegisterError stores
 * settings, inspects the response's bind_tms field, posts a login-success event and finishes;
 * onRegisterFailure shows the server's error message.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.login.RegisterApi;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.model.entity.login.RxBusEventLoginSuccess;
import com.talritix.assistant.presenter.account.CompanyRegisterPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.widget.EditCancelText;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class AssSetPasswordActivity extends BaseActivity implements RegisterApi.ErrorListener {

    @BindView(R.id.ect_password)
    EditCancelText mEctPassword;
    @BindView(R.id.ect_repassword)
    EditCancelText mEctRepassword;
    @BindView(R.id.fl_company)
    FrameLayout mFlCompany;
    @BindView(R.id.iv_company)
    ImageView mIvCompany;
    @BindView(R.id.fl_driver)
    FrameLayout mFlDriver;
    @BindView(R.id.iv_driver)
    ImageView mIvDriver;
    @BindView(R.id.fl_send)
    FrameLayout mFlSend;
    @BindView(R.id.iv_send)
    ImageView mIvSend;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;

    /**
     * Filled by loadArguments in onCreate from the launch bundle; either may be null if start()
     * was given null.
     */
    private String telephone, code;

    private RegisterApi.RegisterCallback presenter;

    /**
     * The keys "telephone" and "code" must match the ones loadArguments reads, or both fields end
     * up null.
     */
    public static void start(Activity activity, String telephone, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("telephone", telephone);
        bundle.putString("code", code);
        Intent intent = new Intent(activity, AssSetPasswordActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_set_password);
        ButterKnife.bind(this);
        // The presenter gets this activity as its listener before any click can reach login().
        presenter = new CompanyRegisterPresenter(this);
        loadArguments();
        initAppBar("设置密码", true);
    }

    @OnClick(R.id.fl_company)
    void company() {
        // The icon's selected state is the only record of the role choice; login() and
        // checkInput() read it back.
        mIvCompany.setSelected(!mIvCompany.isSelected());
    }

    @OnClick(R.id.fl_driver)
    void driver() {
        mIvDriver.setSelected(!mIvDriver.isSelected());
    }

    @OnClick(R.id.fl_send)
    void send() {
        mIvSend.setSelected(!mIvSend.isSelected());
    }

    private void loadArguments() {
        Bundle bundle = getBundle();
        telephone = bundle.getString("telephone");
        code = bundle.getString("code");
    }

    /**
     * Checks run in order, and only the first failure shows a tip. Both entries are trimmed before
     * comparing, so "abc " and "abc" count as equal.
     */
    private boolean checkInput() {
        boolean legal = false;

        if (TextUtils.isEmpty(mEctPassword.getText().toString().trim())) {
            showTips("请输入密码");
        } else if (TextUtils.isEmpty(mEctRepassword.getText().toString().trim())) {
            showTips("请重复输入确认密码");
        } else if (!TextUtils.equals(mEctPassword.getText().toString().trim(), mEctRepassword.getText().toString().trim())) {
            showTips("两次输入密码不一致");
        } else if (!mIvCompany.isSelected() && !mIvDriver.isSelected() && !mIvSend.isSelected()) {
            showTips("至少选择一个角色");
        } else {
            legal = true;
        }

        return legal;
    }

    @OnClick(R.id.ass_login)
    void login() {
        if (checkInput()) {
            // role codes: 1 company, 2 driver, 3 sender
            ArrayList<String> roles = new ArrayList<>();
            if (mIvCompany.isSelected()) {
                roles.add("1");
            }
            if (mIvDriver.isSelected()) {
                roles.add("2");
            }
            if (mIvSend.isSelected()) {
                roles.add("3");
            }

            // The name is not trimmed, so a name of only spaces passes the empty check. A name is
            // required even when the company role is off.
            String companyName = mEtCompanyName.getText().toString();
            if (TextUtils.isEmpty(companyName)) {
                showTips("请录入公司名称");
                return;
            } else {
                // The content rules apply only when the company role is selected. "顺达物流" passes;
                // "顺达2物流" fails the digit check; "顺达" fails the keyword check.
                if (mIvCompany.isSelected() && !TextUtils.isEmpty(companyName)) {
                    String digitPattern = "^.*\\d+.*$";
                    if (Pattern.matches(digitPattern, companyName)) {
                        showTips("公司名称不能包含数字");
                        return;
                    }
                    String keywordPattern= "^.*(公司|物流|专线).*$";
                    if (!Pattern.matches(keywordPattern, companyName)) {
                        showTips("公司名称需要包含：公司、物流或专线");
                        return;
                    }
                }
            }

            // This dialog is dismissed only in onRegisterError or onRegisterFailure.
            showProgressDialog("加载中...");
            // passwords are sent as MD5 hashes
            presenter.onSuccess(telephone, companyName, code, "2", CryptoUtil.md5(mEctPassword.getText().toString().trim()),
                    CryptoUtil.md5(mEctRepassword.getText().toString().trim()),roles);
        }
    }

    @Override
    public void onRegisterError(MMResponse response) {
        dismissProgressDialog();

        // The telephone stored here is the one from the launch bundle, not anything read from the
        // response.
        SettingsStore.save("152e071200d0435c","is_login","is_login_ass_telephone");
        SettingsStore.save("152e071200d0435c","login_telephone",telephone);

        // bind_tms that is absent or JSON null is only logged. A non-empty object goes to
        // ErrorHandler.handle as its JSON text. "{}" and non-object values are only logged.
        JsonElement result = GsonProvider.getGson().fromJson(response.getData(), JsonObject.class).get("bind_tms");
        if (result == null || result.isJsonNull()) {
            Log.i("yyy", "isJsonNull");
        } else {
            if (result.isJsonObject()) {
                Log.i("yyy", "isJsonObject：" + result.toString());
                if (!TextUtils.equals("{}", result.toString())) {
                    ErrorHandler.handle(result.toString());
                }
            } else {
                Log.i("yyy", "else");
            }
        }

        // Runs whichever bind_tms branch was taken, so every call that gets past the parse closes
        // the screen.
        RxBus.getDefault().post(new RxBusEventLoginSuccess());
        finish();
    }

    @Override
    public void onRegisterFailure(MMResponse response) {
        dismissProgressDialog();
        // The activity stays open so the user can correct the input and try again.
        showTips(response.getErrmsg());
    }
}
