/*
 * Full detail of one published item: author identity and avatar, flags as strings, media lists,
 * route or scope cities, comments and vote state. objectFromData builds it from a JSON string with
 * the shared Gson instance, and keys without @SerializedName must match field names exactly.
 */
package com.talritix.manager.model.entity.circle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.line.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MMTradeCircleDetail extends MMModel {

    public String id;
    public String user_id;
    public String type;
    public String create_time;
    public String my_addr;
    public String content;
    public String auth_state;
    /**
     * Flags such as can_delete, isDriver and isFriend are kept as raw strings, so callers compare
     * text rather than booleans.
     */
    public String can_delete;
    public String user_name;
    public String avatar_color;
    public ImageBean avatar_diy;
    @SerializedName("remark_name")
    public String remarkName;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("view_range")
    public String viewRange;
    @SerializedName("article_url")
    public String articleUrl;
    @SerializedName("is_driver")
    public String isDriver;
    @SerializedName("approval_status")
    public String approvalStatus;
    @SerializedName("video_url")
    public ArrayList<String> videoUrl;
    public List<String> photos;
    @SerializedName("start_city")
    public String startCity;
    @SerializedName("end_city")
    public String endCity;
    /**
     * The JSON key city lands in scopeCity, not in a field named city.
     */
    @SerializedName("city")
    public String scopeCity;
    @SerializedName("is_friend")
    public String isFriend;
    /**
     * Reuses the list item's comment type, so detail and list views share one comment shape.
     */
    public List<MMTradeCircleItemInfo.CommentsBean> comments;
    public String upvote_count;
    /**
     * Boxed Boolean: stays null when the key is absent, so unboxing without a check throws.
     */
    public Boolean upvoted;
    public String comment_num;


   public static MMTradeCircleDetail objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMTradeCircleDetail.class);
    }
}
