/*
 * Parses one stock-list response into order rows, filter menus, downstream filters and a totals
 * object. fromJson clears every list and replaces the totals object before reading, so each call
 * reflects only the latest response. Each section is read only when its key exists, and the lists
 * only when that key holds an array. Getters hand out the live collections, so a caller that keeps
 * one sees the next parse's contents unless it makes a copy.
 */
package com.talritix.manager.model.entity.stock;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 存货对象
 */
public class MMStock extends MMModel implements Serializable {


    /**
     * menuList is filled from the filters key.
     */
    ArrayList<MMMenu> menuList = new ArrayList<>();
    ArrayList<MMStockThroughFilter> throughFilterArrayList = new ArrayList<>();

    List<MMStockOrder> stockOrderList = new ArrayList<>();
    MMStockTotal stockTotal = new MMStockTotal();

    public void fromJson(JSONObject json) {

        menuList.clear();
        stockOrderList.clear();
        throughFilterArrayList.clear();
        // A new totals object is created rather than refilled, so a reference obtained earlier
        // from getStockTotal keeps the previous totals.
        stockTotal = new MMStockTotal();

        if (json.has("order_list")) {
            JSONArray parray = json.optJSONArray("order_list");
            if (parray != null) {
                for (int i = 0; i < parray.length(); i++) {
                    JSONObject pobj = parray.optJSONObject(i);
                    MMStockOrder pcp = new MMStockOrder();
                    pcp.fromJson(pobj);
                    stockOrderList.add(pcp);
                }
            }
        }

        if (json.has("filters")) {
            JSONArray parray = json.optJSONArray("filters");
            if (parray != null) {
                for (int i = 0; i < parray.length(); i++) {
                    JSONObject pobj = parray.optJSONObject(i);
                    MMMenu pcp = new MMMenu();
                    pcp.fromJson(pobj);
                    menuList.add(pcp);
                }
            }
        }

        // Entries under filters_down_stream become MMStockThroughFilter objects in
        // throughFilterArrayList.
        if (json.has("filters_down_stream")) {
            JSONArray jsonArray = json.optJSONArray("filters_down_stream");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    MMStockThroughFilter filter = new MMStockThroughFilter();
                    filter.fromJson(object);
                    throughFilterArrayList.add(filter);
                }
            }
        }

        // When total_info is absent, the fresh totals object keeps its empty-string defaults.
        if (json.has("total_info")) {
            JSONObject object = json.optJSONObject("total_info");
            stockTotal.fromJson(object);
        }

    }

    public ArrayList<MMMenu> getMenuList() {
        return menuList;
    }

    public List<MMStockOrder> getStockOrderList() {
        return stockOrderList;
    }

    public MMStockTotal getStockTotal() {
        return stockTotal;
    }

    public ArrayList<MMStockThroughFilter> getThroughFilterArrayList() {
        return throughFilterArrayList;
    }
}
