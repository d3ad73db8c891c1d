/*
 * Drives a tablet form that collects sender, receiver, route, goods, fee and payment data and
 * submits it as one JSON save request. onCreate binds the views, initViews creates the presenters
 * and adapters, and bindTouchListeners wires watchers; then autoRefresh leads to onRefresh, which
 * requests settings. onOrderSetResponse keeps those settings in coSetting and coBean and uses them
 * to fill defaults, the fee grid and the suggestion lists. Most handlers read coSetting or coBean,
 * so they assume settings have loaded. Saving runs validateForm, buildSaveJson and savePresenter;
 * onSaveSuccess resets the form, may request print data, and printing happens in
 * onOrderInfoLoaded. The shared feeItems list carries fee amounts between the fee grid,
 * validation, totals and the save model.
 */
package com.talritix.assistant.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.CoHandle;
import com.talritix.assistant.api.waybill.CoOrderQuery;
import com.talritix.assistant.api.waybill.ConsigneeSuggest;
import com.talritix.assistant.api.waybill.ConsignorSuggest;
import com.talritix.assistant.api.waybill.OrderExistenceCheck;
import com.talritix.assistant.api.waybill.OrderInfoContract;
import com.talritix.assistant.codes.WaybillOptions;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.model.entity.waybill.CoHandleSuccess;
import com.talritix.assistant.model.entity.waybill.CoSetting;
import com.talritix.assistant.model.entity.waybill.CoVisibleBean;
import com.talritix.assistant.model.entity.waybill.ConsigneeBean;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.model.entity.waybill.PointBean;
import com.talritix.assistant.model.entity.waybill.PreSugBean;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;
import com.talritix.assistant.model.entity.waybill.WaybillSaveBean;
import com.talritix.assistant.presenter.waybill.ConsigneeListPresenter;
import com.talritix.assistant.presenter.waybill.ConsignorListPresenter;
import com.talritix.assistant.presenter.waybill.CoHandlePresenter;
import com.talritix.assistant.presenter.waybill.CoHandleSuccessPresenter;
import com.talritix.assistant.presenter.waybill.PrintPresenter;
import com.talritix.assistant.presenter.waybill.WaybillPresenter;
import com.talritix.assistant.util.FormValidator;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.view.adapter.ConsigneeAdapter;
import com.talritix.assistant.view.adapter.ConsignorAdapter;
import com.talritix.assistant.view.adapter.PreSugBeanAdapter;
import com.talritix.assistant.view.view.CreateWaybillItemViewForPad;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.picker.DateTimePicker;
import com.talritix.rxbus.RxBus;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateSelectListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each implemented listener interface is the callback side of one presenter created in initViews,
 * so every presenter reports its results back through the matching method of this activity.
 */
public class CreateWaybillForPadActivity extends BaseRefreshActivity implements OrderInfoContract.Callback2, OrderExistenceCheck.Listener, CoOrderQuery.Listener, ConsigneeSuggest.Listener, ConsignorSuggest.Listener, CoHandle.Listener {

    /**
     * Order number field. It is filled from the loaded settings and, after each save, with the
     * next order number from the server; validateForm always requires it to be non-empty, whatever
     * the settings say.
     */
    @BindView(R.id.order_num)
    EditText waybillNo;
    /**
     * Shows the billing date text. It is filled from settings, overwritten by the picker in
     * billingDate(), and read back as billing_date when saving.
     */
    @BindView(R.id.billing_date)
    TextView billingDate;

    /**
     * When checked at save time, a full order print is requested once the print data arrives;
     * toggling it on checks printer type 1 and stores the state in SettingsStore.
     */
    @BindView(2131494452)
    CheckBox printWaybill;
    /**
     * Label printing counterpart of printWaybill. It uses printer type 2, and printBilling sets
     * the number of labels to the total piece count of all goods rows.
     */
    @BindView(2131494450)
    CheckBox printLabel;

    //start Station
    @BindView(R.id.et_start_station)
    EditText mEtStartStation;

    /**
     * Destination text. A tap opens the suggestion screen, and the selected suggestion arrives
     * through eventListener, which may overwrite this text.
     */
    @BindView(2131493430)
    EditText endStation;

    /**
     * Arrival point name. eventListener sets it together with arrPointId, and a required arrival
     * point passes validation only when both are filled.
     */
    @BindView(R.id.arr_point)
    EditText arrPoint;

    /**
     * The sender name and phone fields share consignorAdapter; picking an entry in either one
     * fills name, phone and address together.
     */
    @BindView(R.id.consignor_name)
    InstantAutoComplete consignorName;
    @BindView(R.id.consignor_phone)
    InstantAutoComplete consignorPhone;
    @BindView(R.id.consignor_address)
    InstantAutoComplete consignorAddress;

    /**
     * The receiver fields mirror the sender fields and share consigneeAdapter, with the same
     * fill-all behaviour on selection.
     */
    @BindView(2131493131)
    InstantAutoComplete consigneeName;
    @BindView(2131493133)
    InstantAutoComplete consigneePhone;
    @BindView(R.id.consignee_address)
    InstantAutoComplete consigneeAddress;

    /**
     * Fields of the first goods row. This row is always validated and always sent; rows 1 and 2
     * are included only while their layouts are shown.
     */
    @BindView(R.id.goods_name)
    InstantAutoComplete goodsName;
    @BindView(R.id.goods_package)
    InstantAutoComplete goodsPackage;

    /**
     * Second goods row, inside mLLGoodsInfo1; goodsAdd reveals it.
     */
    @BindView(R.id.goods_name_1)
    InstantAutoComplete goodsName1;
    @BindView(R.id.goods_package_1)
    InstantAutoComplete goodsPackage1;

    @BindView(R.id.goods_name_2)
    InstantAutoComplete goodsName2;
    @BindView(R.id.goods_package_2)
    InstantAutoComplete goodsPackage2;

    /**
     * Numeric inputs of the first goods row. goodsValueWatcher is attached to weight, size and
     * price, so any edit to them recalculates the freight fee.
     */
    @BindView(R.id.goods_weight)
    CreateWaybillItemViewForPad goodsWeight;
    @BindView(R.id.goods_size)
    CreateWaybillItemViewForPad goodsSize;
    @BindView(R.id.goods_price)
    CreateWaybillItemViewForPad goodsPrice;

    /**
     * Weight, size and price of the second and third rows take part in recalcFreight in the same
     * way as the first row.
     */
    @BindView(R.id.goods_weight_1)
    CreateWaybillItemViewForPad goodsWeight1;
    @BindView(R.id.goods_size_1)
    CreateWaybillItemViewForPad goodsSize1;
    @BindView(R.id.goods_price_1)
    CreateWaybillItemViewForPad goodsPrice1;

    @BindView(R.id.goods_weight_2)
    CreateWaybillItemViewForPad goodsWeight2;
    @BindView(R.id.goods_size_2)
    CreateWaybillItemViewForPad goodsSize2;
    @BindView(R.id.goods_price_2)
    CreateWaybillItemViewForPad goodsPrice2;

    /**
     * Displays the selected delivery name. The matching key is kept in deliveryWay, which is what
     * gets saved.
     */
    @BindView(R.id.delivery_mode)
    CreateWaybillItemViewForPad deliveryMode;

    /**
     * Split amounts for the multi-payment mode. applyPaymentAmounts reads them only when payMode
     * is pay_multi and copies each positive amount into its own payment field.
     */
    @BindView(2131494412)
    CreateWaybillItemViewForPad payNowValue;
    @BindView(2131494395)
    CreateWaybillItemViewForPad payArrivalValue;
    @BindView(2131494303)
    CreateWaybillItemViewForPad monthlyStatementValue;
    @BindView(2131494401)
    CreateWaybillItemViewForPad payCoDeliveryValue;
    @BindView(2131494397)
    CreateWaybillItemViewForPad payBackValue;
    @BindView(2131494417)
    CreateWaybillItemViewForPad payUndoValue;

    /**
     * Receipt count and the extra money fields. buildSaveJson copies their text straight into
     * receipt_n, co_delivery, cashreturn and discount, and sumTotal can also add
     * freightCollection.
     */
    @BindView(2131494484)
    CreateWaybillItemViewForPad receipt;
    @BindView(2131493631)
    CreateWaybillItemViewForPad freightCollection;
    @BindView(2131493630)
    CreateWaybillItemViewForPad freightBackNow;
    @BindView(2131493629)
    CreateWaybillItemViewForPad freightBackAfter;
    /**
     * Remark field with its own suggestion adapter filled from transport_remark options.
     */
    @BindView(2131494508)
    InstantAutoComplete remark;

    //cooperation必须填项
    @BindView(R.id.tv_order_num_title)
    TextView mTvOrderNumTitle;

    @BindView(2131494881)
    TextView mTvBillDateTitle;

    @BindView(R.id.tv_start_title)
    TextView mTvStartTitle;

    @BindView(R.id.tv_arr_title)
    TextView mTvArrTitle;

    @BindView(R.id.tv_arr_point_title)
    TextView mTvArrPointTitle;

    @BindView(R.id.tv_goods_num_title)
    TextView mTvGoodsNumTitle;

    /**
     * Piece counts per goods row. Validation treats an empty or zero count as missing, and
     * fillDefaultGoodsNum seeds them from settings.
     */
    @BindView(R.id.goods_num)
    CreateWaybillItemViewForPad goodsNum;
    @BindView(R.id.goods_num_1)
    CreateWaybillItemViewForPad goodsNum1;
    @BindView(R.id.goods_num_2)
    CreateWaybillItemViewForPad goodsNum2;

    @BindView(R.id.tv_cee_name_title)
    TextView mTvCeeNameTitle;

    @BindView(R.id.tv_cee_mobile_title)
    TextView mTvCeeMobileTitle;

    @BindView(R.id.tv_cee_addr_info_title)
    TextView mTvCeeAddrInfoTitle;

    @BindView(R.id.tv_cor_name_title)
    TextView mTvCorNameTitle;

    @BindView(R.id.tv_cor_mobile_title)
    TextView mTvCorMobileTitle;

    @BindView(R.id.tv_cor_addr_info_title)
    TextView mTvCorAddrInfoTitle;

    @BindView(R.id.tv_name_title)
    TextView mTvNameTitle;

    @BindView(R.id.tv_num_title)
    TextView mTvNumTitle;

    @BindView(R.id.tv_pkg_title)
    TextView mTvPkgTitle;

    @BindView(R.id.tv_weight_title)
    TextView mTvWeightTitle;

    @BindView(R.id.tv_volume_title)
    TextView mTvVolumeTitle;

    @BindView(R.id.tv_unit_p_title)
    TextView mTvUnitPTitle;

    @BindView(R.id.tv_cashreturn_title)
    TextView mTvCashreturnTitle;

    @BindView(R.id.tv_discount_title)
    TextView mTvDiscountTitle;

    @BindView(R.id.tv_delivery_title)
    TextView mTvDeliveryTitle;

    @BindView(R.id.tv_co_delivery_title)
    TextView mTvCoDeliveryTitle;

    @BindView(R.id.tv_remark_title)
    TextView mTvRemarkTitle;

    @BindView(R.id.tv_receipt_info_title)
    TextView mTvReceiptInfoTitle;

    /**
     * Containers for the optional second and third goods rows. isShown() on them decides whether
     * those rows are validated, given defaults and added to the save model.
     */
    @BindView(R.id.ll_goods_info_1)
    LinearLayout mLLGoodsInfo1;
    @BindView(R.id.ll_goods_info_2)
    LinearLayout mLLGoodsInfo2;

    /**
     * Payment radio group. selectPayOptions makes only the configured options visible, and
     * payCheckedChangeListener turns the checked button into payMode.
     */
    @BindView(2131494406)
    RadioGroup payMethod;
    @BindView(R.id.pay_billing)
    RadioButton payBilling;
    @BindView(2131494393)
    RadioButton payArrival;
    @BindView(R.id.pay_monthly)
    RadioButton payMonthly;
    @BindView(2131494400)
    RadioButton payCoDelivery;
    @BindView(R.id.pay_receipt)
    RadioButton payReceipt;
    @BindView(R.id.pay_owed)
    RadioButton payOwed;
    @BindView(R.id.pay_multi)
    RadioButton payMulti;

