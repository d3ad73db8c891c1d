/*
 * Declares the orgSug request, posted as form fields req and tpl; the view has a separate error
 * hook, while the callback passes the full MMResponse for both success and failure.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OrgSugContract {

    interface View2 {
        void showOrgSug();
        void showOrgSugError(String error);
    }

    interface Callback2 {
        void onOrgSugLoaded(MMResponse response);
        void onOrgSugError(MMResponse response);
    }

    interface Api {
        @FormUrlEncoded
        @POST("/api/Basic/Org/orgSug")
        Observable<String> orgSug(@Field("req") String param, @Field("tpl") String template);
    }

    interface Presenter {
        void orgSug(String param, ResponseFailureCallback failureCallback);
    }

}
