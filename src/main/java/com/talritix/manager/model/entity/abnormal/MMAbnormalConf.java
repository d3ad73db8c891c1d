/*
 * Holds the configuration that goes with abnormal records: MMKV lists for the states and types,
 * and an MMAbnormalPerm permission set. fromJson rebuilds all three from a JSON object, parsing
 * each list with Gson from the raw JSON text under its key. The Parcel constructor and
 * writeToParcel carry the same three values in a fixed order.
 */
package com.talritix.manager.model.entity.abnormal;

import android.os.Parcel;
import android.os.Parcelable;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.MMKV;
import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 异常配置信息
 */

public class MMAbnormalConf extends MMModel implements Parcelable {
    private List<MMKV> abnormalState = new ArrayList<>(); // 异常状态
    private List<MMKV> abnormalType = new ArrayList<>();  // 异常类型
    private MMAbnormalPerm abnormalPerm = new MMAbnormalPerm(); // 异常权限

    public MMAbnormalConf() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each list is cleared before it is refilled, so a second call replaces rather than appends,
     * and a missing key leaves that list empty. jsonObject must not be null.
     */
    public void fromJson(JSONObject jsonObject) {

        Gson gson = GsonProvider.getGson();

        abnormalState.clear();
        if (jsonObject.has("abnormal_state")) {
            // optString returns the array's JSON text, which Gson parses into MMKV objects; Gson
            // returns null for an empty string, hence the null check before addAll.
            List<MMKV> temp = gson.fromJson(jsonObject.optString("abnormal_state"), new TypeToken<ArrayList<MMKV>>() {}.getType());
            if (temp != null) {
                abnormalState.addAll(temp);
            }
        }

        abnormalType.clear();
        if (jsonObject.has("abnormal_type")) {
            List<MMKV> temp = gson.fromJson(jsonObject.optString("abnormal_type"), new TypeToken<ArrayList<MMKV>>() {}.getType());
            if (temp != null) {
                abnormalType.addAll(temp);
            }
        }

        // A fresh permission object replaces the old one first, so when "abnormal_perm" is absent
        // all three permissions fall back to false.
        abnormalPerm = new MMAbnormalPerm();
        if (jsonObject.has("abnormal_perm")) {
            abnormalPerm.fromJson(jsonObject.optJSONObject("abnormal_perm"));
        }
    }

    /**
     * The order must match writeToParcel: the state list, then the type list, then the
     * permissions.
     */
    protected MMAbnormalConf(Parcel in) {
        abnormalState = in.createTypedArrayList(MMKV.CREATOR);
        abnormalType = in.createTypedArrayList(MMKV.CREATOR);
        abnormalPerm = in.readParcelable(MMAbnormalPerm.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(abnormalState);
        dest.writeTypedList(abnormalType);
        dest.writeParcelable(abnormalPerm, flags);
    }

    public static final Creator<MMAbnormalConf> CREATOR = new Creator<MMAbnormalConf>() {
        @Override
        public MMAbnormalConf createFromParcel(Parcel in) {
            return new MMAbnormalConf(in);
        }

        @Override
        public MMAbnormalConf[] newArray(int size) {
            return new MMAbnormalConf[size];
        }
    };

    public List<MMKV> getAbnormalState() {
        return abnormalState;
    }

    public List<MMKV> getAbnormalType() {
        return abnormalType;
    }

    /**
     * Replaces the list reference itself; the getters return the live list, so a caller's changes
     * to it show up here.
     */
    public void setAbnormalState(List<MMKV> abnormalState) {
        this.abnormalState = abnormalState;
    }

    public void setAbnormalType(List<MMKV> abnormalType) {
        this.abnormalType = abnormalType;
    }
}
