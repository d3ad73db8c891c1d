/*
 * Contract for submitting scans by order number and for batch loading and unloading of
 * MMScanLoadUnload items. Most Model methods report through the nested ScanCallback, whose int
 * type tags each result and failure just as the View's methods do. scanLoadUnload and
 * scanLoadUnloadBatch use a ListFlagCallback instead.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnload;

import java.util.ArrayList;

public interface ScanCallbacks {

    interface Model {
        void scanLoadUnload(String arrivalValue, String scanCode, String scanType, ListFlagCallback callback);
        void scanLoadUnloadBatch(String arrivalValue, String capability, ListFlagCallback callback);

        void getOrderSuggestion(String type, String orderNum, String serialNum, boolean isDelete,
                            ScanCallback callbackObj);
        void truckScanUnload(ArrayList<MMScanLoadUnload> items, String carRecordId,
                            String isReturnLateFee, ScanCallback callbackObj);
        void shuttleScanUnload(ArrayList<MMScanLoadUnload> items, String carRecordId, String type,
                            String scanType, ScanCallback callbackObj);
        /**
         * shuttleScanLoad inserts type after missedOrderFlag and puts carBatch and truckTime
         * before station. From the fourth parameter on, its positions therefore differ from this
         * method's, for example station is sixth here and ninth there, and remark and shuttleCost
         * follow station.
         */
        void truckScanLoad(ArrayList<MMScanLoadUnload> items, String carRecordId, String missedOrderFlag,
                            String scanType, String duserId, String station, ScanCallback callbackObj);
        /**
         * The longest form puts scanType before duserId, so the positions shared with the shorter
         * form do not line up.
         */
        void shuttleScanLoad(ArrayList<MMScanLoadUnload> items, String carRecordId, String missedOrderFlag,
                            String type, String scanType, String duserId, String carBatch,
                            String truckTime, String station, String remark, String shuttleCost, ScanCallback callbackObj);
    }

    /**
     * The int type here is a separate value from the String type arguments that the requests take,
     * and it is passed with both results and failures.
     */
    interface ScanCallback {
        void onResult(int type, Object response);
        void onFailure(int type, String message);
    }

    /**
     * Each method matches the parameters of one ScanCallback-based Model method in order:
     * submitScan matches getOrderSuggestion with flag in the isDelete slot, submitScanBatch
     * matches truckScanUnload, submitScanBatchWithCode matches shuttleScanUnload,
     * submitScanBatchDetail matches truckScanLoad, and submitScanBatchFull matches
     * shuttleScanLoad.
     */
    interface Presenter {
        void submitScan(String type, String orderNum, String serialNum, boolean flag);
        void submitScanBatch(ArrayList<MMScanLoadUnload> items, String carRecordId, String isReturnLateFee);
        void submitScanBatchWithCode(ArrayList<MMScanLoadUnload> items, String carRecordId, String type,
                            String scanType);
        void submitScanBatchDetail(ArrayList<MMScanLoadUnload> items, String carRecordId, String missedOrderFlag,
                            String scanType, String duserId, String station);
        void submitScanBatchFull(ArrayList<MMScanLoadUnload> items, String carRecordId, String missedOrderFlag,
                            String type, String scanType, String duserId, String carBatch,
                            String truckTime, String station, String remark, String shuttleCost);
    }

    interface View {
        void onSuccess(int type, Object response);
        void onFailure(int type, String message);
    }
}
