/*
 * A form section for creating or editing an order that holds the route fields: order number, start
 * address, arrival and net point, route, product line, transfer mode, receiving point, product and
 * service type, goods count, bill date and entrust number. setSet must run first, because it
 * stores the CreateOrderSet that every default, lookup list and most click handlers read.
 * setEditSet and setArrivePointRoute then lay loaded or chosen values over those defaults. Each
 * selection is kept in a field and mirrored into its bound text widget, and the owner reads it
 * back through getters. Changes to the transfer mode and receiving point are reported through
 * RouteInfoListener.
 */
package com.talritix.assistant.view.activity.order.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.YEditText;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.view.activity.CoGeneralSugActivity;
import com.talritix.assistant.view.activity.CoSugActivity;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.CreateOrderStartSug;
import com.talritix.assistant.view.activity.order.data.EditOrderData;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.activity.order.util.CreateOrderUtil;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;

/**
 * 开单界面, 线路设置
 */
public class CreateOrderViewRouteInfo extends LinearLayout {
    // 到站地址
    private SugBean arrivePoint;
    // 出发地
    private CreateOrderStartSug startAddress;
    // 产品类型
    private KeyValue productType;
    // 服务方式
    private KeyValue serviceType;
    // 收货网点
    @Nullable private KeyValue receiptGoodsPoint;
    // 收货网点列表
    @Nullable private ArrayList<KeyValue> receiveGoodsPoints;
    // 城市传递模式
    @Nullable private KeyValue transMode;
    // 开单日期
    private long billDateMillis;

    @BindView(R2.id.lvw_content)
    LinearLayout mLlContent;
    @BindView(R2.id.et_create_edit_temp_order_number)
    YEditText mYetOrderNumber;
    @BindView(R2.id.cote_create_order_start_address)
    CreateOrderTextEdit mCoteStartAddress;
    @BindView(R2.id.ctt_order_arr_point)
    CreateOrderTextText mCottArriveAddress;
    @BindView(R2.id.ctt_order_net_point)
    CreateOrderTextText mCottPoint;
    @BindView(R2.id.ctt_order_route)
    CreateOrderTextText mCottRoute;
    @BindView(R2.id.mTvTime)
    TextView mTvTime;
    @BindView(R2.id.ctt_order_line)
    CreateOrderTextText mCottLine;
    @BindView(R2.id.ctt_order_transfer)
    CreateOrderTextText mCottTransfer;
    @BindView(R2.id.ctt_order_receipt_goods_point)
    CreateOrderTextText mCottReceiptGoodsPoint;
    @BindView(R2.id.ctt_order_product_type)
    CreateOrderTextText mCottProductType;
    @BindView(R2.id.ctt_order_service_type)
    CreateOrderTextText mCottServiceType;
    @BindView(R2.id.cote_order_goods_number)
    CreateOrderTextEdit mCoteGoodsNum;
    @BindView(R2.id.cote_order_entrust_num)
    CreateOrderTextEdit mCoteEntrustNum;
    @BindView(R2.id.order_nest_content)
    NestedScrollView mNestScrollView;

    /**
     * Set only by setSet and null until then. The arrival, net point, product, service and
     * transfer handlers return early while it is null. setEditSet, reset, setTransModeForKey and
     * setArrivePointRoute dereference it, so setSet must have run before them.
     */
    private CreateOrderSet createOrderSet;
    private RouteInfoListener routeInfoListener;
    /**
     * Taken from getContext in initView, so the view must be created with an Activity context or
     * the cast throws ClassCastException; it hosts the menus, the date dialog and the suggestion
     * activities.
     */
    private Activity activity;
    // 转送方式是否手动改变
    private boolean manualTransMode = false;
    /**
     * Set to true as soon as the arrival picker is opened and cleared only through setManualArr;
     * reset does not touch it.
     */
    private boolean manualArrival = false; //到站是否手动改变
    /**
     * Held only for setEditSet; no other method here reads it.
     */
    private EditOrderData editOrderData;

