/*
 * Requests a date-ranged, paged analysis for one customer record through CrmRemoteModel and hands
 * the parsed CorConsignorInfo to the view. onLoaded saves the page size and submits a JSON body
 * with this object as the callback. onResponse passes the raw response to the view's failure
 * handler. onResponseFailed parses the data field and decides from the size of its orderList
 * whether more pages exist.
 */
package com.talritix.assistant.presenter.crm;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.crm.PerCorBiAnalyseContract;
import com.talritix.assistant.model.api.CrmRemoteModel;
import com.talritix.assistant.model.entity.crm.CorConsignorInfo;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CorConsignorPresenter implements ResponseFailureCallback, PerCorBiAnalyseContract.AnalyseCallback {
    private PerCorBiAnalyseContract.ResultCallback view;
    private PerCorBiAnalyseContract.Request2 model;
    /**
     * Page size of the last request, read back when the reply's order list is measured.
     */
    private int pageSize;

    public CorConsignorPresenter(PerCorBiAnalyseContract.ResultCallback callback) {
        this.view = callback;
        this.model = new CrmRemoteModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onLoaded(String companyId, String corId, String startDate, String endDate, String divide, int pageNum, int pageSize) {
        this.pageSize = pageSize;
        JSONObject result = new RequestParams()
                .put("company_id", companyId)
                .put("cor_id", corId)
                .put("start_date", startDate)
                .put("end_date", endDate)
                .put("date_divide", divide)
                .put("page_num", String.valueOf(pageNum))
                .put("page_size", String.valueOf(pageSize))
                .buildJson();
        model.submitPerCorBiAnalyse(result.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        CorConsignorInfo info = null;
        // Starts true and turns false only when info and its orderList are both non-null and the
        // list holds fewer than pageSize items. With pageSize 10, 7 orders gives false. A null
        // info, a null orderList or a parse error leaves it true.
        boolean hasMore = true;
        try {
            JSONObject obj = new JSONObject(response.getData());
            if (obj.has("data")) {
                String dataStr = obj.optString("data");
                info = CorConsignorInfo.objectFromData(dataStr);
                if (info != null && info.orderList != null && info.orderList.size() < pageSize) {
                    hasMore = false;
                }
            }
        } catch (JSONException e) {
            // Parsing errors are only logged, and the view still receives info, which may be null.
            e.printStackTrace();
        }
        view.onSuccess(info, hasMore);
    }
}
