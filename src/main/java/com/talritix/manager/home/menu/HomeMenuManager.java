/*
 * Turns a server-style home configuration tree of MMHomeCfg nodes, nested through getNodes, into
 * MMMenuItem entries and decides what tapping each entry does. Callers pass config lists to
 * buildMenuItems, which calls buildMenuItem per node to attach icons, a target activity and an
 * optional Bundle. Clicks go through handleMenuClick, which either opens the target through
 * jumpToMenuItem or shows a dialog, browser page or authentication screen based on the item's
 * permission string. All persisted state lives in the "settings" SettingsStore: device type, auth
 * info, promoter contact, the saved home_cfg_pro array and use_status. Tree searches are static,
 * and the rest is reached through the getInstance singleton.
 */
package com.talritix.manager.home.menu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import assistant.common.internet.BrowserActivity;
import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.util.PhoneUtils;
import assistant.common.util.gson.GsonProvider;

import talritix.manager.R;

import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.main.MMAuthInfo;
import com.talritix.manager.model.entity.main.MMHomeCfg;
import com.talritix.manager.model.entity.main.MMMenuItem;
import com.talritix.assistant.view.activity.AbnormalListActivity;
import com.talritix.manager.view.activity.AccountActivity;
import com.talritix.assistant.view.activity.AgentCollectionManageActivity;
import com.talritix.manager.view.activity.AllFunctionActivity;
import com.talritix.manager.view.activity.BillCheckActivity;
import com.talritix.manager.view.activity.BillReturnManagementActivity;
import com.talritix.manager.view.activity.CollectionListActivity;
import com.talritix.manager.view.activity.CreateOrEditWaybillActivity;
import com.talritix.manager.view.activity.CreateWaybillForPadActivity;
import com.talritix.manager.view.activity.CustomerOrderListActivity;
import com.talritix.manager.view.activity.DistributeCollectingActivity;
import com.talritix.manager.view.activity.LeagueOrderActivity;
import com.talritix.manager.view.activity.LoanActivity;
import com.talritix.assistant.view.activity.MemberAuthActivity;
import com.talritix.manager.view.activity.ModifyChannelActivity;
import com.talritix.manager.view.activity.PayTransListActivity;
import com.talritix.manager.view.activity.PayVehicleBatchListActivity;
import com.talritix.manager.view.activity.PayVehicleOverviewActivity;
import com.talritix.manager.view.activity.RedPacketsOverviewActivity;
import com.talritix.manager.view.activity.SMSServiceActivity;
import com.talritix.manager.view.activity.ScanForCreateWaybillActivity;
import com.talritix.manager.view.activity.ScanLoadAndUnloadActivity;
import com.talritix.manager.view.activity.SettingWaybillActivity;
import com.talritix.manager.view.activity.ShuntingPlatformMenuActivity;
import com.talritix.manager.view.activity.SignMenuActivity;
import com.talritix.manager.view.activity.SpecialLineMyAuditListActivity;
import com.talritix.manager.view.activity.SpecialLineSearchActivity;
import com.talritix.assistant.view.activity.StockActivity;
import com.talritix.manager.view.activity.StocksActivity;
import com.talritix.manager.view.activity.TorpedoMyActivity;
import com.talritix.manager.view.activity.TradeCircleListActivity;
import com.talritix.manager.view.activity.TransferOverViewActivity;
import com.talritix.manager.view.activity.VehicleActivity;
import com.talritix.manager.view.activity.VehicleCarParkActivity;
import com.talritix.manager.view.activity.VehicleStowageManagementActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Stateless helper for the home menu: its only fields are static, so every instance method works
 * purely from its arguments and the "settings" store.
 */
public class HomeMenuManager {
    private static HomeMenuManager instance = null;
    private static MMHomeCfg defaultCfg;

    static {
        defaultCfg = new MMHomeCfg();
    }

    private HomeMenuManager() {    }

    /**
     * Checks instance once without a lock and again inside the class-level synchronized block
     * before constructing, so the common path after creation takes no lock.
     */
    public static HomeMenuManager getInstance() {
        if (instance == null) {
            synchronized (HomeMenuManager.class) {
                if (instance == null) {
                    instance = new HomeMenuManager();
                }
            }
        }
        return instance;
    }

