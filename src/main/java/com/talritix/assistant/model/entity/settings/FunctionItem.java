/*
 * A tree node describing one function entry, stored as JSON text through SettingsStore.JsonModel
 * and written and read by hand with org.json. toJSON serialises the node and, recursively, its
 * nodes. fromJSON(String) starts parsing at level 1 and recurses with a rising level, and children
 * of a level-1 node are kept only if FunctionManager can build an entry for them. Parse and write
 * errors are logged and swallowed, so a bad input leaves a partly filled item.
 */
package com.talritix.assistant.model.entity.settings;

import android.text.TextUtils;
import android.util.Log;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.util.FunctionManager;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionItem implements SettingsStore.JsonModel, Serializable {
    /**
     * String fields start as "" and fromJSON falls back to "" for absent keys, so callers see
     * empty strings rather than null.
     */
    public String key = "", desc = "", show = "", permission = "", alert = "", url = "";
    public String unReadCount = ""; // 未读数
    public String title = "";
    public String wapUrl = "";
    public String hot = "";
    public String explain = "";
    public boolean home = false; // 是否出现在首页
    /**
     * Initialised so recursive loops never meet a null list; fromJSON clears it before refilling.
     */
    public ArrayList<FunctionItem> nodes = new ArrayList<>();

    /**
     * home, isSelected, required and value are neither written by toJSONObject nor read by
     * fromJSON, so only Java serialization or in-memory use carries them.
     */
    public boolean isSelected = false;
    public boolean required = false;
    public float value = 0.0f;
    public String role = "";
    /**
     * Writes key, desc, show, permission, alert, url, title, wap_url, role, hot, explain and nodes;
     * unReadCount is lost when an item is stored and read back.
     */
    private JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try{
            result.put("key", key);
            result.put("desc", desc);
            result.put("show", show);
            result.put("permission", permission);
            result.put("alert", alert);
            result.put("url", url);
            result.put("title", title);
            result.put("wap_url", wapUrl);
            result.put("role", role);
            result.put("hot", hot);
            result.put("explain", explain);
            JSONArray n = new JSONArray();
            for (int i = 0; i < nodes.size(); i ++){
                // Each child writes its own subtree, so the recursion is as deep as the tree.
                n.put(nodes.get(i).toJSONObject());
            }
            result.put("nodes", n);
        } catch (Exception e){
            // Keys put before the failure stay in result, so the caller gets a partial object
            // rather than null.
            Log.e("Function", e.toString());
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on key alone, so two items with the same key but different titles or
        // children compare equal.
        FunctionItem functionItem = (FunctionItem) o;
        return TextUtils.equals(key, functionItem.key);
    }

    @Override
    public void fromJSON(String res) {
        // Level 1 marks the top of the tree, whose direct children get filtered below.
        fromJSON(res, 1);
    }

    public void fromJSON(String res, int level){
        try{
            JSONObject json = new JSONObject(res);
            key = json.optString("key", "");
            desc = json.optString("desc", "");
            show = json.optString("show", "");
            permission = json.optString("permission", "");
            alert = json.optString("alert", "");
            url = json.optString("url", "");
            unReadCount = json.optString("unReadCount", "");
            title = json.optString("title", "");
            wapUrl = json.optString("wap_url", "");
            role = json.optString("role", "");
            hot = json.optString("hot", "");
            explain = json.optString("explain", "");

            // Cleared first so parsing into an existing item replaces its children rather than
            // appending to them.
            nodes.clear();
            if (json.has("nodes")) {
                JSONArray n = json.optJSONArray("nodes");
                if (null != n) {
                    for (int i = 0; i < n.length(); i++) {
                        FunctionItem item = new FunctionItem();
                        // getString turns the child object back into JSON text, which the child
                        // then parses itself one level deeper.
                        item.fromJSON(n.getString(i), level + 1);
                        // Example: the root is parsed at level 1, so each child it holds is kept
                        // only when buildFunctionEntry returns non-null. That child parses its own
                        // children at level 2, where they are kept without the check.
                        if (level >= 2 || FunctionManager.getInstance().buildFunctionEntry(item) != null)
                            nodes.add(item);
                    }
                }
            }
        } catch (Exception e){
            // Parsing stops at the first exception; fields and children set before it remain.
            Log.e("Function", e.toString());
        }
    }

    @Override
    public String toJSON() {
        return toJSONObject().toString();
    }
}
