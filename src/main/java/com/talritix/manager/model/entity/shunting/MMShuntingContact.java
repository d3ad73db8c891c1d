/*
 * Holds one place of a shunting order as seven strings and moves it three ways: between Android
 * components through Parcel, to the server as a Gson JsonObject from toJson, and to the screen as
 * the joined region name from getSimpleAddress. Fields start as empty strings, so a new instance
 * parcels, serializes and joins without nulls unless a setter stores one. Setters change the
 * fields in place.
 */
package com.talritix.manager.model.entity.shunting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/**
 * Loading (consignor) or delivery (consignee) place of a shunting order: province, city and
 * district with their ids, and the street address. The Parcel constructor reads the fields in
 * the order writeToParcel writes them.
 */
public class MMShuntingContact implements Parcelable {

    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";
    private String districtId = "";
    private String districtName = "";
    private String address = "";

    /**
     * Android looks up CREATOR by this exact name to rebuild parcelled objects. createFromParcel
     * delegates to the Parcel constructor, and newArray sizes arrays for typed array reads.
     */
    public static final Creator<MMShuntingContact> CREATOR = new Creator<MMShuntingContact>() {
        @Override
        public MMShuntingContact createFromParcel(Parcel in) {
            return new MMShuntingContact(in);
        }

        @Override
        public MMShuntingContact[] newArray(int size) {
            return new MMShuntingContact[size];
        }
    };

    public MMShuntingContact() {
    }

    /**
     * Reads the strings by position. Adding, removing or reordering a field needs the same change
     * in writeToParcel; otherwise the reads shift. For example, if writeToParcel gained a field
     * after provinceId, provinceName would read that field and each later read would move by one.
     */
    protected MMShuntingContact(Parcel in) {
        provinceId = in.readString();
        provinceName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor and must stay in step with
        // it.
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Province, city and district joined, without the street address, e.g. "浙江省杭州市西湖区".
     */
    public String getSimpleAddress() {
        // Empty names drop out of the result, so a contact with only provinceName and cityName set
        // yields just those two joined. The street address is left out and is read through
        // getAddress.
        return provinceName + cityName + districtName;
    }

    /**
     * Builds a flat object whose keys are the literal strings below. These strings are the wire
     * names: renaming a Java field leaves the JSON unchanged, but editing a key changes it. A
     * field set to null through a setter is added as a JSON null.
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("provinceId", provinceId);
        object.addProperty("provinceName", provinceName);
        object.addProperty("cityId", cityId);
        object.addProperty("cityName", cityName);
        object.addProperty("districtId", districtId);
        object.addProperty("districtName", districtName);
        object.addProperty("address", address);
        return object;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
