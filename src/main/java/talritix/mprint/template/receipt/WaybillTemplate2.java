/*
 * Lays out a waybill receipt as an ordered list of print elements. build gets a SparseArray of
 * strings keyed by integer codes from loadData, then appends Text, Line and Barcode elements
 * through addElement from top to bottom, in print order. Most rows are optional and print only
 * when their value key is present. For a value key N, keys N+1 and N+2 usually hold "1" flags for
 * bold and for size 48 instead of 24. Full-width lines split the receipt into header and parties,
 * goods, fees, notes and stations, and a closing block. Paired items sit at x=2 and x=320, and
 * only the last item in a row feeds the line.
 */
package talritix.mprint.template.receipt;

import android.text.TextUtils;
import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;

/**
 * Receipt template whose only behaviour is the element list that build adds to the inherited
 * PrintTemplate state. It keeps no fields of its own.
 */
public class WaybillTemplate2 extends PrintTemplate {

	/**
	 * Passes the interceptor to PrintTemplate and stores nothing here.
	 */
	public WaybillTemplate2(PrintInterceptor interceptor) {
		super(interceptor);
	}

	/**
	 * Builds the whole receipt in one pass. The element order written here is the print order.
	 * Arrange type and page size are set before the null check, so they apply even when loadData
	 * yields no data and nothing else is added.
	 */
	@Override
	public void build(Object data) {
		SparseArray<String> dataSet = loadData(data);
		// The arrange type 0 and the 590 by 600 page size are fixed for this template. Every
		// separator line below runs from x=2 to x=588 and so stays inside the 590 width.
		this.setArrangeType(0);
		this.setPageSize(590, 600);
		if (dataSet != null) {
			// Header and station values are read up front so the print style at 5231 can choose
			// between the default and alternate pairs later. The "" defaults apply only when a key
			// is absent.
			String headA = dataSet.get(1001, "");
			String headB = dataSet.get(5241, "");
			String stationAddressDefault = dataSet.get(5001, "");
			String stationAddressAlt = dataSet.get(5261, "");
			String stationPhoneDefault = dataSet.get(5011, "");
			String stationPhoneAlt = dataSet.get(5251, "");
			String printStyle = dataSet.get(5231, "");
			addElement(new Element(8));

			// Only the exact string "1" picks the alternates (headB, 5261 address, 5251 phone).
			// For example, "2", "" or a missing 5231 all fall back to headA and the 5001 and 5011
			// values.
			boolean selectStationInfo = TextUtils.equals(printStyle, "1");
			// The header always prints, even when the chosen head value is empty. It takes fixed
			// bold, size 48, align 2 and 16 line spacing, and no data flags are consulted.
			addElement(new Text(selectStationInfo?headB:headA).setBold(true).setTextSize(48).setAlign(2).setLineSpacing(16).setLineFeed(true));

			// Values read from dataSet must be strings. Any other type
			// stored under these keys throws ClassCastException while the receipt is being built.
			if (!TextUtils.isEmpty(dataSet.get(1011))) {
				// Printed only when 1011 is non-empty, because TextUtils.isEmpty treats null and
				// "" alike. For example, "X" becomes "---X---" with the same align value 2 as the
				// header.
				addElement(
						new Text(String.format("---%s---", dataSet.get(1011)))
								.setAlign(2)
								.setLineSpacing(16)
								.setLineFeed(true));
			}

			// First separator, closing the header block.
			addElement(
					new Line(2).setPoint(2, -1, 588, -1)
							.setLineSpacing(16)
							.setLineFeed(true));

			// Start of the party rows. Each row is gated on its value key being non-null, so an
			// empty string still prints the label alone. TextUtils.equals(null, "1") is false, so
			// missing flags mean normal weight and size 24.
			if (dataSet.get(1021) != null) {
				// Worked example: 1021 "A1", 1022 "1" and 1023 absent give "运单号:A1" in bold at
				// size 24.
				addElement(
						new Text(String.format("运单号:%s", dataSet.get(1021, "")))
								.setBold(TextUtils.equals(dataSet.get(1022), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1023), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(1061) != null) {
				addElement(
						new Text(String.format("委托单号:%s", dataSet.get(1061, "")))
								.setBold(TextUtils.equals(dataSet.get(1062), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1063), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(1031) != null) {
				addElement(
						new Text(String.format("货号:%s", dataSet.get(1031, "")))
								.setBold(TextUtils.equals(dataSet.get(1032), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1033), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			// 线路
			String routeText = String.format("%s->%s", dataSet.get(1041, "-") ,
					dataSet.get(1042, "-"));
			// Route style flags sit at 1043 and 1044, because 1042 holds the second route end.
			addElement(
				new Text(routeText).setBold(
						TextUtils.equals(dataSet.get(1043), "1"))
						.setTextSize(
								TextUtils.equals(dataSet.get(1044), "1") ?
										48 : 24)
						.setPosition(2, -1, -1, -1)
						.setLineFeed(true));

			// Here and in the following rows, get without a default is enough, because the
			// surrounding check already proved the key is present.
			if (dataSet.get(1051) != null) {
				addElement(
						new Text(String.format("开票日期:%s", dataSet.get(1051)))
								.setBold(TextUtils.equals(dataSet.get(1052), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1053), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(1071) != null) {
				addElement(
						new Text(String.format("发货人:%s", dataSet.get(1071)))
								.setBold(TextUtils.equals(dataSet.get(1072), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1073), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(1081) != null) {
				addElement(
						new Text(String.format("电话:%s", dataSet.get(1081)))
								.setBold(TextUtils.equals(dataSet.get(1082), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1083), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			// The ID number row has value key 1084 with flags 1085 and 1086, so it shares the 108x
			// block with the shipper phone at 1081.
			if (dataSet.get(1084) != null) {
				addElement(
						new Text(String.format("身份证号:%s", dataSet.get(1084)))
								.setBold(TextUtils.equals(dataSet.get(1085), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1086), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(1091) != null) {
				// Building the text by concatenation gives the same output as the String.format
				// rows above.
				String text = "发货地址:" + dataSet.get(
						1091);
				addElement(
						new Text(text).setBold(
								TextUtils.equals(dataSet.get(1092), "1"))
										     .setTextSize(
												     TextUtils.equals(dataSet.get(1093), "1") ?
														     48 : 24)
										     .setPosition(2, -1, -1, -1)
										     .setLineFeed(true));
			}

			if (dataSet.get(1101) != null) {
				addElement(
						new Text(String.format("收货人:%s", dataSet.get(1101)))
								.setBold(TextUtils.equals(dataSet.get(1102), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1103), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(1111) != null) {
				addElement(
						new Text(String.format("电话:%s", dataSet.get(1111)))
								.setBold(TextUtils.equals(dataSet.get(1112), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(1113), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(1121) != null) {
				String text = "收货地址:" + dataSet.get(
						1121);
				addElement(
						new Text(text).setBold(
								TextUtils.equals(dataSet.get(1122), "1"))
										     .setTextSize(
												     TextUtils.equals(dataSet.get(1123), "1") ?
														     48 : 24)
										     .setPosition(2, -1, -1, -1)
										     .setLineFeed(true));
			}

			// Second separator, between the parties and the goods block.
			addElement(
					new Line(2).setPoint(2, -1, 588, -1)
							.setLineSpacing(16)
							.setLineFeed(true));

			// Both presence flags are computed first so the goods name knows whether a piece count
			// will close its row.
			boolean hasGoodsName = dataSet.get(2001) != null;
			boolean hasPieceCount = dataSet.get(2011) != null;
			// The goods name prints without a label. It feeds the line only when there is no piece
			// count at x=320 to end the row.
			if (hasGoodsName) {
				addElement(
						new Text(String.format("%s", dataSet.get(2001, "-")))
								.setBold(TextUtils.equals(dataSet.get(2002), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(2003), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(!hasPieceCount));
			}

			if (hasPieceCount) {
				// The piece count always ends its row. If 2001 is absent, it starts a fresh row at
				// x=320 with nothing at x=2.
				addElement(
						new Text(String.format("%s件", dataSet.get(2011, "-")))
								.setBold(TextUtils.equals(dataSet.get(2012), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(2013), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			// Same pairing rule as goods: weight on the left, volume on the right. For example,
			// weight present and volume absent means the weight element feeds the line itself.
			boolean hasWeight = dataSet.get(2021) != null;
			boolean hasVolume = dataSet.get(2031) != null;
			if (hasWeight) {
				// The weight unit comes from 2081 and defaults to "". For example, 2021 "12" with
				// 2081 absent gives "重量:12".
				addElement(
						new Text(String.format("重量:%s%s", dataSet.get(2021, "-"),
								dataSet.get(2081, "")))
								.setBold(TextUtils.equals(dataSet.get(2022), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(2023), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(!hasVolume));
			}

			if (hasVolume) {
				addElement(
						new Text(String.format("体积:%s方", dataSet.get(2031, "-")))
								.setBold(TextUtils.equals(dataSet.get(2032), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(2033), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			// Receipt copies and delivery method form another left/right pair under the same
			// line-feed rule.
			boolean hasReceiptCopies = dataSet.get(2041) != null;
			boolean hasDeliveryMethod = dataSet.get(2051) != null;
			if (hasReceiptCopies) {
				addElement(
						new Text(String.format("回单:%s份", dataSet.get(2041, "-")))
								.setBold(TextUtils.equals(dataSet.get(2042), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(2043), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(!hasDeliveryMethod));
			}

			if (hasDeliveryMethod) {
				addElement(
						new Text(String.format("送货方式:%s", dataSet.get(2051, "-")))
								.setBold(TextUtils.equals(dataSet.get(2052), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(2053), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			// Packaging and transport mode are the last pair in the goods block.
			boolean hasPackaging = dataSet.get(2061) != null;
			boolean hasTransportMode = dataSet.get(2071) != null;
			if (hasPackaging) {
				addElement(
						new Text(String.format("包装方式:%s", dataSet.get(2061, "-")))
								.setBold(TextUtils.equals(dataSet.get(2062), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(2063), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(!hasTransportMode));
			}
			if (hasTransportMode) {
				addElement(
						new Text(String.format("运输方式:%s", dataSet.get(2071, "-")))
								.setBold(TextUtils.equals(dataSet.get(2072), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(2073), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			// Third separator, opening the fee block.
			addElement(
					new Line(2).setPoint(2, -1, 588, -1)
							.setLineSpacing(16)
							.setLineFeed(true));

			// Each fee row is two elements sharing style flags N+1 and N+2. The label at x=2 has
			// no line-feed call, and the amount at x=320 ends the row. Fees print in the order
			// written here, not in key order, so 3021 comes before 3011 and 3091 after 3111.
			if (dataSet.get(3001) != null) {
				addElement(
						new Text("运费:")
								.setBold(TextUtils.equals(dataSet.get(3002), "1"))
								.setTextSize(
								   TextUtils.equals(dataSet.get(3003), "1") ?
										   48 : 24)
								.setPosition(2, -1, -1, -1));
				// The "0" default is never used while the check above requires 3001 to be present.
				addElement(
						new Text(String.format("%s元", dataSet.get(3001, "0")))
								.setBold(TextUtils.equals(dataSet.get(3002), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3003), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3021) != null) {
				addElement(
						new Text("送货费:")
								.setBold(TextUtils.equals(dataSet.get(3022), "1"))
								.setTextSize(
								   TextUtils.equals(dataSet.get(3023), "1") ?
										   48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3021, "0")))
								.setBold(TextUtils.equals(dataSet.get(3022), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3023), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3011) != null) {
				addElement(
						new Text("声明价值:")
								.setBold(TextUtils.equals(dataSet.get(3012), "1"))
								.setTextSize(
									 TextUtils.equals(dataSet.get(3013), "1") ?
											 48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3011, "0")))
								.setBold(TextUtils.equals(dataSet.get(3012), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3013), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3031) != null) {
				addElement(
						new Text("垫付费:")
								.setBold(TextUtils.equals(dataSet.get(3032), "1"))
								.setTextSize(
									TextUtils.equals(dataSet.get(3033), "1") ?
											48 : 24)
								.setPosition(2, -1, -1, -1));
				// The 3034 marker adds a suffix to the advance amount: "1" gives (已垫付), "0" gives
				// (未垫付), and anything else, including absent, gives no suffix. For example, 3031
				// "50" with 3034 "0" prints "50元(未垫付)".
				String breakDownSign = "";
				String smsSign = dataSet.get(3034, "");
				if (TextUtils.equals(smsSign,"1")) {
					breakDownSign = "(已垫付)";
				} else if (TextUtils.equals(smsSign,"0")) {
					breakDownSign = "(未垫付)";
				}
				// The suffix is appended after the unit inside the same right-column text, so the
				// row still ends at this element.
				addElement(
						new Text(String.format("%s元%s", dataSet.get(3031, "0"), breakDownSign))
								.setBold(TextUtils.equals(dataSet.get(3032), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3033), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3041) != null) {
				addElement(
						new Text("垫付货款:")
								.setBold(TextUtils.equals(dataSet.get(3042), "1"))
								.setTextSize(
								  TextUtils.equals(dataSet.get(3043), "1") ?
										  48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3041, "0")))
								.setBold(TextUtils.equals(dataSet.get(3042), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3043), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3051) != null) {
				addElement(
						new Text("保险费:")
								.setBold(TextUtils.equals(dataSet.get(3052), "1"))
								.setTextSize(
									   TextUtils.equals(dataSet.get(3053), "1") ?
											   48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3051, "0")))
								.setBold(TextUtils.equals(dataSet.get(3052), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3053), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}
			if (dataSet.get(3061) != null) {
				addElement(
						new Text("提货费:")
								.setBold(TextUtils.equals(dataSet.get(3062), "1"))
								.setTextSize(
									 TextUtils.equals(dataSet.get(3063), "1") ?
											 48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3061, "0")))
								.setBold(TextUtils.equals(dataSet.get(3062), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3063), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}
			if (dataSet.get(3071) != null) {
				addElement(
						new Text("装卸费:")
								.setBold(TextUtils.equals(dataSet.get(3072), "1"))
								.setTextSize(
									   TextUtils.equals(dataSet.get(3073), "1") ?
											   48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3071, "0")))
								.setBold(TextUtils.equals(dataSet.get(3072), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3073), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3081) != null) {
				addElement(
						new Text("上楼费:")
								.setBold(TextUtils.equals(dataSet.get(3082), "1"))
								.setTextSize(
									   TextUtils.equals(dataSet.get(3083), "1") ?
											   48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3081, "0")))
								.setBold(TextUtils.equals(dataSet.get(3082), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3083), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3101) != null) {
				addElement(
						new Text("安装费:")
								.setBold(TextUtils.equals(dataSet.get(3102), "1"))
								.setTextSize(
								   TextUtils.equals(dataSet.get(3103), "1") ?
										   48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3101, "0")))
								.setBold(TextUtils.equals(dataSet.get(3102), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3103), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3111) != null) {
				addElement(
						new Text("包装费:")
								.setBold(TextUtils.equals(dataSet.get(3112), "1"))
								.setTextSize(
									     TextUtils.equals(dataSet.get(3113), "1") ?
											     48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3111, "0")))
								.setBold(TextUtils.equals(dataSet.get(3112), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3113), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			// The 3091 fee is placed after the 3111 row, so moving blocks here changes the printed
			// order directly.
			if (dataSet.get(3091) != null) {
				addElement(
						new Text("中转费:")
								.setBold(TextUtils.equals(dataSet.get(3092), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3093), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3091, "0")))
								.setBold(TextUtils.equals(dataSet.get(3092), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3093), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3121) != null) {
				addElement(
						new Text("保管费:")
								.setBold(TextUtils.equals(dataSet.get(3122), "1"))
								.setTextSize(
									  TextUtils.equals(dataSet.get(3123), "1") ?
											  48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3121, "0")))
								.setBold(TextUtils.equals(dataSet.get(3122), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3123), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			if (dataSet.get(3131) != null) {
				addElement(
						new Text("进仓费:")
								.setBold(TextUtils.equals(dataSet.get(3132), "1"))
								.setTextSize(
									TextUtils.equals(dataSet.get(3133), "1") ?
											48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3131, "0")))
								.setBold(TextUtils.equals(dataSet.get(3132), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3133), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
							.setLineFeed(true));
			}

			// This fee uses key 3145 with flags 3146 and 3147, breaking the 10-step spacing of the
			// other fee keys.
			if (dataSet.get(3145) != null) {
				addElement(
						new Text("制单费:")
								.setBold(TextUtils.equals(dataSet.get(3146), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3147), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3145, "0")))
								.setBold(TextUtils.equals(dataSet.get(3146), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3147), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
							.setLineFeed(true));
			}

			if (dataSet.get(3151) != null) {
				addElement(
						new Text("其他费:")
								.setBold(TextUtils.equals(dataSet.get(3152), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3153), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1));
				addElement(
						new Text(String.format("%s元", dataSet.get(3151, "0")))
								.setBold(TextUtils.equals(dataSet.get(3152), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3153), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
							.setLineFeed(true));
			}

			if (dataSet.get(3161) != null) {
				// The total is a single full-row text at x=2 with no right-column amount, and it
				// feeds the line itself.
				addElement(
						new Text(String.format("合计运费:%s元", dataSet.get(3161, "0")))
								.setBold(TextUtils.equals(dataSet.get(3162), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3163), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(true));
			}

			// bold / large if any of the payment entries asks for it
			String paySummaryText = FeeFormatter.buildPaymentSummary(dataSet);
			// The summary text comes from FeeFormatter, and the row is skipped when the result is
			// null or empty.
			if (!TextUtils.isEmpty(paySummaryText)) {
				// The bold and size flags of the seven payment entries 4002 to 4062 (step 10) are
				// OR-ed together, because they share one text element. One "1" anywhere is enough.
				boolean paySummaryBold = TextUtils.equals(dataSet.get(4002), "1") ||
						TextUtils.equals(dataSet.get(4012), "1")
						|| TextUtils.equals(dataSet.get(4022), "1") ||
						TextUtils.equals(dataSet.get(4032), "1")
						|| TextUtils.equals(dataSet.get(4042), "1") ||
						TextUtils.equals(dataSet.get(4052), "1")
						|| TextUtils.equals(dataSet.get(4062), "1");
				boolean paySummaryLarge = TextUtils.equals(dataSet.get(4003), "1") ||
						TextUtils.equals(dataSet.get(4013), "1")
						|| TextUtils.equals(dataSet.get(4023), "1") ||
						TextUtils.equals(dataSet.get(4033), "1")
						|| TextUtils.equals(dataSet.get(4043), "1") ||
						TextUtils.equals(dataSet.get(4053), "1")
						|| TextUtils.equals(dataSet.get(4063), "1");
				addElement(
						new Text(paySummaryText).setBold(paySummaryBold)
								.setTextSize(
										paySummaryLarge ? 48 : 24)
								.setPosition(2, -1, -1, -1).setLineFeed(true));
			}

			// 现返 relies on 欠返 (3211) at x=320 to close the row. If 3211 is absent, 现返 ends the
			// line itself.
			if (dataSet.get(3201) != null) {
				// Uses a full-width colon in its label, unlike most other rows. Keep this in mind
				// when matching printed output.
				addElement(
						new Text(String.format("现返：%s元", dataSet.get(3201, "0")))
								.setBold(TextUtils.equals(dataSet.get(3202), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3203), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(dataSet.get(3211) == null));
			}
			if (dataSet.get(3211) != null) {
				addElement(
						new Text(String.format("欠返：%s元", dataSet.get(3211, "0")))
								.setBold(TextUtils.equals(dataSet.get(3212), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3213), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}
			// 代收货款 and 手续费 follow the same pairing. Here 3181, when present, ends the row
			// started by 3171.
			if (dataSet.get(3171) != null) {
				// Worked example: 3171 "200" with 3181 absent makes this element feed the line.
				// With 3181 "5" present, "手续费:5元" at x=320 ends the row instead.
				addElement(
						new Text(String.format("代收货款:%s元", dataSet.get(3171, "0")))
								.setBold(TextUtils.equals(dataSet.get(3172), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3173), "1") ?
												48 : 24)
								.setPosition(2, -1, -1, -1)
								.setLineFeed(dataSet.get(3181) == null));
			}
			if (dataSet.get(3181) != null) {
				addElement(
						new Text(String.format("手续费:%s元", dataSet.get(3181, "0")))
								.setBold(TextUtils.equals(dataSet.get(3182), "1"))
								.setTextSize(
										TextUtils.equals(dataSet.get(3183), "1") ?
												48 : 24)
								.setPosition(320, -1, -1, -1)
								.setLineFeed(true));
			}

			// Fourth separator, between the money rows and the notes and station block.
			addElement(
					new Line(2).setPoint(2, -1, 588, -1)
							.setLineSpacing(16)
							.setLineFeed(true));

			// The note value is appended unchanged after the label. Any length handling is left to
			// Text.
			if (dataSet.get(5041) != null) {
				String text = "备注:" + dataSet.get(
						5041);
				addElement(
						new Text(text).setBold(
								TextUtils.equals(dataSet.get(5042), "1"))
									.setTextSize(
											TextUtils.equals(dataSet.get(5043), "1") ?
													48 : 24)
									.setPosition(2, -1, -1, -1)
									.setLineFeed(true));
			}

			// The terms row needs both the 5131 switch set to "1" and text at 5141. It sets no
			// bold or size, so it keeps Text's own defaults.
			boolean printTermSheet = TextUtils.equals(dataSet.get(5131), "1");
			if (printTermSheet && dataSet.get(5141) != null) {
				String text = "运输条款:" + dataSet.get(5141);
				addElement(new Text(text).setPosition(2, -1, -1, -1)
						.setLineFeed(true));
			}


			// The presence check is always on 5001, even when the print style selects the
			// alternate address from 5261. An alternate address therefore prints only if 5001 also
			// exists.
			if (dataSet.get(5001) != null) {
				String text = "发站地址:" + (
						selectStationInfo?stationAddressAlt:stationAddressDefault);
				addElement(
						new Text(text).setBold(
								TextUtils.equals(dataSet.get(5002), "1"))
										     .setTextSize(
												     TextUtils.equals(dataSet.get(5003), "1") ?
														     48 : 24)
										     .setPosition(2, -1, -1, -1)
										     .setLineFeed(true));
			}

			// Same rule for the phone: the row depends on 5011, while the printed value may be the
			// 5251 alternate. Style flags are always 5012 and 5013.
			if (dataSet.get(5011) != null) {
				String text = "发站电话:" + (
						selectStationInfo?stationPhoneAlt:stationPhoneDefault);
				addElement(
						new Text(text).setBold(
								TextUtils.equals(dataSet.get(5012), "1"))
										     .setTextSize(
												     TextUtils.equals(dataSet.get(5013), "1") ?
														     48 : 24)
										     .setPosition(2, -1, -1, -1)
										     .setLineFeed(true));
			}
			// The arrival-station rows have no alternate and print their own key values directly.
			if (dataSet.get(5021) != null) {
				String text = "到站地址:" + dataSet.get(
						5021);
				addElement(
						new Text(text).setBold(
								TextUtils.equals(dataSet.get(5022), "1"))
										     .setTextSize(
												     TextUtils.equals(dataSet.get(5023), "1") ?
														     48 : 24)
										     .setPosition(2, -1, -1, -1)
										     .setLineFeed(true));
			}

			if (dataSet.get(5031) != null) {
				addElement(new Text(String.format("到站电话:%s", dataSet.get(5031)))
						.setBold(TextUtils.equals(dataSet.get(5032), "1"))
						.setTextSize(
								TextUtils.equals(dataSet.get(5033), "1") ?
										48 : 24)
						.setPosition(2, -1, -1, -1)
						.setLineFeed(true));
			}

			// Last separator, before the closing block.
			addElement(
					new Line(2).setPoint(2, -1, 588, -1)
							.setLineSpacing(16)
							.setLineFeed(true));
			// The operator row always prints, with an empty value when 5051 is missing.
			addElement(
					new Text(String.format("打印操作员:%s", dataSet.get(5051, "")))
							.setBold(TextUtils.equals(dataSet.get(5052), "1"))
							.setTextSize(
									TextUtils.equals(dataSet.get(5053), "1") ?
											48 : 24)
							.setPosition(2, -1, -1, -1)
							.setLineFeed(true));

			// The signature row always prints, but its bold and size flags come from 5061 and 5062
			// rather than the two keys after 5071. It adds 12 line spacing, which no other data
			// row sets.
			addElement(
					new Text(String.format("经办人签字:%s", dataSet.get(5071, "")))
							.setBold(TextUtils.equals(dataSet.get(5061), "1"))
							.setTextSize(
									TextUtils.equals(dataSet.get(5062), "1") ?
											48 : 24)
							.setLineSpacing(12)
							.setPosition(2, -1, -1, -1)
							.setLineFeed(true));

			// Fixed centered footer text that does not depend on the data.
			addElement(new Text("示例物流协同平台 portal.platform.example").setAlign(2)
					.setLineFeed(true));
			// The first barcode is printed when 5101 is "1". A missing 5111 gives an empty string
			// to Barcode, because only the switch is checked.
			if (TextUtils.equals(dataSet.get(5101), "1")) {
				addElement(new Barcode(dataSet.get(5111, ""), 3)
						.setHeight(60)
						.setAlign(2)
						.setPosition(-1, -1)
						.setLineFeed(true));

			}
			// The second barcode needs the 5081 switch and non-empty content at 5091. It uses type
			// 11, height 230 and x=200, separate from the first barcode's type 3 and height 60.
			if (TextUtils.equals(dataSet.get(5081), "1") && !TextUtils.isEmpty(
					dataSet.get(5091, ""))) {
				addElement(new Barcode(dataSet.get(5091, ""), 11)
						.setPosition(200, -1)
						.setHeight(230)
						.setAlign(2)
						.setLineFeed(true));
			}

			// Three single-space lines, each feeding the line, are added after all content and
			// before the closing elements.
			addElement(new Text(" ").setLineFeed(true));
			addElement(new Text(" ").setLineFeed(true));
			addElement(new Text(" ").setLineFeed(true));

			// These two elements are always appended last, in this order, after the blank lines.
			// New content must go above them to keep that order.
			addElement(new Element(9));
			addElement(new Element(7));
		}
	}
}
