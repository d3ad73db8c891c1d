/*
 * Lets the user type a recharge amount, pick a use ("normal" or "insurance") from useList and pick
 * a payment type, then submits all three through the presenter. onCreate must inflate the layout,
 * bind views and create the presenter before loadPresenterData, because that method uses the bound
 * views. payType and useType start as "no choice" values and are set later by onPayTypeChanged and
 * onItemClick. commit reads them, shows a progress dialog and disables the button. onDataReceived
 * or onFailure then undoes that. A received result goes to startPayment, and onPayResult closes
 * the screen only on success.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.pay.PayResult;
import assistant.common.util.Analytics;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.entity.MMCoupon;
import com.talritix.manager.model.entity.bill.PayMethod;
import com.talritix.manager.legacy.LegacyEmptyAndTripleCallback;
import com.talritix.manager.presenter.CouponPresenter;
import com.talritix.manager.view.adapter.PayMethodAdapter;
import com.talritix.manager.view.view.CouponListener;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends BasePaymentActivity implements
        AdapterView.OnItemClickListener, CouponListener {

    /**
     * Used only for the debug log of the submitted amount in commit.
     */
    private String logTag = "CMM/RechargeActivity";

    @BindView(R2.id.recharge_account) EditText rechargeAccount;
    @BindView(R2.id.useList) AutoHeightListView useList;
    @BindView(R2.id.payMethodList) AutoHeightListView payMethodList;
    @BindView(R2.id.payButton) Button payButton;

    /**
     * Backs useList rather than the payment list: each entry's type becomes useType when its row
     * is tapped.
     */
    private ArrayList<PayMethod> payMethods = new ArrayList<>();
    /**
     * Shared with the adapter. onItemClick clears it and puts one entry, so at most one use row is
     * marked at a time.
     */
    private Map<Integer, Integer> selectedPositions = new HashMap<>();
    /**
     * Empty means no use row has been tapped yet, and commit refuses to submit.
     */
    private String useType = "";
    /**
     * "-1" is the "nothing chosen" marker that commit checks. onPayTypeChanged replaces it.
     */
    private String payType = "-1";
    private String money = "0";


    private final int requestCode = 6;
    /**
     * Passed together with payMethodList to setPayItemsSelected in loadPresenterData.
     */
    String[] payMethodIds = new String[]{
            "2",
            "0",
            "1"
    };

    private LegacyEmptyAndTripleCallback presenter;
    private PayMethodAdapter adapter;

    /**
     * Appends one row to the given list, so the order of calls decides the row positions.
     */
    private void addPayMethod(ArrayList<PayMethod> list, String desc, int resId, String type) {
        PayMethod item = new PayMethod();
        item.setResId(resId);
        item.setDesc(desc);
        item.setType(type);
        list.add(item);
    }

    /**
     * Does no loading: it sets up the app bar, the use list and the amount watcher, and it needs
     * the views to be bound already.
     */
    private void loadPresenterData() {
        initAppBar(getString(R.string.recharge), true);

        // Appended in this order, so position 0 is "normal" and 1 is "insurance". onItemClick maps
        // a position back to its type through this same list.
        addPayMethod(payMethods, getString(R.string.common_recharge), 1, "normal");
        addPayMethod(payMethods, getString(R.string.insurance_freight), 1, "insurance");

        setPayItemsSelected(payMethodList, payMethodIds, false);

        // The adapter gets the same map that onItemClick edits, so notifyDataSetChanged redraws
        // the new selection.
        adapter = new PayMethodAdapter(this, payMethods, selectedPositions);
        useList.setAdapter(adapter);

        // onItemClick also checks the parent id, so only clicks from useList change useType.
        useList.setOnItemClickListener(this);

        rechargeAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-parses the whole field on every change, not just the changed part. For
                // example, typing "1" then "2" reports 1.0 and then 12.0 to onAmountChanged.
                setAmount(NumberUtils.parseNumber(rechargeAccount.getText().toString()).floatValue());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onPayResult(int state, @NonNull PayResult result) {
        // A failed payment leaves the screen open with the entered data, so the user can try
        // again.
        if (result.success) {
            finish();
        }
    }

    @Override
    public void onDataReceived(Object obj) {
        // Called after a successful fetchData. It undoes the dialog and disabled button from
        // commit, then starts payment with the pay type chosen at submit time.
        dismissProgressDialog();

        payButton.setEnabled(true);

        startPayment(payType, obj);
    }

    @Override
    public void onFailure(String message) {
        // Restores the button too, otherwise a failed request would leave the screen unable to
        // resubmit.
        dismissProgressDialog();
        payButton.setEnabled(true);
        showTips(message);
    }

    /**
     * 提交支付
     */
    public void commit(View view) {
        // Checks run in a fixed order, pay type, then amount, then use, so only the first problem
        // is shown.
        if (payType.equals("-1")) {
            showTips("请选择支付方式");
            return;
        }

        // Rejects a blank field, text that is not a number, and any text that parses to zero,
        // such as "0" or "0.00".
        try {
            if (rechargeAccount.getText().toString().trim().length() == 0
                    || Float.parseFloat(rechargeAccount.getText().toString().trim()) == 0) {
                showTips(getString(R.string.recharge_tips));
                return;
            }
        } catch (NumberFormatException e) {
            showTips(getString(R.string.recharge_tips));
            return;
        }

        if (useType.length() == 0) {
            showTips(getString(R.string.recharge_use_tips));
            return;
        }

        // Sends one analytics event per use type; any other type sends none here.
        switch (useType) {
            case "normal":
                Analytics.trackEvent(RechargeActivity.this, "wallet_m_005");
                break;
            case "insurance":
                Analytics.trackEvent(RechargeActivity.this, "wallet_m_006");
                break;
            default:
                break;
        }

        // Keeps the trimmed text when it parses above zero and otherwise uses "0". For example, "
        // 25 " becomes "25".
        money = Float.parseFloat(rechargeAccount.getText().toString().trim()) > 0
                ? rechargeAccount.getText().toString().trim() : "0";
        Log.d(logTag, "money = " + money);

        Analytics.trackEvent(RechargeActivity.this, "wallet_m_007");

        if (money == null) return;


        // The dialog and disabled button block a second submit until onDataReceived or onFailure
        // runs.
        showProgressDialog(getString(R.string.sending));
        payButton.setEnabled(false);
        presenter.onResult(money, payType, useType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        // Created before loadPresenterData and before any commit, which calls fetchData on it.
        presenter = new CouponPresenter(this, this);

        loadPresenterData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores clicks from any list other than useList.
        if (parent.getId() == R.id.useList) {
            selectedPositions.clear();
            // A single entry keyed by the tapped position, which the adapter reads to mark that
            // row.
            selectedPositions.put(position, 100);
            adapter.notifyDataSetChanged();
            // Reads the type from payMethods at the same position, because the adapter was built
            // from that list.
            useType = payMethods.get(position).getType();

            // Hides the soft keyboard after a use is picked, but only when the input method
            // reports it is active.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onPayTypeChanged(String payType, Boolean isFirstSelected) {
        // Keeps only the latest type; commit reads it, and onDataReceived passes it to
        // startPayment.
        this.payType = payType;
    }

    @Override
    public void onCouponSelected(MMCoupon coupon) {

    }
}
