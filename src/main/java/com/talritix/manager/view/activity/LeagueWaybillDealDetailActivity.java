/*
 * Shows the details of one league transfer waybill and lets the user accept or refuse it. start()
 * packs the order id into an intent bundle, and onCreate reads it back and builds the screen.
 * onRetry asks StartupPresenter to query the order, and the activity, passed to the presenter and
 * implementing DispatchQueryResultCallback, receives the result in onSuccess or onError. onSuccess
 * hands the loaded MMLeagueWayBillPre to showOrderDetail, which fills the labels and shows or
 * hides each fee row. Accepting first loads receive points, lets the user pick one in
 * AcceptWaybillDialog and then sends a body from buildAcceptJson; refusing sends a body from
 * buildRefuseJson, and on success both post EventBus refresh events and close the screen.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.dispatch.DispatchQueryApi;
import com.talritix.manager.model.MMLeagueOrderReceivePoint;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.base.MMEventLeagueBatchTab;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueBatch;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueReceive;
import com.talritix.manager.model.entity.league.MMLeagueWayBillPre;
import com.talritix.manager.model.entity.league.MMLeagueWayBillPreExt;
import com.talritix.manager.model.entity.league.OrderAcceptPreData;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.presenter.league.StartupPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.dialog.AcceptWaybillDialog;
import com.talritix.manager.view.widget.dialog.RefuseDialog;

import assistant.common.util.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运单详情
 */

public class LeagueWaybillDealDetailActivity extends RefreshActivity implements DispatchQueryApi.DispatchQueryResultCallback {

    /**
     * Created at the end of initView with this activity passed twice. onRetry queries through it,
     * so it is null until initView has run.
     */
    private StartupPresenter presenter;

    /**
     * Order id read from the bundle key "orderId". It is the key in every accept and refuse JSON
     * body and the argument of the query. It stays null when the intent has no "data" extra.
     */
    private String orderId;
    /**
     * Read from the bundle key "plamformID", whose spelling must match the key written in start().
     */
    private String platformId;
    /**
     * Carries the transfer calls: loading receive points, accepting and rejecting. Created in
     * initView.
     */
    private OrderModelImpl waybillModel;
    /**
     * Order last passed to showOrderDetail. The phone click listeners read it only when tapped, so
     * they dial the numbers from the most recent load.
     */
    private OrderAcceptPreData orderData;
    /**
     * Result of the last successful query, as cast in onSuccess.
     */
    private MMLeagueWayBillPre waybillPre;

    /**
     * These fields are looked up in rootView by ButterKnife.bind in initView, so they are null
     * before that call.
     */
    @BindView(R2.id.tv_waybill_status)
    TextView tvWaybillStatus;
    @BindView(R2.id.tv_waybill_no)
    TextView tvWaybillNo;
    @BindView(R2.id.tv_bill_time)
    TextView tvBillTime;
    @BindView(R2.id.tv_consignor_name)
    TextView tvConsignorName;
    @BindView(R2.id.tv_consignor_tel)
    TextView tvConsignorTel;
    @BindView(R2.id.ll_consignor_tel_fragment)
    LinearLayout llConsignorTelFragment;
    @BindView(R2.id.tv_consignor_addr)
    TextView tvConsignorAddr;
    @BindView(R2.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R2.id.tv_consignee_tel)
    TextView tvConsigneeTel;
    @BindView(R2.id.ll_consignee_tel_fragment)
    LinearLayout llConsigneeTelFragment;
    @BindView(R2.id.tv_consignee_addr)
    TextView tvConsigneeAddr;
    @BindView(R2.id.tv_goods)
    TextView tvGoods;
    @BindView(R2.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R2.id.tv_operator)
    TextView tvOperator;
    @BindView(R2.id.tv_pack_type)
    TextView tvPackType;
    @BindView(R2.id.tv_weight)
    TextView tvWeight;
    @BindView(R2.id.tv_volume)
    TextView tvVolume;
    @BindView(R2.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R2.id.tv_consignee_mode)
    TextView tvConsigneeMode;
    @BindView(R2.id.tv_receipt)
    TextView tvReceipt;

