/*
 * Wraps one page of fare batches. fromJSON turns each element of the batch array into an
 * MMFareBatchInfo and keeps the has_next and vanac_set strings beside the list. The list is
 * created once in the constructor and reused on every parse.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMFareBatch extends MMModel {
    private List<MMFareBatchInfo> mBatchInfoList;
    private String hasNext = "";
    private String vanAcSet = "";

    public MMFareBatch() {
        mBatchInfoList = new ArrayList<>();
    }


    /**
     * Resets all state before reading, so a second call replaces the list rather than appending to
     * it. A null argument gives an empty list and two empty strings. Example: {"batch":[two
     * objects],"has_next":"1"} yields two entries in array order, hasNext "1", and vanAcSet ""
     * because vanac_set is missing.
     */
    public MMFareBatch fromJSON(JSONObject jsonObject) {

        vanAcSet = "";
        hasNext = "";
        mBatchInfoList.clear();

        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("batch");
            // A missing or non-array batch key leaves the list empty, but has_next and vanac_set
            // are still read.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    mBatchInfoList.add(new MMFareBatchInfo().fromJSON(jsonObject1));
                }
            }

            hasNext = jsonObject.optString("has_next", "");
            vanAcSet = jsonObject.optString("vanac_set", "");
        }

        return this;
    }

    /**
     * Returns the live internal list. The next fromJSON clears it, so a caller that keeps the list
     * across parses will see it change.
     */
    public List<MMFareBatchInfo> getBatchInfoList() {
        return mBatchInfoList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getVanAcSet() {
        return vanAcSet;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
