/*
 * Deleting a friend: the request passes an id and a delete value with a ValueCallback2, and views
 * show success or error text, or a message plus a code.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;

public interface FriendDeleteContract {

    interface FriendDeleteView {
        void showDeleteError(String m);
        void showDeleteSuccess(String m);
    }

    interface FriendDeleteRequests {
        void requestFriendDelete(String id, String delete, ValueCallback2 cb);
    }

    interface FriendDeleteResultView {
        void showDeleteResult(String msg, String code);
    }
}
