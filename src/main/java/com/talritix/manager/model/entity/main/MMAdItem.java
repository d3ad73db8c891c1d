/*
 * Advertisement entry with an image URL and a web URL, filled from JSON by fromJSON and passed
 * between Android components as a Parcelable.
 */
package com.talritix.manager.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMAdItem extends MMModel implements Parcelable {

    private String imgUrl = "";
    private String webUrl = "";

    public MMAdItem() {
    }

    /**
     * Reads in the order writeToParcel writes, imgUrl then webUrl; changing one order without the
     * other swaps the two fields.
     */
    protected MMAdItem(Parcel in) {
        imgUrl = in.readString();
        webUrl = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<MMAdItem> CREATOR = new Creator<MMAdItem>() {
        @Override
        public MMAdItem createFromParcel(Parcel in) {
            return new MMAdItem(in);
        }

        @Override
        public MMAdItem[] newArray(int size) {
            return new MMAdItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Expects a non-null object; a missing "img_url" or "web_url" key becomes "". Returns this.
     */
    public MMAdItem fromJSON(JSONObject object) {
        imgUrl = object.optString("img_url", "");
        webUrl = object.optString("web_url", "");
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(webUrl);
    }
}
