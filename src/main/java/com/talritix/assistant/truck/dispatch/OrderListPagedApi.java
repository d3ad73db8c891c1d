/*
 * Declares a paged order search for delivery screens on the same orderList path as OrderListApi
 * and WaybillListApi.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface OrderListPagedApi {

    interface Request {
        @GET("/api/Table/Search/orderList")
        Observable<String> orderList(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface View {
        /**
         * View.submit and DeliveryPresenter.loadOrders list their filters in the same order: type,
         * start time, end time, org id, order number, status, page number and page size. Keeping
         * them aligned matters because six of them are Strings.
         */
        void submit(String type, String startTime, String endTime, String orgId, String order_num, String status, int pageNum, int pageSize, ResponseFailureCallback responseFailureCallback);
    }

    interface DeliveryPresenter {
        void loadOrders(String type, String startTime, String endTime, String orgId, String orderNum, String status, int pageNum, int pageSize);
    }

    /**
     * Success gives the whole MMResponse, while failure gives a message.
     */
    interface DeliveryView {
        void onOrdersLoaded(MMResponse response);

        void onOrdersFailed(String message);
    }
}
