package com.talritix.assistant.model.entity.pda;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.annotations.SerializedName;

/**
 * One route suggestion; the list shows and filters by its name.
 */
public class RouteSugModel extends BaseSugModel {

    @SerializedName("id")
    public String id;
    @SerializedName(value = "name", alternate = "route_name")
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
