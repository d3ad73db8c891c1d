/*
 * Runs the freight payment screen for a vehicle order. It takes the amount, payee and bank details
 * passed to start, loads the payment modes from a server request, lets the user check one, and
 * sends the fare request. The mode list is turned into pay items, either the first two or all of
 * them, and checking an item records selectedPayMode and shows that mode's contracts, which must
 * all be agreed before confirming. Balance and reserve modes (types 4 and 5) ask for a password
 * and finish as soon as the fare request returns. Other modes hand the returned PayParams to
 * submitPayRequest, and a bank-card payment may first pass through an alert dialog; the outcome of
 * the outside payment arrives in onPayResult.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.R;
import assistant.common.internet.ApiClient;
import assistant.common.internet.BrowserActivity;
import assistant.common.pay.Contract;
import assistant.common.pay.PayItem;
import assistant.common.pay.PayParams;
import assistant.common.pay.PayResult;
import assistant.common.storage.SettingsStore;
import assistant.common.util.PhoneUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R2;
import com.talritix.assistant.api.payment.PayModeContract;
import com.talritix.assistant.api.payment.PayVehicleFareContract;
import com.talritix.assistant.model.entity.pay.PayModeListInfo;
import com.talritix.assistant.model.entity.vehicle.BranchInfo;
import com.talritix.assistant.model.entity.vehicle.PayVehicleFareInfo;
import com.talritix.assistant.model.entity.vehicle.PayVehicleSuccessEvent;
import com.talritix.assistant.payment.fare.PayFareRequest;
import com.talritix.assistant.payment.fare.PayModeListRequest;
import com.talritix.assistant.util.RequestParams;
import com.talritix.assistant.view.adapter.ContractAdapter;
import com.talritix.assistant.view.widget.dialog.PayPasswordDialog;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The two Callback2 interfaces deliver the pay mode list and the fare request answers, while item
 * checks and icon taps arrive through the BasePayActivity overrides below.
 */
public class PayVehicleFreightActivity extends BasePayActivity implements PayVehicleFareContract.Callback2, PayModeContract.Callback2 {

    /**
     * Order matters: views must be bound before initData writes to them, and initData creates
     * presenter, so showPayModeList has to run last.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_pay_vehicle_freight);
        ButterKnife.bind(this);
        initData();
        initViews();
        presenter.showPayModeList();
    }

    @BindView(R2.id.tv_total_money)TextView mTvTotalMoney;
    @BindView(R2.id.tv_payee)TextView mTvPayee;
    @BindView(R2.id.tv_card_num)TextView mTvCardNum;
    @BindView(R2.id.tv_open_bank)TextView mTvOpenBank;
    @BindView(R2.id.tv_pay_price)TextView mTvPayPrice;
    @BindView(R2.id.ls_pay_type_list)AutoHeightListView mLsPayTypeList;
    @BindView(R2.id.tv_more)TextView mTvMore;
    @BindView(R2.id.ll_more)LinearLayout mLlMore;
    @BindView(R2.id.tv_confirm)TextView mTvConfirm;
    @BindView(R2.id.tv_phone)TextView mTvPhone;
    @BindView(R2.id.tv_id_num)TextView mTvIdNum;
    @BindView(R2.id.ll_phone)LinearLayout mLlPhone;
    @BindView(R2.id.ll_id_num)LinearLayout mLlIdNum;
    @BindView(R2.id.tv_bank_branch)TextView mTvBankBranch;
    @BindView(R2.id.ll_branch)LinearLayout mLlBranch;
    @BindView(R2.id.rv_contract) RecyclerView mRvContract;
    
    @BindView(R2.id.tv_pay_detail)TextView mTvPayDetail;
    @BindView(R2.id.tv_pay_type_hint)TextView mTvPayTypeHint;
    /**
     * Loads the mode list; its answers come back in onPayModeLoaded or onPayModeError.
     */
    private PayModeListRequest presenter;
    /**
     * Full server mode list, kept even while only two items are shown; refreshPayModes rebuilds
     * items from it and every alert lookup scans it by payMode code.
     */
    private ArrayList<PayModeListInfo.PayModeInfo> payModes;
    private ContractAdapter contractAdapter;

