package com.talritix.manager.service2;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMWelcomeImageInfo;

import java.util.List;

/**
 * Callback shapes for loading the list of welcome images.
 */
public interface WelcomeImageCallbacks {

    interface Action {
        void onAction(ValueCallback2 callback);
    }

    interface Done {
        void run();
    }

    interface Result {
        /**
         * Delivers the loaded list of MMWelcomeImageInfo entries.
         */
        void onLoaded(List<MMWelcomeImageInfo> data);
        void onError(String message);
    }
}
