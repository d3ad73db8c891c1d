/*
 * Declares recording location fees for a batch on Truck/recordLocFee.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.ScanVehicleData;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface LocFeeApi {

    interface Request {
        @GET("/api/Truck/Truck/recordLocFee")
        Observable<String> recordLocFee(@Query("req") String req);
    }

    public interface View {
        void updateExtFee(String req, ResponseFailureCallback responseFailureCallback);
    }

    /**
     * Success carries no payload; failure gives a message.
     */
    public interface Listener {
        void onRecordSuccess();

        void onRecordFailed(String message);
    }

    public interface Callback {
        /**
         * The batch id and the NetPointInfo list must be serialized into the single req that
         * View.updateExtFee and Request pass on.
         */
        void recordLocFee(String batchId, ArrayList<ScanVehicleData.NetPointInfo> netPoints);
    }
}
