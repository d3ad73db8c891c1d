/*
 * Loads a page of stowage batch history for a query through the car model. It passes the list and
 * its more-pages flag to the view, or the error text to onFailure.
 */
package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.BatchCallbacks;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

public class StowageListPresenter implements BatchCallbacks.Presenter, ListFlagCallback {

    private Context context;
    private BatchCallbacks.View view;
    private BatchCallbacks.Model model;

    public StowageListPresenter(Context c, BatchCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();
    }

    /**
     * hasMore is passed unchanged, so the view can decide whether to request the next page.
     */
    @Override
    public void onItems(ArrayList list, boolean hasMore) {
        view.onSuccess(list, hasMore);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void loadStowageList(String query, int page, int pagenum) {
        model.getCarBatchHistory(query, page, pagenum, this);
    }
}
