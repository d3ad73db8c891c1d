/*
 * A collapsible consignee form for order creation that inflates its own layout, binds its child
 * fields with ButterKnife and exposes getters for each field's current text. setSet() applies a
 * CreateOrderSet's per-field configuration and, when that set enables them, its default values.
 * clear() empties every field and then reapplies the same defaults, so it needs setSet() to have
 * run first. setEditSet() fills fields from an existing order and sets their editability, while
 * setConsignee() and setAddress() fill selected fields from a chosen record. Tapping the title
 * shows or hides the field container.
 */
package com.talritix.assistant.view.activity.order.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.ConsigneeBean;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;

public class CreateOrderViewReceiptGoodsInfo extends LinearLayout {

    /**
     * Null until setSet() runs. applyPersonalDefaults() allows for that, but clear() and
     * applyCustomerDefaults() dereference it directly.
     */
    private CreateOrderSet orderSet;
    /**
     * These ids must match the ids the generated binding looks up through
     * R.id.
     */
    @BindView(R2.id.coitti_title)
    CreateOrderImgTextTextImg mCoittiTitle;
    @BindView(R2.id.cote_cee_addr_info)
    CreateOrderTextEdit mCoteCeeAddrInfo;
    @BindView(R2.id.cote_cee_area)
    CreateOrderTextEdit mCoteCeeArea;
    @BindView(R2.id.cote_cee_cno)
    CreateOrderTextEdit mCoteCeeCno;
    @BindView(2131493198)
    CreateOrderTextEdit mCoteCeeCom;
    @BindView(R2.id.cote_cee_id_num)
    CreateOrderTextEdit mCoteCeeIdNum;
    @BindView(R2.id.cote_cee_indut)
    CreateOrderTextEdit mCoteCeeIndut;
    @BindView(R2.id.cote_cee_mobile)
    CreateOrderTextEdit mCoteCeeMobile;
    @BindView(R2.id.cote_cee_name)
    CreateOrderTextEdit mCoteCeeName;
    @BindView(R2.id.cote_cee_phone)
    CreateOrderTextEdit mCoteCeePhone;
    @BindView(R2.id.cott_cee_pick_dist)
    CreateOrderTextText mCottCeePickDist;
    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;
    @BindView(2131494330)
    NestedScrollView mNestScrollView;
    /**
     * Cast from the view's context in initView(), so that cast throws ClassCastException when the
     * context is not an Activity.
     */
    private Activity activity;
    /**
     * The record most recently passed to setConsignee().
     */
    private ConsigneeBean consignee;

    /**
     * Every constructor calls initView(), so the child fields are bound whether the view is
     * created in code or from XML.
     */
    public CreateOrderViewReceiptGoodsInfo(Context context) {
        super(context);
        initView();
    }

    public CreateOrderViewReceiptGoodsInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreateOrderViewReceiptGoodsInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation has to come before bind(), because bind() searches this view's children for
        // each required id and throws on any that are missing.
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_receipt_goods_info, this);
        ButterKnife.bind(this, this);
        // Turns off nested scrolling on the inner NestedScrollView, so it does not take part in
        // nested scrolling with an enclosing scrolling parent.
        this.mNestScrollView.setNestedScrollingEnabled(false);
        // Marks the title as expanded without changing mLlContent's visibility, which keeps the
        // layout file's value until title() or setExtension() runs.
        this.mCoittiTitle.setExtension(true);
        this.mCoittiTitle.setLeftTextBold();
        this.activity = (Activity) getContext();
    }

    @OnClick({R2.id.coitti_title})
    void title() {
        this.mCoittiTitle.setExtension(!this.mCoittiTitle.getExtension());
        // Collapsing uses GONE, so the content is removed from the layout instead of
        // leaving blank space.
        this.mLlContent.setVisibility(this.mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    /**
     * Applies the same visibility rule as title() but with an explicit state; passing the current
     * state changes nothing.
     */
    public void setExtension(boolean extension) {
        this.mCoittiTitle.setExtension(extension);
        this.mLlContent.setVisibility(this.mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    public CreateOrderTextEdit getCoteCeeAddrInfo() {
        return this.mCoteCeeAddrInfo;
    }

    public CreateOrderTextEdit getCoteCeeArea() {
        return this.mCoteCeeArea;
    }

    public CreateOrderTextEdit getCoteCeeIdNum() {
        return this.mCoteCeeIdNum;
    }

    public CreateOrderTextEdit getCoteCeeMobile() {
        return this.mCoteCeeMobile;
    }

    public CreateOrderTextEdit getCoteCeeName() {
        return this.mCoteCeeName;
    }

    public LinearLayout getLlContent() {
        return this.mLlContent;
    }

    /**
     * Each orderSet entry used here is dereferenced, so all of them must be non-null. Name and
     * mobile take only their required flag and an input type, while the other fields go through
     * applyOperateToEdit. Defaults are applied last so they fill fields that are already
     * configured.
     */
    public void setSet(CreateOrderSet orderSet) {
        this.orderSet = orderSet;
        CreateOrderUtil.applyOperateToEdit(this.mCoteCeeCno, this.orderSet.ceeCno);
        CreateOrderUtil.applyOperateToEdit(this.mCoteCeeIndut, this.orderSet.ceeIndut);
        CreateOrderUtil.applyOperateToEdit(this.mCoteCeeCom, this.orderSet.ceeCom);
        this.mCoteCeeName.setRequire(this.orderSet.ceeName.getRequired());
        this.mCoteCeeName.setContentInputType(1);
        this.mCoteCeeMobile.setRequire(this.orderSet.ceeMobile.getRequired());
        this.mCoteCeeMobile.setContentInputType(3);
        CreateOrderUtil.applyOperateToEdit(this.mCoteCeePhone, this.orderSet.ceePhone);
        this.mCoteCeePhone.setContentInputType(3);
        CreateOrderUtil.applyOperateToEdit(this.mCoteCeeIdNum, this.orderSet.ceeIdNum);
        // Limits the ID number field to the characters 0 to 9, x and X.
        this.mCoteCeeIdNum.setContentInputDigits("0123456789xX");
        CreateOrderUtil.applyOperateToEdit(this.mCoteCeeAddrInfo, this.orderSet.ceeAddrInfo);
        this.mCoteCeeAddrInfo.setContentInputType(1);
        // ceeAddrLock decides whether the address field requires a value picked from its
        // suggestions.
        this.mCoteCeeAddrInfo.setMustSelectSug(this.orderSet.ceeAddrLock);
        CreateOrderUtil.applyOperateToEdit(this.mCoteCeeArea, this.orderSet.ceeArea);
        CreateOrderUtil.applyOperateToText(this.mCottCeePickDist, this.orderSet.ceePickDist);
        // Disables both the content and the title of the pickup distance field; its value arrives
        // only through setDistance().
        this.mCottCeePickDist.setContentEnable(false);
        this.mCottCeePickDist.setTitleEnable(false);
        applyCustomerDefaults();
    }

    /**
     * Does nothing unless corCeeUponLastPsnDef is true. Otherwise it fills company, name, mobile,
     * phone, ID number and, in mCoteCeeArea, the address remark default.
     */
    private void applyCustomerDefaults() {
        if (this.orderSet.corCeeUponLastPsnDef) {
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeeCom, this.orderSet.ceeComDef);
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeeName, this.orderSet.ceeNameDef);
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeeMobile, this.orderSet.ceeMobileDef);
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeePhone, this.orderSet.ceePhoneDef);
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeeIdNum, this.orderSet.ceeIdNumDef);
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeeArea, this.orderSet.ceeAddrRemarkDef);
        }
    }

    /**
     * Unlike applyCustomerDefaults(), ignores corCeeUponLastPsnDef and fills only name, mobile and
     * remark. It does nothing when setSet() has not run.
     */
    public void applyPersonalDefaults() {
        if (this.orderSet != null) {
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeeName, this.orderSet.ceeNameDef);
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeeMobile, this.orderSet.ceeMobileDef);
            CreateOrderUtil.setEditFromKeyValue(this.mCoteCeeArea, this.orderSet.ceeAddrRemarkDef);
        }
    }

    public void setDistance(String distance) {
        this.mCottCeePickDist.setContent(distance);
    }

    /**
     * Returns the key/value held by the address field as its suggestion, not the field's text;
     * clear() resets it to null and setAddress() replaces it.
     */
    public KeyValue getCeeAddress() {
        return this.mCoteCeeAddrInfo.getSugKeyValue();
    }

    /**
     * Reads mCoteCeeArea, which the default methods fill from ceeAddrRemarkDef.
     */
    public String getCeeArea() {
        return this.mCoteCeeArea.getContent();
    }

    public String getCeeCno() {
        return this.mCoteCeeCno.getContent();
    }

    public String getCeeCom() {
        return this.mCoteCeeCom.getContent();
    }

    public String getCeeIdNum() {
        return this.mCoteCeeIdNum.getContent();
    }

    public String getCeeIndut() {
        return this.mCoteCeeIndut.getContent();
    }

    public String getCeeMobile() {
        return this.mCoteCeeMobile.getContent();
    }

    public String getCeeName() {
        return this.mCoteCeeName.getContent();
    }

    public String getCeePhone() {
        return this.mCoteCeePhone.getContent();
    }

    public String getCeePickDist() {
        return this.mCottCeePickDist.getContent();
    }

    /**
     * Resets both the address suggestion and its text, because getCeeAddress() reads the
     * suggestion, not the text. It ends by reapplying the customer defaults, which throws if
     * setSet() has not run.
     */
    public void clear() {
        this.mCoteCeeCno.setContent("");
        this.mCoteCeeIndut.setContent("");
        this.mCoteCeeCom.setContent("");
        this.mCoteCeeName.setContent("");
        this.mCoteCeeMobile.setContent("");
        this.mCoteCeePhone.setContent("");
        this.mCoteCeeIdNum.setContent("");
        this.mCoteCeeAddrInfo.setSugKeyValue(null);
        this.mCoteCeeAddrInfo.setContent("");
        this.mCoteCeeArea.setContent("");
        this.mCottCeePickDist.setContent("");
        applyCustomerDefaults();
    }

    public void setOnCeeAddress(YEditText.TextInputListener textInputListener) {
        this.mCoteCeeAddrInfo.setOnContentTextChange(textInputListener);
    }

    /**
     * A null keyValue clears the suggestion but leaves the address text unchanged. A non-null one
     * also shows its value as the text.
     */
    public void setAddress(KeyValue keyValue) {
        this.mCoteCeeAddrInfo.setSugKeyValue(keyValue);
        if (keyValue != null) {
            this.mCoteCeeAddrInfo.setContent(keyValue.value);
        }

    }

    /**
     * Overwrites only name, mobile and ID number. consigneeBean must be non-null.
     */
    public void setConsignee(ConsigneeBean consigneeBean) {
        this.consignee = consigneeBean;
        this.mCoteCeeName.setContent(this.consignee.name);
        this.mCoteCeeMobile.setContent(this.consignee.telephone);
        this.mCoteCeeIdNum.setContent(this.consignee.idNum);
    }

    /**
     * Changes a field only when the order supplies an entry for it. A missing entry leaves that
     * field's content and enabled state as they were, for example an order with only ceeName set
     * changes the name field alone.
     */
    public void setEditSet(EditOrderData editOrderData) {
        if (editOrderData.ceeCustomerNo != null) {
            this.mCoteCeeCno.setContent(editOrderData.ceeCustomerNo.value);
            this.mCoteCeeCno.setContentEnable(editOrderData.ceeCustomerNo.editable);
        }
        if (editOrderData.ceeIndustry != null) {
            this.mCoteCeeIndut.setContent(editOrderData.ceeIndustry.value);
            this.mCoteCeeIndut.setContentEnable(editOrderData.ceeIndustry.editable);
        }
        if (editOrderData.ceeCom != null) {
            this.mCoteCeeCom.setContent(editOrderData.ceeCom.value);
            this.mCoteCeeCom.setContentEnable(editOrderData.ceeCom.editable);
        }
        if (editOrderData.ceeName != null) {
            this.mCoteCeeName.setContent(editOrderData.ceeName.value);
            this.mCoteCeeName.setContentEnable(editOrderData.ceeName.editable);
        }
        if (editOrderData.ceeMobile != null) {
            this.mCoteCeeMobile.setContent(editOrderData.ceeMobile.value);
            this.mCoteCeeMobile.setContentEnable(editOrderData.ceeMobile.editable);
        }
        if (editOrderData.ceePhone != null) {
            this.mCoteCeePhone.setContent(editOrderData.ceePhone.value);
            this.mCoteCeePhone.setContentEnable(editOrderData.ceePhone.editable);
        }
        if (editOrderData.ceeIdNum != null) {
            this.mCoteCeeIdNum.setContent(editOrderData.ceeIdNum.value);
            this.mCoteCeeIdNum.setContentEnable(editOrderData.ceeIdNum.editable);
        }
        if (editOrderData.ceeAddrInfo != null) {
            // For the address, the display text comes from showVal and setEnabled applies to the
            // whole field rather than just its content. No suggestion key/value is set, so
            // getCeeAddress() does not return this entry.
            this.mCoteCeeAddrInfo.setContent(editOrderData.ceeAddrInfo.showVal);
            this.mCoteCeeAddrInfo.setEnabled(editOrderData.ceeAddrInfo.editable);
        }
        if (editOrderData.ceeAddrRemark != null) {
            this.mCoteCeeArea.setContent(editOrderData.ceeAddrRemark.value);
            this.mCoteCeeArea.setContentEnable(editOrderData.ceeAddrRemark.editable);
        }
    }
}
