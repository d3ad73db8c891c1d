/*
 * Holds a net point's id and point code, read with org.json optString and an empty default. A
 * missing key or JSON null therefore gives "" rather than null.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMNetPointItem extends MMModel {

    private String id = "";
    private String point_code = "";

    /**
     * Returns this for chaining. jsonObject must be non-null because it is dereferenced directly.
     */
    public MMNetPointItem fromJSON(JSONObject jsonObject) {

        id = jsonObject.optString("id", "");
        point_code = jsonObject.optString("point_code", "");

        return this;
    }

    public String getId() {
        return id;
    }

    public String getPoint_code() {
        return point_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoint_code(String point_code) {
        this.point_code = point_code;
    }
}
