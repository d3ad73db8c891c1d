/*
 * Holds one freight order as mostly plain string fields, filled from a server JSON object by
 * fromJson and read or changed through the getters and setters. fromJson first folds the nested
 * "order", "cost", "goods" and "batch_info" objects into one object by calling mergeObj, then
 * copies keys into fields, where several fields accept two alternative keys and the later key wins
 * when both are present. It also builds the footmark, abnormal, log-type and pay-info collections
 * plus the print configuration. Collections are filled in place, so repeated fromJson calls on one
 * instance interact with earlier results.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.abnormal.MMAbnormalNew;
import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.order.MMFootmark;
import com.talritix.manager.model.entity.order.OrderPayInfoItem;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.print2.JsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most string fields start as "" so getters return "" before fromJson runs; customerNum,
 * billingDate, carBatch, carNum, city, time, driverName, driverTelephone, qrTotalPrice and qrUrl
 * have no initializer and stay null until assigned.
 */
public class MMOrder extends MMModel{

    /*
	 *  通用的基础属性
	 */
    private String customerNum;
    private String orderId = "";
    private String gid = "";
    private String receiptNum = "";
    private String orderTo = "";
    private String orderFrom = "";
    private String orderNum = "";
    private String goodsSerialNo = "";
    private String operatorName = "";
    private String remark = "";
    private Date createTime = new Date();
    private String orderStatus = "";
    /**
     * Filled from the JSON key "orderStatus", while orderStatus above is filled from
     * "order_status"; the two names are crossed relative to their keys, so pick the getter by the
     * key you need.
     */
    private String order_Status = "";
	private String signFlag = "";//回单标识

    /**
     * The "1" defaults only hold until fromJson runs, which overwrites both with optString and so
     * leaves "" when the key is absent.
     */
    private String can_delete = "1";
    private String can_modify = "1";
    /**
     * Read with optInt, so a missing or non-numeric "inUse" key gives 0.
     */
    private int inUse = 0;

    /**
     * Filled from the "billing_date" key, not from billingDate; billingDate below is only changed
     * through its setter.
     */
    private String orderCreateTime = "";
    private String consignorName = "";
    private String consignorTelephone = "";
    private String consignorAddress = "";
    private String consigneeName = "";
    private String consigneeTelephone = "";
    private String consigneeAddress = "";
    private String consigneeMode = "";

    private String companyName="";
    private String srcPhone = "";
    private String dstPhone = "";
    private String startAddr = "";
    private String dstAddr = "";
    private String point_code = "";
    private String member_code = "";
    private String bank_card_num = "";//银行卡号
    private String bank_name = "";//银行名称
    private String account_holder = "";// 持卡人姓名
    private String goodsAmount = "";
    private String goodsName = "";
    private String weight = "";
    private String weightUnit = "";
    private String volume = "";
    private String volumeUnit = "";
    private String transportMode = "";
    private String packingManner = "";
    private String price = "";

    private String paymentMode = "";
    private String freightPrice = "";
    private String insurancePrice = "";
    private String deliveryPrice = "";
    private String collectionOnDelivery = "";
    private String coDeliveryFee = "";
    private String orderPrice = "";
    private String paid = "";
    private String goodValue = "";// 货值（元）
    private String payAdvance = "";// 代收：预收款
    private String pickGoodPrice = "";
    private String upstairsPrice = "";
    private String handlingPrice = "";
    private String budget_package_price = "";
    private String budget_trans_price ="";//预付运费
    private String miscPrice ="";
    private String orderPriceZh = "";
    private String collectionOnDeliveryZh = "";
    private String budgetInstallPrice = "";
    private String coDeliveryAdvance = "";
    private String coPayArrival = "";
    private String payBilling = "";
    private String payBillingFlag = "";
    private String payBillingUnpaid = "";
    private String arrivalPay = "";
    private String arrivalPayFlag = "";
    private String arrivalPayUnpaid = "";
    private String cashReturn = "";
    private String cashReturnFlag = "";
    private String cashReturnUnpaid = "";
    private String discount = "";
    private String discountFlag = "";
    private String discountUnpaid = "";
    private String payMonth = "";
    private String payMonthFlag = "";
    private String payMonthUnpaid = "";
    private String payBack = "";
    private String payBackFlag = "";
    private String payBackUnpaid = "";
    private String arrivalPayByCredit = "";
    private String arrivalPayByCreditFlag = "";
    private String arrivalPayByCreditUnpaid = "";
    private String toPay = "";
    private String toPayFlag = "";
    private String toPayUnpaid = "";
    private String payCoDelivery = "";
    private String payCoDeliveryFlag = "";
    private String payCoDeliveryUnpaid = "";

