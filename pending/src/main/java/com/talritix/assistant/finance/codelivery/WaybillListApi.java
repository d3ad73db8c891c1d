package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for the waybill list used in the co-delivery flow. It shares the "orderList" search
 * path with OrderListApi and OrderListPagedApi.
 */
public interface WaybillListApi {

    interface WaybillRequest {
        @f(a = "/api/Table/Search/orderList")
        g<String> orderList(@t(a = "req") String req, @t(a = "tpl") String tpl);
    }

    public interface WaybillCallback {
        void loadWaybills(String req);
    }

    public interface WaybillView {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    public interface WaybillListener {
        /**
         * Unlike most listeners in this package, a failure here passes the whole MMResponse
         * instead of a message string.
         */
        void onWaybillsFailed(MMResponse response);

        void onWaybillsLoaded(WaybillListInfo waybillListInfo);
    }
}
