/*
 * Lets a user pay the freight owed on one transfer waybill: a transfer fee, minus an arrival
 * payment, by a chosen pay type. start() puts the waybill in the Intent. onCreate reads it back
 * and sets up a layout listener that detects the keyboard, then initViews builds the fee rows and
 * loads the pay types. refreshPayAmount keeps payAmount in step with the checked rows. The pay
 * button reaches loadPresenterData through the handler, and loadPresenterData sends a request
 * chosen by payType. The result comes back in onSuccess, and for third-party payments later in
 * onPayResult. payType, payAmount, paying and payPassword are shared across these steps.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.internet.BrowserActivity;
import assistant.common.pay.PayResult;
import assistant.common.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.payment.PayTypeCallbacks;
import com.talritix.manager.payment.ThirdPartyPayApi;
import com.talritix.manager.model.entity.MMAlipaySign;
import com.talritix.manager.model.entity.MMWXPayInfo;
import com.talritix.manager.model.entity.pay.MMPayTypeShow;
import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.model.data.FlagModel;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.payment.PayOrderPresenter;
import com.talritix.manager.presenter.payment.PayTypePresenter;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.component.PersonVerifyView;
import com.talritix.manager.view.widget.dialog.PayPasswordDialog;
import com.talritix.manager.view.widget.elements.PayVehicleItem;
import com.talritix.rxbus.RxBus;
import assistant.common.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运费支付
 */
