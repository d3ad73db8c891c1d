// Stand-in for the hdgq freight-location SDK's LocationOpenApi: reports nothing to any platform; every call answers its listener with success, echoing the waybills it was given; init only logs that it was reached.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The listener runs at once on the calling thread, before the call returns, and gets a new list of
 * the same ShippingNoteInfo objects that were passed in; a null array throws NullPointerException.
 */
public class LocationOpenApi {

    public static void init(Application application) {
        Log.d("LocationOpenApi", "init reached with " + application.getPackageName());
    }

    public static void auth(Context context, String appId, String appSecret, String enterpriseSenderCode, String environment, OnResultListener listener) {
        listener.onSuccess(new ArrayList<ShippingNoteInfo>());
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        listener.onSuccess(new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }
}
