/*
 * A stock list tab for deliveries. It supplies its stock type key and its sort choices, ordered by
 * stock-in time, waybill number, arrival station and route, and logs an analytics event whenever
 * the tab is shown.
 */
package com.talritix.assistant.view.activity;

import assistant.common.util.Analytics;

import com.talritix.assistant.model.entity.common.KeyValue;

import java.util.ArrayList;

public class StockDeliveryFragment extends StockBaseFragment {

    @Override
    protected String getStockType() {
        return "stock_delivery";
    }

    @Override
    protected ArrayList<KeyValue> getSortOptions() {

        // The key and value of each option are the same label; a fresh list is returned on each
        // call.
        ArrayList<KeyValue> keyValues = new ArrayList<>();

        keyValues.add(new KeyValue("入库时间升序", "入库时间升序"));
        keyValues.add(new KeyValue("入库时间降序", "入库时间降序"));

        keyValues.add(new KeyValue("运单号升序", "运单号升序"));
        keyValues.add(new KeyValue("运单号降序", "运单号降序"));

        keyValues.add(new KeyValue("到站升序", "到站升序"));

        keyValues.add(new KeyValue("路由升序", "路由升序"));

        return keyValues;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs only when the tab becomes visible; hiding it logs nothing.
        if (hidden == false) {
            Analytics.trackEvent(getActivity(), "olist_001");
        }
    }
}
