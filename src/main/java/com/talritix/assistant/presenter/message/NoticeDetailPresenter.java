/*
 * Reads one notice by message id through MessageRemoteModel and parses the body with Gson into
 * MsgChatListDetailItemBean.NoticeMsg for the view. Unlike the other message presenters, the error
 * branch passes only the response's errmsg text, not the whole response.
 */
package com.talritix.assistant.presenter.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.message.NoticeDetailApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MsgChatListDetailItemBean;

/**
 * 公告详情：按消息编号读取，解析成 NoticeMsg 交给界面。
 */
public class NoticeDetailPresenter implements ResponseFailureCallback, NoticeDetailApi.StringCallback {

    private final NoticeDetailApi.DataListener view;
    private final NoticeDetailApi.ResultCallback model;

    public NoticeDetailPresenter(NoticeDetailApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onSuccess(String messageId) {
        // The id is forwarded as given, with this presenter as the reply callback.
        model.requestNoticeDetail(messageId, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The view receives just the message string, so any other fields of the response are lost
        // here.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // A malformed body throws from fromJson inside this callback, as nothing here catches it.
        view.onSuccess(GsonProvider.getGson().fromJson(response.getData(), MsgChatListDetailItemBean.NoticeMsg.class));
    }
}
