/*
 * Fetches a finance list. The request passes a string map to a Retrofit form POST, whose body
 * comes back as a raw string. The list callback then receives PayTransWaybillInfo bills or an
 * error message.
 */
package com.talritix.manager.finance;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * 代收列表 API
 */

public interface FinanceApi {
    /** 网络请求接口 */
    interface FinanceListService {
        /**
         * Each map entry becomes one form field. Retrofit rejects a null key or value in a field
         * map, so an unused filter has to be left out rather than put as null.
         */
        @FormUrlEncoded
        @POST(value = "/client.php/Finance/financeList")
        Observable<String> getFinanceList(@FieldMap Map<String, String> options);
    }

    /** 请求接口 */
    interface FinanceListRequest {
        void fetchFinanceList(Map<String, String> params, ResponseFailureCallback callback);
    }

    /** 请求结果回调 */
    interface FinanceListCallback {

        void onSuccess(ArrayList<PayTransWaybillInfo> bills);

        void onError(String msg);

    }

    interface ExportCallback {

        /**
         * The export takes the filter, sort and scroll values as separate arguments, not the map
         * that fetchFinanceList uses.
         */
        void export(String startDate, String endDate, String keywords, String payTransQuery, String typeQuery,
                String statusQuery, String sortQuery, int scrollState, int scrollByPage);

    }

}
