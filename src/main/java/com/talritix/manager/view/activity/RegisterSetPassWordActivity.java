/*
 * Collects a password entered twice, a usage purpose and a company name, checks them locally, and
 * sends them with the phone number to registerPresenter with both passwords MD5-hashed.
 * Registration success arrives through the anonymous callback built in onCreate as onEmpty, which
 * passes the phone number and the unhashed password to setPasswordPresenter. onResult then opens
 * the activation screen or the profile screen. The phone number comes from the launch extras and
 * must be read before the purpose list is requested, because that request sends it. The purpose
 * list loads when the activity is created, and a tap on the purpose field retries the load while
 * the list is still null.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import talritix.manager.R;

import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.service2.PasswordCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.LoginModelImpl;
import com.talritix.manager.presenter.LoginPresenter;
import com.talritix.manager.presenter.impl.service.ServiceSavePresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.StatusCallback;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterSetPassWordActivity extends BaseToolbarActivity implements PasswordCallbacks.Result, StatusCallback {


    @BindView(R.id.password1)
    EditCancelText password1;
    @BindView(R.id.password2)
    EditCancelText password2;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_for)
    TextView tvUserFor;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    private Boolean passwordVisible = false;
    private Boolean agreementChecked = false;

    private String telNum;
    private String verifyCode;
    private ServiceSavePresenter registerPresenter;
    private LoginPresenter setPasswordPresenter;
    private String password;
    private LoginModelImpl purposeModel;
    /**
     * Stays null until a purpose response parses; while null, a tap on the purpose field reloads
     * instead of showing the sheet.
     */
    private String[] purposeList = null;
    private String recommendedPurpose;

    /**
     * The extra keys "telNum" and "code" must match the keys read in readIntentExtras.
     */
    public static void launch(Context context, String telNum, String verifyCode) {
        Intent intent = new Intent(context, RegisterSetPassWordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("telNum", telNum);
        bundle.putString("code", verifyCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * With no extras both fields stay null, and a null telNum is then passed to every later
     * request.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            telNum = bundle.getString("telNum");
            verifyCode = bundle.getString("code");
        }
    }

    /**
     * Expects JSON whose "data" object holds a "list" array of strings and a "recommend" string;
     * on JSONException only the stack trace is printed.
     */
    private void loadPurposeList() {
        purposeModel.onAction(telNum, new ValueCallback2() {
            @Override
            public void onValue(Object data) {
                String element = (String) data;
                Log.i("TAG", "getPurposeList=" + element);
                try {
                    JSONObject jsonObject = new JSONObject(element).getJSONObject("data");
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    // An empty list gives a zero-length, non-null array, so later taps open an
                    // empty sheet instead of retrying.
                    purposeList = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        purposeList[i] = (String) jsonArray.get(i);
                    }
                    recommendedPurpose = jsonObject.optString("recommend");
                    Log.i("TAG", "recommend=" + recommendedPurpose);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(String message) {
                // purposeList is left as it was, so the next tap on the purpose field tries the
                // load again.
                showToast(message);
            }
        });
    }


    /**
     * Checks run in order and the first failure shows a toast and stops: both fields filled,
     * equal, 6 to 16 characters, letters and digits only, purpose chosen, company name filled. For
     * example "abc12" fails the 6-character minimum and "abc123" passes. The alphanumeric check
     * looks only at the first field, which at that point equals the second.
     */
    private void submitRegistration() {
        String firstPassword = password1.getText().toString();
        String secondPassword = password2.getText().toString();

        if (TextUtils.isEmpty(firstPassword) || TextUtils.isEmpty(secondPassword)) {
            showToast("密码不能为空");
        } else if (!firstPassword.equals(secondPassword)) {
            showToast("两次输入的密码不一致");
        } else if (firstPassword.length() < 6 || secondPassword.length() < 6) {
            showToast("密码不可少于6位");
        } else if (firstPassword.length() > 16 || secondPassword.length() > 16) {
            showToast("密码不可多于16位");
        } else if (!StringUtils.isAlphanumeric(firstPassword)) {
            showToast("密码只能是数字、字母");
        } else {
            String usser_for = tvUserFor.getText().toString();
            if (TextUtils.isEmpty(usser_for)) {
                showToast("请选择用途");
            } else {
                String company_name = mEtCompanyName.getText().toString();
                if (TextUtils.isEmpty(company_name)) {
                    showToast("请录入公司名称");
                } else {
                    // The extra company-name rules apply only when the chosen purpose is exactly
                    // this option. A name containing any digit is rejected, and the name must also
                    // contain one of the three listed keywords.
                    if (TextUtils.equals(usser_for, "我想用物流管理系统")) {
                        if (!TextUtils.isEmpty(company_name)) {
                            if (Pattern.matches("^.*\\d+.*$", company_name)) {
                                showToast("公司名称不能包含数字");
                                return;
                            }
                            if (!Pattern.matches("^.*(公司|物流|专线).*$", company_name)) {
                                showToast("公司名称需要包含：公司、物流或专线");
                                return;
                            }
                        }
                    }


                    // Only MD5 hashes leave this method; the plain text is read again later in
                    // onEmpty.
                    registerPresenter.onProgress(telNum, company_name, CryptoUtil.md5(firstPassword), CryptoUtil.md5(secondPassword), usser_for);
                }

            }

        }
    }

    /**
     * Reached after registration succeeds. It reads password1 at call time, so it uses the field's
     * current text, and passes it unhashed to setPasswordPresenter.
     */
    @Override
    public void onEmpty() {
        password = password1.getText().toString();
        Log.i("TAG", "telNum=" + telNum);
        setPasswordPresenter.onAction(telNum, password);
    }

    /**
     * An activate value of "0" opens the activation screen. Any other value, including null, opens
     * the profile screen. finish() removes this screen so Back does not return to it.
     */
    @Override
    public void onResult(Object obj) {
        String activate = (String) obj;
        if ("0".equals(activate)) {
            ActivateAccountActivity.start(this);
        } else {
            ImproveUserInfoActivity.start(this, 0, "", "", null);
        }
        finish();
    }

    /**
     * Registration errors come here as a toast, while the activity's own onError shows a dialog
     * instead.
     */
    public void onRegistrationError(String msg) {
        showToast(msg);
    }

    @Override
    public void onError(String msg) {
        DialogHelper.createMessageDialog(this, msg).show();
    }

    @Override
    public void onUsernameInvalid() {
        DialogHelper.createMessageDialog(this, getString(R.string.notice_username_error)).show();
    }

    @Override
    public void onFinish() {
        DialogHelper.createMessageDialog(this, getString(R.string.notice_password_error)).show();
    }

    /**
     * Loading the purpose list does not open the sheet when it finishes, so the user has to tap
     * the field again. The chosen item is written into tvUserFor, which submitRegistration reads
     * as the purpose.
     */
    @OnClick({R.id.login_button, R.id.tv_user_for})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.login_button) {
            submitRegistration();

        } else if (i == R.id.tv_user_for) {
            if (purposeList == null) {
                loadPurposeList();
            } else {
                ActionSheet.createBuilder(this, getFragmentManager())
                        .setCancelText(getString(R.string.cancel))
                        .setItems(purposeList).setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int pos) {
                        tvUserFor.setText(purposeList[pos]);


                    }
                }).showDialog();
            }
        }


    }

    /**
     * setContentView must come before ButterKnife.bind, and readIntentExtras before
     * loadPurposeList, so that views exist and telNum is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpassword_register);
        ButterKnife.bind(this);
        setupToolbar("设置密码", true);
        readIntentExtras();
        // This wrapper sends registration success to this activity's onEmpty and failures to
        // onRegistrationError.
        registerPresenter = new ServiceSavePresenter(new PasswordCallbacks.Result() {
            @Override
            public void onEmpty() {
                RegisterSetPassWordActivity.this.onEmpty();
            }

            @Override
            public void onError(String message) {
                onRegistrationError(message);
            }
        }, this);
        // The activity is passed for both arguments, so this presenter reports back to this
        // activity's own callbacks.
        setPasswordPresenter = new LoginPresenter(this, this);
        purposeModel = new LoginModelImpl();
        loadPurposeList();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with JPushInterface.onResume in onResume.
        JPushInterface.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }
}