    // 结算
    @BindView(R2.id.collection_on_delivery)
    TextView collectionOnDelivery;
    @BindView(R2.id.pay_back)
    TextView payBack;
    @BindView(R2.id.pay_month)
    TextView payMonth;
    @BindView(R2.id.to_pay)
    TextView toPay;
    @BindView(R2.id.pay_advance)
    TextView payAdvance;
    @BindView(R2.id.pay_arrival)
    TextView payArrival;
    @BindView(R2.id.pay_billing)
    TextView payBilling;
    @BindView(R2.id.co_pay_arrival)
    TextView coPayArrival;
    @BindView(R2.id.arrival_pay_by_credit)
    TextView arrivalPayByCredit;
    @BindView(R2.id.pay_co_delivery)
    TextView payCoDelivery;
    @BindView(R2.id.cash_return)
    TextView cashReturn;
    @BindView(R2.id.discount)
    TextView discount;
    @BindView(R2.id.budget_package_price)
    TextView budgetPackagePrice;
    @BindView(R2.id.budget_trans_price)
    TextView budgetTransPrice;
    @BindView(R2.id.total_price)
    TextView totalPrice;
    @BindView(R2.id.waybill_freight)
    TextView waybillFreight;
    @BindView(R2.id.co_delivery_fee)
    TextView coDeliveryFee;
    @BindView(R2.id.declare_value)
    TextView declareValue;
    @BindView(R2.id.pickGood_freight)
    TextView pickGoodFreight;
    @BindView(R2.id.delivery_freight)
    TextView deliveryFreight;
    @BindView(R2.id.handling_freight)
    TextView handlingFreight;
    @BindView(R2.id.insurance_freight)
    TextView insuranceFreight;
    @BindView(R2.id.upstairs_freight)
    TextView upstairsFreight;
    @BindView(R2.id.misc_freight)
    TextView miscFreight;

    //已付状态
    @BindView(R2.id.pay_back_unpaid)
    TextView payBackUnpaid;
    @BindView(R2.id.co_pay_arrival_unpaid)
    TextView coPayArrivalUnpaid;
    @BindView(R2.id.pay_arrival_unpaid)
    TextView payArrivalUnpaid;
    @BindView(R2.id.pay_co_delivery_unpaid)
    TextView payCoDeliveryUnpaid;
    @BindView(R2.id.pay_billing_unpaid)
    TextView payBillingUnpaid;
    @BindView(R2.id.arrival_pay_by_credit_unpaid)
    TextView arrivalPayByCreditUnpaid;
    @BindView(R2.id.pay_month_unpaid)
    TextView payMonthUnpaid;
    @BindView(R2.id.to_pay_unpaid)
    TextView toPayUnpaid;
    @BindView(R2.id.discount_unpaid)
    TextView discountUnpaid;
    @BindView(R2.id.cash_return_unpaid)
    TextView cashReturnUnpaid;

