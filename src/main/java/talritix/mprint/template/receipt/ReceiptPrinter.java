/*
 * Lays out a receipt from a key-to-string map. build turns the input into a SparseArray through
 * the inherited loadData, sets page options, then appends text, divider line and barcode elements
 * through addElement, in the order they are meant to appear. Most fields are emitted only when
 * their key is present, and their style comes from sibling flag keys whose value must be exactly
 * "1". The sections run as follows: title and origin station, tracking and party details, cargo
 * details, fees and payment, remarks and station contacts, operator and signature, then barcodes.
 * Full-width dividers separate the sections.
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
 * Declares no fields of its own. All layout happens in build, which hands every element to the
 * parent through addElement after configuring it with chained setters.
 */
public class ReceiptPrinter extends PrintTemplate {

	/**
	 * The interceptor is passed straight to PrintTemplate, and this class never reads it.
	 */
	public ReceiptPrinter(PrintInterceptor interceptor) {
		super(interceptor);
	}

	/**
	 * Builds the whole receipt in one pass. A field's bold and large-font choices come from
	 * TextUtils.equals(flag, "1"), which is false for null or any other text, so a missing flag
	 * means normal weight and size 24. For example, 1021 = "A1", 1022 = "1" and 1023 absent give a
	 * bold size-24 line "运单号:A1".
	 */
	@Override
	public void build(Object data) {
		// 字段键后通常紧跟加粗标志(+1)与大号字体标志(+2)
		SparseArray<String> printInfo = loadData(data);
		// Arrange type and page size are set before the null check. When loadData yields null,
		// these settings are still applied, but this call adds no elements.
		setArrangeType(0);
		setPageSize(420, 400);
		// Only a null map stops here. An empty map still adds the unconditional parts: the opening
		// element, title, dividers, route line, operator and signature lines, footer text, blank
		// lines and the closing elements.
		if (printInfo == null) {
			return;
		}

		// Opening control element, added before any content. The build ends with Element(9) and
		// Element(7), so all content sits between them.
		addElement(new Element(8));
		// The title from key 1001 is always added, as empty text when the key is absent. It is
		// bold at size 48 regardless of any flag keys.
		addElement(new Text(printInfo.get(1001, "")).setBold(true).setTextSize(48).setAlign(2).setLineSpacing(8).setLineFeed(true));

		String fromStation = printInfo.get(1011);
		// TextUtils.isEmpty skips both a missing and an empty station, so a bare "------" line
		// never prints.
		if (!TextUtils.isEmpty(fromStation)) {
			addElement(new Text(String.format("---%s---", fromStation)).setAlign(2).setLineSpacing(8).setLineFeed(true));
		}

		// Divider from x 0 to x 420. The same call is repeated at every section break below, so a
		// width change has to be made in each copy.
		addElement(new Line(2).setPoint(0, -1, 420, -1).setLineSpacing(16).setLineFeed(true));

		// 运单号
		if (printInfo.get(1021) != null) {
			// Only null is tested, so an empty 1021 still prints the bare label "运单号:". The same
			// key also feeds the tracking-number code near the end.
			addElement(new Text(String.format("运单号:%s", printInfo.get(1021, ""))).setBold(TextUtils.equals(printInfo.get(1022), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1023), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// 委托单号
		if (printInfo.get(1061) != null) {
			addElement(new Text(String.format("委托单号:%s", printInfo.get(1061, ""))).setBold(TextUtils.equals(printInfo.get(1062), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1063), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(1031) != null) {
			addElement(new Text(String.format("货号:%s", printInfo.get(1031, ""))).setBold(TextUtils.equals(printInfo.get(1032), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1033), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// The route line is always printed, and each end falls back to "-". With only 1042 = "B"
		// it reads "-->B". Its style flags are 1043 and 1044, two and three past the first key
		// rather than one and two.
		String area = String.format("%s->%s", printInfo.get(1041, "-"), printInfo.get(1042, "-"));
		addElement(new Text(area).setBold(TextUtils.equals(printInfo.get(1043), "1"))
				.setTextSize(TextUtils.equals(printInfo.get(1044), "1") ? 48 : 24)
				.setPosition(0, -1, -1, -1).setLineFeed(true));

		if (printInfo.get(1051) != null) {
			// From here on, printInfo.get(key) is used without a fallback. The null check just
			// above ensures the value is non-null, so "null" never appears in the text.
			addElement(new Text(String.format("开票日期:%s", printInfo.get(1051))).setBold(TextUtils.equals(printInfo.get(1052), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1053), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(1071) != null) {
			addElement(new Text(String.format("发货人:%s", printInfo.get(1071))).setBold(TextUtils.equals(printInfo.get(1072), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1073), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(1081) != null) {
			addElement(new Text(String.format("电话:%s", printInfo.get(1081))).setBold(TextUtils.equals(printInfo.get(1082), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1083), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(1084) != null) {
			addElement(new Text(String.format("身份证号:%s", printInfo.get(1084))).setBold(TextUtils.equals(printInfo.get(1085), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1086), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(1091) != null) {
			String text = "发货地址:" + printInfo.get(1091);
			addElement(new Text(text).setBold(TextUtils.equals(printInfo.get(1092), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1093), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}



		if (printInfo.get(1101) != null) {
			addElement(new Text(String.format("收货人:%s", printInfo.get(1101))).setBold(TextUtils.equals(printInfo.get(1102), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1103), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(1111) != null) {
			// This label repeats the sender's "电话:" from key 1081. On paper, the receiver's phone
			// is told apart only by its place after the receiver name.
			addElement(new Text(String.format("电话:%s", printInfo.get(1111))).setBold(TextUtils.equals(printInfo.get(1112), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1113), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}



		if (printInfo.get(1121) != null) {
			String text = "收货地址:" + printInfo.get(1121);
			addElement(new Text(text).setBold(TextUtils.equals(printInfo.get(1122), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(1123), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// Divider closing the party section and opening the cargo section.
		addElement(new Line(2).setPoint(0, -1, 420, -1).setLineSpacing(16).setLineFeed(true));

		if (printInfo.get(2001) != null) {
			// The 2001 value is printed with no label, exactly as sent. The "" fallback can't be
			// reached because of the null check.
			addElement(new Text(String.format("%s", printInfo.get(2001, ""))).setBold(TextUtils.equals(printInfo.get(2002), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(2003), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(2011) != null) {
			// The piece count gets 件 appended, so 2011 = "3" prints "3件".
			addElement(new Text(String.format("%s件", printInfo.get(2011, "-"))).setBold(TextUtils.equals(printInfo.get(2012), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(2013), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(2021) != null) {
			// Weight joins 2021 with unit text from 2081, which has no presence check of its own.
			// So 2021 = "12.5" and 2081 = "kg" give "重量:12.5kg", and with 2081 absent the line is
			// "重量:12.5".
			addElement(new Text(String.format("重量:%s%s", printInfo.get(2021, "-"), printInfo.get(2081, ""))).setBold(TextUtils.equals(printInfo.get(2022), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(2023), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(2031) != null) {
			// Volume gets 方 appended and return copies (2041) get 份. A value that already carries
			// its unit would show it twice.
			addElement(new Text(String.format("体积:%s方", printInfo.get(2031, "-"))).setBold(TextUtils.equals(printInfo.get(2032), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(2033), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(2041) != null) {
			addElement(new Text(String.format("回单:%s份", printInfo.get(2041, "-"))).setBold(TextUtils.equals(printInfo.get(2042), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(2043), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(2051) != null) {
			addElement(new Text(String.format("送货方式:%s", printInfo.get(2051, "-"))).setBold(TextUtils.equals(printInfo.get(2052), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(2053), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(2061) != null) {
			addElement(new Text(String.format("包装方式:%s", printInfo.get(2061, "-"))).setBold(TextUtils.equals(printInfo.get(2062), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(2063), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(2071) != null) {
			addElement(new Text(String.format("运输方式:%s", printInfo.get(2071, "-"))).setBold(TextUtils.equals(printInfo.get(2072), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(2073), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// Divider before the fee rows.
		addElement(new Line(2).setPoint(0, -1, 420, -1).setLineSpacing(16).setLineFeed(true));

		if (printInfo.get(3001) != null) {
			// Each fee is drawn as two Text elements: the label at x 0 without a line feed, then
			// the amount at x 200 carrying the line feed. Both halves read the same bold and size
			// flags, so the label and the amount always match in style.
			addElement(new Text("运费:").setBold(TextUtils.equals(printInfo.get(3002), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3003), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			// The amount gets 元 appended, so "88" prints as "88元". The "0" fallback can't be
			// reached after the null check.
			addElement(new Text(String.format("%s元", printInfo.get(3001, "0"))).setBold(TextUtils.equals(printInfo.get(3002), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3003), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}

		// Rows come out in code order, not key order. Delivery fee 3021 precedes declared value
		// 3011, and later 3091 follows 3111.
		if (printInfo.get(3021) != null) {
			addElement(new Text("送货费:").setBold(TextUtils.equals(printInfo.get(3022), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3023), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3021, "0"))).setBold(TextUtils.equals(printInfo.get(3022), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3023), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3011) != null) {
			addElement(new Text("声明价值:").setBold(TextUtils.equals(printInfo.get(3012), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3013), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3011, "0"))).setBold(TextUtils.equals(printInfo.get(3012), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3013), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(3031) != null) {
			addElement(new Text("垫付费:").setBold(TextUtils.equals(printInfo.get(3032), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3033), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			String loanFlag = printInfo.get(3034, "");
			// The advance-payment marker comes from 3034. "1" adds (已垫付), "0" adds (未垫付), and
			// anything else, including absent, adds nothing. So 3031 = "50" with 3034 = "0" prints
			// "50元(未垫付)".
			String loanText = TextUtils.equals(loanFlag, "1") ? "(已垫付)" : (TextUtils.equals(loanFlag, "0") ? "(未垫付)" : "");
			addElement(new Text(String.format("%s元%s", printInfo.get(3031, "0"), loanText)).setBold(TextUtils.equals(printInfo.get(3032), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3033), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}



		if (printInfo.get(3041) != null) {
			addElement(new Text("垫付货款:").setBold(TextUtils.equals(printInfo.get(3042), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3043), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3041, "0"))).setBold(TextUtils.equals(printInfo.get(3042), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3043), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3051) != null) {
			addElement(new Text("保险费:").setBold(TextUtils.equals(printInfo.get(3052), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3053), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3051, "0"))).setBold(TextUtils.equals(printInfo.get(3052), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3053), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3061) != null) {
			addElement(new Text("提货费:").setBold(TextUtils.equals(printInfo.get(3062), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3063), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3061, "0"))).setBold(TextUtils.equals(printInfo.get(3062), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3063), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3071) != null) {
			addElement(new Text("装卸费:").setBold(TextUtils.equals(printInfo.get(3072), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3073), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3071, "0"))).setBold(TextUtils.equals(printInfo.get(3072), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3073), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3081) != null) {
			addElement(new Text("上楼费:").setBold(TextUtils.equals(printInfo.get(3082), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3083), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3081, "0"))).setBold(TextUtils.equals(printInfo.get(3082), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3083), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3101) != null) {
			addElement(new Text("安装费:").setBold(TextUtils.equals(printInfo.get(3102), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3103), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3101, "0"))).setBold(TextUtils.equals(printInfo.get(3102), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3103), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3111) != null) {
			addElement(new Text("包装费:").setBold(TextUtils.equals(printInfo.get(3112), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3113), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3111, "0"))).setBold(TextUtils.equals(printInfo.get(3112), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3113), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3091) != null) {
			addElement(new Text("中转费:").setBold(TextUtils.equals(printInfo.get(3092), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3093), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3091, "0"))).setBold(TextUtils.equals(printInfo.get(3092), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3093), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(3121) != null) {
			addElement(new Text("保管费:").setBold(TextUtils.equals(printInfo.get(3122), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3123), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3121, "0"))).setBold(TextUtils.equals(printInfo.get(3122), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3123), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3131) != null) {
			addElement(new Text("进仓费:").setBold(TextUtils.equals(printInfo.get(3132), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3133), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3131, "0"))).setBold(TextUtils.equals(printInfo.get(3132), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3133), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		// This fee's key is 3145, with flags 3146 and 3147. The +1 and +2 rule still holds,
		// although the key breaks the step of ten used by its neighbours.
		if (printInfo.get(3145) != null) {
			addElement(new Text("制单费:").setBold(TextUtils.equals(printInfo.get(3146), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3147), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3145, "0"))).setBold(TextUtils.equals(printInfo.get(3146), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3147), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3151) != null) {
			addElement(new Text("其他费:").setBold(TextUtils.equals(printInfo.get(3152), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3153), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3151, "0"))).setBold(TextUtils.equals(printInfo.get(3152), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3153), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(3161) != null) {
			// The total is a single element at x 0, with the amount inline after its label rather
			// than in the x 200 column.
			addElement(new Text(String.format("合计运费:%s元", printInfo.get(3161, "0"))).setBold(TextUtils.equals(printInfo.get(3162), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3163), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		// 付款方式汇总
		String payment = FeeFormatter.buildPaymentSummary(printInfo);
		// FeeFormatter.buildPaymentSummary derives the text from the same map. A null or empty
		// result skips the line entirely.
		if (!TextUtils.isEmpty(payment)) {
			// One bold decision covers the merged line. It is bold if any of the seven flags from
			// 4002 to 4062, in steps of ten, is "1", so 4032 = "1" alone makes the whole summary
			// bold.
			boolean paymentBold = TextUtils.equals(printInfo.get(4002), "1")
					|| TextUtils.equals(printInfo.get(4012), "1")
					|| TextUtils.equals(printInfo.get(4022), "1")
					|| TextUtils.equals(printInfo.get(4032), "1")
					|| TextUtils.equals(printInfo.get(4042), "1")
					|| TextUtils.equals(printInfo.get(4052), "1")
					|| TextUtils.equals(printInfo.get(4062), "1");
			// Large size uses the same any-of rule over 4003 through 4063, giving 48 if any flag
			// is "1" and 24 otherwise.
			boolean paymentBig = TextUtils.equals(printInfo.get(4003), "1")
					|| TextUtils.equals(printInfo.get(4013), "1")
					|| TextUtils.equals(printInfo.get(4023), "1")
					|| TextUtils.equals(printInfo.get(4033), "1")
					|| TextUtils.equals(printInfo.get(4043), "1")
					|| TextUtils.equals(printInfo.get(4053), "1")
					|| TextUtils.equals(printInfo.get(4063), "1");
			// Unlike the per-field rows, this line never checks an individual payment key for
			// presence. Whether it prints depends only on the summary text.
			addElement(new Text(payment).setBold(paymentBold).setTextSize(paymentBig ? 48 : 24).setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// 现返与欠返
		if (printInfo.get(3201) != null) {
			// Labels in these two rows end with the full-width colon ：, while the other labels use
			// ASCII :.
			addElement(new Text("现返：").setBold(TextUtils.equals(printInfo.get(3202), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3203), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3201, "0"))).setBold(TextUtils.equals(printInfo.get(3202), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3203), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(3211) != null) {
			addElement(new Text("欠返：").setBold(TextUtils.equals(printInfo.get(3212), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3213), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1));
			addElement(new Text(String.format("%s元", printInfo.get(3211, "0"))).setBold(TextUtils.equals(printInfo.get(3212), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3213), "1") ? 48 : 24)
					.setPosition(200, -1, -1, -1).setLineFeed(true));
		}

		if (printInfo.get(3171) != null) {
			// Collected amount and its handling fee print as single lines at x 0, like the total.
			addElement(new Text(String.format("代收货款:%s元", printInfo.get(3171, "0"))).setBold(TextUtils.equals(printInfo.get(3172), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3173), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		if (printInfo.get(3181) != null) {
			addElement(new Text(String.format("手续费:%s元", printInfo.get(3181, "0"))).setBold(TextUtils.equals(printInfo.get(3182), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(3183), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// Divider before remarks, transport terms and station contacts.
		addElement(new Line(2).setPoint(0, -1, 420, -1).setLineSpacing(16).setLineFeed(true));

		// 备注
		if (printInfo.get(5041) != null) {
			String remark = "备注:" + printInfo.get(5041);
			addElement(new Text(remark).setBold(TextUtils.equals(printInfo.get(5042), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(5043), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// 运输条款
		if (TextUtils.equals(printInfo.get(5131), "1") && printInfo.get(5141) != null) {
			// Transport terms need both the switch 5131 = "1" and text in 5141. With the switch
			// off, text in 5141 is ignored.
			String text = "运输条款:" + printInfo.get(5141);
			// No bold or size setters are called, so this line uses Text's defaults and no flag
			// keys apply.
			addElement((new Text(text)).setPosition(0, -1, -1, -1).setLineFeed(true));
		}


		// 发站地址
		if (printInfo.get(5001) != null) {
			String text = "发站地址:" + printInfo.get(5001);
			addElement(new Text(text).setBold(TextUtils.equals(printInfo.get(5002), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(5003), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// 发站电话
		if (printInfo.get(5011) != null) {
			addElement(new Text(String.format("发站电话:%s", printInfo.get(5011))).setBold(TextUtils.equals(printInfo.get(5012), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(5013), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// 到站地址
		if (printInfo.get(5021) != null) {
			String text = "到站地址:" + printInfo.get(5021);
			addElement(new Text(text).setBold(TextUtils.equals(printInfo.get(5022), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(5023), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// 到站电话
		if (printInfo.get(5031) != null) {
			addElement(new Text(String.format("到站电话:%s", printInfo.get(5031))).setBold(TextUtils.equals(printInfo.get(5032), "1"))
					.setTextSize(TextUtils.equals(printInfo.get(5033), "1") ? 48 : 24)
					.setPosition(0, -1, -1, -1).setLineFeed(true));
		}

		// Divider before the operator and signature lines.
		addElement(new Line(2).setPoint(0, -1, 420, -1).setLineSpacing(16).setLineFeed(true));

		// 经办人
		addElement(new Text(String.format("打印操作员:%s", printInfo.get(5051, "")))
				.setBold(TextUtils.equals(printInfo.get(5052), "1"))
				.setTextSize(TextUtils.equals(printInfo.get(5053), "1") ? 48 : 24)
				.setPosition(0, -1, -1, -1).setLineFeed(true));

		// The signature line takes its value from 5071 but its bold and size flags from 5061 and
		// 5062. Like the operator line above, it prints even when its value is absent. It is the
		// only field row given line spacing 12.
		addElement(new Text(String.format("经办人签字:%s", printInfo.get(5071, "")))
				.setBold(TextUtils.equals(printInfo.get(5061), "1"))
				.setTextSize(TextUtils.equals(printInfo.get(5062), "1") ? 48 : 24)
				.setPosition(0, -1, -1, -1).setLineSpacing(12).setLineFeed(true));

		// Fixed footer text that reads no keys.
		addElement(new Text("示例货运服务系统").setAlign(2).setLineFeed(true));
		// 条码
		if (TextUtils.equals(printInfo.get(5101), "1")) {
			// The barcode prints only when 5101 is exactly "1". Its content is 5111, or "" when
			// absent, with type code 3, height 60 and x 0.
			addElement(new Barcode(printInfo.get(5111, ""), 3).setHeight(60).setAlign(1)
					.setPosition(0, -1).setLineFeed(true));
		}
		// A blank Text is added after the barcode section whether or not a barcode printed.
		addElement(new Text(" ").setLineFeed(true));

		// 二维码


		// 运单号二维码
		if (TextUtils.equals(printInfo.get(5081), "1") && !TextUtils.isEmpty(printInfo.get(1021, ""))) {
			// Both code blocks share the switch 5081, and each also needs its own non-empty
			// content. So with 5081 = "1" and 1021 empty, only the lookup code can print.
			addElement(new Text("运单号二维码").setAlign(2).setLineFeed(true));
			// Encodes the same 1021 value shown on the 运单号 line, using type code 11 at height 230.
			addElement((new Barcode(printInfo.get(1021, ""), 11)).setPosition(-1, -1).setHeight(230).setAlign(1).setLineFeed(true));
			// This spacer exists only inside the tracking block, so no gap is added between codes
			// when that block is skipped.
			addElement(new Text(" ").setLineFeed(true));
		}

		// 查单二维码
		if (TextUtils.equals(printInfo.get(5081), "1") && !TextUtils.isEmpty(printInfo.get(5091, ""))) {
			addElement(new Text("查单二维码").setAlign(2).setLineFeed(true));
			// Lookup-code content comes from 5091 and uses the same type code and height as the
			// tracking code. No spacer follows inside this block.
			addElement((new Barcode(printInfo.get(5091, ""), 11)).setPosition(-1, -1).setHeight(230).setAlign(1).setLineFeed(true));
		}

		// Three blank lines always follow the content, before the closing elements.
		addElement(new Text(" ").setLineFeed(true));
		addElement(new Text(" ").setLineFeed(true));
		addElement(new Text(" ").setLineFeed(true));
		// The two closing control elements are added after all content, in this order, and pair
		// with the single Element(8) added first.
		addElement(new Element(9));
		addElement(new Element(7));
	}
}
