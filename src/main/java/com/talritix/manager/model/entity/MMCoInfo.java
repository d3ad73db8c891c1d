/*
 * Builds the order-creation context from one server response. It takes in the operator name and
 * list, print and create settings, recent destination cities, and a co_data block with owner ids,
 * numbering, billing defaults, option maps, outlets and the nested MMCoConfig. fromJson reads the
 * top level first, then co_data. It computes paymentModeDefault last because that needs both the
 * PaymentMode map and the parsed config. Nested objects are parsed by their own fromJson methods
 * or through the shared Gson instance, and collections are appended to rather than replaced.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 初始化用户阀值等信息
 */
public class MMCoInfo extends MMModel {

    /**
     * Requires co_data, with an order_num object and a default_config object inside it. These are
     * read directly, so they must be present for the method to finish.
     */
    public void fromJson(JSONObject object) {
        managerName = object.optString("manager_name");

        // The existing coPickInfo instance is filled in place rather than replaced, so an object
        // set earlier through setCoPickInfo receives the values.
        if (object.has("pick_info")) {
            JSONObject jsonObject = object.optJSONObject("pick_info");
            coPickInfo.fromJson(jsonObject);
        }

        JSONObject printCfg = object.optJSONObject("mobile_order_print_cfg");
        // Print and create settings are replaced only when their objects exist; otherwise the
        // default instances created with the fields remain.
        if (printCfg != null) {
            mmOrderPrintCfg = new MMOrderPrintCfg().fromJSON(printCfg);
        }

        JSONObject createCfg = object.optJSONObject("mobile_order_create_cfg");
        if (createCfg != null) {
            // Gson maps the create settings from the object's text, so the JSON keys must match
            // MMOrderCreateCfg's fields under Gson's naming rules.
            MMOrderCreateCfg cfg = GsonProvider.getGson().fromJson(createCfg.toString(), MMOrderCreateCfg.class);
            this.mmOrderCreateCfg = cfg;
        }

        JSONArray managerArray = object.optJSONArray("manager_list");
        if (managerArray != null) {
            for (int i = 0; i < managerArray.length(); i++) {
                MMOperator info = new MMOperator();
                // Each operator is likewise mapped by Gson from its element's text. The instance
                // created on the line above is replaced by the parsed one.
                info = GsonProvider.getGson().fromJson(managerArray.optJSONObject(i).toString(), MMOperator.class);
                mmOperatorsList.add(info);
            }
        }

        JSONArray recentToCityArray = object.optJSONArray("recent_to_city_list");
        if (recentToCityArray != null) {
            for (int i = 0; i < recentToCityArray.length(); i++) {
                recentToCityList.add(recentToCityArray.optString(i));
            }
        }

        JSONObject coData = object.optJSONObject("co_data");
        uid = coData.optString("uid");//所有者id
        pid = coData.optString("pid");//所有者pid
        order_num_prefix = coData.optString("order_num_prefix");//运单号分区

        billingDate = coData.optString("billingDate");//开单时间
        startCity = coData.optString("startCity");//开单地

        oNum = coData.optJSONObject("order_num").optString("o_num");//本地模式起始单号

        managerID = coData.optString("transactor_id");      //当前登录账号的手机号

        JSONObject payment = coData.optJSONObject("PaymentMode");
        if (payment != null) {
            Iterator<String> iterator = payment.keys();
            while (iterator.hasNext()) {
                String itemKey = iterator.next();
                PaymentMode.put(itemKey, payment.optString(itemKey));
            }
        }

        JSONArray packet = coData.optJSONArray("packetType");//包装方式
        if (packet != null) {
            for (int i = 0; i < packet.length(); i++) {
                PacketType.add(packet.optString(i));
            }
        }

        JSONArray blocks = coData.optJSONArray("point_info");//网点配置信息
        if (blocks != null) {
            for (int i = 0; i < blocks.length(); i++) {
                MMCoPointInfo pointInfo = new MMCoPointInfo();
                pointInfo.fromJson(blocks.optJSONObject(i));
                PointInfoList.add(pointInfo);
            }
        }

        // After the server's outlets, one fixed entry with uid "-1" and the name "需中转外包" is
        // appended. After fromJson the list therefore holds at least this entry, always in last
        // place, and a second call adds a second such entry.
        MMCoPointInfo pointInfo = new MMCoPointInfo();
        pointInfo.setsUid("-1");
        pointInfo.setsCname("需中转外包");
        PointInfoList.add(pointInfo);

        JSONObject ceeMode = coData.optJSONObject("cee_mode_list");    //代收方式
        if (ceeMode != null) {
            Iterator<String> iterator = ceeMode.keys();
            while (iterator.hasNext()) {
                String itemKey = iterator.next();
                CeeMode.put(itemKey, ceeMode.optString(itemKey));
            }
        }
        JSONObject priceMode = coData.optJSONObject("price_mode");    //计费方式
        if (priceMode != null) {
            Iterator<String> iterator = priceMode.keys();
            while (iterator.hasNext()) {
                String itemKey = iterator.next();
                PriceMode.put(itemKey, priceMode.optString(itemKey));
            }
        }

        JSONObject configObject = coData.optJSONObject("default_config");
        coConfig.fromJson(configObject);


        // Resolves the default payment code from default_config to its value in PaymentMode. For
        // example, PaymentMode {"10":"Cash"} with payment_mode "10" gives "Cash". A code not in
        // the map gives null, not "". This must run after both PaymentMode and coConfig are
        // filled.
        paymentModeDefault = PaymentMode.get(coConfig.getPaymentMode());//默认的付款方式

    }

