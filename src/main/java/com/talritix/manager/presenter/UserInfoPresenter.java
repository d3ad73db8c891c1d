/*
 * Loads the user's info through MMPayModelImpl with the stored Context and delivers the MMUserInfo
 * to a UserInfoCallback.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.ReceiptApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMUserInfo;
import com.talritix.manager.model.impl.MMPayModelImpl;
import com.talritix.manager.view.view.UserInfoCallback;

public class UserInfoPresenter implements IUserInfoPresenter, ValueCallback2 {
    private UserInfoCallback view;
    private ReceiptApi model;
    private Context context;

    public UserInfoPresenter(UserInfoCallback view, Context context) {
        this.view = view;
        model = new MMPayModelImpl();
        this.context = context;
    }

    @Override
    public void loadUserInfo() {
        model.closeReceipt(context, this);
    }

    @Override
    public void onValue(Object object) {
        // The cast requires the model to deliver an MMUserInfo.
        view.onUserInfoLoaded((MMUserInfo) object);
    }

    @Override
    public void onMessage(String message) {
        // The message text is not shown; the view is only told through onComplete that the load
        // has ended.
        view.onComplete();
    }
}
