/*
 * Shows the wallet balance and routes the recharge and withdraw actions. start packs the caller's
 * auth status, role, permissions, name and withdraw alert into a Bundle, and readArguments reads
 * them back in onCreate. Loading runs through onRefresh and presenter: onError fills the totals
 * from the returned WalletBalanceInfo, and onFailure shows the error. The activity reloads on
 * every resume after the first and listens on RxBus for PayResult events between initViews and
 * onDestroy.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.pay.PayResult;
import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.CmmBalance;
import com.talritix.assistant.model.entity.account.WalletBalanceInfo;
import com.talritix.assistant.d.account.AccountSummaryPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

public class WalletBalanceActivity extends BaseRefreshActivity implements CmmBalance.View {

    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.btn_commit)
    Button btnCommit;
    @BindView(R2.id.normal_desc)
    TextView normalDesc;
    @BindView(R2.id.normal_amount)
    TextView normalAmount;
    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R2.id.ins_desc)
    TextView insDesc;
    @BindView(R2.id.ins_amount)
    TextView insAmount;
    private CmmBalance.SuccessCallback presenter;
    private RxBus.OnEventListener eventListener;
    private WalletBalanceInfo balanceInfo;
    /**
     * Auth status kept as a string; handleWithdraw matches "-10", "0", "10" and "20", and with any
     * other value a withdraw tap does nothing.
     */
    private String authStatus;
    private boolean isAdmin;
    private boolean canWithdraw;
    private boolean canAddBank;
    private String userName = "";
    private String withdrawAlert = "";
    /**
     * True until the first onResume, which skips the reload because onCreate has already started
     * one.
     */
    private boolean firstLoad = true;

    public static void start(Activity activity, String authStatus, boolean isAdmin, boolean permissionWithdraw, boolean permissionAddBank, String userName, String withdrawAlert) {
        Bundle bundle = new Bundle();
        bundle.putString("authStatus", authStatus);
        bundle.putString("name", userName);
        bundle.putBoolean("isAdmin", isAdmin);
        bundle.putBoolean("permissionWithdraw", permissionWithdraw);
        bundle.putBoolean("permissionAddBank", permissionAddBank);
        bundle.putString("withdrawAlert", withdrawAlert);
        Intent intent = new Intent(activity, WalletBalanceActivity.class);
        // readArguments reads these values back through getBundle, so the keys here must match the
        // ones read there.
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    private void readArguments() {
        Bundle bundle = getBundle();
        authStatus = bundle.getString("authStatus");
        isAdmin = bundle.getBoolean("isAdmin");
        canWithdraw = bundle.getBoolean("permissionWithdraw");
        canAddBank = bundle.getBoolean("permissionAddBank");
        userName = bundle.getString("name");
        withdrawAlert = bundle.getString("withdrawAlert");
    }

    private void initViews() {
        initAppBar("余额", true);

        presenter = new AccountSummaryPresenter(this);

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the recharge tap, then opens the recharge screen with argument 1.
                Analytics.trackEvent(WalletBalanceActivity.this, "wallet_008");
                AccountRechargeInfoActivity.start(WalletBalanceActivity.this, 1);
            }
        });

        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleWithdraw();

                Analytics.trackEvent(WalletBalanceActivity.this, "wallet_010");
            }
        });

        // The bus delivers only PayResult events to this listener (see the register call below),
        // so the cast holds; a successful payment shows only a tip here.
        eventListener = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object o) {
                PayResult result = (PayResult) o;
                if (result.success) {
                    showTips("充值成功");
                }
            }
        };

        // Without permission the withdraw link only looks disabled; it still takes taps, which
        // then show withdrawAlert.
        if (canWithdraw) {
            tvWithdraw.setBackgroundResource(R.drawable.ass_bg_rounded_corner_btn_warn);
            tvWithdraw.setTextColor(getResources().getColor(R.color.ass_status_warn));
        } else {
            tvWithdraw.setBackgroundResource(R.drawable.ass_bg_rounded_corner_btn_gray);
            tvWithdraw.setTextColor(getResources().getColor(R.color.ass_text_hint));
        }

        // Registered here and unregistered in onDestroy, so the listener lives exactly as long as
        // the activity.
        RxBus.getDefault().register(eventListener, new Class[]{PayResult.class});
    }

    private void handleWithdraw() {
        if (canWithdraw) {
            // "-10" and "0" ask for real-name authentication: an admin may open
            // WalletAuthenticationActivity, and this screen then finishes, while other users are
            // told to contact the person in charge of their outlet.
            switch (authStatus) {
                case "-10":
                case "0":
                    if (isAdmin) {
                        DialogHelper.createCustomButtonDialog(this, "为保证您的资金安全，请先进行实名认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WalletAuthenticationActivity.start(WalletBalanceActivity.this);
                                finish();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "去认证", "取消")
                                .show();
                    } else {
                        DialogHelper.createMessageDialog(this, "为保证您的资金安全，请联系网点负责人进行实名认证").show();
                    }
                    break;
                // "10" means the review is pending; an admin can open WalletAuthentedActivity to
                // view the submitted data, while this screen stays open.
                case "10":
                    if (isAdmin) {
                        DialogHelper.createCustomButtonDialog(this, "实名认证审核中，请耐心等待", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WalletAuthentedActivity.start(WalletBalanceActivity.this);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "查看认证信息", "取消")
                                .show();
                    } else {
                        DialogHelper.createMessageDialog(this, "实名认证审核中，请耐心等待").show();
                    }
                    break;
                // "20" opens the withdraw screen, passing canAddBank and userName.
                case "20":
                    AccountWithdrawActivity.start(WalletBalanceActivity.this, false, canAddBank, userName, 1);
                    break;
            }
        } else {
            showTips(withdrawAlert);
        }
    }

    @Override
    public void onError(MMResponse data) {
        // Parses the response; a null result ends the refresh as failed and leaves the views
        // unchanged.
        balanceInfo = WalletBalanceInfo.objectFromData(data.getData());

        if (null != balanceInfo) {
            tvMoney.setText(balanceInfo.balance);
            // Each amount is shown with the 元 (yuan) suffix, so an amount of 12.50 is shown as
            // "12.50元".
            normalAmount.setText(balanceInfo.balanceNormal.amount + "元");
            normalDesc.setText(balanceInfo.balanceNormal.desc);
            insAmount.setText(balanceInfo.balanceIns.amount + "元");
            insDesc.setText(balanceInfo.balanceIns.desc);
            finishRefresh(true);
        } else {
            finishRefresh(false);
        }
    }


    @Override
    public void onFailure(MMResponse data) {
        finishRefresh(false);
        showTips(data.getErrmsg());
    }

    @Override
    public void onRefresh() {
        // The result arrives in onError or onFailure, and both of them end the refresh.
        presenter.onSuccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_wallet_balance);
        ButterKnife.bind(this);
        // Arguments are read before initViews because initViews styles the withdraw link from
        // canWithdraw.
        readArguments();
        initViews();
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed
        // activity.
        RxBus.getDefault().unregister(eventListener);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstLoad) {
            // Later resumes, such as returning from recharge or withdraw, turn refresh back on and
            // reload the balance.
            setRefreshEnable(true);
            autoRefresh();
        } else {
            // The first onResume follows onCreate's refresh, so only later calls trigger another.
            firstLoad = false;
        }
    }
}
