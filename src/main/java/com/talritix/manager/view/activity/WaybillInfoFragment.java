/*
 * Shows one waybill's details inside a refreshable page and lets the user print labels or the
 * waybill from a bottom panel. The host, which must be a WaybillDetailActivity, passes the loaded
 * order to bindOrder. bindOrder fills the views bound by ButterKnife, looks up the fee rows in
 * contentView by id, and hides any row whose value is empty or not above 0.001. It also passes the
 * order's abnormal records to ListAdapter, which draws one recycled row per record. The print
 * buttons call printWaybill, which checks the printer and then either opens a count dialog for
 * labels or posts a message that handler turns into a direct print. readArguments has to run
 * before the view is created, because initPageLayout reads fromAbnormal.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.PhoneUtils;
import assistant.common.widget.dialog.PrintCountDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import talritix.app.R;
import talritix.app.R2;

import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.abnormal.MMAbnormalNew;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.view.activity.base.RefreshFragment;
import com.talritix.manager.view.adapter.AbnormalPictureAdapter;
import com.talritix.manager.view.widget.AutoHeightGridView;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.preview.PicturePreviewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * The state shared by the methods is order (the last bound waybill), contentView (the inflated
 * body) and handler (the print message queue).
 */
public class WaybillInfoFragment extends RefreshFragment {

    /**
     * Reads only the "isFromAbnormal" flag, which defaults to false when the key is absent. It
     * returns this so it can be chained after construction, and it must be called before
     * onCreateView to affect the footer.
     */
    public WaybillInfoFragment readArguments(Bundle arguments) {
        fromAbnormal = arguments.getBoolean("isFromAbnormal", false);

        return this;
    }

    /**
     * The last non-null order given to bindOrder. It stays null until then, so both print paths do
     * nothing before the first successful bind.
     */
    private MMOrder order = null;

    private Unbinder unbinder;
    /**
     * When true, initPageLayout leaves out the print footer and bindOrder scrolls toward the
     * abnormal section after binding.
     */
    private Boolean fromAbnormal = false;
    @BindView(R2.id.tv_waybill_status) TextView tvWaybillStatus;
    @BindView(R2.id.tv_waybill_no) TextView tvWaybillNo;
    @BindView(R2.id.tv_bill_time) TextView tvBillTime;
    @BindView(R2.id.tv_consignor_name) TextView tvConsignorName;
    @BindView(R2.id.tv_consignor_addr) TextView tvConsignorAddr;
    @BindView(R2.id.tv_consignee_name) TextView tvConsigneeName;
    @BindView(R2.id.tv_consignee_addr) TextView tvConsigneeAddr;
    @BindView(R2.id.tv_to_city) TextView tvToCity;
    @BindView(R2.id.tv_gid) TextView tvGid;
    @BindView(R2.id.tv_hid) TextView tvHid;
    @BindView(R2.id.tv_consignee_mode) TextView tvConsigneeMode;
    @BindView(R2.id.tv_goods) TextView tvGoods;
    @BindView(R2.id.tv_goods_amount) TextView tvGoodsAmount;
    @BindView(R2.id.tv_package_type) TextView tvPackType;
    @BindView(R2.id.tv_remark) TextView tvRemark;
    @BindView(R2.id.tv_weight_unit) TextView tvWeight;
    @BindView(R2.id.tv_volume_unit) TextView tvVolume;
    @BindView(R2.id.tv_receipt) TextView tvReceipt;
    @BindView(R2.id.tv_operator_name) TextView tvOperator;
    @BindView(R2.id.tv_price_unit) TextView tvPriceUnit;


    /**
     * Not bound by ButterKnife: it lives in the separately inflated bottom layout and is found by
     * id in initPageLayout. bindOrder still toggles it even when that layout was never added as a
     * footer.
     */
    private LinearLayout bottomPanel;
    @BindView(R2.id.ll_abnormal_info) LinearLayout llAbnormalInfo;
    @BindView(R2.id.lv_abnormal_info) AutoHeightListView lvAbnormalInfo;
    /**
     * Created in initPageLayout. bindOrder uses it in both the null and non-null branches, so
     * binding must not happen before the view is created.
     */
    private WaybillInfoFragment.ListAdapter abnormalAdapter;
    @BindView(R2.id.ll_content) LinearLayout llContent;
    @BindView(R2.id.iv_call_consignor) ImageView ivCallConsignor;
    @BindView(R2.id.iv_call_consignee) ImageView ivCallConsignee;
    @BindView(R2.id.vip_num) TextView vipNo;
    /**
     * The whole member/bank block; bindOrder shows it only when the member code is non-empty.
     */
    @BindView(R2.id.vipnumfrom) LinearLayout bankCardInfo;
    @BindView(R2.id.bank_card_num) TextView bankCardNum;
    @BindView(R2.id.bank_name) TextView bankName;
    @BindView(R2.id.account_holder) TextView accountHolder;
    @BindView(R2.id.flag_online_pay) TextView flagOnlinePay;

