/*
 * Declares a settings read: the presenter sends req, the GET also carries a raw query value, and
 * success and error each hand back the whole MMResponse.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface SettingGetContract {

    interface View2 {
        void showSetting(String req);
    }

    interface Callback2 {
        void onSettingLoaded(MMResponse response);
        void onSettingError(MMResponse response);
    }

    interface Api {
        @GET("/api/Basic/Setting/getSetting")
        Observable<String> getSetting(@Query("req") String param, @Query("raw") String raw);
    }

    interface Presenter {
        void getSetting(String req, ResponseFailureCallback failureCallback);
    }

}
