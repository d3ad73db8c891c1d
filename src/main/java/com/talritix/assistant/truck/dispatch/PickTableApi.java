/*
 * Declares the pick table search. Presenter and View take a list of order ids, which must be
 * serialized into the single req query sent to Table/Search/pickTable.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface PickTableApi {

    interface Request {
        @GET("/api/Table/Search/pickTable")
        Observable<String> pickTable(@Query("req") String req);
    }

    interface View {
        void submit(ArrayList<String> orderIds, ResponseFailureCallback responseFailureCallback);
    }

    interface Presenter {
        void loadPickTable(ArrayList<String> orderIds);
    }

    /**
     * Failure gives a message, while success gives the whole MMResponse.
     */
    interface View2 {
        void onPickTableFailed(String message);

        void onPickTableLoaded(MMResponse response);
    }
}
