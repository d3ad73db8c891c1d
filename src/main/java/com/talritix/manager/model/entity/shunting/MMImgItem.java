/*
 * Identifies one stored image by a path string and a type string, and converts it between forms:
 * Parcel, Java serialization, Gson field mapping, an org.json JSONObject and a Gson JsonObject. It
 * also builds a request URL that fetches the image. Both fields default to empty strings. The
 * parcel order is path then type in writeToParcel and in the Parcel constructor.
 */
package com.talritix.manager.model.entity.shunting;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.network.UrlBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MMImgItem extends MMModel implements Parcelable, Serializable {

    @SerializedName("path") private String path = "";
    @SerializedName("type") private String type = "";

    public static final Creator<MMImgItem> CREATOR = new Creator<MMImgItem>() {
        @Override
        public MMImgItem createFromParcel(Parcel in) {
            return new MMImgItem(in);
        }

        @Override
        public MMImgItem[] newArray(int size) {
            return new MMImgItem[size];
        }
    };

    public MMImgItem() {

    }

    protected MMImgItem(Parcel in) {
        path = in.readString();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(type);
    }

    public MMImgItem(String path, String type) {
        this.path = path;
        this.type = type;
    }

    /**
     * Overwrites this item in place and returns it, so the call can be chained. A null object
     * leaves both fields unchanged. A key missing from a non-null object sets that field to an
     * empty string rather than keeping its old value.
     */
    public MMImgItem fromJSON(JSONObject object){
        if (object != null) {
            this.path = object.optString("path", "");
            this.type = object.optString("type", "");
        }
        return this;
    }


    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    /**
     * Passes path and type in a map to UrlBuilder for the "/Interface/getImg" endpoint. An empty
     * item still produces a URL, with empty values in the map.
     */
    public String getUrl() {
        HashMap<String,String> map = new HashMap<>();
        map.put("path",path);
        map.put("type",type);
        return UrlBuilder.buildRequestUrl("/Interface/getImg",map);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MMImgItem{" +
                "path='" + path + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * org.json's put declares JSONException, so a failure is caught here. The stack trace is
     * printed and the object built so far is returned.
     */
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        try {
            object.put("path", path);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Gson counterpart of toJSON, with the same two keys. addProperty throws no checked exception,
     * so no try block is needed.
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("path", path);
        object.addProperty("type", type);
        return object;
    }
}
