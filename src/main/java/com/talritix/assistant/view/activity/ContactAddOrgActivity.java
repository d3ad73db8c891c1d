/*
 * Builds a form for adding a staff contact with number, name, phone, login account and initial
 * password fields, plus pickers for owning organisation, working state and account state. onCreate
 * shows a progress dialog and asks StaffOrgLoader for the option lists. onOrgLoaded stores them,
 * prefills the staff number and sets default picker values. The pickers and clickConfirm share
 * ownerGroupKey, workingStateKey and stateValue, which carry the values sent in place of the
 * displayed texts. Confirm checks number and name, builds a JSON request with an md5 of the
 * password and sends it through OrgUpdater, whose success closes the screen.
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
import com.talritix.assistant.contact.OrgApi;
import com.talritix.assistant.contact.OrgOpApi;
import com.talritix.assistant.contact.remote.OrgUpdater;
import com.talritix.assistant.contact.remote.StaffOrgLoader;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.assistant.model.entity.contact.ContactOrg;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.widget.MultiInput;
import com.talritix.library.widget.menu.ActionSheet;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 添加 员工联系人
 */

public class ContactAddOrgActivity extends BaseActivity implements OrgApi.ContactDetailView, OrgOpApi.OrgOpCallbacks {
    /**
     * Sends the add request; its callback routes failures to showOpError so the form stays open.
     */
    private OrgUpdater orgPresenter;
    /**
     * Option lists assigned in onOrgLoaded; each picker reads its list when opened.
     */
    private ContactEnum contactEnum;

