/*
 * Describes a paged Retrofit search over corporate BI entries. ListCallback carries the filter and
 * paging inputs, Request2 takes the built query, and ResultCallback returns a list of
 * SimpleCorInfo plus a next-page flag.
 */
package com.talritix.assistant.crm;

import android.support.annotation.Nullable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.report.BICrmInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface CorBiListContract {

    interface ResultCallback {

        /**
         * isNextPage tells whether a further page exists, and the list itself may be null.
         */
        void onSuccess(@Nullable ArrayList<BICrmInfo.SimpleCorInfo> allCorInfos, boolean isNextPage);

        void onCorListLoadFailed(MMResponse msg);

    }

    interface ListCallback {

        void onLoaded(String companyId, String type, String filterType, int count, int page);

    }

    interface Request2 {

        void submitCorBiList(String query, ResponseFailureCallback failureCallback);

    }

    interface Api {

        @GET("/api/Table/Search/corBiList")
        Observable<String> fetchCorBiList(@Query("req") String req, @Query("raw") String query);
    }

}
