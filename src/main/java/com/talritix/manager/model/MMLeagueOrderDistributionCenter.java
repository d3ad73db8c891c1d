/*
 * Holds one distribution point with location, contact and id strings, an int type and a nested
 * pair of int counts. objectFromData builds an instance from a JSON string with the Gson instance
 * from GsonProvider, and DistributionExt.fromExtJson does the same for the nested counts alone.
 * The class is Serializable, and so is DistributionExt, which Java serialization needs for the ext
 * field to be written along with its owner.
 */
package com.talritix.manager.model;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

public class MMLeagueOrderDistributionCenter extends MMModel implements Serializable {

    /**
     * area : 区
     * city : 市
     * dot_name : 联盟商
     * name : 联系人
     * phone : 联系电话
     * uid : id
     * union_id : 联盟id
     * ext : {"first":0,"second":0}
     */

    private String area;
    private String city;
    private String dot_name;
    private String name;
    private String phone;
    private int type;
    private String uid;
    private String union_id;
    public DistributionExt getExt() {
        return ext;
    }

    public void setExt(DistributionExt ext) {
        this.ext = ext;
    }

    /**
     * Starts as a fresh DistributionExt whose counts are both 0, so getExt returns a non-null
     * object until setExt or parsed data replaces it.
     */
    private DistributionExt ext = new DistributionExt() ;


    public static MMLeagueOrderDistributionCenter objectFromData(String str) {

        // Parses str with the Gson instance from GsonProvider; fields with no matching JSON key
        // keep the values they had after construction.
        return GsonProvider.getGson().fromJson(str, MMLeagueOrderDistributionCenter.class);
    }



    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDot_name() {
        return dot_name;
    }

    public void setDot_name(String dot_name) {
        this.dot_name = dot_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }


    public  static class DistributionExt implements Serializable {


        /**
         * Plain ints, so both counts read 0 until set or parsed.
         */
        private int first;
        private int second;

        public static DistributionExt fromExtJson(String str) {

            return GsonProvider.getGson().fromJson(str, DistributionExt.class);
        }


        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }


        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

}
