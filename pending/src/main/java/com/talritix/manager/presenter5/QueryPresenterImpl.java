package com.talritix.manager.presenter5;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseCallback;
import assistant.common.view.activity.youzan.MallModel;

import com.talritix.manager.contract.youzan.YouZanLoginContract;
import com.talritix.manager.model.impl.ApiModelImpl;

/**
 * Presenter for the mall login: asks the model to log in and passes itself as the callback, so the
 * model's response comes back through onFailure or onSuccess below.
 */
public class QueryPresenterImpl implements ResponseCallback, YouZanLoginContract.Presenter {

    private YouZanLoginContract.Model model;
    private YouZanLoginContract.View view;

    public QueryPresenterImpl(YouZanLoginContract.View view) {
        this.view = view;
        this.model = new ApiModelImpl();
    }

    @Override
    public void login() {
        model.youZanLogin(this);
    }

    @Override
    public void onFailure(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onSuccess(MMResponse response) {
        // The response data is parsed into a MallModel before the view sees it; the view never
        // receives the raw response.
        view.onLogin(MallModel.parse(response.getData()));
    }
}
