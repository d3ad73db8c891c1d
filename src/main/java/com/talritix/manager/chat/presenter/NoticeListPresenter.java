/*
 * Fetches notices from the server, stores them locally, and shows the full local list. run starts
 * the request with this presenter as the callback. onValue saves each received ChatNotifyItem,
 * records the response time under a key that includes the current uid, and then reads back every
 * notice for that uid, newest lastTime first. An exception during that work is kept in the error
 * field and reported through onError in place of the list, and a value that is not a
 * NoticeListResponse produces no view callback at all.
 */
package com.talritix.manager.chat.presenter;

import com.talritix.manager.chat.NotifyCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.model.entity.message.NoticeListResponse;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;
import assistant.common.storage.SettingsStore;
import com.activeandroid.query.Select;

import java.util.List;

public class NoticeListPresenter implements NotifyCallbacks.Done, ValueCallback2 {

    private final NotifyCallbacks.Result view;
    private final NotifyCallbacks.Action model;

    public NoticeListPresenter(NotifyCallbacks.Result view) {
        this.view = view;
        this.model = new MessageServiceImpl();
    }

    @Override
    public void run() {
        model.onFinish(this);
    }

    @Override
    public void onValue(final Object object) {
        if (object instanceof NoticeListResponse) {
            final NoticeListResponse response = ((NoticeListResponse) object);
            // The received list is passed to the task as its parameter, which the typed load and
            // deliver take as p.
            DbTask.post(new MainThreadTask(response.list) {

                // Written by load and read by deliver on the same anonymous task object; this is
                // how a failure in load reaches deliver.
                private String error;

                public List<ChatNotifyItem> load(final List<ChatNotifyItem> p) {
                    List<ChatNotifyItem> itemList = null;
                    try {
                        for (final ChatNotifyItem item : p) {
                            item.createOrUpdate();
                        }

                        // The last-fetch time is stored per account by appending the current uid
                        // to the key.
                        SettingsStore.put("settings", "notify_get_last_time" + SettingsStore.get(
                                "settings", "uid", ""), response.time);

                        // The view receives every stored notice for this user, not only the ones
                        // in this response.
                        itemList = new Select().from(ChatNotifyItem.class)
                                .where("curUid = ?", SettingsStore.get("settings", "uid", ""))
                                .orderBy("lastTime desc")
                                .execute();
                    } catch (Exception e) {
                        // On failure, load returns null and keeps the exception text; deliver
                        // checks error first, so the view gets that text instead of a null list.
                        error = e.toString();
                    }
                    return itemList;
                }

                public void deliver(final List<ChatNotifyItem> p, final List<ChatNotifyItem> result) {
                    if (error != null) {
                        view.onError(error);
                        return;
                    }
                    view.onLoaded(result);
                }

                @Override
                public Object load(Object p) {
                    // The cast selects the typed overload; without it, this method would call
                    // itself.
                    return load((List<ChatNotifyItem>) p);
                }

                @Override
                public void onResult(Object p, Object r) {
                    deliver((List<ChatNotifyItem>) p, (List<ChatNotifyItem>) r);
                }
            });
        }
    }

    @Override
    public void onMessage(final String message) {
        view.onError(message);
    }
}
