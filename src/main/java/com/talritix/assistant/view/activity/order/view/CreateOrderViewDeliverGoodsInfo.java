/*
 * Builds a collapsible form section for one party of an order: company, name, phones, ID number,
 * address, pickup distance, delivery mode and bank-account fields. The section inflates its own
 * layout and binds the widgets. A CreateOrderSet passed to setSet then configures each field's
 * input type, required flag and operate rule, and supplies the delivery-mode and bank lists.
 * setConsignor, setEditSet, setAddress and clearForm fill or reset the widgets. The menu handlers
 * and those fill methods keep the chosen delivery mode and bank in deliveryMode and openBank,
 * which the getters return. setSet must come first, because clearForm, setConsignor and setEditSet
 * read orderSet without a null check.
 */
package com.talritix.assistant.view.activity.order.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.EditMemberInfo;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.List;

public class CreateOrderViewDeliverGoodsInfo extends LinearLayout {

    @BindView(R.id.coitti_deliver_goods_info_title)
    CreateOrderImgTextTextImg mCoittiTitle;

    @BindView(R.id.ll_deliver_goods_info_content)
    LinearLayout mLlContent;

    @BindView(R.id.nest_deliver_goods_info_scroll_view)
    NestedScrollView mNestScrollView;

    @BindView(R.id.cott_cor_pick_dist)
    CreateOrderTextText mCottCorPickDist;

    @BindView(R.id.cote_cor_cno)
    CreateOrderTextEdit mCoteCorCno;
    @BindView(R.id.cote_cor_indut)
    CreateOrderTextEdit mCoteCorIndut;
    @BindView(R.id.cote_cor_com)
    CreateOrderTextEdit mCoteCorCom;
    @BindView(R.id.cote_cor_name)
    CreateOrderTextEdit mCoteCorName;
    @BindView(R.id.cote_cor_mobile)
    CreateOrderTextEdit mCoteCorMobile;
    @BindView(R.id.cote_cor_phone)
    CreateOrderTextEdit mCoteCorPhone;
    @BindView(R.id.cote_cor_id_num)
    CreateOrderTextEdit mCoteCorIdNum;
    @BindView(R.id.cote_cor_addr_info)
    CreateOrderTextEdit mcoteCorAddrInfo;

    @BindView(R.id.cote_cor_area)
    CreateOrderTextEdit mcoteCorArea;

    @BindView(R.id.cott_delivery_mode)
    CreateOrderTextText mCottDeliveryMode;
    @BindView(R.id.cote_card_holder)
    CreateOrderTextEdit mCoteCardHolder;
    @BindView(R.id.cote_contact_phone)
    CreateOrderTextEdit mCoteContactPhone;
    @BindView(R.id.cott_open_bank)
    CreateOrderTextText mCottOpenBank;
    @BindView(R.id.cote_bank_card_num)
    CreateOrderTextEdit mCoteBankBCardNum;

    /**
     * Configuration from setSet. The menu handlers do nothing while it is null.
     */
    private CreateOrderSet orderSet;
    /**
     * Last ConsignorBean given to setConsignor. It is only written, and it is read only inside
     * that method.
     */
    private ConsignorBean consignor;

    /**
     * Selected entry from orderSet.coDeliveryMode, or null when none. Set only through
     * setDeliveryMode so the row's text stays in step.
     */
    private KeyValue deliveryMode;
    /**
     * Selected entry from orderSet.bankCardList, or null after clearOpenBank.
     */
    private KeyValue openBank;

    /**
     * Taken from getContext() in init(). The menus need it to show.
     */
    private Activity activity;

    /**
     * Each constructor calls init(), so the widgets are bound whichever way the view is created.
     */
    public CreateOrderViewDeliverGoodsInfo(Context context) {
        super(context);

        init();
    }

    public CreateOrderViewDeliverGoodsInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CreateOrderViewDeliverGoodsInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Toggles the section open or closed and shows the content only when the title reports it is
     * expanded.
     */
    @OnClick(R.id.coitti_deliver_goods_info_title)
    void title() {
        mCoittiTitle.setExtension(!mCoittiTitle.getExtension());
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    /**
     * Does nothing until setSet supplies a delivery-mode list. The menu index is used directly on
     * that same list, so the menu's order must match the list.
     */
    @OnClick(R.id.cott_delivery_mode)
    void deliveryMode() {
        if (orderSet == null || orderSet.coDeliveryMode == null) {
            return;
        }

        CreateOrderUtil.showCancelableMenu(activity, orderSet.coDeliveryMode, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onItemSelected(ActionSheet actionSheet, int index) {
                // A cancelled menu calls only onDismiss, which leaves the current mode unchanged.
                setDeliveryMode(orderSet.coDeliveryMode.get(index));
            }
        });
    }

    @OnClick(R.id.cott_open_bank)
    void openBank() {
        // Does nothing until setSet supplies a bank list. The chosen index is applied to that list
        // in onItemSelected below.
        if (orderSet == null || orderSet.bankCardList == null) {
            return;
        }

        CreateOrderUtil.showCancelableMenu(activity, orderSet.bankCardList, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onItemSelected(ActionSheet actionSheet, int index) {
                openBank = orderSet.bankCardList.get(index);
                mCottOpenBank.setContent(openBank.value);
            }
        });
    }

    /**
     * Returns the suggestion entry attached to the address field, not its typed text. It is null
     * after clearForm, or after setAddress(null).
     */
    public KeyValue getCorAddress() {
        return mcoteCorAddrInfo.getSugKeyValue();
    }

    public String getCorArea() {
        return mcoteCorArea.getContent();
    }

    public String getCorCno() {
        return mCoteCorCno.getContent();
    }

    public String getCorCom() {
        return mCoteCorCom.getContent();
    }

    public String getCorIdNum() {
        return mCoteCorIdNum.getContent();
    }

    public String getCorIndut() {
        return mCoteCorIndut.getContent();
    }

    public String getCorMobile() {
        return mCoteCorMobile.getContent();
    }

    public String getCorName() {
        return mCoteCorName.getContent();
    }

    public String getCorPhone() {
        return mCoteCorPhone.getContent();
    }

    public String getCorPickDist() {
        return mCottCorPickDist.getContent();
    }

    /**
     * The getters from here on return the widgets themselves rather than their text.
     */
    public CreateOrderTextEdit getCoteBankCarNum() {
        return mCoteBankBCardNum;
    }

    public CreateOrderTextEdit getCoteCardHolder() {
        return mCoteCardHolder;
    }

    public CreateOrderTextEdit getCoteContactPhone() {
        return mCoteContactPhone;
    }

    public CreateOrderTextEdit getCoteCorAddress() {
        return mcoteCorAddrInfo;
    }

    public CreateOrderTextEdit getCoteCorArea() {
        return mcoteCorArea;
    }

    public CreateOrderTextEdit getCoteCorIdNum() {
        return mCoteCorIdNum;
    }

    public CreateOrderTextEdit getCoteCorMobile() {
        return mCoteCorMobile;
    }

    public CreateOrderTextEdit getCoteCorName() {
        return mCoteCorName;
    }

    public KeyValue getDeliveryMode() {
        return deliveryMode;
    }

    public LinearLayout getLlContent() {
        return mLlContent;
    }

    public KeyValue getOpenBank() {
        return openBank;
    }

    /**
     * The first non-empty default key wins. With vipDeliveryPsnDef "A" and vipDeliveryPublic "B",
     * mode A is looked up. If neither is set, the mode is cleared. A key that is not in the list
     * leaves the previous mode as it was.
     */
    private void applyDefaultDeliveryMode() {
        if (!TextUtils.isEmpty(orderSet.vipDeliveryPsnDef)) {
            setDeliveryModeForKey(orderSet.vipDeliveryPsnDef);
        } else if (!TextUtils.isEmpty(orderSet.vipDeliveryPublic)) {
            setDeliveryModeForKey(orderSet.vipDeliveryPublic);
        } else {
            setDeliveryMode(null);
        }
    }

    /**
     * Clears only the two texts; no suggestion state is reset here.
     */
    private void clearContactFields() {
        mCoteCardHolder.setContent("");
        mCoteContactPhone.setContent("");
    }

    private void clearOpenBank() {
        openBank = null;
        mCottOpenBank.setContent("");
    }

    /**
     * Copies the default values into six fields, but only when corCeeUponLastPsnDef is true.
     * Otherwise the fields keep whatever they hold.
     */
    private void fillCorInfoFromDefaults() {
        if (orderSet.corCeeUponLastPsnDef) {
            CreateOrderUtil.setEditFromKeyValue(mCoteCorCom, orderSet.corComDef);
            CreateOrderUtil.setEditFromKeyValue(mCoteCorName, orderSet.corNameDef);
            CreateOrderUtil.setEditFromKeyValue(mCoteCorMobile, orderSet.corMobileDef);
            CreateOrderUtil.setEditFromKeyValue(mCoteCorPhone, orderSet.corPhoneDef);
            CreateOrderUtil.setEditFromKeyValue(mCoteCorIdNum, orderSet.corIdNumDef);
            CreateOrderUtil.setEditFromKeyValue(mcoteCorArea, orderSet.corAddrRemarkDef);
        }
    }

    /**
     * Inflating with this as the root attaches the layout's children to this LinearLayout. bind
     * must follow, because the fields exist only after inflation.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_deliver_goods_info, this);

        ButterKnife.bind(this, this);

        // Stops the inner scroll view from taking part in nested scrolling with an enclosing
        // scrolling parent.
        mNestScrollView.setNestedScrollingEnabled(false);

        // The section starts expanded, matching mLlContent's default visibility.
        mCoittiTitle.setExtension(true);
        mCoittiTitle.setLeftTextBold();

        // Throws ClassCastException if the view is created with a context that is not an Activity.
        activity = (Activity) getContext();
    }

    /**
     * Matches the first bank whose key equals the given one. TextUtils.equals treats two nulls as
     * equal, so a null key can match an entry with a null key. With no match, the previous
     * openBank and its text stay.
     */
    private void selectOpenBankByKey(String key) {
        if (orderSet.bankCardList == null) {
            return;
        }

        for (KeyValue keyValue : orderSet.bankCardList) {
            if (TextUtils.equals(key, keyValue.key)) {
                openBank = keyValue;

                mCottOpenBank.setContent(openBank.value);

                break;
            }
        }
    }

    /**
     * The single place that writes deliveryMode, so the field and the shown text always agree. A
     * null mode shows an empty row.
     */
    private void setDeliveryMode(KeyValue deliveryMode) {
        this.deliveryMode = deliveryMode;

        if (this.deliveryMode == null) {
            mCottDeliveryMode.setContent("");
        } else {
            mCottDeliveryMode.setContent(this.deliveryMode.value);
        }
    }

    /**
     * Same first-match lookup as selectOpenBankByKey. A key that is not found, or a missing list,
     * leaves the current mode unchanged.
     */
    private void setDeliveryModeForKey(String key) {
        List<KeyValue> list = orderSet.coDeliveryMode;
        if (list == null) {
            return;
        }

        for (KeyValue keyValue : list) {
            if (TextUtils.equals(key, keyValue.key)) {
                setDeliveryMode(keyValue);

                break;
            }
        }
    }

    /**
     * Resets every field, then re-applies the defaults. The default mode comes first and
     * fillCorInfoFromDefaults comes last, so defaults overwrite the emptied fields rather than
     * being wiped by them.
     */
    public void clearForm() {
        applyDefaultDeliveryMode();

        clearContactFields();
        clearOpenBank();
        mCoteBankBCardNum.setContent("");

        mCoteCorCno.setContent("");
        mCoteCorIndut.setContent("");
        mCoteCorCom.setContent("");
        mCoteCorName.setContent("");
        mCoteCorMobile.setContent("");
        mCoteCorPhone.setContent("");
        mCoteCorIdNum.setContent("");

        // The suggestion entry is cleared as well as the text, so getCorAddress returns null
        // afterwards.
        mcoteCorAddrInfo.setSugKeyValue(null);
        mcoteCorAddrInfo.setContent("");

        mcoteCorArea.setContent("");

        mCottCorPickDist.setContent("");


        fillCorInfoFromDefaults();
    }

    /**
     * Refills name, mobile and address remark from the defaults. Unlike fillCorInfoFromDefaults,
     * it ignores corCeeUponLastPsnDef. It is skipped before setSet.
     */
    public void refillCorInfo() {
        if (orderSet != null) {
            CreateOrderUtil.setEditFromKeyValue(mCoteCorName, orderSet.corNameDef);
            CreateOrderUtil.setEditFromKeyValue(mCoteCorMobile, orderSet.corMobileDef);
            CreateOrderUtil.setEditFromKeyValue(mcoteCorArea, orderSet.corAddrRemarkDef);
        }
    }

    /**
     * A null entry clears the attached suggestion but leaves the shown text as it was.
     */
    public void setAddress(KeyValue keyValue) {
        mcoteCorAddrInfo.setSugKeyValue(keyValue);

        if (keyValue != null) {
            mcoteCorAddrInfo.setContent(keyValue.value);
        }
    }

    /**
     * The data must not be null, because its fields are read directly. bankName is matched against
     * the bank list's keys, not shown as text.
     */
    public void setConsignor(ConsignorBean data) {

        this.consignor = data;

        mCoteCorName.setContent(consignor.name);
        mCoteCorMobile.setContent(consignor.telephone);
        mCoteCorIdNum.setContent(consignor.idNum);

        mCoteCardHolder.setContent(consignor.accountHolder);
        mCoteContactPhone.setContent(consignor.accountHolderPhone);
        selectOpenBankByKey(consignor.bankName);
        mCoteBankBCardNum.setContent(consignor.bankCardNum);

        mCoteCorIndut.setContent(consignor.industry);
        mCoteCorCom.setContent(consignor.customerCname);
    }

    public void setDistance(String dist) {
        mCottCorPickDist.setContent(dist);
    }

    /**
     * The mode is cleared first, so an edit with no memberInfo ends with no delivery mode. Each
     * later field is written only when its entry is present. Its editable flag then decides
     * whether the user may change it, and fields whose entries are absent keep their content and
     * enabled state.
     */
    public void setEditSet(EditOrderData set) {
        setDeliveryMode(null);

        if (set.memberInfo != null) {
            EditMemberInfo memberInfo = set.memberInfo;
            setDeliveryModeForKey(memberInfo.coDeliveryMode);
            mCoteCardHolder.setContent(memberInfo.cardHolder);
            mCoteContactPhone.setContent(memberInfo.contactPhone);
            selectOpenBankByKey(memberInfo.openBank);
            mCoteBankBCardNum.setContent(memberInfo.bankCardNum);
        }

        if (set.corCustomerNo != null) {
            mCoteCorCno.setContent(set.corCustomerNo.value);
            mCoteCorCno.setContentEnable(set.corCustomerNo.editable);
        }

        if (set.corIndustry != null) {
            mCoteCorIndut.setContent(set.corIndustry.value);
            mCoteCorIndut.setContentEnable(set.corIndustry.editable);
        }

        if (set.corCom != null) {
            mCoteCorCom.setContent(set.corCom.value);
            mCoteCorCom.setContentEnable(set.corCom.editable);
        }

        if (set.corName != null) {
            mCoteCorName.setContent(set.corName.value);
            mCoteCorName.setContentEnable(set.corName.editable);
        }

        if (set.corMobile != null) {
            mCoteCorMobile.setContent(set.corMobile.value);
            mCoteCorMobile.setContentEnable(set.corMobile.editable);
        }

        if (set.corPhone != null) {
            mCoteCorPhone.setContent(set.corPhone.value);
            mCoteCorPhone.setContentEnable(set.corPhone.editable);
        }

        if (set.corIdNum != null) {
            mCoteCorIdNum.setContent(set.corIdNum.value);
            mCoteCorIdNum.setContentEnable(set.corIdNum.editable);
        }

        if (set.corAddrInfo != null) {
            // The address shows showVal rather than value, and no suggestion entry is attached
            // here.
            mcoteCorAddrInfo.setContent(set.corAddrInfo.showVal);
            mcoteCorAddrInfo.setContentEnable(set.corAddrInfo.editable);
        }

        if (set.corAddrRemark != null) {
            mcoteCorArea.setContent(set.corAddrRemark.value);
            mcoteCorArea.setContentEnable(set.corAddrRemark.editable);
        }

    }

    /**
     * Sets the state directly instead of toggling. The visibility is read back from the title, so
     * it follows whatever the title ends up reporting.
     */
    public void setExtension(boolean extension) {
        mCoittiTitle.setExtension(extension);
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    public void setOnCorAddress(YEditText.TextInputListener l) {
        mcoteCorAddrInfo.setOnContentTextChange(l);
    }

    /**
     * Hooks the name field's inner editor after input. The address uses setOnContentTextChange on
     * the field instead.
     */
    public void setOnCorNameChange(YEditText.TextInputListener l) {
        mCoteCorName.mYevRight.setOnTextAfterInput(l);
    }

    /**
     * Applies the configuration, then fills the default values last. orderSet.corName and
     * orderSet.corMobile must be non-null, because getRequired is called on them without a check.
     */
    public void setSet(CreateOrderSet set) {
        orderSet = set;

        applyDefaultDeliveryMode();

        CreateOrderUtil.applyOperateToText(mCottDeliveryMode, orderSet.coDeliveryModeOperate);
        CreateOrderUtil.applyOperateToEdit(mCoteCardHolder, orderSet.cardHolderOperate);
        mCoteCardHolder.setContentInputType(InputType.TYPE_CLASS_TEXT);
        // When must-select is on, the field requires a value chosen from its suggestions. For name
        // and address this depends on corOnlyIn and corAddrLock.
        mCoteCardHolder.setMustSelectSug(true);

        CreateOrderUtil.applyOperateToEdit(mCoteContactPhone, orderSet.contactPhoneOperate);
        mCoteContactPhone.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        mCoteContactPhone.setMustSelectSug(true);

        CreateOrderUtil.applyOperateToText(mCottOpenBank, orderSet.openBankOperate);
        CreateOrderUtil.applyOperateToEdit(mCoteBankBCardNum, orderSet.bankCardNumOperate);
        mCoteBankBCardNum.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        CreateOrderUtil.applyOperateToEdit(mCoteCorCno,   orderSet.corCnoOperate);
        CreateOrderUtil.applyOperateToEdit(mCoteCorIndut, orderSet.corIndut);
        CreateOrderUtil.applyOperateToEdit(mCoteCorCom,   orderSet.corCom);

        mCoteCorName.setMustSelectSug(orderSet.corOnlyIn);
        mCoteCorName.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mCoteCorName.setRequire(orderSet.corName.getRequired());

        mCoteCorMobile.setContentInputType(InputType.TYPE_CLASS_PHONE);
        mCoteCorMobile.setRequire(orderSet.corMobile.getRequired());

        CreateOrderUtil.applyOperateToEdit(mCoteCorPhone, orderSet.corPhone);
        mCoteCorPhone.setContentInputType(InputType.TYPE_CLASS_PHONE);

        CreateOrderUtil.applyOperateToEdit(mCoteCorIdNum, orderSet.corIdNum);
        // Limits ID input to digits plus x or X.
        mCoteCorIdNum.setContentInputDigits("0123456789xX");

        CreateOrderUtil.applyOperateToEdit(mcoteCorAddrInfo, orderSet.corAddrInfo);
        mcoteCorAddrInfo.setContentInputType(InputType.TYPE_CLASS_TEXT);
        mcoteCorAddrInfo.setMustSelectSug(orderSet.corAddrLock);

        CreateOrderUtil.applyOperateToEdit(mcoteCorArea, orderSet.corArea);

        CreateOrderUtil.applyOperateToText(mCottCorPickDist, orderSet.corPickDist);
        // The distance row is display only. Its text comes from setDistance, and clearForm empties
        // it.
        mCottCorPickDist.setContentEnable(false);
        mCottCorPickDist.setTitleEnable(false);

        fillCorInfoFromDefaults();
    }
}
