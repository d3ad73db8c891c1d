/*
 * Shows the shipper's own orders as a paged list. ListRefreshActivity calls loadData with the rows
 * loaded so far, which turns them into a 1-based page number for ShipperOrderListPresenter. The
 * presenter replies through onResponse, which hands the rows back with a has-more flag, or through
 * onError, which ends the refresh. Each row's container opens NetOrderDetailActivity for its
 * reservation number.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.contract.shipper.ReservationListContract;
import com.talritix.assistant.model.entity.shipper.ShipperOrderListInfo;
import com.talritix.assistant.presenter.shipper.ShipperOrderListPresenter;
import com.talritix.assistant.view.activity.netorder.NetOrderDetailActivity;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * 货主的订单（委托）列表：分页加载 reservationList，点一行打开订单详情 NetOrderDetailActivity。
 */
public class ShipperOrderActivity extends ListRefreshActivity implements ReservationListContract.ReservationListListener {

    /**
     * Sent as the page size, and also the threshold that decides whether another page is expected.
     */
    private static final int PAGE_SIZE = 20;

    private ShipperOrderListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar("我的订单", true);
        initRecyclerView();
        presenter = new ShipperOrderListPresenter(this);
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // The page is 1-based and derived from the rows already held. For example, 0 rows gives
        // page 1 and 40 rows gives page 3.
        int pageNum = items.size() / PAGE_SIZE + 1;
        // The page number and page size are sent as strings. The remaining seven arguments are all
        // passed as "".
        presenter.loadOrderList(pageNum + "", PAGE_SIZE + "", "", "", "", "", "", "", "");
    }

    @Override
    public void onResponse(ShipperOrderListInfo info) {
        // A null reply or null data becomes an empty list, so onDataLoaded always gets a list.
        ArrayList<ShipperOrderListInfo.DataBean> data = info == null || info.data == null
                ? new ArrayList<ShipperOrderListInfo.DataBean>() : info.data;
        // Only a full page of 20 or more rows keeps paging on. A short or empty page ends it.
        onDataLoaded(data, data.size() >= PAGE_SIZE);
    }

    @Override
    public void onError(String result) {
        showTips(result);
        // Passing false ends the pull or load-more spinner as a failed load after the tip is
        // shown.
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
                return new ViewHolder(LayoutInflater.from(ShipperOrderActivity.this)
                        .inflate(R.layout.ass_list_item_shipper_waybill, viewGroup, false));
            }
        };
    }

    /**
     * Binds one order row from ShipperOrderListInfo.DataBean. Because holders are reused, every
     * view state, including freight visibility and the click target, is set again on each bind.
     */
    class ViewHolder extends RefreshViewHolder {

        TextView mTvOrderNum;
        TextView mTvStatus;
        TextView mTvRoute;
        TextView mTvFreight;
        TextView mTvTime;
        LinearLayout mLlActionBar;
        LinearLayout mLlContainer;
        LinearLayout mLlFreight;

        ViewHolder(View itemView) {
            super(itemView);
            mTvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mTvRoute = (TextView) itemView.findViewById(R.id.tv_route);
            mTvFreight = (TextView) itemView.findViewById(R.id.tv_freight);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mLlActionBar = (LinearLayout) itemView.findViewById(R.id.ll_action_bar);
            mLlContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            mLlFreight = (LinearLayout) itemView.findViewById(R.id.ll_freight);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            final ShipperOrderListInfo.DataBean bean = (ShipperOrderListInfo.DataBean) data;
            mTvOrderNum.setText("订单号：" + bean.reservationNum);
            mTvStatus.setText(bean.statusInfo);
            // A missing start or arrival shows as "" on its side, so the row still reads as "start
            // -- end".
            mTvRoute.setText((TextUtils.isEmpty(bean.startInfoShowVal) ? "" : bean.startInfoShowVal)
                    + " -- " + (TextUtils.isEmpty(bean.arrInfoShowVal) ? "" : bean.arrInfoShowVal));
            // Freight shows only while freightStatus is false, with an empty totalPrice shown as
            // "0元". When it is true, the freight row is hidden.
            if (!bean.freightStatus) {
                mTvFreight.setText((TextUtils.isEmpty(bean.totalPrice) ? "0" : bean.totalPrice) + "元");
                mLlFreight.setVisibility(View.VISIBLE);
            } else {
                mLlFreight.setVisibility(View.GONE);
            }
            mTvTime.setText("下单时间：" + bean.createTime);
            // The action bar in this shared row layout is always hidden on this screen.
            mLlActionBar.setVisibility(View.GONE);
            // The listener is set on the container, not on itemView, and is replaced on each bind
            // so a reused holder opens the current bean's order.
            mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetOrderDetailActivity.start(ShipperOrderActivity.this, bean.reservationNum);
                }
            });
        }
    }
}
