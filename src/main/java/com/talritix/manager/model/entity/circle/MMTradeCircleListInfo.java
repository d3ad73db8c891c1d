/*
 * Page of list items with a shared avatar and comment count, read from JSON.
 */
package com.talritix.manager.model.entity.circle;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MMTradeCircleListInfo extends MMModel {

    public String avatar;
    @SerializedName("comment_count")
    public String commentCount;
    /**
     * Holds the parsed entries; no initializer, so it is null when the key is absent.
     */
    public ArrayList<MMTradeCircleItemInfo> list;



}
