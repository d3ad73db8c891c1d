package com.talritix.manager.presenter.vehicle;

import com.talritix.manager.callback.vehicle.ScanCallbacks;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnload;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

/**
 * Passes scan requests to the model and sends each reply back to the view with the request code it
 * came with. Every submit method uses this same object as its callback.
 */
public class ScanLoadUnloadPresenter implements ScanCallbacks.ScanCallback, ScanCallbacks.Presenter {

    private final ScanCallbacks.ScanCallback view;
    private final CarModelImpl model;

    public ScanLoadUnloadPresenter(ScanCallbacks.ScanCallback v) {
        view = v;
        model = new CarModelImpl();
    }

    @Override
    public void onResult(int requestCode, Object object) {
        // The request code tells the view which submit method this reply belongs to.
        view.onResult(requestCode, object);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        view.onFailure(requestCode, message);
    }

    @Override
    public void submitScan(String scanCode, String userId, String truckBatchId, boolean goon) {
        model.getOrderSuggestion(scanCode, userId, truckBatchId, goon, this);
    }

    @Override
    public void submitScanBatch(ArrayList<MMScanLoadUnload> mmScanLoadUnloads, String truckBatchId, String isFinish) {
        model.truckScanUnload(mmScanLoadUnloads, truckBatchId, isFinish, this);
    }

    @Override
    public void submitScanBatchWithCode(ArrayList<MMScanLoadUnload> mmScanLoadUnloads, String truckBatchId, String scanOrderCode, String isFinish) {
        model.shuttleScanUnload(mmScanLoadUnloads, truckBatchId, scanOrderCode, isFinish, this);
    }

    @Override
    public void submitScanBatchDetail(ArrayList<MMScanLoadUnload> mmScanLoadUnloads, String userId, String scanOrderCode, String truckBatchNumber, String orderNumber, String isFinish) {
        model.truckScanLoad(mmScanLoadUnloads, userId, scanOrderCode, truckBatchNumber, orderNumber, isFinish, this);
    }

    @Override
    public void submitScanBatchFull(ArrayList<MMScanLoadUnload> mmScanLoadUnloads, String userId, String scanOrderCode, String truckBatchNumber, String orderNumber, String toSite, String daihuoCode, String daishouCode, String zhihuiCode, String cnorCode, String isFinish) {
        // The eleven positional arguments keep their order; most are strings, so a value in the
        // wrong place compiles without an error.
        model.shuttleScanLoad(mmScanLoadUnloads, userId, scanOrderCode, truckBatchNumber, orderNumber, toSite, daihuoCode, daishouCode, zhihuiCode, cnorCode, isFinish, this);
    }
}
