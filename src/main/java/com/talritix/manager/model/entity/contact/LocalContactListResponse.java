/*
 * Gson target for the phone address-book reply: a time string plus its entries typed as
 * FriendModel.
 */
package com.talritix.manager.model.entity.contact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalContactListResponse {
    @SerializedName("time")
    public String time;

    //手机通讯录列表
    @SerializedName("list")
    public List<FriendModel> list;
}
