/*
 * Company list lookup contract: Callback hands over a keyword, Api POSTs req as a form-encoded
 * field to comSug and returns the raw body String, and Result gets an ArrayList of CompanyModel or
 * a message.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.user.CompanyModel;

import retrofit2.http.POST;

import rx.Observable;

import java.util.ArrayList;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * 公司列表联想
 */
public interface CompanySuggest {

    interface Response {
        void onResponse(String req, ResponseFailureCallback callback);
    }

    interface Callback {
        void onDone(String keyword);
    }

    interface Result {
        void onLoaded(ArrayList<CompanyModel> companyList);
        void onMessage(String message);
    }

    interface Api {
        /**
         * 获取公司列表
         * @param req 参数
         */
        @POST("/api/Login/Account/comSug")
        @FormUrlEncoded
        Observable<String> fetchCompanies(@Field("req") String req);
    }
}
