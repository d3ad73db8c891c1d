/*
 * Builds one page of abnormal records from a JSON response in the static fromJson. Records come
 * from "table" then "list" and are parsed by Gson into MMAbnormalNew using their @SerializedName
 * keys. The state and type lists and the register permission come from "enumerable" and go into a
 * fresh MMAbnormalConf, whose permissions stay at their defaults.
 */
package com.talritix.manager.model.entity.abnormal;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.MMKV;
import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 异常列表model
 */

public class MMAbnormalListResponse extends MMModel {

    private List<MMAbnormalNew> abnormalList = new ArrayList<>(); // 异常列表数组
    private MMAbnormalConf abnormalConf = new MMAbnormalConf();
    private boolean canRegAbnormal; // 能否登记异常
    /**
     * fromJson never sets this, so it stays false unless a caller uses setHasMore.
     */
    private boolean hasMore = false;

    /**
     * Both "table" and "enumerable" must be present as JSON objects, since their optJSONObject
     * results are dereferenced directly. A missing "list" array just yields an empty record list.
     */
    public static MMAbnormalListResponse fromJson(JSONObject jsonObject) {
        MMAbnormalListResponse response = new MMAbnormalListResponse();
        Gson gson = GsonProvider.getGson();

        List<MMAbnormalNew> list = new ArrayList<>();
        JSONObject table = jsonObject.optJSONObject("table");
        JSONArray array = table.optJSONArray("list");
        if(array != null) {
            for (int i = 0; i < array.length(); i++) {
                MMAbnormalNew abnormal = gson.fromJson(array.optString(i), MMAbnormalNew.class);
                list.add(abnormal);
            }
        }

        response.setAbnormalList(list);
        response.abnormalConf.setAbnormalState(gson.fromJson(
                jsonObject.optJSONObject("enumerable").optString("abnormal_state"), new TypeToken<ArrayList<MMKV>>(){}.getType())
        );
        response.abnormalConf.setAbnormalType(gson.fromJson(
                jsonObject.optJSONObject("enumerable").optString("abnormal_type"), new TypeToken<ArrayList<MMKV>>(){}.getType())
        );
        // Accepts either the text "1" or "true". optString turns a JSON number 1 into "1" and a
        // boolean true into "true", so both set the flag, while 0, false or a missing key give
        // false.
        response.canRegAbnormal =  "1".equals(jsonObject.optJSONObject("enumerable").optString("op_abnormal_register")) ||
                "true".equals(jsonObject.optJSONObject("enumerable").optString("op_abnormal_register"));
        return response;
    }

    public MMAbnormalConf getAbnormalConf() {
        return abnormalConf;
    }

    public List<MMAbnormalNew> getAbnormalList() {
        return abnormalList;
    }

    public boolean isCanRegAbnormal() {
        return canRegAbnormal;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setAbnormalList(List<MMAbnormalNew> abnormalList) {
        this.abnormalList = abnormalList;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
