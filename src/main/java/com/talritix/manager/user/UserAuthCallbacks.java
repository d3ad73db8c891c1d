/*
 * The submit view and the loader share the name, address, phone, licence and ID card order, and
 * the loader adds a ResponseFailureCallback. A Retrofit GET returns replies as an rx Observable of
 * String.
 */
package com.talritix.manager.user;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户认证
 */

public interface UserAuthCallbacks {

    public interface UserAuthLoader {
        void loadUserAuth(String name,
                          String address,
                          String phone,
                          String licence,
                          String idCard,
                          ResponseFailureCallback callback);
    }

    public interface UserAuthView {
        void submitAuth(String name,
                        String address,
                        String phone,
                        String licence,
                        String idCard);
    }

    public interface UserAuthApi {
        /**
         * The leading slash resolves this path against the base URL's host. Arguments map by
         * position: type, then name to company_name, phone to telephone, address to addr, then
         * entry. Here phone comes before address, unlike in loadUserAuth.
         */
        @GET("/client.php/User/commitAuth")
        Observable<String> commitAuth(@Query("type") String type,
                                      @Query("company_name") String name,
                                      @Query("telephone") String phone,
                                      @Query("addr") String address,
                                      @Query("entry") String entry);
    }

    public interface UserAuthStatusView {
        void showAuthLoading();

        void showAuthError(String msg);
    }
}
