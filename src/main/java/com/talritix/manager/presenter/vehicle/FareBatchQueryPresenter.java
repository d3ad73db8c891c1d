package com.talritix.manager.presenter.vehicle;

import android.content.Context;

import com.talritix.manager.callback.vehicle.HistoryContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMFareBatch;
import com.talritix.manager.model.impl.CarModelImpl;

/**
 * Queries fare batches with a cursor and sort order.
 */
public class FareBatchQueryPresenter implements HistoryContract.BatchFeeContractPresenter, ValueCallback2 {

    private Context context;
    private HistoryContract.BatchFeeContractView view;
    private CarModelImpl model;

    public FareBatchQueryPresenter(Context c, HistoryContract.BatchFeeContractView v) {
        context = c;
        view = v;

        model = new CarModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // The cast assumes the model returns an MMFareBatch. Any other type throws
        // ClassCastException.
        view.onSuccess((MMFareBatch) object);
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }

    @Override
    public void loadFares(String fetchType, String status, String fromType, String fromSite,
                          String toType, String toSite, String types, String searchInput,
                          String cursor, int sort, int pagesize) {
        // The cursor, sort and page size go to the model unchanged. The many string arguments must
        // stay in this order.
        model.getVanFareBatches(fetchType, status, fromType, fromSite, toType, toSite, types, searchInput, cursor, sort, pagesize, this);
    }
}
