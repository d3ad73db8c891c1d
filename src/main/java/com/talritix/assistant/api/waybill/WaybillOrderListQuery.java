/*
 * Searches the waybill list and holds a shared array of field keys. Callback has three entry
 * points: a ready req, a paged search with start, regex and billing_date filters, or loose values.
 * Service sends req with tpl. Listener gets a parsed WaybillListInfo, and ResultListener gets a
 * list for goods related suggestions.
 */
package com.talritix.assistant.api.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.waybill.WaybillInfoForGoodRelateSug;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 *  运单模块 - 运单查询
 *
 *  接口地址：/api/Table/Search/orderList
 */
public interface WaybillOrderListQuery {

    /**
     * Interface fields are implicitly public, static and final, so every user shares this one
     * array. final fixes which array is referenced, but its elements can still be assigned.
     */
    String[] orderListFields = {"trans_actual_f", "actual_price", "order_num",
            "billing_date", "start", "arr", "cor_name", "cor_mobile", "cee_name",
            "cee_mobile", "g_name", "g_subtotal_price", "g_unit_price_disp", "g_n",
            "g_weight", "g_volume", "volume", "weight", "num", "g_pkg", "g_cat", "g_spec",
            "g_model", "g_special", "g_pkg_service", "remark", "g_weight_per_num",
            "pay_billing", "pay_arrival", "pay_monthly", "pay_receipt", "pay_owed",
            "pay_co_delivery", "pay_credit",
            "co_delivery", "trans_std_trans_f", "trans_settle_money", "od_link_id", "com_id",
            "b_trans_batch_id", "b_inner_trans_batch_id",
            "b_inner_trans_in_batch_id", "trans_f", "inner_trans_f", "trans_freight_f",
            "inner_trans_freight_f", "trans_pickup_f", "trans_delivery_f", "trans_upstairs_f",
            "trans_in_wh_f", "trans_pkg_f", "trans_storage_f", "trans_insurance", "trans_misc_f", "total_price",
            "arr_point_name", "co_point_name", "in_wh_t", "co_delivery_f", "delivery_mode_disp",
            "partner_receivable", "sign_st", "print_pickorder_flag", "app_sign_em_ac_ss",
            "co_pay_adv", "sign_t", "pay_mode"};

    /** 回调接口 */
    interface Callback {

        void onResult(String req);

        /**
         * regex and billing_date arrive as ready-built org.json JSONObjects rather than strings,
         * and paging is given as plain int page and perpageRow.
         */
        void onPagedResult(String start, JSONObject regex, JSONObject billing_date, int page, int perpageRow);

        /**
         * Varargs accept any number of values, and with none given, values is an empty array
         * rather than null.
         */
        void onMultiResult(String... values);
    }

    /** 对外接口 */
    interface Listener {
        void onSuccess(WaybillListInfo body);
        void onError(MMResponse response);
    }

    /** 对外接口 */
    interface ResultListener {
        void onGoodsRelateSugLoaded(ArrayList<WaybillInfoForGoodRelateSug> options);
        void onGoodsSugError(MMResponse response);
    }

    /** 服务接口 */
    interface Service {
        /**
         * tpl travels beside req, but Receiver takes only req, so tpl is set wherever Service is
         * called.
         */
        @GET("/api/Table/Search/orderList")
        Observable<String> queryOrderList(@Query("req") String req, @Query("tpl") String tpl);
    }

    /** 请求接口 */
    interface Receiver {
        void submitOrderList(String req, ResponseFailureCallback handler);
    }
}
