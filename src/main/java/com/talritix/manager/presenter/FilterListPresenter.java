/*
 * Loads one page of delivery batches, choosing between two DeliveryModelImpl queries by whether a
 * search filter is given. Either way the presenter is the callback, so the list reaches
 * onBatchesLoaded and errors reach onError.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.legacy.LegacyIntStringCallback;
import com.talritix.manager.model.DeliveryApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.DeliveryModelImpl;
import com.talritix.manager.view.view.DeliveryBatchCallback;

import java.util.ArrayList;

public class FilterListPresenter implements LegacyIntStringCallback, ValueCallback2 {
    private DeliveryBatchCallback view;
    private DeliveryApi model;

    public FilterListPresenter(DeliveryBatchCallback view) {
        this.view = view;
        model = new DeliveryModelImpl();
    }

    @Override
    public void loadPage(int pageNum, String type, String searchFilter) {
        // Only null selects the unfiltered query; an empty string still takes the filtered branch.
        // The page number is sent as text, so page 3 becomes "3".
        if (searchFilter == null) {
            model.loadDeliveryByPair(pageNum + "", type, this);
        } else {
            model.confirmDelivery(pageNum + "", type, searchFilter, this);
        }
    }

    @Override
    public void onValue(Object object) {
        // Raw ArrayList cast; the second argument is false for every page loaded here.
        view.onBatchesLoaded((ArrayList) object, false);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
