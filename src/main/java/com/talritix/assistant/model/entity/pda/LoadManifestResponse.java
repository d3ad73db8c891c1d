package com.talritix.assistant.model.entity.pda;

import android.text.TextUtils;

import talritix.mprint.template.PrintField;

import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.library.util.NumberFormatUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoadManifestResponse {

	// 整车信息
	@SerializedName("b_info")
	public BInfoModel bInfo;

	@SerializedName("od_info")
	public ArrayList<OdInfoModel> odInfo;

	// 按钮权限，以文本形式检查
	@SerializedName("button_group")
	public Object buttonGroup;
	
	@SerializedName("ext")
	public Ext mExt;

	public boolean hasPermissionTrDownUnload() {
		return buttonGroup != null && buttonGroup.toString().contains("tr_down_unload");
	}

	public boolean hasPermissionCancelLoad() {
		return buttonGroup != null && buttonGroup.toString().contains("cancel_load");
	}

	public boolean hasPermissionCancelUnload() {
		return buttonGroup != null && buttonGroup.toString().contains("cancel_unload");
	}

	public BInfoModel getBInfo() {
		return bInfo;
	}

	public ArrayList<OdInfoModel> getOdInfo() {
		return odInfo;
	}

	public static class BInfoModel {

		@PrintField(6021)
		@SerializedName("car_batch")
		public String carBatch = ""; // 车次号

		@PrintField(6051)
        @SerializedName("b_tr_num")
        public String bTrNum; // 车牌

		@PrintField(6061)
        @SerializedName("b_dr_name")
        public String bDrName; // 司机名称

		@PrintField(6071)
        @SerializedName("b_dr_phone")
        public String bDrPhone; // 司机电话

		@SerializedName("b_link_id")
        public int bLinkId = 0;

		@SerializedName("tr_weight")
		public String trWeight = ""; // 整车货重
		@SerializedName("tr_volume")
		public String trVolume = ""; // 整车体积
		@PrintField(6041)
		@SerializedName("route_text")
		public String routeText = ""; // 途经路线
		@PrintField(6031)
		@SerializedName("truck_t")
		public String bTruckTime = ""; // 发车时间
		@PrintField(6081)
		@SerializedName("b_tr_order_count")
		public String bOrderCount = "";

		@PrintField(6091)
		@SerializedName("b_tr_load_n_s")
		public String bTrLoadNS = ""; // 整车单数 - 已装载
		@SerializedName("b_tr_load_w_s")
		public String bTrLoadWS = ""; // 整车货重 - 已装载
		@SerializedName("b_tr_load_v_s")
		public String bTrLoadVS = ""; // 整车体积 - 已装载

		@PrintField(6101)
		@SerializedName("b_billing_f_total")
		public String bBillingF = ""; // 代收款
		@PrintField(6111)
		@SerializedName("b_arr_f_total")
		public String bArrivalF = ""; // 到付款
		@PrintField(6121)
		@SerializedName("b_receipt_f_total")
		public String bReceiptF = ""; // 回单费
		@PrintField(6131)
		@SerializedName("b_fuel_card_f_total")
		public String bFuelCardF = ""; // 油卡费
		@PrintField(6141)
		@SerializedName("b_tr_trans_f")
		public String bTransF = ""; // 中转费
		@PrintField(6151)
		@SerializedName("b_tr_co_delivery_s")
		public String bCoDelivery = ""; // 接货/送货费

		@PrintField(6161)
		@SerializedName("b_tr_pay_co_delivery_s")
		public String bPayCoDelivery = ""; // 接货/送货 - 现金收款
		@PrintField(6171)
		@SerializedName("b_tr_pay_arrival_s")
		public String bPayArrival = ""; // 货款到付 - 现金付款（到付）
		@PrintField(6181)
		@SerializedName("b_tr_pay_billing_s")
		public String bPayBilling = ""; // 货款托收 - 现金（代收）
		@PrintField(6191)
		@SerializedName("b_tr_pay_monthly_s")
		public String bPayMonthly = ""; // 月结-现金

		@SerializedName("b_profit")
		public String bProfit = "";    // 利润

		@PrintField(1131)
		@SerializedName("start_city")
		public String startCity = ""; // 始发地

		@PrintField(5041)
		@SerializedName("remark")
		public String remark = "";        // 备注信息


		public int getBLinkId() {
			return bLinkId;
		}

		public String getBTrNum() {
			return bTrNum;
		}

		public String getCarBatch() {
			return carBatch;
		}

		public void setCarBatch(String carBatch) {
			this.carBatch = carBatch;
		}

        public String getCompanyId() {
            return companyId;
        }

        @SerializedName("company_id")
        private String companyId;	// 关联公司 id

		public String getProfit()
		{
			return NumberFormatUtil.formatThousands(bProfit);
		}
	}

	public static class OdInfoModel {
		@SerializedName("volume")
		public String volume; // 货物的体积
		@SerializedName("weight")
		public String weight; // 货物的重量
		@SerializedName("delivery_mode_disp")
		public String deliveryMode; // 发货方式
		@SerializedName("pay_mode_disp")
		public String payMode; // 付款方式
		@SerializedName("tr_serial_num")
		public ArrayList<String> trSerialNum; // 外发的编号
		@SerializedName("total_cost")
		public String totalCost; // 总费用
		@SerializedName("total_price")
		public String totalPrice;
		@SerializedName("b_tr_unload_n")
		public int unLoadNum; // 卸车单数
		@SerializedName("od_basic_id")
		private String odBasicId; // 订单订单id
		public int getUnLoadNum(){
			return unLoadNum;
		}

		public String getOdBasicId() {
			return odBasicId;
		}

		@SerializedName("wh_n")
		public String whNum = ""; // 货位货件数（递交单数）
		@SerializedName("wh_w")
		public String whWeight = ""; // 货位货件数（货重）
		@SerializedName("wh_v")
		public String whV = ""; // 货位货件数（递交体积）
		@SerializedName("in_wh_t")
		public String inWhTime = ""; // 入库时间
		@SerializedName("arr_point_name")
		public String arrPointName = ""; // 到站

		@SerializedName("od_link_id")
		public String odLinkId = ""; // 订单链接id
		@SerializedName("order_num")
		public String orderNum = ""; // 运单号
		@SerializedName("start")
		public String start = ""; // 出发站
		@SerializedName("arr")
		public String arr = ""; // 到达站
		@SerializedName("num")
		public String num = ""; // 总件数
		@SerializedName("query_num")
		public String queryNum = ""; // 查询单号（即货签号）
		@SerializedName("billing_date")
		public String billingDate = ""; // 开单日期
		@SerializedName("cor_name")
		public String corName = ""; // 发货人名称
		@SerializedName("cor_phone")
		public String corPhone = ""; // 发货人电话
		@SerializedName("cee_name")
		public String ceeName = ""; // 收货人名称
		@SerializedName("cee_mobile")
		public String ceeMobile = ""; // 收货人电话
		@SerializedName("g_join_name")
		public String gName = ""; // 货名
		@SerializedName("g_n")
		public ArrayList<String> gNum = new ArrayList<>(); // 货物件数
		@SerializedName("g_weight")
		public ArrayList<String> gWeight = new ArrayList<>(); // 货物重量
		@SerializedName("g_volume")
		public ArrayList<String> gVolume = new ArrayList<>(); // 货物体积
		@SerializedName("delivery_mode_check")
		public String deliveryModeCheck = ""; // 发货方式
		@SerializedName("actual_price")
		public String actualPrice = ""; // 实收运费 元
		@SerializedName("co_delivery")
		public String coDelivery = ""; // 送/接货费 元
		@SerializedName("cashreturn")
		public String cashReturn = ""; // 回扣 元
		@SerializedName("discount")
		public String discount = ""; // 优扣 元
		@SerializedName("pay_billing")
		public String payBilling = ""; // 代收款

		@SerializedName("pay_owed")
		public String payOwed = ""; // 货款托收/代收
		@SerializedName("pay_monthly")
		public String payMonthly = ""; // 月结/欠款（月结）
		@SerializedName("pay_receipt")
		public String payReceipt = ""; // 回单签收费

		@SerializedName("pay_arrival")
		public String payArrival = ""; // 货款到付（到付）
		@SerializedName("pay_credit")
		public String payCredit = ""; // 欠款（记）
		@SerializedName("pay_co_delivery")
		public String payCoDelivery = ""; // 接货/送货
		@SerializedName("receipt_n")
		public String receiptNum = ""; // 回单数量
		@SerializedName("load_weight")
		public String loadWeight = ""; //  已装载货重
		@SerializedName("load_volume")
		public String loadVolume = ""; //  已装载体积
		@SerializedName("remark")
		public String remark = ""; //  备注
		@SerializedName("b_tr_load_n")
		public int loadNum; // 装载单数
		@SerializedName("scanned_serial_num")
		public ArrayList<String> scannedSerialNum = new ArrayList<>();
		@SerializedName("scanned_suborder_num")
		public ArrayList<String> scannedSuborderNum = new ArrayList<>();
		@SerializedName("scan_load_type")
		public String scanLoadType; 		// 扫描来源
		@SerializedName("chain_trans_f")
		public String chainTransF; // 族内中转费
		@SerializedName("b_delivery_f")
		public String bDeliveryF; // 族内接货费
		@SerializedName("od_delivery_f")
		public String odDeliveryF; // 族内送货费
		@SerializedName("tray_count")
		public String trayCount; // 订单托盘数量
		@SerializedName("b_tr_load_w")
		public String bTrLoadW;
		@SerializedName("b_tr_load_v")
		public String bTrLoadV;
		@SerializedName("loc_od_delivery_p")
		public String locOdDeliveryP;
		@SerializedName("b_tr_state")
		public String odTrState; // 订单状态
		@SerializedName("rebate")
		public String rebate; // 回扣

        @SerializedName("good_sn")
        public ArrayList<String> goodSn = new ArrayList<>();

		public boolean isBundle() { // 托盘数量为正整数
			return !TextUtils.isEmpty(trayCount) && TextUtils.isDigitsOnly(trayCount) && Integer.parseInt(trayCount) > 0;
		}

		public ScanVehicleData toScanVehicleData() {

			ScanVehicleData waybill = new ScanVehicleData();

			waybill.setOdLinkId(odLinkId);
			waybill.setOrderNum(orderNum);
			waybill.setStart(start);
			waybill.setArr(arr);
			waybill.setLeftCount(loadNum - unLoadNum);
			waybill.setBillingDate(billingDate);
			waybill.setSn(queryNum);
            waybill.bundle = TextUtils.equals("40", odTrState) ? "0" : trayCount;
			waybill.scannedSerialNum.addAll(scannedSerialNum);
			waybill.scannedSuborderNum.addAll(scannedSuborderNum);
            waybill.scanLoadType = scanLoadType;
			waybill.localScanType = scanLoadType;
			waybill.goodSn = goodSn;

			return waybill;
		}

		public WaybillInfo toWaybillInfoData() {

			WaybillInfo mWaybillInfo = new WaybillInfo();

			mWaybillInfo.orderLinkId = odLinkId;
			mWaybillInfo.volume = loadVolume;
			mWaybillInfo.weight = loadWeight;
			mWaybillInfo.num = loadNum + "";

			mWaybillInfo.orderNum = orderNum;
			mWaybillInfo.corName = corName;
			mWaybillInfo.ceeName = ceeName;

			mWaybillInfo.start = start;
			mWaybillInfo.arr = arr;

			mWaybillInfo.totalCost = totalCost;

			mWaybillInfo.arrPointName = arrPointName;
			mWaybillInfo.inWhTime = inWhTime;
			mWaybillInfo.gN = gNum;
			mWaybillInfo.gVolume = gVolume;
			mWaybillInfo.gWeight = gWeight;

			return mWaybillInfo;
		}

		public String getArr() {
			return arr;
		}

		public void setArr(String arr) {
			this.arr = arr;
		}

		public int getLoadNum() {
			return loadNum;
		}

		public void setLoadNum(int loadNum) {
			this.loadNum = loadNum;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getOdLinkId() {
			return odLinkId;
		}

		public void setOdLinkId(String odLinkId) {
			this.odLinkId = odLinkId;
		}

		public String getOrderNum() {
			return orderNum;
		}

		public void setOrderNum(String orderNum) {
			this.orderNum = orderNum;
		}

		public String getStart() {
			return start;
		}

		public void setStart(String start) {
			this.start = start;
		}

		public void setUnLoadNum(int unLoadNum){
			this.unLoadNum = unLoadNum;
		}
	}

	public static class Ext {
		@SerializedName("weight_unit")
		public String weightUnit;
	}

}
