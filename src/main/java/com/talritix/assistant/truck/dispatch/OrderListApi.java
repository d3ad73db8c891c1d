/*
 * Declares the order list for one truck batch on the shared orderList search path with req and tpl
 * queries.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface OrderListApi {

    interface Request {
        @GET("/api/Table/Search/orderList")
        Observable<String> orderList(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface View {
        void getOrderList(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface Presenter {
        /**
         * The batch id, type and paging values are folded into the req string. pageNum and
         * pageSize are ints, while the others are Strings.
         */
        void loadOrders(String batchId, String type, int pageNum, int pageSize);
    }

    /**
     * View2 receives either a WaybillListInfo or a failure message.
     */
    interface View2 {
        void onOrdersLoaded(WaybillListInfo waybillListInfo);

        void onOrdersFailed(String message);
    }
}
