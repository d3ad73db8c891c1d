/*
 * A Serializable holder that Gson fills from title and column_type. Either field stays null when
 * its key is missing from the reply.
 */
package com.talritix.assistant.model.entity.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 全局信息 top_search_config 里的一种顶部搜索：显示的标题和输入内容的类型。
 */
public class TopSearchInfo implements Serializable {

    @SerializedName("title")
    public String title;
    /** 输入类型，如 integer 只能输入整数 */
    @SerializedName("column_type")
    public String columnType;
}
