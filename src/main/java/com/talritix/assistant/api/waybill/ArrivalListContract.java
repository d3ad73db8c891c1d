/*
 * Declares a common-list fetch for arrivals scoped by group, company, department and user ids; the
 * presenter sends one req GET query string, and the callback receives an untyped result object or
 * an error message.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface ArrivalListContract {

    interface View2 {
        void showArrivalList(String groupId, String companyId, String departmentId, String userID);
    }

    interface Callback2 {
        void onArrivalListLoaded(Object listBean);
        void onArrivalListError(String error);
    }

    interface Api {
        @GET("/api/Basic/Arrival/commonList")
        Observable<String> getCommonList(@Query("req") String param);
    }

    interface Presenter {
        void getCommonList(String param, ResponseFailureCallback failureCallback);
    }

}
