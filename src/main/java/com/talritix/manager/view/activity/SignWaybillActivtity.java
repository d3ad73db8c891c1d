/*
 * Shows one waybill's details on a sign-for-delivery screen and offers print, sign and
 * collect-payment actions on it. onCreate reads the waybill number from the launching intent and
 * builds the views. loadOrder fetches the order through OrderModelImpl and hands it to showOrder,
 * which fills the header, address, goods and fee rows. The shared order field holds the current
 * order and is read by every button handler, so it must be set before the buttons act. Payment and
 * print results are posted on EventBus as IntStateHolder(1) for other screens to react to.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;
import assistant.common.util.PhoneUtils;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.sign.SignListCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.data.IntStateHolder;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.MultiSignInfoResponse;
import com.talritix.manager.model.entity.SignCheckItem;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.presenter.impl.SignPresenter;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.view.activity.base.RefreshActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/*签收运单
*/
public class SignWaybillActivtity extends RefreshActivity implements OnClickListener {

    @BindView(R2.id.ll_hid) LinearLayout llHid;
    @BindView(R2.id.ll_unload_dst_point) LinearLayout llUnloadDstPoint;
    @BindView(R2.id.tv_cmode) TextView tvConsigneeMode;
    @BindView(R2.id.tv_remark) TextView tvRemark;
    /**
     * Bound by ButterKnife in initView, which also attaches this activity as their click listener;
     * onClick tells them apart by view id.
     */
    @BindView(R2.id.sign) Button sign;
    @BindView(R2.id.collect) Button collect;

    @BindView(R2.id.iv_call_consignor) ImageView ivCallConsignor;
    @BindView(R2.id.iv_call_consignee) ImageView ivCallConsignee;

    /**
     * Each of these row containers is shown or hidden by showOrder depending on whether its
     * matching order field is empty.
     */
    @BindView(R2.id.ll_goods) LinearLayout mLlGoods;
    @BindView(R2.id.ll_numbers) LinearLayout mLlNumbers;
    @BindView(R2.id.ll_weight) LinearLayout mLlWeight;
    @BindView(R2.id.ll_volume) LinearLayout mLlVolume;
    @BindView(R2.id.ll_price_unit) LinearLayout mLlPriceUnit;
    @BindView(R2.id.ll_pack_type) LinearLayout mLlPackType;
    @BindView(R2.id.ll_operator) LinearLayout mLlOperator;
    @BindView(R2.id.ll_receipt) LinearLayout mLlReceipt;

    @BindView(R2.id.tv_name_c) TextView tvConsignorName;
    @BindView(R2.id.tv_goods) TextView tvGoods;
    @BindView(R2.id.tv_goods_amount) TextView tvGoodsAmount;
    @BindView(R2.id.tv_weight) TextView tvWeight;
    @BindView(R2.id.tv_volume) TextView tvVolume;
    @BindView(R2.id.tv_price_unit) TextView tvPriceUnit;
    @BindView(R2.id.tv_pack_type) TextView tvPackType;
    @BindView(R2.id.tv_operator) TextView tvOperator;
    @BindView(R2.id.tv_receipt) TextView tvReceipt;
    @BindView(R2.id.tv_caddr) TextView tvConsignorAddr;
    @BindView(R2.id.tv_name_r) TextView tvConsigneeName;
    @BindView(R2.id.tv_raddr) TextView tvConsigneeAddr;
    @BindView(R2.id.tv_tocity) TextView tvToCity;
    @BindView(R2.id.tv_gid) TextView tvGid;
    @BindView(R2.id.tv_hid) TextView tvHid;
    @BindView(R2.id.tv_unload_dst_point_name) TextView tvUnloadDstPoint;
    @BindView(R2.id.tv_payment_mode) TextView transportMode;

    @BindView(R2.id.ll_transport_mode) LinearLayout transportModeLy;
    @BindView(R2.id.ll_operate_panel) LinearLayout operatePanel;
    @BindView(R2.id.print) Button print;
    /**
     * Always hidden by showOrder once an order load finishes, whether it succeeded or failed.
     */
    @BindView(R2.id.ll_info_abnormal) LinearLayout llAbnormalInfo;


