/*
 * Declares the corporate analysis contract. Request sends a GET with req and raw query values, and
 * ResultCallback takes a tag. Callback takes a company id with a date range and a date type, and
 * Listener gets a start response and the BICrmInfo result.
 */
package com.talritix.assistant.report;

import android.support.annotation.Nullable;

import assistant.common.internet.ResponseFailureCallback;
import assistant.common.internet.MMResponse;

import com.talritix.assistant.model.entity.report.BICrmInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CorporateAnalyseApi {

    interface ResultCallback {

        void onAnalyseResult(String tag, ResponseFailureCallback callback);
    }

    interface Callback {


        void onAnalysed(String companyId, String startDate, String endDate, String dateType);
    }

    interface Listener {

        void onStart(MMResponse response);

        void onCrmInfoLoaded(@Nullable BICrmInfo data);
    }

    interface Request {

        @GET("/api/Table/Search/corBiAnalyse")
        Observable<String> corBiAnalyse(@Query("req") String req, @Query("raw") String raw);
    }
}