    /**
     * Row containers for the amounts. showOrderDetail hides a row whenever its amount is not above
     * 0.001.
     */
    @BindView(R2.id.collection_on_delivery_fragment)
    LinearLayout collectionOnDeliveryFragment;
    @BindView(R2.id.pay_back_fragment)
    LinearLayout payBackFragment;
    @BindView(R2.id.pay_month_fragment)
    LinearLayout payMonthFragment;
    @BindView(R2.id.to_pay_fragment)
    LinearLayout toPayFragment;
    @BindView(R2.id.pay_advance_fragment)
    LinearLayout payAdvanceFragment;
    @BindView(R2.id.pay_arrival_fragment)
    LinearLayout payArrivalFragment;
    @BindView(R2.id.pay_billing_fragment)
    LinearLayout payBillingFragment;
    @BindView(R2.id.co_pay_arrival_fragment)
    LinearLayout coPayArrivalFragment;
    @BindView(R2.id.arrival_pay_by_credit_fragment)
    LinearLayout arrivalPayByCreditFragment;
    @BindView(R2.id.pay_co_delivery_fragment)
    LinearLayout payCoDeliveryFragment;
    @BindView(R2.id.cash_return_fragment)
    LinearLayout cashReturnFragment;
    @BindView(R2.id.budget_package_price_ly)
    LinearLayout budgetPackagePriceLy;
    @BindView(R2.id.budget_trans_price_ly)
    LinearLayout budgetTransPriceLy;
    @BindView(R2.id.waybill_freight_fragment)
    LinearLayout waybillFreightFragment;
    @BindView(R2.id.pickGood_freight_fragment)
    LinearLayout pickGoodFreightFragment;
    @BindView(R2.id.delivery_freight_fragment)
    LinearLayout deliveryFreightFragment;
    @BindView(R2.id.handling_freight_fragment)
    LinearLayout handlingFreightFragment;
    @BindView(R2.id.insurance_freight_fragment)
    LinearLayout insuranceFreightFragment;
    @BindView(R2.id.upstairs_freight_fragment)
    LinearLayout upstairsFreightFragment;
    @BindView(R2.id.misc_freight_fragment)
    LinearLayout miscFreightFragment;
    @BindView(R2.id.co_delivery_fee_fragment)
    LinearLayout coDeliveryFeeFragment;
    @BindView(R2.id.declare_value_fragment)
    LinearLayout declareValueFragment;
    @BindView(R2.id.discount_fragment)
    LinearLayout discountFragment;
    @BindView(R2.id.content)
    LinearLayout content;

    /**
     * Replaced on each accept click by the list from loadTransferToUids. Its order matches the
     * codes given to the dialog, so the dialog's position indexes into it in acceptWaybill.
     */
    private ArrayList<MMLeagueOrderReceivePoint> receivePoints;
    /**
     * Set to this activity in onCreate before initView, which inflates both layouts from it.
     */
    private Context context;

    private View rootView;
    /**
     * Waybill number of the loaded order, null until showOrderDetail receives non-null data. It is
     * sent as old_order_num and handed to the accept dialog.
     */
    private String orderNum;
    /**
     * Footer container holding the accept and refuse buttons. It is hidden when no order is loaded
     * or the query fails.
     */
    private LinearLayout operatePanel;
    private Button acceptBtn;

