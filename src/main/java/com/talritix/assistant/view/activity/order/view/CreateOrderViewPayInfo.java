/*
 * Provides the payment section of an order form as a LinearLayout that inflates its own layout,
 * binds a pay-mode selector and seven amount fields, and shows or enables those fields according
 * to the chosen mode. The host must call setSet first, because refreshPayMode, fillPayEdits and
 * setSetPayModeList all read the stored CreateOrderSet; setSetPayModeList then narrows the
 * selectable modes by consignor. Every way of choosing a mode, whether a tap, a key or saved edit
 * data, ends in setPayMode. setPayMode updates the label, switches fields through showPayModeEdit
 * and notifies the registered OnPayInfoChangeListener. setPrice writes an amount into the current
 * mode's field, and getTotalMutilPrice sums all seven fields.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;
import java.util.Iterator;

public class CreateOrderViewPayInfo extends LinearLayout {

    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R2.id.nest_scroll_view)
    NestedScrollView mNestScrollView;

    @BindView(R2.id.coitti_title)
    CreateOrderImgTextTextImg mCoittiTitle;
    @BindView(R2.id.cott_pay_mode)
    CreateOrderTextText mCottPayMode;
    @BindView(R2.id.cote_pay_billing)
    CreateOrderTextEdit mCotePayBilling;
    @BindView(R2.id.cote_pay_arrival)
    CreateOrderTextEdit mCotePayArrival;
    @BindView(R2.id.cote_pay_owed)
    CreateOrderTextEdit mCotePayOwed;
    @BindView(R2.id.cote_pay_monthly)
    CreateOrderTextEdit mCotePayMonthly;
    @BindView(R2.id.cote_pay_receipt)
    CreateOrderTextEdit mCotePayReceipt;
    @BindView(R2.id.cote_pay_credit)
    CreateOrderTextEdit mCotePayCredit;
    @BindView(R2.id.cote_pay_co_delivery)
    CreateOrderTextEdit mCotePayCoDelivery;
    /**
     * Context cast to Activity in init, and used as the host for the ActionSheet menu. This view
     * must therefore be created with an Activity context, or init throws ClassCastException.
     */
    private Activity activity;
    /**
     * Current mode, or null when none matched. Its key decides which amount field is shown and
     * which one setPrice fills.
     */
    private KeyValue payMode;
    /**
     * Modes offered by the selector, taken first from the set and then replaced by the
     * consignor-filtered list. While it is null, taps on the selector do nothing and
     * setPayModeForKey clears the mode.
     */
    private ArrayList<KeyValue> payModeList;
    /**
     * Null until setSetPayModeList runs. While it is null, fillPayEdits takes its seven-field
     * branch.
     */
    private ConsignorBean consignor;
    private OnPayInfoChangeListener payInfoChangeListener;
    /**
     * Stored by setSet and dereferenced without null checks by refreshPayMode, fillPayEdits and
     * setSetPayModeList.
     */
    private CreateOrderSet set;

    public CreateOrderViewPayInfo(Context context) {
        super(context);
        init();
    }

    public CreateOrderViewPayInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreateOrderViewPayInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置所有付款输入框的可见性
     */
    private void setPayEditsVisibility(int visibility) {
        mCotePayBilling.setVisibility(visibility);
        mCotePayArrival.setVisibility(visibility);
        mCotePayOwed.setVisibility(visibility);
        mCotePayMonthly.setVisibility(visibility);
        mCotePayReceipt.setVisibility(visibility);
        mCotePayCredit.setVisibility(visibility);
        mCotePayCoDelivery.setVisibility(visibility);
    }

    /**
     * Always clears the field's text. An enabled field gets the 请输入 hint and a disabled one an
     * empty hint, so single-mode fields appear blank and read-only.
     */
    private void setEditState(CreateOrderTextEdit ceValue, boolean enable) {
        ceValue.setContentEnable(enable);
        ceValue.setContent("");
        if (enable) {
            ceValue.setHide("请输入");
        } else {
            ceValue.setHide("");
        }
    }

    /**
     * Hides all seven fields, then for a single-mode key reveals only the matching field, empty
     * and not editable; for example pay_owed leaves only mCotePayOwed visible. pay_free and any
     * unlisted key leave every field hidden, and pay_multi hands off to fillPayEdits.
     */
    private void showPayModeEdit(String key) {
        setPayEditsVisibility(GONE);
        switch (key) {
            case "pay_billing":
                mCotePayBilling.setVisibility(VISIBLE);
                setEditState(mCotePayBilling, false);
                break;
            case "pay_arrival":
                mCotePayArrival.setVisibility(VISIBLE);
                setEditState(mCotePayArrival, false);
                break;
            case "pay_owed":
                mCotePayOwed.setVisibility(VISIBLE);
                setEditState(mCotePayOwed, false);
                break;
            case "pay_monthly":
                mCotePayMonthly.setVisibility(VISIBLE);
                setEditState(mCotePayMonthly, false);
                break;
            case "pay_receipt":
                mCotePayReceipt.setVisibility(VISIBLE);
                setEditState(mCotePayReceipt, false);
                break;
            case "pay_credit":
                mCotePayCredit.setVisibility(VISIBLE);
                setEditState(mCotePayCredit, false);
                break;
            case "pay_co_delivery":
                mCotePayCoDelivery.setVisibility(VISIBLE);
                setEditState(mCotePayCoDelivery, false);
                break;
            case "pay_free":
                setPayEditsVisibility(GONE);
                break;
            case "pay_multi":
                fillPayEdits();
                break;
        }
    }

    /**
     * Runs from every constructor. It inflates the layout into this view, binds the annotated
     * fields, turns off nested scrolling of the inner scroll view and starts with the title
     * expanded.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_pay_info, this);
        ButterKnife.bind(this, this);
        mNestScrollView.setNestedScrollingEnabled(false);
        mCoittiTitle.setExtension(true);
        mCoittiTitle.setLeftTextBold();
        this.activity = (Activity) getContext();
    }

    /**
     * Reloads the mode and list from the set and re-applies the mode, which also redraws the
     * fields and fires the change listener.
     */
    private void refreshPayMode(){
        payMode = set.getPayMode();
        payModeList = set.getPayModeList();
        setPayMode(payMode);
    }

    private void enableAllPayEdits() {
        setEditState(mCotePayBilling, true);
        setEditState(mCotePayArrival, true);
        setEditState(mCotePayMonthly, true);
        setEditState(mCotePayReceipt, true);
        setEditState(mCotePayOwed, true);
        setEditState(mCotePayCoDelivery, true);
        setEditState(mCotePayCredit, true);
    }

    /**
     * For multi mode. When a non-monthly consignor is known and set.generalUnSupport is true, only
     * the billing, arrival, CoDelivery and credit fields get their configured operation; otherwise
     * all seven do. Both branches then call enableAllPayEdits, which makes all seven editable and
     * clears their text.
     */
    private void fillPayEdits() {
        if (consignor != null && !consignor.isMonth() && set.generalUnSupport) {
            CreateOrderUtil.applyOperateToEdit(mCotePayBilling, set.payBilling);
            CreateOrderUtil.applyOperateToEdit(mCotePayArrival, set.payArrival);
            CreateOrderUtil.applyOperateToEdit(mCotePayCoDelivery, set.payCoDelivery);
            CreateOrderUtil.applyOperateToEdit(mCotePayCredit, set.payCredit);
        } else {
            CreateOrderUtil.applyOperateToEdit(mCotePayBilling, set.payBilling);
            CreateOrderUtil.applyOperateToEdit(mCotePayArrival, set.payArrival);
            CreateOrderUtil.applyOperateToEdit(mCotePayMonthly, set.payMonthly);
            CreateOrderUtil.applyOperateToEdit(mCotePayReceipt, set.payReceipt);
            CreateOrderUtil.applyOperateToEdit(mCotePayOwed, set.payOwed);
            CreateOrderUtil.applyOperateToEdit(mCotePayCoDelivery, set.payCoDelivery);
            CreateOrderUtil.applyOperateToEdit(mCotePayCredit, set.payCredit);
        }
        enableAllPayEdits();
    }

    public void setDefaultPayMode() {
        // Falls back to no mode when pay_arrival is not in payModeList.
        setPayModeForKey("pay_arrival");
    }

    /**
     * Re-applies the set's mode first, then unticks the billing check box and clears all seven
     * amounts.
     */
    public void resetPayInfo() {
        refreshPayMode();
        mCotePayBilling.setChecked(false);
        mCotePayBilling.setContent("");
        mCotePayArrival.setContent("");
        mCotePayMonthly.setContent("");
        mCotePayReceipt.setContent("");
        mCotePayOwed.setContent("");
        mCotePayCoDelivery.setContent("");
        mCotePayCredit.setContent("");

    }

    public CreateOrderTextEdit getCotePayArrival() {
        return mCotePayArrival;
    }

    public CreateOrderTextEdit getCotePayBilling() {
        return mCotePayBilling;
    }

    public CreateOrderTextEdit getCotePayCoDelivery() {
        return mCotePayCoDelivery;
    }

    public CreateOrderTextEdit getCotePayCredit() {
        return mCotePayCredit;
    }

    public CreateOrderTextEdit getCotePayMonthly() {
        return mCotePayMonthly;
    }

    public CreateOrderTextEdit getCotePayOwed() {
        return mCotePayOwed;
    }

    public CreateOrderTextEdit getCotePayReceipt() {
        return mCotePayReceipt;
    }

    public LinearLayout getLlContent() {
        return mLlContent;
    }

    public KeyValue getPayMode() {
        return payMode;
    }

    /**
     * Sums all seven fields through parseFloatSafe. Visibility is not checked, so hidden fields
     * count too. For example, billing 12.5 and arrival 7.5 give 20.0 if the other five parse to 0.
     */
    public float getTotalMutilPrice() {
        float result = 0;
        result += NumberFormatUtil.parseFloatSafe(mCotePayBilling.getContent());
        result += NumberFormatUtil.parseFloatSafe(mCotePayArrival.getContent());
        result += NumberFormatUtil.parseFloatSafe(mCotePayOwed.getContent());
        result += NumberFormatUtil.parseFloatSafe(mCotePayMonthly.getContent());
        result += NumberFormatUtil.parseFloatSafe(mCotePayReceipt.getContent());
        result += NumberFormatUtil.parseFloatSafe(mCotePayCredit.getContent());
        result += NumberFormatUtil.parseFloatSafe(mCotePayCoDelivery.getContent());
        return result;
    }

    /**
     * Tap handler for the selector, which ignores taps while payModeList is null. The selected
     * index maps back into that same list, and dismissing the menu changes nothing.
     */
    @OnClick(R2.id.cott_pay_mode)
    void payMode() {
        if (payModeList != null) {
            CreateOrderUtil.showCancelableMenu(activity, payModeList, new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                }

                @Override
                public void onItemSelected(ActionSheet actionSheet, int index) {
                    setPayMode(payModeList.get(index));
                }
            });
        }
    }

    /**
     * Restores a saved order. The mode is applied first because showPayModeEdit clears the fields,
     * which would wipe amounts written before it. Entries that are null are skipped and leave
     * their field as it was, and each editable flag overrides the enable state that the mode set.
     * Paid is ticked only when its value equals "1".
     */
    public void setEditSet(EditOrderData set) {
        if (set.payMode != null) {
            setPayModeForKey(set.payMode.value);
            mCottPayMode.setEnabled(set.payMode.editable);
        }

        if (set.payBilling != null) {
            mCotePayBilling.setContent(set.payBilling.value);
            mCotePayBilling.setContentEnable(set.payBilling.editable);
        }

        if (set.payBillingPaid != null) {
            mCotePayBilling.setChecked(TextUtils.equals(set.payBillingPaid.value, "1"));
            mCotePayBilling.setCheckEnable(set.payBillingPaid.editable);
        }
        if (set.payArrival != null) {
            mCotePayArrival.setContent(set.payArrival.value);
            mCotePayArrival.setContentEnable(set.payArrival.editable);
        }

        if (set.payOwed != null) {
            mCotePayOwed.setContent(set.payOwed.value);
            mCotePayOwed.setContentEnable(set.payOwed.editable);
        }

        if (set.payMonthly != null) {
            mCotePayMonthly.setContent(set.payMonthly.value);
            mCotePayMonthly.setContentEnable(set.payMonthly.editable);
        }

        if (set.payReceipt != null) {
            mCotePayReceipt.setContent(set.payReceipt.value);
            mCotePayReceipt.setContentEnable(set.payReceipt.editable);
        }

        if (set.payCredit != null) {
            mCotePayCredit.setContent(set.payCredit.value);
            mCotePayCredit.setContentEnable(set.payCredit.editable);
        }

        if (set.payCoDelivery != null) {
            mCotePayCoDelivery.setContent(set.payCoDelivery.value);
            mCotePayCoDelivery.setContentEnable(set.payCoDelivery.editable);
        }
    }

    /**
     * Reads the state back from the title row rather than using the argument, so content
     * visibility always matches the title.
     */
    public void setExtension(boolean extension) {
        mCoittiTitle.setExtension(extension);
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    public void setOnPayInfoChange(OnPayInfoChangeListener payInfoChangeListener) {
        this.payInfoChangeListener = payInfoChangeListener;
    }

    /**
     * Null shows the 请选择 prompt and hides every field. The listener fires on each call, including
     * null or an unchanged mode.
     */
    public void setPayMode(KeyValue payMode) {
        this.payMode = payMode;
        if (this.payMode != null) {
            mCottPayMode.setContent(this.payMode.value);
            showPayModeEdit(this.payMode.key);
        } else {
            mCottPayMode.setContent("请选择");
            setPayEditsVisibility(GONE);
        }
        if (payInfoChangeListener != null) {
            payInfoChangeListener.onPayInfoChanged();
        }
    }

    /**
     * Linear search by key, where the first match wins. No match, or no list yet, clears the mode,
     * which still notifies the listener.
     */
    public void setPayModeForKey(String key) {
        if (payModeList != null) {
            for (KeyValue kv : payModeList) {
                if (TextUtils.equals(key, kv.key)) {
                    setPayMode(kv);
                    return;
                }
            }
            setPayMode(null);
        } else {
            setPayMode(null);
        }
    }

    /**
     * Does nothing while no mode is set. Otherwise it clears all seven fields and writes price
     * only for single-mode keys, so under pay_free or pay_multi every field stays empty. For
     * example, under pay_receipt, setPrice("30") leaves only mCotePayReceipt holding 30.
     */
    public void setPrice(String price) {
        if (payMode != null) {
            mCotePayBilling.setContent("");
            mCotePayArrival.setContent("");
            mCotePayMonthly.setContent("");
            mCotePayReceipt.setContent("");
            mCotePayOwed.setContent("");
            mCotePayCoDelivery.setContent("");
            mCotePayCredit.setContent("");

            switch (payMode.key) {
                case "pay_billing":
                    mCotePayBilling.setContent(price);
                    break;
                case "pay_arrival":
                    mCotePayArrival.setContent(price);
                    break;
                case "pay_owed":
                    mCotePayOwed.setContent(price);
                    break;
                case "pay_monthly":
                    mCotePayMonthly.setContent(price);
                    break;
                case "pay_receipt":
                    mCotePayReceipt.setContent(price);
                    break;
                case "pay_credit":
                    mCotePayCredit.setContent(price);
                    break;
                case "pay_co_delivery":
                    mCotePayCoDelivery.setContent(price);
                    break;
            }
        }
    }

    /**
     * Must be the first configuring call, and set.payBillingPaid must be non-null here. The 已收
     * check label appears only when that entry is shown. All fields start hidden and accept only
     * decimal numbers, and then refreshPayMode applies the set's initial mode.
     */
    public void setSet(CreateOrderSet set) {
        this.set = set;
        mCotePayBilling.setCheckContent(this.set.payBillingPaid.show ? "已收" : "");
        setPayEditsVisibility(GONE);
        mCotePayBilling.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCotePayArrival.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCotePayOwed.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCotePayMonthly.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCotePayReceipt.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCotePayCredit.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCotePayCoDelivery.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        refreshPayMode();
    }

    public void setSetPayModeList(ConsignorBean consignor) {
        this.consignor = consignor;
        // Requires that setSet has run and consignor is non-null. It keeps only the modes allowed
        // for a monthly or non-monthly consignor.
        payModeList = CreateOrderUtil.filterPayModes(set, consignor.isMonth());
        // With generalUnSupport on and a non-monthly consignor, a current mode of pay_owed,
        // pay_monthly or pay_receipt becomes none. Any other current mode is kept, even if the new
        // list lacks it.
        if (set.generalUnSupport && !consignor.isMonth() && payMode != null) {
            if (TextUtils.equals("pay_owed", payMode.key)
                    || TextUtils.equals("pay_monthly", payMode.key)
                    || TextUtils.equals("pay_receipt", payMode.key)) {
                setPayMode(null);
                return;
            }
        }

    }

    @OnClick(R2.id.coitti_title)
    void title() {
        // Toggles expansion on each tap and keeps the content layout in step with the title.
        mCoittiTitle.setExtension(!mCoittiTitle.getExtension());
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    /**
     * Called with no arguments after every setPayMode, so a listener reads the new state back
     * through getPayMode and the field getters.
     */
    public interface OnPayInfoChangeListener {
        public void onPayInfoChanged();
    }
}
