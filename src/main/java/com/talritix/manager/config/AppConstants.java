/*
 * Holds the app-wide fixed codes that other code compares against, each group in its own nested
 * class or interface. The groups cover waybill and order states, pay types and modes, station
 * steps, sign states, permission keys and bits, broadcast actions and similar sets. Most codes are
 * Strings and must be matched with equals. OrderFlags, TradeFlags, PayMode and PermissionBits are
 * ints, matched with == or with bit masks. Two members differ from the rest: flagEnabled is a
 * mutable shared static, and DOWNLOAD_SCAN_URL is built from AppConfig when the class is first
 * initialised.
 */
package com.talritix.manager.config;

import assistant.common.util.AppConfig;

/**
 * The nested classes are declared without static. Java still allows this here because their fields
 * are compile-time constants, so callers read them as AppConstants.BillState.BILL_1 without any
 * instance. String codes only match with equals and exact text: "01" or " 1" never equals BILL_1.
 */
public class AppConstants {

    /**
     * The only non-final member, so any code in the process can change it for every other reader.
     * It is a boxed Boolean starting at false; if null is ever assigned, using it in a condition
     * unboxes it and throws NullPointerException.
     */
    public static Boolean flagEnabled = false;
    /**
     * The value is stored with dashes, so any code that dials or compares it gets the dashes as
     * part of the string.
     */
    public static final String SERVICE_PHONE = "400-000-0000";

    /**
     * Evaluated once, when AppConstants is initialised, so it keeps whatever host AppConfig
     * returned at that moment. The path is appended with no separator, so the host value must end
     * with "/" for the two parts to join correctly.
     */
    public static final String DOWNLOAD_SCAN_URL = AppConfig.getHost() + "index.php/download/scan?type=manager";


    /**
     * 发货单状态
     */
    public class BillState {
        /**
         * 草稿
         */
        public static final String BILL_0 = "0";
        /**
         * 已预订
         */
        public static final String BILL_1 = "1";
        /**
         * 在仓库
         */
        public static final String BILL_2 = "2";
        /**
         * 已运输
         */
        public static final String BILL_3 = "3";
        /**
         * 已到仓
         */
        public static final String BILL_5 = "5";
        /**
         * GPS到仓
         */
        public static final String BILL_6 = "6";
        /**
         * 已签收
         */
        public static final String BILL_9 = "9";
        /**
         * 已取消
         */
        public static final String BILL_13 = "13";
        /**
         * 已中转
         */
        public static final String BILL_21 = "21";
        /**
         * 预计送达
         */
        public static final String BILL_23 = "23";
        /**
         * 拒收
         */
        public static final String BILL_27 = "27";
    }

    /**
     * Interface fields are implicitly public static final. These flags run from 1 to 4 with no 0,
     * so an int field left at its default of 0 matches none of them.
     */
    public interface OrderFlags {
        /**
         * 暂存
         */
        int ORDER_FLAG_1 = 1;

        /**
         * 已核实
         */
        int ORDER_FLAG_2 = 2;

        /**
         * 已隐藏
         */
        int ORDER_FLAG_3 = 3;

        /**
         * This flag has no label, but it belongs to the same 1 to 4 range. A new flag needs the
         * next free value, 5, so it does not collide with an existing one.
         */
        int ORDER_FLAG_4 = 4;

    }

    /**
     * Unlike OrderFlags, these values start at 0, so an int field that was never set already
     * equals TRADE_FLAG_0, the pending-quote state; the values 0 to 3 are consecutive.
     */
    public interface TradeFlags {
        /**
         * 正常待报价
         */
        int TRADE_FLAG_0 = 0;

        /**
         * 已报价
         */
        int TRADE_FLAG_1 = 1;

        /**
         * 被淘汰
         */
        int TRADE_FLAG_2 = 2;

        /**
         * 过期
         */
        int TRADE_FLAG_3 = 3;
    }

    /**
     * 核对类型,1检验码、2正则表达式
     */
    public class CheckFlag {
        /**
         * 检验码
         */
        public static final String CHECK_1 = "1";
        /**
         * 正则表达式
         */
        public static final String CHECK_2 = "2";
    }

    /**
     * 运单缴费方式
     */
    public class PayType {
        /**
         * 提付
         */
        public static final String PAY_TYPE_1 = "1";
        /**
         * 到付
         */
        public static final String PAY_TYPE_2 = "2";
        /**
         * 现付
         */
        public static final String PAY_TYPE_3 = "3";
        /**
         * 月结
         */
        public static final String PAY_TYPE_5 = "5";

    }

