/*
 * Declares the ticket info lookup. TicketInfoCallback takes a list of ids, but TicketInfoView and
 * TicketInfoRequest accept only one req string. The list must therefore be packed into that string
 * before it goes out as the req query to getCoDyTicketInfo. TicketInfoListener receives either a
 * TicketInfo or a failure message.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.TicketInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface TicketInfoApi {

    public interface TicketInfoRequest {
        @GET("/api/Finance/CoDelivery/getCoDyTicketInfo")
        Observable<String> getCoDyTicketInfo(@Query("req") String req);
    }

    public interface TicketInfoCallback {
        void loadTicketInfo(ArrayList<String> ids);
    }

    public interface TicketInfoView {
        void ticketInfo(String req, ResponseFailureCallback responseFailureCallback);
    }

    public interface TicketInfoListener {
        void onTicketInfoLoaded(TicketInfo ticketInfo);

        void onTicketInfoFailed(String message);
    }
}
