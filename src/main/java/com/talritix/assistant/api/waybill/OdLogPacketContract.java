/*
 * Calls the same getOdLogInfo path as OdLogContract but sends its input as a packet query value
 * instead of req; both callbacks receive the full MMResponse.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OdLogPacketContract {

    interface View2 {
        void showOdLogPacket(String param);
    }

    interface Callback2 {
        void onOdLogPacketLoaded(MMResponse response);
        void onOdLogPacketError(MMResponse response);
    }

    interface Api {
        @GET("/api/Table/Search/getOdLogInfo")
        Observable<String> getOdLogPacket(@Query("packet") String param);
    }

    interface Presenter {
        void getOdLogPacket(String param, ResponseFailureCallback failureCallback);
    }

}