    /**
     * True while all modes are listed, false while only the first two are; toggled by clickMore.
     */
    private boolean expanded = false;
    private Drawable topDrawable;
    private Drawable bottomDrawable;
    /**
     * PayItem type of the checked mode as set in refreshPayModes (1 WeChat, 2 Alipay, 3 bank card,
     * 4 balance, 5 reserve); 0 until the user checks an item, which clickConfirm rejects.
     */
    private int selectedPayMode = 0;

    /**
     * Sends the fare request built in submitPay; its answers arrive in onPayVehicleFareLoaded or
     * onPayVehicleFareCode.
     */
    private PayFareRequest payModel;
    private PayPasswordDialog passwordDialog;
    private ArrayList<String> linkIds;
    private int payVehicleType;
    private String telephone;
    private String payType;
    private String needDoc;
    private String extra;
    private String totalAmount;
    private BranchInfo branchInfo = null;
    private String remark = "";

    /**
     *
     * @param activity
     * @param totalAmount       总金额
     * @param receipt           收款人
     * @param cardNum           卡号
     * @param openBank          开户行
     * @param telephone         手机号
     * @param payType           付款类型
     */
    public static void start(Activity activity, int payVehicleType, String totalAmount,
                             ArrayList<String> linkIds, String receipt, String cardNum,
                             String openBank, String telephone, String payType, String needDoc,String idNum,
                             BranchInfo branchInfo,
                             String remark, String extra) {
        // Every value travels in one nested Bundle under "default_bundle_key", and initData reads
        // it back by the same keys, so renaming a key means changing both places; a null
        // branchInfo later hides the branch row.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("total_amount", totalAmount);
        bundle.putInt("pay_vehicle_type", payVehicleType);
        bundle.putStringArrayList("b_link_id", linkIds);
        bundle.putString("receipt", receipt);
        bundle.putString("card_num", cardNum);
        bundle.putString("open_bank", openBank);
        bundle.putString("telephone",telephone);
        bundle.putString("pay_type",payType);
        bundle.putString("need_doc",needDoc);
        bundle.putString("extra",extra);
        bundle.putString("id_num",idNum);
        bundle.putSerializable("branch_info", branchInfo);
        bundle.putString("remark", remark);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, PayVehicleFreightActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Taken from the fare response and passed to the trade record screen after an outside payment
     * succeeds; balance and reserve payments use tradeId instead.
     */
    private String payId;
    @Override
    protected void onPayResult(int payType, @NonNull PayResult result) {
        // A failed result leaves the screen open so the user can retry; on success types 1 to 3
        // notify subscribers and open the trade record, and any success closes the screen.
        if (result.success) {
            switch (payType) {
                case 1:
                case 2:
                case 3:
                    RxBus.getDefault().post(new PayVehicleSuccessEvent());
                    AccountTradeDetailActivity.launch(this, "/api/Trade/Trade/getTradeRecord", "", payId);
                    break;
                default:
                    break;
            }

            finish();
        }
    }

    /**
     * Starts true so the first bank-card payment shows the alert whenever the server flags it;
     * showAlert clears it, after which this screen only re-alerts when the alert's lastUpTime is
     * larger than the stored ignore time.
     */
    private boolean alertEnabled = true;

    /**
     * A mode without contracts hides the list, and clickConfirm only checks agreement while the
     * list is visible, so such a mode skips that check.
     */
    private void bindContracts(PayItem item) {
        if (item == null || item.contracts == null || item.contracts.isEmpty()) {
            mRvContract.setVisibility(View.GONE);
        } else {
            mRvContract.setVisibility(View.VISIBLE);
            contractAdapter.setContracts(item.contracts);
        }
    }

    /**
     * Joins the alert lines, each followed by a newline; with a null or empty list no dialog
     * appears. A "tel" alert adds the phone number and a dial button and submits nothing, while
     * other alerts resubmit payRequest on acknowledgement when it is a bank-card request, which
     * makes this dialog the confirmation step for the flow in onPayVehicleFareLoaded.
     */
    private void showAlert(final PayModeListInfo.AlertInfo alert, boolean showBottom) {
        if (alert == null) return;
        // Cleared before the text is checked, so it stays false even when no dialog ends up shown.
        alertEnabled = false;
        StringBuilder hintBuilder = new StringBuilder();
        if (alert.list != null) {
            for (String line : alert.list) {
                hintBuilder.append(line).append("\n");
            }
        }

        if (!TextUtils.isEmpty(hintBuilder)) {
            DialogHelper helper = new DialogHelper(this).setTitle(alert.title);
            if (TextUtils.equals(alert.action, "tel")) {
                helper.setMessage(hintBuilder.append("联系电话:").append(alert.tel).toString());
                helper.setPositiveButton("拨号", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        PhoneUtils.callFromCurrentActivity(alert.tel);
                    }
                });
                helper.setNegativeButton("取消", null);
            } else {
                helper.setMessage(hintBuilder.toString());
                helper.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        if (PayVehicleFreightActivity.this.payRequest != null && PayVehicleFreightActivity.this.payRequest.payType == 3) {
                            submitPayRequest(PayVehicleFreightActivity.this.payRequest); // 直接支付
                        }
                    }
                });
                // Only the bank-card paths pass true, adding the button that silences the alert.
                if (showBottom) {
                    helper.setNegativeButton("不再提示", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // Stores the current time as the ignore time; onPayVehicleFareLoaded
                            // compares it with the alert's lastUpTime, so the alert stays hidden
                            // until the server reports a larger lastUpTime.
                            SettingsStore.putString("152e071200d0435c", "ass_bank_alert_ignore_time", String.valueOf(System.currentTimeMillis()), new int[0]);
                            if (PayVehicleFreightActivity.this.payRequest != null && PayVehicleFreightActivity.this.payRequest.payType == 3) {
                                submitPayRequest(PayVehicleFreightActivity.this.payRequest);
                            }
                        }
                    });
                }
            }
            helper.show();
        }
    }

    /**
     * Starts collapsed with two items; the "more" row appears only when there are more than two
     * modes, and confirm is enabled here once modes are known.
     */
    @Override public void onPayModeLoaded(PayModeListInfo info) {
        payModes = info.list;
        refreshPayModes(2);
        if (payModes.size() > 2) {
            mLlMore.setVisibility(View.VISIBLE);
        }
        mTvConfirm.setEnabled(true);
    }

    /**
     * 确定按钮点击
     */
    @OnClick(R2.id.tv_confirm)
    void clickConfirm() {
        // Checks run in order: a mode must be checked, then any visible contracts must all be
        // agreed.
        if (selectedPayMode == 0) {
            showTips("请选择付款方式");
        } else if (mRvContract.getVisibility() == View.VISIBLE && !contractAdapter.isAllAgreed()){
            showTips("请阅读并同意全部协议");
        } else {
            // Balance and reserve go through the password dialog, whose listener calls submitPay,
            // so their request is sent only after a password is entered.
            if (selectedPayMode == 4 || selectedPayMode == 5) {
                passwordDialog.show();
            } else {
                submitPay();
            }
        }
    }

    /**
     * The progress dialog stays up until one of the two fare callbacks dismisses it; payee, card,
     * bank and id number are read from the views that initData filled from the bundle.
     */
    private void submitPay() {
        showProgressDialog("支付中");
        payModel.showPayVehicleFare(getPayTypeCode(selectedPayMode), totalAmount, String.valueOf(payVehicleType),
                linkIds, mTvPayee.getText().toString(), mTvCardNum.getText().toString(), mTvOpenBank.getText().toString(),
                telephone, payType, needDoc, extra, branchInfo, mTvIdNum.getText().toString(),
                remark, buildContractsJson());
    }

    /**
     * Returns null when the adapter holds no contracts. The adapter holds the contracts of the
     * last mode that had any, and each borrow_confirm entry carries the total as consume_amount,
     * each liability_contract entry carries the payee as partB, and other types are left out.
     */
    private JSONArray buildContractsJson() {
        if (contractAdapter.getItemCount() == 0) return null;

        JSONArray array = new JSONArray();
        for (Contract contract : contractAdapter.getContracts()) {
            if (contract == null) continue;
            JSONObject data;
            if ("borrow_confirm".equals(contract.type)) {
                data = new RequestParams().put("consume_amount", totalAmount).toJson();
                array.put(new RequestParams().put("data", data)
                                             .put("type", contract.type).build());
            } else if ("liability_contract".equals(contract.type)) {
                data = new RequestParams().put("partB", mTvPayee.getText().toString()).toJson();
                array.put(new RequestParams().put("data", data)
                                                 .put("type", contract.type).build());
            }
        }

        return array;
    }

    @OnClick(R2.id.ll_more)
    void clickMore() {
        // Each tap flips between the up arrow with "收起" and the down arrow with "更多支付方式", then
        // rebuilds the list with all modes or two.
        expanded = !expanded;
        mTvMore.setCompoundDrawables(null, null, expanded ? topDrawable : bottomDrawable, null);
        mTvMore.setText(expanded ? "收起" : "更多支付方式");
        refreshPayModes(expanded ? Integer.MAX_VALUE : 2);
    }

    /**
     * Rebuilds every PayItem from payModes on each call and then keeps only the first max items.
     */
    private void refreshPayModes(int max) {
        ArrayList<PayItem> payItems = new ArrayList<>();
        for (PayModeListInfo.PayModeInfo info : payModes) {
            PayItem payItem = new PayItem();
            payItem.code = info.payMode;
            payItem.name = info.name;
            payItem.description = info.desc;
            // Details are replaced only when desc2 has entries; otherwise the PayItem keeps its
            // own defaults.
            if (info.desc2 != null && info.desc2.size() > 0) {
                payItem.details.clear();
                payItem.details.addAll(info.desc2);
            }
            // Recommended modes ("1") get the recommend icon on the right; -1 marks no icon.
            payItem.rightActionIconRes = "1".equals(info.recommend) ? R.drawable.ass_selector_pay_recommend : -1;
            // Modes whose alert is flagged "1" get a question icon on the left.
            if (info.alert != null && "1".equals(info.alert.show)) {
                payItem.leftActionIconRes = R.drawable.ass_icon_question;
            }
            payItem.contracts = info.contract;

            // a limit of zero means no limit
            switch (info.payMode) {
                // Server codes map to item types here. A limit within 0.0001 of zero becomes
                // Integer.MAX_VALUE, so "0" means no cap and "3000" caps at 3000; balance modes
                // are capped by their balance, and unknown codes keep the PayItem defaults but are
                // still listed.
                case "38": // 支付宝
                    payItem.type = 2;
                    payItem.iconRes = R.drawable.ass_selector_pay_ali;
                    payItem.maxAmount = NumberUtils.parseDouble(info.limit) <= 0.0001 && NumberUtils.parseDouble(info.limit) >= -0.0001
                            ? Integer.MAX_VALUE : NumberUtils.parseDouble(info.limit);
                    break;

                case "37": // 微信
                    payItem.type = 1;
                    payItem.iconRes = R.drawable.ass_selector_pay_wechat;
                    payItem.maxAmount = NumberUtils.parseDouble(info.limit) <= 0.0001 && NumberUtils.parseDouble(info.limit) >= -0.0001
                            ? Integer.MAX_VALUE : NumberUtils.parseDouble(info.limit);
                    break;

                case "36": // 银行卡
                    payItem.type = 3;
                    payItem.iconRes = R.drawable.ass_selector_pay_bank_card;
                    payItem.maxAmount = NumberUtils.parseDouble(info.limit) <= 0.0001 && NumberUtils.parseDouble(info.limit) >= -0.0001
                            ? Integer.MAX_VALUE : NumberUtils.parseDouble(info.limit);
                    break;

                case "1":  // 余额
                    payItem.type = 4;
                    payItem.iconRes = R.drawable.ass_selector_pay_balance;
                    payItem.maxAmount = NumberUtils.parseDouble(info.balance);
                    break;

                case "2": // 备用金
                    payItem.type = 5;
                    payItem.iconRes = R.drawable.ass_selector_pay_loan;
                    payItem.maxAmount = NumberUtils.parseDouble(info.balance);
                    break;

                default: break;
            }

            payItems.add(payItem);
        }

        // Cuts the list to max items: with five modes and max 2, indices 2 to 4 are removed; with
        // Integer.MAX_VALUE the range is empty and all five stay.
        payItems.subList(max >= payItems.size() ? payItems.size() : max, payItems.size()).clear();
        bindItems(mLsPayTypeList, payItems, 0);
    }

    /**
     * With attach false the item was not selected, and the user is told why. A flagged alert for
     * that mode takes priority; otherwise a balance or bank-card item warns only when the amount
     * is above 0.001, and any other type always warns that the amount is too high.
     */
    @Override public void onItemChecked(int payId, boolean attach) {
        if (!attach) {
            boolean hasAlert = false;
            for (PayModeListInfo.PayModeInfo info : payModes) {
                if (TextUtils.equals(info.payMode, getPayTypeCode(payId))
                        && info.alert != null && TextUtils.equals(info.alert.show, "1")) {
                    hasAlert = true;
                    showAlert(info.alert, false);
                }
            }
            if (!hasAlert) {
                if (payId == 4) {
                    if (getAmount() > 0.001) showTips("账户余额不足");
                } else if (payId == 3) {
                    if (getAmount() > 0.001) showTips("金额过高，建议用PC端还款");
                } else {
                    showTips("支付金额过高，请换其他支付方式");
                }
            }
        } else {
            // Only a successful check changes selectedPayMode and swaps the contract list to that
            // mode's contracts.
            selectedPayMode = payId;
            bindContracts(getPaymentItem(selectedPayMode));
        }
    }

    @Override public void onPayModeError(String message) {
        showTips(message);
    }

    @Override public void onItemAction(int id, int status) {
        super.onItemAction(id, status);
        // Only taps on the iv_status1 icon open a mode's alert; bank-card alerts (id 3) also get
        // the silencing button.
        if (status == R.id.iv_status1) {
            for (PayModeListInfo.PayModeInfo info : payModes) {
                if (TextUtils.equals(info.payMode, getPayTypeCode(id))) {
                    if (info.alert != null && TextUtils.equals(info.alert.show, "1")) {
                        showAlert(info.alert, id == 3);
                        // Continues so a later entry with the same code is still checked; the
                        // first matching entry without a flagged alert ends the scan.
                        continue;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Built from the latest fare response and read by the alert dialog buttons, which resubmit it
     * for bank-card payments.
     */
    private PayParams payRequest;

    @Override public void onPayVehicleFareLoaded(PayVehicleFareInfo info) {
        dismissProgressDialog();
        // payType records the checked mode so the alert buttons and onPayResult can tell which
        // flow this request belongs to.
        payRequest = new PayParams();
        payRequest.payType = selectedPayMode;
        // Without payData only payType is set and the remaining fields keep their defaults.
        if (info.payData != null) {
            payRequest.sign = info.payData.sign;
            payRequest.appId = info.payData.appid;
            payRequest.nonceStr = info.payData.noncestr;
            payRequest.packageValue = info.payData.packageX;
            payRequest.partnerId = info.payData.partnerid;
            payRequest.extra = "";
            payRequest.prepayId = info.payData.prepayid;
            payRequest.timeStamp = info.payData.timestamp;
            payRequest.orderInfo = info.payData.signString;
            payRequest.signType = info.payData.signType;
            payRequest.webTitle = "银行卡支付";
            payRequest.webUrl = info.payData.url;
        }
        payId = info.payId;
        // Balance and reserve payments are complete once the server answers, so the screen opens
        // the trade record by tradeId and closes without an outside payment step.
        if (selectedPayMode == 4 ||
                selectedPayMode == 5) {
            RxBus.getDefault().post(new PayVehicleSuccessEvent());
            AccountTradeDetailActivity.launch(this, "/api/Trade/Trade/getTradeRecord", info.tradeId, "");
            finish();
        } else {
            // For a bank card the matching mode decides: a flagged alert is shown the first time;
            // later, or when unflagged, the alert returns only if its lastUpTime is above the
            // stored ignore time, and otherwise payment proceeds at once.
            if (selectedPayMode == 3) { // 银行卡需要弹窗提醒
                for (PayModeListInfo.PayModeInfo payModeInfo : payModes) {
                    if (TextUtils.equals(payModeInfo.payMode, getPayTypeCode(3))) {
                        if (payModeInfo.alert != null && TextUtils.equals(payModeInfo.alert.show, "1") && alertEnabled) {
                            showAlert(payModeInfo.alert, true);
                        } else {
                            // The ignore time defaults to "0", so a user who never chose "不再提示"
                            // sees the alert again for any positive lastUpTime.
                            if (payModeInfo.alert != null
                                    && NumberUtils.parseLong(SettingsStore.getString("152e071200d0435c", "ass_bank_alert_ignore_time", "0", new int[0]))
                                    < NumberUtils.parseLong(payModeInfo.alert.lastUpTime)) {
                                showAlert(payModeInfo.alert, true);
                            } else {
                                submitPayRequest(payRequest); // 直接支付
                            }
                        }
                    }
                }
            } else {
                submitPayRequest(payRequest);
            }
        }
    }

    private void initViews() {
        initAppBar("支付", true);

        // Bounds are set because setCompoundDrawables in clickMore draws a drawable at its bounds,
        // which are empty unless set.
        bottomDrawable = getResources().getDrawable(R.drawable.ass_bottom);
        topDrawable = getResources().getDrawable(R.drawable.ass_top);
        bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());

        contractAdapter = new ContractAdapter(this);
        mRvContract.setLayoutManager(new LinearLayoutManager(this));
        mRvContract.setAdapter(contractAdapter);
        // Tapping a contract opens its server preview in the browser, with the request built from
        // the same amount or payee values that buildContractsJson sends.
        contractAdapter.setListener(new ContractAdapter.ContractSelectListener() {
            @Override public void onContractSelected(Contract contract) {
                if (contract != null) {
                    String targetUrl = "";
                    if ("borrow_confirm".equals(contract.type)) {
                        targetUrl = ApiClient.getInstance().getBaseUrl() + "/api/Loan/Contract/preview?req=" +
                                new RequestParams().put("data", new RequestParams().put("consume_amount", totalAmount).build()).put("type", contract.type).toJsonString();
                    } else if ("liability_contract".equals(contract.type)){
                        targetUrl = ApiClient.getInstance().getBaseUrl() + "/api/Loan/Contract/preview?req=" +
                                new RequestParams().put("data", new RequestParams().put("partB", mTvPayee.getText().toString()).build()).put("type", contract.type).toJsonString();
                    }

                    BrowserActivity.start(PayVehicleFreightActivity.this, targetUrl);
                }
            }
        });
    }

    private void initData() {

        // Reads back the keys that start wrote; telephone and pay_type default to empty and
        // need_doc to "0" when absent.
        payVehicleType = getBundle().getInt("pay_vehicle_type");
        linkIds = getBundle().getStringArrayList("b_link_id");
        telephone = getBundle().getString("telephone","");
        payType = getBundle().getString("pay_type","");
        needDoc = getBundle().getString("need_doc","0");
        extra = getBundle().getString("extra");
        totalAmount = getBundle().getString("total_amount");
        branchInfo = (BranchInfo) getBundle().getSerializable("branch_info");
        remark = getBundle().getString("remark");

        // Both amount views show the raw string with "元" appended, so "120.00" appears as
        // "120.00元".
        mTvTotalMoney.setText(String.format("%s元", totalAmount));
        mTvPayPrice.setText(String.format("%s元", totalAmount));
        mTvPayee.setText(getBundle().getString("receipt", ""));
        mTvCardNum.setText(getBundle().getString("card_num", ""));
        mTvOpenBank.setText(getBundle().getString("open_bank", ""));
        mTvPhone.setText(telephone);
        // The phone, branch and id rows are shown only when their value is present, so empty
        // fields never leave blank rows.
        mLlPhone.setVisibility(TextUtils.isEmpty(telephone) ? View.GONE : View.VISIBLE);
        if (null == branchInfo) {
            mLlBranch.setVisibility(View.GONE);
        } else {
            mLlBranch.setVisibility(View.VISIBLE);
            mTvBankBranch.setText(branchInfo.branch);
        }

        if (TextUtils.isEmpty(getBundle().getString("id_num"))) {
            mLlIdNum.setVisibility(View.GONE);
        } else {
            mLlIdNum.setVisibility(View.VISIBLE);
            mTvIdNum.setText(getBundle().getString("id_num"));
        }

        payModel = new PayFareRequest(this);
        passwordDialog = new PayPasswordDialog(this, 1);
        passwordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
            @Override public void onPasswordEntered(String password) {
                submitPay();
            }
        });

        // Created here, which is why onCreate calls showPayModeList only after initData.
        presenter = new PayModeListRequest(this);
        // Stores the parsed total for getAmount, which onItemChecked uses to choose its tips.
        setAmount(NumberUtils.parseDouble(getBundle().getString("total_amount")));
    }

    @Override public void onPayVehicleFareCode(int code,String msg) {
        // Error code -71 shows the server message in a modal dialog whose button only closes it;
        // any other code shows it as a short tip.
        dismissProgressDialog();
        if (-71 ==code){
            new CommonDialog.Builder(this)
                                .setTitle("温馨提示")
                                .setMessageContent(msg)
                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                })
                                .build().show();
        }else {
            showTips(msg);
        }
    }
}
