/*
 * Lists per-partner account totals for the income and expense report. start stores the network,
 * table, filters and date range in the launch bundle, and onCreate turns them into one JSON
 * request string. Each refresh sends that same string through ReportModel. Rows come back through
 * the ResponseFailureCallback methods, are parsed into BIPaymentCeeCorCarrierBean rows, and are
 * shown as one two-line text per partner.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.R;
import com.talritix.assistant.model.api.ReportModel;
import com.talritix.assistant.model.entity.report.BIPaymentCeeCorCarrierBean;
import com.talritix.assistant.report.PayReceiptListApi;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 收支报表的往来明细：按网点、明细表（partner/consignee/consignor_detail）和日期范围列出承运商、
 * 收货人或发货人的应收、已结和未结金额。
 */
public class BIAccountListActivity extends ListRefreshActivity implements ResponseFailureCallback {

    /**
     * Typed as the callback interface but backed by ReportModel; it is set in onCreate before
     * autoRefresh, so loadData never sees it null.
     */
    private PayReceiptListApi.ResultCallback model;
    /**
     * JSON text of the query, built once in onCreate and reused unchanged by every load.
     */
    private String req;

    public static void start(Activity activity, String companyId, String category, String tab, String fetchMode,
                             String query, String type, String sort, String startDate, String endDate) {
        Intent intent = new Intent(activity, BIAccountListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyId);
        bundle.putString("category", category);
        bundle.putString("tab", tab);
        bundle.putString("fetch_mode", fetchMode);
        bundle.putString("query", query);
        bundle.putString("type", type);
        bundle.putString("sort", sort);
        bundle.putString("start_date", startDate);
        bundle.putString("end_date", endDate);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getBundle();
        String type = bundle.getString("type");
        // The title is chosen from type: "consignee" and "consignor" get their own titles, and any
        // other value, including null, falls to the carrier title.
        initAppBar("consignee".equals(type) ? "收货人明细" : "consignor".equals(type) ? "发货人明细" : "承运商明细", true);
        initRecyclerView();

        JsonObject params = new JsonObject();
        params.addProperty("company_id", bundle.getString("company_id"));
        params.addProperty("category", bundle.getString("category"));
        params.addProperty("tab", bundle.getString("tab"));
        params.addProperty("fetch_mode", bundle.getString("fetch_mode"));
        params.addProperty("query", bundle.getString("query"));
        params.addProperty("type", type);
        params.addProperty("sort", bundle.getString("sort"));
        // billing_date is sent as a two-element array holding start_date, then end_date.
        JsonArray range = new JsonArray();
        range.add(bundle.getString("start_date"));
        range.add(bundle.getString("end_date"));
        params.add("billing_date", range);
        req = params.toString();

        model = new ReportModel();
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        model.onPayListResult(req, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The response data is parsed into rows here. A missing bean, data or list becomes an
        // empty list, and hasMore is always false, so the list never asks for another page.
        BIPaymentCeeCorCarrierBean bean = BIPaymentCeeCorCarrierBean.objectFromData(response.getData());
        ArrayList<BIPaymentCeeCorCarrierBean.DataBean.ListBean> list = bean == null || bean.data == null || bean.data.list == null
                ? new ArrayList<BIPaymentCeeCorCarrierBean.DataBean.ListBean>() : bean.data.list;
        onDataLoaded(list, false);
    }

    @Override
    public void onResponse(MMResponse response) {
        // This path shows the server message and ends the refresh as unsuccessful without touching
        // the rows already shown.
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
                return new ViewHolder(LayoutInflater.from(BIAccountListActivity.this)
                        .inflate(R.layout.ass_list_item_textview, viewGroup, false));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            BIPaymentCeeCorCarrierBean.DataBean.ListBean bean = (BIPaymentCeeCorCarrierBean.DataBean.ListBean) data;
            // Each row has two lines: the name and mobile (empty when null), then the order count
            // with the receivable, settled and unsettled amounts.
            mTvContent.setText(bean.name + "  " + (bean.mobile == null ? "" : bean.mobile) + "\n"
                    + bean.num + "单  应收" + bean.cu_total + "  已结" + bean.ac_settle_done + "  未结" + bean.ac_settle_todo);
        }
    }
}