    /**
     * Fills the fields from a loaded order and applies each field's editable flag. setSet must run
     * before it, because the product, transfer mode and service lookups search lists inside
     * createOrderSet. setReceiveGoodsPoint must also run before it, or the receiving point id
     * finds no match. orderNum and billingDate are read without a null check; the other parts are
     * optional and skipped when null.
     */
    public void setEditSet(EditOrderData set) {
        this.editOrderData = set;

        //订单号
        mYetOrderNumber.setText(editOrderData.orderNum.value);
        mYetOrderNumber.setEnabled(editOrderData.orderNum.editable);
        // Places the cursor after the loaded number rather than at its start.
        mYetOrderNumber.setSelection(mYetOrderNumber.length());

        //日期
        if (!TextUtils.isEmpty(editOrderData.billingDate.value)) {
            mTvTime.setEnabled(editOrderData.billingDate.editable);
            // The stored value carries a time of day but only the yyyy-MM-dd part is shown;
            // getBillDateMillis returns the full parsed instant, replacing the current time that
            // setSet put there.
            billDateMillis = DateUtil.toMillis("yyyy-MM-dd HH:mm:ss", editOrderData.billingDate.value);
            mTvTime.setText(DateUtil.formatMillis("yyyy-MM-dd", billDateMillis));
        }

        //收货网点
        if (editOrderData.rcvStn != null) {
            // Matches by key against receiveGoodsPoints; with an unset list or no matching key
            // nothing changes, and no onReceiptPointChanged is sent for this load.
            selectReceiptGoodsPoint(editOrderData.rcvStn.value);
            mCottReceiptGoodsPoint.setEnabled(editOrderData.rcvStn.editable);
        }

        //产品线
        setProductLine(set.productLine);

        //传递模式
        if (editOrderData.transMode != null) {
            // Goes through setTransMode, so the listener hears onTransModeChanged and
            // manualTransMode drops to false.
            setTransModeForKey(editOrderData.transMode.value);
            mCottTransfer.setEnabled(editOrderData.transMode.editable);
        }

        //产品类型
        if (editOrderData.productType != null) {
            // Unlike the other lookups, this one matches the display value against productList,
            // not the key.
            selectProductByValue(editOrderData.productType.value);
            mCottProductType.setEnabled(editOrderData.productType.editable);
        }

        //服务方式
        if (editOrderData.serviceType != null) {
            setServiceTypeForKey(editOrderData.serviceType.value);
            mCottServiceType.setEnabled(editOrderData.serviceType.editable);
        }

        //开单件数
        if (editOrderData.goodsNum != null) {
            mCoteGoodsNum.setContent(editOrderData.goodsNum.value);
            mCoteGoodsNum.setEnabled(editOrderData.goodsNum.editable);
        }

        //委托单号
        if (editOrderData.entrustNum != null) {
            mCoteEntrustNum.setContent(editOrderData.entrustNum.value);
            mCoteEntrustNum.setEnabled(editOrderData.entrustNum.editable);
        }
    }

    /**
     * This keeps the order number, start address, bill date, transfer mode default and goods
     * number. Clearing the arrival point also clears the transfer mode, and it is then reapplied
     * from defaults here.
     */
    public void reset() {
        clearArrivePoint();
        applyDefaultTransMode();
        // Only the selection is cleared; receiveGoodsPoints stays, so the menu still offers the
        // same choices.
        clearReceiptGoodsPoint();
        mCottLine.setContent("");
        applyDefaultProduct();
        applyDefaultServiceType();
        mCoteEntrustNum.setContent("");
    }

    private void clearReceiptGoodsPoint() {
        receiptGoodsPoint = null;
        mCottReceiptGoodsPoint.setContent("");
    }

    private void applyDefaultProduct() {
        // Cleared first so that, with neither default set, getProductType returns null.
        productType = null;
        // set 产品类型
        if (!TextUtils.isEmpty(createOrderSet.productTypePsnDef)) {
            // The default is wrapped as a KeyValue with an empty key and the default text as its
            // value, without a lookup in productList. The personal default wins over the public
            // one: with productTypePsnDef "A" and productTypePublic "B", "A" is shown.
            productType = new KeyValue("", createOrderSet.productTypePsnDef);
            mCottProductType.setContent(createOrderSet.productTypePsnDef);
        } else if (!TextUtils.isEmpty(createOrderSet.productTypePublic)) {
            productType = new KeyValue("", createOrderSet.productTypePublic);
            mCottProductType.setContent(createOrderSet.productTypePublic);
        } else {
            mCottProductType.setContent("");
        }
    }

