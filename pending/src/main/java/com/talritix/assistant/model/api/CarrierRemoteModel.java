package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.contract.order.OrderSubContract;

/**
 * This class uses g.i.c_2.c() instead of the e() scheduler used by most of the other models.
 */
public class CarrierRemoteModel implements OrderSubContract.SubHandleListener {

    @Override
    public void onSubHandle(String content, ResponseFailureCallback failureCallback) {
        // The content is passed as it is to coSubHandle, on the c() scheduler.
        ApiClient.getInstance().createService(OrderSubContract.OrderSubApi.class)
                .coSubHandle(content)
                .n(ApiClient.getInstance().createJsonMapper())
                .d(g.i.c_2.c())
                .a(g.a.b.a_2.a())
                .b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
