package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.PayeeSugInfo;

import assistant.common.internet.ResponseFailureCallback;
import f.c.f;
import f.c.t;
import g.g;

import java.util.ArrayList;

/**
 * Contracts for payee suggestions. The caller passes a keyword, and the implementer wraps it into
 * the "req" string sent to the server.
 */
public interface PayeeSugApi {

    public interface PayeeRequest {
        @f(a = "/api/Finance/CoDelivery/payeeSug")
        g<String> payeeSug(@t(a = "req") String req);
    }

    public interface PayeeCallback {
        void searchPayee(String keyword);
    }

    public interface PayeeView {
        void submit(String req, ResponseFailureCallback responseFailureCallback);
    }

    public interface PayeeListener {
        void onPayeeSugLoaded(ArrayList<PayeeSugInfo> payees);

        /**
         * The failure callback takes no argument, so no error message can reach the UI through it.
         */
        void onPayeeSugFailed();
    }
}