    private void applyDefaultServiceType() {
        // Defaults are keys resolved through setServiceTypeForKey; if the key is absent from
        // serviceModeList, serviceType and its text stay as they were.
        if (!TextUtils.isEmpty(createOrderSet.serviceTypePsnDef)) {
            setServiceTypeForKey(createOrderSet.serviceTypePsnDef);
        } else if (!TextUtils.isEmpty(createOrderSet.serviceTypePublic)) {
            setServiceTypeForKey(createOrderSet.serviceTypePublic);
        } else {
            serviceType = null;
            mCottServiceType.setContent("");
        }
    }

    /**
     * Linear search by key that stops at the first match; with a null list or no match nothing
     * changes.
     */
    private void setServiceTypeForKey(String serviceKey) {
        if (createOrderSet.serviceModeList != null) {
            for (KeyValue keyValue : createOrderSet.serviceModeList) {
                if (TextUtils.equals(serviceKey, keyValue.key)) {
                    serviceType = keyValue;
                    mCottServiceType.setContent(serviceType.value);
                    break;
                }
            }
        }
    }


    private void clearArrivePoint() {
        arrivePoint = null;
        setArrivePointRoute(null);
        // Clearing the route also empties the route text, which makes the transfer picker
        // available again in transfer(); setTransMode(null) tells the listener the mode was
        // cleared.
        setTransMode(null);
    }

    public CreateOrderViewRouteInfo(Context context) {
        super(context);
        // Every constructor inflates and binds through initView, so the bound widgets exist once
        // construction returns.
        initView();
    }

    public CreateOrderViewRouteInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreateOrderViewRouteInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnOrderNumberChange(YEditText.TextInputListener textInputListener) {
        // Forwards the listener to the order number widget; when it fires is decided by YEditText.
        this.mYetOrderNumber.setOnTextAfterInput(textInputListener);
    }

    private void initView() {
        // Inflated with this view as root, so the layout's children become this LinearLayout's
        // children and ButterKnife can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.ass_view_create_order_route, this);
        ButterKnife.bind(this, this);

        // Stops the inner scroll view from taking part in nested scrolling with an enclosing
        // scrolling parent.
        mNestScrollView.setNestedScrollingEnabled(false);

        activity = (Activity) getContext();
    }

    /**
     * Zero until setSet or setEditSet assigns it; after that it follows the date picker.
     */
    public long getBillDateMillis() {
        return billDateMillis;
    }

    public CreateOrderTextEdit getCoteStartAddress() {
        return mCoteStartAddress;
    }

    public CreateOrderTextText getCottArrAddress() {
        return mCottArriveAddress;
    }

    public CreateOrderTextText getCottLine() {
        return mCottLine;
    }

    public CreateOrderTextText getCottPoint() {
        return mCottPoint;
    }

    public CreateOrderTextText getCottReceiptGoodsPoint() {
        return mCottReceiptGoodsPoint;
    }

    public CreateOrderTextText getCottRoute() {
        return mCottRoute;
    }

    public CreateOrderTextText getCottTransfer() {
        return mCottTransfer;
    }

    @Nullable
    public KeyValue getProductType() {
        return productType;
    }

    public LinearLayout getLlContent() {
        return mLlContent;
    }

    public CreateOrderStartSug getStartAddress() {
        return startAddress;
    }

    public TextView getTvTime() {
        return mTvTime;
    }

    @Nullable
    public KeyValue getTransferMode() {
        return transMode;
    }

    @Nullable
    public KeyValue getReceiptGoodsPoint() {
        return receiptGoodsPoint;
    }

    /**
     * Stays true after any tap on the arrival point, whether or not a point was then chosen.
     */
    public boolean getManualArr() {
        return manualArrival;
    }

    public boolean getManualTransModeChange() { // 搬运模式是否手动改变
        return manualTransMode;
    }

    public String getOrderNumber() {
        // Returns the widget's current text, whether typed or written by setOrderNumber or
        // setEditSet.
        return mYetOrderNumber.getText().toString();
    }

    public String getEntrustNum(){  //委托单号
        return mCoteEntrustNum.getContent();
    }
    public String getGoodsNumber() {
        return mCoteGoodsNum.getContent();
    }

