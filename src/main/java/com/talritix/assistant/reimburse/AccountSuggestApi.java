/*
 * Declares the suggestion contract. Request sends a GET with one req query value and returns the
 * body as a String, ResultCallback and Callback carry content and a suggestion type, and Listener
 * gets a start response and an ExpenseInfo list with a memo.
 */
package com.talritix.assistant.reimburse;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.reimburse.ExpenseInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

/**
 * 辅助核算单位 API 协议
 */

public interface AccountSuggestApi {

    interface Listener {

        void onStart(MMResponse response);

        void onSuggestedExpenses(ArrayList<ExpenseInfo> array, String memo);
    }

    interface Request {

        @GET("/api//Accounts/Account/sugAssistList/")
        Observable<String> sugAssistList(@Query("req") String req);
    }

    interface ResultCallback {

        void onSuggestResult(String content, String sugType, ResponseFailureCallback callback);
    }

    interface Callback {

        void onSuggested(String content, String sugType);
    }
}
