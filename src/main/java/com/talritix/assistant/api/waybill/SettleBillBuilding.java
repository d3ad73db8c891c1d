/*
 * Builds a bill during settlement. Receiver passes a prebuilt req with a failure handler, and
 * Service sends it as the req query parameter of a GET. Success yields a parsed
 * SettleWaybillConfirmInfo, but errors arrive only as a plain message, unlike SettleCreateBill,
 * whose errors keep the whole MMResponse.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.SettleWaybillConfirmInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 结算 - 生成账单
 *
 * 接口地址：/api/Finance/Settle/onBillBuilding
 */
public interface SettleBillBuilding {

    /** 回调接口 */
    interface Callback {
        void onResult(String json);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(SettleWaybillConfirmInfo body);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Finance/Settle/onBillBuilding")
        Observable<String> queryBillBuilding(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitBillBuilding(String req, ResponseFailureCallback handler);
    }
}