    /**
     * 付款方式
     */
    public class PayMode {
        /**
         * 现金
         */
        public static final int PAY_MODE_1 = 1;

        /**
         * POS
         */
        public static final int PAY_MODE_2 = 2;

        /**
         * 转账
         */
        public static final int PAY_MODE_3 = 3;

        /**
         * 支票
         */
        public static final int PAY_MODE_4 = 4;

    }

    /**
     * The scan type codes are the Strings "1" to "4". The same strings appear in CheckFlag,
     * PayType and other groups with different meanings, so a bare "1" only makes sense together
     * with the group it came from.
     */
    public class ScanType {

        /**
         * 一卡通
         */
        public static final String SCAN_1 = "1";

        /**
         * 家庭版
         */
        public static final String SCAN_2 = "2";

        /**
         * 专业版
         */
        public static final String SCAN_3 = "3";

        /**
         * 企业版
         */
        public static final String SCAN_4 = "4";

    }

    /**
     * 状态定义
     */
    public class CoStatus {
        /**
         * 草稿
         */
        public static final String CO_10 = "10";
        /**
         * 输单
         */
        public static final String CO_20 = "20";
        /**
         * 已配载
         */
        public static final String CO_30 = "30";
        /**
         * 已签收
         */
        public static final String CO_40 = "40";
        /**
         * 已中转
         */
        public static final String CO_50 = "50";
        /**
         * 已取消
         */
        public static final String CO_60 = "60";
    }

    /**
     * 运费定义
     */
    public class FeeCode {
        /**
         * 结算
         */
        public static final String FEE_20 = "20";
        /**
         * 代收货款
         */
        public static final String FEE_25 = "25";
    }

    /**
     * 站点定义
     */
    public class StationCode {
        /**
         * Station codes run from "-1" to "27" but skip 13, 19 and 20, so enumerate them by name
         * rather than by looping over a numeric range. String comparison orders "10" before "2",
         * so parse a code to int whenever order matters.
         */
        public static final String STATION_MINUS_1 = "-1";
        /**
         * 发货提货
         */
        public static final String STATION_0 = "0";
        /**
         * 配送提货
         */
        public static final String STATION_1 = "1";
        /**
         * 配送发货
         */
        public static final String STATION_2 = "2";
        /**
         * 到达开单
         */
        public static final String STATION_3 = "3";
        /**
         * 本地开单
         */
        public static final String STATION_4 = "4";
        /**
         * 到达到仓
         */
        public static final String STATION_5 = "5";
        /**
         * 本地到仓
         */
        public static final String STATION_6 = "6";
        /**
         * 外地来发车
         */
        public static final String STATION_7 = "7";
        /**
         * 本地来发车
         */
        public static final String STATION_8 = "8";
        /**
         * 配送到货
         */
        public static final String STATION_9 = "9";
        /**
         * 派送签收
         */
        public static final String STATION_10 = "10";
        /**
         * 中转暂存
         */
        public static final String STATION_11 = "11";
        /**
         * 中转发货
         */
        public static final String STATION_12 = "12";
        /**
         * 发货签收
         */
        public static final String STATION_14 = "14";
        /**
         * 本地到货
         */
        public static final String STATION_15 = "15";
        /**
         * 到达到货
         */
        public static final String STATION_16 = "16";
        /**
         * 中转到货
         */
        public static final String STATION_17 = "17";
        /**
         * 配送提货
         */
        public static final String STATION_18 = "18";
        /**
         * GPS到仓
         */
        public static final String STATION_21 = "21";
        /**
         * 到仓签收
         */
        public static final String STATION_22 = "22";
        /**
         * 到仓退货
         */
        public static final String STATION_23 = "23";
        /**
         * 发货拒收
         */
        public static final String STATION_24 = "24";
        /**
         * 配送拒收
         */
        public static final String STATION_25 = "25";
        /**
         * 派送提货(指令)
         */
        public static final String STATION_26 = "26";
        /**
         * 配送取消(指令)
         */
        public static final String STATION_27 = "27";

    }

    /**
     * 打印类型
     */
    public class PrintType {
        /**
         * 适用于连续打印、免驱接口等需指定样式打印
         */
        public static final String PRINT_TYPE_1 = "1";
        /**
         * 暂不支持
         */
        public static final String PRINT_TYPE_2 = "2";
        /**
         * 适用于快捷打印、扫码枪等直接输入字符串等打印
         */
        public static final String PRINT_TYPE_3 = "3";
    }

