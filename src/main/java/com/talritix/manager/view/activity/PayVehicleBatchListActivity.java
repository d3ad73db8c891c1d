/*
 * Lists the batches whose fare a net point still owes, for one pay type: "1" truck (干线车费,
 * /Driver/truckAcList), "2" delivery and "3" pick-up (送货费, 提货费, /Driver/vanAcList by type).
 * PayVehicleOverviewActivity and the home menu pass pay_type, and the overview also netpoint_id and
 * netpoint_name, which the lists are asked for (start_station) and the payment carries. The menu's
 * 筛选 opens PayVehicleBatchFilterActivity and reloads with what it hands back. Tapping a row's
 * content opens the batch's detail, tapping its box ticks it; 付款 pays the ticked batches through
 * PayVehicleFreightActivity, whose RESULT_OK reloads the list.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.callback.vehicle.FareBatchCallbacks;
import com.talritix.manager.callback.vehicle.HistoryContract;
import com.talritix.manager.model.entity.vehicle.MMAccountDriverInfo;
import com.talritix.manager.model.entity.vehicle.MMFareBatch;
import com.talritix.manager.model.entity.vehicle.MMFareBatchInfo;
import com.talritix.manager.presenter.vehicle.FareBatchPresenter;
import com.talritix.manager.presenter.vehicle.FareBatchQueryPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.BatchFareItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 待支付批次列表
 */
