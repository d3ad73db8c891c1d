/*
 * A stock list tab for incoming goods. It supplies its stock type key and four sort choices, and
 * logs an analytics event whenever the tab is shown.
 */
package com.talritix.assistant.view.activity;

import assistant.common.util.Analytics;

import com.talritix.assistant.model.entity.common.KeyValue;

import java.util.ArrayList;

public class StockIncomingFragment extends StockBaseFragment {

    @Override
    protected String getStockType() {
        return "stock_incoming";
    }

    @Override
    protected ArrayList<KeyValue> getSortOptions() {

        // The key and value of each option are the same label; a new list is built on each call.
        ArrayList<KeyValue> keyValues = new ArrayList<>();

        keyValues.add(new KeyValue("发站升序", "发站升序"));

        keyValues.add(new KeyValue("入库时间升序", "入库时间升序"));
        keyValues.add(new KeyValue("入库时间降序", "入库时间降序"));

        keyValues.add(new KeyValue("收货人升序", "收货人升序"));

        return keyValues;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tracks only the change to visible, never the change to hidden.
        if (hidden == false) {
            Analytics.trackEvent(getActivity(), "olist_003");
        }
    }
}
