/*
 * Lists delivery batches page by page and offers actions on each batch. loadData builds a
 * RequestParams query with a fixed page size of 20 and, once the filter screen has answered, adds
 * the returned conditions. BatchListPresenter reports back through onBatchesLoaded or
 * onBatchesFailed. A tap on a row opens an action sheet whose choices open the modify screen, call
 * the arrival or cancel presenter, or open the waybill detail. Arrival and cancel show a progress
 * dialog until their callback arrives, and a successful one reloads the list.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.model.entity.pda.BatchListInfo;
import com.talritix.assistant.model.entity.waybill.DeliveryBatchFilter;
import com.talritix.assistant.presenter2.BatchListPresenter;
import com.talritix.assistant.presenter2.ReceiptPresenter;
import com.talritix.assistant.presenter2.TransferPresenter;
import com.talritix.assistant.truck.dispatch.BatchListApi;
import com.talritix.assistant.truck.dispatch.DeliveryArrivalApi;
import com.talritix.assistant.truck.dispatch.DeliveryCancelApi;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;

/**
 * 送货批次：分页列出送货批次，点一条可修改、送货完成、取消送货或看运单明细。
 */
public class DeliveryBatchActivity extends ListRefreshActivity implements BatchListApi.BatchView,
        DeliveryArrivalApi.Listener, DeliveryCancelApi.Listener {

    /**
     * REQUEST_FILTER and REQUEST_MODIFY are the codes checked in onActivityResult; any OK result
     * reloads the list.
     */
    private static final int REQUEST_FILTER = 1;
    private static final int REQUEST_MODIFY = 2;
    /**
     * Used for both page_size and the page number, so the count passed to loadData plays no part.
     */
    private static final int PAGE_SIZE = 20;

    private BatchListApi.BatchPresenter listPresenter;
    private DeliveryArrivalApi.Callback arrivalPresenter;
    private DeliveryCancelApi.Callback cancelPresenter;
    private LayoutInflater inflater;

    /**
     * Lists handed to the filter screen as its choices: statusFilter is refilled from each list
     * response, while companyFilter is passed as it is.
     */
    private ArrayList<DeliveryBatchFilter> companyFilter = new ArrayList<>();
    private ArrayList<DeliveryBatchFilter> statusFilter = new ArrayList<>();
    /**
     * The last OK result from the filter screen, read by loadData for every query; it stays null
     * until the filter screen first returns.
     */
    private Intent filter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DeliveryBatchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        inflater = LayoutInflater.from(this);
        initAppBar("送货批次", true);
        showMenu(R.menu.ass_menu_filter);

        // Three presenters, one per server action, all report back to this activity through the
        // listener interfaces it implements.
        listPresenter = new BatchListPresenter(this);
        arrivalPresenter = new ReceiptPresenter(this);
        cancelPresenter = new TransferPresenter(this);

        autoRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_filter) {
            DeliveryFilterBatchActivity.start(this, companyFilter, statusFilter, REQUEST_FILTER);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing. An OK result from the modify screen only reloads,
        // while one from the filter screen first replaces the stored filter.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FILTER) {
            filter = data;
        }
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        RequestParams params = new RequestParams();
        params.put("category", "Batch");
        params.put("tab", "delivery");
        params.put("fetch_mode", "all");
        // The page is 1-based and derived from the rows shown: 0 rows gives page 1, 40 rows gives
        // page 3.
        params.put("page_num", items.size() / PAGE_SIZE + 1);
        params.put("page_size", PAGE_SIZE);
        if (filter != null) {
            // The filter's extras are mapped onto the server's field names and nested as JSON
            // under query.
            RequestParams query = new RequestParams();
            query.putOptional("company_id", filter.getStringExtra("company_id"));
            query.putOptional("batch_st", filter.getStringExtra("status"));
            query.putOptional("b_tr_num", filter.getStringExtra("car_number"));
            query.putOptional("b_dr_name", filter.getStringExtra("driver_name"));
            query.putOptional("delivery_batch", filter.getStringExtra("batch_number"));
            query.putOptional("delivery_start", filter.getStringExtra("delivery_start"));
            query.putOptional("delivery_end", filter.getStringExtra("delivery_end"));
            params.put("query", query.buildJson());
        }
        listPresenter.loadBatches(params.build());
    }

    @Override
    public void onBatchesLoaded(BatchListInfo info) {
        // A missing response or missing data becomes an empty page.
        ArrayList<BatchInfo> list = info != null && info.data != null ? info.data : new ArrayList<BatchInfo>();
        // Status options are replaced only when the response carries an enum block; a block with
        // no batchStList leaves them empty.
        if (info != null && info.enumX != null) {
            statusFilter.clear();
            if (info.enumX.batchStList != null) {
                for (BatchListInfo.EnumBean.EnumItemBean bean : info.enumX.batchStList) {
                    statusFilter.add(new DeliveryBatchFilter(bean.appTypeName, bean.display));
                }
            }
        }
        // Another page is assumed whenever a full page arrived: 20 rows means more, 13 means none.
        // When the total is an exact multiple of 20, the last request returns an empty page.
        onDataLoaded(list, list.size() >= PAGE_SIZE);
    }

    @Override
    public void onBatchesFailed(String message) {
        showTips(message);
        finishRefresh(false);
    }

    @Override
    public void onArrivalSuccess(MMResponse response) {
        // The progress dialog opened in showActions is closed on success and on failure alike.
        dismissProgressDialog();
        showTips("操作成功");
        autoRefresh();
    }

    @Override
    public void onArrivalFailed(String message) {
        dismissProgressDialog();
        showTips(message);
    }

    @Override
    public void onCancelSuccess(MMResponse response) {
        dismissProgressDialog();
        showTips("操作成功");
        autoRefresh();
    }

    @Override
    public void onCancelFailed(String message) {
        dismissProgressDialog();
        showTips(message);
    }

    /**
     * The sheet's index follows the item order: 0 modify, 1 delivery done, 2 cancel, 3 waybill
     * detail. The batch's bLinkId is wrapped in a one-element list for the modify and detail
     * screens.
     */
    private void showActions(final BatchInfo batch) {
        ActionSheet.createBuilder(this, getFragmentManager()).setCancelText("取消")
                .setItems("修改批次", "送货完成", "取消送货", "运单明细").setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(batch.bLinkId);
                        switch (index) {
                            case 0:
                                // Modify is tracked with an analytics event, and its result comes
                                // back under REQUEST_MODIFY.
                                Analytics.trackEvent(DeliveryBatchActivity.this, "delivery_003");
                                DeliveryModifyActivity.startModify(DeliveryBatchActivity.this, batch.bLinkId, batch.companyId, ids,
                                        batch.trNum, batch.drName, batch.drTel, DeliveryModifyActivity.PAGE_MODIFY, REQUEST_MODIFY);
                                break;
                            case 1:
                                Analytics.trackEvent(DeliveryBatchActivity.this, "delivery_004");
                                // The dialog stays open until onArrivalSuccess or onArrivalFailed
                                // closes it.
                                showProgressDialog("");
                                arrivalPresenter.arrive(batch.bLinkId, batch.companyId);
                                break;
                            case 2:
                                // Cancel sends no analytics event, and its dialog closes in
                                // onCancelSuccess or onCancelFailed.
                                showProgressDialog("");
                                cancelPresenter.cancel(batch.bLinkId, batch.companyId, "");
                                break;
                            case 3:
                                DeliveryBatchDetailActivity.start(DeliveryBatchActivity.this, ids);
                                break;
                        }
                    }

                    // Dismissing the sheet takes no action.
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                }).showDialog();
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new BatchHolder(inflater.inflate(R.layout.ass_list_item_delivery_batch, parent, false));
            }
        };
    }

    class BatchHolder extends RefreshViewHolder {

        private TextView tvBatch;
        private TextView tvState;
        private TextView tvTruck;
        private TextView tvTime;

        BatchHolder(View itemView) {
            super(itemView);
            tvBatch = (TextView) itemView.findViewById(R.id.tv_delivery_batch);
            tvState = (TextView) itemView.findViewById(R.id.tv_delivery_state);
            tvTruck = (TextView) itemView.findViewById(R.id.tv_delivery_truck);
            tvTime = (TextView) itemView.findViewById(R.id.tv_delivery_time);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            final BatchInfo batch = (BatchInfo) data;
            // Shows the delivery batch number when present, otherwise the car batch number.
            tvBatch.setText(TextUtils.isEmpty(batch.deliveryBatch) ? batch.carBatch : batch.deliveryBatch);
            tvState.setText(batch.batchStDisp);
            // Only a null driver name is blanked; the plate and phone are formatted as given.
            tvTruck.setText(String.format("%s  %s  %s", batch.trNum, batch.drName == null ? "" : batch.drName, batch.drTel));
            tvTime.setText(batch.deliveryTruckT);
            // The listener is set on each bind, so a recycled row acts on the batch it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showActions(batch);
                }
            });
        }
    }
}
