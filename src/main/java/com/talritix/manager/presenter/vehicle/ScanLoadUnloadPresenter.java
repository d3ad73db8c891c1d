/*
 * Sends scan submissions to the car model and passes the outcome to the view. A submission is
 * either a single scanned order or a list of MMScanLoadUnload records for loading or unloading.
 * The presenter implements ScanCallback itself and passes itself to every model call. It forwards
 * onResult and onFailure with the same request code, so the view tells replies apart by that code.
 * Each of the five submit methods maps to exactly one model call.
 */
package com.talritix.manager.presenter.vehicle;

import com.talritix.manager.callback.vehicle.ScanCallbacks;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnload;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

public class ScanLoadUnloadPresenter implements ScanCallbacks.ScanCallback, ScanCallbacks.Presenter {

    /**
     * The view has the same ScanCallback type the presenter implements, so relaying needs no
     * conversion.
     */
    private final ScanCallbacks.ScanCallback view;
    private final CarModelImpl model;

    public ScanLoadUnloadPresenter(ScanCallbacks.ScanCallback v) {
        view = v;
        model = new CarModelImpl();
    }

    /**
     * requestCode and object are passed through unchanged.
     */
    @Override
    public void onResult(int requestCode, Object object) {
        view.onResult(requestCode, object);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        view.onFailure(requestCode, message);
    }

    @Override
    public void submitScan(String type, String orderNum, String serialNum, boolean goon) {
        model.getOrderSuggestion(type, orderNum, serialNum, goon, this);
    }

    /**
     * Forwards to truckScanUnload and hands over the list reference and isFinish as given.
     */
    @Override
    public void submitScanBatch(ArrayList<MMScanLoadUnload> mmScanLoadUnloads, String carRecordId, String isFinish) {
        model.truckScanUnload(mmScanLoadUnloads, carRecordId, isFinish, this);
    }

    @Override
    public void submitScanBatchWithCode(ArrayList<MMScanLoadUnload> mmScanLoadUnloads, String carRecordId, String type, String scanType) {
        model.shuttleScanUnload(mmScanLoadUnloads, carRecordId, type, scanType, this);
    }

    @Override
    public void submitScanBatchDetail(ArrayList<MMScanLoadUnload> mmScanLoadUnloads, String carRecordId, String missedOrderFlag, String scanType, String duserId, String station) {
        model.truckScanLoad(mmScanLoadUnloads, carRecordId, missedOrderFlag, scanType, duserId, station, this);
    }

    /**
     * The eleven arguments keep the caller's order into shuttleScanLoad. Most are Strings, so a
     * misplaced one compiles silently.
     */
    @Override
    public void submitScanBatchFull(ArrayList<MMScanLoadUnload> mmScanLoadUnloads, String carRecordId, String missedOrderFlag, String type, String scanType, String duserId, String carBatch, String truckTime, String station, String remark, String shuttleCost) {
        model.shuttleScanLoad(mmScanLoadUnloads, carRecordId, missedOrderFlag, type, scanType, duserId, carBatch, truckTime, station, remark, shuttleCost, this);
    }
}