    /**
     * Panel holding the split-payment inputs. It is visible only while the multi-payment button is
     * checked.
     */
    @BindView(2131494407)
    LinearLayout payMethodValue;

    /**
     * Save button. waybillSave disables it while a request is in flight; onSaveSuccess enables it
     * again, and onSaveError does too except for the special errno case.
     */
    @BindView(2131494582)
    TextView save;

    /**
     * Two-column grid of fee entries, backed by feeAdapter and FeeViewHolder.
     */
    @BindView(R.id.fee_list)
    RecyclerView mFeeRecycerView;

    @BindView(R.id.iv_goods_info_add)
    ImageView mIvGoodsInfoAdd;

    /**
     * Goods number field. It is pre-filled from order_data.goods_num when present, required when
     * goods_num is required, and saved as goods_num.
     */
    @BindView(R.id.et_goods_number)
    EditText mEtGoodsNumber;

    /**
     * The sender and receiver adapters are fed by the suggestion callbacks onConsignorsLoaded and
     * onConsigneesLoaded.
     */
    private ConsignorAdapter consignorAdapter;
    private ConsigneeAdapter consigneeAdapter;
    /**
     * Suggestion adapters for the goods name, package and remark fields. One name adapter and one
     * package adapter serve all three goods rows, so every row offers the same options.
     */
    private PreSugBeanAdapter goodsNameAdapter;
    private PreSugBeanAdapter goodsPackageAdapter;
    private PreSugBeanAdapter remarkAdapter;

    /**
     * These watchers are built in bindTouchListeners; each one debounces a suggestion query or
     * recalculates freight.
     */
    private TextWatcher consignorNameWatcher;
    private TextWatcher consignorPhoneWatcher;
    private TextWatcher consigneeNameWatcher;
    private TextWatcher consigneePhoneWatcher;
    private TextWatcher goodsValueWatcher;

    /**
     * Field whose dropdown should open when suggestion results arrive. A touch sets it, and typing
     * in the sender phone or either receiver field clears it, so only touch-triggered queries open
     * the dropdown automatically.
     */
    private InstantAutoComplete focusedSuggestField;

    /**
     * Message codes for the handler. Each sender or receiver field queues under its own code, so
     * removeMessages cancels only that field's pending query.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private final int typeFour = 4;
    private final int typeFive = 5;
    private final int typeSix = 6;

    /**
     * Pairs a price unit key (per_num, per_v or per_w) with a display label. onOrderSetResponse
     * adds one for each entry it appends to unitTypes, so both lists keep the same order.
     */
    public static class PriceUnitItem {
        public View itemView;
        public String unitType;
        public String label;
    }

    /**
     * Price view whose unit sheet is currently open. The click listener sets it and the sheet's
     * onItemSelected reads it.
     */
    private CreateWaybillItemViewForPad currentFeeView;
    /**
     * Adapter for the fee grid; its items are the feeItems list.
     */
    private BaseListAdapter<FunctionItem> feeAdapter;

    /**
     * Price mode for the save request. It starts from default_price_pattern, is replaced by a
     * selected suggestion's price_mode, and an empty value is sent as "0".
     */
    private String priceMode = "";
    /**
     * Key of the checked payment option. It starts from the configured default and is changed by
     * the radio listener; applyPaymentAmounts uses it to choose where the total goes.
     */
    protected String payMode = "";
    /**
     * Sent as pay_mode_name; every branch of the radio listener resets it to empty.
     */
    protected String payModeExtra = "";
    /**
     * Delivery key for the save request, kept next to the displayed name in deliveryMode.
     */
    protected String deliveryWay = "";
    /**
     * Route id. It starts at "0", resetForm blanks it, and buildSaveJson overwrites it only when
     * the selected suggestion has route nodes; otherwise the old value is sent.
     */
    protected String routeId = "0";
    protected String routeNick = "";
    /**
     * Arrival point id from eventListener. It is sent only when non-empty, and a required arrival
     * point passes validation only when it is set.
     */
    protected String arrPointId = "";
    /**
     * Passed as the first argument of every receiver suggestion query.
     */
    protected String consigneeCompanyId = "";
    /**
     * Server order number sent as sys_order_num. After a save it becomes the next order number,
     * and it is handed to orderNumPresenter on the special save error.
     */
    protected String sysOrderNum = "";
    protected String goodsNumber = "";
    protected String billingDateText = "";

    /**
     * Order number shown in waybillNo. After a successful save it is replaced by nextOrderNum.
     */
    protected String orderNum = "";
    /**
     * Sent as start_point. buildSaveJson replaces it with the first route node's company_id when a
     * suggestion with nodes is selected; otherwise it keeps its last value, starting at 0.
     */
    private int startPointId = 0;//获取当前网点id作为始发网点

    private String startStation = "";


    /**
     * Print link id from the save result. It is used to request print data and is passed to
     * PrintManager for both kinds of print.
     */
    protected String odLinkId = "";

    /**
     * Presenters are typed by their contract; initViews creates them with this activity as the
     * callback, before any request can be made.
     */
    private CoOrderQuery.Callback coSettingPresenter;
    private ConsigneeSuggest.Callback consigneePresenter;
    private ConsignorSuggest.Callback consignorPresenter;
    private CoHandle.Callback savePresenter;
    private OrderInfoContract.View2 printPresenter;
    private OrderExistenceCheck.Callback orderNumPresenter;

    /**
     * Labels shown in the price unit sheet. The index chosen in the sheet is used to read this
     * list, so it must stay aligned with priceUnitItems.
     */
    private ArrayList<String> unitTypes = new ArrayList<>();

    /**
     * Option lists for the suggestion adapters. onOrderSetResponse appends to them and then
     * notifies the matching adapter.
     */
    private ArrayList<PreSugBean> goodsNameOptions = new ArrayList<>();
    private ArrayList<PreSugBean> goodsPackageOptions = new ArrayList<>();
    private ArrayList<PreSugBean> remarkOptions = new ArrayList<>();
    private ArrayList<PriceUnitItem> priceUnitItems = new ArrayList<>();

    /**
     * Per-field show and required settings. It stays null until settings load, and validation, fee
     * building and the touch handlers all dereference it, so waybillSave triggers a refresh
     * instead of saving while it is null.
     */
    protected CoSetting.CoSettingBean.Co1Bean.CoBean coBean;
    /**
     * Finance formula taken from settings on load.
     */
    protected CoSetting.FnFormulaBean fnFormula;
    /**
     * Last suggestion received through RxBus. It is passed back into both suggestion screens as
     * the current choice, and resetForm clears it.
     */
    protected SugBean selectedSug;
    /**
     * Route nodes sent as route. A suggestion replaces them, and buildSaveJson sends whatever they
     * hold even when no suggestion is selected.
     */
    protected List<SugBean.RouteNodesBean> routeNodes = new ArrayList<>();
    private ArrayList<ConsignorBean> consignorList = new ArrayList<>();
    private ArrayList<ConsigneeBean> consigneeList = new ArrayList<>();

    /**
     * The delivery action sheet uses one index into both lists, so the names must stay in the same
     * order as the keys.
     */
    private ArrayList<String> deliveryKeys = WaybillOptions.deliveryKeys();
    private ArrayList<String> deliveryNames = WaybillOptions.toDeliveryNames(deliveryKeys);
    private ArrayList<String> paymentOptions = new ArrayList<>();
    private DateTimePicker loadingDialog;
    private ArrayList<NetPointBean.OrgInfoBean> orgInfos = new ArrayList<>();

    /**
     * Shared fee entries. rebuildFeeItems fills it, FeeViewHolder watchers and recalcFreight write
     * values, and validateForm, sumTotal and buildSaveJson read them through findFunctionItem by
     * key.
     */
    public ArrayList<FunctionItem> feeItems = new ArrayList<>();
    protected CoSetting coSetting;
    private boolean coPayAdvPaid = false; // whether the advance-payment "paid" option is shown

    /**
     * Position of the fee entry that failed validation, or -1 for none. FeeViewHolder.bind
     * requests focus on the row at this position.
     */
    private int selectedFeeIndex = -1;

