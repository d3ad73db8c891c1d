/*
 * Holds the order-printing configuration parsed from one JSON object: company name, template
 * choices, switch flags, several lists of print items and a nested CustomDesign block for the
 * vertical waybill layout. fromJSON saves the raw source string and fills fields and lists from
 * it. toJSON starts from that saved string and overwrites only the keys this class models, so keys
 * it does not read are written back unchanged. CustomDesign follows the same pattern one level
 * down, keeping its own raw string. After loading, it adds default FieldStatus entries for any
 * missing waybill field.
 */
package com.talritix.manager.model.entity.print;

import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.shunting.MMImgItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MMOrderPrintCfg extends MMModel implements Serializable {

	/**
	 * Written by fromJSON and used by toJSON as the base object; toJSON parses it before adding
	 * anything.
	 */
	private String mJSONObjectString; //用于保存源生的JSONObject串,以便于保存原始配置,不影响其它功能

	private String companyName = "";//名字
	private String goods_serial_num_enable = "";//货号 0 or 1
	private String termSheet = "";
	/**
	 * Stays "0" unless fromJSON or setPrintSettingSize changes it; fromJSON also falls back to "0"
	 * when the key is absent.
	 */
	private String printSettingSize = "0";//打印设置
	private String print_template = "";//打印模板
	private String label_template = "";//标签模板

	private String print_wechat = "";//是否微信小票打印
	private MMImgItem mobile_webchat_path = new MMImgItem();//微信小票二维码图片url

	private ArrayList<MMOrderPrintSwitchState> order_print_list = new ArrayList<>();//订单模块打印项目列表
	private ArrayList<MMOrderPrintSwitchState> pick_print_list = new ArrayList<>();//提货单模块打印项目列表
	private ArrayList<MMBarCodePrintRecord> print_barcode = new ArrayList<>();//条形码类型列表

	private ArrayList<MMOrderPrintSwitchState> termPrintConfigList = new ArrayList<>();//条款打印列表

	// 定制页面
	public CustomDesign customDesign = new CustomDesign();

	/**
	 * Scalar fields are replaced, but the four lists are only appended to, so calling this twice
	 * on one instance doubles their entries. optString falls back to its default only when the key
	 * is missing; that is why label_template and print_template end up "1" here while their field
	 * initializers are "".
	 */
	public MMOrderPrintCfg fromJSON(JSONObject source) {

		mJSONObjectString = source.toString();

		companyName = source.optString("companyName", "");
		goods_serial_num_enable = source.optString("goods_serial_num_enable", "0");
		termSheet = source.optString("termSheet", "");
		printSettingSize = source.optString("printSettingSize", "0");
		label_template = source.optString("label_template", "1");
		print_template = source.optString("print_template", "1");
		print_wechat = source.optString("print_wechat", "0");

		// Only replaced when the key exists; otherwise the field keeps its current MMImgItem,
		// which is the empty one from the initializer on first use.
		if (source.has("mobile_webchat_path")) {
			mobile_webchat_path = new MMImgItem().fromJSON(source.optJSONObject("mobile_webchat_path"));
		}

		// optJSONArray returns null both when the key is missing and when the value is not an
		// array, so either case leaves order_print_list untouched.
		JSONArray order_print_list_Array = source.optJSONArray("order_print_list");

		if (order_print_list_Array != null) {

			for (int i = 0; i < order_print_list_Array.length(); i++) {

				order_print_list.add(new MMOrderPrintSwitchState().fromJSON(order_print_list_Array.optJSONObject(i)));

			}
		}

		JSONArray pick_print_list_Array = source.optJSONArray("pick_print_list");

		if (pick_print_list_Array != null) {

			for (int i = 0; i < pick_print_list_Array.length(); i++) {

				pick_print_list.add(new MMOrderPrintSwitchState().fromJSON(pick_print_list_Array.optJSONObject(i)));

			}
		}

		JSONArray print_barcodeArray = source.optJSONArray("print_barcode");

		if (print_barcodeArray != null) {

			for (int i = 0; i < print_barcodeArray.length(); i++) {

				print_barcode.add(new MMBarCodePrintRecord().fromJSON(print_barcodeArray.optJSONObject(i)));

			}
		}

		// Unlike the other lists, a missing or non-array termPrintConfigList is not left empty.
		JSONArray termPrintConfigArray = source.optJSONArray("termPrintConfigList");

		if (termPrintConfigArray != null) {

			for (int i = 0; i < termPrintConfigArray.length(); i++) {

				termPrintConfigList.add(new MMOrderPrintSwitchState().fromJSON(termPrintConfigArray.optJSONObject(i)));

			}
		} else {// 默认的显示数据

			// Five default rows are added; only this first row starts checked ("1").
			termPrintConfigList.add(new MMOrderPrintSwitchState("客户发货联", "1"));

			termPrintConfigList.add(new MMOrderPrintSwitchState("发站存根联", "0"));

			termPrintConfigList.add(new MMOrderPrintSwitchState("客户提货联", "0"));

			termPrintConfigList.add(new MMOrderPrintSwitchState("提货存根联", "0"));

			termPrintConfigList.add(new MMOrderPrintSwitchState("财务联", "0"));
		}

		// Receives the whole source, not the nested object, because CustomDesign.fromJSON looks up
		// the "customDesign" key itself.
		customDesign.fromJSON(source);// 定制页面数据

		return this;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getGoods_serial_num_enable() {
		return goods_serial_num_enable;
	}

	public String getLabel_template() {
		return label_template;
	}

	public MMImgItem getMobile_webchat_path() {
		return mobile_webchat_path;
	}

	public ArrayList<MMOrderPrintSwitchState> getOrder_print_list() {
		return order_print_list;
	}

	public ArrayList<MMOrderPrintSwitchState> getPick_print_list() {
		return pick_print_list;
	}

	public String getPrintSettingSize() {
		return printSettingSize;
	}

	public ArrayList<MMBarCodePrintRecord> getPrint_barcode() {
		return print_barcode;
	}

	public String getPrint_template() {
		return print_template;
	}

	public String getPrint_wechat() {
		return print_wechat;
	}

	public ArrayList<MMOrderPrintSwitchState> getTermPrintConfigList() {
		return termPrintConfigList;
	}

	public String getTermSheet() {
		return termSheet;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setLabel_template(String label_template) {
		this.label_template = label_template;
	}

	public void setMobile_webchat_path(MMImgItem mobile_webchat_path) {
		this.mobile_webchat_path = mobile_webchat_path;
	}

	public void setOrder_print_list(ArrayList<MMOrderPrintSwitchState> order_print_list) {
		this.order_print_list = order_print_list;
	}

	public void setPick_print_list(ArrayList<MMOrderPrintSwitchState> pick_print_list) {
		this.pick_print_list = pick_print_list;
	}

	public void setPrintSettingSize(String printSettingSize) {
		this.printSettingSize = printSettingSize;
	}

	public void setPrint_barcode(ArrayList<MMBarCodePrintRecord> print_barcode) {
		this.print_barcode = print_barcode;
	}

	public void setPrint_template(String print_template) {
		this.print_template = print_template;
	}

	public void setPrint_wechat(String print_wechat) {
		this.print_wechat = print_wechat;
	}

	public void setTermPrintConfigList(ArrayList<MMOrderPrintSwitchState> termPrintConfigList) {
		this.termPrintConfigList = termPrintConfigList;
	}

	public void setTermSheet(String termSheet) {
		this.termSheet = termSheet;
	}

	/**
	 * Returns null on a JSONException, including when the saved base string cannot be parsed.
	 */
	public JSONObject toJSON() {

		JSONObject result = null;

		try {
			// Begins from the string saved by fromJSON, so keys this class does not model survive
			// a load-then-save round trip.
			result = new JSONObject(mJSONObjectString);

			// An empty companyName is written as "".
			result.put("companyName", !TextUtils.isEmpty(companyName) ? companyName : "");
			// Any value other than exactly "1" is saved as "0", e.g. "true" or "" becomes "0".
			result.put("goods_serial_num_enable", goods_serial_num_enable.equals("1") ? "1" : "0");//货号
			result.put("termSheet", termSheet);
			result.put("printSettingSize", printSettingSize);
			result.put("print_template", print_template);
			result.put("label_template", label_template);
			// print_wechat gets the same normalisation: only "1" stays "1".
			result.put("print_wechat", print_wechat.equals("1") ? "1" : "0");
			result.put("mobile_webchat_path", mobile_webchat_path.toJSON());

			// Each list is rebuilt from the in-memory items, so items removed through the setters
			// or the returned lists also disappear from the output array.
			JSONArray order_print_orderArray = new JSONArray();

			for (int i = 0; i < getOrder_print_list().size(); i++) {
				order_print_orderArray.put(getOrder_print_list().get(i).toJSON());
			}

			result.put("order_print_list", order_print_orderArray);

			JSONArray pick_print_listArray = new JSONArray();

			for (int i = 0; i < getPick_print_list().size(); i++) {
				pick_print_listArray.put(getPick_print_list().get(i).toJSON());
			}

			result.put("pick_print_list", pick_print_listArray);

			JSONArray print_barcodeArray = new JSONArray();

			for (int i = 0; i < getPrint_barcode().size(); i++) {
				print_barcodeArray.put(getPrint_barcode().get(i).toJSON());
			}

			result.put("print_barcode", print_barcodeArray);

			JSONArray termPrintConfigListArray = new JSONArray();

			for (int i = 0; i < getTermPrintConfigList().size(); i++) {
				termPrintConfigListArray.put(getTermPrintConfigList().get(i).toJSON());
			}

			result.put("termPrintConfigList", termPrintConfigListArray);

			// Replaces whatever "customDesign" the base string held with the object rebuilt from
			// CustomDesign's current state.
			result.put("customDesign", customDesign.toJSONObject());// 添加定制页面数据

		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Holds the custom page design: the unified label offset in mUnifyLabel and, in
	 * verticalWaybill, per-field print flags keyed by field name.
	 */
	public static class CustomDesign implements Serializable {

		/**
		 * Raw text of the last "customDesign" object read, reused by toJSONObject as its starting
		 * point; null until fromJSON finds such an object.
		 */
		public String mJSONOString = null;

		public UnifyLabel mUnifyLabel = new UnifyLabel();

		/**
		 * Keys are field names such as "isOrderNo". A HashMap keeps no order, so the serialized
		 * key order may differ from the input.
		 */
		public HashMap<String, FieldStatus> verticalWaybill = new HashMap<>();

		public CustomDesign() {}

		/**
		 * Accepts a null source. In that case, or when "customDesign" is missing or not an object,
		 * nothing is parsed and only the defaults below are filled in.
		 */
		public CustomDesign fromJSON(JSONObject source) {

			if (source != null && source.optJSONObject("customDesign") != null){

				JSONObject customDesignObject = source.optJSONObject("customDesign");

				// Only reached when "customDesign" holds an object, so customDesignObject is not null.
				mJSONOString = customDesignObject.toString();

				// has() is true even when the value is not an object; optJSONObject then yields
				// null, which UnifyLabel.fromJSONObject ignores, keeping the current offsets.
				if (customDesignObject.has("unifyLabel")){
					mUnifyLabel.fromJSONObject(customDesignObject.optJSONObject("unifyLabel"));
				}

				// Cleared only when "customDesign" holds an object, so otherwise any earlier
				// entries are kept and only missing defaults are added.
				verticalWaybill.clear();

				if (customDesignObject.has("verticalWaybill")) {

					try {
						JSONObject verticalWaybillObject = customDesignObject.optJSONObject("verticalWaybill");
						// A key whose value is not an object gives null from optJSONObject.
						// FieldStatus.fromJSONObject(null) keeps the "0","0","0" defaults, so that
						// key is still stored with everything off.
						Iterator<String> it = verticalWaybillObject.keys();

						while (it.hasNext()) {
							String ki = it.next();
							FieldStatus fieldStatus = new FieldStatus().fromJSONObject(verticalWaybillObject.optJSONObject(ki));
							verticalWaybill.put(ki, fieldStatus);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// Each block below adds a default only when its key is absent, so values read from
			// JSON always win. Arguments are (check, isBold, isEmphatic); e.g. isOrderNo defaults
			// to checked, bold and emphasised, while isCustomNum defaults to all off.
			if (!verticalWaybill.containsKey("isOrderNo")){// 运单号
				verticalWaybill.put("isOrderNo", new FieldStatus("1", "1", "1"));
			}

			if (!verticalWaybill.containsKey("isCustomNum")) {// 自定义单号
				verticalWaybill.put("isCustomNum", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isStartPointNet")) {// 起始网点 底部条形码 起始网点 到达网点
				// Defaults to checked and bold but not emphasised.
				verticalWaybill.put("isStartPointNet", new FieldStatus("1", "1", "0"));
			}

			if (!verticalWaybill.containsKey("isGoodsSerialNo")) {// 货号
				verticalWaybill.put("isGoodsSerialNo", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isBillingDate")) {// 制单日期
				verticalWaybill.put("isBillingDate", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isMemberCode")) {// 会员卡号
				verticalWaybill.put("isMemberCode", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isConsignorName")) {// 发货人名称
				verticalWaybill.put("isConsignorName", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isConsignorTelAddress")) {// 发货人电话地址
				verticalWaybill.put("isConsignorTelAddress", new FieldStatus("1", "1", "0"));
			}

			if (!verticalWaybill.containsKey("isConsigneeName")) {// 收货人姓名
				// From here most fields default to checked only, with no bold or emphasis.
				verticalWaybill.put("isConsigneeName", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isConsigneeTelAddress")) {// 收货人电话地址
				verticalWaybill.put("isConsigneeTelAddress", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isGoodsNameNumber")) {// 货物名称件数
				verticalWaybill.put("isGoodsNameNumber", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isGoodsWeightVolume")) {// 货物体积重量
				verticalWaybill.put("isGoodsWeightVolume", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isReceiptNumConsigneeMode")) {// 回单份数 收货方式
				verticalWaybill.put("isReceiptNumConsigneeMode", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isPacketModeTransMode")) {// 包装方式 装卸方式
				verticalWaybill.put("isPacketModeTransMode", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isFreightPrice")) {//我方运费 价格
				verticalWaybill.put("isFreightPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isDeliveryPrice")) {//送货费用 价格
				verticalWaybill.put("isDeliveryPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isPayAdvance")) {//垫付费用 价格
				verticalWaybill.put("isPayAdvance", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isCoDeliveryAdvance")) {//代收货款 价格
				verticalWaybill.put("isCoDeliveryAdvance", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isGoodsValue")) {//货物价值 价格
				verticalWaybill.put("isGoodsValue", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isInsurancePrice")) {//保险费用 价格
				verticalWaybill.put("isInsurancePrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isBudgetPickGoodsPrice")) {//接货费用 价格
				verticalWaybill.put("isBudgetPickGoodsPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isBudgetHandlingPrice")) {//搬运费用 价格
				verticalWaybill.put("isBudgetHandlingPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isBudgetUpstairsPrice")) {//上楼费用 价格
				verticalWaybill.put("isBudgetUpstairsPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isBudgetTransPrice")) {//中转费用 价格
				verticalWaybill.put("isBudgetTransPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isBudgetInstallPrice")) {//安装费用 价格
				verticalWaybill.put("isBudgetInstallPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isBudgetPackagePrice")) {//包装费用 价格
				verticalWaybill.put("isBudgetPackagePrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isBudgetMiscPrice")) {//其它费用 价格
				verticalWaybill.put("isBudgetMiscPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isTotalPrice")) {//运费合计 价格
				verticalWaybill.put("isTotalPrice", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isPaymentMode")) {// 付款方式
				verticalWaybill.put("isPaymentMode", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isCoDelivery")) {// 代收货款
				verticalWaybill.put("isCoDelivery", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isCoDeliveryFee")) {// 代收货款手续费
				verticalWaybill.put("isCoDeliveryFee", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isRemark")) {// 运单备注
				verticalWaybill.put("isRemark", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isSrcAddress")) {// 出发站点地址
				verticalWaybill.put("isSrcAddress", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isSrcPhone")) {// 出发站电话
				verticalWaybill.put("isSrcPhone", new FieldStatus("1", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isDstAddress")) {// 到达站点地址
				// The remaining fields default to all off.
				verticalWaybill.put("isDstAddress", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isDstPhone")) {// 到达站电话
				verticalWaybill.put("isDstPhone", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isPrintOperator")) {// 打印人
				verticalWaybill.put("isPrintOperator", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isSign")) {// 签收人
				verticalWaybill.put("isSign", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isSignDate")) {// 签收日期
				verticalWaybill.put("isSignDate", new FieldStatus("0", "0", "0"));
			}

			if (!verticalWaybill.containsKey("isFixedHeight")) {// 定高打印
				verticalWaybill.put("isFixedHeight", new FieldStatus("0", "0", "0"));
			}

			return this;
		}

		/**
		 * Can return null if the saved string does not parse. If a later put fails, the partly
		 * built object is returned instead.
		 */
		public JSONObject toJSONObject() {

			JSONObject result = null;

			try {

				// With no saved string, it starts from an empty object, so only unifyLabel and
				// verticalWaybill are written.
				result = new JSONObject(TextUtils.isEmpty(mJSONOString) ? "{}" : mJSONOString);

				// 删除旧的一些数据
				if (result.has("customDesign")) result.remove("customDesign");

				result.put("unifyLabel", mUnifyLabel.toJSONObject());

				JSONObject verticalWaybillObject = new JSONObject();

				// Writes every map entry, including defaults added by fromJSON, so saving after
				// loading sparse JSON yields the full set of fields.
				for (Map.Entry<String, FieldStatus> entry : verticalWaybill.entrySet()) {
					verticalWaybillObject.put(entry.getKey(), entry.getValue().toJSONObject());
				}

				result.put("verticalWaybill", verticalWaybillObject);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;
		}

		/**
		 * Holds an on/off flag ("0" by default) and the offset value as strings; neither is
		 * converted or range-checked here.
		 */
		public static class UnifyLabel implements Serializable {

			public String isOffsetY = "0";

			public String offsetY = "";

			public UnifyLabel() {}

			/**
			 * A null source leaves both fields unchanged. A present source with a missing key
			 * resets that field to its default ("0" or "").
			 */
			public UnifyLabel fromJSONObject(JSONObject source) {

				if (source != null) {
					isOffsetY = source.optString("isOffsetY", "0");
					offsetY = source.optString("offsetY", "");
				}

				return this;
			}

			public JSONObject toJSONObject() {
				JSONObject result = new JSONObject();
				try {
					result.put("isOffsetY", isOffsetY);
					result.put("offsetY", offsetY);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return result;
			}
		}

		/**
		 * Three string flags for one waybill field: whether it prints, is bold and is emphasised.
		 */
		public static class FieldStatus implements Serializable {

			public FieldStatus() {}

			public FieldStatus(String check, String isBold, String isEmphatic) {
				this.check = check;
				this.isBold = isBold;
				this.isEmphatic = isEmphatic;
			}

			/**
			 * Field initializers run before any constructor body, so the three-argument
			 * constructor's values are not overwritten even though these declarations come after
			 * it.
			 */
			public String check = "0";
			public String isBold = "0";
			public String isEmphatic = "0";

			/**
			 * Null leaves the current flags. Otherwise each missing key becomes "0", so an empty
			 * object turns everything off.
			 */
			public FieldStatus fromJSONObject(JSONObject source) {

				if (source != null) {
					check = source.optString("check", "0");
					isBold = source.optString("isBold", "0");
					isEmphatic = source.optString("isEmphatic", "0");
				}

				return this;
			}

			public JSONObject toJSONObject() {

				JSONObject result = new JSONObject();

				try {
					result.put("check", check);
					result.put("isBold", isBold);
					result.put("isEmphatic", isEmphatic);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return result;
			}
		}
	}
}
