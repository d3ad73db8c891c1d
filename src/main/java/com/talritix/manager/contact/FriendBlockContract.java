/*
 * Blocking a friend: the request passes an id and a block value with a ValueCallback2, and views
 * show success or error text, or a message plus a code.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;

public interface FriendBlockContract {

    interface FriendBlockView {
        void showBlockError(String message);
        void showBlockSuccess(String m);
    }

    interface FriendBlockRequests {
        void requestFriendBlock(String id, String block, ValueCallback2 cb);
    }

    interface FriendBlockResultView {
        void showBlockResult(String msg, String code);
    }
}
