/*
 * Sends a session change request, with its changeTo value, to the message service and reports the
 * toggled state to the view. Each call uses its own anonymous callback instead of the presenter.
 */
package com.talritix.manager.chat.presenter;

import com.talritix.manager.chat.ChatSessionCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MessageServiceImpl;

public class SubmitPresenter implements ChatSessionCallbacks.Progress {

    private final ChatSessionCallbacks.Result view;
    private final ChatSessionCallbacks.Action model;

    public SubmitPresenter(final ChatSessionCallbacks.Result view) {
        this.view = view;
        this.model = new MessageServiceImpl();
    }

    @Override
    public void onProgress(String uid, String tid, String userId, String sessionId, String agentId, int changeTo) {
        // A new callback is created for each call, so every request reports its own outcome to the
        // shared view.
        model.onAction(uid, tid, userId, sessionId, agentId, changeTo, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                // Only a Boolean counts as a result; anything else, including null, becomes a
                // fixed network-data error.
                if (object instanceof Boolean) {
                    view.onToggle(((Boolean) object));
                } else {
                    view.onError("网络数据错误，请稍后再试");
                }
            }

            @Override
            public void onMessage(String message) {
                view.onError(message);
            }
        });
    }
}
