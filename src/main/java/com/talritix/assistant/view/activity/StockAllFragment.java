/*
 * A stock list tab for all orders. It supplies its stock type key and its sort choices, covering
 * billing time, route, waybill number, stations and parties, and logs an analytics event each time
 * the tab is shown.
 */
package com.talritix.assistant.view.activity;

import assistant.common.util.Analytics;

import com.talritix.assistant.model.entity.common.KeyValue;

import java.util.ArrayList;

public class StockAllFragment extends StockBaseFragment {

    @Override
    protected String getStockType() {
        return "stock_all";
    }

    @Override
    protected ArrayList<KeyValue> getSortOptions() {

        // Each option uses the same label for key and value; the list is built anew on each call.
        ArrayList<KeyValue> keyValues = new ArrayList<>();

        keyValues.add(new KeyValue("开单时间升序", "开单时间升序"));
        keyValues.add(new KeyValue("开单时间降序", "开单时间降序"));

        keyValues.add(new KeyValue("路由升序", "路由升序"));

        keyValues.add(new KeyValue("运单号升序", "运单号升序"));
        keyValues.add(new KeyValue("运单号降序", "运单号降序"));

        keyValues.add(new KeyValue("发站升序", "发站升序"));
        keyValues.add(new KeyValue("到站升序", "到站升序"));

        keyValues.add(new KeyValue("发货人升序", "发货人升序"));
        keyValues.add(new KeyValue("收货人升序", "收货人升序"));

        return keyValues;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged runs only on show and hide changes, so the event is logged when the tab
        // is shown again, not on first creation.
        if (hidden == false) {
            Analytics.trackEvent(getActivity(), "olist_005");
        }
    }
}
