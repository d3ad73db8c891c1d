/*
 * Holds one barcode element of a print template and converts it to and from JSON. fromJSON first
 * lets Element read the type, position and line settings, then reads the barcode keys. For width,
 * height, code type and separation it accepts either a long key or a short one, and it multiplies
 * only width and height by scale. getJSON extends the base object and writes short w and h keys
 * but long names for the rest, and fromJSON accepts both spellings. The setters return this so
 * calls can be chained.
 */
package talritix.mprint.template.element;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 条形码
 */
public class Barcode extends Element {

	/**
	 * 条码的宽度
	 */
	public int width = -1;
	/**
	 * 条码的高度
	 */
	public int height = -1;
	/**
	 * 打印条形码的角度
	 */
	public int angle = 0;
	/**
	 * 条形码的码制
	 */
	public int codeType = 0x03;

	/**
	 * 条形码的码距
	 */
	public int codeSeparation = 1;
	/**
	 * 条形码打印的对齐方式
	 */
	public int align = 1;
	/**
	 * 是否重叠打印
	 */
	public boolean virtualImage = false;
	/**
	 * 条形码内容
	 */
	public String content = null;
	/**
	 * 是否流水号
	 */
	public boolean serialSw = false;
	/**
	 * 流水号的符号分隔
	 */
	public String serialSp = "";
	/**
	 * 流水号的起始号
	 */
	public int serialStart = 1;
	/**
	 * 流水号的结束号
	 */
	public int serialEnd = 1;

	/**
	 * Type code 3 marks a barcode; getJSON writes 3 whatever this field holds.
	 */
	public Barcode() {
		this.type = 3;
	}

	public Barcode(String content, int codeType) {
		this.type = 3;
		this.codeType = codeType;
		this.content = content;
	}

	/**
	 * JSON转条形码对象
	 */
	@Override
	public Barcode fromJSON(String json, int scale) {
		// The base class parses the same string first, so type, x, y and the line settings are
		// already set. A parse failure in either place is only printed, and fields not yet reached
		// keep their previous values.
		super.fromJSON(json, scale);
		try {
			JSONObject bar = new JSONObject(json);
			if (type == 3) {
				this.type = 3;
			}

			// The long key wins over the short one, and when neither is present width keeps its
			// current value (-1 on a new object). For example, {"w":10} with scale 2 gives width
			// 20.
			if (bar.has("width"))
				width = bar.optInt("width", 0) * scale;
			else if (bar.has("w"))
				width = bar.optInt("w", 0) * scale;

			if (bar.has("height"))
				height = bar.optInt("height", 0) * scale;
			else if (bar.has("h"))
				height = bar.optInt("h", 0) * scale;

			// Unlike width and height, these keys fall back to fixed values when absent: content
			// becomes an empty string and align becomes 0, not the field's starting value of 1.
			content = bar.optString("content", "");

			angle = bar.optInt("angle", 0);

			align = bar.optInt("align", 0);

			if (bar.has("code_type"))
				codeType = bar.optInt("code_type", 0);
			else if (bar.has("ctype"))
				codeType = bar.optInt("ctype", 0);

			if (bar.has("code_separation"))
				codeSeparation = bar.optInt("code_separation", 0);
			else if (bar.has("csep"))
				codeSeparation = bar.optInt("csep", 0);
			virtualImage = bar.optBoolean("virtual_image", false);
			serialSw = bar.optBoolean("serial_sw", false);
			serialSp = bar.optString("serial_sp", "");
			// Missing serial bounds read as 0, although both fields start at 1.
			serialStart = bar.optInt("serial_start", 0);
			serialEnd = bar.optInt("serial_end", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return this;
	}

	/**
	 * 条形码对象转JSON
	 */
	@Override
	public JSONObject getJSON() {
		JSONObject bcJson = super.getJSON();
		try {
			if (bcJson != null) {
				// Type is forced to 3, overriding whatever type fromJSON read.
				bcJson.put("type", 3);
				bcJson.put("h", height);
				bcJson.put("w", width);

				bcJson.put("angle", angle);

				// 条码类型
				if (codeType == 1) {
					// code_type is written only for 1, 2, 3 or 11; any other value leaves the key
					// out, so parsing the output back keeps the receiving object's current
					// codeType.
					bcJson.put("code_type", 0x01);
				} else if (codeType == 2) {
					bcJson.put("code_type", 0x02);
				} else if (codeType == 3) {
					bcJson.put("code_type", 0x03);
				} else if (codeType == 11) {
					bcJson.put("code_type", 11);
				}

				bcJson.put("code_separation", codeSeparation);

				// 对齐方式(1:居左;2:居中;3:居右)
				if (align == 1) {
					// align is written only for 1 to 3, so the 0 that fromJSON gives for a missing
					// key produces no align key at all.
					bcJson.put("align", 1);
				} else if (align == 2) {
					bcJson.put("align", 2);
				} else if (align == 3) {
					bcJson.put("align", 3);
				}

				// empty_value is written as false every time and is not read back by fromJSON.
				bcJson.put("empty_value", false);
				bcJson.put("virtual_image", virtualImage);
				bcJson.put("content", content);

				bcJson.put("serial_sw", serialSw);
				bcJson.put("serial_sp", serialSp);
				bcJson.put("serial_start", serialStart);
				bcJson.put("serial_end", serialEnd);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bcJson;
	}

	/**
	 * 设置打印对齐方式
	 * 
	 * @param align
	 *            1居左 ；2居中；3居右
	 */
	public Barcode setAlign(int align) {
		this.align = align;
		return this;
	}

	/**
	 * 设置打印旋转角度
	 * 
	 * @param angle
	 *            顺时针旋转角度, 0，90，180，270 之间
	 */
	public Barcode setAngle(int angle) {
		this.angle = angle;
		return this;
	}

	/**
	 * 设置条形码码距
	 */
	public Barcode setCodeSeparation(int codeSeparation) {
		this.codeSeparation = codeSeparation;
		return this;
	}

	/**
	 * 设置条码高度
	 */
	public Barcode setHeight(int height) {
		this.height = height;
		return this;
	}

	/**
	 * 设置打印完成后是否换行
	 */
	public Barcode setLineFeed(boolean lineFeed) {
		this.lineFeed = lineFeed;
		return this;
	}

	/**
	 * 设置打印位置
	 */
	public Barcode setPosition(int x, int y) {
		// Sets the base position directly, with no scale applied.
		this.x = x;
		this.y = y;
		return this;
	}

	/**
	 * 设置条码流水
	 * 
	 * @param sw
	 *            流水开关 是否开启
	 * @param sp
	 *            流水号符号分隔
	 * @param start
	 *            流水起始号
	 * @param end
	 *            流水结束号
	 */
	public Barcode setSerial(boolean sw, String sp, int start, int end) {
		this.serialSw = sw;
		this.serialSp = sp;
		this.serialStart = start;
		this.serialEnd = end;
		return this;
	}

	/**
	 * 设置条码宽度
	 */
	public Barcode setWidth(int width) {
		this.width = width;
		return this;
	}

}
