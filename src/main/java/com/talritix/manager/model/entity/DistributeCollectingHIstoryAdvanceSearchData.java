/*
 * Reply model holding an integer errno and a list of entries, each with a city and an id string,
 * parsed from JSON through objectFromData using the Gson from GsonProvider. When the JSON omits
 * them, errno stays 0 and data stays null, so callers must check data for null before iterating.
 */
package com.talritix.manager.model.entity;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class DistributeCollectingHIstoryAdvanceSearchData extends MMModel {

    private int errno;
    private List<DataEntity> data;

    public static DistributeCollectingHIstoryAdvanceSearchData objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, DistributeCollectingHIstoryAdvanceSearchData.class);
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DistributeCollectingHIstoryAdvanceSearchData{" +
                "data=" + data +
                ", errno=" + errno +
                '}';
    }

    /**
     * One search entry; its own objectFromData parses a single entry from JSON, separately from a
     * full reply.
     */
    public static class DataEntity extends MMModel {

        private String city;
        private String id;

        public static DataEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, DataEntity.class);
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "city='" + city + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
