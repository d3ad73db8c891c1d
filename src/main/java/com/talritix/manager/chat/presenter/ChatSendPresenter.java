/*
 * Sends chat messages and relays the send results. onProgress first saves the item in a DbTask and
 * issues the send request from the task's onResult step, after createOrUpdate. Responses arrive in
 * onValue, which routes error responses to onKindWithId along with the error text and successful
 * ones to onKind. onError, onUpdate and onRemove forward their ids directly to the service, with
 * this presenter as the same callback.
 */
package com.talritix.manager.chat.presenter;

import com.talritix.manager.chat.ChatNotifyCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.ChatMessageItem;
import com.talritix.manager.model.entity.message.ChatSendMessageResponse;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;

public class ChatSendPresenter implements ChatNotifyCallbacks.Progress, ValueCallback2 {

    private final ChatNotifyCallbacks.Kind view;
    private final ChatNotifyCallbacks.Action model;

    public ChatSendPresenter(ChatNotifyCallbacks.Kind view) {
        this.view = view;
        this.model = new MessageServiceImpl();
    }

    @Override
    public void onProgress(final ChatMessageItem item, final String setListId) {
        DbTask.post(new MainThreadTask<Object, Object>(null) {

            @Override
            public Object load(Object p) {
                item.createOrUpdate();
                return null;
            }

            @Override
            public void onResult(Object p, Object result) {
                // Called from onResult rather than from load, so the send is issued in the task's
                // result step and not alongside the database write.
                model.onAction(item, setListId, ChatSendPresenter.this);
            }
        });
    }

    @Override
    public void onValue(final Object object) {
        if (object instanceof ChatSendMessageResponse) {
            ChatSendMessageResponse response = ((ChatSendMessageResponse) object);
            // isError decides which of the two view callbacks is used; both receive the response
            // type and data.
            if (response.isError) {
                view.onKindWithId(response.type, response.data, response.errMsg);
            } else {
                view.onKind(response.type, response.data);
            }
        } else {
            // An unexpected value type is reported as kind 0 with no data and a fixed network-data
            // message, the same shape onMessage uses.
            view.onKindWithId(0, null, "网络数据错误，请稍后再试");
        }
    }

    @Override
    public void onMessage(final String message) {
        view.onKindWithId(0, null, message);
    }

    @Override
    public void onError(final String snapId, final String friendId) {
        // Re-requests by snap id and friend id; the reply comes back through onValue like any
        // other send.
        model.onActionById(snapId, friendId, this);
    }

    @Override
    public void onUpdate(final String order, final String friendId) {
        model.onUpdate(order, friendId, this);
    }

    @Override
    public void onRemove(final String batchInfo, final String friendId) {
        model.onRemove(batchInfo, friendId, this);
    }
}
