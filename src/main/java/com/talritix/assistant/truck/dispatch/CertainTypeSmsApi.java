/*
 * Declares sending a short message of a given type. Presenter.sendSms takes a type, order ids,
 * phone numbers and content, which must be packed into the req string that View.submitLink and
 * Request send to sendCertainType.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface CertainTypeSmsApi {

    interface Request {
        @GET("/api/Basic/ShortMessage/sendCertainType")
        Observable<String> sendCertainType(@Query("req") String req);
    }

    interface View {
        void submitLink(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface Presenter {
        void sendSms(String type, ArrayList<String> orderIds, ArrayList<String> phones, String content);
    }

    /**
     * Both results receive the full MMResponse, so the receiver extracts any status text itself.
     */
    interface View2 {
        void onSendFailed(MMResponse response);

        void onSendSuccess(MMResponse response);
    }
}
