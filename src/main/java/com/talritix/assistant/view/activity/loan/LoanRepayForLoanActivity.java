/*
 * onCreate sends billId, instalmentId and repayAll from the Intent to LoanRepayPresenter behind a
 * progress dialog. The presenter answers through onSuccess or onFailure, and both dismiss the
 * dialog. onSuccess fills the amount fields and the account fields separately, each only when that
 * section is in the reply, and always sets the remark.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.loan.LoanRepayApi;
import com.talritix.assistant.model.entity.loan.LoanRepay;
import com.talritix.assistant.presenter.contact.LoanRepayPresenter;
import com.talritix.library.app.BaseActivity;

/**
 * 还款：按账单（或某一期）查询应还金额和还款账户，显示给用户去还款。不带参数时查全部待还。
 */
public class LoanRepayForLoanActivity extends BaseActivity implements LoanRepayApi.ResponseListener {

    private LoanRepayApi.ResultListener presenter;

    /**
     * The plain form sends an empty billId, instalmentId "0" and repayAll "1".
     */
    public static void start(Activity activity) {
        start(activity, "", "0", "1");
    }

    public static void start(Activity activity, String billId, String instalmentId, String repayAll) {
        Intent intent = new Intent(activity, LoanRepayForLoanActivity.class);
        intent.putExtra("billId", billId);
        intent.putExtra("instalmentId", instalmentId);
        intent.putExtra("repayAll", repayAll);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_loan_repay);
        initAppBar("还款", true);
        presenter = new LoanRepayPresenter(this);
        showProgressDialog("");
        // All three extras are read as strings; an extra that is absent arrives at the presenter
        // as null.
        presenter.onResult(getIntent().getStringExtra("billId"), getIntent().getStringExtra("instalmentId"),
                getIntent().getStringExtra("repayAll"));
    }

    /**
     * The id must name a TextView in this layout, or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onSuccess(LoanRepay repay) {
        dismissProgressDialog();
        // A missing section leaves its views with the layout's own text. Amounts go through %s,
        // e.g. a total of "100.00" shows as "100.00元", and a null value prints as "null".
        if (repay.repayInfo != null) {
            setText(R.id.tv_repay_title, repay.repayInfo.title);
            setText(R.id.tv_repay_total, String.format("%s元", repay.repayInfo.total));
            setText(R.id.tv_repay_principal, String.format("本金：%s元", repay.repayInfo.principal));
            setText(R.id.tv_repay_fee, String.format("手续费：%s元", repay.repayInfo.fee));
            setText(R.id.tv_repay_interest, String.format("利息：%s元", repay.repayInfo.interest));
            setText(R.id.tv_repay_fine, String.format("罚息：%s元", repay.repayInfo.fineAmount));
        }
        if (repay.accountInfo != null) {
            setText(R.id.tv_repay_holder, String.format("收款户名：%s", repay.accountInfo.cardHolder));
            setText(R.id.tv_repay_card, String.format("收款账号：%s", repay.accountInfo.bankCard));
            setText(R.id.tv_repay_bank, String.format("开户行：%s", repay.accountInfo.openBank));
        }
        // Set whether or not the sections above were present.
        setText(R.id.tv_repay_remark, repay.remark);
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        showTips(msg);
    }
}
