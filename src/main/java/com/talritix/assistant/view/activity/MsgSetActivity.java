/*
 * Loads the user's message-receive settings, shows one checkbox per setting, and saves the ticked
 * state when the finish menu item is pressed. MsgConfigPresenter loads the settings and answers
 * through onSuccess or onError. MsgSaveConfigPresenter saves them and answers through onComplete.
 * checkBoxes pairs each setting key with its checkbox, so the save request carries exactly the
 * keys that were shown.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talritix.assistant.R;
import com.talritix.assistant.message.ConfigApi;
import com.talritix.assistant.message.SaveConfigApi;
import com.talritix.assistant.model.entity.msg.MsgConfigBean;
import com.talritix.assistant.presenter.message.MsgConfigPresenter;
import com.talritix.assistant.presenter.message.MsgSaveConfigPresenter;
import com.talritix.library.app.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 消息设置：列出接收哪些消息（receive_msg_settings，"1" 为接收），勾选后点"完成"保存。
 */
public class MsgSetActivity extends BaseActivity implements ConfigApi.DataListener, SaveConfigApi.ErrorListener {

    /**
     * Display names for known setting keys, used only for lookup; the row order comes from the
     * server's settings object, not from this map.
     */
    private static final Map<String, String> LABELS = new LinkedHashMap<>();

    static {
        LABELS.put("order_modify", "运单修改");
        LABELS.put("order_reprint", "运单重打");
        LABELS.put("order_delete", "运单删除");
        LABELS.put("batch_create", "发车批次");
        LABELS.put("reservation_create", "网络订单");
        LABELS.put("shunting_price", "调度报价");
        LABELS.put("shunting_certification", "调度认证");
        LABELS.put("delivery_batch_create", "送货批次");
        LABELS.put("pickup_batch_create", "提货批次");
        LABELS.put("dispatch_order_create", "派单");
        LABELS.put("daily_report", "经营日报");
        LABELS.put("profit_rate", "毛利率预警");
        LABELS.put("load_rate", "装载率预警");
        LABELS.put("trans_overrun", "在途超时预警");
        LABELS.put("stock_overrun", "库存超时预警");
    }

    private LinearLayout llSettings;
    /**
     * Keyed by setting name in row order, and rebuilt on each load.
     */
    private final Map<String, CheckBox> checkBoxes = new LinkedHashMap<>();
    private ConfigApi.CompleteCallback configPresenter;
    private SaveConfigApi.StringCallback savePresenter;

    public static void start(Activity activity, int chatType) {
        Intent intent = new Intent(activity, MsgSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", chatType);
        // chatType is wrapped in a Bundle stored under the extra "default_bundle_key".
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_msg_set);
        initAppBar("消息设置", true);
        showMenu(R.menu.ass_menu_finish);
        llSettings = (LinearLayout) findViewById(R.id.ll_settings);
        configPresenter = new MsgConfigPresenter(this);
        savePresenter = new MsgSaveConfigPresenter(this);
        showProgressDialog("加载中");
        // Loading begins as soon as the screen opens, behind a progress dialog.
        configPresenter.onComplete();
    }

    @Override
    public void onSuccess(MsgConfigBean msgConfigBean) {
        dismissProgressDialog();
        // Clearing both the rows and the map first keeps a repeated load from leaving stale rows
        // or saving stale keys.
        llSettings.removeAllViews();
        checkBoxes.clear();
        // Gson turns the settings, whatever their type, into a JsonObject; a null bean or null
        // settings give an empty object and therefore no rows.
        JsonObject settings = msgConfigBean == null || msgConfigBean.getReceiveMsgSettings() == null ? new JsonObject()
                : GsonProvider.getGson().toJsonTree(msgConfigBean.getReceiveMsgSettings()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
            // A key with a null value gets no row, so it is also left out of the save request.
            if (entry.getValue() == null || entry.getValue().isJsonNull()) {
                continue;
            }
            CheckBox checkBox = new CheckBox(this);
            String label = LABELS.get(entry.getKey());
            // A key missing from LABELS shows its raw name as the label.
            checkBox.setText(label == null ? entry.getKey() : label);
            // A box is ticked only when the value's string form is exactly "1": the string "1" or
            // the number 1 ticks it, while "0" or "true" does not.
            checkBox.setChecked("1".equals(entry.getValue().getAsString()));
            llSettings.addView(checkBox);
            checkBoxes.put(entry.getKey(), checkBox);
        }
    }

    @Override
    public void onError(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        showTips("保存成功");
        // The screen closes only after a successful save.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_finish) {
            // Builds {"receive_msg_settings": {key: "1" or "0", ...}} from the shown checkboxes
            // and sends it as a string. Returning true stops any further handling of the finish
            // item.
            JsonObject receive = new JsonObject();
            for (Map.Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
                receive.addProperty(entry.getKey(), entry.getValue().isChecked() ? "1" : "0");
            }
            JsonObject req = new JsonObject();
            req.add("receive_msg_settings", receive);
            showProgressDialog("保存中");
            savePresenter.onSuccess(req.toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
