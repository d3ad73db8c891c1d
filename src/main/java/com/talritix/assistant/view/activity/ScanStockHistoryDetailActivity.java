package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.dispatch.ScanHistoryApi;
import com.talritix.assistant.model.entity.waybill.ScanStockDetailItem;
import com.talritix.assistant.presenter.batch.ScanStockDetailPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * Usage:入库记录详情
 */
public class ScanStockHistoryDetailActivity extends ListRefreshActivity implements ScanHistoryApi.Listener {

    private String orderNum = "";
    private String orderId;
    private ScanHistoryApi.Consumer presenter;

    public static void start(Activity activity, String orderNum, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_num", orderNum);
        bundle.putString("order_id", orderId);
        Intent in = new Intent(activity, ScanStockHistoryDetailActivity.class);
        in.putExtra("default_bundle_key", bundle);
        activity.startActivity(in);
    }

    private void readArguments() {
        Bundle bundle = getBundle();
        orderNum = bundle.getString("order_num", "");
        orderId = bundle.getString("order_id");
    }

    private void initView() {
        initRecyclerView();
        initAppBar(orderNum, true);
        // add header
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.ass_view_scan_stock_detail_header, null);
        addView(headerView, 1, 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        initView();
        presenter = new ScanStockDetailPresenter(this);
        autoRefresh();
        setRefreshEnable(false);
        setAdapterEnabled(false);
    }

    @Override
    public void loadData(ArrayList<?> arrayList, int pageNum) {
        presenter.onHistoryRequested(orderId);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new DetailViewHolder(LayoutInflater.from(ScanStockHistoryDetailActivity.this)
                        .inflate(R.layout.ass_list_item_scan_stock_detail, parent, false));
            }
        };
    }

    @Override
    public void onHistoryMessage(String message) {
        finishRefresh(false);
        showTips(message);
    }


    @Override
    public void onHistoryLoaded(ArrayList<ScanStockDetailItem> list) {
        onDataLoaded(list, false);
    }

    class DetailViewHolder extends RefreshViewHolder {
        @BindView(R.id.tv_serial_num)
        TextView mTvSerialNum;
        @BindView(R.id.tv_scan_time)
        TextView mTvScanTime;
        @BindView(R.id.tv_scan_user)
        TextView mTvScanUser;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int pos, int id) {
            ScanStockDetailItem detailItem = (ScanStockDetailItem) item;
            mTvSerialNum.setText(detailItem.serialNum);
            mTvScanTime.setText(detailItem.scanTime);
            mTvScanUser.setText(detailItem.scanUser);
        }
    }
}
