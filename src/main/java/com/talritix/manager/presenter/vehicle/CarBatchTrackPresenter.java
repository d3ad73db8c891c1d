/*
 * Runs the track operations of a car batch through the car model and turns each reply into a view
 * call. Fetched data arrives as a CarBatchTrackResponseInfo and goes to onSuccess. The add, edit
 * and delete calls answer with an action name, which onValue maps to an integer code on the view's
 * onFailure(int). Error text goes to onFailure(String).
 */
package com.talritix.manager.presenter.vehicle;

import com.talritix.manager.callback.vehicle.CarBatchTrackCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.CarBatchTrackResponseInfo;
import com.talritix.manager.model.impl.CarModelImpl;

public class CarBatchTrackPresenter implements CarBatchTrackCallbacks.Presenter, ValueCallback2 {

    private final CarBatchTrackCallbacks.View view;
    private final CarModelImpl model;

    public CarBatchTrackPresenter(CarBatchTrackCallbacks.View v) {
        view = v;
        model = new CarModelImpl();
    }

    /**
     * Only reads: it forwards the batch type and record id to getCarBatchTrack.
     */
    @Override
    public void saveTrack(int batchType, String carRecordId) {
        model.getCarBatchTrack(batchType, carRecordId, this);
    }

    /**
     * Forwards to deleteCarBatchTrack, passing id and timestamp through unchanged with the batch
     * type and record id.
     */
    @Override
    public void saveTrackDetail(int batchType, String carRecordId, String id, String timestamp) {
        model.deleteCarBatchTrack(batchType, carRecordId, id, timestamp, this);
    }

    @Override
    public void saveTrackRemark(int batchType, String carRecordId, String operator, String remark, String detail) {
        model.addCarBatchTrack(batchType, carRecordId, operator, remark, detail, this);
    }

    @Override
    public void saveTrackFull(int batchType, String carRecordId, String operator, String trackTime, String detail, String id, String timestamp) {
        model.editCarBatchTrack(batchType, carRecordId, operator, trackTime, detail, id, timestamp, this);
    }

    @Override
    public void onValue(Object object) {
        // a finished add, edit or delete is reported by its action name
        if (object instanceof CarBatchTrackResponseInfo) {
            view.onSuccess((CarBatchTrackResponseInfo) object);
        } else if ("add".equals(object)) {
            // The codes map as add to 0, edit to 1 and delete to 2. For example, a reply of "edit"
            // calls view.onFailure(1).
            view.onFailure(0);
        } else if ("edit".equals(object)) {
            view.onFailure(1);
        } else if ("delete".equals(object)) {
            view.onFailure(2);
        } else {
            // Any other reply, null included, reaches the view as a null
            // CarBatchTrackResponseInfo. The cast selects the onSuccess overload that takes that
            // type.
            view.onSuccess((CarBatchTrackResponseInfo) null);
        }
    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
