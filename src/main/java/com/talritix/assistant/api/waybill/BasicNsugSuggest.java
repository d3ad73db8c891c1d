/*
 * Describes the Nsug suggestion call. Callback carries seven separate string fields, but the only
 * slot Receiver and Service offer for them is the single req string. Service sends that string as
 * a GET query parameter and returns the raw body as a String.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 推荐查询
 *
 * 接口地址：/api/Basic/Nsug/sug
 */
public interface BasicNsugSuggest {

    /** 回调接口 */
    interface Callback {
        void onResult(String start_n, String startPid, String showDst, String arr, String startInDivi, String arrOnlyRoute, String destDropHideUpperRoute);
    }

    /** 对外接口 */
    interface Listener {
        /**
         * The body arrives as an untyped Object, so each listener has to inspect or cast it
         * itself.
         */
        void onPointSugLoaded(Object body);
        void onPointSugError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Basic/Nsug/sug")
        Observable<String> querySuggest(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitSuggest(String req, ResponseFailureCallback handler);
    }
}
