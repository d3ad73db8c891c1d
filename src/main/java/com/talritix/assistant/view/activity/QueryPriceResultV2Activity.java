package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.settings.PriceSettingContract;
import com.talritix.assistant.model.entity.settings.PriceSetting;
import com.talritix.assistant.model.entity.waybill.MMCostInfo;
import com.talritix.assistant.presenter.settings.QueryPriceResultPresenterImpl;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryPriceResultV2Activity extends BaseRefreshActivity
        implements PriceSettingContract.PriceSettingListener {

    private static final String KEY = "cost_info";
    @BindView(R.id.rv_std_cost)
    RecyclerView mRvStdCost;
    @BindView(R.id.ll_std_cost)
    LinearLayout mLlStdCost;
    @BindView(R.id.rv_cost)
    RecyclerView mRvCost;
    @BindView(R.id.ll_cost)
    LinearLayout mLlCost;

    RefreshAdapter stdCostAdapter;
    RefreshAdapter costAdapter;

    private QueryPriceResultPresenterImpl presenter;
    private MMCostInfo costInfo;


    public static void start(Activity activity, MMCostInfo costInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, costInfo);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, QueryPriceResultV2Activity.class);
        activity.startActivity(intent);
    }

    private void initData() {
        costInfo = (MMCostInfo) getBundle().getSerializable(KEY);
        presenter = new QueryPriceResultPresenterImpl(this);

        stdCostAdapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
                View itemView = LayoutInflater.from(QueryPriceResultV2Activity.this).inflate(R.layout.ass_list_item_query_pricev2, viewGroup, false);
                return new ViewHolder(itemView);
            }
        };

        stdCostAdapter.setLoadMoreEnabled(false);

        costAdapter = new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
                View itemView = LayoutInflater.from(QueryPriceResultV2Activity.this).inflate(R.layout.ass_list_item_query_pricev2, viewGroup, false);
                return new ViewHolder(itemView);
            }
        };
        costAdapter.setLoadMoreEnabled(false);
    }

    private void initViews() {
        initAppBar("", true);
        setContentLayout(R.layout.ass_activity_query_price_result_v2);
        ButterKnife.bind(this);

        mRvStdCost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvStdCost.setAdapter(stdCostAdapter);

        mRvCost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvCost.setAdapter(costAdapter);
    }

    @Override
    public void onResponse(PriceSetting setting) {
        ArrayList<MMCostInfo.MMCostBean> stdList = new ArrayList<>();
        ArrayList<MMCostInfo.MMCostBean> costList = new ArrayList<>();
        HashMap<String, Boolean> isOpenMap = setting.getIsOpenMap();

        for (Map.Entry<String, MMCostInfo.MMCostBean> entry : costInfo.priceExStdCostMap.entrySet()) {
            if (isOpenMap.containsKey(entry.getKey()) && isOpenMap.get(entry.getKey())) {
                entry.getValue().title = setting.getName(entry.getKey());
                stdList.add(entry.getValue());
            }
        }

        for (Map.Entry<String, MMCostInfo.MMCostBean> entry : costInfo.priceExCostInfoMap.entrySet()) {
            if (isOpenMap.containsKey(entry.getKey()) && isOpenMap.get(entry.getKey())) {
                entry.getValue().title = setting.getName(entry.getKey());
                costList.add(entry.getValue());
            }
        }

        stdCostAdapter.setItems(stdList);
        costAdapter.setItems(costList);
        mLlStdCost.setVisibility(stdList.isEmpty() ? View.GONE : View.VISIBLE);
        mLlCost.setVisibility(costList.isEmpty() ? View.GONE : View.VISIBLE);
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onError(String msg) {
        showTips(msg);
        finishRefresh(false);
    }

    @Override
    public void onRefresh() {//刷新
        presenter.loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
        autoRefresh();
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.line)
        View mLine;
        MMCostInfo.MMCostBean costBean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int itemCount) {
            costBean = (MMCostInfo.MMCostBean) item;
            mTvTitle.setText(costBean.title);
            mTvAmount.setText(costBean.count + "");
            // hide the divider below the last row
            mLine.setVisibility(position == itemCount - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
