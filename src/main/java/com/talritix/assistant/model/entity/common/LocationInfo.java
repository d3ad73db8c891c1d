/*
 * Records one location fix in an ActiveAndroid table. A record is built either from a Baidu
 * BDLocation, taking the device id and a creation time in seconds, or as a copy of another record.
 * toJson turns a record into a JSON payload, and uploadFlag holds either NOT_UPLOAD or UPLOADED.
 */
package com.talritix.assistant.model.entity.common;

import com.baidu.location.BDLocation;
import com.talritix.assistant.util.ErrorHandler;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "location_info")
public class LocationInfo extends Model {
    public static final int NOT_UPLOAD = 0;
    public static final int UPLOADED = 1;

    @Column(name = "address")
    public String address;

    @Column(name = "altitude")
    public double altitude;

    @Column(name = "batchId")
    public String batchId;

    @Column(name = "city")
    public String city;

    @Column(name = "createTime")
    public long createTime;

    @Column(name = "did")
    public String did;

    @Column(name = "direction")
    public float direction;

    @Column(name = "isGps")
    public int isGps;

    @Column(name = "lat")
    public double lat;

    @Column(name = "lng")
    public double lng;

    @Column(name = "radius")
    public float radius;

    @Column(name = "speed")
    public float speed;

    /**
     * New rows start at NOT_UPLOAD.
     */
    @Column(name = "uploadFlag")
    public int uploadFlag = 0;

    public LocationInfo() {
        this.city = "";
    }

    public LocationInfo(BDLocation bdLocation) {
        // Uses an empty batch id.
        this(bdLocation, "");
    }

    public LocationInfo(BDLocation bdLocation, String batchId) {
        this.city = "";
        this.did = ErrorHandler.getDeviceId();
        this.lng = bdLocation.getLongitude();
        this.lat = bdLocation.getLatitude();
        // Location type 61 is a GPS fix
        this.isGps = bdLocation.getLocType() == BDLocation.TypeGpsLocation ? 1 : 0;
        // Stored in seconds, not milliseconds: 12345 ms becomes 12.
        this.createTime = System.currentTimeMillis() / 1000;
        this.batchId = batchId;
        this.speed = bdLocation.getSpeed();
        this.radius = bdLocation.getRadius();
        this.altitude = bdLocation.getAltitude();
        this.direction = bdLocation.getDirection();
        this.address = bdLocation.getAddrStr();
        // Replaces the empty default set at the top of this constructor.
        this.city = bdLocation.getCity();
    }

    /**
     * Copies every value field except uploadFlag, which starts at the default 0, and except the
     * database id, so saving the copy adds a new row.
     */
    public LocationInfo(LocationInfo locationInfo) {
        this.city = "";
        this.did = locationInfo.did;
        this.lng = locationInfo.lng;
        this.lat = locationInfo.lat;
        this.isGps = locationInfo.isGps;
        this.createTime = locationInfo.createTime;
        this.batchId = locationInfo.batchId;
        this.speed = locationInfo.speed;
        this.radius = locationInfo.radius;
        this.altitude = locationInfo.altitude;
        this.direction = locationInfo.direction;
        this.address = locationInfo.address;
        this.city = locationInfo.city;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", this.did);
            jsonObject.put("lng", this.lng);
            jsonObject.put("lat", this.lat);
            jsonObject.put("isGps", this.isGps);
            // createTime is sent under the reg_time key, while the other keys match the column
            // names.
            jsonObject.put("reg_time", this.createTime);
            jsonObject.put("batchId", this.batchId);
            jsonObject.put("speed", this.speed);
            jsonObject.put("radius", this.radius);
            jsonObject.put("altitude", this.altitude);
            jsonObject.put("direction", this.direction);
            jsonObject.put("address", this.address);
            jsonObject.put("city", this.city);
        } catch (JSONException e) {
            e.printStackTrace();
            // org.json rejects NaN and infinite doubles, so such a value makes this method return
            // null; callers must check for null.
            jsonObject = null;
        }
        return jsonObject;
    }
}
