package com.talritix.manager.presenter.impl.user;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.user.MMRole;
import com.talritix.manager.model.impl.FunctionModelImpl;
import com.talritix.manager.user.UserRoleCallbacks.UserRoleLoader;
import com.talritix.manager.user.UserRoleCallbacks.UserRoleLoadingView;
import com.talritix.manager.user.UserRoleCallbacks.UserRoleView;

import java.util.ArrayList;

/**
 * 取可选的工作角色列表。
 */
public class RoleListPresenterImpl implements UserRoleLoadingView, ValueCallback2 {
    private Context context;
    private UserRoleView view;
    private UserRoleLoader model;

    public RoleListPresenterImpl(Context context, UserRoleView view) {
        this.context = context;
        this.view = view;
        model = new FunctionModelImpl();
    }

    @Override
    public void showRoleLoading() {
        model.loadRoles(this);
    }

    @Override
    public void onValue(Object object) {
        view.showRoles((ArrayList<MMRole>) object);
    }

    @Override
    public void onMessage(String message) {
        view.showRoleError(message);
    }
}
