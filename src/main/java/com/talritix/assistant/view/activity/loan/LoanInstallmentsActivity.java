/*
 * Lets the user split a bill into installments. onCreate binds the views, builds the single-choice
 * state, the adapter and two presenters, then starts a refresh. The refresh calls onRefresh, which
 * asks the info presenter for options for the bill and the amount in the field, and the reply
 * arrives in onSuccess(LoanInstalmentInfo). The user can unlock the amount field, confirm a value
 * checked against the maximum, which reloads the options, and pick a cycle from the list. commit
 * sends the bill, amount and cycle through the commit presenter; onSuccessWithId opens the success
 * screen and closes this one.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.loan.LoanInstalmentCommitApi;
import com.talritix.assistant.loan.LoanInstalmentInfoApi;
import com.talritix.assistant.model.entity.loan.LoanInstalmentInfo;
import com.talritix.assistant.presenter.contact.LoanCyclePresenter;
import com.talritix.assistant.presenter.contact.LoanInstalmentInfoPresenter;
import com.talritix.assistant.view.adapter.LoanInstallmentAdapter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.CheckedItemState;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.library.widget.dialog.DialogHelper;

import java.lang.ref.WeakReference;

public class LoanInstallmentsActivity
        extends BaseRefreshActivity
        implements LoanInstalmentCommitApi.ResponseListener,
        LoanInstalmentInfoApi.ResponseListener {

    @BindView(R.id.et_account)
    EditText mEtAccount;

    @BindView(R.id.iv_edit)
    ImageView mIvEdit;

    @BindView(R.id.tv_sure)
    TextView mTvSure;

    @BindView(R.id.tv_need_pay_after_installment)
    TextView mTvNeedPayAfterInstallment;

    @BindView(R.id.tv_installment_rate)
    TextView mTvInstallmentRate;

    @BindView(R.id.list_useList)
    AutoHeightListView mListView;

    @BindView(R.id.iv_agree)
    ImageView mIvAgree;

    @BindView(R.id.tv_agree)
    TextView mTvAgree;

    @BindView(R.id.ll_agree_contract)
    LinearLayout mLlAgreeContract;

    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Latest server reply; null until the first onSuccess. The rate dialog and sureModify read it.
     */
    private LoanInstalmentInfo instalmentInfo;

    private LoanInstalmentInfoPresenter presenter;

    private LoanInstallmentAdapter installmentAdapter;

    private LoanCyclePresenter commitPresenter;

    private CheckedItemState selectionManager;

    /**
     * selectedCycle is null until a reply with at least one option arrives or the user taps a row.
     */
    private String billId, selectedCycle;

    /**
     * True once sureModify accepts a typed amount; it stops onSuccess from overwriting the field
     * with the maximum after a reload.
     */
    private boolean amountEdited = false;

    public static void start(Activity activity, String billId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("mBillId", billId);
        intent.putExtra("default_bundle_key", bundle);

        intent.setClass(activity, LoanInstallmentsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The field's enabled flag also marks edit mode: commit refuses to submit while the field is
     * enabled, so an amount must be confirmed through sureModify first.
     */
    private void setEditMode(boolean isEdit) {
        if (isEdit) {
            mEtAccount.setEnabled(true);
            mEtAccount.setFocusable(true);
            mEtAccount.requestFocus();

            mIvEdit.setVisibility(View.GONE);
            mTvSure.setVisibility(View.VISIBLE);

            showKeyboard(mEtAccount);
        } else {
            mEtAccount.clearFocus();
            mEtAccount.setEnabled(false);

            mIvEdit.setVisibility(View.VISIBLE);
            mTvSure.setVisibility(View.GONE);
        }
    }

    private void initData() {
        billId = getBundle().getString("mBillId");
        selectionManager = new CheckedItemState();
        // single choice
        selectionManager.setChoiceMode(1);
        // The adapter and the list click handler share selectionManager, so the row marked checked
        // here is the one the adapter draws.
        installmentAdapter = new LoanInstallmentAdapter(new WeakReference<>(this), selectionManager);
        presenter = new LoanInstalmentInfoPresenter(this);
        commitPresenter = new LoanCyclePresenter(this);
    }

    private void initViews() {
        // The coloured range is hard-coded: the text has 26 chars, so the span runs from 10 to 26
        // - 5 = 21. That covers exactly the bracketed title, and the offsets must change if the
        // wording does.
        Spannable spannable = new SpannableString("本人已仔细阅读并同意《还款方式变更确认函》之全部内容");
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ass_blue)), 10,
                spannable.length() - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvAgree.setText(spannable);

        setEditMode(false);

        mListView.setAdapter(installmentAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectionManager.setItemChecked(position, true);
                // The position indexes instalmentInfo.instalmentList, which is the same list
                // handed to the adapter in onSuccess, so row and cycle stay aligned.
                selectedCycle = instalmentInfo.instalmentList.get(position).cycle;
                installmentAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSuccess(LoanInstalmentInfo info) {
        instalmentInfo = info;

        // On the first load the field is filled with the maximum; after a confirmed edit the
        // user's amount is kept.
        if (!amountEdited) {
            mEtAccount.setText(NumberUtils.formatAmount(info.maxInstalmentAmount));
        }
        mTvNeedPayAfterInstallment.setText(NumberUtils.formatAmount(info.amountAfterInstalment) + "元");
        // Every reply resets the choice to the first cycle, so an earlier pick is replaced after a
        // reload.
        if (info.instalmentList.size() > 0) {
            selectedCycle = info.instalmentList.get(0).cycle;
            selectionManager.setItemChecked(0, true);
        }

        installmentAdapter.setItems(info.instalmentList);

        setRefreshEnable(false);
        finishRefresh(true);
    }

    @Override
    public void onSuccess(String tips) {
        dismissProgressDialog();
        showTips(tips);
    }

    @Override
    public void onSuccessWithId(String firstRepayDate, String desc) {
        dismissProgressDialog();
        LoanInstallmentSuccessActivity.start(this, firstRepayDate, desc);
        finish();
    }

    @Override
    public void onFailure(String message) {
        dismissProgressDialog();
        finishRefresh(false);
        showTips(message);
    }

    @OnClick(R.id.iv_edit)
    void clickEdit() {
        setEditMode(true);
    }

    @OnClick(R.id.tv_installment_rate)
    void clickInstallmentRate() {
        // The dialog needs tips from a loaded reply, so taps before the first onSuccess do
        // nothing.
        if (instalmentInfo != null) {
            DialogHelper helper = new DialogHelper(this);
            View view = LayoutInflater.from(this).inflate(R.layout.ass_layout_loan_rate_info_dialog, null);
            TextView titleTv = (TextView) view.findViewById(R.id.title);
            titleTv.setText(instalmentInfo.tips.title);

            TextView descTv = (TextView) view.findViewById(R.id.subtitle);
            descTv.setText(instalmentInfo.tips.desc);

            ListView listView = (ListView) view.findViewById(R.id.list_view);
            listView.setAdapter(new RateInfoAdapter());

            // A null listener on the positive button leaves closing the dialog to the dialog
            // itself.
            helper.setCustomView(view).setPositiveButton("我知道了", null).show();
        }
    }

    @OnClick(R.id.iv_agree)
    void agreeSelect() {
        // Only the selected state and the commit button's background change here; the button's
        // look follows the checkbox.
        mIvAgree.setSelected(!mIvAgree.isSelected());

        mTvCommit.setBackgroundResource(mIvAgree.isSelected() ?
                R.drawable.btn_standard_rounded_orange_normal
                : R.drawable.btn_standard_rounded_disabled);
    }

    @OnClick(R.id.tv_agree)
    void agree() {

    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // Still in edit mode means the typed amount has not been checked against the maximum yet.
        if (mEtAccount.isEnabled()) {
            showTips("请确认输入金额");
            return;
        }

        // a shown agreement must be accepted before the commit is sent
        if (mLlAgreeContract.isShown()) {
            if (!mIvAgree.isSelected()) {
                showTips("请仔细阅读并同意还款方式确认函");
                return;
            }
        }
        showProgressDialog("加载中...");
        // The amount is sent with its formatting stripped, together with the current cycle choice.
        commitPresenter.onResult(billId,
                NumberUtils.toPlainAmount(mEtAccount.getText().toString()),
                selectedCycle);
    }

    @OnClick(R.id.tv_sure)
    void sureModify() {
        // Without a loaded reply there is no maximum to check against, so the field stays editable.
        if (instalmentInfo == null) {
            return;
        }
        // The field is locked before validation, so on either error path the field is reset to the
        // maximum rather than left editable.
        setEditMode(false);

        // 确认调整
        float maxValue = NumberUtils.toFloat(instalmentInfo.maxInstalmentAmount);
        float input = NumberUtils.toFloat(NumberUtils.toPlainAmount(mEtAccount.getText().toString()));
        // Example: with a maximum of 5000, an input of 0 or 6000 shows a tip and restores 5000,
        // while 3000 is kept, formatted and triggers a reload for that amount.
        if (input <= 0f) {
            showTips("输入金额不可于小于零!");
            amountEdited = false;
            mEtAccount.setText(NumberUtils.formatAmount(instalmentInfo.maxInstalmentAmount));
        } else if (input > maxValue) {
            showTips("输入金额不可大于可分期总额!");
            amountEdited = false;
            mEtAccount.setText(NumberUtils.formatAmount(instalmentInfo.maxInstalmentAmount));
        } else {
            amountEdited = true;
            mEtAccount.setText(NumberUtils.formatAmount(mEtAccount.getText().toString()));
            autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Reads the field's current text, so the first load sends whatever the layout puts in it,
        // and later loads send the confirmed amount.
        presenter.onResult(billId, NumberUtils.toPlainAmount(mEtAccount.getText().toString()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_loan_installments);
        ButterKnife.bind(this);
        initAppBar("账单分期", true);

        // initData must run before initViews, which installs the adapter and uses the selection
        // state it creates.
        initData();
        initViews();

        autoRefresh();
    }

    /**
     * Reads instalmentInfo.tips.detail live on each call, so it is only used after
     * clickInstallmentRate has checked instalmentInfo is non-null.
     */
    private class RateInfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return instalmentInfo.tips.detail.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            LoanInstalmentInfo.TipsBean.DetailBean detailBean = instalmentInfo.tips.detail.get(i);
            if (convertView == null) {
                // Rows are inflated only when there is no recycled view; the text is set on every
                // call, so reused rows show the right entry.
                convertView = LayoutInflater.from(LoanInstallmentsActivity.this)
                        .inflate(R.layout.ass_list_item_view_loan_rate_info, null);
            }

            TextView perTv = (TextView) convertView.findViewById(R.id.tv_periods);
            // A detail with cycle 3 shows "3期".
            perTv.setText(String.format("%s期", detailBean.cycle + ""));

            TextView rateTv = (TextView) convertView.findViewById(R.id.tv_rate);
            rateTv.setText(String.format("%s", detailBean.rate + ""));

            return convertView;
        }
    }

    /*
     * Dialog click listener that only dismisses the dialog it was attached to. It keeps the enclosing
     * LoanInstallmentsActivity in its activity field, which the constructor sets.
     */
    private static class DismissClickListener implements DialogInterface.OnClickListener {

        final LoanInstallmentsActivity activity;

        DismissClickListener(LoanInstallmentsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
