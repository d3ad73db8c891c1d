package com.talritix.assistant.model.api;

import com.talritix.assistant.common.MessageTemplateApi;
import com.talritix.assistant.common.ShortMessageCheckApi;
import com.talritix.assistant.common.ShortMessageSendApi;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import g.a.b.a_2;
import g.i.c_2;

/**
 * This class implements the short-message send, check and template listeners. Its calls use the
 * scheduler from c_2.c(), not c_2.e() as in the other models.
 */
public class ApplyModel implements ShortMessageCheckApi.Listener,
                                        ShortMessageSendApi.Listener,
                                        MessageTemplateApi.Listener{

    @Override
    public void onSend(String param, ResponseFailureCallback failureCallback) {

        // param is sent unchanged, and the response goes through the mapper.
        ApiClient.getInstance().createService(ShortMessageSendApi.Service2.class).
                send(param).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.c()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void onShowTemplate(String s, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(MessageTemplateApi.Service2.class).
                showTemplate(s).
                n(ApiClient.getInstance().createJsonMapper()).
                d(c_2.c()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeResponse(failureCallback));

    }

    @Override
    public void onCheckSend(String s, ResponseFailureCallback failureCallback) {

        // The check has no mapper step, so the callback gets the raw JSON.
        ApiClient.getInstance().createService(ShortMessageCheckApi.Service2.class).
                checkSend(s).
                d(c_2.c()).
                a(a_2.a()).
                b(ApiClient.getInstance().subscribeJson(failureCallback));

    }
}