    /**
     * Builds the accept body from three objects, each keyed by orderId: order_id_list maps it to
     * toUID, old_order_num to orderNum and passby to passby. acceptWaybill passes the chosen
     * point's SUid as passby and the typed waybill number as toUID. With orderId "A1", typed "W9",
     * orderNum "N5" and SUid "U2", the body holds
     * {"order_id_list":{"A1":"W9"},"old_order_num":{"A1":"N5"},"passby":{"A1":"U2"}}.
     */
    private String buildAcceptJson(String passby, String toUID) {
        JSONObject root = new JSONObject();
        JSONObject orderIdJson = new JSONObject();
        JSONObject passbyJson = new JSONObject();
        JSONObject oldOrderNumJson = new JSONObject();
        try {
            orderIdJson.put(orderId, toUID);
            oldOrderNumJson.put(orderId, orderNum);
            passbyJson.put(orderId, passby);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            root.put("order_id_list", orderIdJson);
            root.put("old_order_num", oldOrderNumJson);
            root.put("passby", passbyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("TAG", root.toString());
        return root.toString();
    }


    /**
     * Maps each receive point to its point code in the same order. This keeps a dialog position
     * valid as an index into receivePoints. An empty input gives an empty list, but the caller
     * only uses it with a non-empty one.
     */
    private ArrayList<String> getPointCodes(ArrayList<MMLeagueOrderReceivePoint> points) {
        ArrayList<String> pointCodes = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            pointCodes.add(points.get(i).getPoint_code());
        }
        return pointCodes;
    }

    /**
     * Inflates the detail layout, binds the fields to it and adds it as content, then inflates and
     * adds the footer. The footer's views are looked up by hand because ButterKnife is bound to
     * rootView only. context must already be set.
     */
    private void initView() {
        setupToolbar(getString(R.string.waybill_deal), true);
        waybillModel = new OrderModelImpl();
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_league_waybill_detail, null);
        // Binding has to happen before any bound field is read; showOrderDetail depends on it.
        ButterKnife.bind(this, rootView);
        addView(rootView);
        View footer = LayoutInflater.from(context).inflate(R.layout.layout_league_waybill_deal_detail, null);
        addFooterView(footer);

        operatePanel = (LinearLayout) footer.findViewById(R.id.operatePanel);
        acceptBtn = (Button) footer.findViewById(R.id.accept_btn);
        acceptBtn.setOnClickListener(acceptOnClickListener);

        // Refusing opens RefuseDialog. The confirmed text becomes reject_reason, and cancelling
        // sends nothing.
        footer.findViewById(R.id.refuse_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RefuseDialog dialog = new RefuseDialog(context, new RefuseDialog.RefuseDialogListener() {
                    @Override
                    public void onConfirm(String msg) {
                        // On success the batch list is refreshed and the screen closes. A failure
                        // message is shown as a toast.
                        waybillModel.rejectTransfer(LeagueWaybillDealDetailActivity.this, buildRefuseJson(orderId, msg), new ValueCallback2() {
                            @Override
                            public void onValue(Object value) {
                                EventBus.getDefault().post(new MMEventRefreshLeagueBatch());
                                showToast("运单已拒绝");
                                finish();
                            }
                            @Override
                            public void onMessage(String msg) {
                                showToast(msg);
                            }
                        });
                    }
                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        });
        // The presenter is built last. Nothing here starts a query; the query is issued from
        // onRetry.
        presenter = new StartupPresenter(this, this);
    }

    /**
     * Writes a settlement tag into the TextView with the given id. The colour is first reset to
     * red so that a label reused across loads does not keep an earlier green. Status "10" or "15"
     * gives a red 【unsettled】 tag, "20" a green 【已结】, and any other code clears the text. A null
     * status throws NullPointerException from the string switch.
     */
    private void setStatusLabel(int resId, String status, String name){

        ((TextView) rootView.findViewById(resId)).setTextColor(getResources().getColor(R.color.red));
        switch (status){
            case "10":
                ((TextView) rootView.findViewById(resId)).setText("【" + getString(R.string.unsettled) + "】");
                break;
            case "15":
                ((TextView) rootView.findViewById(resId)).setText("【" + getString(R.string.unsettled) + "】");
                break;
            case "20":
                ((TextView) rootView.findViewById(resId)).setTextColor(getResources().getColor(R.color.green));
                ((TextView) rootView.findViewById(resId)).setText("【已结】");
                break;
            default:
                ((TextView) rootView.findViewById(resId)).setText("");
                break;
        }
    }

    /**
     * Disables the accept button for the whole flow. Each exit path turns it back on: an empty
     * waybill number, cancel, an empty or failed point load, and either result of the accept call.
     * The dialog is created first but shown only after the receive points arrive.
     */
    private View.OnClickListener acceptOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            acceptBtn.setEnabled(false);
            final AcceptWaybillDialog dialog = new AcceptWaybillDialog(context, new AcceptWaybillDialog.AcceptWaybillDialogListener() {
                @Override
                public void onConfirmClicked(String pointCode, int position, String oldWaybillNo) {
                    // An empty typed number stops the request from being sent and re-enables the
                    // button.
                    if(TextUtils.isEmpty(oldWaybillNo)) {
                        showToast("单号不能为空");
                        acceptBtn.setEnabled(true);
                    }else{
                        acceptWaybill(pointCode, position, oldWaybillNo);
                    }
                }

                @Override
                public void onCancelClicked() {
                    acceptBtn.setEnabled(true);
                }
            });

            // Receive points are fetched on every click, so receivePoints is replaced each time
            // before the dialog appears.
            waybillModel.loadTransferToUids(LeagueWaybillDealDetailActivity.this, new ValueCallback2() {
                @Override
                public void onValue(Object value) {
                    // The result is cast to a HashMap whose "list" entry is taken as a list of
                    // MMLeagueOrderReceivePoint. The generic cast is unchecked, so a wrong element
                    // type only fails when elements are read in getPointCodes or acceptWaybill.
                    HashMap map = (HashMap) value;
                    receivePoints = (ArrayList<MMLeagueOrderReceivePoint>) map.get("list");
                    if (receivePoints != null && receivePoints.size() > 0) {
                        // Only the point codes and orderNum reach the dialog. The selected
                        // position maps back to receivePoints later.
                        dialog.showWithWaybills(getPointCodes(receivePoints), orderNum);
                    } else {
                        Log.i("TAG", "途经列表为空");
                        showToast("途经列表为空");
                        acceptBtn.setEnabled(true);
                    }
                }

                @Override
                public void onMessage(String msg) {
                    showToast(msg);
                    acceptBtn.setEnabled(true);
                }
            });
        }
    };


    /**
     * Entry point for other screens. The first argument is stored under "orderId" and the second
     * under "plamformID", inside a bundle saved as the "data" extra that readIntentData expects.
     */
    public static void start(Context context, String orderNum, String platformOrderNum) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderNum);
        bundle.putString("plamformID", platformOrderNum);
        Intent intent = new Intent(context, LeagueWaybillDealDetailActivity.class).putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the refuse body. For example, orderId "A1" and reason "damaged" give
     * {"order_id_list":["A1"],"reject_reason":"damaged"}. Unlike the accept body, the id list here
     * is a JSON array.
     */
    private String buildRefuseJson(String orderId, String msg) {
        JSONArray array = new JSONArray();
        array.put(orderId);
        JSONObject params = new JSONObject();
        try {
            params.put("reject_reason", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject root = new JSONObject();
        try {
            root.put("order_id_list", array);
            root.put("reject_reason", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }

    /**
     * position must be a valid index into receivePoints, because it is the dialog's selection over
     * the codes from getPointCodes. On success, three EventBus events refresh the batch and
     * receive lists and select batch tab 1, and then the screen closes. On failure the message is
     * shown.
     */
    private void acceptWaybill(String pointCode, int position, String oldWaybillNo) {
        String newUid = receivePoints.get(position).getSUid();
        waybillModel.acceptTransferOrders(this, buildAcceptJson(newUid, oldWaybillNo), new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                acceptBtn.setEnabled(true);
                EventBus.getDefault().post(new MMEventRefreshLeagueBatch());
                EventBus.getDefault().post(new MMEventRefreshLeagueReceive());
                EventBus.getDefault().post(new MMEventLeagueBatchTab(1));
                showToast("运单接收成功");
                finish();
            }
            @Override
            public void onMessage(String msg) {
                acceptBtn.setEnabled(true);
                showToast(msg);
            }
        });
    }

    /**
     * Null data hides the action panel and reports an empty result. Otherwise it stores orderData
     * and orderNum and fills every section. ext is read only inside the goods branch, where it
     * supplies the unit suffixes.
     */
    private void showOrderDetail(boolean isRefresh, OrderAcceptPreData data, MMLeagueWayBillPreExt ext) {
        Log.i("devuser", String.valueOf(data));
        if(data == null) {
            operatePanel.setVisibility(View.GONE);
            showResult(isRefresh, false);
        }else{
            operatePanel.setVisibility(View.VISIBLE);
            showResult(isRefresh, true);
            orderData = data;
            orderNum = orderData.getOrderNum();
            // Status text comes straight from the order and is always coloured with the same
            // green.
            tvWaybillStatus.setText(orderData.getOrderState());
            tvWaybillStatus.setTextColor(getResources().getColor(R.color.color_3fcb8e));
            tvWaybillNo.setText(orderNum);
            // If DateUtil cannot convert the billing date, the raw string is shown instead.
            try {
                String date = DateUtil.toDateOnly(orderData.getBillingDate());
                tvBillTime.setText(date);
            }catch (Exception e){
                tvBillTime.setText(orderData.getBillingDate());
            }
            tvConsignorName.setText(orderData.getConsignorName());
            // A phone row is made visible and tappable only when the number is non-empty. This
            // method never hides a row again once it is shown.
            if (!TextUtils.isEmpty(orderData.getConsignorPhone())){
                llConsignorTelFragment.setVisibility(View.VISIBLE);
                tvConsignorTel.setText(orderData.getConsignorPhone());
                llConsignorTelFragment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtils.call(LeagueWaybillDealDetailActivity.this, orderData.getConsignorPhone());
                    }
                });
            }
            tvConsignorAddr.setText("【" + orderData.getStartCity() + "】" + orderData.getConsignorAddress());
            tvConsigneeName.setText(orderData.getConsigneeName());

            if (!TextUtils.isEmpty(orderData.getConsigneePhone())){
                llConsigneeTelFragment.setVisibility(View.VISIBLE);
                tvConsigneeTel.setText(orderData.getConsigneePhone());
                llConsigneeTelFragment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtils.call(LeagueWaybillDealDetailActivity.this, orderData.getConsigneePhone());
                    }
                });
            }
            tvConsigneeAddr.setText("【" + orderData.getToCity() + "】" + orderData.getConsigneeAddress());

            // Goods are merged into one GoodsBean by StringJoin, and the unit suffixes from the
            // user config are appended, so weight "12" with suffix "kg" shows "12kg". With no
            // goods, these labels keep their earlier text.
            if (data.getGoods().size() > 0){
                OrderAcceptPreData.GoodsBean goodBean = orderData.StringJoin((ArrayList<OrderAcceptPreData.GoodsBean>) orderData.getGoods());
                tvGoods.setText(goodBean.getGoodsName());
                tvGoodsAmount.setText(goodBean.getNumbers() + ext.getUser_config().getNumber_display());
                tvWeight.setText(goodBean.getWeight() + ext.getUser_config().getWeight_display());
                tvVolume.setText(goodBean.getVolume() + ext.getUser_config().getVolume_display());
                tvPriceUnit.setText(goodBean.getUnit_price());
                tvPackType.setText(goodBean.getPacketMode());
            }

            tvConsigneeMode.setText(orderData.getConsignee_mode_disp());
            tvConsigneeMode.setTextColor(getResources().getColor(R.color.color_6199f3));
            tvReceipt.setText(orderData.getReceiptNum());

            ((TextView)rootView.findViewById(R.id.total_price)).setText(getString(R.string.order_freight) + ": " + orderData.getTotalPrice() + "元");
            // Each amount row below is visible only when its parsed value is above 0.001. A value
            // of "0" or "0.0005" hides the row, while "0.01" shows "0.01元".
            if (NumberUtils.toNumber(orderData.getFreight_price()).floatValue() > 0.001){
                waybillFreightFragment.setVisibility(View.VISIBLE);
                waybillFreight.setText(orderData.getFreight_price() + "元");
            }else{
                waybillFreightFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getCo_delivery()).floatValue() > 0.001){
                collectionOnDeliveryFragment.setVisibility(View.VISIBLE);
                collectionOnDelivery.setText(orderData.getCo_delivery() + "元");
            }else{
                collectionOnDeliveryFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getBudget_pick_goods_price()).floatValue() > 0.001){
                pickGoodFreightFragment.setVisibility(View.VISIBLE);
                pickGoodFreight.setText(orderData.getBudget_pick_goods_price() + "元");
            }else{
                pickGoodFreightFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getBudget_delivery_price()).floatValue() > 0.001){
                deliveryFreightFragment.setVisibility(View.VISIBLE);
                deliveryFreight.setText(orderData.getBudget_delivery_price() + "元");
            }else{
                deliveryFreightFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getBudget_handling_price()).floatValue() > 0.001){
                handlingFreightFragment.setVisibility(View.VISIBLE);
                handlingFreight.setText(orderData.getBudget_handling_price() + "元");
            }else{
                handlingFreightFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getBudget_misc_price()).floatValue() > 0.001){
                miscFreightFragment.setVisibility(View.VISIBLE);
                miscFreight.setText(orderData.getBudget_misc_price() + "元");
            }else{
                miscFreightFragment.setVisibility(View.GONE);
            }
            // Rows for payment methods also set their settlement tag. All of them use the same
            // order-level paymentMode, so every visible tag reads the same.
            if (NumberUtils.toNumber(orderData.getPay_arrival()).floatValue() > 0.001){
                payArrivalFragment.setVisibility(View.VISIBLE);
                payArrival.setText(orderData.getPay_arrival() + "元");
                setStatusLabel(R.id.pay_arrival_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                payArrivalFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getCo_pay_arrival()).floatValue() > 0.001){
                coPayArrivalFragment.setVisibility(View.VISIBLE);
                coPayArrival.setText(orderData.getCo_pay_arrival() + "元");
                setStatusLabel(R.id.co_pay_arrival_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                coPayArrivalFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getPay_billing()).floatValue() > 0.001){
                payBillingFragment.setVisibility(View.VISIBLE);
                payBilling.setText(orderData.getPay_billing() + "元");
                setStatusLabel(R.id.pay_billing_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                payBillingFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getPay_owed()).floatValue() > 0.001){
                toPayFragment.setVisibility(View.VISIBLE);
                toPay.setText(orderData.getPay_owed() + "元");
                setStatusLabel(R.id.to_pay_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                toPayFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getPay_monthly()).floatValue() > 0.001){
                payMonthFragment.setVisibility(View.VISIBLE);
                payMonth.setText(orderData.getPay_monthly() + "元");
                setStatusLabel(R.id.pay_month_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                payMonthFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getPay_receipt()).floatValue() > 0.001){
                payBackFragment.setVisibility(View.VISIBLE);
                payBack.setText(orderData.getPay_receipt() + "元");
                setStatusLabel(R.id.pay_back_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                payBackFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getPay_credit()).floatValue() > 0.001){
                arrivalPayByCreditFragment.setVisibility(View.VISIBLE);
                arrivalPayByCredit.setText(orderData.getPay_credit() + "元");
                setStatusLabel(R.id.arrival_pay_by_credit_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                arrivalPayByCreditFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getPay_co_delivery()).floatValue() > 0.001){
                payCoDeliveryFragment.setVisibility(View.VISIBLE);
                payCoDelivery.setText(orderData.getPay_co_delivery() + "元");
                setStatusLabel(R.id.pay_co_delivery_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                payCoDeliveryFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getCashReturn()).floatValue() > 0.001){
                cashReturnFragment.setVisibility(View.VISIBLE);
                cashReturn.setText(orderData.getCashReturn() + "元");
                setStatusLabel(R.id.cash_return_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                cashReturnFragment.setVisibility(View.GONE);
            }
            if (NumberUtils.toNumber(orderData.getDiscount()).floatValue() > 0.001){
                discountFragment.setVisibility(View.VISIBLE);
                discount.setText(orderData.getDiscount() + "元");
                setStatusLabel(R.id.discount_unpaid, orderData.getPaymentMode(), orderData.getPaymentMode_disp());
            }else{
                discountFragment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a "data" extra, both orderId and platformId stay null.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            orderId = bundle.getString("orderId");
            platformId = bundle.getString("plamformID");
        }
    }

    /**
     * Casts the result to MMLeagueWayBillPre and passes its order info and extension to
     * showOrderDetail. showOrderDetail hides the panel again if the order info is null.
     */
    @Override
    public void onSuccess(Object o) {
        operatePanel.setVisibility(View.VISIBLE);
        showResult(true, true);
        waybillPre = (MMLeagueWayBillPre)o;
        showOrderDetail(true, waybillPre.getOrderInfo(), waybillPre.getWayBillPreExt());
    }

    /**
     * A failed query shows the message, reports a failed result and hides the panel, so accept and
     * refuse are unavailable without loaded data.
     */
    @Override
    public void onError(String msg) {
        showToast(msg);
        showResult(false, false);
        operatePanel.setVisibility(View.GONE);
    }
    /**
     * Re-queries the order by orderId. This is the only place in the activity that issues the
     * query.
     */
    @Override
    public void onRetry() {
        presenter.query(LeagueWaybillDealDetailActivity.this, orderId);
    }

    /**
     * context must be set before initView because the layouts are inflated from it. readIntentData
     * runs first so that orderId is in place before any query or refusal.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        readIntentData();
        initView();
    }

    /**
     * The base class's stopRefresh is called on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stopRefresh();
    }

    public static final String TAG = "LeagueWaybillDealDetailActivity";


}