    /**
     * 通过 key 查找MMHomeCfg
     */
    public static MMHomeCfg findCfgByKey(MMHomeCfg apiCfg, String key) {
        // Depth-first pre-order search: the node itself is tested first, then its children in list
        // order through findCfgInList, which recurses back here, and the first match wins. Every
        // visited node needs a non-null key because getKey().equals is called on it. Example: for
        // a root "finance" with children ["a", "truck_pay_advance"], searching "truck_pay_advance"
        // fails on the root, searches all of "a"'s subtree, then returns the second child.
        MMHomeCfg cfg;
        if (apiCfg.getKey().equals(key)) {
            cfg = apiCfg;
        } else {
            // A non-matching node whose nodes list is null ends this branch with null instead of
            // descending.
            if(apiCfg.getNodes() != null) {
                cfg = findCfgInList(apiCfg.getNodes(), key);
            } else {
                cfg = null;
            }
        }
        return cfg;
    }

    /**
     * Walks siblings in order and stops at the first subtree that yields a match; an empty list
     * returns null.
     */
    private static MMHomeCfg findCfgInList(ArrayList<MMHomeCfg> nodes, String key) {
        MMHomeCfg cfg = null;
        for (int i = 0; i < nodes.size(); i++) {
            MMHomeCfg childCfg = findCfgByKey(nodes.get(i), key);
            if (childCfg != null) {
                cfg = childCfg;
                break;
            }
        }
        return cfg;
    }

