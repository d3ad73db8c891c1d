/*
 * Record with an article link, address, content and photos, parsed from JSON by the shared Gson
 * instance.
 */
package com.talritix.manager.model.entity.circle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.line.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MMTradeCircleCircle {

    /**
     * The JSON key article_url is bound to the camel-case field name below.
     */
    @SerializedName("article_url")
    public String articleUrl;
    public String my_addr;
    public String content;
    public List<ImageBean> photos;

    public static MMTradeCircleCircle objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMTradeCircleCircle.class);
    }


}
