/*
 * Declares a Retrofit GET on ApiPaths.checkDealCompanyPath with a single req query parameter,
 * whose response body comes back as a String Observable. Handler, callback and listener interfaces
 * cover issuing the request and receiving either an MMResponse on success or a message on error.
 */
package com.talritix.assistant.api2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 检查异常的处理单位。
 */
public interface AbnormalCheckApi {

    interface AbnormalCheckService {
        @GET(ApiPaths.checkDealCompanyPath)
        Observable<String> checkDealCompany(@Query("req") String req);
    }

    interface AbnormalCheckHandler {
        void notifyCheckDeal(String params, ResponseFailureCallback failureCallback);
    }

    interface AbnormalCheckCallback {
        void onCheckDealResult(String params);
    }

    interface AbnormalCheckListener {
        void onCheckDealSuccess(MMResponse response);

        void onCheckDealError(String msg);
    }
}