public class PayVehicleBatchListActivity extends BaseRefreshActivity<MMFareBatchInfo>
        implements FareBatchCallbacks.View, HistoryContract.BatchFeeContractView {

    /**
     * Request codes that onActivityResult uses to tell the filter screen's answer from the payment
     * screen's.
     */
    private static final int REQ_FILTER = 2001;
    private static final int REQ_PAY = 2002;

    @BindView(R2.id.total)
    TextView tvTotal;
    @BindView(R2.id.pay)
    TextView tvPay;

    /**
     * Chooses the toolbar title, which presenter loads, the amount label and which detail screen a
     * row opens.
     */
    private String payType = "";
    /**
     * Sent with every list request and forwarded to the detail and payment screens; empty when the
     * caller gave none.
     */
    private String netpointId = "";

    /**
     * The filters, under the keys PayVehicleBatchFilterActivity reads and hands back.
     */
    private Bundle filters = new Bundle();

    /**
     * Ticked batches by car_record_id, so a tick survives a page load that rebuilds the rows.
     */
    private LinkedHashMap<String, MMFareBatchInfo> selected = new LinkedHashMap<>();

    /**
     * Loads the truck fare list for pay type "1"; vanPresenter loads the delivery and pick-up
     * lists. Both take this activity as their view.
     */
    private FareBatchPresenter truckPresenter;
    private FareBatchQueryPresenter vanPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payType = getExtras().getString("pay_type", "");
        netpointId = getExtras().getString("netpoint_id", "");
        // Any other pay type leaves the screen at once, and the return skips the rest of setup, so
        // no presenter is created.
        switch (payType) {
            case "1":
                setupToolbar("干线车费", true);
                break;
            case "2":
                setupToolbar("送货费", true);
                break;
            case "3":
                setupToolbar("提货费", true);
                break;
            default:
                showToast("非法进入!");
                finish();
                return;
        }
        setMenuResId(R.menu.stock_delivery_pick_order_filter);
        listView.setDividerHeight(0);

        View bottom = View.inflate(this, R.layout.layout_pay_vehicle_batch_list_bottom, null);
        // tvTotal and tvPay live in this bottom layout, so they are bound from it, and updateTotal
        // can only run after this bind.
        ButterKnife.bind(this, bottom);
        addLoadMoreView(bottom);
        // Starts with the empty-selection text and the pay button disabled.
        updateTotal();

        truckPresenter = new FareBatchPresenter(this, this);
        vanPresenter = new FareBatchQueryPresenter(this, this);
        setRefreshing(false);
    }

    @Override
    protected void loadData(List<MMFareBatchInfo> oldItems, int pageSize) {
        // Page numbers start at 1 and follow from the rows already loaded: with pageSize 20, no
        // rows gives page 1 and 40 rows gives page 3.
        int page = oldItems.size() / pageSize + 1;
        // The filter screen hands the range back as two dates; the lists take them as one field.
        String truckTime = TextUtils.isEmpty(filters.getString("start_time", "")) ? ""
                : filters.getString("start_time") + "_" + filters.getString("end_time", "");
        // Truck fares filter by fee_type; delivery and pick-up share one request that filters by
        // receipt_flag and names the list "delivery" or "pick". With no start_time the range is
        // sent empty, even if an end_time is set.
        if (payType.equals("1")) {
            truckPresenter.loadFareBatch(filters.getString("car_batch", ""), filters.getString("carrecord_driver_name", ""),
                    filters.getString("carrecord_driver_phone", ""), truckTime, filters.getString("car_number", ""),
                    filters.getString("fee_type", ""), filters.getString("settle_state", ""), netpointId, page, pageSize);
        } else {
            vanPresenter.loadFares(filters.getString("car_batch", ""), filters.getString("carrecord_driver_name", ""),
                    filters.getString("carrecord_driver_phone", ""), truckTime, filters.getString("car_number", ""),
                    filters.getString("receipt_flag", ""), filters.getString("settle_state", ""), netpointId,
                    payType.equals("2") ? "delivery" : "pick", page, pageSize);
        }
    }

    @Override
    public void onSuccess(MMFareBatch data) {
        // hasNext "1" marks that another page exists; any other value, null included, is passed as
        // false.
        showData(new ArrayList<>(data.getBatchInfoList()), "1".equals(data.getHasNext()));
    }

    @Override
    public void onFailure(String message) {
        showToast(message);
        showData(null, true);
    }

    @Override
    protected View getItemView(int position, View view, ViewGroup parent, final MMFareBatchInfo info, int total) {
        // A recycled row is reused only if it is already a BatchFareItemView; otherwise a new
        // checkbox-mode row is built.
        final BatchFareItemView item = view instanceof BatchFareItemView ? (BatchFareItemView) view
                : new BatchFareItemView(this, BatchFareItemView.MODE_CHECKBOX);
        // Truck rows label settle_todo as the outstanding truck fare; the other types show it as a
        // plain amount.
        String amount = payType.equals("1") ? "待付大车费: " + info.getSettle_todo() + "元" : "金额：" + info.getSettle_todo() + "元";
        item.setData(info.getCar_batch(), info.getSettle_status_text(), info.getSettle_status_flag(),
                info.getCarrecord_driver_name(), info.getIsDriverCerted(), info.getCar_number(), amount,
                info.getTruck_time(), info.getStart_city() + "-" + info.getTo_city(), "", null);
        // The tick is taken from selected, not from the view, because a recycled row may have
        // shown another batch.
        item.setChecked(selected.containsKey(info.getCar_record_id()));
        item.getLlCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unsettled batch (its box shown) can be ticked.
                if (!"1".equals(info.getSettle_status_flag())) {
                    return;
                }
                // remove returns null when the batch was not ticked, and only then is it added, so
                // a second tap unticks it.
                if (selected.remove(info.getCar_record_id()) == null) {
                    selected.put(info.getCar_record_id(), info);
                }
                item.setChecked(selected.containsKey(info.getCar_record_id()));
                updateTotal();
            }
        });
        item.getLlContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Truck batches open the batch record by car_record_id; delivery and pick-up open
                // the fare detail for that type, with the net point.
                switch (payType) {
                    case "1":
                        BatchInfoActivity.start(PayVehicleBatchListActivity.this, 1, 1, info.getCar_record_id(), "");
                        break;
                    case "2":
                        PayVehicleBatchDetailActivity.start(PayVehicleBatchListActivity.this, PayVehicleBatchDetailActivity.TYPE_DELIVERY, info, netpointId);
                        break;
                    case "3":
                        PayVehicleBatchDetailActivity.start(PayVehicleBatchListActivity.this, PayVehicleBatchDetailActivity.TYPE_PICK_UP, info, netpointId);
                        break;
                }
            }
        });
        return item;
    }

    private double totalMoney() {
        double total = 0;
        for (MMFareBatchInfo info : selected.values()) {
            total += NumberUtils.toDouble(info.getSettle_todo());
        }
        return NumberFormatUtil.roundTwo(total);
    }

    private void updateTotal() {
        tvTotal.setText("已选" + selected.size() + "个批次，合计" + totalMoney() + "元");
        // Paying needs at least one ticked batch; pay() reads batches.get(0) and relies on this
        // disabled state.
        tvPay.setEnabled(!selected.isEmpty());
    }

    /**
     * Pays the ticked batches in one payment: their ids joined by commas, each truck fee part
     * with the ids of the batches that owe it, and one payee entry per driver.
     */
    @OnClick(R2.id.pay)
    void pay() {
        // selected keeps insertion order, so batches, ids and driver entries follow the order in
        // which boxes were last ticked.
        ArrayList<MMFareBatchInfo> batches = new ArrayList<>(selected.values());
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> billingIds = new ArrayList<>();
        ArrayList<String> arrivalIds = new ArrayList<>();
        ArrayList<String> receiptIds = new ArrayList<>();
        double billing = 0, arrival = 0, receipt = 0;
        LinkedHashMap<String, MMAccountDriverInfo> drivers = new LinkedHashMap<>();
        for (MMFareBatchInfo info : batches) {
            ids.add(info.getCar_record_id());
            // A part counts only above 0.001, so a batch whose part parses as 0 is neither summed
            // nor listed in that part's ids.
            if (NumberUtils.toDouble(info.getPay_billing_driver()) > 0.001) {
                billing += NumberUtils.toDouble(info.getPay_billing_driver());
                billingIds.add(info.getCar_record_id());
            }
            if (NumberUtils.toDouble(info.getPay_arrival_driver()) > 0.001) {
                arrival += NumberUtils.toDouble(info.getPay_arrival_driver());
                arrivalIds.add(info.getCar_record_id());
            }
            if (NumberUtils.toDouble(info.getPay_receipt_driver()) > 0.001) {
                receipt += NumberUtils.toDouble(info.getPay_receipt_driver());
                receiptIds.add(info.getCar_record_id());
            }
            // Drivers are grouped by phone: two ticked batches with the same phone give one entry
            // with total_num 2 and both settle_todo amounts added. Name, certification and leader
            // flag come from the first of the two.
            MMAccountDriverInfo driver = drivers.get(info.getCarrecord_driver_phone());
            if (driver == null) {
                driver = new MMAccountDriverInfo();
                driver.setCarrecord_driver_name(info.getCarrecord_driver_name());
                driver.setCarrecord_driver_phone(info.getCarrecord_driver_phone());
                driver.setIsDriverCerted(info.getIsDriverCerted());
                driver.setDriverLeader("1".equals(info.getIs_driver_leader()));
                drivers.put(info.getCarrecord_driver_phone(), driver);
            }
            driver.setTotal_num(driver.getTotal_num() + 1);
            driver.setSettle_todo(driver.getSettle_todo() + NumberUtils.toFloat(info.getSettle_todo()));
        }
        // Part payment is offered for a single batch only.
        PayVehicleFreightActivity.startActivity(this, totalMoney(), TextUtils.join(",", ids), String.valueOf(batches.size()),
                payType, batches.size() == 1 ? batches.get(0).getPartPay() : "0", batches.get(0).getPop(),
                NumberFormatUtil.roundTwo(billing), billingIds, NumberFormatUtil.roundTwo(arrival), arrivalIds,
                NumberFormatUtil.roundTwo(receipt), receiptIds, new ArrayList<>(drivers.values()), batches.size() > 1,
                REQ_PAY, netpointId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            // The filter screen gets a copy of the current filters plus pay_type, so a cancelled
            // filter leaves filters untouched.
            Bundle bundle = new Bundle(filters);
            bundle.putString("pay_type", payType);
            startActivityForResult(new Intent(this, PayVehicleBatchFilterActivity.class).putExtra("bundle_key", bundle), REQ_FILTER);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from either screen change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A filter result replaces the filters only when it carries a bundle. One without falls
        // through to the next test and returns, since its code is not REQ_PAY.
        if (requestCode == REQ_FILTER && data != null && data.getBundleExtra("bundle_key") != null) {
            filters = data.getBundleExtra("bundle_key");
        } else if (requestCode != REQ_PAY) {
            return;
        }
        // After new filters or a payment, the ticks are dropped, since those batches may now be
        // paid or filtered out, and the list reloads its first page.
        selected.clear();
        updateTotal();
        reloadFirstPage();
    }
}
