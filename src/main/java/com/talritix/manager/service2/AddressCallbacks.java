/*
 * Declares a telephone-keyed Action answered through a TextCallback, a Progress that reports an
 * id, and a Result with empty and error outcomes.
 */
package com.talritix.manager.service2;

import com.talritix.manager.model.callback.TextCallback;

public interface AddressCallbacks {

    interface Action {
        void onAction(String telephone, TextCallback callback);
    }

    interface Progress {
        void onProgress(String id);
    }

    interface Result {
        void onEmpty();
        void onError(String message);
    }
}
