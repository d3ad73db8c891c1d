/*
 * Collects a company, its director and an optional arrival-station contact, sends them to a
 * MapPresenter, and leaves the screen according to where it was opened from. onCreate sets the
 * layout, then initData reads the inner_user setting and the fromClass extra before initViews
 * runs, since visibility and the toolbar title depend on both. save validates the form, builds the
 * parameter map, shows progress and calls presenter.onResult. showData and showMessage each
 * dismiss that progress.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.legacy.LegacyMapCallback;
import com.talritix.manager.presenter.MapPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.QueryResultView;

import java.util.HashMap;
import java.util.Map;

public class AddCompanyActivity extends BaseToolbarActivity implements QueryResultView {
    /**
     * Caller tag that hides the transfer-type row and makes a successful save simply finish.
     */
    public static final String FROM_CONTACT_LIST_TAG = "ContactListActivityHasIcon";
    private EditCancelText arrivalContactorEt;
    private EditCancelText arrivalContactorPhoneEt;
    private EditCancelText companyNameEt;
    private EditCancelText directorEt;
    private EditCancelText directorTelephoneEt;
    private String fromClass;
    private LegacyMapCallback presenter;
    private CheckBox sendCheckbox;
    private LinearLayout sendMsgLayout;
    private EditText transVisibleEt;
    private LinearLayout transVisibleLayout;
    private final String TAG = "AddCompanyActivity";
    /**
     * Always sent as the type parameter; nothing changes it.
     */
    private String type = "10";
    /**
     * Set to "10" when the SMS checkbox is ticked at save time, else "0".
     */
    private String msgFlag = "0";
    /**
     * A value of "0" hides the SMS row; any other value, including null, shows it.
     */
    private String innerUser = null;

    private void initViews() {
        this.transVisibleLayout = (LinearLayout) findViewById(R.id.trans_visible_ll);
        this.sendMsgLayout = (LinearLayout) findViewById(R.id.send_msg_ll);
        this.companyNameEt = (EditCancelText) findViewById(R.id.company_name);
        this.directorEt = (EditCancelText) findViewById(R.id.director);
        this.directorTelephoneEt = (EditCancelText) findViewById(R.id.director_telephone);
        this.transVisibleEt = (EditText) findViewById(R.id.trans_visible);
        this.arrivalContactorPhoneEt = (EditCancelText) findViewById(R.id.arrival_station_contactor_phone);
        this.arrivalContactorEt = (EditCancelText) findViewById(R.id.arrival_station_contactor);
        this.sendCheckbox = (CheckBox) findViewById(R.id.send_checkbox);
        if (FROM_CONTACT_LIST_TAG.equals(this.fromClass)) {
            this.transVisibleLayout.setVisibility(View.GONE);
            Log.i("devtag", this.fromClass);
        }
        if ("0".equals(this.innerUser)) {
            this.sendMsgLayout.setVisibility(View.GONE);
        } else {
            this.sendMsgLayout.setVisibility(View.VISIBLE);
        }
        // Runs after the innerUser check, so for ContactFragment both rows end hidden whatever
        // innerUser is.
        if ("ContactFragment".equals(this.fromClass)) {
            setupToolbar("添加承运公司", true);
            this.transVisibleLayout.setVisibility(View.GONE);
            this.sendMsgLayout.setVisibility(View.GONE);
        } else {
            setupToolbar(R.string.add_company, true);
        }
    }

    public static void start(Context context, String fromClass) {
        Intent intent = new Intent(context, AddCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromClass", fromClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void save(View view) {
        if (this.sendCheckbox.isChecked()) {
            this.msgFlag = "10";
        } else {
            this.msgFlag = "0";
        }
        // Each check stops at the first empty field. The transfer-type field is required only
        // while its row is visible, so it is skipped when opened with FROM_CONTACT_LIST_TAG or
        // from ContactFragment. The arrival contact fields are optional and are sent even when
        // empty.
        if (checkNotEmpty(this.companyNameEt, "公司名称必填") && checkNotEmpty(this.directorEt, "负责人姓名必填") && checkNotEmpty(this.directorTelephoneEt, "负责人手机号必填") && (this.transVisibleLayout.getVisibility() != View.VISIBLE || checkNotEmpty(this.transVisibleEt, "转交类型必填"))) {
            Analytics.trackEvent(this, "cont_m_023");
            showProgress("保存中...");
            Map<String, String> params = new HashMap<>();
            params.put("companyName", this.companyNameEt.getText().toString());
            params.put("UserName", this.directorEt.getText().toString());
            params.put("Telephone", this.directorTelephoneEt.getText().toString());
            params.put("type", this.type);
            params.put("msg", this.msgFlag);
            params.put("tName", this.arrivalContactorEt.getText().toString());
            params.put("tPhone", this.arrivalContactorPhoneEt.getText().toString());
            Log.i("TAG", "is_send_msg=" + this.msgFlag);
            this.presenter.onResult(params);
        }
    }

    @Override
    public void showData(Object data) {
        dismissProgress();
        // data must be a HashMap, or the cast throws ClassCastException.
        HashMap company = (HashMap) data;
        if (FROM_CONTACT_LIST_TAG.equals(this.fromClass)) {
            finish();
        } else if ("ContactFragment".equals(this.fromClass)) {
            // The role and contact_id from the response open the detail screen before this one
            // finishes.
            ContactCompanyDetailActivity.start(this, (String) company.get("role"), (String) company.get("contact_id"));
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("company_name", (String) company.get("sCname"));
            intent.putExtra("company_id", (String) company.get("userId"));
            // Hands the new company's name and id back with result code 1.
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        dismissProgress();
        showToast(message);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_company);
        initData();
        // initData must run first, because initViews reads fromClass and innerUser.
        initViews();
        // Created after the views; save calls it.
        this.presenter = new MapPresenter(this, this);
    }

    /**
     * Whitespace-only input counts as empty. On failure it shows message as a toast and focuses
     * the field, while save still sends the untrimmed text.
     */
    private boolean checkNotEmpty(EditText editText, String message) {
        if (editText.getText().toString().trim().length() != 0) {
            return true;
        }
        showToast(message);
        editText.requestFocus();
        return false;
    }

    private void initData() {
        // Read from the settings store on every creation; it controls the SMS row.
        this.innerUser = SettingsStore.getString("settings", "inner_user");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when there are no extras, which selects the default title and the
            // set-result exit in showData.
            this.fromClass = extras.getString("fromClass");
        }
    }
}
