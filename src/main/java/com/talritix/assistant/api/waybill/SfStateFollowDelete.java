/*
 * Deletes a follow event by id. Receiver takes the id itself rather than a built req, while
 * Service sends one req, so the id can reach the server only inside it. Success carries no data.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 删除跟进
 *
 * Delete Follow Event
 *
 * 接口地址：/api/Order/Order/delSfStateFollow
 */
public interface SfStateFollowDelete {

    /** 回调接口 */
    interface Callback {
        void onResult(String id);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess();
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Order/Order/delSfStateFollow")
        Observable<String> queryDeleteFollow(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitDeleteFollow(String id, ResponseFailureCallback handler);
    }
}
