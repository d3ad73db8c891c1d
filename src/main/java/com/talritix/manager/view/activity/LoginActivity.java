/*
 * Login screen that runs in one of two modes, assistant or manager, each with its own login form,
 * plus a shared registration tab that requests an SMS code and then submits phone and code.
 * onCreate binds the views, registers for RxBus login-success events and runs initViews, which
 * prefills fields from SettingsStore and restores the stored mode; it then builds the long-lived
 * presenters. Every tab or mode change goes through refreshLoginTabs, which sets panel visibility
 * and writes the mode back to SettingsStore before rebuilding the ApiClient. Presenters report
 * back through the listener methods this class implements, and success paths open a main activity
 * in a cleared task and finish this one.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.ApiClient;
import assistant.common.internet.BrowserActivity;
import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.talritix.assistant.login.AccountLoginApi;
import com.talritix.assistant.login.LoginApi;
import com.talritix.assistant.login.RegisterApi;
import com.talritix.assistant.login.VerifyCodeApi;
import com.talritix.assistant.model.entity.login.RxBusEventLoginSuccess;
import com.talritix.assistant.presenter.account.AccountCreatePresenter;
import com.talritix.assistant.presenter.account.CompanyRegisterPresenter;
import com.talritix.assistant.presenter.account.GroupInfoPresenter;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.view.activity.AssSetPasswordActivity;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.AppApplication;
import com.talritix.manager.service2.AccountCallbacks;
import com.talritix.manager.service2.BankCallbacks;
import com.talritix.manager.service2.DeliveryCallbacks;
import com.talritix.manager.hebeikuaiyun.R;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.presenter.LoginPresenter;
import com.talritix.manager.presenter.impl.service.ServiceSubmitPresenter;
import com.talritix.manager.presenter.impl.service.ServiceUpdatePresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.ResizeListenLinearLayout;
import com.talritix.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseToolbarActivity implements VerifyCodeApi.ErrorListener,
        LoginApi.ErrorListener, AccountLoginApi.ErrorListener,
        RegisterApi.ErrorListener, BankCallbacks.Result {

    @BindView(R.id.tv_mgr_login)
    TextView tvMgrLogin;
    @BindView(R.id.tv_mgr_reg)
    TextView tvMgrReg;
    @BindView(R.id.ll_mgr_reg)
    LinearLayout llMgrReg;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.manager)
    LinearLayout llManager;
    @BindView(R.id.switcher)
    TextView tvSwitcher;
    @BindView(R.id.mgr_user_name)
    EditCancelText etMgrUserName;
    @BindView(R.id.mgr_pwd_invisible)
    ImageView ivMgrPwdCtrl;
    @BindView(R.id.mgr_forgot_password)
    TextView tvMgrForgotPassword;
    @BindView(R.id.mgr_user_password)
    EditCancelText etMgrUserPassword;
    @BindView(R.id.assistant)
    LinearLayout llAssistant;
    @BindView(R.id.ass_company_id)
    EditCancelText etAssCompanyID;
    @BindView(R.id.ass_user_name)
    EditCancelText etAssUserName;
    @BindView(R.id.ass_pwd_invisible)
    ImageView ivAssPwdCtrl;
    @BindView(R.id.ass_forgot_password)
    TextView tvAssForgotPassword;
    @BindView(R.id.ass_user_password)
    EditCancelText etAssUserPassword;

    @BindView(R.id.ect_ass_phone)
    EditCancelText mEctAssPhone;
    @BindView(R.id.ect_ass_phone_password)
    EditCancelText mEctAssPhonePassword;

    @BindView(R.id.cb_ass_phone)
    CheckBox mCbAssPhone;
    @BindView(R.id.cb_ass_account)
    CheckBox mCbAssAccount;
    @BindView(R.id.ll_ass_phone)
    LinearLayout mLlAssPhone;
    @BindView(R.id.ll_ass_account)
    LinearLayout mLlAssAccount;

    @BindView(R.id.ll_main)
    ResizeListenLinearLayout mLlMain;
    @BindView(R.id.fl_header)
    FrameLayout mFlHeader;

    @BindView(R.id.ect_reg_phone)
    EditCancelText mEctRegPhone;
    @BindView(R.id.ect_verification_code)
    EditCancelText mEctVerificationCode;
    @BindView(R.id.fetch_verification_code)
    TextView fetchVerificationCode;

    /**
     * Each flag tracks whether its password field shows plain text; the first tap on an eye icon
     * flips it from false to true and switches the field to visible input.
     */
    private Boolean mgrPwdVisible = false;
    private Boolean assPwdVisible = false;
    private Boolean assPhonePwdVisible = false;

    /**
     * Zero means back has not been pressed yet; onBackPressed stores the time of the last press
     * here.
     */
    private long lastBackPressTime = 0l;

    /**
     * Defaults to assistant mode; initViews switches it to manager only when the stored mode is
     * "manager", and forces it back to true in an assistant-only build.
     */
    private boolean isAssistantMode = true;
    /**
     * Selects the registration panel instead of the login panel; it applies in both modes and
     * survives a mode switch.
     */
    private boolean isMgrRegTab = false;

    long timestamp = 0L;

    /**
     * mgrRegPresenter, mgrRegSmsPresenter, assRegPresenter, assSmsPresenter and
     * assPhoneLoginPresenter are built once in onCreate; mgrLoginPresenter and assLoginPresenter
     * are rebuilt on each login tap.
     */
    private ServiceSubmitPresenter mgrRegPresenter;
    private ServiceUpdatePresenter mgrRegSmsPresenter;
    private RegisterApi.RegisterCallback assRegPresenter;
    private AccountCallbacks.Action mgrLoginPresenter;
    private LoginApi.TripleCallback assLoginPresenter;
    private VerifyCodeApi.StringCallback assSmsPresenter;
    private AccountLoginApi.PairCallback assPhoneLoginPresenter;

    /**
     * Set by sendVerificationCode and submitRegister, then reused by the callbacks that open the
     * set-password screens after registration.
     */
    private String regPhone;
    private String regCode;

    /**
     * Set in initViews and used to turn header heights from dp into pixels, e.g. 60 dp at density
     * 3.0 gives 180 px.
     */
    private float screenDensity;

    @BindView(R.id.v_ass_login_account)
    View mVAssLoginAccount;
    @BindView(R.id.iv_ass_login_account)
    ImageView mIvAssLoginAccount;
    @BindView(R.id.v_ass_login_com_id)
    View mVAssLoginComId;
    @BindView(R.id.iv_ass_login_com_id)
    ImageView mIvAssLoginComId;
    @BindView(R.id.v_ass_login_password)
    View mVAssLoginPassword;
    @BindView(R.id.iv_ass_login_password)
    ImageView mIvAssLoginPassword;
    @BindView(R.id.v_ass_phone)
    View mVAssPhone;
    @BindView(R.id.iv_ass_phone)
    ImageView mIvAssPhone;
    @BindView(R.id.v_ass_phone_password)
    View mVAssPhonePassword;
    @BindView(R.id.iv_ass_phone_password)
    ImageView mIvAssPhonePassword;
    @BindView(R.id.iv_ass_phone_pwd_invisible)
    ImageView mIvAssPhonePwdInvisible;

    @BindView(R.id.v_mgr_login_account)
    View mVMgrLoginAccount;
    @BindView(R.id.iv_mgr_login_account)
    ImageView mIvMgrLoginAccount;
    @BindView(R.id.v_mgr_login_password)
    View mVMgrLoginPassword;
    @BindView(R.id.iv_mgr_login_password)
    ImageView mIvMgrLoginPassword;
    @BindView(R.id.v_mgr_reg_telephone)
    View mVMgrRegTelephone;
    @BindView(R.id.iv_mgr_reg_telephone)
    ImageView mIvMgrRegTelephone;
    @BindView(R.id.v_mgr_reg_password)
    View mVMgrRegPassword;
    @BindView(R.id.iv_mgr_reg_verification_code)
    ImageView mIvMgrRegVerificationCode;

    /**
     * Prefills stored credentials, wires focus styling, keeps the two assistant login checkboxes
     * exclusive, resizes the header around the soft keyboard, may open an ads page, and restores
     * the login mode; it needs the views bound first.
     */
    private void initViews() {
        // These keys are the same ones that onLoginComplete, onLoginSuccess and
        // onAccountLoginFailure write, so the last successful login's values reappear here.
        String companyId = SettingsStore.get("1573e260ed0dd611", "company_id");
        String userPhone = SettingsStore.get("settings", "last_mgr_user_phone");
        String userAss = SettingsStore.get("1573e260ed0dd611", "73d2c0053ae0e3d4");
        String loginTelephone = SettingsStore.get("1573e260ed0dd611", "login_telephone");
        etMgrUserName.setText(userPhone);
        etAssCompanyID.setText(companyId);
        etAssUserName.setText(userAss);
        mEctAssPhone.setText(loginTelephone);

        // Each field's focus listener follows one pattern: the underline turns the warn color and
        // grows from 1 to 2 pixels (raw pixels, not dp), and the icon swaps to its active image.
        etMgrUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mVMgrLoginAccount.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVMgrLoginAccount.getLayoutParams().height = hasFocus ? 2 : 1;
                mIvMgrLoginAccount.setImageResource(hasFocus ? R.mipmap.ic_username_active : R.mipmap.ic_username_disable);
            }
        });

        etMgrUserPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mVMgrLoginPassword.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVMgrLoginPassword.getLayoutParams().height = hasFocus ? 2 : 1;
                mIvMgrLoginPassword.setImageResource(hasFocus ? R.mipmap.ic_password_activte : R.mipmap.ic_password_disable);
            }
        });

        mEctRegPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mVMgrRegTelephone.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVMgrRegTelephone.getLayoutParams().height = hasFocus ? 2 : 1;
                mIvMgrRegTelephone.setImageResource(hasFocus ? R.mipmap.ic_telephone_active : R.mipmap.ic_telephone_disable);
            }
        });

        mEctVerificationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mVMgrRegPassword.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVMgrRegPassword.getLayoutParams().height = hasFocus ? 2 : 1;
                mIvMgrRegVerificationCode.setImageResource(hasFocus ? R.mipmap.ic_verification_code_active : R.mipmap.ic_verification_code_disable);
            }
        });

        etAssCompanyID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mVAssLoginComId.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVAssLoginComId.getLayoutParams().height = hasFocus ? 2 : 1;
                mIvAssLoginComId.setImageResource(hasFocus ? R.mipmap.ic_com_id_active : R.mipmap.ic_com_id_disable);
            }
        });
        etAssUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mVAssLoginAccount.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVAssLoginAccount.getLayoutParams().height = hasFocus ? 2 : 1;
                mIvAssLoginAccount.setImageResource(hasFocus ? R.mipmap.ic_username_active : R.mipmap.ic_username_disable);
            }
        });
        etAssUserPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mVAssLoginPassword.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVAssLoginPassword.getLayoutParams().height = hasFocus ? 2 : 1;
                mIvAssLoginPassword.setImageResource(hasFocus ? R.mipmap.ic_password_activte : R.mipmap.ic_password_disable);
            }
        });

        // Same focus styling for the assistant phone-login fields; here the icon is set before the
        // underline, which has no effect on the result.
        mEctAssPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                mIvAssPhone.setImageResource(hasFocus ? R.mipmap.ic_telephone_active : R.mipmap.ic_telephone_disable);
                mVAssPhone.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVAssPhone.getLayoutParams().height = hasFocus ? 2 : 1;
            }
        });
        mEctAssPhonePassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                mIvAssPhonePassword.setImageResource(hasFocus ? R.mipmap.ic_password_activte : R.mipmap.ic_password_disable);
                mVAssPhonePassword.setBackgroundResource(hasFocus ? R.color.ass_status_warn : R.color.colorSplitLine);
                mVAssPhonePassword.getLayoutParams().height = hasFocus ? 2 : 1;
            }
        });

        // Checked before the listeners are attached, so this initial state fires no callbacks and
        // account login is the default panel.
        mCbAssAccount.setChecked(true);
        mCbAssPhone.setChecked(false);

        // The two listeners keep exactly one box checked: checking phone makes its listener
        // uncheck account, whose listener then sets phone to true; phone is already checked, so
        // setChecked fires no further change and the loop stops. Unchecking the only checked box
        // re-checks the other one.
        mCbAssAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbAssPhone.setChecked(false);
                } else {
                    mCbAssPhone.setChecked(true);
                }

                refreshLoginTabs();
            }
        });
        mCbAssPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbAssAccount.setChecked(false);
                } else {
                    mCbAssAccount.setChecked(true);
                }

                refreshLoginTabs();
            }
        });

        // When the keyboard appears, the header shrinks to 60 dp and the switcher hides; when it
        // goes away, the header returns to 230 dp. The changes are posted so they run after the
        // current layout pass, not during the resize callback.
        mLlMain.setSizeChangeCallBack(new ResizeListenLinearLayout.SizeChangeListener() {
            @Override public void onKeyboardShown() {
                final ViewGroup.LayoutParams lp = mFlHeader.getLayoutParams();
                lp.height = (int) (screenDensity * 60);
                mLlMain.post(new Runnable() {
                    @Override public void run() {
                        tvSwitcher.setVisibility(View.INVISIBLE);
                        mFlHeader.setLayoutParams(lp);
                        mFlHeader.requestLayout();
                    }
                });
            }

            @Override public void onKeyboardHidden() {
                final ViewGroup.LayoutParams lp = mFlHeader.getLayoutParams();
                lp.height = (int) (screenDensity * 230);
                mLlMain.post(new Runnable() {
                    @Override public void run() {
                        // The switcher reappears only in builds that are not assistant-only,
                        // matching the hiding done further down in this method.
                        tvSwitcher.setVisibility(AppConfig.isAssistantOnly() ? View.INVISIBLE : View.VISIBLE);
                        mFlHeader.setLayoutParams(lp);
                        mFlHeader.requestLayout();
                    }
                });
            }
        });

        // The density is read after the resize listener is registered, but the listener reads
        // screenDensity only when it fires.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        screenDensity = displayMetrics.density;

        // When the launching intent carries isNeedAds=true and a non-empty adsUrl, the browser
        // opens above this screen; when extras are missing, the check is skipped.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            boolean isNeedAds = bundle.getBoolean("isNeedAds");
            String adsUrl = bundle.getString("adsUrl");
            if(isNeedAds && !TextUtils.isEmpty(adsUrl)){
                BrowserActivity.start(this,adsUrl);
            }
        }

        // Only the exact value "manager" selects manager mode; null or any other value keeps
        // assistant mode.
        String mode = SettingsStore.get("1573e260ed0dd611", "cd697e5fc73c408e");
        if (TextUtils.equals(mode, "manager")) {
            isAssistantMode = false;
        }

        // An assistant-only build overrides the stored mode and hides the switcher for good.
        if (AppConfig.isAssistantOnly()) {
            isAssistantMode = true;
            tvSwitcher.setVisibility(View.INVISIBLE);
        }

        // This first refresh also writes the resolved mode back through saveLoginMode.
        refreshLoginTabs();
    }

    /**
     * Visibility follows mode and tab: in assistant mode the assistant panel or the registration
     * panel shows and the manager panel is hidden; in manager mode the manager panel or the
     * registration panel shows and the assistant panel is hidden. The arrow drawable marks the
     * active tab.
     */
    private void refreshLoginTabs() {
        if (isAssistantMode) {
            llAssistant.setVisibility(View.VISIBLE);
            llManager.setVisibility(View.GONE);
            llSwitch.setVisibility(View.VISIBLE);

            if (isMgrRegTab) {
                llAssistant.setVisibility(View.GONE);
                llMgrReg.setVisibility(View.VISIBLE);

                tvMgrLogin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMgrReg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.common_icon_up_arrow_white);

            } else {
                llAssistant.setVisibility(View.VISIBLE);
                llMgrReg.setVisibility(View.GONE);

                tvMgrLogin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.common_icon_up_arrow_white);
                tvMgrReg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Inside the assistant panel, the account and phone sub-forms follow their checkboxes.
            // Because the boxes are exclusive, only one shows.
            mLlAssAccount.setVisibility(mCbAssAccount.isChecked() ? View.VISIBLE : View.GONE);
            mLlAssPhone.setVisibility(mCbAssPhone.isChecked() ? View.VISIBLE : View.GONE);

        } else {
            llAssistant.setVisibility(View.GONE);
            llSwitch.setVisibility(View.VISIBLE);

            if (isMgrRegTab) {
                llManager.setVisibility(View.GONE);
                llMgrReg.setVisibility(View.VISIBLE);

                tvMgrLogin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMgrReg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.common_icon_up_arrow_white);
            } else {
                llManager.setVisibility(View.VISIBLE);
                llMgrReg.setVisibility(View.GONE);

                tvMgrLogin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.common_icon_up_arrow_white);
                tvMgrReg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // The switcher label names the mode the user would switch to, not the current one.
        tvSwitcher.setText(isAssistantMode ? getString(R.string.login_manager) : getString(R.string.login_assistant));

        // Every refresh persists the mode, including refreshes caused by tab taps and checkbox
        // changes.
        saveLoginMode();
    }

    /**
     * Both branches write the mode under the same key and then rebuild the ApiClient's Retrofit
     * instance, so each call to this method causes a rebuild.
     */
    private void saveLoginMode() {
        if (isAssistantMode) {
            SettingsStore.put("1573e260ed0dd611", "cd697e5fc73c408e", "assistant");
            ApiClient.getInstance().initRetrofit();
        } else {
            SettingsStore.put("1573e260ed0dd611", "cd697e5fc73c408e", "manager");
            ApiClient.getInstance().initRetrofit();
        }
    }

    @OnClick(R.id.btn_mgr_future)
    void switchMgrLogin() {
        isMgrRegTab = false;
        refreshLoginTabs();
    }

    @OnClick(R.id.btn_mgr_reg)
    void switchMgrReg() {
        isMgrRegTab = true;
        refreshLoginTabs();
    }

    /**
     * A single handler for the "fetch code" and "register" buttons, dispatched by view id.
     */
    @OnClick({R.id.fetch_verification_code, R.id.btn_reg})
    public void onClick(View view) {
        switch (view.getId()) {
            /** 获取验证码 */
            case R.id.fetch_verification_code:
                sendVerificationCode();
                break;
            /** 注册 */
            case R.id.btn_reg:
                submitRegister();
                break;
        }
    }

    /**
     * An empty phone gives a "phone required" toast and an invalid one a "phone does not exist"
     * toast. A valid phone greys the label, starts the 60-second countdown and sends the request
     * through the presenter for the current mode. A failed request does not stop the timer.
     */
    private void sendVerificationCode() {
        regPhone = mEctRegPhone.getText().toString();
        if (TextUtils.isEmpty(regPhone)) {
            showToast("手机号不可为空");
        } else if (StringUtils.isPhoneNumber(regPhone)) {
            fetchVerificationCode.setTextColor(getResources().getColor(R.color.color_666666));
            smsCountDownTimer.start();

            if (isAssistantMode) {
                assSmsPresenter.onSuccess(regPhone);
            } else {
                mgrRegSmsPresenter.onProgress(regPhone);
            }
        } else {
            showToast("手机号不存在");
        }
    }

    /**
     * Checks run in order: phone empty, phone format, code empty, code format; the first failure
     * shows its toast. Assistant mode sends phone, code and the literal "1" with empty strings and
     * null for the other arguments; manager mode sends only phone and code.
     */
    private void submitRegister() {
        regCode = mEctVerificationCode.getText().toString();
        regPhone = mEctRegPhone.getText().toString();
        if (TextUtils.isEmpty(regPhone)) {
            showToast("手机号不可为空");
        } else if (!StringUtils.isPhoneNumber(regPhone)) {
            showToast("手机号不存在");
        } else if (TextUtils.isEmpty(regCode)) {
            showToast("请输入验证码");
        } else if (StringUtils.isVerificationCode(regCode)) {
            if (isAssistantMode) {
                assRegPresenter.onSuccess(regPhone, "", regCode, "1", "", "", null);
            } else {
                mgrRegPresenter.onProgress(regPhone, regCode);
            }
        } else {
            showToast("验证码错误");
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind before initViews, which touches
     * bound views. The presenters are created afterwards because initViews does not use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        RxBus.getDefault().register(rxBusListener, RxBusEventLoginSuccess.class);
        initViews();

        // The success-message path of this registration presenter is shown as a toast, and its
        // empty-result path opens the manager set-password screen with regPhone and regCode.
        mgrRegPresenter = new ServiceSubmitPresenter(new DeliveryCallbacks.Result() {
            @Override public void onSuccess(String message) { onRequestFailed(message); }
            @Override public void onEmpty() { onMgrRegisterSuccess(); }
        }, LoginActivity.this);
        mgrRegSmsPresenter = new ServiceUpdatePresenter(LoginActivity.this, LoginActivity.this);
        assRegPresenter = new CompanyRegisterPresenter(LoginActivity.this);
        assSmsPresenter = new GroupInfoPresenter(LoginActivity.this);
        assPhoneLoginPresenter = new com.talritix.assistant.presenter.account.LoginPresenter(this);
    }

    /**
     * Returning false leaves the touch unconsumed, so the view handles it normally; this method
     * changes nothing.
     */
    @OnTouch(R.id.test_mode_text)
    boolean changeServerHost(View v, MotionEvent event) {
        return false;
    }

    /**
     * Hidden means TYPE_CLASS_TEXT combined with the password variation; visible means plain
     * TYPE_CLASS_TEXT. setInputType can move the cursor, so setSelection puts it back at the end,
     * e.g. position 8 for an 8-character password.
     */
    @OnClick(R.id.ass_pwd_invisible)
    void clickAssPwdCtrl() {
        assPwdVisible = !assPwdVisible;
        etAssUserPassword.setInputType((assPwdVisible ? 0 : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
        ivAssPwdCtrl.setImageResource(assPwdVisible ? R.mipmap.ic_eye_open: R.mipmap.ic_eye_close);
        etAssUserPassword.setSelection(etAssUserPassword.getText().toString().length());
    }

    @OnClick(R.id.mgr_pwd_invisible)
    void clickMgrPwdCtrl() {
        mgrPwdVisible = !mgrPwdVisible;
        etMgrUserPassword.setInputType((mgrPwdVisible ? 0 : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
        ivMgrPwdCtrl.setImageResource(mgrPwdVisible ? R.mipmap.ic_eye_open: R.mipmap.ic_eye_close);
        etMgrUserPassword.setSelection(etMgrUserPassword.getText().toString().length());
    }

    /**
     * Empty username or password shows a dialog and stops. Otherwise the stored mode is forced to
     * "manager" and Retrofit is rebuilt before the presenter is created, so this request uses the
     * rebuilt client even though isAssistantMode itself is not changed.
     */
    @OnClick(R.id.mgr_login)
    void clickMgrLogin() {
        String username = etMgrUserName.getText().toString();
        String password = etMgrUserPassword.getText().toString();

        if (TextUtils.isEmpty(username)) {
            new DialogHelper(this).setMessageContent(getString(R.string.login_username_empty))
                    .setPositiveButton(getString(R.string.i_known), null).show();
            return;
        } else if (TextUtils.isEmpty(password)) {
            new DialogHelper(this).setMessageContent(getString(R.string.login_password_empty))
                    .setPositiveButton(getString(R.string.i_known), null).show();
            return;
        }

        SettingsStore.put("1573e260ed0dd611", "cd697e5fc73c408e", "manager");
        ApiClient.getInstance().initRetrofit();

        showProgress(getString(R.string.loading));
        // A new presenter is made on each tap; its result goes to onLoginSuccess and its error
        // string goes to onLoginFailed, both of which dismiss the progress dialog.
        mgrLoginPresenter = new LoginPresenter(LoginActivity.this, new AccountCallbacks.Result() {
            @Override public void onSuccess(Object result) { onLoginSuccess(result); }
            @Override public void onError(String message) { onLoginFailed(message); }
        });
        mgrLoginPresenter.onAction(username, password);
    }

    @OnClick(R.id.ass_phone_pwd_invisible)
    void clickAssPhonePwdCtrl() {
        assPhonePwdVisible = !assPhonePwdVisible;
        mEctAssPhonePassword.setInputType((assPhonePwdVisible ? 0 : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
        mIvAssPhonePwdInvisible.setImageResource(assPhonePwdVisible ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
        mEctAssPhonePassword.setSelection(mEctAssPhonePassword.getText().toString().length());
    }

    /**
     * Resets the stored background time to "0" and then logs in with whichever form is checked.
     * The account form requires company id, username and password in that order; the phone form
     * trims its inputs. Both send the MD5 of the password, never the raw text.
     */
    @OnClick(R.id.ass_login)
    void clickAssLogin() {
        SettingsStore.put("settings", "app_go_background_time", "0");
        if (mCbAssAccount.isChecked()) {
            String comID = etAssCompanyID.getText().toString();
            String username = etAssUserName.getText().toString();
            String password = etAssUserPassword.getText().toString();

            if (TextUtils.isEmpty(comID)) {
                new DialogHelper(this).setMessageContent(getString(R.string.login_com_id_empty))
                        .setPositiveButton(getString(R.string.i_known), null).show();
                return;
            } else if (TextUtils.isEmpty(username)) {
                new DialogHelper(this).setMessageContent(getString(R.string.login_username_empty))
                        .setPositiveButton(getString(R.string.i_known), null).show();
                return;
            } else if (TextUtils.isEmpty(password)) {
                new DialogHelper(this).setMessageContent(getString(R.string.login_password_empty))
                        .setPositiveButton(getString(R.string.i_known), null).show();
                return;
            }

            showProgress(getString(R.string.loading));
            assLoginPresenter = new AccountCreatePresenter(LoginActivity.this, LoginActivity.this);
            assLoginPresenter.onSuccess(comID, username, CryptoUtil.md5(password));
        } else if (mCbAssPhone.isChecked()) {
            String telephone = mEctAssPhone.getText().toString().trim();
            String password = mEctAssPhonePassword.getText().toString().trim();

            if (TextUtils.isEmpty(telephone)) {
                new DialogHelper(this).setMessageContent("请输入手机号")
                        .setPositiveButton(getString(R.string.i_known), null).show();
                return;
            } else if (TextUtils.isEmpty(password)) {
                new DialogHelper(this).setMessageContent(getString(R.string.login_password_empty))
                        .setPositiveButton(getString(R.string.i_known), null).show();
                return;
            }

            showProgress(getString(R.string.loading));
            assPhoneLoginPresenter.onSuccess(telephone, CryptoUtil.md5(password));
        }
    }

    /**
     * Manager password reset always opens its own reset screen.
     */
    @OnClick(R.id.mgr_forgot_password)
    void clickMgrForgotPassword() {
        startActivity(new Intent(this, LoginResetPasswordActivity.class));
    }

    /**
     * Assistant password reset opens a reset screen only for phone login; account login just shows
     * an informational dialog.
     */
    @OnClick(R.id.ass_forgot_password)
    void clickAssForgotPassword() {
        if (mCbAssPhone.isChecked()) {
            startActivity(new Intent(this, com.talritix.assistant.view.activity.LoginResetPasswordActivity.class));
        } else {
            new DialogHelper(this).setMessageContent(getString(R.string.forget_password))
                    .setPositiveButton(getString(R.string.i_known), null).show();
        }
    }

    /**
     * Flips the mode and clears the registration inputs; isMgrRegTab is kept, so a user on the
     * registration tab stays on it.
     */
    @OnClick(R.id.switcher)
    void clickSwitcher() {
        isAssistantMode = !isAssistantMode;

        // 清空输入
        mEctVerificationCode.setText("");
        mEctRegPhone.setText("");
        refreshLoginTabs();
    }

    /**
     * Account-login success in assistant mode: the fields are read again now, not captured at tap
     * time, and the login marker, company id, username and password MD5 are saved; initViews later
     * restores all of these except the hash.
     */
    @Override
    public void onLoginComplete() {
        dismissProgress();
        SettingsStore.put("1573e260ed0dd611", "is_login", "is_login_ass_account");
        SettingsStore.put("1573e260ed0dd611", "company_id", etAssCompanyID.getText().toString());
        SettingsStore.put("1573e260ed0dd611", "73d2c0053ae0e3d4", etAssUserName.getText().toString());
        SettingsStore.put("1573e260ed0dd611", "7ea66ed886cd445d", CryptoUtil.md5(etAssUserPassword.getText().toString()));

        Analytics.signInAssistant(etAssCompanyID.getText().toString(), etAssUserName.getText().toString());

        openAssistantMain();
    }


    @Override
    public void onVerifyCodeComplete() {
        showToast("验证码已发送，注意查收");

    }

    /**
     * result is cast to String and passed on as the last-login value; openNextPage treats "0"
     * specially.
     */
    public void onLoginSuccess(Object result) {
        dismissProgress();
        SettingsStore.put("settings", "last_mgr_user_phone", etMgrUserName.getText().toString());
        Analytics.signInManager(etMgrUserName.getText().toString());
        openNextPage((String) result);
    }

    /**
     * The response is parsed as JSON with errno defaulting to 0. Errno 105 stores the optional
     * data.muser name and phone and shows the promoter dialog; any other value shows errmsg in a
     * dialog. Text that is not JSON lands in the catch block and is toasted unchanged.
     */
    public void onLoginFailed(String response) {
        dismissProgress();
        try {
            JSONObject json = new JSONObject(response);
            int errorno = json.optInt("errno", 0);
            if (errorno == 105) {
                JSONObject data = json.optJSONObject("data");
                JSONObject muser = data != null ? data.optJSONObject("muser") : null;

                if (muser != null) {
                    SettingsStore.put("settings", "promoter_name", muser.optString("name"));
                    SettingsStore.put("settings", "promoter_tel", muser.optString("phone"));
                }

                HomeMenuManager.getInstance().showPromoterDialog(this);
            } else {
                // 其他错误提示
                String errmsg = json.optString("errmsg", "");
                DialogHelper.createMessageDialog(this, errmsg).show();
            }
        } catch (Exception e) {
            // Not JSON: the model's own message (network or data error).
            Log.d("Login", e.toString());
            showToast(response);
        }
    }

    /**
     * Shows the same "code sent, please check" toast as onVerifyCodeComplete.
     */
    @Override public void onEmpty() {
        showToast("验证码已发送，注意查收");
    }

    @Override public void onVerifyCodeError(MMResponse mmResponse) {
        showToast(mmResponse.getErrmsg());
    }

    @Override public void onRegisterFailure(MMResponse mmResponse) {
        showToast(mmResponse.getErrmsg());
    }

    /**
     * Uses the phone and code captured by the most recent submitRegister call.
     */
    public void onMgrRegisterSuccess() {
        RegisterSetPassWordActivity.launch(LoginActivity.this, regPhone, regCode);
    }

    /**
     * Dismisses the progress dialog shown by clickAssLogin before showing the server's message.
     */
    @Override
    public void onLoginError(MMResponse mmResponse) {
        dismissProgress();

        new DialogHelper(this)
                .setMessageContent(mmResponse.getErrmsg())
                .setPositiveButton(getString(R.string.i_known), null).show();
    }

    @Override
    public void onAccountLoginError(MMResponse mmResponse) {
        dismissProgress();
        showToast(mmResponse.getErrmsg());
    }

    /**
     * Stores the phone-login marker and the trimmed phone, then reads the response data. A
     * non-empty bind_tms object is handed to ErrorHandler; otherwise the phone and jiguang_alias
     * are stored, and the assistant main screen opens either way. Data that is not JSON, or that
     * has no bind_tms object, throws JSONException, so only the trace is printed and the screen
     * stays.
     */
    @Override public void onAccountLoginFailure(MMResponse mmResponse) {
        dismissProgress();

        SettingsStore.put("1573e260ed0dd611", "is_login", "is_login_ass_telephone");
        SettingsStore.put("1573e260ed0dd611", "login_telephone", mEctAssPhone.getText().toString().trim());

        try {
           JSONObject json = new JSONObject(mmResponse.getData());
            // JSONObject.toString is at least "{}", never empty, so the comparison with "{}" is
            // what separates a bound object from an empty one.
            if (!TextUtils.isEmpty(json.getJSONObject("bind_tms").toString()) && !TextUtils.equals(json.getJSONObject("bind_tms").toString(),"{}")) {// 绑定了TMS
                String tms = json.getJSONObject("bind_tms").toString();
                ErrorHandler.setBindTms(tms);
            } else {// 没有绑定TMS
                String phone = mEctAssPhone.getText().toString().trim();
                ErrorHandler.setTelephone(phone);
                String murPayManagerName = json.optString("jiguang_alias","");
                ErrorHandler.setPushAlias(murPayManagerName);
            }

            openAssistantMain();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    public void onRequestFailed(String errorInfo) {
        showToast(errorInfo);
    }

    /**
     * Counts 60 seconds in 1-second ticks. Each tick disables the button and shows whole seconds
     * left by integer division, e.g. 42500 ms becomes "42秒". onFinish re-enables it and restores
     * the orange "fetch code" label.
     */
    private CountDownTimer smsCountDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onFinish() {
            fetchVerificationCode.setEnabled(true);

            fetchVerificationCode.setText("获取验证码");
            fetchVerificationCode.setTextColor(getResources().getColor(R.color.colorTextOrange));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            fetchVerificationCode.setEnabled(false);

            fetchVerificationCode.setText(millisUntilFinished / 1000+"秒");
        }
    };


    /**
     * A last-login value of "0" opens account activation; anything else, null included, logs an
     * event and opens the manager main screen in a cleared task. This activity finishes in both
     * cases.
     */
    void openNextPage(String lastTime) {

        if (TextUtils.equals("0", lastTime)) {
            ActivateAccountActivity.start(this);
        } else {

            Analytics.trackEvent(this, "login_m_001");
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Reached from account login, phone login and the RxBus event; CLEAR_TASK with NEW_TASK drops
     * this screen and anything under it.
     */
    void openAssistantMain() {
        Intent intent = new Intent(this, com.talritix.assistant.view.activity.MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        Analytics.trackEvent(this, "login_001");
        finish();
    }

    /**
     * Opens the assistant set-password screen with the phone and code from the last
     * submitRegister.
     */
    @Override
    public void onRegisterError(MMResponse mmResponse) {
        AssSetPasswordActivity.start(LoginActivity.this, regPhone, regCode);
    }

    /**
     * Returns true only when v is not null and the touch lies outside all seven login fields; the
     * registration fields are not checked, and v is used only for the null test.
     */
    @Override
    protected boolean isTouchOutsideEditText(View v, MotionEvent event) {
        return v != null
                && super.isTouchOutsideEditText(etMgrUserName, event)
                && super.isTouchOutsideEditText(etMgrUserPassword, event)
                && super.isTouchOutsideEditText(etAssCompanyID, event)
                && super.isTouchOutsideEditText(etAssUserName, event)
                && super.isTouchOutsideEditText(etAssUserPassword, event)
                && super.isTouchOutsideEditText(mEctAssPhone, event)
                && super.isTouchOutsideEditText(mEctAssPhonePassword, event);
    }

    /**
     * Two presses less than 1000 ms apart shut the app down. Example: a press at 5000 is stored; a
     * press at 5600 (600 ms later) shuts down, while one at 6500 shows the toast again and stores
     * 6500.
     */
    @Override
    public void onBackPressed() {
        if (lastBackPressTime <= 0) {
            showToast(getString(R.string.msg_notice_app_quit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            long curTime = System.currentTimeMillis();
            if (curTime - lastBackPressTime < 1000) {
                AppApplication.getInstance().shutdown();
            } else {
                showToast(getString(R.string.msg_notice_app_quit));
                lastBackPressTime = curTime;
            }
        }
    }

    /**
     * Registered in onCreate for RxBusEventLoginSuccess; the instanceof check guards against any
     * other event type before opening the assistant main screen.
     */
    private RxBus.OnEventListener rxBusListener = new RxBus.OnEventListener() {
        @Override public void onEvent(Object e) {
            if (e instanceof RxBusEventLoginSuccess) {
                openAssistantMain();
            }
        }
    };

    /**
     * Unregistering and cancelling the timer stop later events and ticks from touching this
     * destroyed activity's views.
     */
    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(rxBusListener);
        smsCountDownTimer.cancel();
        super.onDestroy();
    }
}
