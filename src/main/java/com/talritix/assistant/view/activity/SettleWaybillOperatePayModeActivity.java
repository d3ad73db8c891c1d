/*
 * Lets the user edit one payment-mode record and return it to the caller. The caller starts the
 * screen with start(), passing the list of choosable modes, the record to edit and its position.
 * onCreate then reads these back and fills the form. Picking a mode from the action sheet copies
 * that entry's fields into the form. Save checks the amount, writes the form into the record that
 * was passed in and returns it with the same position.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.reimburse.PayModeBean;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.ActionSheet;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SettleWaybillOperatePayModeActivity extends BaseRefreshActivity {

    @BindView(R2.id.tv_pay_mode)
    TextView mTvPayMode;
    @BindView(R2.id.tv_amount)
    EditText mTvAmount;
    @BindView(R2.id.tv_bank_name)
    EditText mTvBankName;
    @BindView(R2.id.tv_bank_card)
    EditText mTvBankCard;
    @BindView(R2.id.tv_account_holder)
    EditText mTvAccountHolder;
    @BindView(R2.id.tv_cheque)
    EditText mTvCheque;
    @BindView(R2.id.tv_draft)
    EditText mTvDraft;
    @BindView(R2.id.tv_wc)
    EditText mTvWc;
    @BindView(R2.id.tv_alipay)
    EditText mTvAlipay;
    @BindView(R2.id.tv_oil_card)
    EditText mTvOilCard;
    @BindView(R2.id.ll_pay_mode)
    LinearLayout mLlPayMode;


    /**
     * Modes offered in the action sheet; index i here matches payModeNames[i].
     */
    private ArrayList<PayModeBean> payModeList;
    private String[] payModeNames;
    /**
     * The record being edited. Save writes into this object even when the form was filled from
     * another list entry.
     */
    private PayModeBean payModeBean;

    /**
     * Passed back untouched so the caller knows which row of its own list to replace.
     */
    private int position;

    /**
     * The three values go into a nested bundle under "default_bundle_key", and readArguments reads
     * them back by the same keys.
     */
    public static void start(Activity activity, ArrayList<PayModeBean> payModeList, PayModeBean payModeBean, int position, int requestCode) {
        Intent intent = new Intent(activity, SettleWaybillOperatePayModeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payModeList", payModeList);
        bundle.putSerializable("payModeBean", payModeBean);
        bundle.putInt("position", position);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Overwrites every field, so a null value in info shows as empty text instead of keeping what
     * was typed.
     */
    private void fillForm(PayModeBean info) {
        mTvPayMode.setText(info.payMode);
        // Shows the absolute value as a double string, so an amount of "-30" appears as "30.0".
        mTvAmount.setText("" + Math.abs(NumberUtils.toDouble(info.amount)));
        mTvBankName.setText(info.bankName);
        mTvBankCard.setText(info.bankNum);
        mTvAccountHolder.setText(info.accountHolder);
        mTvCheque.setText(info.chequeNo);
        mTvDraft.setText(info.draftNo);
        mTvWc.setText(info.wechatNo);
        mTvAlipay.setText(info.alipayNo);
        mTvOilCard.setText(info.oilCard);
    }

    /**
     * Must run before initViews, which reads payModeList and payModeBean.
     */
    private void readArguments() {
        Bundle bundle = getBundle();
        payModeList = (ArrayList<PayModeBean>) bundle.getSerializable("payModeList");
        payModeBean = (PayModeBean) bundle.getSerializable("payModeBean");
        position = bundle.getInt("position");
    }

    /**
     * Adds the save button, builds the action-sheet labels and fills the form from the record that
     * was passed in.
     */
    private void initViews() {
        initAppBar("收款信息", true);

        View bottomLy = View.inflate(this, R.layout.ass_bottom_one_btn, null);
        TextView textView = (TextView) bottomLy.findViewById(R.id.btn_bottom);
        textView.setText("保存");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the amount the user typed, for example "12.5".
                double amount = NumberUtils.toDouble(mTvAmount.getText().toString());
                DecimalFormat df = new DecimalFormat("#0.00");
                // An amount of zero or less is rejected here as well, so only values from 0.01
                // upwards are saved.
                if (amount < 0.01) {
                    showTips("金额不能小于0.01");
                } else {
                    // The "#0.00" pattern keeps two decimals, so 12.5 is stored as "12.50".
                    payModeBean.amount = df.format(amount);
                    payModeBean.payMode = mTvPayMode.getText().toString();

                    payModeBean.bankName = mTvBankName.getText().toString();
                    payModeBean.bankNum = mTvBankCard.getText().toString();
                    payModeBean.accountHolder = mTvAccountHolder.getText().toString();
                    payModeBean.chequeNo = mTvCheque.getText().toString();
                    payModeBean.draftNo = mTvDraft.getText().toString();
                    payModeBean.wechatNo = mTvWc.getText().toString();
                    payModeBean.alipayNo = mTvAlipay.getText().toString();
                    payModeBean.oilCard = mTvOilCard.getText().toString();

                    // The caller gets back the edited record and its position, read by the same
                    // "payModeBean" and "position" keys.
                    Intent intent = new Intent();
                    intent.putExtra("payModeBean", payModeBean);
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        addView(bottomLy, 3);

        // Labels are copied in list order, so the index the action sheet reports can be used
        // directly on payModeList.
        payModeNames = new String[payModeList.size()];
        for (int i = 0; i < payModeList.size(); i++) {
            payModeNames[i] = payModeList.get(i).payMode;
        }

        // Without this call the form would start empty and saving would clear the record's fields.
        fillForm(payModeBean);
    }

    /**
     * Ends the refresh right away and then turns refresh off, since this screen loads nothing.
     */
    @Override
    public void onRefresh() {
        finishRefresh(true);
        setRefreshEnable(false);
    }

    /**
     * The content layout is set before ButterKnife binds, because binding looks the views up in
     * that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_settle_waybill_operate_pay_mode);
        ButterKnife.bind(this);
        readArguments();
        initViews();
        autoRefresh();
    }


    /**
     * Opens a cancelable sheet listing payModeNames. Dismissing it leaves the form as it is.
     */
    @OnClick(R2.id.ll_pay_mode)
    public void onViewClicked() {

        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText(getString(R.string.ass_cancel))
                .setItems(payModeNames)
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        // Copies the chosen mode's stored details, including its amount, into the
                        // form; payModeBean is only changed when the user saves.
                        fillForm(payModeList.get(index));
                    }
                })
                .showDialog();
    }
}
