/*
 * One page of customer orders, two lists of menu entries for order and pickup states, and a flag
 * saying whether more pages follow. Each list starts empty and hasMore starts false, so a fresh or
 * partly filled response yields empty lists rather than null unless a setter is passed null. The
 * fields are package-private, so other code in this package can reach them without the accessors.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.stock.MMMenu;

import java.util.ArrayList;

public class CustomerOrderListResponse {
    ArrayList<MMMenu> orderState = new ArrayList<>();
    ArrayList<MMMenu> pickupState = new ArrayList<>();
    ArrayList<MMCustomerOrder> customerOrders = new ArrayList<>();
    boolean hasMore = false;

    public ArrayList<MMCustomerOrder> getCustomerOrders() {
        return customerOrders;
    }

    public ArrayList<MMMenu> getOrderState() {
        return orderState;
    }

    public ArrayList<MMMenu> getPickupState() {
        return pickupState;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setCustomerOrders(ArrayList<MMCustomerOrder> customerOrders) {
        this.customerOrders = customerOrders;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOrderState(ArrayList<MMMenu> orderState) {
        this.orderState = orderState;
    }

    public void setPickupState(ArrayList<MMMenu> pickupState) {
        this.pickupState = pickupState;
    }
}
