package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;

public interface FriendInviteContract {

    interface FriendInviteView {
        /**
         * Result is passed as an untyped Object.
         */
        void showInviteSent(Object o);
        void showInviteError(String friend);
    }

    interface FriendInviteRequests {
        /**
         * Friend id, then the invite target, then the callback.
         */
        void requestFriendInvite(String id, String friend, ValueCallback2 cb);
    }

    interface FriendInviteResultView {
        void showInviteResult(String msg, String code);
    }
}
