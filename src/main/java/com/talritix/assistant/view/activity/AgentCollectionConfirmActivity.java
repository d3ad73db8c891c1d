/*
 * Confirms a co-delivery collection payout for the waybills passed in through start(). Creation
 * collects each waybill's orderLinkId, and onRefresh asks the ticket presenter for a summary.
 * onTicketInfoLoaded stores that summary in ticketInfo, fills the amount rows and switches refresh
 * off. The payee name field searches for suggestions as it changes, and choosing one fills in the
 * account and bank. Submitting validates the form and posts a request built from the inputs,
 * orderLinkIds, ticketInfo and counterFee. On success it may print a receipt, then returns
 * RESULT_OK and finishes. A separate fee screen can replace the counter fee, and its result
 * recomputes the total.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.finance.codelivery.AddCoDeliveryTicketApi;
import com.talritix.assistant.finance.codelivery.PayeeSugApi;
import com.talritix.assistant.finance.codelivery.TicketInfoApi;
import com.talritix.assistant.model.entity.agent.CoDeliveryTicketPrintInfo;
import com.talritix.assistant.model.entity.agent.PayeeSugInfo;
import com.talritix.assistant.model.entity.agent.PrintInfoBean;
import com.talritix.assistant.model.entity.agent.TicketInfo;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter.delivery.CoDeliveryPrintData;
import com.talritix.assistant.presenter.delivery.CoDeliveryTicketPrintPresenter;
import com.talritix.assistant.presenter.delivery.PayeeSuggestPresenter;
import com.talritix.assistant.presenter.delivery.TicketInfoPresenter;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.RequestParams;
import com.talritix.assistant.view.adapter.PayeeSugAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.IdCardUtils;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;

public class AgentCollectionConfirmActivity extends BaseRefreshActivity implements AddCoDeliveryTicketApi.AddListener, PayeeSugApi.PayeeListener, TicketInfoApi.TicketInfoListener {

    /**
     * onActivityResult matches on this code to apply the fee returned by
     * AgentCollectionModifyFeeActivity.
     */
    public static final int REQUEST_CODE_MODIFY_FEE = 1001;

    @BindView(R2.id.tv_agent_collection)
    TextView mTvAgentCollection;
    @BindView(R2.id.tv_number)
    TextView mTvNumber;
    @BindView(R2.id.et_payee_idNum)
    EditText mEtIdNum;
    @BindView(R2.id.et_payee_bank)
    EditText mEtBank;
    @BindView(R2.id.et_payee_account)
    EditText mEtAccount;
    @BindView(R2.id.et_payee_number)
    EditText mEtPhone;
    @BindView(R2.id.et_payee_name)
    InstantAutoComplete mEtPerson;
    @BindView(R2.id.tv_exchange_ticket)
    TextView mTvExchangeTicket;
    @BindView(R2.id.tv_payment_deduction)
    TextView mTvPaymentDeduction;
    @BindView(R2.id.tv_counter_fee)
    TextView mTvCounterFee;
    @BindView(R2.id.tv_fee_total_num)
    TextView mTvTotal;
    @BindView(R2.id.iv_counter_fee)
    ImageView mIvCounterFee;

    /**
     * All three presenters are created in initViews with this activity as listener and report back
     * through the callback methods below.
     */
    private AddCoDeliveryTicketApi.AddCallback payPresenter;
    private PayeeSugApi.PayeeCallback payeeSugPresenter;
    private TicketInfoApi.TicketInfoCallback ticketPresenter;
    private ArrayList<WaybillInfo> waybills;
    private PayeeSugAdapter payeeAdapter;
    private PayeeSugInfo selectedPayee;
    /**
     * Order link ids of the passed waybills, kept in list order. They are used to load ticket
     * info, passed to the fee screen and sent as od_link_ids on submit.
     */
    private ArrayList<String> orderLinkIds = new ArrayList<>();
    /**
     * Null until onTicketInfoLoaded. The submit handler refuses to send while it is null.
     */
    TicketInfo ticketInfo;
    /**
     * Starts at 0 and is seeded from ticketInfo.coDyFeeSat when the ticket loads. The fee screen's
     * result replaces it, and it is sent as co_dy_fee_sat.
     */
    private Float counterFee = 0F;

    // 修改手续费
    @OnClick(R2.id.iv_counter_fee)
    void modifyCounterFee() {
        // Passes the current fee as text so the fee screen can start from it. The new value comes
        // back in onActivityResult.
        AgentCollectionModifyFeeActivity.start(this, orderLinkIds, String.valueOf(counterFee), REQUEST_CODE_MODIFY_FEE);
    }

    CheckBox checkBox;   // 打印代收收条
    LinearLayout checkLayout;
    TextView submitButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so counterFee and the total stay unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 调整代收费
            case REQUEST_CODE_MODIFY_FEE:
                // The fee screen returns the new fee as the string extra "fee".
                counterFee = Float.valueOf(data.getStringExtra("fee"));
                // Uses the same format as showTicketInfo: zero shows without a sign, anything else
                // as a negative deduction.
                mTvCounterFee.setText(counterFee == 0 ? "0元" : ("-" + counterFee + "元"));
                // Total is collected amount minus counter fee minus payment deduction, computed
                // with BigDecimal from string forms to avoid float subtraction error. Example:
                // "100.5" − 1.5 − "10" gives 89.0, stored as "89.0".
                float total = new BigDecimal(String.valueOf(NumberUtils.toFloat(ticketInfo.coDyPaidSat)))
                        .subtract(new BigDecimal(String.valueOf(counterFee)))
                        .subtract(new BigDecimal(String.valueOf(NumberUtils.toFloat(ticketInfo.coDyPaySat))))
                        .floatValue();
                // The total is written back into ticketInfo so buildPayRequest sends the adjusted
                // figure.
                ticketInfo.allCoDyPaidSat = total + "";
                mTvTotal.setText(ticketInfo.allCoDyPaidSat);
                break;
            default:
                break;
        }
    }

    public static void start(Activity activity, ArrayList<WaybillInfo> waybills, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AgentCollectionConfirmActivity.class);
        // The list goes in as a Serializable extra, which initViews reads back under the same
        // "list" key.
        intent.putExtra("list", waybills);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_agent_collection_confirm);

        // Binding must come before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
        autoRefresh();
    }

    /**
     * Copies the server's print info into the printer's data object, replacing null or empty
     * strings with "" and cutting createTime down to a date. Line items are copied field by field
     * and the result goes to PrintManager.
     */
    private void printReceipt(PrintInfoBean printInfo) {
        CoDeliveryPrintData printData = new CoDeliveryPrintData();

        printData.companyName = TextUtils.isEmpty(printInfo.companyName) ? "" : printInfo.companyName;
        printData.payee = TextUtils.isEmpty(printInfo.payee) ? "" : printInfo.payee;
        printData.payeePhone = TextUtils.isEmpty(printInfo.payeePhone) ? "" : printInfo.payeePhone;
        printData.accountNum = TextUtils.isEmpty(printInfo.accountNum) ? "" : printInfo.accountNum;
        printData.bank = TextUtils.isEmpty(printInfo.bank) ? "" : printInfo.bank;
        printData.batchNum = TextUtils.isEmpty(printInfo.batchNum) ? "" : printInfo.batchNum;
        printData.coDyPaidSat = TextUtils.isEmpty(printInfo.coDyPaidSat) ? "" : printInfo.coDyPaidSat;
        printData.rcpTotal = TextUtils.isEmpty(printInfo.rcpTotal) ? "" : printInfo.rcpTotal;
        printData.coDyFeeSat = TextUtils.isEmpty(printInfo.coDyFeeSat) ? "" : printInfo.coDyFeeSat;
        printData.coDyPaySat = TextUtils.isEmpty(printInfo.coDyPaySat) ? "" : printInfo.coDyPaySat;
        printData.allCoDyPaidSat = TextUtils.isEmpty(printInfo.allCoDyPaidSat) ? "" : printInfo.allCoDyPaidSat;
        printData.userName = TextUtils.isEmpty(printInfo.userName) ? "" : printInfo.userName;
        printData.createTime = TextUtils.isEmpty(printInfo.createTime) ? "" : DateUtil.toDateOnly(printInfo.createTime);

        // A null odInfo list simply prints no line items.
        if (printInfo.odInfo != null) {
            for (PrintInfoBean.OdInfoBean odInfo : printInfo.odInfo) {
                CoDeliveryPrintData.PrintOdItem odItem = new CoDeliveryPrintData.PrintOdItem();

                odItem.goodsNum = odInfo.goodsNum;
                odItem.ceeName = odInfo.ceeName;
                odItem.settleAmD = odInfo.settleAmD;
                odItem.coDelivery = odInfo.coDelivery;

                printData.odItems.add(odItem);
            }
        }

        PrintManager.getInstance().printNote(printData, null);
        Analytics.trackEvent(this, "gpay_003");
    }

    private void showTicketInfo(TicketInfo ticketInfo) {

        mTvTotal.setText(ticketInfo.allCoDyPaidSat);
        mTvNumber.setText(ticketInfo.orderCount + "单");
        mTvAgentCollection.setText(ticketInfo.coDyPaidSat + "元");
        // An empty or zero deduction shows "0元"; otherwise the amount is shown with a minus sign.
        mTvPaymentDeduction.setText(TextUtils.isEmpty(ticketInfo.coDyPaySat) ||
                isZeroAmount(ticketInfo.coDyPaySat) ? "0元" : ("-" + ticketInfo.coDyPaySat + "元"));


        mTvCounterFee.setText(TextUtils.isEmpty(ticketInfo.coDyFeeSat) ||
                isZeroAmount(ticketInfo.coDyFeeSat) ? "0元" : ("-" + ticketInfo.coDyFeeSat + "元"));
        // Seeding counterFee here means a submit without opening the fee screen sends the server's
        // fee.
        counterFee = NumberUtils.toFloat(ticketInfo.coDyFeeSat);
        // The fee-edit icon shows only when modifyFeeType is "1". INVISIBLE hides it but keeps its
        // layout space.
        if(TextUtils.equals("1", ticketInfo.modifyFeeType)) {
            mIvCounterFee.setVisibility(View.VISIBLE);
        } else {
            mIvCounterFee.setVisibility(View.INVISIBLE);
        }

    }

    private void initViews() {
        initAppBar(getString(R.string.ass_agent_collection_confirm), true);

        ticketPresenter = new TicketInfoPresenter(this);
        payeeSugPresenter = new PayeeSuggestPresenter(this);
        payPresenter = new CoDeliveryTicketPrintPresenter(this);

        // The bottom bar with the print checkbox and submit button is inflated on its own and
        // added through addView.
        View bottomView = View.inflate(this, R.layout.ass_view_bottom_collection_confirm, null);
        checkBox = (CheckBox) bottomView.findViewById(R.id.checkbox);
        checkLayout = (LinearLayout) bottomView.findViewById(R.id.ll_check);
        submitButton = (TextView) bottomView.findViewById(R.id.button);
        // The unchecked cast relies on start() having stored an ArrayList<WaybillInfo> under
        // "list".
        waybills = (ArrayList<WaybillInfo>) getIntent().getSerializableExtra("list");

        addView(bottomView, 3, 4);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: payee name, account, printer
                // readiness when printing is ticked, ID format only when an ID is entered, then
                // loaded ticket data.
                if (TextUtils.isEmpty(mEtPerson.getText().toString())) {
                    showTips("请填写收款人姓名");
                } else if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
                    showTips("请填写收款账号");
                } else if(checkBox.isChecked() && !PrintManager.getInstance().checkPrinter(AgentCollectionConfirmActivity.this, 1, null)) {
                    checkBox.setChecked(false);
                } else if(!TextUtils.isEmpty(mEtIdNum.getText().toString()) && !IdCardUtils.isValid(mEtIdNum.getText().toString())) {
                    showTips("请填写合法的身份证号");
                } else if (ticketInfo == null) {
                    showTips("数据未加载，请刷新后重试");
                } else {
                    // The button stays disabled until onAddSuccess or onAddFailed re-enables it,
                    // which blocks duplicate submissions while the request is in flight.
                    submitButton.setEnabled(false);
                    payPresenter.addTicket(buildPayRequest());
                    Analytics.trackEvent(AgentCollectionConfirmActivity.this, "gpay_002");
                    showProgressDialog("网络请求中...");
                }
            }
        });

        // A null or empty list leaves orderLinkIds empty.
        if (waybills != null && waybills.size() != 0) {
            for (WaybillInfo waybillInfo : waybills) {
                orderLinkIds.add(waybillInfo.orderLinkId);
            }
        }

        // Ticking the print box without the co_delivery_ticket_print permission shows a notice and
        // unticks it at once.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked && !PermissionManager.getInstance().hasPermission("co_delivery_ticket_print")) {
                    (new DialogHelper(AgentCollectionConfirmActivity.this)).setMessage("无代收换票打印权限，请联系管理员开通").setPositiveButton(getString(R.string.ass_i_known), null).show();
                    checkBox.setChecked(false);
                }
            }
        });

        initPayeeInput();

        Log.i("yyy", orderLinkIds.toString());
    }

    private boolean isZeroAmount(String amount) {
        // Compares the parsed amount with exactly 0, so "0", "0.0" and "0.00" all count as zero.
        return 0f == NumberUtils.toFloat(amount);
    }



    /**
     * Gathers the payee inputs, the order link ids as a JSON array and the four amounts into
     * request parameters and returns them as a string.
     */
    private String buildPayRequest() {
        RequestParams rp = new RequestParams();
        rp.put("payee_phone", mEtPhone.getText().toString());
        rp.put("payee_id_num", mEtIdNum.getText().toString());
        rp.put("payee", mEtPerson.getText().toString());
        rp.put("bank", mEtBank.getText().toString());
        rp.put("account_num", mEtAccount.getText().toString());
        JSONArray array = new JSONArray();
        for (int i = 0; i < orderLinkIds.size(); i++) {
            array.put(orderLinkIds.get(i));
        }
        rp.put("od_link_ids", array);
        // The totals come from the loaded ticketInfo, so submitting waits until onTicketLoaded
        // has set it.
        rp.put("all_co_dy_paid_sat", ticketInfo.allCoDyPaidSat);
        // The float is turned into text, so a fee of 1.5 is sent as "1.5".
        rp.put("co_dy_fee_sat", counterFee + "");
        rp.put("co_dy_paid_sat", ticketInfo.coDyPaidSat);
        rp.put("co_dy_pay_sat", ticketInfo.coDyPaySat);
        return rp.build();
    }

    private void initPayeeInput() {
        payeeAdapter = new PayeeSugAdapter(this);
        // Every text change, including setText after choosing a suggestion, starts a new payee
        // search with the trimmed text.
        mEtPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = mEtPerson.getText().toString().trim();
                payeeSugPresenter.searchPayee(word);
            }
        });
        mEtPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fills name, account and bank from the chosen suggestion and keeps it in
                // selectedPayee.
                selectedPayee = payeeAdapter.getItemAt(position);
                mEtPerson.setText(selectedPayee.payee);
                mEtAccount.setText(selectedPayee.accountNum);
                mEtBank.setText(selectedPayee.bank);
                // The cursor goes to the end of the replaced name so further typing appends to it.
                moveCursorToEnd(mEtPerson);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard after a suggestion is picked.
                imm.hideSoftInputFromWindow(AgentCollectionConfirmActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        // Touching the field searches with its current text so suggestions can appear before
        // typing. Returning false lets normal touch handling go on.
        mEtPerson.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                payeeSugPresenter.searchPayee(mEtPerson.getText().toString());
                return false;
            }
        });
        mEtPerson.setAdapter(payeeAdapter);
        // A threshold of 1 lets the dropdown open after a single character.
        mEtPerson.setThreshold(1);
    }


    /**
     * Only Spannable text can hold a selection; any other text type is left unchanged.
     */
    public void moveCursorToEnd(EditText et) {
        CharSequence text = et.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    public void onAddSuccess(CoDeliveryTicketPrintInfo printInfo) {
        submitButton.setEnabled(true);
        dismissProgressDialog();
        showTips("操作成功");
        // The receipt is printed only if the box is still ticked, using the print info from the
        // add response.
        if (checkBox.isChecked()) {
            printReceipt(printInfo.printInfo);
        }
        // RESULT_OK tells the activity that called start() that the ticket was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTicketInfoLoaded(TicketInfo ticketInfo) {
        this.ticketInfo = ticketInfo;
        showTicketInfo(ticketInfo);
        finishRefresh(true);
        // Refresh is switched off once data has loaded. onTicketInfoFailed does not switch it off,
        // so a failed load can be retried.
        setRefreshEnable(false);
    }

    @Override
    public void onAddFailed(String msg) {
        submitButton.setEnabled(true);
        dismissProgressDialog();
        showTips(msg);
    }

    @Override
    public void onPayeeSugLoaded(ArrayList<PayeeSugInfo> payeeSugInfos) {
        // Replaces the adapter's suggestions with the latest search result.
        payeeAdapter.setItems(payeeSugInfos);
    }

    @Override
    public void onPayeeSugFailed() {

    }

    @Override
    public void onRefresh() {
        // Requests the summary for all order link ids. The answer arrives in onTicketInfoLoaded or
        // onTicketInfoFailed.
        ticketPresenter.loadTicketInfo(orderLinkIds);
    }

    @Override
    public void onTicketInfoFailed(String msg) {
        finishRefresh(false);
        showTips(msg);
    }
}
