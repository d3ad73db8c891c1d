/*
 * Carrier lookup contract: Api is a Retrofit GET that sends one req query parameter and returns
 * the body as an unparsed String; the other interfaces carry the request, its two outcomes and the
 * chosen carrier.
 */
package com.talritix.assistant.c.aa;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.sug.TransCarrierInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.Map;

/**
 * 承运商联想
 */

public interface CarrierSuggest {

    interface Api {
        /**
         * 查询承运商信息
         *
         * @param modifyReq 参数
         */
        @GET("/api/Basic/Carrier/carrierSug")
        Observable<String> fetchCarriers(@Query("req") String modifyReq);
    }


    interface Response {
        void onResponse(String modifyReq, ResponseFailureCallback callback);
    }

    interface Result {

        void onCarriersLoaded(Map<String, TransCarrierInfo> userInfoMap);

        /**
         * Gets the MMResponse, so the empty path can still inspect it.
         */
        void onCarriersEmpty(MMResponse mmResponse);
    }

    interface Selection {
        void onSelected(String id, String companyId);
    }
}
