/*
 * The loader and the login view take user name, password, company name and recommender in the same
 * order, and the loader adds a TextCallback. A status view offers onStart and an error message.
 */
package com.talritix.manager.user;

import com.talritix.manager.model.callback.TextCallback;

/**
 * 用户登录
 */

public interface UserLoginCallbacks {

    public interface UserLoginLoader {
        void loadLogin(String userName,
                       String password,
                       String companyName,
                       String recommender,
                       TextCallback callback);
    }

    public interface UserLoginView {
        void showLoginResult(String userName,
                             String password,
                             String companyName,
                             String recommender);
    }

    public interface UserLoginStatusView {
        void onStart();

        void showLoginError(String msg);
    }
}