    /**
     * Builds an authentication prompt whose positive button dials the hotline shown in the message
     * and whose negative button's listener does nothing.
     */
    private void showAuthDialog(final Activity activity, String name, String tel) {
        String msg;
        // the name is only shown together with a configured phone number
        String showName = TextUtils.isEmpty(tel) ? "" : name + " ";
        // When no phone number is configured, this fallback number is both displayed and dialed,
        // and the name is dropped. Example: name "Li", tel "" gives only the fallback number in
        // the message.
        final String showTel = TextUtils.isEmpty(tel) ? "400-555-0199" : tel;

        msg = "认证才可以使用，认证热线：\r\n" + showName + showTel;
        new DialogHelper(activity)
                .setTitle("温馨提示")
                .setMessageContent(msg)
                .setPositiveButton("申请认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dials showTel, so the number called always matches the number displayed,
                        // fallback included.
                        PhoneUtils.call(activity, showTel);
                    }
                })
                .setNegativeButton(activity.getString(R.string.i_known), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * @param cfg root MMHomeCfg
     * @return MMHomeCfg != null && MMHomeCfg.getKey() == key ? MMHomeCfg : null
     */
    public static MMHomeCfg searchCfgByKey(MMHomeCfg cfg,  String key) {
        // Same pre-order, first-match search as findCfgByKey, but a node with a null key simply
        // fails to match while its children are still searched, and null or empty node lists are
        // skipped. The root cfg itself must be non-null. Returns null when no node in the tree has
        // the key.
        MMHomeCfg targetCfg = null;
        if (cfg.getKey() != null && cfg.getKey().equals(key)) {
            targetCfg = cfg;
        } else {
            if (cfg.getNodes() != null && cfg.getNodes().size() > 0) {
                for (int i = 0; i < cfg.getNodes().size(); i++) {
                    MMHomeCfg tempTargetCfg = searchCfgByKey(cfg.getNodes().get(i), key);
                    if (tempTargetCfg != null) {
                        targetCfg = tempTargetCfg;
                        break;
                    }
                }
            }
        }
        return targetCfg;
    }

    /**
     * Maps one config node to a menu item: the switch on the key chooses icons, target activity
     * and extra Bundle, then the common fields are copied from the config. Returns null for keys
     * it does not handle, which is how buildMenuItems and filterVisibleCfgs drop unknown entries.
     */
    public MMMenuItem buildMenuItem(MMHomeCfg apiCfg) {
        MMMenuItem menuItem = new MMMenuItem();
        Bundle bundle = null;
        Bundle privateBundle = null;
        // A string switch, so a null key throws NullPointerException. Only the listed keys assign
        // jumpCls, and the final check depends on that.
        switch (apiCfg.getKey()) {

            case "mobile_co":       /* 运单开单 */
                menuItem.imgSrc = R.drawable.common_icon_manager_order;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_order;

                // The stored device type, 0 when unset, goes to DisplayUtil.isPad together with
                // the app context to choose the pad or phone waybill screen.
                int deviceType = SettingsStore.getInt("settings", "co_setting_device_type", 0);
                if (DisplayUtil.isPad(deviceType, AppConfig.getContext())) {
                    menuItem.jumpCls = CreateWaybillForPadActivity.class;
                } else {
                    menuItem.jumpCls = CreateOrEditWaybillActivity.class;
                }
                break;
            case "scan_mobile_co":    /* 扫描开单 */
                // Bundles built in most cases are not attached here; the fallback after the switch
                // moves them into mBundle.
                bundle = new Bundle();
                bundle.putString("openType", "onlyScan");

                menuItem.imgSrc = R.drawable.common_icon_manager_scan_order;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_scan_order;
                menuItem.jumpCls = ScanForCreateWaybillActivity.class;
                break;
            case "scan_for_load":   /* 扫描配载 */
                menuItem.imgSrc = R.drawable.common_icon_manager_scan;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_scan;
                menuItem.jumpCls = ScanLoadAndUnloadActivity.class;
                break;
            case "sign_mgmt":         /* 签收管理菜单 */
                menuItem.imgSrc = R.drawable.common_icon_manager_sign;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_sign;
                menuItem.jumpCls = SignMenuActivity.class;
                break;
            case "delivery_stocks":    /* 提货 */
                bundle = new Bundle();
                bundle.putString("type","delivery_stock");

                menuItem.imgSrc = R.drawable.common_icon_manager_delivery_stock;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_delivery_stock;
                menuItem.jumpCls = StocksActivity.class;
                break;
            case "arrival_stocks":     /* 生成入库单 */
                bundle = new Bundle();
                bundle.putString("type","arrival_stock");

                menuItem.imgSrc = R.drawable.common_icon_manager_arrival_inventory;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_arrival_inventory;
                menuItem.jumpCls = StocksActivity.class;
                break;
            case "sms_service":        /* 短信服务 */
                menuItem.imgSrc = R.drawable.common_icon_manager_message;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_message;
                menuItem.jumpCls = SMSServiceActivity.class;
                break;
            case "transfer":           /* 中转 */
                menuItem.imgSrc = R.drawable.common_icon_manager_transfer;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_transfer;
                menuItem.jumpCls = TransferOverViewActivity.class;
                break;
            case "customer_order":     /* 零散接货 */
                menuItem.imgSrc = R.drawable.common_icon_manager_network_order;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_network_order;
                menuItem.jumpCls = CustomerOrderListActivity.class;
                // Copies the raw string stored under "function_switchercustomer_order" unchanged;
                // it may be null or empty.
                menuItem.undo = SettingsStore.getString("settings", "function_switchercustomer_order");
                break;
            case "financial_mgmt":   /* 经济管理 */
                menuItem.imgSrc = R.drawable.common_icon_manager_financial;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_financial;
                menuItem.jumpCls = AccountActivity.class;
                break;
            case "truck_mgmt":        /* 车辆管理 */
                menuItem.imgSrc = R.drawable.common_icon_manager_manager;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_manager;
                menuItem.jumpCls = VehicleActivity.class;
                break;
            case "truck_arrival_mgmt":      /* 车辆归位 */
                menuItem.imgSrc = R.drawable.common_icon_manager_arrive;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_arrive;
                menuItem.jumpCls = VehicleCarParkActivity.class;
                break;
            case "truck_stowage":      /* 车辆配载 */
                menuItem.imgSrc = R.drawable.common_icon_manager_start;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_start;
                menuItem.jumpCls = VehicleStowageManagementActivity.class;
                break;
            case "order_mgmt":
                menuItem.imgSrc = R.drawable.common_icon_manager_order_manager;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_order_manager;
                menuItem.jumpCls = StockActivity.class;
                break;
            case "customer_bill_check":    /* 供货对账 */
                menuItem.imgSrc = R.drawable.common_icon_manager_reconciliation;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_reconciliation;
                menuItem.jumpCls = AccountActivity.class;
                break;
            case "delivery_distribute":  /* 到付款发放 */
                bundle = new Bundle();
                bundle.putString("type", "delivery_pay_money");

                // These two cases assign mBundle directly, so the fallback after the switch leaves
                // it alone. Both open DistributeCollectingActivity and differ only in the "type"
                // value.
                menuItem.mBundle = bundle;
                menuItem.imgSrc = R.drawable.common_icon_manager_start;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_start;
                menuItem.jumpCls = DistributeCollectingActivity.class;
                break;
            case "pay_co_delivery":    /* 货款发放 */
                bundle = new Bundle();
                bundle.putString( "type", "delivery_paid_grant");

                menuItem.mBundle = bundle;
                menuItem.imgSrc = R.drawable.common_icon_manager_start;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_start;
                menuItem.jumpCls = DistributeCollectingActivity.class;
                break;
            case "bill_mgmt":       /* 回单管理 */
                menuItem.imgSrc = R.drawable.common_icon_manager_account;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_account;
                menuItem.jumpCls = BillReturnManagementActivity.class;
                break;
            case "bill_check":         /* 运营对账 */
                menuItem.imgSrc = R.drawable.common_icon_manager_closeout;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_closeout;
                menuItem.jumpCls = BillCheckActivity.class;
                break;
            case "co_setting":  /* 设置 */
                menuItem.imgSrc = R.drawable.common_icon_manager_set;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_set;
                menuItem.jumpCls = SettingWaybillActivity.class;
                break;
            case "abnormal_mgmt":   /* 异常件管理 */
                menuItem.imgSrc = R.drawable.common_icon_manager_exception;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_exception;
                menuItem.jumpCls = AbnormalListActivity.class;
                break;
            case "truck_pay_advance":  /* 车款垫付 */
                bundle = new Bundle();
                // Passes this node's own children to the overview screen as a Parcelable list, so
                // its sub-entries come from the same config tree.
                bundle.putParcelableArrayList("nodes", apiCfg.getNodes());

                menuItem.imgSrc = R.drawable.common_icon_manager_pay_fare;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_pay_fare;
                menuItem.jumpCls = PayVehicleOverviewActivity.class;
                break;
            case "pay_truck":          /* 付车款 */
                bundle = new Bundle();
                // pay_truck, pay_delivery and pay_pick_up share the activity and icons; the
                // "pay_type" string "1", "2" or "3" is the only difference.
                bundle.putString("pay_type", "1");

                menuItem.imgSrc = R.drawable.common_icon_manager_pay_fare;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_pay_fare;
                menuItem.jumpCls = PayVehicleBatchListActivity.class;
                break;
            case "pay_delivery":       /* 付送货费 */
                bundle = new Bundle();
                bundle.putString("pay_type", "2");

                menuItem.imgSrc = R.drawable.common_icon_manager_pay_fare;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_pay_fare;
                menuItem.jumpCls = PayVehicleBatchListActivity.class;
                break;
            case "pay_pick_up":        /* 付提货费 */
                bundle = new Bundle();
                bundle.putString("pay_type", "3");

                menuItem.imgSrc = R.drawable.common_icon_manager_pay_fare;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_pay_fare;
                menuItem.jumpCls = PayVehicleBatchListActivity.class;
                break;
            case "order_push":  /* 分单平台 */
                bundle = new Bundle();
                // Forwards the node's raw setting string unchanged.
                bundle.putString("setting", apiCfg.getSetting());

                menuItem.imgSrc = R.drawable.common_icon_manager_shunting;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_shunting;
                menuItem.jumpCls = ShuntingPlatformMenuActivity.class;
                break;
            case "trans_in_deal":      /* 承接订单 */
                menuItem.imgSrc = R.drawable.common_icon_manager_pay_fare;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_pay_fare;
                menuItem.jumpCls = LeagueOrderActivity.class;
                break;
            case "red_packet":     /* 红包 */
                menuItem.imgSrc = R.drawable.common_icon_manager_red;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_red;
                menuItem.jumpCls = RedPacketsOverviewActivity.class;
                break;
            case "get_money":  /* 收款列表 */
                menuItem.imgSrc = R.drawable.common_icon_manager_collect_money;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_collect_money;
                menuItem.jumpCls = CollectionListActivity.class;
                break;
            case "credit_manage":    /* 贷款 */
                menuItem.imgSrc = R.drawable.common_icon_manager_loan;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_loan;
                menuItem.jumpCls = LoanActivity.class;
                break;
            case "logistics_line":
                menuItem.imgSrc = R.drawable.common_icon_manager_dedicated_line;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_dedicated_line;
                menuItem.jumpCls = SpecialLineSearchActivity.class;
                break;
            case "logistics_audit":
                menuItem.imgSrc = R.drawable.common_icon_manager_dedicated_examine;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_dedicated_examine;
                menuItem.jumpCls = SpecialLineMyAuditListActivity.class;
                break;
            case "mod_arrival_corp":       /* 到达文字修改*/
                menuItem.imgSrc = R.drawable.common_icon_manager_change_pass;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_change_pass;
                menuItem.jumpCls = ModifyChannelActivity.class;
                break;
            case "torpedo":   /* 鱼雷生意圈 */
                menuItem.imgSrc = R.drawable.common_icon_manager_torpedo;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_torpedo;
                menuItem.jumpCls = TorpedoMyActivity.class;
                break;
            case "co_delivery_ticket":  /* 货款市 */
                menuItem.imgSrc = R.drawable.common_icon_manager_payment_for_goods;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_payment_for_goods;
                menuItem.jumpCls = AgentCollectionManageActivity.class;
                break;

            case "pay_trans":
                menuItem.imgSrc = R.drawable.mgr_ic_pay_trans_manager;
                menuItem.imgSrcInHead = R.drawable.mgr_ic_pay_trans_main;
                menuItem.jumpCls = PayTransListActivity.class;
                break;
            case "bc_publish":
                menuItem.imgSrc = R.drawable.mgr_icon_manager_trade_circle;
                menuItem.imgSrcInHead = R.drawable.mgr_icon_main_trade_circle;

                // Only bc_publish fills privateBundle, which the fallback below prefers over
                // bundle.
                privateBundle = new Bundle();
                privateBundle.putString("type", "all");
                privateBundle.putString("name", "全部生意圈");
                menuItem.jumpCls = TradeCircleListActivity.class;
                break;

            case "poster":

                // "poster" and "all" store -1 rather than a drawable id. "all" still gets a head
                // icon, while "poster" has -1 for both icons.
                menuItem.imgSrc = -1;
                menuItem.imgSrcInHead = -1;
                menuItem.jumpCls = SpecialLineSearchActivity.class;
                break;

            case "all":
                menuItem.imgSrc = -1;
                menuItem.imgSrcInHead = R.drawable.common_icon_main_all;
                menuItem.jumpCls = AllFunctionActivity.class;
                break;
        }

        menuItem.key = apiCfg.getKey();
        menuItem.desc = apiCfg.getDesc();
        // Visible only when show is exactly "1"; null, empty, "0" or any other value hides the
        // item.
        menuItem.isVisible = !TextUtils.isEmpty(apiCfg.getShow()) && apiCfg.getShow().equals("1");
        menuItem.permission = apiCfg.getPermission();
        menuItem.alert = apiCfg.getAlert();
        menuItem.url = apiCfg.getUrl();
        menuItem.alert = apiCfg.getAlert();
        // Requires a non-null nodes list. An empty list gives hasChild false, which sends clicks
        // in handleMenuClick through the permission branch instead of straight navigation.
        menuItem.hasChild = apiCfg.getNodes().size() > 0;
        menuItem.hot = apiCfg.getHot();

        // Fills mBundle only if no case set it, preferring privateBundle, then bundle. Example:
        // "pay_truck" ends with mBundle holding pay_type "1", while "mobile_co" leaves both null.
        if (menuItem.mBundle == null) {
            menuItem.mBundle = privateBundle != null ? privateBundle : bundle;
        }

        // An item without a target activity is reported as null even though its fields were
        // filled.
        return menuItem.jumpCls == null ? null : menuItem;
    }

    /**
     * 生成用于更新 home_cfg 的参数
     */
    public String toKeyVisibilityJson(List<MMMenuItem> menuItems) {
        // Produces one JSON object mapping each item's key to "1" or "0" by isVisible. Example:
        // items a (visible) and b (hidden) give {"a":"1","b":"0"}. Any exception, such as a null
        // key, is swallowed, and whatever the stringer holds at that point is returned.
        JSONStringer jsonStringer = new JSONStringer();
        try {
            jsonStringer = jsonStringer.object();
            for (int i = 0; i < menuItems.size(); i++) {
                MMMenuItem menuItem = menuItems.get(i);
                jsonStringer = jsonStringer.key(menuItem.key).value(menuItem.isVisible ? "1" : "0");
            }
            jsonStringer = jsonStringer.endObject();
        } catch (Exception e) {
        }
        return jsonStringer.toString();
    }

    public List<MMMenuItem> buildMenuItems(ArrayList<MMHomeCfg> cfgs) {
        // Defaults to visible items only.
        return buildMenuItems(cfgs, false);
    }

    /**
     * @param allItem           true - 构造包括隐藏的所有 item , false - 只构造显示的 item
     */
    public List<MMMenuItem> buildMenuItems(ArrayList<MMHomeCfg> cfgs, boolean allItem) {
        // Keeps input order. Null results from buildMenuItem are skipped in both modes, so allItem
        // only adds back items hidden by their show flag.
        List<MMMenuItem> menuItems = new ArrayList<>();
        for (int i = 0;i < cfgs.size();i++) {
            MMHomeCfg apiCfg = cfgs.get(i);
            MMMenuItem menuItem = buildMenuItem(apiCfg);
            if (menuItem == null) {
                continue;
            }

            if (allItem) {
                menuItems.add(menuItem);
            } else {
                if (menuItem.isVisible) {
                    menuItems.add(menuItem);
                }
            }
        }

        return menuItems;
    }

    public void showPromoterDialog(Activity activity) {
        // Promoter contact comes from settings. An empty tel makes showAuthDialog drop the name
        // and show the fallback hotline.
        String promoterTel = SettingsStore.getString("settings", "promoter_tel");
        String promoterName = SettingsStore.getString("settings", "promoter_name");

        showAuthDialog(activity, promoterName, promoterTel);
    }

    /**
     * Items with children navigate immediately. Leaf items act on their permission string, and an
     * empty or unrecognised permission does nothing.
     */
    public void handleMenuClick(Activity activity, MMMenuItem menuItem) {

        // For parent items, permission, alert and url are ignored; only a non-null jumpCls
        // matters.
        if(menuItem.hasChild) {
            if (menuItem.jumpCls != null) {
                jumpToMenuItem(activity, menuItem);
            }
        } else {
            if (TextUtils.isEmpty(menuItem.permission)) {
                // nothing to do
            } else {
                String permission = menuItem.permission;
                switch (permission) {
                    // "0": a non-empty alert is shown and the url is then ignored. Only with no
                    // alert does a non-empty url open in the in-app browser. If both are empty,
                    // nothing happens.
                    case "0":
                        if (!TextUtils.isEmpty(menuItem.alert)) {
                            new DialogHelper(activity).setMessageContent(menuItem.alert)
                                    .setPositiveButton("我知道了", null)
                                    .show();
                        } else if (!TextUtils.isEmpty(menuItem.url)) {
                            BrowserActivity.start(activity, menuItem.url);
                        }
                        break;
                    case "1":
                        // Stored auth info JSON is parsed with Gson only when non-empty.
                        // MemberAuthActivity is started whether or not it has a createTime.
                        MMAuthInfo authInfo = null;
                        Gson gson = GsonProvider.getGson();
                        String authInfoJson =  SettingsStore.getStringWithDefault("settings", "auth_Info", "");
                        if (!TextUtils.isEmpty(authInfoJson)) {
                            authInfo = gson.fromJson(authInfoJson, new TypeToken<MMAuthInfo>() {}.getType());
                        }

                        if (authInfo == null || TextUtils.isEmpty(authInfo.createTime)) {
                            // 去提交认证申请
                            MemberAuthActivity.start(activity);
                        } else {
                            // 去再次提交认证申请
                            MemberAuthActivity.start(activity);
                        }
                        break;
                    case "2":
                        // 有jumpActivity -> 有权限
                        if (menuItem.jumpCls != null) {
                            jumpToMenuItem(activity, menuItem);
                        }
                        break;
                    case "3":
                        // "3" shows a dialog only when alert is non-empty. Its positive button
                        // dials the fixed support number through callFromCurrentActivity rather
                        // than the passed activity.
                        if (!TextUtils.isEmpty(menuItem.alert)) {
                            new DialogHelper(activity).setMessageContent(menuItem.alert)
                                    .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            PhoneUtils.callFromCurrentActivity("400-555-0199");
                                        }
                                    })
                                    .setNegativeButton("我知道了", null).show();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 保存 cfg[] 到本地
     */
    public void saveHomeCfgPro(String cfgArray) {
        // Both null and empty input are stored as "", so a later loadSavedHomeCfg fails to parse
        // and returns null.
        SettingsStore.putString("settings", "home_cfg_pro", TextUtils.isEmpty(cfgArray) ? "" : cfgArray);
    }

    /**
     * 生成用于更新 home_cfg 的参数
     */
    public String toHomeCfgJson(List<MMMenuItem> menuItems) {
        // Wraps the item keys, in order, under "homeCfg". Example: keys a and b give
        // {"homeCfg":["a","b"]}. A thrown exception is swallowed, and the object built so far is
        // returned.
        JSONArray keysArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0;i < menuItems.size();i++) {
                keysArray.put(menuItems.get(i).key);
            }

            jsonObject.put("homeCfg", keysArray);
        } catch (Exception e) {
        }

        return jsonObject.toString();
    }

    /**
     * 读取保存在本地的 home 配置，返回其中 finance 下车款垫付的子节点
     */
    public ArrayList<MMHomeCfg> loadSavedHomeCfg() {
        // The saved text is first parsed by JSONArray, which rejects non-array or empty text with
        // a JSONException caught below, and is then re-serialized through String.valueOf for Gson
        // to map into MMHomeCfg objects.
        ArrayList<MMHomeCfg> historyCfgs = null;
        Gson gson = GsonProvider.getGson();
        try {
            historyCfgs = gson.fromJson(String.valueOf(new JSONArray(SettingsStore.getString("settings", "home_cfg_pro"))),
                    new TypeToken<ArrayList<MMHomeCfg>>(){}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (historyCfgs != null && historyCfgs.size() != 0) {
            for (MMHomeCfg cfg : historyCfgs) {
                if (TextUtils.equals(cfg.getKey(), "finance")) {
                    // Looks only at top-level "finance" nodes and then one level down; the first
                    // "truck_pay_advance" child's nodes are returned. Unlike searchCfgByKey, it
                    // does not search deeper, and a finance node must have a non-null nodes list.
                    for (MMHomeCfg truckAdvance : cfg.getNodes()) {
                        if (TextUtils.equals(truckAdvance.getKey(), "truck_pay_advance")) {
                            return truckAdvance.getNodes();
                        }
                    }
                }
            }
        }

        // Returned when nothing parsed, the array was empty or the finance / truck_pay_advance
        // path is absent.
        return null;
    }

    /**
     * Keeps each config whose key buildMenuItem recognises, whatever its show flag. Example: a
     * hidden "transfer" node stays, while an unknown key is dropped. Each node must meet
     * buildMenuItem's requirements of a non-null key and nodes list.
     */
    public ArrayList<MMHomeCfg> filterVisibleCfgs(ArrayList<MMHomeCfg> cfgs) {
        ArrayList<MMHomeCfg> resultCfgs = new ArrayList<>();
        for (MMHomeCfg cfg : cfgs) {
            MMMenuItem menuItem = HomeMenuManager.getInstance().buildMenuItem(cfg);
            if (menuItem != null) {
                resultCfgs.add(cfg);
            }
        }

        return resultCfgs;
    }

    public void jumpToMenuItem(Activity activity, MMMenuItem menuItem) {
        // The same Bundle is put under "data", "default_bundle_key" and "bundle_key", so a target
        // activity reading any of these names receives it.
        Intent intent = new Intent(activity, menuItem.jumpCls);
        if (menuItem.mBundle != null) {
            intent.putExtra("data", menuItem.mBundle);
            intent.putExtra("default_bundle_key", menuItem.mBundle);
            intent.putExtra("bundle_key", menuItem.mBundle);
        }

        // A request code of -1 means a plain start. Any other value starts for result, so the
        // calling activity gets the result back under that code.
        if (menuItem.mRequestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, menuItem.mRequestCode);
        }
    }

    public boolean isFunctionEnabled() {
        // Unset or empty use_status counts as enabled, as does "1". Any other stored value, such
        // as "0", disables functions.
        String useStatus = SettingsStore.getString("settings", "use_status");

        return TextUtils.isEmpty(useStatus) || useStatus.equals("1");
    }

}
