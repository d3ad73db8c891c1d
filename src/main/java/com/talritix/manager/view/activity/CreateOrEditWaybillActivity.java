/*
 * Builds a new waybill on the phone. onCreate binds the views and hides the optional rows.
 * CoInfoPresenter then loads the company info, whose config decides which rows show, the units,
 * the defaults and the dropdown lists. The "+" buttons and the selection dialogs reveal hidden
 * rows, goods columns and a third goods line, and pick the operator, via point, payment mode and
 * price modes; all choices are kept in activity fields. On save, calculateTotal sums the freight
 * into discountRatio, and submitWaybill validates the form, builds orderParams and sends them
 * through OfflineOrderPresenter. A successful reply reaches onOrderLoaded, which adds server
 * values to the same map, prints if asked, opens the detail page and clears the form; onError only
 * restores the button.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.view.UnReadView;

import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.MessageToast;
import com.talritix.manager.config.SettingsStore;
import com.talritix.manager.model.entity.MMCoConfig;
import com.talritix.manager.model.entity.MMCoInfo;
import com.talritix.manager.model.entity.MMCoPointInfo;
import com.talritix.manager.model.entity.MMOperator;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.MMPerson;
import com.talritix.manager.model.entity.MMSugContent;
import com.talritix.manager.model.entity.MMSugPriceUnit;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.order.callback.CoInfoCallbacks;
import com.talritix.manager.presenter.OfflineOrderPresenter;
import com.talritix.manager.presenter.impl.OperatorListPresenter;
import com.talritix.manager.presenter3.CoInfoPresenter;
import com.talritix.manager.print2.OrderHelper;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.CoPointSelectDialog;
import com.talritix.manager.view.view.InstantAutoComplete;
import com.talritix.manager.view.view.OrderDataCallback;
import com.talritix.manager.view.view.WaybillItemSelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机开单。EditWaybillActivity 沿用这里的表单、选择框和校验，只换掉加载与提交。
 */
public class CreateOrEditWaybillActivity extends BaseToolbarActivity implements OrderDataCallback, CoInfoCallbacks.Listener, View.OnClickListener {

    /**
     * 选择框里的一行：key 是显示的名字，value 是提交的值，rootLayout 是选中后要显示出来的那一行表单。
     */
    public static class AddressRow {
        private String key = "";
        private String value = "";
        /**
         * Null for rows that only feed a selection dialog, such as operators, price modes, payment
         * modes, transport modes and goods columns; only rows from consignItems and deliveryRows
         * carry a layout to show.
         */
        private LinearLayout rootLayout;

        public AddressRow() {
        }

        public AddressRow(String key, String value, LinearLayout rootLayout) {
            this.key = key;
            this.value = value;
            this.rootLayout = rootLayout;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public LinearLayout getRootLayout() {
            return rootLayout;
        }
    }

    /**
     * 货物的一列（如重量），三行货物各有一格，选中后一起显示。
     */
    public static class GoodsItem {
        private String name;
        private LinearLayout layout;
        /**
         * For weight, size, unit price and packing, layout is the first goods line's cell and the
         * two views are the second and third lines' cells; for 货物2, layout is the whole second
         * line and the views are its title and its name box.
         */
        private View firstView;
        private View secondView;

        public GoodsItem(String name, LinearLayout layout, View firstView, View secondView) {
            this.name = name;
            this.layout = layout;
            this.firstView = firstView;
            this.secondView = secondView;
        }

        public String getName() {
            return name;
        }

        public LinearLayout getLayout() {
            return layout;
        }

        public View getFirstView() {
            return firstView;
        }

        public View getSecondView() {
            return secondView;
        }
    }

    /**
     * 计价方式代码对应的单价单位，如 5 + "元/件"。
     */
    public static final Map<String, String> codeNameMap = new HashMap<>();

    static {
        codeNameMap.put("per_num", "元/件");
        codeNameMap.put("per_weight", "元/公斤");
    }

