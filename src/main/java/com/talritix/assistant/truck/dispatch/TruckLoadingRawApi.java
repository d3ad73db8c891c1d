/*
 * Declares loading of net points through the Truck/onLoading path. Unlike TruckLoadingApi, it
 * sends only a raw query and no req.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.ScanVehicleData;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface TruckLoadingRawApi {

    interface Request {
        @GET("/api/Truck/Truck/onLoading")
        Observable<String> onLoading(@Query("raw") String raw);
    }

    interface View {
        /**
         * The call takes no request argument, so the implementation chooses the raw value.
         */
        void loadNetPoints(ResponseFailureCallback responseFailureCallback);
    }

    interface Callback {
        void loadNetPoints();
    }

    /**
     * StockListView receives either a list of NetPointInfo or a failure message.
     */
    interface StockListView {
        void onNetPointsFailed(String message);

        void onNetPointsLoaded(ArrayList<ScanVehicleData.NetPointInfo> netPoints);
    }
}
