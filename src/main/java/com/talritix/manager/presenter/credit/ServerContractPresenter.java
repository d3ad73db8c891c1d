/*
 * Fetches server contract data and turns it into an MMServerData for the view. onComplete starts
 * the model request with the presenter as callback. onValue parses the JSON, and onMessage
 * forwards the error text.
 */
package com.talritix.manager.presenter.credit;

import android.content.Context;

import com.talritix.manager.loan.ServerContractDataContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMServerData;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

import org.json.JSONObject;

public class ServerContractPresenter implements ServerContractDataContract.CompleteListener, ValueCallback2 {

    private ServerContractDataContract.ResultListener view;

    private Context context;

    private MMCreditManageModelImpl model;

    public ServerContractPresenter(Context context, ServerContractDataContract.ResultListener view) {
        this.context = context;
        this.view = view;
        this.model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.getServerContractData(this);
    }

    @Override
    public void onValue(Object data) {
        // The value must be a JSONObject, and it is turned back into a string for
        // MMServerData.getObjectFromJson. Nothing here catches a cast or parse exception.
        MMServerData object = MMServerData.getObjectFromJson(((JSONObject) data).toString());
        view.onSuccess(object);

    }

    @Override
    public void onMessage(String message) {
        view.onFailure(message);
    }
}
