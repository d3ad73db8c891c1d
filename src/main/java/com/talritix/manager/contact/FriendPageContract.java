/*
 * Paged friend loading: a request takes a skip id and a page size and answers through a
 * ListFlagCallback; views show an untyped ArrayList plus a flag, or an error.
 */
package com.talritix.manager.contact;

import com.talritix.manager.model.callback.ListFlagCallback;

import java.util.ArrayList;

public interface FriendPageContract {

    interface FriendPageView {
        void showPageError(String msg);
        void showPageItems(ArrayList list, boolean pageItem);
    }

    interface FriendPageInfoView {
        void showPageInfo(int skipId, int pageSize);
    }

    interface FriendPageRequests {
        void requestFriendPage(int skipId, int pageSize, ListFlagCallback cb);
    }
}
