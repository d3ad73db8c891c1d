/*
 * Friend invites: a request sends a contact id and a role with a ValueCallback2; views show the
 * sent result as an Object, an error, or the id and role.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;

public interface FriendInviteContract {

    interface FriendInviteView {
        void showInviteSent(Object o);
        void showInviteError(String friend);
    }

    interface FriendInviteRequests {
        /**
         * Contact id, then the role, then the callback.
         */
        void requestFriendInvite(String contact_id, String role, ValueCallback2 cb);
    }

    interface FriendInviteResultView {
        void showInviteResult(String contactId, String role);
    }
}
