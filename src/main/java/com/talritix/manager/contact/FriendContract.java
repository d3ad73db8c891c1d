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
         * Echoes the action parameters back to the view once the request completes.
         */
        void showFriendAction(String result, String type, String action, String extra);
    }

    interface FriendRequests {
        /**
         * Action comes first here but result comes first in showFriendAction; keep the orders
         * distinct.
         */
        void requestFriendAction(String action, String result, String version, String extra, ValueCallback2 cb);
    }
}
