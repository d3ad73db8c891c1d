/*
 * A line element defined by two end points and a stroke width. fromJSON scales the four
 * coordinates but not the width. Both fromJSON and setPoint copy the start point into the base x
 * and y, so the element position matches x0, y0 after either call. getJSON adds the points, the
 * width and type 4 to the base object.
 */
package talritix.mprint.template.element;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印线条
 */
public class Line extends Element {

	/**
	 * 线条起始x坐标
	 */
	public int x0;
	/**
	 * 线条起始y坐标
	 */
	public int y0;
	/**
	 * 线条结束x坐标
	 */
	public int x1;
	/**
	 * 线条结束y坐标
	 */
	public int y1;

	/**
	 * 线条宽度
	 */
	public int lineWidth;

	/**
	 * This constructor leaves type at 0; getJSON still writes 4.
	 */
	public Line() {
	}

	public Line(int lineWidth) {
		this.type = 4;
		this.lineWidth = lineWidth;
	}

	/**
	 * JSON转换成线条
	 * 
	 * @param scale
	 *            缩放比例
	 */
	@Override
	public Line fromJSON(String json, int scale) {
		super.fromJSON(json, scale);
		try {
			JSONObject line = new JSONObject(json);
			if (type == 4) {
				this.type = 4;
			}

			x0 = line.optInt("x0", 0) * scale;
			y0 = line.optInt("y0", 0) * scale;
			x1 = line.optInt("x1", 0) * scale;
			y1 = line.optInt("y1", 0) * scale;

			// The base position read from x and y is replaced by the scaled start point.
			this.x = x0;
			this.y = y0;

			// Stroke width is not scaled and reads as 0 when missing.
			lineWidth = line.optInt("line_width", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return this;
	}

	/**
	 * 线条对象转JSON
	 */
	@Override
	public JSONObject getJSON() {
		JSONObject ljson = super.getJSON();
		if (ljson != null) {
			try {
				ljson.put("type", 4);
				ljson.put("x0", x0);
				ljson.put("y0", y0);
				ljson.put("x1", x1);
				ljson.put("y1", y1);
				ljson.put("line_width", lineWidth);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ljson;
	}

	/**
	 * 设置是否打印换行
	 */
	public Line setLineFeed(boolean lineFeed) {
		this.lineFeed = lineFeed;
		return this;
	}

	/**
	 * 设置行距
	 */
	public Line setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
		return this;
	}

	/**
	 * 设置线条坐标
	 */
	public Line setPoint(int x0, int y0, int x1, int y1) {
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
		this.x = x0;
		this.y = y0;
		
		return this;
	}

}
