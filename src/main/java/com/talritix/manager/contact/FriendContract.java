/*
 * Friend contract: a view shows a FriendModel or an error, and requests go out with a
 * ValueCallback2 that receives the reply.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.FriendModel;

public interface FriendContract {

    interface FriendView {
        void showFriend(FriendModel fm);
        void showFriendError(String msg);
    }

    interface FriendActionView {
        /**
         * Its four strings match the first four arguments of requestFriendAction, in the same
         * order, so coordinates arrive here as text.
         */
        void showFriendAction(String id, String inviteCode, String lat, String lng);
    }

    interface FriendRequests {
        /**
         * The id and invite code come first, then the latitude and longitude.
         */
        void requestFriendAction(String id, String inviteCode, String lat, String lng, ValueCallback2 cb);
    }
}
