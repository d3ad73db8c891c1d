/*
 * Shows one driver's details as a single section of labelled rows. start passes only the driver id
 * in a bundle. loadDetail reads it back and asks a DriverInfoLoader, with this activity as
 * callback, to fetch the record in "view" mode. onDriverLoaded fills the header and builds the
 * rows through the base's addItem and bindItems, and showError reports the failure and closes the
 * screen.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritix.assistant.contact.DriverApi;
import com.talritix.assistant.contact.remote.DriverInfoLoader;
import com.talritix.assistant.model.entity.contact.ContactDetailContentItem;
import com.talritix.assistant.model.entity.contact.ContactDriver;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.StringUtils;

import java.util.ArrayList;

public class ContactDriverDetailActivity extends ContactDetailBaseActivity implements DriverApi.Callback {

    private String driverId;

    /**
     * The bundle key "default_bundle_key" and the key "id" must match what loadDetail reads back
     * through getBundle().
     */
    public static void start(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        Intent intent = new Intent(context, ContactDriverDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onDriverLoaded(ContactDriver data, ContactEnum contactEnum) {
        mTvName.setText(data.name);
        mTvPhone.setText(data.tel);
        mTvHead.setText(NumberUtils.getHeadText(data.name, 1));
        ArrayList<ContactDetailContentItem> tmpList = new ArrayList<>();

        // Only this title row is certain to appear; each later row is dropped by addItem when its
        // text is empty, so a driver with no details shows just the title.
        addItem(tmpList, new ContactDetailContentItem("基本信息", "", true));
        addItem(tmpList, new ContactDetailContentItem("姓名", data.name));
        // The call icon appears only when the number passes StringUtils.isPhoneNumber; otherwise
        // the number is shown as plain text.
        addItem(tmpList, new ContactDetailContentItem("手机号", data.tel).setIsPhone(StringUtils.isPhoneNumber(data.tel)));
        addItem(tmpList, new ContactDetailContentItem("所属组织", ContactEnum.getDisplayByKey(data.companyId, contactEnum.companyId)));
        addItem(tmpList, new ContactDetailContentItem("使用组织", ContactEnum.getDisplayByKey(data.useCorpType, contactEnum.useCorpType)));
        addItem(tmpList, new ContactDetailContentItem("身份证号", data.idNum));
        addItem(tmpList, new ContactDetailContentItem("人员编制", ContactEnum.getDisplayByKey(data.level, contactEnum.level)));
        addItem(tmpList, new ContactDetailContentItem("性别", ContactEnum.getDisplayByKey(data.sex, contactEnum.sex)));
        addItem(tmpList, new ContactDetailContentItem("准驾车型", ContactEnum.getDisplayByKey(data.licenseType, contactEnum.licenseType)));
        addItem(tmpList, new ContactDetailContentItem("居住地址", data.addr));
        // Dates and certification status are shown as the raw strings in the record, with no
        // formatting here.
        addItem(tmpList, new ContactDetailContentItem("驾照到期时间", data.licenseEt));
        addItem(tmpList, new ContactDetailContentItem("认证状态", data.certStatus));
        addItem(tmpList, new ContactDetailContentItem("驾驶证号", data.licenseNum));
        addItem(tmpList, new ContactDetailContentItem("合同开始时间", data.contractSt));
        addItem(tmpList, new ContactDetailContentItem("合同结束时间", data.contractEt));
        addItem(tmpList, new ContactDetailContentItem("备注", data.remark));

        bindItems(tmpList);
    }

    @Override
    public void showError(String message) {
        // Finishing after the tip keeps an empty detail page from staying open on a failed load.
        showTips(message);
        finish();
    }

    @Override
    void loadDetail() {
        driverId = getBundle().getString("id");
        new DriverInfoLoader(this).handleDriverInfo(driverId, "view");
    }
}
