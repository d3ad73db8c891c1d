/*
 * Friend sync: a request takes only a ListFlagCallback, a start view signals that syncing began,
 * and the sync view shows an ArrayList of FriendModel or an error.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.contact.FriendModel;

import java.util.ArrayList;

public interface FriendSyncContract {

    interface FriendSyncView {
        void showSyncError(String message);
        void showSyncFriends(ArrayList<FriendModel> status);
    }

    interface FriendSyncStartView {
        void showSyncStart();
    }

    interface FriendSyncRequests {
        void requestFriendSync(ListFlagCallback cb);
    }
}
