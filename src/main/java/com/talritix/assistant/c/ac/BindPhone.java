/*
 * Phone binding contract: Response takes telephone, verify code, typ and password separately,
 * while Api POSTs one form-encoded req field to bindPhone and returns the raw body String; Result
 * reports empty or the MMResponse.
 */
package com.talritix.assistant.c.ac;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

import rx.Observable;
import retrofit2.http.POST;

/**
 * 绑定手机
 */

public interface BindPhone {

    interface Response {
        void onResponse(String telephone, String verifyCode, String typ, String password, ResponseFailureCallback callback);
    }

    interface Callback {
        /**
         * Callback carries an i18nCode that Response lacks, alongside phone, typ and otpCode.
         */
        void onDone(String i18nCode, String phone, String typ, String otpCode);
    }

    interface Result {
        void onEmpty();

        void onLoaded(MMResponse mmResponse);
    }

    interface Api {
        /**
         * 绑定手机
         *
         * @param req 参数
         */
        @FormUrlEncoded
        @POST("/api/Basic/Index/bindPhone")
        Observable<String> requestBindPhone(@Field("req") String req);
    }
}
