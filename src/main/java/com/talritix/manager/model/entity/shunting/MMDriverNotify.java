/*
 * Bundles a count string and a list of MMDriverInfoForShunting so the pair can travel as one
 * Parcelable. writeToParcel writes count and then the typed list. The Parcel constructor reads
 * them in the same order and rebuilds each element through MMDriverInfoForShunting.CREATOR.
 */
package com.talritix.manager.model.entity.shunting;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class MMDriverNotify extends MMModel implements Parcelable {

    private String count = "";
    private ArrayList<MMDriverInfoForShunting> list = new ArrayList<>();

    public static final Creator<MMDriverNotify> CREATOR = new Creator<MMDriverNotify>() {
        @Override
        public MMDriverNotify createFromParcel(Parcel in) {
            return new MMDriverNotify(in);
        }

        @Override
        public MMDriverNotify[] newArray(int size) {
            return new MMDriverNotify[size];
        }
    };

    public MMDriverNotify() {

    }

    protected MMDriverNotify(Parcel in) {
        count = in.readString();
        // createTypedArrayList returns null when a null list was written, so after unparcelling
        // getList can return null even though the field starts as an empty list.
        list = in.createTypedArrayList(MMDriverInfoForShunting.CREATOR);
    }

    public String getCount() {
        return count;
    }

    public ArrayList<MMDriverInfoForShunting> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public void setList(ArrayList<MMDriverInfoForShunting> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeTypedList(list);
    }
}
