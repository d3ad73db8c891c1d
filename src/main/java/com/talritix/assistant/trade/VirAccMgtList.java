package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取账户管理列表
 */
public interface VirAccMgtList {

    /**
     * Both values go in the query string: "req" carries the serialized request and "tpl" names the
     * table template.
     */
    interface Api {
        @GET("/api/Table/Search/virAccMgtList")
        Observable<String> fetchVirAccMgtList(
                @Query("req") String request,
                @Query("tpl") String tpl);
    }

    interface ResultCallback {
        /**
         * The account ids and statuses go in with the paging values; page and pageSize are
         * passed through as given.
         */
        void onResult(ArrayList<String> accountIds, ArrayList<String> statuses, int page, int pageSize, ResponseFailureCallback callback);
    }

    interface View {
        void onFailure(MMResponse response);
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(ArrayList<String> accountIds, ArrayList<String> statuses, int page, int pageSize);
    }
}
