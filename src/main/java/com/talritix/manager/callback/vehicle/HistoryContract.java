/*
 * Declares the three sides of the van fare batch history. The presenter loads fares by batch,
 * driver name and phone, truck time, vehicle number, receipt flag, settle state, start station,
 * type, sort and page size. The callback side fetches one page by page and capability into a
 * ValueCallback2. The view receives an MMFareBatch or an error message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.entity.vehicle.MMFareBatch;
import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Paged history of van fare batches, filtered by batch, driver, time, vehicle and settle state.
 */
public interface HistoryContract {

    interface HistoryCallback {
        void getVanFareBatches(String carBatch, String carrecordDriverName, String carrecordDriverPhone, String truckTime,
                               String carNumber, String receiptFlag, String settleState, String startStation, String type,
                               int page, int capability, ValueCallback2 callback);
    }

    interface BatchFeeContractPresenter {
        void loadFares(String carBatch, String carrecordDriverName, String carrecordDriverPhone, String truckTime, String carNumber, String receiptFlag,
                       String settleState, String startStation, String type, int sort, int pagesize);
    }

    interface BatchFeeContractView {
        void onSuccess(MMFareBatch data);

        void onFailure(String message);
    }
}
