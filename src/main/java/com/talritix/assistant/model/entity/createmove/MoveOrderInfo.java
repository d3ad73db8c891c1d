package com.talritix.assistant.model.entity.createmove;

/**
 * A waybill found by the move search; the picker shows its number. Field names are the JSON keys.
 */
public class MoveOrderInfo {

    public String od_link_id;
    public String order_num;

    @Override
    public String toString() {
        return order_num;
    }
}
