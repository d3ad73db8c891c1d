/*
 * Shows a collapsible payment section of the order form with rows for the delivery amount, release
 * days, fee, freight and member code. setSet must be called after construction and before any user
 * interaction. It stores the CreateOrderSet, configures each row from it, and wires the listeners
 * that drive fee validation and the release-days picker. updateFeeByMode picks a per-thousand rate
 * according to the set's mode and passes it to calculateFee, which writes the fee field.
 * setEditSet fills the rows from existing order data, and changes are reported to an optional
 * OnCollectionInfoChangeListener.
 */
package com.talritix.assistant.view.activity.order.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;
import com.talritix.assistant.view.activity.order.CreateOrderSelectMemberActivity;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.DaysRateData;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderViewCollection extends LinearLayout {


    /**
     * Optional. Each callback checks it for null at event time, so it may be set before or after
     * setSet.
     */
    private OnCollectionInfoChangeListener listener;
    /**
     * Used to start the member picker and to host the days action sheet.
     */
    private Activity activity;

    /**
     * Set from the days picker and null until the user picks, so days mode computes no fee before
     * a choice is made.
     */
    private DaysRateData selectedDaysRate;

    @BindView(R2.id.coit_title)
    CreateOrderImgTextTextImg mCoittiTitle;
    @BindView(R2.id.cote_co_delivery)
    CreateOrderTextEdit mCoteCoDelivery;
    @BindView(R2.id.cote_co_delivery_releaseDays)
    CreateOrderTextEdit mCoteCoDeliveryReleaseDays;
    @BindView(R2.id.cote_co_delivery_fee)
    CreateOrderTextEdit mCoteCoDeliveryFee;
    @BindView(R2.id.cote_co_delivery_freight)
    CreateOrderTextEdit mCoteCoDeliveryFreight;
    @BindView(R2.id.cott_member_code)
    CreateOrderTextText mCottMemberCode;

    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R2.id.nestScrollView)
    NestedScrollView mNestScrollView;

    /**
     * Null until setSet runs; calculateFee, memeberCode and the listeners read it without
     * checking.
     */
    private CreateOrderSet set;

    public CreateOrderViewCollection(Context context) {
        super(context);
        initView();
    }

    public CreateOrderViewCollection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreateOrderViewCollection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_collection, this);
        ButterKnife.bind(this, this);

        // Keeps this inner NestedScrollView from taking part in nested scrolling with its parents.
        mNestScrollView.setNestedScrollingEnabled(false);

        mCoittiTitle.setExtension(true);
        mCoittiTitle.setLeftTextBold();

        // The view must be inflated with an Activity context, or this cast throws
        // ClassCastException.
        activity = (Activity) getContext();

        initInputTypes();

    }

    private void initInputTypes() {
        mCoteCoDelivery.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoDeliveryReleaseDays.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        mCoteCoDeliveryFee.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCoteCoDeliveryFee.setLength(10);
        mCoteCoDeliveryFreight.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Resets the displayed values only; selectedDaysRate and the set are kept.
     */
    public void clearContent() {
        mCoteCoDelivery.setContent("");
        mCoteCoDeliveryReleaseDays.setContent("");
        mCoteCoDeliveryFee.setContent("");
        mCoteCoDeliveryFreight.setContent("");

        mCottMemberCode.setContent("");
    }

    /**
     * content matters only in point mode, where it is the key into the rate table. unity mode uses
     * a single rate and days mode uses the picked rate. Any other mode, manual included, leaves
     * the fee alone, as does a point key with no match.
     */
    public void updateFeeByMode(String content) {
        if (set != null) {
            if (TextUtils.equals("unity", set.paymentForGoodsMode)) {

                calculateFee(set.paymentForGoodsModeRate);
            } else if (TextUtils.equals("point", set.paymentForGoodsMode)) {

                KeyValue keyValue = CreateOrderUtil.findKeyValueByKey(content, set.paymentForGoodsModePointRates);

                if (keyValue != null) {

                    calculateFee(keyValue.value);
                }
            } else if (TextUtils.equals("days", set.paymentForGoodsMode)) {

                if (selectedDaysRate != null) {

                    calculateFee(selectedDaysRate.daysRate);
                }
            }
        }
    }

    /**
     * rate is a fee per thousand of the delivery amount. Trace: amount 2000, rate "5", paymentLow
     * "1000". Since 2000 >= 1000, fee = 2000*5/1000 = 10. If the minimum fee is "12", 10 is not
     * above it, so the field shows "12.0". If paymentMax is "8", the final clamp then writes
     * "8.0".
     */
    public void calculateFee(String rate) {

        float feePerThousand = NumberFormatUtil.parseFloatSafe(rate);

        // 最低回款金额
        float paymentLow = NumberFormatUtil.parseFloatSafe(set.paymentLow);

        // 当前回款金额
        float paymentContent = NumberFormatUtil.parseFloatSafe(mCoteCoDelivery.getContent());

        // 最高回款金额
        float paymentMax = NumberFormatUtil.parseFloatSafe(set.paymentMax);

        if (paymentContent >= paymentLow) {

            // 回款手续费
            float fee = NumberFormatUtil.roundTwo(paymentContent * feePerThousand / 1000);

            // 最低手续费
            float feeLow = NumberFormatUtil.parseFloatSafe(set.paymentForGoodsModeMin);

            // A zero fee, for example from a zero rate or a zero amount, clears the field instead
            // of applying the minimum.
            if (fee != 0) {

                // A fee equal to the minimum also takes the else branch, which shows the minimum
                // as a float string.
                if (fee > feeLow) {

                    // The calc rule chooses the display: real keeps the value, while updown and
                    // upper pass it to formatWhole and formatCeil. An unrecognised rule leaves the
                    // field as it was.
                    if (TextUtils.equals("real", set.paymentForGoodsModeCalcRule)) {

                        mCoteCoDeliveryFee.setContent(String.valueOf(fee));
                    } else if (TextUtils.equals("updown", set.paymentForGoodsModeCalcRule)) {

                        mCoteCoDeliveryFee.setContent(NumberFormatUtil.formatWhole(fee)); // 四舍五入
                    } else if (TextUtils.equals("upper", set.paymentForGoodsModeCalcRule)) {

                        mCoteCoDeliveryFee.setContent(NumberFormatUtil.formatCeil(fee)); // 向上取整
                    }
                } else {

                    mCoteCoDeliveryFee.setContent(String.valueOf(feeLow));
                }
            } else {

                mCoteCoDeliveryFee.setContent("");
            }
        } else {

            mCoteCoDeliveryFee.setContent("");
        }

        // Runs after every branch, so it also caps the minimum fee or a value left in place. An
        // empty paymentMax skips the cap.
        if (!TextUtils.isEmpty(set.paymentMax)) {

            if (paymentMax < NumberFormatUtil.parseFloatSafe(mCoteCoDeliveryFee.getContent())) {

                // 最高限制
                mCoteCoDeliveryFee.setContent(String.valueOf(paymentMax));
            }
        }
    }

    public CreateOrderTextEdit getCoteCoDelivery() {
        return mCoteCoDelivery;
    }

    public CreateOrderTextEdit getCoteCoDeliveryFee() {
        return mCoteCoDeliveryFee;
    }

    public CreateOrderTextEdit getCoteCoDeliveryFreight() {
        return mCoteCoDeliveryFreight;
    }

    public CreateOrderTextEdit getCoteCoDeliveryReleaseDays() {
        return mCoteCoDeliveryReleaseDays;
    }

    public CreateOrderTextText getCottMemberCode() {
        return mCottMemberCode;
    }

    public LinearLayout getLlContent() {
        return mLlContent;
    }

    @OnClick(R2.id.cott_member_code)
    void memeberCode() {

        // Opens the member picker, passing the set's member-code flag.
        CreateOrderSelectMemberActivity.start(activity, set.mBasicSettingMemberCodeChecked);
    }

    /**
     * Each group is applied only when present, so absent groups keep the current values. editable
     * decides whether the user may change each value.
     */
    public void setEditSet(EditOrderData editOrderData) {

        if (editOrderData.coDelivery != null) {

            // 付款信息 - 回款金额
            mCoteCoDelivery.setContent(editOrderData.coDelivery.value);
            mCoteCoDelivery.setContentEnable(editOrderData.coDelivery.editable);
        }

        if (editOrderData.coDeliveryReleaseDays != null) {
            // 付款信息 - 放单天数
            mCoteCoDeliveryReleaseDays.setContent(editOrderData.coDeliveryReleaseDays.value);
            mCoteCoDeliveryReleaseDays.setContentEnable(editOrderData.coDeliveryReleaseDays.editable);
        }

        if (editOrderData.coDeliveryFee != null) {

            // 付款信息 - 回款手续费
            mCoteCoDeliveryFee.setContent(editOrderData.coDeliveryFee.value);
            mCoteCoDeliveryFee.setContentEnable(editOrderData.coDeliveryFee.editable);
        }

        if (editOrderData.coDeliveryFreight != null) {

            // 付款信息 - 运费
            mCoteCoDeliveryFreight.setContent(editOrderData.coDeliveryFreight.value);
            mCoteCoDeliveryFreight.setContentEnable(editOrderData.coDeliveryFreight.editable);
        }

        if (editOrderData.memberInfo != null) {

            mCottMemberCode.setContent(editOrderData.memberInfo.memberCode);
        }
    }

    public void setExtension(boolean isExtend) {

        mCoittiTitle.setExtension(isExtend);
        // Reads the state back from the header instead of using isExtend, so the content
        // visibility follows what the header actually holds.
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    public void setMember(ConsignorBean member) {

        // member must be non-null; only its memberCode is shown.
        String memberValue = member.memberCode;
        mCottMemberCode.setContent(memberValue);
    }

    public void setOnCollectionInfoChange(OnCollectionInfoChangeListener listener) {

        this.listener = listener;
    }

    public void setSet(CreateOrderSet set) {
        this.set = set;

        // applyOperateToEdit configures each row from its entry in the set.
        CreateOrderUtil.applyOperateToEdit(mCoteCoDelivery, this.set.coDelivery);

        mCoteCoDelivery.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String content) {

                // Delivery edits are only reported; this view does not recalculate the fee here.
                if (listener != null) listener.onContentChanged();
            }
        });
        CreateOrderUtil.applyOperateToEdit(mCoteCoDeliveryReleaseDays, this.set.coDeliveryReleaseDays);

        // In days mode the release-days row becomes a picker. It switches to text input, and a tap
        // opens an action sheet of the configured return days.
        if (TextUtils.equals("days", this.set.paymentForGoodsMode)) {
            mCoteCoDeliveryReleaseDays.setCreateInputType("text");

            mCoteCoDeliveryReleaseDays.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CreateOrderViewCollection.this.set.paymentForGoodsModeDaysRates != null) {

                        List<String> daysRateList = new ArrayList<>();

                        // The labels are built in list order, so the index the sheet returns maps
                        // straight back into paymentForGoodsModeDaysRates.
                        for (int i = 0; i < CreateOrderViewCollection.this.set.paymentForGoodsModeDaysRates.size(); i++) {

                            daysRateList.add(CreateOrderViewCollection.this.set.paymentForGoodsModeDaysRates.get(i).returnDays);
                        }

                        ActionSheet.createBuilder(CreateOrderViewCollection.this.activity, CreateOrderViewCollection.this.activity.getFragmentManager())
                                .setCancelText("取消")
                                .setItems(daysRateList.toArray(new String[0]))
                                .setCancelable(true)
                                .setListener(new ActionSheet.ActionSheetListener() {
                                    @Override
                                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    }

                                    @Override
                                    public void onItemSelected(ActionSheet actionSheet, int which) {

                                        // Stores the choice, shows its returnDays and recomputes
                                        // the fee. The empty string passed on is ignored in days
                                        // mode.
                                        CreateOrderViewCollection.this.selectedDaysRate = CreateOrderViewCollection.this.set.paymentForGoodsModeDaysRates.get(which);

                                        CreateOrderViewCollection.this.mCoteCoDeliveryReleaseDays.setContent(CreateOrderViewCollection.this.selectedDaysRate.returnDays);
                                        updateFeeByMode("");
                                    }
                                }).showDialog();

                    }
                }
            });
        } else {
            mCoteCoDeliveryReleaseDays.setCreateInputType("edit");
        }

        CreateOrderUtil.applyOperateToEdit(mCoteCoDeliveryFee, this.set.coDeliveryFee);

        // Validates a typed fee in manual mode. It clears the fee when the delivery amount is
        // below lowPayment and replaces it with maxDelivery when the fee exceeds that value. An
        // empty setting skips its check.
        final Runnable check = new Runnable() {
            @Override
            public void run() {
                try {

                    if (!TextUtils.isEmpty(mCoteCoDeliveryFee.getContent())) {

                        /**
                         *   如果系统中有最低回款的阈值限制，低于限制时系统会直接将手续费清空
                         */
                        if (!TextUtils.isEmpty(CreateOrderViewCollection.this.set.lowPayment)) {

                            if (NumberFormatUtil.parseFloatSafe(mCoteCoDelivery.getContent()) < NumberFormatUtil.parseFloatSafe(CreateOrderViewCollection.this.set.lowPayment)) {

                                mCoteCoDeliveryFee.setContent("");
                            }
                        }

                        if (!TextUtils.isEmpty(CreateOrderViewCollection.this.set.maxDelivery)) {

                            if (NumberFormatUtil.parseFloatSafe(mCoteCoDeliveryFee.getContent()) > NumberFormatUtil.parseFloatSafe(CreateOrderViewCollection.this.set.maxDelivery)) {

                                /**
                                 * 如果手续费大于系统中阈值限制，会自动填充阈值的最大值
                                 */
                                mCoteCoDeliveryFee.setContent(CreateOrderViewCollection.this.set.maxDelivery);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        };

        mCoteCoDeliveryFee.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String content) {

                // Removing and then reposting means the check runs only after 3000 ms with no
                // further fee edits. The runnable is posted on the delivery row, so
                // removeCallbacks must be called on that same view.
                mCoteCoDelivery.removeCallbacks(check);

                // Only manual mode validates here; in the other modes the fee comes from
                // calculateFee.
                if (TextUtils.equals("manual", CreateOrderViewCollection.this.set.paymentForGoodsMode)) { // 手动手续费

                    mCoteCoDelivery.postDelayed(check, 3000);
                }

                if (listener != null)
                    listener.onFeeChanged();
            }
        });

        CreateOrderUtil.applyOperateToEdit(mCoteCoDeliveryFreight, this.set.coDeliveryFreight);
        CreateOrderUtil.applyOperateToText(mCottMemberCode, this.set.memberCode);
    }

    @OnClick(R2.id.coit_title)
    void title() {

        // Toggles the header and keeps the content visibility matched to it, as setExtension does.
        mCoittiTitle.setExtension(!mCoittiTitle.getExtension());
        mLlContent.setVisibility(!mCoittiTitle.getExtension() ? View.GONE : View.VISIBLE);
    }

    /**
     * Implemented by the host to react to fee and delivery-amount edits in this section.
     */
    public interface OnCollectionInfoChangeListener {

        void onFeeChanged();

        void onContentChanged();
    }
}
