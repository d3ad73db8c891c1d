/*
 * Declares the co-delivery ticket list search on the shared Table/Search endpoint. ListListener
 * receives either a CoDeliveryTicketInfo or a failure message.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.CoDeliveryTicketInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface TicketListApi {

    interface ListRequest {
        @GET("/api/Table/Search/coDyTicketList")
        Observable<String> coDyTicketList(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface ListCallback {
        void loadList(String req);
    }

    interface ListView2 {
        void ticketList(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface ListListener {
        void onListFailed(String message);

        void onListLoaded(CoDeliveryTicketInfo coDeliveryTicketInfo);
    }
}
