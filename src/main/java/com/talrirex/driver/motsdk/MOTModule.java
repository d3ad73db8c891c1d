/*
 * Exposes the location SDK's calls as uni-app JavaScript methods and maps each SDK result onto a
 * single JS callback. The JS side first calls init, which hands the application to the SDK, then
 * auth with its credentials. After that, start, restart, send, pause and stop each read the same
 * four request fields and forward them. On success the callback receives the SDK's list of
 * ShippingNoteInfo converted to JSON. On failure it receives null, so the JS side learns only that
 * the call failed, not why.
 */
package com.talrirex.driver.motsdk;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.List;

public class MOTModule extends UniModule {

    @UniJSMethod
    public void init() {

        // The Application can only be reached through an Activity context. With any other context
        // init does nothing, and since it has no callback the JS side is not told.
        if (mUniSDKInstance.getContext() != null && mUniSDKInstance.getContext() instanceof Activity) {
            LocationOpenApi.init(((Activity) mUniSDKInstance.getContext()).getApplication());
        }
    }

    /**
     * Runs off the UI thread. The SDK answers through the listener rather than a return value, so
     * the result arrives later through the callback.
     */
    @UniJSMethod(uiThread = false)
    public void auth(JSONObject jsonObject, final UniJSCallback callback) {
        Log.d(getClass().getSimpleName(), "ready auth");
        // The JS field "key" carries the app id and "secret" the app secret. A missing field reads
        // as null and is passed on to the SDK as null.
        String appId = jsonObject.getString("key");
        String appSecret = jsonObject.getString("secret");
        String entSenderCode = jsonObject.getString("enterpriseSenderCode");
        String environment = jsonObject.getString("environment");
        // The secret is left out of this log line; only the id, sender code and environment are
        // written.
        Log.d(getClass().getSimpleName(), String.format("auth:%s %s %s", appId, entSenderCode, environment));
        LocationOpenApi.auth(mUniSDKInstance.getContext(),
                appId, appSecret, entSenderCode, environment,
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        Log.d(getClass().getSimpleName(), String.format("auth error:%s %s", errorCode, errorMsg));
                        // The error code and message reach only the log; the JS caller gets null.
                        callback.invoke(null);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        Log.d(getClass().getSimpleName(), String.format("auth success:%s", JSON.toJSON(shippingNoteInfos)));
                        // JSON.toJSON turns the list into a fastjson array the bridge can hand to
                        // JS, so two notes arrive as a two-element array.
                        callback.invoke(JSON.toJSON(shippingNoteInfos));
                    }
                });
    }


    @UniJSMethod(uiThread = false)
    public void start(JSONObject jsonObject, final UniJSCallback callback) {
        String vehicleNo = jsonObject.getString("vehicleNumber");
        String vehicleUser = jsonObject.getString("driverName");
        String remark = jsonObject.getString("remark");
        // "shippingNoteNumbers" holds a JSON array as a string, not a nested array. Each element
        // is bound to a ShippingNoteInfo, so a string holding two objects yields two notes in
        // their original order.
        List<ShippingNoteInfo> shippingNoteArray = JSON.parseArray(jsonObject.getString("shippingNoteNumbers"), ShippingNoteInfo.class);
        LocationOpenApi.start(mUniSDKInstance.getContext(),
                vehicleNo, vehicleUser, remark, shippingNoteArray.toArray(new ShippingNoteInfo[0]),
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // Error code and message are dropped here, unlike auth, which at least
                        // logs them.
                        callback.invoke(null);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        callback.invoke(JSON.toJSON(shippingNoteInfos));
                    }
                });
    }

    @UniJSMethod(uiThread = false)
    public void restart(JSONObject jsonObject, final UniJSCallback callback) {
        String vehicleNo = jsonObject.getString("vehicleNumber");
        String vehicleUser = jsonObject.getString("driverName");
        String remark = jsonObject.getString("remark");
        List<ShippingNoteInfo> shippingNoteArray = JSON.parseArray(jsonObject.getString("shippingNoteNumbers"), ShippingNoteInfo.class);
        // Same request mapping as start; only the SDK entry point differs.
        LocationOpenApi.restart(mUniSDKInstance.getContext(),
                vehicleNo, vehicleUser, remark, shippingNoteArray.toArray(new ShippingNoteInfo[0]),
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        callback.invoke(null);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        callback.invoke(JSON.toJSON(shippingNoteInfos));
                    }
                });
    }

    @UniJSMethod(uiThread = false)
    public void send(JSONObject jsonObject, final UniJSCallback callback) {
        String vehicleNo = jsonObject.getString("vehicleNumber");
        String vehicleUser = jsonObject.getString("driverName");
        String remark = jsonObject.getString("remark");
        List<ShippingNoteInfo> shippingNoteArray = JSON.parseArray(jsonObject.getString("shippingNoteNumbers"), ShippingNoteInfo.class);
        LocationOpenApi.send(mUniSDKInstance.getContext(),
                vehicleNo, vehicleUser, remark, shippingNoteArray.toArray(new ShippingNoteInfo[0]),
                new OnSendResultListener() {

                    @Override
                    public void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> shippingNoteInfos) {
                        // The notes supplied with a failure are discarded; the callback still gets
                        // only null.
                        callback.invoke(null);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        callback.invoke(JSON.toJSON(shippingNoteInfos));
                    }
                });
    }

    @UniJSMethod(uiThread = false)
    public void pause(JSONObject jsonObject, final UniJSCallback callback) {
        String vehicleNo = jsonObject.getString("vehicleNumber");
        String vehicleUser = jsonObject.getString("driverName");
        String remark = jsonObject.getString("remark");
        List<ShippingNoteInfo> shippingNoteArray = JSON.parseArray(jsonObject.getString("shippingNoteNumbers"), ShippingNoteInfo.class);
        // Reads the same fields as start and reports through the same success and failure mapping.
        LocationOpenApi.pause(mUniSDKInstance.getContext(),
                vehicleNo, vehicleUser, remark, shippingNoteArray.toArray(new ShippingNoteInfo[0]),
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        callback.invoke(null);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        callback.invoke(JSON.toJSON(shippingNoteInfos));
                    }
                });
    }

    @UniJSMethod(uiThread = false)
    public void stop(JSONObject jsonObject, final UniJSCallback callback) {
        String vehicleNo = jsonObject.getString("vehicleNumber");
        String vehicleUser = jsonObject.getString("driverName");
        String remark = jsonObject.getString("remark");
        List<ShippingNoteInfo> shippingNoteArray = JSON.parseArray(jsonObject.getString("shippingNoteNumbers"), ShippingNoteInfo.class);
        // Same request mapping as start; stop's outcome is reported to JS in the same way.
        LocationOpenApi.stop(mUniSDKInstance.getContext(),
                vehicleNo, vehicleUser, remark, shippingNoteArray.toArray(new ShippingNoteInfo[0]),
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        callback.invoke(null);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                        callback.invoke(JSON.toJSON(shippingNoteInfos));
                    }
                });
    }

    @UniJSMethod
    public void test() {

    }
}
