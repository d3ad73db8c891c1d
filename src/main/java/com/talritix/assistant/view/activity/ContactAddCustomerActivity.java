/*
 * Screen for creating a customer in one of two roles, chosen by the is_consignor flag. The title,
 * the name and phone labels, the error text and the role string sent to the loader and updater all
 * follow that flag. onCreate reads the flag, builds the form, then loads a blank customer with its
 * ContactEnum option lists; onCustomerLoaded stores those lists and fills in defaults. The type
 * picker sits in mMiArea1, while organisation and pay mode sit in the visible mMiArea2; pickers
 * show display text but keep keys in fields. clickConfirm checks number, name and pay mode, then
 * posts the keys as JSON through CustomerUpdater, whose results come to showError or onSuccess.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.contact.CustomerApi;
import com.talritix.assistant.contact.CustomerOpApi;
import com.talritix.assistant.contact.remote.CustomerInfoLoader;
import com.talritix.assistant.contact.remote.CustomerUpdater;
import com.talritix.assistant.model.entity.contact.ContactCustomer;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.MultiInput;
import com.talritix.library.widget.MultiInput.InputItem;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.menu.MultiSelectActionSheet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements both the info callback and the create callback; onCreate wraps the info callback so
 * that load errors close the screen.
 */
public class ContactAddCustomerActivity extends BaseActivity
        implements CustomerApi.Callback, CustomerOpApi.Callback3 {

    @BindView(R2.id.mi_area1)
    MultiInput mMiArea1;
    @BindView(R2.id.mi_area2)
    MultiInput mMiArea2;
    @BindView(R2.id.ll_area2)
    LinearLayout mLlArea2;

    /**
     * Null until the load returns; every picker and buildPayModeArray index into it.
     */
    private ContactEnum contactEnum;
    /**
     * Keys, not labels, of the chosen type and organisations; the load sets defaults and the
     * pickers replace them.
     */
    private String customerType;
    private String companyId;
    private String useCorpType;
    /**
     * Built on the first open of the pay mode picker, then reused.
     */
    MultiSelectActionSheet payModeMenu = null;
    /**
     * Read once in onCreate before initViews, because labels are fixed when the items are added.
     */
    private boolean isConsignor;
    private ArrayList<Integer> payModeIndexes = new ArrayList<>();
    private CustomerUpdater presenter;

    /**
     * The flag travels inside a nested Bundle under "default_bundle_key"; onCreate reads it
     * through getBundle and defaults to true when it is absent.
     */
    public static void start(Activity activity, boolean isConsignor) {
        Intent intent = new Intent(activity, ContactAddCustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_consignor", isConsignor);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_add_contact);

        ButterKnife.bind(this);
        // Must run before initViews, which takes its title and labels from isConsignor.
        isConsignor = getBundle().getBoolean("is_consignor", true);
        initViews();

        showProgressDialog("");
        // Load errors go to onLoadFailed, which closes the screen, rather than to showError, which
        // handles create errors.
        new CustomerInfoLoader(new CustomerApi.Callback() {
            public void onCustomerLoaded(ContactCustomer customer, ContactEnum contactEnum) { ContactAddCustomerActivity.this.onCustomerLoaded(customer, contactEnum); }
            public void showError(String msg) { onLoadFailed(msg); }
        }).handleCustomerInfo("-1", isConsignor ? "cor" : "cee", "add");

        // CustomerUpdater calls back into this activity, ending at showError or onSuccess.
        presenter = new CustomerUpdater(this);
    }

    private void initViews() {
        initAppBar(isConsignor ? "添加发货人" : "添加收货人", true);

        // Item ids are the keys read by getResult in clickConfirm and written by setItemValue in
        // onCustomerLoaded.
        mMiArea1.addItem(new InputItem(2, "customer_num", "客户编号", "请填写"));
        mMiArea1.addItem(new InputItem(2, "customer_name", isConsignor ? "发货人" : "收货人", "请填写"));
        mMiArea1.addItem(new InputItem(1, "customer_phone", isConsignor ? "发货人手机" : "收货人手机", "请填写"));
        mMiArea1.addItem(new InputItem("customer_type", "客户类型", "请选择", new InputItem.OnPickListener() {
            @Override
            public void onPick(String itemId) {
                // Labels are rebuilt from contactEnum.type on each open, so index i on the sheet
                // matches type.get(i).
                final String[] groups = new String[contactEnum.type.size()];
                for (int i = 0; i < contactEnum.type.size(); i++) {
                    groups[i] = contactEnum.type.get(i).display;
                }

                ActionSheet.createBuilder(
                        ContactAddCustomerActivity.this,
                        getFragmentManager()
                ).setCancelText("取消").setItems(groups).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        mMiArea1.setItemValue("customer_type", groups[index]);
                        // Keeps the key for the request while the field shows the label.
                        customerType = contactEnum.type.get(index).key;
                    }
                }).showDialog();
            }
        }).setIconRes(R.mipmap.ass_icon_arrow_down));

        // The second block holds the organisation and pay mode items, so it is shown on this
        // screen.
        mLlArea2.setVisibility(View.VISIBLE);

        // These items live in mMiArea2, and clickConfirm reads only mMiArea1.getResult, so it
        // takes their values from companyId, useCorpType and payModeIndexes instead.
        mMiArea2.addItem(new InputItem("owner_group", "所属组织", "请选择", new InputItem.OnPickListener() {
            @Override
            public void onPick(String itemId) {
                final String[] groups = new String[contactEnum.companyId.size()];
                for (int i = 0; i < contactEnum.companyId.size(); i++) {
                    groups[i] = contactEnum.companyId.get(i).display;
                }

                ActionSheet.createBuilder(
                        ContactAddCustomerActivity.this,
                        getFragmentManager()
                ).setCancelText("取消").setItems(groups).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        mMiArea2.setItemValue("owner_group", groups[index]);
                        // e.g. picking index 0 shows companyId.get(0).display in the field and
                        // stores companyId.get(0).key.
                        companyId = contactEnum.companyId.get(index).key;
                    }
                }).showDialog();
            }
        }).setIconRes(R.mipmap.ass_icon_arrow_down));
        mMiArea2.addItem(new InputItem("use_group", "使用组织", "请选择", new InputItem.OnPickListener() {
            @Override
            public void onPick(String itemId) {
                final String[] groups = new String[contactEnum.useCorpType.size()];
                for (int i = 0; i < contactEnum.useCorpType.size(); i++) {
                    groups[i] = contactEnum.useCorpType.get(i).display;
                }

                ActionSheet.createBuilder(
                        ContactAddCustomerActivity.this,
                        getFragmentManager()
                ).setCancelText("取消").setItems(groups).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        mMiArea2.setItemValue("use_group", groups[index]);
                        useCorpType = contactEnum.useCorpType.get(index).key;
                    }
                }).showDialog();
            }
        }).setIconRes(R.mipmap.ass_icon_arrow_down));
        mMiArea2.addItem(new InputItem("pay_mode", "支付方式", "请选择", new InputItem.OnPickListener() {
            @Override
            public void onPick(String itemId) {
                // the multi-select sheet is built once and then reused to keep the selection
                if (payModeMenu == null) {
                    // Captured by the listener, so the sheet keeps the labels from contactEnum as
                    // they were on the first open.
                    final String[] groups = new String[contactEnum.payMode.size()];
                    for (int i = 0; i < contactEnum.payMode.size(); i++) {
                        groups[i] = contactEnum.payMode.get(i).display;
                    }

                    payModeMenu = MultiSelectActionSheet.createBuilder(
                            ContactAddCustomerActivity.this,
                            getFragmentManager()
                    ).setCancelable(false)
                            .setItems(groups)
                            .setListener(new MultiSelectActionSheet.MultiSelectListener() {
                                @Override
                                public void onConfirm(MultiSelectActionSheet actionSheet, ArrayList<Integer> list) {
                                    // Builds the comma list shown in the field; e.g. positions [1]
                                    // over labels A, B give "B,", trimmed to "B".
                                    StringBuilder payModes = new StringBuilder();
                                    if (!list.isEmpty()) {
                                        for (Integer i : list) {
                                            payModes.append(groups[i]).append(",");
                                        }
                                        // Runs only for a non-empty list, so an empty confirm
                                        // writes an empty string and never deletes from an empty
                                        // builder.
                                        payModes.deleteCharAt(payModes.length() - 1);
                                    }
                                    mMiArea2.setItemValue("pay_mode", payModes.toString());
                                    // Replaces the stored positions; an empty confirm leaves the
                                    // list empty, which clickConfirm then rejects.
                                    payModeIndexes.clear();
                                    payModeIndexes.addAll(list);
                                }
                                @Override
                                public void onDismiss(MultiSelectActionSheet actionSheet, boolean isCancel) {

                                }
                            }).show();
                } else {
                    payModeMenu.show();
                }
            }
        }).setIconRes(R.mipmap.ass_icon_arrow_down));
    }

    /**
     * Converts stored positions to contactEnum.payMode keys in confirmed order; when clickConfirm
     * calls it, the list holds at least one entry.
     */
    private JsonArray buildPayModeArray() {
        JsonArray jsonArray = new JsonArray();
        for (Integer i : payModeIndexes) {
            jsonArray.add(contactEnum.payMode.get(i).key);
        }
        return jsonArray;
    }

    /**
     * Create error: shows the message and keeps the form open for another try.
     */
    @Override
    public void showError(String msg) {
        showTips(msg);
    }

    /**
     * Create succeeded: shows a tip and closes the screen.
     */
    @Override
    public void onSuccess() {
        showTips("操作成功");
        finish();
    }

    @Override
    public void onCustomerLoaded(ContactCustomer customer, ContactEnum contactEnum) {
        this.contactEnum = contactEnum;

        mMiArea1.setItemValue("customer_num", customer.customerNo);
        mMiArea1.setItemValue("customer_type", ContactEnum.getDisplayByKey(customer.type, contactEnum.type));
        customerType = customer.type;
        mMiArea2.setItemValue("owner_group", ContactEnum.getDisplayByKey(customer.companyId, contactEnum.companyId));
        companyId = customer.companyId;
        mMiArea2.setItemValue("use_group", ContactEnum.getDisplayByKey(customer.useCorpType, contactEnum.useCorpType));
        useCorpType = customer.useCorpType;

        // Dismissed only once contactEnum is set, ending the progress shown in onCreate.
        dismissProgressDialog();
    }

    /**
     * A failed load leaves no option lists, so the screen shows the message, clears the dialog and
     * closes.
     */
    public void onLoadFailed(String msg) {
        showTips(msg);
        dismissProgressDialog();
        finish();
    }

    @OnClick(R2.id.tv_btn_confirm)
    void clickConfirm() {
        // Only mMiArea1 holds typed values; the mMiArea2 values are sent from the stored keys.
        Map<String, String> params = mMiArea1.getResult();
        String customerNum = params.get("customer_num");
        if (TextUtils.isEmpty(customerNum)) {
            showTips("客户编号不能为空");
            return;
        }
        String customerName = params.get("customer_name");
        if (TextUtils.isEmpty(customerName)) {
            showTips(isConsignor ? "发货人不能为空" : "收货人不能为空");
            return;
        }
        // Phone is not checked; an empty value is sent as it is, and a missing one becomes JSON
        // null.
        String customerPhone = params.get("customer_phone");

        // Pay mode is required here; the check uses the stored positions, not the field text.
        if (payModeIndexes.isEmpty()) {
            showTips("请选择支付方式");
            return;
        }

        // Request names differ from the form ids (customer_num becomes customer_no, customer_name
        // becomes name), and Gson adds any unpicked key as JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customer_no", customerNum);
        jsonObject.addProperty("name", customerName);
        jsonObject.addProperty("telephone", customerPhone);
        jsonObject.addProperty("type", customerType);
        jsonObject.addProperty("company_id", companyId);
        jsonObject.addProperty("use_corp_type", useCorpType);
        jsonObject.add("pay_mode", buildPayModeArray());

        // Sends the body with id "-1", the role string and the "add" mode; results come back to
        // showError or onSuccess.
        presenter.handleCustomerOp("-1", jsonObject, isConsignor ? "cor" : "cee", "add");
    }
}
