/*
 * Declares a packet submission: the presenter takes a packet, a formatOn value and image
 * parameters as JSON, the GET sends an encoded packet query value, and the result arrives as an
 * object plus a boolean flag.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface PacketSubmitContract {

    interface View2 {
        void showPacketSubmit(String packetNo, String wayno, String rand);
    }

    interface Callback2 {
        void onPacketSubmitResult(Object result, boolean flag);
        void onPacketSubmitError(String error);
    }

    interface Api {
        @GET("")
        Observable<String> submitPacket(@Query("packet") String encodedPacket);
    }

    interface Presenter {
        void submitPacket(String packet, String formatOn, String imgParamJson, ResponseFailureCallback failureCallback);
    }

}
