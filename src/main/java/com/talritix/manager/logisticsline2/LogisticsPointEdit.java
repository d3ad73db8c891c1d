/*
 * Declares the pieces for editing a logistics point: callbacks that report the edited id with its
 * NetPoint or a success or error message, a listener that also receives a ResponseFailureCallback,
 * and a Retrofit GET endpoint.
 */
package com.talritix.manager.logisticsline2;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.point.NetPoint;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LogisticsPointEdit {
    interface EditedCallback {
        void onEdited(String pointId, NetPoint point);
    }

    interface EditResultCallback {
        void onSuccess();

        void onError(String msg);
    }

    interface EditListener {
        void onResult(String pointId, NetPoint point, ResponseFailureCallback failureCallback);
    }

    interface EditApi {
        /**
         * All nine fields go out as query parameters of one GET request. Retrofit leaves out any
         * parameter passed as null, so a null field is absent from the request rather than sent
         * empty.
         */
        @GET("/client.php/LogisticsLine/editLogisticsPoint")
        Observable<String> editPoint(
                @Query("pointId") String pointId,
                @Query("companyId") String companyId,
                @Query("address") String address,
                @Query("province") String province,
                @Query("city") String city,
                @Query("district") String district,
                @Query("contacts") String contacts,
                @Query("telephone") String telephone,
                @Query("remark") String remark);
    }
}
