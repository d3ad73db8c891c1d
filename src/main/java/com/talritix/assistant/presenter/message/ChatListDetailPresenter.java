/*
 * Requests the messages of one conversation through MessageRemoteModel, forwarding key, count and
 * the account list unchanged. The raw response goes to the view's onError on one branch. On the
 * other, the body is parsed as a JSON array of MsgChatListDetailItemBean and handed to onSuccess.
 */
package com.talritix.assistant.presenter.message;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.message.ChatDetailApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MsgChatListDetailItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 会话消息明细：参数原样交给模型，消息列表解析后交给界面。
 */
public class ChatListDetailPresenter implements ResponseFailureCallback, ChatDetailApi.ListCallback {

    private final ChatDetailApi.DataListener view;
    private final ChatDetailApi.ResultCallback model;

    public ChatListDetailPresenter(Context context, ChatDetailApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onSuccess(String key, String count, ArrayList<String> imqAccount) {
        // count stays a string and imqAccount is passed as the same list object the view supplied.
        model.requestChatDetail(key, count, imqAccount, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The anonymous TypeToken subclass keeps the element type that a plain ArrayList.class
        // would lose. Nothing here catches a JsonSyntaxException from a malformed body, so it
        // escapes this callback.
        ArrayList<MsgChatListDetailItemBean> items = GsonProvider.getGson().fromJson(response.getData(),
                new TypeToken<ArrayList<MsgChatListDetailItemBean>>() {
                }.getType());
        view.onSuccess(items);
    }
}
