/*
 * Shows the installments of one bill in a refreshable list and, unless read-only, lets the user
 * tick installments whose status code is "0" and send them on to repayment. Callers use the static
 * starters, which pack billId, preselected ids and the read-only flag into a bundle; initView
 * reads them back, loadData asks the presenter for the items, and onSuccess fills the list and
 * applies the preselection. The ListView's checked positions are the only selection state: every
 * tap, select-all or clear runs updateSummary, which rebuilds chosenItems and the total label from
 * them. clickRePay then passes chosenItems to LoanRepayActivity and closes this screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.resource.R;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.loan.InstalmentDetailContract;
import com.talritix.manager.model.entity.loan.MMInstallmentItem;
import com.talritix.manager.presenter.credit.InstalmentDetailPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.InstallmentItemView;

import java.util.ArrayList;
import java.util.List;

public class LoanInstallmentDetailActivity extends BaseRefreshActivity<MMInstallmentItem> implements InstalmentDetailContract.ResultListener {

    /**
     * Bill whose installments are loaded; sent to the presenter on every load and passed on to the
     * repayment screen.
     */
    private String billId = "";
    /**
     * Comma-separated installment ids to check once data arrives; empty means no row is
     * preselected.
     */
    private String chooseInstallmentIds = "";
    /**
     * Overwritten in initView by the bundle value (false when absent), and forced to true in
     * onSuccess when no item has status code "0"; it picks the item view's choose mode and hides
     * the bottom bar.
     */
    private Boolean readonly = true ;//为true时只能查看，不能选择

    /**
     * Created at the end of initView; loadData calls it, so initView must have run before any
     * load.
     */
    private InstalmentDetailContract.CompleteListener presenter = null;

    /**
     * Rebuilt from scratch by updateSummary, so it only holds rows that were checked and had
     * status code "0" at the last summary; clickRePay reads it without recomputing.
     */
    private ArrayList<MMInstallmentItem> chosenItems = new ArrayList<>();//用于存储选中的分期账单
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.money)
    TextView tvMoney;//总计金额
    @BindView(R.id.installment_bottom)
    LinearLayout llInstallmentBottom;

    /**
     * Opens the screen in selectable mode with no preselection.
     */
    public static void start(Activity context, String billId) {
        start(context, billId, false);
    }

    /**
     * Packs the arguments into a bundle under "bundle_key" and starts for result with request code
     * 4103, so the caller gets RESULT_OK once repayment was launched from here.
     */
    public static void startWithChoices(Activity context, String billId, String chosenIds, boolean readonly) {
        Bundle data = new Bundle();
        data.putString("billId", billId);
        data.putString("chooseInstallmentIds", chosenIds);
        data.putBoolean("readonly", readonly);
        context.startActivityForResult(new Intent(context, LoanInstallmentDetailActivity.class).putExtra("bundle_key", data), 4103);
    }

    /**
     * Same as startWithChoices with an empty preselection list.
     */
    public static void start(Activity context, String billId, boolean readonly) {
        startWithChoices(context, billId, "", readonly);
    }

    private void initView() {
        setupToolbar(R.string.loan_installment_detail, true);
        final Bundle data = getExtras();
        // Reads back the keys written by startWithChoices; missing keys fall back to empty strings
        // and readonly false.
        billId = data.getString("billId", "");
        chooseInstallmentIds = data.getString("chooseInstallmentIds", "");
        readonly = data.getBoolean("readonly", false);

        // Multiple choice mode makes the ListView keep a checked flag per position, which
        // updateSummary, onFinish and clearSelection read instead of a separate selection set.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setDividerHeight(0);
        addLoadMoreView(LayoutInflater.from(this).inflate(R.layout.layout_loan_installment_detail_bottom, null));
        ButterKnife.bind(this);

        // Stays hidden until onSuccess knows whether any item can be selected.
        llInstallmentBottom.setVisibility(View.GONE);

        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed filters out the setChecked calls made by updateSummary, so only a real
                // tap triggers select-all or clear; without it every summary update would re-enter
                // this listener.
                if (compoundButton.isPressed()) {
                    // Checking runs onFinish, which checks every status "0" row; unchecking runs
                    // clearSelection.
                    if (isChecked)
                        onFinish();
                    else
                        clearSelection();
                }
            }
        });
        // Run once on the empty adapter so the label and the select-all box start from an empty
        // selection.
        updateSummary();
        presenter = new InstalmentDetailPresenter(this, this);
    }

    /**
     * Reuses InstallmentItemView instances and rebinds every field from data after clear(), so
     * nothing from a previous row stays on a recycled view.
     */
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, MMInstallmentItem data, int count) {
        InstallmentItemView installmentView;
        if (convertView == null) {
            // The choose mode follows readonly at creation and is set again below, so reused views
            // also pick up a readonly change made in onSuccess.
            convertView = installmentView = new InstallmentItemView(LoanInstallmentDetailActivity.this, readonly ? 0 : 2);
        } else {
            installmentView = (InstallmentItemView) convertView;
        }

        // The money is drawn with a flag that is true for status code "1", and the check mark is
        // only shown for status code "0", the same rows updateSummary counts.
        installmentView.clear()
                .setFineAmount(data.getFineAmount())
                .setUnpayAmount(data.getNeedPay())
                .setMoney(data.getAmount(), data.getStatus().getCode().equals("1"))
                .setStatus(data.getStatus().getDesc())
                .setProcess(data.getDesc() + " " + data.getTime())
                .setChooseMode(readonly ? 0 : 2)
                .setDividerPosition(position, count)
                .setCheckVisible(data.getStatus().getCode().equals("0"));
        // The row handles its own click: it flips the ListView's checked state at this position
        // and recomputes the summary, which ignores checked rows whose status code is not "0".
        installmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setItemChecked(position, !listView.isItemChecked(position));
                updateSummary();
            }
        });
        return convertView;
    }

    /**
     * Counts the status "0" rows (oAll) and sums needPay of those that are also checked, each
     * rounded to two places first. Example: checked rows with needPay "10.5" and "20.25" give
     * totalMoney 30.75 and the label "30.75元"; the box is checked only if these two are all status
     * "0" rows, and never when oAll is 0.
     */
    protected void updateSummary() {
        int oAll = 0;
        double totalMoney = 0;
        chosenItems.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            MMInstallmentItem item = (MMInstallmentItem) adapter.getItem(i);
            if (item.getStatus().getCode().equals("0"))
                oAll++;
            if (listView.isItemChecked(i) && item.getStatus().getCode().equals("0")) {
                totalMoney += NumberFormatUtil.roundTwo(NumberUtils.toDouble(item.getNeedPay()));
                chosenItems.add(item);
            }
        }

        if (oAll == chosenItems.size() && oAll != 0) {
            cbSelectAll.setChecked(true);
        } else {
            cbSelectAll.setChecked(false);
        }
        // Rounded again because sums of doubles can pick up binary noise, e.g. 0.1 + 0.2 gives
        // 0.30000000000000004.
        double doubleValue = NumberFormatUtil.roundTwo(totalMoney);
        tvMoney.setText(doubleValue + "元");
    }

    /**
     * Any load error shows the message and closes the screen; there is no retry from here.
     */
    @Override
    public void onFailure(String ex) {
        showToast(ex);
        finish();
    }

    @Override
    public void onSuccess(List<MMInstallmentItem> mmInstallments) {
        // Pull-to-refresh is turned off after the first result, so the list is loaded once per
        // screen.
        setRefreshEnabled(false);

        int overdueCount = 0;
        if (mmInstallments != null) {
            for (int i = 0; i < mmInstallments.size(); i++) {
                MMInstallmentItem item = mmInstallments.get(i);
                if (item.getStatus().getCode().equals("0")) {
                    overdueCount++;
                }
            }
        }
        // With no status "0" items the screen falls back to read-only whatever the caller asked,
        // and item views built afterwards use the read-only mode.
        if (overdueCount == 0) {
            readonly = true;
            llInstallmentBottom.setVisibility(View.GONE);
        } else {
            // In this branch overdueCount is positive, so the bar shows exactly when the screen is
            // selectable.
            llInstallmentBottom.setVisibility((!readonly && overdueCount > 0) ? View.VISIBLE : View.GONE);
        }

        // Rows must be in the adapter before preselection, because setItemChecked works by
        // position.
        showData(mmInstallments, false);
        // Ids are matched exactly after splitting on commas, e.g. "a,b" checks the rows whose
        // instalment id is a or b; ids not in the list are ignored.
        if (mmInstallments != null && !TextUtils.isEmpty(chooseInstallmentIds)) {
            String[] ids = chooseInstallmentIds.split(",");
            for (int j = 0; j < mmInstallments.size(); j++) {
                for (String id : ids) {
                    if (mmInstallments.get(j).getInstalmentId().equals(id)) {
                        listView.setItemChecked(j, true);
                    }
                }
            }
            // Redraw so the item views show the new checked states.
            updateSummary();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Every load starts with no selection, then asks the presenter for the bill's items; the
     * answer comes back through onSuccess or onFailure.
     */
    @Override
    protected void loadData(List<MMInstallmentItem> datas, int what) {
        clearSelection();
        presenter.onComplete(billId);
    }

    //全选
    protected void onFinish() {
        // Does nothing when every row is already checked; otherwise each row's checked state is
        // set to whether its status code is "0", so rows with other codes end up unchecked.
        if (listView.getCheckedItemCount() != adapter.getCount()) {
            for (int i = 0; i < adapter.getCount(); i++) {
                MMInstallmentItem item = (MMInstallmentItem) adapter.getItem(i);
                listView.setItemChecked(i, item.getStatus().getCode().equals("0"));
            }
            updateSummary();
            adapter.notifyDataSetChanged();
        }
    }

    //全不选
    protected void clearSelection() {
        // No-op when nothing is checked, so the call from loadData costs nothing on the first
        // load.
        if (listView.getCheckedItemCount() != 0) {
            listView.clearChoices();
            updateSummary();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs at least one chosen item, else a dialog asks the user to pick a bill. Ids are joined
     * with commas and the needPay values, each rounded to two places as floats, are summed; e.g.
     * needPay 10.5 and 20.25 give totalAmount 30.75 and ids "id1,id2".
     */
    @OnClick(R.id.repay)
    void clickRePay() {
        if (chosenItems.size() > 0) {
            List<String> idStrings = new ArrayList<>();
            for (int i = 0; i < chosenItems.size(); i++) {
                idStrings.add(chosenItems.get(i).getInstalmentId());
            }
            String ids = TextUtils.join(",", idStrings);
            float totalAmount = 0f;
            for (int i = 0; i < chosenItems.size(); i++) {
                totalAmount += NumberFormatUtil.roundTwo(NumberUtils.toFloat(chosenItems.get(i).getNeedPay()));
            }
            totalAmount = NumberFormatUtil.roundTwo(totalAmount);
            // The result is set before finishing so the caller sees RESULT_OK; the chosen count
            // and the total row count are both passed on.
            setResult(RESULT_OK);
            LoanRepayActivity.start(this, totalAmount, chosenItems.size(), adapter.getCount(), billId, ids);
            finish();
        } else {
            new DialogHelper(this)
                    .setMessageContent("请选择账单")
                    .setPositiveButton(getString(R.string.i_known), null)
                    .show();
        }
    }

    /**
     * Closes this screen when a child started with request code 4101 returns RESULT_OK; other
     * request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4101: {
                if (resultCode == RESULT_OK)
                    finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, since it reads the bundle and creates the presenter that loads
        // use.
        initView();
        stopRefreshing();
    }
}