    /**
     * readIntentData fills exactly one of these two numbers when the intent carries a "data"
     * bundle; the other keeps "". loadOrder passes both to the model.
     */
    private String scanWaybillNumber = "";
    private String waybillNumber = "";
    private View infoView;
    private View bottomView;
    /**
     * Starts as an empty MMOrder rather than null, so handlers that check order != null pass
     * before any load; a failed load sets it to null.
     */
    private MMOrder order = new MMOrder();

    private OrderModelImpl orderModel;


    /**
     * Declared final and assigned a literal, so it is a compile-time constant, which the case
     * label in finishHandler requires.
     */
    private final int finishWhat = 104;

    // closes the screen a moment after a successful sign
    private Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            switch (msg.what) {
                case finishWhat:
                    finish();
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Sets a settlement label in infoView, red by default. "10" gives the unsettled text, "15"
     * appends the unpaid amount (flag "15", unpaidValue "30" gives 【unsettled text30】), "20" turns
     * it green with the settled text, and any other flag clears it.
     */
    private void setStatusText(int viewId, String flag, String unpaidValue) {
        ((TextView) infoView.findViewById(viewId)).setTextColor(getResources().getColor(R.color.red));

        switch (flag) {
            case "10":
                ((TextView) infoView.findViewById(viewId)).setText("【" + getString(R.string.unsettled) + "】");
                break;
            case "15":
                ((TextView) infoView.findViewById(viewId)).setText("【" + getString(R.string.unsettled) + unpaidValue + "】");
                break;
            case "20":
                ((TextView) infoView.findViewById(viewId)).setTextColor(getResources().getColor(R.color.green));
                ((TextView) infoView.findViewById(viewId)).setText("【已结】");
                break;
            default:
                ((TextView) infoView.findViewById(viewId)).setText("");
                break;
        }
    }


    /**
     * Sends the sign request for the current order id behind a progress dialog. On success it
     * toasts, optionally prints, then finishes the activity 500 ms later through finishHandler so
     * the toast is seen; on a message it only shows the text and the screen stays open.
     */
    private void signOrder(final Boolean printAfter) {

        showProgress(getString(R.string.sending));


        orderModel.signOrder(order.getOrderId(), new TextCallback() {

            @Override
            public void onComplete() {
                dismissProgress();
                showToast("运单签收成功！");

                if (printAfter) {
                    // Printing runs before the delayed finish is queued, so it starts while the
                    // activity is still alive.
                    printAndNotify();
                }
                finishHandler.sendEmptyMessageDelayed(finishWhat, 500);
            }

            @Override
            public void onMessage(String message) {
                dismissProgress();
                showToast(message);
            }

        });
    }

    /**
     * Does nothing unless an order with a print config is present. Otherwise it sends the order to
     * PrintManager with the first argument 1, calls showFailure with the order id on a
     * SignPresenter built with a null view, and posts IntStateHolder(1) on the default EventBus.
     */
    private void printAndNotify() {
        if (order != null && order.getMmOrderPrintCfg() != null) {
            PrintManager.getInstance().postOrderPrintBasic(1, order, order
                    .getMmOrderPrintCfg());
            new SignPresenter(null).showFailure(order
                    .getOrderId());
            EventBus.getDefault().post(new IntStateHolder(1));
        }
    }



    /**
     * The "data" bundle's "type" decides where "waybillNumber" goes: "scan" stores it in
     * scanWaybillNumber, any other or missing type stores it in waybillNumber. Without the extra,
     * waybillNumber is reset to "" and loadOrder will report an empty number.
     */
    private void readIntentData() {
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");

            if (bundle.containsKey("type") && "scan".equals(bundle.getString("type"))) {
                scanWaybillNumber = bundle.getString("waybillNumber");
            } else {
                waybillNumber = bundle.getString("waybillNumber");
            }
        } else {
            waybillNumber = "";
        }
    }


