/*
 * Unpaid-bill summary read from org.json: a total, a tip and a list of UnPayItem entries. The
 * outer fromJSON walks the "unpayList" array and passes each element to UnPayItem.fromJSON.
 * toJSONJustType writes an item back in a reduced form. Both parse methods change the instance
 * they are called on and return it.
 */
package com.talritix.manager.model.entity.loan;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MMUnPayInfo extends MMModel
{

    private String unpayTotalAmount = "";
    private String unpayTip = "";
    /**
     * Stays the same list object: fromJSON clears it in place, so a list taken earlier from
     * getUnpayList sees the new contents.
     */
    private ArrayList<UnPayItem> unpayList = new ArrayList<>();

    public MMUnPayInfo fromJSON(JSONObject mJsonObject) {
        unpayTotalAmount = "";
        // Clearing first stops items from an earlier call piling up when the same instance is
        // parsed again.
        unpayList.clear();

        if (mJsonObject != null)
        {
            unpayTotalAmount = mJsonObject.optString("unpayTotalAmount", unpayTotalAmount);
            unpayTip = mJsonObject.optString("unpayTip", unpayTip);


            JSONArray mArr = mJsonObject.optJSONArray("unpayList");

            if (mArr != null)
            {
                for (int i = 0; i < mArr.length(); i++)
                {
                    // optJSONObject gives null for an element that is not an object, and
                    // UnPayItem.fromJSON then leaves all its fields empty. The list length
                    // therefore equals the array length: [{"billId":"7"}, 3] yields two items, the
                    // second with billId "".
                    unpayList.add(new UnPayItem().fromJSON(mArr.optJSONObject(i)));
                }

            }

        }

        return this;
    }

    public ArrayList<UnPayItem> getUnpayList()
    {
        return unpayList;
    }

    public String getUnpayTotalAmount()
    {
        return unpayTotalAmount;
    }


    /**
     * A non-static inner class, so it can only be created through an MMUnPayInfo instance, as the
     * outer fromJSON does.
     */
    public class UnPayItem
    {
        private String repayDate = "";
        private String name = "";
        private String statusDesc = "";
        private String unpayAmount = "";
        private String divideCount = "";
        private String divideStatus = "";
        private String billId = "";
        private String type = "";
        private ArrayList<String> idList = new ArrayList<>();

        public UnPayItem()
        {

        }

        public UnPayItem fromJSON(JSONObject jsonObject)
        {
            repayDate = "";
            name = "";
            statusDesc = "";
            unpayAmount = "";
            type = "";
            billId = "";
            divideStatus = "";
            divideCount = "";
            // Replaced with a new list rather than cleared, so a list taken from getIdList before
            // this call is left untouched.
            idList = new ArrayList<>();

            if (jsonObject != null)
            {
                repayDate = jsonObject.optString("repayDate", repayDate);
                name = jsonObject.optString("name", name);
                statusDesc = jsonObject.optString("statusDesc", statusDesc);
                unpayAmount = jsonObject.optString("unpayAmount", unpayAmount);
                type = jsonObject.optString("type", type);
                billId = jsonObject.optString("billId", billId);
                divideCount = jsonObject.optString("divideCount", divideCount);
                divideStatus = jsonObject.optString("divideStatus", divideStatus);

                JSONArray array = jsonObject.optJSONArray("idList");

                if (array != null)
                {
                    for (int i = 0; i < array.length(); i++)
                    {
                        try
                        {
                            // An element that getString rejects is logged and skipped, so idList
                            // can end up shorter than the JSON array.
                            idList.add(array.getString(i));

                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }

                }

            }

            return this;
        }

        public String getBillId()
        {
            return billId;
        }

        public String getDivideCount()
        {
            return divideCount;
        }

        public String getDivideStatus()
        {
            return divideStatus;
        }

        public ArrayList<String> getIdList()
        {
            return idList;
        }

        public String getName()
        {
            return name;
        }

        public String getRepayDate()
        {
            return repayDate;
        }

        public String getStatusDesc()
        {
            return statusDesc;
        }

        public String getType()
        {
            return type;
        }

        public String getUnpayAmount()
        {
            return unpayAmount;
        }

        public void setBillId(String billId)
        {
            this.billId = billId;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        /**
         * Writes only "type" and "idList": type "A" with ids x and y gives
         * {"type":"A","idList":["x","y"]}. A JSONException is logged and the object built so far
         * is returned.
         */
        public JSONObject toJSONJustType()
        {
            JSONObject object = new JSONObject();

            try
            {
                object.put("type",type);


                JSONArray array = new JSONArray();
                for(int i = 0;i<idList.size();i++){
                    array.put(idList.get(i));
                }

                object.put("idList",array);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            return object;
        }
    }

}
