/*
 * Edits the "app_exact_search" setting: a checkbox turns exact search on, a permission row chooses
 * group or branch permission, and an organization row, shown only for branch permission while
 * exact search is on, chooses whether to include subordinates. onRefresh fetches the setting by
 * key, and onResponse fills the checkbox and permission text. The three boolean fields hold the
 * state sent on save. The save menu item builds the request JSON and hands it to savePresenter;
 * success closes the screen and failure shows the message.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.settings.BasicSettingContract;
import com.talritix.assistant.settings.SettingSaveContract;
import com.talritix.assistant.presenter.settings.HeadSearchPresenterImpl;
import com.talritix.assistant.presenter.settings.HeadSearchSavePresenterImpl;
import com.talritix.assistant.model.entity.settings.AppSearchSetting;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.menu.ActionSheet;
import assistant.common.internet.MMResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 首页精确搜索.
 */
public class SettingHeadSearchActivity extends BaseRefreshActivity implements BasicSettingContract.BasicSettingListener, SettingSaveContract.SettingSaveListener {

    private HeadSearchSavePresenterImpl savePresenter;

    /**
     * Fetches the current setting; results arrive in onResponse or onResponseFailed.
     */
    private BasicSettingContract.BasicSettingCallback fetchPresenter;
    private AppSearchSetting searchSetting;

    @BindView(R2.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R2.id.tv_permission)
    TextView mTvPermission;
    /**
     * Index 0 means group permission and index 1 branch permission. updateOrganizationVisibility
     * compares the shown text against these strings.
     */
    String[] permissionOptions = new String[]{"集团权限", "网点权限"};
    @BindView(R2.id.ll_permission)
    LinearLayout mLlPermission;
    @BindView(R2.id.tv_organization)
    TextView mTvOrganization;
    /**
     * Index 0 excludes subordinates and index 1 includes them, which maps to syncSubordinates
     * false and true.
     */
    String[] organizationOptions = new String[]{"本组织", "本组织及下级"};
    @BindView(R2.id.ll_organization)
    LinearLayout mLlOrganization;

    /**
     * These become "checked", "switch_set" and "is_sync_sub" in the saved JSON.
     */
    private boolean exactSearchChecked = false;
    private boolean syncSubordinates = false;
    private boolean permissionSwitch = false;


