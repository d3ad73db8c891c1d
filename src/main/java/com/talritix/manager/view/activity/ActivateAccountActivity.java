/*
 * Lets a user activate an account by entering a company name, a director, a district and a new
 * password, then logs in with that password. onCreate builds the view; initView also creates
 * PayPresenter with this activity as its callback. onCreate then builds a LoginPresenter whose
 * status callbacks map onto the dialogs and onResult. onRetry fetches user info to prefill the
 * form. The accept button stays disabled until the checkbox is ticked; clicking it validates the
 * form and submits through PayPresenter.onTrade. onEmpty then starts the login, and the login
 * result opens ImproveUserInfoActivity.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.address.AddressSelectionFragment;
import com.talritix.library.address.BundleCallback;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMCommonAddress;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.LoginPresenter;
import com.talritix.manager.presenter.account.PayPresenter;
import com.talritix.manager.service2.TradeCallbacks;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.view.StatusCallback;

import java.util.HashMap;

public class ActivateAccountActivity extends RefreshActivity implements TradeCallbacks.Result {
    private MMCommonAddress address;

    @BindView(2131492889)
    Button acceptButton;

    @BindView(2131493272)
    EditCancelText companyNameEt;
    /**
     * Filled from the fetched user info, but submission reads the text field instead, so the
     * user's edits are what get sent.
     */
    private String companyName;

    @BindView(2131493474)
    EditCancelText director;

    @BindView(2131493475)
    TextView directorTelephone;

    @BindView(2131493492)
    TextView district;
    private String districtName;
    /**
     * Set from newPassword1 only when onEmpty starts the login.
     */
    private String password;
    private LoginPresenter logInPresenter;
    private PayPresenter mPayPresenter;

    @BindView(2131494446)
    EditCancelText newPassword1;

    @BindView(2131494447)
    EditCancelText newPassword2;

    @BindView(2131494927)
    CheckBox sendCheckbox;
    private String telephone;
    /**
     * Replaced with a new AccountModelImpl on every onRetry.
     */
    private TradeCallbacks.Action userInfoModel;
    private String userName;

    /**
     * Starts the screen with an empty extras bundle, so nothing is passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivateAccountActivity.class);
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    /**
     * Whitespace-only text counts as empty. On failure it shows message and focuses the field. The
     * untrimmed text is what later gets submitted.
     */
    private boolean checkNotEmpty(EditText editText, String message) {
        if (editText.getText().toString().trim().length() != 0) {
            return true;
        }
        showToast(message);
        editText.requestFocus();
        return false;
    }

    private void initView() {
        setupToolbar("账户激活", true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_activate_acount, null);
        // Binds into the inflated layout before it is added, so the fields are already set when
        // the lines below use them.
        ButterKnife.bind(this, contentView);
        addView(contentView);
        this.mPayPresenter = new PayPresenter(this, this);
        Log.i("devtag", "tel=" + this.telephone);
        // telephone is still null on first creation, so the field starts empty until onRetry's
        // result sets it.
        this.directorTelephone.setText(this.telephone);
        this.sendCheckbox.setChecked(false);
        // Accept starts disabled; only ticking sendCheckbox in onClick enables it.
        this.acceptButton.setEnabled(false);
        this.acceptButton.setBackgroundResource(R.drawable.shape_button_cancel);
    }

    // Activation succeeded: log in with the new password.
    @Override
    public void onEmpty() {
        this.password = this.newPassword1.getText().toString();
        this.logInPresenter.onAction(this.telephone, this.password);
    }

    /**
     * Reached through the LoginPresenter callback. The result is ignored, and the profile screen
     * opens with default arguments.
     */
    public void onResult(Object result) {
        ImproveUserInfoActivity.start(this, 0, "", "", null);
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    /**
     * This method and the two below are outlets for the LoginPresenter callback: onError shows the
     * given text, while onUsernameInvalid and onFinish show fixed string resources.
     */
    public void showErrorDialog(String message) {
        DialogHelper.createMessageDialog(this, message).show();
    }

    public void onUsernameError() {
        DialogHelper.createMessageDialog(this, getString(R.string.notice_username_error)).show();
    }

    public void onPasswordError() {
        DialogHelper.createMessageDialog(this, getString(R.string.notice_password_error)).show();
    }

    @Override
    public void onRetry() {
        // A fresh model on each retry. The callback below either fills the form and reports
        // success through showResult, or toasts the message and reports failure.
        this.userInfoModel = new AccountModelImpl();
        this.userInfoModel.onFinish(new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                // value must be a HashMap, or the cast throws ClassCastException. A missing key
                // gives null, which leaves that field empty.
                HashMap userInfo = (HashMap) value;
                ActivateAccountActivity.this.companyName = (String) userInfo.get("companyName");
                ActivateAccountActivity.this.userName = (String) userInfo.get("userName");
                ActivateAccountActivity.this.telephone = (String) userInfo.get("telephone");
                ActivateAccountActivity.this.companyNameEt.setText(ActivateAccountActivity.this.companyName);
                ActivateAccountActivity.this.director.setText(ActivateAccountActivity.this.userName);
                ActivateAccountActivity.this.directorTelephone.setText(ActivateAccountActivity.this.telephone);
                ActivateAccountActivity.this.showResult(true, true);
            }

            @Override
            public void onMessage(String message) {
                ActivateAccountActivity.this.showToast(message);
                ActivateAccountActivity.this.showResult(false, false);
            }
        });
    }

    /**
     * One handler serves all four bound views and dispatches by view id; each branch returns, so
     * only one branch runs.
     */
    @OnClick({2131493492, 2131494927, 2131492889, 2131494918})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.district) {
            AddressSelectionFragment.show(getFragmentManager(), true, true, false, 1, null, new BundleCallback() {
                @Override
                public void onBundle(Bundle bundle) {
                    // A null bundle changes nothing and keeps any earlier selection.
                    if (bundle != null) {
                        ActivateAccountActivity.this.province = bundle.getString("province");
                        ActivateAccountActivity.this.city = bundle.getString("city");
                        ActivateAccountActivity.this.districtName = bundle.getString("district");
                        // Shows the province, a space, then the city and district with no
                        // separator; for example P, C and D give "P CD".
                        ActivateAccountActivity.this.district.setText(ActivateAccountActivity.this.province + " " + ActivateAccountActivity.this.city + ActivateAccountActivity.this.districtName);
                    }
                }
            });
            return;
        }
        if (id == R.id.send_checkbox) {
            // The checkbox has already toggled when the click arrives, so isChecked gives the new
            // state.
            if (this.sendCheckbox.isChecked()) {
                this.acceptButton.setEnabled(true);
                this.acceptButton.setBackgroundResource(R.drawable.btn_standard_rounded_orange);
                return;
            } else {
                this.acceptButton.setEnabled(false);
                this.acceptButton.setBackgroundResource(R.drawable.btn_standard_rounded_disabled);
                return;
            }
        }
        if (id == R.id.accept_button) {
            // Company is checked before director, and the && stops at the first empty field, so
            // only one toast shows. The director telephone is not checked.
            if (checkNotEmpty(this.companyNameEt, "公司名称必填") && checkNotEmpty(this.director, "负责人姓名必填")) {
                // District is judged by its displayed text, which is set only in the picker
                // callback above.
                if (this.district.getText().length() == 0) {
                    showToast("所在地区必填");
                    return;
                }
                String company = this.companyNameEt.getText().toString();
                String directorName = this.director.getText().toString();
                String password1 = this.newPassword1.getText().toString();
                String password2 = this.newPassword2.getText().toString();
                // Password checks run in order: both present, equal, at least 6, at most 16, then
                // letters and digits only. The first failure shows a toast and stops. For example
                // "abc12" fails the length check, and "abc12!" passes length but fails the last
                // check.
                if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
                    showToast("密码不能为空");
                    return;
                }
                if (!password1.equals(password2)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                if (password1.length() < 6 || password2.length() < 6) {
                    showToast("密码不可少于6位");
                    return;
                }
                if (password1.length() > 16 || password2.length() > 16) {
                    showToast("密码不可多于16位");
                    return;
                } else if (StringUtils.isAlphanumeric(password1)) {
                    // Submits the untrimmed company and director text, with districtName, province
                    // and city as last set by the picker.
                    this.mPayPresenter.onTrade(company, this.districtName, directorName, password1, password2, this.province, this.city);
                    return;
                } else {
                    showToast("密码只能是数字、字母");
                    return;
                }
            }
            return;
        }
        if (id == R.id.secret_protocol_webview) {
            // Opens the privacy page under the current API root in the in-app browser.
            String url = UrlBuilder.getApiRoot() + "/Index/privacy_mobile.html";
            Log.i("TAG", "H5uRL=" + url);
            BrowserActivity.start(this, url);
        }
    }

    private String province;
    private String city;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        // Maps login outcomes. An invalid username shows the username dialog, onFinish shows the
        // password dialog, errors show a message dialog, and a result goes to onResult.
        this.logInPresenter = new LoginPresenter(this, new StatusCallback() {
            @Override
            public void onUsernameInvalid() {
                onUsernameError();
            }

            @Override
            public void onFinish() {
                onPasswordError();
            }

            @Override
            public void onError(String error) {
                showErrorDialog(error);
            }

            @Override
            public void onResult(Object result) {
                ActivateAccountActivity.this.onResult(result);
            }
        });
        setRefreshing(false);
    }
}
