/*
 * Shows the loan bill overview. The layout is inflated into the RefreshActivity container, and the
 * bill query runs through QueryBillPresenter, with this activity as the result listener. onSuccess
 * writes the amounts into the views. onFailure reports the error, and onRetry repeats the query.
 * Clicks on the rows open the detail screens, and some of them first log an analytics event.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.manager.loan.QueryBillContract;
import com.talritix.manager.model.entity.finance.MMQueryBill;
import com.talritix.manager.presenter.credit.QueryBillPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import assistant.common.util.Analytics;

/**
 * 贷款账户主界面
 */
public class LoanAuditActivity extends RefreshActivity implements QueryBillContract.ResultListener {

    @BindView(R2.id.money_title)
    TextView moneyTitle;
    @BindView(R2.id.money)
    TextView money;
    @BindView(R2.id.ll_top)
    RelativeLayout llTop;
    @BindView(R2.id.line)
    LinearLayout line;
    @BindView(R2.id.existing_bill_ll)
    LinearLayout existingBillLl;
    @BindView(R2.id.soon_exist_bill_ll)
    LinearLayout soonExistBillLl;
    @BindView(R2.id.pending_repayment_ll)
    LinearLayout pendingRepaymentLl;
    @BindView(R2.id.history_bill_ll)
    LinearLayout historyBillLl;
    @BindView(R2.id.staging_record_ll)
    LinearLayout stagingRecordLl;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_soon_exist_bill)
    TextView tvSoonExistBill;
    @BindView(R2.id.tv_pending_repayment)
    TextView tvPendingRepayment;
    @BindView(R2.id.tv_existing_bill)
    TextView tvExistingBill;
    private QueryBillPresenter presenter;
    /**
     * These hold the ids from the latest successful query and start empty.
     */
    private String billId = "";
    private String nobillingId = "";



    /**
     * The layout is added through the base class's addView, so ButterKnife binds against mainView
     * rather than the activity's window.
     */
    private void initViews() {
        setupToolbar("查账", true);
        View mainView = LayoutInflater.from(this).inflate(R.layout.activity_audit_loan, null);
        addView(mainView);
        ButterKnife.bind(this, mainView);
        presenter = new QueryBillPresenter(this, this);
    }


    /**
     * Passes an empty bundle; this screen reads no extras.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, LoanAuditActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onSuccess(MMQueryBill object) {
        // Switches the base view into its success state before the values are filled in.
        showResult(true, true);
        billId = object.getBillId();
        nobillingId = object.getNobillingId();
        Log.i("Tag", object.toString());
        money.setText(object.getRepayAmount());
        // An empty or null toRepayBill shows as "欠款0元"; the other amounts are inserted as
        // returned, without a fallback.
        tvExistingBill.setText("欠款" + (TextUtils.isEmpty(object.toRepayBill)?"0":object.toRepayBill) + "元");
        tvSoonExistBill.setText("欠款" + object.getNobillingAmount() + "元");
        tvPendingRepayment.setText("欠款" + object.getToRepayinstalment() + "元");
    }

    @Override
    public void onFailure(String msg) {
        showResult(false, false);
        showToast(msg);
    }

    @Override
    public void onRetry() {
        // Repeats the same bill query; its result returns through this activity's ResultListener
        // methods.
        presenter.onComplete();
    }

    private boolean firstResume = true;

    /**
     * Matches the clicked id against the R constants. Both pending_repayment_ll and
     * staging_record_ll open the instalment list, with "1" and "0" respectively. An id that
     * matches no branch does nothing.
     */
    @OnClick({R2.id.existing_bill_ll, R2.id.soon_exist_bill_ll, R2.id.pending_repayment_ll, R2.id.history_bill_ll, R2.id.staging_record_ll, R2.id.repay_record, R2.id.electronic_protocol})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.existing_bill_ll) {
            LoanAccountActivity.start(this, LoanAccountActivity.TYPE_SETTLED);
        } else if (id == R.id.soon_exist_bill_ll) {
            Analytics.trackEvent(this, "loan_m_010");
            LoanAccountActivity.start(this, LoanAccountActivity.TYPE_UNSETTLED);
        } else if (id == R.id.pending_repayment_ll) {
            LoanInstalmentHistoryListActivity.launch("1", this);
        } else if (id == R.id.history_bill_ll) {
            Analytics.trackEvent(this, "loan_m_011");
            LoanBillHistoryListActivity.start(this);
        } else if (id == R.id.staging_record_ll) {
            Analytics.trackEvent(this, "loan_m_012");
            LoanInstalmentHistoryListActivity.launch("0", this);
        }else if (id == R.id.repay_record) {
            LoanRepayRecordActivity.start(this);
        }else if (id == R.id.electronic_protocol) {
            LoanElectronicProtocolActivity.start(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that every view inflated afterwards uses it.
        setTheme(R.style.AppTheme_BlueGrey);
        super.onCreate(savedInstanceState);
        initViews();
        Analytics.trackEvent(this, "loan_m_009");
        setRefreshing(false);

    }

    /**
     * Calls setRefreshing(false) on every resume except the first, so the resume right after
     * onCreate does not repeat that call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already started loading
        if (firstResume) {
            firstResume = false;
        } else {
            setRefreshing(false);
        }
    }
}