    /**
     * Fills the fee area of infoView. The pickup receivable total is always shown. Arrival pay,
     * collection on delivery and co-pay on arrival each appear only when their value exceeds
     * 0.001, so "0" or "0.00" hides the row. Every other fee row is hidden unconditionally.
     */
    private void updateFreightVisibility() {
        ((TextView) infoView.findViewById(R.id.total_price)).setText("【提货应收】" + order
                .getShould_received());

        // Double.valueOf throws on non-numeric text; since this runs inside showOrder's try, such
        // a value stops the rest of that method's filling.
        if (!TextUtils.isEmpty(order.getArrivalPay()) && Double.valueOf(order.getArrivalPay
                ()) > 0.001) {
            infoView.findViewById(R.id.pay_arrival_fragment).setVisibility(View.VISIBLE);
            ((TextView) infoView.findViewById(R.id.pay_arrival)).setText(order.getArrivalPay());
            // The unpaid label's colour and text come from the arrival-pay flag and unpaid amount
            // as decoded by setStatusText.
            setStatusText(R.id.pay_arrival_unpaid, order.getArrivalPayFlag(), order.getArrivalPayUnpaid());
        } else {
            infoView.findViewById(R.id.pay_arrival_fragment).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(order.getCollectionOnDelivery()) && Double.valueOf(order
                .getCollectionOnDelivery()) > 0.001) {
            infoView.findViewById(R.id.collection_on_delivery_fragment).setVisibility(View.VISIBLE);
            ((TextView) infoView.findViewById(R.id.collection_on_delivery)).setText(order
                    .getCollectionOnDelivery());
        } else {
            infoView.findViewById(R.id.collection_on_delivery_fragment).setVisibility(View.GONE);
        }

        // The co-pay value is converted through NumberUtils instead of Double.valueOf, and the
        // shown amount gets a "元" suffix, so "12" displays as "12元".
        if (NumberUtils.toNumber(order.getCoPayArrival()).floatValue() > 0.001) {
            infoView.findViewById(R.id.co_pay_arrival_fragment).setVisibility(View.VISIBLE);
            ((TextView) infoView.findViewById(R.id.co_pay_arrival)).setText(order
                    .getCoPayArrival() + "元");
        } else {
            infoView.findViewById(R.id.co_pay_arrival_fragment).setVisibility(View.GONE);
        }

        // The rows from here down are always hidden on this screen, whatever the order holds.
        infoView.findViewById(R.id.waybill_freight_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.co_delivery_fee_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.pick_good_freight_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.delivery_freight_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.handling_freight_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.upstairs_freight_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.pay_advance_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.declare_value_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.insurance_freight_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.misc_freight_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.pay_billing_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.to_pay_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.pay_month_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.pay_back_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.arrival_pay_by_credit_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.pay_co_delivery_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.cash_return_fragment).setVisibility(View.GONE);
        infoView.findViewById(R.id.discount_fragment).setVisibility(View.GONE);
    }

    /**
     * Inflates the info layout into the page body and the bottom layout as its footer, then binds
     * and wires the three action buttons.
     */
    protected void initView() {
        infoView = (View) LayoutInflater.from(context).inflate(R.layout.fragment_waybill_info, null);
        addView(infoView);

        bottomView = (View) LayoutInflater.from(context).inflate(R.layout.fragment_waybill_info_bottom, null);
        addFooterView(bottomView);

        // ButterKnife.bind(this) looks the ids up through the activity, so it runs after both
        // layouts are added; views living in them could not be found earlier.
        ButterKnife.bind(this);

        sign.setOnClickListener(this);
        collect.setOnClickListener(this);
        print.setOnClickListener(this);
    }

