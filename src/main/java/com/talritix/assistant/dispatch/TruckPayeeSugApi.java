/*
 * Declares the truck payee suggestion lookup. A company id, a query and a truck id feed a GET
 * whose JSON rides in the "req" query parameter. The Listener receives a TruckPayeeSugModel list
 * or a message string.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.TruckPayeeSugModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface TruckPayeeSugApi {

    interface Callback2 {
        void sendPayeeSug(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Basic/Truck/truckPayeeSug")
        Observable<String> requestTruckPayeeSug(@Query("req") String mTruckPayeeSug);
    }

    interface Consumer {
        /**
         * Receives the company id, query and truck id used for the payee request.
         */
        void onPayeeRequested(String companyId, String query, String truckId);
    }

    interface Listener {
        void onPayeeMessage(String payLocal);

        void onPayeeSuggestions(ArrayList<TruckPayeeSugModel> truckPayeeSugModelList);
    }
}
