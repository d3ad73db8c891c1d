/*
 * Requests data for a city id through ManagerRequestImpl and forwards the raw MMResponse to the
 * view. Each fetch creates an anonymous ResponseFailureCallback. One branch calls the view's
 * onSuccess and the other calls its onError, both with the whole response unparsed.
 */
package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.CityInfoApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LoanQueryPresenter implements CityInfoApi.CityInfoCallback {

    private CityInfoApi.CityInfoListener view;
    CityInfoApi.CityInfoRequest model;

    public LoanQueryPresenter(CityInfoApi.CityInfoListener view) {
        this.view = view;
        model = new ManagerRequestImpl();
    }

    @Override
    public void fetch(String cityId) {

        // The city id is passed to the model unchanged, and nothing is parsed before the view gets
        // the response.
        model.request(cityId, new ResponseFailureCallback() {
            @Override
            public void onResponseFailed(MMResponse response) {
                view.onSuccess(response);
            }

            @Override
            public void onResponse(MMResponse response) {
                view.onError(response);
            }
        });

    }
}
