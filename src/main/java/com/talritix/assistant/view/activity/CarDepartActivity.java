/*
 * Lists this station's departure batches page by page, filtered by a CarDepartFilterModel that
 * defaults to the last 30 days. loadData works out the page from how many rows are already shown.
 * It asks BatchListPresenter for the truck-up batch type using the filter's truck, driver, batch
 * number and time window, and the presenter answers through onBatchListInfo or onBatchListMessage.
 * The filter screen returns a new model through onActivityResult, which replaces the filter and
 * reloads. Each row offers a depart action only when the server supplies a depart button, and
 * tapping the row opens the batch in departure mode.
 */
package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.dispatch.BatchListApi;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.model.entity.pda.BatchListInfo;
import com.talritix.assistant.model.entity.pda.CarDepartFilterModel;
import com.talritix.assistant.presenter.batch.BatchListPresenter;
import com.talritix.assistant.truck.dispatch.BatchMobileApi;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;

import java.util.ArrayList;

/**
 * 出发管理：本站发车批次列表。菜单“筛选”打开 CarDepartFilterActivity（默认近 30 天），
 * 行上的发车按钮进入 CarDepartActionActivity，点一行进入发车批次信息（CarArriveActivity 发车模式）。
 */
public class CarDepartActivity extends ListRefreshActivity implements BatchListApi.Listener {

    /**
     * Request code matched in onActivityResult to recognise results from the filter screen.
     */
    private static final int REQUEST_CODE_FILTER = 1000;

