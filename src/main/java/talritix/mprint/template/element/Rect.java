/*
 * A rectangle outline element with a size and a stroke width. fromJSON scales the width and
 * height, taking the long or short key, but not the stroke width. getJSON writes type 6 and the
 * short w and h keys on top of the base object.
 */
package talritix.mprint.template.element;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印矩形
 */
public class Rect extends Element {

	/**
	 * 矩形框的宽度
	 */
	public int width = 0;
	/**
	 * 矩形框的高度
	 */
	public int height = 0;
	/**
	 * 线条宽度
	 */
	public int lineWidth = 1;

	/**
	 * Type stays 0 here; only getJSON writes 6.
	 */
	public Rect() {
	}

	/**
	 * JSON转换成矩形对象
	 */
	@Override
	public Rect fromJSON(String json, int scale) {
		super.fromJSON(json, scale);
		try {
			JSONObject rect = new JSONObject(json);
			if (type == 6) {
				this.type = 6;
			}

			if (rect.has("width"))
				width = rect.optInt("width", 0) * scale;
			else if (rect.has("w"))
				width = rect.optInt("w", 0) * scale;
			if (rect.has("height"))
				height = rect.optInt("height", 0) * scale;
			else if (rect.has("h"))
				height = rect.optInt("h", 0) * scale;

			// A missing line_width gives 0, although the field starts at 1.
			lineWidth = rect.optInt("line_width", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return this;
	}

	/**
	 * 矩形框对象转JSON
	 */
	@Override
	public JSONObject getJSON() {
		JSONObject rjson = super.getJSON();
		if (rjson != null) {
			try {
				rjson.put("type", 6);
				rjson.put("w", width);
				rjson.put("h", height);
				rjson.put("line_width", lineWidth);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return rjson;
	}

}