    /*
	 *  转单信息
	 */
   private String to_uid = "";
    private String transOrderNum = "";
    private String trans_contacts_name = "";
    private String trans_contacts_phone = "";
    private String trans_remark = "";
    private String trans_payment_mode = "";
    private String discount_back = "";
    /**
     * Keys and values come from trans_out.paymode; fromJson never clears this map, so a second
     * parse keeps keys the new JSON omits.
     */
    private Map<String, String> PaymentModeMap = new HashMap<>();
    private String outCompany = "";
	private String outCompanyTel = "";
    private String transFreight = "";
    private String transPaymentMode = "";
    private String transPaymentModeText = "";
    private String transStatus = "";
	private String modifyReason = "";
    private String transOutTime = "";


    /*
	 *  签单人
	 */
	private String receiptSign="";

    /*
	 *  运单二维码
	 */
	private String global_id = "";
    private String order_qrcode = "";

    /**
     * 下一个票据编号
     */
    private String next_order_num = "";

	private String orderCreater = "";

	private String should_received = "";

	/**
	 * Public and also filled by fromJson from "advance_paid"; there is no getter, so callers read
	 * the field directly.
	 */
	public String advancePaid = "";// 已预收运费

	//货物流转信息
	private List<MMFootmark> mmFootmarkList = new ArrayList<MMFootmark>();

	//打印配置信息
	private MMOrderPrintCfg mmOrderPrintCfg;
	/**
	 * Rebuilt on every fromJson call: cleared, then one MMKV per key of the "order_list_log_type"
	 * object, in the JSON object's key iteration order.
	 */
	private ArrayList<MMKV> order_list_log_type =  new ArrayList<>();

	//异常列表
	private List<MMAbnormalNew> abnormalList = new ArrayList<>();

	private String unload_dst_point_name = "";// 目的地
	/**
	 * Set true for any "receive_flag" value other than 10, including when the key is missing.
	 */
	private boolean receive_flag = false;// 回单标识

	private String orderCreaterPhone = "";

	/**
	 * Has no JSON mapping in fromJson; it stays null until setBillingDate is called.
	 */
	private String billingDate;
	private String carBatch;//发车班次
	private String carNum;//车牌号
	private String city;
	private String time;
	private String driverName;
	private String driverTelephone;
	/**
	 * Read with optInt from "current_arrival_flag", so it is 0 when the key is absent.
	 */
	private int arrivalFlag;


	/* 开单支付通道 */
	public String qrTotalPrice;
	public String qrUrl;
	public boolean showOrderCollectionQr = false;
	/**
	 * fromJson appends to this list without clearing it, so parsing twice into the same instance
	 * duplicates entries.
	 */
	public ArrayList<OrderPayInfoItem> payInfos = new ArrayList<>();
	public boolean isCanChange = false;	//是否允许修改，true为允许

	public boolean payOnlineFlag = false; //是否支持在线支付

	/**
	 * Leaves every field at its declared default; the order only gets data through fromJson or the
	 * setters.
	 */
	public MMOrder() {

	}

	/**
	 * Private, so outside code can only get this value from fromJson, which assigns the field
	 * directly.
	 */
	private void setOrderCreaterPhone(String orderCreaterPhone) {
		this.orderCreaterPhone = orderCreaterPhone;
	}

	/**
	 * Returns the value read from the "orderStatus" key; getOrderStatus returns the one from
	 * "order_status".
	 */
	public String getOrder_Status() {
		return order_Status;
	}


	public String getOrderCreaterPhone() {  return  orderCreaterPhone;   }

