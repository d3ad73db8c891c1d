/*
 * Holds one filter-menu entry (id, display name, value, three flags) plus a list of child entries
 * of the same type, so entries form a tree. Setters return the instance so calls can be chained.
 * The whole tree is written to and rebuilt from an Android Parcel recursively, each child going
 * through the same CREATOR.
 */
package com.talritix.library.widget.menu.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MOption implements Parcelable {
    /**
     * Rebuilds instances from a Parcel, and is also used for the nested child list in the Parcel
     * constructor.
     */
    public static final Creator<MOption> CREATOR = new Creator<MOption>() {
        @Override
        public MOption createFromParcel(Parcel source) {
            return new MOption(source);
        }

        @Override
        public MOption[] newArray(int size) {
            return new MOption[size];
        }
    };
    private int id = 0;
    private String name = "";
    private String value = "";

    private boolean hasEnable = true;
    private boolean hasChoose = false;
    private boolean hasChild = false;
    /**
     * Starts empty rather than null, but setOptions(List) can replace it with null.
     */
    private List<MOption> options = new ArrayList<>();

    public MOption(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public MOption(String name) {
        this.name = name;
    }

    public MOption(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with any non-zero flag byte
     * meaning true; changing one method without the other shifts every later field.
     */
    protected MOption(Parcel in) {
        id = in.readInt();
        name = in.readString();
        value = in.readString();
        hasEnable = in.readByte() != 0;
        hasChoose = in.readByte() != 0;
        hasChild = in.readByte() != 0;
        options = in.createTypedArrayList(MOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeByte((byte) (hasEnable ? 1 : 0));
        dest.writeByte((byte) (hasChoose ? 1 : 0));
        dest.writeByte((byte) (hasChild ? 1 : 0));
        // Each child is written through its own writeToParcel, so nested levels are serialized
        // recursively.
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return this.name;
    }

    public List<MOption> getOptions() {
        return options;
    }

    public String getValue() {
        return value;
    }

    public boolean isHasChild() {
        return this.hasChild;
    }

    public boolean isHasChoose() {
        return hasChoose;
    }

    public boolean isHasEnable() {
        return hasEnable;
    }

    public MOption setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
        return this;
    }

    public MOption setHasChoose(boolean hasChoose) {
        this.hasChoose = hasChoose;
        return this;
    }

    public MOption setHasEnable(boolean hasEnable) {
        this.hasEnable = hasEnable;
        return this;
    }

    public MOption setId(int id) {
        this.id = id;
        return this;
    }

    public MOption setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Only sets hasChild and leaves the child list as it is, so the flag and the list can
     * disagree.
     */
    public MOption setOptions(Boolean canSearch) {
        this.hasChild = canSearch;
        return this;
    }

    public MOption setOptions(List<MOption> options) {
        this.options = options;
        // hasChild is derived from the list: null or empty gives false, one or more children gives
        // true, overwriting any earlier setHasChild value.
        this.hasChild = this.options != null && this.options.size() > 0;
        return this;
    }

    public MOption setValue(String value) {
        this.value = value;
        return this;
    }

}
