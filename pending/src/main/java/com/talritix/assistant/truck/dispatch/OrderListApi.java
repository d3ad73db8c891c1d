package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

/**
 * Contracts for the paged order list of a batch. It shares the "orderList" search path, which
 * needs both "req" and "tpl".
 */
public interface OrderListApi {

    interface Request {
        @f(a = "/api/Table/Search/orderList")
        g<String> orderList(@t(a = "req") String req, @t(a = "tpl") String tpl);
    }

    interface View {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface Presenter {
        /**
         * pageNum and pageSize select the page, and type goes along with batchId into the request.
         */
        void loadOrders(String batchId, String type, int pageNum, int pageSize);
    }

    interface View2 {
        void onOrdersLoaded(WaybillListInfo waybillListInfo);

        void onOrdersFailed(String message);
    }
}
