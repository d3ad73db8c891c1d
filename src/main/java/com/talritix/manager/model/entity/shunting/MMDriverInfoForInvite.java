package com.talritix.manager.model.entity.shunting;

/**
 * Driver to invite; a list of these is sent to the server as one JSON string.
 */
public class MMDriverInfoForInvite {

    private String driverId;
    private String driverName;
    private String driverPhone;

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
