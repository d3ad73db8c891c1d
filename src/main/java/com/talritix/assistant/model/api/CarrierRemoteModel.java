/*
 * Forwards an order sub-handle request. The caller's content string goes unchanged to coSubHandle
 * on OrderSubContract's service, and the result is mapped through ApiClient's JSON mapper.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.contract.order.OrderSubContract;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This class uses Schedulers.newThread() instead of the io() scheduler used by most of the other models.
 */
public class CarrierRemoteModel implements OrderSubContract.SubHandleListener {

    @Override
    public void onSubHandle(String content, ResponseFailureCallback failureCallback) {
        // newThread() starts a fresh thread for every call instead of reusing a pool; results
        // still reach the subscriber on the main thread.
        ApiClient.getInstance().createService(OrderSubContract.OrderSubApi.class)
                .coSubHandle(content)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
