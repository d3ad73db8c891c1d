/*
 * Shows one customer's details as a list of labelled rows, labelled from either the shipper side
 * or the receiver side depending on the role passed to start. start packs the id and role into a
 * bundle. When the base class asks for data, loadDetail reads them back and asks a
 * CustomerInfoLoader, with this activity as callback, to fetch the record. onCustomerLoaded then
 * fills the header views and builds two sections of rows for the base list, while showError
 * reports a failed load and closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talritix.assistant.contact.CustomerApi;
import com.talritix.assistant.contact.remote.CustomerInfoLoader;
import com.talritix.assistant.model.entity.contact.ContactCustomer;
import com.talritix.assistant.model.entity.contact.ContactDetailContentItem;
import com.talritix.assistant.model.entity.contact.ContactEnum;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.StringUtils;

import java.util.ArrayList;

public class ContactCustomerDetailActivity extends ContactDetailBaseActivity implements CustomerApi.Callback {

    private String customerId;
    /**
     * Set in loadDetail just before the fetch starts, then read by isConsignor both to pick the
     * loader mode and to choose row labels; null until then.
     */
    private String role;

    /**
     * Both values travel inside one Bundle stored under "default_bundle_key", and the keys "id"
     * and "role" must stay in step with the getString calls in loadDetail.
     */
    public static void start(Context context, String id, String role) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("role", role);
        Intent intent = new Intent(context, ContactCustomerDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    /**
     * Only the exact string "consignor" counts; any other role, null included, gets the receiver
     * labels and the "cee" loader mode.
     */
    private boolean isConsignor() {
        return "consignor".equals(role);
    }

    @Override
    public void onCustomerLoaded(ContactCustomer data, ContactEnum contactEnum) {
        mTvName.setText(data.name);
        mTvPhone.setText(data.telephone);
        mTvHead.setText(NumberUtils.getHead(data.name, 1));
        // Rows are collected in display order; addItem drops any content row whose text is empty,
        // so a missing field leaves no row, while section titles are always kept.
        ArrayList<ContactDetailContentItem> tmpList = new ArrayList<>();

        // 基本信息
        addItem(tmpList, new ContactDetailContentItem("基本信息", "", true));
        addItem(tmpList, new ContactDetailContentItem("客户编码", data.accountCode));
        addItem(tmpList, new ContactDetailContentItem(isConsignor() ? "发货人" : "收货人", data.name));
        addItem(tmpList, new ContactDetailContentItem(isConsignor() ? "发货手机" : "收货手机", data.telephone).setIsPhone(StringUtils.isPhoneNumber(data.telephone)));
        addItem(tmpList, new ContactDetailContentItem("客户类型", ContactEnum.getDisplayByKey(data.type, contactEnum.type)));
        addItem(tmpList, new ContactDetailContentItem("所属组织", ContactEnum.getDisplayByKey(data.companyId, contactEnum.companyId)));
        addItem(tmpList, new ContactDetailContentItem("使用组织", ContactEnum.getDisplayByKey(data.useCorpType, contactEnum.useCorpType)));
        addItem(tmpList, new ContactDetailContentItem(isConsignor() ? "发货单位" : "收货单位", data.customerCname));
        addItem(tmpList, new ContactDetailContentItem(isConsignor() ? "发货电话" : "收货电话", data.phone).setIsPhone(StringUtils.isPhoneNumber(data.phone)));
        addItem(tmpList, new ContactDetailContentItem("助记码", data.customerMCode));
        addItem(tmpList, new ContactDetailContentItem("客户星级", data.customerStar));
        addItem(tmpList, new ContactDetailContentItem("所属行业", data.industry));
        addItem(tmpList, new ContactDetailContentItem("业务员", ContactEnum.getDisplayByKey(data.salesmen, contactEnum.salesmen)));
        addItem(tmpList, new ContactDetailContentItem("所属置位", ContactEnum.getDisplayByKey(data.salesmenType, contactEnum.salesmenType)));
        addItem(tmpList, new ContactDetailContentItem("维护费", data.getMaintainFee()));
        // A null address becomes an empty string, which addItem then drops, instead of failing on
        // showVal.
        addItem(tmpList, new ContactDetailContentItem("地址", data.address == null ? "" : data.address.showVal));
        addItem(tmpList, new ContactDetailContentItem("地址备注", data.addressRemark));
        addItem(tmpList, new ContactDetailContentItem("备注", data.remark));

        // 财务信息
        addItem(tmpList, new ContactDetailContentItem("财务信息", "", true));
        addItem(tmpList, new ContactDetailContentItem("付款方式", ContactEnum.getDisplaysByKeys(data.payMode, contactEnum.payMode)));
        // This row and the invoice flag row below are never empty: "1" shows 是 and anything else,
        // null included, shows 否, so both rows always appear.
        addItem(tmpList, new ContactDetailContentItem("月结客户", TextUtils.equals("1", data.isMonth) ? "是" : "否"));
        addItem(tmpList, new ContactDetailContentItem("支付方式", ContactEnum.getDisplayByKey(data.paymentMode, contactEnum.paymentMode)));
        // bankName goes through getDisplayByPosition, while the other single enum fields here are
        // resolved with getDisplayByKey.
        addItem(tmpList, new ContactDetailContentItem("银行名称", ContactEnum.getDisplayByPosition(data.bankName, contactEnum.bankName)));
        addItem(tmpList, new ContactDetailContentItem("银行卡号", data.bankCard));
        addItem(tmpList, new ContactDetailContentItem("开户人", data.accountHolder));
        addItem(tmpList, new ContactDetailContentItem("开户电话", data.accountHolderPhone));
        addItem(tmpList, new ContactDetailContentItem("身份证号", data.payeeIdCard));
        addItem(tmpList, new ContactDetailContentItem("微信号", data.webchatId));
        addItem(tmpList, new ContactDetailContentItem("支付宝", data.alipayId));
        addItem(tmpList, new ContactDetailContentItem("核算代码", data.accountCode));
        // The suffix is added only when a value exists, e.g. "5" becomes "5‰"; an empty value
        // stays empty so the row is skipped rather than showing a lone ‰.
        addItem(tmpList, new ContactDetailContentItem("代收费率", TextUtils.isEmpty(data.coDeliveryRatio) ? "" : data.coDeliveryRatio + "‰"));
        addItem(tmpList, new ContactDetailContentItem("计税方式", ContactEnum.getDisplayByKey(data.taxType, contactEnum.taxType)));
        addItem(tmpList, new ContactDetailContentItem("开票税率", TextUtils.isEmpty(data.invoiceRatio) ? "" : data.invoiceRatio + "%"));
        addItem(tmpList, new ContactDetailContentItem("开票抬头", data.invoiceTitle));
        addItem(tmpList, new ContactDetailContentItem("需开发票", TextUtils.equals("1", data.isInvoice) ? "是" : "否"));

        // Hands the finished list to the base list in one go; the financial title row stays even
        // if every financial row was dropped.
        bindItems(tmpList);
    }

    @Override
    public void showError(String message) {
        // Closing the screen after the tip means a failed load does not leave an empty detail page
        // open.
        showTips(message);
        finish();
    }

    @Override
    void loadDetail() {
        customerId = getBundle().getString("id");
        role = getBundle().getString("role");
        CustomerInfoLoader loader = new CustomerInfoLoader(this);
        // The mode "cor" or "cee" follows isConsignor, which is correct here only because role was
        // read on the line above. The result comes back through onCustomerLoaded or showError.
        loader.handleCustomerInfo(customerId, isConsignor() ? "cor" : "cee", "view");
    }
}
