/*
 * Holds the goods, parties and fee figures for one pickup. It is filled either by fromJson from
 * API data with snake_case keys, or by fromJsonScan from scanned data with camelCase keys and
 * nested consignor and consignee objects. Each path writes only its own set of fields, so the
 * fields it does not read keep their earlier values. Both paths derive ceeMode as "20" or "10",
 * each from a different input. Numbers are read with optDouble, which yields NaN for a missing or
 * non-numeric key and replaces the 0 defaults.
 */
package com.talritix.manager.model.entity;

import java.io.Serializable;

import org.json.JSONObject;

/*
 * 开单提货信息，可由接口数据或扫码数据初始化
 */
public class MMCoPickInfo implements Serializable {

    //类型    类型    含义
    //template_id    string id    模板id
    //goods    string    商品
    //quantity    string    件数
    //weight    double    重量: 单位 Kg
    //volume    double     体积: 单位 m³
    //consignor_name    string     托运人
    //consignor_telephone    string     托运人电话
    //consignor_address    string    托运人地址
    //consignee_name    string    收货人
    //consignee_address    string    收货人地址
    //consignee_telephone    string    收货人电话
    //delivery_price    double    送货费

    //delivery_rate_price    double    送货费（费率，按照货物总重量和费率）
    //insurance_price    double    保费
    //DeclareValue    double    保价（运输金额/合同金额）
    //receipt_count    double    回单数量


    public MMCoPickInfo() {
    }


    /**
     * Does not touch template_id or remark, which only fromJsonScan sets.
     */
    public void fromJson(JSONObject info) {
        goods = info.optString("goods");             //货物名
        quantity = info.optString("quantity");             //件数

        weight = info.optDouble("weight");             //重量
        volume = info.optDouble("volume");              //体积

        consignor_name = info.optString("consignor_name");
        consignor_telephone = info.optString("consignor_telephone");

        consignor_address = info.optString("consignor_address");
        consignee_name = info.optString("consignee_name");
        consignee_address = info.optString("consignee_address");
        consignee_telephone = info.optString("consignee_telephone");
        delivery_price = info.optDouble("delivery_price");                           //送货费（报价）
        delivery_rate_price = info.optDouble("delivery_rate_price");                      //送货费（费率）
        insurance_price = info.optDouble("insurance_price");                      //保费
        // The receipt count is read as a double, so 2 is stored as 2.0.
        receipt_count = info.optDouble("receipt_count");
        delivery_costs = info.optDouble("delivery_costs");

        // The collection mode follows the collection amount. delivery_costs of 15.5 gives "20",
        // while 0, a negative value or a missing key gives "10"; a missing key reads as NaN, and
        // NaN > 0 is false.
        if (delivery_costs > 0) {
            ceeMode = "20";
        } else {
            ceeMode = "10";
        }
        declareValue = info.optDouble("declare_value");//保价
        pick_price = info.optDouble("pick_price");                  //取送费
        artery_costs = info.optString("artery_costs");              //干线费用
        pay_mode = info.optString("pay_mode");                  //付款方式

    }


    /**
     * Leaves insurance_price, delivery_rate_price, delivery_costs, pick_price and artery_costs
     * untouched. The scan data uses different key names, such as deliveryPrice and receiptCount.
     */
    public void fromJsonScan(JSONObject info) {
        template_id = info.optString("id");        //模板id
        goods = info.optString("goods");             //货物名
        quantity = info.optString("quantity");           //件数
        weight = info.optDouble("weight");             //重量
        volume = info.optDouble("volume");              //体积
        delivery_price = info.optDouble("deliveryPrice");                         //送货费（报价）
        declareValue = info.optDouble("declareValue");//保价
        remark = info.optString("remark");          //备注
        receipt_count = info.optDouble("receiptCount");

        // has() alone does not prove an object. A null or non-object "consignor" makes optJSONObject
        // return null, and the block is skipped.
        if (info.optJSONObject("consignor") != null) {
            consignor_name = info.optJSONObject("consignor").optString("name");
            consignor_telephone = info.optJSONObject("consignor").optString("phone");
            // The address is the province, city, district and street parts joined with no
            // separator, and each missing part adds "". For example, "P", "C", "" and "No. 5" give
            // "PCNo. 5".
            consignor_address = info.optJSONObject("consignor").optString("provinceName") + info.optJSONObject("consignor").optString("cityName") +
                    info.optJSONObject("consignor").optString("districtName") + info.optJSONObject("consignor").optString("address");
        }

        // Without a consignee object, the consignee's name, address and phone keep their previous
        // values.
        if (info.optJSONObject("consignee") != null) {
            consignee_name = info.optJSONObject("consignee").optString("name");
            consignee_address = info.optJSONObject("consignee").optString("provinceName") + info.optJSONObject("consignee").optString("cityName") +
                    info.optJSONObject("consignee").optString("districtName") + info.optJSONObject("consignee").optString("address");
            consignee_telephone = info.optJSONObject("consignee").optString("phone");
        }

        // Only the string "1" selects "20", and a numeric 1 also reads as "1". A missing key gives
        // "" and so "10".
        if (info.optString("needDeliveryGoods").equals("1")) {
            ceeMode = "20";
        } else {
            ceeMode = "10";
        }
        pay_mode = info.optString("payMode");                  //付款方式

    }


    private String template_id = "";        //模板id
    private String goods = "";             //货物名
    private String quantity = "";           //件数
    private double weight = 0;             //重量
    private double volume = 0;              //体积
    private String consignor_name = "";
    private String consignor_telephone = "";

    private String consignor_address = "";
    private String consignee_name = "";
    private String consignee_address = "";
    private String consignee_telephone = "";
    private double delivery_price = 0;                           //送货费（报价）
    private double delivery_rate_price = 0;                      //送货费（费率）
    private double insurance_price = 0;                     //保费
    private double declareValue = 0;                     //保价
    private double receipt_count = 0;

    /**
     * Set only by fromJson, where it decides ceeMode.
     */
    private double delivery_costs = 0;                  //代收款
    private String ceeMode = "";                  //代收方式
    private double pick_price = 0;                  //取送费
    private String artery_costs = "";              //干线费用
    private String pay_mode = "";                  //付款方式


    private String remark = "";          //备注

    public String getTemplate_id() {
        return template_id;
    }

    public String getGoods() {
        return goods;
    }

    public String getQuantity() {
        return quantity;
    }

    public double getWeight() {
        return weight;
    }

    public double getVolume() {
        return volume;
    }

    public String getConsignor_name() {
        return consignor_name;
    }

    public String getConsignor_telephone() {
        return consignor_telephone;
    }

    public String getConsignor_address() {
        return consignor_address;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getConsignee_telephone() {
        return consignee_telephone;
    }

    public double getDelivery_price() {
        return delivery_price;
    }

    public double getDelivery_rate_price() {
        return delivery_rate_price;
    }

    public double getInsurance_price() {
        return insurance_price;
    }

    public double getReceipt_count() {
        return receipt_count;
    }

    public double getDelivery_costs() {
        return delivery_costs;
    }

    public double getPick_price() {
        return pick_price;
    }

    public String getArtery_costs() {
        return artery_costs;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public String getRemark() {
        return remark;
    }

    public String getCeeMode() {
        return ceeMode;
    }

    public double getDeclareValue() {
        return declareValue;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * The float overloads widen to double, so a float such as 0.1f is stored as
     * 0.10000000149011612, not 0.1.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setConsignor_name(String consignor_name) {
        this.consignor_name = consignor_name;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
