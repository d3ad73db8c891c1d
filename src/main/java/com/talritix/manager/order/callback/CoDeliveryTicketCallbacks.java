/*
 * Contracts for loading co-delivery ticket history from six string filters, ending in a token,
 * with Listener receiving a CoDeliveryTicketHistory or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.CoDeliveryTicketHistory;

public interface CoDeliveryTicketCallbacks {

    interface Request {
        /**
         * Takes Loader.onLoad's six strings in the same order, then the ValueCallback2, so a
         * Loader can pass its arguments on unchanged.
         */
        void loadCoDeliveryHistory(String modify_type_name, String from_heading,
                            String to_heading, String title, String odd_numbers_string,
                            String token, ValueCallback2 callback);
    }

    interface Loader {
        void onLoad(String modify_type_name, String from_heading,
                    String to_heading, String title, String odd_numbers_string,
                    String token);
    }

    interface Listener {
        void onHistory(CoDeliveryTicketHistory history);

        void onError(String errorInfo);
    }
}
