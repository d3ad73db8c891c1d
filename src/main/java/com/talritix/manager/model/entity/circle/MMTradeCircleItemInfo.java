/*
 * One entry in a published-item list, with author, time, media, route or scope cities, vote state
 * and nested CommentsBean replies. objectFromData fills it from JSON through the shared Gson
 * instance, while isExpand carries extra per-item state beside the parsed data. CommentsBean is
 * also reused by MMTradeCircleDetail.
 */
package com.talritix.manager.model.entity.circle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.line.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MMTradeCircleItemInfo extends MMModel {

    /**
     * Empty-string defaults let callers compare type and auth_state without null checks when the
     * keys are missing.
     */
    public String type = "";
    public String auth_state = "";
    public String create_time_orig;
    public String id;
    public String user_id;
    public String user_name;
    public String avatar_color;
    public ImageBean avatar_diy;
    public String create_time;
    /**
     * Boxed, so it is null rather than false when the JSON omits it.
     */
    public Boolean upvoted;
    public String upvote_count;
    @SerializedName("start_city")
    public String startCity;
    @SerializedName("end_city")
    public String endCity;
    @SerializedName("comment_count")
    public String commentCount;
    /**
     * The JSON key city is stored as scopeCity.
     */
    @SerializedName("city")
    public String scopeCity;
    @SerializedName("approval_status")
    public String approvalStatus;
    @SerializedName("video_url")
    public ArrayList<String> videoUrl;
    public String my_addr;
    @SerializedName("view_range")
    public String viewRange;
    public String content;
    @SerializedName("article_url")
    public String articleUrl;
    public List<CommentsBean> comments;
    public List<String> photos;

    /**
     * Starts false; a JSON key spelled exactly isExpand would still be bound to it by Gson.
     */
    public Boolean isExpand = false;


    public static MMTradeCircleItemInfo objectFromData(String str) {


        return GsonProvider.getGson().fromJson(str, MMTradeCircleItemInfo.class);
    }



    /**
     * Implements Serializable, so its field types, including the ImageBean avatar, must also be
     * serializable whenever they are non-null for Java serialization to succeed.
     */
    public static class CommentsBean implements Serializable {

        public String id;
        public String user_id;
        public String user_name;
        public String to_user_id;
        public String to_user_name;
        public String content;
        public String avatar_color;
        public ImageBean avatar_diy = null;
        /**
         * Defaults to empty strings so time and circle id are never null unless the JSON sets them
         * to null.
         */
        public String create_time = "";
        public String can_delete;
        public String circle_id = "";

        public static CommentsBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, CommentsBean.class);
        }
    }




}
