/*
 * Lets the user pay a truck, pickup or delivery freight to a driver account. It reads fee amounts,
 * bill ID lists and driver info from the launching bundle and shows them as checkable freight
 * rows. It keeps a payable amount equal to checked freight plus added fee minus deducted fee,
 * which a red-packet price can replace. Pay methods, red-packet config, the red-packet list,
 * payment submission and the driver ID check each run through a presenter whose results are
 * forwarded back to methods here. A pay tap is validated and then posted to a handler, which runs
 * the agreement check, the optional driver ID check, the optional password dialog and finally the
 * submit; third-party results return through onPayResult.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.pay.PayResult;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;
import talritix.app.R2;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.contract.payment.PayVerifyCallbacks;
import com.talritix.manager.payment.PayCancelCallbacks;
import com.talritix.manager.payment.PayTypeCallbacks;
import com.talritix.manager.redpackets.RedPacketsConfigContract;
import com.talritix.manager.redpackets.RedPacketsPayListContract;
import com.talritix.manager.model.entity.MMAlipaySign;
import com.talritix.manager.model.entity.MMWXPayInfo;
import com.talritix.manager.model.entity.loan.MMLoanMainInfo;
import com.talritix.manager.model.entity.pay.MMPayTypeShow;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsConfig;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsForPay;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.model.entity.vehicle.MMAccountDriverInfo;
import com.talritix.manager.presenter.payment.PayTypePresenter;
import com.talritix.manager.presenter.payment.QrCodePresenter;
import com.talritix.manager.presenter.payment.SubmitPayPresenter;
import com.talritix.manager.presenter.redpackets.RedPacketConfigPresenter;
import com.talritix.manager.presenter.redpackets.RedPacketCreateFlowPresenter;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.component.PersonVerifyView;
import com.talritix.manager.view.widget.dialog.PayPasswordDialog;
import com.talritix.manager.view.widget.elements.PayVehicleItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the presenter result interfaces, but initData hands each presenter an
 * anonymous wrapper instead of this. The wrappers route the several same-named error callbacks to
 * separate handlers: onPayError, onVerifyError, onPayTypeError, showConfigError and showListError.
 */
