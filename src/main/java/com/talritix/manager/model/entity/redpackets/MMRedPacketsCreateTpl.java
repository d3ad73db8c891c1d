/*
 * Holds the template data for creating a red packet activity, parsed from JSON: seven string
 * fields plus a list of start/end pairs. fromJSON fills the strings with empty-string fallbacks,
 * rebuilds the list from the "artery" value, and returns this for chaining. Each pair is a FromTo,
 * which can also be passed between Android components as a Parcelable.
 */
package com.talritix.manager.model.entity.redpackets;

import android.os.Parcel;
import android.os.Parcelable;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MMRedPacketsCreateTpl extends MMModel {
    private String companyName;
    private String companyAddr;
    private String companyPhone;
    private String userObtainLimit;
    private String activityTitle;
    private String activityStyle;
    private String startCity;
    /**
     * getArtery hands out the live list, and setArtery stores the caller's list reference rather
     * than a copy. A later fromJSON clears and refills whichever list is set at that time.
     */
    private ArrayList<FromTo> artery;

    public MMRedPacketsCreateTpl() {
        companyName = "";
        companyAddr = "";
        companyPhone = "";
        userObtainLimit = "";
        activityTitle = "";
        activityStyle = "";
        startCity = "";
        artery = new ArrayList<>();
    }

    public MMRedPacketsCreateTpl fromJSON(JSONObject json) {
        companyName = json.optString("companyName", "");
        companyAddr = json.optString("companyAddr", "");
        companyPhone = json.optString("companyPhone", "");
        userObtainLimit = json.optString("userObtainLimit", "");
        activityTitle = json.optString("activityTitle", "");
        activityStyle = json.optString("activityStyle", "");
        startCity = json.optString("startCity", "");

        // Clearing first keeps a second fromJSON call from appending onto the pairs of the first.
        artery.clear();
        // The value is read as a string so it parses whether the JSON holds a real array
        // (optString returns its JSON text) or a string containing array text. A missing key
        // yields "", which the JSONArray constructor rejects.
        String arteryJson = json.optString("artery", "");

        try {
            JSONArray jsonArray = new JSONArray(arteryJson);
            for(int i = 0; i < jsonArray.length(); i ++){
                JSONObject obj = jsonArray.optJSONObject(i) ;
                // Elements that are not JSON objects are skipped rather than added as empty pairs.
                if (obj != null) {
                    FromTo fromTo = new FromTo();
                    artery.add(fromTo.fromJSON(obj));
                }
            }
        } catch (JSONException e) {
            // On malformed or missing array text the exception is only printed, so artery stays
            // empty while the string fields parsed above are kept.
            e.printStackTrace();
        }

        return this;
    }

    public String getActivityStyle() {
        return activityStyle;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public ArrayList<FromTo> getArtery() {
        return artery;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getUserObtainLimit() {
        return userObtainLimit;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setArtery(ArrayList<FromTo> artery) {
        this.artery = artery;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setUserObtainLimit(String userObtainLimit) {
        this.userObtainLimit = userObtainLimit;
    }

    public static class FromTo extends MMModel implements Parcelable {
        public String start;
        public String end;

        public FromTo() {
            start = "";
            end = "";
        }

        public FromTo fromJSON(JSONObject json) {
            start = json.optString("start", "");
            end = json.optString("end", "");

            return this;
        }

        /**
         * Reads fields in the same order writeToParcel writes them (start, then end); changing one
         * order without the other swaps the two values.
         */
        protected FromTo(Parcel in) {
            start = in.readString();
            end = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(start);
            dest.writeString(end);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild FromTo instances and arrays from a Parcel.
         */
        public static final Creator<FromTo> CREATOR = new Creator<FromTo>() {
            @Override
            public FromTo createFromParcel(Parcel in) {
                return new FromTo(in);
            }

            @Override
            public FromTo[] newArray(int size) {
                return new FromTo[size];
            }
        };

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }
}