public class PayTransFreightActivity extends BasePaymentActivity implements PayTypeCallbacks.Result,
        ThirdPartyPayApi.Result {
    @BindView(R.id.vVerify)
    PersonVerifyView vVerify;
    /**
     * Shows the signed result of transfer fee minus arrival payment, which can be negative, unlike
     * tvPayFreight.
     */
    @BindView(R.id.tvAccountAmount)
    TextView tvNeedPay;
    @BindView(R.id.tvAccountName)
    TextView tvAccountName;
    @BindView(R.id.tvAccountPhone)
    TextView tvAccountPhone;
    @BindView(R.id.lvFreightList)
    AutoHeightListView lvFreightList;
    @BindView(R.id.lvPayType)
    AutoHeightListView lvPayType;
    /**
     * Shows the amount actually charged: the same difference, floored at zero.
     */
    @BindView(R.id.tvPayFreight)
    TextView tvPayFreight;
    @BindView(R.id.btnPay)
    Button btnPay;

    /**
     * Starts visible. Tapping it either widens the pay-type list to six columns or, if the pay
     * types have not loaded yet, retries the load.
     */
    @BindView(R.id.llMorePayment)
    LinearLayout llMorePayment;

    /**
     * Cached after the first password entry, so a later balance or credit attempt skips the
     * dialog. onPayFailed clears it so a wrong password is asked for again.
     */
    private String payPassword = "";
    /**
     * Trade record id taken from the presenter's result in onSuccess and passed to
     * AccountTradeDetailActivity.
     */
    protected String recordId = "";

    @BindView(R.id.llAgree)
    LinearLayout llAgree;
    @BindView(R.id.ivAgree)
    ImageView ivAgree;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    /**
     * visibleRect is refilled on every layout pass and compared with screenRect, the display size
     * captured once in onCreate.
     */
    private Rect visibleRect = new Rect();
    private Rect screenRect = new Rect();
    /**
     * Holds the previous keyboard state, so only a shown-to-hidden change triggers a recount.
     */
    private boolean keyboardShown = false;

    private PayTransWaybillInfo waybillInfo;
    /**
     * Never negative and rounded to two decimals by refreshPayAmount; sent as a string to the pay
     * presenter.
     */
    private double payAmount = 0.00;
    /**
     * Holds at most two entries, transfer fee then arrival payment; list positions match the
     * ListView's checked positions.
     */
    private ArrayList<FreightItem> freightItems = new ArrayList<>();
    private FreightAdapter freightAdapter = new FreightAdapter();
    private MMPayTypeShow payTypeShow;
    /**
     * "-1" means no type is selected; the other codes are the ones produced by mapPayTypeCode.
     */
    protected String payType = "-1";    // 付款方式

    private PayTypeCallbacks.Done payTypePresenter;
    private ThirdPartyPayApi.Progress payPresenter;
    private PayPasswordDialog passwordDialog;
    /**
     * Message code the handler maps to loadPresenterData.
     */
    private final int payDelayMessage = 100;
    /**
     * Set when a balance or credit request is sent and cleared in onSuccess or onPayFailed, so a
     * second password entry during a request only shows a tip.
     */
    private boolean paying = false;

    /**
     * Wraps the waybill in a nested Bundle under "Extra", the key onCreate looks up.
     */
    public static void start(Activity activity, PayTransWaybillInfo waybillInfo) {

        Bundle arguments = new Bundle();
        arguments.putSerializable("payTransWaybillInfo", waybillInfo);

        Intent intent = new Intent(activity, PayTransFreightActivity.class);
        intent.putExtra("Extra", arguments);
        activity.startActivity(intent);
    }

    private void showPayNotice(boolean force) {
        String uid = SettingsStore.getString("settings", "uid");
        // True when this uid has already accepted the notice and force is false, in which case
        // nothing is shown. The flag is written only by the positive button below.
        boolean isFirst = !force && SettingsStore.getBoolean("guideFunc", "pay_notice_" + uid, false);
        if (isFirst) {
            return;
        }

        View content = LayoutInflater.from(this).inflate(R.layout.layout_pay_note, null);
        // The shared notice layout holds a driver part and a company part; only the company part
        // is shown here.
        content.findViewById(R.id.driver).setVisibility(View.GONE);
        content.findViewById(R.id.company).setVisibility(View.VISIBLE);

        new CommonDialog.Builder(this)
                .setCustomView(content)
                .setPositiveButton("我已仔细阅读", (dialog, which) -> {
                    SettingsStore.put("guideFunc", "pay_notice_" + uid, true);
                })
                .build().show();
    }


    // 按后台开放的付款方式生成付款列表
    private void mapPayTypeCode(int maxCols) {
        // Codes are added in a fixed order (credit 4, balance 3, Alipay 0, WeChat 1, bank 2,
        // cash-only 5), each only when its flag equals "1". For example, loanPay="1" and
        // aliPay="1" with the rest "0" gives ["4","0"]. payTypeShow must already be loaded.
        List<String> payTypes = new ArrayList<>();
        if (TextUtils.equals("1", payTypeShow.loanPay)) {
            payTypes.add("4");        // 直接授信
        }
        if (TextUtils.equals("1", payTypeShow.balancePay)) {
            payTypes.add("3");        // 余额支付
        }
        if (TextUtils.equals("1", payTypeShow.aliPay)) {
            payTypes.add("0");        // 支付宝
        }
        if (TextUtils.equals("1", payTypeShow.wxPay)) {
            payTypes.add("1");        // 微信
        }
        if (TextUtils.equals("1", payTypeShow.cardPay)) {
            payTypes.add("2");        // 开户行
        }
        if (TextUtils.equals("1", payTypeShow.cashPay)) {
            payTypes.add("5"); // 仅核销
        }

        setPayItemsLimited(lvPayType, payTypes.toArray(new String[]{}), maxCols);
    }

    private void setFreightChecked(int index, boolean checked) {
        // Each toggle recounts the amount immediately.
        lvFreightList.setItemChecked(index, checked);
        refreshPayAmount();
    }

    private void initViews() {
        initAppBar(getString(R.string.mgr_pay_trans_f), true);
        showMenu(R.menu.pay_vehicle_freight_menu);

        tvAccountName.setText(waybillInfo.downstreamPartnerName);
        tvAccountPhone.setText(waybillInfo.downstreamPartnerPhone);
        vVerify.setVisibility(View.GONE);

        // Both fee rows carry the same single order id.
        ArrayList<String> orderIds = new ArrayList<>();
        orderIds.add(waybillInfo.orderId);

        // Fees at or below 0.001 after rounding get no row, so a waybill owing neither fee leaves
        // the list empty and the amount at zero.
        double transPrice = NumberFormatUtil.roundTwo(NumberFormatUtil.parseDoubleSafe(waybillInfo.directTransPriceTodo));
        if (transPrice > 0.001) {
            freightItems.add(new FreightItem("中转费", "trans_price", transPrice, transPrice, orderIds));
        }
        double arrivePrice = NumberFormatUtil.roundTwo(NumberFormatUtil.parseDoubleSafe(waybillInfo.payArrivalTodo));
        if (arrivePrice > 0.001) {
            freightItems.add(new FreightItem("到付", "pay_arrival", arrivePrice, arrivePrice, orderIds));
        }

        // Multiple choice lets each fee be toggled on its own. Every row starts checked, so the
        // first total includes both fees.
        lvFreightList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvFreightList.setAdapter(freightAdapter);
        lvFreightList.setDividerHeight(0);
        for (int i = 0; i < freightAdapter.getCount(); i++) {
            lvFreightList.setItemChecked(i, true);
        }
        freightAdapter.notifyDataSetChanged();

        // The presenter reports through an anonymous Result that forwards to this activity's
        // onLoaded and onLoadPayTypeFailed.
        payTypePresenter = new PayTypePresenter(this, new PayTypeCallbacks.Result() {
            @Override
            public void onLoaded(MMPayTypeShow data) {
                PayTransFreightActivity.this.onLoaded(data);
            }

            @Override
            public void onError(String message) {
                onLoadPayTypeFailed(message);
            }
        });
        payTypePresenter.run();

        llMorePayment.setVisibility(View.VISIBLE);
        // Payment responses are forwarded to onSuccess or onPayFailed.
        payPresenter = new PayOrderPresenter(new ThirdPartyPayApi.Result() {
            @Override
            public void onSuccess(Object data) {
                PayTransFreightActivity.this.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                onPayFailed(message);
            }
        });

        // Colours from the sixth character to the end blue. setSpan throws if the string is
        // shorter than five characters.
        Spannable spanText = new SpannableString(getResources().getString(R.string.loan_confirmation_letter_of_loan));
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                5, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgree.setText(spanText);

        showPayNotice(false);

        // The agreement row stays hidden until updateAgreeVisibility finds credit pay selected.
        llAgree.setVisibility(View.GONE);
        refreshPayAmount();
    }

    private void updateAgreeVisibility() {
        // The row shows only for credit pay (type "4") when the stored setting
        // is_sign_loan_contract equals "1".
        if (TextUtils.equals(this.payType, "4") && TextUtils.equals("1", SettingsStore.getString("settings", "is_sign_loan_contract"))) {
            llAgree.setVisibility(View.VISIBLE);
        } else {
            llAgree.setVisibility(View.GONE);
        }
    }

    private String buildConsumeJson() {
        // Produces {"consume_amount": payAmount}, used both in the contract URL and in
        // password-based payment requests.
        JSONObject consume = new JSONObject();
        try {
            consume.put("consume_amount", payAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return consume.toString();
    }

    // 键盘收起时清除焦点并重新计算付款金额
    private void onKeyboardStateChanged() {
        // Called on every global layout: the state flips to shown while the frame is shrunk, and
        // the recount runs only on the shown-to-hidden edge.
        if (isKeyboardShown()) {
            keyboardShown = true;
        } else if (keyboardShown) {
            keyboardShown = false;
            // getCurrentFocus is null when no view has focus.
            if(getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            refreshPayAmount();
        }
    }

    private boolean isKeyboardShown() {
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);

        // Counts the keyboard as shown when the visible frame is more than 100 pixels shorter than
        // the display. With a 1920-pixel screen, a 1000-pixel frame counts as shown and an
        // 1850-pixel frame does not.
        return visibleRect.height() < screenRect.height() - 100;
    }

    private void refreshPayAmount() {
        // Takes each checked row's amount by key, subtracts arrival from transfer, shows the
        // signed result and stores the floored one. For example, transfer 120.5 and arrival 200,
        // both checked, show -79.5元 and set payAmount to 0.0; unchecking arrival gives 120.5.
        double transPrice = 0, arrivePrice = 0;

        for (int idx = 0; idx < freightItems.size(); idx++) {
            FreightItem freightItem = freightItems.get(idx);
            if (lvFreightList.isItemChecked(idx)) {
                switch (freightItem.key) {
                    case "trans_price":
                        transPrice = freightItem.amount;
                        break;
                    case "pay_arrival":
                        arrivePrice = freightItem.amount;
                        break;
                }
            }
        }

        double tmpPay = transPrice - arrivePrice;
        tvNeedPay.setText(String.format("%s元", String.valueOf(NumberFormatUtil.roundTwo(tmpPay))));

        payAmount = NumberFormatUtil.roundTwo(tmpPay > 0 ? tmpPay : 0.00);
        tvPayFreight.setText(String.format("%s元", payAmount));

        // Passes the amount to the base class as a float.
        setAmount((float) payAmount);
    }

    @Override
    protected void onPayResult(int resultCode, @NonNull PayResult payResult) {
        // Handles the outcome of a third-party payment. On success, Alipay, WeChat and gateway
        // open the trade detail screen; then a FlagModel with enabled=true goes on RxBus and the
        // screen closes. On failure, enabled=false is posted and the screen stays open.
        FlagModel flagModel = new FlagModel();

        if (payResult.success) {

            switch (payType) {
                case "0":            // 支付宝
                case "1":            // 微信
                case "2": {       // 网关
                    AccountTradeDetailActivity.start(this, "交易完成", recordId, "pay_trans", 2);
                    break;
                }
                default: {
                    Logger.e("PayTransFreight", "What fuck do you want!?");

                    break;
                }
            }

            flagModel.enabled = true;
            RxBus.getDefault().post(flagModel);
            finish();
        } else {
            flagModel.enabled = false;
            RxBus.getDefault().post(flagModel);
        }


    }

    @Override
    public void onLoaded(MMPayTypeShow payTypeShow) {
        // The first load shows the list limited to two columns; clickMore later uses six.
        this.payTypeShow = payTypeShow;
        mapPayTypeCode(2);
    }

    @Override
    public void onSuccess(Object payInfo) {
        // The in-flight flag is cleared before dispatching.
        paying = false;
        // payInfo's type follows payType: MMAlipaySign for 0, MMWXPayInfo for 1, a HashMap holding
        // record_id for 2, and MMTradeDetail for 3 and 4. Third-party types continue in
        // startPayment and finish in onPayResult, while balance, credit and cash-only close here.
        switch (this.payType) {
            case "0":    // 支付宝
                recordId = ((MMAlipaySign) payInfo).getOut_trade_no();
                startPayment(this.payType, payInfo);
                break;
            case "1":           // 微信
                recordId = ((MMWXPayInfo) payInfo).getOut_trade_no();
                startPayment(this.payType, payInfo);
                break;
            case "2":        // 开户行
                recordId = ((HashMap<String, String>) payInfo).get("record_id");
                startPayment(this.payType, payInfo);
                break;
            case "3":           // 余额
            case "4":            // 授信付款
                recordId = ((MMTradeDetail) payInfo).getRecordID();
                AccountTradeDetailActivity.start(this, "交易完成", recordId, "pay_trans", 3);
                finish();
                break;
            case "5":
                showTips("交易完成");
                finish();
                break;
            default:
                Logger.e("PayTransFreightActivity", "What fuck do you want!?");
                break;
        }
    }

    public void onPayFailed(String error) {
        // Clears the cached password so the next attempt prompts again.
        paying = false;
        payPassword = "";
        showTips(error);
    }

    /**
     * One payable fee. amount is what gets charged and can be changed by the row's amount
     * listener; unsettledAmount is the cap named in the over-limit tip.
     */
    private class FreightItem {
        String title = "";
        String key = "";
        double amount = 0.00;
        double unsettledAmount = 0.00;
        ArrayList<String> orderIds = new ArrayList<>();

        FreightItem(String title, String key, double amount, double unsettledAmount, ArrayList<String> orderIds) {
            this.title = title;
            this.key = key;
            this.amount = amount;
            this.unsettledAmount = unsettledAmount;

            // Copies the ids into this item's own list instead of keeping the caller's list.
            this.orderIds.clear();
            this.orderIds.addAll(orderIds);
        }
    }

    @Override
    public void onPayTypeChanged(String type, Boolean checked) {
        // Unchecking any type resets to "-1", which clickPay rejects.
        this.payType = !checked ? "-1" : type;

        updateAgreeVisibility();
    }

    @OnClick(R.id.tvAgree)
    void agree() {
        // Opens the loan confirmation letter in the browser with the current payAmount as consume
        // JSON, so the letter reflects the amount at the time of the tap.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "BORROW_CONFIRM");
        map.put("data", buildConsumeJson());
        map.put("show_title", "借款确认函");
        BrowserActivity.start(this, UrlBuilder.buildRequestUrl("/Contract/showContract", map) );
    }

    @OnClick(R.id.ivAgree)
    void agreeSelect() {
        // loadPresenterData reads this selected state before it allows credit payment.
        ivAgree.setSelected(!ivAgree.isSelected());
    }

    @Override
    protected String getCreditPayName() {
        return "授信贷款";
    }

    public void onLoadPayTypeFailed(String error) {
        showTips("获取付款方式失败，请重试");
    }

    @Override
    protected String getCashPayName() {
        return "仅核销";
    }

    @OnClick(R.id.llMorePayment)
    void clickMore() {
        // Expands to six columns when types are loaded and hides the button; otherwise it only
        // retries the load and leaves the button visible.
        if (payTypeShow != null) {
            mapPayTypeCode(6);
            llMorePayment.setVisibility(View.GONE);
        } else {
            payTypePresenter.run();
        }

    }

    @OnClick(R.id.btnPay)
    void clickPay() {
        // Disables the button for one second against repeated taps, even when the method then
        // returns early.
        btnPay.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnPay.setEnabled(true);
            }
        }, 1000);

        if ("-1".equals(payType)) {
            showTips("请选择支付方式");
            return;
        }

        Analytics.trackEvent(this, "p_trans_m_002");

        // Since payAmount is floored at zero, this rejects a zero total with a dialog. Cash-only
        // first asks for confirmation; other types go straight through the handler to
        // loadPresenterData.
        if (payAmount >= 0.001) {
            switch (payType) {
                case "5":
                    new DialogHelper(this)
                            .setTitle("提示")
                            .setMessage("现金支付只进行财务核销，请确认")
                            .setPositiveButton(getString(R.string.sure), (dialogInterface, i) -> {
                                handler.sendEmptyMessage(payDelayMessage);
                            })
                            .setNegativeButton("返回修改", null)
                            .show();

                    break;
                default:
                    handler.sendEmptyMessage(payDelayMessage);
                    break;
            }
        } else {
            new DialogHelper(this)
                    .setMessage("支付金额需要大于零")
                    .setPositiveButton(getString(R.string.i_known), null)
                    .show();
        }
    }

    @Override
    protected String getCashPayDesc() {
        return "仅做核销，无需线上支付";
    }

    /**
     * Builds one PayVehicleItem per FreightItem; the ListView's checked state, not the adapter,
     * records which rows are included.
     */
    private class FreightAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return freightItems.size();
        }

        @Override
        public Object getItem(int position) {
            return freightItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FreightItem item = (FreightItem) getItem(position);

            View convert = convertView;
            if (convert == null) {
                convert = new PayVehicleItem(PayTransFreightActivity.this, 2);
            }

            // Amounts are not editable on this screen, so every row is set read-only.
            boolean canInput = false;
            PayVehicleItem tmpEditItem = (PayVehicleItem) convert;
            // The divider is hidden on the last row.
            tmpEditItem.setSplitVisible(position != getCount() - 1)
                    .setPosition(position)
                    .setPaymentType(item.title)
                    .setFreightEnabled(canInput)
                    .setMaxAmount(item.unsettledAmount)
                    .setFreight(String.valueOf(item.amount))
                    .setAmountListener(new PayVehicleItem.AmountChangeListener() {
                        @Override
                        public void onAmountChanged(int index, double amount) {
                            Logger.d(String.valueOf(index), String.valueOf(position) + '-' + String.valueOf(amount));
                            // The edited amount is written back only when the reported index
                            // matches this row's position.
                            if (index == position) {
                                freightItems.get(position).amount = amount;
                            }
                        }
                    });
            tmpEditItem.setOverLimitListener(new PayVehicleItem.OverLimitListener() {
                @Override
                public void onOverLimit(int position) {
                    showTips(String.format("不可超过未结算%s%f元", item.title, NumberFormatUtil.roundTwo(item.unsettledAmount)));
                }
            });

            // The row's own click listener toggles its checked state and recounts the total.
            convert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFreightChecked(position, !lvFreightList.isItemChecked(position));
                }
            });

            return convert;
        }
    }

    protected void loadPresenterData() {
        // Runs from the handler after clickPay. Credit pay is blocked while the agreement row is
        // visible and its checkbox is unselected.
        if (llAgree.isShown() && TextUtils.equals(payType, "4") && !ivAgree.isSelected()) {
            DialogHelper
                    .createConfirmDialog(PayTransFreightActivity.this, "请仔细阅读并同意借款确认函", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
            return;
        }

        // The result is set before the request is sent, whatever its outcome.
        setResult(RESULT_OK, new Intent(PayTransFreightActivity.this, PayTransListActivity.class));

        JSONObject attach = new JSONObject();
        try {
            // An unchecked fee is sent as 0, and a fee with no row is left out. For example,
            // transfer 120.5 checked with arrival unchecked gives trans_price 120.5 and
            // pay_arrival 0.
            for(int i = 0; i < freightItems.size(); i++) {
                FreightItem item = freightItems.get(i);
                if (TextUtils.equals(item.key, "trans_price")) {
                    if (lvFreightList.isItemChecked(i)) {
                        attach.put("trans_price", item.amount);
                    } else {
                        attach.put("trans_price", 0);
                    }
                } else if (TextUtils.equals(item.key, "pay_arrival")) {
                    if (lvFreightList.isItemChecked(i)) {
                        attach.put("pay_arrival", item.amount);
                    } else {
                        attach.put("pay_arrival", 0);
                    }
                }
            }
            attach.put("order_num", waybillInfo.orderNum);
            attach.put("company_name", waybillInfo.downstreamPartnerName);
            attach.put("company_id", waybillInfo.downstreamPartnerId);
        } catch (JSONException e) {
            Logger.e("PayTransFreightActivity", e.toString());
        }
        final String attachString = attach.toString();

        switch (this.payType) {
            case "3":           // 余额
            case "4":           // 授信贷款
                // Any earlier password dialog is closed first so dialogs do not stack.
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                }

                // With no cached password a dialog collects one; with a cached password the
                // request is sent directly.
                if (TextUtils.isEmpty(payPassword)) {
                    passwordDialog = new PayPasswordDialog(PayTransFreightActivity.this);
                    passwordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                        @Override
                        public void onPasswordEntered(String payPwd) {
                            if (!paying) {
                                paying = true;
                                payPassword = payPwd;
                                // Sends the password, the consume JSON and the attach JSON.
                                payPresenter.onProgressFull(payType, String.valueOf(payAmount), waybillInfo.orderId, payPassword, buildConsumeJson(), attachString);
                            } else {
                                showTips("正在支付请稍等");
                            }
                        }
                    });
                    passwordDialog.showPayInfo("中转费用", "¥" + NumberFormatUtil.roundTwo(payAmount));
                } else {
                    if (!paying) {
                        paying = true;
                        payPresenter.onProgressFull(payType, String.valueOf(payAmount), waybillInfo.orderId, payPassword, buildConsumeJson(), attachString);
                    } else {
                        showTips("正在支付请稍等");
                    }
                }
                break;
            case "5":   // 仅核销
                // Cash-only sends an empty password and does not use the paying guard.
                payPresenter.onProgressFull(payType, String.valueOf(payAmount), waybillInfo.orderId, "", buildConsumeJson(), attachString);
                break;
            default:
                // Third-party types use the shorter request without password or consume JSON.
                payPresenter.onProgress(payType, String.valueOf(payAmount), waybillInfo.orderId, attachString);
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * loadPresenterData runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case payDelayMessage:
                    loadPresenterData();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = null;
        // Prefers the "Extra" bundle from saved state and falls back to the launching Intent.
        if (savedInstanceState != null && savedInstanceState.containsKey("Extra")) {
            arguments = savedInstanceState.getBundle("Extra");
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("Extra")) {
                arguments = intent.getBundleExtra("Extra");
            }
        }
        if (arguments != null) {
            waybillInfo = (PayTransWaybillInfo) arguments.getSerializable("payTransWaybillInfo");
        }

        if (waybillInfo == null) {
            Logger.e("PayTransFreightActivity", "PayTransWaybillInfo is None!!!");
            finish();
        }

        setContentView(R.layout.mgr_activity_pay_trans_freight);
        ButterKnife.bind(this);

        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // The display size is read once and kept as the baseline for keyboard detection.
        getWindowManager().getDefaultDisplay().getRectSize(screenRect);
        // Every layout change, including the keyboard opening or closing, goes through
        // onKeyboardStateChanged.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onKeyboardStateChanged();
            }
        });

        // Views must be bound before initViews fills them.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The manual menu item reopens the notice regardless of the stored flag.
        if (item.getItemId() == R.id.manual) {
            showPayNotice(true);
        }

        return super.onOptionsItemSelected(item);
    }
}
