/*
 * Loads roles through a ValueCallback2, with one view for an ArrayList of MMRole or an error and a
 * separate view for the loading state.
 */
package com.talritix.manager.user;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.user.MMRole;

import java.util.ArrayList;

/**
 * 用户角色
 */

public interface UserRoleCallbacks {

    public interface UserRoleLoader {
        void loadRoles(ValueCallback2 callback);
    }

    public interface UserRoleView {
        void showRoles(ArrayList<MMRole> roleList);

        void showRoleError(String error);
    }

    public interface UserRoleLoadingView {
        void showRoleLoading();
    }

}