    /**
     * Starter
     */
    public static void start(Activity from) {
        // An empty bundle is still put under "default_bundle_key".
        Bundle bundle = new Bundle();
        Intent intent = new Intent(from, SettingHeadSearchActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        from.startActivity(intent);
    }


    private void setupViews() {
        initAppBar("首页精确搜索", true);
        savePresenter= new HeadSearchSavePresenterImpl(this, this);
        fetchPresenter = new HeadSearchPresenterImpl(this, this);


        // setChecked in onResponse also fires this listener when the value changes.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                exactSearchChecked = isChecked;
                mLlPermission.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                updateOrganizationVisibility();
            }
        });

        mLlPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheet.ActionSheetBuilder(SettingHeadSearchActivity.this, getFragmentManager())
                        .setCancelText("取消")
                        .setItems(permissionOptions)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                // The selected index points into permissionOptions, so the shown
                                // text always comes from it.
                                mTvPermission.setText(permissionOptions[index]);
                                updateOrganizationVisibility();
                            }
                        }).showDialog();
            }
        });

        mLlOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheet.ActionSheetBuilder(SettingHeadSearchActivity.this, getFragmentManager())
                        .setCancelText("取消")
                        .setItems(organizationOptions)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                mTvOrganization.setText(organizationOptions[index]);
                                // Index 0 is "本组织" and turns syncing off; any other index turns it
                                // on.
                                if (index == 0) {
                                    syncSubordinates = false;
                                } else {
                                    syncSubordinates = true;
                                }
                            }
                        }).showDialog();
            }
        });

        // The save item is handled in onOptionsItemSelected.
        showMenu(R.menu.ass_menu_save);
    }

    /**
     * Derives the organization row's visibility and both flags from the shown texts. With exact
     * search on and "网点权限" shown, the row appears, and syncSubordinates is true only for "本组织及下级";
     * any other text, including empty, gives false. Otherwise the row is hidden and syncing is
     * off.
     */
    private void updateOrganizationVisibility() {
        if (exactSearchChecked && TextUtils.equals("网点权限", mTvPermission.getText().toString())) {
            mLlOrganization.setVisibility(View.VISIBLE);
            // permissionSwitch follows the shown permission text, so switch_set matches the
            // visible choice.
            permissionSwitch = false;
            if (TextUtils.equals(organizationOptions[0], mTvOrganization.getText().toString())) {
                syncSubordinates = false;
            } else if (TextUtils.equals(organizationOptions[1], mTvOrganization.getText().toString())) {
                syncSubordinates = true;
            } else {
                syncSubordinates = false;
            }
        } else {
            mLlOrganization.setVisibility(View.GONE);
            // Group permission, the text at index 0, maps switch_set to true.
            permissionSwitch = TextUtils.equals(permissionOptions[0], mTvPermission.getText().toString());
            syncSubordinates = false;
        }
    }

    @Override
    public void onResponse(MMResponse response) {
            // When parsing yields null, the refresh ends as failed and the views keep their state.
            searchSetting = AppSearchSetting.objectFromData(response.getData());
            if (searchSetting != null) {
                mCheckbox.setChecked(searchSetting.appExactSearch.checked);
                exactSearchChecked = searchSetting.appExactSearch.checked;
                mLlPermission.setVisibility(exactSearchChecked ? View.VISIBLE : View.GONE);
                permissionSwitch = searchSetting.appExactSearch.switchSet;
                // true shows "集团权限" and false shows "网点权限".
                mTvPermission.setText(permissionSwitch ? permissionOptions[0] : permissionOptions[1]);
            } else {
                finishRefresh(false);
                return;
            }
            finishRefresh(true);

    }

    @Override
    public void onResponseFailed(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);

    }

    @Override
    public void onRequestSuccess(MMResponse response) {
        // The progress dialog shown on save is closed on both success and failure.
        dismissProgressDialog();
        showTips("保存成功");
        finish();
    }

    @Override
    public void onRequestFailed(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_setting_head_search);
        ButterKnife.bind(this);
        setupViews();
        // Runs after setupViews, because onRefresh uses fetchPresenter.
        autoRefresh();
    }


    @Override
    public void onRefresh() {
        // Passes the setting key to fetch.
        fetchPresenter.onError("app_exact_search");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_save) {
            // The request becomes
            // {"setting_items":{"app_exact_search":{"__meta":{"can_switch":true,"switch_set":…,"checked":…,"can_op":true}}},"type":"group","is_sync_sub":…,"tab":["app_set"]}.
            JsonObject metaObject = new JsonObject();
            metaObject.addProperty("can_switch", true);
            metaObject.addProperty("switch_set", permissionSwitch);
            metaObject.addProperty("checked", exactSearchChecked);
            metaObject.addProperty("can_op", true);

            JsonObject settingJson = new JsonObject();
            settingJson.add("__meta", metaObject);

            JsonObject appExactSearchJson = new JsonObject();
            appExactSearchJson.add("app_exact_search", settingJson);
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("setting_items", appExactSearchJson);
            jsonObject.addProperty("type", "group");
            jsonObject.addProperty("is_sync_sub", syncSubordinates);

            JsonArray tab = new JsonArray();
            tab.add("app_set");
            jsonObject.add("tab", tab);

            // Sends the JSON text; the reply arrives in onRequestSuccess or onRequestFailed.
            savePresenter.onError(jsonObject.toString());
            showProgressDialog("保存中");
        }
        // Every item, including the save item, also goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