    private String ownerGroupKey;
    private String workingStateKey;
    /**
     * Unlike the two keys, the account state is held as the position of the chosen entry in
     * contactEnum.state, written as a string. This matches how onOrgLoaded reads detail.state by
     * position.
     */
    private String stateValue;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ContactAddOrgActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R2.id.mi_area1)MultiInput mMiArea1;
    @BindView(R2.id.mi_area2)MultiInput mMiArea2;
    @BindView(R2.id.ll_area2)LinearLayout mLlArea2;

    private void setupInputs() {
        initAppBar("添加员工", true);

        mMiArea1.addItem(new MultiInput.InputItem(0x02, "customer_num", "员工编号", "请填写"));
        mMiArea1.addItem(new MultiInput.InputItem("owner_group", "所属组织", "请选择", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String key) {
                // Displays are collected in list order, so index i of the sheet maps back to
                // companyId.get(i): with [A, B], picking index 0 shows A and stores A's key.
                final String[] items = new String[contactEnum.companyId.size()];
                for (int i = 0; i < contactEnum.companyId.size(); i++) {
                    items[i] = contactEnum.companyId.get(i).display;
                }
                ActionSheet.createBuilder(ContactAddOrgActivity.this, getFragmentManager())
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
        mMiArea1.addItem(new MultiInput.InputItem(0x02, "name", "姓名", "填写员工姓名"));
        mMiArea1.addItem(new MultiInput.InputItem(0x01, "phone", "手机号", "填写员工手机号"));
        mMiArea1.addItem(new MultiInput.InputItem("working_state", "在职状态", "请选择", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String key) {
                // Same pairing over workingState: the n-th display shown maps to the n-th key.
                final String[] items = new String[contactEnum.workingState.size()];
                for (int i = 0; i < contactEnum.workingState.size(); i++) {
                    items[i] = contactEnum.workingState.get(i).display;
                }
                ActionSheet.createBuilder(ContactAddOrgActivity.this, getFragmentManager())
                        .setCancelText("取消")
                        .setItems(items)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                mMiArea1.setItemValue("working_state", items[index]);
                                workingStateKey = contactEnum.workingState.get(index).key;
                            }
                        }).showDialog();
            }
        }).setIconRes(R.drawable.ass_icon_arrow_down));
        mMiArea1.addItem(new MultiInput.InputItem(0x02, "account", "登录账号", "填写登录帐号"));
        mMiArea1.addItem(new MultiInput.InputItem(0x02, "password", "密码", "给此员工设定初始密码"));
        mMiArea1.addItem(new MultiInput.InputItem("state", "账号状态", "请选择", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String key) {
                final String[] items = new String[contactEnum.state.size()];
                for (int i = 0; i < contactEnum.state.size(); i++) {
                    items[i] = contactEnum.state.get(i).display;
                }
                ActionSheet.createBuilder(ContactAddOrgActivity.this, getFragmentManager())
                        .setCancelText("取消")
                        .setItems(items)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                mMiArea1.setItemValue("state", items[index]);
                                // Stores the position rather than a key: choosing the third entry
                                // stores "2".
                                stateValue = String.valueOf(index);
                            }
                        }).showDialog();
            }
        }).setIconRes(R.drawable.ass_icon_arrow_down));

        // Only the first input area is used when adding staff.
        mLlArea2.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        showTips("操作成功");
        finish();
    }

    @Override
    public void onOrgLoaded(ContactOrg detail, ContactEnum contactEnum) {
        this.contactEnum = contactEnum;

        // The staff number is prefilled from detail.userNo.
        mMiArea1.setItemValue("customer_num", detail.userNo);

        // Organisation and working state default to the first option, not to values from the
        // detail; an empty list leaves that picker and its key unset.
        if (!contactEnum.companyId.isEmpty()) {
            ContactEnum.KeyDisplayModel model = contactEnum.companyId.get(0);
            mMiArea1.setItemValue("owner_group", model.display);
            ownerGroupKey = model.key;
        }
        if (!contactEnum.workingState.isEmpty()) {
            ContactEnum.KeyDisplayModel model = contactEnum.workingState.get(0);
            mMiArea1.setItemValue("working_state", model.display);
            workingStateKey = model.key;
        }
        // Account state follows detail.state, looked up by position, and stateValue keeps the same
        // positional form that the picker writes.
        if (!contactEnum.state.isEmpty()) {
            mMiArea1.setItemValue("state", ContactEnum.getDisplayByPosition(detail.state, contactEnum.state));
            stateValue = detail.state;
        }

        // Closes the dialog opened in onCreate once the defaults are set.
        dismissProgressDialog();
    }

    @Override
    public void showError(String msg) {
        // A load failure closes the screen, since the pickers depend on the option lists.
        showTips(msg);
        dismissProgressDialog();
        finish();
    }

    /**
     * Save failures arrive here and, unlike showError, keep the form open for another attempt.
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

        showProgressDialog("");
        // The activity itself is the callback, so results return through onOrgLoaded or showError.
        new StaffOrgLoader(this).handleOrgInfo("0", "add");
        // A separate callback object sends update errors to showOpError rather than showError,
        // which would finish the activity.
        orgPresenter = new OrgUpdater(new OrgOpApi.OrgOpCallbacks() {
            public void onSuccess() { ContactAddOrgActivity.this.onSuccess(); }
            public void showError(String msg) { showOpError(msg); }
        });

    }

    @OnClick(R2.id.tv_btn_confirm)
    void clickConfirm() {
        // Staff number is checked before name and only the first missing one is reported; the
        // other fields are sent as they stand.
        Map<String, String> map = mMiArea1.getResult();
        String num = map.get("customer_num");
        if (TextUtils.isEmpty(num)) {
            showTips("请填写员工编号");
        } else {
            String name = map.get("name");
            if (TextUtils.isEmpty(name)) {
                showTips("请填写员工姓名");
            } else {
                String phone = map.get("phone");

                JsonObject request = new JsonObject();
                request.addProperty("user_no", num);
                request.addProperty("name", name);
                request.addProperty("telephone", phone);
                request.addProperty("working_state", workingStateKey);
                request.addProperty("state", stateValue);
                request.addProperty("user_name", map.get("account"));
                request.addProperty("company_id", ownerGroupKey);
                // The password is trimmed and sent as its CryptoUtil.md5 result rather than as
                // typed.
                request.addProperty("password", CryptoUtil.md5(map.get("password").trim()));

                orgPresenter.handleOrgOp("-1", request, "Staff", "add");
            }
        }
    }
}
