/*
 * Reads price, basic and print settings and saves settings through ApiClient services, one method
 * per settings callback. Every call maps the reply with createJsonMapper, runs on Schedulers.io()
 * and delivers to subscribeResponse on the Android main thread. The class has no fields, so the
 * calls are independent.
 */
package com.talritix.assistant.model.api;

import com.talritix.assistant.settings.BasicSettingContract;
import com.talritix.assistant.settings.PrintSettingContract;
import com.talritix.assistant.settings.PriceSettingContract;
import com.talritix.assistant.settings.SettingSaveContract;
import com.talritix.assistant.util.RequestParams;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceModel implements PrintSettingContract.PrintSettingRequestCallback,
        BasicSettingContract.BasicSettingRequestCallback, SettingSaveContract.SettingSaveRequestCallback,
        PriceSettingContract.PriceSettingRequestCallback{

    /**
     * This overload takes no input: the price-setting request is built entirely here.
     */
    @Override
    public void request(ResponseFailureCallback failureCallback) {
        // The service is held in a local so that the RequestParams can be built before the call;
        // the chain after that matches the other methods.
        PriceSettingContract.PriceSettingApi priceApi = ApiClient.getInstance().createService(PriceSettingContract.PriceSettingApi.class);
        RequestParams requestParams = new RequestParams();
        requestParams.put("tpl", "app_get_price_setting");
        priceApi.getPriceSetting(requestParams.build()).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));

    }

    /**
     * The basic-settings overload forwards param, and the second argument to getSetting is always
     * "1".
     */
    @Override
    public void request(String param,ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(BasicSettingContract.BasicSettingApi.class).
                getSetting(param,"1").
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * This call takes no parameters, so the request depends only on the service definition.
     */
    @Override
    public void requestPrintSetting(ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(PrintSettingContract.PrintSettingApi.class).
                getPrintSetting().
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * param must already hold the full settings to save, because it is sent unchanged to
     * setSetting.
     */
    @Override
    public void save(String param, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(SettingSaveContract.SettingSaveApi.class).
                setSetting(param).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
