/*
 * Publishing: the action and the request take the same six strings in the same order, the request
 * adding a ValueCallback2, and the view shows an Object result or an error.
 */
package com.talritix.manager.tradecircle;

import com.talritix.manager.model.callback.ValueCallback2;

public interface TradeCirclePublishContract {

    interface PublishView {
        void showPublishResult(Object result);
        void showPublishError(String message);
    }

    interface PublishRequests {
        void requestPublish(String id, String type, String startTime, String city, String startCity, String endCity, ValueCallback2 callback);
    }

    interface PublishActions {
        void publishCircle(String id, String type, String startTime, String city, String startCity, String endCity);
    }
}
