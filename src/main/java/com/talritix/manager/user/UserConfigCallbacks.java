/*
 * Sends one setting as the hidden_loan query of a GET to setIndexCfg. A loader takes a single
 * string and a ResponseFailureCallback, and views show a result string, a loading state or an
 * error.
 */
package com.talritix.manager.user;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户配置
 */

public interface UserConfigCallbacks {

    public interface UserConfigLoader {
        void loadUserConfig(String stringParam, ResponseFailureCallback callback);
    }

    public interface UserConfigApi {
        @GET("/client.php/User/setIndexCfg")
        Observable<String> saveIndexConfig(@Query("hidden_loan") String hiddenLoan);
    }

    public interface UserConfigView {
        void showConfigResult(String stringParam);
    }

    public interface UserConfigStatusView {
        void showConfigLoading();

        void showConfigError(String msg);
    }
}
