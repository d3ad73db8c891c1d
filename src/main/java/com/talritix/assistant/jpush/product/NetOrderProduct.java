/*
 * Push variant for CODE_NET_ORDER. It notifies, vibrates and is persistent. Tapping opens a
 * netOrder deep link carrying the waybill number from the extras JSON. Sound stays at the base
 * default of false, and speech uses empty text, so it is never spoken in the background.
 */
package com.talritix.assistant.jpush.product;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class NetOrderProduct extends PushProduct {

    @Override
    public PushProduct parse(String msg) {
        return GsonProvider.getGson().fromJson(msg, NetOrderProduct.class);
    }

    @Override
    public boolean shouldNotify() {
        return true;
    }

    @Override
    public boolean shouldVibrate() {
        return true;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent() {
        String waybillNumber = "";
        try {
            JSONObject detail = new JSONObject(getExtras());
            // The number is read from the extras key "number" and becomes "" if the key is missing
            // or the JSON is malformed.
            waybillNumber = detail.optString("number");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = AppConfig.getLaunchIntent();
        intent.setData(Uri.parse("cmmManager://manager/netOrder?number=" + waybillNumber));

        // The deep link is used whether or not the app is active; FLAG_CANCEL_CURRENT replaces an
        // earlier matching PendingIntent.
        return PendingIntent.getActivity(AppConfig.getAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
