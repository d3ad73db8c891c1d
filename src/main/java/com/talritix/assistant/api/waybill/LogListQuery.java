/*
 * Sets out the log list search. Receiver takes req and a failure handler, while the Service GET
 * also sends tpl, which the Receiver signature does not carry. Success delivers a parsed
 * CarTraceListBean, and errors arrive as a plain message.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.CarTraceListBean;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 车次日志列表查询
 *
 * 接口地址：/api/Table/Search/logList
 */
public interface LogListQuery {

    /** 回调接口 */
    interface Callback {
        void onResult(String json);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(CarTraceListBean body);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Table/Search/logList")
        Observable<String> queryLogList(@Query("req") String req, @Query("tpl") String tpl);
    }

    /** 请求接口 */
    interface Receiver {
        void submitLogList(String req, ResponseFailureCallback handler);
    }
}