    /**
     * Renders a loaded order, or the empty/failed state when mmOrder is null. isNotEmpty goes
     * straight to showResult along with whether an order exists. The operate panel is made visible
     * first, even on failure.
     */
    public void showOrder(boolean isNotEmpty, MMOrder mmOrder) {

        operatePanel.setVisibility(View.VISIBLE);

        // Any exception raised while filling the views is caught and dropped, leaving views set so
        // far as they are and the rest untouched.
        try {
            if (mmOrder == null) {
                showResult(isNotEmpty, false);

            } else {
                showResult(isNotEmpty, true);
                // The field takes the new order, but the call-icon listeners below read the
                // mmOrder parameter, so they keep the numbers of the order this call received.
                this.order = mmOrder;

                ((TextView) infoView.findViewById(R.id.waybill_status)).setText(order.getOrderStatus());

                ((TextView) infoView.findViewById(R.id.waybill_no)).setText(order.getOrderNum());

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Shows the creation day only, as yyyy-MM-dd; a null create time gives an empty
                // field.
                String format = order.getCreateTime() != null ? sdf.format(order.getCreateTime()) : "";
                ((TextView) infoView.findViewById(R.id.bill_time)).setText(format);
                if (!TextUtils.isEmpty(order.getConsignorTelephone())) {
                    ivCallConsignor.setVisibility(View.VISIBLE);
                    // The call icon is shown and wired only when a consignor phone exists; the
                    // phone is then also appended to the name in brackets.
                    ivCallConsignor.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhoneUtils.call(SignWaybillActivtity.this, mmOrder.getConsignorTelephone());
                        }
                    });
                    tvConsignorName.setText(order.getConsignorName() + " (" + order.getConsignorTelephone() + ")");
                } else {
                    tvConsignorName.setText(order.getConsignorName());
                    ivCallConsignor.setVisibility(View.GONE);
                }

