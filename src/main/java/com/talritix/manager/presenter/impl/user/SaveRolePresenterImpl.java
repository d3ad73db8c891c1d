package com.talritix.manager.presenter.impl.user;

import android.content.Context;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.FunctionModelImpl;
import com.talritix.manager.user.UserIndexCallbacks.UserListLoader;
import com.talritix.manager.user.UserIndexCallbacks.UserListView;
import com.talritix.manager.user.UserIndexCallbacks.UserStatusView;

import java.util.ArrayList;

/**
 * 保存选中的工作角色；成功时界面 showUserLoading。
 */
public class SaveRolePresenterImpl implements UserListView, TextCallback {
    private Context context;
    private UserStatusView view;
    private UserListLoader model;

    public SaveRolePresenterImpl(Context context, UserStatusView view) {
        this.context = context;
        this.view = view;
        model = new FunctionModelImpl();
    }

    @Override
    public void showUserList(ArrayList<String> roles) {
        model.loadUserList(roles, this);
    }

    @Override
    public void onComplete() {
        view.showUserLoading();
    }

    @Override
    public void onMessage(String message) {
        view.showUserError(message);
    }
}