    /**
     * 签收状态
     */
    public class SignStatus {
        /**
         * 0本地待签收
         */
        public static final String SIGN_0 = "0";
        /**
         * 1半签收
         */
        public static final String SIGN_1 = "1";
        /**
         * 2全签收
         */
        public static final String SIGN_2 = "2";
        /**
         * 3异常挂起
         */
        public static final String SIGN_3 = "3";
        /**
         * 配送提货
         */
        public static final String SIGN_4 = "4";
        /**
         * 更新为已签收
         */
        public static final String SIGN_5 = "5";
        /**
         * 更新为签收失败
         */
        public static final String SIGN_6 = "6";
    }

    /**
     * 仓存类型
     */
    public class StockType {
        /**
         * 配送仓存
         */
        public static final String DELIVERY_STOCK = "delivery_stock";
        /**
         * 到达仓存
         */
        public static final String ARRIVAL_STOCK = "arrival_stock";
    }

    /**
     * 仓存转交状态
     */
    public class TransferState {
        /**
         * 待转交
         */
        public static final String TO_TRANSFER = "to_transfer";
        /**
         * 已转交
         */
        public static final String TRANSFERRED = "transferred";
    }


    /**
     * 广播action
     */
    public class BroadcastActions {

        /**
         * The sender and every receiver of a broadcast must use this exact string. The
         * package-style prefix keeps the action distinct from other apps' actions.
         */
        public static final String ACTION_SHUNTING_STATUS = "com.talritix.manager.shunting_status";

        /**
         * 消息推送接收广播
         */
        public static final String ACTION_MESSAGE = "com.talritix.manager.message";
        /**
         * 同业圈评论推送
         */
        public static final String ACTION_CIRCLE_COMMENT = "com.talritix.manager.circle_comment";

    }

    /**
     * 操作类型
     */
    public class ActionType {
        /**
         * These lower-case verbs are compared with exact, case-sensitive equality, so "GET" would
         * not match ACTION_GET.
         */
        public static final String ACTION_GET = "get";
        public static final String ACTION_VERIFY = "verify";
        public static final String ACTION_CHOOSE = "choose";
    }

    /**
     * 短信通知类型
     */
    public class NotifyType {
        /**
         * 到货提醒
         */
        public static final String NOTIFY_ARRIVAL = "arrival";
        /**
         * 短信通知
         */
        public static final String NOTIFY_SMS = "sms_noti";
    }

    /**
     * 缓存数据有更新的错误码
     */
    public class ErrorCodeStr {
        /**
         * These error codes are Strings, unlike the ints in ResultCodes. An int code must be
         * turned into text, for example 110 into "110", before it can equal one of them. They are
         * listed in no numeric order.
         */
        public static final String ERR_110 = "110";
        public static final String ERR_22 = "22";
        public static final String ERR_52 = "52";
        public static final String ERR_53 = "53";
        public static final String ERR_60 = "60";
        public static final String ERR_160 = "160";
    }

    /**
     * 处理状态
     */
    public class DealStatus {
        /**
         * 默认
         */
        public static final String DEAL_DEFAULT = "default";
        /**
         * 待处理
         */
        public static final String DEAL_UNDO = "undo";
        /**
         * 已处理
         */
        public static final String DEAL_DONE = "done";
    }

