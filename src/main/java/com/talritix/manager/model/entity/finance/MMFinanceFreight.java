/*
 * Holds one freight cost line with its total, paid and pending parts, and is Parcelable so
 * MMFinanceBillDetail can write and read it inside costsList. writeToParcel and the Parcel
 * constructor handle the five strings in one fixed order: title, costs, costsDone, costsTodo,
 * flag.
 */
package com.talritix.manager.model.entity.finance;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

public class MMFinanceFreight extends MMModel implements Parcelable{
    private String title = "";//运费付款已付title
    private String costs = "";//运费付款预览value
    private String costsDone = "";//运费付款已付
    private String costsTodo = "";//运费付款待付
    private String flag = "";

    /**
     * Must read in writeToParcel's order, since parcel data carries no names; a missed read shifts
     * every later field and also misaligns the next element of the enclosing list.
     */
    protected MMFinanceFreight(Parcel in) {
        title = in.readString();
        costs = in.readString();
        costsDone = in.readString();
        costsTodo = in.readString();
        flag = in.readString();
    }

    /**
     * Used by MMFinanceBillDetail's createTypedArrayList to rebuild each element of costsList.
     */
    public static final Creator<MMFinanceFreight> CREATOR = new Creator<MMFinanceFreight>() {
        @Override
        public MMFinanceFreight createFromParcel(Parcel in) {
            return new MMFinanceFreight(in);
        }

        @Override
        public MMFinanceFreight[] newArray(int size) {
            return new MMFinanceFreight[size];
        }
    };

    public String getCosts() {
        return costs;
    }

    public String getCostsDone() {
        return costsDone;
    }

    public String getCostsTodo() {
        return costsTodo;
    }

    public String getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(costs);
        parcel.writeString(costsDone);
        parcel.writeString(costsTodo);
        parcel.writeString(flag);
    }
}
