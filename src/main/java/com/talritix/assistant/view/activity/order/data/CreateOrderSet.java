/*
 * Turns one create-order settings JSON document from the server into a flat object of public
 * fields that the order screen reads. objectFromData parses the text into a Gson tree once. It
 * then hands that tree to one parse step per top-level section: order_data, co_setting,
 * basic_setting, psn_setting, enum, ext, product_list, finance_setting, cut_payment_set, and
 * finally co_setting.co.co. Last, initLocationData adds fixed option lists. The step order matters
 * because initLocationData reads the weight unit that the co_setting step stored. Defaults come in
 * two layers: company-wide *Public fields and personal *PsnDef fields. getPayMode prefers the
 * personal one, and the other public getters derive filtered or rebuilt lists from the parsed
 * fields.
 */
package com.talritix.assistant.view.activity.order.data;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.util.PermissionManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are filled only by objectFromData; the fields stay public and mutable afterwards. A
 * field whose JSON section is absent or is not an object keeps its Java default: null, false, or
 * the explicit initializer shown, such as "" for the member-code and insurance strings.
 */
public class CreateOrderSet {

    /**
     * One static Gson instance that every parse step in this class uses. KeyValue and
     * CreateOrderSetAddress also receive it so they deserialize their values with the same
     * configuration.
     */
    public static Gson mGson = GsonProvider.getGson();

    public String companyCode;
    public String companyShortName;
    public String companyId;
    public String startPointId;
    public String poi;
    public String getUnit;
    public String userNo;
    public String goodsSeqNum;

    /**
     * The raw co_setting.weight_unit.value string. Callers read it through getWeightUnit, which
     * maps it to a display label; initLocationData depends on that label to pick the per-weight
     * price unit.
     */
    private String weightUnit;

    public KeyValue orderNumber;
    public KeyValue payMode;
    /**
     * A scratch list that getPayModeList rebuilds from mapPayModeSet on every call, so changes to
     * this list do not survive the next call.
     */
    private ArrayList<KeyValue> payModeList;
    /**
     * Pay-mode key to label map taken from order_data.pay_mode_set. It stays null when that value
     * is not a JSON object, and getPayModeList and getPayMode iterate it without a null check.
     */
    private Map<String, String> mapPayModeSet;
    public KeyValue creatorName;
    public KeyValue trasportCreator;
    /**
     * Parsed from co_setting.transport_mode_list.selc_value. This is separate from
     * getTransportModeList, which returns a filtered copy of transportDeliveryModeList rather than
     * this field.
     */
    public ArrayList<KeyValue> transportModeList;
    /**
     * Keys of the delivery modes enabled in co_setting.optional_delivery_mode.options.
     * getTransportModeList uses it as a whitelist over the fixed transportDeliveryModeList; while
     * it is null, that method returns an empty list.
     */
    public ArrayList<String> transportDeliveryModeListFromPc;
    public ArrayList<KeyValue> transportDeliveryModeList;
    public ArrayList<KeyValue> serviceModeList;
    public ArrayList<KeyValue> transportTruckTypeList;
    public ArrayList<KeyValue> transportTruckLengthList;
    public ArrayList<KeyValue> goodsInfoPriceUnite;
    public ArrayList<KeyValue> transportReceiptMode;
    public ArrayList<KeyValue> transportReceiptRequire;
    public ArrayList<KeyValue> transportMrgId;
    public ArrayList<KeyValue> transModeList;
    public KeyValue goodsNumber;
    public ArrayList<KeyValue> transportRemark;
    public ArrayList<KeyValue> bankCardList;
    public ArrayList<KeyValue> coDeliveryMode;
    public ArrayList<KeyValue> goodsNameList;
    public boolean goodsNameLock;
    public ArrayList<KeyValue> pkgNameList;
    public boolean pkgNameLock;
    public boolean mgrLockOpr;
    public ArrayList<KeyValue> goodsCatList;
    public boolean goodsCatLock;
    public ArrayList<KeyValue> goodsSpecialList;
    public boolean goodsSpecialLock;
    public CreateOrderSetAddress startAddress;
    public CreateOrderSetAddress arrAddress;
    public CreateOrderSetAddress corAddrInfoDef;
    public CreateOrderSetAddress ceeAddrInfoDef;
    public boolean orderNumberModify = false;
    public boolean startAddressModify = false;
    public boolean startAddressDistrict = false;
    public boolean arrOnlyRouteNew = false;
    public boolean destDropHideUpperRoute = false ;
    public boolean payArrivalWhenCashOrDiscountOrRebate = false;
    public boolean payArrivalWhenPayAdv = false;
    public boolean delivery0Delivery = false;
    public boolean delivery0Load = false;
    public boolean delivery0Upstairs = false;
    public boolean delivery0Install = false;
    public boolean trTypeLengthEnable = false;
    /**
     * True only when co_setting.goods_num.checked is exactly "manual". Any other value, for
     * example "auto", leaves it false, and autoBy then holds co_setting.goods_num.auto_by if
     * present.
     */
    public boolean goodsNumberMode;
    public boolean goodsNumberModify = false;
    public boolean corOnlyIn;
    public boolean corAddrLock;
    public boolean ceeAddrLock;
    public boolean corCeeUponLastPsnDef;
    public boolean generalUnSupport;
    /**
     * String lists copied from the "value" arrays of co_setting.total_calc, delivery_need and
     * door_pick_need. Each stays null when its "value" is not a JSON array.
     */
    public ArrayList<String> totalCalc;
    public ArrayList<String> deliveryNeed;
    public ArrayList<String> doorPickNeed;
    public ArrayList<KeyValue> goodsNumberRules;
    /**
     * Commission settings from co_setting.commission. paymentForGoodsMode selects which calc-rule
     * and min keys fill the next fields. Only the mode matching "point" fills the point rates, and
     * only "days" fills the day rates.
     */
    public ArrayList<DaysRateData> paymentForGoodsModeDaysRates;
    public ArrayList<KeyValue> paymentForGoodsModePointRates;
    public String paymentForGoodsMode;
    public String paymentForGoodsModeRate;
    public String paymentForGoodsModeMin;
    public String paymentForGoodsModeCalcRule;
    /**
     * paymentLow and paymentMax come from low_payment.money and max_delivery.heightVal. They stay
     * null when the section is not an object, whereas lowPayment and maxDelivery read the same
     * keys through getStringValue and fall back to "".
     */
    public String paymentLow;
    public String paymentMax;
    public String maxDecimal;
    public String decimalPriceChecked;
    public String decimalPriceRate;
    public String decimalPriceCalcRule;
    public String decimalPriceMin;
    public String maxDelivery;

    public KeyValue corComDef;
    public KeyValue corNameDef;
    public KeyValue corMobileDef;
    public KeyValue corPhoneDef;
    public KeyValue corIdNumDef;
    public KeyValue corAddrRemarkDef;
    public KeyValue ceeComDef;
    public KeyValue ceeNameDef;
    public KeyValue ceeMobileDef;
    public KeyValue ceePhoneDef;
    public KeyValue ceeIdNumDef;
    public KeyValue ceeAddrRemarkDef;
    public String goodsNum;
    public KeyValue billingDate;
    public ArrayList<KeyTip> promp;

    private ArrayList<String> goodRelate;

    public String checkCanCreateOrder;
    public String autoBy;
    public String unitPrice;

    public KeyValue coMakeFDef;

    public SettingPointInfo settingPointInfoPsnDef;

    /**
     * Company-wide defaults, each read from co_setting.<key>.value at the end of
     * parseJsonCoSetting. The personal *PsnDef counterparts below come from psn_setting, and
     * getPayMode shows the precedence rule by preferring the personal value.
     */
    public String gNameDefPublic;
    public String gPkgDefPublic;
    public String numDefPublic;
    public String deliveryWayPublic;
    public String receiptTypePublic;
    public String receiptNumPublic;
    public String uPricePublic;
    public String unitPricePublic;
    public String paymentPublic;
    public String serviceTypePublic;
    public String vipDeliveryPublic;
    public String transportTypePublic;
    public String declareValuePublic;
    public String transModePublic;
    public String printCopiesPublic;

    /**
     * Personal defaults from psn_setting.setting.co_def_val.<key>.__meta.value. Each stays null,
     * or keeps its "" initializer, whenever that path or its "value" is absent, and they are all
     * skipped unless co_def_val.delivery_way is an object.
     */
    public String goodsNamePsnDef;
    public String goodsNumPsnDef;
    public String goodsPkgPsnDef;
    public String deliveryWayPsnDef;
    public String receiptTypePsnDef;
    public String uPricePsnDef;
    public String unitPricePsnDef;
    public String payModePsnDef;
    public String serviceTypePsnDef;
    public String vipDeliveryPsnDef;
    public String transportTypePsnDef;
    public String declareValuePsnDef;
    public String receiptNumPsnDef;
    public String coMakeFPsnDef;
    public String transModePsnDef;
    public String printCopiesPsnDef;

    public SettingPointInfo settingPointInfoPublic;
    
    public String relateArrPoint;

    /**
     * Values read from order_data for prefilling an order. Several share a source key with other
     * fields: pay_mode also fills payMode, co_make_f also fills coMakeFModify, and declared_value
     * fills coInsuranceForNetOrder.
     */
    public KeyValue remarkForNetOrder;
    public KeyValue coPayModeForNetOrder;
    public KeyValue receiptNForNetOrder;
    public KeyValue coDeliveryForNetOrder;
    public KeyValue coInsuranceForNetOrder;
    public KeyValue coFreightFForNetOrder;
    public KeyValue trspModeForNetOrder;
    public ArrayList<CreateOrderForNetOrderGood> goodsForNetOrder;
    public KeyValue coMakeFModify;

    public ArrayList<FormulaDt> formulaDtList;

    /**
     * Per-field Operate settings read from co_setting.co.co by parseJsonCoSettingCoCo. A key
     * missing there yields a fresh Operate, so these are non-null after objectFromData unless the
     * key is present with a JSON null value.
     */
    public Operate num;
    public Operate shudArrDate;
    public Operate xpcdArrDate;
    public Operate name;
    public Operate pkg;
    public Operate pkgService;
    public Operate model;
    public Operate weight;
    public Operate weightPerNum;
    public Operate weightUnitPrice;
    public Operate volume;
    public Operate volumeUnitPrice;
    public Operate unitP;
    public Operate subtotalPrice;
    public Operate trayCount;
    public Operate cat;
    public Operate sped;
    public Operate special;
    public Operate payArrival;
    public Operate payBilling;
    public Operate payBillingPaid;
    public Operate payCredit;
    public Operate payCoDelivery;
    public Operate payMonthly;
    public Operate payReceipt;
    public Operate payOwed;

