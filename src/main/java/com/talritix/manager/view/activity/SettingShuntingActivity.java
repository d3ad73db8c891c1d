/*
 * Shows one switch for a garage setting and writes its changes back to the server. onRetry() asks
 * presenter for the "assistant_setting" service keyed by the stored pid. onSuccess() parses the
 * JSON reply, keeps the mobile_truck_garage_cfg object in garageConfig and sets the switch from
 * its truck_free_choice field. Toggling the switch writes the new value into that cached object
 * and sends the whole object through settingPresenter, and onUpdateSuccess() or onError() ends the
 * progress. Updates depend on a prior load having filled garageConfig.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.res.R;
import talritix.res.R2;

import com.talritix.manager.service2.OrderCallbacks;
import com.talritix.manager.service2.ShareCallbacks;
import com.talritix.manager.presenter.impl.service.ServiceInfoPresenter;
import com.talritix.manager.presenter.impl.service.ServiceQueryPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingShuntingActivity extends RefreshActivity implements OrderCallbacks.Result, ShareCallbacks.Result {

    private OrderCallbacks.Progress presenter;
    private ShareCallbacks.Progress settingPresenter;

    /**
     * Null until the first onSuccess(), which always leaves it non-null, using an empty object if
     * the reply had none.
     */
    private JSONObject garageConfig = null;

    /** True while onSuccess() sets the switch from the loaded value. */
    private boolean isBinding = false;


    @BindView(R2.id.allow_freedom_shunting)
    CheckBox cbAllowFreedomShunting;          // 自由调车


    private void init() {

        setupToolbar("调车设置", true);
        presenter = new ServiceInfoPresenter(this, this);
        settingPresenter = new ServiceQueryPresenter(this, this);

        // Also fires on programmatic changes, so the setChecked() in onSuccess() is skipped while
        // isBinding is set.
        cbAllowFreedomShunting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isBinding) {
                    return;
                }
                showProgress("");

                String service_name = "assistant_setting";
                String key1 = "pid";
                String value1 = SettingsStore.getValue("settings", "pid");

                JSONObject jsonObject = new JSONObject();
                try {
                    // If no load has succeeded yet, nothing is added and the payload sent is an
                    // empty JSON object.
                    if (garageConfig != null) {
                        garageConfig.put("truck_free_choice", isChecked ? "1" : "0");
                        jsonObject.put("mobile_truck_garage_cfg", garageConfig);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For example, switching on sends
                // {"mobile_truck_garage_cfg":{...,"truck_free_choice":"1"}}, which keeps the other
                // fields that were loaded.
                settingPresenter.onProgress(service_name, key1, value1, jsonObject.toString());
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(this).inflate(R.layout.activity_setting_shunting, null);
        addView(mView);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        stopRefresh();
    }

    @Override
    public void onUpdateSuccess() {
        dismissProgress();
    }

    @Override
    public void onSuccess(Object response) {
        Analytics.trackEvent(SettingShuntingActivity.this, "settings_m_032");
        boolean isFreeChoice = false;

        try {
            // The response is cast to String, so the presenter must deliver the raw JSON text.
            JSONObject jsonObjectInfo = new JSONObject((String) response);

            garageConfig = jsonObjectInfo.optJSONObject("mobile_truck_garage_cfg");
            if (garageConfig != null) {
                // Only the exact string "1" turns the switch on; a missing field reads as "" and
                // so as off.
                isFreeChoice = TextUtils.equals("1", garageConfig.optString("truck_free_choice", ""));
            }
        } catch (JSONException e) {
            // malformed response: keep the previous config and switch state
            showResult(false, garageConfig != null);
            return;
        }
        // Guarantees that a later toggle has an object to write its value into.
        if (garageConfig == null) {
            garageConfig = new JSONObject();
        }

        isBinding = true;
        cbAllowFreedomShunting.setChecked(isFreeChoice);
        isBinding = false;

        showResult(true, true);
    }

    public void onQueryFailed(String errorMsg) {
        showToast(errorMsg);
        showResult(false, true);
    }

    @Override
    public void onError(String message) {
        dismissProgress();
        showToast(message);
    }

    @Override
    public void onRetry() {
        String service_name = "assistant_setting";
        String key1 = "pid";
        String value1 = SettingsStore.getValue("settings", "pid");
        presenter.onProgress(service_name, key1, value1);
    }
}
