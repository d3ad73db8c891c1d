/*
 * A trade detail entry whose content is an ordered list of MMTradeProgress steps, parsed after the
 * base title, type and color.
 */
package com.talritix.manager.model.entity.trade;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMTradeListItem extends MMTradeBaseItem implements Serializable {
    private ArrayList<MMTradeProgress> content = new ArrayList<>();

    @Override
    public MMTradeListItem fromJSON(JSONObject jsonObject) {
        super.fromJSON(jsonObject);
        // The list is cleared before the null check, so null input empties the steps but leaves
        // the base fields as they were.
        content.clear();
        if (jsonObject == null) {
            return this;
        }

        if (jsonObject.has("content")) {
            // If "content" is present but not an array, this is null and no steps are added.
            JSONArray jsonArray = jsonObject.optJSONArray("content");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                // A non-object element gives null here, which MMTradeProgress turns into a step
                // with empty strings; for example, [{"date":"d"}, 3] yields two steps.
                content.add(new MMTradeProgress().fromJson(jsonArray.optJSONObject(i)));

            }
        }
        return this;
    }

    public ArrayList<MMTradeProgress> getContent() {
        return this.content;
    }

    public void setContent(ArrayList<MMTradeProgress> content) {
        this.content = content;
    }
}
