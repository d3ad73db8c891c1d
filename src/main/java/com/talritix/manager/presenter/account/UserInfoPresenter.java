/*
 * Fetches the user's info through the model and delivers it to the listener. The anonymous
 * ResponseFailureCallback created in onStart routes onResponse to onError with the response's
 * message, and onResponseFailed to a Gson parse of the response data into MMUserInfo.
 */
package com.talritix.manager.presenter.account;

import com.talritix.manager.account.callback.UserInfoCallbacks;
import com.talritix.manager.model.entity.MMUserInfo;
import com.talritix.manager.model.impl.AccountModelImpl;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

public class UserInfoPresenter implements UserInfoCallbacks.Loader {

    UserInfoCallbacks.Listener view;
    UserInfoCallbacks.Callback model;

    public UserInfoPresenter(UserInfoCallbacks.Listener userInfoView) {
        this.view = userInfoView;
        this.model = new AccountModelImpl();
    }

    @Override
    public void onStart() {

        model.onResponse(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Malformed JSON in the data makes fromJson throw, in which case onUserInfo is not
                // called.
                MMUserInfo mmUserInfo = GsonProvider.getGson().fromJson(mmResponse.getData(), MMUserInfo.class);
                view.onUserInfo(mmUserInfo);
            }
        });

    }
}
