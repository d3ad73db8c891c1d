/*
 * Shows and submits payment of a vehicle fare for one batch. The payForType extra picks the fare
 * kind: "1" for truck, "2" for delivery or "3" for pick-up. onCreate binds the views, reads pid
 * from settings and calls loadPresenterData, which fills in the amount and batch text and asks
 * PayTypePresenter for the allowed pay types. onLoaded turns that answer into codes for
 * setPayItems, and onPayTypeChanged keeps selectedPayType and the shown name in step. pay builds
 * the batch JSON and hands it to SubmitPayPresenter, asking for a pay password first for codes "3"
 * and "4"; onSuccess then either starts startPayment with the returned order or finishes with
 * RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.pay.PayResult;
import assistant.common.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.payment.PayTypeCallbacks;
import com.talritix.manager.contract.payment.PayVerifyCallbacks;
import com.talritix.manager.model.entity.MMAlipaySign;
import com.talritix.manager.model.entity.MMWXPayInfo;
import com.talritix.manager.model.entity.pay.MMPayTypeShow;
import com.talritix.manager.model.entity.vehicle.MMFareBatchInfo;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.payment.PayTypePresenter;
import com.talritix.manager.presenter.payment.SubmitPayPresenter;
import com.talritix.manager.view.widget.dialog.PayPasswordDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for both presenters: PayTypeCallbacks.Result receives the allowed pay types
 * and PayVerifyCallbacks.Result receives the submit outcome.
 */