    public Operate startOperate;
    public Operate arrOperate;
    public Operate arrPointOperate;
    public Operate noticeDelivery;
    public Operate coDelivery;
    public Operate pickup;
    public Operate receiptInfo;
    public Operate memberCode;
    public Operate routeOperate;
    public Operate rcvStnOperate;
    public Operate transModeOperate;
    public Operate rebate;
    public Operate rebatePaid;
    public Operate rebateName;
    public Operate rebatePhone;
    public Operate cashreturn;
    public Operate cashreturnPaid;
    public Operate cashreturnName;
    public Operate cashreturnPhone;
    public Operate entrustNumOperate;
    public Operate cardHolderOperate;
    public Operate contactPhoneOperate;
    public Operate openBankOperate;
    public Operate bankCardNumOperate;
    public Operate coDeliveryModeOperate;
    public Operate corIndut;
    public Operate corCom;
    public Operate corName;
    public Operate corMobile;
    public Operate corPhone;
    public Operate corIdNum;
    public Operate corAddrInfo;
    public Operate corArea;
    public Operate corPickDist;
    public Operate discount;
    public Operate discountName;
    public Operate discountPhone;
    public Operate ceeCno;
    public Operate ceeIndut;
    public Operate ceeCom;
    public Operate ceeName;
    public Operate ceeMobile;
    public Operate ceePhone;
    public Operate ceeIdNum;
    public Operate ceeAddrInfo;
    public Operate ceeArea;
    public Operate ceePickDist;
    public Operate coDeliveryF;
    public Operate coPickupF;
    public Operate coReceiptF;
    public Operate coHandlingF;
    public Operate coUpstairsF;
    public Operate declaredValue;
    public Operate coInsurance;
    public Operate coPayAdv;
    public Operate coPayAdvPaid;
    public Operate coDeliveryAdv;
    public Operate coTransF;
    public Operate coPkgF;
    public Operate coInWhF;
    public Operate coStoragF;
    public Operate coInstallF;
    public Operate coMiscF;
    public Operate coFreightF;
    public Operate taxInc;

    public Operate billDateOperate;
    public Operate trspMode;
    public Operate corCnoOperate;
    public Operate receiptRequire;
    public Operate receiptNum;
    public Operate expectedReleaseTime;
    public Operate remark;
    public Operate productLineOperate;
    public Operate productTypeOperate;
    public Operate serviceTypeOperate;
    public Operate goodsNumOperate;
    public Operate coDeliveryFreight;
    public Operate coDeliveryReleaseDays;
    public Operate coDeliveryFee;
    public Operate coMakeF;
    public Operate truckType;
    public Operate truckLength;
    public Operate mgrId;

    /**
     * Operate settings for goods suggestions, read from co_setting.good_sug.sug_list. They are set
     * only when good_sug is a JSON object and stay null otherwise; within sug_list a missing key
     * yields a fresh Operate.
     */
    public Operate goodSugGName;
    public Operate goodSugSubtotalPrice;
    public Operate goodSugUnitP;
    public Operate goodSugNum;
    public Operate goodSugWeightPerNum;
    public Operate goodSugWeight;
    public Operate goodSugVolume;
    public Operate goodSugPkg;
    public Operate goodSugPkgService;
    public Operate goodSugCat;
    public Operate goodSugSped;
    public Operate goodSugModel;
    public Operate goodSugSpecial;

    public ArrayList<KeyValue> productList;
    public String lowPayment;

    public String defaultPricePattern;

    public boolean numNoChangeFreight = false;
    
    /**
     * basic_setting.member_code.checked. It keeps "" when member_code is not a JSON object.
     */
    public String mBasicSettingMemberCodeChecked = "";

    /**
     * These four keep "" unless co_setting or psn_setting supplies the key. This differs from the
     * other *Public and *PsnDef fields, which default to null.
     */
    public String coInsurancePublic = "";
    public String productTypePublic = "";

    public String coInsurancePsnDef = "";
    public String productTypePsnDef = "";

    /**
     * Precondition: the JSON must carry every section the parse steps read without a guard. Those
     * include order_data, co_setting with co.co, basic_setting, psn_setting.setting, enum.mgr_id,
     * ext, product_list, finance_setting and cut_payment_set. Any required key that is missing
     * throws out of this method, and no partially filled object is returned.
     */
    public static CreateOrderSet objectFromData(String json) {
        CreateOrderSet createOrderSet = new CreateOrderSet();

        // A null or empty json makes Gson return null here, and the first getAsJsonObject call
        // below then throws, so callers must pass a non-empty JSON object.
        JsonElement element = mGson.fromJson(json, JsonElement.class);

        // Each step reads a different section into disjoint fields, so these calls could be
        // reordered. The exception is initLocationData, which must follow parseJsonCoSetting.
        parseJsonOrderData(createOrderSet, element);
        parseJsonCoSetting(createOrderSet, element);
        parseJsonBasicSetting(createOrderSet, element);
        parseJsonPsnSetting(createOrderSet, element);
        parseJsonEnum(createOrderSet, element);
        parseJsonExt(createOrderSet, element);
        parseJsonProductList(createOrderSet, element);
        parseJsonFinanceSetting(createOrderSet, element);
        parseJsonCutPaymentSet(createOrderSet, element);
        parseJsonCoSettingCoCo(createOrderSet, element);

        // This runs after every parse step because it calls getWeightUnit, which reads the
        // weightUnit that parseJsonCoSetting stored. Calling it earlier would always yield the
        // kilogram price label.
        initLocationData(createOrderSet);
        return createOrderSet;
    }

