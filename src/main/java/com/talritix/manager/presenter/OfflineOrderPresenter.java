/*
 * Saves orders locally as OrderTable rows and forwards order fetch, upload and edit requests to
 * OrderModelImpl. saveOfflineOrder turns form key-values into an MMOrderForOfflineCo, tags it with
 * a generated unique code, serializes it to JSON and stores it with the current user id. The three
 * remote calls share this presenter as the callback, so each result reaches the OrderDataCallback
 * as an MMOrder.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.order.MMOrderForOfflineCo;
import com.talritix.manager.model.entity.order.OrderTable;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.print2.OrderHelper;
import com.talritix.manager.view.view.OrderDataCallback;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

public class OfflineOrderPresenter implements ValueCallback2 {
    private OrderDataCallback view;
    private Context context;
    private BillingApi model;

    public OfflineOrderPresenter(OrderDataCallback view, Context context) {
        this.context = context;
        this.view = view;
        model = new OrderModelImpl();
    }

    /**
     * Returns whatever OrderTable.save returns for the new row.
     */
    public long saveOfflineOrder(HashMap<String, String> keyValues, String order_num, String date) {
        MMOrderForOfflineCo offlineOrder = new MMOrderForOfflineCo();
        // The object built on the previous line is replaced by the helper's result.
        offlineOrder = OrderHelper.toOfflineOrder(keyValues);
        Date d = new Date();
        // The pattern yields 12 digits, two each for year, month, day, hour, minute and second in
        // the device's default time zone; the "order_num_key" setting is appended to form the
        // unique code.
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss");
        String settingTime = SettingsStore.get("settings", "order_num_key");
        String app_order_uniq_code = f.format(d) + settingTime;
        offlineOrder.setApp_order_uniq_code(app_order_uniq_code);
        Gson gson = GsonProvider.getGson();
        String content = gson.toJson(offlineOrder);
        OrderTable orderTable = new OrderTable();
        // Falls back to an empty string when no uid is stored.
        String uid = SettingsStore.get("settings", "uid", "");
        orderTable.uid = uid;
        orderTable.order_num = order_num;
        orderTable.content = content;
        orderTable.status = "2";
        orderTable.billing_date = date;
        // The same code is kept both inside the JSON content and in its own column, linking the
        // row to its payload.
        orderTable.app_order_uniq_code = app_order_uniq_code;
        return orderTable.save();
    }

    @Override
    public void onValue(Object object) {
        // Fetch, upload and edit all expect an MMOrder as the result.
        view.onOrderLoaded((MMOrder) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    public void fetchOrder(String order_num, String telno_key) {
        model.loadCoInfo(context, order_num, telno_key, this);
    }

    public void uploadOrder(HashMap<String, String> keyValues) {
        model.handleCoOrder(context, keyValues, this);
    }

    public void editOrder(String oldJson, String newJson) {
        model.modifyOrder(context, oldJson, newJson, this);
    }
}