    // 以下由 CreateOrEditWaybillActivity_ViewBinding 绑定
    EditText budgetPackagePrice;
    LinearLayout budgetPackagePriceLy;
    EditText budgetTransPrice;
    LinearLayout budgetTransPriceLy;
    View strut;
    LinearLayout endStationLy;
    TextView myWaybill;
    UnReadView mUrvUnreadCount;
    Toolbar idToolbar;
    LinearLayout waybill_no_ly;
    LinearLayout diliver_date_ly;
    LinearLayout via_ly;
    LinearLayout waybill_order_no_ly;
    LinearLayout consignment_address_ly;
    LinearLayout receiver_address_ly;
    LinearLayout weight_ly;
    LinearLayout size_ly;
    LinearLayout price_unit_ly;
    LinearLayout pack_type_ly;
    LinearLayout weight_ly2;
    LinearLayout size_ly2;
    LinearLayout price_unit_ly2;
    LinearLayout pack_type_ly2;
    LinearLayout weight_ly3;
    LinearLayout size_ly3;
    LinearLayout price_unit_ly3;
    LinearLayout pack_type_ly3;
    LinearLayout operator_ly;
    LinearLayout receipt_ly;
    LinearLayout freight_collection_ly;
    LinearLayout payment_fee_ly;
    LinearLayout freight_delivery_ly;
    LinearLayout disbur_fee_ly;
    LinearLayout declare_value_ly;
    LinearLayout freight_insurance_ly;
    LinearLayout taking_fee_ly;
    LinearLayout handling_fee_ly;
    LinearLayout upstair_fee_ly;
    LinearLayout other_fee_ly;
    LinearLayout freight_back_now_ly;
    LinearLayout freight_back_after_ly;
    LinearLayout pay_now_ly;
    LinearLayout pay_arrival_ly;
    LinearLayout pay_undo_ly;
    LinearLayout pay_back_ly;
    LinearLayout monthly_statement_ly;
    LinearLayout pay_arrival_by_credit_ly;
    LinearLayout pay_co_delivery_ly;
    LinearLayout please_input_remark_ly;
    LinearLayout duo_bi_fu_ly;
    LinearLayout goods2_ly;
    LinearLayout goods3_ly;
    InstantAutoComplete origin_station;
    EditText budgetInstallPrice;
    LinearLayout budgetInstallPriceLy;
    EditText goodsSerialNo;
    LinearLayout goodsSerialNoLy;
    TextView transportMode;
    LinearLayout transportModeLy;
    TextView waybillNoTitle;
    TextView viaTitle;
    LinearLayout receiverPhoneLy;
    TextView numbersTitle;
    TextView weightTitle;
    TextView sizeTitle;
    TextView priceUnitTitle;
    TextView goodsName2;
    TextView goodsName3;
    RadioGroup songhuofangshi;
    LinearLayout deliverTypeLy;
    TextView receiptTitle;
    TextView freightCollectionTitle;
    TextView paymentFeeTitle;
    TextView disburFeeTitle;
    TextView freightBackNowTitle;
    TextView freightBackAfterTitle;
    TextView paymentMethodTitle;
    TextView payNowTitle;
    TextView payArrivalTitle;
    TextView payUndoTitle;
    TextView payBackTitle;
    TextView monthlyStatementTitle;
    TextView payArrivalByCreditTitle;
    TextView payCoDeliveryTitle;
    FrameLayout rootView;
    TextView numbersUnit;
    TextView sizeUnit;
    TextView freightCollectionUnit;
    TextView paymentFeeUnit;
    TextView disburFeeUnit;
    TextView freightBackNowUnit;
    TextView freightBackAfterUnit;
    TextView payNowUnit;
    TextView payArrivalUnit;
    TextView payUndoUnit;
    TextView payBackUnit;
    TextView monthlyStatementUnit;
    TextView payArrivalByCreditUnit;
    TextView payCoDeliveryUnit;
    TextView totalFreightTitle;
    TextView totalFreightUnit;
    TextView freightDeliveryTitle;
    TextView freightDeliveryUnit;
    TextView declareValueTitle;
    TextView declareValueUnit;
    TextView freightInsuranceTitle;
    TextView freightInsuranceUnit;
    TextView takingFeeTitle;
    TextView takingFeeUnit;
    TextView handlingFeeTitle;
    TextView handlingFeeUnit;
    TextView upstairFeeTitle;
    TextView upstairFeeUnit;
    TextView budgetPackagePriceTitle;
    TextView budgetPackagePriceUnit;
    TextView budgetTransPriceTitle;
    TextView budgetTransPriceUnit;
    TextView budgetInstallPriceTitle;
    TextView budgetInstallPriceUnit;
    EditCancelText waybill_no;
    InstantAutoComplete end_station;
    EditText via;
    EditText diliver_date;
    EditText waybill_order_no;
    InstantAutoComplete consignment_name;
    InstantAutoComplete consignment_phone;
    EditText consignment_address;
    InstantAutoComplete receiver_name;
    InstantAutoComplete receiver_phone;
    EditText receiver_address;
    TextView consignor_contact;
    TextView consignee_contact;
    EditText total_freight;
    EditText freight_collection;
    EditText payment_fee;
    EditText freight_delivery;
    EditText disbur_fee;
    CheckBox cbDisburFee;
    EditText declare_value;
    EditText freight_insurance;
    EditText taking_fee;
    EditText handling_fee;
    EditText upstair_fee;
    EditText other_fee;
    EditText freight_back_now;
    EditText freight_back_after;
    TextView goods_name;
    InstantAutoComplete goods;
    InstantAutoComplete goods2;
    InstantAutoComplete goods3;
    TextView weight_unit;
    TextView weight_unit2;
    TextView weight_unit3;
    EditText numbers;
    EditText numbers2;
    EditText numbers3;
    EditText weight;
    EditText weight2;
    EditText weight3;
    EditText size;
    EditText size2;
    EditText size3;
    EditText price_unit;
    EditText price_unit2;
    EditText price_unit3;
    TextView price_mode;
    TextView price_mode2;
    TextView price_mode3;
    InstantAutoComplete pack_type;
    InstantAutoComplete pack_type2;
    InstantAutoComplete pack_type3;
    EditText receipt;
    TextView operator;
    RadioButton zitiBt;
    RadioButton songhuoBt;
    EditText pay_now;
    EditText pay_arrival;
    EditText pay_undo;
    EditText pay_back;
    EditText monthly_statement;
    EditText pay_arrival_by_credit;
    EditText pay_co_delivery;
    EditText memberId;
    LinearLayout member_id_ly;
    InstantAutoComplete remark;
    CheckBox print_waybill;
    CheckBox print_label;
    TextView tvTransitShed;
    LinearLayout llTransitShed;
    ImageView consignor_add;
    ImageView goods_add;
    ImageView fee_add;
    EditText payment_method;
    View emptyView;
    Button waybill_save;

    // 计价方式代码 -> 名称，price_mode 显示用
    protected Map<String, String> cityMap = new HashMap<>();
    // 付款方式代码 -> 名称
    protected Map<String, String> extraMapA = new HashMap<>();

    // 发货人/收货人一栏里可添加的行
    protected List<AddressRow> consignItems = new ArrayList<>();
    // 费用一栏里可添加的行
    protected List<AddressRow> deliveryRows = new ArrayList<>();
    // 货物一栏里可添加的列
    protected List<GoodsItem> deliveryItems = new ArrayList<>();
    /**
     * Held outside deliveryItems until the second goods line is added, so the third line cannot be
     * offered first.
     */
    private GoodsItem goods3Item;

    protected OfflineOrderPresenter basePresenter;
    private CoInfoPresenter coInfoPresenter;
    private OperatorListPresenter operatorPresenter;

    protected MMCoInfo coInfo = new MMCoInfo();
    protected MMCoConfig coConfig = new MMCoConfig();
    /**
     * Replaced by the loaded config in onCoInfoLoaded, then attached to the order and passed to
     * every print call in printOrder.
     */
    private MMOrderPrintCfg printConfig = new MMOrderPrintCfg();
    protected List<MMCoPointInfo> viaPoints = new ArrayList<>();

    /**
     * Point id that submitWaybill checks and sends as toCityId; it is set by the via dialog or the
     * stored default, never from the text typed in via.
     */
    protected String selectedPointUid = "";
    protected String transitShedId = "";
    protected String managerId = "";
    /**
     * "0" means no delivery mode is chosen yet, and submitWaybill refuses to save in that state.
     */
    protected String consigneeMode = "0";
    protected String payMode = "";

    // 三行货物各自的计价方式
    protected String freightUnit = "";
    protected String insuranceUnit = "";
    protected String deliveryUnit = "";

    protected String packTypeName = "";
    protected String packTypeName2 = "";
    protected String packTypeName3 = "";

    // 合计运费
    protected float discountRatio = 0;
    // 多笔付中填了金额的付款方式个数
    protected int cashMode = 0;

    /**
     * Stays empty unless readIntentData finds type "1", and submitWaybill adds customer_order_id
     * only when it is non-empty.
     */
    private String customerOrderId = "";
    /**
     * Kept as a field so onOrderLoaded can add the server's values to the same map that was
     * submitted before printing.
     */
    private HashMap<String, String> orderParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_or_edit_waybill);
        // Binding has to come before initRows and the listener setup below, because both use the
        // bound view fields.
        ButterKnife.bind(this);
        readIntentData();

