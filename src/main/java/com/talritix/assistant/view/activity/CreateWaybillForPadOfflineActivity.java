package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateSelectListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import com.talritix.assistant.R;
import com.talritix.assistant.codes.WaybillOptions;
import com.talritix.assistant.api.waybill.ConsigneeSuggest;
import com.talritix.assistant.api.waybill.ConsignorSuggest;
import com.talritix.assistant.util.FormValidator;
import com.talritix.assistant.util.OfflineOrderManager;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.model.entity.common.AddressInfo;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.model.entity.waybill.CoSetting;
import com.talritix.assistant.model.entity.waybill.CoVisibleBean;
import com.talritix.assistant.model.entity.waybill.ConsigneeBean;
import com.talritix.assistant.model.entity.waybill.ConsignorBean;
import com.talritix.assistant.model.entity.waybill.EventOfflineCreateOrderChangeFail;
import com.talritix.assistant.model.entity.waybill.HisArrInfoBean;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.model.entity.waybill.PointBean;
import com.talritix.assistant.model.entity.waybill.PreSugBean;
import com.talritix.assistant.model.entity.waybill.SugBean;
import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;
import com.talritix.assistant.model.entity.waybill.WaybillGoodsBean;
import com.talritix.assistant.model.entity.waybill.WaybillSaveBean;
import com.talritix.assistant.presenter.waybill.ConsigneeListPresenter;
import com.talritix.assistant.presenter.waybill.ConsignorListPresenter;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.assistant.view.adapter.ConsigneeAdapter;
import com.talritix.assistant.view.adapter.ConsignorAdapter;
import com.talritix.assistant.view.adapter.HisArrInfoAdapter;
import com.talritix.assistant.view.adapter.NetPointListAdapter;
import com.talritix.assistant.view.adapter.PreSugBeanAdapter;
import com.talritix.assistant.view.view.CreateWaybillItemViewForPad;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateWaybillForPadOfflineActivity extends BaseRefreshActivity implements ConsignorSuggest.Listener, ConsigneeSuggest.Listener {
    private String priceMode = "";
    protected String payMode = "";
    protected String payModeName = "";
    protected String deliveryWay = "";
    protected String routeId = "0";
    protected String routeNick = "";
    protected String arrPointCode = "";
    protected String arrPointCompanyCode = "";
    protected String consigneeCode = "";
    protected String sysOrderNum = "";
    protected String goodsNumber = "";
    protected String billingDateValue = "";
    protected String orderNum = "";
    private int startPoint = 0;
    private String startStation = "";
    private String orderNumParam = "";
    private InstantAutoComplete focusedView;
    private String autoBy = "";
    private boolean coPayAdvPaid = false;
    private int errorIndex = -1;
    private boolean arrPointAutoFilled = true;
    private boolean endStationAutoFilled = true;

    private String pointSeqKey = "";
    private String groupSeqKey = "";
    private int seqLength = 0;

    @BindView(R.id.order_num)
    EditText waybillNo;
    @BindView(R.id.billing_date)
    TextView billingDate;
    @BindView(R.id.tv_arr_title)
    TextView mTvArrTitle;
    @BindView(2131493131)
    InstantAutoComplete consigneeName;
    @BindView(R.id.consignor_name)
    InstantAutoComplete consignorName;
    @BindView(R.id.consignor_phone)
    InstantAutoComplete consignorPhone;
    @BindView(2131493133)
    InstantAutoComplete consigneePhone;
    @BindView(R.id.tv_cor_name_title)
    TextView mTvCorNameTitle;
    @BindView(R.id.tv_cee_name_title)
    TextView mTvCeeNameTitle;
    @BindView(R.id.tv_cor_mobile_title)
    TextView mTvCorMobileTitle;
    @BindView(R.id.tv_cee_mobile_title)
    TextView mTvCeeMobileTitle;
    @BindView(R.id.tv_weight_title)
    TextView mTvWeightTitle;

    // 物品信息
    @BindView(R.id.et_start_station)
    EditText mEtStartStation;
    @BindView(2131493430)
    InstantAutoComplete endStation;
    @BindView(R.id.arr_point)
    InstantAutoComplete arrPoint;
    @BindView(R.id.goods_name)
    InstantAutoComplete goodsName;
    @BindView(R.id.goods_num)
    CreateWaybillItemViewForPad goodsNum;
    @BindView(R.id.goods_weight)
    CreateWaybillItemViewForPad goodsWeight;
    @BindView(R.id.goods_package)
    InstantAutoComplete goodsPackage;
    @BindView(R.id.goods_price)
    CreateWaybillItemViewForPad goodsPrice;
    @BindView(R.id.goods_size)
    CreateWaybillItemViewForPad goodsSize;
    @BindView(R.id.goods_name_1)
    InstantAutoComplete goodsName1;
    @BindView(R.id.goods_num_1)
    CreateWaybillItemViewForPad goodsNum1;
    @BindView(R.id.goods_package_1)
    InstantAutoComplete goodsPackage1;
    @BindView(R.id.goods_weight_1)
    CreateWaybillItemViewForPad goodsWeight1;
    @BindView(R.id.goods_price_1)
    CreateWaybillItemViewForPad goodsPrice1;
    @BindView(R.id.goods_size_1)
    CreateWaybillItemViewForPad goodsSize1;
    @BindView(R.id.goods_name_2)
    InstantAutoComplete goodsName2;
    @BindView(R.id.goods_num_2)
    CreateWaybillItemViewForPad goodsNum2;
    @BindView(R.id.goods_package_2)
    InstantAutoComplete goodsPackage2;
    @BindView(R.id.goods_weight_2)
    CreateWaybillItemViewForPad goodsWeight2;
    @BindView(R.id.goods_price_2)
    CreateWaybillItemViewForPad goodsPrice2;
    @BindView(R.id.goods_size_2)
    CreateWaybillItemViewForPad goodsSize2;
    @BindView(R.id.delivery_mode)
    CreateWaybillItemViewForPad deliveryMode;

    @BindView(2131494406)
    RadioGroup payMethod;
    @BindView(2131494407)
    LinearLayout payMethodValue;
    @BindView(R.id.pay_billing)
    RadioButton payBilling;
    @BindView(2131494393)
    RadioButton payArrival;
    @BindView(R.id.pay_monthly)
    RadioButton payMonthly;
    @BindView(R.id.pay_receipt)
    RadioButton payReceipt;
    @BindView(R.id.pay_owed)
    RadioButton payOwed;
    @BindView(2131494400)
    RadioButton payCoDelivery;
    @BindView(R.id.pay_multi)
    RadioButton payMulti;
    @BindView(2131494401)
    CreateWaybillItemViewForPad payCoDeliveryValue;
    @BindView(2131494397)
    CreateWaybillItemViewForPad payBackValue;
    @BindView(2131494417)
    CreateWaybillItemViewForPad payUndoValue;

    @BindView(R.id.ll_goods_info_1)
    LinearLayout mLLGoodsInfo1;
    @BindView(R.id.ll_goods_info_2)
    LinearLayout mLLGoodsInfo2;
    @BindView(R.id.iv_goods_info_add)
    ImageView mIvGoodsInfoAdd;

    @BindView(2131494484)
    CreateWaybillItemViewForPad receipt;

    // 费用信息
    @BindView(R.id.fee_list)
    RecyclerView mFeeRecycerView;

    @BindView(2131493630)
    CreateWaybillItemViewForPad freightBackNow;
    @BindView(2131493629)
    CreateWaybillItemViewForPad freightBackAfter;
    @BindView(2131494412)
    CreateWaybillItemViewForPad payNowValue;

    @BindView(2131494395)
    CreateWaybillItemViewForPad payArrivalValue;
    @BindView(2131494303)
    CreateWaybillItemViewForPad monthlyStatementValue;

    @BindView(2131494508)
    InstantAutoComplete remark;

    @BindView(R.id.et_goods_number)
    EditText mEtGoodsNumber;
    // 离线额外字段
    @BindView(2131494452)
    CheckBox printWaybill;
    @BindView(2131494450)
    CheckBox printLabel;

    @BindView(2131494582)
    TextView save;

    @BindView(2131494881)
    TextView mTvBillDateTitle;
    @BindView(R.id.tv_start_title)
    TextView mTvStartTitle;
    @BindView(R.id.tv_arr_point_title)
    TextView mTvArrPointTitle;
    @BindView(R.id.tv_goods_num_title)
    TextView mTvGoodsNumTitle;
    @BindView(R.id.tv_name_title)
    TextView mTvNameTitle;
    @BindView(R.id.tv_num_title)
    TextView mTvNumTitle;
    @BindView(R.id.tv_pkg_title)
    TextView mTvPkgTitle;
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
    @BindView(R.id.tv_remark_title)
    TextView mTvRemarkTitle;
    @BindView(R.id.tv_receipt_info_title)
    TextView mTvReceiptInfoTitle;
    @BindView(R.id.tv_order_num_title)
    TextView mTvOrderNumTitle;

    protected CoSetting coSetting;
    protected CoSetting.CoSettingBean.Co1Bean.CoBean coFields;
    private PrintSettings printSettings = PermissionManager.getInstance().getPrintSettings();
    private PreSugBeanAdapter goodsNameAdapter;
    private PreSugBeanAdapter goodsPkgAdapter;
    private PreSugBeanAdapter remarkAdapter;

    private ConsignorSuggest.Callback consignorPresenter;
    private ConsigneeSuggest.Callback consigneePresenter;
    private CreateOrderSet createOrderSet;

    private ArrayList<String> weightUnits = new ArrayList<>();
    private ArrayList<PreSugBean> goodsNameSugs = new ArrayList<>();
    private ArrayList<PreSugBean> remarkSugs = new ArrayList<>();
    private ArrayList<PreSugBean> pkgSugs = new ArrayList<>();
    private ArrayList<UnitOption> unitOptions = new ArrayList<>();
    public static class UnitOption{
        public View view;
        public String unitKey;
        public String label;
    }


    protected List<SugBean.RouteNodesBean> routeNodes = new ArrayList<>();    // 临时存储路由数据
    private ArrayList<HisArrInfoBean> hisArrInfos = new ArrayList<>();       //历史到站
    private ArrayList<HisArrInfoBean> hisArrInfoCopy = new ArrayList<>();       //历史到站
    private HisArrInfoAdapter endStationAdapter;
    private ConsignorAdapter consignorAdapter;
    private ArrayList<ConsignorBean> consignors = new ArrayList<>();
    private ConsigneeAdapter consigneeAdapter;
    private ArrayList<ConsigneeBean> consignees = new ArrayList<>();
    private NetPointListAdapter arrPointAdapter;
    private ArrayList<String> deliveryWayKeys = WaybillOptions.deliveryKeys();
    private ArrayList<String> deliveryWayNames = WaybillOptions.toDeliveryNames(deliveryWayKeys);
    private ArrayList<String> payModes = new ArrayList<>();
    private ArrayList<NetPointBean.OrgInfoBean> arrPointList = new ArrayList<>();
    private ArrayList<NetPointBean.OrgInfoBean> endStationArrPoints = new ArrayList<>();
    private NetPointBean.OrgInfoBean defaultArrPoint;
    private BaseListAdapter<FunctionItem> feeAdapter;
    public ArrayList<FunctionItem> feeItems = new ArrayList<>();
    protected SugBean routeSug;   // 暂存线路数据临时使用

    private int orderSeq;


    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {

        @Override
        public void onEvent(Object value) {
        }
    };

    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private final int typeFour = 4;
    private final int typeFive = 5;
    private final int typeSix = 6;
    private final int typeSeven = 7;
    private final int typeEight = 8;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case typeTwo:
                    consignorPresenter.onResult("", consignorName.getText().toString() , "5");
                    break;
                case typeThree:
                    consignorPresenter.onResult("",consignorPhone.getText().toString()
                            , "2");
                    break;
                case typeFour:
                    consigneePresenter.onResult(consigneeCode,consigneeName.getText().toString()
                            , "5");
                    break;
                case typeFive:
                    consigneePresenter.onResult(consigneeCode, consigneePhone.getText().toString(), "2");
                    break;
                case typeSeven:
                    ArrayList<HisArrInfoBean> tmpHisArrInfos = new ArrayList<>();
                    String endStationS = endStation.getText().toString().trim();
                    if (TextUtils.isEmpty(endStationS)) {
                        tmpHisArrInfos.addAll(hisArrInfos);
                    } else {
                        for (HisArrInfoBean bean : hisArrInfos) {
                            if (bean.showVal.contains(endStationS)) {
                                tmpHisArrInfos.add(bean);
                            }
                        }
                    }

                    endStationAdapter.setItems(tmpHisArrInfos);
                    endStationAdapter.notifyDataSetChanged();
                    if (focusedView!=null && focusedView.isFocused()){
                        focusedView.showDropDown();
                    }
                    break;
                case typeEight:
                    ArrayList<NetPointBean.OrgInfoBean> tmparrPointList = new ArrayList<>();
                    String arrPointS = arrPoint.getText().toString().trim();
                    if (TextUtils.isEmpty(arrPointS)) {
                        if (TextUtils.isEmpty(endStation.getText().toString().trim()) || endStationArrPoints.size() <= 0) {
                            // 到站关键字为空，也没有选择到站，推荐全部
                            tmparrPointList.addAll(arrPointList);
                        } else { // 已经选择到站，只推荐到站下的目的网点
                            tmparrPointList.addAll(endStationArrPoints);
                        }
                    } else { // 关键字不为空，按关键字过滤
                        for (NetPointBean.OrgInfoBean bean : arrPointList) {
                            if (bean.shortName.contains(arrPointS)) {
                                tmparrPointList.add(bean);
                            }
                        }
                    }

                    arrPointAdapter.setData(tmparrPointList);
                    arrPointAdapter.notifyDataSetChanged();
                    if (focusedView!=null && focusedView.isFocusable()){
                        focusedView.showDropDown();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private TextWatcher consignorNameWatcher;
    private TextWatcher consignorPhoneWatcher;
    private TextWatcher consigneeNameWatcher;
    private TextWatcher consigneePhoneWatcher;
    private TextWatcher goodsWatcher;
    class FeeViewHolder extends BaseViewHolder<FunctionItem> {
        CreateWaybillItemViewForPad pad;
        TextView title;
        FeeViewHolder(View itemView) {
            super(itemView);
            pad = (CreateWaybillItemViewForPad) itemView.findViewById(R.id.edit_content);
            title = (TextView) itemView.findViewById(R.id.title);
        }

        @Override
        public void bind(final FunctionItem item, int position) {
            title.setText(item.title);
            if (!TextUtils.isEmpty(item.title) && item.title.length() > 3){
                title.setTextSize(14);
            }else{
                title.setTextSize(15);
            }
            pad.setTag(item.key);
            float value = NumberFormatUtil.parseFloatSafe(findFunctionItem((String) pad.getTag(), feeItems).value + "");
            pad.setContent(value == 0f ? "" : value + "");
            if (item.key.equals("co_freight_f")){
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                title.setTypeface(Typeface.DEFAULT);
            }
            if (item.key.equals("") && coPayAdvPaid){
                pad.setPaidVisible(true);
                pad.setContentVisible(false);
                pad.setChecked(item.isSelected);
                pad.setOnCheckChangeListener(new CreateWaybillItemViewForPad.OnCheckChangeListener() {
                    @Override
                    public void onCheckChanged(boolean isChecked) {
                        item.isSelected = isChecked;
                    }
                });
            }else{
                pad.setPaidVisible(false);
                pad.setContentVisible(true);
            }
            pad.addContentWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.equals((String)pad.getTag(), item.key)){
                        findFunctionItem(item.key, feeItems).value = pad.getContentValue();
                    }
                }
            });
            if (item.required){
                title.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
            }else{
                title.setTextColor(getResources().getColor(R.color.ass_text_primary));
            }
            if (errorIndex == position){
                pad.requestContentFocus();
            }
        }
    }
    private FunctionItem findFunctionItem(String key, ArrayList<FunctionItem> items){
        for (FunctionItem functionItem : items){
            if (TextUtils.equals(functionItem.key, key)){
                return functionItem;
            }
        }
        return new FunctionItem();
    }

    public static void start(Activity activity, String orderNum, String content) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("orderNum", orderNum);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, CreateWaybillForPadOfflineActivity.class);
        activity.startActivity(intent);
    }

    private void bindPreSugClick(final AutoCompleteTextView autoCompleteTextView, final PreSugBeanAdapter adapter) {
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PreSugBean bean = (PreSugBean) adapter.getItem(position);
                autoCompleteTextView.setText(bean.city);
                autoCompleteTextView.setSelection(autoCompleteTextView.getText().toString().length());
            }
        });
    }


    private void clearEditTexts(EditText... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setText("");
        }
    }

    private void markRequiredTitles(CoSetting.CoSettingBean.Co1Bean.CoBean co) {
        mTvOrderNumTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        if (FormValidator.isRequired(co.billing_date)) {
            mTvBillDateTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }

        if (FormValidator.isRequired(co.start)) {
            mTvStartTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.arr)) {
            mTvArrTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.arr_point)) {
            mTvArrPointTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.goods_num)) {
            mTvGoodsNumTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.cee_name)) {
            mTvCeeNameTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.cee_mobile)) {
            mTvCeeMobileTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.cor_name)) {
            mTvCorNameTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.cor_mobile)) {
            mTvCorMobileTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }

        if (FormValidator.isRequired(co.name)) {
            mTvNameTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.num)) {
            mTvNumTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.pkg)) {
            mTvPkgTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.weight)) {
            mTvWeightTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.volume)) {
            mTvVolumeTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.unit_p)) {
            mTvUnitPTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }

        if (FormValidator.isRequired(co.cashreturn)) {
            mTvCashreturnTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
        if (FormValidator.isRequired(co.discount)) {
            mTvDiscountTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }

        mTvDeliveryTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        if (FormValidator.isRequired(co.remark)) {
            mTvRemarkTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }

        if (FormValidator.isRequired(co.receipt_info)) {
            mTvReceiptInfoTitle.setTextColor(getResources().getColor(R.color.ass_create_waybill_required));
        }
    }

    private void addFeeItem(CoVisibleBean coVisibleBean, String desc, String key, String tip, ArrayList<FunctionItem> items){
        if (coVisibleBean.show) {
            FunctionItem functionItem = new FunctionItem();
            functionItem.key = key;
            functionItem.title = tip;
            functionItem.desc = desc;
            functionItem.required = coVisibleBean.required;
            items.add(functionItem);

            if (TextUtils.equals("", key) && coPayAdvPaid){
                // 额外追加一条空数据
                FunctionItem functionItem1 = new FunctionItem();
                functionItem1.key = "";
                functionItem1.title = "";
                functionItem1.required = false;
                items.add(functionItem1);
            }
        }
    }

    private void printDocuments(WaybillBillingInfo billingInfo, PrintSettings printSettings){
        if (printLabel.isChecked() &&billingInfo!=null
                && PrintManager.getInstance().checkPrinter(this, 2, printSettings)
                && billingInfo.orderData!=null && billingInfo.orderData.goods!=null){
            int totalNum = 0;
            for (int i=0; i<billingInfo.orderData.goods.size(); i++){
                totalNum += NumberUtils.parseInteger(billingInfo.orderData.goods.get(i).num);
            }
            Analytics.trackEvent(this, "");
            PrintManager.getInstance()
                    .setOrderData(billingInfo.orderData)
                    .setCount(totalNum)
                    .setPrintSettings(printSettings)
                    .print("app_tag");
        }
        if (printWaybill.isChecked() &&billingInfo!=null
                && PrintManager.getInstance().checkPrinter(this, 1, printSettings)){
            Analytics.trackEvent(this, "");
            PrintManager.getInstance()
                    .setOrderData(billingInfo.orderData)
                    .setPrintSettings(printSettings)
                    .print("app_order");
        }
    }


    private void fillCoNumDefault(CreateWaybillItemViewForPad goodsNum) {
        if (coSetting.co_setting == null || coSetting.co_setting.num ==null){
            goodsNum.setContent("");
        }else {
            goodsNum.setContent(TextUtils.equals(coSetting.co_setting.num.value, "0") ? "" : coSetting.co_setting.num.value);
        }
    }

    private void clearPads(CreateWaybillItemViewForPad... pads){
        for (int i=0; i<pads.length; i++){
            pads[i].setContent("");
        }
    }

    private void fillPsnDefaults(CreateWaybillItemViewForPad goodsNum, InstantAutoComplete goodsName, InstantAutoComplete goodsPackage, CreateWaybillItemViewForPad goodsPrice){
        fillCoNumDefault(goodsNum);
        if (!TextUtils.isEmpty(coSetting.psnSetting.goodsNamePsnDef)){
            goodsName.setText(coSetting.psnSetting.goodsNamePsnDef);
        }
        if (!TextUtils.isEmpty(coSetting.psnSetting.goodsNumPsnDef)){
            goodsNum.setContent(coSetting.psnSetting.goodsNumPsnDef);
        }
        if (!TextUtils.isEmpty(coSetting.psnSetting.goodsPkgPsnDef)){
            goodsPackage.setText(coSetting.psnSetting.goodsPkgPsnDef);
        }
        if (!TextUtils.isEmpty(coSetting.psnSetting.uPricePsnDef)){
            goodsPrice.setContent(coSetting.psnSetting.uPricePsnDef);
        }
        if (!TextUtils.isEmpty(coSetting.psnSetting.unitPricePsnDef)){
            goodsPrice.setWeight(unitForPriceType(coSetting.psnSetting.unitPricePsnDef));
        }
    }

    private void fillFromSaved(String content){
        WaybillSaveBean waybillSaveBean = GsonProvider.getGson().fromJson(content,WaybillSaveBean.class);
        waybillNo.setText(waybillSaveBean.order_num);
        waybillNo.getText().toString().trim();
        billingDate.setText(waybillSaveBean.billing_date);
        if (routeSug!=null && routeSug.route_nodes!=null){
            routeNodes = routeSug.route_nodes;
            if (routeNodes.size() > 0){
                startPoint = routeNodes.get(0).company_id;
            }
            routeId = routeSug.route_id + "";
            routeNick = routeSug.route_nick;
        }else{
            // 清空
            waybillSaveBean.route = null;
        }

        startPoint = waybillSaveBean.start_point;
        routeNodes = waybillSaveBean.route;
        routeId = waybillSaveBean.route_id;
        routeNick = waybillSaveBean.route_nick;
        arrPointCode = waybillSaveBean.arr_point;
        arrPointAutoFilled = false;
        arrPoint.setText(waybillSaveBean.arr_point_name);

        consignorName.setText(waybillSaveBean.cor_name);
        consignorPhone.setText(waybillSaveBean.cor_mobile);

        consigneeName.setText(waybillSaveBean.cee_name);
        consigneePhone.setText(waybillSaveBean.cee_mobile);

        endStationAutoFilled = false;
        endStation.setText(waybillSaveBean.arr_info.show_val);

        goodsName.setText(waybillSaveBean.goods.get(0).name);
        goodsNum.setContent(waybillSaveBean.goods.get(0).num);
        goodsWeight.setContent(waybillSaveBean.goods.get(0).weight);
        goodsSize.setContent(waybillSaveBean.goods.get(0).volume);
        goodsPrice.setContent(waybillSaveBean.goods.get(0).unit_p);
        goodsPackage.setText(waybillSaveBean.goods.get(0).pkg);

        if (waybillSaveBean.goods.size()>1){
            mLLGoodsInfo1.setVisibility(View.VISIBLE);
            goodsName1.setText(waybillSaveBean.goods.get(1).name);
            goodsNum1.setContent(waybillSaveBean.goods.get(1).num);
            goodsWeight1.setContent(waybillSaveBean.goods.get(1).weight);
            goodsSize1.setContent(waybillSaveBean.goods.get(1).volume);
            goodsPrice1.setContent(waybillSaveBean.goods.get(1).unit_p);
            goodsPackage1.setText(waybillSaveBean.goods.get(1).pkg);
        }
        if (waybillSaveBean.goods.size()>2){
            mLLGoodsInfo2.setVisibility(View.VISIBLE);
            goodsName2.setText(waybillSaveBean.goods.get(2).name);
            goodsNum2.setContent(waybillSaveBean.goods.get(2).num);
            goodsWeight2.setContent(waybillSaveBean.goods.get(2).weight);
            goodsSize2.setContent(waybillSaveBean.goods.get(2).volume);
            goodsPrice2.setContent(waybillSaveBean.goods.get(2).unit_p);
            goodsPackage2.setText(waybillSaveBean.goods.get(2).pkg);
        }

        deliveryWay = waybillSaveBean.delivery_mode;
        deliveryMode.setContent(waybillSaveBean.delivery_mode_disp);
        selectPayMode(payModes, waybillSaveBean.pay_mode);
        receipt.setContent(waybillSaveBean.receipt_n);

        findFunctionItem("co_freight_f",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_freight_f) ? 0 : Float.parseFloat(waybillSaveBean.co_freight_f);
        findFunctionItem("co_delivery",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_delivery) ? 0 : Float.parseFloat(waybillSaveBean.co_delivery);
        findFunctionItem("co_delivery_fee",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_delivery_fee) ? 0 : Float.parseFloat(waybillSaveBean.co_delivery_fee);
        findFunctionItem("co_delivery_f",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_delivery_f) ? 0 : Float.parseFloat(waybillSaveBean.co_delivery_f);
        findFunctionItem("",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_pay_adv) ? 0 : Float.parseFloat(waybillSaveBean.co_pay_adv);
        findFunctionItem("",feeItems).isSelected = TextUtils.equals(waybillSaveBean.co_pay_adv_paid, "1");
        findFunctionItem("declared_value",feeItems).value = TextUtils.isEmpty(waybillSaveBean.declared_value) ? 0 : Float.parseFloat(waybillSaveBean.declared_value);
        findFunctionItem("co_insurance",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_insurance) ? 0 : Float.parseFloat(waybillSaveBean.co_insurance);
        findFunctionItem("co_pickup_f",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_pickup_f) ? 0 : Float.parseFloat(waybillSaveBean.co_pickup_f);
        findFunctionItem("co_handling_f",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_handling_f) ? 0 : Float.parseFloat(waybillSaveBean.co_handling_f);
        findFunctionItem("co_upstairs_f",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_upstairs_f) ? 0 : Float.parseFloat(waybillSaveBean.co_upstairs_f);
        findFunctionItem("",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_pkg_f) ? 0 : Float.parseFloat(waybillSaveBean.co_pkg_f);
        findFunctionItem("co_trans_f",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_trans_f) ? 0 : Float.parseFloat(waybillSaveBean.co_trans_f);
        findFunctionItem("co_install_f",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_install_f) ? 0 : Float.parseFloat(waybillSaveBean.co_install_f);
        findFunctionItem("",feeItems).value = TextUtils.isEmpty(waybillSaveBean.co_misc_f) ? 0 : Float.parseFloat(waybillSaveBean.co_misc_f);

        freightBackNow.setContent(waybillSaveBean.cashreturn);
        freightBackAfter.setContent(waybillSaveBean.discount);
        waybillSaveBean.pay_mode = payMode;
        remark.setText(waybillSaveBean.remark);
        goodsNumber = waybillSaveBean.goods_num;
        mEtGoodsNumber.setText(goodsNumber);
    }

    private void selectPayMode(ArrayList<String> payModes, String payMode) {
        for (String s : payModes) {
            switch (s) {
                case "pay_billing":
                    payBilling.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, s)){
                        payBilling.setChecked(true);
                    }
                    break;
                case "pay_arrival":
                    payArrival.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, s)){
                        payArrival.setChecked(true);
                    }
                    break;
                case "pay_monthly":
                    payMonthly.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, s)){
                        payMonthly.setChecked(true);
                    }
                    break;
                case "pay_receipt":
                    payReceipt.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, s)){
                        payReceipt.setChecked(true);
                    }
                    break;
                case "pay_owed":
                    payOwed.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, s)){
                        payOwed.setChecked(true);
                    }
                    break;
                case "pay_co_delivery":
                    payCoDelivery.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, s)){
                        payCoDelivery.setChecked(true);
                    }
                    break;
                case "pay_multi":
                    payMulti.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(payMode, s)){
                        payMulti.setChecked(true);
                    }
                    break;
            }
        }
    }

    /**
     * 设置货物编号是否可编辑
     *
     * @param enabled 是否可编辑
     */
    private void setGoodsNumberEnabled(boolean enabled) {
        mEtGoodsNumber.setEnabled(enabled);
    }


    private String unitForPriceType(String psnDef) {
        String result = "";
        if (TextUtils.equals(psnDef, "per_num")){
            result = "";
        }else if (TextUtils.equals(psnDef, "per_v")){
            result = "";
        }else if (TextUtils.equals(psnDef, "per_w")){
            result = coSetting.co_setting.weight_unit.value.equals("") ? "" : "";
        }
        return result;
    }

    private boolean isOfflineMode(){
        return TextUtils.equals(SettingsStore.getString("", "", "", new int[]{}), "1");
    }

    private String generateOrderNum(){
        orderSeq = SettingsStore.getInt("", "", 1, new int[]{});
        String prefix = SettingsStore.getString("", "", "", new int[]{});
        if (coSetting.co_setting.order_num.checked.equals("manual")) {
            showTips("离线开单单号规则应为方式2和方式3！");
            finish();
        } else if (coSetting.co_setting.order_num.checked.equals("auto")) {
            orderNum = prefix + orderSeq;
        } else {
            int length = TextUtils.isEmpty(coSetting.co_setting.order_num.seq_figure) ? 0 : Integer.parseInt(coSetting.co_setting.order_num.seq_figure);

            String orderNumPrefix = coSetting.order_data.order_num.value;
            // 未配置seq位数时默认为4
            if (length == 0) {
                length = 4;
            }
            // 获取orderNum前缀
            String baseOrderNum = "";
            if (!TextUtils.isEmpty(orderNumPrefix) && orderNumPrefix.length() >= length) {
                baseOrderNum = orderNumPrefix.substring(0, orderNumPrefix.length() - length + 1);
            }
            // 序号长度未达到配置的位数时，前面补0
            if (("" + orderSeq).length() >= length) {
                orderNum = prefix + baseOrderNum + orderSeq;
            } else {
                orderNum = prefix + baseOrderNum + String.format("%0" + (length - ("" + orderSeq).length()) +  "", orderSeq);
            }
        }
        return orderNum;
    }

    private void setWaybillNoEnabled(boolean enabled) {
        waybillNo.setEnabled(enabled);
    }

    private void refreshGoodsNumber(){
        goodsNumber = buildGoodsNumber();
        mEtGoodsNumber.setText(goodsNumber);
    }

    private String buildGoodsNumber(){
        StringBuilder numberBuilder = new StringBuilder();
        if (createOrderSet == null || createOrderSet.goodsNumberMode){
            return numberBuilder.toString();
        }
        if (createOrderSet == null || createOrderSet.goodsNumberRules == null){
            return numberBuilder.toString();
        }
        String orderNumClone = orderNum;
        numberBuilder.append("");
        for (KeyValue rule : createOrderSet.goodsNumberRules){
            if (TextUtils.equals(rule.key, "order_num")){
                numberBuilder.append(orderNumClone);
            }
            if (TextUtils.equals(rule.key, "num_last")){
                int num = NumberFormatUtil.parseIntSafe(rule.value);
                if (num >= orderNum.length()){
                    numberBuilder.append(orderNumClone);
                }else if (num <= 0){
                    numberBuilder.append("");
                }else{
                    numberBuilder.append(orderNumClone.substring(orderNumClone.length() - num));
                }
            }

            if (TextUtils.equals(rule.key, "num")){
                numberBuilder.append(sumGoodsNum() + "");
            }

            if (TextUtils.equals(rule.key, "co_point_code")){
                numberBuilder.append(createOrderSet.companyCode);
            }

            if (TextUtils.equals(rule.key, "")){
                numberBuilder.append("");
            }
            if (TextUtils.equals(rule.key, "arr_point_code") && !TextUtils.isEmpty(arrPointCompanyCode)){
                numberBuilder.append(arrPointCompanyCode);
            }

            if (TextUtils.equals(rule.key, "")){
                numberBuilder.append(DateUtil.formatYear(DateTimeUtils.now()));
            }
            if (TextUtils.equals(rule.key, "")){
                numberBuilder.append(DateUtil.formatMonth(DateTimeUtils.now()));
            }
            if (TextUtils.equals(rule.key, "")){
                numberBuilder.append(DateUtil.formatDay(DateTimeUtils.now()));
            }
            if (TextUtils.equals(rule.key, "")){
                numberBuilder.append(DateUtil.formatTime(DateTimeUtils.now(), "HH"));
            }
            if (TextUtils.equals(rule.key, "seq")){
                seqLength = Integer.valueOf(rule.value);

                // 读取上次记录的时间，跨天则重置
                DateUtil.formatTime(DateTimeUtils.now(), "yyyy-MM-dd HH:mm:ss");
                String recordDateStr = SettingsStore.getString("", "");
                if (TextUtils.isEmpty(recordDateStr)){
                    SettingsStore.putString("", "auto_add_for_offline_create_order_goods_number_time", DateTimeUtils.now() + "", new int[]{});
                    if (TextUtils.equals(autoBy, "point")){
                        SettingsStore.putString("", pointSeqKey,"0", new int[]{});
                    }else if (TextUtils.equals(autoBy, "arr_p")){
                        SettingsStore.putString("", arrPointCode,"0", new int[]{});
                    }else if (TextUtils.equals(autoBy, "group")){
                        SettingsStore.putString("", groupSeqKey,"0", new int[]{});
                    }
                    bumpSeqCounter();
                }else{
                    recordDateStr = DateUtil.formatTime(Long.valueOf(recordDateStr), "yyyy-MM-dd");
                    String dateNow = DateUtil.formatTime(DateTimeUtils.now(), "yyyy-MM-dd");
                    if (TextUtils.equals(autoBy, "point")){
                        if (!TextUtils.isEmpty(pointSeqKey) && !TextUtils.equals(recordDateStr, dateNow)){
                            SettingsStore.putString("", pointSeqKey,"0", new int[]{});
                            SettingsStore.putString("", "auto_add_for_offline_create_order_goods_number_time", DateTimeUtils.now() + "", new int[]{});
                            bumpSeqCounter();
                        }
                    }else if (TextUtils.equals(autoBy, "arr_p")){
                        if (!TextUtils.isEmpty(arrPointCode) && !TextUtils.equals(recordDateStr, dateNow)){
                            SettingsStore.putString("", arrPointCode,"0", new int[]{});
                            SettingsStore.putString("", "auto_add_for_offline_create_order_goods_number_time", DateTimeUtils.now() + "", new int[]{});
                            bumpSeqCounter();
                        }
                    } else if (TextUtils.equals(autoBy, "group")){
                        if (!TextUtils.isEmpty(groupSeqKey) && !TextUtils.equals(recordDateStr, dateNow)){
                            SettingsStore.putString("", groupSeqKey,"0", new int[]{});
                            SettingsStore.putString("", "auto_add_for_offline_create_order_goods_number_time", DateTimeUtils.now() + "", new int[]{});
                            bumpSeqCounter();
                        }
                    }
                }

                if (TextUtils.equals(autoBy, "point")){
                    String seq = SettingsStore.getString("", pointSeqKey, "", new int[]{});
                    if (TextUtils.equals(seq, "0")){
                        bumpSeqCounter();
                        seq = SettingsStore.getString("", pointSeqKey, "", new int[]{});
                    }
                    numberBuilder.append(seq);
                }else if (TextUtils.equals(autoBy, "arr_p")){
                    String seq = SettingsStore.getString("", arrPointCode, "", new int[]{});
                    if (TextUtils.equals(seq, "0")){
                        bumpSeqCounter();
                        seq = SettingsStore.getString("", arrPointCode, "", new int[]{});
                    }
                    numberBuilder.append(seq);
                }else if (TextUtils.equals(autoBy, "group")){
                    String seq = SettingsStore.getString("", groupSeqKey, "", new int[]{});
                    if (TextUtils.equals(seq, "0")){
                        bumpSeqCounter();
                        seq = SettingsStore.getString("", groupSeqKey, "", new int[]{});
                    }
                    numberBuilder.append(seq);
                }
            }

            if (TextUtils.equals(rule.key, "custom")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom2")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom3")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom4")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom5")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom6")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom7")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom8")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom9")){
                numberBuilder.append(rule.value);
            }
            if (TextUtils.equals(rule.key, "custom10")){
                numberBuilder.append(rule.value);
            }

            if (TextUtils.equals(rule.key, "user_no") && !TextUtils.isEmpty(createOrderSet.userNo)){
                numberBuilder.append(createOrderSet.userNo);
            }
        }
        return numberBuilder.toString();
    }

    private int sumGoodsNum(){
        int num = 0;
        num += NumberFormatUtil.parseIntSafe(goodsNum.getContent());
        num += NumberFormatUtil.parseIntSafe(goodsNum1.getContent());
        num += NumberFormatUtil.parseIntSafe(goodsNum2.getContent());
        return num;
    }

    private void incrementGoodsSeq(){
        int currSeq = SettingsStore.getInt("", "", 1, new int[]{});
        SettingsStore.putInt("", "auto_add_for_offline_create_order_goods_number", currSeq + 1, new int[]{});
    }

    /**
     * 更新计数器
     */
    private void bumpSeqCounter(){
        // 读取当前序号
        String seq = "";
        if (TextUtils.equals(autoBy, "point")){
            seq = SettingsStore.getString("", pointSeqKey);
        }else if (TextUtils.equals(autoBy, "arr_p")){
            seq = SettingsStore.getString("", arrPointCode);
        }else if (TextUtils.equals(autoBy, "group")){
            seq = SettingsStore.getString("", groupSeqKey);
        }

        // 增加
        seq = (NumberFormatUtil.parseIntSafe(seq) + 1) + "";
        if (seq.length() < seqLength){
            // 长度不足，在前面添加0补足长度
            int addOneSize = seqLength - seq.length();
            for (int i=0; i<addOneSize; i++){
                seq = "0" + seq;
            }
        }
        if (TextUtils.equals(autoBy, "point")){
            SettingsStore.putString("", pointSeqKey, seq, new int[]{});
        }else if (TextUtils.equals(autoBy, "arr_p")){
            if (!TextUtils.isEmpty(arrPointCode)){
                SettingsStore.putString("", arrPointCode, seq, new int[]{});
            }
        }else if (TextUtils.equals(autoBy, "group")){
            SettingsStore.putString("", groupSeqKey, seq, new int[]{});
        }
    }

    private void initAdapters() {
        consignorPresenter = new ConsignorListPresenter(this);
        consigneePresenter = new ConsigneeListPresenter(this);
        RxBus.getDefault().register(eventListener, SugBean.class);
        RxBus.getDefault().register(eventListener, PointBean.class);
        RxBus.getDefault().register(eventListener, NetPointBean.OrgInfoBean.class);

        // 初始化
        String userInfo = SettingsStore.getString("", "", "", new int[]{});
        createOrderSet = CreateOrderSet.objectFromData(userInfo);
        autoBy = createOrderSet.autoBy;

        // 设置目的站信息输入框的适配器
        endStationAdapter = new HisArrInfoAdapter(this, hisArrInfos);
        endStation.setAdapter(endStationAdapter);

        try {
            String hisInfo = SettingsStore.getString("" , "");
            JSONObject jsonObject = new JSONObject(hisInfo);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            HisArrInfoBean bean;
            for (int i = 0; i < jsonArray.length(); i++) {
                bean = HisArrInfoBean.objectFromData(jsonArray.optString(i));
                hisArrInfos.add(bean);
            }
            endStationAdapter.setItems(hisArrInfos);
            endStationAdapter.notifyDataSetChanged();
            endStation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final HisArrInfoBean hisArrInfo = (HisArrInfoBean) endStationAdapter.getItem(position);
                    if (hisArrInfo.arrPoints != null && hisArrInfo.arrPoints.size() > 0) {
                        endStationArrPoints.clear();
                        for (HisArrInfoBean.ArrPointInfo arrPointInfo : hisArrInfo.arrPoints) {
                            // 更新目的网点状态
                            NetPointBean.OrgInfoBean orgInfoBean = new NetPointBean.OrgInfoBean();
                            orgInfoBean.shortName = arrPointInfo.arrPointSname;
                            orgInfoBean.id = arrPointInfo.arrPoint;
                            orgInfoBean.companyCode = arrPointInfo.arrPointCode;
                            endStationArrPoints.add(orgInfoBean);
                        }

                        // 到站只关联一个目的网点时直接填充
                        if (endStationArrPoints.size() == 1) {
                            arrPointAutoFilled = false;
                            arrPoint.setText(endStationArrPoints.get(0).shortName);
                            arrPointCode = endStationArrPoints.get(0).id;
                            arrPointCompanyCode = endStationArrPoints.get(0).companyCode;
                            refreshGoodsNumber();
                        }
                    }
                    endStationAutoFilled = false;
                    endStation.setText(hisArrInfo.showVal);
                }
            });
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        arrPointAdapter = new NetPointListAdapter(this, arrPointList);
        arrPoint.setAdapter(arrPointAdapter);

        try {
            String arrInfo = SettingsStore.getString("", "", "", new int[]{});
            JSONObject jsonObject = new JSONObject(arrInfo);
            JSONArray jsonArray = jsonObject.optJSONArray("org_info");
            NetPointBean.OrgInfoBean bean;
            for (int i = 0; i < jsonArray.length(); i++) {
                bean = NetPointBean.OrgInfoBean.objectFromData(jsonArray.optString(i));
                arrPointList.add(bean);
            }

            arrPointAdapter.setData(arrPointList);
            arrPointAdapter.notifyDataSetChanged();
            arrPoint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final NetPointBean.OrgInfoBean bean = (NetPointBean.OrgInfoBean) arrPointAdapter.getItem(position);
                    arrPointAutoFilled = false;
                    arrPoint.setText(bean.shortName);
                    arrPointCode = bean.id;
                    arrPointCompanyCode = bean.companyCode;
                    refreshGoodsNumber();
                }
            });
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        consignors = new ArrayList<>();
        consignorAdapter = new ConsignorAdapter(CreateWaybillForPadOfflineActivity.this, consignors);
        consignorName.setAdapter(consignorAdapter);
        consignorPhone.setAdapter(consignorAdapter);
        consignorName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ConsignorBean bean = (ConsignorBean) consignorAdapter.getItem(i);
                consignorName.setText(bean.name);
                consignorPhone.setText(bean.telephone);
            }
        });
        consignorPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ConsignorBean bean = (ConsignorBean) consignorAdapter.getItem(i);
                consignorName.setText(bean.name);
                consignorPhone.setText(bean.telephone);
            }
        });
        consignees = new ArrayList<>();
        consigneeAdapter = new ConsigneeAdapter(CreateWaybillForPadOfflineActivity.this, consignees);
        consigneeName.setAdapter(consigneeAdapter);
        consigneePhone.setAdapter(consigneeAdapter);
        consigneeName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ConsigneeBean bean = (ConsigneeBean) consigneeAdapter.getItem(i);
                consigneeName.setText(bean.name);
                consigneePhone.setText(bean.telephone);
            }
        });
        consigneePhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ConsigneeBean bean = (ConsigneeBean) consigneeAdapter.getItem(i);
                consigneeName.setText(bean.name);
                consigneePhone.setText(bean.telephone);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mFeeRecycerView.setLayoutManager(gridLayoutManager);
        feeAdapter = new BaseListAdapter<FunctionItem>(new ArrayList<FunctionItem>(), R.layout.ass_create_waybill_pad_fee_list_item) {
            @Override
            public BaseViewHolder<FunctionItem> createViewHolder(ViewGroup parent, View itemView, int viewType) {
                return new FeeViewHolder(itemView);
            }
        };
        mFeeRecycerView.setAdapter(feeAdapter);
        feeAdapter.setItems(feeItems);

        goodsNameAdapter = new PreSugBeanAdapter(this, goodsNameSugs);
        goodsPkgAdapter = new PreSugBeanAdapter(this, pkgSugs);
        remarkAdapter = new PreSugBeanAdapter(this, remarkSugs);
        goodsName.setAdapter(goodsNameAdapter);

        goodsPackage.setAdapter(goodsPkgAdapter);
        remark.setAdapter(remarkAdapter);

        goodsName1.setAdapter(goodsNameAdapter);

        goodsPackage1.setAdapter(goodsPkgAdapter);

        goodsName2.setAdapter(goodsNameAdapter);

        goodsPackage2.setAdapter(goodsPkgAdapter);

        bindPreSugClick(goodsName, goodsNameAdapter);
        bindPreSugClick(goodsPackage, goodsPkgAdapter);

        bindPreSugClick(goodsName1, goodsNameAdapter);
        bindPreSugClick(goodsPackage1, goodsPkgAdapter);

        bindPreSugClick(goodsName2, goodsNameAdapter);
        bindPreSugClick(goodsPackage2, goodsPkgAdapter);

        bindPreSugClick(remark, remarkAdapter);

        bindListeners();

        setInputTypes();
    }

    private void setInputTypes(){
        consigneePhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        consignorPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        goodsNum.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        goodsWeight.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsSize.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsPrice.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsNum1.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        goodsWeight1.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsSize1.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsPrice1.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsNum2.setContentInputType(InputType.TYPE_CLASS_NUMBER);
        goodsWeight2.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsSize2.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        goodsPrice2.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        receipt.setContentInputType(InputType.TYPE_CLASS_NUMBER);

        freightBackNow.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        freightBackAfter.setContentInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void bindListeners() {
        deliveryMode.setOnclickListener(new View.OnTouchListener() {
            int num = 0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                num++;
                if (num == 2) {
                    InputMethodManager imm = (InputMethodManager) CreateWaybillForPadOfflineActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    imm.hideSoftInputFromWindow(deliveryMode.getWindowToken(), 0);
                    ActionSheet.createBuilder(CreateWaybillForPadOfflineActivity.this, getFragmentManager())
                            .setCancelText(getString(R.string.ass_cancel))
                            .setItems(deliveryWayNames.toArray(new String[0]))
                            .setCancelable(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int position) {
                                    deliveryMode.setContent(deliveryWayNames.get(position));
                                    deliveryWay = deliveryWayKeys.get(position);
                                    num = 0;
                                }

                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    num = 0;
                                }
                            }).showDialog();
                }
                return false;
            }
        });

        printWaybill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    PrintManager.getInstance().checkPrinter(CreateWaybillForPadOfflineActivity.this, 1, null);
                }
                SettingsStore.put("", "", Boolean.valueOf(isChecked), new int[]{});

            }
        });
        printLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    PrintManager.getInstance().checkPrinter(CreateWaybillForPadOfflineActivity.this, 2, null);
                }
                SettingsStore.put("", "", Boolean.valueOf(isChecked), new int[]{});
            }
        });

        View.OnClickListener unitClickListerner = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedItem = (CreateWaybillItemViewForPad) view;
                ActionSheet.createBuilder(CreateWaybillForPadOfflineActivity.this, getFragmentManager())
                        .setCancelText(getString(R.string.ass_cancel))
                        .setItems(weightUnits.toArray(new String[0]))
                        .setCancelable(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int position) {
                                clickedItem.setWeight(weightUnits.get(position));
                                recalcFreight();
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }
                        }).showDialog();
            }
        };
        goodsPrice.setOnClickListener(unitClickListerner);
        goodsPrice1.setOnClickListener(unitClickListerner);
        goodsPrice2.setOnClickListener(unitClickListerner);

        // 付款方式选择事件
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payMethodValue.setVisibility(View.GONE);
                    if (compoundButton.getId() == R.id.pay_billing) {
                        payMode = "pay_billing";
                        payModeName = "";
                    }else if (compoundButton.getId() == R.id.pay_arrival){
                        payMode = "pay_arrival";
                        payModeName = "";
                    }else if (compoundButton.getId() == R.id.pay_monthly){
                        payMode = "pay_monthly";
                        payModeName = "";
                    }else if (compoundButton.getId() == R.id.pay_receipt){
                        payMode = "pay_receipt";
                        payModeName = "";
                    }else if (compoundButton.getId() == R.id.pay_credit){
                        payMode = "pay_credit";
                        payModeName = "";
                    }else if (compoundButton.getId() == R.id.pay_owed){
                        payMode = "pay_owed";
                        payModeName = "";
                    }else if (compoundButton.getId() == R.id.pay_co_delivery){
                        payMode = "pay_co_delivery";
                        payModeName = "";
                    }else if (compoundButton.getId() == R.id.pay_multi){
                        payMode = "pay_multi";
                        payModeName = "";
                        if (b) {
                            payMethodValue.setVisibility(View.VISIBLE);
                        } else {
                            payMethodValue.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };

        payBilling.setOnCheckedChangeListener(onCheckedChangeListener);
        payMonthly.setOnCheckedChangeListener(onCheckedChangeListener);
        payArrival.setOnCheckedChangeListener(onCheckedChangeListener);
        payReceipt.setOnCheckedChangeListener(onCheckedChangeListener);
        payOwed.setOnCheckedChangeListener(onCheckedChangeListener);
        payCoDelivery.setOnCheckedChangeListener(onCheckedChangeListener);
        payMulti.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void recalcFreight(){
        float value = 0f;
        if (!goodsPrice.getWeight().equals("") && !goodsPrice.getWeight().equals("")){
            if (goodsPrice.getWeight().equals("")){
                value += goodsSize.getContentValue() * goodsPrice.getContentValue();
            } else {
                value += goodsNum.getContentValue() * goodsPrice.getContentValue();
            }
        } else {
            value += goodsWeight.getContentValue() * goodsPrice.getContentValue();
        }
        if (!goodsPrice1.getWeight().equals("") && !goodsPrice1.getWeight().equals("")){
            if (goodsPrice1.getWeight().equals("")){
                value += goodsSize1.getContentValue() * goodsPrice1.getContentValue();
            } else {
                value += goodsNum1.getContentValue() * goodsPrice1.getContentValue();
            }
        } else {
            value += goodsWeight1.getContentValue() * goodsPrice1.getContentValue();
        }
        if (!goodsPrice2.getWeight().equals("") && !goodsPrice2.getWeight().equals("")){
            if (goodsPrice2.getWeight().equals("")){
                value += goodsSize2.getContentValue() * goodsPrice2.getContentValue();
            } else {
                value += goodsNum2.getContentValue() * goodsPrice2.getContentValue();
            }
        } else {
            value += goodsWeight2.getContentValue() * goodsPrice2.getContentValue();
        }

        findFunctionItem("co_freight_f", feeItems).value = value == 0 ? 0 : value;
        feeAdapter.notifyItemChanged(0);
    }

    private CreateWaybillItemViewForPad clickedItem;

    private void bindTextWatchers() {
        consignorNameWatcher = new TextWatcher() {
            int count = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.removeMessages(typeTwo);
                handler.sendEmptyMessageDelayed(typeTwo , 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        consignorPhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                focusedView = null;
                handler.removeMessages(typeThree);
                handler.sendEmptyMessageDelayed(typeThree , 50);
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
                focusedView = null;
                handler.removeMessages(typeFour);
                handler.sendEmptyMessageDelayed(typeFour , 50);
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
                focusedView = null;
                handler.removeMessages(typeFive);
                handler.sendEmptyMessageDelayed(typeFive , 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        goodsWatcher = new TextWatcher() {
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
        new TextWatcher() {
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


        goodsSize.addContentWatcher(goodsWatcher);
        goodsWeight.addContentWatcher(goodsWatcher);
        goodsPrice.addContentWatcher(goodsWatcher);

        goodsNum.addContentWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalcFreight();
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshGoodsNumber();
            }
        });

        goodsSize1.addContentWatcher(goodsWatcher);
        goodsWeight1.addContentWatcher(goodsWatcher);
        goodsPrice1.addContentWatcher(goodsWatcher);

        goodsNum1.addContentWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalcFreight();
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshGoodsNumber();
            }
        });

        goodsSize2.addContentWatcher(goodsWatcher);
        goodsWeight2.addContentWatcher(goodsWatcher);
        goodsPrice2.addContentWatcher(goodsWatcher);

        goodsNum2.addContentWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                recalcFreight();
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshGoodsNumber();
            }
        });

        consignorName.addTextChangedListener(consignorNameWatcher);
        consignorPhone.addTextChangedListener(consignorPhoneWatcher);
        consigneeName.addTextChangedListener(consigneeNameWatcher);
        consigneePhone.addTextChangedListener(consigneePhoneWatcher);

        endStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                focusedView = null;
                if (endStationAutoFilled){
                    // 数据填充不是自动的，用户手动输入，清空到站关联的目的网点
                    endStationArrPoints.clear();
                }else{
                    endStationAutoFilled = true;
                }
                handler.removeMessages(typeSeven);
                handler.sendEmptyMessageDelayed(typeSeven , 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        endStation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusedView = endStation;
                handler.removeMessages(typeSeven);
                handler.sendEmptyMessageDelayed(typeSeven , 50);
                return false;
            }
        });

        arrPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                focusedView = null;
                if (arrPointAutoFilled){
                    // 数据填充不是自动的，用户手动输入，清空目的网点编码
                    arrPointCode = "";
                    arrPointCompanyCode = "";
                }else{
                    arrPointAutoFilled = true;
                }
                handler.removeMessages(typeEight);
                handler.sendEmptyMessageDelayed(typeEight , 50);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        arrPoint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusedView = arrPoint;
                handler.removeMessages(typeEight);
                handler.sendEmptyMessageDelayed(typeEight , 50);
                return false;
            }
        });

        consignorName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusedView = consignorName;
                handler.removeMessages(typeTwo);
                handler.sendEmptyMessageDelayed(typeTwo, 50);
                return false;
            }
        });
        consignorPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusedView = consignorPhone;
                handler.removeMessages(typeThree);
                handler.sendEmptyMessageDelayed(typeThree, 50);
                return false;
            }
        });
        consigneeName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusedView = consigneeName;
                handler.removeMessages(typeFour);
                handler.sendEmptyMessageDelayed(typeFour, 50);
                return false;
            }
        });
        consigneePhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusedView = consigneePhone;
                handler.removeMessages(typeFive);
                handler.sendEmptyMessageDelayed(typeFive, 50);
                return false;
            }
        });
    }

    private void applyPsnDefaults() {
        if (!TextUtils.isEmpty(coSetting.psnSetting.deliveryWayPsnDef)){
            int deliverWayIndex = -1;
            for (int i=0; i<deliveryWayKeys.size(); i++){
                if (TextUtils.equals(coSetting.psnSetting.deliveryWayPsnDef, deliveryWayKeys.get(i))){
                    deliverWayIndex = i;
                    break;
                }
            }
            if (deliverWayIndex >= 0){
                deliveryMode.setContent(deliveryWayNames.get(deliverWayIndex));
                deliveryWay = deliveryWayKeys.get(deliverWayIndex);
            }
        }

        if (!TextUtils.isEmpty(coSetting.psnSetting.receiptNumPsnDef)){
            receipt.setContent(coSetting.psnSetting.receiptNumPsnDef);
        }

        if (!TextUtils.isEmpty(coSetting.psnSetting.payModePsnDef)){
            payMode = coSetting.psnSetting.payModePsnDef;
            selectPayMode(payModes, coSetting.psnSetting.payModePsnDef);
        }

        if (!TextUtils.isEmpty(coSetting.psnSetting.declareValuePsnDef)){
            findFunctionItem("declared_value", feeItems).value =  NumberUtils.parseFloat(coSetting.psnSetting.declareValuePsnDef);
            feeAdapter.notifyDataSetChanged();
        }

        // 设置目的网点默认值
        if (defaultArrPoint == null){
            defaultArrPoint = new NetPointBean.OrgInfoBean();
        }
        defaultArrPoint.shortName = SettingsStore.getString("", "", new int[]{});
        // 比对名称，给出点号
        if (!TextUtils.isEmpty(defaultArrPoint.shortName)) {
            arrPointAutoFilled = false;

            for (NetPointBean.OrgInfoBean bean : arrPointList) {
                if (TextUtils.equals(bean.shortName, defaultArrPoint.shortName)) {
                    arrPointCompanyCode = bean.companyCode;
                    arrPointCode = bean.id;
                }
            }
            arrPoint.setText(defaultArrPoint.shortName);
            refreshGoodsNumber(); // 目的网点有变化，需要重新生成货物编号
        }

        // 设置目的站默认值
        if (SettingsStore.getBoolean("", "", false, new int[]{})) {
            String lastEndStation = SettingsStore.getString("", "", new int[]{});
            if (coFields.arr.show && SettingsStore.getBoolean("", "", false, new int[]{}) && !TextUtils.isEmpty(lastEndStation)) {
                endStationAutoFilled = false;
                endStation.setText(lastEndStation);
            }
        }
    }

    private void initFeeItems() {
        feeItems.clear();
        addFeeItem(coFields.co_freight_f, "", "co_freight_f", "", feeItems);
        addFeeItem(coFields.co_delivery, "", "co_delivery", "", feeItems);
        addFeeItem(coFields.co_delivery_fee, "请填写货款手续费", "co_delivery_fee","", feeItems);
        addFeeItem(coFields.co_delivery_f, "", "co_delivery_f","", feeItems);

        addFeeItem(coFields.co_pay_adv, "", "","", feeItems);
        addFeeItem(coFields.declared_value, "", "declared_value","", feeItems);
        addFeeItem(coFields.co_insurance, "", "co_insurance","", feeItems);
        addFeeItem(coFields.co_pickup_f, "", "co_pickup_f","", feeItems);
        addFeeItem(coFields.co_handling_f, "", "co_handling_f","", feeItems);
        addFeeItem(coFields.co_upstairs_f, "请填写上楼费", "co_upstairs_f","", feeItems);
        addFeeItem(coFields.co_pkg_f, "", "","", feeItems);
        addFeeItem(coFields.co_trans_f, "请填写中转费", "co_trans_f","", feeItems);
        addFeeItem(coFields.co_install_f, "", "co_install_f","", feeItems);
        addFeeItem(coFields.co_misc_f, "请填写其他费", "","", feeItems);
        feeAdapter.setItems(feeItems);
        feeAdapter.notifyDataSetChanged();
    }

    private void resetForm() {
        arrPointCode = "";
        routeId = "";
        routeSug = null;

        if (coFields.arr.show && !SettingsStore.getBoolean("", "", false, new int[]{})) {
            endStation.setText("");
        }
        endStation.setText("");
        arrPoint.setText("");

        if (!coSetting.psnSetting.corCeeUponLastPsnDef) {
            consignorName.setText("");
            consignorPhone.setText("");
            consigneeName.setText("");
            consigneePhone.setText("");
        }

        goodsPackage.setText("");
        goodsPackage1.setText("");
        goodsPackage2.setText("");

        goodsName.setText("");
        goodsName1.setText("");
        goodsName2.setText("");

        clearPads(goodsNum, goodsNum, goodsWeight, goodsSize, goodsPrice, goodsPrice);
        clearPads(goodsNum1, goodsNum1, goodsWeight1, goodsSize1, goodsPrice1, goodsPrice1);
        clearPads(goodsNum2, goodsNum2, goodsWeight2, goodsSize2, goodsPrice2, goodsPrice2);
        fillPsnDefaults(goodsNum, goodsName, goodsPackage, goodsPrice);
        if (mLLGoodsInfo1.isShown()){
            fillPsnDefaults(goodsNum1, goodsName1, goodsPackage1, goodsPrice1);
        }
        if (mLLGoodsInfo2.isShown()){
            fillPsnDefaults(goodsNum2, goodsName2, goodsPackage2, goodsPrice2);
        }

        receipt.setContent("");
        payCoDeliveryValue.setContent("");
        freightBackNow.setContent("");
        freightBackAfter.setContent("");
        payArrivalValue.setContent("");
        receipt.setContent("");
        remark.setText("");

        payArrivalValue.setContent("");

        initFeeItems();

        feeAdapter.notifyDataSetChanged();
    }

    private boolean validateForm() {
        if (TextUtils.isEmpty(waybillNo.getText().toString().trim())) {
            FormValidator.markError(waybillNo);
            showTips("");
            return false;
        } else if (
                FormValidator.isRequired(coFields.billing_date) &&
                        TextUtils.isEmpty(billingDate.getText().toString().trim())) {
            showTips("请填写开单日期");
            return false;
        } else if (
            FormValidator.isRequired(coFields.start) &&
                TextUtils.isEmpty(mEtStartStation.getText().toString().trim())) {
            FormValidator.markError(mEtStartStation);
            showTips("");
            return false;
        } else if (
                FormValidator.isRequired(coFields.arr) &&
                        TextUtils.isEmpty(endStation.getText().toString().trim())) {
            FormValidator.markError(endStation);
            showTips("");
            return false;
        } else if (
                FormValidator.isRequired(coFields.arr_point) &&
                        (TextUtils.isEmpty(arrPointCode) || TextUtils.isEmpty(arrPoint.getText().toString()))) {
            FormValidator.markError(arrPoint);
            showTips("请填写目的网点");
            return false;
        } else if (
            FormValidator.isRequired(coFields.goods_num) &&
                TextUtils.isEmpty(mEtGoodsNumber.getText().toString().trim())) {
            FormValidator.markError(mEtGoodsNumber);
            showTips("");
            return false;
        } else if (FormValidator.isRequired(coFields.cee_name) &&
                TextUtils.isEmpty(consigneeName.getText().toString().trim())) {
            FormValidator.markError(consigneeName);
            showTips("");
            return false;
        }else if (FormValidator.isRequired(coFields.cee_mobile) &&
                TextUtils.isEmpty(consigneePhone.getText().toString().trim())) {
            FormValidator.markError(consigneePhone);
            showTips("");
            return false;
        }else if (FormValidator.isRequired(coFields.cor_name) &&
                TextUtils.isEmpty(consignorName.getText().toString().trim())) {
            FormValidator.markError(consignorName);
            showTips("");
            return false;
        }else if (FormValidator.isRequired(coFields.cor_mobile) &&
                TextUtils.isEmpty(consignorPhone.getText().toString().trim())) {
            FormValidator.markError(consignorPhone);
            showTips("请填发货人电话");
            return false;
        }else if (FormValidator.isRequired(coFields.name)){
            if (TextUtils.isEmpty(goodsName.getText().toString().trim())){
                FormValidator.markError(goodsName);
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown() &&TextUtils.isEmpty(goodsName1.getText().toString().trim())){
                FormValidator.markError(goodsName1);
                showTips("");
                return false;
            }
            if (mLLGoodsInfo2.isShown() &&TextUtils.isEmpty(goodsName2.getText().toString().trim())){
                FormValidator.markError(goodsName2);
                showTips("");
                return false;
            }
        }

        // 货物数量不能为空
        if (FormValidator.isRequired(coFields.num)){
            if (TextUtils.isEmpty(goodsNum.getContent()) || NumberFormatUtil.parseIntSafe(goodsNum.getContent()) == 0){
                FormValidator.markError(goodsNum.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown() && (TextUtils.isEmpty(goodsNum1.getContent()) || NumberFormatUtil.parseIntSafe(goodsNum1.getContent()) == 0)){
                FormValidator.markError(goodsNum1.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo2.isShown() && (TextUtils.isEmpty(goodsNum2.getContent()) || NumberFormatUtil.parseIntSafe(goodsNum2.getContent()) == 0)){
                FormValidator.markError(goodsNum2.getContentView());
                showTips("");
                return false;
            }
        }

        if (FormValidator.isRequired(coFields.pkg)){
            if (TextUtils.isEmpty(goodsPackage.getText().toString())){
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown() &&TextUtils.isEmpty(goodsPackage1.getText().toString())){
                showTips("");
                return false;
            }
            if (mLLGoodsInfo2.isShown() &&TextUtils.isEmpty(goodsPackage2.getText().toString())){
                showTips("");
                return false;
            }
        }

        // 货物重量不能为空
        if (FormValidator.isRequired(coFields.weight)){
            if (TextUtils.isEmpty(goodsWeight.getContent()) || NumberFormatUtil.parseIntSafe(goodsWeight.getContent()) == 0){
                FormValidator.markError(goodsWeight.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown() && (TextUtils.isEmpty(goodsWeight1.getContent()) || NumberFormatUtil.parseFloatSafe(goodsWeight1.getContent()) == 0)){
                FormValidator.markError(goodsWeight1.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo2.isShown() && (TextUtils.isEmpty(goodsWeight2.getContent()) || NumberFormatUtil.parseFloatSafe(goodsWeight2.getContent()) == 0)){
                FormValidator.markError(goodsWeight2.getContentView());
                showTips("");
                return false;
            }
        }

        // 体积不能为空
        if (FormValidator.isRequired(coFields.volume)){
            if (TextUtils.isEmpty(goodsSize.getContent()) || NumberFormatUtil.parseIntSafe(goodsSize.getContent()) == 0){
                FormValidator.markError(goodsSize.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown() &&(TextUtils.isEmpty(goodsSize1.getContent()) || NumberFormatUtil.parseFloatSafe(goodsSize1.getContent()) == 0)){
                FormValidator.markError(goodsSize1.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo2.isShown() && (TextUtils.isEmpty(goodsSize2.getContent()) || NumberFormatUtil.parseFloatSafe(goodsSize2.getContent()) == 0)){
                FormValidator.markError(goodsSize2.getContentView());
                showTips("");
                return false;
            }
        }
        //单价不能为空
        if (FormValidator.isRequired(coFields.unit_p)){
            if (TextUtils.isEmpty(goodsPrice.getContent()) || NumberFormatUtil.parseIntSafe(goodsPrice.getContent()) == 0){
                FormValidator.markError(goodsPrice.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo1.isShown() &&(TextUtils.isEmpty(goodsPrice1.getContent()) || NumberFormatUtil.parseFloatSafe(goodsPrice1.getContent()) == 0)){
                FormValidator.markError(goodsPrice1.getContentView());
                showTips("");
                return false;
            }
            if (mLLGoodsInfo2.isShown() && (TextUtils.isEmpty(goodsPrice2.getContent()) || NumberFormatUtil.parseFloatSafe(goodsPrice2.getContent()) == 0)){
                FormValidator.markError(goodsPrice2.getContentView());
                showTips("");
                return false;
            }
        }

        errorIndex = -1;
        for (FunctionItem functionItem : feeItems){
            switch (functionItem.key){
                case "co_freight_f":
                    String regxFreight = FormValidator.checkValue(coFields.co_freight_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxFreight)){
                        showTips(String.format("", regxFreight));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_delivery_fee":
                    String regxDeliveryFee = FormValidator.checkValue(coFields.co_delivery_fee, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxDeliveryFee)){
                        showTips(String.format("", regxDeliveryFee));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_delivery_f":
                    String regxDeliveryF = FormValidator.checkValue(coFields.co_delivery_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxDeliveryF)){
                        showTips(String.format("", regxDeliveryF));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_pay_adv":
                    String regxPayAdv = FormValidator.checkValue(coFields.co_pay_adv, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxPayAdv)){
                        showTips(String.format("", regxPayAdv));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "declared_value":
                    String regxDeclaredValue = FormValidator.checkValue(coFields.declared_value, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxDeclaredValue)){
                        showTips(String.format("", regxDeclaredValue));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_insurance":
                    String regxInsurance = FormValidator.checkValue(coFields.co_insurance, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxInsurance)){
                        showTips(String.format("", regxInsurance));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_pickup_f":
                    String regxPickupF = FormValidator.checkValue(coFields.co_pickup_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxPickupF)){
                        showTips(String.format("", regxPickupF));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_handling_f":
                    String regxHandlingF = FormValidator.checkValue(coFields.co_handling_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxHandlingF)){
                        showTips(String.format("", regxHandlingF));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_upstairs_f":
                    String regxUpstairsF = FormValidator.checkValue(coFields.co_upstairs_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxUpstairsF)){
                        showTips(String.format("", regxUpstairsF));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_pkg_f":
                    String regxPkgF = FormValidator.checkValue(coFields.co_pkg_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxPkgF)){
                        showTips(String.format("", regxPkgF));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_trans_f":
                    String regxTransF = FormValidator.checkValue(coFields.co_trans_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxTransF)){
                        showTips(String.format("", regxTransF));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_install_f":
                    String regxInstallF = FormValidator.checkValue(coFields.co_install_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxInstallF)){
                        showTips(String.format("", regxInstallF));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;
                case "co_misc_f":
                    String regxMiscF = FormValidator.checkValue(coFields.co_misc_f, functionItem.value + "", "");
                    if (!TextUtils.isEmpty(regxMiscF)){
                        showTips(String.format("", regxMiscF));
                        errorIndex = FormValidator.indexOf(functionItem.key, feeItems);
                        if (errorIndex != -1){
                            feeAdapter.notifyItemChanged(errorIndex);
                        }
                        return false;
                    }
                    break;

            }


        }



        if (FormValidator.isRequired(coFields.cashreturn) &&
                TextUtils.isEmpty(freightBackNow.getContent())){
            FormValidator.markError(freightBackNow.getContentView());
            showTips("");
            return false;
        }
        if (FormValidator.isRequired(coFields.discount) &&
                TextUtils.isEmpty(freightBackAfter.getContent())){
            FormValidator.markError(freightBackAfter.getContentView());
            showTips("");
            return false;
        }

        if (FormValidator.isRequired(coFields.receipt_info) &&
                (TextUtils.isEmpty(receipt.getContent()) || NumberFormatUtil.parseIntSafe(receipt.getContent()) == 0)){
            FormValidator.markError(receipt.getContentView());
            showTips("");
            return false;
        }

        if (FormValidator.isRequired(coFields.remark) &&
                TextUtils.isEmpty(remark.getText())){
            FormValidator.markError(remark);
            showTips("");
            return false;
        }

        return true;
    }

    private WaybillBillingInfo buildBillingInfo(){
        WaybillBillingInfo billingInfo = new WaybillBillingInfo();
        billingInfo.orderData.orderNum = waybillNo.getText().toString().trim();
        billingInfo.orderData.billingDate = billingDate.getText().toString().trim();

        billingInfo.orderData.goodsNum = mEtGoodsNumber.getText().toString().trim();
        billingInfo.orderData.entrustNum = "";
        if (coPayAdvPaid && findFunctionItem("", feeItems).isSelected){
            billingInfo.orderData.coPayAdvPaid = "1";
        }else{
            billingInfo.orderData.coPayAdvPaid = "0";
        }

        if (routeSug!=null && routeSug.route_nodes!=null){
            routeNodes = routeSug.route_nodes;
            if (routeNodes.size() > 0){
                startPoint = routeNodes.get(0).company_id;
            }
            routeId = routeSug.route_id + "";
            routeNick = routeSug.route_nick;
        }

        billingInfo.orderData.startPoint = startPoint + "";
        billingInfo.orderData.arrPointName = arrPoint.getText().toString().trim();
        billingInfo.orderData.routeNick = routeNick;

        billingInfo.orderData.corName = consignorName.getText().toString().trim();
        billingInfo.orderData.corMobile = consignorPhone.getText().toString().trim();
        billingInfo.orderData.corAddrInfo = new AddressInfo();
        billingInfo.orderData.corAddrInfo.showVal = "";
        billingInfo.orderData.corIdNum = "";

        billingInfo.orderData.ceeName = consigneeName.getText().toString().trim();
        billingInfo.orderData.ceeMobile = consigneePhone.getText().toString().trim();
        billingInfo.orderData.ceeAddrInfo = new AddressInfo();
        billingInfo.orderData.ceeAddrInfo.showVal = "";

        billingInfo.orderData.startInfo = new AddressInfo();
        startStation = mEtStartStation.getText().toString().trim();
        billingInfo.orderData.startInfo.showVal = startStation;
        billingInfo.orderData.arrInfo = new AddressInfo();
        billingInfo.orderData.arrInfo.showVal = endStation.getText().toString().trim();

        billingInfo.orderData.goods = new ArrayList<>();
        WaybillGoodsBean goodsBean = new WaybillGoodsBean();
        goodsBean.name = goodsName.getText().toString().trim();
        goodsBean.num = goodsNum.getContent();
        if (coSetting.co_setting.weight_unit.value.equals("")) {
            goodsBean.weight = goodsWeight.getContent();
        } else {
            goodsBean.weight = 1000 * goodsWeight.getContentValue() + "";
        }
        goodsBean.volume = goodsSize.getContent();
        goodsBean.unitP = goodsPrice.getContent();
        goodsBean.pkg = goodsPackage.getText().toString();
        if (goodsPrice.getWeight().equals("")) {
            goodsBean.unitPriceUnit = "per_num";
        } else if (goodsPrice.getWeight().equals("")) {
            goodsBean.unitPriceUnit = "per_v";
        } else {
            goodsBean.unitPriceUnit = "per_w";
        }
        WaybillGoodsBean goodsBean1 = new WaybillGoodsBean();
        goodsBean1.name = goodsName1.getText().toString().trim();
        goodsBean1.num = goodsNum1.getContent();
        if (coSetting.co_setting.weight_unit.value.equals("")) {
            goodsBean1.weight = goodsWeight1.getContent();
        } else {
            goodsBean1.weight = 1000 * goodsWeight1.getContentValue() + "";
        }
        goodsBean1.volume = goodsSize1.getContent();
        goodsBean1.unitP = goodsPrice1.getContent();
        goodsBean1.pkg = goodsPackage1.getText().toString();
        if (goodsPrice1.getWeight().equals("")) {
            goodsBean1.unitPriceUnit = "per_num";
        } else if (goodsPrice1.getWeight().equals("")) {
            goodsBean1.unitPriceUnit = "per_v";
        } else {
            goodsBean1.unitPriceUnit = "per_w";
        }
        WaybillGoodsBean goodsBean2 = new WaybillGoodsBean();
        goodsBean2.name = goodsName2.getText().toString().trim();
        goodsBean2.num = goodsNum2.getContent();
        if (coSetting.co_setting.weight_unit.value.equals("")) {
            goodsBean2.weight = goodsWeight2.getContent();
        } else {
            goodsBean2.weight = 1000 * goodsWeight2.getContentValue() + "";
        }
        goodsBean2.volume = goodsSize2.getContent();
        goodsBean2.unitP = goodsPrice2.getContent();
        goodsBean2.pkg = goodsPackage2.getText().toString();
        if (goodsPrice2.getWeight().equals("")) {
            goodsBean2.unitPriceUnit = "per_num";
        } else if (goodsPrice2.getWeight().equals("")) {
            goodsBean2.unitPriceUnit = "per_v";
        } else {
            goodsBean2.unitPriceUnit = "per_w";
        }
        billingInfo.orderData.goods.add(goodsBean);
        billingInfo.orderData.goods.add(goodsBean1);
        billingInfo.orderData.goods.add(goodsBean2);

        billingInfo.orderData.deliveryMode = deliveryMode.getContent();
        billingInfo.orderData.deliveryModeDisp = deliveryMode.getContent();
        billingInfo.orderData.noticeDelivery = "0";
        billingInfo.orderData.operatorName = coSetting.order_data.mgr_id.value;
        billingInfo.orderData.receiptN = receipt.getContent();
        billingInfo.orderData.coFreightF = findFunctionItem("co_freight_f", feeItems).value + "";
        billingInfo.orderData.coDelivery = findFunctionItem("co_delivery", feeItems).value + "";
        billingInfo.orderData.coDeliveryFee = findFunctionItem("co_delivery_fee", feeItems).value + "";
        billingInfo.orderData.coDeliveryF = findFunctionItem("co_delivery_f", feeItems).value + "";
        billingInfo.orderData.coPayAdv = findFunctionItem("", feeItems).value + "";
        billingInfo.orderData.declaredValue = findFunctionItem("declared_value", feeItems).value + "";
        billingInfo.orderData.coInsurance = findFunctionItem("co_insurance", feeItems).value + "";
        billingInfo.orderData.coPickupF = findFunctionItem("co_pickup_f", feeItems).value + "";
        billingInfo.orderData.coHandlingF = findFunctionItem("co_handling_f", feeItems).value + "";
        billingInfo.orderData.coUpstairF = findFunctionItem("co_upstairs_f", feeItems).value + "";
        billingInfo.orderData.coPkgF = findFunctionItem("", feeItems).value + "";
        billingInfo.orderData.coTransF = findFunctionItem("co_trans_f", feeItems).value + "";
        billingInfo.orderData.coInstallF = findFunctionItem("co_install_f", feeItems).value + "";
        billingInfo.orderData.coMiscF = findFunctionItem("", feeItems).value + "";



        billingInfo.orderData.cashreturn = freightBackNow.getContent();
        billingInfo.orderData.discount = freightBackAfter.getContent();
        float totalPrice = calcTotalFee(coSetting.co_setting.total_calc);
        billingInfo.orderData.totalPrice = totalPrice + "";

        WaybillSaveBean waybillSaveBean = new WaybillSaveBean();
        fillPayFields(coSetting.co_setting.optional_payment, payMode, waybillSaveBean, totalPrice);
        billingInfo.orderData.payBilling = waybillSaveBean.pay_billing;
        billingInfo.orderData.payArrival = waybillSaveBean.pay_arrival;
        billingInfo.orderData.payMonthly = waybillSaveBean.pay_monthly;
        billingInfo.orderData.payReceipt = waybillSaveBean.pay_receipt;
        billingInfo.orderData.payOwed = waybillSaveBean.pay_owed;
        billingInfo.orderData.payCoDelivery = waybillSaveBean.pay_co_delivery;

        billingInfo.orderData.mgrName = "";
        billingInfo.orderData.payMode = payMode;
        billingInfo.orderData.payModeDisp = payModeName;
        billingInfo.orderData.remark = remark.getText().toString().trim();

        billingInfo.orderData.handleDataForPrint();
        return billingInfo;
    }

    private String buildSaveJson(){
        WaybillSaveBean waybillSaveBean = new WaybillSaveBean();
        waybillSaveBean.sys_order_num = sysOrderNum;
        CoSetting.OrderDataBean orderData = coSetting.order_data;
        waybillSaveBean.order_num = waybillNo.getText().toString().trim();
        waybillSaveBean.billing_date = billingDate.getText().toString().trim();

        waybillSaveBean.price_mode = priceMode;

        waybillSaveBean.goods_num = mEtGoodsNumber.getText().toString().trim();
        waybillSaveBean.entrust_num = "";
        if (coPayAdvPaid && findFunctionItem("", feeItems).isSelected){
            waybillSaveBean.co_pay_adv_paid = "1";
        }else{
            waybillSaveBean.co_pay_adv_paid = "0";
        }

        if (routeSug!=null && routeSug.route_nodes!=null){
            routeNodes = routeSug.route_nodes;
            if (routeNodes.size() > 0){
                startPoint = routeNodes.get(0).company_id;
            }
            routeId = routeSug.route_id + "";
            routeNick = routeSug.route_nick;
        }else{
            // 清空
            waybillSaveBean.route = null;
        }

        waybillSaveBean.start_point = startPoint;
        waybillSaveBean.route = routeNodes;
        waybillSaveBean.route_id = routeId;
        waybillSaveBean.route_nick = routeNick;

        if (!TextUtils.isEmpty(arrPointCode)){ // 到达站点没有选择，可以不填
            waybillSaveBean.arr_point = arrPointCode;
            waybillSaveBean.arr_point_name = arrPoint.getText().toString();
        }

        waybillSaveBean.cor_name = consignorName.getText().toString().trim();
        waybillSaveBean.cor_mobile = consignorPhone.getText().toString().trim();
        waybillSaveBean.corAddrInfo = new WaybillSaveBean.AddressBean();
        waybillSaveBean.corAddrInfo.showValue = "";
        waybillSaveBean.cor_id_num = "";

        waybillSaveBean.cee_name = consigneeName.getText().toString().trim();
        waybillSaveBean.cee_mobile = consigneePhone.getText().toString().trim();
        waybillSaveBean.ceeAddrInfo = new WaybillSaveBean.AddressBean();
        waybillSaveBean.ceeAddrInfo.showValue = "";

        waybillSaveBean.start_info = new WaybillSaveBean.StartInfoBean();
        startStation = mEtStartStation.getText().toString().trim();
        waybillSaveBean.start = startStation;
        waybillSaveBean.start_info.show_val = startStation;
        waybillSaveBean.arr_info = new WaybillSaveBean.ArrInfoBean();
        waybillSaveBean.arr_info.show_val = endStation.getText().toString().trim();
        // 手动输入的地址填在 magic_addr
        waybillSaveBean.arr_info.magic_addr = endStation.getText().toString().trim();
        SettingsStore.putString("", "", waybillSaveBean.start, new int[]{1});// 缓存该信息
        SettingsStore.putString("", "", waybillSaveBean.arr_info.show_val, new int[]{1});// 缓存该信息
        SettingsStore.putString("", "", waybillSaveBean.arr_point_name, new int[]{1});// 缓存该信息

        waybillSaveBean.goods = new ArrayList<>();
        WaybillSaveBean.GoodsBean goods1 = new WaybillSaveBean.GoodsBean();
        goods1.name = goodsName.getText().toString().trim();
        goods1.num = goodsNum.getContent();
        if (coSetting.co_setting.weight_unit.value.equals("")) {
            goods1.weight = goodsWeight.getContent();
        } else {
            goods1.weight = 1000 * goodsWeight.getContentValue() + "";
        }
        goods1.volume = goodsSize.getContent();
        goods1.unit_p = goodsPrice.getContent();
        goods1.pkg = goodsPackage.getText().toString();
        if (goodsPrice.getWeight().equals("")) {
            goods1.unit_p_unit = "per_num";
        } else if (goodsPrice.getWeight().equals("")) {
            goods1.unit_p_unit = "per_v";
        } else {
            goods1.unit_p_unit = "per_w";
        }
        WaybillSaveBean.GoodsBean goods2 = new WaybillSaveBean.GoodsBean();
        goods2.name = goodsName1.getText().toString().trim();
        goods2.num = goodsNum1.getContent();
        if (coSetting.co_setting.weight_unit.value.equals("")) {
            goods2.weight = goodsWeight1.getContent();
        } else {
            goods2.weight = 1000 * goodsWeight1.getContentValue() + "";
        }
        goods2.volume = goodsSize1.getContent();
        goods2.unit_p = goodsPrice1.getContent();
        goods2.pkg = goodsPackage1.getText().toString();
        if (goodsPrice1.getWeight().equals("")) {
            goods2.unit_p_unit = "per_num";
        } else if (goodsPrice1.getWeight().equals("")) {
            goods2.unit_p_unit = "per_v";
        } else {
            goods2.unit_p_unit = "per_w";
        }
        WaybillSaveBean.GoodsBean goods3 = new WaybillSaveBean.GoodsBean();
        goods3.name = goodsName2.getText().toString().trim();
        goods3.num = goodsNum2.getContent();
        if (coSetting.co_setting.weight_unit.value.equals("")) {
            goods3.weight = goodsWeight2.getContent();
        } else {
            goods3.weight = 1000 * goodsWeight2.getContentValue() + "";
        }
        goods3.volume = goodsSize2.getContent();
        goods3.unit_p = goodsPrice2.getContent();
        goods3.pkg = goodsPackage2.getText().toString();
        if (goodsPrice2.getWeight().equals("")) {
            goods3.unit_p_unit = "per_num";
        } else if (goodsPrice2.getWeight().equals("")) {
            goods3.unit_p_unit = "per_v";
        } else {
            goods3.unit_p_unit = "per_w";
        }

        waybillSaveBean.goods.add(goods1);
        if (mLLGoodsInfo1.isShown()){
            waybillSaveBean.goods.add(goods2);
        }
        if (mLLGoodsInfo2.isShown()){
            waybillSaveBean.goods.add(goods3);
        }

        waybillSaveBean.delivery_mode = deliveryWay;
        waybillSaveBean.delivery_mode_disp = deliveryMode.getContent();
        waybillSaveBean.notice_delivery = "0";
        waybillSaveBean.mgr_id = coSetting.order_data.mgr_id.value;
        waybillSaveBean.receipt_n = receipt.getContent();
        waybillSaveBean.co_freight_f = findFunctionItem("co_freight_f", feeItems).value + "";
        waybillSaveBean.co_delivery = findFunctionItem("co_delivery", feeItems).value + "";
        waybillSaveBean.co_delivery_fee = findFunctionItem("co_delivery_fee", feeItems).value + "";
        waybillSaveBean.co_delivery_f = findFunctionItem("co_delivery_f", feeItems).value + "";
        waybillSaveBean.co_pay_adv = findFunctionItem("", feeItems).value + "";
        waybillSaveBean.declared_value = findFunctionItem("declared_value", feeItems).value + "";
        waybillSaveBean.co_insurance = findFunctionItem("co_insurance", feeItems).value + "";
        waybillSaveBean.co_pickup_f = findFunctionItem("co_pickup_f", feeItems).value + "";
        waybillSaveBean.co_handling_f = findFunctionItem("co_handling_f", feeItems).value + "";
        waybillSaveBean.co_upstairs_f = findFunctionItem("co_upstairs_f", feeItems).value + "";
        waybillSaveBean.co_pkg_f = findFunctionItem("", feeItems).value + "";
        waybillSaveBean.co_trans_f = findFunctionItem("co_trans_f", feeItems).value + "";
        waybillSaveBean.co_install_f = findFunctionItem("co_install_f", feeItems).value + "";
        waybillSaveBean.co_misc_f = findFunctionItem("", feeItems).value + "";
        waybillSaveBean.cashreturn = freightBackNow.getContent();
        waybillSaveBean.discount = freightBackAfter.getContent();
        float totalPrice = calcTotalFee(coSetting.co_setting.total_calc);
        waybillSaveBean.total_price = totalPrice + "";
        fillPayFields(coSetting.co_setting.optional_payment, payMode, waybillSaveBean, totalPrice);
        waybillSaveBean.pay_mode = payMode;
        waybillSaveBean.pay_mode_name = payModeName;
        waybillSaveBean.remark = remark.getText().toString().trim();
        waybillSaveBean.receipt_cat = "receipt";
        waybillSaveBean.co_storage_f = "";
        waybillSaveBean.co_delivery_adv = "";
        waybillSaveBean.co_in_wh_f = "";

        waybillSaveBean.rebate = "";
        waybillSaveBean.tax = "";
        waybillSaveBean.trsp_mode = coSetting.psnSetting.transportTypePsnDef;
        if (!PermissionManager.getInstance().getUserInfo().companyInfo.hasCashier()){
            waybillSaveBean.rebate_paid = "1";
            waybillSaveBean.cashreturn_paid = "true";
            if (TextUtils.equals(waybillSaveBean.pay_mode, "pay_billing")){
                waybillSaveBean.pay_billing_paid = "true";
            }
        }

        return GsonProvider.getGson().toJson(waybillSaveBean);
    }



    protected float calcTotalFee(CoSetting.CoSettingBean.TotalCalcBean totalCalcBean){
        float fee = 0;
        if (totalCalcBean == null){
            return fee;
        }
        for (String key : totalCalcBean.value){
            switch (key){
                case "co_freight_f":
                    fee += findFunctionItem("co_freight_f", feeItems).value;
                    break;
                case "co_delivery":
                    fee += findFunctionItem("co_delivery", feeItems).value;
                    break;
                case "co_delivery_fee":
                    fee += findFunctionItem("co_delivery_fee", feeItems).value;
                    break;
                case "co_delivery_f":
                    fee += findFunctionItem("co_delivery_f", feeItems).value;
                    break;
                case "co_pay_adv":
                    fee += findFunctionItem("", feeItems).value;
                    break;
                case "declared_value":
                    fee += findFunctionItem("declared_value", feeItems).value;
                    break;
                case "co_insurance":
                    fee += findFunctionItem("co_insurance", feeItems).value;
                    break;
                case "co_pickup_f":
                    fee += findFunctionItem("co_pickup_f", feeItems).value;
                    break;
                case "co_handling_f":
                    fee += findFunctionItem("co_handling_f", feeItems).value;
                    break;
                case "co_upstairs_f":
                    fee += findFunctionItem("co_upstairs_f", feeItems).value;
                    break;
                case "co_pkg_f":
                    fee += findFunctionItem("", feeItems).value;
                    break;
                case "co_trans_f":
                    fee += findFunctionItem("co_trans_f", feeItems).value;
                    break;
                case "co_install_f":
                    fee += findFunctionItem("co_install_f", feeItems).value;
                    break;
                case "co_misc_f":
                    fee += findFunctionItem("", feeItems).value;
                    break;
            }
        }
        return fee;
    }

    public void onDataLoaded(MMResponse response) {
        coSetting = CoSetting.objectFromData(response.getData());

        // 保存company_id
        SettingsStore.putString("", "company_id_true", coSetting.company_id + "", new int[]{});
        coFields = coSetting.co_setting.co.co;
        priceMode = coSetting.cut_payment_set.default_price_pattern.value;
        sysOrderNum = coSetting.order_data.order_num.value;
        orderNum = coSetting.order_data.order_num.value;
        waybillNo.setText(coSetting.order_data.order_num.value);
        billingDateValue = coSetting.order_data.billing_date.value;

        if (coSetting.order_data != null && coSetting.order_data.goods_num != null){
            goodsNumber = coSetting.order_data.goods_num.value;
        }

        finishRefresh(true, false);

        if (coSetting.co_setting.weight_unit.value.equals("")) {
            mTvWeightTitle.setText("");
        } else {
            mTvWeightTitle.setText("");
        }

        coPayAdvPaid = coFields.co_pay_adv_paid.show;
        initFeeItems();

        if (coSetting.co_setting.receipt_num != null) {
            receipt.setContent(coSetting.co_setting.receipt_num.value);
        }

        fillPsnDefaults(goodsNum, goodsName, goodsPackage, goodsPrice);

        // 设置始发站默认值
        // 始发站可显示 && 开启了上次开单默认 && 上次开单有始发站，才用上次开单数据
        String lastStartStation = SettingsStore.getString("", "", new int[]{});
        if (coFields.start.show && SettingsStore.getBoolean("", "", false, new int[]{}) &&
                !TextUtils.isEmpty(lastStartStation)) {
            startStation = lastStartStation;
        }else{
            if (coSetting.order_data.start_info != null) {
                startStation = coSetting.order_data.start_info.value.show_val;
            }
        }
        mEtStartStation.setText(startStation);

        // 设置目的站默认值
        String lastEndStation = SettingsStore.getString("", "", new int[]{});
        if (coFields.arr.show && SettingsStore.getBoolean("", "", false, new int[]{}) && !TextUtils.isEmpty(lastEndStation)) {
            endStationAutoFilled = false;
            endStation.setText(lastEndStation);
        }

        // 设置单位默认值
        weightUnits.add("");
        UnitOption unitOption = new UnitOption();
        unitOption.label = "";
        unitOption.unitKey = "per_num";
        unitOptions.add(unitOption);
        weightUnits.add("");
        unitOption = new UnitOption();
        unitOption.label = "";
        unitOption.unitKey = "per_v";
        unitOptions.add(unitOption);
        unitOption = new UnitOption();
        if (coSetting.co_setting.weight_unit.value.equals("")) {
            weightUnits.add("");
            unitOption.label = "";
            unitOption.unitKey = "per_w";
            unitOptions.add(unitOption);
        } else {
            weightUnits.add("");
            unitOption.label = "";
            unitOption.unitKey = "per_w";
            unitOptions.add(unitOption);
        }

        // 使用sug提示货物名称
        if (coSetting.co_setting.goods_name.selc_value != null) {
            ArrayList<CoSetting.CoSettingBean.SelcValueBean> goodsNameValues = (ArrayList<CoSetting.CoSettingBean.SelcValueBean>) coSetting.co_setting.goods_name.selc_value;
            for (int i = 0; i < goodsNameValues.size(); i++) {
                PreSugBean preSugBean = new PreSugBean();
                preSugBean.city = goodsNameValues.get(i).key;
                goodsNameSugs.add(preSugBean);
            }
            goodsNameAdapter.notifyDataSetChanged();
        }

        // 使用sug提示包装
        if (coSetting.co_setting.pkg_name.selc_value != null) {
            ArrayList<CoSetting.CoSettingBean.PkgNameBean.SelcValueBean> pkgValues = (ArrayList<CoSetting.CoSettingBean.PkgNameBean.SelcValueBean>) coSetting.co_setting.pkg_name.selc_value;
            for (int i = 0; i < pkgValues.size(); i++) {
                PreSugBean preSugBean = new PreSugBean();
                preSugBean.city = pkgValues.get(i).value;
                pkgSugs.add(preSugBean);
            }
            goodsPkgAdapter.notifyDataSetChanged();
        }

        // 设置收款方式可选值默认值
        payModes = (ArrayList<String>) coSetting.co_setting.optional_payment.options;
        payMode = coSetting.co_setting.payment.value;
        selectPayMode(payModes, payMode);

        // 设置运输方式默认值
        deliveryWay = coSetting.co_setting.delivery_way.value;
        deliveryMode.setContent(WaybillOptions.deliveryNameMap().get(deliveryWay));



        endStation.requestFocus();

        // 设置备注提示
        if (coSetting != null && coSetting.co_setting != null && coSetting.co_setting.transport_remark != null && coSetting.co_setting.transport_remark.selc_value.size() > 0) {
            for (CoSetting.CoSettingBean.TransportAddBean.ValueBean value : coSetting.co_setting.transport_remark.selc_value) {
                PreSugBean preSugBean = new PreSugBean();
                preSugBean.city = value.value;
                remarkSugs.add(preSugBean);
            }
            remarkAdapter.notifyDataSetChanged();
        }

        if (coSetting != null && coSetting.co_setting != null && coSetting.co_setting.co != null && coSetting.co_setting.co.co != null) {
            markRequiredTitles(coSetting.co_setting.co.co);
        }

        applyPsnDefaults();
    }


    protected void fillPayFields(CoSetting.CoSettingBean.OptionalPaymentBean optionalPaymentBean, String payMode, WaybillSaveBean waybillSaveBean, float totalPrice){
        if (optionalPaymentBean == null){
            return;
        }
        if (TextUtils.isEmpty(payMode)){
            return;
        }
        for (String mode : optionalPaymentBean.options){
            if (payMode.equals(mode)){
                switch (mode){
                    case "pay_billing":
                        waybillSaveBean.pay_billing = totalPrice + "";
                        break;
                    case "pay_arrival":
                        waybillSaveBean.pay_arrival = totalPrice + "";
                        break;
                    case "pay_monthly":
                        waybillSaveBean.pay_monthly = totalPrice + "";
                        break;
                    case "pay_receipt":
                        waybillSaveBean.pay_receipt = totalPrice + "";
                        break;
                    case "pay_credit":
                        waybillSaveBean.pay_credit = totalPrice + "";
                        break;
                    case "pay_owed":
                        waybillSaveBean.pay_owed = totalPrice + "";
                        break;
                    case "pay_co_delivery":
                        waybillSaveBean.pay_co_delivery = totalPrice + "";
                        break;
                    case "pay_free":
                        waybillSaveBean.pay_free = totalPrice + "";
                        break;
                    case "pay_multi":
                        float sum = 0f;
                        int result = 0;
                        result = payUndoValue.getContentValue() > 0 ? 1 : 0;
                        if (result == 1) {
                            waybillSaveBean.pay_owed = payUndoValue.getContentValue() + "";
                        }
                        sum += payUndoValue.getContentValue();

                        if (payBackValue.getContentValue() > 0){
                            result++;
                            waybillSaveBean.pay_receipt = payBackValue.getContentValue() + "";
                        }
                        sum += payBackValue.getContentValue();

                        if (payCoDeliveryValue.getContentValue() > 0){
                            result++;
                            waybillSaveBean.pay_co_delivery = payCoDeliveryValue.getContentValue() + "";
                        }
                        sum += payCoDeliveryValue.getContentValue();

                        if (payNowValue.getContentValue() > 0){
                            result++;
                            waybillSaveBean.pay_billing = payNowValue.getContentValue() + "";
                        }
                        sum += payNowValue.getContentValue();

                        if (payArrivalValue.getContentValue() > 0){
                            result++;
                            waybillSaveBean.pay_arrival = payArrivalValue.getContentValue() + "";
                        }
                        sum += payArrivalValue.getContentValue();


                        if (monthlyStatementValue.getContentValue() > 0){
                            result++;
                            waybillSaveBean.pay_monthly = monthlyStatementValue.getContentValue() + "";
                        }
                        sum += monthlyStatementValue.getContentValue();

                        if (result < 2){
                            showTips("付款方式为多笔付，不可只用一种付款方式！");
                        }

                        if (sum != totalPrice){
                            showTips("");
                        }

                        break;
                }

            }
        }
    }


    @Override
    public void onConsignorsLoaded(Object object) {
        //成功返回发货人联想
        consignors.clear();
        consignors = (ArrayList<ConsignorBean>) object;
        consignorAdapter.setItems(consignors);
        consignorAdapter.notifyDataSetChanged();
        if (focusedView!=null && focusedView.isFocused()){
            focusedView.showDropDown();
        }

    }

    @Override
    public void onConsignorsError(String message) {
    }

    @Override
    public void onConsigneesLoaded(Object object) {
        //成功返回收货人联想
        consignees.clear();
        consignees = (ArrayList<ConsigneeBean>) object;
        consigneeAdapter.setItems(consignees);
        consigneeAdapter.notifyDataSetChanged();
        if (focusedView!=null && focusedView.isFocused()){
            focusedView.showDropDown();
        }
    }

    @Override
    public void onConsigneesError(String message) {

    }

    @OnClick(2131492966)
    void billingDate() {
        DateTimePickerFragment.newTimeInstance(DateTimeUtils.now()).showTimeDialog(getFragmentManager(), new DateSelectListener() {
            @Override
            public void onTimeSelected(long dateTimeMillis) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                date.setTime(dateTimeMillis);
                billingDate.setText(formatter.format(date));
            }
        });
    }

    @Override
    public void onRefresh() {
        // 已有离线开单配置时直接结束刷新，否则提示去更新配置
        if (coSetting != null) {
            finishRefresh(true, false);
        } else {
            showTips("请到开单设置中更新离线开单配置");
            finish();
        }
    }

    @OnClick(2131493814)
    void goodsAdd() {
        if (mLLGoodsInfo1.isShown()){
            if (mLLGoodsInfo2.isShown()){
                showTips("货物信息最有只能有3个");
            }else{
                mLLGoodsInfo2.setVisibility(View.VISIBLE);
                fillPsnDefaults(goodsNum2, goodsName2, goodsPackage2, goodsPrice2);
                mIvGoodsInfoAdd.setVisibility(View.GONE);
            }
        }else{
            mLLGoodsInfo1.setVisibility(View.VISIBLE);
            fillPsnDefaults(goodsNum1, goodsName1, goodsPackage1, goodsPrice1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_create_waybill_for_pad_offline);

        ButterKnife.bind(this);
        initAppBar("", true);
        showMenu(R.menu.ass_create_waybill_menu);

        initAdapters();
        bindTextWatchers();

        String cachedSetting = SettingsStore.getString("", "", "", new int[]{});
        // 当前是离线状态  && 缓存了初始化数据
        if (TextUtils.equals(SettingsStore.getString("", "", "", new int[]{}), "1") && cachedSetting.length() > 0) {
            // 给配置赋值
            MMResponse response = new MMResponse();
            response.setData(cachedSetting);
            onDataLoaded(response);


            pointSeqKey = SettingsStore.getString("", "", "", new int[]{});
            groupSeqKey = SettingsStore.getString("", "", "", new int[]{});

            String content = getBundle().getString("content");
            orderNumParam = getBundle().getString("orderNum");
            if (content != null) {    // 离线数据
                if (OfflineOrderManager.getInstance().canEdit(orderNumParam)) {
                    fillFromSaved(content);
                    setGoodsNumberEnabled(true);
                    setWaybillNoEnabled(true);
                } else {
                    finish();
                    showTips("当前状态不可编辑");
                }
            } else {
                Date date = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                billingDate.setText(formatter.format(date));
                orderNum = generateOrderNum();
                refreshGoodsNumber();
                setGoodsNumberEnabled(false);
                waybillNo.setText(orderNum);
                setWaybillNoEnabled(false);
            }

        } else {
            autoRefresh();
        }

    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(eventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_btn) {
            if (TextUtils.equals(SettingsStore.getString("", "", "", new int[]{}), "1")) {
                // 离线模式
                OfflineCreateOrderListActivity.start(this);
            } else {
                MyOrderListActivity.start(this);
                Analytics.trackEvent(this, "");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(2131494582)
    public void waybillSave() {
        Analytics.trackEvent(this, "");
        if (coFields ==null){
            // 离线开单配置数据还没有拉取下来
            autoRefresh();
            return;
        }
        if (TextUtils.equals(SettingsStore.getString("", "", "", new int[]{}), "1")) {
            if (getBundle().getString("content") != null) {
                if (OfflineOrderManager.getInstance().hasDuplicateOrder(orderNumParam)) {
                    showTips("");
                    save.setEnabled(true);
                } else {
                    save.setEnabled(false);
                    RxBus.getDefault().post(new EventOfflineCreateOrderChangeFail());
                    OfflineOrderManager.getInstance().replaceOrder(orderNumParam, waybillNo.getText().toString().trim(), buildSaveJson(), billingDateValue);
                    orderNumParam = "";
                    finish();
                }
            } else {
                // 保存数据库
                if(validateForm()) {
                    save.setEnabled(false);
                    long num = 0;
                    if ((num = OfflineOrderManager.getInstance().saveOfflineOrder(orderNum, buildSaveJson(), billingDateValue)) > 0) {
                        showTips("");
                    } else {
                        showTips("");
                        save.setEnabled(true);
                        return;
                    }
                    SettingsStore.putInt("", "", ++orderSeq,new int[]{});
                    bumpSeqCounter();
                    printDocuments(buildBillingInfo(), printSettings);
                    resetForm();


                    orderNum = generateOrderNum();
                    waybillNo.setText(orderNum);

                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    billingDate.setText(formatter.format(date));
                    save.setEnabled(true);

                    refreshGoodsNumber();
                    applyPsnDefaults();
                }
            }
        }
    }

}
