/*
 * Shows one employee's details as a header plus a list of labelled rows. The base class calls
 * loadDetail, which reads the id from the start bundle and asks a StaffOrgLoader for the record.
 * The loader answers through onOrgLoaded or showError. onOrgLoaded fills in the name, phone and
 * head text, builds the rows in display order and hands the finished list to bindItems; coded
 * fields are turned into display text through the tables in ContactEnum. On an error the message
 * is shown and the screen closes.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talritix.assistant.contact.OrgApi;
import com.talritix.assistant.contact.remote.StaffOrgLoader;
import com.talritix.assistant.model.entity.contact.ContactDetailContentItem;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.assistant.model.entity.contact.ContactOrg;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.StringUtils;

import java.util.ArrayList;

public class ContactOrgDetailActivity extends ContactDetailBaseActivity implements OrgApi.ContactDetailView {

    /**
     * Set in loadDetail from the "id" entry, and null if the starter supplied no id.
     */
    private String employeeId;

    /**
     * The id is wrapped under "default_bundle_key", the same key ContactListActivity.start uses,
     * and getBundle reads it back in loadDetail.
     */
    public static void start(Context context, String id) {
        Bundle content = new Bundle();
        content.putString("id", id);

        Intent intent = new Intent(context, ContactOrgDetailActivity.class);
        intent.putExtra("default_bundle_key", content);
        context.startActivity(intent);
    }

    @Override
    public void onOrgLoaded(ContactOrg contactOrg, ContactEnum contactEnum) {
        mTvName.setText(contactOrg.name);
        mTvPhone.setText(contactOrg.telephone);
        mTvHead.setText(NumberUtils.abbreviateName(contactOrg.name, 1));

        // Rows appear in the order they are added; the two entries with an empty value and true as
        // their third argument open the two groups.
        ArrayList<ContactDetailContentItem> source = new ArrayList<>();
        addItem(source, new ContactDetailContentItem("基本信息", "", true));
        addItem(source, new ContactDetailContentItem("员工编号", contactOrg.userNo));
        addItem(source, new ContactDetailContentItem("员工姓名", contactOrg.name));
        // Coded fields hold keys that are turned into display text through the matching table in
        // contactEnum.
        addItem(source, new ContactDetailContentItem("所属组织", ContactEnum.getDisplayByKey(contactOrg.companyId, contactEnum.companyId)));
        addItem(source, new ContactDetailContentItem("在职状态", ContactEnum.getDisplayByKey(contactOrg.workingState, contactEnum.workingState)));
        addItem(source, new ContactDetailContentItem("部门", ContactEnum.getDisplayByKey(contactOrg.departmentId, contactEnum.departmentId)));
        // Position, like the user-group row further down, uses getDisplaysByKeys, the plural
        // lookup, instead of getDisplayByKey.
        addItem(source, new ContactDetailContentItem("职位", ContactEnum.getDisplaysByKeys(contactOrg.positionId, contactEnum.positionId)));
        addItem(source, new ContactDetailContentItem("直接上级", ContactEnum.getDisplayByKey(contactOrg.directSup, contactEnum.directSup)));
        // The row is marked as a phone only when StringUtils.isPhoneNumber accepts the value; the
        // emergency phone row below follows the same rule.
        addItem(source, new ContactDetailContentItem("手机号", contactOrg.telephone).setIsPhone(StringUtils.isPhoneNumber(contactOrg.telephone)));
        addItem(source, new ContactDetailContentItem("登录号", contactOrg.userName));
        // Account state is the one field looked up by position in its table rather than by key.
        addItem(source, new ContactDetailContentItem("账号状态", ContactEnum.getDisplayByPosition(contactOrg.state, contactEnum.state)));
        addItem(source, new ContactDetailContentItem("员工类型", ContactEnum.getDisplayByKey(contactOrg.userType, contactEnum.userType)));
        // Dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown in "yyyy-MM-dd", so the time part is
        // dropped; a null or empty value skips the conversion and shows "".
        addItem(source, new ContactDetailContentItem("入职日期", TextUtils.isEmpty(contactOrg.workingDate) ? ""
                : DateUtil.convertFormat(contactOrg.workingDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
        addItem(source, new ContactDetailContentItem("合同到期日期", TextUtils.isEmpty(contactOrg.contractDate) ? ""
                : DateUtil.convertFormat(contactOrg.contractDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
        addItem(source, new ContactDetailContentItem("离职日期", TextUtils.isEmpty(contactOrg.demissionDate) ? ""
                : DateUtil.convertFormat(contactOrg.demissionDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
        // The two rows that follow are added only when the working-state display text equals "离职",
        // so they depend on the wording of that lookup table and not on the raw key.
        if (TextUtils.equals("离职", ContactEnum.getDisplayByKey(contactOrg.workingState, contactEnum.workingState))) {
            addItem(source, new ContactDetailContentItem("离职类型", ContactEnum.getDisplayByKey(contactOrg.demissionType, contactEnum.demissionType)));
            addItem(source, new ContactDetailContentItem("核算代码", contactOrg.accountCode));
        }
        addItem(source, new ContactDetailContentItem("用户组", ContactEnum.getDisplaysByKeys(contactOrg.roleIds, contactEnum.roleIds)));

        addItem(source, new ContactDetailContentItem("个人信息", "", true));
        addItem(source, new ContactDetailContentItem("性别", ContactEnum.getDisplayByKey(contactOrg.gender, contactEnum.gender)));
        addItem(source, new ContactDetailContentItem("出生日期", TextUtils.isEmpty(contactOrg.birthDate) ? ""
                : DateUtil.convertFormat(contactOrg.birthDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
        addItem(source, new ContactDetailContentItem("身份证号", contactOrg.idNumber));
        addItem(source, new ContactDetailContentItem("社保号码", contactOrg.socialNumber));
        addItem(source, new ContactDetailContentItem("婚姻状况", ContactEnum.getDisplayByKey(contactOrg.maritalStatus, contactEnum.maritalStatus)));
        addItem(source, new ContactDetailContentItem("学历", ContactEnum.getDisplayByKey(contactOrg.education, contactEnum.education)));
        addItem(source, new ContactDetailContentItem("毕业院校", contactOrg.school));
        addItem(source, new ContactDetailContentItem("专业", contactOrg.specialty));
        addItem(source, new ContactDetailContentItem("民族", contactOrg.nation));
        addItem(source, new ContactDetailContentItem("籍贯", contactOrg.nativePlace));
        addItem(source, new ContactDetailContentItem("政治面貌", ContactEnum.getDisplayByKey(contactOrg.politicalType, contactEnum.politicalType)));
        addItem(source, new ContactDetailContentItem("血型", ContactEnum.getDisplayByKey(contactOrg.blood, contactEnum.blood)));
        addItem(source, new ContactDetailContentItem("开户银行", contactOrg.bankName));
        addItem(source, new ContactDetailContentItem("银行账户", contactOrg.bankCard));
        addItem(source, new ContactDetailContentItem("紧急联系人", contactOrg.emergencyName));
        addItem(source, new ContactDetailContentItem("应急电话", contactOrg.emergencyPhone).setIsPhone(StringUtils.isPhoneNumber(contactOrg.emergencyPhone)));
        addItem(source, new ContactDetailContentItem("QQ号码", contactOrg.qq));
        addItem(source, new ContactDetailContentItem("电子邮箱", contactOrg.email));
        addItem(source, new ContactDetailContentItem("备注", contactOrg.remark));
        // bindItems is called once, with the complete list.
        bindItems(source);
    }

    @Override
    public void showError(String info) {
        // After showing the message the activity finishes, so a failed load does not leave an
        // empty detail screen open.
        showTips(info);
        finish();
    }

    @Override
    void loadDetail() {
        employeeId = getBundle().getString("id");

        // The loader receives this activity as its OrgApi.ContactDetailView, so its result comes
        // back through onOrgLoaded or showError.
        StaffOrgLoader loader = new StaffOrgLoader(this);
        loader.handleOrgInfo(employeeId, "view");
    }
}
