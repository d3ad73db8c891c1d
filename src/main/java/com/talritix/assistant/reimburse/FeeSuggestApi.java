/*
 * Declares the fee-suggest contract. Request sends a GET with one req query value, and
 * ResultCallback takes a company id with a ResponseFailureCallback. Listener receives a finish
 * response and a FeeTypeInfo list, and Callback gets a name and a data string.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.FeeTypeInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

/**
 * 费用类型 API 协议
 */
public interface FeeSuggestApi {

    interface Listener {

        void onFinish(MMResponse response);

        void onFeeTypesLoaded(ArrayList<FeeTypeInfo> typeList);
    }

    interface Request {

        @GET("/api/Basic/Fee/feeSug/")
        Observable<String> feeSug(@Query("req") String req);
    }

    interface ResultCallback {

        void onFeeSuggestResult(String companyId, ResponseFailureCallback callback);
    }

    interface Callback {

        void onSuggested(String name, String data);
    }
}
