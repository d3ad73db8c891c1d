/*
 * Lists the waybills behind one company account line, page by page. onCreate reads the account
 * type, sub type, uid and date range from the "data" bundle. loadData sends them with the page
 * position to the order model's date query. The callback hands rows and the more-pages flag to the
 * base. Rows are WaybillViews in hide mode, reused when possible.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.ArrayList;
import java.util.List;

/**
 * Waybills behind one line of a company account. The "data" bundle carries the account type and
 * sub type, the company uid and the date range; pages are fetched by date from the order model.
 */
public class WaybillListActivity extends BaseRefreshActivity<MMOrder> {

    private OrderModelImpl orderModel;
    /**
     * Parsed from the bundle's string; it stays 0 when the bundle or value is missing. The same
     * holds for subType.
     */
    private int type;
    private int subType;
    /**
     * The string filters stay empty when no bundle was passed.
     */
    private String uid = "";
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("运单列表", true);

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            type = NumberUtils.toInteger(bundle.getString("type", "0"));
            subType = NumberUtils.toInteger(bundle.getString("subType", "0"));
            uid = bundle.getString("uid", "");
            startTime = bundle.getString("startTime", "");
            endTime = bundle.getString("endTime", "");
        }

        orderModel = new OrderModelImpl();
        setRefreshing(false);
    }

    @Override
    protected void loadData(List<MMOrder> oldItems, int pageSize) {
        // The next page follows the rows already shown; the last order's id tells the server where
        // the previous page stopped.
        int lastId = oldItems.isEmpty() ? 0 : NumberUtils.toInteger(oldItems.get(oldItems.size() - 1).getOrderId());
        orderModel.loadOrdersByDate(startTime, endTime, oldItems.size() / pageSize + 1, lastId, type, subType, uid, this,
                new ListFlagCallback() {
                    @Override
                    public void onItems(ArrayList items, boolean hasMore) {
                        // hasMore comes from the model and tells the base whether to offer another
                        // page.
                        showData(items, hasMore);
                    }

                    @Override
                    public void onMessage(String message) {
                        showToast(message);
                        // A failure is shown as a toast and passed to the base as no rows and no
                        // more pages.
                        showData(null, false);
                    }
                });
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, MMOrder order, int total) {
        // A recycled row is reused only when it is a WaybillView. New rows are created in
        // MODE_HIDE.
        WaybillView waybillView = convertView instanceof WaybillView ? (WaybillView) convertView : new WaybillView(this, WaybillView.MODE_HIDE);
        // clear() runs before the chained setters on every bind, reused rows included.
        waybillView.clear()
                .setWaybill(order.getOrderNum())
                .setTime(order.getBillingDate())
                .setFromCity(order.getOrderFrom())
                .setToCity(order.getOrderTo())
                .setConsignNames(order.getConsignorName(), order.getConsigneeName())
                .setFreightInfo(order.getOrderPriceZh());
        return waybillView;
    }
}
