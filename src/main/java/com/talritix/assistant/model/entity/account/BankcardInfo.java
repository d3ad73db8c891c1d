/*
 * Bank card record with card id, issuing bank, card number and category. It is filled by Gson from
 * JSON through objectFromData, or rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the four strings in the same order. The CREATOR field is what Android
 * uses to rebuild instances.
 */
package com.talritix.assistant.model.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

public class BankcardInfo implements Parcelable {

    @SerializedName("card_id")
    public String cardId;
    @SerializedName("open_bank")
    public String openBank;
    @SerializedName("card_num")
    public String cardNum;
    @SerializedName("card_category")
    public String cardCategory;


    public BankcardInfo() {
    }

    /**
     * Reads cardId, cardNum, openBank and cardCategory in exactly the order writeToParcel writes
     * them. That order differs from field declaration order, so reordering either side would swap
     * cardNum and openBank.
     */
    protected BankcardInfo(Parcel in) {

        cardId = in.readString();
        cardNum = in.readString();
        openBank = in.readString();
        cardCategory = in.readString();
    }

    public static BankcardInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BankcardInfo.class);
    }

    @Override
    public int describeContents() {

        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(cardNum);
        dest.writeString(openBank);
        dest.writeString(cardCategory);
    }

    /**
     * Android looks up this public static field by name to unparcel instances, so it must keep
     * this exact name and type.
     */
    public static final Creator<BankcardInfo> CREATOR = new Creator<BankcardInfo>() {
        @Override
        public BankcardInfo createFromParcel(Parcel in) {
            return new BankcardInfo(in);
        }

        @Override
        public BankcardInfo[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new BankcardInfo[size];
        }
    };
}
