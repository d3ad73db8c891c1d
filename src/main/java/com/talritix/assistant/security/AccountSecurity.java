/*
 * Declares the account security code flow. The service has a GET for security info and form POSTs
 * for the security auth and for setting the pay password, each taking its JSON as "req". Callback2
 * and Consumer pair up by argument: a security level, a code type with a mobile number, and a code
 * type with an entered code.
 */
package com.talritix.assistant.security;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountSecurity {

    interface Callback2 {
        void sendCode(int appSecLvl, ResponseFailureCallback callback);
        void sendCodeMessage(int codeType, String mobile, ResponseFailureCallback callback);
        void sendAuthCode(final int codeType, final String code, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET("/api/Trade/Account/securityInfo")
        Observable<String> requestSecurityInfo(@Query("req") String postData);

        @FormUrlEncoded
        @POST("/api/Trade/Account/securityAuth")
        Observable<String> requestSecurityAuth(@Field("req") String postData);

        /**
         * Setting the pay password sends its JSON as a POST form field, so it stays out of the
         * request URL.
         */
        @FormUrlEncoded
        @POST("/api/Trade/Account/setPayPwd")
        Observable<String> requestSetPayPwd(@Field("req") String postData);
    }

    interface Consumer {
        void onCodeChanged(int appSecLvl);
        void onCodeMessage(int codeType, String mobile);
        void onAuthResult(int codeType, String code);
    }

    interface Listener {

        /**
         * Interface constants are implicitly public static final, so STATUS_REQUESTING,
         * STATUS_COUNTING_DOWN and STATUS_READY are shared by every implementer as the ints 1, 2
         * and 3.
         */
        int STATUS_REQUESTING = 1;

        int STATUS_COUNTING_DOWN = 2;

        int STATUS_READY = 3;

        void checkRange(int appSecLvl, final int remain);

        void checkBounds(int appSecLvl, final int codeType, final int remain, final int STATUS);

        void checkInput(final String code);
    }
}