    private String managerName = "";
    private String managerID = "";
    private String uid = "";//所有者id
    private String pid = "";//所有者pid
    private String order_num_prefix = "";//运单号分区

    private String billingDate = "";//开单时间
    private String oNum = "";  //本地模式起始单号
    private String startCity = "";//开单地
    private String paymentModeDefault = "";//默认付款方式
    /**
     * Keyed by the codes the server sends, each paired with the server's value; the default
     * payment code in coConfig is looked up here.
     */
    private Map<String, String> PaymentMode = new HashMap<>();//支持的付款方式列表
    private List<String> PacketType = new ArrayList<>();//包装方式列表
    private List<String> recentToCityList = new ArrayList<>();//最近到达城市列表
    private Map<String, String> CeeMode = new HashMap<>();//代收方式列表
    private Map<String, String> PriceMode = new HashMap<>();//计费方式
    /**
     * Server outlets in response order, followed by the fixed "-1" entry that fromJson adds.
     */
    private List<MMCoPointInfo> PointInfoList = new ArrayList<>();//网点配置信息列表
    private List<MMOperator> mmOperatorsList = new ArrayList<>();
    private MMCoConfig coConfig = new MMCoConfig();//合单配置信息
    private MMCoPickInfo coPickInfo = new MMCoPickInfo();//提货信息

    private MMOrderPrintCfg mmOrderPrintCfg = new MMOrderPrintCfg();
    private MMOrderCreateCfg mmOrderCreateCfg = new MMOrderCreateCfg();

    public MMOrderPrintCfg getMmOrderPrintCfg() {
        return mmOrderPrintCfg;
    }

    public MMOrderCreateCfg getMmOrderCreateCfg() {
        return mmOrderCreateCfg;
    }

    public List<MMOperator> getMmOperatorsList() {
        return mmOperatorsList;
    }

    public String getManagerName() {
        return managerName;
    }

    public MMCoPickInfo getCoPickInfo() {
        return coPickInfo;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

    public String getOrder_num_prefix() {
        return order_num_prefix;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getPaymentModeDefault() {
        return paymentModeDefault;
    }

    /**
     * Returns the stored map itself, so callers share it with this object.
     */
    public Map<String, String> getPaymentMode() {
        return PaymentMode;
    }

    public List<String> getPacketType() {
        return PacketType;
    }

    public List<String> getRecentToCityList() {
        return recentToCityList;
    }

    public Map<String, String> getCeeMode() {
        return CeeMode;
    }

    public Map<String, String> getPriceMode() {
        return PriceMode;
    }

    public List<MMCoPointInfo> getPointInfoList() {
        return PointInfoList;
    }

    public MMCoConfig getCoConfig() {
        return coConfig;
    }


    public void setCoPickInfo(MMCoPickInfo coPickInfo) {
        this.coPickInfo = coPickInfo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setOrder_num_prefix(String order_num_prefix) {
        this.order_num_prefix = order_num_prefix;
    }


    /**
     * Overrides the value derived in fromJson without checking it against PaymentMode.
     */
    public void setPaymentModeDefault(String paymentModeDefault) {
        this.paymentModeDefault = paymentModeDefault;
    }


    public void setRecentToCityList(List<String> recentToCityList) {
        this.recentToCityList = recentToCityList;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    public void setMmOrderPrintCfg(MMOrderPrintCfg mmOrderPrintCfg) {
        this.mmOrderPrintCfg = mmOrderPrintCfg;
    }

    public void setMmOrderCreateCfg(MMOrderCreateCfg mmOrderCreateCfg) {
        this.mmOrderCreateCfg = mmOrderCreateCfg;
    }

    public void setMmOperatorsList(List<MMOperator> mmOperatorsList) {
        this.mmOperatorsList = mmOperatorsList;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getoNum() {
        return oNum;
    }

    public void setoNum(String oNum) {
        this.oNum = oNum;
    }
}
