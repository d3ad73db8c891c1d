/*
 * Pages chat messages for one conversation by combining the local database and the server. onSend
 * with type 0 reads older rows from the local table and asks the server only once the table
 * returns nothing or hasMore is already false; every other type goes straight to the server.
 * Server replies arrive in onValue, which stamps each message with the current and target user
 * ids, saves it, and passes on only the rows whose save returned 1. hasMore is the only state
 * shared between calls, and it changes only in the local path.
 */
package com.talritix.manager.chat.presenter;

import android.text.TextUtils;

import com.talritix.manager.chat.ChatCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.ChatListResponse;
import com.talritix.manager.model.entity.message.ChatMessageItem;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;
import assistant.common.storage.SettingsStore;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatListPresenter implements ChatCallbacks.MessageSend, ValueCallback2 {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final ChatCallbacks.Result view;
    private final ChatCallbacks.Action model;
    /**
     * Stays true until a local page comes back empty or short; after that, type-0 requests skip
     * the database and go directly to the server.
     */
    private boolean hasMore;

    public ChatListPresenter(ChatCallbacks.Result view) {
        this.view = view;
        this.model = new MessageServiceImpl();
        hasMore = true;
    }

    @Override
    public void onValue(final Object object) {
        // Any other value type is reported to the view as a fixed network-data error.
        if (object instanceof ChatListResponse) {
            final ChatListResponse response = ((ChatListResponse) object);
            DbTask.post(new MainThreadTask(null) {
                public ArrayList<ChatMessageItem> loadMessages(final Object p) {
                    String currentUid = SettingsStore.get("settings", "uid", "");

                    final ArrayList<ChatMessageItem> items = new ArrayList<>();
                    for (ChatMessageItem item : response.list) {
                        item.curUid = currentUid;
                        // Each item gets the target user's id from the response, which lets the
                        // local query in onSend, keyed on curUid, uid and localId, find it later.
                        item.uid = response.uid;
                        // Only items whose createOrUpdate returns 1 go into the list the view
                        // receives; any other return value leaves the item out.
                        if (item.createOrUpdate() == 1) {
                            items.add(item);
                        }
                    }
                    return items;
                }

                public void deliver(final Object p, final ArrayList<ChatMessageItem> result) {
                    // The server sends hasMore as a string, and only exactly "1" counts as more
                    // pages, so null or any other text means no more.
                    view.onLoaded(result, response.direct, TextUtils.equals("1", response.hasMore));
                }

                @Override
                public Object load(Object p) {
                    return loadMessages(p);
                }

                @Override
                public void onResult(Object p, Object r) {
                    deliver(p, (ArrayList<ChatMessageItem>) r);
                }
            });
        } else {
            view.onError("网络数据错误，请稍后再试");
        }
    }

    @Override
    public void onMessage(final String message) {
        view.onError(message);
    }

    @Override
    public void onSend(final String chatSetListId,
            final long localId,
            final int length,
            final int type,
            final String targetId) {
        // Type 0 is the only request served from the local cache.
        if (type == 0) {
            // Older messages are read from the local database until it has none left, then from the server
            if (hasMore) {
                DbTask.post(new MainThreadTask(null) {
                    public List<ChatMessageItem> loadMessages(final Object p) {
                        // Returns up to length rows for this user and target with localId below
                        // the given one, newest first; for example, localId 100 with length 20
                        // yields ids 99 down to 80 if they all exist.
                        return new Select()
                                .from(ChatMessageItem.class)
                                .where("curUid = ? and uid = ? and localId < ?", SettingsStore.get("settings",
                                        "uid", ""), targetId, localId)
                                .orderBy("localId desc")
                                .limit(length)
                                .execute();
                    }

                    public void deliver(final Object p, final List<ChatMessageItem> result) {
                        // An empty page means the cache is exhausted, so hasMore is cleared and
                        // the same request goes to the server with this presenter as the callback,
                        // which makes the reply arrive in onValue.
                        if (result != null && result.isEmpty()) {
                            hasMore = false;
                            model.onAction(chatSetListId, length, type, targetId, ChatListPresenter.this);
                        } else {
                            // A short page also clears hasMore: with length 20 and 12 rows
                            // returned, the next type-0 call goes to the server without querying
                            // the table.
                            hasMore = result.size() == length;
                            for (ChatMessageItem item : result) {
                                // Status 1 is changed to 2 only on these in-memory items; nothing
                                // here saves the change.
                                if (item.status == 1) {
                                    item.status = 2;
                                }
                            }
                            // Turns the newest-first query order into oldest-first for display.
                            Collections.reverse(result);

                            // On the local path the third argument is always true, whereas the
                            // server path reads it from the response.
                            view.onLoaded(result, type, true);
                        }
                    }

                    @Override
                    public Object load(Object p) {
                        return loadMessages(p);
                    }

                    @Override
                    public void onResult(Object p, Object r) {
                        deliver(p, (List<ChatMessageItem>) r);
                    }
                });
            } else {
                // Once the cache is exhausted, older pages come only from the server.
                model.onAction(chatSetListId, length, type, targetId, this);
            }
        } else {
            model.onAction(chatSetListId, length, type, targetId, this);
        }
    }
}
