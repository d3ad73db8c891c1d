/*
 * Shows the details of one loan amount increase record. start() passes the record id in a Bundle
 * under "default_bundle_key", and onCreate reads it back through the base class's getBundle().
 * onCreate then asks AdjustDetailPresenter to load the record. The presenter reports back through
 * onSuccess, which fills the text fields, or onFailure, which shows a tip and closes the screen.
 * The rejection reason row and the contract link appear only when their values are non-empty.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.app.BaseActivity;
import com.talritix.manager.loan.AdjustDetailContract;
import com.talritix.manager.model.entity.loan.LoanUpAmountRecord;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.credit.AdjustDetailPresenter;

import java.util.HashMap;

public class LoanUpAmountRecordDetailActivity extends BaseActivity implements AdjustDetailContract.ResultListener {
    @BindView(R2.id.tv_apply_amount)
    TextView mTvApplyAmount;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R2.id.tv_apply_user)
    TextView mTvApplyUser;
    @BindView(R2.id.tv_apply_phone)
    TextView mTvApplyPhone;
    @BindView(R2.id.tv_process_time)
    TextView mTvProcessTime;
    @BindView(R2.id.tv_reject_reason)
    TextView mTvRejectReason;
    @BindView(R2.id.rl_reject_reason)
    RelativeLayout mRlRejectReason;
    @BindView(R2.id.tv_contact)
    TextView mTvContact;

    /**
     * Created in onCreate with this activity as its result listener.
     */
    private AdjustDetailPresenter presenter;

    /**
     * Replaced in onCreate. getString returns null if the key is absent.
     */
    private String recordId = "";

    /**
     * 借款记录详情
     */
    public static void start(Activity activity, String recordId) {
        Bundle bundle = new Bundle();
        bundle.putString("record_id", recordId);
        Intent intent = new Intent(activity, LoanUpAmountRecordDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }


    /**
     * Copies the record's strings straight into the views without formatting. record is final
     * because the contract click listener captures it.
     */
    @Override
    public void onSuccess(final LoanUpAmountRecord record) {

        mTvApplyAmount.setText(record.applyAmount);
        mTvStatus.setText(record.auditStatusDesc);
        mTvApplyTime.setText(record.createTime);
        mTvApplyUser.setText(record.userName);
        mTvApplyPhone.setText(record.userPhone);
        mTvProcessTime.setText(record.auditTime);
        // The reason row is hidden when the reason is null or empty, so an approved record shows
        // no blank row.
        if (TextUtils.isEmpty(record.refuseReason)) {
            mRlRejectReason.setVisibility(View.GONE);
        } else {
            mRlRejectReason.setVisibility(View.VISIBLE);
            mTvRejectReason.setText(record.refuseReason);
        }

        // The contract link appears only when there is a contract id. Tapping it opens the
        // contract viewer for that id in the in-app browser.
        if (TextUtils.isEmpty(record.contractId)) {
            mTvContact.setVisibility(View.GONE);
        } else {
            mTvContact.setVisibility(View.VISIBLE);
            mTvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", record.contractId);
                    params.put("show_title", "电子合同");
                    BrowserActivity.start(LoanUpAmountRecordDetailActivity.this, UrlBuilder.buildRequestUrl("/Contract/showContractById", params));
                }
            });
        }
    }

    /**
     * A failed load leaves nothing to show, so the screen closes after showing the message.
     */
    @Override
    public void onFailure(String message) {
        showTips(message);
        finish();
    }

    /**
     * ButterKnife.bind runs before the presenter call because onSuccess writes to the bound views.
     * setTheme comes before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ComTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mgr_activity_loan_up_history_detail);
        ButterKnife.bind(this);
        initAppBar("申请记录", true);

        recordId = getBundle().getString("record_id");
        presenter = new AdjustDetailPresenter(this);
        // Starts the load. The result arrives in onSuccess or onFailure.
        presenter.onComplete(recordId);
    }


}
