/*
 * Builds a request string of four keys for waybill tracking records and sends it to a
 * ConsignorModel. The view gets the error message or the data parsed into a WaybillTrackInfo.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.OdLogQuery;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.WaybillTrackInfo;
import com.talritix.assistant.util.RequestParams;

/**
 * 运单跟踪记录：查询条件拼成 req，结果解析成 WaybillTrackInfo 交给界面。
 */
public class OdLogQueryPresenter implements ResponseFailureCallback, OdLogQuery.Callback {

    private final OdLogQuery.Listener view;
    private final OdLogQuery.Receiver model;

    public OdLogQueryPresenter(OdLogQuery.Listener view) {
        this.view = view;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResult(String orderNum, String comId, String typeCat, String misc) {
        // Arguments map to keys by position: orderNum to od_link_id, comId to od_basic_id, typeCat
        // to type, misc to query_num. Swapping arguments at the call site sends values under the
        // wrong keys.
        String req = new RequestParams()
                .put("od_link_id", orderNum)
                .put("od_basic_id", comId)
                .put("type", typeCat)
                .put("query_num", misc)
                .build();
        // This object receives the reply through the two methods below.
        model.submitOdLog(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The data is parsed before the view sees it.
        view.onSuccess(WaybillTrackInfo.objectFromData(response.getData()));
    }
}
