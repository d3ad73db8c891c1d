/*
 * Groups one page of stowage data: a list of MMNetPointItem, a list of MMVehicleStowageItem and a
 * hasMore flag. Both lists start empty rather than null. Getters hand out the live list, so adding
 * to it changes this object, and setters replace the list reference with whatever is passed, null
 * included.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMVehicleStowage extends MMModel {

    private ArrayList<MMNetPointItem> netPointItems = new ArrayList<>();

    private boolean hasMore = false;

    private ArrayList<MMVehicleStowageItem> stowageItems = new ArrayList<>();

    public ArrayList<MMNetPointItem> getNetPointItems() {
        return netPointItems;
    }

    public ArrayList<MMVehicleStowageItem> getStowageItems() {
        return stowageItems;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNetPointItems(ArrayList<MMNetPointItem> netPointItems) {
        this.netPointItems = netPointItems;
    }

    public void setStowageItems(ArrayList<MMVehicleStowageItem> stowageItems) {
        this.stowageItems = stowageItems;
    }

}
