/*
 * Fetches the paged list of order modification requests for review. Receiver takes tab,
 * fetch_mode, an Android Bundle of details, a page number and a page size. Service sends one req,
 * so the filters and paging have no slot except inside it. Success yields a parsed
 * ChangeOrderListResponse, and errors yield a message.
 */
package com.talritix.assistant.api.waybill;

import android.os.Bundle;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.ChangeOrderListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 审核运单修改申请列表
 *
 * 接口地址：/api/Table/Search/orderModifyList
 */
public interface OrderModifyList {

    /** 回调接口 */
    interface Callback {
        void onResult(String order_num, String mct_price, Bundle gDetails, int page, int pageSize);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(ChangeOrderListResponse response);
        void onError(String msg);
    }

    /** 服务接口 */
    interface Service {
        @GET("/api/Table/Search/orderModifyList")
        Observable<String> queryOrderModifyList(@Query("req") String req);
    }

    /** 请求接口 */
    interface Receiver {
        void submitOrderModifyList(String tab, String fetch_mode, Bundle gDetails, int page_num, int pageSize, ResponseFailureCallback handler);
    }
}
