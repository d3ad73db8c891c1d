/*
 * Holds four display strings for an order's weight unit, weight, volume and count, and lets them
 * pass between Android components as a Parcel or through Java serialization. The Parcel
 * constructor reads the four strings in the same order writeToParcel writes them, and CREATOR is
 * the hook the platform uses to rebuild instances from a Parcel.
 */
package com.talritix.manager.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

public class MMLeagueOrderExt extends MMModel implements Parcelable, Serializable {


    private String weight_unit;
    private String weight_display;
    private String volume_display;
    private String number_display;

    /**
     * Leaves all four strings null.
     */
    public MMLeagueOrderExt() {
    }


    /**
     * Must read in the order writeToParcel writes: weight_unit, weight_display, volume_display,
     * number_display; swapping two reads would silently swap those values.
     */
    protected MMLeagueOrderExt(Parcel in) {
        weight_unit = in.readString();
        weight_display = in.readString();
        volume_display = in.readString();
        number_display = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(weight_unit);
        dest.writeString(weight_display);
        dest.writeString(volume_display);
        dest.writeString(number_display);
    }

    /**
     * Android looks this field up by the name CREATOR; newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<MMLeagueOrderExt> CREATOR = new Creator<MMLeagueOrderExt>() {
        @Override
        public MMLeagueOrderExt createFromParcel(Parcel in) {
            return new MMLeagueOrderExt(in);
        }

        @Override
        public MMLeagueOrderExt[] newArray(int size) {
            return new MMLeagueOrderExt[size];
        }
    };

    public String getNumber_display() {
        return number_display;
    }

    public void setNumber_display(String number_display) {
        this.number_display = number_display;
    }

    public String getVolume_display() {
        return volume_display;
    }

    public void setVolume_display(String volume_display) {
        this.volume_display = volume_display;
    }

    public String getWeight_display() {
        return weight_display;
    }

    public void setWeight_display(String weight_display) {
        this.weight_display = weight_display;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
