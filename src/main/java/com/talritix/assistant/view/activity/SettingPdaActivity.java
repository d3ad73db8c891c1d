/*
 * Shows and saves two PDA settings: which scan modes are supported, picked from an action sheet,
 * and whether pre-loading is on, set with a check box. onRefresh asks the loader for
 * "pda_settings", onResponse fills both views from the stored values, and a failed load closes the
 * screen. The save menu item turns the current choices into a settings request for the saver. A
 * progress dialog stays up until onRequestFailed dismisses it or onRequestSuccess closes the
 * screen. selectedMethod is the state both paths share: the index of the shown name is also the
 * value that gets sent.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.settings.BasicSettingContract;
import com.talritix.assistant.settings.SettingSaveContract;
import com.talritix.assistant.presenter.settings.HeadSearchPresenterImpl;
import com.talritix.assistant.presenter.settings.HeadSearchSavePresenterImpl;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.menu.ActionSheet;

import assistant.common.internet.MMResponse;

import com.google.gson.JsonObject;

import org.json.JSONObject;

public class SettingPdaActivity extends BaseRefreshActivity implements BasicSettingContract.BasicSettingListener, SettingSaveContract.SettingSaveListener {

    @BindView(R.id.tv_support_scan_methods)
    TextView mTvSupportScanMethods;
    @BindView(R.id.cb_start_pre_load)
    CheckBox mCbEnablePreLoad;

    /**
     * The array index is the stored support_op_type value: 0 shows the first name, 1 the second
     * and 2 the third.
     */
    private String[] scanMethodNames = new String[]{"支持按单和按件", "支持按单", "支持按件"};
    private int selectedMethod = 0;

    private HeadSearchPresenterImpl settingLoader;
    private HeadSearchSavePresenterImpl settingSaver;

    /**
     * Reads json[key].value as an int. Bad JSON or a missing key gives 0, because optJSONObject
     * returns null and the call on it throws.
     */
    private int readIntValue(String json, String key) {
        int ret = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            ret = jsonObject.optJSONObject(key).optInt("value");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private void setupViews() {
        initAppBar("PDA设置", true);

        mTvSupportScanMethods.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ActionSheet.ActionSheetBuilder(SettingPdaActivity.this,
                                SettingPdaActivity.this.getFragmentManager())
                                .setCancelText("取消")
                                .setItems(scanMethodNames)
                                .setListener(new ActionSheet.ActionSheetListener() {
                                    @Override
                                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    }

                                    @Override
                                    public void onItemSelected(ActionSheet actionSheet, int index) {
                                        selectScanMethod(index);
                                    }
                                })
                                .showDialog();
                    }
                }
        );

        showMenu(R.menu.ass_menu_save);
    }

    private void selectScanMethod(int methodIndex) {
        selectedMethod = methodIndex;
        // Any index outside the three names falls back to 0, so an unknown stored value such as 5
        // is displayed, and later saved, as 0.
        if (selectedMethod < 0 || selectedMethod >= scanMethodNames.length) {
            selectedMethod = 0;
        }
        mTvSupportScanMethods.setText(scanMethodNames[selectedMethod]);
    }

    /**
     * Wraps a value as {"__meta":{"can_switch":true,"switch_set":false,"value":value}}, the shape
     * used by both saved items.
     */
    private JsonObject buildMetaValue(int value) {
        JsonObject __meta = new JsonObject();
        __meta.addProperty("can_switch", true);
        __meta.addProperty("switch_set", false);
        __meta.addProperty("value", value);

        JsonObject ret = new JsonObject();
        ret.add("__meta", __meta);
        return ret;
    }

    /**
     * 加载成功回调
     */
    @Override
    public void onResponse(MMResponse response) {
        // 显示成功界面
        selectScanMethod(readIntValue(response.getData(), "support_op_type"));
        // Only a stored value of exactly 1 checks the box; 0, a missing key or unreadable data all
        // leave it unchecked.
        mCbEnablePreLoad.setChecked(1 == readIntValue(response.getData(), "enable_tr_pre_list"));

        finishRefresh(true);
    }

    /**
     * 加载失败回调
     */
    @Override
    public void onResponseFailed(MMResponse response) {
        finishRefresh(false);
        showTips(response.getErrmsg());
        this.finish();
    }

    /**
     * 保存成功回调
     */
    @Override
    public void onRequestSuccess(MMResponse response) {
        showTips("保存成功");
        this.finish();
    }

    /**
     * 保存失败回调
     */
    @Override
    public void onRequestFailed(MMResponse response) {
        // Closes the progress dialog opened by the save; the screen stays open so the user can try
        // again.
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    @Override
    public void onRefresh() {
        // Passes the key "pda_settings" to the loader, which was given this activity as its
        // listener.
        settingLoader.onError("pda_settings");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_setting_pda);
        ButterKnife.bind(this);
        setupViews();
        settingLoader = new HeadSearchPresenterImpl(this, this);
        settingSaver = new HeadSearchSavePresenterImpl(this, this);
        // The presenters are created before autoRefresh because onRefresh uses settingLoader.
        autoRefresh();
        showMenu(R.menu.ass_menu_save);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;

        int id = item.getItemId();
        if (id == R.id.item_save) {
            JsonObject setting_items = new JsonObject();
            // Builds {"setting_items":{"support_op_type":…,"enable_tr_pre_list":…}}, with the
            // check box sent as 1 or 0.
            setting_items.add("support_op_type", buildMetaValue(selectedMethod));
            setting_items.add("enable_tr_pre_list", buildMetaValue(mCbEnablePreLoad.isChecked() ? 1 : 0));

            JsonObject setting_request = new JsonObject();
            setting_request.add("setting_items", setting_items);
            settingSaver.onError(setting_request.toString());

            showProgressDialog("保存中");

        } else {
            // Every other menu item goes to the base class.
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
