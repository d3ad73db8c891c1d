/*
 * Describes a Retrofit lookup of one corporate BI record. The Api returns the raw body as a
 * String, while ResultCallback carries a CorInfo on success or an MMResponse on failure.
 */
package com.talritix.assistant.crm;

import android.support.annotation.Nullable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.crm.CorInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CorBiInfoContract {

    interface ResultCallback {

        void onSuccess(@Nullable CorInfo trBillListInfoInfo);

        void onCorInfoLoadFailed(MMResponse msg);

    }

    interface InfoCallback {

        void onLoaded(String companyId, String corId);

    }

    interface Request2 {

        void submitCorBiInfo(String query, ResponseFailureCallback failureCallback);

    }

    interface Api {

        @GET("/api/Table/Search/corBiInfo")
        Observable<String> fetchCorBiInfo(@Query("req") String req, @Query("raw") String query);
    }

}
