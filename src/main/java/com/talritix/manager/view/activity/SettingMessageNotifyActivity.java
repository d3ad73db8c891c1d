/*
 * Shows one checkbox per notification type, loads their on/off state from the server and saves the
 * whole set back. KEYS and TITLES are parallel arrays that drive both the generated checkboxes and
 * the JSON keys. The checkboxes stay disabled until clearCache delivers the MMSettings. That
 * object is kept in settings, so save can replace only its receive_msg_settings part and send the
 * full object through fetchDetail.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import talritix.manager.R;

import com.google.gson.JsonObject;
import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.MMSettings;
import com.talritix.manager.model.entity.message.MMSettingsNotify;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息接收设置：读服务端的消息配置，逐项开关接收哪些通知，保存回服务端。
 */
public class SettingMessageNotifyActivity extends BaseToolbarActivity {

    /**
     * Server-side keys, index-aligned with TITLES and checkBoxes; adding a notification means
     * adding an entry at the same position in both arrays.
     */
    private static final String[] KEYS = {"order_accept", "order_audit", "order_modify", "order_delete",
            "order_invalid", "order_reprint", "dailyreport", "trans_overrun", "stock_overrun",
            "profit_rate", "load_rate", "shunting_price", "shunting_certification"};

    private static final String[] TITLES = {"运单受理", "运单审核", "运单修改", "运单删除",
            "运单作废", "运单重复打印", "经营日报", "运输超期预警", "库存超期预警",
            "利润率预警", "装载率预警", "调车报价", "调车认证"};

    /**
     * Sized from KEYS, so each key has exactly one checkbox at the same index.
     */
    private final CheckBox[] checkBoxes = new CheckBox[KEYS.length];
    private ExpressApi model;
    private MMSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_message_notify);
        setupToolbar("消息设置", true);

        LinearLayout llItems = (LinearLayout) findViewById(R.id.ll_items);
        for (int i = 0; i < KEYS.length; i++) {
            checkBoxes[i] = new CheckBox(this);
            checkBoxes[i].setText(TITLES[i]);
            // Disabled until the server state arrives, so a tap cannot be lost when the loaded
            // values overwrite the boxes.
            checkBoxes[i].setEnabled(false);
            llItems.addView(checkBoxes[i]);
        }

        findViewById(R.id.tv_save).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                save();
            }
        });

        model = new MessageServiceImpl();
        model.clearCache(new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                settings = (MMSettings) object;
                JsonObject values = settings.receive_msg_settings.toJsonObject();
                for (int i = 0; i < KEYS.length; i++) {
                    // A box is checked only for the string "1"; any other value, such as "0",
                    // leaves it unchecked.
                    checkBoxes[i].setChecked("1".equals(values.get(KEYS[i]).getAsString()));
                    checkBoxes[i].setEnabled(true);
                }
            }

            @Override
            public void onMessage(String message) {
                showToast(message);
            }
        });
    }

    private void save() {
        // 配置没读到时不保存，免得把全部开关覆盖成关
        if (settings == null) {
            showToast("消息设置尚未加载");
            return;
        }
        JSONObject values = new JSONObject();
        try {
            for (int i = 0; i < KEYS.length; i++) {
                // Example: with only the first box ticked, order_accept becomes "1" and the other
                // twelve keys "0". Every key is written, so the server receives the full set.
                values.put(KEYS[i], checkBoxes[i].isChecked() ? "1" : "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the receive settings are replaced; the rest of the loaded MMSettings is sent back
        // as loaded through settings.toString().
        settings.receive_msg_settings = new MMSettingsNotify().fromJson(values);

        // On a message the screen stays open; onComplete confirms the save and closes.
        model.fetchDetail(settings.toString(), new TextCallback() {
            @Override
            public void onMessage(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
                showToast("保存成功");
                finish();
            }
        });
    }
}
