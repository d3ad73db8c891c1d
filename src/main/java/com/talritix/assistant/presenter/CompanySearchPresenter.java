/*
 * Requests segment suggestions for a company. It wraps the given id in a RequestParams and passes
 * the built string to an AbnormalModel. It then reports errmsg from onResponse as an error, or the
 * whole response from onResponseFailed as success.
 */
package com.talritix.assistant.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.SegmentSuggestApi;
import com.talritix.assistant.model.api.AbnormalModel;
import com.talritix.assistant.util.RequestParams;

public class CompanySearchPresenter implements SegmentSuggestApi.SegmentSuggestCallback {

    private final SegmentSuggestApi.SegmentSuggestListener listener;
    private final SegmentSuggestApi.SegmentSuggestHandler handler;

    public CompanySearchPresenter(SegmentSuggestApi.SegmentSuggestListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onSegmentSuggestResult(String params) {
        // params is sent as company_id, and search is always added, set to the empty string.
        RequestParams request = new RequestParams().put("company_id", params).put("search", "");
        handler.notifySegmentSuggest(request.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onSegmentSuggestError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onSegmentSuggestSuccess(response);
            }
        });
    }
}
