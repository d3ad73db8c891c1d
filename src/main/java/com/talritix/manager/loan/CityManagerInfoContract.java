/*
 * Callback types for loading city manager info: Request2 takes only a ValueCallback2, and
 * ResultListener receives an MMCityManagerInfo or an error message via onCityManagerInfoFailure.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMCityManagerInfo;

public interface CityManagerInfoContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void getCityManagerInfo(ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(MMCityManagerInfo mmCityManagerInfo);

        void onCityManagerInfoFailure(String errorMsg);

    }
    
}
