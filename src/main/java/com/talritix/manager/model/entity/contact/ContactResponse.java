/*
 * Gson target for the contact sync reply: a time string, friends as FriendModel objects, system
 * entries as MMContactOverview objects and an integer recommendCount.
 */
package com.talritix.manager.model.entity.contact;

import com.talritix.manager.model.entity.MMContactOverview;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactResponse {
    @SerializedName("time")
    public String time;

    //好友列表
    @SerializedName("fList")
    public List<FriendModel> fList;

    // 系统消息
    @SerializedName("sysList")
    public List<MMContactOverview> sysList;

    @SerializedName("recommendCount")
    public int recommendCount;
}
