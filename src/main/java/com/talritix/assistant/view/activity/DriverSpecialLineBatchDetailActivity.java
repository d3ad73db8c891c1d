/*
 * Shows one special-line batch. It opens with a BatchInfo passed through the Intent and asks
 * BatchDetailPresenter for the full record. Each onSuccess then fills the route header, a payment
 * table with one column per company, a horizontal list of company cards, and either a goods
 * summary or an order list. The current batchInfo and the signEnabled flag are shared by the
 * activity and both inner view holders, so every bind and click reads whatever the last successful
 * load stored. A sign event posted on RxBus reloads the page. While signing is allowed, the
 * location upload settings are switched to shorter intervals, and they are set back to longer ones
 * on destroy.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import assistant.common.util.PhoneUtils;
import assistant.common.view.activity.LocationActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.driver.TrDetailContract;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.driver.OrderInfo;
import com.talritix.assistant.model.entity.driver.OrderSignEvent;
import com.talritix.assistant.presenter.driver.BatchDetailPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.MTable;
import com.talritix.library.widget.StampView;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 专线批次详情页面
 */

public class DriverSpecialLineBatchDetailActivity extends BaseRefreshActivity implements TrDetailContract.ResultCallback {
    /**
     * Key under which start stores the serialized BatchInfo and initAdapters reads it back; both
     * sides must use the same key.
     */
    private static final String KEY_BATCH_INFO = "batch_info";

