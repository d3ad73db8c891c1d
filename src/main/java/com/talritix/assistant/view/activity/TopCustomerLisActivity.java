/*
 * Lists today's top customers for electronic billing. loadData sends the current date as
 * "cur_date" through BillRequestModel and receives the reply through the two
 * ResponseFailureCallback methods. onResponseFailed parses the data into rows, and onResponse
 * shows the error message and ends the refresh. Tapping a row opens WechatBillActivity with that
 * customer's type and id.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.R;
import com.talritix.assistant.ebill.TopCustomerContract;
import com.talritix.assistant.model.api.BillRequestModel;
import com.talritix.assistant.model.entity.ebill.TopCustomerListInfo;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;

import java.util.ArrayList;

/**
 * 电子面单：列出当天的主要客户，点一行打开该客户的电子账单 WechatBillActivity。
 */
public class TopCustomerLisActivity extends ListRefreshActivity implements ResponseFailureCallback {

    /**
     * Created once in onCreate before autoRefresh, so it exists by the time the first loadData
     * runs.
     */
    private TopCustomerContract.Request2 model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar("电子面单", true);
        initRecyclerView();
        model = new BillRequestModel();
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        RequestParams params = new RequestParams();
        // The date is taken from the device clock at each load in yyyy-MM-dd form, so a refresh
        // after midnight asks for the new day.
        params.put("cur_date", DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        model.submitTopCustomer(params.toJsonString(), this);
    }

    // ApiClient.subscribeResponse hands a reply with errno 0 to onResponseFailed, anything else
    // to onResponse.
    @Override
    public void onResponseFailed(MMResponse response) {
        // This is the path that turns the reply data into rows. Null info or null data becomes an
        // empty list.
        TopCustomerListInfo info = TopCustomerListInfo.objectFromData(response.getData());
        ArrayList<TopCustomerListInfo.DataBean> data = info == null || info.data == null
                ? new ArrayList<TopCustomerListInfo.DataBean>() : info.data;
        // Paging always ends after one reply, so the whole list arrives in a single request.
        onDataLoaded(data, false);
    }

    @Override
    public void onResponse(MMResponse response) {
        // This path shows the server's errmsg and ends the refresh as failed.
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
                return new ViewHolder(LayoutInflater.from(TopCustomerLisActivity.this)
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
            final TopCustomerListInfo.DataBean bean = (TopCustomerListInfo.DataBean) data;
            mTvContent.setText(bean.name);
            // The listener is set again on each bind, so a reused row opens the customer it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WechatBillActivity.start(TopCustomerLisActivity.this, bean.type, bean.id);
                }
            });
        }
    }
}
