/*
 * Declares the contract for three order actions on signed orders: settle, print pick order and
 * cancel sign. Each API method sends one "req" query string by GET and emits the raw response
 * string as an Observable. The request layer takes a list of order link ids plus a failure
 * callback for each action. It reports back through a listener whose integer action code tells
 * which action a result or completion belongs to. The outer callback mirrors the same three
 * actions without the failure callback.
 */
package com.talritix.assistant.sign;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

/**
 * Description: SignSettleContract
 *
 */
public interface SignSettleContract {

    // 1.1 定义请求的接口
    interface SignSettleApi {
        /**
         * 结算
         */
        @GET("/api/Order/Sign/settle")
        Observable<String> settle(@Query("req") String reqStr);

        /**
         * 提货单
         */
        @GET("/api/Order/Sign/printPickOrder")
        Observable<String> printPickOrder(@Query("req") String reqStr);

        /**
         * 取消签收
         */
        @GET("/api/Order/Sign/cancelSign")
        Observable<String> cancelSign(@Query("req") String reqStr);
    }

    // 1.2 定义请求回来后的监听者
    interface SignSettleListener {
        /**
         * Interface fields are implicitly public static final. These three distinct values are
         * what gets passed as actionCode to onActionResult and onActionDone, so any added action
         * needs its own unused value.
         */
        int ACTION_CODE_FIRST = 1;
        int ACTION_CODE_SECOND = 2;
        int ACTION_CODE_THIRD = 3;
        /**
         * 获取返回的回调
         * @param responseJsonObject json对象
         */
        void onActionResult(int actionCode, String responseJsonObject);
        /**
         * 获取返回成功的回调
         */
        void onActionDone(int actionCode);

    }

    // 1.3 定义请求的回调
    interface SignSettleRequestCallback {
        /**
         * 请求
         */
        void settle(ArrayList<String> odLinkIdList, ResponseFailureCallback responseFailureCallback);
        /**
         * Shares settle's signature, so every action takes the same id list shape and its own
         * failure callback.
         */
        void printPickOrder(ArrayList<String> odLinkIdList, ResponseFailureCallback responseFailureCallback);
        void cancelSign(ArrayList<String> odLinkIdList, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface SignSettleCallback {
        /**
         * 结算回调
         */
        void settle( ArrayList<String> odLinkIdList);

        /**
         * 提货单打印回调
         */
        void printPickOrder( ArrayList<String> odLinkIdList);

        /**
         * 取消签收回调
         */
        void cancelSign( ArrayList<String> odLinkIdList);

    }
}
