/*
 * Shows the balance figures of one company account and opens its settlement and trade records.
 * start passes a full DataBean; startByCompanyId passes only a company id. readArguments reads
 * both values from the bundle. With a DataBean, onCreate shows it at once. Otherwise it asks
 * AccountListPresenter for that company, and the reply comes back through onError, which shows the
 * first entry or closes with "无权访问" if the list is empty. onFailure shows the server's message and
 * closes.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.VirAccMgtList;
import com.talritix.assistant.model.entity.account.AccountListInfo;
import com.talritix.assistant.d.account.AccountListPresenter;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

public class AccountDetailActivity extends BaseActivity implements VirAccMgtList.View {

    // view from R2
    @BindView(R2.id.tv_balance) TextView tvBalance;
    @BindView(R2.id.tv_amount_receivable) TextView tvAmountReceivable;
    @BindView(R2.id.tv_amount_payable) TextView tvAmountPayable;
    @BindView(R2.id.tv_amount_lock) TextView tvAmountLock;
    @BindView(R2.id.tv_amount_alarm) TextView tvAmountAlarm;
    @BindView(R2.id.tv_withdraw_limit) TextView tvWithdrawLimit;
    @BindView(R2.id.btn_settle) Button btnSettle;
    @BindView(R2.id.btn_trade) Button btnTrade;

    /**
     * Set from the bundle or from the first entry of a loaded list. showDetail and both click
     * handlers read it, so it must be non-null before showDetail runs.
     */
    AccountListInfo.DataBean detail;

    /**
     * Used only when no DataBean was passed, as the single id sent to the presenter.
     */
    private String companyId = "";



    private void readArguments() {

        Bundle bundle = getBundle();

        detail = (AccountListInfo.DataBean) bundle.getSerializable("data");
        companyId = bundle.getString("companyId");

        // Either argument is enough. The screen closes only when both are missing.
        if (detail == null && TextUtils.isEmpty(companyId)) {
            finish();
        }

    }

    public static void start(Activity activity, AccountListInfo.DataBean detail) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", detail);
        Intent intent = new Intent(activity, AccountDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);

    }

    public static void startByCompanyId(Activity activity, String companyId) {

        Bundle bundle = new Bundle();
        // The value is stored with putSerializable but read back with getString. This works
        // because the stored value is a String.
        bundle.putSerializable("companyId", companyId);
        Intent intent = new Intent(activity, AccountDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);

    }

    private void showDetail() {

        // The app bar starts with an empty title in onCreate. The company name replaces it here,
        // once detail is known.
        resetTitle(detail.comName);

        tvBalance.setText(detail.balance);
        tvAmountReceivable.setText(detail.amountReceivable);
        tvAmountPayable.setText(detail.amountPayable);
        tvAmountLock.setText(detail.lockAmount);
        tvAmountAlarm.setText(detail.alarmAmount);
        tvWithdrawLimit.setText(detail.withdrawLimit);

        // The listeners are attached here, not in onCreate, so they exist only after detail is
        // set. Both pass detail.comId to the record screens.
        btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(AccountDetailActivity.this, "accmgr_003");

                AccountSettleRecordActivity.launch(AccountDetailActivity.this, 0, detail.comId);
            }
        });

        btnTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(AccountDetailActivity.this, "accmgr_004");

                AccountTradeRecordActivity.start(AccountDetailActivity.this, "vir_com_tr_group", detail.comId);
            }
        });
    }

    @Override
    public void onError(MMResponse response) {

        AccountListInfo ai = AccountListInfo.objectFromData(response.getData());

        // An empty list means this company's account was not returned to the user, so the screen
        // shows a notice and closes instead of showing blank figures.
        if (ai.data.isEmpty()) {
            showTips("无权访问");
            finish();
        } else {

            // Only the first entry is used, because the request asked for a single company id.
            detail = ai.data.get(0);
            showDetail();
        }
    }

    @Override
    public void onFailure(MMResponse response) {

        showTips(response.getErrmsg());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_account_detail);
        ButterKnife.bind(this);
        // The title is left empty until showDetail sets it to the company name.
        initAppBar("", true);

        readArguments();

        // Without a DataBean, the figures come from a one-company list request. The bound views
        // stay empty until onError fills them.
        if (detail == null) {
            ArrayList<String> companyIds = new ArrayList<>();
            companyIds.add(companyId);
            new AccountListPresenter(this).onSuccess(companyIds, new ArrayList<String>(), 1, 1);
        } else {
            showDetail();
        }
    }
}
