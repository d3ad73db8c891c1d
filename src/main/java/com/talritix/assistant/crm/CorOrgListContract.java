/*
 * Describes a Retrofit fetch of the corporate organisation filter list, which takes no caller
 * inputs: LoadCallback.onLoaded has no arguments and Request2 passes only the failure callback.
 */
package com.talritix.assistant.crm;

import android.support.annotation.Nullable;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.crm.FilterCorOrgType;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CorOrgListContract {

    interface ResultCallback {

        void onSuccess(@Nullable FilterCorOrgType orgListInfo);

        void onFailure(MMResponse msg);

    }

    interface LoadCallback {

        void onLoaded();

    }

    interface Request2 {

        void submitCorOrgList(ResponseFailureCallback failureCallback);

    }

    interface Api {

        @GET("/api/Table/Search/getCorOrgList")
        Observable<String> fetchCorOrgList(@Query("raw") String query);
    }

}
