package com.talritix.assistant.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgChatListDetailItemBean;

import retrofit2.http.Query;

import java.util.ArrayList;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the chat-detail request. Service sends req as a GET query parameter and emits the
 * response body as a String. ResultCallback takes a key, a count and a list of account strings.
 * ListCallback reports three values of the same shape on success.
 */
public interface ChatDetailApi {
    interface Service {
        @GET("/api/Basic/Message/getChatDetail")
        Observable<String> getChatDetail(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestChatDetail(String key, String count, ArrayList<String> imqAccount, ResponseFailureCallback callback);
    }

    interface ListCallback {
        void onSuccess(String statusCode, String count, ArrayList<String> imqAccount);
    }

    interface DataListener {
        /**
         * Success hands over an ArrayList of MsgChatListDetailItemBean, while errors arrive as an
         * MMResponse.
         */
        void onSuccess(ArrayList<MsgChatListDetailItemBean> msgChatListDetailItemBeen);

        void onError(MMResponse response);
    }
}