    /**
     * @param set 设置set, 所有界面根据这数据变化
     */
    public void setSet(@NonNull CreateOrderSet set) {
        // Stored before any other step, because every helper called below reads createOrderSet.
        createOrderSet = set;

        // set 订单号
        setOrderNumber(createOrderSet.orderNumber.value);
        mYetOrderNumber.setSelection(mYetOrderNumber.length());

        // Editing is disabled when orderNumberModify is true; startAddressModify and
        // goodsNumberModify work the same inverted way below.
        mYetOrderNumber.setEnabled(!createOrderSet.orderNumberModify);
        // set 开单日期
        updateBillDate(createOrderSet.billingDate.value);
        CreateOrderUtil.setViewShown(mTvTime, createOrderSet.billDateOperate.show);

        // set 默认的出发地和出发地操作
        fillStartAddress();
        mCoteStartAddress.setContentEnable(!createOrderSet.startAddressModify);

        mCoteStartAddress.setMustSelectSug(createOrderSet.startAddressDistrict);
        mCoteStartAddress.setContentInputType(InputType.TYPE_CLASS_TEXT);

        CreateOrderUtil.applyOperateToEdit(mCoteStartAddress, createOrderSet.startOperate);
        CreateOrderUtil.applyOperateToText(mCottArriveAddress, createOrderSet.arrOperate);
        CreateOrderUtil.applyOperateToText(mCottPoint, createOrderSet.arrPointOperate);

        // set 产品线
        if (createOrderSet.productLineOperate != null) {
            // When its operate config exists, the product line is display-only: content and title
            // are both disabled and only its visibility follows the config.
            CreateOrderUtil.setViewShown(mCottLine, createOrderSet.productLineOperate.show);
            mCottLine.setContentEnable(false);
            mCottLine.setTitleEnable(false);
        }
        // set 到站路线
        mCottRoute.setContentEnable(false);
        // The route is never edited directly; it is filled only from the chosen arrival point.
        mCottRoute.setTitleEnable(false);
        CreateOrderUtil.applyOperateToText(mCottRoute, createOrderSet.routeOperate);

        // set 收货网点
        CreateOrderUtil.applyOperateToText(mCottReceiptGoodsPoint, createOrderSet.rcvStnOperate);
        //transfer模式 产品类型 收货网点
        //既有公开配置也有个性化配置,则显示个性化配置,
        //没有个性化配置,只有公开配置时,按公开配置
        CreateOrderUtil.applyOperateToText(mCottTransfer, createOrderSet.transModeOperate);// 传递模式
        // The listener may still be unset at this point, so an owner that registers it after
        // setSet does not hear this default.
        applyDefaultTransMode(); // 默认传递模式

        // set 产品类型
        CreateOrderUtil.applyOperateToText(mCottProductType, createOrderSet.productTypeOperate);
        applyDefaultProduct();

        CreateOrderUtil.applyOperateToText(mCottServiceType, createOrderSet.serviceTypeOperate);
        applyDefaultServiceType();// 服务类型

        // set 数量
        CreateOrderUtil.applyOperateToEdit(mCoteGoodsNum, createOrderSet.goodsNumOperate);
        mCoteGoodsNum.setContentEnable(!createOrderSet.goodsNumberModify);
        // set 开单件数默认
        mCoteGoodsNum.setContent(createOrderSet.goodsNumber.value);

        //委托单号
        CreateOrderUtil.applyOperateToEdit(mCoteEntrustNum, createOrderSet.entrustNumOperate);
    }

    /**
     * Looks up the default key in transModeList and applies it through setTransMode. If neither
     * default is set, or no key matches, transMode keeps its current value, which is null after
     * clearArrivePoint.
     */
    private void applyDefaultTransMode() {
        String tranMode = "";
        if (!TextUtils.isEmpty(createOrderSet.transModePsnDef)) {
            tranMode = createOrderSet.transModePsnDef;
        } else if (!TextUtils.isEmpty(createOrderSet.transModePublic)) {
            tranMode = createOrderSet.transModePublic;
        }

        if (!TextUtils.isEmpty(tranMode)) {
            for (KeyValue keyValue : createOrderSet.transModeList) {
                if (TextUtils.equals(keyValue.key, tranMode)) {
                    setTransMode(keyValue);
                    break;
                }
            }
        }
    }

