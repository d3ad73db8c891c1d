/*
 * Paged comment listing: a total count plus CommentInfo entries, each tying a commenter's name,
 * avatar and text to the published item it refers to.
 */
package com.talritix.manager.model.entity.circle;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MMTradeCircleCommentList extends MMModel {

    public int total;
    /**
     * Starts as an empty list, so readers see no entries instead of null until it is filled.
     */
    public ArrayList<CommentInfo> list = new ArrayList<>();

    public static class CommentInfo extends MMModel{

        public String id;
        public String cover;
        public String type;
        public String name;
        public String avatar;
        public String time;

        /**
         * These two annotations map snake-case JSON keys onto the camel-case fields below them.
         */
        @SerializedName("publish_content")
        public String publishContent;
        @SerializedName("publish_id")
        public String publishId;
        public String comment;

    }
}
