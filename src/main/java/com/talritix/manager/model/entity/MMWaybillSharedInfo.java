/*
 * Holds a title, description and link, read from the JSON keys of the same names through MMModel's
 * optString. It is Serializable, so the whole object can be put in a Bundle or Intent.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 运单分享信息（分享到微信的标题、描述和链接）
 */
public class MMWaybillSharedInfo extends MMModel implements Serializable {

    private String title = ""; // 标题
    private String description = ""; // 描述
    private String url = ""; // 链接

    /**
     * Overwrites all three fields on each call; until then the getters return empty strings.
     */
    public void fromJson(JSONObject json) {
        this.title = optString(json, "title");
        this.description = optString(json, "description");
        this.url = optString(json, "url");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
