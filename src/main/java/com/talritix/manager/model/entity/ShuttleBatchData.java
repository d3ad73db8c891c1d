/*
 * Models a batch with a car_batch code, a truck_time and a list of stations, each holding an id, a
 * short name and a selection flag. objectFromData builds the whole tree from a JSON string through
 * the shared Gson instance, including the nested StationEntity items. Stations can be toggled with
 * setSelected and passed on their own as Parcelables; the outer batch object is not Parcelable.
 */
package com.talritix.manager.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

public class ShuttleBatchData extends MMModel {

    public static ShuttleBatchData objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, ShuttleBatchData.class);
    }
    /**
     * These fields have no initialisers, so if the JSON has no station key, getStation returns
     * null rather than an empty list.
     */
    private String car_batch;
    private ArrayList<StationEntity> station;
    private String truck_time;

    public String getCar_batch() {
        return car_batch;
    }

    /**
     * Returns the live list, so edits made by callers change this batch.
     */
    public ArrayList<StationEntity> getStation() {
        return station;
    }

    public String getTruck_time() {
        return truck_time;
    }

    public void setCar_batch(String car_batch) {
        this.car_batch = car_batch;
    }

    public void setStation(ArrayList<StationEntity> station) {
        this.station = station;
    }

    public void setTruck_time(String truck_time) {
        this.truck_time = truck_time;
    }

    @Override
    public String toString() {
        return "ShuttleBatchData{" +
                "car_batch='" + car_batch + '\'' +
                ", truck_time='" + truck_time + '\'' +
                ", station=" + station +
                '}';
    }

    public static class StationEntity extends MMModel implements Parcelable {

        public static StationEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, StationEntity.class);
        }
        private String id;
        private String short_name;

        //0：未选中，1：选中
        private int select_flag;


        /**
         * Reads id, short_name and select_flag in the same order writeToParcel writes them, so the
         * two must always change together.
         */
        protected StationEntity(Parcel in) {
            id = in.readString();
            short_name = in.readString();
            select_flag = in.readInt();
        }

        public static final Creator<StationEntity> CREATOR = new Creator<StationEntity>() {
            @Override
            public StationEntity createFromParcel(Parcel in) {
                return new StationEntity(in);
            }

            @Override
            public StationEntity[] newArray(int size) {
                return new StationEntity[size];
            }
        };

        public StationEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getShort_name() {
            return short_name;
        }

        /**
         * Only a flag of exactly 1 counts as selected; 0 or any other value, such as 2, reads as
         * false.
         */
        public boolean isSelect() {
            return select_flag == 1;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores only 1 or 0, so after a call isSelect always matches the argument.
         */
        public void setSelected(boolean isSelect) {
            if (isSelect) {
                select_flag = 1;
            } else {
                select_flag = 0;
            }
        }

        /**
         * Leaves out select_flag, so two stations that differ only in selection print the same.
         */
        @Override
        public String toString() {
            return "StationEntity{" +
                    "id='" + id + '\'' +
                    ", short_name='" + short_name + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(short_name);
            dest.writeInt(select_flag);
        }
    }

}
