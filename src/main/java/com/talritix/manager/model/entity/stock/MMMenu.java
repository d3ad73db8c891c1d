/*
 * Represents one menu entry with a name, key and value, plus child entries parsed recursively from
 * a nested subs array, which forms a tree of any depth.
 */
package com.talritix.manager.model.entity.stock;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 菜单对象
 */

public class MMMenu extends MMModel implements Serializable {

    String name = "";
    String key = "";
    String value = "";

    List<MMMenu> menuList = new ArrayList<>();


    /**
     * Missing name, key or value keys read as empty strings through optString. The child list is
     * cleared first, so a repeated call replaces the children instead of appending to them.
     */
    public void fromJson(JSONObject jsonObject) {

        name = jsonObject.optString("name");
        key = jsonObject.optString("key");
        value = jsonObject.optString("value");

        menuList.clear();

        if (jsonObject.has("subs")) {
            JSONArray parray = jsonObject.optJSONArray("subs");
            // The null check covers a subs key whose value is not an array. Each element becomes a
            // new MMMenu that parses its own subs in turn.
            for (int i = 0; parray != null && i < parray.length(); i++) {
                JSONObject pobj = parray.optJSONObject(i);
                MMMenu pcp = new MMMenu();
                pcp.fromJson(pobj);
                menuList.add(pcp);
            }
        }

    }


    public String getKey() {
        return key;
    }

    public List<MMMenu> getMenuList() {
        return menuList;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Includes menuList, whose elements print through this same method, so the output nests to
        // the tree's full depth.
        return "MMMenu{" +
                "key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", menuList=" + menuList +
                '}';
    }
}
