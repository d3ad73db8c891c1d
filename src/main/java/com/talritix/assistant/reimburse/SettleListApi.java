/*
 * Declares the settlement-list contract. Request sends a GET with req and tpl query values and
 * returns the body as a String, and Listener gets a ReimburseList or a failure message. The
 * callbacks carry the same request values plus a list with an offset and a count.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ReimburseList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

/**
 * 结算单查询 API 协议
 */
public interface SettleListApi {

    interface Listener {

        void onSettleListFailed(String msg);

        void onSettleListLoaded(ReimburseList list);
    }

    interface Request {

        @GET("/api/Table/Search/SettleList")
        Observable<String> settleList(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface ResultCallback {

        void onSettleListResult(int status, String req, String tpl, String msg, ArrayList<String> array, int offset, int count, ResponseFailureCallback callback);
    }

    interface Callback {

        void onSettleListed(int status, String req, String tpl, String jsonArray, ArrayList<String> array, int offset, int count);
    }
}
