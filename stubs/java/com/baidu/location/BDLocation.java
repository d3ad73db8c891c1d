// Stand-in for the Baidu Location SDK's BDLocation: one location answer (type code, coordinates, address parts).
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private String time;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private float speed;
    private int satelliteNumber;
    private double altitude = Double.MIN_VALUE;
    private float direction = -1;
    /**
     * No setter exists, so the address, province and description stay null and radius, speed and
     * satellite count stay 0, while Baidu's SDK fills them in its fixes.
     */
    private String addrStr;
    private String province;
    private String city;
    private String locationDescribe;
    private int operators;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public int getOperators() {
        return operators;
    }
}
