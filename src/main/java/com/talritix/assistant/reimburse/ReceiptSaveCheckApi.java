/*
 * Declares the save-check contract. Request posts req as a form-encoded field, and ResultCallback
 * takes the request text with a ResponseFailureCallback. Callback gets a status and a message, and
 * Listener receives either a status, a boolean and a ReimburseFailedDetail list, or an error
 * message.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ReimburseFailedDetail;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import java.util.ArrayList;

public interface ReceiptSaveCheckApi {

    interface Listener {

        void onCheckResult(int status, boolean res, ArrayList<ReimburseFailedDetail> detail_list);

        void onCheckError(String msg);
    }

    interface Request {

        @FormUrlEncoded
        @POST("/api/Finance/ReceiptExpense/saveCheck")
        Observable<String> saveCheck(@Field("req") String req);
    }

    interface ResultCallback {

        void onSaveCheckResult(String paramString, ResponseFailureCallback callback);
    }

    interface Callback {

        void check(int status, String msg);
    }
}
