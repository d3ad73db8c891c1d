/*
 * Friend search: a request sends phone, keyword and id with a ValueCallback2; one view takes the
 * same three strings, another shows the found friend string or an error.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ValueCallback2;

public interface FriendSearchContract {

    interface FriendSearchView {
        void showFriendSearch(String phone, String keyword, String id);
    }

    interface FriendSearchResultView {
        void showSearchResult(String friend);
        void showSearchError(String result);
    }

    interface FriendSearchRequests {
        void requestFriendSearch(String phone, String keyword, String id, ValueCallback2 cb);
    }
}
