package com.talritix.assistant.model.entity.waybill;

import java.io.Serializable;

/**
 * One option of a delivery batch filter: key is sent to the server, name is shown.
 */
public class DeliveryBatchFilter implements Serializable {

    public String key;
    public String name;

    public DeliveryBatchFilter(String key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