    private BatchListApi.Consumer presenter;
    /**
     * Holds the current query; loadData reads it for every page, and it is swapped whole when the
     * filter screen returns a new one.
     */
    private CarDepartFilterModel filter = new CarDepartFilterModel();
    /**
     * Page number of the latest request, kept so onBatchListInfo can judge whether more rows
     * remain.
     */
    private int pageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter.batchNum = "";
        filter.route = "";
        filter.truckNum = "";
        filter.driverName = "";
        // The default window runs from 30 days back through today. The show fields hold plain
        // dates, and startTime/endTime widen them to whole days by appending 00:00:00 and
        // 23:59:59.
        filter.startTimeShow = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
        filter.endTimeShow = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
        filter.startTime = filter.startTimeShow + " 00:00:00";
        filter.endTime = filter.endTimeShow + " 23:59:59";
        // The presenter is created before autoRefresh, because loadData uses it.
        presenter = new BatchListPresenter(this);
        initAppBar("出发管理", true);
        showMenu(R.menu.ass_menu_employee_ac_manager);
        initRecyclerView();
        autoRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            // The current filter is handed to the filter screen so it opens with the active
            // conditions.
            CarDepartFilterActivity.start(this, filter, REQUEST_CODE_FILTER);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILTER && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getBundleExtra("default_bundle_key");
            // Only a non-null parcelable filter replaces the current one; otherwise the list stays
            // as it was.
            if (bundle != null && bundle.getParcelable("filter") != null) {
                filter = bundle.getParcelable("filter");
                autoRefresh();
            }
        }
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // Pages are 1-based and derived from the rows already loaded: with count 20, 0 rows gives
        // page 1 and 40 rows gives page 3.
        pageNum = items.size() / count + 1;
        // The five empty strings leave the presenter's remaining filters unset.
        presenter.onBatchListLoaded(BatchMobileApi.BatchMobileConstants.TRUCK_UP_MOBILE_TYPE, filter.truckNum, filter.driverName,
                filter.batchNum, "", "", "", "", "",
                filter.startTime, filter.endTime, pageNum, count);
    }

    @Override
    public void onBatchListInfo(BatchListInfo batchListInfo) {
        // A null response or null data ends loading with an empty page and no more pages.
        if (batchListInfo == null || batchListInfo.data == null) {
            onDataLoaded(new ArrayList<BatchInfo>(), false);
        } else {
            // More rows are assumed while the server total exceeds pageNum * 20. For example, a
            // total of 45 on page 2 gives 45 > 40, so another page is offered; on page 3, 45 > 60
            // fails.
            boolean hasMore = batchListInfo.totalInfo != null && batchListInfo.totalInfo.count > pageNum * 20;
            onDataLoaded(batchListInfo.data, hasMore);
        }
    }

    @Override
    public void onBatchListMessage(String message) {
        showTips(message);
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new DepartViewHolder(LayoutInflater.from(CarDepartActivity.this).inflate(R.layout.ass_list_item_car_management, parent, false));
            }
        };
    }

    class DepartViewHolder extends RefreshViewHolder {
        TextView tvBatchNum;
        TextView tvStatus;
        TextView tvStartAddress;
        TextView tvCarInfo;
        TextView tvRouteInfo;
        TextView tvBatchInfo;
        TextView tvTag1;
        View llActionBar;
        View vActionBarDivider;

        DepartViewHolder(View view) {
            super(view);
            tvBatchNum = (TextView) view.findViewById(R.id.tv_batch_num);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvStartAddress = (TextView) view.findViewById(R.id.tv_start_address);
            tvCarInfo = (TextView) view.findViewById(R.id.tv_car_info);
            tvRouteInfo = (TextView) view.findViewById(R.id.tv_route_info);
            tvBatchInfo = (TextView) view.findViewById(R.id.tv_batch_info);
            tvTag1 = (TextView) view.findViewById(R.id.tv_tag1);
            llActionBar = view.findViewById(R.id.ll_action_bar);
            vActionBarDivider = view.findViewById(R.id.v_action_bar_divider);
            // Tags 3 to 5 of the shared row layout are hidden.
            view.findViewById(R.id.tv_tag3).setVisibility(View.GONE);
            view.findViewById(R.id.tv_tag4).setVisibility(View.GONE);
            view.findViewById(R.id.tv_tag5).setVisibility(View.GONE);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int viewType) {
            final BatchInfo batchInfo = (BatchInfo) data;
            tvBatchNum.setText("批次号：" + batchInfo.carBatch);
            tvStatus.setText(batchInfo.batchStDisp);
            // A null city is shown as empty, so the route reads " - " rather than containing
            // "null".
            tvStartAddress.setText((batchInfo.startCity == null ? "" : batchInfo.startCity) + " - " + (batchInfo.toCity == null ? "" : batchInfo.toCity));
            tvCarInfo.setText(batchInfo.trNum);
            tvRouteInfo.setText(String.format("%s(%s)驾驶", batchInfo.drName, batchInfo.drTel));
            tvBatchInfo.setText(String.format("%s发车，装载%s单", batchInfo.truckTime, batchInfo.orderCount));
            // The action bar and its divider show only when the server sent a depart button; the
            // label defaults to 发车 when the button title is empty.
            boolean canDepart = batchInfo.buttons != null && batchInfo.buttons.depart != null;
            llActionBar.setVisibility(canDepart ? View.VISIBLE : View.GONE);
            vActionBarDivider.setVisibility(canDepart ? View.VISIBLE : View.GONE);
            if (canDepart) {
                tvTag1.setText(TextUtils.isEmpty(batchInfo.buttons.depart.title) ? "发车" : batchInfo.buttons.depart.title);
                tvTag1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the depart screen for this batch with its link id, order count and
                        // company id.
                        CarDepartActionActivity.start(CarDepartActivity.this, batchInfo.carBatch, batchInfo.bLinkId,
                                batchInfo.orderCount, 0, batchInfo.companyId);
                    }
                });
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap elsewhere on the row opens the batch info screen in departure mode on
                    // its first tab.
                    CarArriveActivity.start(CarDepartActivity.this, batchInfo.bLinkId, batchInfo.bBasicId,
                            batchInfo.companyId, CarArriveActivity.MODE_DEPART, CarArriveActivity.TAB_FIRST);
                }
            });
        }
    }
}
