/*
 * Shows one pick-up or delivery vehicle batch. The header comes from the serialized
 * MMFareBatchInfo passed to start, the waybill list is fetched through VehicleQueryPresenter, and
 * a pay bar sits at the bottom. onCreate adds the hidden pay bar, fills the header and starts a
 * refresh. onRetry then asks for the take or send list by car record id, and the presenter answers
 * through showList or onLoadFailed. The pay button opens PayVehicleFreightActivity with the batch
 * amounts, and a PayResult posted on RxBus closes this screen.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.library.util.NumberUtils;
import com.talritix.manager.callback.vehicle.StatusChangeCallbacks;
import com.talritix.manager.model.entity.vehicle.MMAccountDriverInfo;
import com.talritix.manager.model.entity.vehicle.MMFareBatchInfo;
import com.talritix.manager.model.entity.vehicle.MMVehicleSendInfo;
import com.talritix.manager.model.entity.vehicle.MMVehicleTakeInfo;
import com.talritix.manager.presenter.vehicle.VehicleQueryPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.rxbus.RxBus;

import assistant.common.pay.PayResult;
import talritix.manager.R;

import java.util.ArrayList;
import java.util.List;

public class PayVehicleBatchDetailActivity extends RefreshActivity implements StatusChangeCallbacks.View, RxBus.OnEventListener {
    private static final String TAG = PayVehicleBatchDetailActivity.class.getSimpleName();

    @BindView(R.id.ll_detail_list)
    LinearLayout llDetailList;
    @BindView(R.id.ll_detail_list_content)
    LinearLayout llDetailListContent;
    @BindView(R.id.tv_batch_id)
    TextView tvBatchId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_driver_info)
    TextView tvDriverInfo;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total_batch_money)
    TextView tvTotalBatchMoney;
    @BindView(R.id.tv_detail_list_title)
    TextView tvDetailListTitle;

    private int type;//1提货详情，2送货详情
    public static final int TYPE_PICK_UP = 1;
    public static final int TYPE_DELIVERY = 2;

    /**
     * Not used on this screen except to pass it unchanged to the freight payment screen.
     */
    private String netpointId = "";
    /**
     * Read from the bundle in initViews; every later step reads this field and assumes it is not
     * null.
     */
    private MMFareBatchInfo fareBatchInfo;
    private StatusChangeCallbacks.Presenter presenter;
    private View payView;
    /**
     * Overwritten by every item in showList and forwarded to payment, so it holds the last item's
     * flag; it stays false while the list is empty or not yet loaded.
     */
    private boolean multiBatch = false;

    private View contentView;

    /**
     * The mode is stored under "from", and initViews reads it back into type.
     */
    public static void start(Context context, int type, MMFareBatchInfo info, String netpointId) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", type);
        bundle.putString("netpoint_id", netpointId);
        bundle.putSerializable("fareBatchInfo", info);
        context.startActivity(new Intent(context, PayVehicleBatchDetailActivity.class).putExtra("bundle_key", bundle));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The pay bar is built before the header but kept hidden until showList decides. Its click
        // handler reads type and fareBatchInfo only when clicked, after initViews has set them.
        setupPayButton();
        initViews();
        setRefreshing(false);
        // Stays registered for PayResult until onDestroy unregisters, so a payment finished on
        // another screen can close this one.
        RxBus.getDefault().register(this, PayResult.class);
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        type = getExtras().getInt("from");
        netpointId = getExtras().getString("netpoint_id");
        fareBatchInfo = (MMFareBatchInfo) getExtras().getSerializable("fareBatchInfo");

        // For any other value the default title remains, and later the amount, time and list-title
        // rows stay blank.
        switch (type) {
            case TYPE_PICK_UP:
                setupToolbar("提货详情", true);
                break;
            case TYPE_DELIVERY:
                setupToolbar("送货详情", true);
                break;
        }
        contentView = View.inflate(context, R.layout.layout_vehicle_batch_detail, null);
        // Binds inside contentView before it is attached; this works because every lookup searches
        // that view tree.
        ButterKnife.bind(this, contentView);
        addView(contentView);
        // The presenter reports back to this activity through showList and onLoadFailed.
        presenter = new VehicleQueryPresenter(this, this);

        tvBatchId.setText(fareBatchInfo.getCar_batch());
        tvStatus.setText(fareBatchInfo.getCar_record_flag());
        // Only the two completed statuses get green text and background; every other status,
        // including null, is shown in orange.
        if (TextUtils.equals("已提货", fareBatchInfo.getCar_record_flag()) || TextUtils.equals("已送货", fareBatchInfo.getCar_record_flag())) {
            tvStatus.setTextColor(getResources().getColor(R.color.color_3fcb8e));
            tvStatus.setBackgroundResource(R.drawable.bg_corner_btn_green_1);
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.color_fd9449));
            tvStatus.setBackgroundResource(R.drawable.bg_corner_btn_orange);
        }

        tvDriverInfo.setText(
                fareBatchInfo.getCarrecord_driver_name()
                        + " "
                        + fareBatchInfo.getCar_number()
                        + "(" + fareBatchInfo.getCarrecord_driver_phone() + ")");

        if (type == TYPE_DELIVERY) {
            tvTotalMoney.setText("总送货费：" + fareBatchInfo.getRemote_delivery_price() + "元");
            tvTime.setText("送货时间：" + fareBatchInfo.getTruck_time());
            tvDetailListTitle.setText("送货清单");
        } else if (type == TYPE_PICK_UP) {
            tvTotalMoney.setText("总提货费：" + fareBatchInfo.getLocal_pick_goods_price() + "元");
            tvTime.setText("提货时间：" + fareBatchInfo.getTruck_time());
            tvDetailListTitle.setText("提货清单");
        }
        // Enlarges every character except the last one, the currency unit, to twice its size. For
        // example, "150元" has length 4, so the span covers indexes 0 to 3 and only "150" is drawn
        // large.
        Spannable value = new SpannableString(fareBatchInfo.getSettle_todo() + "元");
        value.setSpan(new RelativeSizeSpan(2.0f), 0, value.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalBatchMoney.setText(value);
    }

    private void setupPayButton() {
        payView = LayoutInflater.from(context).inflate(R.layout.layout_league_batch, null);
        payView.setVisibility(View.GONE);
        TextView submit = (TextView) payView.findViewById(R.id.submit);
        submit.setText("支付");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Batch type code sent to payment: "2" for delivery, "3" for pick-up, and empty
                // for any other type.
                String batchType = "";
                if (type == TYPE_DELIVERY) {
                    batchType = "2";
                } else if (type == TYPE_PICK_UP) {
                    batchType = "3";
                }

                // Builds a summary for one driver with a count of 1, carrying the batch's
                // unsettled amount parsed as a float.
                MMAccountDriverInfo info = new MMAccountDriverInfo();
                info.setCarrecord_driver_name(fareBatchInfo.getCarrecord_driver_name());
                info.setCarrecord_driver_phone(fareBatchInfo.getCarrecord_driver_phone());
                info.setSettle_todo(NumberUtils.toFloat(fareBatchInfo.getSettle_todo()));
                info.setIsDriverCerted(fareBatchInfo.getIsDriverCerted());
                info.setTotal_num(1);
                ArrayList<MMAccountDriverInfo> infos = new ArrayList<>();
                infos.add(info);
                // The same one-id list is passed for all three driver pay parts, so each part
                // refers to this batch's car record.
                ArrayList<String> strings = new ArrayList<>();
                strings.add(fareBatchInfo.getCar_record_id());
                // Each amount string must be numeric and non-null, or Double.valueOf throws during
                // the click; 1001 is the request code under which the payment screen's result
                // returns.
                PayVehicleFreightActivity.startActivity(PayVehicleBatchDetailActivity.this,
                        Double.valueOf(fareBatchInfo.getSettle_todo()),
                        fareBatchInfo.getCar_record_id(),
                        "1",
                        batchType,
                        fareBatchInfo.getPartPay(),
                        fareBatchInfo.getPop(),
                        Double.valueOf(fareBatchInfo.getPay_billing_driver()),
                        strings,
                        Double.valueOf(fareBatchInfo.getPay_arrival_driver()),
                        strings,
                        Double.valueOf(fareBatchInfo.getPay_receipt_driver()),
                        strings,
                        infos,
                        multiBatch,
                        1001,
                        netpointId);
            }
        });
        addFooterView(payView);
    }

    @Override
    public void onSuccess(Object data) {
        // data is cast according to type: delivery receives MMVehicleSendInfo items and pick-up
        // receives MMVehicleTakeInfo items, while an empty or null list hides the whole section.
        if (type == TYPE_DELIVERY) {
            List<MMVehicleSendInfo> infos = (List<MMVehicleSendInfo>) data;
            if (infos == null || infos.size() == 0) {
                llDetailList.setVisibility(View.GONE);
            } else {
                llDetailList.setVisibility(View.VISIBLE);
                // The container is cleared first so that a refresh replaces the rows instead of
                // appending to them.
                llDetailListContent.removeAllViews();
                // Rows are laid out as a top line, items separated by left-indented lines, then a
                // bottom line; three items give line, row, separator, row, separator, row, line.
                llDetailListContent.addView(View.inflate(this, R.layout.view_line, null));
                for (int i = 0; i < infos.size(); i++) {
                    final MMVehicleSendInfo sendInfo = infos.get(i);
                    multiBatch = sendInfo.isMultiBatch();
                    View rowView = View.inflate(this, R.layout.layout_vehicle_batch_detail_item, null);
                    ((TextView) rowView.findViewById(R.id.tv_batch_id)).setText(sendInfo.getOrderNum());
                    ((TextView) rowView.findViewById(R.id.tv_driver_info)).setText(sendInfo.getStartCity() + " - " + sendInfo.getToCity());
                    ((TextView) rowView.findViewById(R.id.tv_total_money))
                            .setText("送货费：" + sendInfo.getRemote_delivery_price() + "元("
                                    + sendInfo.getGoodsName() + "/"
                                    + sendInfo.getfWeight() + "/"
                                    + sendInfo.getfVolume() + ")");
                    rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a row opens that waybill's detail and passes this class's
                            // simple name as the source tag.
                            WaybillDetailActivity.start(PayVehicleBatchDetailActivity.this, TAG, sendInfo.getOrder_id(), false);
                        }
                    });
                    llDetailListContent.addView(rowView);
                    if (i != infos.size() - 1) {
                        llDetailListContent.addView(View.inflate(this, R.layout.view_margin_left_line, null));
                    }
                }
                llDetailListContent.addView(View.inflate(this, R.layout.view_line, null));
            }
        } else if (type == TYPE_PICK_UP) {
            List<MMVehicleTakeInfo> infos = (List<MMVehicleTakeInfo>) data;
            if (infos == null || infos.size() == 0) {
                llDetailList.setVisibility(View.GONE);
            } else {
                llDetailList.setVisibility(View.VISIBLE);
                llDetailListContent.removeAllViews();
                llDetailListContent.addView(View.inflate(this, R.layout.view_line, null));
                for (int i = 0; i < infos.size(); i++) {
                    final MMVehicleTakeInfo takeInfo = infos.get(i);
                    multiBatch = takeInfo.isMultiBatch();
                    View rowView = View.inflate(this, R.layout.layout_vehicle_batch_detail_item, null);
                    ((TextView) rowView.findViewById(R.id.tv_batch_id)).setText(takeInfo.getOrderNum());
                    ((TextView) rowView.findViewById(R.id.tv_driver_info)).setText(takeInfo.getStartCity() + " - " + takeInfo.getToCity());
                    ((TextView) rowView.findViewById(R.id.tv_total_money))
                            .setText("提货费：" + takeInfo.getLocal_pick_goods_price() + "元("
                                    + takeInfo.getGoodsName() + "/"
                                    + takeInfo.getWeight() + "/"
                                    + takeInfo.getVolume() + ")");
                    rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WaybillDetailActivity.start(PayVehicleBatchDetailActivity.this, TAG, takeInfo.getOrder_id(), false);
                        }
                    });
                    llDetailListContent.addView(rowView);
                    if (i != infos.size() - 1) {
                        llDetailListContent.addView(View.inflate(this, R.layout.view_margin_left_line, null));
                    }
                }
                llDetailListContent.addView(View.inflate(this, R.layout.view_line, null));
            }
        }
        // The refresh is ended even when the list was empty or type matched neither branch.
        showResult(true, true);

        // Pay is offered only when the batch's settle status flag is exactly "1"; null or any
        // other value keeps the bar hidden.
        if ("1".equals(fareBatchInfo.getSettle_status_flag())) {
            payView.setVisibility(View.VISIBLE);
        } else {
            payView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String errorInfo) {
        showToast(errorInfo);
        // A failed load leaves the pay bar's visibility unchanged.
        showResult(false, false);
    }

    @Override
    public void onRetry() {
        // Queries by the batch's car record id, and the screen's mode picks the take list or the
        // send list.
        switch (type) {
            case TYPE_PICK_UP://提货
                presenter.queryTakeList(fareBatchInfo.getCar_record_id());
                break;
            case TYPE_DELIVERY://送货
                presenter.querySendList(fareBatchInfo.getCar_record_id());
                break;
        }
    }

    @Override
    public void onEvent(Object o) {
        if (o instanceof PayResult) {
            // finish is posted with runOnUiThread so it runs on the main thread, whichever thread
            // delivered the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
