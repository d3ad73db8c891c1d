/*
 * Holds a print job's page settings and drawable elements. fromJSON fills it from a template JSON
 * string, and getJSON turns it back into a JSONObject. fromJSON scales lengths by the dpi only
 * when the length unit is 1, accepts either the long or short key for size and line spacing, and
 * builds Text, Line, Rect or Barcode elements from the enums array. getJSON writes the stored
 * values back under one fixed key name each.
 */
package talritix.mprint.template;

import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Rect;
import talritix.mprint.template.element.Text;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrintTask {

    public int length_unit = 0;
    public boolean virtual_image = false;

    public int x_offset = 0;
    public int y_offset = 0;
    public int mWidth = 0;
    public int mHeight = 0;
    public int mArrangeType = 0;
    public int mLineSpacing = 0;
    public int type = 1;
    public boolean mStreamSwitch = false;
    public int mInstruct = 0;
    public int x = 0;
    public int y = 0;

    /** 流水号开关 */
    public boolean serial_sw = false;
    /** 流水号分隔符 */
    public String serial_sp = "";
    /** 起始批次号 */
    public int serial_start = 1;
    /** 结束批次号 */
    public int serial_end = 1;
    /** 流水号开始位置 */
    public int serial_index = 1;

    public ArrayList<Element> mElements = new ArrayList<>();

    // 需要计算转换
    private int mDpi = 1;

    public PrintTask() {

    }

    public PrintTask fromJSON(String jsonString, int dpi) {
        mDpi = dpi;

        try {
            JSONObject j = new JSONObject(jsonString);

            // length_unit wins over lunit when both exist; with neither, length_unit keeps its
            // value from before the call.
            if (j.has("length_unit")) {
                length_unit = j.optInt("length_unit", 0);
            } else if (j.has("lunit")) {
                length_unit = j.optInt("lunit", 0);
            }

            // 只有长度单位为 1 时才按 dpi 换算
            if (length_unit != 1) {
                // Example: dpi 8 with lunit 1 turns width 50 into 400, while with lunit 0 a width
                // of 50 stays 50.
                mDpi = 1;
            }
            type = j.optInt("type", 1);

            // width height 都要兼容两个属性
            if (j.has("width")) {
                // When neither key is present, mWidth keeps its prior value; height and line
                // spacing below behave the same way.
                mWidth = j.optInt("width", 0) * mDpi;
            } else if (j.has("w")) {
                mWidth = j.optInt("w", 0) * mDpi;
            }

            if (j.has("height")) {
                mHeight = j.optInt("height", 0) * mDpi;
            } else if (j.has("h")) {
                mHeight = j.optInt("h", 0) * mDpi;
            }

            if (j.has("line_spacing")) {
                mLineSpacing = j.optInt("line_spacing", 0) * mDpi;
            } else if (j.has("ls")) {
                mLineSpacing = j.optInt("ls", 0) * mDpi;
            }

            mStreamSwitch = j.optBoolean("stream_switch", false);

            mInstruct = j.optInt("instruct", 0);

            // A missing arrange key becomes -1 after the decrement.
            mArrangeType = j.optInt("arrange", 0);
            // 内部值比 JSON 中的值小 1，getJSON 时再加回
            mArrangeType--;

            virtual_image = j.optBoolean("virtual_image", false);

            // Offsets and origin are scaled too; a missing key gives 0 whatever the dpi.
            x_offset = j.optInt("x_offset", 0) * mDpi;
            y_offset = j.optInt("y_offset", 0) * mDpi;

            x = j.optInt("x", 0) * mDpi;
            y = j.optInt("y", 0) * mDpi;

            serial_sw = j.optBoolean("serial_sw", false);
            serial_sp = j.optString("serial_sp", "");
            // A missing key yields 0 here, not the initial value 1 of the field.
            serial_start = j.optInt("serial_start", 0);
            serial_end = j.optInt("serial_end", 0);
            serial_index = j.optInt("serial_index", 0);

            // Clearing first makes each call replace the element list rather than append to it.
            mElements.clear();
            if (j.has("enums")) {
                JSONArray enums = j.optJSONArray("enums");
                if (enums != null) {
                    for (int i = 0; i < enums.length(); i++) {
                        // getJSONObject throws for a non-object entry, which ends parsing at the
                        // catch below and keeps the elements already added.
                        JSONObject enm = enums.getJSONObject(i);
                        // Types 2, 4, 6 and 3 map to Text, Line, Rect and Barcode. Any other type,
                        // or a missing one read as 0, is skipped without notice.
                        switch (enm.optInt("type")) {
                            case 2:
                                mElements.add(new Text().fromJSON(enm.toString(), mDpi));
                                break;
                            case 4:
                                mElements.add(new Line().fromJSON(enm.toString(), mDpi));
                                break;
                            case 6:
                                mElements.add(new Rect().fromJSON(enm.toString(), mDpi));
                                break;
                            case 3:
                                mElements.add(new Barcode().fromJSON(enm.toString(), mDpi));
                                break;
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // On a malformed string the JSONObject constructor throws before any field changes, so
            // only mDpi has been updated; the task is returned either way.
            e.printStackTrace();
        }

        return this;
    }

    /**
     * Lengths are written exactly as stored, already multiplied by the dpi when fromJSON scaled
     * them. The size keys always use the long names width, height and line_spacing.
     */
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("lunit", length_unit);
            json.put("arrange", mArrangeType + 1);
            json.put("stream_switch", mStreamSwitch);
            json.put("virtual_image", virtual_image);
            json.put("instruct", mInstruct);

            json.put("x_offset", x_offset);
            json.put("y_offset", y_offset);

            json.put("width", mWidth);
            json.put("height", mHeight);
            json.put("line_spacing", mLineSpacing);
            json.put("type", type);

            json.put("x", x);
            json.put("y", y);

            json.put("serial_sw", serial_sw);
            json.put("serial_sp", serial_sp);
            json.put("serial_start", serial_start);
            json.put("serial_end", serial_end);
            json.put("serial_index", serial_index);

            // An empty element list leaves out both enums and end_action.
            if (mElements != null && mElements.size() != 0) {
                JSONArray enums = new JSONArray();
                for (int i = 0; i < mElements.size(); i++) {
                    JSONObject elementJson = mElements.get(i).getJSON();
                    // An element whose getJSON returns null is left out of enums but is still
                    // checked for end_action.
                    if (elementJson != null) {
                        enums.put(elementJson);
                    }

                    if (mElements != null && mElements.size() != 0) {
                        int type = mElements.get(i).type;
                        // Each type 9 or 10 element overwrites end_action, so the last such
                        // element decides it: type 9 gives 1 and type 10 gives 2.
                        if (type == 9)
                            json.put("end_action", 1);
                        else if (type == 10)
                            json.put("end_action", 2);
                    }
                }
                json.put("enums", enums);
            }

        } catch (JSONException e) {
            // A failed put leaves the keys added so far in the returned object.
            e.printStackTrace();
        }
        return json;
    }

}
