/*
 * Gathers the preference file names and the key strings read and written in them. Keys are grouped
 * by purpose into nested interfaces for user info, sharing, signing and addresses, with deprecated
 * top-level keys kept beside them. Every value is a case-sensitive key, so changing a string
 * leaves earlier stored values unreachable under the new key.
 */
package com.talritix.manager.config;

/**
 * SharedPreferences 文件名 key name 定义
 */

public class PrefKeys {

    /**
     * This is the same "settings" name as in SettingsStore and LegacyPrefKeys, so they all open
     * one shared file.
     */
    public static final String SETTINGS_NAME = "settings";
    public static final String SHARE_INFO_NAME = "share_info";
    /**
     * Unlike the other file names this one is camelCase, and it must keep that exact spelling.
     */
    public static final String GUIDE_FUNC_NAME = "guideFunc";


    /**
     * 通用信息存储 文件名
     */
    public static final String COMMON_CONFIG_NAME = "common_config";

    /**
     * 用户信息类 key name 定义
     */
    public interface UserInfoKeys {

        /**
         * Interface fields are implicitly public static final, so these need no modifiers. Which
         * file a key is used in is chosen by the caller, not by this interface.
         */
        String ALIAS_PHONE = "alias_phone";
        String IS_SUPERMAN = "is_superman";
        String INNER_USER = "inner_user";
        String USE_STATUS = "use_status";
        String COOKIES = "cookies";
        String AD_WINDOW_INFO = "ad_window_info";
        String AD_WINDOW_INFO_FLAG = "ad_window_info_flag";
        /**
         * 默认标签打印机
         */
        String LABEL_PRINTER = "label_printer";
        String LABEL_PRINTER_NAME = "label_printer_name";
        /**
         * 默认运单打印机
         */
        String ORDER_PRINTER = "order_printer";
        String ORDER_PRINTER_NAME = "order_printer_name";

        String PRINTER_PREFIX = "printer_prefix";

        String WAYBILL_CHECKED = "waybill_checked";
        String LABEL_CHECKED = "label_checked";
        String FUNCTION_SWITCHER = "function_switcher";
        String SCAN_CFG = "scan_cfg";
        String LAST_MGR_USER_PHONE = "last_mgr_user_phone";
        String APP_CRASH_INFO = "app_crash_info";
        /** 银行提示忽略时间 */
        String BANK_ALERT_IGNORE_TIME = "bank_alert_ignore_time";
        /** 用户是不是签署了信用合同 */
        String IS_SIGN_LOAN_CONTRACT = "is_sign_loan_contract";

        String PROMOTER_TEL = "promoter_tel";
        String PROMOTER_NAME = "promoter_name";
        String NOTIFY_GET_LAST_TIME = "notify_get_last_time";
        String CONTACT_GET_LAST_TIME = "contact_get_last_time";
        String LOCAL_CONTACT_GET_LAST_TIME = "local_contact_get_last_time";
        /** 设备类型 */
        String CO_SETTING_DEVICE_TYPE = "co_setting_device_type";
        /**
         * UID, USERNAME, PASSWORD, UNAME, UPHONE, SCAN_TYPE, IS_SUPERMAN and COOKIES use the same
         * strings as LegacyPrefKeys, so within one file the old and new constants address the same
         * entries.
         */
        String UID = "uid";
        String USER_IMAGE = "user_image";
        String SHUTTLE_ENABLE = "shuttle_enable";
        /**
         * Ends with an underscore because a suffix is appended to form one key per variant; for
         * example, the prefix plus "2" gives "default_sign_sort_type_2". The deprecated
         * DEFAULT_SIGN_SORT_TYPE_KEY holds the same stem.
         */
        String DEFAULT_SIGN_SORT_TYPE_PREFIX = "default_sign_sort_type_";
        /**
         * The camelCase "scanType" differs from the snake_case keys around it; keep it as it is so
         * earlier stored values are still found.
         */
        String SCAN_TYPE = "scanType";

        String PERMISSION = "permission";

        String SECRET_KEY = "YOUR_SECRET_KEY";
        String SECRET_IV = "YOUR_SECRET_IV";
        /**
         * 专线皮肤key
         */
        String SPECIAL_LINE_COMPANY_SKIN = "special_line_company_skin";

        /**
         * 走货圈历史记录
         */
        String TRADE_CIRCLE_HISTORY_ROUTE = "trade_circle_history_route";

