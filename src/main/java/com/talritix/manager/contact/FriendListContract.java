/*
 * Friend list: a loader starts loading, the request layer takes one string and a ValueCallback2,
 * and the view shows a List of FriendModel or an error text.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.contact.FriendModel;

import java.util.List;

public interface FriendListContract {

    interface FriendListView {
        void showFriendList(List<FriendModel> list);
        void showFriendListError(String msg);
    }

    interface FriendListRequests {
        void requestFriendList(String list, final ValueCallback2 cb);
    }

    interface FriendListLoader {
        void loadFriendList();
    }
}
