package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.mprint.view.SettingMultiPrinterActivity;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.settings.PrintSettingContract;
import com.talritix.assistant.settings.SettingSaveContract;
import com.talritix.assistant.api.waybill.PrintTemplateQuery;
import com.talritix.assistant.model.entity.settings.PrintExtSettings;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.presenter.settings.HeadSearchSavePresenterImpl;
import com.talritix.assistant.presenter.settings.PrintSettingPresenter;
import com.talritix.assistant.presenter.waybill.TemplatePresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.CurtainDialog;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.dialog.DialogHelper;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPrintActivity extends BaseRefreshActivity implements PrintSettingContract.PrintSettingListener, SettingSaveContract.SettingSaveListener {

    public static final int PAGE_MAIN = 0;
    public static final int PAGE_WAYBILL_TPL = 1;
    public static final int PAGE_WAYBILL_TYPE_LIST = 2;
    public static final int PAGE_WAYBILL_FIELD = 3;
    public static final int PAGE_LABEL_TPL = 4;
    public static final int PAGE_DELIVERY_TPL = 5;
    public static final int PAGE_PICK_TYPE_LIST = 6;
    public static final int PAGE_LOAD_LIST_TPL = 7;
    public static final int PAGE_LOAD_LIST_FIELD = 8;
    public static final int PAGE_COMPANY_NAME = 9;
    public static final int PAGE_TERM_SHEET = 10;
    public static final int PAGE_BARCODE = 11;
    public static final int PAGE_SPLIT_TIME = 12;

    public static final int PAGE_LABEL_TPL_EXPRESS = 13;
    public static final int PAGE_LABEL_TPL_COMMON = 14;
    public static final int PAGE_RESERVATION_DP_TPL = 15;

    @BindView(R2.id.ll_page_main) LinearLayout llPageMain;
    @BindView(R2.id.tv_setting_waybill_tpl) TextView tvSettingWaybillTpl;
    @BindView(R2.id.tv_setting_label_tpl) TextView tvSettingLabelTpl;
    @BindView(R2.id.tv_setting_delivery_tpl) TextView tvSettingDeliveryTpl;
    @BindView(R2.id.tv_setting_load_list_tpl) TextView tvSettingLoadListTpl;
    @BindView(R2.id.tv_setting_waybill_type_list) TextView tvSettingWaybillTypeList;
    @BindView(R2.id.tv_setting_pick_type_list) TextView tvSettingPickTypeList;
    @BindView(R2.id.sw_point_address) Switch mSwPointAddressSwitch;
    @BindView(R2.id.tv_setting_reservation_dp_tpl) TextView tvSettingReservationDpTpl;
    @BindView(R2.id.et_setting_reservation_dp) EditText etSettingReservationDp;

    @BindView(R2.id.ll_page_waybill_tpl) LinearLayout llPageWaybillTpl;
    @BindView(R2.id.lv_waybill_tpl) ListView lvWaybillTpl;
    @BindView(R2.id.ll_page_waybill_type_list) LinearLayout llPageWaybillTypeList;
    @BindView(R2.id.lv_waybill_type_list) ListView lvWaybillTypeList;
    @BindView(R2.id.ll_page_field) LinearLayout llPageField;
    @BindView(R2.id.lv_waybill_field) ListView lvWaybillField;
    @BindView(R2.id.ll_page_label_tpl) LinearLayout llPageLabelTpl;
    @BindView(R2.id.lv_label_tpl) ListView lvLabelTpl;
    @BindView(R2.id.ll_page_delivery_tpl) LinearLayout llPageDeliveryTpl;
    @BindView(R2.id.lv_delivery_tpl) ListView lvDeliveryTpl;
    @BindView(R2.id.ll_page_pick_type_list) LinearLayout llPagePickTypeList;
    @BindView(R2.id.lv_pick_type_list) ListView lvPickTypeList;

    @BindView(R2.id.ll_page_load_list_tpl) LinearLayout llPageLoadListTpl;
    @BindView(R2.id.lv_load_list_tpl) ListView lvLoadListTpl;
    @BindView(R2.id.ll_page_load_list_field) LinearLayout llPageLoadListField;
    @BindView(R2.id.lv_load_list_field) ListView lvLoadListField;

    @BindView(R2.id.ll_page_reservation_dp_tpl) LinearLayout llPageReservationDpTpl;
    @BindView(R2.id.lv_reservation_dp_tpl) ListView lvReservationDpTpl;

    @BindView(R2.id.tv_waybill_tpl_info) TextView tvWaybillTplInfo;
    @BindView(R2.id.tv_label_tpl_info) TextView tvLabelTplInfo;
    @BindView(R2.id.tv_delivery_tpl_info) TextView tvDeliveryTplInfo;
    @BindView(R2.id.tv_load_list_tpl_info) TextView tvLoadListTplInfo;
    @BindView(R2.id.tv_reservation_dp_tpl_info) TextView tvReservationDpTplInfo;

    @BindView(R2.id.ll_page_termSheet) LinearLayout llPageTermSheet;
    @BindView(R2.id.ll_page_company_name) LinearLayout llPageCompanyName;
    @BindView(R2.id.ll_page_barcode) LinearLayout llPageBarcode;
    @BindView(R2.id.et_term_sheet) EditText etTermSheet;
    @BindView(R2.id.lv_termSheet) ListView lvTermSheet;
    @BindView(R2.id.btn_termSheet) Button btnTermSheet;
    @BindView(R2.id.tv_company_name) EditCancelText tvCompanyName;
    @BindView(R2.id.lv_barcode) ListView lvBarcode;


    @BindView(R2.id.ll_page_split_time) LinearLayout llPageSplitTime;
    @BindView(R2.id.sw_split_time) Switch mSwSplitTime;
    @BindView(R2.id.ll_split_time_frame) LinearLayout mLLSplitTimeFrame;
    @BindView(R2.id.et_split_time) EditText mEtSplitTime;
    @BindView(R2.id.btn_split_time_save) Button mBtnSplitTimeSave;

    @BindView(R2.id.ll_page_label_tpl_express) LinearLayout mLlPageLabelTplExpress;
    @BindView(R2.id.et_label_tpl_express_bottom_remark) EditText mEtLabelTplExpressBottomRemark;
    @BindView(R2.id.btn_label_tpl_express_save) Button mBtnLabelTplExpressSave;

    @BindView(R2.id.ll_page_label_tpl_common) LinearLayout mLlPageLabelTplCommon;
    @BindView(R2.id.rg_arr) RadioGroup mRGArr;


    private int currentPage = PAGE_MAIN;                // 当前页

    private int subState = 0;

    private SettingListAdapter waybillTplAdapter;
    private SettingListAdapter waybillTypeAdapter;
    private SettingListAdapter waybillFieldAdapter;
    private SettingListAdapter labelTplAdapter;
    private SettingListAdapter deliveryTplAdapter;
    private SettingListAdapter pickTypeAdapter;

    private SettingListAdapter loadListTplAdapter;
    private SettingListAdapter loadListFieldAdapter;

    private SettingListAdapter reservationDpTplAdapter;

    private PrintTemplateQuery.Helper templatePresenter;
    private boolean showOrderFields = false;

    private SettingListAdapter termSheetAdapter;
    private SettingListAdapter barcodeAdapter;
    private PrintSettingContract.PrintSettingCallback presenter;
    private SettingSaveContract.SettingSaveCallback saveCallback;
    private PrintSettings settings = new PrintSettings();
    private PrintExtSettings extSettings = new PrintExtSettings();

    private String savedJson = "";

    public static void start(Activity activity) {
        start(activity, PAGE_MAIN);
    }

    public static void start(Activity activity, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", page);
        activity.startActivity(new Intent(activity, SettingPrintActivity.class).putExtra("default_bundle_key", bundle));
    }

    /**
     * 单据字段类
     */
    private static class FieldItem {
        public String key = "";
        public String label = "";
        public String header = "";
        public String check = "";
        public String bold = "";
        public String emphatic = "";

        public FieldItem(String key, String check) {
            this.key = key;
            this.check = check;
        }

        public FieldItem(String key, String check, String bold, String emphatic) {
            this.key = key;
            this.check = check;
            this.bold = bold;
            this.emphatic = emphatic;
        }
    }

    private ArrayList<FieldItem> orderFieldItems = new ArrayList<>();

    private FieldItem createFieldItem(Map<String, PrintSettings.FieldStatus> map, String key, String label, String header) {
        FieldItem item = null;
        if (map.containsKey(key)) {
            item = new FieldItem(key, map.get(key).check, map.get(key).isBold, map.get(key).isEmphatic);
            item.label = label;
            item.header = header;
        }

        return item;
    }

    private ArrayList<FieldItem> buildFieldItems(Map<String, PrintSettings.FieldStatus> map) {
        ArrayList<FieldItem> fieldItems = new ArrayList<>();
        if (map.containsKey("isStartPointNet")) {
            FieldItem item = createFieldItem(map, "isStartPointNet", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("")) {
            FieldItem item = createFieldItem(map, "", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isGoodsSerialNo")) {
            FieldItem item = createFieldItem(map, "isGoodsSerialNo", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBillingDate")) {
            FieldItem item = createFieldItem(map, "isBillingDate", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isCustomNum")) {
            FieldItem item = createFieldItem(map, "isCustomNum", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isConsignorName")) {
            FieldItem item = createFieldItem(map, "isConsignorName", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isConsignorTel")) {
            FieldItem item = createFieldItem(map, "isConsignorTel", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isConsignorID")) {
            FieldItem item = createFieldItem(map, "isConsignorID", "发货人身份证", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isConsignorAddress")) {
            FieldItem item = createFieldItem(map, "isConsignorAddress", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isConsigneeName")) {
            FieldItem item = createFieldItem(map, "isConsigneeName", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isConsigneeTel")) {
            FieldItem item = createFieldItem(map, "isConsigneeTel", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isConsigneeAddress")) {
            FieldItem item = createFieldItem(map, "isConsigneeAddress", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isRemark")) {
            FieldItem item = createFieldItem(map, "isRemark", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isGoodsName")) {
            FieldItem item = createFieldItem(map, "isGoodsName", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isGoodsNumber")) {
            FieldItem item = createFieldItem(map, "isGoodsNumber", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isGoodsWeight")) {
            FieldItem item = createFieldItem(map, "isGoodsWeight", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isGoodsVolume")) {
            FieldItem item = createFieldItem(map, "isGoodsVolume", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isReceiptNum")) {
            FieldItem item = createFieldItem(map, "isReceiptNum", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isConsigneeMode")) {
            FieldItem item = createFieldItem(map, "isConsigneeMode", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPacketMode")) {
            FieldItem item = createFieldItem(map, "isPacketMode", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isTransMode")) {
            FieldItem item = createFieldItem(map, "isTransMode", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isFreightPrice")) {
            FieldItem item = createFieldItem(map, "isFreightPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isGoodsValue")) {
            FieldItem item = createFieldItem(map, "isGoodsValue", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isDeliveryPrice")) {
            FieldItem item = createFieldItem(map, "isDeliveryPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPayAdvance")) {
            FieldItem item = createFieldItem(map, "isPayAdvance", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isCoDeliveryAdvance")) {
            FieldItem item = createFieldItem(map, "isCoDeliveryAdvance", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isInsurancePrice")) {
            FieldItem item = createFieldItem(map, "isInsurancePrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetPickGoodsPrice")) {
            FieldItem item = createFieldItem(map, "isBudgetPickGoodsPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetHandlingPrice")) {
            FieldItem item = createFieldItem(map, "isBudgetHandlingPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetUpstairsPrice")) {
            FieldItem item = createFieldItem(map, "isBudgetUpstairsPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isCoDelivery")) {
            FieldItem item = createFieldItem(map, "isCoDelivery", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("")) {
            FieldItem item = createFieldItem(map, "", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetTransPrice")) {
            FieldItem item = createFieldItem(map, "isBudgetTransPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetInstallPrice")) {
            FieldItem item = createFieldItem(map, "isBudgetInstallPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetPackagePrice")) {
            FieldItem item = createFieldItem(map, "isBudgetPackagePrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetCustodianPrice")) {
            FieldItem item = createFieldItem(map, "isBudgetCustodianPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetWarehousingPrice")) {
            FieldItem item = createFieldItem(map, "isBudgetWarehousingPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("")) {
            FieldItem item = createFieldItem(map, "", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isBudgetMiscPrice")) {
            FieldItem item = createFieldItem(map, "isBudgetMiscPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isCashReturn")) {
            FieldItem item = createFieldItem(map, "isCashReturn", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isDiscount")) {
            FieldItem item = createFieldItem(map, "isDiscount", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isTotalPrice")) {
            FieldItem item = createFieldItem(map, "isTotalPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPayBilling")) {
            FieldItem item = createFieldItem(map, "isPayBilling", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPayArrival")) {
            FieldItem item = createFieldItem(map, "isPayArrival", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPayOwed")) {
            FieldItem item = createFieldItem(map, "isPayOwed", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPayBack")) {
            FieldItem item = createFieldItem(map, "isPayBack", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPayMonth")) {
            FieldItem item = createFieldItem(map, "isPayMonth", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isArrivalPayByCredit")) {
            FieldItem item = createFieldItem(map, "isArrivalPayByCredit", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPayCoDelivery")) {
            FieldItem item = createFieldItem(map, "isPayCoDelivery", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isSrcAddress")) {
            FieldItem item = createFieldItem(map, "isSrcAddress", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isSrcPhone")) {
            FieldItem item = createFieldItem(map, "isSrcPhone", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isDstAddress")) {
            FieldItem item = createFieldItem(map, "isDstAddress", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isDstPhone")) {
            FieldItem item = createFieldItem(map, "isDstPhone", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isPrintOperator")) {
            FieldItem item = createFieldItem(map, "isPrintOperator", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isOperatorSign")) {
            FieldItem item = createFieldItem(map, "isOperatorSign", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("isFixedHeight")) {
            FieldItem item = createFieldItem(map, "isFixedHeight", "", "");
            fieldItems.add(item);
        }

        if (showOrderFields) {
            FieldItem departmentItem = new FieldItem("orgUseStartDepartment", settings.mOrgUseStartDepartment);
            departmentItem.header = "";
            departmentItem.label = "发站关联部门";

            fieldItems.add(departmentItem);
        }

        return fieldItems;
    }

    private ArrayList<FieldItem> loadFieldItems = new ArrayList<>();

    private FieldItem createLoadFieldItem(Map<String, PrintSettings.FieldStatus0> map, String key, String label, String header) {
        FieldItem item = null;
        if (map.containsKey(key)) {
            item = new FieldItem(key, map.get(key).check);
            item.label = label;
            item.header = header;
        }

        return item;
    }

    private ArrayList<FieldItem> buildLoadFieldItems(Map<String, PrintSettings.FieldStatus0> map) {
        ArrayList<FieldItem> fieldItems = new ArrayList<>();
        if (map.containsKey("bRouteText")) {
            FieldItem item = createLoadFieldItem(map, "bRouteText", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("")) {
            FieldItem item = createLoadFieldItem(map, "", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bTruckTime")) {
            FieldItem item = createLoadFieldItem(map, "bTruckTime", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bSrcCity")) {
            FieldItem item = createLoadFieldItem(map, "bSrcCity", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bTruckNum")) {
            FieldItem item = createLoadFieldItem(map, "bTruckNum", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bDriverName")) {
            FieldItem item = createLoadFieldItem(map, "bDriverName", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bDriverPhone")) {
            FieldItem item = createLoadFieldItem(map, "bDriverPhone", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bOrderCount")) {
            FieldItem item = createLoadFieldItem(map, "bOrderCount", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bTotalNum")) {
            FieldItem item = createLoadFieldItem(map, "bTotalNum", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bBillingF")) {
            FieldItem item = createLoadFieldItem(map, "bBillingF", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bArrivalF")) {
            FieldItem item = createLoadFieldItem(map, "bArrivalF", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bReceiptF")) {
            FieldItem item = createLoadFieldItem(map, "bReceiptF", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bFuelCardF")) {
            FieldItem item = createLoadFieldItem(map, "bFuelCardF", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bTransF")) {
            FieldItem item = createLoadFieldItem(map, "bTransF", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bCoDelivery")) {
            FieldItem item = createLoadFieldItem(map, "bCoDelivery", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bPayCoDelivery")) {
            FieldItem item = createLoadFieldItem(map, "bPayCoDelivery", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bPayArrival")) {
            FieldItem item = createLoadFieldItem(map, "bPayArrival", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bPayBilling")) {
            FieldItem item = createLoadFieldItem(map, "bPayBilling", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("bPayMonthly")) {
            FieldItem item = createLoadFieldItem(map, "bPayMonthly", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("orderIndex")) {
            FieldItem item = createLoadFieldItem(map, "orderIndex", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("orderNum")) {
            FieldItem item = createLoadFieldItem(map, "orderNum", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("start")) {
            FieldItem item = createLoadFieldItem(map, "start", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("arr")) {
            FieldItem item = createLoadFieldItem(map, "arr", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("billingDate")) {
            FieldItem item = createLoadFieldItem(map, "billingDate", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("")) {
            FieldItem item = createLoadFieldItem(map, "", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("corPhone")) {
            FieldItem item = createLoadFieldItem(map, "corPhone", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("")) {
            FieldItem item = createLoadFieldItem(map, "", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("ceePhone")) {
            FieldItem item = createLoadFieldItem(map, "ceePhone", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("gName")) {
            FieldItem item = createLoadFieldItem(map, "gName", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("gNum")) {
            FieldItem item = createLoadFieldItem(map, "gNum", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("gWeight")) {
            FieldItem item = createLoadFieldItem(map, "gWeight", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("gVolume")) {
            FieldItem item = createLoadFieldItem(map, "gVolume", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("deliveryModeCheck")) {
            FieldItem item = createLoadFieldItem(map, "deliveryModeCheck", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("actualPrice")) {
            FieldItem item = createLoadFieldItem(map, "actualPrice", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("coDelivery")) {
            FieldItem item = createLoadFieldItem(map, "coDelivery", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("cashReturn")) {
            FieldItem item = createLoadFieldItem(map, "cashReturn", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("discount")) {
            FieldItem item = createLoadFieldItem(map, "discount", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("payBilling")) {
            FieldItem item = createLoadFieldItem(map, "payBilling", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("payOwed")) {
            FieldItem item = createLoadFieldItem(map, "payOwed", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("payArrival")) {
            FieldItem item = createLoadFieldItem(map, "payArrival", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("payCredit")) {
            FieldItem item = createLoadFieldItem(map, "payCredit", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("payCoDelivery")) {
            FieldItem item = createLoadFieldItem(map, "payCoDelivery", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("receiptNum")) {
            FieldItem item = createLoadFieldItem(map, "receiptNum", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("loadNum")) {
            FieldItem item = createLoadFieldItem(map, "loadNum", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("loadWeight")) {
            FieldItem item = createLoadFieldItem(map, "loadWeight", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("loadVolume")) {
            FieldItem item = createLoadFieldItem(map, "loadVolume", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("remark")) {
            FieldItem item = createLoadFieldItem(map, "remark", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("batchRemark")) {
            FieldItem item = createLoadFieldItem(map, "batchRemark", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("driverSign")) {
            FieldItem item = createLoadFieldItem(map, "driverSign", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("documentSign")) {
            FieldItem item = createLoadFieldItem(map, "documentSign", "", "");
            fieldItems.add(item);
        }

        if (map.containsKey("loadMgrSign")) {
            FieldItem item = createLoadFieldItem(map, "loadMgrSign", "装车负责人签字", "");
            fieldItems.add(item);
        }

        if (map.containsKey("printerSign")) {
            FieldItem item = createLoadFieldItem(map, "printerSign", "", "");
            fieldItems.add(item);
        }

        return fieldItems;
    }

    public class SettingListAdapter extends BaseAdapter {

        private int type;
        private ArrayList<?> items;
        private ListView listView;

        public SettingListAdapter(int type, ListView listView) {
            this.type = type;
            this.listView = listView;
        }

        private boolean isGroupHeader(int pos) {
            if (pos == 0) {
                return true;
            }

            if (pos > 0 && pos < orderFieldItems.size()) {
                return !TextUtils.equals(orderFieldItems.get(pos).header, orderFieldItems.get(pos - 1).header);
            }

            return false;
        }

        private boolean isLoadGroupHeader(int pos) {
            if (pos == 0) {
                return true;
            }

            if (pos > 0 && pos < loadFieldItems.size()) {
                return !TextUtils.equals(loadFieldItems.get(pos).header, loadFieldItems.get(pos - 1).header);
            }

            return false;
        }

        private View getTplView(final int position, View convertView, ViewGroup parent) {

            final PrintExtSettings.TplType.Tpl tpl = (PrintExtSettings.TplType.Tpl) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(SettingPrintActivity.this).inflate(R.layout.ass_list_item_setting_print_tpl, parent, false);
            }

            ((TextView) convertView.findViewById(R.id.text)).setText(tpl.mTitle);

            TextView moduleView = (TextView) convertView.findViewById(R.id.module);
            if (type == PAGE_WAYBILL_TPL) {
                switch (tpl.mTplId) {
                    case "1":
                        moduleView.setVisibility(View.VISIBLE);
                        moduleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showOrderFields = true;
                                showPage(PAGE_WAYBILL_FIELD);
                            }
                        });
                        break;
                    case "5":
                        moduleView.setVisibility(View.VISIBLE);
                        moduleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showOrderFields = false;
                                showPage(PAGE_WAYBILL_FIELD);
                            }
                        });
                        break;
                    default:
                        moduleView.setVisibility(View.GONE);
                        break;
                }
            } else if (type == PAGE_LOAD_LIST_TPL) {
                switch (tpl.mTplId) {
                    case "2":
                        moduleView.setVisibility(View.VISIBLE);
                        moduleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPage(PAGE_LOAD_LIST_FIELD);
                            }
                        });
                        break;
                    default:
                        moduleView.setVisibility(View.GONE);
                        break;
                }
            } else if (type == PAGE_RESERVATION_DP_TPL) {
                moduleView.setVisibility(View.GONE);
            } else if (type == PAGE_DELIVERY_TPL) {
                switch (tpl.mTplId) {
                    default:
                        moduleView.setVisibility(View.GONE);
                        break;
                }
            } else if (type == PAGE_LABEL_TPL) {
                switch (tpl.mTplId) {
                    case "3":
                        moduleView.setVisibility(View.VISIBLE);
                        moduleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPage(PAGE_LABEL_TPL_EXPRESS);
                            }
                        });
                        break;
                    case "2":
                        moduleView.setVisibility(View.VISIBLE);
                        moduleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPage(PAGE_LABEL_TPL_COMMON);
                            }
                        });
                        break;
                    default:
                        moduleView.setVisibility(View.GONE);
                        break;
                }
            } else {
                moduleView.setVisibility(View.GONE);
            }

            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < tpl.mInfos.size(); i++) {
                final String info = tpl.mInfos.get(i);
                if (i < tpl.mInfos.size() - 1) {
                    String s = info + "\n";
                    SpannableString spannableString = new SpannableString(s);
                    builder.append(spannableString);
                } else {
                    if (extSettings.mPrintInfo.mShow) {
                        String s = info + "";
                        SpannableString string = new SpannableString(s);
                        Drawable d = getResources().getDrawable(R.mipmap.ass_print_tpl_notice);
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                        string.setSpan(span, Math.max(0, string.length() - 1), string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(string);

                        SpannableString tmp = new SpannableString("");
                        ForegroundColorSpan primareTextSpan = new ForegroundColorSpan(getResources().getColor(R.color.ass_text_primary));
                        tmp.setSpan(primareTextSpan, 0, tmp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.append(tmp);

                    }
                }
            }

            SpannableString spannableString = new SpannableString(builder);
            ClickableSpan cancelSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Integer drawableRes = null;

                    if (type == PAGE_LABEL_TPL) {
                        switch (tpl.mTplId) {
                            case "1":
                                drawableRes = R.mipmap.ass_label_tpl_normal;
                                break;
                            case "2":
                                drawableRes = R.mipmap.ass_label_tpl_one_piece;
                                break;
                            case "3":
                                drawableRes = R.mipmap.ass_label_tpl_express;
                                break;
                            case "4":
                                drawableRes = R.mipmap.ass_label_tpl_h60;
                                break;
                        }
                    }

                    if (drawableRes != null) {
                        AppCompatImageView contentView = new AppCompatImageView(SettingPrintActivity.this);
                        contentView.setImageResource(drawableRes);

                        new CurtainDialog.Builder(SettingPrintActivity.this, getFragmentManager())
                                .setCancelable(true)
                                .setView(contentView)
                                .build()
                                .show();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {

                }
            };

            spannableString.setSpan(cancelSpan, 0, Math.max(0, builder.length() - 8), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan printerSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    PrinterIntroDialog.Builder builder = new PrinterIntroDialog.Builder(getFragmentManager());
                    builder.setFilterIns(tpl.ins);

                    for (PrintExtSettings.PrintInfo.PrinterType type : extSettings.mPrintInfo.mPrinters) {
                        builder.addPrinterType(type);
                    }

                    builder.show();
                }

                @Override
                public void updateDrawState(TextPaint ds) {

                }
            };

            spannableString.setSpan(printerSpan, Math.max(0, builder.length() - 6), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView subTitleText = (TextView) convertView.findViewById(R.id.subtitle);
            subTitleText.setText(spannableString);
            subTitleText.setMovementMethod(LinkMovementMethod.getInstance());

            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check);
            checkBox.setClickable(false);
            if (type == PAGE_WAYBILL_TPL) {
                checkBox.setChecked(TextUtils.equals(settings.orderTemplate.value, tpl.mTplId));
            } else if (type == PAGE_LABEL_TPL) {
                boolean checked = false;
                for (final PrintSettings.Template template : settings.labelTemplate.multiValue) {
                    if (TextUtils.equals(template.value, tpl.mTplId)) {
                        checked = true;
                        break;
                    }
                }

                checkBox.setChecked(checked);
            } else if (type == PAGE_DELIVERY_TPL) {
                checkBox.setChecked(TextUtils.equals(settings.deliveryTemplate.value, tpl.mTplId));
            } else if (type == PAGE_LOAD_LIST_TPL) {
                checkBox.setChecked(TextUtils.equals(settings.loadingManifestTemplate.value, tpl.mTplId));
            } else if (type == PAGE_RESERVATION_DP_TPL) {
                checkBox.setChecked(TextUtils.equals(settings.reservationDpTemplate.value, tpl.mTplId));
            } else {
                checkBox.setChecked(false);
            }

            convertView.findViewById(R.id.check_frame).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listView.setSelection(position);

                    if (type == PAGE_WAYBILL_TPL) {
                        settings.orderTemplate.value = tpl.mTplId;
                        settings.orderTemplate.isCustom = tpl.mIsCustom;
                    } else if (type == PAGE_LABEL_TPL) {
                        // 多选处理
                        int pos = -1;

                        for (int i = 0; i < settings.labelTemplate.multiValue.size(); i++) {
                            if (TextUtils.equals(settings.labelTemplate.multiValue.get(i).value, tpl.mTplId)) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos != -1) {
                            settings.labelTemplate.multiValue.remove(pos);
                        } else {
                            PrintSettings.Template template = new PrintSettings.Template();
                            template.value = tpl.mTplId;
                            template.isCustom = tpl.mIsCustom;
                            settings.labelTemplate.multiValue.add(template);
                        }

                    } else if (type == PAGE_DELIVERY_TPL) {
                        settings.deliveryTemplate.value = tpl.mTplId;
                        settings.deliveryTemplate.isCustom = tpl.mIsCustom;
                    } else if (type == PAGE_LOAD_LIST_TPL) {
                        settings.loadingManifestTemplate.value = tpl.mTplId;
                        settings.loadingManifestTemplate.isCustom = tpl.mIsCustom;
                    } else if (type == PAGE_RESERVATION_DP_TPL) {
                        settings.reservationDpTemplate.value = tpl.mTplId;
                        settings.reservationDpTemplate.isCustom = tpl.mIsCustom;
                    }

                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        private View getCheckStatusView(final int position, View convertView, ViewGroup parent) {
            final PrintSettings.CheckStatus item = (PrintSettings.CheckStatus) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(SettingPrintActivity.this).inflate(R.layout.ass_list_item_setting_print_type_list, null);
            }

            ((TextView) convertView.findViewById(R.id.text)).setText(item.text);

            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ((PrintSettings.CheckStatus) items.get(position)).check = isChecked ? "1" : "0";
                }
            });
            checkBox.setChecked(TextUtils.equals(item.check, "1"));

            return convertView;
        }

        private View getFieldView(final int position, View convertView, ViewGroup parent) {

            final FieldItem item = (FieldItem) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(SettingPrintActivity.this).inflate(R.layout.ass_list_item_setting_print_field, null);
            }

            TextView title = (TextView) convertView.findViewById(R.id.title);
            title.setVisibility(isGroupHeader(position) ? View.VISIBLE : View.GONE);
            title.setText(item.header);

            TextView text = (TextView) convertView.findViewById(R.id.text);
            text.setText(item.label);

            final TextView biggerTextSize = (TextView) convertView.findViewById(R.id.bigger_text_size);
            if (TextUtils.equals(item.key, "isFixedHeight") || TextUtils.equals(item.key, "orgUseStartDepartment")) {
                biggerTextSize.setVisibility(View.INVISIBLE);
            } else {
                biggerTextSize.setVisibility(View.VISIBLE);
            }

            biggerTextSize.setBackgroundResource(
                    TextUtils.equals(item.emphatic, "1")
                            ? R.mipmap.ass_label_choose
                            : R.mipmap.ass_label_unchoose
            );
            biggerTextSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(item.emphatic, "1")) {
                        ((FieldItem) items.get(position)).emphatic = "0";
                        biggerTextSize.setBackgroundResource(R.mipmap.ass_label_unchoose);
                    } else {
                        ((FieldItem) items.get(position)).emphatic = "1";
                        biggerTextSize.setBackgroundResource(R.mipmap.ass_label_choose);
                    }
                }
            });

            final TextView bold = (TextView) convertView.findViewById(R.id.bold);
            if (TextUtils.equals(item.key, "isFixedHeight") || TextUtils.equals(item.key, "orgUseStartDepartment")) {
                bold.setVisibility(View.INVISIBLE);
            } else {
                bold.setVisibility(View.VISIBLE);
            }

            bold.setBackgroundResource(
                    TextUtils.equals(item.bold, "1")
                            ? R.mipmap.ass_label_choose
                            : R.mipmap.ass_label_unchoose
            );
            bold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(item.bold, "1")) {
                        ((FieldItem) items.get(position)).bold = "0";
                        bold.setBackgroundResource(R.mipmap.ass_label_unchoose);
                    } else {
                        ((FieldItem) items.get(position)).bold = "1";
                        bold.setBackgroundResource(R.mipmap.ass_label_choose);
                    }
                }
            });

            final Switch check = (Switch) convertView.findViewById(R.id.check);
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ((FieldItem) items.get(position)).check = isChecked ? "1" : "0";
                }
            });

            check.setChecked(TextUtils.equals(item.check, "1"));

            return convertView;
        }

        private View getLoadFieldView(final int position, View convertView, ViewGroup parent) {

            final FieldItem item = (FieldItem) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(SettingPrintActivity.this).inflate(R.layout.ass_list_item_setting_print_field, null);
            }

            TextView title = (TextView) convertView.findViewById(R.id.title);
            title.setVisibility(isLoadGroupHeader(position) ? View.VISIBLE : View.GONE);
            title.setText(item.header);

            TextView text = (TextView) convertView.findViewById(R.id.text);
            text.setText(item.label);

            View biggerTextSize = convertView.findViewById(R.id.bigger_text_size);
            biggerTextSize.setVisibility(View.GONE);

            View bold = convertView.findViewById(R.id.bold);
            bold.setVisibility(View.GONE);

            Switch check = (Switch) convertView.findViewById(R.id.check);
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ((FieldItem) items.get(position)).check = isChecked ? "1" : "0";
                }
            });

            check.setChecked(TextUtils.equals(item.check, "1"));

            return convertView;
        }

        private View getTermSheetView(final int position, View convertView, ViewGroup parent) {

            final PrintSettings.CheckStatus item = (PrintSettings.CheckStatus) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(SettingPrintActivity.this).inflate(R.layout.ass_list_item_setting_print_termsheet, null);
            }

            TextView text = (TextView) convertView.findViewById(R.id.text);
            text.setText(item.text);
            final TextView termSheet = (TextView) convertView.findViewById(R.id.term_sheet);
            termSheet.setBackgroundResource(
                    TextUtils.equals(item.check, "1")
                            ? R.mipmap.ass_label_choose
                            : R.mipmap.ass_label_unchoose
            );
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (TextUtils.equals(item.check, "1")) {
                        ((PrintSettings.CheckStatus) items.get(position)).check = "0";
                        termSheet.setBackgroundResource(R.mipmap.ass_label_unchoose);
                    } else {
                        ((PrintSettings.CheckStatus) items.get(position)).check = "1";
                        termSheet.setBackgroundResource(R.mipmap.ass_label_choose);
                    }

                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        private View getBarcodeView(final int position, View convertView, ViewGroup parent) {

            final PrintSettings.BarcodeStatus item = (PrintSettings.BarcodeStatus) getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(SettingPrintActivity.this).inflate(R.layout.ass_list_item_setting_print_barcode, null);
            }

            TextView text = (TextView) convertView.findViewById(R.id.text);
            text.setText(item.text);

            final TextView barcode = (TextView) convertView.findViewById(R.id.barcode);
            barcode.setBackgroundResource(
                    TextUtils.equals(item.barcode, "1")
                            ? R.mipmap.ass_label_choose
                            : R.mipmap.ass_label_unchoose
            );
            barcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(item.barcode, "1")) {
                        ((PrintSettings.BarcodeStatus) items.get(position)).barcode = "0";
                        barcode.setBackgroundResource(R.mipmap.ass_label_unchoose);
                    } else {
                        ((PrintSettings.BarcodeStatus) items.get(position)).barcode = "1";
                        barcode.setBackgroundResource(R.mipmap.ass_label_choose);
                    }

                    notifyDataSetChanged();
                }
            });

            final TextView barCode2D = (TextView) convertView.findViewById(R.id.barcode_2d);
            barCode2D.setBackgroundResource(
                    TextUtils.equals(item.qrcode, "1")
                            ? R.mipmap.ass_label_choose
                            : R.mipmap.ass_label_unchoose
            );
            barCode2D.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(item.qrcode, "1")) {
                        ((PrintSettings.BarcodeStatus) items.get(position)).qrcode = "0";
                        barCode2D.setBackgroundResource(R.mipmap.ass_label_unchoose);
                    } else {
                        ((PrintSettings.BarcodeStatus) items.get(position)).qrcode = "1";
                        barCode2D.setBackgroundResource(R.mipmap.ass_label_choose);
                    }

                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        public void setData(ArrayList<?> items) {
            this.items = items;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View result = null;

            switch (type) {
                case PAGE_WAYBILL_TPL:
                case PAGE_LABEL_TPL:
                case PAGE_DELIVERY_TPL:
                case PAGE_LOAD_LIST_TPL:
                case PAGE_RESERVATION_DP_TPL:
                    result = getTplView(i, view, viewGroup);
                    break;
                case PAGE_WAYBILL_TYPE_LIST:
                case PAGE_PICK_TYPE_LIST:
                    result = getCheckStatusView(i, view, viewGroup);
                    break;
                case PAGE_WAYBILL_FIELD:
                    result = getFieldView(i, view, viewGroup);
                    break;
                case PAGE_TERM_SHEET:
                    result = getTermSheetView(i, view, viewGroup);
                    break;
                case PAGE_BARCODE:
                    result = getBarcodeView(i, view, viewGroup);
                    break;
                case PAGE_LOAD_LIST_FIELD:
                    result = getLoadFieldView(i, view, viewGroup);
                    break;
            }

            return result;
        }
    }

    private void initViews() {
        initAppBar(R.string.ass_setting_print, true);

        waybillTplAdapter = new SettingListAdapter(PAGE_WAYBILL_TPL, lvWaybillTpl);
        lvWaybillTpl.setDividerHeight(1);
        lvWaybillTpl.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvWaybillTpl.setAdapter(waybillTplAdapter);
        tvWaybillTplInfo.setVisibility(View.GONE);

        waybillTypeAdapter = new SettingListAdapter(PAGE_WAYBILL_TYPE_LIST, lvWaybillTypeList);
        lvWaybillTypeList.setDividerHeight(1);
        lvWaybillTypeList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvWaybillTypeList.setAdapter(waybillTypeAdapter);

        waybillFieldAdapter = new SettingListAdapter(PAGE_WAYBILL_FIELD, lvWaybillField);
        lvWaybillField.setDividerHeight(1);
        lvWaybillField.setAdapter(waybillFieldAdapter);

        labelTplAdapter = new SettingListAdapter(PAGE_LABEL_TPL, lvLabelTpl);
        lvLabelTpl.setDividerHeight(1);
        lvLabelTpl.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvLabelTpl.setAdapter(labelTplAdapter);
        tvLabelTplInfo.setVisibility(View.GONE);

        deliveryTplAdapter = new SettingListAdapter(PAGE_DELIVERY_TPL, lvDeliveryTpl);
        lvDeliveryTpl.setDividerHeight(1);
        lvDeliveryTpl.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvDeliveryTpl.setAdapter(deliveryTplAdapter);
        tvDeliveryTplInfo.setVisibility(View.GONE);

        pickTypeAdapter = new SettingListAdapter(PAGE_PICK_TYPE_LIST, lvPickTypeList);
        lvPickTypeList.setDividerHeight(1);
        lvPickTypeList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvPickTypeList.setAdapter(pickTypeAdapter);

        loadListTplAdapter = new SettingListAdapter(PAGE_LOAD_LIST_TPL, lvLoadListTpl);
        lvLoadListTpl.setDividerHeight(1);
        lvLoadListTpl.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvLoadListTpl.setAdapter(loadListTplAdapter);
        tvLoadListTplInfo.setVisibility(View.GONE);

        loadListFieldAdapter = new SettingListAdapter(PAGE_LOAD_LIST_FIELD, lvLoadListField);
        lvLoadListField.setDividerHeight(1);
        lvLoadListField.setAdapter(loadListFieldAdapter);

        reservationDpTplAdapter = new SettingListAdapter(PAGE_RESERVATION_DP_TPL, lvReservationDpTpl);
        lvReservationDpTpl.setDividerHeight(1);
        lvReservationDpTpl.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvReservationDpTpl.setAdapter(reservationDpTplAdapter);
        tvReservationDpTplInfo.setVisibility(View.GONE);

        etSettingReservationDp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int copies = NumberFormatUtil.parseIntSafe(s.toString().trim());
                if(copies > 10){
                    showTips("");
                    etSettingReservationDp.setText(settings.reservationDpTemplate.printCopies);
                }else {
                    settings.reservationDpTemplate.printCopies = s.toString().trim();
                }
            }
        });

        termSheetAdapter = new SettingListAdapter(PAGE_TERM_SHEET, lvTermSheet);
        lvTermSheet.setDividerHeight(1);
        lvTermSheet.setAdapter(termSheetAdapter);

        barcodeAdapter = new SettingListAdapter(PAGE_BARCODE, lvBarcode);
        lvBarcode.setDividerHeight(1);
        lvBarcode.setAdapter(barcodeAdapter);

    }

    private void showPage(int page) {
        currentPage = page;
        llPageMain.setVisibility(page == PAGE_MAIN ? View.VISIBLE : View.GONE);
        llPageWaybillTpl.setVisibility(page == PAGE_WAYBILL_TPL ? View.VISIBLE : View.GONE);
        llPageWaybillTypeList.setVisibility(page == PAGE_WAYBILL_TYPE_LIST ? View.VISIBLE : View.GONE);
        llPageField.setVisibility(page == PAGE_WAYBILL_FIELD ? View.VISIBLE : View.GONE);
        llPageLabelTpl.setVisibility(page == PAGE_LABEL_TPL ? View.VISIBLE : View.GONE);
        llPageDeliveryTpl.setVisibility(page == PAGE_DELIVERY_TPL ? View.VISIBLE : View.GONE);
        llPagePickTypeList.setVisibility(page == PAGE_PICK_TYPE_LIST ? View.VISIBLE : View.GONE);
        llPageLoadListTpl.setVisibility(page == PAGE_LOAD_LIST_TPL ? View.VISIBLE : View.GONE);
        llPageLoadListField.setVisibility(page == PAGE_LOAD_LIST_FIELD ? View.VISIBLE : View.GONE);
        llPageReservationDpTpl.setVisibility(page == PAGE_RESERVATION_DP_TPL ? View.VISIBLE : View.GONE);

        llPageTermSheet.setVisibility(page == PAGE_TERM_SHEET ? View.VISIBLE : View.GONE);
        llPageCompanyName.setVisibility(page == PAGE_COMPANY_NAME ? View.VISIBLE : View.GONE);
        llPageBarcode.setVisibility(page == PAGE_BARCODE ? View.VISIBLE : View.GONE);
        llPageSplitTime.setVisibility(page == PAGE_SPLIT_TIME ? View.VISIBLE : View.GONE);

        mLlPageLabelTplExpress.setVisibility(page == PAGE_LABEL_TPL_EXPRESS ? View.VISIBLE : View.GONE);
        mLlPageLabelTplCommon.setVisibility(page == PAGE_LABEL_TPL_COMMON ? View.VISIBLE : View.GONE);

        switch (page) {
            case PAGE_MAIN:

                resetTitle(R.string.ass_setting_print);
                showMenu(R.menu.ass_menu_save);

                tvSettingWaybillTpl.setText("");
                if (extSettings.mTplInfo.containsKey("app_order")) {

                    ArrayList<PrintExtSettings.TplType.Tpl> tpls = extSettings.mTplInfo.get("app_order").mTpl;
                    for (int i = 0; i < tpls.size(); i++) {
                        PrintExtSettings.TplType.Tpl tpl = tpls.get(i);
                        if (TextUtils.equals(settings.orderTemplate.value, tpl.mTplId)) {
                            tvSettingWaybillTpl.setText(tpl.mTitle);
                            break;
                        }
                    }
                }

                tvSettingLabelTpl.setText("");
                if (extSettings.mTplInfo.containsKey("app_tag")) {

                    ArrayList<PrintExtSettings.TplType.Tpl> tpls = extSettings.mTplInfo.get("app_tag").mTpl;

                    List<String> values = new ArrayList<>();
                    for (final PrintSettings.Template t : settings.labelTemplate.multiValue) {
                        for (int i = 0; i < tpls.size(); i++) {
                            PrintExtSettings.TplType.Tpl tpl = tpls.get(i);
                            if (TextUtils.equals(t.value, tpl.mTplId)) {
                                values.add(tpl.mTitle);
                                break;
                            }
                        }
                    }

                    tvSettingLabelTpl.setText(TextUtils.join(",", values));
                }

                tvSettingDeliveryTpl.setText("");
                if (extSettings.mTplInfo.containsKey("app_delivery")) {

                    ArrayList<PrintExtSettings.TplType.Tpl> tpls = extSettings.mTplInfo.get("app_delivery").mTpl;
                    for (int i = 0; i < tpls.size(); i++) {
                        PrintExtSettings.TplType.Tpl tpl = tpls.get(i);
                        if (TextUtils.equals(settings.deliveryTemplate.value, tpl.mTplId)) {
                            tvSettingDeliveryTpl.setText(tpl.mTitle);
                            break;
                        }
                    }
                }

                tvSettingLoadListTpl.setText("");
                if (extSettings.mTplInfo.containsKey("app_tr_loading_list")) {

                    ArrayList<PrintExtSettings.TplType.Tpl> tpls = extSettings.mTplInfo.get("app_tr_loading_list").mTpl;
                    for (int i = 0; i < tpls.size(); i++) {
                        PrintExtSettings.TplType.Tpl tpl = tpls.get(i);
                        if (TextUtils.equals(settings.loadingManifestTemplate.value, tpl.mTplId)) {
                            tvSettingLoadListTpl.setText(tpl.mTitle);
                            break;
                        }
                    }
                }

                tvSettingReservationDpTpl.setText("");
                etSettingReservationDp.setText(settings.reservationDpTemplate.printCopies);
                if (TextUtils.equals(settings.reservationDpTemplate.isCustom, "1")) {
                    if (extSettings.mTplInfo.containsKey("app_reservation_dp")) {
                        ArrayList<PrintExtSettings.TplType.Tpl> tpls = extSettings.mTplInfo.get("app_reservation_dp").mTpl;
                        for (int i = 0; i < tpls.size(); i++) {
                            PrintExtSettings.TplType.Tpl tpl = tpls.get(i);
                            if (TextUtils.equals(settings.reservationDpTemplate.value, tpl.mTplId)) {
                                tvSettingReservationDpTpl.setText(tpl.mTitle);
                                break;
                            }
                        }
                    }
                }

                int orderCheckCount = 0;

                for (int i = 0; i < settings.orderPrintList.size(); i++) {
                    PrintSettings.CheckStatus checkStatus = settings.orderPrintList.get(i);
                    if (TextUtils.equals(checkStatus.check, "1")) {
                        orderCheckCount++;
                    }
                }

                tvSettingWaybillTypeList.setText(String.valueOf(orderCheckCount));

                int pickCheckCount = 0;
                for (int i = 0; i < settings.pickPrintList.size(); i++) {
                    PrintSettings.CheckStatus checkStatus = settings.pickPrintList.get(i);
                    if (TextUtils.equals(checkStatus.check, "1")) {
                        pickCheckCount++;
                    }
                }

                tvSettingPickTypeList.setText(String.valueOf(pickCheckCount));

                mSwPointAddressSwitch.setChecked(TextUtils.equals(settings.pointAddrWithRemark, "1"));
                break;
            case PAGE_WAYBILL_TPL:
                resetTitle(R.string.ass_setting_waybill_tpl_text);
                showMenu(R.menu.ass_setting_printer);

                waybillTplAdapter.setData(extSettings.mTplInfo.get("app_order").mTpl);
                tvWaybillTplInfo.setVisibility(extSettings.mTplInfo.get("app_order").mShowCustomSuggest ? View.VISIBLE : View.GONE);
                tvWaybillTplInfo.setText(extSettings.mTplInfo.get("app_order").mCustomSuggest);
                break;
            case PAGE_WAYBILL_TYPE_LIST:
                resetTitle(R.string.ass_setting_waybill_type_list_text);
                showMenu(null);

                waybillTypeAdapter.setData(settings.orderPrintList);
                break;
            case PAGE_WAYBILL_FIELD:

                resetTitle(R.string.ass_setting_waybill_field);
                showMenu(R.menu.ass_menu_save);

                orderFieldItems.clear();
                orderFieldItems.addAll(buildFieldItems(settings.orderFieldConfig));
                waybillFieldAdapter.setData(orderFieldItems);

                break;
            case PAGE_LABEL_TPL:
                resetTitle(R.string.ass_setting_label_tpl_text);
                showMenu(R.menu.ass_setting_printer);

                labelTplAdapter.setData(extSettings.mTplInfo.get("app_tag").mTpl);
                tvLabelTplInfo.setVisibility(extSettings.mTplInfo.get("app_tag").mShowCustomSuggest ? View.VISIBLE : View.GONE);
                tvLabelTplInfo.setText(extSettings.mTplInfo.get("app_tag").mCustomSuggest);
                break;
            case PAGE_DELIVERY_TPL:
                resetTitle(R.string.ass_setting_delivery_tpl_text);
                showMenu(R.menu.ass_setting_printer);

                deliveryTplAdapter.setData(extSettings.mTplInfo.get("app_delivery").mTpl);
                tvDeliveryTplInfo.setVisibility(extSettings.mTplInfo.get("app_delivery").mShowCustomSuggest ? View.VISIBLE : View.GONE);
                tvDeliveryTplInfo.setText(extSettings.mTplInfo.get("app_delivery").mCustomSuggest);
                break;
            case PAGE_PICK_TYPE_LIST:
                resetTitle(R.string.ass_setting_pick_type_list_text);
                showMenu(null);

                pickTypeAdapter.setData(settings.pickPrintList);
                break;
            case PAGE_LOAD_LIST_TPL:
                resetTitle(R.string.ass_setting_load_list_tpl_text);
                showMenu(R.menu.ass_setting_printer);

                loadListTplAdapter.setData(extSettings.mTplInfo.get("app_tr_loading_list").mTpl);
                tvLoadListTplInfo.setVisibility(extSettings.mTplInfo.get("app_tr_loading_list").mShowCustomSuggest ? View.VISIBLE : View.GONE);
                tvLoadListTplInfo.setText(extSettings.mTplInfo.get("app_tr_loading_list").mCustomSuggest);
                break;
            case PAGE_LOAD_LIST_FIELD:

                resetTitle(R.string.ass_setting_waybill_field);
                showMenu(R.menu.ass_menu_save);

                loadFieldItems.clear();
                loadFieldItems.addAll(buildLoadFieldItems(settings.loadingManifestFieldConfig));
                loadListFieldAdapter.setData(loadFieldItems);

                break;
            case PAGE_COMPANY_NAME:
                resetTitle(R.string.ass_setting_company_name_text);
                showMenu(R.menu.ass_menu_save);

                tvCompanyName.setText(settings.companyName);
                break;
            case PAGE_TERM_SHEET:
                resetTitle(R.string.ass_termsheet_text);
                showMenu(null);

                etTermSheet.setText(settings.termSheetConfig.termSheet);
                termSheetAdapter.setData(settings.termSheetConfig.termPrintConfigList);
                btnTermSheet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        settings.termSheetConfig.termSheet = etTermSheet.getText().toString();

                        onBackPressed();
                    }
                });

                break;
            case PAGE_BARCODE:
                resetTitle(R.string.ass_setting_barcode_text);
                showMenu(null);

                barcodeAdapter.setData(settings.barcodeConfig);
                break;
            case PAGE_SPLIT_TIME:
                resetTitle(R.string.ass_setting_split_time_title);

                boolean splitPrint = SettingsStore.getBoolean("", "", false);
                int splitTime = SettingsStore.getInt("", "", 3);
                mEtSplitTime.setText(String.valueOf(splitTime));

                mSwSplitTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mLLSplitTimeFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    }
                });

                mSwSplitTime.setChecked(splitPrint);
                mLLSplitTimeFrame.setVisibility(splitPrint ? View.VISIBLE : View.GONE);

                mBtnSplitTimeSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int time = NumberUtils.parseInt(mEtSplitTime.getText().toString());
                        if (time >= 0 && time <= 10) {
                            SettingsStore.putBoolean("", "", mSwSplitTime.isChecked());
                            SettingsStore.putInt("", "", time);

                            if (mSwSplitTime.isChecked()) {
                                Analytics.trackEvent(SettingPrintActivity.this, "settings_024");
                            } else {
                                Analytics.trackEvent(SettingPrintActivity.this, "settings_025");
                            }

                            showTips("");

                            onBackPressed();
                        } else {
                            showTips("限制最大值为10秒");
                        }
                    }
                });

                showMenu(null);
                break;
            case PAGE_LABEL_TPL_EXPRESS:
                resetTitle(R.string.ass_setting_label_tpl_express);

                mEtLabelTplExpressBottomRemark.setText(settings.labelExpressTpl.printRemark);
                mBtnLabelTplExpressSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String remark = mEtLabelTplExpressBottomRemark.getText().toString();
                        if (remark.length() <= 32) {
                            settings.labelExpressTpl.printRemark = remark;

                            showPage(PAGE_LABEL_TPL);
                        } else {
                            showTips("限制最多为32个字符");
                        }

                    }
                });

                showMenu(null);
                break;
            case PAGE_LABEL_TPL_COMMON:
                resetTitle(R.string.ass_setting_label_tpl_common);

                mRGArr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        int check = radioGroup.getCheckedRadioButtonId();
                        settings.labelCommonTpl.arrPoint = check == R.id.arr_point ? "1" : "0";
                    }
                });

                mRGArr.check(TextUtils.equals("1", settings.labelCommonTpl.arrPoint) ? R.id.arr_point : R.id.arr_city);

                showMenu(null);
                break;
            case PAGE_RESERVATION_DP_TPL:
                resetTitle(R.string.ass_setting_reservation_dp_tpl_text);
                showMenu(R.menu.ass_setting_printer);

                ArrayList<PrintExtSettings.TplType.Tpl> dpTpls = extSettings.mTplInfo.get("app_reservation_dp").mTpl;
                reservationDpTplAdapter.setData(dpTpls);
                tvReservationDpTplInfo.setVisibility(extSettings.mTplInfo.get("app_order").mShowCustomSuggest ? View.VISIBLE : View.GONE);
                tvReservationDpTplInfo.setText(extSettings.mTplInfo.get("app_reservation_dp").mCustomSuggest);

                break;
        }
    }

    @Override
    public void onResponse(MMResponse data) {
        if (settings == null) {
            settings = new PrintSettings();
        }

        settings.fromJSON(data.getData());
        extSettings = settings.mExtSettings;

        try {
            JSONObject jsonObject = new JSONObject(data.getData());
            presenter.onError(jsonObject.optString(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        savedJson = settings.toJSON();

        setRefreshEnable(false);
        showPage(PAGE_MAIN);
        finishRefresh(true, false);
    }

    @Override
    public void onResponseFailed(MMResponse data) {
        showTips(data.getErrmsg());
        finishRefresh(false, false);
    }

    @Override
    public void onRequestFailed(MMResponse data) {
        dismissProgressDialog();
        showTips(data.getErrmsg());
    }

    @Override
    public void onRequestSuccess(MMResponse data) {
        dismissProgressDialog();
        showTips(data.getErrmsg());
        finish();
    }

    private void applyTemplates() {
        List<String> temps = new ArrayList<String>(); // 标签、运单、配送单
        if (TextUtils.equals(settings.labelTemplate.isCustom, "1")) {
            temps.add(settings.labelTemplate.value);
        }
        if (TextUtils.equals(settings.orderTemplate.isCustom, "1")) {
            temps.add(settings.orderTemplate.value);
        }
        if (TextUtils.equals(settings.deliveryTemplate.isCustom, "1")) {
            temps.add(settings.deliveryTemplate.value);
        }
        templatePresenter.applyFields(temps);
    }

    private void save() {
        if (settings.labelTemplate.multiValue.size() == 0) {
            new DialogHelper(this)
                    .setMessage("标签模板至少需要勾选一个")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showPage(PAGE_LABEL_TPL);
                        }
                    })
                    .show();
        } else {
            settings.pointAddrWithRemark = mSwPointAddressSwitch.isChecked() ? "1" : "0";
            showProgressDialog("");
            saveCallback.onError(settings.toUploadJSON());
            applyTemplates();
        }
    }

    @OnClick({
            R2.id.setting_waybill_tpl_fragment,
            R2.id.setting_label_tpl_fragment,
            R2.id.setting_delivery_tpl_fragment,
            R2.id.setting_load_list_tpl_fragment,
            R2.id.setting_reservation_dp_tpl_fragment,
            R2.id.setting_waybill_type_list_fragment,
            R2.id.setting_pick_type_list_fragment,
            R2.id.setting_company_name_fragment,
            R2.id.setting_termsheet_fragment,
            R2.id.setting_barcode_fragment,
            R2.id.setting_print_split_time_fragment,
            R2.id.save,
    })
    void clickPage(View view) {

        if (view.getId() == R.id.setting_waybill_tpl_fragment) {
            showPage(PAGE_WAYBILL_TPL);
        } else if (view.getId() == R.id.setting_waybill_type_list_fragment) {
            showPage(PAGE_WAYBILL_TYPE_LIST);
        } else if (view.getId() == R.id.setting_label_tpl_fragment) {
            showPage(PAGE_LABEL_TPL);
        } else if (view.getId() == R.id.setting_delivery_tpl_fragment) {
            showPage(PAGE_DELIVERY_TPL);
        } else if (view.getId() == R.id.setting_load_list_tpl_fragment) {
            showPage(PAGE_LOAD_LIST_TPL);
        } else if (view.getId() == R.id.setting_reservation_dp_tpl_fragment) {
            showPage(PAGE_RESERVATION_DP_TPL);
        } else if (view.getId() == R.id.setting_pick_type_list_fragment) {
            showPage(PAGE_PICK_TYPE_LIST);
        } else if (view.getId() == R.id.setting_company_name_fragment) {
            showPage(PAGE_COMPANY_NAME);
        } else if (view.getId() == R.id.setting_termsheet_fragment) {
            showPage(PAGE_TERM_SHEET);
        } else if (view.getId() == R.id.setting_barcode_fragment) {
            showPage(PAGE_BARCODE);
        } else if (view.getId() == R.id.setting_print_split_time_fragment) {
            showPage(PAGE_SPLIT_TIME);
        } else if (view.getId() == R.id.save) {
            Analytics.trackEvent(SettingPrintActivity.this, "settings_022");
            save();
        }

    }


    @Override
    public void onRefresh() {
        presenter.onCancel();
    }

    @Override
    public void onBackPressed() {
        if (currentPage != PAGE_MAIN) {

            if (subState == 0) {

                if (currentPage == PAGE_LABEL_TPL_COMMON || currentPage == PAGE_LABEL_TPL_EXPRESS) {
                    showPage(PAGE_LABEL_TPL);
                } else if (currentPage == PAGE_LOAD_LIST_FIELD) {
                    showPage(PAGE_LOAD_LIST_TPL);
                } else if (currentPage == PAGE_WAYBILL_FIELD) {
                    showPage(PAGE_WAYBILL_TPL);
                } else {
                    showPage(PAGE_MAIN);
                }
            }
        } else {
            if (TextUtils.isEmpty(savedJson) || savedJson.equals(settings.toJSON())) {
                super.onBackPressed();
            } else {
                new DialogHelper(this)
                        .setMessage("配置已修改，是否保存")
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                save();

                                Analytics.trackEvent(SettingPrintActivity.this, "settings_023");
                            }
                        })
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SettingPrintActivity.super.onBackPressed();
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.item_save) {
            Analytics.trackEvent(SettingPrintActivity.this, "settings_021");

            switch (currentPage) {
                case PAGE_MAIN:
                    save();
                    break;
                case PAGE_WAYBILL_FIELD:

                    if (orderFieldItems != null && orderFieldItems.size() > 0) {
                        for (int i = 0; i < orderFieldItems.size(); i++) {
                            FieldItem fieldItem = orderFieldItems.get(i);
                            if (TextUtils.equals(fieldItem.key, "orgUseStartDepartment")) {
                                settings.mOrgUseStartDepartment = fieldItem.check;
                            } else {
                                settings.orderFieldConfig.put(fieldItem.key, new PrintSettings.FieldStatus(fieldItem.check, fieldItem.bold, fieldItem.emphatic));
                            }
                        }
                    }

                    save();
                    break;
                case PAGE_LOAD_LIST_FIELD:
                    if (loadFieldItems != null && loadFieldItems.size() > 0) {
                        for (int i = 0; i < loadFieldItems.size(); i++) {
                            FieldItem fieldItem = loadFieldItems.get(i);
                            settings.loadingManifestFieldConfig.put(fieldItem.key, new PrintSettings.FieldStatus0(fieldItem.check));
                        }
                    }

                    save();
                    break;
                case PAGE_COMPANY_NAME:
                    settings.companyName = tvCompanyName.getText().toString();
                    save();
                    break;
            }
        } else if (item.getItemId() == R.id.setting_printer) {

            switch (currentPage) {
                case PAGE_WAYBILL_TPL:
                    SettingMultiPrinterActivity.showForResult(this, 0, 1);
                    break;
                case PAGE_LABEL_TPL:
                    SettingMultiPrinterActivity.showForResult(this, 0, 2);
                    break;
                case PAGE_DELIVERY_TPL:
                    SettingMultiPrinterActivity.showForResult(this, 0, 4);
                    break;
                case PAGE_LOAD_LIST_TPL:
                    SettingMultiPrinterActivity.showForResult(this, 0, 3);
                    break;
                case PAGE_RESERVATION_DP_TPL:
                    SettingMultiPrinterActivity.showForResult(this, 0, 1);
                    break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_settings_print);

        ButterKnife.bind(this);

        initViews();

        presenter = new PrintSettingPresenter(this);
        saveCallback = new HeadSearchSavePresenterImpl(this, this);
        templatePresenter = new TemplatePresenter();

        autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentPage == PAGE_MAIN) {
            showPage(currentPage);
        }
    }
}
