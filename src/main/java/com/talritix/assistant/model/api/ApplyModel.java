/*
 * Sends short-message requests (sending, checking a send and showing a template), each taking one
 * prepared string and passing it unchanged to a service from ApiClient. Results arrive on the
 * Android main thread. Only the send and template replies pass through createJsonMapper; the check
 * reply goes straight to subscribeJson. The class keeps no state, so the three calls are
 * independent of one another.
 */
package com.talritix.assistant.model.api;

import com.talritix.assistant.common.MessageTemplateApi;
import com.talritix.assistant.common.ShortMessageCheckApi;
import com.talritix.assistant.common.ShortMessageSendApi;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This class implements the short-message send, check and template listeners. Its calls use the
 * scheduler from Schedulers.newThread(), not Schedulers.io() as in the other models.
 */
public class ApplyModel implements ShortMessageCheckApi.Listener,
                                        ShortMessageSendApi.Listener,
                                        MessageTemplateApi.Listener{

    /**
     * param is forwarded as is, so its whole content must be built by the caller.
     */
    @Override
    public void onSend(String param, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(ShortMessageSendApi.Service2.class).
                send(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void onShowTemplate(String s, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(MessageTemplateApi.Service2.class).
                showTemplate(s).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));

    }

    /**
     * The check call has no mapper step, which matches its subscribeJson subscriber.
     */
    @Override
    public void onCheckSend(String s, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(ShortMessageCheckApi.Service2.class).
                checkSend(s).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeJson(failureCallback));

    }
}
