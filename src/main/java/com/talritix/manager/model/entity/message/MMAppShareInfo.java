/*
 * Carries the app's share details (a title, a description and a download link), filled from a JSON
 * object by fromJSON through the optString helper inherited from MMModel.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 应用分享信息（标题、描述、下载链接）
 */
public class MMAppShareInfo extends MMModel implements Serializable {

    private String title = "";
    private String description = "";
    private String url = "";

    /**
     * A null json leaves every field "" and still returns this.
     */
    public MMAppShareInfo fromJSON(JSONObject json) {
        title = optString(json, "title");
        description = optString(json, "description");
        url = optString(json, "url");

        // Returning this lets a caller create and fill the object in one expression, such as new
        // MMAppShareInfo().fromJSON(json).
        return this;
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
