/*
 * A loader takes an ArrayList of request strings and a TextCallback. The list view receives
 * strings back, and a status view shows loading or an error.
 */
package com.talritix.manager.user;

import com.talritix.manager.model.callback.TextCallback;

import java.util.ArrayList;

/**
 * 用户首页
 */

public interface UserIndexCallbacks {

    public interface UserListLoader {
        void loadUserList(ArrayList<String> requestParams, TextCallback callback);
    }

    public interface UserListView {
        void showUserList(ArrayList<String> response);
    }

    public interface UserStatusView {
        void showUserLoading();

        void showUserError(String msg);
    }
}
