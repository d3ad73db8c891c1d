/*
 * Base of all template elements: keeps a type code, a position and line-feed and line-spacing
 * settings, and maps them to JSON. Each subclass calls fromJSON and getJSON here first and then
 * adds or overrides its own keys, including type.
 */
package talritix.mprint.template.element;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本元素
 */
public class Element implements IElement, Serializable {

	/**
	 * 元素类型
	 */
	public int type = 0; // 元素类型

	/**
	 * x 点坐标
	 */
	public int x = -1; // x 点坐标
	/**
	 * y 点坐标
	 */
	public int y = -1; // y 点坐标

	/**
	 * 是否换行
	 */
	public boolean lineFeed = false;

	/**
	 * 行距
	 */
	public int lineSpacing = 2;

	public Element() {
	}

	public Element(int type) {
		this.type = type;
	}

	/**
	 * 从JSON获取对象
	 */
	public Element fromJSON(String json, int scale) {
		try {
			JSONObject object = new JSONObject(json);
			// Type, x and y are always overwritten: a missing key gives 0, and x and y are
			// multiplied by scale.
			type = object.optInt("type", 0);
			x = object.optInt("x", 0) * scale;
			y = object.optInt("y", 0) * scale;

			// The long key wins. If neither key is present, the field keeps its current value
			// rather than resetting.
			if (object.has("line_feed"))
				lineFeed = object.optBoolean("line_feed", false);
			else if (object.has("lf"))
				lineFeed = object.optBoolean("lf", false);
			if (object.has("line_spacing"))
				lineSpacing = object.optInt("line_spacing", 2);
			else if (object.has("ls"))
				lineSpacing = object.optInt("ls", 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * 获取JSON对象
	 */
	public JSONObject getJSON() {
		JSONObject object = new JSONObject();
		try {
			object.put("type", type);
			object.put("x", x);
			object.put("y", y);
			// Only the short keys lf and ls are written; fromJSON reads these as fallbacks.
			object.put("lf", lineFeed);
			object.put("ls", lineSpacing);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

}
