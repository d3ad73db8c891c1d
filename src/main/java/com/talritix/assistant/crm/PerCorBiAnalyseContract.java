/*
 * Describes a paged Retrofit analysis of one corporate consignor over a date span. AnalyseCallback
 * carries company and corporate ids, start and end dates, a single date, count and page.
 * ResultCallback returns a CorConsignorInfo with a next-page flag.
 */
package com.talritix.assistant.crm;

import android.support.annotation.Nullable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.crm.CorConsignorInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PerCorBiAnalyseContract {

    interface ResultCallback {

        void onSuccess(@Nullable CorConsignorInfo consignorInfo, boolean isNextPage);

        void onFailure(MMResponse msg);

    }

    interface AnalyseCallback {

        void onLoaded(String companyId, String corId, String startDate, String endDate, String date, int count, int page);

    }

    interface Request2 {

        void submitPerCorBiAnalyse(String query, ResponseFailureCallback failureCallback);

    }

    interface Api {

        @GET("/api/Table/Search/perCorBiAnalyse")
        Observable<String> fetchPerCorBiAnalyse(@Query("req") String req, @Query("raw") String query);
    }

}