    /**
     * Reads the basic_setting section. truck_type, truck_length and member_code must each be
     * present; a non-object value only skips that entry. The selc_value lists are taken only when
     * they are JSON arrays.
     */
    private static void parseJsonBasicSetting(CreateOrderSet createOrderSet, JsonElement element) {
        JsonElement jsonElement = element.getAsJsonObject().get("basic_setting");
        JsonElement truck_type = jsonElement.getAsJsonObject().get("truck_type");
        if (truck_type.isJsonObject()) {
            JsonElement selcValue = truck_type.getAsJsonObject().get("selc_value");
            if (selcValue.isJsonArray()) {
                createOrderSet.transportTruckTypeList = mGson.fromJson(selcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }
        JsonElement truck_length = jsonElement.getAsJsonObject().get("truck_length");
        if (truck_length.isJsonObject()) {
            JsonElement selcValue = truck_length.getAsJsonObject().get("selc_value");
            if (selcValue.isJsonArray()) {
                createOrderSet.transportTruckLengthList = mGson.fromJson(selcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }
        JsonElement member_code = jsonElement.getAsJsonObject().get("member_code");
        if (member_code.isJsonObject()){
            // The checked value is stored as raw text. A JSON boolean true becomes "true" through
            // getAsString.
            createOrderSet.mBasicSettingMemberCodeChecked = member_code.getAsJsonObject().get("checked").getAsString();
        }
    }
    
    /**
     * Reads the co_setting section, which the rest of the class depends on most. Keys probed with
     * isJsonObject and no null check must be present. A non-object value such as JSON null just
     * leaves the matching field at its default.
     */
    private static void parseJsonCoSetting(CreateOrderSet createOrderSet, JsonElement element) {
        JsonElement jsonElement = element.getAsJsonObject().get("co_setting");
        JsonElement order_num = jsonElement.getAsJsonObject().get("order_num");
        if (order_num.isJsonObject()) {
            // The flags in this method use TextUtils.equals against "true", so only that exact
            // text sets them. A JSON boolean true reads as "true" and counts, while "TRUE" or "1"
            // give false.
            createOrderSet.orderNumberModify = TextUtils.equals("true", order_num.getAsJsonObject().get("no_modify").getAsString());
            createOrderSet.checkCanCreateOrder = order_num.getAsJsonObject().get("checked").getAsString();
        }

        JsonElement goods_num = jsonElement.getAsJsonObject().get("goods_num");
        if (goods_num.isJsonObject()) {
            createOrderSet.goodsNumberMode = TextUtils.equals("manual", goods_num.getAsJsonObject().get("checked").getAsString());
            // no_modify is optional here. When it is absent or a JSON null, goodsNumberModify
            // keeps its false initializer instead of failing on getAsString.
            if (goods_num.getAsJsonObject().get("no_modify") != null && !(goods_num.getAsJsonObject().get("no_modify") instanceof JsonNull)) {
                createOrderSet.goodsNumberModify = TextUtils.equals("true", goods_num.getAsJsonObject().get("no_modify").getAsString());
            }
            JsonElement selectedJsonElement = goods_num.getAsJsonObject().get("selected");
            if (selectedJsonElement.isJsonArray()) {
                // The selected goods-number rules are kept only when "selected" is a JSON array.
                // Any other type leaves goodsNumberRules null.
                createOrderSet.goodsNumberRules = mGson.fromJson(selectedJsonElement.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }

            if (goods_num.getAsJsonObject().has("auto_by")) {
                createOrderSet.autoBy = goods_num.getAsJsonObject().get("auto_by").getAsString();
            }
        }

        JsonElement start_noedt = jsonElement.getAsJsonObject().get("start_noedt");
        if (start_noedt.isJsonObject()) {
            createOrderSet.startAddressModify = TextUtils.equals("true", start_noedt.getAsJsonObject().get("noedit").getAsString());
        }

        JsonElement start_in_divi = jsonElement.getAsJsonObject().get("start_in_divi");
        if (start_in_divi.isJsonObject()) {
            createOrderSet.startAddressDistrict = TextUtils.equals("true", start_in_divi.getAsJsonObject().get("checked").getAsString());
        }

        JsonElement jsonElementArrOnlyRouteNew = jsonElement.getAsJsonObject().get("arr_only_route_new");
        if (jsonElementArrOnlyRouteNew.isJsonObject()) {
            createOrderSet.arrOnlyRouteNew = TextUtils.equals("true", jsonElementArrOnlyRouteNew.getAsJsonObject().get("only_route").getAsString());
        }

        JsonElement jsonElementDestDropHideUpperRoute = jsonElement.getAsJsonObject().get("dest_drop_hide_upper_route");
        if (jsonElementDestDropHideUpperRoute.isJsonObject()) {
            createOrderSet.destDropHideUpperRoute = TextUtils.equals("true", jsonElementDestDropHideUpperRoute.getAsJsonObject().get("isChecked").getAsString());
        }

        JsonElement transportModeList = jsonElement.getAsJsonObject().get("transport_mode_list");
        if (transportModeList.isJsonObject()) {
            JsonElement jsonElementSelcValue = transportModeList.getAsJsonObject().get("selc_value");
            if (jsonElementSelcValue.isJsonArray()) {
                createOrderSet.transportModeList = mGson.fromJson(jsonElementSelcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }

        JsonElement mgrLock = jsonElement.getAsJsonObject().get("mgr_lock_opr");
        if (mgrLock.isJsonObject()) {
            createOrderSet.mgrLockOpr = TextUtils.equals("true", mgrLock.getAsJsonObject().get("checked").getAsString());
        }

        JsonElement receiptRequireList = jsonElement.getAsJsonObject().get("receipt_require_list");
        if (receiptRequireList.isJsonObject()) {
            JsonElement jsonElementSelcValue = receiptRequireList.getAsJsonObject().get("selc_value");
            if (jsonElementSelcValue.isJsonArray()) {
                createOrderSet.transportReceiptRequire = mGson.fromJson(jsonElementSelcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }

        JsonElement transport_remark = jsonElement.getAsJsonObject().get("transport_remark");
        if (transport_remark.isJsonObject()) {
            JsonElement jsonElementSelcValue = transport_remark.getAsJsonObject().get("selc_value");
            // Unlike the earlier list keys, selc_value is null-checked from here on, so it may be
            // absent under transport_remark, goods_name, pkg_name, goods_cat and goods_special.
            if (jsonElementSelcValue != null && jsonElementSelcValue.isJsonArray()) {
                createOrderSet.transportRemark = mGson.fromJson(jsonElementSelcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }
        JsonElement goods_name = jsonElement.getAsJsonObject().get("goods_name");
        if (goods_name.isJsonObject()) {
            // lock is optional. Without it the lock flag keeps false, so the list stays editable
            // as far as goodRelateCanRequest is concerned.
            if (goods_name.getAsJsonObject().has("lock")) {
                createOrderSet.goodsNameLock = TextUtils.equals(goods_name.getAsJsonObject().get("lock").getAsString(), "true");
            }

            JsonElement jsonElementSelcValue = goods_name.getAsJsonObject().get("selc_value");
            if (jsonElementSelcValue != null && jsonElementSelcValue.isJsonArray()) {
                createOrderSet.goodsNameList = mGson.fromJson(jsonElementSelcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }
        JsonElement pkg_name = jsonElement.getAsJsonObject().get("pkg_name");
        if (pkg_name.isJsonObject()) {
            if (pkg_name.getAsJsonObject().has("lock")) {
                createOrderSet.pkgNameLock = TextUtils.equals(pkg_name.getAsJsonObject().get("lock").getAsString(), "true");
            }
            JsonElement jsonElementSelcValue = pkg_name.getAsJsonObject().get("selc_value");
            if (jsonElementSelcValue != null && jsonElementSelcValue.isJsonArray()) {
                createOrderSet.pkgNameList = mGson.fromJson(jsonElementSelcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }

        JsonElement weight_unit = jsonElement.getAsJsonObject().get("weight_unit");
        if (weight_unit.isJsonObject()) {
            // weight_unit.value is required when weight_unit is an object. getWeightUnit later
            // turns "T" into the tonne label and any other value into the kilogram label.
            createOrderSet.weightUnit = weight_unit.getAsJsonObject().get("value").getAsString();
        }

        JsonElement goods_cat = jsonElement.getAsJsonObject().get("goods_cat");
        if (goods_cat.isJsonObject()) {
            JsonElement lock = goods_cat.getAsJsonObject().get("lock");
            if (lock != null) {
                createOrderSet.goodsCatLock = TextUtils.equals(lock.getAsString(), "true");
            }
            JsonElement jsonElementSelcValue = goods_cat.getAsJsonObject().get("selc_value");
            if (jsonElementSelcValue != null && jsonElementSelcValue.isJsonArray()) {
                createOrderSet.goodsCatList = mGson.fromJson(jsonElementSelcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }
        JsonElement goods_special = jsonElement.getAsJsonObject().get("goods_special");
        if (goods_special.isJsonObject()) {
            JsonElement lock = goods_special.getAsJsonObject().get("lock");
            if (lock != null) {
                createOrderSet.goodsSpecialLock = TextUtils.equals(lock.getAsString(), "true");
            }
            JsonElement jsonElementSelcValue = goods_special.getAsJsonObject().get("selc_value");
            if (jsonElementSelcValue != null && jsonElementSelcValue.isJsonArray()) {
                createOrderSet.goodsSpecialList = mGson.fromJson(jsonElementSelcValue.toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
            }
        }

        JsonElement corOnlyIn = jsonElement.getAsJsonObject().get("cor_only_in");
        if (corOnlyIn.isJsonObject()) {

            // When both spellings exist, the second read overwrites the first. For example,
            // checked "true" with chencked "false" yields corOnlyIn false.
            if (corOnlyIn.getAsJsonObject().has("checked")) {
                createOrderSet.corOnlyIn = TextUtils.equals("true", corOnlyIn.getAsJsonObject().get("checked").getAsString());
            }

            // the misspelled key is accepted as well
            if (corOnlyIn.getAsJsonObject().has("chencked")) {
                createOrderSet.corOnlyIn = TextUtils.equals("true", corOnlyIn.getAsJsonObject().get("chencked").getAsString());
            }

        }

        JsonElement corAddrLock = jsonElement.getAsJsonObject().get("cor_addr_lock");
        if (corAddrLock.isJsonObject()) {
            createOrderSet.corAddrLock = TextUtils.equals("true", corAddrLock.getAsJsonObject().get("checked").getAsString());
        }
        JsonElement ceeAddrLock = jsonElement.getAsJsonObject().get("cee_addr_lock");
        if (ceeAddrLock.isJsonObject()) {
            createOrderSet.ceeAddrLock = TextUtils.equals("true", ceeAddrLock.getAsJsonObject().get("checked").getAsString());
        }
        JsonElement generalUnSupport = jsonElement.getAsJsonObject().get("general_un_support");
        if (generalUnSupport.isJsonObject()) {
            createOrderSet.generalUnSupport = TextUtils.equals("true", generalUnSupport.getAsJsonObject().get("un_support").getAsString());
        }

        JsonElement totalCalc = jsonElement.getAsJsonObject().get("total_calc");
        if (totalCalc.isJsonObject()) {
            JsonElement jsonElementValue = totalCalc.getAsJsonObject().get("value");
            if (jsonElementValue.isJsonArray()) {
                createOrderSet.totalCalc = mGson.fromJson(jsonElementValue.toString(), new TypeToken<ArrayList<String>>(){}.getType());
            }
        }
        JsonElement commission = jsonElement.getAsJsonObject().get("commission");
        if (commission.isJsonObject()) {

            // checked and rate are read for every mode. The chain below then fills calc rule and
            // min from mode-specific keys. A mode other than unity, point or days leaves
            // paymentForGoodsModeCalcRule and paymentForGoodsModeMin null.
            createOrderSet.paymentForGoodsMode = commission.getAsJsonObject().get("checked").getAsString();
            createOrderSet.paymentForGoodsModeRate = commission.getAsJsonObject().get("rate").getAsString();
            if (TextUtils.equals("unity", createOrderSet.paymentForGoodsMode)) {
                createOrderSet.paymentForGoodsModeCalcRule = commission.getAsJsonObject().get("calc_rule").getAsString();
                createOrderSet.paymentForGoodsModeMin = commission.getAsJsonObject().get("min").getAsString();
            } else if (TextUtils.equals("point", createOrderSet.paymentForGoodsMode)) {
                createOrderSet.paymentForGoodsModeCalcRule = commission.getAsJsonObject().get("point_calc_rule").getAsString();
                createOrderSet.paymentForGoodsModeMin = commission.getAsJsonObject().get("point_min").getAsString();
                JsonElement jsonElementRates = commission.getAsJsonObject().get("point_rate_btn_dialog");
                if (jsonElementRates.isJsonObject()) {
                    createOrderSet.paymentForGoodsModePointRates = new ArrayList<>();
                    // Each property of point_rate_btn_dialog becomes one KeyValue, with its name
                    // as key and its text as value, in the object's entry order. For example,
                    // {"p1":"0.5"} gives one KeyValue("p1","0.5").
                    Set<Map.Entry<String, JsonElement>> rates = jsonElementRates.getAsJsonObject().entrySet();
                    for (Map.Entry<String, JsonElement> entry : rates) {
                        KeyValue keyValue = new KeyValue(entry.getKey(), entry.getValue().getAsString());
                        createOrderSet.paymentForGoodsModePointRates.add(keyValue);
                    }
                }
            } else if (TextUtils.equals("days", createOrderSet.paymentForGoodsMode)) {
                JsonElement jsonElementDays = commission.getAsJsonObject().get("days_rate_btn_dialog");
                if (jsonElementDays.isJsonArray()) {
                    // In days mode the rates are a JSON array deserialized straight into
                    // DaysRateData entries. days_calc_rule and days_min are still required even
                    // when the array is absent.
                    createOrderSet.paymentForGoodsModeDaysRates = mGson.fromJson(jsonElementDays.toString(), new TypeToken<ArrayList<DaysRateData>>(){}.getType());
                }
                createOrderSet.paymentForGoodsModeCalcRule = commission.getAsJsonObject().get("days_calc_rule").getAsString();
                createOrderSet.paymentForGoodsModeMin = commission.getAsJsonObject().get("days_min").getAsString();
            }
        }

        JsonElement low_payment = jsonElement.getAsJsonObject().get("low_payment");
        if (low_payment.isJsonObject()) {
            createOrderSet.paymentLow = low_payment.getAsJsonObject().get("money").getAsString();
        }

        JsonElement jsonElementMaxDelivery = jsonElement.getAsJsonObject().get("max_delivery");
        // max_delivery is null-checked, so it is the one optional section in this stretch.
        // paymentMax then stays null.
        if (jsonElementMaxDelivery != null && jsonElementMaxDelivery.isJsonObject()) {
            createOrderSet.paymentMax = jsonElementMaxDelivery.getAsJsonObject().get("heightVal").getAsString();
        }

        JsonElement num = jsonElement.getAsJsonObject().get("num");
        if (num.isJsonObject()) {
            // goodsNum and numDefPublic both come from num.value. numDefPublic is read later
            // without the isJsonObject guard, so num must be an object in practice.
            createOrderSet.goodsNum = num.getAsJsonObject().get("value").getAsString();
        }

        JsonElement order_tp = jsonElement.getAsJsonObject().get("order_tp");
        // The list is created before the order_tp check, so after a successful parse it is
        // non-null even when order_tp is not an object. getCreateOrderTpDef then simply finds
        // nothing.
        createOrderSet.createOrderTpList = new ArrayList<>();
        if (order_tp.isJsonObject()) {
            JsonElement order_def_tp = order_tp.getAsJsonObject().get("order_def_tp");
            if (order_def_tp.isJsonObject()) {
                createOrderSet.createOrderTpDef = order_def_tp.getAsJsonObject().get("radioDef").getAsString();
                // Types are added in the fixed order def_ot, custom_ot_1, custom_ot_2,
                // custom_ot_3, each only when its show text is exactly "true". For example, only
                // custom_ot_2 showing gives a one-entry list keyed "custom_ot_2".
                boolean showDefault = order_def_tp.getAsJsonObject().has("def_ot") &&
                        TextUtils.equals(order_def_tp.getAsJsonObject().get("def_ot").getAsJsonObject().get("show").getAsString(), "true");
                if(showDefault) {
                    // The label comes from PermissionManager for that type key. When it is empty
                    // or null, the hard-coded fallback label next to it is used instead.
                    String label = PermissionManager.getInstance().getOrderTpValue("def_ot");
                    createOrderSet.createOrderTpList.add(new KeyValue("def_ot",TextUtils.isEmpty(label) ? "默认开单":label));
                }
                boolean showCustom1 = order_def_tp.getAsJsonObject().has("custom_ot_1") &&
                        TextUtils.equals(order_def_tp.getAsJsonObject().get("custom_ot_1").getAsJsonObject().get("show").getAsString(), "true");
                if (showCustom1) {
                    String label = PermissionManager.getInstance().getOrderTpValue("custom_ot_1");
                    createOrderSet.createOrderTpList.add(new KeyValue("custom_ot_1", TextUtils.isEmpty(label) ? "极速开单":label));
                }
                boolean showCustom2 = order_def_tp.getAsJsonObject().has("custom_ot_2") &&
                        TextUtils.equals(order_def_tp.getAsJsonObject().get("custom_ot_2").getAsJsonObject().get("show").getAsString(), "true");
                if (showCustom2) {
                    String label = PermissionManager.getInstance().getOrderTpValue("custom_ot_2");
                    createOrderSet.createOrderTpList.add(new KeyValue("custom_ot_2", TextUtils.isEmpty(label) ? "三方开单":label));
                }
                boolean showCustom3 = order_def_tp.getAsJsonObject().has("custom_ot_3") &&
                        TextUtils.equals(order_def_tp.getAsJsonObject().get("custom_ot_3").getAsJsonObject().get("show").getAsString(), "true");
                if (showCustom3) {
                    String label = PermissionManager.getInstance().getOrderTpValue("custom_ot_3");
                    createOrderSet.createOrderTpList.add(new KeyValue("custom_ot_3", TextUtils.isEmpty(label) ? "快运开单":label));
                }
            }
        }

        JsonElement optionalDeliveryMode = jsonElement.getAsJsonObject().get("optional_delivery_mode");
        if (optionalDeliveryMode.isJsonObject()) {
            JsonElement options = optionalDeliveryMode.getAsJsonObject().get("options");
            // options is deserialized straight from the tree. If options is absent, Gson returns
            // null for a null element, and getTransportModeList then yields an empty list.
            createOrderSet.transportDeliveryModeListFromPc = mGson.fromJson(options, new TypeToken<ArrayList<String>>(){}.getType());
        }

        JsonElement payArrivalWhenCashOrDiscountOrRebate = jsonElement.getAsJsonObject().get("pay_arrival_when_cash_or_discount_or_rebate");
        if (payArrivalWhenCashOrDiscountOrRebate.isJsonObject()) {
            createOrderSet.payArrivalWhenCashOrDiscountOrRebate = TextUtils.equals(payArrivalWhenCashOrDiscountOrRebate.getAsJsonObject().get("checked").getAsString(), "true");
        }

        JsonElement payArrivalWhenPayAdv = jsonElement.getAsJsonObject().get("pay_arrival_when_pay_adv");
        if (payArrivalWhenPayAdv.isJsonObject()) {
            createOrderSet.payArrivalWhenPayAdv = TextUtils.equals(payArrivalWhenPayAdv.getAsJsonObject().get("checked").getAsString(), "true");
        }

        JsonElement delivery0_delivery = jsonElement.getAsJsonObject().get("delivery_0_delivery");
        if (delivery0_delivery.isJsonObject()) {
            createOrderSet.delivery0Delivery = TextUtils.equals(delivery0_delivery.getAsJsonObject().get("checked").getAsString(), "true");
        }

        JsonElement delivery0_load = jsonElement.getAsJsonObject().get("delivery_0_load");
        if (delivery0_load.isJsonObject()) {
            createOrderSet.delivery0Load = TextUtils.equals(delivery0_load.getAsJsonObject().get("checked").getAsString(), "true");
        }

        JsonElement delivery0_upstairs = jsonElement.getAsJsonObject().get("delivery_0_upstairs");
        if (delivery0_upstairs.isJsonObject()) {
            createOrderSet.delivery0Upstairs = TextUtils.equals(delivery0_upstairs.getAsJsonObject().get("checked").getAsString(), "true");
        }

        JsonElement delivery0_install = jsonElement.getAsJsonObject().get("delivery_0_install");
        if (delivery0_install.isJsonObject()) {
            createOrderSet.delivery0Install = TextUtils.equals(delivery0_install.getAsJsonObject().get("checked").getAsString(), "true");
        }

        JsonElement delivery_need = jsonElement.getAsJsonObject().get("delivery_need");
        if (delivery_need.isJsonObject()) {
            JsonElement deliveryNeedValue = delivery_need.getAsJsonObject().get("value");
            if (deliveryNeedValue.isJsonArray()){
                createOrderSet.deliveryNeed = mGson.fromJson(deliveryNeedValue.toString(), new TypeToken<ArrayList<String>>(){}.getType());
            }
        }

        JsonElement door_pick_need = jsonElement.getAsJsonObject().get("door_pick_need");
        if (door_pick_need.isJsonObject()) {
            JsonElement deliveryNeedValue = door_pick_need.getAsJsonObject().get("value");
            if (deliveryNeedValue.isJsonArray()){
                createOrderSet.doorPickNeed = mGson.fromJson(deliveryNeedValue.toString(), new TypeToken<ArrayList<String>>(){}.getType());
            }
        }

        JsonElement tr_type_length_enable = jsonElement.getAsJsonObject().get("tr_type_length_enable");
        if (tr_type_length_enable.isJsonObject()) {
            createOrderSet.trTypeLengthEnable = TextUtils.equals(tr_type_length_enable.getAsJsonObject().get("tr_type_length_check").getAsString(), "true");
        }

        JsonElement jsonElementUnitPrice = jsonElement.getAsJsonObject().get("unit_price");
        if (jsonElementUnitPrice.isJsonObject()) {
            createOrderSet.unitPrice = jsonElementUnitPrice.getAsJsonObject().get("value").getAsString();
        }
        // good_relate.value lists related parties. goodRelateCanRequest looks for "cor", "cee" or
        // "arr" in it.
        JsonElement jsonElementGoodRelate = jsonElement.getAsJsonObject().get("good_relate");
        if (jsonElementGoodRelate.isJsonObject()) {
            JsonElement jsonElementVl = jsonElementGoodRelate.getAsJsonObject().get("value");
            if (jsonElementVl.isJsonArray()){
                createOrderSet.goodRelate = mGson.fromJson(jsonElementVl.toString(), new TypeToken<ArrayList<String>>(){}.getType());
            }
        }
        // sug_list must be a JSON object whenever good_sug is one, because getOperate calls
        // getAsJsonObject on it. Any suggestion key it lacks becomes a fresh Operate.
        JsonElement jsonElementGoodSugAll = jsonElement.getAsJsonObject().get("good_sug");
        if (jsonElementGoodSugAll.isJsonObject()) {
            JsonElement jsonElementGoodSug = jsonElementGoodSugAll.getAsJsonObject().get("sug_list");
            
            createOrderSet.goodSugGName = getOperate(jsonElementGoodSug, "g_name");
            createOrderSet.goodSugSubtotalPrice = getOperate(jsonElementGoodSug, "subtotal_price");
            createOrderSet.goodSugUnitP = getOperate(jsonElementGoodSug, "unit_p");
            createOrderSet.goodSugNum = getOperate(jsonElementGoodSug, "num");
            createOrderSet.goodSugWeightPerNum = getOperate(jsonElementGoodSug, "weight_per_num");
            createOrderSet.goodSugWeight = getOperate(jsonElementGoodSug, "weight");
            createOrderSet.goodSugVolume = getOperate(jsonElementGoodSug, "volume");
            createOrderSet.goodSugPkg = getOperate(jsonElementGoodSug, "pkg");
            createOrderSet.goodSugPkgService = getOperate(jsonElementGoodSug, "pkg_service");
            createOrderSet.goodSugCat = getOperate(jsonElementGoodSug, "cat");
            createOrderSet.goodSugSped = getOperate(jsonElementGoodSug, "sped");
            createOrderSet.goodSugModel = getOperate(jsonElementGoodSug, "model");
            createOrderSet.goodSugSpecial = getOperate(jsonElementGoodSug, "special");
        }

        // From here down the company defaults are read without guards. Each of g_name_def,
        // g_pkg_def, num, receipt_type, receipt_num, u_price, unit_price, payment, vip_delivery,
        // transport_type, declare_value, trans_mode and print_copies needs an object with a
        // string-readable "value".
        createOrderSet.coMakeFDef = KeyValue.objectFromData(mGson, jsonElement.getAsJsonObject().getAsJsonObject("co_make_f"));
        createOrderSet.gNameDefPublic = jsonElement.getAsJsonObject().get("g_name_def").getAsJsonObject().get("value").getAsString();
        createOrderSet.gPkgDefPublic = jsonElement.getAsJsonObject().get("g_pkg_def").getAsJsonObject().get("value").getAsString();
        createOrderSet.numDefPublic = jsonElement.getAsJsonObject().get("num").getAsJsonObject().get("value").getAsString();
        JsonElement delivery_way = jsonElement.getAsJsonObject().get("delivery_way").getAsJsonObject().get("value");
        // Only the string conversion is guarded here. A value that cannot be read as a string,
        // such as JSON null or an object, leaves deliveryWayPublic null, but delivery_way itself
        // and its value key must still exist.
        try {
            createOrderSet.deliveryWayPublic = delivery_way.getAsString();
        } catch (Exception e) {
        }
        createOrderSet.receiptTypePublic = jsonElement.getAsJsonObject().get("receipt_type").getAsJsonObject().get("value").getAsString();
        createOrderSet.receiptNumPublic = jsonElement.getAsJsonObject().get("receipt_num").getAsJsonObject().get("value").getAsString();
        createOrderSet.uPricePublic = jsonElement.getAsJsonObject().get("u_price").getAsJsonObject().get("value").getAsString();
        createOrderSet.unitPricePublic = jsonElement.getAsJsonObject().get("unit_price").getAsJsonObject().get("value").getAsString();
        createOrderSet.paymentPublic = jsonElement.getAsJsonObject().get("payment").getAsJsonObject().get("value").getAsString();
        // service_type goes through getStringValue, so any problem with it yields "" rather than
        // an exception.
        createOrderSet.serviceTypePublic = getStringValue(jsonElement.getAsJsonObject(), "service_type", "value");
        createOrderSet.vipDeliveryPublic = jsonElement.getAsJsonObject().get("vip_delivery").getAsJsonObject().get("value").getAsString();
        createOrderSet.transportTypePublic = jsonElement.getAsJsonObject().get("transport_type").getAsJsonObject().get("value").getAsString();
        createOrderSet.declareValuePublic = jsonElement.getAsJsonObject().get("declare_value").getAsJsonObject().get("value").getAsString();
        createOrderSet.transModePublic = jsonElement.getAsJsonObject().get("trans_mode").getAsJsonObject().get("value").getAsString();
        createOrderSet.printCopiesPublic = jsonElement.getAsJsonObject().get("print_copies").getAsJsonObject().get("value").getAsString();
        // The four sections from here are optional thanks to the has checks. When absent,
        // settingPointInfoPublic and relateArrPoint stay null, while coInsurancePublic and
        // productTypePublic keep their "".
        if (jsonElement.getAsJsonObject().has("dest_point")) {
            JsonElement dest_point = jsonElement.getAsJsonObject().getAsJsonObject("dest_point");
            if (dest_point!=null && dest_point.isJsonObject()) {
                JsonElement jsonElementValue = dest_point.getAsJsonObject().get("value");
                if (jsonElementValue.isJsonObject()) {
                    createOrderSet.settingPointInfoPublic = mGson.fromJson(jsonElementValue, new TypeToken<SettingPointInfo>(){}.getType());
                }
            }
        }
        if (jsonElement.getAsJsonObject().has("relate_arr_point")) {
            JsonElement relate_arr_point = jsonElement.getAsJsonObject().getAsJsonObject("relate_arr_point");
            if (relate_arr_point!=null && relate_arr_point.isJsonObject()) {
                createOrderSet.relateArrPoint = relate_arr_point.getAsJsonObject().get("value").getAsString();
            }
        }
        if (jsonElement.getAsJsonObject().has("co_insurance")) {
            JsonElement co_insurance = jsonElement.getAsJsonObject().getAsJsonObject("co_insurance");
            if (co_insurance!=null && co_insurance.isJsonObject()) {
                createOrderSet.coInsurancePublic = co_insurance.getAsJsonObject().get("value").getAsString();
            }
        }
        if (jsonElement.getAsJsonObject().has("product_type")) {
            JsonElement product_type = jsonElement.getAsJsonObject().getAsJsonObject("product_type");
            if (product_type!=null && product_type.isJsonObject()) {
                createOrderSet.productTypePublic = product_type.getAsJsonObject().get("value").getAsString();
            }
        }
        // Uses getAsBoolean rather than the "true" text comparison used elsewhere. A JSON true, or
        // a string that Boolean.parseBoolean accepts such as "True", yields true; the section
        // itself is required.
        createOrderSet.numNoChangeFreight = jsonElement.getAsJsonObject().getAsJsonObject("num_no_change_freight").get("checked").getAsBoolean();
        
        // getStringValue absorbs every failure. These fields are therefore "" when a key is
        // missing, never null, and nothing thrown here stops the parse.
        createOrderSet.getUnit = getStringValue(jsonElement.getAsJsonObject(), "get_unit", "value");
        createOrderSet.decimalPriceChecked = getStringValue(jsonElement.getAsJsonObject(), "decimal_price", "checked");
        createOrderSet.decimalPriceRate = getStringValue(jsonElement.getAsJsonObject(), "decimal_price", "rate");
        createOrderSet.decimalPriceCalcRule = getStringValue(jsonElement.getAsJsonObject(), "decimal_price", "calc_rule");
        createOrderSet.decimalPriceMin = getStringValue(jsonElement.getAsJsonObject(), "decimal_price", "min");
        createOrderSet.maxDecimal = getStringValue(jsonElement.getAsJsonObject(), "max_decimal", "heightVal");
        // lowPayment and maxDelivery repeat low_payment.money and max_delivery.heightVal. The
        // copies differ only when the section is not an object: paymentLow and paymentMax are then
        // null, while these are "".
        createOrderSet.lowPayment = getStringValue(jsonElement.getAsJsonObject(), "low_payment", "money");

        createOrderSet.maxDelivery = getStringValue(jsonElement.getAsJsonObject(), "max_delivery", "heightVal");

    }

    /**
     * jsonParent must be a JSON object. A key that is present is deserialized by Gson through its
     * text. A missing key yields a new Operate, so callers can use the result without a null
     * check, except when the key holds JSON null, since Gson returns null for "null".
     */
    private static Operate getOperate(JsonElement jsonParent, String s) {
        return jsonParent.getAsJsonObject().has(s) ? mGson.fromJson(jsonParent.getAsJsonObject().get(s).toString(), Operate.class) : new Operate();
    }

    /**
     * Returns jsonObjectSO[key][subKey] as a string. Every failure, whether a missing key, a wrong type
     * or a JSON null, collapses to "", never null.
     */
    private static String getStringValue(JsonObject jsonObjectSO, String key, String subKey) {
        String ret = "";
        try {
            ret = jsonObjectSO.get(key).getAsJsonObject().get(subKey).getAsString();
        } catch (Exception e) {
        }
        return ret;
    }

    private static void parseJsonCoSettingCoCo(CreateOrderSet createOrderSet, JsonElement jsonElement) {

        // Requires co_setting.co.co to be a chain of objects. getAsJsonObject(key) returns null
        // for a missing key, and the next call then throws. Every field key below is optional.
        JsonObject coCo = jsonElement.getAsJsonObject().getAsJsonObject("co_setting").getAsJsonObject("co").getAsJsonObject("co");

        // Passing the JsonObject as a JsonElement works because getAsJsonObject on an object
        // returns the object itself.
        createOrderSet.billDateOperate = getOperate(coCo, "billing_date");

        createOrderSet.startOperate = getOperate(coCo, "start");
        createOrderSet.arrOperate = getOperate(coCo, "arr");
        createOrderSet.arrPointOperate = getOperate(coCo, "arr_point");
        createOrderSet.routeOperate = getOperate(coCo, "route");
        createOrderSet.productLineOperate = getOperate(coCo, "product_line");
        createOrderSet.rcvStnOperate = getOperate(coCo, "rcv_stn");
        createOrderSet.transModeOperate = getOperate(coCo, "trans_mode");
        createOrderSet.productTypeOperate = getOperate(coCo, "product_type");
        createOrderSet.serviceTypeOperate = getOperate(coCo, "service_type");
        createOrderSet.goodsNumOperate = getOperate(coCo, "goods_num");
        createOrderSet.entrustNumOperate = getOperate(coCo, "entrust_num");
        createOrderSet.coDeliveryModeOperate = getOperate(coCo, "co_delivery_mode");
        createOrderSet.cardHolderOperate = getOperate(coCo, "card_holder");
        createOrderSet.contactPhoneOperate = getOperate(coCo, "contact_phone");
        createOrderSet.openBankOperate = getOperate(coCo, "open_bank");
        createOrderSet.bankCardNumOperate = getOperate(coCo, "bank_card_num");

        createOrderSet.corCnoOperate = getOperate(coCo, "cor_cno");
        createOrderSet.corIndut = getOperate(coCo, "cor_indut");
        createOrderSet.corCom = getOperate(coCo, "cor_com");
        createOrderSet.corName = getOperate(coCo, "cor_name");
        createOrderSet.corMobile = getOperate(coCo, "cor_mobile");
        createOrderSet.corPhone = getOperate(coCo, "cor_phone");
        createOrderSet.corIdNum = getOperate(coCo, "cor_id_num");
        createOrderSet.corAddrInfo = getOperate(coCo, "cor_addr_info");
        createOrderSet.corArea = getOperate(coCo, "cor_area");
        createOrderSet.corPickDist = getOperate(coCo, "cor_pick_dist");

        createOrderSet.ceeCno = getOperate(coCo, "cee_cno");
        createOrderSet.ceeIndut = getOperate(coCo, "cee_indut");
        createOrderSet.ceeCom = getOperate(coCo, "cee_com");
        createOrderSet.ceeName = getOperate(coCo, "cee_name");
        createOrderSet.ceeMobile = getOperate(coCo, "cee_mobile");
        createOrderSet.ceePhone = getOperate(coCo, "cee_phone");
        createOrderSet.ceeIdNum = getOperate(coCo, "cee_id_num");
        createOrderSet.ceeAddrInfo = getOperate(coCo, "cee_addr_info");
        createOrderSet.ceeArea = getOperate(coCo, "cee_area");
        createOrderSet.ceePickDist = getOperate(coCo, "cee_pick_dist");

        createOrderSet.name = getOperate(coCo, "name");
        createOrderSet.pkg = getOperate(coCo, "pkg");
        createOrderSet.pkgService = getOperate(coCo, "pkg_service");
        createOrderSet.num = getOperate(coCo, "num");
        createOrderSet.trayCount = getOperate(coCo, "tray_count");

        createOrderSet.weightPerNum = getOperate(coCo, "weight_per_num");
        createOrderSet.weight = getOperate(coCo, "weight");
        createOrderSet.weightUnitPrice = getOperate(coCo, "weight_unit_price");
        createOrderSet.volume = getOperate(coCo, "volume");
        createOrderSet.volumeUnitPrice = getOperate(coCo, "volume_unit_price");
        createOrderSet.unitP = getOperate(coCo, "unit_p");
        createOrderSet.subtotalPrice = getOperate(coCo, "subtotal_price");
        createOrderSet.cat = getOperate(coCo, "cat");
        createOrderSet.sped = getOperate(coCo, "sped");
        createOrderSet.model = getOperate(coCo, "model");
        createOrderSet.special = getOperate(coCo, "special");

        createOrderSet.coFreightF = getOperate(coCo, "co_freight_f");
        createOrderSet.taxInc = getOperate(coCo, "tax_inc");

        createOrderSet.rebate = getOperate(coCo, "rebate");
        createOrderSet.rebatePaid = getOperate(coCo, "rebate_paid");
        createOrderSet.rebateName = getOperate(coCo, "rebate_name");
        createOrderSet.rebatePhone = getOperate(coCo, "rebate_phone");
        createOrderSet.cashreturn = getOperate(coCo, "cashreturn");
        createOrderSet.cashreturnPaid = getOperate(coCo, "cashreturn_paid");
        createOrderSet.cashreturnName = getOperate(coCo, "cashreturn_name");
        createOrderSet.cashreturnPhone = getOperate(coCo, "cashreturn_phone");
        createOrderSet.discount = getOperate(coCo, "discount");
        createOrderSet.discountName = getOperate(coCo, "discount_name");
        createOrderSet.discountPhone = getOperate(coCo, "discount_phone");

        createOrderSet.coDeliveryF = getOperate(coCo, "co_delivery_f");
        createOrderSet.coPickupF = getOperate(coCo, "co_pickup_f");
        createOrderSet.coReceiptF = getOperate(coCo, "co_receipt_f");
        createOrderSet.coHandlingF = getOperate(coCo, "co_handling_f");
        createOrderSet.coUpstairsF = getOperate(coCo, "co_upstairs_f");
        createOrderSet.declaredValue = getOperate(coCo, "declared_value");
        createOrderSet.coInsurance = getOperate(coCo, "co_insurance");
        createOrderSet.coTransF = getOperate(coCo, "co_trans_f");
        createOrderSet.coPkgF = getOperate(coCo, "co_pkg_f");
        createOrderSet.coInWhF = getOperate(coCo, "co_in_wh_f");
        createOrderSet.coPayAdv = getOperate(coCo, "co_pay_adv");
        createOrderSet.coPayAdvPaid = getOperate(coCo, "co_pay_adv_paid");
        createOrderSet.coDeliveryAdv = getOperate(coCo, "co_delivery_adv");
        createOrderSet.coStoragF = getOperate(coCo, "co_storage_f");
        createOrderSet.coInstallF = getOperate(coCo, "co_install_f");
        createOrderSet.coMiscF = getOperate(coCo, "co_misc_f");

        createOrderSet.payBilling = getOperate(coCo, "pay_billing");
        createOrderSet.payBillingPaid = getOperate(coCo, "pay_billing_paid");
        createOrderSet.payArrival = getOperate(coCo, "pay_arrival");
        createOrderSet.payCoDelivery = getOperate(coCo, "pay_co_delivery");
        createOrderSet.payMonthly = getOperate(coCo, "pay_monthly");
        createOrderSet.payReceipt = getOperate(coCo, "pay_receipt");
        createOrderSet.payCredit = getOperate(coCo, "pay_credit");
        createOrderSet.payOwed = getOperate(coCo, "pay_owed");
        createOrderSet.coDelivery = getOperate(coCo, "co_delivery");
        createOrderSet.coDeliveryReleaseDays = getOperate(coCo, "co_delivery_release_days");
        createOrderSet.coDeliveryFee = getOperate(coCo, "co_delivery_fee");
        createOrderSet.coDeliveryFreight = getOperate(coCo, "co_delivery_freight");
        createOrderSet.memberCode = getOperate(coCo, "member_code");

        createOrderSet.xpcdArrDate = getOperate(coCo, "xpcd_arr_date");
        createOrderSet.shudArrDate = getOperate(coCo, "shud_arr_date");

        createOrderSet.truckType = getOperate(coCo, "truck_type");
        createOrderSet.truckLength = getOperate(coCo, "truck_length");

        createOrderSet.mgrId = getOperate(coCo, "mgr_id");
        createOrderSet.noticeDelivery = getOperate(coCo, "notice_delivery");
        createOrderSet.pickup = getOperate(coCo, "pickup");
        createOrderSet.receiptInfo = getOperate(coCo, "receipt_info");
        createOrderSet.receiptNum = getOperate(coCo, "receipt_num");
        createOrderSet.expectedReleaseTime = getOperate(coCo, "expected_release_time");
        createOrderSet.receiptRequire = getOperate(coCo, "receipt_require");
        createOrderSet.trspMode = getOperate(coCo, "trsp_mode");
        createOrderSet.remark = getOperate(coCo, "remark");

        createOrderSet.coMakeF = getOperate(coCo, "co_make_f");

    }


    /**
     * cut_payment_set and its default_price_pattern must be present. When default_price_pattern is
     * not an object, defaultPricePattern stays null.
     */
    private static void parseJsonCutPaymentSet(CreateOrderSet createOrderSet, JsonElement jsonElement) {
        JsonElement cut_payment_set = jsonElement.getAsJsonObject().get("cut_payment_set");
        JsonObject cutPaymentSetJsonObject = cut_payment_set.getAsJsonObject();
        JsonElement default_price_pattern = cutPaymentSetJsonObject.get("default_price_pattern");
        if(default_price_pattern.isJsonObject()) {
            createOrderSet.defaultPricePattern = default_price_pattern.getAsJsonObject().get("value").getAsString();
        }
    }

    /**
     * Requires enum.mgr_id to be present. transportMrgId is reset to an empty list first, so it is
     * never null after this step even if mgr_id is not an object.
     */
    private static void parseJsonEnum(CreateOrderSet createOrderSet, JsonElement jsonElement) {
        JsonElement enumElement = jsonElement.getAsJsonObject().get("enum");
        JsonElement mgr_id = enumElement.getAsJsonObject().get("mgr_id");
        createOrderSet.transportMrgId = new ArrayList<>();
        if (mgr_id.isJsonObject()) {
            // mgr_id is a JSON object keyed by id whose values Gson maps to DataValue. For each
            // entry, the map key becomes the KeyValue key, and the entry's name and telephone fill
            // the other two slots.
            Map<String, DataValue> mapDataList  = mGson.fromJson(mgr_id.toString(), new TypeToken<Map<String, DataValue>>(){}.getType());

            for (Map.Entry<String, DataValue> stringDataValueEntry : mapDataList.entrySet()) {
                KeyValue keyValue = new KeyValue(stringDataValueEntry.getKey(), stringDataValueEntry.getValue().name, stringDataValueEntry.getValue().telephone);
                createOrderSet.transportMrgId.add(keyValue);
            }

        }
    }

    /**
     * Reads the ext section. coDeliveryMode and bankCardList are created empty before their keys
     * are checked, so they stay non-null. co_delivery_mode, bank_card_list, co_company_info and
     * goods_seq_num must be present.
     */
    private static void parseJsonExt(CreateOrderSet createOrderSet, JsonElement jsonElement) {
        JsonElement jsonElementEXT = jsonElement.getAsJsonObject().get("ext");
        createOrderSet.coDeliveryMode = new ArrayList<>();
        JsonElement co_delivery_mode = jsonElementEXT.getAsJsonObject().get("co_delivery_mode");
        if (co_delivery_mode.isJsonArray()) {
            // Each plain string becomes a KeyValue whose key and value are the same text. For
            // example, ["a","b"] gives KeyValue("a","a") then KeyValue("b","b"). The bank card
            // list below is built the same way.
            ArrayList<String> deliveryModes = mGson.fromJson(co_delivery_mode.toString(), new TypeToken<ArrayList<String>>(){}.getType());
            if (deliveryModes != null) {
                for (String deliveryMode : deliveryModes) {
                    createOrderSet.coDeliveryMode.add(new KeyValue(deliveryMode, deliveryMode));
                }
            }
        }


        createOrderSet.bankCardList = new ArrayList<>();
        JsonElement bank_card_list = jsonElementEXT.getAsJsonObject().get("bank_card_list");
        if (bank_card_list.isJsonArray()) {
            ArrayList<String> bankCardLists = mGson.fromJson(bank_card_list.toString(), new TypeToken<ArrayList<String>>(){}.getType());
            if (bankCardLists != null) {
                for (String deliveryMode : bankCardLists) {
                    createOrderSet.bankCardList.add(new KeyValue(deliveryMode, deliveryMode));
                }
            }
        }

        JsonElement company_info = jsonElementEXT.getAsJsonObject().get("co_company_info");
        if (company_info.isJsonObject()) {
            // When co_company_info is an object, company_code, short_name, id and address are all
            // required and must be readable as strings.
            createOrderSet.companyCode = company_info.getAsJsonObject().get("company_code").getAsString();
            createOrderSet.companyShortName = company_info.getAsJsonObject().get("short_name").getAsString();
            createOrderSet.companyId = company_info.getAsJsonObject().get("id").getAsString();
            // address holds JSON as text, so it is parsed a second time with org.json to pull out
            // its poi string. Empty text skips this, and text that is not valid JSON, or lacks
            // poi, is printed and leaves poi null.
            String poi = company_info.getAsJsonObject().get("address").getAsString();
            if (!TextUtils.isEmpty(poi)) {
                try {
                    JSONObject jsonObjectPOI = new JSONObject(poi);
                    createOrderSet.poi = jsonObjectPOI.getString("poi");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // goods_seq_num is required in ext, unlike promp and user_no below, which may be absent.
        createOrderSet.goodsSeqNum = jsonElementEXT.getAsJsonObject().get("goods_seq_num").getAsString();

        JsonElement promp = jsonElementEXT.getAsJsonObject().get("promp");
        if (promp != null && promp.isJsonArray()) {
            createOrderSet.promp = mGson.fromJson(promp.toString(), new TypeToken<ArrayList<KeyTip>>(){}.getType());
        }

        // user_no is optional, and a value that cannot be read as a string, such as JSON null, is
        // swallowed, leaving userNo null.
        if (jsonElementEXT.getAsJsonObject().has("user_no")) {
            try {
                createOrderSet.userNo = jsonElementEXT.getAsJsonObject().get("user_no").getAsString();
            } catch (Exception e) {}
        }

    }

    /**
     * finance_setting must be present. When it is an object, fn_formula must be present too; a
     * non-object at either level just leaves formulaDtList null. formulaDt is used only when it is
     * a JSON array.
     */
    private static void parseJsonFinanceSetting(CreateOrderSet createOrderSet, JsonElement jsonElement) {
        JsonElement jsonElementFN = jsonElement.getAsJsonObject().get("finance_setting");
        if (jsonElementFN.isJsonObject()) {
            JsonElement jsonElementFormula = jsonElementFN.getAsJsonObject().get("fn_formula");
            if (jsonElementFormula.isJsonObject()) {
                JsonElement jsonElementFormulaDt = jsonElementFormula.getAsJsonObject().get("formulaDt");
                if (jsonElementFormulaDt.isJsonArray()) {
                    createOrderSet.formulaDtList = mGson.fromJson(jsonElementFormulaDt.toString(), new TypeToken<ArrayList<FormulaDt>>(){}.getType());
                }
            }

        }

    }

    /**
     * product_list is required and must be a JSON array. It is serialized back to text and
     * deserialized as a KeyValue list.
     */
    private static void parseJsonProductList(CreateOrderSet createOrderSet, JsonElement jsonElement) {
        createOrderSet.productList = GsonProvider.getGson().fromJson(jsonElement.getAsJsonObject().get("product_list").getAsJsonArray().toString(), new TypeToken<ArrayList<KeyValue>>(){}.getType());
    }

    /**
     * Reads order_data, which must be a JSON object. order_num, billing_date, order_creator,
     * order_creator_name, pay_mode, goods_num, start_info and base_enum are required, while
     * arr_info, cor_addr_info, cee_addr_info and goods are checked for null first.
     */
    private static void parseJsonOrderData(CreateOrderSet createOrderSet, JsonElement jsonElement) {
        JsonElement order_data = jsonElement.getAsJsonObject().getAsJsonObject("order_data");

        // These KeyValues use the String overload of KeyValue.objectFromData through toString,
        // whereas the party fields below pass the JsonObject directly.
        createOrderSet.orderNumber = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("order_num").toString());

        createOrderSet.billingDate = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("billing_date").toString());

        JsonElement jsonElementStartInfo = order_data.getAsJsonObject().get("start_info");
        if (jsonElementStartInfo.isJsonObject()) {
            JsonElement jsonElementStartInfoValue = jsonElementStartInfo.getAsJsonObject().get("value");
            if (jsonElementStartInfoValue.isJsonObject()) {
                createOrderSet.startAddress = CreateOrderSetAddress.objectFromData(mGson, jsonElementStartInfoValue.getAsJsonObject().toString());
            }
        }

        JsonElement jsonElementArrInfo = order_data.getAsJsonObject().get("arr_info");
        if (jsonElementArrInfo != null && jsonElementArrInfo.isJsonObject()) {
            JsonElement jsonElementArrInfoValue = jsonElementArrInfo.getAsJsonObject().get("value");
            if (jsonElementArrInfoValue.isJsonObject()) {
                createOrderSet.arrAddress = CreateOrderSetAddress.objectFromData(mGson, jsonElementArrInfoValue.getAsJsonObject().toString());
            }
        }

        JsonElement baseEnum = order_data.getAsJsonObject().get("base_enum");
        if (baseEnum.isJsonObject()) {
            JsonElement startPoint = baseEnum.getAsJsonObject().get("start_point");
            if (startPoint.isJsonObject()) {
                createOrderSet.startPointId = startPoint.getAsJsonObject().get("id").getAsString();
            }
        }

        // The creator pairs two sibling sections: order_creator.value becomes the key and
        // order_creator_name.value the value. creatorName below is built separately from the whole
        // order_creator_name object.
        createOrderSet.trasportCreator = new KeyValue(
                order_data.getAsJsonObject().getAsJsonObject("order_creator").get("value").getAsString(),
                order_data.getAsJsonObject().getAsJsonObject("order_creator_name").get("value").getAsString());
        // pay_mode is parsed into both payMode and coPayModeForNetOrder, using the String and the
        // JsonObject overload respectively.
        createOrderSet.payMode = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("pay_mode").toString());

        JsonElement pay_mode_set = order_data.getAsJsonObject().get("pay_mode_set");
        if (pay_mode_set.isJsonObject()) {
            // When pay_mode_set is not an object, mapPayModeSet stays null, and getPayModeList
            // cannot be used on that instance.
            createOrderSet.mapPayModeSet  = mGson.fromJson(pay_mode_set.toString(), new TypeToken<Map<String, String>>(){}.getType());
        }

        createOrderSet.goodsNumber = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("goods_num").toString());
        createOrderSet.creatorName = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("order_creator_name").toString());

        // Consignor defaults, one KeyValue per order_data section. The consignee block below
        // mirrors this with the cee_ prefixes.
        createOrderSet.corComDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cor_com"));
        createOrderSet.corNameDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cor_name"));
        createOrderSet.corMobileDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cor_mobile"));
        createOrderSet.corPhoneDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cor_phone"));
        createOrderSet.corIdNumDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cor_id_num"));
        createOrderSet.corAddrRemarkDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cor_addr_remark"));

        JsonElement jsonElementCorAddrInfo = order_data.getAsJsonObject().get("cor_addr_info");
        if (jsonElementCorAddrInfo != null) {
            JsonElement jsonVl = jsonElementCorAddrInfo.getAsJsonObject().get("value");
            // A value that is absent, JSON null or not an object leaves corAddrInfoDef null.
            // cor_addr_info itself must be an object when present.
            if (jsonVl != null && !TextUtils.equals("null", jsonVl.toString()) && jsonVl.isJsonObject()) {
                if (jsonVl.getAsJsonObject() != null) {
                    JsonElement jsonPoi = jsonElementCorAddrInfo.getAsJsonObject().get("value").getAsJsonObject().get("poi");
                    if (jsonPoi != null) {
                        // The address is accepted in two shapes, chosen by the type of poi. A
                        // primitive poi is deserialized directly as CreateOrderSetAddress. An
                        // array poi goes through CreateOrderSetAddressArrayPoi and
                        // CreateOrderSetAddress.trans. A poi that is an object or JSON null sets
                        // nothing.
                        if(jsonPoi.isJsonPrimitive()) {
                            createOrderSet.corAddrInfoDef = CreateOrderSetAddress.objectFromData(mGson, jsonElementCorAddrInfo.getAsJsonObject().get("value").toString());
                        }
                        if(jsonPoi.isJsonArray()) {
                            CreateOrderSetAddressArrayPoi createOrderSetAddressArrayPoiDef = CreateOrderSetAddressArrayPoi.objectFromData(mGson, jsonElementCorAddrInfo.getAsJsonObject().get("value").toString());
                            createOrderSet.corAddrInfoDef = CreateOrderSetAddress.trans(createOrderSetAddressArrayPoiDef);
                        }
                    }
                }
            }
        }


        createOrderSet.ceeComDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cee_com"));
        createOrderSet.ceeNameDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cee_name"));
        createOrderSet.ceeMobileDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cee_mobile"));
        createOrderSet.ceePhoneDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cee_phone"));
        createOrderSet.ceeIdNumDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cee_id_num"));
        createOrderSet.ceeAddrRemarkDef = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("cee_addr_remark"));
        JsonElement jsonElementCeeAddrInfo = order_data.getAsJsonObject().get("cee_addr_info");
        if (jsonElementCeeAddrInfo != null) {
            JsonElement jsonVl = jsonElementCeeAddrInfo.getAsJsonObject().get("value");
            if (jsonVl != null && !TextUtils.equals("null", jsonVl.toString()) && jsonVl.isJsonObject()) {
                if (jsonVl.getAsJsonObject() != null) {
                    JsonElement jsonPoi = jsonElementCeeAddrInfo.getAsJsonObject().get("value").getAsJsonObject().get("poi");
                    if (jsonPoi != null) {
                        if(jsonPoi.isJsonPrimitive()) {
                            createOrderSet.ceeAddrInfoDef = CreateOrderSetAddress.objectFromData(mGson, jsonElementCeeAddrInfo.getAsJsonObject().get("value").toString());
                        }
                        if(jsonPoi.isJsonArray()) {
                            CreateOrderSetAddressArrayPoi createOrderSetAddressArrayPoiCee = CreateOrderSetAddressArrayPoi.objectFromData(mGson, jsonElementCeeAddrInfo.getAsJsonObject().get("value").toString());
                            createOrderSet.ceeAddrInfoDef = CreateOrderSetAddress.trans(createOrderSetAddressArrayPoiCee);
                        }
                    }
                }
            }
        }

        // goods is optional. It is only taken when it is a JSON array, and otherwise
        // goodsForNetOrder stays null.
        JsonElement jsonElementGoods = order_data.getAsJsonObject().get("goods");
        if (jsonElementGoods != null && jsonElementGoods.isJsonArray()) {
            createOrderSet.goodsForNetOrder = mGson.fromJson(jsonElementGoods.toString(), new TypeToken<ArrayList<CreateOrderForNetOrderGood>>(){}.getType());
        }

        // These prefill KeyValues pass getAsJsonObject(key) straight through, so an absent section
        // reaches KeyValue.objectFromData as null.
        createOrderSet.receiptNForNetOrder = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("receipt_n"));

        createOrderSet.coDeliveryForNetOrder = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("co_delivery"));

        createOrderSet.coPayModeForNetOrder = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("pay_mode"));

        createOrderSet.coInsuranceForNetOrder = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("declared_value"));

        createOrderSet.trspModeForNetOrder = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("trsp_mode"));

        createOrderSet.remarkForNetOrder = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("remark"));

        createOrderSet.coMakeFModify = KeyValue.objectFromData(mGson, order_data.getAsJsonObject().getAsJsonObject("co_make_f"));


    }

    /**
     * Adds the fixed option lists, which do not come from the JSON. Each list is created fresh
     * here, so every call replaces earlier contents. The keys match those compared against
     * elsewhere, for example transportDeliveryModeListFromPc entries in getTransportModeList.
     */
    private static void initLocationData(CreateOrderSet createOrderSet) {
        createOrderSet.transportDeliveryModeList = new ArrayList<>();
        createOrderSet.transportDeliveryModeList.add(new KeyValue("self_pick", "自提"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("pure_delivery", "送货"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("delivery_door", "送货上门"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("delivery_floor", "送货上楼（有电梯）"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("delivery_floor_no", "送货上楼（无电梯）"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("delivery_handle", "送货卸货"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("delivery_set", "送货安装"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("delivery_warehouse", "送货进仓"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("delivery_not_up", "送货不上楼"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("direct_complete", "整车直送"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("direct_truck", "大车直送"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("without_arr", "不经到货"));
        createOrderSet.transportDeliveryModeList.add(new KeyValue("direct_delivery", "大车送货"));

        createOrderSet.transportReceiptMode = new ArrayList<>();
        createOrderSet.transportReceiptMode.add(new KeyValue("receipt", "回单"));
        createOrderSet.transportReceiptMode.add(new KeyValue("e_receipt", "电子回单"));
        createOrderSet.transportReceiptMode.add(new KeyValue("r_receipt", "回执"));
        createOrderSet.transportReceiptMode.add(new KeyValue("o_receipt", "原单"));
        createOrderSet.transportReceiptMode.add(new KeyValue("dock_receipt", "收条"));
        createOrderSet.transportReceiptMode.add(new KeyValue("envelop_receipt", "信封"));

        createOrderSet.goodsInfoPriceUnite = new ArrayList<>();
        createOrderSet.goodsInfoPriceUnite.add(new KeyValue("per_num", "元/件"));
        createOrderSet.goodsInfoPriceUnite.add(new KeyValue("per_v", "元/方"));

        // The third price unit depends on the parsed weight unit. weight_unit "T" makes
        // getWeightUnit return "吨" and selects that label. Anything else, including absence,
        // selects the "千克" label, but the key stays "per_w" either way.
        if (TextUtils.equals(createOrderSet.getWeightUnit(), "吨")) {
            createOrderSet.goodsInfoPriceUnite.add(new KeyValue("per_w", "元/吨"));
        } else {
            createOrderSet.goodsInfoPriceUnite.add(new KeyValue("per_w", "元/千克"));
        }

        createOrderSet.serviceModeList = new ArrayList<>();
        createOrderSet.serviceModeList.add(new KeyValue("door_door", "门到门"));
        createOrderSet.serviceModeList.add(new KeyValue("door_site", "门到站"));
        createOrderSet.serviceModeList.add(new KeyValue("site_door", "站到门"));
        createOrderSet.serviceModeList.add(new KeyValue("site_site", "站到站"));

        // Keys here are the numeric strings "3", "1", "2", kept in this listed order for display.
        createOrderSet.transModeList = new ArrayList<>();
        createOrderSet.transModeList.add(new KeyValue("3","无需外转"));
        createOrderSet.transModeList.add(new KeyValue("1","发站外转"));
        createOrderSet.transModeList.add(new KeyValue("2","到站外转"));


    }

    /**
     * Only the exact value "T" maps to "吨". Null, empty or any other raw value such as "KG" maps
     * to "千克", so callers always get one of the two labels.
     */
    public String getWeightUnit() {
        return TextUtils.isEmpty(weightUnit)? "千克": (TextUtils.equals("T", weightUnit)? "吨": "千克");
    }

    /**
     * Requires the goods name to be unlocked and good_relate to name at least one of cor, cee or
     * arr. For example, ["cee"] with goodsNameLock false gives true; the same list with the lock
     * set, or a null list, gives false.
     */
    public boolean goodRelateCanRequest() {
        return !this.goodsNameLock && this.goodRelate != null && (this.goodRelate.contains("cor") || this.goodRelate.contains("cee") || this.goodRelate.contains("arr"));
    }

    // the personal default takes precedence over the company default
    public KeyValue getPayMode() {
        // A personal default that is empty or null falls through to paymentPublic. If both are
        // empty, no lookup happens and the result is null. For example, payModePsnDef null,
        // paymentPublic "A" and pay_mode_set {"A":"x"} return KeyValue("A","x"), while an
        // unmatched key also returns null.
        String payModeKey;
        if (!TextUtils.isEmpty(this.payModePsnDef)) {
            payModeKey = this.payModePsnDef;
        } else if (!TextUtils.isEmpty(paymentPublic)) {
            payModeKey = paymentPublic;
        } else {
            payModeKey = "";
        }
        if (!TextUtils.isEmpty(payModeKey)) {
            for (KeyValue payModeItem : getPayModeList()) {
                if (TextUtils.equals(payModeKey, payModeItem.key)) {
                    return payModeItem;
                }
            }
        }
        return null;
    }

    /**
     * Builds a new list and reassigns payModeList on each call, one KeyValue per map entry in the
     * map's iteration order. It needs mapPayModeSet to be non-null.
     */
    public ArrayList<KeyValue> getPayModeList() {
        payModeList = new ArrayList<>();
        for (Map.Entry<String, String> entry : mapPayModeSet.entrySet()) {
            payModeList.add(new KeyValue(entry.getKey(), entry.getValue()));
        }
        return payModeList;
    }

    /**
     * The result follows the fixed order of transportDeliveryModeList, not the server's order. For
     * example, options ["delivery_door","self_pick"] return self_pick then delivery_door. Option
     * keys absent from the fixed list are dropped.
     */
    public ArrayList<KeyValue> getTransportModeList() {
        ArrayList<KeyValue> list = new ArrayList<>();
        if (transportDeliveryModeListFromPc != null) {
            for (KeyValue deliveryMode : transportDeliveryModeList) {
                if (transportDeliveryModeListFromPc.contains(deliveryMode.key)) {
                    list.add(deliveryMode);
                }
            }
        }
        return list;
    }

    /**
     * The available order types and the default radio key, both filled from co_setting.order_tp.
     * They are declared here beside their lookup method.
     */
    public ArrayList<KeyValue> createOrderTpList;
    public String createOrderTpDef;

    /**
     * A linear search by key that returns the first match. It returns null for an unknown key,
     * including a type whose show flag was not "true" and so was never added.
     */
    public KeyValue getCreateOrderTpDef(String key) {

        if(createOrderTpList != null) {
            for (KeyValue createOrderTp : this.createOrderTpList) {
                if (TextUtils.equals(createOrderTp.key, key)) {
                    return createOrderTp;
                }
            }
        }

        return null;
    }

    /**
     * Reads personal defaults from psn_setting.setting.co_def_val. psn_setting and setting must be
     * present, and co_def_val must be present once setting is an object. Each default key follows
     * the pattern <key>.__meta.value, where <key> must be an object when present and __meta may be
     * missing.
     */
    private static void parseJsonPsnSetting(CreateOrderSet createOrderSet, JsonElement jsonElement) {

        JsonElement jsonElementPsn = jsonElement.getAsJsonObject().get("psn_setting");

        JsonElement psnSetting = jsonElementPsn.getAsJsonObject().get("setting");
        if (psnSetting.isJsonObject()) {
            JsonElement coDefVal = psnSetting.getAsJsonObject().get("co_def_val");
            if (coDefVal.isJsonObject()) {
                JsonElement deliveryWay = coDefVal.getAsJsonObject().get("delivery_way");
                // Every personal default, not only delivery_way, is read inside this check. When
                // co_def_val has no delivery_way object, all *PsnDef fields and
                // corCeeUponLastPsnDef keep their initial values.
                if (deliveryWay != null && deliveryWay.isJsonObject()) {
                    if (coDefVal.getAsJsonObject().has("g_name_def")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("g_name_def").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.goodsNamePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("num")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("num").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.goodsNumPsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("g_pkg_def")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("g_pkg_def").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.goodsPkgPsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("delivery_way")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("delivery_way").getAsJsonObject().getAsJsonObject("__meta");
                        // A JSON null value is skipped here and for service_type, leaving the
                        // field unset. The other keys in this method read value with getAsString
                        // and no null check.
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value") && !(valueJson.getAsJsonObject().get("value") instanceof JsonNull)) {
                            createOrderSet.deliveryWayPsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("receipt_type")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("receipt_type").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject()) {
                            // receipt_type, and likewise transport_type, read value without first
                            // checking has("value"). That key must therefore exist whenever __meta
                            // is an object.
                            createOrderSet.receiptTypePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("receipt_num")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("receipt_num").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.receiptNumPsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("u_price")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("u_price").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.uPricePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("unit_price")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("unit_price").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.unitPricePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("payment")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("payment").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject()) {
                            JsonElement jsonValue = valueJson.getAsJsonObject().get("value");
                            // value must exist, but only a primitive is taken. A null, array or
                            // object value leaves payModePsnDef unset, so getPayMode falls back to
                            // paymentPublic.
                            if (jsonValue.isJsonPrimitive()) {
                                createOrderSet.payModePsnDef = jsonValue.getAsString();
                            }
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("service_type")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("service_type").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value") && !(valueJson.getAsJsonObject().get("value") instanceof JsonNull)) {
                            createOrderSet.serviceTypePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("vip_delivery")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("vip_delivery").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.vipDeliveryPsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("transport_type")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("transport_type").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject()) {
                            createOrderSet.transportTypePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("declare_value")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("declare_value").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.declareValuePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }

                    // This entry reads __meta.checked rather than value. It sets the flag only
                    // when that text is exactly "true".
                    if (coDefVal.getAsJsonObject().has("cor_cee_upon_last")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("cor_cee_upon_last").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("checked")) {
                            createOrderSet.corCeeUponLastPsnDef = TextUtils.equals("true", valueJson.getAsJsonObject().get("checked").getAsString());
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("dest_point")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("dest_point").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject()) {
                            JsonElement jsonElementValue = valueJson.getAsJsonObject().get("value");
                            // The point setting is taken only when value is a JSON object, and
                            // Gson maps it into SettingPointInfo. It mirrors
                            // settingPointInfoPublic from co_setting.dest_point.
                            if (jsonElementValue.isJsonObject()) {
                                createOrderSet.settingPointInfoPsnDef = mGson.fromJson(jsonElementValue, new TypeToken<SettingPointInfo>(){}.getType());
                            }
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("co_insurance")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("co_insurance").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.coInsurancePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("product_type")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("product_type").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.productTypePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("trans_mode")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("trans_mode").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.transModePsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("co_make_f")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("co_make_f").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.coMakeFPsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }
                    if (coDefVal.getAsJsonObject().has("print_copies")) {
                        JsonElement valueJson = coDefVal.getAsJsonObject().getAsJsonObject("print_copies").getAsJsonObject().getAsJsonObject("__meta");
                        if (valueJson != null && valueJson.isJsonObject() && valueJson.getAsJsonObject().has("value")) {
                            createOrderSet.printCopiesPsnDef = valueJson.getAsJsonObject().get("value").getAsString();
                        }
                    }

                }
            }
        }
    }
}