    /**
     * The Handler is created with no Looper argument, so it runs on the Looper of the thread that
     * constructs the fragment. printWaybill and bindOrder both post to it.
     */
    public WaybillInfoFragment() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msgPrint is the only message handled. arg1 carries the print type and arg2 the
                // number passed on to the direct print call.
                switch (msg.what) {
                    case msgPrint:
                        handlePrintResult(msg.arg1, msg.arg2);
                        break;
                }
            }
        };
    }

    /**
     * type 2 prints labels and any other value prints the waybill. The bottom buttons pass only 1
     * or 2.
     */
    private void printWaybill(final int type) {
        if (order != null) {
            // An order whose in-use value is not 1 only produces a toast, so nothing is sent to
            // the printer.
            if (order.getInUse() != 1) {
                showToast("运单已删除");
            } else {
                PrintManager pm = PrintManager.getInstance();
                // When the printer check fails, nothing further happens here; any message to the
                // user comes from checkPrinterReady itself.
                if (pm.checkPrinterReady(getActivity(), type, order.getMmOrderPrintCfg())) {
                    // The goods amount sets the default label count, and values at or below zero
                    // become 1. For example "3" gives 3 and "0" gives 1.
                    int fromNum = NumberUtils.toInt(order.getGoodsAmount()) <= 0 ? 1 : NumberUtils.toInt(order.getGoodsAmount());
                    if (type == 2) {
                        // A missing serial-number setting is treated as "0", so the dialog without
                        // a start number is used.
                        String fromJson = (order.getMmOrderPrintCfg().getGoods_serial_num_enable() == null)? "0" : order.getMmOrderPrintCfg().getGoods_serial_num_enable();
                        // With serial numbers enabled, the dialog offers a start number (default
                        // 1), and the one the user picks is passed on. Otherwise labels always
                        // start at 1.
                        if (fromJson.equals("1")) {
                            new PrintCountDialog(getActivity())
                                    .setPrintCount(fromNum)
                                    .setStartNo(1)
                                    .setConfirmListener(new PrintCountDialog.OnConfirmListener() {
                                        @Override
                                        public void onClick(int printNum, int startNo) {
                                            // The arguments are the total label count, the first
                                            // serial number, how many to print now, and the fixed
                                            // string "1", followed by the order and its print
                                            // configuration.
                                            PrintManager.getInstance().postLabelPrint(fromNum, startNo, printNum, "1", order, order.getMmOrderPrintCfg());
                                        }
                                    })
                                    .show();
                        } else {
                            new PrintCountDialog(getActivity())
                                    .setPrintCount(fromNum)
                                    .setConfirmListener(new PrintCountDialog.OnConfirmListener() {
                                        @Override
                                        public void onClick(int printNum, int startNo) {
                                            // startNo from the dialog is ignored here, so
                                            // numbering is fixed to start at 1.
                                            PrintManager.getInstance().postLabelPrint(fromNum, 1, printNum, "1", order, order.getMmOrderPrintCfg());
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        // Removing pending print messages first means quick repeated taps leave
                        // only one queued waybill print.
                        handler.removeMessages(msgPrint);
                        Message msg = Message.obtain();
                        msg.what = msgPrint;
                        msg.arg1 = type;
                        // arg2 of 1 reaches handlePrintResult as its second argument. Because this
                        // branch runs only when type is not 2, the handler always ends in
                        // printWaybillDirect(1).
                        msg.arg2 = 1;
                        handler.sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * Colours the settlement label red, then sets its text from status; only "20" switches it to
     * green. The type argument is not read.
     */
    private void setSettleStatus(int id, String status, String type) {
        ((TextView) contentView.findViewById(id)).setTextColor(getResources().getColor(R.color.red));
        // The switch uses the status string's contents, so a null status throws
        // NullPointerException, which bindOrder's catch absorbs.
        switch (status) {
            case "10":
                ((TextView) contentView.findViewById(id)).setText("【"+getString(R.string.unsettled)+"】");
                break;
            case "15":
                ((TextView) contentView.findViewById(id)).setText("【"+getString(R.string.unsettled)+"】");
                break;
            case "20":
                ((TextView) contentView.findViewById(id)).setTextColor(getResources().getColor(R.color.green));
                ((TextView) contentView.findViewById(id)).setText("【已结】");
                break;
            // Any other status clears the text but leaves the red colour set above.
            default:
                ((TextView) contentView.findViewById(id)).setText("");
                break;
        }

    }

    /**
     * It has to be a constant-initialised final so that it can serve as the case label in
     * handler's switch.
     */
    private final int msgPrint = 1;
    private Handler handler;

    /**
     * order_id is the number carried in arg2, not an id read from the order. It does nothing if no
     * order has been bound.
     */
    private void printWaybillDirect(int order_id) {
        if (order != null) {
            PrintManager.getInstance().postOrderPrint(order_id, order, order.getMmOrderPrintCfg());
        }
    }

    private void printLabelDirect(int order_id) {
        if (order != null) {
            PrintManager.getInstance().postSingleLabelPrint(order_id, order, order.getMmOrderPrintCfg());
        }
    }

    /**
     * Sends type 2 to single-label printing and every other type to waybill printing, each with
     * the same number.
     */
    private void handlePrintResult(int type, int msg) {
        if (type == 2) {
            printLabelDirect(msg);
        } else {
            printWaybillDirect(msg);
        }
    }

    /**
     * The inflated page body. bindOrder looks up the fee and out-company views in it by id on
     * every bind instead of keeping fields for them.
     */
    private View contentView;

    /**
     * The drop-off point row; bindOrder hides it when the order has no drop-off point name.
     */
    @BindView(R2.id.llUnloadDstPoint) LinearLayout llUnloadDstPoint;
    @BindView(R2.id.tv_unload_dst_point) TextView tvUnloadDstPoint;
    @BindView(R2.id.ll_hid) LinearLayout llHid;

    /**
     * The transport mode row, shown only when the order's transport mode is non-empty.
     */
    @BindView(R2.id.transport_mode_ly) LinearLayout transportModeLy;
    @BindView(R2.id.transport_mode) TextView transportMode;


    /**
     * These row containers are hidden or shown by bindOrder according to whether the matching
     * order value is empty, so that blank rows are not displayed.
     */
    @BindView(R2.id.ly_goods) LinearLayout mLlGoods;
    @BindView(R2.id.ly_numbers) LinearLayout mLlNumbers;
    @BindView(R2.id.ly_weight) LinearLayout mLlWeight;
    @BindView(R2.id.ly_volume) LinearLayout mLlVolume;
    @BindView(R2.id.ly_package_type) LinearLayout mLlPackType;
    @BindView(R2.id.ly_price_unit) LinearLayout mLlPriceUnit;
    @BindView(R2.id.ly_operator) LinearLayout mLlOperator;
    @BindView(R2.id.ly_receipt) LinearLayout mLlReceipt;

    /**
     * Read from the host activity in initPageLayout. When false, bindOrder keeps the print panel
     * hidden even with a loaded order.
     */
    private boolean operateEnabled = true;


    /**
     * Delegates reloading to the host, which must be a WaybillDetailActivity or the cast throws.
     */
    @Override
    public void onRetry() {
        ((WaybillDetailActivity) getActivity()).loadWaybillDetail();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPageLayout();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // unbind() runs before the base teardown, so the bound view fields are cleared while the
        // view is being destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * isSuc is passed to showResult together with whether an order exists. It does not affect how
     * the fields are filled.
     */
    public void bindOrder(boolean isSuc, final MMOrder order) {
        try {
            // A fragment that is not attached ignores the call, which avoids getResources() and
            // getString() failing while detached.
            if (isAdded()) {
                if (order == null) {
                    // With no order there is nothing to print, so the panel is always hidden,
                    // whatever operateEnabled says.
                    bottomPanel.setVisibility(View.GONE);
                    showResult(isSuc, false);
                    // With a null order, this.order keeps the previous value, but the abnormal list
                    // below is still left empty.
                    abnormalAdapter.setItems(null);
                } else {
                    // The panel appears only when the host allows editing.
                    if (operateEnabled) {
                        bottomPanel.setVisibility(View.VISIBLE);
                    } else {
                        bottomPanel.setVisibility(View.GONE);
                    }
                    showResult(isSuc, true);
                    // The field is set before any view is filled, so the print methods and the
                    // out-company phone listener see this order from now on.
                    this.order = order;

                    tvWaybillStatus.setText(this.order.getOrderStatus());
                    tvWaybillStatus.setTextColor(getResources().getColor(R.color.color_3fcb8e));
                    tvWaybillNo.setText(this.order.getOrderNum());
                    // The pattern uses a 24-hour clock with seconds, and a null create time leaves
                    // the field blank.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    String date = this.order.getCreateTime() != null ? sdf.format(this.order.getCreateTime()) : "";
                    tvBillTime.setText(date);
                    if (!TextUtils.isEmpty(this.order.getConsignorTelephone())) {
                        ivCallConsignor.setVisibility(View.VISIBLE);
                        // This listener captures the order parameter, so it keeps dialling this
                        // order's number even after a later bind.
                        ivCallConsignor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PhoneUtils.call(getActivity(), order.getConsignorTelephone());
                            }
                        });
                        tvConsignorName.setText(this.order.getConsignorName() + " (" + this.order.getConsignorTelephone() + ")");
                    } else {
                        tvConsignorName.setText(this.order.getConsignorName());
                        ivCallConsignor.setVisibility(View.GONE);
                    }
                    // The origin is added in brackets before the address, for example origin "A"
                    // and address "B" give "[A]B". The row is hidden only when the combined text
                    // is empty.
                    String orderFrom = TextUtils.isEmpty(this.order.getOrderFrom()) ? "" : ("[" + this.order.getOrderFrom() + "]");
                    orderFrom += this.order.getConsignorAddress();
                    tvConsignorAddr.setText(orderFrom);
                    tvConsignorAddr.setVisibility(TextUtils.isEmpty(orderFrom) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(this.order.getConsigneeTelephone())) {
                        ivCallConsignee.setVisibility(View.VISIBLE);
                        ivCallConsignee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PhoneUtils.call(getActivity(), order.getConsigneeTelephone());
                            }
                        });
                        tvConsigneeName.setText(this.order.getConsigneeName() + " (" + this.order.getConsigneeTelephone() + ")");
                    } else {
                        tvConsigneeName.setText(this.order.getConsigneeName());
                        ivCallConsignee.setVisibility(View.GONE);
                    }
                    String orderTo = TextUtils.isEmpty(this.order.getOrderTo()) ? "" : ("[" + this.order.getOrderTo() + "]");
                    orderTo += this.order.getConsigneeAddress();
                    tvConsigneeAddr.setText(orderTo);
                    tvConsigneeAddr.setVisibility(TextUtils.isEmpty(orderTo) ? View.GONE : View.VISIBLE);
                    // The visible text always has a prefix, so visibility is decided from the raw
                    // point code and not from the text.
                    tvToCity.setText("途经网点: " + this.order.getPoint_code());
                    tvToCity.setVisibility(TextUtils.isEmpty(this.order.getPoint_code()) ? View.GONE : View.VISIBLE);

                    tvGid.setText("查单号: " + this.order.getGid());
                    if (TextUtils.isEmpty(this.order.getGoodsSerialNo())) {
                        llHid.setVisibility(View.GONE);
                    } else {
                        llHid.setVisibility(View.VISIBLE);
                        tvHid.setText("货号: " + this.order.getGoodsSerialNo());
                    }
                    if (TextUtils.isEmpty(this.order.getUnload_dst_point_name())) {
                        llUnloadDstPoint.setVisibility(View.GONE);
                    } else {
                        llUnloadDstPoint.setVisibility(View.VISIBLE);
                        tvUnloadDstPoint.setText("落货点: " + this.order.getUnload_dst_point_name());
                    }
                    //vip
                    if (this.order.getMember_code().length() > 0) {
                        bankCardInfo.setVisibility(View.VISIBLE);
                        vipNo.setText(this.order.getMember_code());
                        bankCardNum.setText(this.order.getBank_card_num());
                        bankName.setText(this.order.getBank_name());
                        accountHolder.setText(this.order.getAccount_holder());
                    } else {
                        bankCardInfo.setVisibility(View.GONE);
                    }
                    tvConsigneeMode.setText(this.order.getConsigneeMode());
                    tvConsigneeMode.setTextColor(getResources().getColor(R.color.color_6199f3));
                    if (TextUtils.isEmpty(this.order.getGoodsName())) {
                        mLlGoods.setVisibility(View.GONE);
                    } else {
                        mLlGoods.setVisibility(View.VISIBLE);
                        tvGoods.setText(this.order.getGoodsName());
                    }
                    // The goods amount is shown as the raw string; only printWaybill parses it as
                    // a number.
                    if (TextUtils.isEmpty(this.order.getGoodsAmount())) {
                        mLlNumbers.setVisibility(View.GONE);
                    } else {
                        mLlNumbers.setVisibility(View.VISIBLE);
                        tvGoodsAmount.setText(this.order.getGoodsAmount());
                    }
                    if (TextUtils.isEmpty(this.order.getWeight())) {
                        mLlWeight.setVisibility(View.GONE);
                    } else {
                        mLlWeight.setVisibility(View.VISIBLE);
                        // The value and unit are joined without a space, for example "12" and "kg"
                        // give "12kg".
                        tvWeight.setText(this.order.getWeight() + this.order.getWeightUnit());
                    }
                    if (TextUtils.isEmpty(this.order.getVolume())) {
                        mLlVolume.setVisibility(View.GONE);
                    } else {
                        mLlVolume.setVisibility(View.VISIBLE);
                        tvVolume.setText(this.order.getVolume() + this.order.getVolumeUnit());
                    }
                    if (TextUtils.isEmpty(this.order.getPrice())) {
                        mLlPriceUnit.setVisibility(View.GONE);
                    } else {
                        mLlPriceUnit.setVisibility(View.VISIBLE);
                        tvPriceUnit.setText(this.order.getPrice());
                    }
                    if (TextUtils.isEmpty(this.order.getPackingManner())) {
                        mLlPackType.setVisibility(View.GONE);
                    } else {
                        mLlPackType.setVisibility(View.VISIBLE);
                        tvPackType.setText(this.order.getPackingManner());
                    }

                    // Receipt sign "10" and "20" add one of two suffixes, and any other value adds
                    // none. For example 2 copies with sign "20" give "2份（已回收）".
                    String sign = "";
                    if (this.order.getReceiptSign().equals("10")) {
                        sign = "（未回收）";
                    } else if (this.order.getReceiptSign().equals("20")) {
                        sign = "（已回收）";
                    }
                    tvReceipt.setText(this.order.getReceiptNum() + "份" + sign);
                    if (TextUtils.isEmpty(this.order.getOperatorName())) {
                        mLlOperator.setVisibility(View.GONE);
                    } else {
                        mLlOperator.setVisibility(View.VISIBLE);
                        tvOperator.setText(this.order.getOperatorName());
                    }

                    // The transport mode row is shown only when the order gives a transport mode;
                    // otherwise it is hidden.
                    if(!TextUtils.isEmpty(this.order.getTransportMode())){
                        transportModeLy.setVisibility(View.VISIBLE);
                        transportMode.setText(this.order.getTransportMode());
                    }else {
                        transportModeLy.setVisibility(View.GONE);
                    }

                    ((TextView) contentView.findViewById(R.id.total_price)).setText(getString(R.string.order_freight) + ": " + this.order.getOrderPrice() + "元");
                    // When the flag is false the label is blanked rather than hidden.
                    flagOnlinePay.setText(this.order.payOnlineFlag ? "在线支付" : "");
                    // Each fee row uses the same rule: the parsed value must exceed 0.001 for the
                    // row to show. So "0", "0.00" and negative values hide it, and "12.5" shows as
                    // "12.5元". The text shows the original string, not the parsed float.
                    if (NumberUtils.toFloat(this.order.getFreightPrice()) > 0.001) {
                        contentView.findViewById(R.id.waybill_freight_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.waybill_freight)).setText(this.order.getFreightPrice() + "元");
                    } else {
                        contentView.findViewById(R.id.waybill_freight_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getCollectionOnDelivery()) > 0.001) {
                        contentView.findViewById(R.id.collection_on_delivery_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.collection_on_delivery)).setText(this.order.getCollectionOnDelivery() + "元");
                    } else {
                        contentView.findViewById(R.id.collection_on_delivery_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getCoDeliveryFee()) > 0.001) {
                        contentView.findViewById(R.id.co_delivery_fee_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.co_delivery_fee)).setText(this.order.getCoDeliveryFee() + "元");
                    } else {
                        contentView.findViewById(R.id.co_delivery_fee_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getPickGoodPrice()) > 0.001) {
                        contentView.findViewById(R.id.pick_good_freight_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.pick_good_freight)).setText(this.order.getPickGoodPrice() + "元");
                    } else {
                        contentView.findViewById(R.id.pick_good_freight_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getDeliveryPrice()) > 0.001) {
                        contentView.findViewById(R.id.delivery_freight_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.delivery_freight)).setText(this.order.getDeliveryPrice() + "元");
                    } else {
                        contentView.findViewById(R.id.delivery_freight_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getHandlingPrice()) > 0.001) {
                        contentView.findViewById(R.id.handling_freight_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.handling_freight)).setText(this.order.getHandlingPrice() + "元");
                    } else {
                        contentView.findViewById(R.id.handling_freight_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getUpstairsPrice()) > 0.001) {
                        contentView.findViewById(R.id.upstairs_freight_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.upstairs_freight)).setText(this.order.getUpstairsPrice() + "元");
                    } else {
                        contentView.findViewById(R.id.upstairs_freight_fragment).setVisibility(View.GONE);
                    }
                    // The advance row adds a paid or unpaid suffix only for advancePaid "1" or
                    // "0". TextUtils.equals tolerates null, which gives no suffix.
                    if (NumberUtils.toFloat(this.order.getPayAdvance()) > 0.001) {
                        contentView.findViewById(R.id.pay_advance_fragment).setVisibility(View.VISIBLE);
                        String advancePaidText = "";
                        if (TextUtils.equals("1", this.order.advancePaid)) {
                            advancePaidText = "(已垫付)";
                        } else if (TextUtils.equals("0", this.order.advancePaid)) {
                            advancePaidText = "(未垫付)";
                        }
                        ((TextView) contentView.findViewById(R.id.pay_advance)).setText(this.order.getPayAdvance() + "元" + advancePaidText);
                    } else {
                        contentView.findViewById(R.id.pay_advance_fragment).setVisibility(View.GONE);
                    }

                    if (NumberUtils.toFloat(this.order.getGoodValue()) > 0.001) {
                        contentView.findViewById(R.id.declare_value_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.declare_value)).setText(this.order.getGoodValue() + "元");
                    } else {
                        contentView.findViewById(R.id.declare_value_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getInsurancePrice()) > 0.001) {
                        contentView.findViewById(R.id.insurance_freight_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.insurance_freight)).setText(this.order.getInsurancePrice() + "元");
                    } else {
                        contentView.findViewById(R.id.insurance_freight_fragment).setVisibility(View.GONE);
                    }

                    // The budget rows follow the same 0.001 threshold as the fee rows above.
                    if (NumberUtils.toFloat(this.order.getBudget_package_price()) > 0.001) {
                        contentView.findViewById(R.id.budget_package_price_ly).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.budget_package_price))
                                .setText(this.order.getBudget_package_price() + "元");
                    } else {
                        contentView.findViewById(R.id.budget_package_price_ly).setVisibility(View.GONE);
                    }

                    if (NumberUtils.toFloat(this.order.getBudget_trans_price()) > 0.001) {
                        contentView.findViewById(R.id.budget_trans_price_ly).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.budget_trans_price))
                                .setText(this.order.getBudget_trans_price() + "元");
                    } else {
                        contentView.findViewById(R.id.budget_trans_price_ly).setVisibility(View.GONE);
                    }

                    if (NumberUtils.toFloat(this.order.getCoPayArrival()) > 0.001) {
                        contentView.findViewById(R.id.co_pay_arrival_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.co_pay_arrival))
                                .setText(this.order.getCoPayArrival() + "元");
                    } else {
                        contentView.findViewById(R.id.co_pay_arrival_fragment).setVisibility(View.GONE);
                    }

                    if (NumberUtils.toFloat(this.order.getBudgetInstallPrice()) > 0.001) {
                        contentView.findViewById(R.id.budget_install_price_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.budget_install_price))
                                .setText(this.order.getBudgetInstallPrice() + "元");
                    } else {
                        contentView.findViewById(R.id.budget_install_price_fragment).setVisibility(View.GONE);
                    }

                    if (NumberUtils.toFloat(this.order.getMiscPrice()) > 0.001) {
                        contentView.findViewById(R.id.misc_freight_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.misc_freight)).setText(this.order.getMiscPrice() + "元");
                    } else {
                        contentView.findViewById(R.id.misc_freight_fragment).setVisibility(View.GONE);
                    }
                    // Payment rows also get a settlement label through setSettleStatus, based on
                    // the row's flag value.
                    if (NumberUtils.toFloat(this.order.getPayBilling()) > 0.001) {
                        contentView.findViewById(R.id.pay_billing_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.pay_billing)).setText(this.order.getPayBilling() + "元");
                        setSettleStatus(R.id.pay_billing_unpaid,this.order.getPayBillingFlag(),this.order.getPayBillingUnpaid());
                    } else {
                        contentView.findViewById(R.id.pay_billing_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getArrivalPay()) > 0.001) {
                        contentView.findViewById(R.id.pay_arrival_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.pay_arrival)).setText(this.order.getArrivalPay() + "元");
                        setSettleStatus(R.id.pay_arrival_unpaid,this.order.getArrivalPayFlag(),this.order.getArrivalPayUnpaid());
                    } else {
                        contentView.findViewById(R.id.pay_arrival_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getToPay()) > 0.001) {
                        contentView.findViewById(R.id.to_pay_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.to_pay)).setText(this.order.getToPay() + "元");
                        setSettleStatus(R.id.to_pay_unpaid,this.order.getToPayFlag(),this.order.getToPayUnpaid());
                    } else {
                        contentView.findViewById(R.id.to_pay_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getPayMonth()) > 0.001) {
                        contentView.findViewById(R.id.pay_month_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.pay_month)).setText(this.order.getPayMonth() + "元");
                        setSettleStatus(R.id.pay_month_unpaid,this.order.getPayMonthFlag(),this.order.getPayMonthUnpaid());
                    } else {
                        contentView.findViewById(R.id.pay_month_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getPayBack()) > 0.001) {
                        contentView.findViewById(R.id.pay_back_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.pay_back)).setText(this.order.getPayBack() + "元");
                        setSettleStatus(R.id.pay_back_unpaid,this.order.getPayBackFlag(),this.order.getPayBackUnpaid());
                    } else {
                        contentView.findViewById(R.id.pay_back_fragment).setVisibility(View.GONE);
                    }

                    if (NumberUtils.toFloat(this.order.getArrivalPayByCredit()) > 0.001) {
                        contentView.findViewById(R.id.arrival_pay_by_credit_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.arrival_pay_by_credit)).setText(
                                this.order.getArrivalPayByCredit() + "元");
                        setSettleStatus(R.id.arrival_pay_by_credit_unpaid,this.order.getArrivalPayByCreditFlag(),
                                this.order.getArrivalPayByCreditUnpaid());
                    } else {
                        contentView.findViewById(R.id.arrival_pay_by_credit_fragment).setVisibility(View.GONE);
                    }

                    if (NumberUtils.toFloat(this.order.getPayCoDelivery()) > 0.001) {
                        contentView.findViewById(R.id.pay_co_delivery_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.pay_co_delivery)).setText(this.order.getPayCoDelivery() + "元");
                        setSettleStatus(R.id.pay_co_delivery_unpaid,this.order.getPayCoDeliveryFlag(),this.order.getPayCoDeliveryUnpaid());
                    } else {
                        contentView.findViewById(R.id.pay_co_delivery_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getCashReturn()) > 0.001) {
                        contentView.findViewById(R.id.cash_return_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.cash_return)).setText(this.order.getCashReturn() + "元");
                        setSettleStatus(R.id.cash_return_unpaid,this.order.getCashReturnFlag(),this.order.getCashReturnUnpaid());
                    } else {
                        contentView.findViewById(R.id.cash_return_fragment).setVisibility(View.GONE);
                    }
                    if (NumberUtils.toFloat(this.order.getDiscount()) > 0.001) {
                        contentView.findViewById(R.id.discount_fragment).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.discount)).setText(this.order.getDiscount() + "元");
                        setSettleStatus(R.id.discount_unpaid,this.order.getDiscountFlag(),this.order.getDiscountUnpaid());
                    } else {
                        contentView.findViewById(R.id.discount_fragment).setVisibility(View.GONE);
                    }
                    // The out-company block is shown only when a company is named, whether it is
                    // null or "".
                    if (order.getOutCompany() == null || order.getOutCompany().equals("")) {
                        contentView.findViewById(R.id.out_freight_frame).setVisibility(View.GONE);
                    } else {
                        contentView.findViewById(R.id.out_freight_frame).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.trans_order_number)).setText(this.order.getTransOrderNum());
                        ((TextView) contentView.findViewById(R.id.trans_end_station_contact)).setText(this.order.getTrans_contacts_name());
                        ((TextView) contentView.findViewById(R.id.trans_end_station_phone)).setText(this.order.getTrans_contacts_phone());
                        ((TextView) contentView.findViewById(R.id.out_company)).setText(this.order.getOutCompany());
                        ((TextView) contentView.findViewById(R.id.out_company_tel)).setText(this.order.getOutCompanyTel());
                        // Unlike the call icons above, this listener reads the fragment's current
                        // order when it is tapped, so it follows later binds.
                        contentView.findViewById(R.id.out_company_tel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PhoneUtils.call(getActivity(), WaybillInfoFragment.this.order.getOutCompanyTel());
                            }
                        });
                        ((TextView) contentView.findViewById(R.id.trans_freight)).setText(this.order.getTransFreight());
                        ((TextView) contentView.findViewById(R.id.trans_out_time)).setText(this.order.getTransOutTime());
                        ((TextView) contentView.findViewById(R.id.trans_payment_mode)).setText(this.order.getTransPaymentModeText());
                        ((TextView) contentView.findViewById(R.id.trans_remark)).setText(this.order.getTrans_remark());
                    }
                    tvRemark.setText(this.order.getRemark());
                }
                // Here order is the method parameter, which shadows the field, so a null argument
                // clears the list even though the field keeps the old order.
                abnormalAdapter.setItems(order == null ? null : this.order.getAbnormalList());
                // The whole abnormal section is hidden when the adapter holds no records.
                llAbnormalInfo.setVisibility(abnormalAdapter.isEmpty() ? View.GONE : View.VISIBLE);

                // Only pages opened with isFromAbnormal scroll toward the abnormal section. This
                // happens on every bind, including a bind with a null order.
                if (fromAbnormal) {
                    // The 300 ms delay gives layout time to measure the views, since measured
                    // heights read 0 before the first measure pass.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The target offset is the content height minus the abnormal
                                // section height. For example 2000 px and 500 px scroll to y =
                                // 1500.
                                WaybillInfoFragment.this.scrollContent(0, llContent.getMeasuredHeight()
                                        - llAbnormalInfo.getMeasuredHeight());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 300);

                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Called from onCreateView before the fragment-wide bind. It binds to contentView itself so
     * that lvAbnormalInfo is usable when the adapter is attached below.
     */
    protected void initPageLayout() {

        // 是否显示底部操作面板
        operateEnabled = ((WaybillDetailActivity) getActivity()).isEditable();

        // The layout is inflated with no parent and handed to addView, so the fee rows that
        // bindOrder looks up later live under contentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_waybill_info, null);
        ButterKnife.bind(this, contentView);
        addView(contentView);

        // The bottom layout is inflated separately; only its operatePanel is kept, because
        // bindOrder needs it to toggle the panel.
        View bottomView = LayoutInflater.from(context).inflate(R.layout.layout_waybill_info_bottom, null);
        bottomPanel = (LinearLayout) bottomView.findViewById(R.id.operatePanel);
        // The tag button prints labels (type 2), and the other button prints the waybill (type 1).
        bottomView.findViewById(R.id.printTag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printWaybill(2);
            }
        });
        bottomView.findViewById(R.id.printWaybill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printWaybill(1);
            }
        });

        // Pages opened from an abnormal record get no print footer. This depends on readArguments
        // having run before this point.
        if (!fromAbnormal) {
            addFooterView(bottomView);
        }

        // The adapter takes the host activity, because it reads the screen width from that
        // activity's window when it is constructed.
        abnormalAdapter = new WaybillInfoFragment.ListAdapter(getActivity());
        lvAbnormalInfo.setAdapter(abnormalAdapter);

    }

    /**
     * Holds a private copy of the abnormal records and draws each one with a recycled ViewHolder.
     * It also computes the photo cell width once per adapter.
     */
    static class ListAdapter extends BaseAdapter {

        /**
         * Caches one row's views and its photo grid adapter. It is created once per inflated row
         * and stored in the row's tag.
         */
        static class ViewHolder {
            @BindView(R2.id.tv_abnormal_num) TextView mTvAbnormalNum;
            @BindView(R2.id.tv_type) TextView mTvType;
            @BindView(R2.id.tv_state) TextView mTvState;
            @BindView(R2.id.tv_abnormal_count) TextView mTvAbnormalCount;
            @BindView(R2.id.tv_abnormal_desc) TextView mTvAbnormalDesc;
            @BindView(R2.id.tv_register_time) TextView mTvRegisterTime;
            @BindView(R2.id.tv_register) TextView mTvRegister;
            @BindView(R2.id.tv_responsible) TextView mTvResponsible;
            @BindView(R2.id.tv_compensate) TextView mTvCompensate;
            @BindView(R2.id.tv_op_desc) TextView mTvOpDesc;
            @BindView(R2.id.tv_op_time) TextView mTvOpTime;
            @BindView(R2.id.tv_op_point) TextView mTvOpPoint;
            @BindView(R2.id.tv_operator) TextView mTvOperator;
            @BindView(R2.id.tv_confirm_time) TextView mTvConfirmTime;
            @BindView(R2.id.tv_confirm_user) TextView mTvConfirmUser;
            @BindView(R2.id.ahgv_photo) AutoHeightGridView mAhgvPhoto;
            /**
             * One picture adapter per row. getView gives it the current record, so a recycled row
             * shows the new record's photos.
             */
            AbnormalPictureAdapter photoAdapter;

            /**
             * photoWith is the cell width from the list adapter, and false is passed unchanged to
             * AbnormalPictureAdapter.
             */
            ViewHolder(View view, final Context context, int photoWith) {
                ButterKnife.bind(this, view);

                photoAdapter = new AbnormalPictureAdapter(context, photoWith, false);
                photoAdapter.setListener(new AbnormalPictureAdapter.PictureListener() {
                    @Override
                    public void onAddClick() {

                    }

                    @Override
                    public void onPictureClick(MMAbnormalNew abnormal, int pos) {
                        Intent intent = new Intent(context, PicturePreviewActivity.class);
                        intent.putExtra("url", photoAdapter.buildPictureUrl(pos));
                        intent.putExtra("isShowDelete", false);
                        context.startActivity(intent);
                    }
                });
                // The grid keeps this adapter for the row's whole life; only its data changes
                // between records.
                mAhgvPhoto.setAdapter(photoAdapter);
            }

            public AbnormalPictureAdapter getPhotoAdapter() {
                return photoAdapter;
            }
        }

        private final Context context;
        private final int photoWidth;
        /**
         * Owned by the adapter. setItems replaces its contents instead of keeping the caller's
         * collection.
         */
        private ArrayList<MMAbnormalNew> abnormals = new ArrayList<>();

        /**
         * Five photos fit across the row after 90 dp of margins. For example a 1080 px screen at
         * density 3 gives (1080 - 270) / 5 = 162 px per photo.
         */
        public ListAdapter(Activity context) {
            this.context = context;

            Display display = context.getWindowManager().getDefaultDisplay();
            int screenWidth = display.getWidth();  // 屏幕宽（像素，如：480px）
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            photoWidth = (int) ((screenWidth - 90 * displayMetrics.density) / 5);
        }

        /**
         * The old items are cleared first, so a null or empty argument leaves the list empty.
         * notifyDataSetChanged then redraws the list in either case.
         */
        public void setItems(Collection<MMAbnormalNew> abnormals) {
            this.abnormals.clear();
            if (abnormals != null) {
                this.abnormals.addAll(abnormals);
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return abnormals.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions come from the list view within 0 to getCount() - 1, and anything outside
            // that range throws from ArrayList.
            return abnormals.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across setItems calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MMAbnormalNew abnormal = (MMAbnormalNew) getItem(position);

            ViewHolder holder;
            // A new row is inflated and its holder stored as the tag; a reused row takes its
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_waybill_abnormal, null);
                holder = new ViewHolder(convertView, context, photoWidth);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTvAbnormalNum.setText("异常编号: " + abnormal.getAbnormalNum());
            holder.mTvType.setText("异常类型: " + abnormal.getAbnormalType());

            holder.mTvState.setText(abnormal.getAbnormalState());

            if (TextUtils.isEmpty(abnormal.getAbnormalCount())) {
                holder.mTvAbnormalCount.setVisibility(View.GONE);
            } else {
                holder.mTvAbnormalCount.setText("异常件数: " + abnormal.getAbnormalCount());
                holder.mTvAbnormalCount.setVisibility(View.VISIBLE);
            }
            holder.mTvAbnormalDesc.setText("异常描述: " + abnormal.getAbnormalDesc());

            holder.mTvRegisterTime.setText("登记时间: " + abnormal.getAbnormalRegTime());
            holder.mTvRegister.setText("登记人: " + abnormal.getAbnormalRegUname());


            if (TextUtils.isEmpty(abnormal.getAbnormalOpPc())) {
                holder.mTvOpPoint.setVisibility(View.GONE);
            } else {
                holder.mTvOpPoint.setVisibility(View.VISIBLE);
                holder.mTvOpPoint.setText("处理方: " + abnormal.getAbnormalOpPc());
            }

            if (TextUtils.isEmpty(abnormal.getAbnormalOpUname())) {
                holder.mTvOperator.setVisibility(View.GONE);
            } else {
                holder.mTvOperator.setVisibility(View.VISIBLE);
                holder.mTvOperator.setText("处理人: " + abnormal.getAbnormalOpUname());
            }


            // Only state keys "2" and "6" show the handling and confirmation details, each hidden
            // when its value is empty. Every other key hides all six views and marks the state
            // label with the danger style.
            if (!"2".equals(abnormal.getAbnormalStateKey()) && !"6".equals(abnormal.getAbnormalStateKey())) {
                holder.mTvResponsible.setVisibility(View.GONE);
                holder.mTvCompensate.setVisibility(View.GONE);
                holder.mTvOpDesc.setVisibility(View.GONE);
                holder.mTvOpTime.setVisibility(View.GONE);
                holder.mTvConfirmUser.setVisibility(View.GONE);
                holder.mTvConfirmTime.setVisibility(View.GONE);

                holder.mTvState.setBackgroundResource(R.drawable.label_tag_outline_undo);
                holder.mTvState.setTextColor(context.getResources().getColor(R.color.colorStatusDanger));
            } else {

                if (TextUtils.isEmpty(abnormal.getAbnormalReponsePc())) {
                    holder.mTvResponsible.setVisibility(View.GONE);
                } else {
                    holder.mTvResponsible.setText("责任方: " + abnormal.getAbnormalReponsePc());
                    holder.mTvResponsible.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(abnormal.getAbnormalCompensate())) {
                    holder.mTvCompensate.setVisibility(View.GONE);
                } else {
                    holder.mTvCompensate.setText("理赔金额: " + abnormal.getAbnormalCompensate());
                    holder.mTvCompensate.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(abnormal.getAbnormalOpDesc())) {
                    holder.mTvOpDesc.setVisibility(View.GONE);
                } else {
                    holder.mTvOpDesc.setText("处理意见: " + abnormal.getAbnormalOpDesc());
                    holder.mTvOpDesc.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(abnormal.getAbnormalOpTime())) {
                    holder.mTvOpTime.setVisibility(View.GONE);
                } else {
                    holder.mTvOpTime.setText("处理时间: " + abnormal.getAbnormalOpTime());
                    holder.mTvOpTime.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(abnormal.getAbnormalConfirmTime())) {
                    holder.mTvConfirmTime.setVisibility(View.GONE);
                } else {
                    holder.mTvConfirmTime.setText("确认时间: " + abnormal.getAbnormalConfirmTime());
                    holder.mTvConfirmTime.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(abnormal.getAbnormalConfirmUname())) {
                    holder.mTvConfirmUser.setVisibility(View.GONE);
                } else {
                    holder.mTvConfirmUser.setText("确认人: " + abnormal.getAbnormalConfirmUname());
                    holder.mTvConfirmUser.setVisibility(View.VISIBLE);
                }

                // The "2" and "6" states get the success style. This has to be set on each call
                // because a recycled row may still carry the danger style.
                holder.mTvState.setBackgroundResource(R.drawable.label_tag_outline_done);
                holder.mTvState.setTextColor(context.getResources().getColor(R.color.colorStatusSuccess));
            }


            // Rows with no registered pictures hide the grid and skip updating the photo adapter,
            // so it may still hold a previous record's data while hidden.
            if (abnormal.getRegPicNum() <= 0) {
                holder.mAhgvPhoto.setVisibility(View.GONE);
            } else {
                holder.mAhgvPhoto.setVisibility(View.VISIBLE);
                holder.getPhotoAdapter().setAbnormal(abnormal);
            }

            return convertView;
        }
    }

}
