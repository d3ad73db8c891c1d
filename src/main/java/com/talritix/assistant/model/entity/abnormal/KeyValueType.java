/*
 * Option entry with id, name, type and a carrier-mode name, built on BaseSugModel. The three short
 * fields are bound by their Java names, and only appTypeName has a JSON key annotation.
 */
package com.talritix.assistant.model.entity.abnormal;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValueType extends BaseSugModel implements Serializable {

    public String id;
    public String name;
    public String type;

    /**
     * 承运方式的名称
     */
    @SerializedName("app_type_name")
    public String appTypeName;

    /**
     * Returns name as is, so an entry without a name prints as null.
     */
    @Override
    public String toString() {

        return name;
    }
}
