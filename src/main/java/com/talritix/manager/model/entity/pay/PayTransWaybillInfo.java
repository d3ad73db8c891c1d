/*
 * Stores a waybill's payment figures as strings and converts them to and from JSON through the
 * shared Gson instance. This lets SettingsStore save it as a JsonModel, and it can be passed
 * around as Serializable. fromJSON fills an existing object in place, and toJSON writes it back
 * out.
 */
package com.talritix.manager.model.entity.pay;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import assistant.common.log.Logger;
import com.talritix.library.util.ReflectCloner;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayTransWaybillInfo implements SettingsStore.JsonModel, Serializable {


    /**
     * Reading accepts either OrderNum or order_num, but Gson writes only the primary name, so a
     * round trip always produces OrderNum.
     */
    @SerializedName(value = "OrderNum", alternate = {"order_num"})
    public String orderNum = "";
    @SerializedName(value = "transPrice", alternate = "trans_price")
    public String transPrice = "";
    @SerializedName("pay_arrival")
    public String payArrival = "";
    @SerializedName("order_id")
    public String orderId = "";
    @SerializedName("downstream_partner_name")
    public String downstreamPartnerName = "";
    @SerializedName("downstream_partner_phone")
    public String downstreamPartnerPhone = "";
    /**
     * The JSON key to_uid is stored in downstreamPartnerId.
     */
    @SerializedName("to_uid")
    public String downstreamPartnerId = "";
    @SerializedName("direct_trans_price_done")
    public String directTransPriceDone = "";
    @SerializedName("direct_trans_price_todo")
    public String directTransPriceTodo= "";
    @SerializedName("pay_arrival_done")
    public String payArrivalDone = "";
    @SerializedName("pay_arrival_todo")
    public String payArrivalTodo= "";
    @SerializedName("signed_status")
    public String signedStatus= "";
    @SerializedName("pay_arrival_flag")
    public String payArrivalFlag= "";
    @SerializedName("direct_trans_price_flag")
    public String directTransPriceFlag= "";
    @SerializedName("totalPrice")
    public String totalPrice= "";
    @SerializedName("PaymentModeKey")
    public String PaymentModeKey= "";
    @SerializedName("trans_money_amount")
    public String transMoneyAmount= "";
    @SerializedName("trans_settled_done")
    public String transSettledDone= "";
    @SerializedName("trans_unsettled_todo")
    public String transUnsettledTodo= "";
    @SerializedName("id")
    public String recordId= "";
    @SerializedName("company_name")
    public String companyName= "";
    @SerializedName("amount")
    public String amount= "";
    @SerializedName("create_time")
    public String createTime= "";

    /**
     * Parses the JSON into a fresh instance, then passes this object and that instance to
     * ReflectCloner.copyFields, so callers keep the same object reference. Any exception is logged
     * under the TransWaybillInfo tag and swallowed, so bad JSON gives the caller no error to
     * handle.
     */
    @Override
    public void fromJSON(String json) {
        try {
            ReflectCloner.copyFields(this, GsonProvider.get().fromJson(json, PayTransWaybillInfo.class));
        } catch (Exception e) {
            Logger.e("TransWaybillInfo",e.toString());
        }
    }

    @Override
    public String toJSON() {
        return GsonProvider.get().toJson(this);
    }

}
