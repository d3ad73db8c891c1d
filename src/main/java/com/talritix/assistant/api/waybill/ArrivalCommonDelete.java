package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Arrival 通用删除
 *
 * 接口地址：/api/Basic/Arrival/commonDelete
 */
public interface ArrivalCommonDelete {

    /** 回调接口 */
    interface Callback {
        /**
         * The group, company, department and user ids pick the record to delete and where it
         * sits.
         */
        void onResult(String s, String groupID, String companyID, String departmentID, String userID);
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
         * A delete that goes out as a GET, with everything packed into "req".
         */
        @GET("/api/Basic/Arrival/commonDelete")
        Observable<String> queryDelete(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        /**
         * Submits the serialized delete.
         */
        void submitDelete(String req, ResponseFailureCallback handler);
    }
}
