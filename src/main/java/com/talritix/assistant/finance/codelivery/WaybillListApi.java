/*
 * Declares the waybill list search for the co-delivery screens. It uses the same orderList path
 * and req plus tpl queries that OrderListApi and OrderListPagedApi declare.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface WaybillListApi {

    interface WaybillRequest {
        @GET("/api/Table/Search/orderList")
        Observable<String> orderList(@Query("req") String req, @Query("tpl") String tpl);
    }

    public interface WaybillCallback {
        void loadWaybills(String req);
    }

    public interface WaybillView {
        void waybillList(String req, ResponseFailureCallback responseFailureCallback);
    }

    public interface WaybillListener {
        /**
         * Failure hands over the whole MMResponse rather than a message string, so the receiver
         * has to pull out any text it shows.
         */
        void onWaybillsFailed(MMResponse response);

        void onWaybillsLoaded(WaybillListInfo waybillListInfo);
    }
}
