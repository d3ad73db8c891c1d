/*
 * Loads the delivery payment-days setting when the screen opens and writes it back on Save.
 * onCreate shows progress, calls requestShared and fills the field from the MMDistributeSetting it
 * returns. save wraps the trimmed field text in a one-key JSON object and sends it through
 * requestSharedById, finishing only on success. Both calls use the model field, so save relies on
 * onCreate having created it.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMDistributeSetting;
import com.talritix.manager.model.impl.DeliverySettingModelImpl;
import com.talritix.manager.order.callback.SharedCallbacks;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONException;
import org.json.JSONObject;

import talritix.manager.R;

/**
 * 货款发放设置：读出并修改货款发放天数（delivery_pay_days）
 */
public class SettingDistributeCollectingAcivity extends BaseToolbarActivity {

    private EditText etPayDays;
    /**
     * Created in onCreate before the load request and reused by save.
     */
    private SharedCallbacks.Request model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_distribute_collecting);
        setupToolbar("货款发放设置", true);
        etPayDays = (EditText) findViewById(R.id.et_delivery_pay_days);
        model = new DeliverySettingModelImpl();

        showProgress("");
        model.requestShared(new ValueCallback2() {
            @Override
            public void onValue(Object result) {
                dismissProgress();
                MMDistributeSetting setting = (MMDistributeSetting) result;
                // A null setting or a null days value leaves the field empty rather than showing
                // "null".
                if (setting != null && setting.getDelivery_pay_days() != null) {
                    etPayDays.setText(setting.getDelivery_pay_days());
                }
            }

            @Override
            public void onMessage(String message) {
                dismissProgress();
                showToast(message);
            }
        });

        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        JSONObject setting = new JSONObject();
        try {
            // The days value is sent as trimmed text, not parsed as a number, so an empty field
            // sends an empty string.
            setting.put("delivery_pay_days", etPayDays.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress("");
        // Only the success callback finishes the screen; on a message the user can correct the
        // value and save again.
        model.requestSharedById(setting.toString(), new ValueCallback2() {
            @Override
            public void onValue(Object result) {
                dismissProgress();
                showToast("保存成功");
                finish();
            }

            @Override
            public void onMessage(String message) {
                dismissProgress();
                showToast(message);
            }
        });
    }
}
