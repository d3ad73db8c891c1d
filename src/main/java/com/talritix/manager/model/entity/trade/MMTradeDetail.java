/*
 * Parses one trade's detail from an org.json object into a record id, a trade type, an optional
 * button, two ordered lists of typed entries, share fields, a bill id and an order block. fromJSON
 * first resets most state, then reads each section only when its key holds the expected kind of
 * value, so a missing or mistyped section keeps the reset default. Entries of basic_info and
 * detail_info are dispatched on their type string to MMTradeTextItem or MMTradeListItem, and both
 * are stored as MMTradeBaseItem. The order block is a Gson-backed inner model that parses itself
 * from JSON text.
 */
package com.talritix.manager.model.entity.trade;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.ReflectCloner;
import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.common.MMButton;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsShareInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMTradeDetail extends MMModel implements Serializable {

    /**
     * Values of an entry's "type" key that select which MMTradeBaseItem subclass parses it; an
     * entry with any other value is dropped.
     */
    public static final String ITEM_TYPE_LIST = "list";
    public static final String ITEM_TYPE_TEXT = "text";

    private String recordID = "";
    private String tradeType = "";
    private String isCanShare = "";
    private String isUsePacket = "";
    private String activityId = "";

    /**
     * Starts as an empty instance, and each fromJSON call swaps in a fresh one before parsing.
     */
    private MMRedPacketsShareInfo mShareInfo = new MMRedPacketsShareInfo();

    /**
     * This class never reassigns it: fromJSON parses order_info into this same instance instead of
     * replacing it.
     */
    public OrderInfo mOrderInfo = new OrderInfo();

    /**
     * Reads and writes its four fields through Gson, with SerializedName supplying the JSON keys;
     * for example, order_id maps to orderId.
     */
    public class OrderInfo implements SettingsStore.JsonModel {

        @SerializedName("title")
        public String title = "";

        @SerializedName("content")
        public String content = "";

        @SerializedName("color")
        public String color = "";

        @SerializedName("order_id")
        public String orderId = "";

        @Override
        public void fromJSON(String json) {

            try {
                // Gson parses the text into a new OrderInfo, which is passed to
                // ReflectCloner.copyFields together with this instance, because the enclosing
                // detail keeps referring to this object. Any exception, such as one from malformed
                // JSON, is caught here, so a parse failure never propagates out of the detail's
                // fromJSON.
                ReflectCloner.copyFields(OrderInfo.this, GsonProvider.get().fromJson(json, OrderInfo.class));
            } catch (Exception e) {
                // malformed order info is ignored
            }
        }

        @Override
        public String toJSON() {
            // Serializes under the SerializedName keys, so the output uses the same key names that
            // fromJSON reads.
            return GsonProvider.get().toJson(this);
        }
    }


    /**
     * Stays null until a _button object with a non-empty title is parsed, so callers of getButton
     * must check for null.
     */
    private MMButton mButton = null;
    private String billID = "";
    /**
     * Entries kept in JSON order, each an MMTradeTextItem or MMTradeListItem; the getters hand out
     * these live lists.
     */
    private ArrayList<MMTradeBaseItem> mBasicInfo = new ArrayList<>();
    private ArrayList<MMTradeBaseItem> mDetailInfo = new ArrayList<>();


    /**
     * Clears earlier results first so a reused instance does not mix old entries with new ones.
     * The lists are cleared in place, which also empties any list a getter returned earlier.
     */
    public MMTradeDetail fromJSON(JSONObject jsonObject) {
        recordID = "";
        tradeType = "";
        isCanShare = "";
        isUsePacket = "";
        mShareInfo = new MMRedPacketsShareInfo();
        mBasicInfo.clear();
        mDetailInfo.clear();
        mButton = null;
        billID = "";
        // With null input the method returns right after the reset.
        if (jsonObject != null) {

            recordID = jsonObject.optString("record_id", "");
            tradeType = jsonObject.optString("trade_type", "");

            // The button is kept only when _button is an object with a present, non-empty title;
            // for example, {"_button":{"title":""}} leaves mButton null.
            if (jsonObject.has("_button") && jsonObject.optJSONObject("_button") != null) {

                JSONObject jsonArray = jsonObject.optJSONObject("_button");

                if (jsonArray.has("title") && !TextUtils.isEmpty(jsonArray.optString("title"))) {
                    mButton = new MMButton().fromJSON(jsonObject.optJSONObject("_button"));
                }
            }

            if (jsonObject.has("basic_info") && jsonObject.optJSONArray("basic_info") != null) {

                // optJSONArray returns null when "basic_info" is not an array, so such a value is
                // skipped.
                JSONArray jsonArray = jsonObject.optJSONArray("basic_info");
                // Entries that are not objects or that lack a type are skipped, and each known
                // type is parsed by a new item of the matching subclass. For example,
                // [{"type":"text","content":"a"}, 7, {"type":"img"}] yields a single
                // MMTradeTextItem.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject json = jsonArray.optJSONObject(i);
                    if (json == null || !json.has("type")) {
                        continue;
                    }

                    switch (json.optString("type")) {
                        case ITEM_TYPE_TEXT:
                            MMTradeTextItem textItem = new MMTradeTextItem();
                            mBasicInfo.add(textItem.fromJSON(json));
                            break;
                        case ITEM_TYPE_LIST:
                            MMTradeListItem listItem = new MMTradeListItem();
                            mBasicInfo.add(listItem.fromJSON(json));
                            break;
                    }
                }
            }

            if (jsonObject.has("detail_info") && jsonObject.optJSONArray("detail_info") != null) {

                // Same null handling as basic_info if "detail_info" is not an array.
                JSONArray jsonArray = jsonObject.optJSONArray("detail_info");
                // Uses the same type dispatch as basic_info but fills mDetailInfo.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject json = jsonArray.optJSONObject(i);
                    if (json == null || !json.has("type")) {
                        continue;
                    }

                    switch (json.optString("type")) {
                        case ITEM_TYPE_TEXT:
                            MMTradeTextItem textItem = new MMTradeTextItem();
                            mDetailInfo.add(textItem.fromJSON(json));
                            break;
                        case ITEM_TYPE_LIST:
                            MMTradeListItem listItem = new MMTradeListItem();
                            mDetailInfo.add(listItem.fromJSON(json));
                            break;
                    }
                }
            }

            // A red_packet_info that is not an object leaves the share fields at their reset
            // values. shareInfo is replaced only when it is itself an object; otherwise the empty
            // instance from the reset remains.
            if (jsonObject.has("red_packet_info")) {

                JSONObject infoObject = jsonObject.optJSONObject("red_packet_info");
                if (infoObject != null) {

                    isCanShare = infoObject.optString("isCanShare", "");
                    isUsePacket = infoObject.optString("isUsePacket", "");
                    activityId = infoObject.optString("activityId", "");

                    if (infoObject.has("shareInfo") && infoObject.optJSONObject("shareInfo") != null) {
                        mShareInfo = new MMRedPacketsShareInfo().fromJSON(infoObject.optJSONObject("shareInfo"));
                    }
                }
            }

            // Only loan_bill_id is read from redirect_info, and a non-object value leaves billID
            // empty.
            if (jsonObject.has("redirect_info")) {

                JSONObject infoObject = jsonObject.optJSONObject("redirect_info");
                if (infoObject != null) {
                    billID = infoObject.optString("loan_bill_id", "");
                }
            }

            if (jsonObject.has("order_info")) {
                // optString turns an object value into its JSON text, which OrderInfo then parses
                // with Gson; because OrderInfo catches its own errors, a bad value does not make
                // this method throw.
                mOrderInfo.fromJSON(jsonObject.optString("order_info"));
            }

        }
        return this;
    }


    public String getActivityId() {
        return activityId;
    }

    public ArrayList<MMTradeBaseItem> getBasicInfo() {
        return mBasicInfo;
    }

    public String getBillID() {
        return billID;
    }

    public MMButton getButton() {
        return mButton;
    }

    public ArrayList<MMTradeBaseItem> getDetailInfo() {
        return mDetailInfo;
    }

    public String getIsCanShare() {
        return isCanShare;
    }

    public String getRecordID() {
        return recordID;
    }

    public MMRedPacketsShareInfo getShareInfo() {
        return mShareInfo;
    }

    public String getTradeType() {
        return tradeType;
    }

    /**
     * The only setter in this class; it lets a caller replace or clear the parsed button.
     */
    public void setButton(MMButton mMButton) {
        mButton = mMButton;
    }
}