public class PayVehicleActivity extends BasePaymentActivity implements PayVerifyCallbacks.Result,
        PayTypeCallbacks.Result {
    @BindView(R2.id.pay_account)
    TextView payAccount;
    @BindView(R2.id.pay_who)
    TextView payWho;
    @BindView(R2.id.branch_id)
    TextView branchId;
    @BindView(R2.id.branch_info)
    TextView branchInfo;
    @BindView(R2.id.branch_detail)
    TextView branchDetail;
    @BindView(R2.id.pay_type)
    TextView payType;
    @BindView(R2.id.change_pay_type)
    TextView changePayType;
    @BindView(R2.id.balance)
    TextView balance;
    @BindView(R2.id.close)
    ImageView close;
    @BindView(R2.id.save)
    TextView save;
    @BindView(R2.id.list_view)
    ListView listView;
    @BindView(R2.id.pay_type_list)
    LinearLayout payTypeList;
    @BindView(R2.id.tv_agree)
    TextView tvAgree;
    @BindView(R2.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R2.id.iv_agree)
    ImageView ivAgree;
    @BindView(R2.id.pay_button)
    Button payButton;

    /**
     * Account id read from settings in onCreate; it is passed to the detail screens and to every
     * submit.
     */
    protected String pid = "";
    private String currentVehicleType = "";
    /**
     * Fare kind from the launch bundle, "1", "2" or "3"; loadPresenterData and fetchBranchDetail
     * both switch on it.
     */
    protected String currentPayForType = "";
    /**
     * Set to "delivery" or "pick" for the two van kinds and left empty for trucks; it is sent as
     * its own submit argument.
     */
    private String currentDeliveryMode = "";
    /**
     * Starts as "-1", which matches none of the codes onLoaded offers, until onPayTypeChanged
     * stores the user's choice.
     */
    private String selectedPayType = "-1";
    /**
     * Pay password kept after the first entry, so another tap on pay with code "3" or "4"
     * resubmits without the dialog; onError empties it.
     */
    private String payPassword = "";
    /**
     * Order number taken from the submit answer for codes "0", "1" and "2" before startPayment
     * runs.
     */
    private String outTradeNo = "";


    private static final String KEY_BUNDLE_PAY_FOR_TYPE = "payForType";
    private static final String KEY_BUNDLE_PAY_FOR_BATCH_INFO = "fareBatchInfo";
    private static final String KEY_INTENT_NETPOINT_ID = "netpoint_id";

    /**
     * Replaced in loadPresenterData by the serialized batch from the launch bundle.
     */
    MMFareBatchInfo fareBatchInfo = new MMFareBatchInfo();

    private PayVerifyCallbacks.Progress payPresenter;
    private PayTypeCallbacks.Done mPayTypePresenter;
    private PayPasswordDialog mPayDialog;

    /**
     * resultCode is passed to startActivityForResult as the request code. The three extras go into
     * one Bundle under "default_bundle_key", and loadPresenterData reads the fare kind and batch
     * back through getBundle().
     */
    public static void startForResult(Activity activity, String payForType, MMFareBatchInfo
            fareBatchInfo, String netpointId, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUNDLE_PAY_FOR_TYPE, payForType);
        bundle.putString(KEY_INTENT_NETPOINT_ID, netpointId);
        bundle.putSerializable(KEY_BUNDLE_PAY_FOR_BATCH_INFO, fareBatchInfo);
        Intent intent = new Intent(activity, PayVehicleActivity.class).putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Uses the same bundle layout as startForResult but starts the screen without expecting a
     * result.
     */
    public static void start(Context context, String payForType, MMFareBatchInfo fareBatchInfo, String netpointId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUNDLE_PAY_FOR_TYPE, payForType);
        bundle.putString(KEY_INTENT_NETPOINT_ID, netpointId);
        bundle.putSerializable(KEY_BUNDLE_PAY_FOR_BATCH_INFO, fareBatchInfo);
        Intent intent = new Intent(context, PayVehicleActivity.class).putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    /**
     * Must run after ButterKnife.bind, because every branch writes to bound views.
     */
    private void loadPresenterData() {
        currentPayForType = getBundle().getString(KEY_BUNDLE_PAY_FOR_TYPE);
        fareBatchInfo = (MMFareBatchInfo) getBundle().getSerializable(KEY_BUNDLE_PAY_FOR_BATCH_INFO);
        // Each kind takes its own amount field. Truck uses settle_todo and shows the car number
        // with the route. Delivery uses remote_delivery_price and pick-up uses
        // local_pick_goods_price, and both show the car number only.
        switch (currentPayForType) {
            case "1"://大车
                currentVehicleType = "truck";
                initAppBar("支付大车费", true);
                payAccount.setText(fareBatchInfo.getSettle_todo());
                branchInfo.setText(fareBatchInfo.getCar_number() + "," + fareBatchInfo.getStart_city() + "-" + fareBatchInfo.getTo_city());
                break;
            case "2"://送货车
                currentDeliveryMode = "delivery";
                currentVehicleType = "van";
                initAppBar("支付送货费", true);
                payAccount.setText(fareBatchInfo.getRemote_delivery_price());
                branchInfo.setText(fareBatchInfo.getCar_number());
                break;
            case "3"://提货车
                currentDeliveryMode = "pick";
                currentVehicleType = "van";
                initAppBar("支付提货费", true);
                payAccount.setText(fareBatchInfo.getLocal_pick_goods_price());
                branchInfo.setText(fareBatchInfo.getCar_number());
                break;
            default:
                showTips("非法进入!");
                finish();
                break;
        }
        // The amount is read back from the view text rather than from the batch, so setAmount gets
        // whatever the chosen branch displayed.
        setAmount(NumberUtils.toFloat(payAccount.getText().toString()).floatValue());
        branchId.setText(fareBatchInfo.getCar_batch());
        // Only the exact string "1" selects the team-leader wording; any other value selects the
        // driver wording.
        if (fareBatchInfo.getIs_driver_leader().equals("1")) {
            payWho.setText("付给车队长");
        } else {
            payWho.setText("付给司机");
        }
        //协议文本颜色处理
        Spannable wordSpan = new SpannableString(getResources().getString(R.string.loan_confirmation_letter_of_loan));
        // Colours the text from index 5 to the end. For a 12-character string, characters 5 to 11
        // turn blue and the first five keep the default colour.
        wordSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 5, wordSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgree.setText(wordSpan);

        // Both presenters get this activity as view and callback; run() starts the pay-type
        // lookup, whose answer comes back through onLoaded.
        payPresenter = new SubmitPayPresenter(this, this);
        mPayTypePresenter = new PayTypePresenter(this, this);
        mPayTypePresenter.run();
    }

    /**
     * Left empty: this screen reacts to the submit outcome in onSuccess instead.
     */
    @Override
    protected void onPayResult(int status, @NonNull PayResult payResult) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_pay);
        ButterKnife.bind(this);
        // pid is read before loadPresenterData, so it is already set when a tap reaches
        // fetchBranchDetail or pay.
        pid = SettingsStore.getString("settings", "pid");
        loadPresenterData();
    }


    /**
     * A flag counts only when it equals "1". Codes are added in a fixed order: loan "4", balance
     * "3", then "0", "1" and "2", and vans also get cash "5". For example, a truck answer with
     * balancePay and wxPay set gives ["3", "1"]. If the vehicle type stayed empty, no items are
     * set.
     */
    @Override
    public void onLoaded(MMPayTypeShow info) {
        if (currentVehicleType.equals("truck")) {
            ArrayList<String> payTypes = new ArrayList<>();
            if (TextUtils.equals("1", info.loanPay))
                payTypes.add("4");
            if (TextUtils.equals("1", info.balancePay))
                payTypes.add("3");
            if (TextUtils.equals("1", info.aliPay))
                payTypes.add("0");
            if (TextUtils.equals("1", info.wxPay))
                payTypes.add("1");
            if (TextUtils.equals("1", info.cardPay))
                payTypes.add("2");
            setPayItems(listView, payTypes.toArray(new String[]{}));
        } else if (currentVehicleType.equals("van")) {
            ArrayList<String> payTypes = new ArrayList<>();
            if (TextUtils.equals("1", info.loanPay))
                payTypes.add("4");
            if (TextUtils.equals("1", info.balancePay))
                payTypes.add("3");
            if (TextUtils.equals("1", info.aliPay))
                payTypes.add("0");
            if (TextUtils.equals("1", info.wxPay))
                payTypes.add("1");
            if (TextUtils.equals("1", info.cardPay))
                payTypes.add("2");
            if (TextUtils.equals("1", info.cashPay))
                payTypes.add("5");
            setPayItems(listView, payTypes.toArray(new String[]{}));
        }
    }


    /**
     * The type of object depends on selectedPayType. Codes "0" and "1" receive sign objects
     * carrying an order number, and code "2" receives a map with record_id; these three go on to
     * startPayment. Codes "3", "4" and "5" need no further step and finish at once with pay_amount
     * in the result intent.
     */
    @Override
    public void onSuccess(Object object) {
        Intent intent = new Intent();
        intent.putExtra("pay_amount",payAccount.getText().toString());
        switch (selectedPayType) {
            case "0":
                outTradeNo = ((MMAlipaySign) object).getOut_trade_no();
                startPayment(selectedPayType, object);
                break;
            case "1":
                outTradeNo = ((MMWXPayInfo) object).getOut_trade_no();
                startPayment(selectedPayType, object);
                break;
            case "2":
                outTradeNo = (String) ((HashMap<String, Object>) object).get("record_id");
                startPayment(selectedPayType, object);
                break;
            case "3":
            case "4":
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case "5":
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                Log.e("PayVehicleActivity", "What fuck do you want!?");
                break;
        }
    }

    public void onFailure(String message) {

    }

    /**
     * Clearing the kept password makes the next pay tap show the password dialog again.
     */
    @Override
    public void onError(String error) {
        payPassword = "";
        super.onError(error);
    }

    @Override
    public void showError(String msg) {
        showTips(msg);
    }


    /**
     * Scans every pay item without stopping, so if two items share a code, the last one's name and
     * description are shown. The agreement row is refreshed after each change.
     */
    @Override
    public void onPayTypeChanged(String payType, Boolean isLastUsedType) {
        selectedPayType = payType;
        for (int i = 0; i < payItems.size(); i++) {
            if (selectedPayType.equals(payItems.get(i).code)) {
                this.payType.setText(payItems.get(i).name);
                this.balance.setText(payItems.get(i).description);
            }
        }

        updateAgreeVisibility();
    }

    // The loan agreement is only offered for loan payment when the account has signed a loan contract
    private void updateAgreeVisibility() {
        if (TextUtils.equals(selectedPayType, "4") && TextUtils.equals("1",
                SettingsStore.getString("settings", "is_sign_loan_contract"))) {
            llAgree.setVisibility(View.VISIBLE);
        } else {
            llAgree.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the contract page in the browser, with the current amount wrapped as consume_amount
     * JSON in the data parameter.
     */
    @OnClick(R2.id.tv_agree)
    void agree() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "BORROW_CONFIRM");
        params.put("data", buildConsumeAmountJson());
        params.put("show_title","借款确认函");

        String contractUrl = UrlBuilder.buildRequestUrl("/Contract/showContract", params);
        BrowserActivity.start(PayVehicleActivity.this, contractUrl);
    }

    /**
     * The selected state of this image is the agreement flag that pay checks.
     */
    @OnClick(R2.id.iv_agree)
    void agreeSelect() {
        ivAgree.setSelected(!ivAgree.isSelected());
    }

    /**
     * Kinds "2" and "3" open the same detail screen with modes 2 and 1 respectively; kind "1"
     * opens the batch info screen by car record id.
     */
    @OnClick(R2.id.branch_detail)
    public void fetchBranchDetail() {
        switch (currentPayForType) {
            case "1":
                BatchInfoActivity.start(this, 1, 1, fareBatchInfo.getCar_record_id(), "");
                break;
            case "2":
                PayVehicleBatchDetailActivity.start(this, 2, fareBatchInfo, pid);
                break;
            case "3":
                PayVehicleBatchDetailActivity.start(this, 1, fareBatchInfo, pid);
                break;
            default:
                showTips("非法进入!");
                finish();
                break;
        }
    }

    /**
     * Shows the pay-type panel; close and save both hide it with GONE, and the choice itself
     * arrives through onPayTypeChanged.
     */
    @OnClick(R2.id.change_pay_type)
    public void changePayType() {
        payTypeList.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.close)
    public void close() {
        payTypeList.setVisibility(View.GONE);
    }

    @OnClick(R2.id.save)
    public void save() {
        payTypeList.setVisibility(View.GONE);
    }

    @Override
    @OnClick(R2.id.pay_button)
    public void pay() {
        // Blocks only when the agreement row is visible, loan code "4" is chosen and the box is
        // unticked; the dialog just dismisses, and nothing is submitted.
        if (llAgree.isShown() && TextUtils.equals(selectedPayType, "4") && !ivAgree.isSelected()) {
            DialogHelper.createConfirmDialog(this, "请仔细阅读并同意借款确认函", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }

        // The OK result is set before submitting; onSuccess replaces it with the pay_amount intent
        // for codes "3", "4" and "5".
        setResult(RESULT_OK,new Intent(this,PayVehicleBatchListActivity.class));
        // Each of the three driver fee entries lists the single car record id with its own amount
        // from the batch; in_fee and out_fee are sent with empty fields.
        JSONObject batchJson = new JSONObject();
        JSONObject idsJson = new JSONObject();
        JSONArray recordIds = new JSONArray();
        try {
            recordIds.put(fareBatchInfo.getCar_record_id());
            idsJson.put("id_list", recordIds);
            idsJson.put("amount", fareBatchInfo.getPay_billing_driver());
            batchJson.put("pay_billing_driver", idsJson);

            JSONObject idsJson1 = new JSONObject();
            idsJson1.put("id_list", recordIds);
            idsJson1.put("amount", fareBatchInfo.getPay_arrival_driver());
            batchJson.put("pay_arrival_driver", idsJson1);

            JSONObject idsJson2 = new JSONObject();
            idsJson2.put("id_list", recordIds);
            idsJson2.put("amount", fareBatchInfo.getPay_receipt_driver());
            batchJson.put("pay_receipt_driver", idsJson2);

            JSONObject moneyflowJson = new JSONObject();
            moneyflowJson.put("amount", "");
            moneyflowJson.put("reason", "");
            batchJson.put("in_fee", moneyflowJson);

            JSONObject carJson = new JSONObject();
            carJson.put("type", "");
            carJson.put("amount", "");
            carJson.put("reason", "");
            batchJson.put("out_fee", carJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Held in a final local so the password listener below can use it.
        final String batchJsonString = batchJson.toString();
        // Codes "3" and "4" need the pay password; every other code sends "android" in the
        // password position.
        switch (selectedPayType) {
            case "3":
            case "4":
                // A dialog still open from an earlier tap is dismissed before a new one is made,
                // so only one is on screen.
                if (mPayDialog != null && mPayDialog.isShowing()) {
                    mPayDialog.dismiss();
                }
                if (TextUtils.isEmpty(payPassword)) {
                    mPayDialog = new PayPasswordDialog(this);
                    mPayDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                        @Override
                        public void onPasswordEntered(String password) {
                            // The password is kept before submitting. It is cleared again when
                            // the submit reports an error.
                            payPassword = password;
                            payPresenter.submit(selectedPayType, payAccount.getText().toString(), currentDeliveryMode,
                                    currentVehicleType, fareBatchInfo.getCar_record_id(), payPassword, "",
                                    batchJsonString, "", pid, buildConsumeAmountJson());
                        }
                    });
                    mPayDialog.showPayInfo("车费", "¥" + payAccount.getText().toString());
                } else {
                    payPresenter.submit(selectedPayType, payAccount.getText().toString(), currentDeliveryMode,
                            currentVehicleType, fareBatchInfo.getCar_record_id(), payPassword, "", batchJsonString,
                            "", pid, buildConsumeAmountJson());
                }
                break;
            default:
                payPresenter.submit(selectedPayType, payAccount.getText().toString(), currentDeliveryMode,
                        currentVehicleType, fareBatchInfo.getCar_record_id(), "android", "", batchJsonString, "",
                        pid, buildConsumeAmountJson());
                break;
        }
    }

    /**
     * Wraps the shown amount as {"consume_amount": text} for the contract page and for every
     * submit. If put throws, the object stays empty and "{}" is returned.
     */
    private String buildConsumeAmountJson() {
        JSONObject consume_amount_obj = new JSONObject();
        try {
            consume_amount_obj.put("consume_amount", payAccount.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return consume_amount_obj.toString();
    }
}
