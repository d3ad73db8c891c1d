package com.talritix.assistant.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.util.AppConfig;
import assistant.common.util.Analytics;
import assistant.common.storage.SettingsStore;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.model.entity.user.CompanyModel;
import com.talritix.assistant.view.activity.AccountManagerActivity;
import com.talritix.assistant.view.activity.AccountPlatformActivity;
import com.talritix.assistant.view.activity.AddTransactionActivity;
import com.talritix.assistant.view.activity.AgentCollectionManageActivity;
import com.talritix.assistant.view.activity.AllFunctionActivity;
import com.talritix.assistant.view.activity.AssBrowserActivity;
import com.talritix.assistant.view.activity.BIReportActivity;
import com.talritix.assistant.view.activity.BindAssAccountActivity;
import com.talritix.assistant.view.activity.BindPhoneActivity;
import com.talritix.assistant.view.activity.CapacityMonitorMoreActivity;
import com.talritix.assistant.view.activity.CarDepartActivity;
import com.talritix.assistant.view.activity.CarListActivity;
import com.talritix.assistant.view.activity.CarManagementActivity;
import com.talritix.assistant.view.activity.ChangeOrderExamineActivity;
import com.talritix.assistant.view.activity.ChangeOrderLogActivity;
import com.talritix.assistant.view.activity.ChangeOrderManagerActivity;
import com.talritix.assistant.view.activity.CreateWaybillForPadActivity;
import com.talritix.assistant.view.activity.CreateWaybillForPadOfflineActivity;
import com.talritix.assistant.view.activity.DeliveryManagerActivity;
import com.talritix.assistant.view.activity.DriverCurrentTaskActivity;
import com.talritix.assistant.view.activity.DriverHistoryTaskActivity;
import com.talritix.assistant.view.activity.EmployeeACManagerActivity;
import com.talritix.assistant.view.activity.MyOrderListActivity;
import com.talritix.assistant.view.activity.OfflineCreateOrderBarCodeActivity;
import com.talritix.assistant.view.activity.PayVehicleBatchListActivity;
import com.talritix.assistant.view.activity.PreCreateWaybillActivity;
import com.talritix.assistant.view.activity.QueryPriceActivity;
import com.talritix.assistant.view.activity.ReimburseManagementActivity;
import com.talritix.assistant.view.activity.ScanStockOpActivity;
import com.talritix.assistant.view.activity.ScanSubOrderActivity;
import com.talritix.assistant.view.activity.ScanVehicleMenuActivity;
import com.talritix.assistant.view.activity.SettingWaybillOfflineActivity;
import com.talritix.assistant.view.activity.SettleWaybillListActivity;
import com.talritix.assistant.view.activity.ShipperCreateWaybillActivity;
import com.talritix.assistant.view.activity.ShipperOrderActivity;
import com.talritix.assistant.view.activity.ShipperWaybillActivity;
import com.talritix.assistant.view.activity.ShipperWaybillSearchActivity;
import com.talritix.assistant.view.activity.SignManagerActivity;
import com.talritix.assistant.view.activity.StockActivity;
import com.talritix.assistant.view.activity.SwitchAccountActivity;
import com.talritix.assistant.view.activity.TopCustomerLisActivity;
import com.talritix.assistant.view.activity.TransferMenuActivity;
import com.talritix.assistant.view.activity.WalletCollectionCodeActivity;
import com.talritix.assistant.view.activity.WaybillSearchActivity;
import com.talritix.assistant.view.activity.exception.ExceptionListActivity;
import com.talritix.assistant.view.activity.netorder.NetOrderListActivity;
import com.talritix.assistant.view.activity.order.CreateOrderActivity;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.dialog.DialogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionManager {

    public static final int MODE_HEADER_LOGIN = 4000;
    public static final int MODE_WEB_VIEW_CUSTOMER = 6000;

    public static final String KEY_PRE_CREATE_ORDER = "perCoOrder";
    public static final String KEY_CREATE_ORDER = "coOrder";
    public static final String KEY_SCAN_FOR_LOAD = "scanForLoad";
    public static final String KEY_STORAGE_MGR = "storageMgr";
    public static final String KEY_TRUCK_UP = "truckUp";
    public static final String KEY_TRUCK_DOWN = "truckDown";
    public static final String KEY_BI_REPORT = "bi_report";
    public static final String KEY_PROFIT_BI_REPORT = "profit_bi_r";
    public static final String KEY_TURNOVER_BI_REPORT = "turnover_bi_r";
    public static final String KEY_BLANK_AFTER_TURNOVER_BI = "";
    public static final String KEY_APP_TRUCK_CARD = "app_tr_card";
    public static final String KEY_RECEIPT_PAYMENT = "receipt_payment";
    public static final String KEY_CARGO_VOLUME = "cargo_volume"; // 货量
    public static final String KEY_BLANK_AFTER_CARGO_VOLUME = "";
    public static final String KEY_BLANK_BETWEEN_CARGO_VOLUME_AND_PRICE = "";
    public static final String KEY_BLANK_BEFORE_PRICE = "";
    public static final String KEY_PRICE = "price";
    public static final String KEY_BLANK_AFTER_PRICE = "";
    public static final String KEY_DELIVERY_MGR = "delivery_mgr";
    public static final String KEY_TRANSFER = "transfer";
    public static final String KEY_ABNORMAL_MGR = "abnormalMgr";
    public static final String KEY_EMPLOYEE_ACCOUNT = "employeeAccount";
    public static final String KEY_GET_MONEY = "get_money";
    public static final String KEY_REIMBURSE = "reimburs";
    public static final String KEY_BLANK_AFTER_REIMBURSE = "";
    public static final String KEY_CO_DELIVERY = "co_delivery";
    public static final String KEY_BLANK_AFTER_CO_DELIVERY = "";
    public static final String KEY_VIEW_ORDER_MODIFY = "view_order_modify";
    public static final String KEY_COMMIT_ORDER_MODIFY = "commit_order_modify";
    public static final String KEY_AUDIT_ORDER_MODIFY = "audit_order_modify";
    public static final String KEY_QUERY_SHIPPER = "query_shipper";
    public static final String KEY_SHIPPER_ORDER = "shipper_order";
    public static final String KEY_RT_SHIPPER_LIST = "rt_shipper_list";
    public static final String KEY_OD_SHIPPER_LIST = "od_shipper_list";
    public static final String KEY_BILLING_MACHINE = "billing_machine";
    public static final String KEY_DRIVER_CURRENT_JOB = "dr_curr_job";
    public static final String KEY_DRIVER_HISTORY_JOB = "dr_his_job";
    public static final String KEY_EBILL = "ebill";
    public static final String KEY_CREATE_MOVE = "create_move";
    public static final String KEY_OFFLINE_CREATE_ORDER = "offlineCoOrder";
    public static final String KEY_MULTI_SETTLE = "multi_settle";
    public static final String KEY_SCAN_IN_WAREHOUSE = "scanInwh";
    public static final String KEY_PAY_FARE = "pay_fare";
    public static final String KEY_TRANS_MONITOR = "trans_monitor";
    public static final String KEY_RESERVATION_MGR = "reservation_m";
    public static final String KEY_LOAN = "loan";
    public static final String KEY_INVOICE_LOAN = "invoice_loan";
    public static final String KEY_BLANK_AFTER_INVOICE_LOAN = "";
    public static final String KEY_DRIVER_CONFIRM = "dr_confirm";
    public static final String KEY_DRIVER_DISPATCH = "dr_dispatch";
    public static final String KEY_MY_ORDER_LIST = "my_od_list";
    public static final String KEY_SUB_ORDER_SCAN = "odSubScan";
    public static final String KEY_DRIVER_BILL = "dr_bill";
    public static final String KEY_BLANK_AFTER_DRIVER_BILL = "";

    public static final String KEY_ALL = "all"; // 所有功能

    public static final String PERMISSION_WEB = "0"; // 网页跳转
    public static final String PERMISSION_ALERT = "1"; // 提示消息
    public static final String PERMISSION_BIND_PHONE = "4"; // 绑定手机号
    public static final String PERMISSION_BIND_ASS_ACCOUNT = "3"; // ass 账号
    public static final String PERMISSION_NATIVE = "2"; // 原生页面


    public static final String SHOW_HIDDEN = "0";
    public static final String SHOW_VISIBLE = "1";

    private FunctionManager() {}

    private static FunctionManager instance = null;

    public static FunctionManager getInstance() {
        if (instance == null) {
            synchronized (FunctionManager.class) {
                if (instance == null) {
                    instance = new FunctionManager();
                }
            }
        }
        return instance;
    }

    public static boolean hasPermission(String key) {
        FunctionItem item = findFunctionItem(key);
        return item != null && TextUtils.equals(item.permission, PERMISSION_NATIVE);
    }

    public static FunctionItem findFunctionItem(String key) {
        String jsonObject = SettingsStore.get("", "", new int[]{});
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(jsonObject)) {
            try {
                JSONObject home = new JSONObject(jsonObject);
                JSONArray nodeAry = home.getJSONArray("home_cfg");
                if (nodeAry != null && nodeAry.length() > 1) {
                    for (int i = 0; i < nodeAry.length(); i++) {
                        JSONObject node = nodeAry.getJSONObject(i);
                        FunctionItem item = new FunctionItem();
                        item.fromJSON(node.toString());
                        if (item.nodes != null) {
                            for (FunctionItem subItem : item.nodes) {
                                if (TextUtils.equals(subItem.key, key)) {
                                    return subItem;
                                } else if (subItem.nodes != null) {
                                    for (FunctionItem childItem : subItem.nodes) {
                                        if (TextUtils.equals(childItem.key, key)) {
                                            return childItem;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    private void showNoticeOrOpen(Activity activity, FunctionEntry entry) {
        Intent intent = new Intent(activity, entry.targetActivity);
        if (TextUtils.equals(entry.key, KEY_LOAN)) {
            Analytics.trackEvent(activity, "loan_001");
        }
        if (entry.extras != null) {
            intent.putExtra("default_bundle_key", entry.extras);
        }
        if (entry.launchMode == 0x00000000) {
            activity.startActivity(intent);
        } else if (entry.launchMode == MODE_HEADER_LOGIN) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (entry.launchMode == MODE_WEB_VIEW_CUSTOMER) {
            AssBrowserActivity.startWithUrl(activity, entry.wapUrl);
        } else {
            activity.startActivityForResult(intent, entry.launchMode);
        }
    }

    public FunctionEntry buildFunctionEntry(FunctionItem item) {
        FunctionEntry entry = new FunctionEntry();
        Bundle bundle = new Bundle();
        switch (item.key) {
            case KEY_STORAGE_MGR:  //库存管理
                entry.managerIcon = R.drawable.ass_icon_manager_stock;
                entry.mainIcon = R.drawable.ass_icon_main_stock;
                entry.targetActivity = StockActivity.class;
                break;
            case KEY_CREATE_ORDER:  // 整车运输
                entry.managerIcon = R.drawable.ass_icon_manager_order;
                entry.mainIcon = R.drawable.ass_icon_main_order;
                if (DisplayUtil.isPadMode(SettingsStore.getInt("", "", 0x00000000, new int[0]), AppConfig.getContext())) {
                    entry.targetActivity = CreateWaybillForPadActivity.class;
                } else {
                    entry.targetActivity = CreateOrderActivity.class;
                }
                break;
            case KEY_PRE_CREATE_ORDER:  // 预下单
                entry.managerIcon = R.drawable.ass_icon_manager_pre_order;
                entry.mainIcon = R.drawable.ass_icon_main_pre_order;
                entry.targetActivity = PreCreateWaybillActivity.class;
                break;
            case KEY_SCAN_FOR_LOAD:  // 扫码装车
                entry.managerIcon = R.drawable.ass_icon_manager_scan;
                entry.mainIcon = R.drawable.ass_icon_main_scan;
                entry.targetActivity = ScanVehicleMenuActivity.class;
                break;
            case KEY_TRUCK_DOWN:  // 到达管理
                entry.managerIcon = R.drawable.ass_icon_manager_arrive;
                entry.mainIcon = R.drawable.ass_icon_main_arrive;
                entry.targetActivity = CarManagementActivity.class;
                break;
            case KEY_TRUCK_UP:  // 出发管理
                entry.managerIcon = R.drawable.ass_icon_manager_start;
                entry.mainIcon = R.drawable.ass_icon_main_start;
                entry.targetActivity = CarDepartActivity.class;
                break;
            case KEY_BI_REPORT:  // BI 报表
                entry.managerIcon = R.drawable.ass_icon_manager_center;
                entry.mainIcon = R.drawable.ass_icon_main_center;
                entry.targetActivity = BIReportActivity.class;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                break;
            case KEY_TURNOVER_BI_REPORT:  // 营业额
                entry.managerIcon = R.drawable.ass_turn_over_bi_selected;
                entry.mainIcon = R.drawable.ass_selector_bi_turn_over;
                entry.launchMode = MODE_HEADER_LOGIN;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                entry.targetActivity = BIReportActivity.class;
                break;
            case KEY_PROFIT_BI_REPORT:  // 净利润
                entry.managerIcon = R.drawable.ass_profit_bi_selected;
                entry.mainIcon = R.drawable.ass_selector_bi_profit;
                entry.launchMode = MODE_HEADER_LOGIN;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                entry.targetActivity = BIReportActivity.class;
                break;
            case KEY_CARGO_VOLUME:  // 货量
                entry.managerIcon = R.drawable.ass_cargo_volume_selected;
                entry.mainIcon = R.drawable.ass_selector_bi_cargo_volume;
                entry.targetActivity = BIReportActivity.class;
                break;
            case "tr_bi_r":  // 车辆利润
                entry.managerIcon = R.drawable.ass_car_bi_selected;
                entry.mainIcon = R.drawable.ass_selector_bi_car;
                entry.launchMode = MODE_HEADER_LOGIN;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                entry.targetActivity = BIReportActivity.class;
                break;
            case KEY_APP_TRUCK_CARD:  // 车辆卡片
                entry.managerIcon = R.drawable.ass_app_tr_card_selected;
                entry.mainIcon = R.drawable.ass_selector_app_tr_card;
                entry.launchMode = MODE_HEADER_LOGIN;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                entry.targetActivity = BIReportActivity.class;
                break;
            case "cor_bi_r":  // 客户关怀
                entry.managerIcon = R.drawable.ass_bi_crm;
                entry.mainIcon = R.drawable.ass_selector_bi_crm;
                entry.launchMode = MODE_HEADER_LOGIN;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                entry.targetActivity = BIReportActivity.class;
                break;
            case KEY_RECEIPT_PAYMENT:  // 收支
                entry.managerIcon = R.drawable.ass_receipt_payment_selected;
                entry.mainIcon = R.drawable.ass_selector_bi_receipt_payment;
                entry.launchMode = MODE_HEADER_LOGIN;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                entry.targetActivity = BIReportActivity.class;
                break;
            case KEY_DELIVERY_MGR:  // 派送管理
                entry.managerIcon = R.drawable.ass_icon_manager_send;
                entry.mainIcon = R.drawable.ass_icon_main_send;
                entry.targetActivity = DeliveryManagerActivity.class;
                break;
            case KEY_SUB_ORDER_SCAN:  // 子单扫描
                entry.managerIcon = R.drawable.ass_selector_sub_order;
                entry.mainIcon = R.drawable.ass_sub_order;
                entry.targetActivity = ScanSubOrderActivity.class;
                break;
            case KEY_TRANSFER:  // 中转
                entry.managerIcon = R.drawable.ass_icon_manager_transfer;
                entry.mainIcon = R.drawable.ass_icon_main_transfer;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                entry.targetActivity = TransferMenuActivity.class;
                break;
            case KEY_ABNORMAL_MGR:  // 异常登记
                entry.managerIcon = R.drawable.ass_icon_manager_exception;
                entry.mainIcon = R.drawable.ass_icon_main_exception;
                bundle.putInt("type", 0);
                bundle.putString("tab", "abnormal");
                entry.extras = bundle;
                entry.targetActivity = ExceptionListActivity.class;
                break;
            case KEY_EMPLOYEE_ACCOUNT:  // 我的员工
                entry.managerIcon = R.drawable.ass_icon_manager_hand_account;
                entry.mainIcon = R.drawable.ass_icon_main_hand_account;
                entry.targetActivity = EmployeeACManagerActivity.class;
                break;
            case KEY_GET_MONEY:  // 收款码
                entry.managerIcon = R.drawable.ass_icon_manager_code;
                entry.mainIcon = R.drawable.ass_icon_main_code;
                entry.targetActivity = WalletCollectionCodeActivity.class;
                break;
            case KEY_BILLING_MACHINE:  // 小票机
                entry.managerIcon = R.drawable.ass_icon_manager_offline_create_order;
                entry.mainIcon = R.drawable.ass_icon_main_offline_create_order;
                entry.targetActivity = OfflineCreateOrderBarCodeActivity.class;
                break;
            case KEY_CO_DELIVERY:  // 代收货款
                entry.managerIcon = R.drawable.ass_icon_manager_collection;
                entry.mainIcon = R.drawable.ass_icon_main_collection;
                entry.targetActivity = AgentCollectionManageActivity.class;
                break;
            case KEY_QUERY_SHIPPER:  // 查询运单
                entry.managerIcon = R.drawable.ass_ic_shipper_query_waybill;
                entry.mainIcon = R.drawable.ass_ic_shipper_query_waybill_gray;
                entry.targetActivity = ShipperWaybillSearchActivity.class;
                break;
            case KEY_SHIPPER_ORDER:  // 下单 (shipper)
                entry.managerIcon = R.drawable.ass_ic_shipper_create_order;
                entry.mainIcon = R.drawable.ass_ic_shipper_create_order_gray;
                entry.targetActivity = ShipperCreateWaybillActivity.class;
                break;
            case KEY_MY_ORDER_LIST:  // 我的运单
                entry.managerIcon = R.drawable.ass_ic_my_od_list;
                entry.mainIcon = R.drawable.ass_ic_my_od_list_main;
                entry.targetActivity = MyOrderListActivity.class;
                break;
            case KEY_RT_SHIPPER_LIST:  // 订单 (shipper)
                entry.managerIcon = R.drawable.ass_ic_shipper_order;
                entry.mainIcon = R.drawable.ass_ic_shipper_order_gray;
                entry.targetActivity = ShipperOrderActivity.class;
                break;
            case KEY_OD_SHIPPER_LIST:  // 运单 (shipper)
                entry.managerIcon = R.drawable.ass_ic_shipper_waybill;
                entry.mainIcon = R.drawable.ass_ic_shipper_waybill_gray;
                entry.targetActivity = ShipperWaybillActivity.class;
                break;
            case KEY_DRIVER_CURRENT_JOB:  // 当前任务(driver)
                entry.managerIcon = R.drawable.ass_icon_driver_current_job;
                entry.mainIcon = R.drawable.ass_icon_main_driver_current_job;
                entry.targetActivity = DriverCurrentTaskActivity.class;
                break;
            case KEY_DRIVER_HISTORY_JOB:  // 历史任务(driver)
                entry.managerIcon = R.drawable.ass_icon_driver_history_job;
                entry.mainIcon = R.drawable.ass_icon_main_driver_history_job;
                entry.targetActivity = DriverHistoryTaskActivity.class;
                break;
            case KEY_REIMBURSE:  // 报销单
                entry.managerIcon = R.drawable.ass_icon_manager_payment_for_goods;
                entry.mainIcon = R.drawable.ass_icon_main_payment_for_goods;
                entry.targetActivity = ReimburseManagementActivity.class;
                break;
            case "carMgr":  // 查询车辆
                entry.managerIcon = R.drawable.ass_icon_manager_car;
                entry.mainIcon = R.drawable.ass_icon_main_car;
                entry.targetActivity = CarListActivity.class;
                break;
            case KEY_CREATE_MOVE:  // 物流搬家
                entry.managerIcon = R.drawable.ass_icon_manager_create_move;
                entry.mainIcon = R.drawable.ass_icon_main_create_move;
                entry.targetActivity = AddTransactionActivity.class;
                break;
            case "vir_acc_detail":  // 平台账户
                entry.managerIcon = R.drawable.ass_icon_manager_platform;
                entry.mainIcon = R.drawable.ass_icon_main_platform;
                entry.targetActivity = AccountPlatformActivity.class;
                break;
            case "vir_acc_mgt":  // 账号管理
                entry.managerIcon = R.drawable.ass_icon_manager_account;
                entry.mainIcon = R.drawable.ass_icon_main_account;
                entry.targetActivity = AccountManagerActivity.class;
                break;
            case KEY_PRICE:  // 查询价格
                entry.managerIcon = R.drawable.ass_icon_manager_query_price;
                entry.mainIcon = R.drawable.ass_icon_main_query_price;
                entry.targetActivity = QueryPriceActivity.class;
                break;
            case "signMgr":  // 签收管理
                entry.managerIcon = R.drawable.ass_icon_manager_sign;
                entry.mainIcon = R.drawable.ass_icon_main_sign;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                entry.targetActivity = SignManagerActivity.class;
                break;
            case KEY_SCAN_IN_WAREHOUSE:  // 扫码入库
                entry.managerIcon = R.drawable.ass_icon_manager_inwh;
                entry.mainIcon = R.drawable.ass_icon_main_inwh;
                entry.targetActivity = ScanStockOpActivity.class;
                break;
            case KEY_OFFLINE_CREATE_ORDER:  // 离线开单
                if (DisplayUtil.isPadMode(SettingsStore.getInt("", "", 0x00000000, new int[0]), AppConfig.getContext())) {
                    entry.managerIcon = R.drawable.ass_icon_manager_offline_create_order_2;
                    entry.mainIcon = R.drawable.ass_icon_main_offline_create_order_2;
                    entry.targetActivity = CreateWaybillForPadOfflineActivity.class;
                } else {
                    return null;
                }
                break;
            case KEY_EBILL: // 电子面单
                entry.managerIcon = R.drawable.ass_icon_manager_ebill;
                entry.mainIcon = R.drawable.ass_icon_main_ebill;
                entry.targetActivity = TopCustomerLisActivity.class;
                break;
            case "odModifyMgr":  // 改单管理
                entry.managerIcon = R.drawable.ass_icon_manager_change_order;
                entry.mainIcon = R.drawable.ass_icon_main_change_order;
                entry.targetActivity = ChangeOrderManagerActivity.class;
                bundle.putSerializable("data", item);
                if (TextUtils.equals(PERMISSION_ALERT, item.permission)) {
                    item.nodes = new ArrayList<>();
                }
                entry.extras = bundle;
                break;
            case KEY_VIEW_ORDER_MODIFY:  // 改单日志
                entry.targetActivity = ChangeOrderLogActivity.class;
                break;
            case KEY_COMMIT_ORDER_MODIFY:  // 提交改单
                bundle.putString(KEY_COMMIT_ORDER_MODIFY, item.permission);
                bundle.putString("title", "提交改单");
                bundle.putBoolean("isNeedSearch", true);
                bundle.putString("fetch_mode", "all");
                bundle.putString("tab", "od_all");
                entry.targetActivity = WaybillSearchActivity.class;
                entry.extras = bundle;
                break;
            case KEY_AUDIT_ORDER_MODIFY:  // 审核改单
                bundle.putString(KEY_AUDIT_ORDER_MODIFY, item.permission);
                entry.targetActivity = ChangeOrderExamineActivity.class;
                entry.extras = bundle;
                break;
            case KEY_MULTI_SETTLE:  // 结算单
                entry.managerIcon = R.drawable.ass_icon_manager_settle_waybill;
                entry.mainIcon = R.drawable.ass_icon_main_settle_waybill;
                entry.targetActivity = SettleWaybillListActivity.class;
                break;
            case KEY_TRANS_MONITOR:  // 运力监控
                entry.managerIcon = R.drawable.ass_icon_monitor;
                entry.mainIcon = R.drawable.ass_icon_main_monitor;
                entry.targetActivity = CapacityMonitorMoreActivity.class;
                break;
            case KEY_ALL: // 所有功能
                entry.managerIcon = -1;
                entry.mainIcon = R.drawable.ass_icon_main_all;
                entry.targetActivity = AllFunctionActivity.class;
                break;
            case KEY_PAY_FARE:  // 运费付款
                entry.managerIcon = R.drawable.ass_icon_pay_fare;
                entry.mainIcon = R.drawable.ass_icon_main_pay_fare;
                entry.targetActivity = PayVehicleBatchListActivity.class;
                break;
            case KEY_RESERVATION_MGR:  // 预约单管理
                entry.managerIcon = R.drawable.ass_icon_net_order;
                entry.mainIcon = R.drawable.ass_icon_main_net_order;
                entry.targetActivity = NetOrderListActivity.class;
                break;
            case KEY_LOAN:  // 运单贷
                entry.managerIcon = R.drawable.ass_icon_manager_loan;
                entry.mainIcon = R.drawable.ass_icon_main_loan;
                entry.launchMode = MODE_WEB_VIEW_CUSTOMER;
                entry.targetActivity = AssBrowserActivity.class;
                break;
            case KEY_INVOICE_LOAN: // 票据贷
                entry.managerIcon = R.drawable.ass_icon_invoice_loan;
                entry.mainIcon = R.drawable.ass_icon_invoice_loan_main;
                entry.launchMode = MODE_WEB_VIEW_CUSTOMER;
                entry.targetActivity = AssBrowserActivity.class;
                break;
            case "tax_loan": // 税务贷
                entry.managerIcon = R.drawable.ass_icon_tax_loan;
                entry.mainIcon = R.drawable.ass_icon_tax_loan_main;
                entry.launchMode = MODE_WEB_VIEW_CUSTOMER;
                entry.targetActivity = AssBrowserActivity.class;
                break;
            case KEY_DRIVER_CONFIRM:  // 签收确认
                entry.managerIcon = R.drawable.ass_icon_dr_confirm;
                entry.mainIcon = R.drawable.ass_icon_main_dr_confirm;
                entry.launchMode = MODE_WEB_VIEW_CUSTOMER;
                entry.targetActivity = AssBrowserActivity.class;
                break;
            case "dr_rt_match":  // 派送回单
                entry.managerIcon = R.drawable.ass_icon_dr_rt_match;
                entry.mainIcon = R.drawable.ass_icon_dr_rt_match_main;
                entry.launchMode = MODE_WEB_VIEW_CUSTOMER;
                entry.targetActivity = AssBrowserActivity.class;
                break;
            case KEY_DRIVER_DISPATCH:  // 运单派送
                entry.managerIcon = R.drawable.ass_icon_dr_order;
                entry.mainIcon = R.drawable.ass_icon_main_dr_order;
                entry.launchMode = MODE_WEB_VIEW_CUSTOMER;
                entry.targetActivity = AssBrowserActivity.class;
                break;
            case KEY_DRIVER_BILL:  // 司机账单
                entry.managerIcon = R.drawable.ass_icon_manager_ebill;
                entry.mainIcon = R.drawable.ass_icon_main_ebill;
                entry.launchMode = MODE_WEB_VIEW_CUSTOMER;
                entry.targetActivity = AssBrowserActivity.class;
                break;
        }
        entry.key = item.key;
        entry.desc = item.desc;
        entry.visible = TextUtils.equals(item.show, SHOW_VISIBLE);
        entry.permission = item.permission;
        entry.alert = item.alert;
        entry.url = item.url;
        entry.wapUrl = item.wapUrl;
        entry.role = item.role;
        entry.hasSubNodes = item.nodes.size() > 0;
        if (entry.targetActivity != null) {
            return entry;
        }
        return null;
    }

    public String serializeHomeKeys(List<FunctionItem> items) {
        JSONArray cfg = new JSONArray();
        JSONObject res = new JSONObject();
        try {
            for (int i = 0; i < items.size(); i++) {
                cfg.put(items.get(i).key);
            }
            res.put("homeCfg", cfg);
        } catch (Exception e) {

        }
        return res.toString();
    }

    public ArrayList<FunctionEntry> buildVisibleEntries(ArrayList<FunctionItem> items) {
        ArrayList<FunctionEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            FunctionEntry entry = buildFunctionEntry(items.get(i));
            if (entry != null && entry.visible) {
                entries.add(entry);
            }
        }
        return entries;
    }

    public void handleFunctionClick(@NonNull final Activity activity, final FunctionEntry entry) {
        final DialogHelper dialogHelper = new DialogHelper(activity);
        View alertView = LayoutInflater.from(activity).inflate(R.layout.ass_layout_function_notice, null);
        TextView messageTv = (TextView) alertView.findViewById(R.id.message);
        dialogHelper.setCustomView(alertView);
        if (!TextUtils.isEmpty(entry.permission)) {
            switch (entry.permission) {
                case PERMISSION_NATIVE:
                    if (TextUtils.equals(entry.key, KEY_OFFLINE_CREATE_ORDER)
                            && !TextUtils.equals(SettingsStore.getString("", "", "", new int[0]), "1")) {
                        messageTv.setText("请开启离线开单");
                        dialogHelper.setNegativeButton("", null);
                        dialogHelper.setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(activity, SettingWaybillOfflineActivity.class));
                            }
                        });
                        dialogHelper.show();
                    } else if (entry.isShipperOrDriverRole() && TextUtils.isEmpty(CompanyModel.objectFromData(SettingsStore.getString("", "", "", new int[0])).groupId)) {
                        // 商户 和 司机需要切换为物流点才能使用
                        messageTv.setText("请选择物流公司");
                        dialogHelper.setNegativeButton("", null);
                        dialogHelper.setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SwitchAccountActivity.start(activity);
                            }
                        });
                        dialogHelper.show();
                    } else {
                        if (entry.targetActivity != null) {
                            showNoticeOrOpen(activity, entry);
                        }
                    }
                    break;
                case PERMISSION_ALERT:
                    if (!TextUtils.isEmpty(entry.alert)) {
                        messageTv.setText(entry.alert);
                        dialogHelper.setPositiveButton(activity.getString(R.string.ass_i_known), null);
                        dialogHelper.show();
                    }
                    break;
                case PERMISSION_WEB:
                    if (!TextUtils.isEmpty(entry.url)) {
                        BrowserActivity.start(activity, entry.url);
                    }
                    break;
                case PERMISSION_BIND_ASS_ACCOUNT:
                    messageTv.setText("需要绑定哥伦布账号才可以使用");
                    dialogHelper.setNegativeButton("", null);
                    dialogHelper.setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BindAssAccountActivity.start(activity);
                        }
                    });
                    dialogHelper.show();
                    break;
                case PERMISSION_BIND_PHONE:
                    messageTv.setText("绑定手机号后方可使用该功能，请绑定手机号");
                    dialogHelper.setNegativeButton("", null);
                    dialogHelper.setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BindPhoneActivity.start(activity);
                        }
                    });
                    dialogHelper.show();
                    break;
            }
        }
    }

    public boolean checkBindAccount(final Activity activity) {
        if (!AccountUtil.isAssAccountBound()) {
            DialogHelper dialogHelper = new DialogHelper(activity);
            dialogHelper.setTitle("");
            dialogHelper.setMessageContent("需要绑定哥伦布账号才可以使用");
            dialogHelper.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogHelper.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    BindAssAccountActivity.start(activity);
                }
            });
            dialogHelper.show();
            return false;
        }
        return true;
    }

    @Retention (RetentionPolicy.SOURCE)
    @interface HomeFlag {}

    public static class FunctionEntry {

        public String key = null;
        public Integer managerIcon;
        public Integer mainIcon;
        public String desc = null;
        public boolean visible = true;
        public String permission = "";
        public String alert = "";
        public String url = "";
        public String wapUrl = "";
        public String role = "";
        public String extraText = "";
        public String extraLabel = "";
        public Class<?> targetActivity = null;
        public Bundle extras = null;
        @HomeFlag
        public int launchMode = 0x00000000;// 0 启动 activity  4000 返回结果并关闭  6000 打开网页
        public boolean selected = false;
        public boolean hasSubNodes = false;

        public boolean isShipperOrDriverRole() {
            return TextUtils.equals("shipper", role) || TextUtils.equals("driver", role);
        }
    };

}