    /**
     * 权限key值定义
     */
    public class PermissionKeys {
        /**
         * 全部
         */
        public static final String ALL = "all";
        /**
         * 主页模块
         */
        public static final String HOME = "home";
        /**
         * 公共模块
         */
        public static final String PUBLIC = "public";
        /**
         * 业务管理模块
         */
        public static final String BUSINESS = "business";
        /**
         * 财务管理模块
         */
        public static final String FINANCE = "finance";
        /**
         * Permission keys are lower-case snake_case strings matched exactly. A key without a label
         * works the same way as the labelled ones.
         */
        public static final String ASSIST = "assist";
        public static final String POSTER = "poster";
        public static final String MOBILE_CO = "mobile_co";
        public static final String SCAN_MOBILE_CO = "scan_mobile_co";
        public static final String SCAN_FOR_LOAD = "scan_for_load";
        /**
         * 签收管理
         */
        public static final String SIGN_MGMT = "sign_mgmt";
        //配送仓存
        public static final String DELIVERY_STOCKS = "delivery_stocks";
        //到达仓存
        public static final String ARRIVAL_STOCKS = "arrival_stocks";
        /**
         * 短信通知
         */
        public static final String SMS_SERVICE = "sms_service";
        /**
         * 中转
         */
        public static final String TRANSFER = "transfer";
        /**
         * 客户订单
         */
        public static final String CUSTOMER_ORDER = "customer_order";
        /**
         * 财务管理
         */
        public static final String FINANCIAL_MGMT = "financial_mgmt";
        /**
         * 车辆管理
         */
        public static final String TRUCK_MGMT = "truck_mgmt";
        /**
         * 到车信息管理
         */
        public static final String TRUCK_ARRIVAL_MGMT = "truck_arrival_mgmt";
        /**
         * 配载管理
         */
        public static final String TRUCK_STOWAGE = "truck_stowage";
        /**
         * 货单管理
         */
        public static final String ORDER_MGMT = "order_mgmt";
        /**
         * 客户对账
         */
        public static final String CUSTOMER_BILL_CHECK = "customer_bill_check";
        /**
         * Each key in this class has the constant's name in lower case as its value, so a key can
         * be found in the code from its stored text.
         */
        public static final String DELIVERY_DISTRIBUTE = "delivery_distribute";
        /**
         * 配送付款
         */
        public static final String PAY_CO_DELIVERY = "pay_co_delivery";
        /**
         * 账单管理
         */
        public static final String BILL_MGMT = "bill_mgmt";
        /**
         * 对账
         */
        public static final String BILL_CHECK = "bill_check";
        /**
         * 运营设置
         */
        public static final String CO_SETTING = "co_setting";
        /**
         * 异常管理
         */
        public static final String ABNORMAL_MGMT = "abnormal_mgmt";
        /**
         * ORDER_PUSH and TRANS_IN_DEAL follow the same rule. Renaming a value breaks matches
         * against any permission text that still holds the old value.
         */
        public static final String ORDER_PUSH = "order_push";
        public static final String TRANS_IN_DEAL = "trans_in_deal";
        /**
         * 授信管理
         */
        public static final String CREDIT_MANAGE = "credit_manage";
        public static final String LOGISTICS_LINE = "logistics_line";
        public static final String LOGISTICS_AUDIT = "logistics_audit";
        /**
         * 代收货款
         */
        public static final String GET_MONEY = "get_money";
        /**
         * 红包
         */
        public static final String RED_PACKET = "red_packet";
        /**
         * The pay_* keys are separate permissions, not a family sharing a prefix: to an equality
         * check, pay_truck and truck_pay_advance are unrelated strings.
         */
        public static final String PAY_PICK_UP = "pay_pick_up";
        public static final String PAY_DELIVERY = "pay_delivery";
        public static final String PAY_TRUCK = "pay_truck";
        public static final String TRUCK_PAY_ADVANCE = "truck_pay_advance";
        public static final String BC_PUBLISH = "bc_publish";
        public static final String TORPEDO = "torpedo";

        public static final String CO_DELIVERY_TICKET = "co_delivery_ticket";

        public static final String PAY_TRANS = "pay_trans";

        /**
         * A new permission needs its own unique string, because two constants with the same text
         * could not be told apart.
         */
        public static final String MOD_ARRIVAL_CORP = "mod_arrival_corp";

    }

    /**
     * 用户权限位定义
     */
    public class PermissionBits {
        /**
         * Each bit is a distinct power of two, so permissions combine with | and are tested with
         * &. For example, a mask of 5 (1 | 4) passes (mask & PERM_BIT_4) != 0 but fails the
         * PERM_BIT_2 test; all six bits together give 63.
         */
        public static final int PERM_BIT_1 = 1; // 0000 0000 0000 0001;
        public static final int PERM_BIT_2 = 2; // 0000 0000 0000 0010;
        public static final int PERM_BIT_4 = 4; // 0000 0000 0000 0100;
        public static final int PERM_BIT_8 = 8; // 0000 0000 0000 1000;
        public static final int PERM_BIT_16 = 16; // 0000 0000 0001 0000;
        public static final int PERM_BIT_32 = 32; // 0000 0000 0010 0000;
    }

    /**
     * YES_FLAG is "0" and NO_FLAG is "1", the reverse of the common habit where 1 means true.
     * Never turn these into booleans by treating "1" as yes.
     */
    public class YesNoFlag {
        /**
         * 是
         */
        public static final String YES_FLAG = "0";
        /**
         * 否
         */
        public static final String NO_FLAG = "1";

    }

    /**
     * 签收状态
     */
    public class SignState {
        /**
         * 未签收
         */
        public static final String UNSIGNED = "unsigned";
        /**
         * 已签收
         */
        public static final String SIGNED = "signed";
    }

    /**
     * The report type codes "0", "1" and "5" have no labels, and the values 2 to 4 match none of
     * them.
     */
    public class ReportType {
        public static final String REPORT_0 = "0";
        public static final String REPORT_1 = "1";
        public static final String REPORT_5 = "5";
    }

}
