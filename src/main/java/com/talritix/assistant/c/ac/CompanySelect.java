/*
 * Company selection contract: Api POSTs req as a form-encoded field to selectCom and returns the
 * raw body String; here Callback carries the empty and message signals, while Result carries the
 * chosen CompanyModel.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.user.CompanyModel;

import retrofit2.http.POST;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * 选择公司
 */
public interface CompanySelect {

    interface Response {
        void updateItem(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onEmpty();
        void onMessage(String message);
    }

    interface Result {
        void onLoaded(CompanyModel selectedCompany);
    }

    interface Api {
        /**
         * 选定公司
         *
         * @param req 参数
         */
        @POST("/api/Login/Account/selectCom")
        @FormUrlEncoded
        Observable<String> requestSelectCompany(@Field("req") String req);
    }
}
