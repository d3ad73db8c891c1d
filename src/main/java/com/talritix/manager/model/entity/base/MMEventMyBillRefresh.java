package com.talritix.manager.model.entity.base;

/**
 * Event asking the bill list to reload for a new date range (yyyy-MM-dd strings).
 */
public class MMEventMyBillRefresh {

    private String startTime;
    private String endTime;

    public MMEventMyBillRefresh(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
