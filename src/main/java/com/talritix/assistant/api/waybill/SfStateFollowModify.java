package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.WaybillTrackItemInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 编辑跟进
 *
 * 接口地址：/api/Order/Order/modifySfStateFollow
 */
public interface SfStateFollowModify {

    /** 回调接口 */
    interface Callback {
        /**
         * Same fields as adding a follow event, plus logId, so an edit must resend the full
         * event and not just what changed.
         */
        void onResult(String logId, String orderId, String logTypeKey, String logType, String logTime, String description, String userVisible);
    }

    /** 对外接口 */
    interface Listener {
        /**
         * Returns the updated track item so the caller can replace its copy.
         */
        void onSuccess(WaybillTrackItemInfo body);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        /**
         * Sends the whole edited event as one "req" query string.
         */
        @GET("/api/Order/Order/modifySfStateFollow")
        Observable<String> queryModifyFollow(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitModifyFollow(String req, ResponseFailureCallback handler);
    }
}
