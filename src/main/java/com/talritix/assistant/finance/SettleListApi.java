package com.talritix.assistant.finance;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.employee.EmployeeAccount;
import com.talritix.assistant.model.entity.employee.EmployeeAccountTotal;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public interface SettleListApi {

    interface RequestApi {
        /**
         * Sends "tpl" as well as "req", like the employee account list.
         */
        @GET("/api/Table/Search/SettleList")
        Observable<String> requestSettleList(@Query("req") String str,
                @Query("tpl") String str2);
    }

    interface CallbackHandler {
        void handleSettleList(String str, ResponseFailureCallback responseFailureCallback);
    }

    interface ResponseListener {
        void onFailure(MMResponse mMResponse);

        /**
         * Three string maps arrive with the rows and the total; they are told apart by position
         * only.
         */
        void onSuccess(ArrayList<EmployeeAccount> arrayList, HashMap<String, String> hashMap,
                HashMap<String, String> hashMap2, HashMap<String, String> hashMap3,
                EmployeeAccountTotal employeeAccountTotal);
    }

    interface ResultListener {
        /**
         * The two ints come first and the six strings after them; callers must keep that order.
         */
        void onResult(int i, int i2, String str, String str2, String str3, String str4, String str5,
                String str6);
    }
}
