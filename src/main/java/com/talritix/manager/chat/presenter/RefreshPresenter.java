/*
 * Requests chat-type data from the message service on run and passes the returned object to the
 * view untyped, or the error text to the view's error callback.
 */
package com.talritix.manager.chat.presenter;

import android.content.Context;

import com.talritix.manager.chat.ChatClearCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MessageServiceImpl;

public class RefreshPresenter implements ChatClearCallbacks.Done, ValueCallback2 {

    private ChatClearCallbacks.ChatTypeView view;
    private ChatClearCallbacks.Action model;
    private Context context;

    public RefreshPresenter(ChatClearCallbacks.ChatTypeView view, Context context) {
        this.context = context;
        this.view = view;
        model = new MessageServiceImpl();
    }

    @Override
    public void run() {
        // No dialog or local storage is involved here; the outcome goes straight to the view.
        model.onAction(this);
    }

    @Override
    public void onValue(Object object) {
        // There is no cast or type check here, so the view must interpret the object itself.
        view.onChatTypeLoaded(object);
    }

    @Override
    public void onMessage(String message) {
        view.onChatTypeError(message);
    }
}
