/*
 * Home-screen configuration as a tree: a node holds either leaf fields (key, url, permission and
 * so on) or a title with child nodes. fromJSON(JSONArray) fills this instance's nodes from an
 * array, fromJSON(JSONObject) builds a new subtree recursively, and toJSON writes a tree back out.
 * Instances also travel as Parcelables, and equality goes by key alone.
 */
package com.talritix.manager.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页配置的model
 */
public class MMHomeCfg extends MMModel implements Parcelable {

    public MMHomeCfg() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; child nodes are rebuilt
     * recursively through CREATOR. unReadCount is not part of the parcel.
     */
    protected MMHomeCfg(Parcel in) {
        key = in.readString();
        desc = in.readString();
        show = in.readString();
        permission = in.readString();
        alert = in.readString();
        url = in.readString();
        hot = in.readString();
        title = in.readString();
        nodes = in.createTypedArrayList(MMHomeCfg.CREATOR);
        setting = in.readString();
    }

    public static final Creator<MMHomeCfg> CREATOR = new Creator<MMHomeCfg>() {
        @Override
        public MMHomeCfg createFromParcel(Parcel in) {
            return new MMHomeCfg(in);
        }

        @Override
        public MMHomeCfg[] newArray(int size) {
            return new MMHomeCfg[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(desc);
        dest.writeString(show);
        dest.writeString(permission);
        dest.writeString(alert);
        dest.writeString(url);
        dest.writeString(hot);
        dest.writeString(title);
        dest.writeTypedList(nodes);
        dest.writeString(setting);
    }

    @Override
    public String toString() {
        return "MMHomeCfg{" +
                "alert='" + alert + '\'' +
                ", key='" + key + '\'' +
                ", desc='" + desc + '\'' +
                ", show='" + show + '\'' +
                ", permission='" + permission + '\'' +
                ", url='" + url + '\'' +
                ", hot='" + hot + '\'' +
                ", title='" + title + '\'' +
                ", nodes=" + nodes +
                ", setting='" + setting + '\'' +
                '}';
    }

    /**
     * Compares by key only; a non-MMHomeCfg or null argument is not equal. hashCode uses the key
     * as well.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MMHomeCfg)) {
            return false;
        }
        return TextUtils.equals(key, ((MMHomeCfg) o).getKey());
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    /**
     * Because equals and hashCode use key, changing key after adding the node to a hash-based
     * collection leaves the entry filed under its old hash.
     */
    private String key = "";// 对应的key
    private String desc = "";// 描述
    private String show = "";// 是否显示
    private String permission = "";//权限
    private String alert = "";//提醒消息
    private String url = "";//对应的url
    private String hot = "";//热点信息
    private String title = "";//标题
    private ArrayList<MMHomeCfg> nodes = new ArrayList<>();
    private String setting = "";
    private String unReadCount = "";//未读

    /**
     * Changes this instance: clears nodes and appends one parsed child per array element, then
     * returns this; a null array leaves nodes empty.
     */
    public MMHomeCfg fromJSON(JSONArray jsonArray) {
        nodes.clear();

        if (jsonArray != null) {
            MMHomeCfg homeCfg;
            JSONObject object;
            for (int i = 0; i < jsonArray.length(); i++) {
                homeCfg = new MMHomeCfg();
                object = jsonArray.optJSONObject(i);
                // fromJSON builds and returns a new instance
                nodes.add(homeCfg.fromJSON(object));
            }
        }

        return this;
    }

    /**
     * Ignores the receiver's own state and returns a new instance; missing keys become "", and
     * unReadCount keeps its default. Each element of "nodes" is parsed by a recursive call, so the
     * nesting depth follows the JSON.
     */
    public MMHomeCfg fromJSON(JSONObject object) {
        MMHomeCfg homeCfg = new MMHomeCfg();
        homeCfg.setTitle(object.optString("title", ""));
        homeCfg.setKey(object.optString("key", ""));
        homeCfg.setDesc(object.optString("desc", ""));
        homeCfg.setShow(object.optString("show", ""));
        homeCfg.setPermission(object.optString("permission", ""));
        homeCfg.setAlert(object.optString("alert", ""));
        homeCfg.setUrl(object.optString("url", ""));
        homeCfg.setSetting(object.optString("setting", ""));
        homeCfg.setHot(object.optString("hot", ""));

        if (object.has("nodes")) {
            JSONArray jsonArray = object.optJSONArray("nodes");
            if (jsonArray != null) {
                // This is the new instance's own list, so setNodes below assigns the same
                // reference back.
                ArrayList<MMHomeCfg> nodes = homeCfg.getNodes();

                JSONObject tempObj;

                for (int i = 0; i < jsonArray.length(); i++) {
                    tempObj = jsonArray.optJSONObject(i);
                    nodes.add(homeCfg.fromJSON(tempObj));
                }

                homeCfg.setNodes(nodes);
            }
        }

        return homeCfg;
    }

    /**
     * Serializes the argument, not this. A node with children writes only "title" and "nodes"; a
     * node without children writes key, desc, show, permission, alert, url and hot, but no title
     * or setting. Parsing {"title":"A","nodes":[{"key":"k"}]} and writing it back gives
     * {"title":"A","nodes":[{"key":"k","desc":"",...}]}. A JSONException is logged and the partly
     * filled object returned.
     */
    public JSONObject toJSON(MMHomeCfg homeCfg) {
        JSONObject jsonObject = new JSONObject();

        if (homeCfg.getNodes().size() > 0) {
            try {
                jsonObject.put("title", homeCfg.getTitle());

                JSONArray jsonArray = new JSONArray();

                for (MMHomeCfg mmHomeCfg : homeCfg.getNodes()) {
                    jsonArray.put(mmHomeCfg.toJSON(mmHomeCfg));
                }

                jsonObject.put("nodes", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            try {
                jsonObject.put("key", homeCfg.getKey())
                        .put("desc", homeCfg.getDesc())
                        .put("show", homeCfg.getShow())
                        .put("permission", homeCfg.getPermission())
                        .put("alert", homeCfg.getAlert())
                        .put("url", homeCfg.getUrl())
                        .put("hot", homeCfg.getHot());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    public String getAlert() {
        return alert;
    }

    public String getDesc() {
        return desc;
    }

    public String getHot() {
        return hot;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<MMHomeCfg> getNodes() {
        return nodes;
    }

    public String getPermission() {
        return permission;
    }

    public String getSetting() {
        return setting;
    }

    public String getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public String getUrl() {
        return url;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Keeps the given list itself; no copy is made.
     */
    public void setNodes(ArrayList<MMHomeCfg> nodes) {
        this.nodes = nodes;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
