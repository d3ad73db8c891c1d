/*
 * Declares the depart info lookup. DepartPresenter takes only a batch id, and DepartView receives
 * either a CarDepartInfo or a failure message.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.CarDepartInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface DepartInfoApi {

    interface Request {
        /**
         * Two query parameters are sent, req and raw. Retrofit leaves out either one when its
         * value is null.
         */
        @GET("/api/Truck/Truck/getDepartInfo")
        Observable<String> getDepartInfo(@Query("req") String req, @Query("raw") String raw);
    }

    interface View {
        void getCarDepartInfo(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface DepartPresenter {
        void loadDepartInfo(String batchId);
    }

    interface DepartView {
        void onDepartInfoLoaded(CarDepartInfo carDepartInfo);

        void onDepartInfoFailed(String message);
    }
}
