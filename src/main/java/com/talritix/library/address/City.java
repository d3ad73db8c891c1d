package com.talritix.library.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Desc   : 城市实体
 */

public class City implements Parcelable {
    public String name;
    public String pinyi;
    public String province;
    public String district;
    public String cityId;
    public String provinceId;

    public City() {
        this.name = "";
        this.pinyi = "";
        this.province = "";
        this.district = "";
        this.cityId = "";
        this.provinceId = "";
    }

    public City(String name, String pinyi) {
        this();
        this.name = name;
        this.pinyi = pinyi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getShowContent() {
        if (TextUtils.isEmpty(district)) {
            return name;
        } else {
            return district;
        }
    }

    @Override
    public String toString() {
        return "City{" +
                "name='" + name + '\'' +
                ", pinyi='" + pinyi + '\'' +
                '}';
    }


    protected City(Parcel in) {
        name = in.readString();
        pinyi = in.readString();
        province = in.readString();
        district = in.readString();
        cityId = in.readString();
        provinceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pinyi);
        dest.writeString(province);
        dest.writeString(district);
        dest.writeString(cityId);
        dest.writeString(provinceId);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
