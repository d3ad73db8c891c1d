/*
 * Declares the arrived-bill fetch: Api maps fetchArrivedBill to a GET whose body is typed as
 * String in an Observable, Request2 reports errors through a ResponseFailureCallback, and
 * ResultListener receives an MMAccountList or an error message.
 */
package com.talritix.manager.loan;

import assistant.common.internet.ResponseFailureCallback;
import com.talritix.manager.model.entity.loan.MMAccountList;
import retrofit2.http.GET;
import rx.Observable;

public interface ArrivedBillContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void getArrivedBill(ResponseFailureCallback callback);

    }

    interface ResultListener{

        void onAccountListSuccess(MMAccountList data);

        void onAccountListFailure(String errorMsg);

    }

    interface Api {
        /**
         * The leading slash makes Retrofit resolve this path from the host root of the base URL.
         */
        @GET("/client.php/CreditManage/getArrivedBill")
        Observable<String> fetchArrivedBill();
    }
}
