/*
 * Loads the conversation list through MessageRemoteModel when the view calls onComplete. The
 * presenter is the reply callback: the raw response goes to onError on one branch, and on the
 * other MMChatList.objectFromData parses the body for onSuccess.
 */
package com.talritix.assistant.presenter.message;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.message.ChatListApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MMChatList;

/**
 * 消息会话列表：拉取后把解析结果交给界面。
 */
public class ChatOverviewPresenter implements ResponseFailureCallback, ChatListApi.CompleteCallback {

    private final ChatListApi.DataListener view;
    private final ChatListApi.ResultCallback model;

    public ChatOverviewPresenter(Context context, ChatListApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onComplete() {
        // No parameters are sent; passing this routes the reply to the two handlers below.
        model.requestChatList(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The body is parsed before the view is called, so the view only ever sees the parsed list
        // object.
        view.onSuccess(MMChatList.objectFromData(response.getData()));
    }
}
