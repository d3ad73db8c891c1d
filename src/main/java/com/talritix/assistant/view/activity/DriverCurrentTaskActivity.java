/*
 * Shows the driver's current batches as a single unpaged list and opens the matching detail screen
 * when a row is tapped. Loading goes through BatchListPresenter, which reports back via onSuccess
 * or onFailure. The screen subscribes to DriverCurrentJobEvent on RxBus in onCreate and
 * unsubscribes in onDestroy. Each such event reloads the whole list.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.driver.CurrentJobContract;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.driver.BatchInfoList;
import com.talritix.assistant.model.entity.driver.DriverCurrentJobEvent;
import com.talritix.assistant.presenter.driver.BatchListPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

/**
 * 司机当前任务：列出 currentJob 返回的批次，点一行进入批次详情；推送到新批次或取消时（DriverCurrentJobEvent）重新加载。
 */
public class DriverCurrentTaskActivity extends ListRefreshActivity implements CurrentJobContract.ResultCallback, RxBus.OnEventListener {

    private CurrentJobContract.Callback2 presenter;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, DriverCurrentTaskActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar("当前任务", true);
        // The presenter is created before autoRefresh so that it exists when the first load
        // reaches loadData.
        presenter = new BatchListPresenter(this);
        initRecyclerView();
        // DriverCurrentJobEvent is the only subscribed event type; the matching unregister is in
        // onDestroy.
        RxBus.getDefault().register(this, new Class[]{DriverCurrentJobEvent.class});
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super releases the bus's hold on this activity, so no events arrive
        // after it is gone.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        // The event's content is ignored, so any DriverCurrentJobEvent reloads the full list.
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // The paging arguments are ignored, and every load asks the presenter for the complete
        // list.
        presenter.onLoaded();
    }

    @Override
    public void onSuccess(BatchInfoList jobInfo) {
        // hasMore is always false, so the list never asks for a second page; a null result shows
        // as an empty list.
        onDataLoaded(jobInfo == null ? new ArrayList<BatchInfo>() : jobInfo.list, false);
    }

    @Override
    public void onFailure(String msg) {
        showTips(msg);
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new TaskViewHolder(LayoutInflater.from(DriverCurrentTaskActivity.this).inflate(R.layout.ass_list_item_driver_task, parent, false));
            }
        };
    }

    class TaskViewHolder extends RefreshViewHolder {
        TextView tvBatchNum;
        TextView tvTime;
        TextView tvCompanyName;
        LinearLayout llPoint;

        TaskViewHolder(View view) {
            super(view);
            tvBatchNum = (TextView) view.findViewById(R.id.tv_batch_num);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
            llPoint = (LinearLayout) view.findViewById(R.id.ll_point);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int viewType) {
            final BatchInfo batchInfo = (BatchInfo) data;
            tvBatchNum.setText(batchInfo.carBatch);
            tvTime.setText(batchInfo.createTime);
            tvCompanyName.setText(batchInfo.companyName);
            // Rows are reused, so old address lines are removed before one TextView is added for
            // each entry in addrs.
            llPoint.removeAllViews();
            for (String addr : batchInfo.addrs) {
                TextView textView = new TextView(DriverCurrentTaskActivity.this);
                textView.setText(addr);
                llPoint.addView(textView);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Batches whose type equals BATCH_TYPE_SPECIAL_LINE open the special-line
                    // detail screen; any other type opens the delivery-or-pickup detail screen.
                    if (DriverTaskFragment.BATCH_TYPE_SPECIAL_LINE.equals(batchInfo.type)) {
                        DriverSpecialLineBatchDetailActivity.start(DriverCurrentTaskActivity.this, batchInfo);
                    } else {
                        DriverDeliveryOrPickBatchDetailActivity.start(DriverCurrentTaskActivity.this, batchInfo);
                    }
                }
            });
        }
    }
}
