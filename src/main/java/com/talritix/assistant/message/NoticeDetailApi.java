package com.talritix.assistant.message;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgChatListDetailItemBean;

import retrofit2.http.Query;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Declares the notice-detail request. Service sends req as a GET query parameter and emits the
 * body as a String. ResultCallback starts it from a single key, and StringCallback reports one
 * string on success.
 */
public interface NoticeDetailApi {
    interface Service {
        @GET("/api/Basic/Message/noticeDetail ")
        Observable<String> noticeDetail(
                @Query("req") String req
        );
    }

    interface ResultCallback {
        void requestNoticeDetail(String key, ResponseFailureCallback callback);
    }

    interface StringCallback {
        void onSuccess(String messageId);
    }

    /**
     * Success yields the nested NoticeMsg type of MsgChatListDetailItemBean. Errors arrive as a
     * plain string, not an MMResponse.
     */
    interface DataListener {
        void onSuccess(MsgChatListDetailItemBean.NoticeMsg noticeMsg);

        void onError(String errorMsg);
    }
}
