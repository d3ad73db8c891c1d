package com.talritix.manager.presenter5;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseCallback;

import com.talritix.manager.contract.youzan.YouZanLogoutContract;
import com.talritix.manager.model.impl.ApiModelImpl;

/**
 * Presenter for the mall logout, built the same way as the login presenter: it is its own response
 * callback for the model call.
 */
public class UpdatePresenterImpl implements ResponseCallback, YouZanLogoutContract.Presenter {

    private YouZanLogoutContract.Model model;
    private YouZanLogoutContract.View view;

    public UpdatePresenterImpl(YouZanLogoutContract.View view) {
        this.view = view;
        this.model = new ApiModelImpl();
    }

    @Override
    public void logout() {
        model.youZanLogout(this);
    }

    @Override
    public void onFailure(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onSuccess(MMResponse response) {
        // Success carries no data for the view; only the fact of logout is reported.
        view.onLogout();
    }
}
