/*
 * Declares the pointSug request between a source and a destination org, with route display flags;
 * the presenter sends one req GET query value, and the callback gets an untyped result or an error
 * message.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface PointSugContract {

    interface View2 {
        /**
         * Takes source and destination org ids and the route display flags.
         */
        void showPointSug(String srcOrgId, String destOrgId, String showDst, String showRoute, String startInDivi, String arrOnlyRoute, String destDropHideUpperRoute);
    }

    interface Callback2 {
        void onPointSugLoaded(Object listBean);
        void onPointSugError(String error);
    }

    interface Api {
        @GET("/api/Basic/Nsug/pointSug/")
        Observable<String> pointSug(@Query("req") String param);
    }

    interface Presenter {
        void pointSug(String param, ResponseFailureCallback failureCallback);
    }

}
