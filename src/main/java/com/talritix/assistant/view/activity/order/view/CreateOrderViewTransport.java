/*
 * Shows the transport section of an order form and holds the choices the user makes in it:
 * delivery mode, consignment mode, truck type and length, receipt mode, the responsible person,
 * three dates and several free-text and check-box fields. setSet must be called first. It takes a
 * CreateOrderSet, applies its per-field settings to the child widgets and picks default
 * selections, looking for a personal default first and then a public one. setEditSet then fills
 * the form from an existing order and enables or disables each field as that order allows. The
 * values the user picks live in KeyValue and millisecond fields that the host reads through
 * getters. reset puts the defaults back, and a TransportInfoChangeListener hears of delivery-mode
 * and pickup changes.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.library.util.listener.SafeClickListener;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;

public class CreateOrderViewTransport extends LinearLayout {

    /**
     * Form configuration given to setSet. Option lists, defaults and the manager lock are read
     * from it, so most methods need it to be non-null.
     */
    private CreateOrderSet mSet;
    /**
     * Order data last given to setEditSet. It is stored here but only read inside that method.
     */
    private EditOrderData mEditOrder;
    private Activity mActivity;
    private TransportInfoChangeListener transportInfoChangeListener;

    /**
     * The current selections. Each is null until chosen or defaulted, and the host reads them
     * through the getters.
     */
    private KeyValue transMode;
    private KeyValue deliveryMode;
    private KeyValue truckType;
    private KeyValue truckLength;
    private KeyValue receiptMode;
    private KeyValue mgr;

    /**
     * Epoch millis of the dates the user picked or that came from the order being edited. Zero
     * means no date is set, which is what reset writes back.
     */
    private long xpcdArrDateMillis;
    private long shudArrDateMillis;
    private long expectedReleaseTimeMillis;
    /* 是否是手动修改配送方式 */
    private boolean manualDeliveryMode = false;
    /**
     * Options offered by the delivery-mode menu. setSet fills it from the transport mode list, and
     * setEditSet may swap in a narrower copy of that list.
     */
    private ArrayList<KeyValue> deliveryModeList;

    public CreateOrderViewTransport(Context context) {
        super(context);
        init();
    }

    public CreateOrderViewTransport(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreateOrderViewTransport(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * These widgets are injected by ButterKnife in init, so they stay null until the bind call has
     * run.
     */
    @BindView(R2.id.coitti_title)
    CreateOrderImgTextTextImg mCoittiTitle;
    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R2.id.ctt_xpcd_arr_date)
    CreateOrderTextText mCottXpcdArrDate;
    @BindView(R2.id.ctt_shud_arr_date)
    CreateOrderTextText mCottShudArrDate;
    @BindView(R2.id.ctt_delivery_mode)
    CreateOrderTextText mCottDeliveryMode;
    @BindView(R2.id.ctt_truck_type)
    CreateOrderTextText mCottTruckType;
    @BindView(R2.id.ctt_truck_length)
    CreateOrderTextText mCottTruckLength;
    @BindView(R2.id.cte_mgr_id)
    CreateOrderTextEdit mCoteMgrId;
    @BindView(R2.id.ctcb_notice_delivery)
    CreateOrderTextCheckBox mCotcbNoticeDelivery;
    @BindView(R2.id.ctcb_pickup)
    CreateOrderTextCheckBox mCotcbPickup;
    @BindView(R2.id.cte_receipt_info)
    CreateOrderTextEdit mCoteReceiptInfo;
    @BindView(R2.id.cte_receipt_num)
    CreateOrderTextEdit mCoteReceiptNum;
    @BindView(R2.id.ctt_expected_release_time)
    CreateOrderTextText mCottExpectedReleaseTime;
    @BindView(R2.id.cte_receipt_require)
    CreateOrderTextEdit mCoteReceiptRequire;
    @BindView(R2.id.ctt_trsp_mode)
    CreateOrderTextText mCottTrspMode;
    @BindView(R2.id.cte_remark)
    CreateOrderTextEdit mCoteRemark;

    @BindView(R2.id.nsv_scroll)
    NestedScrollView mNestScrollView;

    /**
     * 初始化控件
     */
    private void init() {
        // The layout is inflated into this view before binding, so that ButterKnife can find the
        // child ids.
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_transport, this);
        ButterKnife.bind(this, this);

        // Turns off nested scrolling for the inner scroll view, so it does not take scroll
        // gestures from the screen around it.
        mNestScrollView.setNestedScrollingEnabled(false);

        mCoittiTitle.setExtension(true);
        mCoittiTitle.setLeftTextBold();

        // The cast assumes the view was created with an Activity context. The menus and date
        // dialogs need that Activity.
        mActivity = (Activity) getContext();
    }

    /**
     * Starts the manager field and the defaults that depend on mSet. setSet calls it after
     * deliveryModeList is assigned, because initDeliveryMode walks that list.
     */
    private void initMgr() {
        // When the manager is locked in the configuration, the field is read-only and getMgr
        // returns the stored mgr and not the widget's suggestion.
        mCoteMgrId.setContentEnable(!mSet.mgrLockOpr);

        mgr = mSet.trasportCreator;
        mCoteMgrId.setSugKeyValue(mgr);

        if (mgr != null) {
            mCoteMgrId.setContent(mgr.value);
        }

        // The user must pick one of the suggestions; free text is not taken as a manager.
        mCoteMgrId.setMustSelectSug(true);

        // 初始化运送方式
        initDeliveryMode();

        // init 团队业务单号方式
        initReceiptMode();

        // The business number field accepts digits only.
        mCoteReceiptInfo.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        initReceiptInfo();

        // Tapping the title folds the content area or opens it, keeping the visibility in step
        // with the title's extension flag.
        mCoittiTitle.setOnClickListener(new SafeClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoittiTitle.setExtension(!mCoittiTitle.getExtension());
                mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
            }
        }));
    }

    /**
     * Uses the personal default business number if there is one, and otherwise the public one.
     */
    private void initReceiptInfo() {
        if (TextUtils.isEmpty(mSet.receiptNumPsnDef)) {
            mCoteReceiptInfo.setContent(mSet.receiptNumPublic);
        } else {
            mCoteReceiptInfo.setContent(mSet.receiptNumPsnDef);
        }
    }

    /**
     * Prefers the personal default delivery mode key over the public one. If the key is not in
     * deliveryModeList, setDeliveryModeForKey clears the selection to null.
     */
    private void initDeliveryMode() {
        if (TextUtils.isEmpty(mSet.deliveryWayPsnDef)) {
            setDeliveryModeForKey(mSet.deliveryWayPublic);
        } else {
            setDeliveryModeForKey(mSet.deliveryWayPsnDef);
        }
    }

    /**
     * Hooks the expand action on the business-number subtitle to a menu of receipt modes. The
     * chosen mode is then shown as that subtitle.
     */
    private void initReceiptExpend() {
        mCoteReceiptInfo.setSubTitleExpendOnClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSet == null || mSet.transportReceiptMode == null) {
                    return;
                }

                CreateOrderUtil.showCancelableMenu(mActivity, mSet.transportReceiptMode, new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet sheet, int index) {
                        setReceiptMode(mSet.transportReceiptMode.get(index));
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                });
            }
        });
    }

    /**
     * Picks the receipt mode from the personal default key, then the public default key, and falls
     * back to the first entry of transportReceiptMode. If a default key matches no entry,
     * receiptMode stays as it was.
     */
    private void initReceiptMode() {
        if (!TextUtils.isEmpty(mSet.receiptTypePsnDef)) {
            setReceiptModeForKey(mSet.receiptTypePsnDef);
        } else if (!TextUtils.isEmpty(mSet.receiptTypePublic)) {
            setReceiptModeForKey(mSet.receiptTypePublic);
        } else {
            setReceiptMode(mSet.transportReceiptMode.get(0));
        }
    }

    /**
     * Same fallback order as the receipt mode, except that with no default key at all the
     * consignment mode is cleared to null.
     */
    private void initTransportMode() {
        if (!TextUtils.isEmpty(mSet.transportTypePsnDef)) {
            setTransportModeForKey(mSet.transportTypePsnDef);
        } else if (!TextUtils.isEmpty(mSet.transportTypePublic)) {
            setTransportModeForKey(mSet.transportTypePublic);
        } else {
            setTransportMode(null);
        }
    }

    private void clearTruckType() {
        truckType = null;
        mCottTruckType.setContent("");
    }

    /**
     * Finds the truck type by key. With no match the previous truckType and its text stay in
     * place.
     */
    private void selectTruckType(String key) {
        for (KeyValue tmp : mSet.transportTruckTypeList) {
            if (TextUtils.equals(key, tmp.key)) {
                truckType = tmp;
                mCottTruckType.setContent(truckType.value);
                break;
            }
        }
    }

    private void clearTruckLength() {
        truckLength = null;
        mCottTruckLength.setContent("");
    }

    /**
     * Finds the truck length by key. As with the truck type, a key with no match leaves the
     * earlier selection unchanged.
     */
    private void selectTruckLength(String key) {
        for (KeyValue tmp : mSet.transportTruckLengthList) {
            if (TextUtils.equals(key, tmp.key)) {
                truckLength = tmp;
                mCottTruckLength.setContent(truckLength.value);
                break;
            }
        }
    }

    /**
     * Stores the receipt mode and shows its value as the subtitle of the business-number field.
     */
    private void setReceiptMode(KeyValue keyValue) {
        receiptMode = keyValue;
        mCoteReceiptInfo.setSubTitleExpend(receiptMode.value);
    }

    private void setReceiptModeForKey(String key) {
        for (KeyValue tmp : mSet.transportReceiptMode) {
            if (TextUtils.equals(key, tmp.key)) {
                setReceiptMode(tmp);
                break;
            }
        }
    }

    /**
     * A null keyValue clears both the stored consignment mode and its displayed text.
     */
    private void setTransportMode(KeyValue keyValue) {
        transMode = keyValue;
        if (transMode == null) {
            mCottTrspMode.setContent("");
        } else {
            mCottTrspMode.setContent(transMode.value);
        }
    }

    /**
     * 运送方式 点击
     */
    @OnClick(R2.id.ctt_delivery_mode)
    void deliveryMode() {
        // There is nothing to offer until setSet or setDeliveryModeList has supplied a list.
        if (deliveryModeList == null) {
            return;
        }

        // The selected index refers to deliveryModeList, so the entry is read from that same list.
        // setDeliveryMode then updates the text and tells the listener.
        CreateOrderUtil.showCancelableMenu(mActivity, deliveryModeList, new ActionSheet.ActionSheetListener() {
            @Override
            public void onItemSelected(ActionSheet sheet, int index) {
                manualDeliveryMode = true;
                deliveryMode = deliveryModeList.get(index);
                setDeliveryMode(deliveryMode);
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }
        });
    }

    /**
     * 要求到达时间 点击
     */
    @OnClick(R2.id.ctt_xpcd_arr_date)
    void xpcdArrDate() {
        // Each date picker opens on the current time. The picked date is kept as millis for the
        // host, and shown zero-padded as year-month-day.
        DateTimePickerFragment.newDateInstance(DateTimeUtils.now())
                .showDateDialog(mActivity.getFragmentManager(), new DateListener() {
                    @Override
                    public void onDateSelected(int year, int months, int day, long timeInMillis) {
                        xpcdArrDateMillis = timeInMillis;
                        String time = String.format("%04d-%02d-%02d", year, months, day);
                        mCottXpcdArrDate.setContent(time);
                    }
                });
    }

    /**
     * 最晚到达时间 点击
     */
    @OnClick(R2.id.ctt_shud_arr_date)
    void shudArrDate() {
        // Same flow as the required arrival date, but it writes shudArrDateMillis and its own text
        // field.
        DateTimePickerFragment.newDateInstance(DateTimeUtils.now())
                .showDateDialog(mActivity.getFragmentManager(), new DateListener() {
                    @Override
                    public void onDateSelected(int year, int months, int day, long timeInMillis) {
                        shudArrDateMillis = timeInMillis;
                        String time = String.format("%04d-%02d-%02d", year, months, day);
                        mCottShudArrDate.setContent(time);
                    }
                });
    }

    /**
     * 要求放行时间 点击
     */
    @OnClick(R2.id.ctt_expected_release_time)
    void releaseTime() {
        // Same flow as the other date pickers, but for the expected release time.
        DateTimePickerFragment.newDateInstance(DateTimeUtils.now())
                .showDateDialog(mActivity.getFragmentManager(), new DateListener() {
                    @Override
                    public void onDateSelected(int year, int months, int day, long timeInMillis) {
                        expectedReleaseTimeMillis = timeInMillis;

                        String time = String.format("%04d-%02d-%02d", year, months, day);
                        mCottExpectedReleaseTime.setContent(time);
                    }
                });
    }

    /**
     * 托运方式 点击
     */
    @OnClick(R2.id.ctt_trsp_mode)
    void transMode() {
        // Shows the consignment modes from mSet. The picked index is mapped back through
        // mSet.transportModeList.
        if (mSet == null || mSet.transportModeList == null) {
            return;
        }

        CreateOrderUtil.showCancelableMenu(mActivity, mSet.transportModeList, new ActionSheet.ActionSheetListener() {
            @Override
            public void onItemSelected(ActionSheet sheet, int index) {
                setTransportMode(mSet.transportModeList.get(index));
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }
        });
    }


    /**
     * 车型 点击
     */
    @OnClick(R2.id.ctt_truck_type)
    void truckType() {
        // Sets truckType directly from the chosen menu entry and shows its value. No listener is
        // told of the change.
        if (mSet == null || mSet.transportTruckTypeList == null) {
            return;
        }

        CreateOrderUtil.showCancelableMenu(mActivity, mSet.transportTruckTypeList, new ActionSheet.ActionSheetListener() {
            @Override
            public void onItemSelected(ActionSheet sheet, int index) {
                truckType = mSet.transportTruckTypeList.get(index);
                mCottTruckType.setContent(truckType.value);
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }
        });
    }

    /**
     * 车长 点击
     */
    @OnClick(R2.id.ctt_truck_length)
    void truckLength() {
        // Works like the truck type menu, but for truck lengths.
        if (mSet == null || mSet.transportTruckLengthList == null) {
            return;
        }

        CreateOrderUtil.showCancelableMenu(mActivity, mSet.transportTruckLengthList, new ActionSheet.ActionSheetListener() {
            @Override
            public void onItemSelected(ActionSheet sheet, int index) {
                truckLength = mSet.transportTruckLengthList.get(index);
                mCottTruckLength.setContent(truckLength.value);
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }
        });
    }

    /**
     * Gives the host direct access to the child widgets, so it can read their content or change
     * them.
     */
    public CreateOrderTextCheckBox getCotcbNoticeDelivery() {
        return mCotcbNoticeDelivery;
    }

    public CreateOrderTextCheckBox getCotcbPickup() {
        return mCotcbPickup;
    }

    public CreateOrderTextEdit getCoteMgrId() {
        return mCoteMgrId;
    }

    public CreateOrderTextEdit getCoteReceiptInfo() {
        return mCoteReceiptInfo;
    }

    public CreateOrderTextEdit getCoteReceiptNum() {
        return mCoteReceiptNum;
    }

    public CreateOrderTextEdit getCoteReceiptRequire() {
        return mCoteReceiptRequire;
    }

    public CreateOrderTextEdit getCoteRemark() {
        return mCoteRemark;
    }

    public CreateOrderTextText getCottDeliveryMode() {
        return mCottDeliveryMode;
    }

    public CreateOrderTextText getCottTrspMode() {
        return mCottTrspMode;
    }

    public CreateOrderTextText getCottTruckLengthMode() {
        return mCottTruckLength;
    }

    public CreateOrderTextText getCottTruckTypeMode() {
        return mCottTruckType;
    }

    public KeyValue getDeliveryMode() {
        return deliveryMode;
    }

    public long getExpectedReleaseTimeMillis() {
        return expectedReleaseTimeMillis;
    }

    public LinearLayout getLlContent() {
        return mLlContent;
    }

    public KeyValue getReceiptMode() {
        return receiptMode;
    }

    public long getShudArrDateMillis() {
        return shudArrDateMillis;
    }

    public KeyValue getTransMode() {
        return transMode;
    }

    public KeyValue getTruckLength() {
        return truckLength;
    }

    public KeyValue getTruckType() {
        return truckType;
    }

    public long getXpcdArrDateMillis() {
        return xpcdArrDateMillis;
    }

    /**
     * When the manager is locked, returns mgr, which comes from the configured creator or from the
     * order being edited. Otherwise returns whatever suggestion the manager widget currently
     * holds.
     */
    public KeyValue getMgr() {
        return mSet.mgrLockOpr ? mgr : mCoteMgrId.getSugKeyValue();
    }

    public boolean getManualDeliveryMode() {
        return manualDeliveryMode;
    }

    /**
     * 重置填单
     */
    public void reset() {

        xpcdArrDateMillis = 0;
        mCottXpcdArrDate.setContent("");

        shudArrDateMillis = 0;
        mCottShudArrDate.setContent("");

        // The delivery mode goes back to its configured default, and the listener is told through
        // setDeliveryMode.
        initDeliveryMode();

        clearTruckType();
        clearTruckLength();

        // 如果收货员没有锁定，才重置收货员
        if (!mSet.mgrLockOpr) {
            mgr = mSet.trasportCreator;
            if (mgr != null) {
                mCoteMgrId.setSugKeyValue(mgr);
                mCoteMgrId.setContent(mgr.value);
            } else {
                mCoteMgrId.setSugKeyValue(null);
                mCoteMgrId.setContent("");
            }
        }

        mCotcbNoticeDelivery.setChecked(false);
        mCotcbPickup.setChecked(false);

        // The receipt mode gets its default back, but the business number text is left empty and
        // not reloaded from initReceiptInfo.
        initReceiptMode();
        mCoteReceiptInfo.setContent("");

        mCoteReceiptNum.setContent("");

        expectedReleaseTimeMillis = 0;
        mCottExpectedReleaseTime.setContent("");

        mCoteReceiptRequire.setContent("");

        // Restores the default consignment mode, or clears it when no default key is configured.
        initTransportMode();

        mCoteRemark.setContent("");
    }

    /**
     * Every change of delivery mode goes through here: it updates the display, tells the listener
     * and then clears manualDeliveryMode.
     */
    public void setDeliveryMode(KeyValue keyValue) {
        deliveryMode = keyValue;

        if (deliveryMode != null) {
            mCottDeliveryMode.setContent(deliveryMode.value);
        } else {
            mCottDeliveryMode.setContent("");
        }

        if (transportInfoChangeListener != null) {
            transportInfoChangeListener.onDeliveryModeChanged();
        }

        manualDeliveryMode = false;
    }

    /**
     * Matches key against deliveryModeList and selects the first entry that matches. If none
     * matches, the selection is cleared with null, which still tells the listener.
     */
    public void setDeliveryModeForKey(String key) {
        for (KeyValue tmp : deliveryModeList) {
            if (TextUtils.equals(key, tmp.key)) {
                setDeliveryMode(tmp);
                return;
            }
        }

        setDeliveryMode(null);
    }

    /**
     * Replaces the delivery-mode options. It does not change the current selection.
     */
    public void setDeliveryModeList(ArrayList<KeyValue> deliveryModeList) {
        this.deliveryModeList = deliveryModeList;
    }

    /**
     * 编辑单子
     */
    public void setEditSet(EditOrderData set) {

        this.mEditOrder = set;

        // 要求到达时间
        if (!TextUtils.isEmpty(mEditOrder.xpcdArrDate.value)) {
            mCottXpcdArrDate.setEnabled(mEditOrder.xpcdArrDate.editable);

            xpcdArrDateMillis = DateUtil.toMillis("yyyy-MM-dd HH:mm:ss", mEditOrder.xpcdArrDate.value);
            mCottXpcdArrDate.setContent(DateUtil.formatMillis("yyyy-MM-dd", xpcdArrDateMillis));
        }

        // 最晚到达时间
        if (!TextUtils.isEmpty(mEditOrder.shudArrDate.value)) {
            mCottShudArrDate.setEnabled(mEditOrder.shudArrDate.editable);

            shudArrDateMillis = DateUtil.toMillis("yyyy-MM-dd HH:mm:ss", mEditOrder.shudArrDate.value);
            mCottShudArrDate.setContent(DateUtil.formatMillis("yyyy-MM-dd", shudArrDateMillis));
        }

        // 配送方式
        if (set.deliveryMode != null) {
            // The current delivery mode is looked up in the full list before any narrowing below.
            setDeliveryModeForKey(set.deliveryMode.value);
            mCottDeliveryMode.setEnabled(set.deliveryMode.editable);

            // When the route is fixed, the delivery menu is narrowed to a copy of the transport
            // mode list without the direct_truck, direct_complete and without_arr keys.
            if (mEditOrder.route != null && !mEditOrder.route.editable) {
                ArrayList<KeyValue> deliveryModes = new ArrayList<>();
                for (KeyValue keyValue : mSet.getTransportModeList()) {
                    if (TextUtils.equals(keyValue.key, "direct_truck") ||
                            TextUtils.equals(keyValue.key, "direct_complete") ||
                            TextUtils.equals(keyValue.key, "without_arr")) {

                        continue;
                    } else {
                        deliveryModes.add(keyValue);
                    }
                }

                // With a transMode value of "1" or "2", the direct_delivery entry is also dropped.
                // This uses a freshly built KeyValue as the search key, so it depends on how
                // KeyValue compares itself.
                if (set.transMode != null
                        && (TextUtils.equals(set.transMode.value, "1")
                        || TextUtils.equals(set.transMode.value, "2"))) {
                    KeyValue keyValue = new KeyValue("direct_delivery", "direct_delivery");
                    if (deliveryModes.contains(keyValue)) {
                        deliveryModes.remove(keyValue);
                    }
                }

                setDeliveryModeList(deliveryModes);
            }
        }

        // 车型
        if (set.truckType != null) {
            selectTruckType(set.truckType.value);
            mCottTruckType.setEnabled(set.truckType.editable);
        }

        // 车长
        if (set.truckLength != null) {
            selectTruckLength(set.truckLength.value);
            mCottTruckLength.setEnabled(set.truckLength.editable);
        }

        // 收货员
        if (mEditOrder.mgrIdInfo != null) {
            // Builds the manager from the order's id and display text and shows the display text.
            // The suggestion held by the widget is not updated here.
            mgr = new KeyValue(mEditOrder.mgrIdInfo.id, mEditOrder.mgrIdInfo.display);
            mCoteMgrId.setContent(mgr.value);
        }

        // 预约送货
        if (set.noticeDelivery != null) {
            // The two check boxes use different true markers: notice delivery is checked for "1"
            // and pickup for "true".
            mCotcbNoticeDelivery.setChecked(TextUtils.equals(set.noticeDelivery.value, "1"));
            mCotcbNoticeDelivery.setCheckedEnabled(set.noticeDelivery.editable);
        }

        // 自提
        if (set.pickup != null) {
            mCotcbPickup.setChecked(TextUtils.equals(set.pickup.value, "true"));
            mCotcbPickup.setCheckedEnabled(set.pickup.editable);
        }

        // 回执类型
        if (set.receiptCat != null) {
            // Selects the receipt mode by key. An unknown key keeps the mode chosen earlier.
            setReceiptModeForKey(set.receiptCat.value);
        }

        // 业务单号
        if (set.receiptN != null) {
            mCoteReceiptInfo.setContent(set.receiptN.value);
            mCoteReceiptInfo.setContentEnable(set.receiptN.editable);
        }

        // 回单号
        if (set.receiptNum != null) {
            mCoteReceiptNum.setContent(set.receiptNum.value);
            mCoteReceiptNum.setContentEnable(set.receiptNum.editable);
        }

        // 要求放行时间
        if (!TextUtils.isEmpty(mEditOrder.expectedReleaseTime.value)) {
            mCottExpectedReleaseTime.setEnabled(mEditOrder.expectedReleaseTime.editable);
            expectedReleaseTimeMillis = DateUtil.toMillis("yyyy-MM-dd HH:mm:ss", mEditOrder.expectedReleaseTime.value);
            mCottExpectedReleaseTime.setContent(DateUtil.formatMillis("yyyy-MM-dd", expectedReleaseTimeMillis));
        }

        // 回执要求
        if (set.receiptRequire != null) {
            mCoteReceiptRequire.setContent(set.receiptRequire.value);
            mCoteReceiptRequire.setContentEnable(set.receiptRequire.editable);
        }

        // 托运方式
        if (set.trspMode != null) {
            // An unknown consignment key leaves the current mode, which unlike the delivery mode
            // is not cleared.
            setTransportModeForKey(set.trspMode.value);
            mCottTrspMode.setEnabled(set.trspMode.editable);
        }

        // 备注
        if (set.remark != null) {
            mCoteRemark.setContent(set.remark.value);
            mCoteRemark.setContentEnable(set.remark.editable);
        }
    }

    /**
     * Folds or opens the content area from code, keeping the title's flag and the content
     * visibility in step.
     */
    public void setExtension(boolean isExpend) {
        mCoittiTitle.setExtension(isExpend);
        mLlContent.setVisibility(mCoittiTitle.getExtension() ? VISIBLE : GONE);
    }

    /**
     * Register the listener before setSet if it should also hear about the initial delivery mode
     * that setSet selects.
     */
    public void setOnTransportInfoChange(TransportInfoChangeListener transportInfoChangeListener) {
        this.transportInfoChangeListener = transportInfoChangeListener;
    }

    /**
     * Entry point that must come before the other setters, reset and getMgr. It applies each
     * field's settings from the configuration, then selects the default values.
     */
    public void setSet(CreateOrderSet set) {

        mSet = set;

        /* 要求到达时间 */
        CreateOrderUtil.applyOperateToText(mCottXpcdArrDate, mSet.xpcdArrDate);

        /* 最晚到达时间 */
        CreateOrderUtil.applyOperateToText(mCottShudArrDate, mSet.shudArrDate);

        // 车型
        CreateOrderUtil.applyOperateToText(mCottTruckType, mSet.truckType);

        // 车长
        CreateOrderUtil.applyOperateToText(mCottTruckLength, mSet.truckLength);

        // 收货员
        CreateOrderUtil.applyOperateToEdit(mCoteMgrId, mSet.mgrId);
        mCoteMgrId.setContentInputType(InputType.TYPE_CLASS_TEXT);

        // 预约送货
        CreateOrderUtil.applyOperateToCheckBox(mCotcbNoticeDelivery, mSet.noticeDelivery);

        // 自提
        CreateOrderUtil.applyOperateToCheckBox(mCotcbPickup, mSet.pickup);
        // Only the pickup box reports its changes to the listener. The notice delivery box has no
        // change handler here.
        mCotcbPickup.setOnCheckedChange(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (transportInfoChangeListener != null) {
                    transportInfoChangeListener.onPickupChanged(isChecked);
                }
            }
        });

        // 业务单号
        CreateOrderUtil.applyOperateToEdit(mCoteReceiptInfo, mSet.receiptInfo);

        // 回单号
        CreateOrderUtil.applyOperateToEdit(mCoteReceiptNum, mSet.receiptNum);

        // 要求放行时间
        CreateOrderUtil.applyOperateToText(mCottExpectedReleaseTime, mSet.expectedReleaseTime);

        // 回执要求
        CreateOrderUtil.applyOperateToEdit(mCoteReceiptRequire, mSet.receiptRequire);
        mCoteReceiptRequire.setContentInputType(InputType.TYPE_CLASS_TEXT);

        // 托运方式
        CreateOrderUtil.applyOperateToText(mCottTrspMode, mSet.trspMode);

        // Runs after the consignment field has its settings, and uses mSet.transportModeList for
        // the default lookup.
        initTransportMode();

        // 备注
        CreateOrderUtil.applyOperateToEdit(mCoteRemark, mSet.remark);
        mCoteRemark.setContentInputType(InputType.TYPE_CLASS_TEXT);


        // Must be assigned before initMgr, because initDeliveryMode inside it looks up the default
        // key in this list.
        deliveryModeList = mSet.getTransportModeList();

        initMgr();

        initReceiptExpend();
    }

    /**
     * Does nothing when there is no transport mode list or the key has no match, so the previous
     * consignment mode stays in place.
     */
    public void setTransportModeForKey(String key) {
        if (mSet.transportModeList != null) {
            for (KeyValue tmp : mSet.transportModeList) {
                if (TextUtils.equals(key, tmp.key)) {
                    setTransportMode(tmp);
                    break;
                }
            }
        }
    }

    /**
     * Callbacks to the host: pickup changes come from the pickup check box, and delivery-mode
     * changes come from each setDeliveryMode call.
     */
    public interface TransportInfoChangeListener {
        void onPickupChanged(boolean isPickup);

        void onDeliveryModeChanged();
    }
}
