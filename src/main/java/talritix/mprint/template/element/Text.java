/*
 * A text box element with a size, alignment, line count, font size, bold flag, rotation and
 * content. fromJSON reads the long or short key for size, font size and style, and scales only
 * width and height. getJSON writes type 2 and skips align or text_size when they hold a value
 * outside the listed sets. Setters return this for chaining.
 */
package talritix.mprint.template.element;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本框
 */
public class Text extends Element {

	/**
	 * 打印文本宽度
	 */
	public int width = -1;
	/**
	 * 打印文本高度
	 */
	public int height = -1;
	/**
	 * 打印对齐方式
	 */
	public int align = 1;
	/**
	 * 每页打印行数
	 */
	public int lines = -1;
	/**
	 * 字体大小 16 24 32 48 72 96
	 */
	public int textSize = 24;
	/**
	 * 字体粗细 true 加粗 false 默认
	 */
	public boolean isBold = false;
	/**
	 * 打印文本内容
	 */
	public String content = null;
	/**
	 * 旋转角度
	 */
	public int angle = 0;

	public ArrayList<String> mMulti = new ArrayList<String>();

	public Text() {
		this.type = 2;
	}

	public Text(String content) {
		this.type = 2;
		this.content = content;
	}

	/**
	 * JSON转换文本框对象
	 */
	@Override
	public Text fromJSON(String json, int scale) {
		super.fromJSON(json, scale);
		try {
			JSONObject text = new JSONObject(json);
			if (type == 2) {
				this.type = 2;
			}

			if (text.has("width"))
				width = text.optInt("width", 0) * scale;
			else if (text.has("w"))
				width = text.optInt("w", 0) * scale;

			if (text.has("height"))
				height = text.optInt("height", 0) * scale;
			else if (text.has("h"))
				height = text.optInt("h", 0) * scale;

			// A missing align gives 0, and a missing lines gives -1.
			align = text.optInt("align", 0);
			lines = text.optInt("lines", -1);

			if (text.has("text_size"))
				textSize = text.optInt("text_size", 0);
			else if (text.has("tsize"))
				textSize = text.optInt("tsize", 0);

			if (text.has("text_style"))
				isBold = text.optInt("text_style", 0) == 1 ? true : false;
			else if (text.has("tstyle"))
				isBold = text.optInt("tstyle", 0) == 1 ? true : false;

			content = text.optString("content", "");

			angle = text.optInt("angle", 0);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return this;
	}

	/**
	 * 文本框对象转JSON
	 */
	@Override
	public JSONObject getJSON() {
		JSONObject tjson = super.getJSON();
		try {
			if (tjson != null) {
				tjson.put("type", 2);
				tjson.put("w", width);
				tjson.put("h", height);
				// 对齐方式(1:居左;2:居中;3:居右)
				if (align == 1) {
					tjson.put("align", 1);
				} else if (align == 2) {
					tjson.put("align", 2);
				} else if (align == 3) {
					tjson.put("align", 3);
				}
				tjson.put("lines", lines);

				// 字体大小 16 24 32 48 72 96
				if (textSize == 16) {
					tjson.put("text_size", 16);
				} else if (textSize == 24) {
					tjson.put("text_size", 24);
				} else if (textSize == 32) {
					tjson.put("text_size", 32);
				} else if (textSize == 48) {
					tjson.put("text_size", 48);
				} else if (textSize == 72) {
					tjson.put("text_size", 72);
				} else if (textSize == 96) {
					tjson.put("text_size", 96);
				}
				// Written as 1 or 0, matching the == 1 test in fromJSON.
				tjson.put("text_style", isBold ? 1 : 0);
				tjson.put("content", content);
				tjson.put("angle", angle);
				tjson.put("empty_value", false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tjson;
	}

	/**
	 * 设置打印对齐方式
	 * 
	 * @param align
	 *            1居左 ；2居中；3居右
	 */
	public Text setAlign(int align) {
		this.align = align;
		return this;
	}

	/**
	 * 设置打印旋转角度
	 * 
	 * @param angle
	 *            顺时针旋转角度, 0，90，180，270 之间
	 */
	public Text setAngle(int angle) {
		this.angle = angle;
		return this;
	}

	/**
	 * 设置字体是否加粗
	 * 
	 * @param isBold
	 *            设置字体粗细 true 加粗 false 默认
	 */
	public Text setBold(boolean isBold) {
		this.isBold = isBold;
		return this;
	}

	/**
	 * 设置打印完成是否换行
	 * 
	 * @param lineFeed
	 *            true:换行 false:不换行
	 */
	public Text setLineFeed(boolean lineFeed) {
		this.lineFeed = lineFeed;
		return this;
	}

	/**
	 * 设置行距
	 * 
	 * @param lineSpacing
	 *            行距
	 */
	public Text setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
		return this;
	}

	/**
	 * 设置每页打印行数
	 * 
	 * @param lines
	 *            打印行数
	 */
	public Text setLines(int lines) {
		this.lines = lines;
		return this;
	}

	/**
	 * 设置打印坐标以及文本框的长度高度
	 */
	public Text setPosition(int x, int y, int width, int height) {
		// Overwrites the box size as well as the position, with no scaling.
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	/**
	 * 设置文字大小
	 * 
	 * @param textSize
	 *            字体大小 16 24 32 48 72 96
	 */
	public Text setTextSize(int textSize) {
		this.textSize = textSize;
		return this;
	}

}
