/*
 * Lists, page by page, the waybills whose receipts have timed out, for the time and mid passed in
 * the launch extras. onCreate reads the extras, creates the presenter and starts a refresh.
 * loadData works out the next page number from how many rows are already loaded and asks the
 * presenter for that page. The presenter answers through onSuccess or onError, which either hand
 * rows to onDataLoaded or end the refresh. Each row is shown by VH, which splits the route into
 * two city fields and builds the goods summary text.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.message.RcpOrderTimeoutApi;
import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;
import com.talritix.assistant.presenter.message.OrderTimeOutListPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * 消息--回单超时的运单
 */
public class MsgOrderTimeOutListActivity extends ListRefreshActivity implements RcpOrderTimeoutApi.DataListener {

    private static final String TIME = "time";
    private static final String MID = "mid";
    /**
     * Filters for the presenter's request, read from the extras. Both stay null if the activity
     * was started without extras.
     */
    private String time;
    private String mid;
    private RcpOrderTimeoutApi.QuadCallback presenter;
    /**
     * Overwritten on every loadData call, so its starting value is never sent.
     */
    private int pageNum = 1;

    /**
     * Both values go into the intent extras, where loadArguments reads them back by the same keys.
     */
    public static void open(Activity oldContext, String time, String mid) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(TIME, time);
        bundle.putString(MID, mid);
        intent.putExtras(bundle);
        intent.setClass(oldContext, MsgOrderTimeOutListActivity.class);
        oldContext.startActivity(intent);
    }

    private void loadArguments() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            time = b.getString(TIME);
            mid = b.getString(MID);
        }

    }

    private void createPresenter() {
        presenter = new OrderTimeOutListPresenter(this, this);
    }

    @Override
    public void loadData(ArrayList data, int pageSize) {
        // Integer division gives the page after the last full page. Example with pageSize 20: 0
        // rows gives page 1, 40 rows gives page 3, and 45 rows also gives page 3.
        pageNum = data.size() / pageSize + 1;
        // Page number and page size are sent as strings.
        presenter.onSuccess(time, mid, pageNum + "", pageSize + "");
    }

    @Override
    public void onError(MMResponse error) {
        // Ends the refresh with false, leaving the rows already loaded in place.
        finishRefresh(false);
    }

    @Override
    public void onSuccess(MsgOrderTimeOutBean bean) {
        // A null list never calls onDataLoaded, so the refresh is ended directly on this path.
        if (bean.list != null) {
            // Assumes 20 rows per page, not the pageSize given to loadData; a full page
            // allows more paging.
            boolean hasMore = bean.list.size() >= 20;
            onDataLoaded(bean.list, hasMore, new int[0]);
        } else {
            finishRefresh(false);
        }
    }

    public class VH extends RefreshViewHolder {

        @BindView(R.id.waybill)
        TextView waybill;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.from_city)
        TextView fromCity;
        @BindView(R.id.to_city)
        TextView toCity;
        @BindView(R.id.freight)
        TextView freight;
        @BindView(R.id.consignor)
        TextView consignor;
        @BindView(R.id.consignee)
        TextView consignee;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.over_time)
        TextView overTime;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(final RefreshViewHolder holder, Object item, int position, int type) {
            // The cast relies on the adapter holding only the ListEntity rows that onSuccess
            // passes to onDataLoaded.
            MsgOrderTimeOutBean.ListEntity order = (MsgOrderTimeOutBean.ListEntity) item;

            waybill.setText(order.orderNum);
            time.setText(order.billingDate);
            // The city fields are cleared first so a recycled row never keeps the previous
            // item's cities.
            fromCity.setText("");
            toCity.setText("");
            if (!TextUtils.isEmpty(order.route)) {
                // Only one or two parts fill the city fields; a route with three or more stops
                // leaves them empty.
                String[] cities = order.route.split("->");
                // A non-empty route can still split into nothing: "->".split("->") returns an
                // empty array, because trailing empty parts are dropped.
                if (cities.length == 0) {
                    fromCity.setText("");
                    toCity.setText("");
                } else if (cities.length == 1) {
                    fromCity.setText(cities[0]);
                    toCity.setText("");
                } else if (cities.length == 2) {
                    // "A->B" gives from A and to B. "A" alone fills only the from field.
                    fromCity.setText(cities[0]);
                    toCity.setText(cities[1]);
                }
            }
            // Receipt count as "回单N份", for example 3 gives "回单3份".
            freight.setText("回单" + order.receiptCount + "份");
            consignor.setText(order.corName);
            consignee.setText(order.ceeName);
            // One line of goods details. For example, name Paper, 10 items, 200 kg, 1.5 volume and
            // package box give "Paper：10件，200kg，1.5方，box".
            info.setText(order.goodsName + "：" + order.goodsCount + "件，" + order.goodsWeight + "kg，" + order.goodsVolume + "方，" + order.goodsPkg);
            // Timeout value followed by its unit, exactly as the bean provides them.
            overTime.setText("超时" + order.timeout + order.timeUnit);

        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Every row uses the same layout and a new VH. VH is an inner class, so each holder keeps
        // a reference to this activity.
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewID) {
                return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_msg_overtime_order, parent, false));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initAppBar("回单超时运单", true);
        loadArguments();
        // loadData uses the presenter field, so the presenter is created before autoRefresh starts
        // loading.
        createPresenter();
        autoRefresh();
    }
}
