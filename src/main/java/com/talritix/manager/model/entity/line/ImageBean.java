/*
 * Describes an image by the type and path that identify it, and turns that pair into a request URL
 * for the getImg endpoint. It is Serializable and is parsed or written as JSON with the shared
 * Gson instance.
 */
package com.talritix.manager.model.entity.line;

import android.os.Parcel;
import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.network.UrlBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ImageBean implements Serializable {


    @SerializedName("type")
    public String type;
    @SerializedName("path")
    public String path;

    @SerializedName("url")
    public String url;

    public ImageBean(String path, String type) {

        this.path = path;
        this.type = type;
    }

    public ImageBean(String type, String path, String url) {

        this.path = path;
        this.type = type;
    }

    public static ImageBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ImageBean.class);
    }

    /**
     * Reads type before path, so whatever wrote the Parcel must write the two values in that same
     * order.
     */
    protected ImageBean(Parcel in) {

        type = in.readString();
        path = in.readString();
    }

    // 由 path 和 type 拼出取图地址
    public String getUrl() {

        HashMap<String, String> params = new HashMap<>();

        params.put("path", path);
        params.put("type", type);

        return UrlBuilder.buildRequestUrl("/Interface/getImg", params);
    }

    /**
     * True only when type and path both equal addIcon; a null in either field gives false.
     */
    public boolean isAddIcon() {

        return TextUtils.equals(type, "addIcon") && TextUtils.equals(path, "addIcon");
    }

    public String toJsonString(){

        return GsonProvider.getGson().toJson(this);
    }

    @Override
    public String toString() {
        return "ImageBean{" +
                "type='" + type + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
