package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

/**
 * Deprecated as a whole, so every implementation and caller of these express operations gets a
 * deprecation warning.
 */
@Deprecated
public interface ExpressApi {

    void fetchList(String deliveryType, ValueCallback2 result);


    void editItem(String deliveryId, ValueCallback2 result);

    void deleteItem(String deliveryId, ValueCallback2 result);

    /**
     * Keyed by a request id, unlike editItem and deleteItem, which take a delivery id.
     */
    void refreshItem(String reqId, ValueCallback2 result);

    void removeItem(String tableModelId, ValueCallback2 result);

    public void clearCache(ValueCallback2 callback);

    /**
     * The delivery id is an int here, while the other express methods take it as a String.
     */
    void queryByIds(String deliveryType, int deliveryId, ArrayList<String> express_turan, ListFlagCallback result);

    /**
     * The request id is an int here, while refreshItem takes it as a String.
     */
    void uploadFile(Context appContext, String filePath, String imageUrl, String imageId, int reqId, ListFlagCallback result);

    void fetchDetail(String expressOrderId, TextCallback result);

    void submitForm(String order, String customer, String appId, TextCallback result);

    void submitWithExtras(String order, String customer, String company, String appId, ValueCallback2 result);

    public void cancelAll(ValueCallback2 result);

}
