package com.talritix.assistant.contract.shipper;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.shipper.ShipperContactsInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

/**
 * Description: 订舱界面联系人的接口
 *
 */
public interface ContactsContract2 {

    // 1.1 定义请求的接口 getContacts
    interface ContactsApi {
        /**
         * 获取联系人
         *
         * @return json字符串
         */
        @GET("/api/Shipper/Reservation/getContacts")
        Observable<String> getContacts(@Query("req") String reqStr);
    }

    // 1.2 定义请求回来后的监听者
    interface ContactsListener {
        /**
         * 获取返回成功的回调
         *
         * @param contacts 联系人
         */
        void onResponse(ArrayList<ShipperContactsInfo> contacts);

        /**
         * 获取返回失败的回调
         *
         * @param result json返回对象
         */
        void onFailure(String result);
    }

    // 1.3 定义请求的回调
    interface ContactsRequestCallback {
        /**
         * 请求
         */
        void requestContacts(String req, ResponseFailureCallback responseFailureCallback);
    }

    /*************************************************************************************************/

    // 2.1 定义初始化的回调
    interface ContactsCallback {
        /**
         * 列表加载
         */

        void loadContacts(String type);

        /**
         * 按绑定状态加载
         */

        void loadContactsByBind(String type, String isBind);
    }
}
