/*
 * Callback types for a loan calculation: Request2 sends six location, company and contact strings
 * plus an int position through a ValueCallback2, and ResultListener receives a JSONObject or an
 * error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;

import org.json.JSONObject;

public interface CalculateLoanContract {

    interface CompleteListener {
        void onComplete(String loanAmount, String planId, String curMin, String curMax, String loanPeriod, String bankCode, int position);
    }

    interface Request2 {
        void calcuateLoan(String locateCity, String chooseCity, String companyName, String dailyFreightPrice, String userName, String telephone, int position, ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(JSONObject o);

        void onFailure(String errorMsg);

    }
}
