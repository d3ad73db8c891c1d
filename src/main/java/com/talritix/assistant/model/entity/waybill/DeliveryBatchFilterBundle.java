package com.talritix.assistant.model.entity.waybill;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the delivery screens pass to each other in one extra: the company and status filter
 * options, and the waybills being put in a batch.
 */
public class DeliveryBatchFilterBundle implements Serializable {

    public ArrayList<DeliveryBatchFilter> compayFilter = new ArrayList<>();
    public ArrayList<DeliveryBatchFilter> statusFilter = new ArrayList<>();
    public ArrayList<WaybillInfo> orders = new ArrayList<>();
}
