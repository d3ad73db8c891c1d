package com.talritix.assistant.contract.shipper;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.shipper.ShipperOrderListInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * interface ReservationListContract
 *
 */
public interface ReservationListContract {

    // 1.1 定义请求的接口
    interface ReservationListApi {
        /**
         * 委托列表
         *
         * @return json字符串
         */
        @GET("/api/Shipper/Reservation/reservationList")
        Observable<String> getReservationList(@Query("req") String reqStr);
    }

    // 1.2 定义请求回来后的监听者
    interface ReservationListListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseObject json对象
         */
        void onResponse(ShipperOrderListInfo responseObject);

        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onError(String result);
    }

    // 1.3 定义请求的回调
    interface ReservationListRequestCallback {
        /**
         * 请求
         */
        void requestReservationList(String json, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface ReservationListCallback {
        /**
         * 列表加载
         */
        void loadOrderList(String pageNum, String pageSize, String sort,String reservationNum, String timeEndNew,String onlyReceivables,
                  String orderType, String orderSource, String paymentArray);
    }


}
