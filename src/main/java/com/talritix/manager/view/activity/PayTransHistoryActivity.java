/*
 * Shows a paged list of transfer-fee payment records for a date range, with a search panel that
 * opens a filter screen. onCreate builds the views and presenter, registers an RxBus listener for
 * SerializableTextModel and starts a refresh. loadData turns the loaded item count into a page
 * request to the presenter, which answers through onHistory or onError. The start and end dates
 * are shared state. The search panel passes them to the filter screen, and the bus listener
 * replaces them and refreshes.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.manager.account.callback.PayTransHistoryCallbacks;
import com.talritix.manager.model.data.SerializableTextModel;
import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;
import com.talritix.manager.presenter.account.PayTransHistoryPresenter;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class PayTransHistoryActivity extends ListRefreshActivity implements PayTransHistoryCallbacks.Listener {
    /**
     * Created at the end of initView. loadData calls it, so initView must run before the first
     * refresh, which the order in onCreate ensures.
     */
    private PayTransHistoryCallbacks.Loader presenter;

    /**
     * The default range runs from 30 days ago to today, as yyyy-MM-dd strings.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * Reacts to any SerializableTextModel posted on the bus. It reads title as the start date and
     * description as the end date, then reloads from the first page.
     */
    private RxBus.OnEventListener rxListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object data) {
            if (data instanceof SerializableTextModel) {
                SerializableTextModel desc = (SerializableTextModel) data;
                startDate = desc.title;
                endDate = desc.description;
                autoRefresh();
            }
        }
    };

    public static void start(Activity from) {
        from.startActivity(new Intent(from, PayTransHistoryActivity.class));
    }

    private void initView() {
        initAppBar(R.string.mgr_pay_history, true);
        initRecyclerView();

        SearchPanelView vSearch = new SearchPanelView(this);
        vSearch.setMode(1);
        vSearch.setHint("高级筛选");
        vSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current range to the filter screen so it opens with the dates already
                // in use.
                SerializableTextModel desc = new SerializableTextModel();
                desc.title = startDate;
                desc.description = endDate;
                PayTransFilterActivity.startPayHistory(PayTransHistoryActivity.this, desc);
            }
        });

        addView(vSearch, 1, 4);

        presenter = new PayTransHistoryPresenter(this);
    }

    @Override
    public void onError(String error) {
        // The error text is ignored. Only the refresh state is ended as failed.
        finishRefresh(false);
    }

    @Override
    public void onHistory(ArrayList<PayTransWaybillInfo> infos) {
        // A page of 20 or more items is taken to mean more may follow, no matter what perPageSize
        // loadData sent. For example, 20 items allow another load, while 13 mark the end.
        onDataLoaded(infos, infos.size() >= 20, new int[]{});
    }

    /**
     * Examples: an empty list requests page 1. With 40 items and a page size of 20, it requests
     * page 3. Integer division means 45 items also give page 3.
     */
    @Override
    public void loadData(ArrayList<?> data, int perPageSize) {
        // next page number follows from the items already loaded
        presenter.onLoad(startDate, endDate,
                String.valueOf((data.size() / perPageSize) + 1),
                String.valueOf(perPageSize));
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Each row inflates the history item layout and gets a new view holder, which binds its
        // own fields.
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new PayTransHistoryViewHolder(LayoutInflater.from(PayTransHistoryActivity.this)
                        .inflate(R.layout.mgr_list_item_pay_trans_history, null));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // Registration comes after initView so an incoming event finds the presenter ready. It
        // comes before autoRefresh so a filter result is not missed while the first page loads.
        RxBus.getDefault().register(rxListener, new Class[]{SerializableTextModel.class});

        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from calling autoRefresh on a
        // destroyed screen.
        RxBus.getDefault().unregister(rxListener);
        super.onDestroy();
    }

    /**
     * An inner class, so it can open the detail screen from the activity. ButterKnife.bind in the
     * constructor fills the annotated fields.
     */
    public class PayTransHistoryViewHolder extends RefreshViewHolder {
        @BindView(R.id.total_pay)
        TextView tvTotalPay;
        @BindView(R.id.pay_time)
        TextView tvPayTime;
        @BindView(R.id.waybill_no)
        TextView tvWaybillNO;
        @BindView(R.id.trans_company)
        TextView tvTransCompany;
        @BindView(R.id.unpay_info)
        TextView tvUnPayInfo;

        public PayTransHistoryViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Casts the item without checking, so the adapter must hold only PayTransWaybillInfo
         * objects. The amounts and names are inserted as given, with no number formatting.
         */
        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int type) {
            final PayTransWaybillInfo info = (PayTransWaybillInfo) item;

            tvTotalPay.setText(String.format("%s元", info.amount));
            tvPayTime.setText(String.format("支付时间: %s", info.createTime));
            tvWaybillNO.setText(String.format("运单: %s", info.orderNum));
            tvTransCompany.setText(String.format("承运公司: %s", info.companyName));
            tvUnPayInfo.setText(String.format("中转费: %s, 到付%s元", info.transPrice, info.payArrival));

            // The listener is replaced on every bind and captures this item's record. A recycled
            // row therefore opens the record it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountTradeDetailActivity.start(PayTransHistoryActivity.this, info.recordId);
                }
            });
        }
    }
}
