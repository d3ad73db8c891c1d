/*
 * Contracts for saving a user name and company name: Callback and Loader take both values,
 * SetInfoRequest sends them as a Retrofit GET whose reply is an RxJava Observable of String, and
 * Listener reports start or an error.
 */
package com.talritix.manager.account.callback;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountInfoCallbacks {

    interface Callback {
        void onResponse(String userName, String companyName, ResponseFailureCallback failureCallback);
    }

    interface Loader {
        void onLoad(String userName, String companyName);
    }

    interface SetInfoRequest {
        /**
         * Retrofit puts the two arguments into the query as user_name and company_name, and leaves
         * out any argument that is null.
         */
        @GET("/client.php/Account/setAccountInfo")
        Observable<String> setInfoCall(@Query("user_name") String userName,
                                @Query("company_name") String companyName);
    }

    interface Listener {
        void onStart();

        void onError(String errorInfo);
    }
}
