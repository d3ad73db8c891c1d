/*
 * Opens the shared detail screen in "commit" mode. It passes a ready-made change-order object and
 * the request JSON as a string, because an Intent extra cannot carry a JSONObject.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.talritix.assistant.model.entity.waybill.ChangeOrderDetail;

import org.json.JSONObject;

public class ChangeOrderDetailCommitActivity extends ChangeOrderBaseDetailActivity{

    public static void startWithData(Activity from, ChangeOrderDetail data, JSONObject requestData) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        // Calling toString() here throws a NullPointerException if requestData is null.
        intent.putExtra("requestData", requestData.toString());
        intent.setClass(from,ChangeOrderDetailCommitActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getMode() {

        return "commit";
    }
}
