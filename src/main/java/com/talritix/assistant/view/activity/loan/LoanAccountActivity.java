/*
 * Shows a loan bill summary and links to related loan screens. onCreate inflates the layout, binds
 * the views, sets the app bar and asks a LoanQueryBillPresenter for the data, passing this
 * activity as its LoanAccountView. onSuccess fills the text views and caches the bill, and
 * onFailure shows the error as a tip. The two bill click handlers read that cached bill, so they
 * do nothing until a result has arrived.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.loan.LoanQueryBillApi;
import com.talritix.assistant.model.entity.loan.LoanQueryBill;
import com.talritix.assistant.presenter.contact.LoanQueryBillPresenter;
import com.talritix.library.app.BaseActivity;

public class LoanAccountActivity extends BaseActivity implements LoanQueryBillApi.LoanAccountView {
    private LoanQueryBillPresenter presenter;
    @BindView(R2.id.tv_money) TextView mTvMoney;//还款金额
    @BindView(R2.id.tv_date) TextView mTvDate;//距离还款时间。
    @BindView(R2.id.tv_existing_bill) TextView mTvExistingBill;//已出账单
    @BindView(R2.id.tv_soon_exist_bill) TextView mTvSoonExistingBill;//未出账单
    @BindView(R2.id.tv_pending_repayment) TextView mTvPendingRepayment;//待还款
    @BindView(R2.id.iv_icon) ImageView mIvIcon;
    /**
     * The last bill passed to onSuccess. It stays null until then, and the bill click handlers
     * treat null as nothing to open.
     */
    private LoanQueryBill loanBill;
    /**
     * Puts an empty Bundle under default_bundle_key; nothing in this activity reads that extra.
     */
    public static  void start(Activity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity , LoanAccountActivity.class);
        intent.putExtra("default_bundle_key" , bundle);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_loan_account);
        // Binding must follow setContentView because the lookups search the inflated layout.
        ButterKnife.bind(this);

        initAppBar("查账", true);
        presenter = new LoanQueryBillPresenter(this);
        // Starts the query; this class receives the outcome through its onSuccess and onFailure
        // callbacks.
        presenter.onResult();

    }

    /**
     * Both stage entries open LoanStageWaitYetActivity: this one passes 0, and waitYet below
     * passes 1.
     */
    @OnClick(R2.id.ll_stage_history) void stateHistory() {
        LoanStageWaitYetActivity.start(this , 0);
    }

    @OnClick(R2.id.ll_stage_wait_yet) void waitYet() {
        LoanStageWaitYetActivity.start(this , 1);
    }

    @OnClick(R2.id.ll_history) void history() {
        LoanAccountHistoryActivity.start(this);
    }


    @OnClick(R2.id.ll_bill_already) void billAlready() {
        if (loanBill != null) {
            // A billId of "0" means there is no such bill, so a tip replaces navigation. Putting
            // the literal first keeps a null id from throwing.
            if ("0".equals(loanBill.billId)) {
                showTips("无已出账单");
            } else {
                LoanAccountDetailActivity.start(this, loanBill.billId);
            }
        }
    }

    @OnClick(R2.id.ll_bill_out) void billOut() {
        if (loanBill != null) {
            // Same rule as billAlready, but applied to nobillingId.
            if ("0".equals(loanBill.nobillingId)) {
                showTips("无未出账单");
            } else {
                LoanAccountDetailActivity.start(this, loanBill.nobillingId);
            }
        }
    }

    @OnClick(R2.id.ll_amount_change) void clickAmountChange() {
        LoanAmountChangeRecordListActivity.start(this);
    }

    @OnClick(R2.id.repay_record) void clickRepayRecord() {
        LoanRepayRecordActivity.start(this);
    }

    @Override public void onSuccess(LoanQueryBill loanBill) {
        this.loanBill = loanBill;
        mTvMoney.setText(loanBill.repayAmount);
        mTvDate.setText(loanBill.repayDateInfo);
        // Only billAmount falls back to "0" when it is null or empty; the other amounts are
        // inserted as received.
        mTvExistingBill.setText("欠款" + (TextUtils.isEmpty(loanBill.billAmount) ? "0" : loanBill.billAmount) + "元");
        mTvSoonExistingBill.setText("欠款" + loanBill.nobillingAmount + "元");
        mTvPendingRepayment.setText("欠款" + loanBill.toRepayInstalment + "元");
        // TextUtils.equals is null-safe, so a missing billStatus hides the icon just like any
        // value other than "1".
        mIvIcon.setVisibility(TextUtils.equals("1" , loanBill.billStatus) ? View.VISIBLE : View.GONE);
    }


    @Override public void onFailure(String error) {
        showTips(error);
    }
}
