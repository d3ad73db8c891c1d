/*
 * Gson model of business-circle messages, which MMMsg builds for code "27". It holds the id, reply
 * text, post content, approval result and alert mode.
 */
package com.talritix.manager.model.entity.message;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

/**
 * 商圈消息
 */
public class MMMsgBusinessCircle {

    @SerializedName("id")
    public String id;
    @SerializedName("remark")
    public String remark;       // 评论或者回复内容
    @SerializedName("content")
    public String content;      // 帖子内容
    /**
     * The JSON key approvalRes is mapped to verifyResult, so renaming the Java field does not
     * change the format sent over the wire.
     */
    @SerializedName("approvalRes")
    public String verifyResult; // 帖子审核内容
    @SerializedName("alert")
    public String alert;        // on \ off

    public static MMMsgBusinessCircle objectFromData(String str) {
        return GsonProvider.get().fromJson(str, MMMsgBusinessCircle.class);
    }
}
