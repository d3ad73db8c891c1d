package com.talritix.assistant.contract.shipper;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.shipper.ShipperWaybillDetailInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * interface OrderDetailContract
 *
 */
public interface OrderDetailContract {

    // 1.1 定义请求的接口
    interface OrderDetailApi {
        /**
         * 订单详情
         *
         * @return json字符串
         */
        @GET("/api/Shipper/Reservation/orderDetial")
        Observable<String> orderDetail(@Query("od_link_id") String odLinkId);
    }

    // 1.2 定义请求回来后的监听者
    interface OrderDetailListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseObject json对象
         */
        void onResponse(ShipperWaybillDetailInfo responseObject);

        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onFailure(String result);
    }

    // 1.3 定义请求的回调
    interface OrderDetailRequestCallback {
        /**
         * 请求
         */
        void requestOrderDetail(String odLinkId, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface OrderDetailCallback {
        /**
         * 失败回调
         */
        void loadWaybillDetail(String result);
    }
}
