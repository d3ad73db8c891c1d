/*
 * Contracts for creating orders: Request uploads a create config, updates co-config settings or
 * uploads offline request data, Loader passes a config or submitted order values, and Listener
 * reports start or error text.
 */
package com.talritix.manager.order.callback;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.model.entity.PaymentMethod;

import java.util.ArrayList;

public interface OrderCreateCallbacks {

    interface Request {
        void uploadCreateConfig(MMOrderCreateCfg cfg, TextCallback callback);

        /**
         * Takes onSubmit's values other than order_uuid, adds moduId after payType, and ends with
         * a TextCallback for the reply.
         */
        void updateCoConfig(String extra, String groupSvdor, String isBatch,
                           String org_uuid, String payType, String moduId, ArrayList<PaymentMethod> paymentMethodsRequest, TextCallback callback);

        /**
         * Unlike the other two Request methods, this one replies through a ValueCallback2 and
         * takes one raw request string.
         */
        void uploadCoOffline(String req_data, ValueCallback2 callback);
    }

    interface Loader {
        void onCfg(MMOrderCreateCfg cfg);

        void onSubmit(String order_uuid, String extra, String group_svdor, String isBatch,
                      String org_uuid, String payType, ArrayList<PaymentMethod> paymentMethods);
    }

    interface Listener {
        void onStart();

        void onError(String errorInfo);
    }
}
