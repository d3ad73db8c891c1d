/*
 * Shows a paged, pull-to-refresh list of trunk batches in one of two modes chosen by the is_load
 * extra, and opens the matching scan screen for a tapped batch. ListRefreshActivity calls loadData
 * with the rows held so far. loadData picks the page number and asks either the pre-loading
 * presenter or the batch-list presenter, and each answers through its own listener pair. Results
 * go to onDataLoaded, while the message callbacks show a tip and end the refresh with false.
 * loadedBefore carries the row count from a request over to its batch-list reply.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.dispatch.BatchInfoSearchApi;
import com.talritix.assistant.dispatch.BatchListApi;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.model.entity.pda.BatchListInfo;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.presenter.batch.BatchListPresenter;
import com.talritix.assistant.presenter.batch.PreLoadingPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * 干线装卸车任务：装车列出预装车批次，点开进入预装车扫描；卸车列出到达批次（tr_down_mobile），点开进入扫描卸车。
 */
public class ScanVehicleTaskListActivity extends ListRefreshActivity implements BatchInfoSearchApi.Listener, BatchListApi.Listener {

    private boolean isLoad;
    private BatchInfoSearchApi.Consumer loadPresenter;
    private BatchListApi.Consumer unloadPresenter;
    /**
     * Row count when the last page was requested; onBatchListInfo adds the new page to it to
     * decide whether more rows remain.
     */
    private int loadedBefore;

    public static void launch(Context context, boolean isLoad) {
        Intent intent = new Intent(context, ScanVehicleTaskListActivity.class);
        intent.putExtra("is_load", isLoad);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the screen opens in loading mode.
        isLoad = getIntent().getBooleanExtra("is_load", true);

        initRecyclerView();
        initAppBar(isLoad ? "干线装车" : "干线卸车", true);

        // Both presenters are built, but loadData calls only the one for the current mode.
        loadPresenter = new PreLoadingPresenter(this);
        unloadPresenter = new BatchListPresenter(this);

        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int pageSize) {
        loadedBefore = items.size();
        // Pages are 1-based and come from the rows already shown. For example, 40 rows with
        // pageSize 20 asks for page 3, and a refresh with no rows asks for page 1.
        int pageNo = items.size() / pageSize + 1;
        if (isLoad) {
            loadPresenter.onBatchInfoRequested("", pageNo, pageSize);
        } else {
            // Only the list type and the paging are set; every other filter is passed as an empty
            // string.
            unloadPresenter.onBatchListLoaded("tr_down_mobile", "", "", "", "", "", "", "", "", "", "", pageNo, pageSize);
        }
    }

    @Override
    public void onBatchInfoLoaded(ArrayList<BatchInfo> result, boolean noMore) {
        // The presenter's flag is passed to onDataLoaded as it is; unlike the unload path, no
        // count is computed here.
        onDataLoaded(result, noMore);
    }

    @Override
    public void onBatchInfoMessage(String message) {
        showTips(message);
        finishRefresh(false);
    }

    @Override
    public void onBatchListInfo(BatchListInfo info) {
        ArrayList<BatchInfo> data = info == null || info.data == null ? new ArrayList<BatchInfo>() : info.data;
        // More pages exist while the server's total exceeds the rows held plus this page. With a
        // count of 45, 40 held and 5 returned, 45 > 45 is false and paging stops. A missing info
        // or totalInfo also means no more pages.
        boolean hasMore = info != null && info.totalInfo != null && info.totalInfo.count > loadedBefore + data.size();
        onDataLoaded(data, hasMore);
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
                return new TaskViewHolder(LayoutInflater.from(ScanVehicleTaskListActivity.this).inflate(R.layout.ass_list_item_pre_load_list, parent, false));
            }
        };
    }

    class TaskViewHolder extends RefreshViewHolder {
        TextView mTvBatchNum;
        TextView mTvCarNum;
        TextView mTvDesc;

        TaskViewHolder(View itemView) {
            super(itemView);
            mTvBatchNum = (TextView) itemView.findViewById(R.id.tv_batch_num);
            mTvCarNum = (TextView) itemView.findViewById(R.id.tv_car_num);
            mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object item, int groupPosition, int childPosition) {
            final BatchInfo info = (BatchInfo) item;
            mTvBatchNum.setText(info.carBatch);
            mTvCarNum.setText(TextUtils.isEmpty(info.trNum) ? "" : info.trNum);
            // The phone number is shown only when a driver name is present; empty plate and driver
            // fields show as blank.
            mTvDesc.setText(TextUtils.isEmpty(info.drName) ? "" : info.drName + " " + info.drTel);

            // The listener is replaced on each bind, so a recycled row opens the batch it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLoad) {
                        ScanVehiclePreLoadingActivity.start(ScanVehicleTaskListActivity.this, info);
                    } else {
                        // Unloading passes the batch ids and a CarInfoModel filled from the plate
                        // and driver fields, while loading passes the whole BatchInfo.
                        CarInfoModel carInfo = new CarInfoModel();
                        carInfo.trNum = info.trNum;
                        carInfo.drName = info.drName;
                        carInfo.drTel = info.drTel;
                        ScanVehicleUnloadActivity.launch(ScanVehicleTaskListActivity.this, info.bBasicId, info.bLinkId, info.carBatch, carInfo);
                    }
                }
            });
        }
    }
}