public class PayVehicleFreightActivity extends BasePaymentActivity implements PayVerifyCallbacks.Result, PayTypeCallbacks.Result,
        PayCancelCallbacks.Result, RedPacketsConfigContract.ConfigView, RedPacketsPayListContract.PayListView {

    /**
     * Log tag, used only by the fall-through branches of onSuccess and onPayResult when payType
     * matches no known method.
     */
    private final String tag = this.getClass().getSimpleName();
    /**
     * Both are set in onCreate. The window's decor view is measured on every layout pass to tell
     * whether the soft keyboard is open.
     */
    Window window;
    View contentView;
    @BindView(R2.id.btn_pay)
    Button btnPay;
    @BindView(R2.id.tv_total_vehicle_freight)
    TextView tvTotalVehicleFreight;
    @BindView(R2.id.tv_account_title)
    TextView tvAccountTitle;
    @BindView(R2.id.mVerifyView)
    PersonVerifyView mVerifyView;
    @BindView(R2.id.tv_driver_account_num)
    TextView tvDriverAccountNum;
    @BindView(R2.id.tv_freight_label)
    TextView tvFreightLabel;
    @BindView(R2.id.lv_freight_list)
    AutoHeightListView lvFreightList;
    @BindView(R2.id.tv_fuJia_hint)
    TextView tvFuJiaHint;
    @BindView(R2.id.tv_kouChu_hint)
    TextView tvKouChuHint;
    @BindView(R2.id.tv_pay_freight)
    TextView tvPayFreight;
    @BindView(R2.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R2.id.ll_agree_bond)
    LinearLayout llAgreeBond;
    @BindView(R2.id.lv_pay_type_list)
    AutoHeightListView lvPayTypeList;
    @BindView(R2.id.ll_more_payment)
    LinearLayout llMorePayment;
    @BindView(R2.id.ll_additional)
    LinearLayout llAdditional;
    @BindView(R2.id.iv_additional)
    ImageView ivAdditional;
    @BindView(R2.id.ll_additional_title)
    LinearLayout llAdditionalTitle;
    @BindView(R2.id.ll_red_packets)
    LinearLayout llRedPackets;
    @BindView(R2.id.tv_redPacket_hint)
    TextView tvRedPacketHint;
    @BindView(R2.id.iv_agree)
    ImageView ivAgree;
    @BindView(R2.id.iv_agree_bond)
    ImageView ivAgreeBond;
    @BindView(R2.id.tv_agree_bond)
    TextView tvAgreeBond;
    @BindView(R2.id.tv_agree)
    TextView tvAgree;
    @BindView(R2.id.iv_verify_flag)
    ImageView ivVerifyFlag;

    /**
     * windowFrame is refilled on each isKeyboardShowing call to avoid allocating. screenFrame is
     * filled once in onCreate with the default display size and serves as the baseline height.
     */
    private Rect windowFrame = new Rect();
    private Rect screenFrame = new Rect();
    /**
     * The total passed in by the caller. checkedFreight starts equal to it and, for trucks only,
     * later follows the sum of the checked rows.
     */
    private double freightTotal = 0;
    private double checkedFreight = 0;
    /**
     * Amount the user actually pays. recalcFreight, onFeeChanged and updateRedPacket recompute it
     * either as checked + added − deducted or as the red-packet price. initData first copies it
     * from freightTotal.
     */
    private double payAmount = 0;
    /**
     * Gates the red-packet list request in the handler. It turns false only when the red-packet
     * chooser returns useRedPacket=false.
     */
    private boolean useRedPacket = true;
    /**
     * An empty string means no red packet is applied. The value is sent unchanged with every
     * submit.
     */
    private String redPacketId = "";
    /**
     * Set to 1 in initData when the first driver's certification flag is non-empty and not "1",
     * otherwise 0.
     */
    private int unverifiedDriverCount = 0;
    /**
     * Selected pay method code, which stays "-1" until onPayTypeChanged reports a checked method.
     * checkBeforeCommit refuses to go on while it is "-1". The codes come from mapPayTypeCode: 4
     * loan, 3 balance, 0 Alipay, 1 WeChat, 2 card, 5 cash.
     */
    protected String payType = "-1";
    private MMPayTypeShow payTypeShow;
    /**
     * Fee deduction (out) and fee addition (in), filled from PayVehicleAdditionActivity results
     * under request codes 1002 and 1003. They are subtracted from or added to checked freight and
     * sent as out_fee and in_fee in the pay content JSON.
     */
    private double outFeeAmount = 0;
    private String outFeeType = "";
    private String outFeeReason = "";
    private double inFeeAmount = 0;
    private String inFeeType = "";
    private String inFeeReason = "";
    private boolean isMultiBatch = false;//代表是否是批量支付车费进来的
    /**
     * True only when the caller passed the string "1".
     */
    private boolean allowPartPay = false;
    /**
     * When true, loadPresenterData asks for the last four ID-card digits and lets the verify
     * presenter approve before commitPay runs.
     */
    private boolean needVerify = false;
    /**
     * Batch identifier sent to the submit and red-packet presenters and to the red-packet chooser,
     * and used as car_record_id for the bond contract page.
     */
    private String truckBatch = "";
    private String departNum = "";
    private String netpointId = "";
    /**
     * The launching pay_type ("1" truck, "2" delivery, "3" pickup). It picks titles, analytics
     * events and the bond contract type, and differs from payType, which is the pay method.
     */
    protected String payTypeCode = "";
    private String carType = "";
    private String deliveryType = "";
    private ArrayList<MMAccountDriverInfo> driverAccounts = new ArrayList<>();//记录司机信息的变量
    private ArrayList<FreightItem> freightItems = new ArrayList<>(); // 支付项目列表
    /**
     * Remembers the previous keyboard state so that onLayoutChanged recalculates only when the
     * keyboard goes from shown to hidden, not on every layout pass.
     */
    private boolean keyboardShown = false;
    /**
     * Set in onSuccess from each method's response object and read back in onPayResult to open the
     * trade detail page.
     */
    protected String outTradeNo = "";
    /**
     * commitPay adds any of these keys that has no freight row, with an empty id_list and amount
     * "0", so the request always carries all three.
     */
    private ArrayList<String> payItemKeys = new ArrayList<>();//提交时需要带上的全部车费项key
    /**
     * Kept after an entry so a retry of a password method submits without asking again. onPayError
     * clears it, so a failed submit asks for the password again.
     */
    private String payPassword = ""; // 支付密码
    /**
     * Reads freightItems directly, so the row list and the adapter share the same item objects.
     */
    private FreightAdapter freightAdapter = new FreightAdapter();

    /**
     * All are built in initData. This field is the red-packet config presenter (results reach
     * showConfig and showConfigError); truckPresenter is the red-packet list presenter;
     * payPresenter submits the payment; verifyPresenter checks the driver ID digits;
     * payTypePresenter loads the available pay methods.
     */
    private RedPacketsConfigContract.ConfigCallback accountPresenter;
    private MMRedPacketsConfig redPacketsConfig = new MMRedPacketsConfig();//支付时候接收的红包的Model
    private RedPacketsPayListContract.PayListCallback truckPresenter;
    private PayVerifyCallbacks.Progress payPresenter;
    private PayCancelCallbacks.Progress verifyPresenter;
    private PayTypeCallbacks.Done payTypePresenter;
    /**
     * Held so that an open instance can be dismissed before a password method is submitted again.
     */
    private PayPasswordDialog payPasswordDialog;

    /**
     * Handler message codes: MSG_PAY_START runs loadPresenterData, MSG_REFRESH_AMOUNT requests the
     * red-packet list for the current base amount, and MSG_FEE_CHANGED recomputes the payable
     * amount after a fee edit.
     */
    private final int MSG_PAY_START = 100;
    private final int MSG_REFRESH_AMOUNT = 101;
    private final int MSG_FEE_CHANGED = 102;
    /**
     * Blocks a second submit of a password method while one is in flight. onSuccess and onPayError
     * reset it.
     */
    private boolean paying = false;
    /**
     * Created while the activity is constructed on the main thread, so messages run on the UI
     * thread and may touch views. Callers clear and re-post MSG_REFRESH_AMOUNT 100 ms later, so a
     * burst of changes produces one list request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_START:
                    loadPresenterData();
                    break;
                case MSG_REFRESH_AMOUNT:
                    if (useRedPacket) {
                        // The base amount is passed unrounded as a string. For example, checked
                        // 500 + added 20 − deducted 50 is sent as "470.0".
                        truckPresenter.onSuccess(String.valueOf(checkedFreight + inFeeAmount - outFeeAmount), carType, truckBatch, "1");
                    }
                    break;
                case MSG_FEE_CHANGED:
                    onFeeChanged();
                    break;
            }
        }
    };
    /**
     * Loan contract link read from stored loan info in initData. A non-empty value switches to the
     * single-agreement layout and checks, and agree() opens it directly.
     */
    private String contractUrl = "";

    /**
     * Packs every argument into one Bundle under "default_bundle_key" and starts the screen for a
     * result. The allowPartPay and needVerify strings become true only when they equal "1"; null
     * or any other value gives false.
     */
    public static void startActivity(Activity activity, double freightTotal, String truckBatch, String departNum, String payType, String allowPartPay, String needVerify, double billingFee, ArrayList<String> billingIDList,
                                     double arrivalFee, ArrayList<String> arrivalIDList, double receiptFee, ArrayList<String> receiptIDList,
                                     ArrayList<MMAccountDriverInfo> driverAccounts, boolean isMultiBatch, int requestCode, String netpointId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("freightTotal", freightTotal);
        bundle.putString("truckBatch", truckBatch);
        bundle.putString("depart_num", String.valueOf(departNum));
        bundle.putString("pay_type", payType);
        bundle.putBoolean("isMultiBatch", isMultiBatch);
        bundle.putString("netpoint_id", netpointId);
        bundle.putBoolean("allowPartPay", !TextUtils.isEmpty(allowPartPay) && allowPartPay.equals("1") ? true : false);
        bundle.putBoolean("needVerify", !TextUtils.isEmpty(needVerify) && needVerify.equals("1") ? true : false);

        // Only payType "1" (truck) carries the three fee amounts and their ID lists. For delivery
        // and pickup initData finds no fee lists and builds no freight rows.
        switch (payType) {
            case "1":
                bundle.putDouble("pay_billing", billingFee);
                bundle.putStringArrayList("pay_billing_list", billingIDList);
                bundle.putDouble("pay_arrival", arrivalFee);
                bundle.putStringArrayList("pay_arrival_list", arrivalIDList);
                bundle.putDouble("pay_receipt", receiptFee);
                bundle.putStringArrayList("pay_receipt_list", receiptIDList);
                break;
        }
        bundle.putParcelableArrayList("mmDriverAccount", driverAccounts);
        activity.startActivityForResult(new Intent(activity, PayVehicleFreightActivity.class).putExtra("default_bundle_key", bundle), requestCode);
    }

    /**
     * Applies or clears a red packet. An empty or near-zero value clears it: payAmount goes back
     * to checked + added − deducted and the hint is emptied. Otherwise payAmount becomes the
     * supplied payPrice, already reduced by the packet. For example, value "10" with payPrice
     * "460" shows "10元" plus the name and pays 460. Either way the new amount is pushed to the
     * base class.
     */
    private void updateRedPacket(String id, String payPrice, String name, String value) {
        // 0.001 is the zero threshold used for amounts throughout, so tiny float leftovers count
        // as no red packet.
        if (TextUtils.isEmpty(value) || NumberUtils.parseFloatSafe(value) <= 0.001) {
            redPacketId = "";
            // 清空红包相关
            payAmount = NumberFormatUtil.roundTwo(checkedFreight + inFeeAmount - outFeeAmount);
            tvRedPacketHint.setText("");
            tvPayFreight.setText(String.valueOf(payAmount) + "元");
        } else {
            // 更新红包相关
            redPacketId = id;
            payAmount = NumberUtils.parseFloatSafe(payPrice);
            tvRedPacketHint.setText(value + "元" + name);
            payAmount = NumberFormatUtil.roundTwo(payAmount);
            tvPayFreight.setText(String.valueOf(payAmount) + "元");
        }
        refreshPayAmount();
    }

    /**
     * Shows the payment notice dialog automatically once per logged-in uid, or every time when
     * actively is true (the menu item).
     */
    private void showPayNoticeDialog(boolean actively) {
        final String uid = SettingsStore.getString("settings", "uid");
        boolean toShow = actively || !(SettingsStore.getBoolean("guideFunc", "pay_notice_" + uid, false));
        if (toShow) {
            new CommonDialog.Builder(this)
                    .setCustomView(LayoutInflater.from(this).inflate(R.layout.layout_pay_note, null))
                    .setPositiveButton("我已仔细阅读", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The seen flag is written only from the positive button, so closing
                            // the dialog any other way shows it again on the next visit.
                            SettingsStore.put("guideFunc", "pay_notice_" + uid, true);
                        }
                    })
                    .build().show();
        }
    }

    /**
     * Builds the visible pay method codes from the "1" flags in payTypeShow, in a fixed order:
     * loan, balance, Alipay, WeChat, card. Vans also get cash ("5"). Any other carType leaves the
     * list untouched. payTypeShow must be non-null, which onLoaded and clickMore both ensure
     * before calling. checkIndex is 2 from onLoaded and 6 from clickMore.
     */
    private void mapPayTypeCode(int checkIndex) {
        if (carType.equals("truck")) {
            ArrayList<String> codes = new ArrayList<>();
            if (TextUtils.equals("1", payTypeShow.loanPay)) codes.add("4"); // 优先贷款
            if (TextUtils.equals("1", payTypeShow.balancePay)) codes.add("3"); //优先余额
            if (TextUtils.equals("1", payTypeShow.aliPay)) codes.add("0");
            if (TextUtils.equals("1", payTypeShow.wxPay)) codes.add("1");
            if (TextUtils.equals("1", payTypeShow.cardPay)) codes.add("2");
            setPayItemsLimited(lvPayTypeList, codes.toArray(new String[0]), checkIndex);
        } else if (carType.equals("van")) {
            ArrayList<String> codes = new ArrayList<>();
            if (TextUtils.equals("1", payTypeShow.loanPay)) codes.add("4");
            if (TextUtils.equals("1", payTypeShow.balancePay)) codes.add("3"); //优先余额
            if (TextUtils.equals("1", payTypeShow.aliPay)) codes.add("0");
            if (TextUtils.equals("1", payTypeShow.wxPay)) codes.add("1");
            if (TextUtils.equals("1", payTypeShow.cardPay)) codes.add("2");
            if (TextUtils.equals("1", payTypeShow.cashPay)) codes.add("5");
            setPayItemsLimited(lvPayTypeList, codes.toArray(new String[0]), checkIndex);
        }
    }

    /**
     * Toggles a row's checked state and recalculates at once, so the total and payable amount
     * follow each tap.
     */
    private void setFreightItemChecked(int index, boolean checked) {
        lvFreightList.setItemChecked(index, checked);
        recalcFreight();
    }

    /**
     * Runs on every global layout. Row amounts edited in PayVehicleItem are stored by the adapter
     * listener without recalculating, so the keyboard closing is the point where focus is dropped
     * and recalcFreight applies the edited amounts.
     */
    private void onLayoutChanged() {
        if (!isKeyboardShowing()) {
            if (keyboardShown) {
                keyboardShown = false;

                if (getCurrentFocus() != null) getCurrentFocus().clearFocus();
                recalcFreight();
            }
        } else {
            keyboardShown = true;
        }
    }

    /**
     * The keyboard counts as open when the visible frame is more than 100 px shorter than the
     * display. For example, a 1920 px screen with a 1200 px visible frame reports true; a 1850 px
     * frame reports false.
     */
    private boolean isKeyboardShowing() {
        window.getDecorView().getWindowVisibleDisplayFrame(windowFrame);
        return windowFrame.height() < screenFrame.height() - 100;
    }

    private void initData() {
        payTypeCode = getBundle().getString("pay_type", "");
        netpointId = getBundle().getString("netpoint_id", "");
        // The caller's pay_type fixes carType and deliveryType for the whole screen. Truck leaves
        // deliveryType empty, and an unknown code shows a tip and finishes.
        switch (payTypeCode) {
            case "3":
                carType = "van";
                deliveryType = "pick";
                initAppBar("支付提货费", true);
                tvFreightLabel.setText("合计提货费");
                Analytics.trackEvent(this, "p_veh_m_009");
                break;
            case "2":
                carType = "van";
                deliveryType = "delivery";
                initAppBar("支付送货费", true);
                tvFreightLabel.setText("合计送货费");
                Analytics.trackEvent(this, "p_veh_m_014");
                break;
            case "1":
                carType = "truck";
                initAppBar("支付大车费", true);
                tvFreightLabel.setText("合计车费");
                Analytics.trackEvent(this, "p_veh_m_003");
                break;
            default:
                showTips("非法进入!");
                finish();
                break;
        }
        driverAccounts = getBundle().getParcelableArrayList("mmDriverAccount");//接收司机信息
        unverifiedDriverCount = 0;
        // Only a non-empty flag other than "1" counts as unverified. A missing flag is not
        // counted.
        if (driverAccounts != null && driverAccounts.size() > 0
                && !TextUtils.isEmpty(driverAccounts.get(0).getIsDriverCerted()) && !driverAccounts.get(0).getIsDriverCerted().equals("1")) {
            unverifiedDriverCount++;
        }
        mVerifyView.setVisibility(View.GONE);
        ivVerifyFlag.setVisibility(View.GONE);
        /**展示收款方*/
        if (driverAccounts.get(0).isDriverLeader()) {
            tvAccountTitle.setText(driverAccounts.get(0).getCarrecord_driver_name() + "（车队长）");
        } else {
            tvAccountTitle.setText(driverAccounts.get(0).getCarrecord_driver_name());
        }
        tvDriverAccountNum.setText(driverAccounts.get(0).getCarrecord_driver_phone());
        // The verify badge stays hidden when the flag is empty. setInfo(1) is used for certified
        // ("1") and setInfo(2) for anything else.
        if (!TextUtils.isEmpty(driverAccounts.get(0).getIsDriverCerted())){
            mVerifyView.setVisibility(View.VISIBLE);
            if (driverAccounts.get(0).getIsDriverCerted().equals("1")) {
                mVerifyView.setInfo(1);
            } else {
                mVerifyView.setInfo(2);
            }
        }
        departNum = getBundle().getString("depart_num");
        freightTotal = getBundle().getDouble("freightTotal", 0);
        tvTotalVehicleFreight.setText(String.valueOf(freightTotal + "元"));
        truckBatch = getBundle().getString("truckBatch", "");
        isMultiBatch = getBundle().getBoolean("isMultiBatch", false);
        freightItems.clear();
        double pay_billing = getBundle().getDouble("pay_billing", 0);//现付费
        ArrayList<String> pay_billing_list = getBundle().getStringArrayList("pay_billing_list");
        double pay_arrival = getBundle().getDouble("pay_arrival", 0);//到付费
        ArrayList<String> pay_arrival_list = getBundle().getStringArrayList("pay_arrival_list");
        double pay_receipt = getBundle().getDouble("pay_receipt", 0);//回付费
        ArrayList<String> pay_receipt_list = getBundle().getStringArrayList("pay_receipt_list");

        // A row is added only when its fee exceeds 0.001 and it has at least one bill ID. The fee
        // is both the editable amount and the row's maximum (selectable).
        if (pay_billing > 0.001 && pay_billing_list != null && pay_billing_list.size() > 0) {
            freightItems.add(new FreightItem("现付大车费", "pay_billing_driver", pay_billing, pay_billing, pay_billing_list));
        }
        if (pay_arrival > 0.001 && pay_arrival_list != null && pay_arrival_list.size() > 0) {
            freightItems.add(new FreightItem("到付大车费", "pay_arrival_driver", pay_arrival, pay_arrival, pay_arrival_list));
        }
        if (pay_receipt > 0.001 && pay_receipt_list != null && pay_receipt_list.size() > 0) {
            freightItems.add(new FreightItem("回付大车费", "pay_receipt_driver", pay_receipt, pay_receipt, pay_receipt_list));
        }
        // All three keys are registered whatever rows exist, so commitPay can fill in the missing
        // ones.
        payItemKeys.add("pay_billing_driver");
        payItemKeys.add("pay_arrival_driver");
        payItemKeys.add("pay_receipt_driver");

        needVerify = getBundle().getBoolean("needVerify");
        allowPartPay = getBundle().getBoolean("allowPartPay");
        llAdditional.setVisibility(View.GONE);
        // The additional-fee section can be expanded only for single batches. Its title click
        // toggles visibility and swaps the expand and retract icon.
        llAdditionalTitle.setVisibility(isMultiBatch ? View.GONE : View.VISIBLE);
        if (llAdditionalTitle.getVisibility() == View.VISIBLE) {
            llAdditionalTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llAdditional.setVisibility(llAdditional.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (llAdditional.getVisibility() == View.VISIBLE) {
                        ivAdditional.setImageResource(R.mipmap.retract);
                    } else {
                        ivAdditional.setImageResource(R.mipmap.expand);
                    }
                }
            });
        }
        // Multiple choice with every row checked at start, which matches checkedFreight starting
        // at the full freightTotal.
        lvFreightList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvFreightList.setAdapter(freightAdapter);
        lvFreightList.setDividerHeight(0);
        for (int i = 0; i < freightAdapter.getCount(); i++) {
            lvFreightList.setItemChecked(i, true);
        }
        freightAdapter.notifyDataSetChanged();

        // The first red-packet list request goes out 100 ms after setup, once truckPresenter
        // exists; the presenters are created further down in this method.
        handler.removeMessages(MSG_REFRESH_AMOUNT);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_AMOUNT, 100);
        // Starts from the caller's total, not from a row sum. For vans there are no rows, so this
        // value stays the freight for the whole session.
        checkedFreight = freightTotal;
        payAmount = checkedFreight;//这是开始运行时的默认值
        tvPayFreight.setText(String.valueOf(checkedFreight + "元"));

        llMorePayment.setVisibility(View.VISIBLE);

        // Each wrapper forwards to the same-named method of this activity, except errors, which go
        // to dedicated handlers so the sources stay distinct.
        accountPresenter = new RedPacketConfigPresenter(this, new RedPacketsConfigContract.ConfigView() {
            @Override
            public void showConfig(MMRedPacketsConfig config) {
                PayVehicleFreightActivity.this.showConfig(config);
            }

            @Override
            public void showError(String msg) {
                showConfigError(msg);
            }
        });
        truckPresenter = new RedPacketCreateFlowPresenter(this, new RedPacketsPayListContract.PayListView() {
            @Override
            public void showList(ArrayList<MMRedPacketsForPay> list) {
                PayVehicleFreightActivity.this.showList(list);
            }

            @Override
            public void showError(String msg) {
                showListError(msg);
            }
        });
        payPresenter = new SubmitPayPresenter(this, new PayVerifyCallbacks.Result() {
            @Override
            public void onSuccess(Object value) {
                PayVehicleFreightActivity.this.onSuccess(value);
            }

            @Override
            public void onError(String message) {
                onPayError(message);
            }
        });
        verifyPresenter = new QrCodePresenter(this, new PayCancelCallbacks.Result() {
            @Override
            public void onEmpty() {
                PayVehicleFreightActivity.this.onEmpty();
            }

            @Override
            public void onError(String message) {
                onVerifyError(message);
            }
        });
        payTypePresenter = new PayTypePresenter(this, new PayTypeCallbacks.Result() {
            @Override
            public void onLoaded(MMPayTypeShow data) {
                PayVehicleFreightActivity.this.onLoaded(data);
            }

            @Override
            public void onError(String message) {
                onPayTypeError(message);
            }
        });
        // The result arrives in onLoaded, which fills the pay method list with mapPayTypeCode(2).
        payTypePresenter.run();//进入即执行(快捷方式+更多支付)
        showMenu(R.menu.pay_vehicle_freight_menu);

        // Loan info comes from JSON stored in settings, and its contract URL decides which
        // agreement texts and checks apply.
        MMLoanMainInfo loanData = GsonProvider.get().fromJson(SettingsStore.getString("settings", "main_credit_info_json", 1), MMLoanMainInfo.class);
        contractUrl = loanData.manyiPayContractUrl;
        if (!TextUtils.isEmpty(contractUrl)) {
            // Characters from index 5 to the end of each agreement string are coloured blue, and
            // the first five keep the default colour.
            Spannable spannable = new SpannableString(getResources().getString(R.string.loan_confirmation_letter_of_pay_manyi));
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 5, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAgree.setText(spannable);
            llAgreeBond.setVisibility(View.GONE);
        } else {
            Spannable spannable = new SpannableString(getResources().getString(R.string.loan_confirmation_letter_of_loan));
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 5, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAgree.setText(spannable);
            Spannable spannable2 = new SpannableString(getResources().getString(R.string.loan_confirmation_letter_of_bond));
            spannable2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 5, spannable2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAgreeBond.setText(spannable2);
            // With two agreements, the bond agreement starts selected and the main agreement does
            // not.
            ivAgreeBond.setSelected(true);
        }

        showPayNoticeDialog(false);
    }


    /**
     * Trucks only: sums the amounts of checked rows, rounds the sum and, if it changed, updates
     * the totals and schedules a red-packet refresh. For example, rows of 300 and 200.5 with the
     * second unchecked give 300; with added 20 and deducted 50 the payable amount becomes 270.
     */
    private void recalcFreight() {
        if (!TextUtils.isEmpty(carType) && carType.equals("truck")) {
            double sum = 0;
            for (int i = 0; i < freightItems.size(); i++) {
                if (lvFreightList.isItemChecked(i)) sum += freightItems.get(i).amount;
            }
            sum = NumberFormatUtil.roundTwo(sum);
            // The sum is compared after rounding, so an unchanged sum skips the view updates and
            // the red-packet request.
            if (sum != checkedFreight) {
                checkedFreight = sum;
                payAmount = NumberFormatUtil.roundTwo(checkedFreight + inFeeAmount - outFeeAmount);
                tvPayFreight.setText(String.valueOf(payAmount) + "元");
                tvTotalVehicleFreight.setText(String.valueOf(checkedFreight + "元"));
                handler.removeMessages(MSG_REFRESH_AMOUNT);
                handler.sendEmptyMessageDelayed(MSG_REFRESH_AMOUNT, 100);
                refreshPayAmount();
            }
        }
    }

    /**
     * Produces {"consume_amount": payAmount}, sent with each submit and embedded in the
     * borrow-confirmation contract URL. org.json throws here only for NaN or infinite amounts.
     */
    private String buildConsumeJson() {
        JSONObject confirmJson = new JSONObject();
        try {
            confirmJson.put("consume_amount", payAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return confirmJson.toString();
    }

    /**
     * Returns the first unmet agreement message, or an empty string when the user may proceed.
     * Checks apply only when the agreement row is shown and payType is "4". With a contract URL
     * only ivAgree is required; without one ivAgree is checked first and then ivAgreeBond.
     */
    private String checkAgreement() {
        String message = "";
        if (!TextUtils.isEmpty(contractUrl)){
            if (llAgree.isShown() && TextUtils.equals(payType, "4") && !ivAgree.isSelected()) {
                message = "请仔细阅读并同意借款及担保协议";
            }
        } else {
            if (llAgree.isShown() && TextUtils.equals(payType, "4") && !ivAgree.isSelected()) {
                message = "请仔细阅读并同意借款确认函";
            } else if (llAgree.isShown() && TextUtils.equals(payType, "4") && !ivAgreeBond.isSelected()) {
                message = "请仔细阅读并同意基础债券确认书";
            }
        }
        return message;
    }

    private void commitPay() {
        // RESULT_OK is stored before submitting, so the caller receives it whenever this screen
        // finishes, whichever result path closes it.
        setResult(RESULT_OK, new Intent(this, PayVehicleBatchListActivity.class));
        JSONObject json = new JSONObject();
        try {
            // Each freight row becomes {id_list, amount} under its key. For example, with only the
            // arrival row checked at 200 and bill IDs a and b, pay_arrival_driver is
            // {"id_list":["a","b"],"amount":200}, while the other rows get an empty list and "0".
            for (int i = 0; i < freightAdapter.getCount(); i++) {
                final FreightItem item = (FreightItem) freightAdapter.getItem(i);
                JSONObject sub = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                sub.put("id_list", jsonArray);
                sub.put("amount", "0");
                if (lvFreightList.isItemChecked(i)) {
                    for (int j = 0; j < item.idList.size(); j++) jsonArray.put(item.idList.get(j));
                    sub.put("id_list", jsonArray);
                    sub.put("amount", item.amount);
                }
                json.put(item.key, sub);
            }
            // Keys with no freight row (all three for vans) are added with an empty list and "0",
            // so every registered key is present.
            for (int i = 0; i < payItemKeys.size(); i++) {
                final String key = payItemKeys.get(i);
                if (!json.has(key)) {
                    JSONObject sub = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    sub.put("id_list", jsonArray); // 空数组
                    sub.put("amount", "0");
                    json.put(key, sub);
                }
            }

            // Fees are sent as strings. in_fee carries amount and reason; out_fee also carries its
            // type.
            JSONObject inFeeJson = new JSONObject();
            inFeeJson.put("amount", String.valueOf(inFeeAmount));
            inFeeJson.put("reason", String.valueOf(inFeeReason));
            json.put("in_fee", inFeeJson);
            JSONObject outFeeJson = new JSONObject();
            outFeeJson.put("type", String.valueOf(outFeeType));
            outFeeJson.put("amount", String.valueOf(outFeeAmount));
            outFeeJson.put("reason", String.valueOf(outFeeReason));
            json.put("out_fee", outFeeJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String _pay_content = json.toString();
        // 埋点
        switch (payTypeCode) {
            case "3":
                Analytics.trackEvent(this, "p_veh_m_010");
                break;
            case "2":
                Analytics.trackEvent(this, "p_veh_m_015");
                break;
            case "1":
                if (driverAccounts.get(0).isDriverLeader()) {
                    Analytics.trackEvent(this, "p_veh_m_004");
                } else {
                    Analytics.trackEvent(this, "p_veh_m_005");
                }
                break;
        }

        // Balance ("3") and loan ("4") need the pay password. All other methods submit at once
        // with "android" in the password slot.
        switch (payType) {
            case "3":
            case "4":
                if (payPasswordDialog != null && payPasswordDialog.isShowing()) {
                    payPasswordDialog.dismiss();
                }
                // 密码不为空说明上次已经填写过，直接提交
                if (!TextUtils.isEmpty(payPassword)) {
                    if (!paying) {
                        paying = true;
                        // The amount argument is checkedFreight, the freight before fees and red
                        // packet; the payable amount travels separately in the consume JSON.
                        payPresenter.submit(payType, String.valueOf(checkedFreight),
                                deliveryType, carType, truckBatch, payPassword, redPacketId, _pay_content, "", netpointId,
                                buildConsumeJson());
                    } else {
                        showTips("正在支付请稍等");
                    }
                } else {
                    payPasswordDialog = new PayPasswordDialog(this);
                    payPasswordDialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                        @Override
                        public void onPasswordEntered(String password) {
                            if (!paying) {
                                paying = true;
                                payPassword = password;
                                payPresenter.submit(payType, String.valueOf(checkedFreight),
                                        deliveryType, carType, truckBatch, payPassword, redPacketId, _pay_content, "", netpointId,
                                        buildConsumeJson());
                            } else {
                                showTips("正在支付请稍等");
                            }
                        }
                    });
                    // The dialog shows the rounded payable amount, while the submit uses the
                    // values captured when commitPay ran.
                    payPasswordDialog.showPayInfo("车费", "¥" + NumberFormatUtil.roundTwo(payAmount));
                }
                break;
            default:
                payPresenter.submit(payType, String.valueOf(checkedFreight),
                        deliveryType, carType, truckBatch, "android", redPacketId, _pay_content, "", netpointId,
                        buildConsumeJson());
                break;
        }
    }

    @Override
    protected String getCreditPayName() {
        return "车费余额";
    }


    /**
     * A red packet may be used with the current method only when the matching config flag equals
     * "0". Alipay, WeChat and card ("0", "1", "2") share the third-party flag. An unselected
     * method ("-1") gives false.
     */
    private boolean isRedPacketUsable() {
        boolean usable = false;
        switch (payType) {
            case "3":
                usable = redPacketsConfig.getPayByBalance().equals("0");
                break;
            case "4":
                usable = redPacketsConfig.getPayByCredit().equals("0");
                break;
            case "0":
                usable = redPacketsConfig.getPayBy3Cost().equals("0");
                break;
            case "1":
                usable = redPacketsConfig.getPayBy3Cost().equals("0");
                break;
            case "2":
                usable = redPacketsConfig.getPayBy3Cost().equals("0");
                break;
            case "5":
                usable = redPacketsConfig.getPayByCash().equals("0");
                break;
        }
        return usable;
    }

    /**
     * The loan agreement row appears only for the loan method and only when the stored
     * is_sign_loan_contract setting is "1". checkAgreement depends on this visibility.
     */
    private void updateLoanAgreeVisible() {
        if (TextUtils.equals(payType, "4") && TextUtils.equals("1", SettingsStore.getString("settings", "is_sign_loan_contract"))) {
            llAgree.setVisibility(View.VISIBLE);
        } else {
            llAgree.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the dialog text matching each method that isRedPacketUsable can reject, and a "please
     * choose a pay method" prompt when none is selected.
     */
    private String redPacketUnusableReason() {
        String reason = "";
        switch (payType) {
            case "3":
                reason = "余额支付不可用红包";
                break;
            case "4":
                reason = "定向余额不可用红包";
                break;
            case "0":
            case "1":
            case "2":
                reason = "第三方支付不可用红包";
                break;
            case "5":
                reason = "现金支付不可用红包";
                break;
            default:
                reason = "请选择支付方式";
                break;
        }
        return reason;
    }

    /**
     * Runs after a fee edit. It first drops any red-packet price back to checked + added −
     * deducted, for example 500 + 30 − 0 = 530, then schedules a red-packet request so that a
     * packet price for the new base can be applied.
     */
    private void onFeeChanged() {
        payAmount = NumberFormatUtil.roundTwo(checkedFreight + inFeeAmount - outFeeAmount);
        tvPayFreight.setText(String.valueOf(payAmount) + "元");
        handler.removeMessages(MSG_REFRESH_AMOUNT);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_AMOUNT, 100);
        refreshPayAmount();
    }

    /**
     * Narrows the amount to float for the base class's setAmount.
     */
    private void refreshPayAmount() {
        setAmount((float) payAmount);
    }

    /**
     * Handles third-party payment results returned to the base class. Only a success acts: for
     * Alipay, WeChat and card it opens the trade detail with the outTradeNo recorded in onSuccess,
     * and the screen then finishes.
     */
    @Override
    protected void onPayResult(int resultCode, @NonNull PayResult payResult) {
        if (payResult.success) {
            switch (payType) {
                case "0":
                case "1":
                case "2":
                    AccountTradeDetailActivity.start(this, "交易完成", outTradeNo, carType, 2);
                    break;
                default:
                    Log.e(tag,"What fuck do you want!?");
                    break;
            }
            finish();
        }
    }

    /**
     * 支付方式列表加载完成
     **/
    @Override
    public void onLoaded(MMPayTypeShow info) {
        // Stores the method flags so that clickMore can later rebuild the list without a new
        // request.
        payTypeShow = info;
        mapPayTypeCode(2);
    }

    /**
     * 红包配置加载完成，显示红包入口
     */
    @Override
    public void showConfig(MMRedPacketsConfig config) {
        // The red-packet entry appears only after config arrives. Until then isRedPacketUsable
        // reads the default config object.
        llRedPackets.setVisibility(View.VISIBLE);
        redPacketsConfig = config;

    }

    /**
     * 点击支付按钮以后，提交成功时按支付方式处理返回的参数
     */
    @Override
    public void onSuccess(Object payParams) {
        // The response type depends on the method. Cash finishes at once; balance and loan return
        // a trade record and go straight to its detail page; Alipay, WeChat and card keep their
        // trade number for onPayResult and hand the parameters to startPayment.
        paying = false;
        switch (payType) {
            case "5":
                showTips("交易完成");
                finish();
                break;
            case "3":
            case "4":
                outTradeNo = ((MMTradeDetail) payParams).getRecordID();
                AccountTradeDetailActivity.start(this, "交易完成", outTradeNo, carType, 3);
                finish();
                break;
            case "0":
                outTradeNo = ((MMAlipaySign) payParams).getOut_trade_no();
                startPayment(payType, payParams);
                break;
            case "1":
                outTradeNo = ((MMWXPayInfo) payParams).getOut_trade_no();
                startPayment(payType, payParams);
                break;
            case "2":
                outTradeNo = (String) ((HashMap) payParams).get("record_id");
                startPayment(payType, payParams);
                break;
            default:
                Log.e(tag,"What fuck do you want!?");
                break;
        }
    }


    /**
     * 点击支付按钮以后，提交失败
     */
    public void onPayError(String message) {
        // Clears the stored password so the next attempt asks for it again, and releases the
        // double-submit guard.
        paying = false;
        payPassword = "";
        showTips(message);
    }

    /**
     * 选中支付方式，已选红包不可用于该方式时清空红包
     */
    @Override
    public void onPayTypeChanged(String payType, Boolean checked) {
        // Only checks count. With no red packet applied, a list request is scheduled for the new
        // method. A red packet the new method cannot use is removed after a dialog, while one it
        // can use is kept as is.
        if (checked) {
            this.payType = payType;
            if (TextUtils.isEmpty(redPacketId)) {
                handler.removeMessages(MSG_REFRESH_AMOUNT);
                handler.sendEmptyMessageDelayed(MSG_REFRESH_AMOUNT, 100);
            } else if (!isRedPacketUsable()) {
                new DialogHelper(this)
                        .setMessageContent(redPacketUnusableReason())
                        .setPositiveButton(getString(R.string.i_known), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                updateRedPacket("", "", "", "");
            }
            updateLoanAgreeVisible();
        }
    }


    /**
     * 红包列表加载完成，取第一个可用红包
     */
    @Override
    public void showList(ArrayList<MMRedPacketsForPay> result) {
        // Applies only the first list entry, and only when its unusable flag is "0" and the
        // current method accepts red packets. Every other case clears the red packet.
        if (result != null && result.size() > 0 && result.get(0) != null && result.get(0).getFlagUnusable() != null && result.get(0).getFlagUnusable().equals("0")) {
            MMRedPacketsForPay mr = result.get(0);
            if (isRedPacketUsable()) {
                updateRedPacket(mr.getId(), mr.getPayPrice(), mr.getName(), mr.getValue());
            } else {
                updateRedPacket("", "", "", "");
            }
        } else {
            updateRedPacket("", "", "", "");
        }
    }

    @OnClick(R2.id.tv_agree)
    void agree() {
        // Without a contract URL, the borrow-confirmation page is built server-side from the
        // current payable amount, passed as the consume JSON.
        if (!TextUtils.isEmpty(contractUrl)){
            BrowserActivity.start(this, contractUrl);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "BORROW_CONFIRM");
            params.put("data", buildConsumeJson());
            params.put("show_title", "借款确认函");
            BrowserActivity.start(this, UrlBuilder.buildRequestUrl("/Contract/showContract", params));
        }
    }

    @OnClick(R2.id.tv_agree_bond)
    void agreeBond() {
        // The contract type follows the launching pay_type, and total_fee is the current payable
        // amount.
        HashMap<String, String> params = new HashMap<>();
        params.put("car_record_id", truckBatch);
        params.put("display", "html");
        params.put("show_title", "基础债券确认书");
        switch (payTypeCode) {
            case "3":
                params.put("type", "pick");
                break;
            case "2":
                params.put("type", "delivery");
                break;
            case "1":
                params.put("type", "truck");
                break;
        }
        params.put("total_fee", String.valueOf(payAmount));

        BrowserActivity.start(this, UrlBuilder.buildRequestUrl("/Contract/showLiability", params));
    }

    @OnClick(R2.id.iv_agree)
    void agreeSelect() {
        ivAgree.setSelected(!ivAgree.isSelected());
    }

    @OnClick(R2.id.iv_agree_bond)
    void agreeSelectBond() {
        ivAgreeBond.setSelected(!ivAgreeBond.isSelected());
    }

    /**
     * 点击支付按钮以后，判断支付的总钱数和支付方式
     */
    @OnClick(R2.id.btn_pay)
    public void checkBeforeCommit() {
        // Disables the button for one second so repeated taps do not queue several pay starts.
        btnPay.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnPay.setEnabled(true);
            }
        },1000);
        // Checks run in order: method chosen, payable amount above zero, then cash confirmation.
        // For example, a 600 freight with a 600 deduction gives 0 and stops at the second check.
        if ("-1".equals(payType)) {
            showTips("请选择支付方式");
        } else if (payAmount < 0.001) {
            new DialogHelper(this)
                    .setMessageContent("支付金额需要大于零")
                    .setPositiveButton(getString(R.string.i_known), null)
                    .show();
        } else {
            // Cash needs an extra confirmation first. Every path starts payment by posting
            // MSG_PAY_START rather than calling loadPresenterData directly.
            switch (payType) {
                case "5":
                    new DialogHelper(this)
                            .setTitle("提示").setMessageContent("现金支付只进行财务核销，请确认")
                            .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.sendEmptyMessage(MSG_PAY_START);
                                }
                            })
                            .setNegativeButton("返回修改", null)
                            .show();
                    break;
                default:
                    handler.sendEmptyMessage(MSG_PAY_START);
                    break;
            }
        }
    }

    /**
     * 更多支付显示
     */
    @OnClick(R2.id.ll_more_payment)
    void clickMore() {
        // With methods already loaded, this lists the full set and hides the entry. Otherwise it
        // requests them again, and the reply goes through onLoaded, which lists them with
        // mapPayTypeCode(2).
        if (payTypeShow != null) {
            mapPayTypeCode(6);
            llMorePayment.setVisibility(View.GONE);
        } else {
            payTypePresenter.run();
        }
    }

    /**
     * 选择红包
     */
    @OnClick(R2.id.ll_red_packets)
    void clickRedPackets() {
        // The chooser receives the rounded base amount, the current packet and useRedPacket. Its
        // answer returns under request code 1102.
        if (isRedPacketUsable()) {
            RedPacketsChooseActivity.start(this, String.valueOf(NumberFormatUtil.roundTwo(checkedFreight + inFeeAmount - outFeeAmount)), carType,
                    truckBatch, redPacketId, useRedPacket, true, 1102);
        } else {
            new DialogHelper(this)
                    .setMessageContent(redPacketUnusableReason())
                    .setPositiveButton(getString(R.string.i_known), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * 网络请求错误的错误结果显示
     **/
    public void showConfigError(String error) {
        // A config failure hides the red-packet entry.
        llRedPackets.setVisibility(View.GONE);
    }

    public void onVerifyError(String message) {
        showTips(message);
    }


    /**
     * A list failure removes any applied red packet and restores the fee-based amount.
     */
    public void showListError(String error) {
        updateRedPacket("", "", "", "");
    }


    /**
     * Pay method load errors are ignored here. payTypeShow stays null, so a tap on more payment
     * requests the methods again.
     */
    public void onPayTypeError(String message) {
    }

    /**
     * 校验协议和司机身份后再提交支付
     */
    protected void loadPresenterData() {
        // Runs from MSG_PAY_START. Unmet agreements stop here with a dialog. When needVerify is
        // set, the driver ID digits go to the verify presenter, whose approval arrives in onEmpty
        // and calls commitPay. Otherwise payment is committed directly.
        String message = checkAgreement();
        if (!TextUtils.isEmpty(message)) {
            DialogHelper.createConfirmDialog(this, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else if (needVerify) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_pay_driver_verify, null);
            final EditText etIdNumber = (EditText) view.findViewById(R.id.id_number);
            ((TextView) view.findViewById(R.id.tv_to_driver_hint))
                    .setText("您支付后,系统会短信通知"
                            + driverAccounts.get(0).getCarrecord_driver_name()
                            + "下载司机端,对方登录账号"
                            + driverAccounts.get(0).getCarrecord_driver_phone() + "方可提现");
            new CommonDialog.Builder(this)
                    .setCustomView(view)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String idLast4 = etIdNumber.getText().toString();
                            // Only the length is checked; any four characters are sent to the
                            // verify presenter.
                            if (idLast4.length() == 4) {
                                verifyPresenter.onProgress(driverAccounts.get(0).getCarrecord_driver_phone(), idLast4);
                            } else {
                                showTips("请输入身份证后4位!");
                            }
                        }
                    })
                    .setNegativeButton("再想想", null)
                    .build().show();
            // The keyboard is forced open 100 ms later so the dialog's input field is attached
            // before it asks for focus.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etIdNumber, InputMethodManager.SHOW_FORCED);
                }
            }, 100);
        } else {
            commitPay();
        }
    }

    @Override
    public void onEmpty() {
        // Called when the driver ID check passes; it continues to the submit.
        commitPay();
    }

    /**
     * 显示收款方详情
     */
    @OnClick(R2.id.ll_driver_account)
    void jumpDriverAccount() {
        AccountDriverListActivity.start(this, payTypeCode, driverAccounts);
    }

    /**
     * 跳转--------->费用扣减
     */
    @OnClick(R2.id.ll_kou_chu)
    void jumpKouChu() {
        // Request 1002 returns the deduction and 1003 the addition. Each passes its current
        // amount, type and reason so the editor opens with them filled in.
        PayVehicleAdditionActivity.start(this, outFeeAmount, outFeeType, outFeeReason, 1002, 2);
    }

    /**
     * 跳转--------->费用附加
     */
    @OnClick(R2.id.ll_fuJia)
    void jumpFuJia() {
        PayVehicleAdditionActivity.start(this, inFeeAmount, inFeeType, inFeeReason, 1003, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both fee editors return "freight", "type" and "reason". The amount is stored rounded,
        // and its hint shows type followed by amount, or nothing when the amount is not above
        // 0.001.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                if (resultCode == RESULT_OK) {
                    outFeeAmount = data.getFloatExtra("freight", 0);
                    outFeeAmount = NumberFormatUtil.roundTwo(outFeeAmount);
                    outFeeType = data.getStringExtra("type");
                    outFeeReason = data.getStringExtra("reason");
                    if (outFeeAmount > 0.001) {
                        tvKouChuHint.setText(outFeeType + outFeeAmount);
                    } else {
                        tvKouChuHint.setText("");
                    }
                    // Recalculation goes through the handler, so it runs after this callback
                    // returns.
                    handler.sendEmptyMessage(MSG_FEE_CHANGED);
                }
                break;
            case 1003:
                if (resultCode == RESULT_OK) {
                    inFeeAmount = data.getFloatExtra("freight", 0);
                    inFeeAmount = NumberFormatUtil.roundTwo(inFeeAmount);
                    inFeeType = data.getStringExtra("type");
                    inFeeReason = data.getStringExtra("reason");
                    if (inFeeAmount > 0.001) {
                        tvFuJiaHint.setText(inFeeType + inFeeAmount);
                    } else {
                        tvFuJiaHint.setText("");
                    }
                    handler.sendEmptyMessage(MSG_FEE_CHANGED);
                }
                break;
            case 1102://红包列表返回回来的信息
                if (resultCode == RESULT_OK) {
                    // The chooser's "afterUse" is the amount after the packet, so it becomes
                    // updateRedPacket's payPrice.
                    useRedPacket = data.getBooleanExtra("useRedPacket", false);
                    if (useRedPacket) {
                        updateRedPacket(
                                data.getStringExtra("id"),
                                data.getStringExtra("afterUse"),
                                data.getStringExtra("name"),
                                data.getStringExtra("value"));
                    } else {
                        updateRedPacket("", "", "", "");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout and ButterKnife binding come first so that initData finds
        // its views, and screenFrame is captured before any layout pass calls isKeyboardShowing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vehicle_freight);
        ButterKnife.bind(this);
        window = getWindow();
        contentView = window.getDecorView().findViewById(android.R.id.content);
        getWindowManager().getDefaultDisplay().getRectSize(screenFrame);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged();
            }
        });
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The manual menu item shows the payment notice again whatever the stored flag says.
        if (item.getItemId() == R.id.manual) {
            showPayNoticeDialog(true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The red-packet config is requested on every resume, and the current payable amount is
        // pushed to the base class again.
        accountPresenter.onSuccess();
        refreshPayAmount();
    }

    /**
     * One payable freight row. amount starts at the fee, can be edited in the row and is what gets
     * summed and submitted; selectable keeps the original fee as the row's maximum; idList holds
     * the bill IDs sent for a checked row.
     */
    class FreightItem {
        String title = "";
        String key = "";
        double amount = 0;
        double selectable = 0;
        ArrayList<String> idList = new ArrayList<>();

        FreightItem(String _title, String _key, double _displayAmount, double _selectable, ArrayList<String> _ids) {
            title = _title;
            key = _key;
            amount = _displayAmount;
            selectable = _selectable;

            // The IDs are copied into the item's own list, so the caller's list must be non-null;
            // initData passes only non-null lists.
            idList.clear();
            idList.addAll(_ids);
        }
    }

    /**
     * Wraps freightItems in one PayVehicleItem per row. Checked state lives in the ListView, not
     * in the items.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final FreightItem item = (FreightItem) getItem(position);

            // Reused rows are reconfigured in full, with a new listener bound to this position, so
            // no settings carry over from a previous row.
            if (convertView == null) convertView = new PayVehicleItem(PayVehicleFreightActivity.this, 2);
            PayVehicleItem listItem = (PayVehicleItem) convertView;
            listItem
                    .setSplitVisible(position != getCount() - 1)
                    .setPosition(position)
                    .setPaymentType(item.title)
                    .setFreightEnabled(isMultiBatch ? false : true)
                    .setMaxAmount(item.selectable)
                    .setFreight(String.valueOf(item.amount))
                    .setAmountListener(new PayVehicleItem.AmountChangeListener() {
                        @Override
                        public void onAmountChanged(int index, double _amount) {
                            Log.e(String.valueOf(index), String.valueOf(position) + "-" + String.valueOf(_amount));
                            // Only a change reported for this row's own position updates its item.
                            // The new amount takes effect when the keyboard closes and
                            // recalcFreight runs.
                            if (index == position) ((FreightItem) getItem(position)).amount = _amount;
                        }
                    });
            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap flips its checked state and recalculates the totals at once.
                    setFreightItemChecked(position, !lvFreightList.isItemChecked(position));
                }
            });
            return convertView;
        }
    }
}
