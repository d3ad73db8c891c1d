/*
 * Friend requests: the request layer sends name, hint, tag and a filter string with a
 * ValueCallback2; one view shows those fields plus a reason, another the result or error.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;

public interface FriendRequestContract {

    interface FriendRequestView {
        void showFriendRequest(String name, String hint, String tag, String reason);
    }

    interface FriendRequestResultView {
        void showRequestResult(String msg);
        void showRequestError(String msg);
    }

    interface FriendRequestRequests {
        void requestFriendRequest(String name, String hint, String tag, String filter, ValueCallback2 cb);
    }
}