	/**
	 * Parses an order from the server JSON into this instance. Nested objects are merged in a
	 * fixed order: "order" into the root, then "cost" and "goods" into that result, and
	 * "batch_info" last. Only keys present after merging are read. A JSONException from
	 * getJSONObject is caught and logged, so fields assigned before the failure keep their new
	 * values and later ones keep their old values. json must not be null, because has and
	 * optString are called on it directly.
	 */
	public void fromJson(JSONObject json) {
		JSONObject json__ = null;
		try {
			// 把嵌套的 order/cost/goods/batch_info 对象合并到顶层
			JSONObject json_ = json;
			// Each merge step looks inside the object produced by the step before, so "cost" and
			// "goods" are found even when they sit inside "order" rather than at the root.
			if(JsonUtils.hasJsonObject(json, "order")){
				json__= json.getJSONObject("order");
				json_ = mergeObj(json, json__);
			}
			if(JsonUtils.hasJsonObject(json_, "cost")){
				json__= json_.getJSONObject("cost");
				json_ = mergeObj(json_, json__);
			}
			if(JsonUtils.hasJsonObject(json_, "goods")){
				json__= json_.getJSONObject("goods");
				json_ = mergeObj(json_, json__);
			}

			// From here on, json refers to the merged object; the caller's original JSONObject
			// reference is not replaced outside this method.
			json = json_;
			if(JsonUtils.hasJsonObject(json, "batch_info")){
				json__= json.getJSONObject("batch_info");
				json = mergeObj(json, json__);
			}

			// optString returns "" for a missing key, so every unconditional assignment below
			// replaces the field's default or earlier value with "" when the key is absent.
			orderStatus = json.optString("order_status");
			order_Status = json.optString("orderStatus");
			signFlag = json.optString("signFlag");
			can_delete = json.optString("can_delete");
			can_modify = json.optString("can_modify");
			// Both spellings are checked in turn; when both are present, "companyName" wins
			// because it is assigned last, and when neither is present the earlier companyName
			// value is kept.
			if (json.has("company_name")) {
				companyName = json.optString("company_name");
			}
			if (json.has("companyName")) {
				companyName = json.optString("companyName");
			}
			srcPhone = json.optString("src_phone");
			dstPhone = json.optString("dst_phone");
			startAddr = json.optString("src_addr");
			dstAddr = json.optString("dst_addr");
			orderCreater = json.optString("orderCreater", "");
			orderCreaterPhone = json.optString("orderCreaterPhone", "");
			point_code = json.optString("point_code");
			// Example: {"inUse": 1} gives 1, and a string value "1" is also converted to 1 by
			// optInt.
			inUse = json.optInt("inUse");
			gid = json.optString("gid");
			// "global_id" overrides "gid" when present, so gid and global_id hold the same value
			// in that case; otherwise gid keeps the "gid" value and global_id becomes "".
			if(json.has("global_id")){
				gid = json.optString("global_id");
			}
			orderId = json.optString("order_id");
			global_id = json.optString("global_id");
			order_qrcode = json.optString("order_qrcode");
			receiptNum = json.optString("receipt_num");
			orderTo = json.optString("order_to");
			// "toCity" takes priority over "order_to", replacing it whenever the key exists, even
			// with an empty value.
			if(json.has("toCity")){
				orderTo = json.optString("toCity");
			}
			orderFrom = json.optString("order_from");
			orderNum = json.optString("order_num");
			goodsSerialNo = json.optString("goods_serial_no");
			operatorName = json.optString("operator");
			remark = json.optString("remark");
			unload_dst_point_name = json.optString("unload_dst_point_name");
			advancePaid = json.optString("advance_paid");
			orderCreateTime = json.optString("billing_date");//开单参数
			// "create_timestamp" is checked before "create_time", so the string form is only
			// parsed when the timestamp key is absent entirely.
			if (json.has("create_timestamp")) {
				long long_time = json.optLong("create_timestamp");
				// A zero or negative timestamp is ignored, leaving createTime at its previous
				// value, which is the construction time by default.
				if (long_time > 0) {
					// The timestamp is treated as seconds; for example 1,700,000,000 becomes
					// 1,700,000,000,000 milliseconds for the Date constructor. The multiplication
					// is done in long, so it does not overflow for second-based values.
					long_time = long_time * 1000;
					Date createTime = new Date(long_time);
					this.createTime = createTime;
				}
			}else if (json.has("create_time")) {
				String createTimeString = json.optString("create_time");
    			this.createTime = DateUtils.parseDate(createTimeString);
        	}
			// Uses an explicit "" fallback, so a missing "customer_num" replaces the null initial
			// value with "".
			customerNum = json.optString("customer_num", "");
			consignorName = json.optString("consignor");
			consignorTelephone = json.optString("consignor_telephone");
			consignorAddress = json.optString("consignor_address");
			consigneeName = json.optString("consignee");
			consigneeTelephone = json.optString("consignee_telephone");
			consigneeAddress = json.optString("consignee_address");
			consigneeMode= json.optString("consignee_mode");
			member_code = json.optString("member_code");
			bank_card_num = json.optString("bank_card_num");
			bank_name = json.optString("bank_name");
			account_holder = json.optString("account_holder");

			goodsAmount = json.optString("goods_amount");
			goodsName = json.optString("goods_name");

			weight = json.optString("weight");
			weightUnit = json.optString("weight_unit");
			volume = json.optString("volume");
			volumeUnit = json.optString("volume_unit");
			packingManner = json.optString("packing_manner");
			transportMode = json.optString("transport_mode");
			price = json.optString("unit_price");
			payBilling = json.optString("pay_billing");
			payBillingFlag = json.optString("pay_billing_flag");
			payBillingUnpaid = json.optString("pay_billing_unpaid");

			next_order_num = json.optString("next_order_num");
			arrivalPay = json.optString("pay_arrival");
			arrivalPayFlag = json.optString("pay_arrival_flag");
			arrivalPayUnpaid = json.optString("pay_arrival_unpaid");
			cashReturn = json.optString("cash_return");
			cashReturnFlag = json.optString("cash_return_flag");
			cashReturnUnpaid = json.optString("cash_return_unpaid");
			discount = json.optString("discount");
			discountFlag = json.optString("discount_flag");
			discountUnpaid = json.optString("discount_unpaid");
			toPay = json.optString("pay_owed");
			toPayFlag = json.optString("pay_owed_flag");
			toPayUnpaid = json.optString("pay_owed_unpaid");
			payMonth = json.optString("pay_monthly");
			payMonthFlag = json.optString("pay_monthly_flag");
			payMonthUnpaid = json.optString("pay_monthly_unpaid");
			payBack = json.optString("pay_receipt");
			payBackFlag = json.optString("pay_receipt_flag");
			payBackUnpaid = json.optString("pay_receipt_unpaid");
			arrivalPayByCredit = json.optString("pay_credit");
			arrivalPayByCreditFlag = json.optString("pay_credit_flag");
			arrivalPayByCreditUnpaid = json.optString("pay_credit_unpaid");
			payCoDelivery = json.optString("pay_co_delivery");
			payCoDeliveryFlag = json.optString("pay_co_delivery_flag");
			payCoDeliveryUnpaid = json.optString("pay_co_delivery_unpaid");


			// The server key is "paymentmode" with no separator, unlike most other keys read here.
			paymentMode = json.optString("paymentmode");
			freightPrice = json.optString("freight_price");
			insurancePrice = json.optString("insurance_price");
			deliveryPrice = json.optString("delivery_price");
			collectionOnDelivery = json.optString("collection_on_delivery");
			// The short key "co_delivery" overrides "collection_on_delivery" when present;
			// "total_price", "total_price_zh" and "co_delivery_zh" below follow the same
			// later-wins pattern for their fields.
			if (json.has("co_delivery")) {
				collectionOnDelivery = json.optString("co_delivery");
			}
			coDeliveryFee = json.optString("co_delivery_fee");
			orderPrice = json.optString("order_price");
			if (json.has("total_price")) {
				orderPrice = json.optString("total_price");
			}
			paid = json.optString("paid");
			budgetInstallPrice = json.optString("budget_install_price");
			coDeliveryAdvance = json.optString("co_delivery_advance");
			coPayArrival = json.optString("co_pay_arrival");
			goodValue = json.optString("goods_value");
			payAdvance = json.optString("pay_advance");
			pickGoodPrice = json.optString("budget_pick_goods_price");
			upstairsPrice = json.optString("budget_upstairs_price");
			handlingPrice = json.optString("budget_handling_price");
			budget_package_price = json.optString("budget_package_price");
			budget_trans_price = json.optString("budget_trans_price");
			miscPrice = json.optString("budget_misc_price");
			orderPriceZh = json.optString("order_price_zh");
			if (json.has("total_price_zh")) {
				orderPriceZh = json.optString("total_price_zh");
			}
			collectionOnDeliveryZh = json.optString("collection_on_delivery_zh");
			if (json.has("co_delivery_zh")) {
				collectionOnDeliveryZh = json.optString("co_delivery_zh");
			}
			carBatch =  json.optString("batch_num");
			carNum = json.optString("plate_license");
			city = json.optString("current_arrival");
			time = json.optString("current_arrival_time");
			driverName = json.optString("driver_name");
			driverTelephone = json.optString("driver_telephone");

			// Example: {"current_arrival_flag": "2"} gives 2 and a missing key gives 0.
			arrivalFlag = json.optInt("current_arrival_flag");
			should_received = json.optString("should_received");


			// All transfer-out fields are read only from the nested "trans_out" object; without it
			// they keep their earlier values, which are "" on a fresh order.
			if (JsonUtils.hasJsonObject(json, "trans_out")) {
				JSONObject obj = json.getJSONObject("trans_out");
				to_uid = obj.optString("to_uid");
				transOrderNum = obj.optString("transOrderNum");
				trans_contacts_name = obj.optString("trans_contacts_name");
				trans_contacts_phone = obj.optString("trans_contacts_phone");
				trans_remark = obj.optString("trans_remark");
				trans_payment_mode = obj.optString("trans_payment_mode");
				discount_back = obj.optString("discount_back");
				outCompany = obj.optString("out_company");
				modifyReason = obj.optString("trans_modify_reason");
				// optJSONObject returns null when "paymode" is missing or is not an object, so the
				// map is only touched when real key/value pairs exist.
				if (obj.optJSONObject("paymode") != null) { // 付款方式
						// This local paymentMode shadows the paymentMode field inside this block;
						// the field set from "paymentmode" is not changed here.
						JSONObject paymentMode = obj.optJSONObject("paymode");
						Iterator<String> iterator = paymentMode.keys();
						while (iterator.hasNext()) {
							String key = iterator.next();
							String value = paymentMode.optString(key);
							PaymentModeMap.put(key, value);
						}
				}
				// "trans_payment_mode" is read a second time here into transPaymentMode, so it
				// always equals trans_payment_mode after a parse that includes trans_out.
				outCompanyTel = obj.optString("out_company_tel");
				transFreight = obj.optString("trans_freight");
				transPaymentMode = obj.optString("trans_payment_mode");
				transPaymentModeText = obj.optString("trans_payment_mode_text");
				transStatus = obj.optString("trans_status");
				transOutTime = obj.optString("trans_out_time");
			}

			// receiptSign is set only when seal_tag.consignee is an object; otherwise the previous value
			// stays.
			if (JsonUtils.hasJsonObject(json, "seal_tag")){
				JSONObject obj = json.getJSONObject("seal_tag");
				if (obj.optJSONObject("consignee") != null){
					receiptSign = obj.optJSONObject("consignee").optString("receipt_sign");
				}
			}
			// Footmarks are appended without clearing mmFootmarkList first, so a second fromJson
			// call on the same instance adds them again. Each element goes through
			// MMFootmark.fromJson; a non-object element is passed in as null.
			JSONArray array = json.optJSONArray("footmark");
			if(array!=null){
				for(int j=0;j<array.length();j++){
					MMFootmark footmark = new MMFootmark();
					JSONObject json2 = array.optJSONObject(j);
					footmark.fromJson(json2);
					mmFootmarkList.add(footmark);
				}
			}

			// A default configuration is created first so mmOrderPrintCfg is replaced by a fresh
			// object on every parse, including when "print_cfg" is missing or not an object.
			mmOrderPrintCfg = new MMOrderPrintCfg();
   			JSONObject json2 = json.optJSONObject("print_cfg");
			if(json2!=null)
			mmOrderPrintCfg = new MMOrderPrintCfg().fromJSON(json2);

			// Cleared first so the abnormal list reflects only the latest parse, unlike footmarks
			// and payInfos.
			abnormalList.clear();
			JSONArray abnormalArray = json.optJSONArray("abnormal_infos");
			Gson gson = GsonProvider.getGson();
			if(abnormalArray!=null){
				for(int j=0;j<abnormalArray.length();j++){
					// optString(j) turns each array element into JSON text for Gson, so both
					// object elements and string-encoded objects reach the same fromJson call.
					abnormalList.add(gson.fromJson(abnormalArray.optString(j), MMAbnormalNew.class));
				}
			}

			// The has check and the optJSONObject null check together skip a missing key as well
			// as a value that is not an object, leaving the list empty after the clear.
			order_list_log_type.clear();
			if (json.has("order_list_log_type") && json.optJSONObject("order_list_log_type") != null) {
				JSONObject jsonObject = json.optJSONObject("order_list_log_type");
					Iterator<String> iterator = jsonObject.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						String value = jsonObject.optString(key);
						MMKV mm = new MMKV();
						mm.setKey(key);
						mm.setValue(value);
						order_list_log_type.add(mm);
					}
			}

			// Example: 10 gives false; 0, 1 or a missing key (optInt gives 0) all give true.
			receive_flag = json.optInt("receive_flag") == 10 ? false : true;

			// Only the text "1" counts as true; a numeric 1 also works since optString turns it
			// into "1", but "true" or "01" give false. isCanChange and payOnlineFlag use the same
			// rule.
			showOrderCollectionQr = "1".equals(json.optString("isPop"));
			qrTotalPrice = json.optString("totalPrice");
			qrUrl = json.optString("qrUrl");
			isCanChange = "1".equals(json.optString("isCanChange"));
			payOnlineFlag = "1".equals(json.optString("payOnlineFlag"));
			// Each element is handed to Gson as JSON text, the same way as the abnormal entries,
			// and appended to payInfos.
			JSONArray payArray = json.optJSONArray("payInfos");
			if(payArray != null){
				for(int j=0;j<payArray.length();j++) {
					payInfos.add(gson.fromJson(payArray.optString(j), OrderPayInfoItem.class));
				}
			}

		} catch (JSONException e) {
			// Only JSONException is caught here; an exception thrown by Gson or by
			// MMFootmark.fromJson is not handled by this block.
			Log.e("MMOrder", "Json parse error, mmOrder info incorrect.");
			e.printStackTrace();
		}
	}

	/**
	 * Returns the live list, so callers that change it change this order's data, and the next
	 * fromJson call clears it.
	 */
	public List<MMAbnormalNew> getAbnormalList() {
		return abnormalList;
	}

	public String getAccount_holder() {
		return account_holder;
	}

	public String getArrivalPay() {
		return arrivalPay;
	}

	public String getArrivalPayByCredit() {
		return arrivalPayByCredit;
	}

	public String getArrivalPayByCreditFlag() {
		return arrivalPayByCreditFlag;
	}

	public String getArrivalPayByCreditUnpaid() {
		return arrivalPayByCreditUnpaid;
	}

	public String getArrivalPayFlag() {
		return arrivalPayFlag;
	}

	public String getArrivalPayUnpaid() {
		return arrivalPayUnpaid;
	}

	public String getBank_card_num() {
		return bank_card_num;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getBillingDate() {
		return billingDate;
	}

	public String getBudgetInstallPrice() {
		return budgetInstallPrice;
	}

	public String getBudget_package_price() {
		return budget_package_price;
	}

	public String getBudget_trans_price() {
		return budget_trans_price;
	}

	public String getCarBatch() {
		return carBatch;
	}

	public String getCarNum() {
		return carNum;
	}

	public String getCashReturn() {
		return cashReturn;
	}

	public String getCashReturnFlag() {
		return cashReturnFlag;
	}

	public String getCashReturnUnpaid() {
		return cashReturnUnpaid;
	}

	public String getCity() {
		return city;
	}

	public String getCoDeliveryAdvance() {
		return coDeliveryAdvance;
	}

	public String getCoDeliveryFee() {
		return coDeliveryFee;
	}

	public String getCoPayArrival() {
		return coPayArrival;
	}

	public String getCollectionOnDelivery() {
		return collectionOnDelivery;
	}

	public String getCollectionOnDeliveryZh() {
		return collectionOnDeliveryZh;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getConsigneeAddress() {
		return consigneeAddress;
	}

	public String getConsigneeMode() {
		return consigneeMode;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public String getConsigneeTelephone() {
		return consigneeTelephone;
	}

	public String getConsignorAddress() {
		return consignorAddress;
	}

	public String getConsignorName() {
		return consignorName;
	}

	public String getConsignorTelephone() {
		return consignorTelephone;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getCustomerNum() {
		return customerNum;
	}

	public String getDeliveryPrice() {
		return deliveryPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public String getDiscountFlag() {
		return discountFlag;
	}

	public String getDiscountUnpaid() {
		return discountUnpaid;
	}

	public String getDiscount_back() {
		return discount_back;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getDriverTelephone() {
		return driverTelephone;
	}

	public String getDstAddr() {
		return dstAddr;
	}

	public String getDstPhone() {
		return dstPhone;
	}

	public String getFreightPrice() {
		return freightPrice;
	}

	public String getGid() {
		return gid;
	}

	public String getGlobal_id() {
		return global_id;
	}

	public String getGoodValue() {
		return goodValue;
	}

	public String getGoodsAmount() {
		return goodsAmount;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsSerialNo() {
		return goodsSerialNo;
	}

	public String getHandlingPrice() {
		return handlingPrice;
	}

	public int getInUse() {
		return inUse;
	}

	public String getInsurancePrice() {
		return insurancePrice;
	}

	public String getMember_code() {
		return member_code;
	}

	public String getMiscPrice() {
		return miscPrice;
	}

	/**
	 * Returns the live list; it grows with each fromJson call on the same instance.
	 */
	public List<MMFootmark> getMmFootmarkList() {
		return mmFootmarkList;
	}

	/**
	 * Null only if fromJson has never run and setMmOrderPrintCfg was not called.
	 */
	public MMOrderPrintCfg getMmOrderPrintCfg() {
		return mmOrderPrintCfg;
	}

	public String getModifyReason() {
		return modifyReason;
	}

	public String getNext_order_num() {
		return next_order_num;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getOrderCreateTime() {
		return orderCreateTime;
	}

	public String getOrderCreater() {
		return orderCreater;
	}

	public String getOrderFrom() {
		return orderFrom;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public String getOrderPriceZh() {
		return orderPriceZh;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderTo() {
		return orderTo;
	}

	/**
	 * Returns the live list that fromJson clears and refills, so a caller holding it sees the
	 * contents change after a new parse.
	 */
	public ArrayList<MMKV> getOrder_list_log_type() {
		return order_list_log_type;
	}

	public String getOrder_qrcode() {
		return order_qrcode;
	}

	public String getOutCompany() {
		return outCompany;
	}

	public String getOutCompanyTel() {
		return outCompanyTel;
	}

	public String getPackingManner() {
		return packingManner;
	}

	public String getPayAdvance() {
		return payAdvance;
	}

	public String getPayBack() {
		return payBack;
	}

	public String getPayBackFlag() {
		return payBackFlag;
	}

	public String getPayBackUnpaid() {
		return payBackUnpaid;
	}

	public String getPayBilling() {
		return payBilling;
	}

	public String getPayBillingFlag() {
		return payBillingFlag;
	}

	public String getPayBillingUnpaid() {
		return payBillingUnpaid;
	}

	public String getPayCoDelivery() {
		return payCoDelivery;
	}

	public String getPayCoDeliveryFlag() {
		return payCoDeliveryFlag;
	}

	public String getPayCoDeliveryUnpaid() {
		return payCoDeliveryUnpaid;
	}

	public String getPayMonth() {
		return payMonth;
	}

	public String getPayMonthFlag() {
		return payMonthFlag;
	}

	public String getPayMonthUnpaid() {
		return payMonthUnpaid;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	/**
	 * Returns the live map; entries from earlier parses stay because fromJson only adds keys.
	 */
	public Map<String, String> getPaymentModeMap() {
		return PaymentModeMap;
	}

	public String getPickGoodPrice() {
		return pickGoodPrice;
	}

	public String getPoint_code() {
		return point_code;
	}

	public String getPrice() {
		return price;
	}

	public String getReceiptNum() {
		return receiptNum;
	}

	public String getReceiptSign() {
		return receiptSign;
	}

	/**
	 * Reflects the receive_flag rule in fromJson: false only when the server sent 10.
	 */
	public boolean getReceive_flag() {
		return receive_flag;
	}

	public String getRemark() {
		return remark;
	}

	public String getShould_received() {
		return should_received;
	}

	public String getSignFlag() {
		return signFlag;
	}

	public String getSrcPhone() {
		return srcPhone;
	}

	public String getStartAddr() {
		return startAddr;
	}

	/**
	 * Holds the "current_arrival_time" text exactly as the server sent it; it is not parsed into a
	 * Date.
	 */
	public String getTime() {
		return time;
	}

	public String getToPay() {
		return toPay;
	}

	public String getToPayFlag() {
		return toPayFlag;
	}

	public String getToPayUnpaid() {
		return toPayUnpaid;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public String getTransFreight() {
		return transFreight;
	}

	public String getTransOrderNum() {
		return transOrderNum;
	}

	public String getTransOutTime() {
		return transOutTime;
	}

	public String getTransPaymentMode() {
		return transPaymentMode;
	}

	public String getTransPaymentModeText() {
		return transPaymentModeText;
	}

	public String getTrans_contacts_name() {
		return trans_contacts_name;
	}

	public String getTrans_contacts_phone() {
		return trans_contacts_phone;
	}

	public String getTrans_payment_mode() {
		return trans_payment_mode;
	}

	public String getTrans_remark() {
		return trans_remark;
	}

	public String getTransportMode() {
		return transportMode;
	}

	public String getUnload_dst_point_name() {
		return unload_dst_point_name;
	}

	public String getUpstairsPrice() {
		return upstairsPrice;
	}

	public String getVolume() {
		return volume;
	}

	public String getVolumeUnit() {
		return volumeUnit;
	}

	public String getWeight() {
		return weight;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public void setAccount_holder(String account_holder) {
		this.account_holder = account_holder;
	}

	public void setArrivalPay(String arrivalPay) {
		this.arrivalPay = arrivalPay;
	}

	public void setArrivalPayByCredit(String arrivalPayByCredit) {
		this.arrivalPayByCredit = arrivalPayByCredit;
	}

	public void setBank_card_num(String bank_card_num) {
		this.bank_card_num = bank_card_num;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	/**
	 * The only way billingDate gets a value, since fromJson stores "billing_date" in
	 * orderCreateTime instead.
	 */
	public void setBillingDate(String billingDate) {
		this.billingDate = billingDate;
	}

	public void setBudgetInstallPrice(String budgetInstallPrice) {
		this.budgetInstallPrice = budgetInstallPrice;
	}

	public void setBudget_package_price(String budget_package_price) {
		this.budget_package_price = budget_package_price;
	}

	public void setBudget_trans_price(String budget_trans_price) {
		this.budget_trans_price = budget_trans_price;
	}

	public void setCarBatch(String carBatch) {
		this.carBatch = carBatch;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public void setCashReturn(String cashReturn) {
		this.cashReturn = cashReturn;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCoDeliveryFee(String coDeliveryFee) {
		this.coDeliveryFee = coDeliveryFee;
	}

	public void setCoPayArrival(String coPayArrival) {
		this.coPayArrival = coPayArrival;
	}

	public void setCollectionOnDelivery(String collectionOnDelivery) {
		this.collectionOnDelivery = collectionOnDelivery;
	}

	public void setCollectionOnDeliveryZh(String collectionOnDeliveryZh) {
		this.collectionOnDeliveryZh = collectionOnDeliveryZh;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setConsigneeAddress(String consigneeAddress) {
		this.consigneeAddress = consigneeAddress;
	}

	public void setConsigneeMode(String consigneeMode) {
		this.consigneeMode = consigneeMode;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}

	public void setConsigneeTelephone(String consigneeTelephone) {
		this.consigneeTelephone = consigneeTelephone;
	}

	public void setConsignorAddress(String consignorAddress) {
		this.consignorAddress = consignorAddress;
	}

	public void setConsignorName(String consignorName) {
		this.consignorName = consignorName;
	}

	public void setConsignorTelephone(String consignorTelephone) {
		this.consignorTelephone = consignorTelephone;
	}

	/**
	 * Accepts null; fromJson afterwards only replaces createTime when it finds a positive
	 * "create_timestamp" or a "create_time" key.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDeliveryPrice(String deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDstAddr(String dstAddr) {
		this.dstAddr = dstAddr;
	}

	public void setDstPhone(String dstPhone) {
		this.dstPhone = dstPhone;
	}

	public void setFreightPrice(String freightPrice) {
		this.freightPrice = freightPrice;
	}

	/**
	 * The next fromJson call overwrites gid from "gid" or "global_id".
	 */
	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setGoodValue(String goodValue) {
		this.goodValue = goodValue;
	}

	public void setGoodsAmount(String goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsSerialNo(String goodsSerialNo) {
		this.goodsSerialNo = goodsSerialNo;
	}

	public void setHandlingPrice(String handlingPrice) {
		this.handlingPrice = handlingPrice;
	}

	public void setInsurancePrice(String insurancePrice) {
		this.insurancePrice = insurancePrice;
	}

	public void setMember_code(String member_code) {
		this.member_code = member_code;
	}

	public void setMiscPrice(String miscPrice) {
		this.miscPrice = miscPrice;
	}

	/**
	 * A value set here is replaced on the next fromJson call, which always assigns a new
	 * configuration.
	 */
	public void setMmOrderPrintCfg(MMOrderPrintCfg mmOrderPrintCfg) {
		this.mmOrderPrintCfg = mmOrderPrintCfg;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	/**
	 * fromJson later overwrites this with the "orderCreater" key, or "" when it is absent.
	 */
	public void setOrderCreater(String orderCreater) {
		this.orderCreater = orderCreater;
	}

	public void setOrderFrom(String orderFrom) {
		this.orderFrom = orderFrom;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setOrderPriceZh(String orderPriceZh) {
		this.orderPriceZh = orderPriceZh;
	}

	public void setOrderTo(String orderTo) {
		this.orderTo = orderTo;
	}

	public void setOrder_qrcode(String order_qrcode) {
		this.order_qrcode = order_qrcode;
	}

	public void setPackingManner(String packingManner) {
		this.packingManner = packingManner;
	}

	public void setPayAdvance(String payAdvance) {
		this.payAdvance = payAdvance;
	}

	public void setPayBack(String payBack) {
		this.payBack = payBack;
	}

	public void setPayBilling(String payBilling) {
		this.payBilling = payBilling;
	}

	public void setPayCoDelivery(String payCoDelivery) {
		this.payCoDelivery = payCoDelivery;
	}

	public void setPayMonth(String payMonth) {
		this.payMonth = payMonth;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setPickGoodPrice(String pickGoodPrice) {
		this.pickGoodPrice = pickGoodPrice;
	}

	public void setPoint_code(String point_code) {
		this.point_code = point_code;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReceiptNum(String receiptNum) {
		this.receiptNum = receiptNum;
	}

	public void setReceiptSign(String receiptSign) {
		this.receiptSign = receiptSign;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShould_received(String should_received) {
		this.should_received = should_received;
	}

	public void setSrcPhone(String srcPhone) {
		this.srcPhone = srcPhone;
	}

	public void setStartAddr(String startAddr) {
		this.startAddr = startAddr;
	}

	/**
	 * Stores the arrival time text as given, with no format check, matching how fromJson fills it.
	 */
	public void setTime(String time) {
		this.time = time;
	}

	public void setToPay(String toPay) {
		this.toPay = toPay;
	}

	/**
	 * Changes only to_uid; the other transfer-out fields keep whatever fromJson or earlier setters
	 * left in them.
	 */
	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}

	public void setTransportMode(String transportMode) {
		this.transportMode = transportMode;
	}

	public void setUnload_dst_point_name(String unload_dst_point_name) {
		this.unload_dst_point_name = unload_dst_point_name;
	}

	public void setUpstairsPrice(String upstairsPrice) {
		this.upstairsPrice = upstairsPrice;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public void setVolumeUnit(String volumeUnit) {
		this.volumeUnit = volumeUnit;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

}
