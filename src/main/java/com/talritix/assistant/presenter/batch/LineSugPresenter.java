/*
 * Fetches line suggestions for a company and query text and hands the parsed list to the view. The
 * request body is a JSON string with two keys. The presenter is its own callback: onResponse
 * passes the error message, and onResponseFailed converts the data through
 * LineSugInfo.arrayLineSugInfoFromData.
 */
package com.talritix.assistant.presenter.batch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.dispatch.LineSugApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.LineSugInfo;
import com.talritix.assistant.util.RequestParams;

public class LineSugPresenter  implements ResponseFailureCallback, LineSugApi.Consumer {

    private final LineSugApi.Listener view;
    private final LineSugApi.Callback2 model;

    public LineSugPresenter(LineSugApi.Listener listener) {
        this.view = listener;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onLineSugMessage(response.getErrmsg());
    }

    @Override
    public void onLineSugRequested(String companyId, String query) {
        // Both keys are always put, whatever their values; unlike the list presenters, empty
        // values are not left out.
        String data = new RequestParams().put("company_id", companyId).
                put("query", query).toJsonString();
        model.sendLineSug(data, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLineSugLoaded(LineSugInfo.arrayLineSugInfoFromData(response.getData()));
    }
}
