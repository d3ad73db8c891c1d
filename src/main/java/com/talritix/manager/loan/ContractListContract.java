/*
 * Callback types for listing electronic protocols: Request2 takes only a ValueCallback2, and
 * ResultListener receives an ArrayList of MMLoanElectronicProtocol or an error message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.loan.MMLoanElectronicProtocol;

import java.util.ArrayList;

public interface ContractListContract {

    interface CompleteListener {
        void onComplete();
    }

    interface Request2 {
        void contractList(ValueCallback2 callback);
    }

    interface ResultListener{

        void onSuccess(ArrayList<MMLoanElectronicProtocol> list);

        void onFailure(String errorMsg);

    }

}
