/*
 * Shows one shipper order or waybill on a single pull-to-refresh screen, chosen by the from value
 * passed to start. onCreate binds the views, and initViews builds two adapters and two presenters.
 * onRefresh asks the order presenter or the waybill presenter to load by orderId. The matching
 * onResponse overload stores the result and calls showOrderDetail or showWaybillDetail, which fill
 * the same shared views from the first data entry, feed GoodsInfoAdapter with key/value goods rows
 * and LogAdapter with trace entries, and save the trace URL that the trace click reads. Failures
 * end the refresh as unsuccessful and show the message.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.PhoneUtils;
import assistant.common.view.adapter.UploadPhotoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.contract.shipper.ReservationDetailContract;
import com.talritix.assistant.contract.shipper.OrderDetailContract;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.shipper.OrderLogListBean;
import com.talritix.assistant.model.entity.shipper.ShipperOrderDetailInfo;
import com.talritix.assistant.model.entity.shipper.ShipperWaybillDetailInfo;
import com.talritix.assistant.presenter.shipper.ShipperOrderDetailPresenter;
import com.talritix.assistant.presenter.shipper.ShipperWaybillDetailPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.picker.DateTimeValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShipperWaybillDetailActivity extends BaseRefreshActivity implements ReservationDetailContract.ReservationDetailListener, OrderDetailContract.OrderDetailListener {


    /**
     * Values for from: FROM_ORDER selects the order path everywhere, while onRefresh and the trace
     * click treat every other value, FROM_WAYBILL included, as the waybill path; initAppBar sets a
     * title only for these two.
     */
    public static final int FROM_ORDER = 1000;
    public static final int FROM_WAYBILL = 2000;
    // 订单id跟运单id
    private String orderId = "";

    // 运单状态
    @BindView(R2.id.tv_waybill_status)
    TextView mTvWaybillStatus;
    @BindView(R2.id.tv_waybill_name)
    TextView mTvWaybillName;
    @BindView(R2.id.tv_waybill_value)
    TextView mTvWaybillValue;
    // 账单时间
    @BindView(R2.id.tv_bill_time)
    TextView mTvBillTime;
    // 发货人信息
    @BindView(R2.id.tv_consignor_name)
    TextView mTvConsignorName;
    @BindView(R2.id.tv_consignor_tel)
    TextView mTvConsignorTel;
    @BindView(R2.id.tv_consignor_address)
    TextView mTvConsignorAddress;
    @BindView(R2.id.ll_goods)
    LinearLayout mLlGoods;
    // 收货人信息
    @BindView(R2.id.tv_consignee_name)
    TextView mTvConsigneeName;
    @BindView(R2.id.tv_consignee_tel)
    TextView mTvConsigneeTel;
    @BindView(R2.id.tv_consignee_address)
    TextView mTvConsigneeAddress;
    // 货物信息
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.gv_goods)
    AutoHeightGridView mGvGoods;
    @BindView(R2.id.waybill_freight_fragment)
    LinearLayout mWaybillFreightFragment;
    @BindView(R2.id.tv_insured)
    TextView mTvInsured;
    @BindView(R2.id.ll_coFreightF)
    LinearLayout mLlCoFreightF;
    @BindView(R2.id.tv_co_freightF)
    TextView mTvCoFreightF;
    @BindView(R2.id.collection_on_delivery_fragment)
    LinearLayout mCollectionOnDeliveryFragment;
    @BindView(R2.id.tv_co_delivery)
    TextView mTvCoDelivery;
    @BindView(R2.id.cash_return_fragment)
    LinearLayout mCashReturnFragment;
    @BindView(R2.id.tv_pick_up_model)
    TextView mTvPickUpModel;
    @BindView(R2.id.discount_fragment)
    LinearLayout mDiscountFragment;
    @BindView(R2.id.tv_delivery_model)
    TextView mTvDeliveryModel;
    // 物流足迹
    @BindView(R2.id.tv_trace)
    TextView tvTrace;
    @BindView(R2.id.lv_log)
    AutoHeightListView mLvLog;
    // 运费小计
    @BindView(R2.id.ll_freight_sum)
    LinearLayout mLlFreightSum;
    @BindView(R2.id.tv_freight_sum)
    TextView mTvFreightSum;
    @BindView(R2.id.ll_receipt)
    LinearLayout mLlReceipt;
    @BindView(R2.id.tv_receipt)
    TextView mTvReceipt;
    @BindView(R2.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R2.id.ll_trace)
    LinearLayout llTrace;

    // presenter
    private OrderDetailContract.OrderDetailCallback waybillPresenter;
    private ReservationDetailContract.ReservationDetailCallback orderPresenter;
    /**
     * Latest responses, kept for the show methods; each is replaced whenever its onResponse
     * overload runs.
     */
    private ShipperWaybillDetailInfo waybillInfo;
    private ShipperOrderDetailInfo orderInfo;
    private GoodsInfoAdapter goodsAdapter;
    private LogAdapter logAdapter;
    /**
     * Trace links start empty, so a tap on the trace row before any data arrives shows the
     * no-trace dialog; the show methods overwrite them with the server value, and
     * TextUtils.isEmpty treats a null value the same as empty.
     */
    private String orderTraceUrl = "";
    private String waybillTraceUrl = "";
    /**
     * Read from the launch bundle in initViews and consulted on every refresh and trace tap, so it
     * decides which presenter and which URL are used for the whole life of the screen.
     */
    private int from;

    /**
     * Packs orderId and from into a Bundle stored under default_bundle_key; initViews reads them
     * back by the same key strings through getBundle, so the keys here and there must match.
     */
    public static void start(Activity activity, String orderId, int from) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putInt("from", from);
        activity.startActivity(
                new Intent(activity, ShipperWaybillDetailActivity.class)
                        .putExtra("default_bundle_key", bundle));
    }

    private void initViews() {
        orderId = getBundle().getString("orderId");
        from = getBundle().getInt("from");
        switch (from) {
            case FROM_ORDER:
                initAppBar("订单详情", true);
                break;
            case FROM_WAYBILL:
                initAppBar("运单详情", true);
                break;
        }

        // Adapters are created once and kept in fields; later loads only swap their lists, so the
        // grid and list keep the same adapter instances.
        goodsAdapter = new GoodsInfoAdapter(this);
        mGvGoods.setAdapter(goodsAdapter);
        logAdapter = new LogAdapter(this);
        mLvLog.setDividerHeight(0);
        mLvLog.setAdapter(logAdapter);

        // Both presenters receive this activity, which implements both listener interfaces; they
        // must exist before any refresh because onRefresh calls them without a null check.
        waybillPresenter = new ShipperWaybillDetailPresenter(this);
        orderPresenter = new ShipperOrderDetailPresenter(this);

        tvTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode decides which stored URL is checked; an empty or null one opens a
                // dialog instead of the browser.
                if(from == FROM_ORDER){
                    if(TextUtils.isEmpty(orderTraceUrl)){
                        DialogHelper.createCustomButtonDialog(
                                ShipperWaybillDetailActivity.this,
                                "此订单没有车辆轨迹",
                                null,
                                null,
                                "我知道了",
                                "").show();
                    }else{
                        AssBrowserActivity.startWithUrl(
                                ShipperWaybillDetailActivity.this,
                                orderTraceUrl
                        );
                    }
                }else {
                    if(TextUtils.isEmpty(waybillTraceUrl)){
                        DialogHelper.createCustomButtonDialog(
                                ShipperWaybillDetailActivity.this,
                                "此运单没有车辆轨迹",
                                null,
                                null,
                                "我知道了",
                                "").show();
                    }else{
                        AssBrowserActivity.startWithUrl(
                                ShipperWaybillDetailActivity.this,
                                waybillTraceUrl
                        );
                    }
                }
            }
        });
    }

    private void showWaybillDetail() {
        // Nothing is drawn unless the response holds at least one entry, and only entry 0 is
        // shown; otherwise the views keep their earlier contents.
        if (waybillInfo == null || waybillInfo.data == null || waybillInfo.data.size() < 1) {
            return;
        }

        // The trace row is shown only when the user holds the oinfo_trace permission.
        llTrace.setVisibility(
                PermissionManager.getInstance().hasPermission("oinfo_trace") ? View
                        .VISIBLE : View.GONE
        );
        tvTrace.setText("运单轨迹");
        final ShipperWaybillDetailInfo.DataBean info = waybillInfo.data.get(0);
        // Saved for the trace click listener set up in initViews.
        waybillTraceUrl = info.truckHistoryTraceUrl;

        mTvWaybillStatus.setText(info.orderSt);
        mTvWaybillName.setText("运单号：");
        mTvWaybillValue.setText(info.orderNum);
        mTvBillTime.setText(info.billingDay);

        mTvConsignorName.setText(info.corName);
        // An empty mobile hides the phone view; otherwise the view shows the number, and a tap
        // dials it through PhoneUtils using the final info captured by the listener.
        if (TextUtils.isEmpty(info.corMobile)) {
            mTvConsignorTel.setVisibility(View.GONE);
        } else {
            mTvConsignorTel.setText(info.corMobile);
            mTvConsignorTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneUtils.call(ShipperWaybillDetailActivity.this, info.corMobile);
                }
            });
        }
        mTvConsignorAddress.setText(info.corAddr);

        mTvConsigneeName.setText(info.ceeName);
        if (TextUtils.isEmpty(info.ceeMobile)) {
            mTvConsigneeTel.setVisibility(View.GONE);
        } else {
            mTvConsigneeTel.setText(info.ceeMobile);
            mTvConsigneeTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneUtils.call(ShipperWaybillDetailActivity.this, info.ceeMobile);
                }
            });
        }
        mTvConsigneeAddress.setText(info.ceeAddr);

        mTvCompany.setText(info.comName);

        // Builds the goods grid from the non-empty fields only, adding a unit to each value; for
        // example gN "3" and gWeight "12.5" give the rows 件数/3件 and 重量/12.5kg, and when all four
        // fields are empty the whole goods block is hidden.
        List<KeyValue> goods = new ArrayList<>();
        if (!TextUtils.isEmpty(info.gName)) {
            goods.add(new KeyValue("货物", info.gName));
        }
        if (!TextUtils.isEmpty(info.gN)) {
            goods.add(new KeyValue("件数", info.gN + "件"));
        }
        if (!TextUtils.isEmpty(info.gWeight)) {
            goods.add(new KeyValue("重量", info.gWeight + "kg"));
        }
        if (!TextUtils.isEmpty(info.gVolume)) {
            goods.add(new KeyValue("体积", info.gVolume + "方"));
        }
        if (goods.size() > 0) {
            mLlGoods.setVisibility(View.VISIBLE);
            goodsAdapter.setGoods(goods);
        } else {
            mLlGoods.setVisibility(View.GONE);
        }

        // Each optional charge or mode section follows the same rule: it is hidden when its text
        // is empty, and otherwise shown with the value, with amounts getting a 元 suffix.
        if (TextUtils.isEmpty(info.declaredValue)) {
            mWaybillFreightFragment.setVisibility(View.GONE);
        } else {
            mTvInsured.setText(info.declaredValue + "元");
            mWaybillFreightFragment.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.coDelivery)) {
            mCollectionOnDeliveryFragment.setVisibility(View.GONE);
        } else {
            mTvCoDelivery.setText(info.coDelivery + "元");
            mCollectionOnDeliveryFragment.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.coPickupDisp)) {
            mCashReturnFragment.setVisibility(View.GONE);
        } else {
            mTvPickUpModel.setText(info.coPickupDisp);
            mCashReturnFragment.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.deliveryModeDisp)) {
            mDiscountFragment.setVisibility(View.GONE);
        } else {
            mDiscountFragment.setVisibility(View.VISIBLE);
            mTvDeliveryModel.setText(info.deliveryModeDisp);
        }

        // Logs go to the adapter only when the list is non-empty; a null or empty list leaves the
        // adapter with whatever it held before.
        if (info.orderLogList != null && info.orderLogList.size() > 0) {
            logAdapter.setLogs(info.orderLogList);
        }

        // A true freightStatus hides the freight subtotal; otherwise totalPrice is shown as given
        // with 元 appended.
        if (info.freightStatus) {
            mLlFreightSum.setVisibility(View.GONE);
        } else {
            mLlFreightSum.setVisibility(View.VISIBLE);
            mTvFreightSum.setText(info.totalPrice + "元");
        }

        // An empty or null receiptN becomes 0份; any other value gets 份 appended.
        mTvReceipt.setText(TextUtils.isEmpty(info.receiptN) ? "0份" : info.receiptN + "份");

        // Photos appear in a 4-column grid through a new UploadPhotoAdapter with adding turned
        // off, fed with each image's URL in list order; with no images the grid is hidden.
        if (info.odImgs == null || info.odImgs.isEmpty()) {
            mRvPhoto.setVisibility(View.GONE);
        } else {
            mRvPhoto.setVisibility(View.VISIBLE);
            mRvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
            UploadPhotoAdapter photoAdapter = new UploadPhotoAdapter(this);
            photoAdapter.setAddEnabled(false);
            photoAdapter.setShowAddButton(false);
            mRvPhoto.setAdapter(photoAdapter);
            ArrayList<String> photoUrl = new ArrayList<>();
            for (ImageBean image : info.odImgs) {
                photoUrl.add(image.getImageUrl());
            }
            photoAdapter.setPhotos(photoUrl);
        }
    }


    private void showOrderDetail() {
        // Same early return as the waybill path: with no entries nothing changes, and only entry 0
        // is used.
        if (orderInfo == null || orderInfo.data == null || orderInfo.data.size() < 1) {
            return;
        }

        // Order mode checks the rinfo_trace permission instead of oinfo_trace.
        llTrace.setVisibility(
                PermissionManager.getInstance().hasPermission("rinfo_trace") ? View
                        .VISIBLE : View.GONE
        );
        tvTrace.setText("订单轨迹");
        final ShipperOrderDetailInfo.DataBean info = orderInfo.data.get(0);
        orderTraceUrl = info.truckHistoryTraceUrl;

        // Order data fills the shared header views from its own fields (state, number,
        // createTime), and the label switches to 订单号.
        mTvWaybillStatus.setText(info.state);
        mTvWaybillName.setText("订单号：");
        mTvWaybillValue.setText(info.number);
        mTvBillTime.setText(info.createTime);

        // In order mode only, names get two leading spaces.
        mTvConsignorName.setText("  " + info.corName);
        if (TextUtils.isEmpty(info.corMobile)) {
            mTvConsignorTel.setVisibility(View.GONE);
        } else {
            mTvConsignorTel.setText(info.corMobile);
            mTvConsignorTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneUtils.call(ShipperWaybillDetailActivity.this, info.corMobile);
                }
            });
        }
        String corAddrInfo = info.corAddrInfo;
        String corAddressRemark = info.corAddressRemark;
        // The address text is the area info inside 【】 followed by the remark, so info A and remark
        // B give 【A】B; string concatenation turns a null part into the text null.
        mTvConsignorAddress.setText("【" + corAddrInfo + "】" + corAddressRemark);

        mTvConsigneeName.setText("  " + info.ceeName);
        if (TextUtils.isEmpty(info.ceeMobile)) {
            mTvConsigneeTel.setVisibility(View.GONE);
        } else {
            mTvConsigneeTel.setText(info.ceeMobile);
            mTvConsigneeTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneUtils.call(ShipperWaybillDetailActivity.this, info.ceeMobile);
                }
            });
        }
        String ceeAddrInfo = info.ceeAddrInfo;
        String ceeAddressRemark = info.ceeAddressRemark;
        mTvConsigneeAddress.setText("【" + ceeAddrInfo + "】" + ceeAddressRemark);

        mTvCompany.setText(info.companyName);

        // Goods rows follow the same rules as the waybill path, except that the count comes from
        // gNum.
        List<KeyValue> goods = new ArrayList<>();
        if (!TextUtils.isEmpty(info.gName)) {
            goods.add(new KeyValue("货物", info.gName));
        }
        if (!TextUtils.isEmpty(info.gNum)) {
            goods.add(new KeyValue("件数", info.gNum + "件"));
        }
        if (!TextUtils.isEmpty(info.gWeight)) {
            goods.add(new KeyValue("重量", info.gWeight + "kg"));
        }
        if (!TextUtils.isEmpty(info.gVolume)) {
            goods.add(new KeyValue("体积", info.gVolume + "方"));
        }
        if (goods.size() > 0) {
            mLlGoods.setVisibility(View.VISIBLE);
            goodsAdapter.setGoods(goods);
        } else {
            mLlGoods.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(info.declaredValue)) {
            mWaybillFreightFragment.setVisibility(View.GONE);
        } else {
            mTvInsured.setText(info.declaredValue + "元");
            mWaybillFreightFragment.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.coDelivery)) {
            mCollectionOnDeliveryFragment.setVisibility(View.GONE);
        } else {
            mTvCoDelivery.setText(info.coDelivery + "元");
            mCollectionOnDeliveryFragment.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.coPickupDisp)) {
            mCashReturnFragment.setVisibility(View.GONE);
        } else {
            mTvPickUpModel.setText(info.coPickupDisp);
            mCashReturnFragment.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.deliveryModeDisp)) {
            mDiscountFragment.setVisibility(View.GONE);
        } else {
            mDiscountFragment.setVisibility(View.VISIBLE);
            mTvDeliveryModel.setText(info.deliveryModeDisp);
        }

        // Order mode shows the co-freight row on every load; the waybill path never changes its
        // visibility.
        mLlCoFreightF.setVisibility(View.VISIBLE);
        mTvCoFreightF.setText(info.coFreightF + "元");

        mTvReceipt.setText(TextUtils.isEmpty(info.receiptN) ? "0份" : info.receiptN + "份");

        if (info.orderLogList != null && info.orderLogList.size() > 0) {
            logAdapter.setLogs(info.orderLogList);
        }

        if (info.freightStatus) {
            mLlFreightSum.setVisibility(View.GONE);
        } else {
            mLlFreightSum.setVisibility(View.VISIBLE);
            // Unlike the waybill path, an empty totalPrice is shown here as 0元.
            mTvFreightSum.setText((TextUtils.isEmpty(info.totalPrice) ? "0" : info.totalPrice) + "元");
        }
    }

    /**
     * Order response: store it and render it before finishRefresh(true) marks the refresh
     * successful.
     */
    @Override
    public void onResponse(ShipperOrderDetailInfo info) {
        orderInfo = info;
        showOrderDetail();
        finishRefresh(true);
    }

    /**
     * Waybill counterpart of the overload above; the type of the presenter's argument decides
     * which one runs.
     */
    @Override
    public void onResponse(ShipperWaybillDetailInfo info) {
        waybillInfo = info;
        showWaybillDetail();
        finishRefresh(true);
    }

    /**
     * Both failure callbacks end the refresh as failed and show the message; any data already
     * shown stays on screen.
     */
    @Override
    public void onFailure(String message) {
        finishRefresh(false);
        showTips(message);
    }

    @Override
    public void onError(String message) {
        finishRefresh(false);
        showTips(message);
    }

    @Override
    public void onRefresh() {
        // Each refresh reloads the whole record; nothing is paged or merged.
        if (from == FROM_ORDER) {
            orderPresenter.loadOrderDetail(orderId);
        } else {
            waybillPresenter.loadWaybillDetail(orderId);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind can find the fields,
        // initViews uses those bound views, and autoRefresh comes last so that the presenters and
        // adapters already exist.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_shipper_waybill_detail);
        ButterKnife.bind(this);
        initViews();
        autoRefresh();
    }

    /**
     * Feeds the goods grid with key/value rows; it keeps its own list and copies entries in
     * setGoods instead of holding the caller's collection.
     */
    class GoodsInfoAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<KeyValue> goods = new ArrayList<>();

        public GoodsInfoAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public KeyValue getKeyValue(int position) {
            return goods.get(position);
        }

        /**
         * A null argument is ignored and keeps the current rows; otherwise the list is replaced
         * and the grid redrawn.
         */
        public void setGoods(Collection<KeyValue> goods) {
            if (goods != null) {
                this.goods.clear();
                this.goods.addAll(goods);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int i) {
            return getKeyValue(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            KeyValue keyValue = getKeyValue(i);
            ViewHolder viewHolder = null;
            // A new row view is inflated and its holder stored as the tag only when no view is
            // passed in; a reused view brings its holder back through getTag, and both text views
            // are then reset from the current KeyValue either way.
            if (view == null) {
                view = inflater.inflate(R.layout.ass_list_item_shipper_order_detail_goods, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.mTvKey.setText(keyValue.key);
            viewHolder.mTvValue.setText(keyValue.name);
            return view;
        }

        class ViewHolder {
            @BindView(R2.id.tv_key)
            TextView mTvKey;
            @BindView(R2.id.tv_value)
            TextView mTvValue;

            /**
             * Binding looks up tv_key and tv_value in the row; a layout lacking either makes
             * construction fail.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Feeds the trace list; row 0 is styled as the current status and all later rows as past ones,
     * so whichever entry the server lists first is drawn as current.
     */
    class LogAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<OrderLogListBean> logs = new ArrayList<>();

        public LogAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public OrderLogListBean getOrderLog(int position) {
            return logs.get(position);
        }

        /**
         * Replaces the rows and redraws; null is ignored.
         */
        public void setLogs(Collection<OrderLogListBean> collection) {
            if (collection != null) {
                logs.clear();
                logs.addAll(collection);
                notifyDataSetChanged();
            }
        }

        /**
         * Appends without clearing, so calling it after setLogs makes the list longer.
         */
        public void addLogs(Collection<OrderLogListBean> collection) {
            if (collection != null) {
                logs.addAll(collection);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return logs.size();
        }

        @Override
        public Object getItem(int position) {
            return getOrderLog(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            OrderLogListBean orderLog = getOrderLog(i);
            ViewHolder viewHolder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.ass_list_item_shipper_waybill_track, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss and split into a date line
            // and a time line built from plain ints, so single-digit parts lose their leading zero
            // (minute 7 shows as :7, not :07). When createTime is empty, neither time view is
            // written.
            if (!TextUtils.isEmpty(orderLog.createTime)) {
                DateTimeValue datetime = new DateTimeValue(orderLog.createTime, "yyyy-MM-dd HH:mm:ss");
                int year = datetime.getYear();
                int month = datetime.getMonth();
                int day = datetime.getDay();
                viewHolder.mTime.setText(year + "-" + month + "-" + day);
                int hour = datetime.getHour();
                int minute = datetime.getMinute();
                viewHolder.mTvHour.setText(hour + ":" + minute);
            }

            // The description reads 【typeShow】thing, so typeShow X and thing Y give 【X】Y.
            String typeShow = orderLog.typeShow;
            String thing = orderLog.thing;
            viewHolder.mDesc.setText("【" + typeShow + "】" + thing);

            // The label block is hidden on every row, and both branches below set the head
            // visibility, the icon and the text colour, so a recycled row never keeps styling from
            // its previous position.
            viewHolder.mLabel.setVisibility(View.GONE);
            // Row 0 makes the head view INVISIBLE, so it still takes its space, and uses the
            // current-status icon with colour ass_color_42454f; every other row shows the head
            // view with the other icon and ass_color_999999.
            if (i == 0) {
                // 第一个
                viewHolder.mFootHead.setVisibility(View.INVISIBLE);
                viewHolder.mFootBody.setImageResource(R.mipmap.ass_current_status);
                viewHolder.mDesc.setTextColor(getResources().getColor(R.color.ass_color_42454f));
            } else {
                // 其它
                viewHolder.mFootHead.setVisibility(View.VISIBLE);
                viewHolder.mFootBody.setImageResource(R.mipmap.ass_uncurrent_status);
                viewHolder.mDesc.setTextColor(getResources().getColor(R.color.ass_color_999999));
            }
            return view;
        }

        class ViewHolder {
            @BindView(R2.id.time)
            TextView mTime;
            @BindView(R2.id.tv_hour)
            TextView mTvHour;
            @BindView(R2.id.foot_head)
            View mFootHead;
            @BindView(R2.id.foot_body)
            ImageView mFootBody;
            @BindView(R2.id.foot_foot)
            View mFootFoot;
            @BindView(R2.id.desc)
            TextView mDesc;
            @BindView(R2.id.visible_status)
            TextView mVisibleStatus;
            @BindView(R2.id.edit)
            ImageView mEdit;
            @BindView(R2.id.delete)
            ImageView mDelete;
            @BindView(R2.id.label)
            LinearLayout mLabel;

            /**
             * Fills all ten view fields from the row; each one is required, so the layout must
             * contain every id.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