                // A non-empty origin is prefixed in square brackets: origin "A" and address "B"
                // give "[A]B". The row hides only when the joined text is empty.
                String s = (TextUtils.isEmpty(order.getOrderFrom()) ? "" : "[" + order
                        .getOrderFrom() + "]") + order.getConsignorAddress();
                tvConsignorAddr.setText(s);
                tvConsignorAddr.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);


                if (!TextUtils.isEmpty(order.getConsigneeTelephone())) {
                    ivCallConsignee.setVisibility(View.VISIBLE);
                    ivCallConsignee.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhoneUtils.call(SignWaybillActivtity.this, mmOrder.getConsigneeTelephone());
                        }
                    });
                    tvConsigneeName.setText(order.getConsigneeName() + " (" + order
                            .getConsigneeTelephone() + ")");
                } else {
                    // As in the consignor row, the consignee call icon is hidden when there is no
                    // phone number.
                    tvConsigneeName.setText(order.getConsigneeName());
                    ivCallConsignee.setVisibility(View.GONE);
                }


                // Builds the destination line the same way as the consignor address, from the
                // order's destination and consignee address.
                String consigneeAddr = (TextUtils.isEmpty(order.getOrderTo()) ? "" : "[" + order
                        .getOrderTo() + "]") + order.getConsigneeAddress();
                tvConsigneeAddr.setText(consigneeAddr);
                tvConsigneeAddr.setVisibility(TextUtils.isEmpty(consigneeAddr) ? View.GONE : View.VISIBLE);


                // The text is set with its label first and the row then hidden when the point code
                // itself is empty, so an empty code never shows a bare label.
                tvToCity.setText("途经网点: " + order.getPoint_code());
                tvToCity.setVisibility(TextUtils.isEmpty(order.getPoint_code()) ? View.GONE : View
                        .VISIBLE);

                tvGid.setText("查单号: " + order.getGid());
                // The goods-serial row and the unload-point row below hide their container, not
                // just the text, when the value is empty.
                if (TextUtils.isEmpty(order.getGoodsSerialNo())) {
                    llHid.setVisibility(View.GONE);
                } else {
                    llHid.setVisibility(View.VISIBLE);
                    tvHid.setText("货号: " + order.getGoodsSerialNo());
                }

                if (TextUtils.isEmpty(order.getUnload_dst_point_name())) {
                    llUnloadDstPoint.setVisibility(View.GONE);
                } else {
                    llUnloadDstPoint.setVisibility(View.VISIBLE);
                    tvUnloadDstPoint.setText("落货点: " + order.getUnload_dst_point_name());
                }

                tvConsigneeMode.setText(order.getConsigneeMode());
                tvConsigneeMode.setTextColor(getResources().getColor(R.color.color_6199f3));


                // Goods, amount, weight, volume, price, packing and operator rows follow one rule:
                // hidden when empty, otherwise shown with the raw value.
                if (TextUtils.isEmpty(order.getGoodsName())) {
                    mLlGoods.setVisibility(View.GONE);
                } else {
                    mLlGoods.setVisibility(View.VISIBLE);
                    tvGoods.setText(order.getGoodsName());
                }

                if (TextUtils.isEmpty(order.getGoodsAmount())) {
                    mLlNumbers.setVisibility(View.GONE);
                } else {
                    mLlNumbers.setVisibility(View.VISIBLE);
                    tvGoodsAmount.setText(order.getGoodsAmount());
                }


                if (TextUtils.isEmpty(order.getWeight())) {
                    mLlWeight.setVisibility(View.GONE);
                } else {
                    mLlWeight.setVisibility(View.VISIBLE);
                    // Value and unit are joined without a space, e.g. "12" and "kg" show "12kg".
                    tvWeight.setText(order.getWeight() + order.getWeightUnit());

                }
                if (TextUtils.isEmpty(order.getVolume())) {
                    mLlVolume.setVisibility(View.GONE);
                } else {
                    mLlVolume.setVisibility(View.VISIBLE);
                    tvVolume.setText(order.getVolume() + order.getVolumeUnit());

                }

                if (TextUtils.isEmpty(order.getPrice())) {
                    mLlPriceUnit.setVisibility(View.GONE);
                } else {
                    mLlPriceUnit.setVisibility(View.VISIBLE);
                    tvPriceUnit.setText(order.getPrice());
                }

                if (TextUtils.isEmpty(order.getPackingManner())) {
                    mLlPackType.setVisibility(View.GONE);
                } else {
                    mLlPackType.setVisibility(View.VISIBLE);
                    tvPackType.setText(order.getPackingManner());

                }

                String receiptText = "";
                // Receipt sign "10" adds the not-yet-recovered suffix and "20" the recovered
                // suffix; any other value adds nothing, e.g. count "2" with sign "20" shows
                // "2份（已回收）".
                if (order.getReceiptSign().equals("10")) {
                    receiptText = "（未回收）";
                } else if (order.getReceiptSign().equals("20")) {
                    receiptText = "（已回收）";
                }
                tvReceipt.setText(order.getReceiptNum() + "份" + receiptText);

                if (TextUtils.isEmpty(order.getOperatorName())) {
                    mLlOperator.setVisibility(View.GONE);
                } else {
                    mLlOperator.setVisibility(View.VISIBLE);
                    tvOperator.setText(order.getOperatorName());
                }

                // The transport-mode row is visible only when a mode is present.
                if (!TextUtils.isEmpty(order.getTransportMode())) {
                    transportModeLy.setVisibility(View.VISIBLE);
                    transportMode.setText(order.getTransportMode());
                } else {
                    transportModeLy.setVisibility(View.GONE);
                }

                // Fee rows are filled after the goods rows, within the same try, so a parse
                // failure there still leaves the goods section shown.
                updateFreightVisibility();

                // The outsourced-freight block, with its tappable phone number, appears only when
                // the order has a non-empty outsourcing company.
                if (mmOrder.getOutCompany() == null || mmOrder.getOutCompany().equals("")) {
                    infoView.findViewById(R.id.out_freight_frame).setVisibility(View.GONE);
                } else {
                    infoView.findViewById(R.id.out_freight_frame).setVisibility(View.VISIBLE);


                    ((TextView) infoView.findViewById(R.id.trans_order_number)).setText(order
                            .getTransOrderNum());
                    ((TextView) infoView.findViewById(R.id.out_company)).setText(order
                            .getOutCompany());
                    ((TextView) infoView.findViewById(R.id.out_company_tel)).setText(order
                            .getOutCompanyTel());
                    infoView.findViewById(R.id.out_company_tel).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhoneUtils.call(SignWaybillActivtity.this, mmOrder.getOutCompanyTel());
                        }
                    });


                    ((TextView) infoView.findViewById(R.id.trans_freight)).setText(order
                            .getTransFreight());
                    ((TextView) infoView.findViewById(R.id.trans_out_time)).setText(order
                            .getTransOutTime());
                    ((TextView) infoView.findViewById(R.id.trans_payment_mode)).setText(order
                            .getTransPaymentModeText());
                    ((TextView) infoView.findViewById(R.id.trans_remark)).setText(order
                            .getTrans_remark());
                }
                // The remark is set last, so any exception earlier in this branch leaves it
                // showing its previous text.
                tvRemark.setText(order.getRemark());
            }
            // Collection is allowed only for a loaded order whose receive flag is false; on the
            // failure path loadOrder has already set order to null, so the button is disabled.
            collect.setEnabled(order != null && !order.getReceive_flag());

            llAbnormalInfo.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Leaves the screen with a toast when neither number is set. Otherwise it asks the model for
     * the order detail, passing both numbers and two empty strings; a value becomes the current
     * order and is shown, while a message clears the order and shows the empty state.
     */
    public void loadOrder() {

        if (TextUtils.isEmpty(waybillNumber) && TextUtils.isEmpty(scanWaybillNumber)) {
            showToast(getString(R.string.order_number_null));
            onBackPressed();
        } else {
            orderModel.loadOrderDetail(waybillNumber, scanWaybillNumber, "", "", context,
                    new ValueCallback2() {
                        @Override
                        public void onValue(Object value) {
                            order = (MMOrder) value;
                            showOrder(true, (MMOrder) value);
                        }

                        @Override
                        public void onMessage(String message) {
                            showToast(message);
                            order = null;
                            // The message is first toasted; isNonGenericMessage's result is then
                            // passed as the isNotEmpty flag for showResult.
                            showOrder(isNonGenericMessage(message), null);
                        }
                    });
        }

    }

    /**
     * Retrying simply reruns the whole load with the numbers read at creation.
     */
    @Override
    public void onRetry() {
        loadOrder();
    }

    @Override
    public void onClick(View view) {
        // Print asks for confirmation first. On confirm it prints and logs the analytics event
        // only if PrintManager reports the printer ready; cancel does nothing.
        if (view.getId() == R.id.print) {
            DialogHelper.createConfirmCancelDialog(this, "是否需要打印提货单？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PrintManager.getInstance().checkPrinterReady(SignWaybillActivtity.this, 1, null)) {
                        printAndNotify();
                        Analytics.trackEvent(SignWaybillActivtity.this, "sign_m_004");
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        } else if (view.getId() == R.id.sign) {
            // Hands the order id to SignDetailActivity under "order_id" in a "data" bundle and
            // finishes this screen, so going back does not return here.
            if (order != null) {
                Intent intent = new Intent(SignWaybillActivtity.this, SignDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order.getOrderId());
                intent.putExtra("data", bundle);
                startActivity(intent);
                finish();
            }
        } else if (view.getId() == R.id.collect && order != null) {
            Analytics.trackEvent(this, "sign_m_009");
            // Only hideLoading acts on the result: it toasts, posts IntStateHolder(1) and disables
            // the collect button to prevent a second collection here. The other callbacks are
            // empty, so errors show nothing.
            new SignPresenter(new SignListCallbacks.SignDetailView() {
                @Override
                public void showLoading() {

                }

                @Override
                public void showSignCheck(SignCheckItem.SignCheckResponse response) {
                }


                @Override
                public void showMultiSignInfo(MultiSignInfoResponse response) {

                }

                @Override
                public void showError(String msg) {

                }

                @Override
                public void hideLoading() {


                    showToast("收款成功");

                    EventBus.getDefault().post(new IntStateHolder(1));
                    collect.setEnabled(false);
                }
            }).showMessage(order.getOrderId());
        }
    }

    /**
     * Order matters: the intent is read before anything can load, and orderModel is created before
     * initView, so button handlers never see a null model. stopRefresh ends the base class refresh
     * state without loading here; loading goes through loadOrder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("签收", true);

        readIntentData();

        orderModel = new OrderModelImpl();
        initView();

        stopRefresh();
    }

}
