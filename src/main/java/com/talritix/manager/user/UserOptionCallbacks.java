/*
 * The loader and the option view share the phone, name and password order, and the loader adds a
 * ValueCallback2. The status view receives either an untyped Object response or an error string.
 */
package com.talritix.manager.user;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 用户选项
 */

public interface UserOptionCallbacks {

    public interface UserOptionLoader {
        void loadUserOption(String phone,
                            String name,
                            String password,
                            ValueCallback2 callback);
    }

    public interface UserOptionView {
        void showUserOption(String phone,
                            String name,
                            String password);
    }

    public interface UserOptionStatusView {
        void showOptionResult(Object response);

        void showOptionError(String msg);
    }
}
