package com.talritix.assistant.message;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.msg.MsgChatListDetailItemBean;

import f.c.t;

/**
 * Contract for a single notice's detail.
 */
public interface NoticeDetailApi {
    interface Service {
        /**
         * The path ends in a trailing space that becomes part of the request URL.
         */
        @f.c.f_2(a = "/api/Basic/Message/noticeDetail ")
        g.g_2<String> noticeDetail(
                @t(a = "req") String req
        );
    }

    interface ResultCallback {
        void requestNoticeDetail(String key, ResponseFailureCallback callback);
    }

    interface StringCallback {
        void onSuccess(String messageId);
    }

    interface DataListener {
        void onSuccess(MsgChatListDetailItemBean.NoticeMsg noticeMsg);

        /**
         * Errors come as a message string rather than an MMResponse.
         */
        void onError(String errorMsg);
    }
}
