/*
 * Callback types for uploading contact persons for a third-party id: Request2 reports through a
 * TextCallback, and ResultListener has a no-argument onComplete for success and onFailure with a
 * message.
 */
package com.talritix.manager.loan;

import com.talritix.manager.model.callback.TextCallback;

public interface UploadContactPersonContract {

    interface CompleteListener {
        void onComplete(String tag);
    }

    interface Request2 {
        void uploadContactPerson(String thirdPartyID, TextCallback callback);
    }

    interface ResultListener{

        void onComplete();

        void onFailure(String errorMsg);

    }

}
