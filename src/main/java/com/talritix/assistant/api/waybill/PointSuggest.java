package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 网点推荐
 *
 * 接口地址：/api/Basic/Sug/pointSug/
 */
public interface PointSuggest {

    /** 回调接口 */
    interface Callback {
        /**
         * search is the typed text; the other values are the start and paging context.
         */
        void onResult(String type, String startPid, String search, String sliceNum);
    }

    /** 对外接口 */
    interface Listener {
        /**
         * The body is typed as Object, so the listener has to cast it.
         */
        void onSuccess(Object body);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        /**
         * The path ends in a slash, unlike the other endpoints here; keep it as is.
         */
        @GET("/api/Basic/Sug/pointSug/")
        Observable<String> queryPointSuggest(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        /**
         * Passes the context fields beside the type for the receiver to merge.
         */
        void submitPointSuggest(String type, String startPid, String search, String slice_num, ResponseFailureCallback handler);
    }
}
