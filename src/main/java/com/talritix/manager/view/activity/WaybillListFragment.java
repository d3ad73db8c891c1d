/*
 * Paged list of filtered orders built on RefreshFragment, showing one WaybillView per row.
 * loadData asks OrderModelImpl for page pageIndex using the current keyword. It advances the page
 * after each non-empty result. The keyword arrives as a TextHolder event over EventBus, which
 * triggers a first-page reload. Tapping a row opens WaybillDetailActivity for that order. EventBus
 * registration happens in onCreateView and is undone in onDestroy.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.model.data.TextHolder;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillListFragment extends RefreshFragment {

    private OrderModelImpl orderModel;
    Activity activity;
    String keyword = "";
    /**
     * The index of the next page to request. It is advanced only after a non-empty page comes
     * back.
     */
    private int pageIndex = 0;

    @Override
    public void loadData(final ArrayList<?> dataList, final int pageSize) {
            // An empty dataList means a fresh load, so paging restarts at 0. Otherwise the stored
            // index continues. First load: page 0 returns 20 items, and pageIndex becomes 1 for
            // the next call.
            pageIndex = dataList.size() == 0 ? 0 : pageIndex;
            // All other filter arguments are empty strings. Only the page index and keyword narrow
            // the query.
            orderModel.loadFilteredOrders("", "", "",
                    String.valueOf(pageIndex), "", "", keyword, new ValueCallback2() {
                @Override
                public void onValue(Object obj) {
                    HashMap<String, Object> content = (HashMap<String, Object>) obj;
                    if (content.containsKey("list")) {
                        ArrayList<Object> list = (ArrayList<Object>) content.get("list");
                        // More pages are assumed only when a full page came back. With pageSize
                        // 20, a result of 12 items ends paging.
                        setData(list, list.size() >= pageSize);
                        // An empty page does not advance the index, so the same page would be
                        // requested again.
                        if (list.size() > 0) {
                            pageIndex++;
                        }
                    }
                }

                @Override
                public void onMessage(String message) {
                    // On error a tip is shown and the refresh is finished with a failure flag.
                    showTips(message);
                    finishRefresh(false);
                }
            });

    }

    @Override
    public RefreshAdapter createAdapter() {
        // Rows are built with activity. onCreateView assigns it before createRecyclerView.
        return new RefreshAdapter(activity) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new OrderViewHolder(new WaybillView(activity, 0));
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        createRecyclerView();
        orderModel = new OrderModelImpl();
        // Each registration here is paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events are handled on the main thread. The new keyword is stored before the reload, so the
     * following loadData calls use it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextHolder event) {
        keyword = event.text;
        onRefresh();
    }

    /**
     * Wraps one WaybillView. bindItem refills it for each order shown in that position.
     */
    class OrderViewHolder extends RefreshViewHolder {

        private WaybillView waybillView;

        public OrderViewHolder(WaybillView view) {
            super(view);
            waybillView = view;
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object o, int position, int viewType) {
            // Items in the list are expected to be the MMOrderForFilter entries returned by
            // loadFilteredOrders.
            final MMOrderForFilter order = (MMOrderForFilter) o;
            waybillView.fillAllWithTags(order.getOrderNum(), order.getBillingDate(),
                    order.getStartCity(), order.getToCity(), "合计费用：",
                    order.getTotalPrice(), order.getPaymentMode(),
                    order.getConsignorName(), order.getConsigneeName(),
                    order.getGoodsName(), order.getNumbers(), "件",
                    order.getWeights(), order.getWeight_unit(),
                    order.getTotal_volume(), "方", order.getPacketMode(), order.getTags());
            // A new listener is set on each bind and captures that order. A reused row therefore
            // opens the order it currently shows, passing its ID and isCanModify=true inside a
            // bundle under the "data" extra.
            waybillView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("waybillNumber", order.getOrderID());
                    bundle.putBoolean("isCanModify", true);
                    Intent intent = new Intent(activity, WaybillDetailActivity.class);
                    intent.putExtra("data", bundle);
                    activity.startActivity(intent);
                }
            });
            waybillView.setTopDividerVisible(true);
        }
    }
}
