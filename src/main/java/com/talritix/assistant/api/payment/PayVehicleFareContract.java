/*
 * Declares a fare payment query whose endpoint path is chosen at call time; the view call gathers
 * ids, amount, receiver, branch and JSON values, and the callback reports either an int code with
 * a message or a PayVehicleFareInfo.
 */
package com.talritix.assistant.api.payment;

import com.talritix.assistant.model.entity.vehicle.BranchInfo;
import com.talritix.assistant.model.entity.vehicle.PayVehicleFareInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.ArrayList;

import org.json.JSONArray;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface PayVehicleFareContract {

    interface View2 {
        void showPayVehicleFare(String req, String id, String token, ArrayList<String> idList, String rand, String pagination, String payMode, String amount, String remark, String receiverId, String receiverName, BranchInfo dt, String js, String callback, JSONArray js23);
    }

    interface Callback2 {
        void onPayVehicleFareCode(int code, String message);
        void onPayVehicleFareLoaded(PayVehicleFareInfo payVehicleFareInfo);
    }

    interface Api {
        /**
         * An empty GET paired with a Url parameter lets each call pass its own full or relative
         * path, which Retrofit resolves against its base URL.
         */
        @GET()
        Observable<String> queryPayFare(@Url() String path, @Query("req") String param);
    }

    interface Presenter {
        void queryPayFare(String path, String jsonParams, ResponseFailureCallback failureCallback);
    }

}
