/*
 * Shows the wallet balance, a per-account balance list and a recharge button, gated by a
 * permission object read from SettingsStore as JSON. Each onResume asks AccountBalancePresenter
 * for fresh data under a progress dialog. onBalance then copies the permission items into fields,
 * rebuilds the "more" popup options and restyles the recharge button. Clicks and menu choices
 * check those fields, so they act only after a successful load. A load error closes the screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.filter.PopupMenu;
import com.talritix.library.widget.menu.filter.entity.MOption;
import com.talritix.manager.account.callback.AccountBalanceCallbacks;
import com.talritix.manager.model.entity.AccountBalanceResponse;
import com.talritix.manager.model.entity.common.MMPermission;
import com.talritix.manager.presenter.account.AccountBalancePresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.AccountBalanceAdapter;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import talritix.manager.R;

import java.util.ArrayList;

public class AccountBalanceActivity extends BaseToolbarActivity implements View.OnClickListener, AccountBalanceCallbacks.Listener {
    private TextView balanceText;
    private TextView moreText;
    private TextView rechargeText;
    private PopupMenu filterMenu;
    private AccountBalancePresenter presenter;
    private ListView balanceList;
    private AccountBalanceAdapter balanceAdapter;
    /**
     * All four items stay null until onBalance runs with a non-null response. Until then, menu
     * choices and recharge taps do nothing.
     */
    private MMPermission.PermissionItem rechargeItem = null;
    private MMPermission.PermissionItem withdrawItem = null;
    private MMPermission.PermissionItem tradeRecordItem = null;
    private MMPermission.PermissionItem setPasswordItem = null;
    private MMPermission mPermission;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_account_balance_top);
        initViews();
    }

    private void initViews() {
        setupToolbar(getString(R.string.balance_title), true);
        // Parsed once, in initViews. Changes to the stored permission take effect only when the
        // activity is recreated.
        mPermission = GsonProvider.getGson().fromJson(SettingsStore.getString(
                "settings", "permission", "", new int[0]), MMPermission.class);
        balanceText = (TextView) findViewById(R.id.balance_num);
        rechargeText = (TextView) findViewById(R.id.tv_balance_recharge);
        moreText = (TextView) findViewById(R.id.more);
        balanceList = (ListView) findViewById(R.id.lv_account_balance);
        balanceAdapter = new AccountBalanceAdapter(this);
        balanceList.setAdapter(balanceAdapter);
        // Both controls stay hidden until a balance response arrives. A null response leaves them
        // hidden.
        rechargeText.setVisibility(View.GONE);
        moreText.setVisibility(View.GONE);
        // The menu starts empty, and onBalance supplies its options. The option keys "0" and "1"
        // are the cases switched on below.
        filterMenu = new PopupMenu(this, moreText,
                2, new ArrayList<MOption>(),
                new PopupMenu.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(int position, String text, String key) {
                        switch (key) {
                            case "0":
                                // A missing item makes the choice a no-op. A permission other than
                                // "1" shows the server-provided alert instead of opening the
                                // screen.
                                if (tradeRecordItem != null) {
                                    if ("1".equals(tradeRecordItem.getPermission())) {
                                        startActivity(new Intent(AccountBalanceActivity.this, AccountTradeRecordListActivity.class));
                                    } else {
                                        new DialogHelper(AccountBalanceActivity.this).setMessageContent(tradeRecordItem.getAlert())
                                                .setPositiveButton(AccountBalanceActivity.this.getString(R.string.i_known), null).show();
                                    }
                                }
                                break;
                            case "1":
                                if (setPasswordItem != null) {
                                    if ("1".equals(setPasswordItem.getPermission())) {
                                        startActivity(new Intent(AccountBalanceActivity.this, PasswordSetActivity.class));
                                    } else {
                                        new DialogHelper(AccountBalanceActivity.this).setMessageContent(setPasswordItem.getAlert())
                                                .setPositiveButton(AccountBalanceActivity.this.getString(R.string.i_known), null).show();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).setHighlightChecked(false);
        moreText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        presenter = new AccountBalancePresenter(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from recharge or password screens reloads the balance
        // and permissions.
        showProgress(getString(R.string.loading));
        presenter.onStart();
    }

    @Override
    public void onBalance(AccountBalanceResponse response) {
        dismissProgress();
        if (response != null) {
            moreText.setVisibility(View.VISIBLE);
            rechargeText.setVisibility(View.VISIBLE);
            if (mPermission != null) {
                rechargeItem = mPermission.getRecharge();
                tradeRecordItem = mPermission.getTradeRecord();
                withdrawItem = mPermission.getWithdraw();
                setPasswordItem = mPermission.getSetPayPassword();
            } else {
                rechargeItem = null;
                tradeRecordItem = null;
                withdrawItem = null;
                setPasswordItem = null;
            }
            ArrayList<MOption> pops = new ArrayList<>();
             // An option is enabled only when its permission string is exactly "1". A null item or
             // an empty permission disables it.
             pops.add(new MOption("交易记录", "0").setHasEnable(tradeRecordItem != null && !TextUtils.isEmpty(tradeRecordItem.getPermission()) && tradeRecordItem.getPermission().equals("1")));
            // Same rule as the line above, written as a negation: it is enabled unless the item is
            // null, the permission is empty or it is not "1".
            pops.add(new MOption("支付密码", "1").setHasEnable(!(setPasswordItem == null || TextUtils.isEmpty(setPasswordItem.getPermission()) || !setPasswordItem.getPermission().equals("1"))));
            filterMenu.setItems(pops);

            // Prefixes the yen sign to a non-empty total. An empty or null total shows "***".
            balanceText.setText(!TextUtils.isEmpty(response.getTotalBalance())?"\u00A5" + response.getTotalBalance():"***");
            // The styling only signals the state. onClick still checks the permission, because the
            // button stays clickable either way.
            if (rechargeItem != null && "1".equals(rechargeItem.getPermission())) {
                rechargeText.setTextColor(getResources().getColor(android.R.color.white));
                rechargeText.setBackgroundResource(R.drawable.shape_button_green);
            } else {
                rechargeText.setTextColor(getResources().getColor(R.color.colorTextPrimaryGray));
                rechargeText.setBackgroundResource(R.drawable.shape_button_disable);
            }
            // The adapter receives the withdraw item so it can gate withdrawals itself.
            balanceAdapter.setItems(response.getBalances(), withdrawItem);
        }
    }

    @Override
    public void onError(String error) {
        dismissProgress();
        showToast(error);
        // Any load failure ends the screen after the toast, rather than showing stale or empty
        // data.
        finish();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more) {
            filterMenu.show();
        } else if (v.getId() == R.id.tv_balance_recharge) {
            // This gate requires the recharge item to be non-null.
            // Without it a tap does nothing.
            if (mPermission != null && mPermission.getRecharge() != null) {
                if (rechargeItem != null) {
                    if (!TextUtils.isEmpty(rechargeItem.getPermission()) && "1".equals(rechargeItem.getPermission())) {
                        Analytics.trackEvent(AccountBalanceActivity.this, "wallet_m_004");
                        startActivity(new Intent(AccountBalanceActivity.this, RechargeActivity.class));
                    } else {
                        new DialogHelper(this).setMessageContent(rechargeItem.getAlert())
                                .setPositiveButton(this.getString(R.string.i_known), null)
                                .show();
                    }
                }
            }
        }
    }
}
