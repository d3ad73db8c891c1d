/*
 * Screen for creating a carrier. It fetches a blank carrier record with its option lists, lets the
 * user fill in a number, a name and picked fields, then posts the result as JSON. onCreate shows a
 * progress dialog and asks CarrierInfoLoader for the record. onCarrierLoaded stores the
 * ContactEnum option lists and fills in defaults, and every picker reads from that stored
 * ContactEnum. Picked values appear as display text in mMiArea1 while the matching keys are kept
 * in fields; clickConfirm sends those keys through CarrierUpdater, whose outcome arrives at
 * showError or onSuccess.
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
import com.talritix.assistant.contact.CarrierApi;
import com.talritix.assistant.contact.CarrierOpApi;
import com.talritix.assistant.contact.remote.CarrierInfoLoader;
import com.talritix.assistant.contact.remote.CarrierUpdater;
import com.talritix.assistant.model.entity.contact.ContactCarrier;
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
 * Serves as the callback for both the info load and the create request; onCreate wraps the load
 * callback so that a load error takes a different path from a create error.
 */
public class ContactAddCarrierActivity extends BaseActivity
        implements CarrierApi.Callback, CarrierOpApi.CarrierOpCallbacks {
    @BindView(R2.id.mi_area1)
    MultiInput mMiArea1;
    @BindView(R2.id.mi_area2)
    MultiInput mMiArea2;
    @BindView(R2.id.ll_area2)
    LinearLayout mLlArea2;

    /**
     * Option lists from the load; null until onCarrierLoaded runs, and every picker and
     * buildPayModeArray index into it.
     */
    private ContactEnum contactEnum;
    /**
     * Keys of the chosen owner and use organisation, sent as they are in the request; the load
     * sets defaults and the pickers replace them.
     */
    private String masterPid;
    private String useCorpType;
    /**
     * Set only from the loaded carrier; no picker on this screen changes it.
     */
    private String transType;
    private MultiSelectActionSheet payModeMenu;
    /**
     * Positions in contactEnum.payMode last confirmed in the multi-select sheet, in the order the
     * sheet reported them.
     */
    private ArrayList<Integer> payModeIndexes = new ArrayList<>();
    private CarrierUpdater presenter;

    /**
     * Starts the screen without extras; everything it needs comes from the load in onCreate.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ContactAddCarrierActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Error from the create request: shows the message and leaves the form open so the user can
     * correct it and send again.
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

    /**
     * Fills defaults from the loaded record; the name field is left as typed and pay mode starts
     * with nothing chosen.
     */
    @Override
    public void onCarrierLoaded(ContactCarrier carrier, ContactEnum contactEnum) {
        this.contactEnum = contactEnum;

        mMiArea1.setItemValue("code", carrier.carrierNo);
        // The field shows display text while the raw key goes into masterPid, so the request
        // carries the key even if the user never opens this picker.
        mMiArea1.setItemValue("owner_group", ContactEnum.getDisplayByKey(carrier.masterPid, contactEnum.masterPid));
        masterPid = carrier.masterPid;
        mMiArea1.setItemValue("use_group", ContactEnum.getDisplayByKey(carrier.useCorpType, contactEnum.useCorpType));
        useCorpType = carrier.useCorpType;

        transType = carrier.transType;

        // Dismissed only after contactEnum is set, ending the progress shown in onCreate.
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_add_contact);
        ButterKnife.bind(this);

        // Items must exist before the load returns, since onCarrierLoaded writes into them by id.
        initViews();

        String carrierNo = "0";

        showProgressDialog("");
        // The wrapper sends a load error to onLoadFailed, which closes the screen, rather than to
        // this activity's showError, which would leave an empty form open.
        new CarrierInfoLoader(new CarrierApi.Callback() {
            public void onCarrierLoaded(ContactCarrier carrier, ContactEnum contactEnum) { ContactAddCarrierActivity.this.onCarrierLoaded(carrier, contactEnum); }
            public void showError(String msg) { onLoadFailed(msg); }
        }).handleCarrierInfo(carrierNo, "add");

        // CarrierUpdater is given this activity as its callback, so create results arrive at
        // showError and onSuccess.
        presenter = new CarrierUpdater(this);
    }

    private void initViews() {
        initAppBar("添加承运商", true);

        // Each item id (code, name, owner_group and so on) is the key later read from getResult
        // and written by setItemValue.
        mMiArea1.addItem(new InputItem(2, "code", "编号", "编号"));
        mMiArea1.addItem(new InputItem(2, "name", "承运商名称", "承运商名称"));
        mMiArea1.addItem(new InputItem("owner_group", "所属组织", "请选择", new InputItem.OnPickListener() {
            @Override
            public void onPick(String itemId) {
                // Labels are rebuilt from contactEnum.masterPid on every open, so groups[index]
                // and masterPid.get(index) always name the same option.
                final String[] groups = new String[contactEnum.masterPid.size()];
                for (int i = 0; i < contactEnum.masterPid.size(); i++) {
                    groups[i] = contactEnum.masterPid.get(i).display;
                }

                ActionSheet.createBuilder(
                        ContactAddCarrierActivity.this,
                        getFragmentManager()
                ).setCancelText("取消").setItems(groups).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        mMiArea1.setItemValue("owner_group", groups[index]);
                        // Stores the key, not the label; e.g. picking index 1 shows
                        // masterPid.get(1).display and stores masterPid.get(1).key.
                        masterPid = contactEnum.masterPid.get(index).key;
                    }
                }).showDialog();
            }
        }).setIconRes(R.mipmap.ass_icon_arrow_down));
        mMiArea1.addItem(new InputItem("use_group", "使用组织", "请选择", new InputItem.OnPickListener() {
            @Override
            public void onPick(String itemId) {
                final String[] groups = new String[contactEnum.useCorpType.size()];
                for (int i = 0; i < contactEnum.useCorpType.size(); i++) {
                    groups[i] = contactEnum.useCorpType.get(i).display;
                }

                ActionSheet.createBuilder(
                        ContactAddCarrierActivity.this,
                        getFragmentManager()
                ).setCancelText("取消").setItems(groups).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        mMiArea1.setItemValue("use_group", groups[index]);
                        // Same pairing for the use organisation: label into the field, key into
                        // useCorpType.
                        useCorpType = contactEnum.useCorpType.get(index).key;
                    }
                }).showDialog();
            }
        }).setIconRes(R.mipmap.ass_icon_arrow_down));
        mMiArea1.addItem(new InputItem("pay_mode", "支付方式", "请选择", new InputItem.OnPickListener() {
            @Override
            public void onPick(String itemId) {
                // the multi-select sheet is built once and then reused to keep the selection
                if (payModeMenu == null) {
                    // groups is captured by the listener below, so this sheet keeps the labels
                    // from its first open for as long as it lives.
                    final String[] groups = new String[contactEnum.payMode.size()];
                    for (int i = 0; i < contactEnum.payMode.size(); i++) {
                        groups[i] = contactEnum.payMode.get(i).display;
                    }

                    payModeMenu = MultiSelectActionSheet.createBuilder(
                            ContactAddCarrierActivity.this,
                            getFragmentManager()
                    ).setCancelable(false)
                            .setItems(groups)
                            .setListener(new MultiSelectActionSheet.MultiSelectListener() {
                        @Override
                        public void onConfirm(MultiSelectActionSheet actionSheet, ArrayList<Integer> list) {
                            // Joins the chosen labels with commas; e.g. list [0, 2] over labels A,
                            // B, C builds "A,C," and then trims it to "A,C".
                            StringBuilder payModes = new StringBuilder();
                            if (!list.isEmpty()) {
                                for (Integer i : list) {
                                    payModes.append(groups[i]).append(",");
                                }
                                // Drops the trailing comma; the check above skips this for an
                                // empty list, so an empty choice writes an empty string to the
                                // field.
                                payModes.deleteCharAt(payModes.length() - 1);
                            }
                            mMiArea1.setItemValue("pay_mode", payModes.toString());
                            // Replaces rather than merges the stored positions, so
                            // buildPayModeArray sends exactly the last confirmed choice.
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

        // The second input block is not used on this screen, so it is hidden.
        mLlArea2.setVisibility(View.GONE);
    }

    /**
     * Maps each stored position to its key in contactEnum.payMode in confirmed order; with nothing
     * chosen it returns an empty array.
     */
    private JsonArray buildPayModeArray() {
        JsonArray jsonArray = new JsonArray();
        for (Integer i : payModeIndexes) {
            jsonArray.add(contactEnum.payMode.get(i).key);
        }
        return jsonArray;
    }

    /**
     * Without contactEnum the form cannot work, so a failed load shows the message, clears the
     * dialog and closes.
     */
    public void onLoadFailed(String msg) {
        showTips(msg);
        dismissProgressDialog();
        finish();
    }

    @OnClick(R2.id.tv_btn_confirm)
    void clickConfirm() {
        // Only code and name are checked; the picked keys may still be unset, and Gson adds an
        // unset key as JSON null.
        Map<String, String> params = mMiArea1.getResult();
        String code = params.get("code");
        if (TextUtils.isEmpty(code)) {
            showTips("请填写承运商编号");
            return;
        }
        String name = params.get("name");
        if (TextUtils.isEmpty(name)) {
            showTips("请填写承运商名称");
            return;
        }

        // Request field names differ from the form item ids, and the values are the stored keys,
        // not the text shown in the form.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("carrier_no", code);
        jsonObject.addProperty("carrier_name", name);
        jsonObject.addProperty("master_pid", masterPid);
        jsonObject.addProperty("use_corp_type", useCorpType);
        jsonObject.addProperty("trans_type", transType);
        jsonObject.add("pay_mode", buildPayModeArray());

        // Passes the body with id "-1" and the "add" mode to CarrierUpdater; the outcome comes
        // back through showError or onSuccess.
        presenter.handleCarrierOp("-1", jsonObject, "add");
    }
}
