/*
 * Searches a filtered waybill list on the same orderList path that WaybillOrderListQuery uses,
 * with req and tpl query parameters. Callback starts from a filter JSON string. Listener offers
 * either the raw MMResponse or a parsed WaybillListInfo together with a list of KeyValue options.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 运单筛选 查询列表
 *
 * 接口地址：/api/Table/Search/orderList
 */
public interface WaybillOrderListWithKeyValue {

    /** 回调接口 */
    interface Callback {
        void onResult(String filter_json);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(MMResponse response);
        void onListSuccess(WaybillListInfo body, ArrayList<KeyValue> optionList);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Table/Search/orderList")
        Observable<String> queryOrderListWithTpl(@Query("req") String req, @Query("tpl") String tpl);
    }

    /** 请求接口 */
    interface Receiver {
        /**
         * Receiver carries only req, so the tpl that Service sends is chosen where Service is
         * called.
         */
        void submitOrderListWithTpl(String req, ResponseFailureCallback handler);
    }
}
