package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.dispatch.BatchInfoSearchApi;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.presenter.batch.PreLoadingPresenter;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;

public class ScanVehiclePreLoadingBatchActivity extends ListRefreshActivity implements BatchInfoSearchApi.Listener {

    @BindView(R2.id.search_view)
    SearchPanelView mSearchView;

    private BatchInfoSearchApi.Consumer presenter;

    private String keyword = "";

    class PreLoadingBatchViewHolder extends RefreshViewHolder {
        @BindView(R2.id.tv_batch_num)
        TextView mTvBatchNum;
        @BindView(R2.id.tv_car_num)
        TextView mTvCarNum;
        @BindView(R2.id.tv_desc)
        TextView mTvDesc;

        public PreLoadingBatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object item, int groupPosition, int childPosition) {
            final BatchInfo info = (BatchInfo) item;

            mTvBatchNum.setText(info.carBatch);

            if (TextUtils.isEmpty(info.trNum)) {
                mTvCarNum.setVisibility(View.GONE);
            } else {
                mTvCarNum.setVisibility(View.VISIBLE);
                mTvCarNum.setText(info.trNum);
            }

            mTvDesc.setText(buildSummary(info));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("pre_loading_batch", info);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ScanVehiclePreLoadingBatchActivity.class),
                requestCode);
    }

    private String buildSummary(BatchInfo item) {
        return String.format("", TextUtils.isEmpty(item.orderCount) ? "0" : item.orderCount, TextUtils.isEmpty(item.totalNum) ? "0" : item.totalNum, WeightUnitFormatter.formatWeightWithUnit(item.loadWeight), TextUtils.isEmpty(item.loadVolume) ? "0" : item.loadVolume);
    }

    private void initHeader() {
        initRecyclerView();
        initAppBar("", true);

        View header = LayoutInflater.from(this).inflate(R.layout.ass_view_pre_loading_batch_header, null);
        addView(header, 1, 4);

        mSearchView = (SearchPanelView) header.findViewById(R.id.search_view);
        mSearchView.setHint("");
        mSearchView.setMode(SearchPanelView.MODE_COLLAPSE);
        mSearchView.startEditing();

        mSearchView.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQuerySubmit(String key) {
                keyword = key;

                autoRefresh();

                if (!TextUtils.isEmpty(keyword)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                }

                return true;
            }

            @Override
            public boolean onQueryChange(String newText) {
                return false;
            }
        });

        mSearchView.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                keyword = "";

                autoRefresh();

                return false;
            }
        });

        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.startEditing();
            }
        });
    }

    @Override
    public void onBatchInfoMessage(String message) {
        showTips(message);
        finishRefresh(false);
    }

    @Override
    public void loadData(ArrayList<?> adapterData, int pageSize) {
        int pageNo = adapterData.size() / pageSize + 1;
        presenter.onBatchInfoRequested(keyword, pageNo, pageSize);
    }

    @Override
    public void onBatchInfoLoaded(ArrayList<BatchInfo> result, boolean noMore) {
        onDataLoaded(result, noMore);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new PreLoadingBatchViewHolder(LayoutInflater.from(ScanVehiclePreLoadingBatchActivity.this).inflate(R.layout.ass_list_item_pre_load_list, parent, false));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initHeader();

        presenter = new PreLoadingPresenter(this);

        autoRefresh();
    }
}
