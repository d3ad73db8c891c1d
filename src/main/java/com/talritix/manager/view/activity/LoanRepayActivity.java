/*
 * Lets the user repay a loan bill or a set of its installments. The static start methods pack the
 * amount, ids and flags into a Bundle. onCreate binds the views, and loadPresenterData reads that
 * Bundle back, fills the screen and loads the hint text and the list of pay modes. The amount
 * defaults to the full outstanding freight and can be lowered through the edit/confirm toggle,
 * which clamps it in sureModify. The mode chosen in the list (onPayTypeChanged) decides in
 * submitPayment whether a password dialog, the manual repayment screen or a direct RepayPresenter
 * call follows. onSuccess and onPayResult then close the flow.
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
import com.talritix.manager.loan.RepayContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.presenter.credit.OnlineRepayCheckPresenter;
import com.talritix.manager.presenter.credit.RepayPresenter;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.dialog.PayPasswordDialog;

import assistant.common.pay.PayResult;

import java.util.HashMap;

import org.json.JSONObject;

public class LoanRepayActivity extends BasePaymentActivity implements RepayContract.ResultListener {

    /**
     * True only when started through start. It makes submitPayment pay installmentIds with flag
     * "0" instead of billId with "1", and it shows the installment-count link.
     */
    private boolean isInstallment = false;

    private boolean hasInstallment = false;
    private int installmentCount = 0;
    private int installmentTotalCount = 0;

    private float freight = 0f;
    private String billId = "";
    private String installmentIds = "";

    /**
     * Id of the selected pay item. "-1" means nothing is chosen yet and blocks submitPayment; only
     * onPayTypeChanged changes it.
     */
    protected String payMode = "-1";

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
    @BindView(R2.id.pay_by_installment)
    Button btnPayByInstallment;
    @BindView(R2.id.installment_count)
    TextView tvInstallmentCount;
    @BindView(R2.id.modify)
    FrameLayout flModify;

    private String payPassword = "";
    private PayPasswordDialog payPasswordDialog;

    private RepayPresenter repayPresenter;

    /**
     * Amount to pay, set to freight on load and changed by sureModify. refreshAmount must run
     * after each change so the field, the button text and the base-class amount stay in step.
     */
    private float payAmount = 0f;

    private boolean canDoInstallment = false;


    /**
     * 分期还款
     */
    public static void start(Activity activity, float freight, int installmentCount, int installmentTotalCount, String billId, String
            installmentIds) {
        // Installment flow: hasInstallment is forced true and canDoInstallment false, so the
        // pay-by-installment button stays hidden.
        startWithBundle(activity, true, installmentCount, installmentTotalCount, freight, billId, installmentIds, true, false);
    }

    /**
     * 还款
     *
     * @param canDoInstallment 可办贷分期
     */
    public static void startRepay(Activity activity, float freight, String billId, boolean hasInstallment, boolean canDoInstallment) {
        // Plain repayment: installmentCount is 0, so loadPresenterData keeps the amount edit frame
        // visible.
        startWithBundle(activity, false, 0, 0, freight, billId, "", hasInstallment, canDoInstallment);
    }

    private static void startWithBundle(Activity activity, boolean isInstallment, int installmentCount, int installmentTotalCount, float
            freight, String billId, String installmentIds, boolean hasInstallment, boolean canDoInstallment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInstallment", isInstallment);
        bundle.putInt("installmentCount", installmentCount);
        bundle.putInt("installmentTotalCount", installmentTotalCount);
        bundle.putFloat("freight", freight);
        bundle.putString("billId", billId);
        bundle.putString("installmentIds", installmentIds);
        bundle.putBoolean("hasInstallment", hasInstallment);
        bundle.putBoolean("canDoInstallment", canDoInstallment);
        // The caller receives the result under request code 4101. loadPresenterData reads each key
        // back by the same name through getBundle.
        activity.startActivityForResult(new Intent(activity, LoanRepayActivity.class).putExtra("default_bundle_key", bundle), 4101
                );
    }

    @OnClick(R2.id.edit)
    void clickEdit() {
        setEditable(true);
    }

    /**
     * Switches between view mode (field disabled, edit icon shown) and edit mode (field enabled
     * and focused, confirm shown). Exactly one of the two icons is visible at a time.
     */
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
        // The typed text is parsed and rounded to two places before the range checks.
        float number = NumberFormatUtil.roundTwo(NumberUtils.toFloat(tvPayMoney.getText().toString()));
        // Out-of-range input resets to the full amount rather than keeping the previous value.
        // With freight 500, typing 600 or -5 shows a tip and sets payAmount back to 500.
        if (number > freight) {
            showTips("输入金额不可大于待还款总额!");
            payAmount = freight;
        } else {
            if (number < 0) {
                showTips("输入金额不可于小于零!");
                payAmount = freight;
            } else {
                payAmount = number;
            }
        }
        // Runs on every branch, so the field is rewritten with the accepted value and the rejected
        // text is replaced.
        refreshAmount();
    }

    private void loadPresenterData() {
        // 获取Bundle
        isInstallment = getBundle().getBoolean("isInstallment", false);
        hasInstallment = getBundle().getBoolean("hasInstallment", false);
        canDoInstallment = getBundle().getBoolean("canDoInstallment", false);
        installmentCount = getBundle().getInt("installmentCount", 0);
        installmentTotalCount = getBundle().getInt("installmentTotalCount", 0);
        freight = getBundle().getFloat("freight", 0);
        billId = getBundle().getString("billId", "");
        installmentIds = getBundle().getString("installmentIds", "");

        // The amount is editable only when at most one installment is being paid. For example,
        // installmentCount 3 hides the edit frame, so the full freight must be paid.
        flModify.setVisibility(installmentCount > 1 ? View.GONE : View.VISIBLE);

        initAppBar("还款", true);

        tvPayTitle.setText("还款金额(元)");

        // Shows the configured repay-mode alert as the hint once the config loads, and hides the
        // hint on error.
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

        // The default amount is the full outstanding freight, shown in view mode until the edit
        // icon is tapped.
        payAmount = freight;
        refreshAmount();
        setEditable(false);

        btnPayByInstallment.setVisibility(canDoInstallment ? View.VISIBLE : View.GONE);

        // 如果是分期单
        if (isInstallment) {
            tvInstallmentCount.setVisibility(View.VISIBLE);
            // For example, installmentTotalCount 6 reads "共分6期". Tapping it opens the installment
            // detail for this bill and these ids.
            tvInstallmentCount.setText(String.format("共分%d期", installmentTotalCount));
            tvInstallmentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoanInstallmentDetailActivity.startWithChoices(LoanRepayActivity.this, billId, installmentIds, false);
                }
            });
        } else {
            tvInstallmentCount.setVisibility(View.GONE);
        }

        // Must exist before submitPayment runs, since both the password branch and the direct
        // branch call it.
        repayPresenter = new RepayPresenter(this, this);

        // The pay list starts with only "6". A true check widens it to "6", "3", "2"; false keeps
        // "6", and a failure changes nothing because onFailure is empty.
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
        // String.valueOf on a float prints 500 as "500.0", and the same text goes into the button
        // label.
        tvPayMoney.setText(String.valueOf(payAmount));
        btnPayAll.setText("确认还款" + payAmount + "元");
        setAmount(payAmount);
    }

    @OnClick(R2.id.pay_all)
    void clickPayAll() {
        submitPayment();
    }

    private void submitPayment() {
        // The amount check runs before the pay-mode check. Anything at or below 0.001 counts as
        // zero, which also rejects tiny float remainders.
        if (payAmount <= 0.001) {
            new DialogHelper(this).setMessageContent("还款金额需要大于零！").setPositiveButton(getString(R.string.i_known), null).show();
            return;
        }

        if (payMode.equals("-1")) {
            new DialogHelper(this).setMessageContent("请选择还款方式！").setPositiveButton(getString(R.string.i_known), null).show();
            return;
        }

        // An installment repayment pays its installment ids; otherwise the whole bill id is paid.
        final String targetIds = isInstallment ? installmentIds : billId;

        // Modes other than "2" and "6" need the pay password. Any dialog still on screen is
        // dismissed first, so repeated taps do not stack dialogs.
        if (!isOnlinePayMode()) {
            if (payPasswordDialog != null && payPasswordDialog.isShowing()) {
                payPasswordDialog.dismiss();
            }

            payPasswordDialog = new PayPasswordDialog(this);
            payPasswordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                @Override
                public void onPasswordEntered(String password) {
                    LoanRepayActivity.this.payPassword = password;
                    // The fourth argument is "0" for an installment repayment and "1" for a bill.
                    repayPresenter.repayWithOption(isOnlinePayMode(), String.valueOf(payAmount), payMode, isInstallment ? "0" : "1",
                            targetIds, LoanRepayActivity.this.payPassword);
                }
            });
            payPasswordDialog.showPayInfo("还款金额", "¥" + NumberFormatUtil.roundTwo(Double.valueOf(payAmount)));
        } else {
            // Mode "6" does not call the presenter: it opens the manual repayment screen with the
            // amount and an empty provider id.
            if (payMode.equals("6")) {
                LoanArtificialRepaymentActivity.start(this, "", payAmount);
            } else {
                repayPresenter.repayWithOption(isOnlinePayMode(), String.valueOf(payAmount), payMode, isInstallment ? "0" : "1", targetIds,
                        "");
            }
        }
    }

    private boolean isOnlinePayMode() {
        return payMode.equals("2") || payMode.equals("6");
    }

    /**
     * Only a successful mode "2" payment returns RESULT_OK and closes here; the other modes finish
     * in onSuccess.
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
     * Presenter callback after repayWithOption. Mode "3" opens the success screen and returns
     * RESULT_OK. Mode "2" expects a JSONObject and passes its yee_url (empty when absent or null)
     * to startPayment, finishing later in onPayResult. Any other mode shows a tip and finishes
     * without setting a result.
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
     * Deselection events are ignored, so payMode keeps the last selected id. The pay button is
     * enabled only for "3", "2" and "6".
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

    @OnClick(R2.id.pay_by_installment)
    void clickPayInstallment() {
        // Hands over to the installment flow and closes this screen without setting a result.
        LoanInstallmentsActivity.start(billId, this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4103 with RESULT_OK closes this screen; other results are passed to
        // the base class only.
        switch (requestCode) {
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

        // Views must be bound before loadPresenterData, which reads and writes them right away.
        ButterKnife.bind(this);

        loadPresenterData();
    }


}
