/*
 * Declares the unarrived-bill fetch: Api maps fetchUnarrivedBill to a GET whose body comes back as
 * an Observable of String, Request2 reports errors through a ResponseFailureCallback, and
 * ResultListener receives an MMAccountList, as the arrived-bill flow does, or an error message.
 */
package com.talritix.manager.loan;

import assistant.common.internet.ResponseFailureCallback;
import com.talritix.manager.model.entity.loan.MMAccountList;
import retrofit2.http.GET;
import rx.Observable;

public interface UnarrivedBillContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void getUnArrivedBill(ResponseFailureCallback callback);

    }

    interface ResultListener{

        void onSuccess(MMAccountList data);

        void onFailure(String errorMsg);

    }

    interface Api {
        @GET("/client.php/CreditManage/getUnarrivedBill")
        Observable<String> fetchUnarrivedBill();
    }
}
