/*
 * Defines the line-account query: a GET to virLineAcc with req, whose result View receives as a
 * list of LineListBean.
 */
package com.talritix.assistant.trade;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.account.LineListBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 获取线路账户信息
 */
public interface VirLineAcc {

    interface Api {
        @GET("/api/Trade/Account/virLineAcc")
        Observable<String> fetchVirLineAcc(
                @Query("req") String request);
    }

    interface ResultCallback {
        /**
         * Takes a ready request string, while SuccessCallback.onSuccess takes a companyId instead.
         */
        void onVirLineAccResult(String request, ResponseFailureCallback callback);
    }

    interface View {
        void onSuccess(List<LineListBean> lineList);

        /**
         * Errors arrive as an MMResponse.
         */
        void onError(MMResponse response);
    }

    interface SuccessCallback {
        void onSuccess(String companyId);
    }
}
