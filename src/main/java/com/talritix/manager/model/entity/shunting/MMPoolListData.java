/*
 * Describes a pool by id, name, point count and driver count, plus a list of Info entries, each
 * with a pid, a cname, a driver count and a selection flag. objectFromData fills the four summary
 * fields on this same instance from an org.json object instead of creating a new one. It leaves
 * infos untouched, so the list stays as it was unless filled elsewhere. toString includes infos by
 * calling each Info's toString.
 */
package com.talritix.manager.model.entity.shunting;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MMPoolListData extends MMModel implements Serializable {

    /**
     * isSelect is changed only through setIsSelect and is not part of toString.
     */
    public class Info extends MMModel implements Serializable {

        private String pid = "";
        private String cname = "";
        private String driver_count = "";
        private boolean isSelect = false;

        public String getCname() {
            return cname;
        }

        public String getDriver_count() {
            return driver_count;
        }

        public String getPid() {
            return pid;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setDriver_count(String driver_count) {
            this.driver_count = driver_count;
        }

        public void setIsSelect(boolean select) {
            isSelect = select;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        @Override
        public String toString() {
            return "Info{" +
                    "cname='" + cname + '\'' +
                    ", pid='" + pid + '\'' +
                    ", driver_count='" + driver_count + '\'' +
                    '}';
        }
    }

    private String pool_id = "";
    private String pool_name = "";
    private String point_count = "";
    private String driver_count = "";
    private List<Info> infos = new ArrayList<>();


    public String getDriver_count() {
        return driver_count;
    }

    public String getPoint_count() {
        return point_count;
    }

    public String getPool_id() {
        return pool_id;
    }

    public String getPool_name() {
        return pool_name;
    }


    /**
     * getString throws when a key is missing, and the catch only prints the trace. Fields read
     * before the missing key therefore keep their new values, and the rest keep their old ones.
     * For example, without "point_count", pool_id and pool_name update while point_count and
     * driver_count stay unchanged. On Android, getString also accepts numbers and returns them as
     * text. Returns this.
     */
    public MMPoolListData objectFromData(JSONObject json) {
        try {

            this.pool_id =json.getString("pool_id");
            this.pool_name =json.getString("pool_name");
            this.point_count=json.getString("point_count");
            this.driver_count= json.getString("driver_count");

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }


    @Override
    public String toString() {
        return "MMPoolListData{" +
                "driver_count='" + driver_count + '\'' +
                ", pool_id='" + pool_id + '\'' +
                ", pool_name='" + pool_name + '\'' +
                ", point_count='" + point_count + '\'' +
                ", infos=" + infos +
                '}';
    }
}
