/*
 * Forwards nine list query arguments (page, size, sort key and value, module type, date range,
 * branch and keyword) unchanged to an AbnormalModel and reports back to a listener. The onResponse
 * branch passes getErrmsg() to the error callback. The onResponseFailed branch parses getData()
 * with the shared Gson into an AbnormalListResponse.
 */
package com.talritix.assistant.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.api2.AbnormalListApi;
import com.talritix.assistant.model.api.AbnormalModel;
import com.talritix.assistant.model.entity.abnormal.AbnormalListResponse;

public class AbnormalListPresenter implements AbnormalListApi.AbnormalListCallback {

    private final AbnormalListApi.AbnormalListListener listener;
    private final AbnormalListApi.AbnormalListHandler handler;

    public AbnormalListPresenter(AbnormalListApi.AbnormalListListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onAbnormalListResult(int page, int pageSize, String sortKey, String sortValue,
                                     String moduleType, String startDate, String endDate, String branch, String keyword) {
        handler.notifyAbnormalList(page, pageSize, sortKey, sortValue, moduleType, startDate,
                endDate, branch, keyword, new ResponseFailureCallback() {
                    @Override
                    public void onResponse(MMResponse response) {
                        listener.onAbnormalListError(response.getErrmsg());
                    }

                    @Override
                    public void onResponseFailed(MMResponse response) {
                        // Any exception while parsing, such as from malformed JSON, is caught, so
                        // the listener gets a fixed error message instead of the exception
                        // escaping the callback. Because the listener call is also inside the try,
                        // an exception thrown by onAbnormalListLoaded itself also ends in
                        // onAbnormalListError.
                        try {
                            listener.onAbnormalListLoaded(GsonProvider.getGson()
                                    .fromJson(response.getData(), AbnormalListResponse.class));
                        } catch (Exception e) {
                            listener.onAbnormalListError("网络数据错误");
                        }
                    }
                });
    }
}
