/*
 * Builds a form for adding a driver contact: name and phone text inputs plus pickers for owning
 * and using organisation, all placed in mMiArea1 while the second area is hidden. onCreate sets up
 * the inputs, shows a progress dialog and asks DriverInfoLoader for the option lists.
 * onDriverLoaded stores the ContactEnum and prefills both pickers with their display text and
 * keys. The pickers and the confirm handler share ownerGroupKey and useGroupKey, which hold the
 * keys behind the displayed text. Confirm checks name and phone, then sends a JSON request through
 * DriverUpdater, whose success callback shows a tip and closes the screen.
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
import com.talritix.assistant.contact.DriverApi;
import com.talritix.assistant.contact.DriverOpApi;
import com.talritix.assistant.contact.remote.DriverInfoLoader;
import com.talritix.assistant.contact.remote.DriverUpdater;
import com.talritix.assistant.model.entity.contact.ContactDriver;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.MultiInput;
import com.talritix.library.widget.menu.ActionSheet;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 添加 司机联系人
 */

public class ContactAddDriverActivity extends BaseActivity implements DriverApi.Callback, DriverOpApi.DriverOpCallbacks {
    /**
     * Sends the add request; its callback object is built in onCreate so that a failed save only
     * shows a tip.
     */
    private DriverUpdater driverPresenter;
    /**
     * Option lists delivered by the loader; assigned in onDriverLoaded and read each time a picker
     * opens.
     */
    private ContactEnum contactEnum;
    /**
     * Key of the chosen owning organisation, sent as company_id; the picker shows the display text
     * while this field keeps the key.
     */
    private String ownerGroupKey;
    /**
     * Key sent as use_corp_type; first set from the loaded detail, then replaced by any picker
     * choice.
     */
    private String useGroupKey;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ContactAddDriverActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R2.id.mi_area1)MultiInput mMiArea1;
    @BindView(R2.id.mi_area2)MultiInput mMiArea2;
    @BindView(R2.id.ll_area2)LinearLayout mLlArea2;

    private void setupInputs() {
        initAppBar("添加司机", true);

        mMiArea1.addItem(new MultiInput.InputItem(0x02, "name", "姓名", "填写司机姓名"));
        mMiArea1.addItem(new MultiInput.InputItem(0x01, "phone", "手机号", "填写司机手机号"));
        mMiArea1.addItem(new MultiInput.InputItem("owner_group", "所属组织", "请选择", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String key) {
                // The display array is built in the same order as contactEnum.companyId, so a
                // selected index maps back to the matching key: with entries [A, B], picking index
                // 1 shows B's display and stores B's key.
                final String[] items = new String[contactEnum.companyId.size()];
                for (int i = 0; i < contactEnum.companyId.size(); i++) {
                    items[i] = contactEnum.companyId.get(i).display;
                }
                ActionSheet.createBuilder(ContactAddDriverActivity.this, getFragmentManager())
                        .setCancelText("取消")
                        .setItems(items)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                mMiArea1.setItemValue("owner_group", items[index]);
                                ownerGroupKey = contactEnum.companyId.get(index).key;
                            }
                        }).showDialog();
            }
        }).setIconRes(R.drawable.ass_icon_arrow_down));
        mMiArea1.addItem(new MultiInput.InputItem("use_group", "使用组织", "请选择", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String key) {
                // Same index pairing as the owner picker, over useCorpType.
                final String[] items = new String[contactEnum.useCorpType.size()];
                for (int i = 0; i < contactEnum.useCorpType.size(); i++) {
                    items[i] = contactEnum.useCorpType.get(i).display;
                }
                ActionSheet.createBuilder(ContactAddDriverActivity.this, getFragmentManager())
                        .setCancelText("取消")
                        .setItems(items)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                mMiArea1.setItemValue("use_group", items[index]);
                                useGroupKey = contactEnum.useCorpType.get(index).key;
                            }
                        }).showDialog();
            }
        }).setIconRes(R.drawable.ass_icon_arrow_down));

        // Only the first input area is used when adding a driver.
        mLlArea2.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        showTips("操作成功");
        finish();
    }

    @Override
    public void onDriverLoaded(ContactDriver detail, ContactEnum contactEnum) {
        this.contactEnum = contactEnum;

        // The field shows the display text for the detail's key, while the key itself goes into
        // ownerGroupKey, so confirming without opening the picker still sends it.
        mMiArea1.setItemValue("owner_group", ContactEnum.getDisplayByKey(detail.companyId, contactEnum.companyId));
        ownerGroupKey = detail.companyId;

        mMiArea1.setItemValue("use_group", ContactEnum.getDisplayByKey(detail.useCorpType, contactEnum.useCorpType));
        useGroupKey = detail.useCorpType;

        // The dialog opened in onCreate closes only once the option lists and prefills are in
        // place.
        dismissProgressDialog();
    }

    @Override
    public void showError(String msg) {
        // A load failure closes the screen, since the pickers depend on contactEnum from the
        // loader.
        showTips(msg);
        dismissProgressDialog();
        finish();
    }

    /**
     * Save failures arrive here through the updater's callback and, unlike showError, leave the
     * form open so the user can correct it and retry.
     */
    public void showOpError(String msg) {
        showTips(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_add_contact);
        ButterKnife.bind(this);

        setupInputs();

        // The dialog stays up until onDriverLoaded or showError dismisses it.
        showProgressDialog("");
        // The activity passes itself as the callback, so results come back through onDriverLoaded
        // or showError.
        new DriverInfoLoader(this).handleDriverInfo("0", "add");
        // A separate callback object routes update errors to showOpError instead of showError,
        // which would finish the activity.
        driverPresenter = new DriverUpdater(new DriverOpApi.DriverOpCallbacks() {
            public void onSuccess() { ContactAddDriverActivity.this.onSuccess(); }
            public void showError(String msg) { showOpError(msg); }
        });
    }

    @OnClick(R2.id.tv_btn_confirm)
    void clickConfirm() {
        // Name is checked before phone, so only the first missing field is reported and nothing is
        // sent.
        Map<String, String> map = mMiArea1.getResult();
        String name = map.get("name");
        if (TextUtils.isEmpty(name)) {
            showTips("请填写司机姓名");
        } else {
            String tel = map.get("phone");
            if (TextUtils.isEmpty(tel)) {
                showTips("请填写司机手机号");
            } else {
                JsonObject request = new JsonObject();
                request.addProperty("name", name);
                request.addProperty("tel", tel);
                // The keys, not the displayed texts, are sent; if no picker was touched they still
                // hold the values set by onDriverLoaded.
                request.addProperty("company_id", ownerGroupKey);
                request.addProperty("use_corp_type", useGroupKey);

                driverPresenter.handleDriverOp("-1", request, "add");
            }
        }
    }
}
