/*
 * Sends a business name and two licence strings to the model, then reports the outcome: its
 * anonymous callback forwards onResponse as an error message and, in onResponseFailed, parses the
 * response data into MMUserInfo with the shared Gson instance and passes it to onUserInfo.
 */
package com.talritix.manager.presenter.account;

import com.talritix.manager.account.callback.CompleteUserInfoCallbacks;
import com.talritix.manager.model.entity.MMUserInfo;
import com.talritix.manager.model.impl.AccountModelImpl;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

public class UserLoginPresenter implements CompleteUserInfoCallbacks.Loader {

    CompleteUserInfoCallbacks.Listener view;
    CompleteUserInfoCallbacks.Callback model;

    public UserLoginPresenter(CompleteUserInfoCallbacks.Listener completeUserInfoView) {
        this.view = completeUserInfoView;
        this.model = new AccountModelImpl();
    }

    @Override
    public void onLoad(String businessName, String licence, String extraLicence) {

        // A new callback is built for each onLoad, so overlapping calls each report on their own
        // to the same view.
        model.onResponse(businessName, licence, extraLicence, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                MMUserInfo mmUserInfo = GsonProvider.getGson().fromJson(mmResponse.getData(), MMUserInfo.class);
                view.onUserInfo(mmUserInfo);
            }
        });
    }
}
