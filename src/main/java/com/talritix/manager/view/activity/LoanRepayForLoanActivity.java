/*
 * Repays an overall loan amount for a loan provider. start packs totalFee and loanProviderId into
 * a Bundle, and onCreate binds the views, fills the screen through loadPresenterData and logs an
 * analytics event. The amount defaults to totalFee and can be lowered through the edit/confirm
 * toggle, which clamps it. The mode picked in the pay list decides in submitPayment between a
 * password dialog, the manual repayment screen and a direct TotalRepayPresenter call, with
 * onSuccess and onPayResult closing the flow. Amounts are doubles, and no bill or installment ids
 * are involved.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.common.R;
import talritix.common.R2;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.OnlineRepayContract;
import com.talritix.manager.loan.TotalRepayContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.presenter.credit.OnlineRepayCheckPresenter;
import com.talritix.manager.presenter.credit.TotalRepayPresenter;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.dialog.PayPasswordDialog;

import assistant.common.pay.PayResult;
import assistant.common.util.Analytics;

import java.math.RoundingMode;
import java.util.HashMap;

import org.json.JSONObject;

public class LoanRepayForLoanActivity extends BasePaymentActivity implements TotalRepayContract.ResultListener {

    @BindView(R2.id.pay_title)
    TextView tvPayTitle;
    @BindView(R2.id.pay_money)
    EditText tvPayMoney;
    @BindView(R2.id.edit)
    ImageView ivEdit;
    @BindView(R2.id.sure)
    TextView tvSure;
    @BindView(R2.id.pay_hint)
    TextView tvPayHint;
    @BindView(R2.id.pay_list)
    AutoHeightListView lvPayMethod;
    @BindView(R2.id.pay_all)
    Button btnPayAll;
    @BindView(R2.id.installment_count)
    TextView tvInstallmentCount;
    @BindView(R2.id.modify)
    FrameLayout flModify;

    /**
     * Id of the selected pay item, "-1" until onPayTypeChanged records a selection. submitPayment
     * refuses to go on while it is "-1".
     */
    protected String payMode = "-1";

    private String payPassword = "";
    private PayPasswordDialog payPasswordDialog;

    private TotalRepayPresenter repayPresenter;

    /**
     * Kept as a double to match totalFee. sureModify parses the input as a decimal rounded to
     * two places.
     */
    private double payAmount = 0f;

    /**
     * Outstanding total read from the Bundle. It is both the default amount and the upper limit in
     * sureModify.
     */
    private double totalFee;

    /**
     * Used only when mode "6" opens the manual repayment screen.
     */
    private String loanProviderId;

    public static void start(Activity activity, double totalFee, String loanProviderId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("totalFee", totalFee);
        bundle.putString("loanProviderId", loanProviderId);
        // The caller receives the result under request code 4104. loadPresenterData reads both
        // keys back through getBundle, falling back to 0 and an empty id.
        activity.startActivityForResult(new Intent(activity, LoanRepayForLoanActivity.class).putExtra("default_bundle_key", bundle),
                4104);
    }

    @OnClick(R2.id.edit)
    void clickEdit() {
        setEditable(true);
    }

    private void setEditable(boolean b) {
        if (b) {
            tvPayMoney.setEnabled(true);
            tvPayMoney.requestFocus();
            ivEdit.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        } else {
            tvPayMoney.clearFocus();
            tvPayMoney.setEnabled(false);
            ivEdit.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.sure)
    void sureModify() {
        setEditable(false);
        // The entered amount is parsed as a decimal and rounded to two places before it is
        // compared with the double totalFee; text that does not parse counts as 0.
        double number = NumberUtils.toDecimal(tvPayMoney.getText().toString()).setScale(2, RoundingMode.HALF_UP).doubleValue();
        // With totalFee 1200.5, an input of 1300 or -1 shows a tip and resets the amount to
        // 1200.5. An input of 99.999 rounds to 100.0 and is accepted.
        if (number > totalFee) {
            showTips("输入金额不可大于待还款总额!");
            payAmount = totalFee;
        } else {
            if (number < 0) {
                showTips("输入金额不可于小于零!");
                payAmount = totalFee;
            } else {
                payAmount = number;
            }
        }

        // Always rewrites the field, so rejected text is replaced by the accepted amount.
        refreshAmount();
    }

    private void loadPresenterData() {
        // 获取Bundle
        totalFee = getBundle().getDouble("totalFee", 0);
        loanProviderId = getBundle().getString("loanProviderId", "");

        initAppBar("还款", true);

        tvPayTitle.setText("还款金额(元)");

        // Fills the hint with the configured repay-mode alert, or hides it when the config cannot
        // be loaded.
        new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
            @Override
            public void showResult(Object model) {
                MMCommonConfig commonConfig = (MMCommonConfig) model;
                tvPayHint.setText(commonConfig.getRepayModeAlert());
                tvPayHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void showError(String msg) {
                tvPayHint.setVisibility(View.GONE);
            }
        }).onSuccess();

        // 设置对应的支付方式列表
        setPayItems(lvPayMethod, new String[]{"6"});

        // Starts at the full total in view mode. The pay list holds only "6" until the online
        // check below answers.
        payAmount = totalFee;
        refreshAmount();
        setEditable(false);

        repayPresenter = new TotalRepayPresenter(this, this);

        // A true check widens the list to "6", "3", "2"; false keeps "6", and a failure changes
        // nothing.
        new OnlineRepayCheckPresenter(new OnlineRepayContract.ResultListener() {
            @Override
            public void onSuccess(boolean need) {
                setPayItems(lvPayMethod, need ? new String[]{"6", "3", "2"} : new String[]{"6"});
            }

            @Override
            public void onFailure(String msg) {

            }
        }).onComplete();
    }

    private void refreshAmount() {
        // A double prints with at least one decimal, for example 1200.5 or 300.0, and the same
        // text appears in the button label.
        tvPayMoney.setText(String.valueOf(payAmount));
        btnPayAll.setText("确认还款" + payAmount + "元");
        setAmount(payAmount);
    }

    @OnClick(R2.id.pay_all)
    void clickPayAll() {
        submitPayment();
    }

    private void submitPayment() {
        // The amount check comes before the mode check, and anything at or below 0.001 counts as
        // zero.
        if (payAmount <= 0.001) {
            new DialogHelper(this).setMessageContent("还款金额需要大于零！").setPositiveButton(getString(R.string.i_known), null).show();
            return;
        }

        if (payMode.equals("-1")) {
            new DialogHelper(this).setMessageContent("请选择还款方式！").setPositiveButton(getString(R.string.i_known), null).show();
            return;
        }

        // Modes other than "2" and "6" go through the pay password dialog; a dialog still on
        // screen is dismissed first.
        if (!isOnlinePayMode()) {
            if (payPasswordDialog != null && payPasswordDialog.isShowing()) {
                payPasswordDialog.dismiss();
            }

            payPasswordDialog = new PayPasswordDialog(this);
            payPasswordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                @Override
                public void onPasswordEntered(String password) {
                    LoanRepayForLoanActivity.this.payPassword = password;
                    // This presenter takes only the amount, the mode and the password, with no
                    // bill or installment ids.
                    repayPresenter.onComplete(String.valueOf(payAmount), payMode, LoanRepayForLoanActivity.this.payPassword);
                }
            });
            payPasswordDialog.showPayInfo("还款金额", "¥" + NumberFormatUtil.roundTwo(payAmount));
        } else {
            if (payMode.equals("6")) {
                // Mode "6" logs an event and opens the manual repayment screen with the provider
                // id and amount instead of calling the presenter.
                Analytics.trackEvent(this, "loan_m_008");
                LoanArtificialRepaymentActivity.start(this, loanProviderId, payAmount);
            } else {
                repayPresenter.onComplete(String.valueOf(payAmount), payMode, payPassword);
            }
        }
    }

    private boolean isOnlinePayMode() {
        return payMode.equals("2") || payMode.equals("6");
    }

    /**
     * Only a successful mode "2" payment sets RESULT_OK and closes here.
     */
    @Override
    protected void onPayResult(int type, @NonNull PayResult result) {
        if (result.success) {
            switch (payMode) {
                case "2":
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mode "3" opens the success screen and returns RESULT_OK. Mode "2" casts the result to a
     * JSONObject and passes its yee_url, or an empty string, to startPayment. Other modes show a
     * tip and finish without a result.
     */
    @Override
    public void onSuccess(Object result) {
        switch (payMode) {
            case "3":
                LoanRepaySuccessActivity.start(this);
                setResult(RESULT_OK);
                finish();
                break;
            case "2":
                JSONObject response = (JSONObject) result;

                HashMap<String, String> params = new HashMap<>();
                params.put("yee_url", response != null ? response.optString("yee_url", "") : "");

                startPayment(payMode, params);
                break;
            default:
                showTips("还款成功");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        showTips(msg);
    }

    /**
     * Deselection is ignored, and the pay button is enabled only for "3", "2" and "6".
     */
    @Override
    public void onPayTypeChanged(String id, Boolean isSelect) {
        if (isSelect) {
            payMode = id;
            if (payMode.equals("3") || payMode.equals("2") || payMode.equals("6")) {
                btnPayAll.setEnabled(true);
            } else {
                btnPayAll.setEnabled(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 4103 with RESULT_OK closes this screen.
            case 4103:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_repayment);

        // Binding must come before loadPresenterData, which uses the bound views at once.
        ButterKnife.bind(this);

        loadPresenterData();

        Analytics.trackEvent(this, "loan_m_007");
    }
}
