/*
 * User count: requests take an int, three strings and a ResponseFailureCallback, UserNumApi is a
 * Retrofit GET returning an Observable of String, and views show two int counts, the request
 * values, or an error.
 */
package com.talritix.manager.tradecircle;

import assistant.common.internet.ResponseFailureCallback;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TradeCircleUserCountContract {

    interface UserNumCountView {
        void showUserNumCount(int parsed, int total);
        void showUserNumError(String message);
    }

    interface UserNumRequests {
        void requestUserNum(int parsed, String total, String tag, String parsed2, ResponseFailureCallback callback);
    }

    interface UserNumView {
        void showUserNum(int parsed, String total, String tag, String parsed2);
    }

    interface UserNumApi {
        @GET("/client.php/BusinessCircle/userNum")
        Observable<String> fetchUserNum(@Query("view_range") int viewRange, @Query("city") String city, @Query("start_city") String startCity, @Query("end_city") String endCity);
    }
}