        /**
         * app 进入后台的时间
         */
        String APP_GO_BACKGROUND_TIME = "app_go_background_time";
        String MAIN_CREDIT_INFO_JSON = "main_credit_info_json";

        String PID = "pid";

        /** 组织id */
        String GROUP_ID = "group_id";
        String CAN_SHIFT = "can_shift";

        /**
         * 运单个数
         */
        String ORDER_NUM_KEY = "order_num_key";

        /**
         * 主页公告模块信息缓存
         */

        String HOME_NOTICE_INFO = "home_notice_info";

        /**
         * 自动开单的个数
         */
        String ORDER_AUTO_ADD_NUM_KEY = "order_auto_add_num_key";

        /**
         * This is the same "current_month" string as SettingsStore.CURRENT_MONTH, so both resolve
         * to one entry when used on the same file.
         */
        String CURRENT_MONTH = "current_month";

        /**
         * 离线状态的标记
         */
        String OFFLINE_CO_SWITCH = "offline_co_switch";

        /**
         * 走货圈轨迹的标记
         */
        String TRADE_CIRCLE_POSITION_SWITCH = "trade_circle_position_switch";

        /**
         * vip 权益过期通知
         */
        String SEE_VIP = "see_vip";

        /**
         * 开单默认货物
         */
        String CO_DEFAULT_GOODS = "co_default_goods";

        /**
         * 用户是否修改过默认货物
         */
        String CO_FLAG_IS_CHANGE = "co_flag_is_change";

        String GROUP_POINTS = "group_points";

        String HOME_CFG_PLUS = "home_cfg_plus";

        /**
         * 登录相关信息
         */
        String USERNAME = "username";
        String PASSWORD = "password";
        String AUTH_TYPE = "auth_type";
        String AUTH_INFO = "auth_Info";
        String UNAME = "uname";
        String UPHONE = "uphone";
        String CNAME = "cname";

        /** 专业版主页 */
        String HOME_CFG_PRO = "home_cfg_pro";

        /**本地生成设备标识码*/
        String DEVICE_UNIQ_CODE = "device_uniq_code";

        String START_ADDRESS = "start_address";

        String START_PHONE = "start_phone";

    }

    /**
     * ShareKeys, SignKeys and AddressKeys are separate groups, but nothing stops a key string from
     * repeating across them, so keep each value unique within whichever file stores it.
     */
    public interface ShareKeys {
        String SHARE_TYPE = "share_type";
        String SHARE_EXTRA = "share_extra";
    }

    public interface SignKeys {
        String STOCK_DELIVERY = "stock_delivery";
        String PAY_NOTICE = "pay_notice";
        /**列表模式*/
        String SIGN_LIST_GRID_MODE = "sign_list_grid_mode";
    }

    /** address */
    public interface AddressKeys {
        String ADDRESS_VERSION = "address_version";
        String CAR_CONFIG = "car_config";
    }

    /************************* 遗留、已废弃 *******************************/
    @Deprecated
    public static final String UID_KEY = "uid";
    /**
     * The deprecated keys here repeat strings found in UserInfoKeys and LegacyPrefKeys, such as
     * "uid" and "scanType", so they address the same stored values as the newer names.
     */
    @Deprecated
    public static final String IS_SUPERMAN_KEY = "is_superman";
    @Deprecated
    public static final String CLIENT_ID_KEY = "client_id";
    @Deprecated
    public static final String WAYBILL_KEY = "waybill";
    @Deprecated
    public static final String LABEL_KEY = "label";
    @Deprecated
    public static final String UNAME_KEY = "uname";
    @Deprecated
    public static final String UPHONE_KEY = "uphone";
    @Deprecated
    public static final String SCAN_TYPE_KEY = "scanType";
    /** 第一次使用的版本 标识*/
    @Deprecated
    public static final String FIRST_OPEN_KEY = "first_open";
    /** 上一次运行的版本 */
    @Deprecated
    public static final String VERSION_CODE_KEY = "version_code";

    /**
     * 签收管理中标题的默认排序状态 key 前缀
     */
    @Deprecated
    public static final String DEFAULT_SIGN_SORT_TYPE_KEY = "default_sign_sort_type_";

    /**
     * 签收打印时验货功能开启与关闭的标记
     */
    @Deprecated
    public static final String SIGN_PRINT_NEED_CHECK_KEY = "sign_print_need_check";
    /**
     * 签收管理中批量打印时验货功能开启与关闭的标记
     */
    @Deprecated
    public static final String MULTI_SIGN_PRINT_NEED_CHECK_KEY = "multi_sign_print_need_check";
}
