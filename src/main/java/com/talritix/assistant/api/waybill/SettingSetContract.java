/*
 * Declares a settings write that, like the read in SettingGetContract, is a GET with req and raw
 * query values, so the new setting travels in the URL; both outcomes return the MMResponse.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface SettingSetContract {

    interface View2 {
        void showSettingSaved(String req);
    }

    interface Callback2 {
        void onSettingSaveSuccess(MMResponse response);
        void onSettingSaveError(MMResponse response);
    }

    interface Api {
        @GET("/api/Basic/Setting/setSetting")
        Observable<String> setSetting(@Query("req") String param, @Query("raw") String raw);
    }

    interface Presenter {
        void setSetting(String req, ResponseFailureCallback failureCallback);
    }

}
