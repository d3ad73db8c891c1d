package com.talritix.assistant.model.entity.sign;

import assistant.common.internet.ApiClient;

import com.talritix.assistant.util.RequestParams;
import com.google.gson.annotations.SerializedName;

/**
 * One photo of a sign (receipt) record, stored on the server by type, path and file name.
 */
public class SignPhotoModel {

    @SerializedName("name")
    public String name;
    @SerializedName("path")
    public String path;
    @SerializedName("type")
    public String type;

    public SignPhotoModel() {
    }

    public SignPhotoModel(String name, String path, String type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    /**
     * The address the photo is loaded from, built the same way as ImageBean's.
     */
    public String getUrl() {
        return ApiClient.getInstance().getBaseUrl() + "/api/Basic/Image/getImage".substring(1) + "?req="
                + new RequestParams().add("type", this.type).add("path", this.path).add("name", this.name).build();
    }
}