    /**
     * The batch passed here must already carry carBatch for the title and bBasicId for the first
     * load, since both are read before any server data arrives.
     */
    public static void start(Activity activity, BatchInfo batchInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BATCH_INFO, batchInfo);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, DriverSpecialLineBatchDetailActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R2.id.ll_goods_info)
    LinearLayout mLlGoodsInfo;
    @BindView(R2.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R2.id.tv_weight)
    TextView mTvWeight;
    @BindView(R2.id.tv_remark)
    TextView mTvRemark;
    @BindView(R2.id.ll_remark)
    LinearLayout mLlRemark;

    @BindView(R2.id.tv_start)
    TextView mTvStart;
    @BindView(R2.id.tv_end)
    TextView mTvEnd;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_amount)
    TextView mTvAmount;

    @BindView(R2.id.table)
    MTable mTable;

    @BindView(R2.id.rv_point)
    RecyclerView mRvPoint;

    @BindView(R2.id.rv_view)
    RecyclerView mRvView;

    @BindView(R2.id.btn_bottom)
    TextView mBtnBottom;

    @BindView(R2.id.ll_order_info)
    LinearLayout mLlOrderInfo;

    /**
     * pointAdapter feeds the horizontal company cards and orderAdapter the vertical order list;
     * both are built in initAdapters before initViews attaches them.
     */
    private RefreshAdapter pointAdapter, orderAdapter;

    private BatchDetailPresenter presenter;

    /**
     * Starts as the batch passed in and is replaced by the server copy in every onSuccess; the
     * view holders read it directly when binding or clicking.
     */
    private BatchInfo batchInfo;

    /**
     * True when the last loaded bscFlag is 20 or more; it gates the sign button on each order and
     * whether setUploadIntervals writes anything.
     */
    private boolean signEnabled = false;

    /**
     * Built in code rather than taken from the layout, and kept hidden until a load brings a
     * non-empty bRemark.
     */
    private TextView remarkBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers onOrderSignStatusEvent with RxBus; onDestroy undoes this.
        RxBus.getDefault().inject(this);
        // Must run before initViews, which needs batchInfo for the title and both adapters to
        // attach.
        initAdapters();
        initViews();
        // The data request itself is made in onRefresh; results arrive through onSuccess or
        // onFailure.
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unInject(this);
        // Puts the longer upload intervals back, but it writes only if the last load left
        // signEnabled true.
        setUploadIntervals(false);
        super.onDestroy();
    }

    /**
     * 可签收时调整定位上报间隔
     * @param on 是否使用较短的上报间隔
     */
    private void setUploadIntervals(boolean on) {
        // Nothing is written while signing is off. With on true the two values become 120 and 20,
        // and with on false they become 600 and 60.
        if (signEnabled) {
            SettingsStore.setSetting("152e071200d0435c", "ass_location_upload_interval_time", on ? 120 : 600, new int[0]);
            SettingsStore.setSetting("152e071200d0435c", "4d5051268d35eff5", on ? 20 : 60, new int[0]);
        }
    }

    private void initAdapters() {
        // Reads back the batch stored by start; if the extra is missing, batchInfo stays null and
        // initViews fails on carBatch.
        batchInfo = (BatchInfo) getBundle().getSerializable(KEY_BATCH_INFO);

        presenter = new BatchDetailPresenter(this);

        orderAdapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ass_list_item_driver_special_line, parent, false));
            }
        };

        // Both lists show the whole batch at once, so paging is turned off.
        orderAdapter.setLoadMoreEnabled(false);

        pointAdapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new PointViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ass_list_item_driver_dr_batch_detail, parent, false));
            }
        };

        pointAdapter.setLoadMoreEnabled(false);
    }

    private void initViews() {
        initAppBar(batchInfo.carBatch, true);

        remarkBanner = new TextView(this);
        remarkBanner.setBackgroundColor(getResources().getColor(R.color.ass_color_fff3eb));
        remarkBanner.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
        remarkBanner.setTextSize(13f);
        remarkBanner.setPadding(
                DisplayUtil.dip2px(this, 15f),
                DisplayUtil.dip2px(this, 13f),
                DisplayUtil.dip2px(this, 15f),
                DisplayUtil.dip2px(this, 13f)
        );
        remarkBanner.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ass_icon_warn_orange, 0, 0, 0);
        remarkBanner.setCompoundDrawablePadding(DisplayUtil.dip2px(this, 5f));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        remarkBanner.setLayoutParams(params);
        addView(remarkBanner, 1, 2);
        // Kept gone until onSuccess finds a remark.
        remarkBanner.setVisibility(View.GONE);

        setContentLayout(R.layout.ass_activity_driver_special_line_batch_detail);

        addLayoutWithParams(R.layout.ass_bottom_one_btn, 3, 4);

        // Must follow setContentLayout and addLayoutWithParams, because the bound fields live in
        // those inflated layouts; before this call every @BindView field is null.
        ButterKnife.bind(this);

        mBtnBottom.setText("添加跟踪");

        mRvView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvView.setAdapter(orderAdapter);

        // Company cards scroll sideways; each card's width is set per item in PointViewHolder.
        mRvPoint.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvPoint.setAdapter(pointAdapter);
    }

    @OnClick(R2.id.btn_bottom)
    void clickAddTrace() {
        // Opens the trace screen for the current batch, which after a load is the server copy.
        DriverAddPicActivity.start(this, batchInfo);
    }

    @Override
    public void onRefresh() {
        // Reloads by the batch's bBasicId; the answer comes back through onSuccess or onFailure.
        presenter.onLoaded(batchInfo.bBasicId);
    }

    /**
     * 展示信息
     * */
    @Override
    public void onSuccess(BatchInfo batchInfo) {
        // Copies type from the previous object onto the fresh one, so the value passed in at start
        // survives the replacement.
        batchInfo.type = this.batchInfo.type;

        this.batchInfo = batchInfo;

        // When signing was on and the new flag turns it off, the longer intervals are put back first.
        if (signEnabled && NumberUtils.parseInt(this.batchInfo.bscFlag) < 20) {
            setUploadIntervals(false);
        }

        // For example, a bscFlag of "20" or "30" enables signing and "10" disables it.
        signEnabled = NumberUtils.parseInt(this.batchInfo.bscFlag) >= 20;

        // Runs after signEnabled is updated, so with a flag below 20 this call writes nothing.
        setUploadIntervals(NumberUtils.parseInt(this.batchInfo.bscFlag) >= 20);

        mTvStart.setText(this.batchInfo.routeText);
        mTvTime.setText(this.batchInfo.createTime);
        mTvAmount.setText(this.batchInfo.totalPrice + "元");

        // The header is one label cell followed by one cell per company, in the order of companys.
        ArrayList<String> headRow = new ArrayList<>();
        headRow.add("付款方式(元)");

        for(BatchInfo.CompanyInfo companyInfo: batchInfo.companys) {
            headRow.add(companyInfo.companyName);
        }

        mTable.builder
            .setHeaderList(headRow)
            .setFixedColumns(1)
            .build();

        ArrayList<ArrayList<String>> bodyData = new ArrayList<>();

        // Maps each fee field to its row label. Rows come out in HashMap iteration order, not in
        // the order of the put calls.
        Map<String, String> keys = new HashMap<>();
        keys.put("b_billing_f", "现付");
        keys.put("b_fuel_card_f", "现付油卡");
        keys.put("b_arr_f", "到付");
        keys.put("b_receipt_f", "回付");

        // Each row is the label followed by one value per company, so with two companies every row
        // has three cells, matching the header.
        for(Map.Entry<String, String> entry: keys.entrySet()) {
            ArrayList<String> row = new ArrayList<>();
            row.add(entry.getValue());

            for(BatchInfo.CompanyInfo companyInfo: batchInfo.companys) {
                String value;

                switch (entry.getKey()) {
                    case "b_billing_f": value = companyInfo.bBillingF; break;
                    case "b_fuel_card_f": value = companyInfo.bFuelCardF; break;
                    case "b_arr_f": value = companyInfo.bArrF; break;
                    case "b_receipt_f": value = companyInfo.bReceiptF; break;
                    // Not reached, since every key put above has its own case.
                    default: value = "";
                }

                row.add(value);
            }

            bodyData.add(row);
        }

        // Old rows are cleared first so that a refresh replaces the body instead of adding to it.
        mTable.builder.clearRows().setRows(bodyData).build();

        pointAdapter.setItems(batchInfo.companys);

        if (TextUtils.isEmpty(batchInfo.bRemark)) {
            remarkBanner.setVisibility(View.GONE);
        } else {
            remarkBanner.setVisibility(View.VISIBLE);
            remarkBanner.setText(String.format("备注：%s", batchInfo.bRemark));
        }

        // orderInfos and companys must be non-null by this point; an empty order list switches to
        // the goods summary instead.
        if (batchInfo.orderInfos.isEmpty()) {
            showGoodsInfo();
        } else {
            showOrderInfo();
        }

        finishRefresh(true);
    }

    @Override
    public void onFailure(String msg) {
        // The message from the presenter is shown and the refresh ends as failed; the current
        // batch and views stay as they were.
        showTips(msg);
        finishRefresh(false);
    }

    private void showGoodsInfo() {
        mLlOrderInfo.setVisibility(View.GONE);
        mLlGoodsInfo.setVisibility(View.VISIBLE);

        mTvOrderCount.setText(batchInfo.goodsInfo.count);
        // For gWeight "12" and gVolume "3" this reads "12kg/3方"; valueOrDefault supplies "" as the
        // fallback for each part.
        mTvWeight.setText(String.format("%skg/%s方", NumberUtils.valueOrDefault(batchInfo.goodsInfo.gWeight, ""), NumberUtils.valueOrDefault(batchInfo.goodsInfo.gVolume, "")));
        mTvRemark.setText(NumberUtils.valueOrDefault(batchInfo.goodsInfo.remark, ""));

        // The remark row is hidden when the goods remark is empty.
        mLlRemark.setVisibility(TextUtils.isEmpty(batchInfo.goodsInfo.remark) ? View.GONE : View.VISIBLE);
    }

    private void showOrderInfo() {
        mLlOrderInfo.setVisibility(View.VISIBLE);
        mLlGoodsInfo.setVisibility(View.GONE);

        // Replaces the list with the orders from this load.
        orderAdapter.setItems(batchInfo.orderInfos);
    }

    /**
     * 订单签收的事件回调
     * */
    @InjectMethodBind
    public void onOrderSignStatusEvent(OrderSignEvent event) {
        // Any sign event reloads the whole batch, which refreshes the stamps and sign buttons.
        autoRefresh();
    }

    /**
     * One order row: consignee phone, address, arrival and collection amounts, sign stamp and sign
     * button.
     */
    class ViewHolder extends RefreshViewHolder {
        @BindView(R2.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R2.id.tv_sign)
        TextView mTvSign;
        @BindView(R2.id.tv_order_num)
        TextView mTvOrderNum;
        @BindView(R2.id.stamp_view)
        StampView mStampView;
        @BindView(R2.id.tv_item1_title)
        TextView mTvItem1Title;
        @BindView(R2.id.tv_item1_value)
        TextView mTvItem1Value;
        @BindView(R2.id.ll_item1)
        LinearLayout mLlItem1;
        @BindView(R2.id.tv_item2_title)
        TextView mTvItem2Title;
        @BindView(R2.id.tv_item2_value)
        TextView mTvItem2Value;
        @BindView(R2.id.ll_item2)
        LinearLayout mLlItem2;
        @BindView(R2.id.tv_item3_title)
        TextView mTvItem3Title;
        @BindView(R2.id.tv_item3_value)
        TextView mTvItem3Value;
        @BindView(R2.id.ll_item3)
        LinearLayout mLlItem3;
        @BindView(R2.id.tv_item4_title)
        TextView mTvItem4Title;
        @BindView(R2.id.tv_item4_value)
        TextView mTvItem4Value;
        @BindView(R2.id.ll_item4)
        LinearLayout mLlItem4;
        @BindView(R2.id.tv_item5_title)
        TextView mTvItem5Title;
        @BindView(R2.id.tv_item5_value)
        TextView mTvItem5Value;
        @BindView(R2.id.ll_item5)
        LinearLayout mLlItem5;
        @BindView(R2.id.tv_item6_title)
        TextView mTvItem6Title;
        @BindView(R2.id.tv_item6_value)
        TextView mTvItem6Value;
        @BindView(R2.id.ll_item6)
        LinearLayout mLlItem6;
        @BindView(R2.id.tv_item7_title)
        TextView mTvItem7Title;
        @BindView(R2.id.tv_item7_value)
        TextView mTvItem7Value;
        @BindView(R2.id.ll_item7)
        LinearLayout mLlItem7;

        /**
         * The order bound last. The click listeners read this field, so they act on whatever order
         * the recycled row now shows.
         */
        private OrderInfo orderInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.tv_sign)
        void clickSign() {
            // Passes both the current batch and this row's order to the signing screen.
            DriverSignOrderActivity.start(DriverSpecialLineBatchDetailActivity.this, batchInfo, orderInfo);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            orderInfo = (OrderInfo) item;

            // The sign button shows only when signEnabled is true, signSt is not "10" and bscFlag
            // is still 20 or more; signSt "10" counts as signed.
            mTvSign.setVisibility(signEnabled ? ("10".equals(orderInfo.signSt) ? View.GONE : (NumberUtils.parseInt(batchInfo.bscFlag) >= 20 ? View.VISIBLE: View.GONE)) : View.GONE);

            mTvOrderNum.setText(String.format("运单号:%s", orderInfo.orderNum));

            // Stamp text and the second argument follow signSt: "10" gives "已签收" and 4, anything
            // else gives "未签收" and 3.
            mStampView.setStampText("10".equals(orderInfo.signSt) ? "已签收" : "未签收", "10".equals(orderInfo.signSt) ? 4 : 3, 6);

            // item1 联系电话
            mTvItem1Title.setText("联系电话:");
            // Name followed by two spaces, then the mobile in a separate colour; an empty part
            // contributes nothing.
            mTvItem1Value.setText(new ColorText.Builder()
                .append(new ColorText(DriverSpecialLineBatchDetailActivity.this, TextUtils.isEmpty(orderInfo.ceeName) ? "" : orderInfo.ceeName + "  ", R.color.ass_text_primary))
                .append(new ColorText(DriverSpecialLineBatchDetailActivity.this, TextUtils.isEmpty(orderInfo.ceeMobile) ? "" : orderInfo.ceeMobile, R.color.ass_color_6199f3))
                .build());

            mTvItem1Value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes ceeMobile as it is, whether empty or not.
                    PhoneUtils.callFromCurrentActivity(orderInfo.ceeMobile);
                }
            });

            // item2 收货地址
            mTvItem2Title.setText("收货地址:");
            mTvItem2Value.setText(NumberUtils.valueOrDefault(orderInfo.ceeAddr, ""));

            // item3 到付金额
            mTvItem3Title.setText("到付金额:");
            // Shows the amount with a 元 suffix only when it parses above zero. "35.5" gives
            // "35.5元", while "0" gives "", which hides the row further down.
            mTvItem3Value.setText(NumberUtils.parseFloat(orderInfo.payArrival) > 0 ? orderInfo.payArrival + "元" : "");
            mTvItem3Value.setTextColor(getApplicationContext().getResources().getColor(R.color.ass_color_accent));

            // item4 代收货款
            mTvItem4Title.setText("代收货款:");
            mTvItem4Value.setText(NumberUtils.parseFloat(orderInfo.coDelivery) > 0 ? orderInfo.coDelivery + "元" : "");
            mTvItem4Value.setTextColor(getApplicationContext().getResources().getColor(R.color.ass_color_accent));

            // item5 货物信息
            mTvItem5Title.setText("货物信息:");
            mTvItem5Value.setText(NumberUtils.valueOrDefault(orderInfo.goodsInfo, ""));

            // item6 备注信息
            mTvItem6Title.setText("备注信息:");
            mTvItem6Value.setText(NumberUtils.valueOrDefault(orderInfo.remark, ""));

            // Reads the texts set above, so rows 3 and 4 hide exactly when their amount was not
            // positive. Rows 5 to 7 are always hidden, even though 5 and 6 were filled.
            mLlItem3.setVisibility(TextUtils.isEmpty(mTvItem3Value.getText()) ? View.GONE : View.VISIBLE);
            mLlItem4.setVisibility(TextUtils.isEmpty(mTvItem4Value.getText()) ? View.GONE : View.VISIBLE);
            mLlItem5.setVisibility(View.GONE);
            mLlItem6.setVisibility(View.GONE);
            mLlItem7.setVisibility(View.GONE);

            // Every value's drawable is reset on each bind because rows are recycled; only the
            // address gets the poi icon, and only when poi is set.
            mTvItem1Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem2Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, TextUtils.isEmpty(orderInfo.poi) ? 0 : R.mipmap.ass_ic_poi_small, 0);
            mTvItem3Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem4Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem5Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem6Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvItem7Value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


            mTvItem2Value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(orderInfo.poi)) {
                        // Passes poi, city, the current text of the item2 value (the consignee
                        // address) and 2.
                        LocationActivity.startWithCoordinates(DriverSpecialLineBatchDetailActivity.this, orderInfo.poi, orderInfo.city, mTvItem2Value.getText().toString(), 2);
                    }
                }
            });
        }
    }

    /**
     * One company card: the name with an optional phone icon, and the four payment amounts each
     * with its settled part.
     */
    class PointViewHolder extends RefreshViewHolder {
        @BindView(R2.id.tv_head)
        TextView mTvHead;
        @BindView(R2.id.tv_pay_billing)
        TextView mTvPayBilling;
        @BindView(R2.id.tv_pay_arrival)
        TextView mTvPayArrival;
        @BindView(R2.id.tv_pay_back)
        TextView mTvPayBack;
        @BindView(R2.id.tv_pay_billing_oil_card)
        TextView mTvPayBillingOilCard;
        @BindView(R2.id.ll_content)
        LinearLayout mLlContent;

        /**
         * Set once per holder in the constructor: fixedWidth is 110 dp in pixels and columnWidth
         * is half of the remaining screen width.
         */
        int fixedWidth = 0;
        int columnWidth = 0;

        PointViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            fixedWidth = DisplayUtil.dip2px(DriverSpecialLineBatchDetailActivity.this.getApplicationContext(), 110f);
            // For example, on a 1080 px screen at density 3, fixedWidth is 330 and columnWidth is
            // (1080 - 330) / 2 = 375.
            columnWidth = (DisplayUtil.getScreenWidth(DriverSpecialLineBatchDetailActivity.this) - fixedWidth) / 2;
        }

        private SpannableStringBuilder buildPayText(String ammount, String signedAmount) {
            ColorText.Builder builder = new ColorText.Builder();

            builder.append(new ColorText(DriverSpecialLineBatchDetailActivity.this.getApplicationContext(), ammount, R.color.ass_text_primary));
            // The settled part is appended only when signedAmount parses above zero. For "100" and
            // "40" the text is "100(40已结)", and when both strings are equal it becomes "100(已结)".
            if (NumberUtils.parseDouble(signedAmount) > 0) {
                builder.append(new ColorText(DriverSpecialLineBatchDetailActivity.this.getApplicationContext(), String.format("(%s已结)", TextUtils.equals(ammount, signedAmount) ? "" : signedAmount), R.color.ass_color_6199f3));
            }

            return builder.build();
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            // A viewType above 1 gives a card one column wide; any other viewType gives two
            // columns.
            mLlContent.getLayoutParams().width = (viewType > 1) ? columnWidth : 2 * columnWidth;

            final BatchInfo.CompanyInfo companyInfo = (BatchInfo.CompanyInfo) item;

            mTvHead.setText(companyInfo.companyName);

            // The phone icon appears only when telephone is non-empty, matching the check in the
            // click listener below.
            mTvHead.setCompoundDrawablesWithIntrinsicBounds(0, 0, (TextUtils.isEmpty(companyInfo.telephone) ? 0 : R.mipmap.ass_icon_driver_telephone), 0);

            // financeDisp and its four entries must be non-null for every company.
            mTvPayBilling.setText(buildPayText(companyInfo.bBillingF, companyInfo.financeDisp.bBillingF.settleAmD));
            mTvPayArrival.setText(buildPayText(companyInfo.bArrF, companyInfo.financeDisp.bArrF.settleAmD));
            mTvPayBack.setText(buildPayText(companyInfo.bReceiptF, companyInfo.financeDisp.bReceiptF.settleAmD));
            mTvPayBillingOilCard.setText(buildPayText(companyInfo.bFuelCardF, companyInfo.financeDisp.bFuelCardF.settleAmD));

            mTvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(companyInfo.telephone)) {
                        PhoneUtils.callFromCurrentActivity(companyInfo.telephone);
                    }
                }
            });
        }
    }
}