    /**
     * Stops at the first entry whose value equals productValue; that entry, with its real key,
     * replaces any empty-key default built in applyDefaultProduct.
     */
    private void selectProductByValue(String productValue) {
        if (createOrderSet.productList != null) {
            for (KeyValue keyValue : createOrderSet.productList) {
                if (TextUtils.equals(productValue, keyValue.value)) {
                    productType = keyValue;
                    mCottProductType.setContent(productType.value);
                    break;
                }
            }
        }
    }

    /**
     * 出发地, 数据显示出来
     */
    public void fillStartAddress() {
        // When the config has no start address, an empty bean is still stored, so getStartAddress
        // is non-null after this runs.
        CreateOrderStartSug data = new CreateOrderStartSug();
        CreateOrderStartSug address = new CreateOrderStartSug();
        if (createOrderSet.startAddress != null) {
            data.name = createOrderSet.startAddress.showVal;
            data.pname = createOrderSet.startAddress.province;
            data.cityname = createOrderSet.startAddress.city;
            data.adname = createOrderSet.startAddress.district;
            data.street = createOrderSet.startAddress.street;
            data.lnglat = createOrderSet.startAddress.poi;
        }
        setStartAddress(data);
    }

    public void setGoodsNumber(String goodsNumber) {
        if (createOrderSet != null) {
            // Ignored before setSet and while goodsNumberModify is true.
            if (!createOrderSet.goodsNumberModify) {
                mCoteGoodsNum.setContent(goodsNumber);
            }
        }
    }

    public void setOrderNumber(String orderNumber) {
        mYetOrderNumber.setText(orderNumber);
    }

    /**
     * 到站输入
     */
    @OnClick(R2.id.ctt_order_arr_point)
    void arr() {
        // Both operate configs must exist, because their show flags are sent to the picker.
        if (createOrderSet == null || createOrderSet.arrPointOperate == null
                || createOrderSet.routeOperate == null) {
            return;
        }
        // Set before the launch, so the flag reads true even if the user backs out of the picker.
        manualArrival = true;
        // Each boolean setting is sent as "1" for true and "0" for false; the last argument
        // "endStation" marks the arrival request, where point() passes "netPoint" to
        // CoSugActivity.
        CoGeneralSugActivity.start(activity, null, createOrderSet.startPointId,
                createOrderSet.arrPointOperate.show ? "1" : "0",
                createOrderSet.routeOperate.show ? "1" : "0",
                createOrderSet.startAddressDistrict ? "1" : "0",
                createOrderSet.arrOnlyRouteNew ? "1" : "0",
                createOrderSet.destDropHideUpperRoute ? "1" : "0", "endStation");
    }

    /**
     * 传递模式 key 是否为 1 或 2
     */
    public boolean isSpecialTransMode(){
        // Returns false when no mode is set; only the keys "1" and "2" count, compared as strings.
        return transMode != null && (TextUtils.equals(transMode.key, "1") || TextUtils.equals(transMode.key, "2"));
    }

    /**
     * 选择到站网点
     */
    @OnClick(R2.id.ctt_order_net_point)
    void point() {
        if (createOrderSet == null || createOrderSet.arrPointOperate == null
                || createOrderSet.routeOperate == null) {
            return;
        }

        // Takes the same arguments as arr() apart from the target activity and the "netPoint" tag,
        // and does not set manualArrival.
        CoSugActivity.start(activity, null, createOrderSet.startPointId,
                createOrderSet.arrPointOperate.show ? "1" : "0",
                createOrderSet.routeOperate.show ? "1" : "0",
                createOrderSet.startAddressDistrict ? "1" : "0",
                createOrderSet.arrOnlyRouteNew ? "1" : "0",
                createOrderSet.destDropHideUpperRoute ? "1" : "0",
                "netPoint");
    }

