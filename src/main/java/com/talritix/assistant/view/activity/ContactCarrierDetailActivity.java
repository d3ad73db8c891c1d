/*
 * Shows a read-only detail page for one carrier. start nests the carrier id in a Bundle under the
 * extra default_bundle_key. loadDetail, overriding the base class hook, reads "id" from
 * getBundle() and asks CarrierInfoLoader for the record, with this activity as callback.
 * onCarrierLoaded fills the header views, turns the record into labelled rows in a basic and a
 * financial section, translates keyed fields to display text through ContactEnum, and hands the
 * list to bindItems. A load error closes the page.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talritix.assistant.contact.CarrierApi;
import com.talritix.assistant.contact.remote.CarrierInfoLoader;
import com.talritix.assistant.model.entity.contact.ContactCarrier;
import com.talritix.assistant.model.entity.contact.ContactDetailContentItem;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.StringUtils;

import java.util.ArrayList;

/**
 * 承运商 详情
 */

public class ContactCarrierDetailActivity extends ContactDetailBaseActivity implements CarrierApi.Callback {
    private String carrierId;

    public static void start(Context context, String carrierId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", carrierId);

        Intent intent = new Intent(context, ContactCarrierDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);

        context.startActivity(intent);
    }

    @Override
    public void onCarrierLoaded(ContactCarrier detail, ContactEnum contactEnum) {
        mTvName.setText(detail.carrierName);
        mTvPhone.setText(detail.telephone);
        // The avatar text is the carrier name passed through NumberUtils.truncate with length 1.
        mTvHead.setText(NumberUtils.truncate(detail.carrierName, 1));

        ArrayList<ContactDetailContentItem> list = new ArrayList<>();

        // Rows built with true act as section headers with an empty value.
        addItem(list, new ContactDetailContentItem("基本信息", "", true));
        addItem(list, new ContactDetailContentItem("承运商编号", detail.carrierNo));
        addItem(list, new ContactDetailContentItem("承运商名称", detail.carrierName));
        // Coded fields are shown as the matching display text from the loaded ContactEnum rather
        // than as the raw key.
        addItem(list, new ContactDetailContentItem("承运商类型", ContactEnum.getDisplayByKey(detail.transType, contactEnum.transType)));
        addItem(list, new ContactDetailContentItem("所属组织", ContactEnum.getDisplayByKey(detail.masterPid, contactEnum.masterPid)));
        addItem(list, new ContactDetailContentItem("使用组织", ContactEnum.getDisplayByKey(detail.useCorpType, contactEnum.useCorpType)));
        addItem(list, new ContactDetailContentItem("负责人", detail.userName));
        // A phone row is flagged only when StringUtils.isPhoneNumber accepts its value.
        addItem(list, new ContactDetailContentItem("手机号", detail.telephone).setIsPhone(StringUtils.isPhoneNumber(detail.telephone)));
        addItem(list, new ContactDetailContentItem("法人", detail.legalPerson));
        addItem(list, new ContactDetailContentItem("法人电话", detail.legalPhone).setIsPhone(StringUtils.isPhoneNumber(detail.legalPhone)));
        addItem(list, new ContactDetailContentItem("法人身份证", detail.legalIdnum));
        addItem(list, new ContactDetailContentItem("电子邮箱", detail.email));
        addItem(list, new ContactDetailContentItem("客服电话", detail.phone1).setIsPhone(StringUtils.isPhoneNumber(detail.phone1)));
        addItem(list, new ContactDetailContentItem("联系电话", detail.phone2).setIsPhone(StringUtils.isPhoneNumber(detail.phone2)));
        // The all-zero timestamp is shown as an empty value; any other string is shown unchanged.
        addItem(list, new ContactDetailContentItem("合同起始日期", TextUtils.equals("0000-00-00 00:00:00", detail.contractSdate) ? "" : detail.contractSdate));
        addItem(list, new ContactDetailContentItem("合同终止日期", TextUtils.equals("0000-00-00 00:00:00", detail.contractEdate) ? "" : detail.contractEdate));
        addItem(list, new ContactDetailContentItem("物流园", detail.logisticsPark));
        addItem(list, new ContactDetailContentItem("星级", detail.starLevel));
        // A null address gives an empty row instead of reading showVal.
        addItem(list, new ContactDetailContentItem("定位地址", detail.address == null ? "" : detail.address.showVal));
        addItem(list, new ContactDetailContentItem("地址备注", detail.addressRemark));
        addItem(list, new ContactDetailContentItem("备注", detail.remark));

        addItem(list, new ContactDetailContentItem("财务信息", "", true));
        // payMode goes through the plural lookup getDisplaysByKeys, unlike the single-key fields
        // above.
        addItem(list, new ContactDetailContentItem("付款方式", ContactEnum.getDisplaysByKeys(detail.payMode, contactEnum.payMode)));
        addItem(list, new ContactDetailContentItem("核算代码", detail.accountCode));
        // Only the exact string "1" shows yes; any other value, null included, shows no.
        addItem(list, new ContactDetailContentItem("月结承运商", TextUtils.equals("1", detail.isMonth) ? "是" : "否"));

        bindItems(list);
    }

    @Override
    public void showError(String msg) {
        // Any load error shows its message and closes the page.
        showTips(msg);
        finish();
    }

    @Override
    void loadDetail() {
        carrierId = getBundle().getString("id");
        new CarrierInfoLoader(this).handleCarrierInfo(carrierId, "view");
    }

}
