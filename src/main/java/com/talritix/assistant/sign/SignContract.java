package com.talritix.assistant.sign;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.sign.SignResponseModel;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

/**
 * Description: SignContract
 *
 */
public interface SignContract {

    // 1.1 定义请求的接口
    interface SignApi {
        /**
         * 签收请求
         */
        @GET("/api/Order/Sign/sign")
        Observable<String> sign(@Query("req") String reqStr);
    }

    // 1.2 定义请求回来后的监听者
    interface SignListener {
        /**
         * 获取返回成功的回调
         *
         * @param responseJsonObject json对象
         */
        void onResponse(SignResponseModel responseJsonObject);
        /**
         * 获取返回失败的回调
         *
         * @param responseJsonObject json返回对象
         */
        void onResponseFailed(SignResponseModel responseJsonObject);
    }

    // 1.3 定义请求的回调
    interface SignRequestCallback {
        /**
         * 请求
         */
        void sign(ArrayList<WaybillInfo> waybillInfoArrayList, String signName, String signIdNum, String receiptorTel,String imageArray,boolean isCheck, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface SignCallback {
        /**
         * 签收回调
         */
        void sign(ArrayList<WaybillInfo> waybillInfoArrayList,String type, String name, String receiptorTel,String imageArray ,boolean addCarno);

    }
}