        setSupportActionBar(idToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The maps must be filled before onCoInfoLoaded or any dialog looks up names in them.
        // initRows then hides every optional row, so onCoInfoLoaded can re-show only the ones the
        // config turns on.
        initMaps();
        initRows();

        myWaybill.setOnClickListener(this);
        via.setOnClickListener(this);
        payment_method.setOnClickListener(this);
        price_mode.setOnClickListener(this);
        price_mode2.setOnClickListener(this);
        price_mode3.setOnClickListener(this);
        operator.setOnClickListener(this);
        transportMode.setOnClickListener(this);
        consignor_add.setOnClickListener(this);
        goods_add.setOnClickListener(this);
        fee_add.setOnClickListener(this);
        waybill_save.setOnClickListener(this);
        songhuofangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the 自提 button stores "10" and any other check stores "20";
                // setConsigneeMode also recolours both buttons.
                setConsigneeMode(checkedId == R.id.ziti ? "10" : "20");
            }
        });

        basePresenter = new OfflineOrderPresenter(this, this);
        operatorPresenter = new OperatorListPresenter(this, this);
        coInfoPresenter = new CoInfoPresenter(this, this);
        // This progress is dismissed by onCoInfoLoaded, or by onError if loading fails; defaults,
        // units and adapters are filled only after the info arrives.
        showProgress(getString(R.string.sending));
        coInfoPresenter.onStart();
    }

    /**
     * 从客户订单转开单时带来 "data"：customerOrderId 和 type。
     */
    protected void readIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            Bundle data = intent.getBundleExtra("data");
            // Only type "1" is read. Any other type, or a missing bundle, leaves customerOrderId
            // empty.
            if (data != null && "1".equals(data.getString("type"))) {
                customerOrderId = data.getString("customerOrderId", "");
            }
        }
    }

    private void initMaps() {
        // Keys are the price-mode codes stored in freightUnit, insuranceUnit and deliveryUnit;
        // values are the names shown in the price_mode boxes.
        cityMap.put("per_num", "按件");
        cityMap.put("per_weight", "按重量");

        // Payment codes. onCoInfoLoaded applies a stored or configured mode only when it is a key
        // here. In submitWaybill, "10" to "70" decide which pay_ key receives the whole total, and
        // "90" turns on the multi-pay rows.
        extraMapA.put("10", "现付");
        extraMapA.put("20", "到付");
        extraMapA.put("30", "月结");
        extraMapA.put("40", "回付");
        extraMapA.put("50", "货到打卡");
        extraMapA.put("60", "欠付");
        extraMapA.put("70", getString(R.string.pay_co_delivery));
        extraMapA.put("90", getString(R.string.duobifu));
    }

    /**
     * 可选的行先收起来，放进各自的列表，由“+”按钮再添加。
     */
    private void initRows() {
        // Each row's value matches the orderParams key its field is sent under in submitWaybill,
        // and its key is the label offered in the "+" dialog.
        consignItems.add(new AddressRow("发货人地址", "ConsignorAddress", consignment_address_ly));
        consignItems.add(new AddressRow("收货人地址", "ConsigneeAddress", receiver_address_ly));
        consignItems.add(new AddressRow("托运单号", "customer_num", waybill_order_no_ly));
        consignItems.add(new AddressRow("会员号", "member_code", member_id_ly));

        deliveryRows.add(new AddressRow("代收货款", "delivery", freight_collection_ly));
        deliveryRows.add(new AddressRow("货款手续费", "co_delivery_fee", payment_fee_ly));
        deliveryRows.add(new AddressRow("送货费", "budget_delivery_price", freight_delivery_ly));
        deliveryRows.add(new AddressRow("垫付费", "pay_advance", disbur_fee_ly));
        deliveryRows.add(new AddressRow("声明价值", "goods_value", declare_value_ly));
        deliveryRows.add(new AddressRow("保价费", "insurance", freight_insurance_ly));
        deliveryRows.add(new AddressRow("提货费", "budget_pick_goods_price", taking_fee_ly));
        deliveryRows.add(new AddressRow("装卸费", "budget_handling_price", handling_fee_ly));
        deliveryRows.add(new AddressRow("上楼费", "budget_upstairs_price", upstair_fee_ly));
        deliveryRows.add(new AddressRow("包装费", "budget_package_price", budgetPackagePriceLy));
        deliveryRows.add(new AddressRow("中转费", "budget_trans_price", budgetTransPriceLy));
        deliveryRows.add(new AddressRow("安装费", "budget_install_price", budgetInstallPriceLy));
        deliveryRows.add(new AddressRow("其他费用", "budget_misc_price", other_fee_ly));
        deliveryRows.add(new AddressRow("现返", "cashReturn", freight_back_now_ly));
        deliveryRows.add(new AddressRow("欠返", "discount", freight_back_after_ly));
        deliveryRows.add(new AddressRow("备注", "Remark", please_input_remark_ly));

        // The order of adds is the order the goods "+" dialog lists the columns.
        deliveryItems.add(new GoodsItem("重量", weight_ly, weight_ly2, weight_ly3));
        deliveryItems.add(new GoodsItem("体积", size_ly, size_ly2, size_ly3));
        deliveryItems.add(new GoodsItem("单价", price_unit_ly, price_unit_ly2, price_unit_ly3));
        deliveryItems.add(new GoodsItem("包装", pack_type_ly, pack_type_ly2, pack_type_ly3));
        deliveryItems.add(new GoodsItem("货物2", goods2_ly, goodsName2, goods2));
        goods3Item = new GoodsItem("货物3", goods3_ly, goodsName3, goods3);

        // Anything hidden here comes back only through addRow, addGoodsItem, showRow or the config
        // checks in onCoInfoLoaded.
        for (AddressRow row : consignItems) {
            row.getRootLayout().setVisibility(View.GONE);
        }
        for (AddressRow row : deliveryRows) {
            row.getRootLayout().setVisibility(View.GONE);
        }
        for (GoodsItem item : deliveryItems) {
            item.getLayout().setVisibility(View.GONE);
            item.getFirstView().setVisibility(View.GONE);
            item.getSecondView().setVisibility(View.GONE);
        }
        // goods3_ly is hidden on its own because goods3Item is not in deliveryItems yet.
        // waybill_no_ly, goodsSerialNoLy and transportModeLy are re-shown by onCoInfoLoaded when
        // the config asks, and duo_bi_fu_ly by applyPaymentSettings.
        goods3_ly.setVisibility(View.GONE);
        waybill_no_ly.setVisibility(View.GONE);
        diliver_date_ly.setVisibility(View.GONE);
        goodsSerialNoLy.setVisibility(View.GONE);
        transportModeLy.setVisibility(View.GONE);
        llTransitShed.setVisibility(View.GONE);
        duo_bi_fu_ly.setVisibility(View.GONE);
    }

    @Override
    public void onCoInfo(MMCoInfo info) {
        // Delegates so that both callback names fill the form the same way.
        onCoInfoLoaded(info);
    }

    @Override
    public void onCoInfoLoaded(MMCoInfo coInfo) {
        // Swaps the placeholder coInfo, coConfig, printConfig and viaPoints for the loaded ones.
        // managerId starts as the company manager's and changes only when an operator is picked.
        dismissProgress();
        this.coInfo = coInfo;
        coConfig = coInfo.getCoConfig();
        printConfig = coInfo.getMmOrderPrintCfg();
        viaPoints = coInfo.getPointInfoList();
        managerId = coInfo.getManagerID();
        operator.setText(coInfo.getManagerName());

        origin_station.setText(coInfo.getStartCity());
        // The billing date is the moment the info loaded, to the minute; clearForNextWaybill does
        // not refresh it.
        diliver_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // 单号类型 "4" 是自定义单号，要手填
        if (coConfig.getOrder_num_type().equals("4")) {
            waybill_no_ly.setVisibility(View.VISIBLE);
        }
        if (coConfig.getGoods_num_switch().equals("on") && coConfig.getGoods_serial_no_type().equals("1")) {
            goodsSerialNoLy.setVisibility(View.VISIBLE);
        }
        if (!coConfig.getTransportModeList().isEmpty()) {
            transportModeLy.setVisibility(View.VISIBLE);
        }

        // Weight unit "2" shows 吨 and also makes weightParam and priceParam convert to kilograms
        // at submit. Any other value shows 千克 and is sent as typed.
        String unitName = coConfig.getWeightUnit().equals("2") ? "吨" : "千克";
        weight_unit.setText(unitName);
        weight_unit2.setText(unitName);
        weight_unit3.setText(unitName);

        // All three goods lines start with the company's valuation code; each line can then be
        // changed on its own through selectPriceMode.
        freightUnit = coConfig.getValuation();
        insuranceUnit = freightUnit;
        deliveryUnit = freightUnit;
        String modeName = cityMap.get(freightUnit);
        price_mode.setText(modeName);
        price_mode2.setText(modeName);
        price_mode3.setText(modeName);

        goods.setText(coConfig.getDefault_goods_name());
        packTypeName = coConfig.getDefault_package_mode();
        pack_type.setText(packTypeName);
        // A default count of "0" leaves the box empty, so the user has to type a count before the
        // empty check in submitWaybill passes.
        numbers.setText(TextUtils.equals(coConfig.getDefault_goods_num(), "0") ? "" : coConfig.getDefault_goods_num());
        receipt.setText(coConfig.getReceiptNum());

        // One adapter serves all three goods boxes and one serves all three packing boxes, so each
        // of them offers the same lists.
        ArrayAdapter<String> goodsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, coConfig.getGoodsNameList());
        goods.setAdapter(goodsAdapter);
        goods2.setAdapter(goodsAdapter);
        goods3.setAdapter(goodsAdapter);
        ArrayAdapter<String> packAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, coInfo.getPacketType());
        pack_type.setAdapter(packAdapter);
        pack_type2.setAdapter(packAdapter);
        pack_type3.setAdapter(packAdapter);
        remark.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, coConfig.getRemarkList()));

        // Each value read below is saved by submitWaybill and restored only when its default
        // switch in SettingsStore is on. Otherwise end station and via are not filled here, and
        // the consignee and payment modes come from the config.
        if (SettingsStore.getDefaultEndStation(this)) {
            end_station.setText(SettingsStore.getEndStation(this));
        }
        if (SettingsStore.getDefaultVia(this)) {
            via.setText(SettingsStore.getVia(this));
            selectedPointUid = SettingsStore.getViaKey(this);
        }
        setConsigneeMode(SettingsStore.getDefaultCeeMode(this) ? SettingsStore.getCeeMode(this) : coConfig.getCeeMode());

        String mode = SettingsStore.getDefaultPaymentMethod(this) ? SettingsStore.getPaymentMethod(this) : coConfig.getPaymentMode();
        // A mode that is not a key of extraMapA, the empty string included, leaves payMode empty,
        // so submit asks for a payment method. With clear false, applyPaymentSettings only shows
        // or hides the multi-pay block and leaves its amounts alone.
        if (extraMapA.get(mode) != null) {
            payMode = mode;
            payment_method.setText(extraMapA.get(mode));
            applyPaymentSettings("", false);
        }
    }

    /**
     * "10" 自提，"20" 送货；其他值不改动，仍算未选。
     */
    private void setConsigneeMode(String mode) {
        if (mode.equals("10")) {
            consigneeMode = mode;
            zitiBt.setChecked(true);
            zitiBt.setTextColor(getResources().getColor(R.color.blue));
            songhuoBt.setTextColor(getResources().getColor(R.color.cmm_shades_black));
        } else if (mode.equals("20")) {
            consigneeMode = mode;
            songhuoBt.setChecked(true);
            songhuoBt.setTextColor(getResources().getColor(R.color.blue));
            zitiBt.setTextColor(getResources().getColor(R.color.cmm_shades_black));
        }
    }

    /**
     * 有值时填入并显示该行，同时从可添加的列表里拿掉。
     */
    protected void applyPaymentValue(String value, EditText view, List<AddressRow> rows, LinearLayout layout) {
        // Any non-empty value counts, "0" included. Unlike applyPositiveAmount, the text is
        // written even when it is empty.
        view.setText(value);
        if (value.length() > 0) {
            showRow(rows, layout);
        }
    }

    /**
     * 金额大于 0 时填入并显示该行，同时从可添加的列表里拿掉。
     */
    protected void applyPositiveAmount(String value, EditText view, List<AddressRow> rows, LinearLayout layout) {
        // Empty or unparseable text counts as 0, and then the field is left untouched; for
        // example, "12.5" fills the box and shows the row, while "0" or "abc" changes nothing.
        float amount;
        try {
            amount = TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount > 0) {
            view.setText(value);
            showRow(rows, layout);
        }
    }

    private void showRow(List<AddressRow> rows, LinearLayout layout) {
        // The layout is shown even when no row in the list owns it. Only the first row holding
        // that same layout instance is removed, so the "+" dialog stops offering it.
        layout.setVisibility(View.VISIBLE);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getRootLayout() == layout) {
                rows.remove(i);
                break;
            }
        }
    }

    /**
     * 按 payMode 显示多笔付的各项；clear 为 true 时各项填成 amount。
     */
    protected void applyPaymentSettings(String amount, boolean clear) {
        // Only payMode "90" shows the multi-pay block. With clear true, every multi-pay box is set
        // to amount, so amounts typed for an earlier mode are not summed or sent later.
        duo_bi_fu_ly.setVisibility(payMode.equals("90") ? View.VISIBLE : View.GONE);
        if (clear) {
            pay_now.setText(amount);
            pay_arrival.setText(amount);
            pay_undo.setText(amount);
            pay_back.setText(amount);
            monthly_statement.setText(amount);
            pay_arrival_by_credit.setText(amount);
            pay_co_delivery.setText(amount);
        }
    }

    /**
     * 把输入框里的金额加到 sum 上，大于 0 时计一种付款方式。单独一个 "." 清空并把合计归零。
     */
    protected float sumFloatField(float sum, EditText field) {
        // Every caller raises cashMode for a positive value, not only the multi-pay check.
        // Example: sum 60 with field "45" returns 105 and counts one more mode. An empty field or
        // "0" returns sum unchanged and counts nothing.
        String text = field.getText().toString().trim();
        if (text.equals(".")) {
            field.setText("");
            return 0;
        }
        float value = text.length() > 0 ? Float.parseFloat(text) : 0;
        if (value > 0) {
            sum += value;
            cashMode++;
        }
        return sum;
    }

    /**
     * 货物名和件数要一起填。缺一个时提示并返回 true。
     */
    protected boolean checkRequiredPair(EditText name, EditText count) {
        // Passes when both are empty or both are filled. Example: name "布" with no count warns and
        // moves focus to the count. Goods lines that are still hidden are empty, so they pass.
        boolean hasName = name.getText().toString().trim().length() > 0;
        boolean hasCount = count.getText().toString().trim().length() > 0;
        if (hasName && !hasCount) {
            MessageToast.makeText(this, "请输入件数！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            count.requestFocus();
            return true;
        }
        if (!hasName && hasCount) {
            MessageToast.makeText(this, "请输入货物名称！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            name.requestFocus();
            return true;
        }
        return false;
    }

    private String text(EditText view) {
        return view.getText().toString().trim();
    }

    /**
     * 重量单位为吨时按公斤提交。
     */
    private String weightParam(EditText view) {
        // Example: with tonnes, "1.5" becomes 1500.0 and is sent as "1500.0". Empty text or "0"
        // gives 0 and is sent as "". The sumFloatField call also raises cashMode for a positive
        // weight.
        if (coConfig.getWeightUnit().equals("2")) {
            float weight = sumFloatField(0, view) * 1000;
            return weight == 0 ? "" : "" + weight;
        }
        return text(view);
    }

    /**
     * 按重量计价且单位为吨时，单价按公斤提交。
     */
    private String priceParam(EditText view, String unit) {
        // Example: per_weight in tonnes with "300" sends "0.3", a price per kilogram. Per-piece
        // pricing sends the parsed number unchanged, and empty text sends "".
        float price = sumFloatField(0, view);
        if (unit.equals("per_weight") && coConfig.getWeightUnit().equals("2")) {
            price = price / 1000;
        }
        return text(view).length() > 0 ? "" + price : "";
    }

    /**
     * 运费加上各项费用中 total9 标记为 "1" 的，得到合计运费。
     */
    private void calculateTotal() {
        // Example: freight 100, total9_insurance "1" and insurance 5 give discountRatio 105. Fees
        // whose flag is missing or not "1" are left out. The two arrays pair by index, so a new
        // fee box and its key must be added at the same position.
        Map<String, String> total9 = coConfig.getTotal9Value();
        discountRatio = sumFloatField(0, total_freight);
        EditText[] fees = {freight_collection, payment_fee, freight_delivery, disbur_fee, declare_value, freight_insurance,
                taking_fee, handling_fee, upstair_fee, budgetPackagePrice, budgetTransPrice, budgetInstallPrice, other_fee};
        String[] keys = {"delivery", "co_delivery_fee", "budget_delivery_price", "pay_advance", "goods_value", "insurance",
                "budget_pick_goods_price", "budget_handling_price", "budget_upstairs_price", "budget_package_price",
                "budget_trans_price", "budget_install_price", "budget_misc_price"};
        for (int i = 0; i < fees.length; i++) {
            if ("1".equals(total9.get("total9_" + keys[i]))) {
                discountRatio = sumFloatField(discountRatio, fees[i]);
            }
        }
    }

    /**
     * Returns true when value is empty, after warning and focusing view. The value checked may
     * differ from the view's own text, as with selectedPointUid for via; callers leave
     * submitWaybill on true.
     */
    private boolean checkNotEmpty(EditText view, String value, String message) {
        if (value.length() == 0) {
            MessageToast.makeText(this, message, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            view.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * 校验表单并提交开单，结果回到 onOrderLoaded 或 onError。校验不过返回 false。
     */
    protected boolean submitWaybill() {
        // A fresh map on each submit, so keys from the last waybill, including those onOrderLoaded
        // added, do not carry over.
        orderParams = new HashMap<>();
        if (checkNotEmpty(origin_station, text(origin_station), "请输入发站！")) {
            return false;
        }
        orderParams.put("startCity", text(origin_station));

        // The server-issued number from the company info is used unless the number type is "4". In
        // that case the typed number, at least four characters long, is used. The number is sent
        // under both keys.
        String orderNum = coInfo.getoNum();
        if (coConfig.getOrder_num_type().equals("4")) {
            if (checkNotEmpty(waybill_no, text(waybill_no), "请输入运单号！")) {
                return false;
            }
            if (text(waybill_no).length() < 4) {
                MessageToast.makeText(this, "运单号不少于4位", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                waybill_no.requestFocus();
                return false;
            }
            orderNum = text(waybill_no);
        }
        orderParams.put("OrderNum", orderNum);
        orderParams.put("order_num", orderNum);

        if (checkNotEmpty(via, selectedPointUid, "请选择途经网点！")) {
            return false;
        }
        // "-1" is sent as toCityId "0"; any other point id is sent as it is.
        orderParams.put("toCityId", selectedPointUid.equals("-1") ? "0" : selectedPointUid);
        if (checkNotEmpty(end_station, text(end_station), "请输入到站！")) {
            return false;
        }
        orderParams.put("toCity", text(end_station));

        if (checkNotEmpty(numbers, text(numbers), "请输入件数！")) {
            return false;
        }
        // Each goods line needs a name and a count, or neither. The first line that fails stops
        // the check.
        if (checkRequiredPair(goods, numbers) || checkRequiredPair(goods2, numbers2) || checkRequiredPair(goods3, numbers3)) {
            return false;
        }
        if (consigneeMode.equals("0")) {
            MessageToast.makeText(this, "请选择送货方式！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            // Focus goes to the receipt box, near the delivery-mode buttons, because the radio
            // group has no text to focus.
            receipt.requestFocus();
            return false;
        }
        if (checkNotEmpty(total_freight, text(total_freight), "请输入运费！")) {
            return false;
        }
        if (checkNotEmpty(payment_method, payMode, "请选择付款方式！")) {
            return false;
        }
        // A customer number is optional, but if one is given it needs at least four characters.
        if (text(waybill_order_no).length() > 0 && text(waybill_order_no).length() < 4) {
            MessageToast.makeText(this, "托运单号至少输入四位！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            waybill_order_no.requestFocus();
            return false;
        }

        float collection = sumFloatField(0, freight_collection);
        if (payMode.equals("90")) {
            // Reset because calculateTotal and the collection sum above also raise cashMode
            // through sumFloatField. Only the seven multi-pay boxes below should count.
            cashMode = 0;
            float paySum = 0;
            paySum = sumFloatField(paySum, pay_undo);
            paySum = sumFloatField(paySum, pay_back);
            paySum = sumFloatField(paySum, pay_arrival_by_credit);
            paySum = sumFloatField(paySum, pay_co_delivery);
            paySum = sumFloatField(paySum, pay_now);
            paySum = sumFloatField(paySum, pay_arrival);
            paySum = sumFloatField(paySum, monthly_statement);
            // Example: pay_now 60 and pay_arrival 45 give cashMode 2 and paySum 105. With only
            // pay_now filled, cashMode is 1 and the save is refused.
            if (cashMode < 2) {
                MessageToast.makeText(this, "付款方式为多笔付，不可只用一种付款方式！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                pay_now.requestFocus();
                return false;
            }
            // Both sides are rounded to whole cents. So 60.1 + 44.9 matches a total of 105 even
            // when the float sum is off by a tiny fraction.
            if (Math.round(paySum * 100) != Math.round(discountRatio * 100)) {
                MessageToast.makeText(this, "合计运费不等，请重新修改！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                pay_now.requestFocus();
                return false;
            }
            // When a 回付 amount is given, the receipt count must be present and non-zero; an empty
            // box or "0" fails.
            if (sumFloatField(0, pay_back) > 0 && (text(receipt).length() == 0 || Float.parseFloat(text(receipt)) == 0)) {
                MessageToast.makeText(this, "付款方式包含回付时，回单数不能为0！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                receipt.requestFocus();
                return false;
            }
            // The 货款扣 share may not exceed the collection amount. Example: pay_co_delivery 120
            // with a collection of 100 is refused.
            if (sumFloatField(0, pay_co_delivery) > collection) {
                MessageToast.makeText(this, "货款扣不可大于代收货款！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                return false;
            }
        }
        // In single mode "70" the whole total is taken from the collection. Example: total 105
        // with collection 100 is refused.
        if (payMode.equals("70") && discountRatio > collection) {
            MessageToast.makeText(this, "货款扣不可大于代收货款！", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            return false;
        }

        // Every check has passed by here; nothing is stored or sent before this point.
        orderParams.put("billingDate", text(diliver_date));
        orderParams.put("ConsigneeMode", consigneeMode);
        orderParams.put("PaymentMode", payMode);
        orderParams.put("operator", operator.getText().toString());
        orderParams.put("manager_id", managerId);
        // 开单员 on the receipt (5151): the account that bills, as the pad form sends it.
        orderParams.put("order_creater", assistant.common.storage.SettingsStore.getString("settings", "uname"));
        orderParams.put("ConsignorName", text(consignment_name));
        orderParams.put("ConsignorPhone", text(consignment_phone));
        orderParams.put("ConsignorAddress", text(consignment_address));
        orderParams.put("ConsigneeName", text(receiver_name));
        orderParams.put("ConsigneePhone", text(receiver_phone));
        orderParams.put("ConsigneeAddress", text(receiver_address));
        orderParams.put("customer_num", text(waybill_order_no));
        orderParams.put("member_code", text(memberId));
        orderParams.put("goods_serial_no", text(goodsSerialNo));
        orderParams.put("transport_mode", transportMode.getText().toString());
        if (customerOrderId.length() > 0) {
            orderParams.put("customer_order_id", customerOrderId);
        }

        // Each goods line sends its own weight through weightParam, its own price through
        // priceParam, and its price-mode code as unit_price_unit.
        orderParams.put("GoodsName", text(goods));
        orderParams.put("Numbers", text(numbers));
        orderParams.put("PacketMode", text(pack_type));
        orderParams.put("Volume", text(size));
        orderParams.put("Weight", weightParam(weight));
        orderParams.put("unit_price", priceParam(price_unit, freightUnit));
        orderParams.put("unit_price_unit", freightUnit);
        orderParams.put("GoodsName1", text(goods2));
        orderParams.put("Numbers1", text(numbers2));
        orderParams.put("PacketMode1", text(pack_type2));
        orderParams.put("Volume1", text(size2));
        orderParams.put("Weight1", weightParam(weight2));
        orderParams.put("unit_price1", priceParam(price_unit2, insuranceUnit));
        orderParams.put("unit_price_unit1", insuranceUnit);
        orderParams.put("GoodsName2", text(goods3));
        orderParams.put("Numbers2", text(numbers3));
        orderParams.put("PacketMode2", text(pack_type3));
        orderParams.put("Volume2", text(size3));
        orderParams.put("Weight2", weightParam(weight3));
        orderParams.put("unit_price2", priceParam(price_unit3, deliveryUnit));
        orderParams.put("unit_price_unit2", deliveryUnit);

        orderParams.put("receiptNum", text(receipt));
        orderParams.put("freight_price", text(total_freight));
        orderParams.put("delivery", text(freight_collection));
        orderParams.put("co_delivery", text(freight_collection));
        // An empty handling fee is sent as "0". The other empty fees are sent as empty strings.
        orderParams.put("co_delivery_fee", text(payment_fee).length() > 0 ? text(payment_fee) : "0");
        orderParams.put("budget_delivery_price", text(freight_delivery));
        orderParams.put("pay_advance", text(disbur_fee));
        orderParams.put("advance_paid", cbDisburFee.isChecked() ? "1" : "0");
        orderParams.put("goods_value", text(declare_value));
        orderParams.put("insurance", text(freight_insurance));
        orderParams.put("budget_pick_goods_price", text(taking_fee));
        orderParams.put("budget_handling_price", text(handling_fee));
        orderParams.put("budget_upstairs_price", text(upstair_fee));
        orderParams.put("budget_package_price", text(budgetPackagePrice));
        orderParams.put("budget_trans_price", text(budgetTransPrice));
        orderParams.put("budget_install_price", text(budgetInstallPrice));
        orderParams.put("budget_misc_price", text(other_fee));
        orderParams.put("cashReturn", text(freight_back_now));
        orderParams.put("discount", text(freight_back_after));
        orderParams.put("Remark", text(remark));
        // Both total keys carry the calculateTotal result in float form, such as "105.0".
        orderParams.put("totalPrice", "" + discountRatio);
        orderParams.put("total_price", "" + discountRatio);

        // 单一付款方式时合计全记在该方式上
        orderParams.put("pay_billing", payMode.equals("10") ? "" + discountRatio : text(pay_now));
        orderParams.put("pay_arrival", payMode.equals("20") ? "" + discountRatio : text(pay_arrival));
        // 应收款 on the receipt (5171): 代收货款 and 到付, as the pad form sends it.
        orderParams.put("should_received", "" + (collection + (payMode.equals("20") ? discountRatio : sumFloatField(0, pay_arrival))));
        orderParams.put("pay_monthly", payMode.equals("30") ? "" + discountRatio : text(monthly_statement));
        orderParams.put("pay_receipt", payMode.equals("40") ? "" + discountRatio : text(pay_back));
        orderParams.put("pay_credit", payMode.equals("50") ? "" + discountRatio : text(pay_arrival_by_credit));
        orderParams.put("pay_owed", payMode.equals("60") ? "" + discountRatio : text(pay_undo));
        orderParams.put("pay_co_delivery", payMode.equals("70") ? "" + discountRatio : text(pay_co_delivery));
        // An empty transitShedId is sent as "-1".
        orderParams.put("unload_dst_point_id", TextUtils.isEmpty(transitShedId) ? "-1" : transitShedId);

        // These are saved before the request goes out, so they persist even if the upload then
        // fails. onCoInfoLoaded brings them back next time when their default switches are on.
        SettingsStore.setEndStation(this, text(end_station));
        SettingsStore.setVia(this, text(via));
        SettingsStore.setViaKey(this, selectedPointUid);
        SettingsStore.setCeeMode(this, consigneeMode);
        SettingsStore.setPaymentMethod(this, payMode);

        showProgress(getString(R.string.sending));
        // The save button stays disabled until onOrderLoaded or onError. onClick re-enables it
        // straight away only when this method returns false.
        basePresenter.uploadOrder(orderParams);
        return true;
    }

    @Override
    public void onOrderLoaded(MMOrder order) {
        // orderParams still holds the submitted form. Server values are added to it, and the whole
        // map goes with the order to OrderHelper.fillOrder, whose result is printed.
        waybill_save.setEnabled(true);
        dismissProgress();
        orderParams.put("router", text(via));
        // 查单号 (5111), the labels' barcode: fillOrder takes it from here, as the pad form gives it.
        orderParams.put("global_id", order.getGlobal_id());
        orderParams.put("order_num", order.getOrderNum());
        orderParams.put("order_id", order.getOrderId());
        orderParams.put("billing_date", order.getOrderCreateTime());
        orderParams.put("companyName", order.getCompanyName());
        // Replaces the code "10" or "20" with the matching button's label for the printout.
        orderParams.put("ConsigneeMode", consigneeMode.equals("10") ? zitiBt.getText().toString() : songhuoBt.getText().toString());
        printOrder(OrderHelper.fillOrder(order, orderParams));
        showToast(getString(R.string.waybill_create_success));

        // The detail page opens for the new order id with isCanModify true. This activity is not
        // finished: it is cleared and stays below for the next waybill.
        Bundle data = new Bundle();
        data.putString("waybillNumber", order.getOrderId());
        data.putBoolean("isCanModify", true);
        Intent intent = new Intent(this, WaybillDetailActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
        clearForNextWaybill();
    }

    /**
     * 勾选了打印的，开单成功后打印运单（打印机类型 1）和标签（类型 2）。
     */
    private void printOrder(MMOrder order) {
        // Weight unit and payment mode are set to their display names, since the printout needs
        // text rather than codes.
        order.setWeightUnit(coConfig.getWeightUnit().equals("2") ? "吨" : "千克");
        order.setPaymentMode(payment_method.getText().toString());
        order.setMmOrderPrintCfg(printConfig);
        // Pieces from all three lines are added up; for example, 3, 2 and an empty third line give
        // a count of 5. A non-numeric count would make parseInt throw here.
        int count = 0;
        for (EditText line : new EditText[] {numbers, numbers2, numbers3}) {
            count += text(line).length() > 0 ? Integer.parseInt(text(line)) : 0;
        }
        // Each job runs only when its box is checked and checkPrinterReady accepts that printer
        // type. The label job gets "1" when goods serial numbers are enabled in the config.
        if (print_label.isChecked() && PrintManager.getInstance().checkPrinterReady(this, 2, printConfig)) {
            PrintManager.getInstance().postLabelPrint(count, 1, count,
                    coConfig.getGoods_serial_num_enable().equals("1") ? "1" : "0", order, printConfig);
        }
        if (print_waybill.isChecked() && PrintManager.getInstance().checkPrinterReady(this, 1, printConfig)) {
            PrintManager.getInstance().postOrderPrint(1, order, printConfig);
        }
    }

    /**
     * 开单成功后清空本单内容，留下发站、到站、途经网点等，接着开下一单。
     */
    protected void clearForNextWaybill() {
        // Fields left out of this list keep their text: start and end station, via, goods name,
        // packing, receipt count, operator, payment method, transport mode and billing date. Rows
        // shown through "+" stay visible, and their lists are not refilled.
        EditText[] fields = {waybill_no, waybill_order_no, consignment_name, consignment_phone, consignment_address,
                receiver_name, receiver_phone, receiver_address, memberId, goodsSerialNo, numbers, numbers2, numbers3,
                weight, weight2, weight3, size, size2, size3, price_unit, price_unit2, price_unit3, goods2, goods3,
                total_freight, freight_collection, payment_fee, freight_delivery, disbur_fee, declare_value,
                freight_insurance, taking_fee, handling_fee, upstair_fee, budgetPackagePrice, budgetTransPrice,
                budgetInstallPrice, other_fee, freight_back_now, freight_back_after, remark};
        for (EditText field : fields) {
            field.setText("");
        }
        // Clears the multi-pay boxes while payMode, and with it the block's visibility, stays the
        // same.
        applyPaymentSettings("", true);
        cbDisburFee.setChecked(false);
        goods.setText(coConfig.getDefault_goods_name());
        // numbers was blanked above and gets the configured default count back, which stays empty
        // when the default is "0".
        numbers.setText(TextUtils.equals(coConfig.getDefault_goods_num(), "0") ? "" : coConfig.getDefault_goods_num());
        consignment_name.requestFocus();
    }

    @Override
    public void onError(String description) {
        // The form keeps everything the user entered, so the same waybill can be saved again after
        // an error.
        dismissProgress();
        waybill_save.setEnabled(true);
        showToast(description);
    }

    /**
     * Left empty: this form does not use suggestions, price units or person lists.
     */
    @Override
    public void onSugContentLoaded(ArrayList<MMSugContent> sugContents) {
    }

    @Override
    public void onPriceUnitsLoaded(ArrayList<MMSugPriceUnit> priceUnits) {
    }

    @Override
    public void onPersonsLoaded(ArrayList<MMPerson> persons) {
    }

    @Override
    public void onOperatorsLoaded(ArrayList<MMOperator> operators) {
        // Arrives after a tap on operator calls operatorPresenter.loadList. Each operator becomes
        // a row keyed by name and valued by id; its id becomes manager_id on submit.
        List<AddressRow> rows = new ArrayList<>();
        for (MMOperator item : operators) {
            rows.add(new AddressRow(item.getName(), item.getId(), null));
        }
        showSelectDialog(rows, R.id.operator, new WaybillItemSelectDialog.OnWaybillItemSelectedListener() {
            @Override
            public void onItemSelected(AddressRow item) {
                operator.setText(item.getKey());
                managerId = item.getValue();
            }
        });
    }

    private void showSelectDialog(List<AddressRow> rows, int id, WaybillItemSelectDialog.OnWaybillItemSelectedListener listener) {
        // An empty list shows a toast instead of an empty dialog. This is also what a "+" button
        // does once all its rows have been added.
        if (rows.isEmpty()) {
            showToast("没有可选的项");
            return;
        }
        new WaybillItemSelectDialog(this, rows, listener, id).show();
    }

    /**
     * Turns each code-to-name entry into a row with the name as key and the code as value. Rows
     * follow HashMap iteration order, not insertion order.
     */
    private List<AddressRow> mapRows(Map<String, String> map) {
        List<AddressRow> rows = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            rows.add(new AddressRow(entry.getValue(), entry.getKey(), null));
        }
        return rows;
    }

    /**
     * which 1, 2 or 3 picks the goods line; any other value updates the third line.
     */
    private void selectPriceMode(final int which) {
        showSelectDialog(mapRows(cityMap), R.id.price_mode, new WaybillItemSelectDialog.OnWaybillItemSelectedListener() {
            @Override
            public void onItemSelected(AddressRow item) {
                if (which == 1) {
                    freightUnit = item.getValue();
                    price_mode.setText(item.getKey());
                } else if (which == 2) {
                    insuranceUnit = item.getValue();
                    price_mode2.setText(item.getKey());
                } else {
                    deliveryUnit = item.getValue();
                    price_mode3.setText(item.getKey());
                }
            }
        });
    }

    /**
     * “+”添加一行：选中的行显示出来并从列表里拿掉。
     */
    private void addRow(final List<AddressRow> rows, int id) {
        // rows is the live list, so a picked row is removed from it and not offered again, and its
        // layout is shown.
        showSelectDialog(rows, id, new WaybillItemSelectDialog.OnWaybillItemSelectedListener() {
            @Override
            public void onItemSelected(AddressRow item) {
                item.getRootLayout().setVisibility(View.VISIBLE);
                rows.remove(item);
            }
        });
    }

    private void addGoodsItem() {
        List<AddressRow> rows = new ArrayList<>();
        for (GoodsItem item : deliveryItems) {
            // Each column name is used as both key and value, and the picked row is matched back
            // to deliveryItems by that name.
            rows.add(new AddressRow(item.getName(), item.getName(), null));
        }
        showSelectDialog(rows, R.id.goods_add, new WaybillItemSelectDialog.OnWaybillItemSelectedListener() {
            @Override
            public void onItemSelected(AddressRow row) {
                for (int i = 0; i < deliveryItems.size(); i++) {
                    GoodsItem item = deliveryItems.get(i);
                    if (item.getName().equals(row.getKey())) {
                        item.getLayout().setVisibility(View.VISIBLE);
                        item.getFirstView().setVisibility(View.VISIBLE);
                        item.getSecondView().setVisibility(View.VISIBLE);
                        deliveryItems.remove(i);
                        // 第二行货物加上后才能加第三行
                        if (item.getLayout() == goods2_ly) {
                            deliveryItems.add(goods3Item);
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.waybill_save) {
            // Disabled first so a second tap cannot send the same waybill again while it is being
            // checked or uploaded.
            waybill_save.setEnabled(false);
            calculateTotal();
            if (!submitWaybill()) {
                waybill_save.setEnabled(true);
            }
        } else if (id == R.id.my_waybill) {
            startActivity(new Intent(this, MyWaybillActivity.class));
        } else if (id == R.id.via) {
            new CoPointSelectDialog(this, viaPoints, new CoPointSelectDialog.CoPointSelectListener() {
                @Override
                public void onSelected(MMCoPointInfo point) {
                    // A null point is ignored. Otherwise the box shows the point's name when its
                    // city is empty, and its code when a city is set.
                    if (point == null) {
                        return;
                    }
                    selectedPointUid = point.getsUid();
                    via.setText(point.getsCity().equals("") ? point.getsCname() : point.getPointCode());
                }
            }).show();
        } else if (id == R.id.payment_method) {
            showSelectDialog(mapRows(extraMapA), R.id.payment_method, new WaybillItemSelectDialog.OnWaybillItemSelectedListener() {
                @Override
                public void onItemSelected(AddressRow item) {
                    payMode = item.getValue();
                    payment_method.setText(item.getKey());
                    // Changing the payment mode clears every multi-pay box, whichever mode was
                    // picked.
                    applyPaymentSettings("", true);
                }
            });
        } else if (id == R.id.price_mode) {
            selectPriceMode(1);
        } else if (id == R.id.price_mode2) {
            selectPriceMode(2);
        } else if (id == R.id.price_mode3) {
            selectPriceMode(3);
        } else if (id == R.id.operator) {
            // The selection dialog opens from onOperatorsLoaded once the list arrives, not here.
            operatorPresenter.loadList();
        } else if (id == R.id.transport_mode) {
            List<AddressRow> rows = new ArrayList<>();
            // A transport mode is shown and sent as the same string, so key and value are equal.
            for (String mode : coConfig.getTransportModeList()) {
                rows.add(new AddressRow(mode, mode, null));
            }
            showSelectDialog(rows, R.id.transport_mode, new WaybillItemSelectDialog.OnWaybillItemSelectedListener() {
                @Override
                public void onItemSelected(AddressRow item) {
                    transportMode.setText(item.getKey());
                }
            });
        } else if (id == R.id.consignor_add) {
            addRow(consignItems, R.id.consignor_add);
        } else if (id == R.id.fee_add) {
            addRow(deliveryRows, R.id.fee_add);
        } else if (id == R.id.goods_add) {
            addGoodsItem();
        }
    }
}
