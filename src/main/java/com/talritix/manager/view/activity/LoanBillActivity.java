/*
 * Shows one loan bill, identified by the "billId" extra, and offers instalment and repayment
 * actions on it. Each time the screen resumes, it shows a progress dialog and asks a new
 * FinanceBillPresenter for the bill. The presenter answers through onSuccess, which keeps the bill
 * and fills the labels, or through onFailure, which shows the error. The pay button reads its
 * amount and flags from the kept bill, so it relies on onSuccess having run first.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.loan.GetBillContract;
import com.talritix.manager.model.entity.finance.MMFinanceBill;
import com.talritix.manager.presenter.credit.FinanceBillPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 贷款账单详情：按账单号读出账单，按服务器给的按钮开关显示分期和还款。
 */
public class LoanBillActivity extends BaseToolbarActivity implements GetBillContract.ResultListener {

    private String billId;
    /**
     * Holds the last bill passed to onSuccess. The pay handler reads its amount and flags from
     * this field.
     */
    private MMFinanceBill bill;

    /**
     * The id goes under the key "billId", which onCreate reads back.
     */
    public static void start(Activity activity, String billId) {
        Intent intent = new Intent(activity, LoanBillActivity.class);
        intent.putExtra("billId", billId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_bill);
        setupToolbar(getString(R.string.loan_bill), true);
        billId = getIntent().getStringExtra("billId");

        findViewById(R.id.tv_instalment_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoanInstallmentsActivity.start(billId, LoanBillActivity.this);
            }
        });
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needPay is a string. It is converted to a float and rounded to two decimals.
                // Each of the two flags passed on is true only for the exact string "1".
                float needPay = NumberFormatUtil.roundTwo(NumberUtils.toFloat(bill.getNeedPay()));
                LoanRepayActivity.startRepay(LoanBillActivity.this, needPay, billId,
                        "1".equals(bill.getDivideStatus()), "1".equals(bill.getButtonDoStage()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress(getString(R.string.loading));
        // Runs on every resume, so the bill is fetched again when the user comes back from the
        // instalment or repay screen.
        new FinanceBillPresenter(this, this).onComplete(billId);
    }

    @Override
    public void onSuccess(MMFinanceBill data) {
        dismissProgress();
        bill = data;
        setText(R.id.tv_bill_name, data.getBillName());
        setText(R.id.tv_bill_date, data.getBillDate());
        setText(R.id.tv_bill_status, data.getBillStatusDesc());
        setText(R.id.tv_amount, data.getAmount());
        setText(R.id.tv_need_pay, data.getNeedPay());
        setText(R.id.tv_principal, data.getPrincipal());
        setText(R.id.tv_interest, data.getInterest());
        setText(R.id.tv_repay_date, data.getRepayDateInfo());
        // A button is hidden only when its flag is exactly "0". Any other value, including null,
        // leaves the button visible.
        findViewById(R.id.tv_instalment_pay).setVisibility("0".equals(data.getButtonDoStage()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_pay).setVisibility("0".equals(data.getButtonRepay()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(String errorMsg) {
        dismissProgress();
        showToast(errorMsg);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