    /**
     * Receives picks from the suggestion screens. initViews registers it and onDestroy unregisters
     * it, so events stop reaching the activity after it is destroyed.
     */
    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object value) {
            if (value != null) {
                if (value instanceof SugBean) {
                    selectedSug = (SugBean) value;
                    // fromType is compared with the same literal the destination field passes to
                    // CoGeneralSugActivity, so only suggestions opened from that field set the
                    // destination display value here.
                    if (TextUtils.equals(selectedSug.fromType, "endStation")) {
                        endStation.setText(selectedSug.show_val);
                    }
                    // When settings show neither the arrival point nor the route, the destination
                    // shows the suggestion name instead; this overrides the previous assignment
                    // and needs coBean to be loaded.
                    if (!coBean.arr_point.show && !coBean.route.show) {
                        endStation.setText(selectedSug.name);
                    }
                    // One suggestion sets price mode, arrival point text and id, and route nodes
                    // together; buildSaveJson later reads all of them.
                    priceMode = selectedSug.price_mode;
                    arrPoint.setText(selectedSug.name);
                    arrPointId = selectedSug.company_id;
                    routeNodes = selectedSug.route_nodes;
                } else if (value instanceof NetPointBean.OrgInfoBean) {
                    NetPointBean.OrgInfoBean orgInfoBean = (NetPointBean.OrgInfoBean) value;
                    arrPoint.setText(orgInfoBean.name);
                    arrPointId = orgInfoBean.id;
                }
            }
        }
    };

    public CreateWaybillForPadActivity() {
    }

    /**
     * Linear search by key, returning the first match.
     */
    private FunctionItem findFunctionItem(String key, ArrayList<FunctionItem> feeItems) {
        for (FunctionItem item : feeItems) {
            if (TextUtils.equals(item.key, key)) {
                return item;
            }
        }

        // A missing key yields a fresh item that is not in the list, so callers never get null;
        // reads give its default value and writes to it are lost, for example recalcFreight's
        // freight when that fee is hidden.
        return new FunctionItem();
    }

    /**
     * When a suggestion is chosen, its city text replaces the field content and the cursor moves
     * to the end.
     */
    private void bindSuggestClick(final AutoCompleteTextView field, final PreSugBeanAdapter adapter) {
        field.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PreSugBean sug = (PreSugBean) adapter.getItem(position);
                field.setText(sug.city);
                field.setSelection(field.getText().toString().length());
            }
        });
    }

    /**
     * Empties the nine fields it is given. Callers choose which fields to pass, and a field passed
     * twice is simply emptied again.
     */
    private void clearEditTexts(EditText endStation, EditText arrPoint, EditText consignorName,
                                EditText consignorPhone, EditText consignorAddress, EditText consigneeName,
                                EditText consigneePhone, EditText consigneeAddress, EditText goodsName) {
        endStation.setText("");
        arrPoint.setText("");
        consignorName.setText("");
        consignorPhone.setText("");
        consignorAddress.setText("");
        consigneeName.setText("");
        consigneePhone.setText("");
        consigneeAddress.setText("");
        goodsName.setText("");
    }

    /**
     * Only colours titles red; it never restores the normal colour, so a title marked once stays
     * marked. The order number and delivery titles are marked whatever the settings say.
     */
    private void markRequiredTitles(CoSetting.CoSettingBean.Co1Bean.CoBean coBean) {
        {
            mTvOrderNumTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.billing_date)) {
            mTvBillDateTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.start)) {
            mTvStartTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.arr)) {
            mTvArrTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.arr_point)) {
            mTvArrPointTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.goods_num)) {
            mTvGoodsNumTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.cee_name)) {
            mTvCeeNameTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.cee_mobile)) {
            mTvCeeMobileTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.cee_addr_info)) {
            mTvCeeAddrInfoTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.cor_name)) {
            mTvCorNameTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.cor_mobile)) {
            mTvCorMobileTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.cor_addr_info)) {
            mTvCorAddrInfoTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.name)) {
            mTvNameTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.num)) {
            mTvNumTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.pkg)) {
            mTvPkgTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.weight)) {
            mTvWeightTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.volume)) {
            mTvVolumeTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.unit_p)) {
            mTvUnitPTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.cashreturn)) {
            mTvCashreturnTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.discount)) {
            mTvDiscountTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        {
            mTvDeliveryTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.co_delivery)) {
            mTvCoDeliveryTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.remark)) {
            mTvRemarkTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(coBean.receipt_info)) {
            mTvReceiptInfoTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
    }

    /**
     * Adds a fee entry only when the setting is shown, copying its required flag so FeeViewHolder
     * colours the title.
     */
    private void addFeeItem(CoVisibleBean feeBean, String desc, String key, String title, ArrayList<FunctionItem> list) {
        if (feeBean.show) {
            FunctionItem functionItem = new FunctionItem();
            functionItem.key = key;
            functionItem.title = title;
            functionItem.desc = desc;
            functionItem.required = feeBean.required;

            list.add(functionItem);

            // For the key matched by this literal with coPayAdvPaid on, a second entry with the
            // same key, a blank title and required false follows. FeeViewHolder renders that key
            // as the paid checkbox.
            if (TextUtils.equals("", key) && coPayAdvPaid) {
                FunctionItem blankItem = new FunctionItem();
                blankItem.key = "";
                blankItem.title = "";
                blankItem.required = false;

                list.add(blankItem);
            }
        }
    }

    /**
     * Prints labels first, then the order, each only when its box is checked, info is non-null and
     * checkPrinter accepts that printer type.
     */
    private void printBilling(WaybillBillingInfo info, PrintSettings printSettings) {
        if (printLabel.isChecked() && info != null) {
            PrintManager printManager = PrintManager.getInstance();
            // checkPrinter receives the caller's settings here, while the label job itself is
            // configured with info.mPrintSettings.
            boolean contains = printManager.checkPrinter(this, 2, printSettings);
            if (contains) {
                if (info.orderData != null && info.orderData.goods != null) {
                    // The label count is the sum of the goods piece counts; for example, goods
                    // with "3" and "2" give 5 labels.
                    int sum = 0;
                    for (int i = 0; i < info.orderData.goods.size(); i++) {
                        sum = sum + NumberUtils.toInteger(info.orderData.goods.get(i).num);
                    }
                    Analytics.trackEvent(this, "");
                    PrintManager.getInstance()
                            .setOrderData(info.orderData)
                            .setOrderId(odLinkId)
                            .setCount(sum).setPrintSettings(info.mPrintSettings)
                            .print("app_tag");
                }
            }
        }

        // Order printing needs no goods data and uses the printSettings argument directly.
        if (printWaybill.isChecked() && info != null) {
            PrintManager printManager = PrintManager.getInstance();
            boolean contains = printManager.checkPrinter(this, 1, printSettings);
            if (contains) {
                Analytics.trackEvent(this, "");
                PrintManager.getInstance()
                        .setOrderData(info.orderData)
                        .setOrderId(odLinkId)
                        .setPrintSettings(printSettings)
                        .print("app_order");
            }
        }
    }

    /**
     * Writes a default piece count into one goods row; it needs coSetting to be loaded.
     */
    private void fillDefaultGoodsNum(CreateWaybillItemViewForPad contentView) {
        if (!TextUtils.isEmpty(coSetting.psnSetting.goodsNumPsnDef)) {
            // The personal default is parsed as a float and truncated; for example, "2.7" gives 2,
            // and a result of 0 leaves the field empty.
            int num = NumberFormatUtil.parseFloatSafe(coSetting.psnSetting.goodsNumPsnDef).intValue();

            if (num != 0) {
                contentView.setContent(String.valueOf(num));
            } else {
                contentView.setContent("");
            }
        } else {
            // Without a personal default, the company num value is used, with "0" shown as empty;
            // for example, "5" stays "5".
            if (coSetting.co_setting != null && coSetting.co_setting.num != null) {
                String value = coSetting.co_setting.num.value;

                value = TextUtils.equals(value, "0") ? "" : value;

                contentView.setContent(value);
            } else {
                contentView.setContent("");
            }
        }
    }

    /**
     * Both helpers just empty the views given; a view passed more than once is emptied again.
     */
    private void clearPads5(CreateWaybillItemViewForPad pad1, CreateWaybillItemViewForPad pad2, CreateWaybillItemViewForPad pad3, CreateWaybillItemViewForPad pad4, CreateWaybillItemViewForPad pad5) {
        pad1.setContent("");
        pad2.setContent("");
        pad3.setContent("");
        pad4.setContent("");
        pad5.setContent("");
    }

    private void clearPads6(CreateWaybillItemViewForPad pad1, CreateWaybillItemViewForPad pad2, CreateWaybillItemViewForPad pad3, CreateWaybillItemViewForPad pad4, CreateWaybillItemViewForPad pad5, CreateWaybillItemViewForPad pad6) {
        pad1.setContent("");
        pad2.setContent("");
        pad3.setContent("");
        pad4.setContent("");
        pad5.setContent("");
        pad6.setContent("");
    }

    /**
     * Makes each configured payment option visible and checks the one equal to payMode. Unknown
     * keys are skipped, and options not listed keep their current visibility.
     */
    private void selectPayOptions(ArrayList<String> paymentOptions, String payMode) {
        for (String option : paymentOptions) {
            switch (option) {
                case "pay_billing":
                    payBilling.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, option)) {
                        payBilling.setChecked(true);
                    }
                    break;
                case "pay_arrival":
                    payArrival.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, option)) {
                        payArrival.setChecked(true);
                    }
                    break;
                case "pay_monthly":
                    payMonthly.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, option)) {
                        payMonthly.setChecked(true);
                    }
                    break;
                case "pay_receipt":
                    payReceipt.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, option)) {
                        payReceipt.setChecked(true);
                    }
                    break;
                case "pay_owed":
                    payOwed.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, option)) {
                        payOwed.setChecked(true);
                    }
                    break;
                case "pay_co_delivery":
                    payCoDelivery.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, option)) {
                        payCoDelivery.setChecked(true);
                    }
                    break;
                case "pay_multi":
                    payMulti.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, option)) {
                        payMulti.setChecked(true);
                    }
                    break;
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: it marks the field when it
     * can, shows a tip and returns false. Optional goods rows are checked only while their
     * containers are shown.
     */
    private boolean validateForm() {
        // The order number is always required, whatever coBean says.
        if (TextUtils.isEmpty(waybillNo.getText().toString().trim())) {
            FormValidator.markError(waybillNo);
            showTips("");
            return false;
        }
        if (FormValidator.isRequired(coBean.billing_date)) {
            if (TextUtils.isEmpty(billingDate.getText().toString().trim())) {
                showTips("\u8bf7\u586b\u5199\u5f00\u5355\u65e5\u671f");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.start)) {
            if (TextUtils.isEmpty(mEtStartStation.getText().toString().trim())) {
                FormValidator.markError(mEtStartStation);
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.arr)) {
            if (TextUtils.isEmpty(endStation.getText().toString().trim())) {
                FormValidator.markError(endStation);
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.arr_point)) {
            // A typed name is not enough: an id from a picked arrival point must also be set, so
            // editing the text by hand fails validation.
            if (TextUtils.isEmpty(arrPointId) || TextUtils.isEmpty(arrPoint.getText().toString())) {
                FormValidator.markError(arrPoint);
                showTips("\u8bf7\u586b\u5199\u76ee\u7684\u7f51\u70b9");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.goods_num)) {
            if (TextUtils.isEmpty(mEtGoodsNumber.getText().toString().trim())) {
                FormValidator.markError(mEtGoodsNumber);
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.cee_name)) {
            if (TextUtils.isEmpty(consigneeName.getText().toString().trim())) {
                FormValidator.markError(consigneeName);
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.cee_mobile)) {
            if (TextUtils.isEmpty(consigneePhone.getText().toString().trim())) {
                FormValidator.markError(consigneePhone);
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.cee_addr_info)) {
            if (TextUtils.isEmpty(consigneeAddress.getText().toString().trim())) {
                FormValidator.markError(consigneeAddress);
                showTips("\u8bf7\u586b\u6536\u8d27\u5730\u5740");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.cor_name)) {
            if (TextUtils.isEmpty(consignorName.getText().toString().trim())) {
                FormValidator.markError(consignorName);
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.cor_mobile)) {
            if (TextUtils.isEmpty(consignorPhone.getText().toString().trim())) {
                FormValidator.markError(consignorPhone);
                showTips("\u8bf7\u586b\u53d1\u8d27\u4eba\u7535\u8bdd");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.cor_addr_info)) {
            if (TextUtils.isEmpty(consignorAddress.getText().toString().trim())) {
                FormValidator.markError(consignorAddress);
                showTips("\u8bf7\u586b\u53d1\u8d27\u4eba\u5730\u5740");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.name)) {
            if (TextUtils.isEmpty(goodsName.getText().toString().trim())) {
                FormValidator.markError(goodsName);
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown()) {
                if (TextUtils.isEmpty(goodsName1.getText().toString().trim())) {
                    FormValidator.markError(goodsName1);
                    showTips("");
                    return false;
                }
            }
            if (mLLGoodsInfo2.isShown()) {
                if (TextUtils.isEmpty(goodsName2.getText().toString().trim())) {
                    FormValidator.markError(goodsName2);
                    showTips("");
                    return false;
                }
            }
        }
        // Numeric required fields treat zero as missing; for example, a count of "0" fails just
        // like an empty one.
        if (FormValidator.isRequired(coBean.num)) {
            if (TextUtils.isEmpty(goodsNum.getContent()) ||
                    NumberFormatUtil.parseIntSafe(goodsNum.getContent()) == 0) {
                FormValidator.markError(goodsNum.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown()) {
                if (TextUtils.isEmpty(goodsNum1.getContent()) ||
                        NumberFormatUtil.parseIntSafe(goodsNum1.getContent()) == 0) {
                    FormValidator.markError(goodsNum1.getContentView());
                    showTips("");
                    return false;
                }
            }
            if (mLLGoodsInfo2.isShown()) {
                if (TextUtils.isEmpty(goodsNum2.getContent()) ||
                        NumberFormatUtil.parseIntSafe(goodsNum2.getContent()) == 0) {
                    FormValidator.markError(goodsNum2.getContentView());
                    showTips("");
                    return false;
                }
            }
        }
        // Package failures show a tip but mark no field, unlike the other checks.
        if (FormValidator.isRequired(coBean.pkg)) {
            if (TextUtils.isEmpty(goodsPackage.getText().toString())) {
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown()) {
                if (TextUtils.isEmpty(goodsPackage1.getText().toString())) {
                    showTips("");
                    return false;
                }
            }
            if (mLLGoodsInfo2.isShown()) {
                if (TextUtils.isEmpty(goodsPackage2.getText().toString())) {
                    showTips("");
                    return false;
                }
            }
        }
        if (FormValidator.isRequired(coBean.weight)) {
            if (TextUtils.isEmpty(goodsWeight.getContent()) ||
                    NumberFormatUtil.parseFloatSafe(goodsWeight.getContent()) == 0) {
                FormValidator.markError(goodsWeight.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown()) {
                if ((TextUtils.isEmpty(goodsWeight1.getContent()) ||
                        NumberFormatUtil.parseFloatSafe(goodsWeight1.getContent()) == 0)) {
                    FormValidator.markError(goodsWeight1.getContentView());
                    showTips("");
                    return false;
                }
            }
            if (mLLGoodsInfo2.isShown()) {
                if ((TextUtils.isEmpty(goodsWeight2.getContent()) ||
                        NumberFormatUtil.parseFloatSafe(goodsWeight2.getContent()) == 0)) {
                    FormValidator.markError(goodsWeight2.getContentView());
                    showTips("");
                    return false;
                }
            }
        }
        if (FormValidator.isRequired(coBean.volume)) {
            if (TextUtils.isEmpty(goodsSize.getContent()) ||
                    NumberFormatUtil.parseFloatSafe(goodsSize.getContent()) == 0) {
                FormValidator.markError(goodsSize.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown()) {
                if ((TextUtils.isEmpty(goodsSize1.getContent()) ||
                        NumberFormatUtil.parseFloatSafe(goodsSize1.getContent()) == 0)) {
                    FormValidator.markError(goodsSize1.getContentView());
                    showTips("");
                    return false;
                }
            }
            if (mLLGoodsInfo2.isShown()) {
                if ((TextUtils.isEmpty(goodsSize2.getContent()) ||
                        NumberFormatUtil.parseFloatSafe(goodsSize2.getContent()) == 0)) {
                    FormValidator.markError(goodsSize2.getContentView());
                    showTips("");
                    return false;
                }
            }
        }
        if (FormValidator.isRequired(coBean.unit_p)) {
            if (TextUtils.isEmpty(goodsPrice.getContent()) ||
                    NumberFormatUtil.parseFloatSafe(goodsPrice.getContent()) == 0) {
                FormValidator.markError(goodsPrice.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown()) {
                if ((TextUtils.isEmpty(goodsPrice1.getContent()) ||
                        NumberFormatUtil.parseFloatSafe(goodsPrice1.getContent()) == 0)) {
                    FormValidator.markError(goodsPrice1.getContentView());
                    showTips("");
                    return false;
                }
            }
            if (mLLGoodsInfo2.isShown()) {
                if ((TextUtils.isEmpty(goodsPrice2.getContent()) ||
                        NumberFormatUtil.parseFloatSafe(goodsPrice2.getContent()) == 0)) {
                    FormValidator.markError(goodsPrice2.getContentView());
                    showTips("");
                    return false;
                }
            }
        }
        // Clears the previous fee focus before checking fees again; a failing fee sets it again
        // below.
        selectedFeeIndex = -1;
        String message = "";

        // Each shown fee is checked against its setting. On the first message, the failing row is
        // refreshed so bind moves focus to it. Since the loop returns on the first message, each
        // call gets the message still at its start value, and keys matching no case are not
        // checked.
        for (FunctionItem item : feeItems) {
            switch (item.key) {
                case "co_freight_f":
                    message = FormValidator.checkValue(coBean.co_freight_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));

                        // The index is looked up again by key, so with duplicate keys it points at
                        // the first matching row.
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);

                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }

                        return false;
                    }
                    break;
                case "co_delivery_fee":
                    message = FormValidator.checkValue(coBean.co_delivery_fee, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));

                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);

                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }

                        return false;
                    }
                    break;
                case "co_delivery_f":
                    message = FormValidator.checkValue(coBean.co_delivery_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));

                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }

                        return false;
                    }
                    break;
                case "co_pay_adv":
                    message = FormValidator.checkValue(coBean.co_pay_adv, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "declared_value":
                    message = FormValidator.checkValue(coBean.declared_value, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "co_insurance":
                    message = FormValidator.checkValue(coBean.co_insurance, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "co_pickup_f":
                    message = FormValidator.checkValue(coBean.co_pickup_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "co_handling_f":
                    message = FormValidator.checkValue(coBean.co_handling_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "co_upstairs_f":
                    message = FormValidator.checkValue(coBean.co_upstairs_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "co_pkg_f":
                    message = FormValidator.checkValue(coBean.co_pkg_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "co_trans_f":
                    message = FormValidator.checkValue(coBean.co_trans_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "co_install_f":
                    message = FormValidator.checkValue(coBean.co_install_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
                    break;
                case "co_misc_f":
                    message = FormValidator.checkValue(coBean.co_misc_f, item.value + "", message);
                    if (!TextUtils.isEmpty(message)) {
                        showTips(String.format("", message));
                        selectedFeeIndex = FormValidator.indexOf(item.key, feeItems);
                        if (selectedFeeIndex != -1) {
                            feeAdapter.notifyItemChanged(selectedFeeIndex);
                        }
                        return false;
                    }
            }
        }

        // These money fields count as filled when they are non-empty, so "0" passes here; the
        // receipt count below also rejects zero.
        if (FormValidator.isRequired(coBean.cashreturn)) {
            if (TextUtils.isEmpty(freightBackNow.getContent())) {
                FormValidator.markError(freightBackNow.getContentView());
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.discount)) {
            if (TextUtils.isEmpty(freightBackAfter.getContent())) {
                FormValidator.markError(freightBackAfter.getContentView());
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.co_delivery)) {
            if (TextUtils.isEmpty(freightCollection.getContent())) {
                FormValidator.markError(freightCollection.getContentView());
                showTips("");
                return false;
            }
        }
        // The receipt count is parsed as an integer and zero counts as missing, the same rule used
        // for goods counts.
        if (FormValidator.isRequired(coBean.receipt_info)) {
            if (TextUtils.isEmpty(receipt.getContent()) ||
                    NumberFormatUtil.parseIntSafe(receipt.getContent()) == 0) {
                FormValidator.markError(receipt.getContentView());
                showTips("");
                return false;
            }
        }
        if (FormValidator.isRequired(coBean.remark)) {
            if (TextUtils.isEmpty(remark.getText())) {
                FormValidator.markError(remark);
                showTips("");
                return false;
            }
        }

        return true;
    }

    /**
     * Needs the views bound first. It builds presenters, adapters and listeners that later
     * callbacks rely on, then calls bindViewListeners and setInputTypes.
     */
    private void initViews() {
        coSettingPresenter = new WaybillPresenter(this);
        consignorPresenter = new ConsignorListPresenter(this);
        consigneePresenter = new ConsigneeListPresenter(this);
        savePresenter = new CoHandleSuccessPresenter(this);
        printPresenter = new PrintPresenter(this);
        orderNumPresenter = new CoHandlePresenter(this);

        // PointBean is registered as well, but eventListener acts only on SugBean and organisation
        // info values.
        RxBus.getDefault().register(eventListener, SugBean.class);
        RxBus.getDefault().register(eventListener, PointBean.class);
        RxBus.getDefault().register(eventListener, NetPointBean.OrgInfoBean.class);

        // The sender list starts empty and onConsignorsLoaded replaces it with query results.
        consignorList = new ArrayList<>();
        consignorAdapter = new ConsignorAdapter(this, consignorList);
        consignorName.setAdapter(consignorAdapter);
        consignorPhone.setAdapter(consignorAdapter);

        // Choosing a sender fills name, phone and address (empty when the entry has no address)
        // and moves focus to the address with the cursor at the end.
        AdapterView.OnItemClickListener onConsignorClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConsignorBean consignorBean = (ConsignorBean) consignorAdapter.getItem(position);

                consignorName.setText(consignorBean.name);
                consignorPhone.setText(consignorBean.telephone);
                consignorAddress.setText(consignorBean.address == null ? "" : consignorBean.address.show_val);
                consignorAddress.setSelection(consignorAddress.getText().toString().length());
                consignorAddress.requestFocus();
            }
        };

        consignorName.setOnItemClickListener(onConsignorClickListener);
        consignorPhone.setOnItemClickListener(onConsignorClickListener);

        consigneeList = new ArrayList<>();
        consigneeAdapter = new ConsigneeAdapter(this, consigneeList);
        consigneeName.setAdapter(consigneeAdapter);
        consigneePhone.setAdapter(consigneeAdapter);

        AdapterView.OnItemClickListener onConsigneeClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConsigneeBean consigneeBean = (ConsigneeBean) consigneeAdapter.getItem(position);

                consigneeName.setText(consigneeBean.name);
                consigneePhone.setText(consigneeBean.telephone);
                consigneeAddress.setText(consigneeBean.address == null ? "" : consigneeBean.address.show_val);
                consigneeAddress.setSelection(consigneeAddress.getText().toString().length());
                consigneeAddress.requestFocus();
            }
        };

        consigneeName.setOnItemClickListener(onConsigneeClickListener);
        consigneePhone.setOnItemClickListener(onConsigneeClickListener);

        // Two fee entries per row; the adapter builds a FeeViewHolder for each item.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        mFeeRecycerView.setLayoutManager(layoutManager);

        // The adapter is created with an empty list and pointed at feeItems right after, so
        // rebuildFeeItems only has to refill that list.
        feeAdapter = new BaseListAdapter<FunctionItem>(new ArrayList<FunctionItem>(), R.layout.ass_create_waybill_pad_fee_list_item) {
            @Override
            public BaseViewHolder<FunctionItem> createViewHolder(ViewGroup parent, View contentView, int viewType) {
                return new FeeViewHolder(contentView);
            }
        };

        mFeeRecycerView.setAdapter(feeAdapter);

        // feeItems is empty until settings load; rebuildFeeItems sets it again and notifies the
        // adapter.
        feeAdapter.setItems(feeItems);

        // Each adapter is built over its option list; onOrderSetResponse fills the lists later and
        // then notifies the adapters.
        goodsPackageAdapter =  new PreSugBeanAdapter(this, goodsPackageOptions);
        goodsNameAdapter =  new PreSugBeanAdapter(this, goodsNameOptions);
        remarkAdapter =  new PreSugBeanAdapter(this, remarkOptions);

        goodsName.setAdapter(goodsNameAdapter);
        goodsPackage.setAdapter(goodsPackageAdapter);

        goodsName1.setAdapter(goodsNameAdapter);
        goodsPackage1.setAdapter(goodsPackageAdapter);

        goodsName2.setAdapter(goodsNameAdapter);
        goodsPackage2.setAdapter(goodsPackageAdapter);

        remark.setAdapter(remarkAdapter);

        // Every suggestion field gets the same on-pick behaviour, using the adapter it shares with
        // the others.
        bindSuggestClick(goodsName, goodsNameAdapter);
        bindSuggestClick(goodsPackage, goodsPackageAdapter);
        bindSuggestClick(goodsName1, goodsNameAdapter);
        bindSuggestClick(goodsPackage1, goodsPackageAdapter);
        bindSuggestClick(goodsName2, goodsNameAdapter);
        bindSuggestClick(goodsPackage2, goodsPackageAdapter);
        bindSuggestClick(remark, remarkAdapter);

        bindViewListeners();
        setInputTypes();
    }

    /**
     * Phone, count and receipt fields take digits only; weight, size, price and money fields also
     * allow decimals.
     */
    private void setInputTypes() {
        consigneePhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        consignorPhone.setInputType(InputType.TYPE_CLASS_NUMBER);

        goodsNum.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        goodsWeight.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsSize.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsPrice.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        goodsNum1.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        goodsWeight1.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsSize1.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsPrice1.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        goodsNum2.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        goodsWeight2.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsSize2.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsPrice2.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        receipt.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        freightBackNow.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        freightBackAfter.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        freightCollection.setContentInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    // 填充了各种级别的费用
    class FeeViewHolder extends BaseViewHolder<FunctionItem> {
        /**
         * Holds the bound fee's key in its tag so watchers can tell which fee the view currently
         * shows.
         */
        CreateWaybillItemViewForPad contentView;
        TextView titleView;

        FeeViewHolder(View itemView) {
            super(itemView);

            contentView = (CreateWaybillItemViewForPad) itemView.findViewById(R.id.edit_content);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }

        /**
         * Fills one fee row: title, amount, paid-checkbox mode and required colour. It also adds a
         * new watcher on every bind.
         */
        @Override
        public void bind(final FunctionItem item, final int position) {
            titleView.setText(item.title);

            // Titles longer than three characters use 14sp, others 15sp; a four-character title
            // therefore gets 14.
            if(!TextUtils.isEmpty(item.title) && item.title.length() > 3){
                titleView.setTextSize(14);
            }else{
                titleView.setTextSize(15);
            }

            // Watchers from earlier binds stay attached to a recycled view. Re-tagging here makes
            // any older watcher whose item key no longer matches the tag do nothing.
            contentView.setTag(item.key);

            // The amount is read from feeItems by key, not from item, and zero shows as empty; for
            // example, 12.5 shows "12.5".
            float value = NumberFormatUtil.parseFloatSafe(findFunctionItem((String)contentView.getTag(), feeItems).value+"");

            contentView.setContent(value == 0 ? "" : value+"");

            if (item.key.equals("co_freight_f")) {
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                    titleView.setTypeface(Typeface.DEFAULT);
            }

            // The paid entry hides the amount input and shows a checkbox. Its state goes to
            // item.isSelected, which buildSaveJson reads to send co_pay_adv_paid.
            if (item.key.equals("") && coPayAdvPaid) {
                contentView.setPaidVisible(true);
                contentView.setContentVisible(false);

                contentView.setOnCheckChangeListener(new CreateWaybillItemViewForPad.OnCheckChangeListener() {
                    @Override
                    public void onCheckChanged(boolean isChecked) {
                        item.isSelected = isChecked;
                    }
                });
            } else {
                contentView.setPaidVisible(false);
                contentView.setContentVisible(true);
            }

            // Stores every edit into the feeItems entry with this key, so totals and the save
            // model see typed amounts without reading views.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips the write when the view has since been rebound to another fee.
                    if (TextUtils.equals((String) contentView.getTag(), item.key)) {
                        FunctionItem functionItem = findFunctionItem(item.key, feeItems);

                        functionItem.value = contentView.getContentValue();
                    }
                }
            };

            contentView.addContentWatcher(watcher);

            // The colour is set both ways here, because recycled rows may have been marked
            // required before.
            if (item.required) {
                titleView.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.ass_text_primary));
            }

            // Moves focus to the row that failed validation once validateForm refreshes it.
            if (selectedFeeIndex == position) {
                contentView.requestContentFocus();
            }
        }
    }

    /**
     * Wires the delivery sheet, print toggles, price unit sheets and payment radios. These
     * listeners fire only on user input after initViews.
     */
    private void bindViewListeners() {
        // Counts touch events and opens the sheet on the second counted one, which for a plain tap
        // is the up after the down; dismissing the sheet or choosing an item resets the count.
        deliveryMode.setOnclickListener(new View.OnTouchListener() {
            int tripCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tripCount++;
                if (tripCount == 2) {
                    // Hides the soft keyboard before the sheet appears.
                    InputMethodManager imm = (InputMethodManager) CreateWaybillForPadActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    imm.hideSoftInputFromWindow(deliveryMode.getWindowToken(), 0);

                    ActionSheet.createBuilder(CreateWaybillForPadActivity.this, CreateWaybillForPadActivity.this.getFragmentManager())
                            .setCancelText(CreateWaybillForPadActivity.this.getString(R.string.ass_cancel))
                            .setItems(deliveryNames.toArray(new String[0]))
                            .setCancelable(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    tripCount = 0;
                                }

                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int index) {

                                    // The same index picks the display name and the saved key.
                                    deliveryMode.setContent(deliveryNames.get(index));
                                    deliveryWay = deliveryKeys.get(index);
                                    tripCount = 0;
                                }
                            }).showDialog();
                }
                return false;
            }
        });

        // Turning it on checks printer type 1 without settings; the new state is stored either
        // way.
        printWaybill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrintManager.getInstance().checkPrinter(CreateWaybillForPadActivity.this, 1, null);
                }

                // The stored value is the raw checked state, saved on every toggle.
                SettingsStore.put("", "", Boolean.valueOf(isChecked));
            }
        });

        // Same as printWaybill, but for label printer type 2.
        printLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrintManager.getInstance().checkPrinter(CreateWaybillForPadActivity.this, 2, null);
                }

                SettingsStore.put("", "", Boolean.valueOf(isChecked));
            }
        });

        // Shared by all three price views. It remembers the clicked view so the sheet callback
        // knows which row's unit to change.
        View.OnClickListener goodsPriceClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFeeView = (CreateWaybillItemViewForPad)v;

                ActionSheet.createBuilder(CreateWaybillForPadActivity.this, CreateWaybillForPadActivity.this.getFragmentManager())
                        .setCancelText(CreateWaybillForPadActivity.this.getString(R.string.ass_cancel))
                        .setItems(unitTypes.toArray(new String[0]))
                        .setCancelable(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                // The chosen label becomes the view's unit, which recalcFreight
                                // and buildSaveJson compare to decide how the row is priced.
                                currentFeeView.setWeight(unitTypes.get(index));

                                recalcFreight();
                            }
                        }).showDialog();
            }
        };

        goodsPrice.setOnClickListener(goodsPriceClickListener);
        goodsPrice1.setOnClickListener(goodsPriceClickListener);
        goodsPrice2.setOnClickListener(goodsPriceClickListener);

        // Acts only on the newly checked button: it hides the split panel, sets payMode from the
        // view id, clears payModeExtra and shows the panel again for multi-payment.
        CompoundButton.OnCheckedChangeListener payCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton sbuView, boolean isChecked) {
                if (isChecked) {
                    // Hides the split panel first, so it stays visible only when the multi-payment
                    // branch below shows it again.
                    payMethodValue.setVisibility(View.GONE);

                    if (sbuView.getId() == R.id.pay_billing) {
                        payMode = "pay_billing";
                        payModeExtra = "";
                    } else if (sbuView.getId() == R.id.pay_arrival) {
                        payMode = "pay_arrival";
                        payModeExtra = "";
                    } else if (sbuView.getId() == R.id.pay_monthly) {
                        payMode = "pay_monthly";
                        payModeExtra = "";
                    } else if (sbuView.getId() == R.id.pay_receipt) {
                        payMode = "pay_receipt";
                        payModeExtra = "";
                    } else if (sbuView.getId() == R.id.pay_credit) {
                        payMode = "pay_credit";
                        payModeExtra = "";
                    } else if (sbuView.getId() == R.id.pay_owed) {
                        payMode = "pay_owed";
                        payModeExtra = "";
                    } else if (sbuView.getId() == R.id.pay_co_delivery) {
                        payMode = "pay_co_delivery";
                        payModeExtra = "";
                    } else if (sbuView.getId() == R.id.pay_multi) {
                        payMode = "pay_multi";
                        payModeExtra = "";

                        if (isChecked) {
                            payMethodValue.setVisibility(View.VISIBLE);
                        } else {
                            payMethodValue.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };

        // selectPayOptions checks the default option after these listeners exist, so loading
        // settings also sets payMode through them.
        payBilling.setOnCheckedChangeListener(payCheckedChangeListener);
        payMonthly.setOnCheckedChangeListener(payCheckedChangeListener);
        payArrival.setOnCheckedChangeListener(payCheckedChangeListener);
        payOwed.setOnCheckedChangeListener(payCheckedChangeListener);
        payCoDelivery.setOnCheckedChangeListener(payCheckedChangeListener);
        payReceipt.setOnCheckedChangeListener(payCheckedChangeListener);
        payMulti.setOnCheckedChangeListener(payCheckedChangeListener);
    }

    /**
     * Adds the counts of all three rows, whether the rows are shown or not; for example, 3, empty
     * and 2 give 5 when parseIntSafe reads empty as 0.
     */
    private int countGoods() {//计算件数
        int goodCount;
        {
            int goodCount1;
            goodCount1 = NumberFormatUtil.parseIntSafe(goodsNum.getContent());
            int goodCount2;
            goodCount2 = NumberFormatUtil.parseIntSafe(goodsNum1.getContent());
            int goodCount3;
            goodCount3 = NumberFormatUtil.parseIntSafe(goodsNum2.getContent());

            goodCount = goodCount1 + goodCount2 + goodCount3;
            return goodCount;

        }
    }

    /**
     * For each row, multiplies the unit price by size, count or weight depending on the price
     * view's unit label; weight is the fallback. For example, weight 20 at price 1.5 gives 30. The
     * sum becomes the freight fee.
     */
    private void recalcFreight() {//计算合作单位费用的运费

        float freight = 0, freight1 = 0, freight2 = 0;

        // The row's unit label decides the quantity used as the multiplier.
        if (!goodsPrice.getWeight().equals("") && !goodsPrice.getWeight().equals("")) {
            if (goodsPrice.getWeight().equals("")) {
                freight = goodsSize.getContentValue() * goodsPrice.getContentValue();
            } else {
                freight = goodsNum.getContentValue() * goodsPrice.getContentValue();
            }
        } else {
            freight = goodsWeight.getContentValue() * goodsPrice.getContentValue();
        }

        if (!goodsPrice1.getWeight().equals("") && !goodsPrice1.getWeight().equals("")) {
            if (goodsPrice1.getWeight().equals("")) {
                freight1 = goodsSize1.getContentValue() * goodsPrice1.getContentValue();
            } else {
                freight1 = goodsNum1.getContentValue() * goodsPrice1.getContentValue();
            }
        } else {
            freight1 = goodsWeight1.getContentValue() * goodsPrice1.getContentValue();
        }

        if (!goodsPrice2.getWeight().equals("") && !goodsPrice2.getWeight().equals("")) {
            if (goodsPrice2.getWeight().equals("")) {
                freight2 = goodsSize2.getContentValue() * goodsPrice2.getContentValue();
            } else {
                freight2 = goodsNum2.getContentValue() * goodsPrice2.getContentValue();
            }
        } else {
            freight2 = goodsWeight2.getContentValue() * goodsPrice2.getContentValue();
        }

        // Hidden rows still contribute whatever their views hold.
        freight = freight + freight1 + freight2;

        // If the freight fee is not shown, this returns a detached item and the result is not
        // kept.
        FunctionItem item = findFunctionItem("co_freight_f", feeItems);
        item.value = freight == 0 ? 0 : freight;

        // Row 0 is refreshed because rebuildFeeItems adds the freight fee first whenever it is
        // shown.
        feeAdapter.notifyItemChanged(0);
    }

    /**
     * Wires the destination and arrival point pickers, debounced suggestion queries and freight
     * recalculation on goods edits.
     */
    private void bindTouchListeners() {
        endStation.setOnTouchListener(new View.OnTouchListener() {//目的站
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, and only once the settings chain is loaded, opens the suggestion
                // screen with the current pick, the start point id and settings flags passed as
                // "1" or "0". The result comes back through eventListener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (coSetting != null && coSetting.order_data != null
                                && coSetting.order_data.base_enum != null
                                && coSetting.order_data.base_enum.start_point != null) {

                            CoGeneralSugActivity.start(CreateWaybillForPadActivity.this,
                                    selectedSug, coSetting.order_data.base_enum.start_point.id,
                                    coBean.arr_point.show ? "1":"0",
                                    coBean.route.show ? "1":"0",
                                    coSetting.co_setting.start_in_divi.checked? "1":"0",
                                    coSetting.co_setting.arr_only_route_new.only_route ? "1":"0",
                                    coSetting.co_setting.dest_drop_hide_upper_route.isChecked ? "1":"0", "endStation");

                            // Consumes the release so the field does not handle it as a normal
                            // tap.
                            return true;
                        }

                        break;
                }

                return false;
            }
        });

        // Same picker flow for the arrival point, using CoSugActivity and a different source tag.
        // Without loaded settings the release is passed on.
        arrPoint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (coSetting != null && coSetting.order_data != null
                                && coSetting.order_data.base_enum != null
                                && coSetting.order_data.base_enum.start_point != null) {

                            CoSugActivity.start(CreateWaybillForPadActivity.this, selectedSug,
                                    coSetting.order_data.base_enum.start_point.id,
                                    coBean.arr_point.show ? "1":"0",
                                    coBean.route.show ? "1":"0",
                                    coSetting.co_setting.start_in_divi.checked ? "1":"0",
                                    coSetting.co_setting.arr_only_route_new.only_route ? "1":"0",
                                    coSetting.co_setting.dest_drop_hide_upper_route.isChecked ? "1":"0", "netPoint");

                            return true;
                        }
                }

                return false;
            }
        });

        // Debounces sender-name queries: each change cancels the pending one and schedules a new
        // one 50 ms later, so typing faster than that sends only the latest text. Unlike the
        // others, it leaves focusedSuggestField as it is.
        consignorNameWatcher = new TextWatcher() {
            int count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.removeMessages(typeTwo);
                handler.sendEmptyMessageDelayed(typeTwo, 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        consignorPhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Same 50 ms debounce, using its own message code so it never cancels another field's
            // query.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears the field to reopen, so results from typed queries update the list
                // without forcing the dropdown open.
                focusedSuggestField = null;

                handler.removeMessages(typeThree);
                handler.sendEmptyMessageDelayed(typeThree, 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        consigneeNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                focusedSuggestField = null;

                handler.removeMessages(typeFour);
                handler.sendEmptyMessageDelayed(typeFour, 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        consigneePhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                focusedSuggestField = null;

                handler.removeMessages(typeFive);
                handler.sendEmptyMessageDelayed(typeFive, 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // Any change to a row's size, weight or price recalculates the freight; goodsNumWatcher
        // does the same for the counts.
        goodsValueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalcFreight();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        TextWatcher goodsNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalcFreight();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // One watcher instance is shared by all rows, because recalcFreight always recomputes
        // every row.
        goodsSize.addContentWatcher(goodsValueWatcher);
        goodsWeight.addContentWatcher(goodsValueWatcher);
        goodsPrice.addContentWatcher(goodsValueWatcher);
        goodsNum.addContentWatcher(goodsNumWatcher);

        goodsSize1.addContentWatcher(goodsValueWatcher);
        goodsWeight1.addContentWatcher(goodsValueWatcher);
        goodsPrice1.addContentWatcher(goodsValueWatcher);
        goodsNum1.addContentWatcher(goodsNumWatcher);

        goodsSize2.addContentWatcher(goodsValueWatcher);
        goodsWeight2.addContentWatcher(goodsValueWatcher);
        goodsPrice2.addContentWatcher(goodsValueWatcher);
        goodsNum2.addContentWatcher(goodsNumWatcher);

        // These watchers queue suggestion queries through the handler.
        consignorName.addTextChangedListener(consignorNameWatcher);
        consignorPhone.addTextChangedListener(consignorPhoneWatcher);
        consigneeName.addTextChangedListener(consigneeNameWatcher);
        consigneePhone.addTextChangedListener(consigneePhoneWatcher);

        // Every touch event, whether down, move or up, marks the field for dropdown and
        // reschedules its query, so the query runs 50 ms after the last touch event.
        consignorName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    focusedSuggestField = consignorName;

                    handler.removeMessages(typeTwo);
                    handler.sendEmptyMessageDelayed(typeTwo, 50);
                }

                return false;
            }
        });

        consignorPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    focusedSuggestField = consignorPhone;

                    handler.removeMessages(typeThree);
                    handler.sendEmptyMessageDelayed(typeThree, 50);
                }

                return false;
            }
        });

        consigneeName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    focusedSuggestField = consigneeName;

                    handler.removeMessages(typeFour);
                    handler.sendEmptyMessageDelayed(typeFour, 50);
                }

                return false;
            }
        });

        consigneePhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    focusedSuggestField = consigneePhone;

                    handler.removeMessages(typeFive);
                    handler.sendEmptyMessageDelayed(typeFive, 50);
                }

                return false;
            }
        });
    }

    /**
     * Loads the configured options and default payment mode, then shows and checks them; this
     * requires coSetting.
     */
    private void fillPayOptions() {
        paymentOptions = (ArrayList) coSetting.co_setting.optional_payment.options;
        payMode = coSetting.co_setting.payment.value;

        selectPayOptions(paymentOptions, payMode);
    }

    /**
     * Restores the configured delivery key and shows its mapped display name.
     */
    private void fillDeliveryMode() {
        deliveryWay = coSetting.co_setting.delivery_way.value;
        deliveryMode.setContent(WaybillOptions.deliveryNameMap().get(deliveryWay));
    }

    /**
     * Fills the destination from storage only when the destination is shown, the stored flag is on
     * and a value exists; otherwise the field is left as it is.
     */
    private void fillEndStation() {//填充目的站

        String arr = SettingsStore.getString("", "");
        if (coBean.arr.show) {
            if (SettingsStore.getBoolean("", "", false)) {
                if (!TextUtils.isEmpty(arr)) {
                    endStation.setText(arr);
                }
            }
        }
    }

    /**
     * Prefers the stored start when the start is shown, the flag is on and a value exists;
     * otherwise it uses start_info from the order data.
     */
    private void fillStartStation() {//始发地

        String start = SettingsStore.getString("", "");
        if (coBean.start.show && SettingsStore.getBoolean("", "", false)
                && !TextUtils.isEmpty(start)) {
            startStation = start;
        } else if (coSetting.order_data.start_info != null) {
            startStation = coSetting.order_data.start_info.value.show_val;
        }
        mEtStartStation.setText(startStation);
    }

    /**
     * Rebuilds the fee list in a fixed order with fresh items, so all earlier amounts are dropped.
     * Only shown fees appear, and the freight fee comes first when shown.
     */
    private void rebuildFeeItems() {
        feeItems.clear();
        // The order of these calls sets the grid positions that recalcFreight and validation
        // refresh.
        addFeeItem(coBean.co_freight_f, "", "co_freight_f", "", feeItems);
        addFeeItem(coBean.co_delivery_fee, "\u8bf7\u586b\u5199\u8d27\u6b3e\u624b\u7eed\u8d39", "co_delivery_fee", "", feeItems);
        addFeeItem(coBean.co_delivery_f, "", "co_delivery_f", "", feeItems);
        addFeeItem(coBean.co_pay_adv, "", "", "", feeItems);
        addFeeItem(coBean.declared_value, "", "declared_value", "", feeItems);
        addFeeItem(coBean.co_insurance, "", "co_insurance", "", feeItems);
        addFeeItem(coBean.co_pickup_f, "", "co_pickup_f", "", feeItems);
        addFeeItem(coBean.co_handling_f, "", "co_handling_f", "", feeItems);
        addFeeItem(coBean.co_upstairs_f, "\u8bf7\u586b\u5199\u4e0a\u697c\u8d39", "co_upstairs_f", "", feeItems);
        addFeeItem(coBean.co_pkg_f, "", "", "", feeItems);
        addFeeItem(coBean.co_trans_f, "\u8bf7\u586b\u5199\u4e2d\u8f6c\u8d39", "co_trans_f", "", feeItems);
        addFeeItem(coBean.co_install_f, "", "co_install_f", "", feeItems);
        addFeeItem(coBean.co_misc_f, "\u8bf7\u586b\u5199\u5176\u4ed6\u8d39", "", "", feeItems);

        feeAdapter.setItems(feeItems);
        feeAdapter.notifyDataSetChanged();
    }

    /**
     * Prepares the form for the next order after a successful save. It clears route, parties,
     * goods and money fields, rebuilds fees, and then applies the configured defaults again.
     */
    private void resetForm() {

        // set previous end station to empty
        arrPointId = "";
        arrPoint.setText("");
        // set route id to empty
        routeId = "";
        selectedSug = null;


        // Keeps the destination when the stored flag is on; the clearing below empties it anyway,
        // and fillEndStation then restores the stored value.
        if (coBean.arr.show) {
            if (!SettingsStore.getBoolean("", "", false)) {
                endStation.setText("");
            }
        }


        // The two calls together empty the main text fields, the first goods package included.
        clearEditTexts(endStation, arrPoint, consignorName, consignorPhone,
                consignorAddress, consigneeName, consigneePhone, consigneeAddress, goodsName);
        clearEditTexts(goodsPackage, arrPoint, consignorName, consignorPhone,
                consignorAddress, consigneeName, consigneePhone, consigneeAddress, goodsName);


        goodsPackage1.setText("");
        goodsPackage2.setText("");
        goodsName1.setText("");
        goodsName2.setText("");


        clearPads6(goodsNum, goodsNum, goodsWeight, goodsSize, goodsPrice, goodsPrice);

        clearPads6(goodsNum1, goodsNum1, goodsWeight1, goodsSize1, goodsPrice1, goodsPrice1);

        clearPads6(goodsNum2, goodsNum2, goodsWeight2, goodsSize2, goodsPrice2, goodsPrice2);


        // Only visible goods rows get their default count again.
        fillDefaultGoodsNum(goodsNum);
        if (mLLGoodsInfo1.isShown()) {
            fillDefaultGoodsNum(goodsNum1);
        }

        if (mLLGoodsInfo2.isShown()) {
            fillDefaultGoodsNum(goodsNum2);
        }

        // Empties the receipt, extra money fields and two split-payment inputs.
        clearPads6(receipt, freightCollection, payCoDeliveryValue, freightBackNow, freightBackAfter, payArrivalValue);
        clearPads5(receipt, receipt, receipt, receipt, payArrivalValue);

        remark.setText("");

        // New fee items replace the old ones here, so fee amounts start from zero.
        rebuildFeeItems();
        feeAdapter.notifyDataSetChanged();


        // Start, destination, delivery and payment defaults come last, so they override the
        // clearing above.
        fillStartStation();
        fillEndStation();
        fillDeliveryMode();
        fillPayOptions();
    }

    /**
     * Reads the widgets and state into the save model and serializes it with Gson. Along the way
     * it updates goodsNumber, routeNodes, startPointId, routeId, routeNick and startStation, and
     * stores start and end through SettingsStore.
     */
    private String buildSaveJson() {
        WaybillSaveBean model = new WaybillSaveBean();
        model.sys_order_num = sysOrderNum;

        CoSetting.OrderDataBean orderData = coSetting.order_data;

        model.order_num = waybillNo.getText().toString().trim();

        model.billing_date = billingDate.getText().toString().trim();

        // An empty price mode is sent as "0"; otherwise the value from settings or the suggestion
        // is sent.
        if (TextUtils.isEmpty(priceMode)) {
            model.price_mode = "0";
        } else {
            model.price_mode = priceMode;
        }
        // The trimmed field text also becomes the stored goodsNumber.
        goodsNumber = mEtGoodsNumber.getText().toString().trim();
        model.goods_num = goodsNumber;


        model.entrust_num = "";
        // The paid flag is "1" only when the paid-checkbox feature is on and that entry's checkbox
        // is selected.
        if (coPayAdvPaid && findFunctionItem("", feeItems).isSelected) {
            model.co_pay_adv_paid = "1";
        } else {
            model.co_pay_adv_paid = "0";
        }

        String route_time = "", trans_hour = "";

        // With no suggestion or no nodes, route fields carry whatever routeNodes, routeId and
        // routeNick already hold, and route_time and trans_hour stay empty.
        if (selectedSug != null && selectedSug.route_nodes != null) {
            routeNodes = selectedSug.route_nodes;

            // Takes the start point from the first route node only when the route has at least one
            // node.
            if(routeNodes.size() > 0){
                startPointId = (routeNodes.get(0)).company_id;
            }
            routeId = selectedSug.route_id + "";
            routeNick = selectedSug.route_nick;
            route_time = selectedSug.route_time;
            trans_hour = selectedSug.trans_hour;
        } else {
            model.route = null;
        }

        // These are assigned after the branch, so model.route always ends up as routeNodes.
        model.start_point = startPointId;
        model.route = routeNodes;
        model.route_id = routeId;
        model.route_nick = routeNick;
        model.route_time = route_time;
        model.trans_hour = trans_hour;
        // arr_point and arr_point_name are sent only when an arrival point id has been picked.
        if (!TextUtils.isEmpty(arrPointId)) {
            model.arr_point = arrPointId;
            model.arr_point_name = arrPoint.getText().toString();
        }
        model.cor_name = consignorName.getText().toString().trim();
        model.cor_mobile = consignorPhone.getText().toString().trim();

        model.corAddrInfo = new WaybillSaveBean.AddressBean();
        model.corAddrInfo.showValue = consignorAddress.getText().toString().trim();
        model.cor_id_num = "";

        model.cee_name = consigneeName.getText().toString().trim();
        model.cee_mobile = consigneePhone.getText().toString().trim();

        model.ceeAddrInfo = new WaybillSaveBean.AddressBean();
        model.ceeAddrInfo.showValue = consigneeAddress.getText().toString().trim();

        startStation = mEtStartStation.getText().toString().trim();

        model.start = startStation;

        // The start and arrival info objects carry the plain texts; the arrival text is used for
        // both show_val and magic_addr.
        model.start_info = new WaybillSaveBean.StartInfoBean();//提供一个默认值
        model.start_info.show_val = startStation;

        model.arr_info = new WaybillSaveBean.ArrInfoBean();//提供一个默认值
        model.arr_info.show_val = endStation.getText().toString().trim();
        model.arr_info.magic_addr = endStation.getText().toString().trim();

        // Stores the start and destination texts being saved.
        SettingsStore.putString("", "", model.start, 1);
        SettingsStore.putString("", "", model.arr_info.show_val, 1);

        model.goods = new ArrayList<>();

        WaybillSaveBean.GoodsBean good = new WaybillSaveBean.GoodsBean();
        good.name = goodsName.getText().toString().trim();
        good.num = goodsNum.getContent();
        // When the weight unit setting matches this literal, the weight is sent as typed;
        // otherwise it is scaled by 1000, so 1.5 is sent as "1500.0".
        if(coSetting.co_setting.weight_unit.value.equals("")) {
            good.weight = goodsWeight.getContent();
        } else {
            good.weight = goodsWeight.getContentValue()*1000+"";
        }
        good.volume = goodsSize.getContent();
        good.unit_p = goodsPrice.getContent();
        good.pkg = goodsPackage.getText().toString();
        // The price view's unit label picks per_num or per_v, and per_w is the fallback.
        if(goodsPrice.getWeight().equals("")) {
            good.unit_p_unit = "per_num";
        }else if(goodsPrice.getWeight().equals("")){
            good.unit_p_unit = "per_v";
        } else {
            good.unit_p_unit = "per_w";
        }

        WaybillSaveBean.GoodsBean good1 = new WaybillSaveBean.GoodsBean();
        good1.name = goodsName1.getText().toString().trim();
        good1.num = goodsNum1.getContent();
        if(coSetting.co_setting.weight_unit.value.equals("")) {
            good1.weight = goodsWeight1.getContent();
        } else {
            good1.weight = goodsWeight1.getContentValue()*1000+"";
        }
        good1.volume = goodsSize1.getContent();
        good1.unit_p = goodsPrice1.getContent();
        good1.pkg = goodsPackage1.getText().toString();
        if(goodsPrice1.getWeight().equals("")) {
            good1.unit_p_unit = "per_num";
        } else if(goodsPrice1.getWeight().equals("")){
            good1.unit_p_unit = "per_v";
        } else {
            good1.unit_p_unit = "per_w";
        }

        WaybillSaveBean.GoodsBean good2 = new WaybillSaveBean.GoodsBean();
        good2.name = goodsName2.getText().toString().trim();
        good2.num = goodsNum2.getContent();
        if(coSetting.co_setting.weight_unit.value.equals("")) {
            good2.weight = goodsWeight2.getContent();
        } else {
            good2.weight = goodsWeight2.getContentValue()*1000+"";
        }
        good2.volume = goodsSize2.getContent();
        good2.unit_p = goodsPrice2.getContent();
        good2.pkg = goodsPackage2.getText().toString();
        if(goodsPrice2.getWeight().equals("")) {
            good2.unit_p_unit = "per_num";
        } else if(goodsPrice2.getWeight().equals("")){
            good2.unit_p_unit = "per_v";
        } else {
            good2.unit_p_unit = "per_w";
        }
        // The first goods row is always sent; the other two are sent only when isShown() is true,
        // which needs the container and its ancestors to be visible.
        model.goods.add(good);
        if (mLLGoodsInfo1.isShown()) {
            model.goods.add(good1);
        }
        if (mLLGoodsInfo2.isShown()) {
            model.goods.add(good2);
        }
        // Several fields are sent as fixed values, and trsp_mode is overwritten further down by
        // the personal transport default.
        model.delivery_mode = deliveryWay;
        model.trsp_mode = "";
        model.notice_delivery = "0";
        model.mgr_id = coSetting.order_data.mgr_id.value;

        model.receipt_n = receipt.getContent();

        // Fee amounts come from feeItems by key and are formatted as floats, so 30 is sent as
        // "30.0"; a fee that is not shown is sent as its default value.
        model.co_freight_f = findFunctionItem("co_freight_f", feeItems).value + "";
        model.co_delivery = freightCollection.getContent();
        model.co_delivery_fee = findFunctionItem("co_delivery_fee", feeItems).value + "";
        model.co_delivery_f = findFunctionItem("co_delivery_f", feeItems).value + "";
        model.co_pay_adv = findFunctionItem("", feeItems).value + "";
        model.declared_value = findFunctionItem("declared_value", feeItems).value + "";
        model.co_insurance = findFunctionItem("co_insurance", feeItems).value + "";
        model.co_pickup_f = findFunctionItem("co_pickup_f", feeItems).value + "";
        model.co_handling_f = findFunctionItem("co_handling_f", feeItems).value + "";
        model.co_upstairs_f = findFunctionItem("co_upstairs_f", feeItems).value + "";
        model.co_pkg_f = findFunctionItem("", feeItems).value + "";
        model.co_trans_f = findFunctionItem("co_trans_f", feeItems).value + "";
        model.co_install_f = findFunctionItem("co_install_f", feeItems).value + "";
        model.co_misc_f = findFunctionItem("", feeItems).value + "";

        model.cashreturn = freightBackNow.getContent();
        model.discount = freightBackAfter.getContent();
        // The total adds only the keys listed in total_calc, and that same total then goes to the
        // payment fields.
        float total = sumTotal(coSetting.co_setting.total_calc);
        model.total_price = total+"";

        // Fills the payment amount fields of the model for the current payMode.
        applyPaymentAmounts(coSetting.co_setting.optional_payment, payMode, model, total);

        model.pay_mode = payMode;
        model.pay_mode_name = payModeExtra;
        model.remark = remark.getText().toString().trim();

        model.receipt_cat = "receipt";
        model.co_storage_f = "";
        model.co_delivery_adv = "";
        model.co_in_wh_f = "";
        model.rebate = "";
        model.tax = "";
        model.trsp_mode = coSetting.psnSetting.transportTypePsnDef;

        // For users without cashier rights, rebate and cash return are marked paid, and so is the
        // billing payment when pay_billing is the mode.
        if (!PermissionManager.getInstance().getUserInfo().hasCashier()) {
            model.rebate_paid = "1";
            model.cashreturn_paid = "true";
            if (TextUtils.equals(model.pay_mode, "pay_billing")) {
                model.pay_billing_paid = "true";
            }
        }

        return GsonProvider.getGson().toJson(model);
    }

    /**
     * Adds fee amounts for each key in total_calc in list order; unknown keys add nothing, a
     * repeated key adds twice, and a null config gives 0. For example, freight 30 plus pickup 5
     * gives 35.
     */
    protected float sumTotal(CoSetting.CoSettingBean.TotalCalcBean totalCalc) {
        float total = 0;

        if (totalCalc != null) {
            // Keys are matched against the known fee names only.
            for (String key : totalCalc.value) {
                switch (key) {
                    case "co_freight_f":
                        total += findFunctionItem("co_freight_f", feeItems).value;
                        break;
                    case "co_pickup_f":
                        total += findFunctionItem("co_pickup_f", feeItems).value;
                        break;
                    // co_delivery comes from its own view, not from feeItems.
                    case "co_delivery":
                        total += freightCollection.getContentValue();
                        break;
                    case "co_delivery_fee":
                        total += findFunctionItem("co_delivery_fee", feeItems).value;
                        break;
                    case "co_delivery_f":
                        total += findFunctionItem("co_delivery_f", feeItems).value;
                        break;
                    case "co_pay_adv":
                        total += findFunctionItem("", feeItems).value;
                        break;
                    case "co_handling_f":
                        total += findFunctionItem("co_handling_f", feeItems).value;
                        break;
                    case "co_install_f":
                        total += findFunctionItem("co_install_f", feeItems).value;
                        break;
                    case "co_pkg_f":
                        total += findFunctionItem("", feeItems).value;
                        break;
                    case "co_misc_f":
                        total += findFunctionItem("", feeItems).value;
                        break;
                    case "co_trans_f":
                        total += findFunctionItem("co_trans_f", feeItems).value;
                        break;
                    case "declared_value":
                        total += findFunctionItem("declared_value", feeItems).value;
                        break;
                    case "co_insurance":
                        total += findFunctionItem("co_insurance", feeItems).value;
                        break;
                    case "co_upstairs_f":
                        total += findFunctionItem("co_upstairs_f", feeItems).value;
                        break;
                }
            }
        }

        return total;
    }

    /**
     * Runs when settings arrive. coBean and coPayAdvPaid must be set before rebuildFeeItems, and
     * this method populates the defaults, suggestions and required titles. Field handlers that
     * dereference coSetting depend on it having run.
     */
    @Override
    public void onOrderSetResponse(MMResponse result) {

        CoSetting coSetting = CoSetting.objectFromData(result.getData());
        this.coSetting = coSetting;
        // Stores the company id under its key in SettingsStore.
        SettingsStore.putString("", "company_id_true", this.coSetting.company_id+"");
        // Nested setting groups are dereferenced without null checks, so these groups must be
        // present in the response.
        coBean = coSetting.co_setting.co.co;
        fnFormula = coSetting.finance_setting.fn_formula;
        priceMode = this.coSetting.cut_payment_set.default_price_pattern.value;

        // Both the server number and the displayed number start from the same order_num value.
        sysOrderNum = coSetting.order_data.order_num.value;
        orderNum = coSetting.order_data.order_num.value;
        waybillNo.setText(coSetting.order_data.order_num.value);//新增单据，显示orderNum作为运单号
        billingDateText = coSetting.order_data.billing_date.value;
        billingDate.setText(billingDateText);

        // The goods number is filled only when order_data provides it.
        if (coSetting.order_data!=null && coSetting.order_data.goods_num!=null) {
            goodsNumber = coSetting.order_data.goods_num.value;
            mEtGoodsNumber.setText(goodsNumber);
        }

        finishRefresh(true, false);

        CoSetting.OrderDataBean ob = coSetting.order_data;

        if (this.coSetting.co_setting.weight_unit.value.equals("")) {
            mTvWeightTitle.setText("");
        } else {
            mTvWeightTitle.setText("");
        }

        // Read before rebuildFeeItems because addFeeItem and FeeViewHolder consult it.
        coPayAdvPaid = coBean.co_pay_adv_paid.show;

        // Fee entries are built from settings here; the receipt and goods counts get their
        // defaults next.
        rebuildFeeItems();

        if (this.coSetting.co_setting.receipt_num != null) {
            receipt.setContent(this.coSetting.co_setting.receipt_num.value);
        }
        // Only the first goods row gets a default here; goodsAdd sets defaults when it reveals the
        // other rows.
        fillDefaultGoodsNum(goodsNum);

        fillStartStation();

        fillEndStation();

        //不论何单位都需要添加per_num
        unitTypes.add("");
        {
            // Adds three unit entries in the order per_num, per_v, per_w. They are appended, not
            // replaced, but onRefresh loads settings only while coSetting is null, so this runs
            // once after the first successful load.
            PriceUnitItem item = new PriceUnitItem();
            item.label = "";
            item.unitType = "per_num";

            priceUnitItems.add(item);
        }
        //体积都需要添加per_v
        unitTypes.add("");
        {
            PriceUnitItem item = new PriceUnitItem();
            item.label = "";
            item.unitType = "per_v";
            priceUnitItems.add(item);
        }
        //根据重量单位决定是否添加kg
        {
            PriceUnitItem item = new PriceUnitItem();
            if (this.coSetting.co_setting.weight_unit.value.equals("")) {
                unitTypes.add("");
                item.label = "";
                item.unitType = "per_w";
                priceUnitItems.add(item);
            } else {
                unitTypes.add("");
                item.label = "";
                item.unitType = "per_w";
                priceUnitItems.add(item);
            }
        }

        // Goods name suggestions come from the option keys, while package and remark suggestions
        // come from option values.
        if (this.coSetting.co_setting.goods_name.selc_value!=null){
            ArrayList<CoSetting.CoSettingBean.SelcValueBean> selc_value = (ArrayList<CoSetting.CoSettingBean.SelcValueBean>) this.coSetting.co_setting.goods_name.selc_value;
            for (int i = 0; i < selc_value.size(); i++) {
                PreSugBean preSugBean = new PreSugBean();
                preSugBean.city = selc_value.get(i).key;
                goodsNameOptions.add(preSugBean);
            }
            goodsNameAdapter.notifyDataSetChanged();
        }
        // Package options fill the one adapter shared by all three package fields.
        if (this.coSetting.co_setting.pkg_name.selc_value!=null){

            ArrayList<CoSetting.CoSettingBean.PkgNameBean.SelcValueBean> selc_value = (ArrayList<CoSetting.CoSettingBean.PkgNameBean.SelcValueBean>) this.coSetting.co_setting.pkg_name.selc_value;
            for (int i = 0; i < selc_value.size(); i++) {
                PreSugBean preSugBean = new PreSugBean();
                preSugBean.city = selc_value.get(i).value;
                goodsPackageOptions.add(preSugBean);
            }
            goodsPackageAdapter.notifyDataSetChanged();
        }


        fillPayOptions();
        fillDeliveryMode();

        // Focuses the destination field once settings are in place.
        endStation.requestFocus();
        // Required titles are marked only when the nested co settings are present.
        if(coSetting!=null && coSetting.co_setting!=null && coSetting.co_setting.co!=null && coSetting.co_setting.co.co!=null) {
            markRequiredTitles(coSetting.co_setting.co.co);
        }

        // Remark suggestions are added only when transport_remark has at least one option.
        if(coSetting!=null && coSetting.co_setting!=null && coSetting.co_setting.transport_remark!=null && coSetting.co_setting.transport_remark.selc_value.size()>0) {
            CoSetting.CoSettingBean.TransportAddBean transport_remark = coSetting.co_setting.transport_remark;

            ArrayList<CoSetting.CoSettingBean.TransportAddBean.ValueBean> selc_value = (ArrayList<CoSetting.CoSettingBean.TransportAddBean.ValueBean>) transport_remark.selc_value;
            for (int j = 0; j < selc_value.size(); j++) {
                PreSugBean preSugBean = new PreSugBean();
                preSugBean.city = selc_value.get(j).value;
                remarkOptions.add(preSugBean);
            }
            remarkAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onOrderNumberCheckSuccess(CoHandleSuccess result) {

    }

    /**
     * Puts the total into the field of the current payment mode, for example total 35 with
     * pay_arrival gives pay_arrival "35.0". For multi-payment it copies each positive split
     * instead.
     */
    protected void applyPaymentAmounts(CoSetting.CoSettingBean.OptionalPaymentBean optionalPayment, String payMode, WaybillSaveBean model, float total) {
        // Does nothing without a payment config or with an empty payMode, and modes missing from
        // the options are ignored.
        if (optionalPayment != null && !TextUtils.isEmpty(payMode)) {
            for (String item : optionalPayment.options) {
                if (payMode.equals(item)) {
                    switch (item) {
                        case "pay_billing":
                            model.pay_billing = total + "";
                            break;
                        case "pay_monthly":
                            model.pay_monthly = total + "";
                            break;
                        case "pay_arrival":
                            model.pay_arrival = total + "";
                            break;
                        case "pay_co_delivery":
                            model.pay_co_delivery = total + "";
                            break;
                        case "pay_receipt":
                            model.pay_receipt = total + "";
                            break;
                        case "pay_owed":
                            model.pay_owed = total + "";
                            break;
                        case "pay_credit":
                            model.pay_credit = total + "";
                            break;
                        case "pay_free":
                            model.pay_free = total + "";
                            break;
                        // Only split inputs above zero are written and counted; a zero or empty
                        // split leaves its model field untouched.
                        case "pay_multi":
                            int count = 0;
                            if (payUndoValue.getContentValue() > 0) {
                                count++;
                                model.pay_owed = payUndoValue.getContentValue() + "";
                            }
                            if (payBackValue.getContentValue() > 0) {
                                count++;
                                model.pay_receipt = payBackValue.getContentValue() + "";
                            }
                            if (payCoDeliveryValue.getContentValue() > 0) {
                                count++;
                                model.pay_co_delivery = payCoDeliveryValue.getContentValue() + "";
                            }
                            if (payNowValue.getContentValue() > 0) {
                                count++;
                                model.pay_billing = payNowValue.getContentValue() + "";
                            }
                            if (payArrivalValue.getContentValue() > 0) {
                                count++;
                                model.pay_arrival = payArrivalValue.getContentValue() + "";
                            }
                            if (monthlyStatementValue.getContentValue() > 0) {
                                count++;
                                model.pay_monthly = monthlyStatementValue.getContentValue() + "";
                            }
                            // Adds all split amounts to compare them with the computed total.
                            float all = payUndoValue.getContentValue() + 0 + payBackValue.getContentValue()
                                    + payCoDeliveryValue.getContentValue() + payNowValue.getContentValue()
                                    + payArrivalValue.getContentValue() + monthlyStatementValue.getContentValue();
                            // Both checks only show tips and return nothing, so buildSaveJson goes
                            // on and the request is still sent.
                            if (count < 2) {
                                showTips("付款方式为多笔付，不可只用一种付款方式！");
                            }
                            if (all != total) {
                                showTips("");
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Closes the progress dialog opened in onSaveSuccess and prints with the settings carried in
     * the result.
     */
    @Override
    public void onOrderInfoLoaded(WaybillBillingInfo result) {
        dismissProgressDialog();

        printBilling(result, result.mPrintSettings);
    }

    /**
     * Empties the previous list, then points the field at the delivered data and hands it to the
     * adapter.
     */
    @Override
    public void onConsigneesLoaded(Object data) {
        // The cast assumes the presenter delivers an ArrayList of ConsigneeBean.
        consigneeList.clear();
        consigneeList = (ArrayList<ConsigneeBean>) data;
        consigneeAdapter.setItems(consigneeList);
        consigneeAdapter.notifyDataSetChanged();

        // Opens the dropdown only if the touched field still has focus, so results arriving after
        // focus moves stay hidden.
        if (focusedSuggestField != null && focusedSuggestField.isFocused()) {
            focusedSuggestField.showDropDown();
        }
    }

    @Override
    public void onConsigneesError(String error) {

    }

    /**
     * Shows the server message, preferring a detail message from the response data, and enables
     * save again; the errno compared below hands sysOrderNum to orderNumPresenter instead and
     * keeps save disabled.
     */
    @Override
    public void onSaveError(MMResponse result) {
        String errMsg = result.getErrmsg();
        // if errno not equals -1000001
        // show Tips and end save progress
        if (result != null && !TextUtils.isEmpty(result.getData())) {
            // Response data is parsed as JSON only when it is non-empty.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result.getData());
                if (jsonObject.has("failed_detail")) {
                    JSONArray ja = jsonObject.optJSONArray("failed_detail");

                    if (ja != null) {
                        // When several failed_detail entries carry msg, the last one wins; for
                        // example, with two such entries the second message is shown.
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.optJSONObject(i);

                            if (jo != null && jo.has("msg")) {
                                errMsg = jo.optString("msg");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON parse error is only logged, and the message from getErrmsg is kept.
                Log.e(getClass().getSimpleName(), e.toString());
            }

        }

        // This errno is passed to orderNumPresenter with the current sysOrderNum and no tip is
        // shown.
        if (-1000001 == result.getErrno()) {
            orderNumPresenter.onResult(sysOrderNum);
        } else {
            showTips(errMsg);

            save.setEnabled(true);
        }
    }

    /**
     * Resets the form for the next order, takes the next numbers from the result, starts printing
     * when either box is checked, and closes the screen when no next number comes back and
     * numbering is not manual.
     */
    @Override
    public void onSaveSuccess(CoHandleSuccess result) {
        showTips("");

        Analytics.trackEvent(this, "");

        // The reset runs before the next numbers are read, so the defaults it applies do not touch
        // them.
        resetForm();

        // The next order number becomes both the displayed and the server number; the next goods
        // number and billing date are stored too.
        orderNum = result.orderData.nextOrderNum;
        goodsNumber = result.orderData.nextGoodsNum;
        billingDateText = result.orderData.nextBillingDate;
        sysOrderNum = result.orderData.nextOrderNum;

        // odLinkId is updated only when printing is requested; the print data then arrives in
        // onOrderInfoLoaded.
        if (printLabel.isChecked() || printWaybill.isChecked()) {
            odLinkId = result.orderData.odLinkID;

            // Any open progress dialog is dismissed before a new one is shown, and
            // onOrderInfoLoaded closes it.
            printPresenter.showOrderInfo(odLinkId, "");
            dismissProgressDialog();
            showProgressDialog("");
        }

        // Resets payMode to the configured default after the reset has checked that option again.
        payMode = coSetting.co_setting.payment.value;

        waybillNo.setText(orderNum);//显示单号
        billingDate.setText(billingDateText);
        // Re-enables save so the next order can be submitted.
        save.setEnabled(true);

        // 单据自增时，不自动生成下一个单号，不继续创建单据
        if (TextUtils.isEmpty(result.orderData.nextOrderNum)
                && !TextUtils.equals(coSetting.co_setting.order_num.checked, "manual")) {
            showTips("获取下一单单号失败");
            finish();
        }
    }

    /**
     * Same flow as onConsigneesLoaded, but for sender suggestions.
     */
    @Override
    public void onConsignorsLoaded(Object data) {
        consignorList.clear();
        consignorList = (ArrayList<ConsignorBean>) data;
        consignorAdapter.setItems(consignorList);
        consignorAdapter.notifyDataSetChanged();

        if (focusedSuggestField != null && focusedSuggestField.isFocused()) {
            focusedSuggestField.showDropDown();
        }
    }

    /**
     * Only ends the refresh. coSetting stays null, so the next refresh asks for settings again.
     */
    @Override
    public void onOrderSetError(String error) {
        finishRefresh(true, false);
    }

    @Override
    public void onConsignorsError(String error) {

    }

    @Override
    public void onOrderNumberCheckError(String error) {

    }

    /**
     * Opens a time picker starting at now and writes the picked time into billingDate.
     */
    @OnClick(2131492966)
    void billingDate() {
        DateTimePickerFragment fragment = DateTimePickerFragment.newTimeInstance(DateTimeUtils.now());
        fragment.showTimeDialog(getFragmentManager(), new DateSelectListener() {
                    @Override
                    public void onTimeSelected(long time) {
                        // Formats the picked milliseconds as yyyy-MM-dd HH:mm:ss using the default
                        // locale and time zone.
                        SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date();
                        date.setTime(time);
                        String format = formatTime.format(date);
                        billingDate.setText(format);
                    }
                }
        );
    }

    /**
     * Requests settings only until they have loaded once; later refreshes just finish.
     */
    @Override
    public void onRefresh() {
        if (coSetting != null) {
            finishRefresh(true, false);
        } else {
            coSettingPresenter.onResult("");
        }
    }

    /**
     * The first tap shows row 1; the second shows row 2 and hides the add button; with both rows
     * shown, a tip appears. Each row revealed gets the default piece count.
     */
    @OnClick(2131493814)
    void goodsAdd() {
        if (mLLGoodsInfo1.isShown()) {
            if (mLLGoodsInfo2.isShown()) {
                showTips("\u8d27\u7269\u4fe1\u606f\u6700\u6709\u53ea\u80fd\u67093\u4e2a");
            } else {
                mLLGoodsInfo2.setVisibility(View.VISIBLE);
                fillDefaultGoodsNum(goodsNum2);
                mIvGoodsInfoAdd.setVisibility(View.GONE);
            }
        } else {
            mLLGoodsInfo1.setVisibility(View.VISIBLE);
            fillDefaultGoodsNum(goodsNum1);
        }
    }

    @Override
    public void onOrderInfoError(MMResponse result) {

    }

    /**
     * Order matters: the layout comes before ButterKnife.bind, binding before any view use, and
     * autoRefresh last so the presenters and listeners exist when settings arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_create_waybill_for_pad);
        // Bound views are null before this call.
        ButterKnife.bind(this);

        initAppBar("", true);
        showMenu(R.menu.ass_create_waybill_menu);

        // initViews must run before bindTouchListeners, because the watchers call recalcFreight,
        // which uses feeAdapter.
        initViews();
        bindTouchListeners();

        // Starts the refresh that leads to onRefresh and the settings request.
        autoRefresh();
    }

    /**
     * Unregisters the RxBus listener before the base teardown, so suggestions no longer reach a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    /**
     * The menu action opens MyOrderListActivity; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_btn) {
            MyOrderListActivity.start(this);
            Analytics.trackEvent(this, "");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the debounced suggestion queries. It is created during activity construction, so
     * messages are handled on the main thread's looper. Each code reads the current text of its
     * field when the message runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Sender queries pass an empty first argument, and receiver queries pass
            // consigneeCompanyId.
            switch (msg.what) {
                case typeTwo:
                    // Name fields and phone fields pass different third arguments to the same
                    // presenter.
                    consignorPresenter.onResult("", consignorName.getText().toString(), "5");
                    break;
                case typeThree:
                    consignorPresenter.onResult("", consignorPhone.getText().toString(), "2");
                    break;
                case typeFour:
                    consigneePresenter.onResult(consigneeCompanyId, consigneeName.getText().toString(), "5");
                    break;
                case typeFive:
                    consigneePresenter.onResult(consigneeCompanyId, consigneePhone.getText().toString(), "2");
                    break;
            }
        }
    };

    /**
     * Saves the current form. Before settings load it triggers a refresh instead; otherwise it
     * validates, disables the button and sends the JSON.
     */
    @OnClick(2131494582)
    public void waybillSave(){

        Analytics.trackEvent(this, "");

        // Without coBean, validation and building the model would dereference null settings, so it
        // loads the settings instead.
        if (coBean == null) {
            autoRefresh();
        } else {
            if (validateForm()) {
                // Disabling the button blocks a second submit until onSaveSuccess or onSaveError
                // enables it again.
                save.setEnabled(false);
                savePresenter.onResult(buildSaveJson());
            }
        }
    }

}