    /**
     * 选择产品类型
     */
    @OnClick(R2.id.ctt_order_product_type)
    void product() {
        // With a null list nothing happens; a cancelled menu leaves productType unchanged because
        // onDismiss does nothing.
        if (createOrderSet == null || createOrderSet.productList == null) {
            return;
        }
        CreateOrderUtil.showCancelableMenu(activity, createOrderSet.productList, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onItemSelected(ActionSheet actionSheet, int index) {
                // The index is read from the same productList given to the menu, so a pick
                // replaces any empty-key default with the list entry.
                productType = createOrderSet.productList.get(index);
                mCottProductType.setContent(productType.value);
            }
        });
    }

    /**
     * 服务方式
     */
    @OnClick(R2.id.ctt_order_service_type)
    void serviceType() {
        if (createOrderSet == null || createOrderSet.serviceModeList == null) {
            return;
        }
        CreateOrderUtil.showCancelableMenu(activity, createOrderSet.serviceModeList, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onItemSelected(ActionSheet actionSheet, int index) {
                // Same pattern as product(): a pick replaces serviceType, and a cancel keeps it.
                serviceType = createOrderSet.serviceModeList.get(index);
                mCottServiceType.setContent(serviceType.value);
            }
        });
    }

    /**
     * 1.当走线路时，转运方式显示在前端，且无配置可选 ==》 显示城市传递模式，但是不让用户选择
     2.当走搜索到站地址时，城市传递模式可选，且显示在转运方式位置
     */
    @OnClick(R2.id.ctt_order_transfer)
    void transfer() {
        // While a chosen arrival point has filled the route, taps are ignored and the mode taken
        // from that point stays. Once the route text is empty again, for example after reset, the
        // menu opens.
        if (TextUtils.isEmpty(mCottRoute.getContent())) { // 到站路线 选择到站路线之后的搬运方式是不能改的
            if (createOrderSet == null || createOrderSet.transModeList == null) {
                return;
            }
            CreateOrderUtil.showCancelableMenu(activity, createOrderSet.transModeList, new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                }

                @Override
                public void onItemSelected(ActionSheet actionSheet, int index) {
                    // The flag is set after setTransMode, which resets it to false at its end.
                    // After a menu pick, manualTransMode therefore reads true.
                    setTransMode(createOrderSet.transModeList.get(index));
                    manualTransMode = true;
                }
            });
        }
    }

    /**
     * 选择网点
     */
    @OnClick(R2.id.ctt_order_receipt_goods_point)
    public void goodsPoint() {
        // Does nothing until setReceiveGoodsPoint has supplied a list.
        if (receiveGoodsPoints == null) {
            return;
        }
        CreateOrderUtil.showCancelableMenu(activity, receiveGoodsPoints, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onItemSelected(ActionSheet actionSheet, int index) {
                receiptGoodsPoint = receiveGoodsPoints.get(index);
                mCottReceiptGoodsPoint.setContent(receiptGoodsPoint.value);
                // Only a menu pick notifies the listener; selectReceiptGoodsPoint and
                // clearReceiptGoodsPoint change the point without a callback.
                if (routeInfoListener != null) {
                    routeInfoListener.onReceiptPointChanged();
                }
            }
        });
    }

    /**
     * 导入id选中相应的值
     *
     * @param receiptId
     */
    private void selectReceiptGoodsPoint(String receiptId) {
        // The first matching key wins; an unknown id or an unset list leaves the current point as
        // it was.
        if (receiveGoodsPoints != null) {
            for (KeyValue keyValue : receiveGoodsPoints) {
                if (TextUtils.equals(keyValue.key, receiptId)) {
                    receiptGoodsPoint = keyValue;
                    mCottReceiptGoodsPoint.setContent(receiptGoodsPoint.value);
                    break;
                }
            }
        }
    }

    public ArrayList<KeyValue> getReceiveGoodsPoint() {
        return receiveGoodsPoints;
    }

    /**
     * Needs setSet to have run when the point carries a transMode, because the lookup walks
     * createOrderSet.transModeList. A null point clears the three texts but leaves transMode;
     * clearArrivePoint clears that separately.
     */
    public void setArrivePointRoute(@Nullable SugBean arrivePoint) {
        this.arrivePoint = arrivePoint;
        if (this.arrivePoint != null) {
            mCottArriveAddress.setContent(this.arrivePoint.show_val);
            mCottPoint.setContent(this.arrivePoint.short_name);
            mCottRoute.setContent(this.arrivePoint.route_nick);
            // A point with an empty transMode keeps the current mode, and so does a key that is
            // not in the list.
            if (!TextUtils.isEmpty(this.arrivePoint.transMode)) {
                KeyValue trans = null;
                for (KeyValue keyValue : createOrderSet.transModeList) {
                    if (TextUtils.equals(keyValue.key, this.arrivePoint.transMode)) {
                        trans = keyValue;
                        setTransMode(keyValue);
                        break;
                    }
                }
                if (trans != null) {
                    setTransMode(trans);
                }
            }
        } else {
            mCottArriveAddress.setContent("");
            mCottPoint.setContent("");
            mCottRoute.setContent("");
        }
    }

    @Nullable
    public KeyValue getSerivceType() {
        return serviceType;
    }

    /**
     * Every entry whose key matches is applied in list order, each through setTransMode and its
     * listener call; with unique keys that is a single call.
     */
    public void setTransModeForKey(String number) {
        if (createOrderSet.transModeList != null) {
            for (KeyValue keyValue : createOrderSet.transModeList) {
                if (TextUtils.equals(number, keyValue.key)) {
                    setTransMode(keyValue);
                }
            }
        }
    }

    private void setTransMode(@Nullable KeyValue transMode) {
        // Central setter for the mode. It updates the field and the text, notifies the listener on
        // every set, including a clear to null, and always resets manualTransMode.
        this.transMode = transMode;
        if (this.transMode != null) {
            mCottTransfer.setContent(this.transMode.value);
        } else {
            mCottTransfer.setContent("");
        }
        if (routeInfoListener != null) {
            routeInfoListener.onTransModeChanged();
        }
        // Reset last, so a caller that wants the manual flag must set it after this returns, as
        // transfer() does.
        manualTransMode = false;
    }

    public void setProductLine(String productLine) {
        // Display only: no field keeps the product line, and reset clears the text.
        mCottLine.setContent(productLine);
    }

    public void setReceiveGoodsPoint(ArrayList<KeyValue> receiveGoodsPoint) {
        // Must be set before setEditSet, or a loaded receiving point id cannot be matched.
        receiveGoodsPoints = receiveGoodsPoint;
    }

    public void setStartAddress(CreateOrderStartSug address) {
        startAddress = address;
        // Shows only the bean's name; the other address parts stay in startAddress for callers of
        // getStartAddress.
        mCoteStartAddress.setContent(startAddress.name);
    }

    public void setManualArr(boolean manualArr) {
        this.manualArrival = manualArr;
    }

    /**
     * 日期选择
     */
    @OnClick(R2.id.mTvTime)
    void time() {
        // The picker opens on the current time, not on the date already chosen.
        DateTimePickerFragment mDateTimePickerFragment = DateTimePickerFragment.newDateInstance(DateTimeUtils.now());
        mDateTimePickerFragment.showDateDialog(activity.getFragmentManager(), new DateListener() {
            @Override
            public void onDateSelected(int year, int month, int day, long millis) {
                // Year, month and day are used as the picker gives them, zero-padded to 4, 2 and 2
                // digits; billDateMillis takes the picker's millis directly, so the text and the
                // stored instant come from the same selection.
                String day_ = String.format("%04d-%02d-%02d", year, month, day);
                billDateMillis = millis;
                mTvTime.setText(day_);
            }
        });
    }

    /**
     * Callbacks for the owning screen: onTransModeChanged fires from setTransMode on every set or
     * clear, and onReceiptPointChanged fires only after a receiving point is picked from the menu.
     */
    public interface RouteInfoListener {
        void onTransModeChanged();
        void onReceiptPointChanged();
    }

    /**
     * 开单日期取当前时间, 显示为 yyyy-MM-dd
     * @param dateStr 未使用
     */
    public void updateBillDate(String dateStr) {
        // The clock time replaces any earlier value, so calling this after setEditSet discards the
        // loaded date.
        billDateMillis = System.currentTimeMillis();
        mTvTime.setText(DateUtil.formatMillis("yyyy-MM-dd", billDateMillis));
    }

    public void setOnRouteInfoChange(RouteInfoListener listener) {
        // Reports only later changes; defaults applied by an earlier setSet are not replayed.
        routeInfoListener = listener;
    }
}
