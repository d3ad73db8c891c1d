/*
 * Turns a keyed set of waybill strings into an ordered list of print elements on a page 420 wide
 * and 400 high. build asks the base class to load the input into a SparseArray of integer keys. It
 * then appends elements section by section: title, parties and route, cargo, fee rows, station
 * contacts, signature areas, a fixed footer, an optional barcode and QR block, and closing
 * elements. Most rows follow one key pattern: a key ending in 1 holds the value and decides
 * whether the row appears. The key one above it, when "1", makes the row bold, and the key two
 * above it, when "1", raises the text size from 24 to 48.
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
 * All behaviour is in build, which works only through the inherited setters and addElement.
 */
public class WaybillTemplate3 extends PrintTemplate {

    /**
     * Passes the interceptor straight to PrintTemplate; this class keeps no fields of its own.
     */
    public WaybillTemplate3(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        // loadData is inherited. When it yields null, the block below is skipped, so only the
        // arrange type and page size are set and no element is added.
        SparseArray<String> desc = loadData(data);
        // The arrange type and the page size are set before the null check, so they apply even
        // when no data loads.
        setArrangeType(0);

        // The x offsets 2 and 200 and the separator end value 418 used below all fall within this
        // width of 420.
        int width = 420;
        int height = 400;
        setPageSize(width, height);
        if (desc != null) {
            // Content opens with an element of code 8 and closes with codes 9 then 7 after
            // everything else, so new rows belong between them. The title from key 1001 that
            // follows is always added, and is empty when the key is absent.
            addElement(new Element(8));

            //标题
            addElement(new Text(desc.get(1001, ""))
					.setBold(true)
					.setTextSize(48)
					.setAlign(2)
					.setLineSpacing(16)
					.setLineFeed(true));

            // The subtitle from key 1011 is printed only when non-empty, wrapped in three dashes
            // on each side: a value X prints as ---X---.
            if (!TextUtils.isEmpty(desc.get(1011))) {
                addElement(new Text(String.format("---%s---", desc.get(1011)))
						.setAlign(2)
						.setLineSpacing(16)
						.setLineFeed(true));
            }

            //分隔线
            addElement(new Line(2)
					.setPoint(2, -1, 418, -1)
					.setLineSpacing(16)
					.setLineFeed(true));

            //运单号
            if (desc.get(1021) != null) {
                // Optional rows below use the test desc.get(key) != null, so a key present with an
                // empty string still prints its label. Here key 1021 is the waybill number, 1022
                // equal to "1" makes it bold, and 1023 equal to "1" picks size 48 over 24.
                // Position 2 is the left offset shared by all left-column rows.
                addElement(new Text(String.format("运单号:%s", desc.get(1021, "")))
						.setBold(TextUtils.equals(desc.get(1022), "1"))
						.setTextSize(TextUtils.equals(desc.get(1023), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //委托单号
            if (desc.get(1061) != null) {
                // The consignment number uses the same triple of keys, 1061 to 1063.
                addElement(new Text(String.format("委托单号:%s", desc.get(1061)))
						.setBold(TextUtils.equals(desc.get(1062), "1"))
						.setTextSize(TextUtils.equals(desc.get(1063), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //始发站-目的站
            if (desc.get(1041) != null) {
                // The route row depends only on the origin key 1041. The destination 1042 falls
                // back to empty, and 1151 is added in parentheses only when non-empty. Example:
                // 1041 "A", 1042 "B" and 1151 "C" print "A-B(C)"; without 1151 the row prints
                // "A-B".
                addElement(new Text(String.format("%s-%s%s",
                        desc.get(1041, ""),
                        desc.get(1042, ""),
                        TextUtils.isEmpty(desc.get(1151, "")) ? "" : String.format("(%s)", desc.get
                                (1151, ""))))
						.setBold(TextUtils.equals(desc.get(1043), "1"))
						.setTextSize(TextUtils.equals(desc.get(1044), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //货号
            if (desc.get(1031) != null) {
                // Cargo number, keys 1031 to 1033.
                addElement(new Text(String.format("货号:%s", desc.get(1031)))
						.setBold(TextUtils.equals(desc.get(1032), "1"))
						.setTextSize(TextUtils.equals(desc.get(1033), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //开单日期
            if (desc.get(1051) != null) {
                // Billing date, keys 1051 to 1053.
                addElement(new Text(String.format("开单日期:%s", desc.get(1051)))
						.setBold(TextUtils.equals(desc.get(1052), "1"))
						.setTextSize(TextUtils.equals(desc.get(1053), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //会员号
            if (desc.get(1161) != null) {
                // Member number, keys 1161 to 1163.
                addElement(new Text(String.format("会员号:%s", desc.get(1161)))
						.setBold(TextUtils.equals(desc.get(1162), "1"))
						.setTextSize(TextUtils.equals(desc.get(1163), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //收货人
            if (desc.get(1101) != null) {
                // Consignee name, keys 1101 to 1103.
                addElement(new Text(String.format("收货人:%s", desc.get(1101)))
						.setBold(TextUtils.equals(desc.get(1102), "1"))
						.setTextSize(TextUtils.equals(desc.get(1103), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //收货人电话地址
            if (desc.get(1121) != null) {
                // The row depends on key 1121, so secondPhone is never null here and its "-"
                // default does not apply; only firstPhone from 1111 can fall back to "-". Example:
                // 1111 "A" with 1121 "B" prints "电话地址:A(B)". With 1111 absent and 1121 "", the row
                // prints "电话地址:-", because an empty second value drops the parentheses.
                String firstPhone = desc.get(1111, "-");
                String secondPhone = desc.get(1121, "-");
                addElement(new Text(String.format("电话地址:%s%s", firstPhone, TextUtils.isEmpty(secondPhone) ? "" : "" +
                        "(" + secondPhone + ")"))
						.setBold(TextUtils.equals(desc.get(1122), "1"))
						.setTextSize(TextUtils.equals(desc.get(1123), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //发货人
            if (desc.get(1071) != null) {
                // Shipper name, keys 1071 to 1073.
                addElement(new Text(String.format("发货人:%s", desc.get(1071)))
						.setBold(TextUtils.equals(desc.get(1072), "1"))
						.setTextSize(TextUtils.equals(desc.get(1073), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //发货人电话地址
            if (desc.get(1091) != null) {
                // Mirrors the consignee contact row. It depends on 1091, takes its first value
                // from 1081 with a "-" fallback, adds 1091 in parentheses when non-empty, and is
                // styled by 1092 and 1093.
                String firstPhone = desc.get(1081, "-");
                String secondPhone = desc.get(1091, "-");
                addElement(new Text(String.format("电话地址:%s%s", firstPhone, TextUtils.isEmpty(secondPhone) ? "" : "" +
                        "(" + secondPhone + ")"))
						.setBold(TextUtils.equals(desc.get(1092), "1"))
						.setTextSize(TextUtils.equals(desc.get(1093), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }


            //分隔线
            addElement(new Line(2)
					.setPoint(2, -1, 418, -1)
					.setLineSpacing(16)
					.setLineFeed(true));

            //件数
            if (desc.get(2011) != null) {
                // The piece block depends on 2011 but prints two rows that share flags 2012 and
                // 2013. The first is key 2001 alone, or "-" if absent, and the second is 2011
                // followed by 件. If 2011 is absent, 2001 is not printed either.
                addElement(new Text(String.format("%s", desc.get(2001, "-")))
						.setBold(TextUtils.equals(desc.get(2012), "1"))
						.setTextSize(TextUtils.equals(desc.get(2013), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));

                addElement(new Text(String.format("%s件", desc.get(2011, "-")))
						.setBold(TextUtils.equals(desc.get(2012), "1"))
						.setTextSize(TextUtils.equals(desc.get(2013), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //重量
            if (desc.get(2031) != null) {
                // Weight and volume both depend on the volume key 2031. With 2021 set and 2031
                // absent, neither row prints; with 2031 set and 2021 absent, the weight row shows
                // "-". Both rows share flags 2032 and 2033.
                addElement(new Text(String.format("重量:%s", desc.get(2021, "-")))
						.setBold(TextUtils.equals(desc.get(2032), "1"))
						.setTextSize(TextUtils.equals(desc.get(2033), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));

                addElement(new Text(String.format("体积:%s", desc.get(2031, "-")))
						.setBold(TextUtils.equals(desc.get(2032), "1"))
						.setTextSize(TextUtils.equals(desc.get(2033), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //回单
            if (desc.get(2051) != null) {
                // Receipt copies (2041) and delivery method (2051) print together only when 2051
                // exists. The copy count falls back to "-" and is followed by 份.
                addElement(new Text(String.format("回单:%s份", desc.get(2041, "-")))
						.setBold(TextUtils.equals(desc.get(2052), "1"))
						.setTextSize(TextUtils.equals(desc.get(2053), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));

                addElement(new Text(String.format("送货方式:%s", desc.get(2051, "-")))
						.setBold(TextUtils.equals(desc.get(2052), "1"))
						.setTextSize(TextUtils.equals(desc.get(2053), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //包装方式
            if (desc.get(2071) != null) {
                // Packing (2061) and transport method (2071) depend on 2071 and are styled by 2072
                // and 2073.
                addElement(new Text(String.format("包装方式:%s", desc.get(2061, "-")))
						.setBold(TextUtils.equals(desc.get(2072), "1"))
						.setTextSize(TextUtils.equals(desc.get(2073), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));

                addElement(new Text(String.format("运输方式:%s", desc.get(2071, "-")))
						.setBold(TextUtils.equals(desc.get(2072), "1"))
						.setTextSize(TextUtils.equals(desc.get(2073), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //分隔线
            addElement(new Line(2)
					.setPoint(2, -1, 418, -1)
					.setLineSpacing(16)
					.setLineFeed(true));

            //运费
            if (desc.get(3001) != null) {
                // Each fee row is split into two elements. The label sits at x 2 without a line
                // feed, then the amount sits at x 200 with a line feed, so both share one row and
                // the amounts line up in a second column. Both halves read the same bold and size
                // flags.
                addElement(new Text("运费:")
						.setBold(TextUtils.equals(desc.get(3002), "1"))
						.setTextSize(TextUtils.equals(desc.get(3003), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                // The amount is the value of 3001 followed by 元, so "12.5" prints as "12.5元".
                addElement(new Text(String.format("%s元", desc.get(3001, "0")))
						.setBold(TextUtils.equals(desc.get(3002), "1"))
						.setTextSize(TextUtils.equals(desc.get(3003), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //送货费
            if (desc.get(3021) != null) {
                // Delivery fee, keys 3021 to 3023.
                addElement(new Text("送货费:")
						.setBold(TextUtils.equals(desc.get(3022), "1"))
						.setTextSize(TextUtils.equals(desc.get(3023), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3021, "0")))
						.setBold(TextUtils.equals(desc.get(3022), "1"))
						.setTextSize(TextUtils.equals(desc.get(3023), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //垫付费
            if (desc.get(3031) != null) {
                // Advance fee label; the amount row below adds a status suffix.
                addElement(new Text("垫付费:")
						.setBold(TextUtils.equals(desc.get(3032), "1"))
						.setTextSize(TextUtils.equals(desc.get(3033), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                // Key 3034 picks the suffix: "1" gives (已垫付), "0" gives (未垫付), and any other
                // value, or no value, gives none. Example: 3031 "15" with 3034 "0" prints
                // "15元(未垫付)".
                String advanceStatus = desc.get(3034, "");
                String showInfo = TextUtils.equals(advanceStatus, "1") ? "(已垫付)" : TextUtils.equals(advanceStatus,
                        "0") ? "(未垫付)" : "";

                addElement(new Text(String.format("%s元%s", desc.get(3031, "0"), showInfo))
						.setBold(TextUtils.equals(desc.get(3032), "1"))
						.setTextSize(TextUtils.equals(desc.get(3033), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }
            //垫付货款
            if (desc.get(3041) != null) {
                // Advance goods payment, keys 3041 to 3043.
                addElement(new Text("垫付货款:")
						.setBold(TextUtils.equals(desc.get(3042), "1"))
						.setTextSize(TextUtils.equals(desc.get(3043), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3041, "0")))
						.setBold(TextUtils.equals(desc.get(3042), "1"))
						.setTextSize(TextUtils.equals(desc.get(3043), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }
            //声明价值
            if (desc.get(3011) != null) {
                // Declared value, keys 3011 to 3013. It prints after 3041 rather than in key
                // order.
                addElement(new Text("声明价值:")
						.setBold(TextUtils.equals(desc.get(3012), "1"))
						.setTextSize(TextUtils.equals(desc.get(3013), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3011, "0")))
						.setBold(TextUtils.equals(desc.get(3012), "1"))
						.setTextSize(TextUtils.equals(desc.get(3013), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }
            //保险费
            if (desc.get(3051) != null) {
                // Insurance fee, keys 3051 to 3053.
                addElement(new Text("保险费:")
						.setBold(TextUtils.equals(desc.get(3052), "1"))
						.setTextSize(TextUtils.equals(desc.get(3053), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3051, "0")))
						.setBold(TextUtils.equals(desc.get(3052), "1"))
						.setTextSize(TextUtils.equals(desc.get(3053), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //提货费
            if (desc.get(3061) != null) {
                // Pickup fee, keys 3061 to 3063.
                addElement(new Text("提货费:")
						.setBold(TextUtils.equals(desc.get(3062), "1"))
						.setTextSize(TextUtils.equals(desc.get(3063), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3061, "0")))
						.setBold(TextUtils.equals(desc.get(3062), "1"))
						.setTextSize(TextUtils.equals(desc.get(3063), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //装卸费
            if (desc.get(3071) != null) {
                // Handling fee, keys 3071 to 3073.
                addElement(new Text("装卸费:")
						.setBold(TextUtils.equals(desc.get(3072), "1"))
						.setTextSize(TextUtils.equals(desc.get(3073), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3071, "0")))
						.setBold(TextUtils.equals(desc.get(3072), "1"))
						.setTextSize(TextUtils.equals(desc.get(3073), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //上楼费
            if (desc.get(3081) != null) {
                // Upstairs fee, keys 3081 to 3083.
                addElement(new Text("上楼费:")
						.setBold(TextUtils.equals(desc.get(3082), "1"))
						.setTextSize(TextUtils.equals(desc.get(3083), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3081, "0")))
						.setBold(TextUtils.equals(desc.get(3082), "1"))
						.setTextSize(TextUtils.equals(desc.get(3083), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //中转费
            if (desc.get(3091) != null) {
                // Transfer fee, keys 3091 to 3093.
                addElement(new Text("中转费:")
						.setBold(TextUtils.equals(desc.get(3092), "1"))
						.setTextSize(TextUtils.equals(desc.get(3093), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3091, "0")))
						.setBold(TextUtils.equals(desc.get(3092), "1"))
						.setTextSize(TextUtils.equals(desc.get(3093), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //包装费
            if (desc.get(3111) != null) {
                // The packing fee (3111) is added before the installation fee (3101), so print
                // order follows statement order, not key numbers.
                addElement(new Text("包装费:")
						.setBold(TextUtils.equals(desc.get(3112), "1"))
						.setTextSize(TextUtils.equals(desc.get(3113), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3111, "0")))
						.setBold(TextUtils.equals(desc.get(3112), "1"))
						.setTextSize(TextUtils.equals(desc.get(3113), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //安装费
            if (desc.get(3101) != null) {
                // Installation fee, keys 3101 to 3103.
                addElement(new Text("安装费:")
						.setBold(TextUtils.equals(desc.get(3102), "1"))
						.setTextSize(TextUtils.equals(desc.get(3103), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3101, "0")))
						.setBold(TextUtils.equals(desc.get(3102), "1"))
						.setTextSize(TextUtils.equals(desc.get(3103), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //其他费
            if (desc.get(3151) != null) {
                // Other fee, keys 3151 to 3153.
                addElement(new Text("其他费:")
						.setBold(TextUtils.equals(desc.get(3152), "1"))
						.setTextSize(TextUtils.equals(desc.get(3153), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));

                addElement(new Text(String.format("%s元", desc.get(3151, "0")))
						.setBold(TextUtils.equals(desc.get(3152), "1"))
						.setTextSize(TextUtils.equals(desc.get(3153), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
            }

            //合计费用
            if (desc.get(3161) != null) {
                // Unlike the two-column fee rows, the total is a single left-column line with
                // label and amount together. It prints the value of 3161 as supplied; nothing here
                // adds up the fees above.
                addElement(new Text(String.format("合计费用:%s元", desc.get(3161, "0")))
						.setBold(TextUtils.equals(desc.get(3162), "1"))
						.setTextSize(TextUtils.equals(desc.get(3163), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }
            // FeeFormatter builds the summary from the whole map. It is appended only when
            // non-empty, at a fixed size of 24 with no bold flag.
            String paymentSummary = FeeFormatter.buildPaymentSummary(desc);
            if (!TextUtils.isEmpty(paymentSummary)) {
                addElement(new Text(paymentSummary)
						.setTextSize(24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }
            //代收货款
            if (desc.get(3171) != null) {
                // Collected payment, keys 3171 to 3173.
                addElement(new Text(String.format("代收货款:%s元", desc.get(3171, "0")))
						.setBold(TextUtils.equals(desc.get(3172), "1"))
						.setTextSize(TextUtils.equals(desc.get(3173), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //货款手续费
            if (desc.get(3181) != null) {
                // Collection commission, keys 3181 to 3183.
                addElement(new Text(String.format("货款手续费:%s元", desc.get(3181, "0")))
						.setBold(TextUtils.equals(desc.get(3182), "1"))
						.setTextSize(TextUtils.equals(desc.get(3183), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //分隔线
            addElement(new Line(2)
					.setPoint(2, -1, 418, -1)
					.setLineSpacing(16)
					.setLineFeed(true));

            //备注
            if (desc.get(5041) != null) {
                // Remarks, keys 5041 to 5043.
                addElement(new Text(String.format("备注:%s", desc.get(5041)))
						.setBold(TextUtils.equals(desc.get(5042), "1"))
						.setTextSize(TextUtils.equals(desc.get(5043), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //运输条款
            if (desc.get(5141) != null) {
                // The shipping terms row from 5141 sets neither bold nor size, so it keeps
                // whatever style a new Text starts with.
                String shipTerms = "运输条款" + ":" + desc.get(5141);
                addElement(new Text(shipTerms)
						.setPosition(2,-1,-1,-1).setLineFeed(true));
            }

            //发站地址
            if (desc.get(5001) != null) {
                // Station addresses and phones follow the same triple pattern: 5001 to 5003, then
                // 5011, 5021 and 5031 below.
                addElement(new Text(String.format("发站地址:%s", desc.get(5001)))
						.setBold(TextUtils.equals(desc.get(5002), "1"))
						.setTextSize(TextUtils.equals(desc.get(5003), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //发站电话
            if (desc.get(5011) != null) {
                addElement(new Text(String.format("发站电话:%s", desc.get(5011)))
						.setBold(TextUtils.equals(desc.get(5012), "1"))
						.setTextSize(TextUtils.equals(desc.get(5013), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //到站地址
            if (desc.get(5021) != null) {
                addElement(new Text(String.format("到站地址:%s", desc.get(5021)))
						.setBold(TextUtils.equals(desc.get(5022), "1"))
						.setTextSize(TextUtils.equals(desc.get(5023), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //到站电话
            if (desc.get(5031) != null) {
                addElement(new Text(String.format("到站电话:%s", desc.get(5031)))
						.setBold(TextUtils.equals(desc.get(5032), "1"))
						.setTextSize(TextUtils.equals(desc.get(5033), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //分隔线
            addElement(new Line(2)
					.setPoint(2, -1, 418, -1)
					.setLineSpacing(16)
					.setLineFeed(true));

            //打印操作员,经办人签字
            if (desc.get(5051) != null) {
                // The operator row (5051) also decides whether the handler signature line appears.
                // That line reads 5071 and is empty after the colon when the key is absent,
                // leaving space to sign. Both rows use flags 5052 and 5053.
                addElement(new Text(String.format("打印操作员:%s", desc.get(5051)))
						.setBold(TextUtils.equals(desc.get(5052), "1"))
						.setTextSize(TextUtils.equals(desc.get(5053), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));

                addElement(new Text(String.format("经办人签字:%s", desc.get(5071, "")))
						.setBold(TextUtils.equals(desc.get(5052), "1"))
						.setTextSize(TextUtils.equals(desc.get(5053), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }

            //发货人签字,收货人签字
            if (desc.get(5201) != null) {
                // The shipper and consignee signature labels share one row at x 2 and x 200. The
                // two blank rows after them leave writing space.
                addElement(new Text("发货人签字:")
						.setBold(TextUtils.equals(desc.get(5202), "1"))
						.setTextSize(TextUtils.equals(desc.get(5203), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1));
                addElement(new Text("收货人签字:")
						.setBold(TextUtils.equals(desc.get(5202), "1"))
						.setTextSize(TextUtils.equals(desc.get(5203), "1") ? 48 : 24)
						.setPosition(200,-1,-1,-1)
						.setLineFeed(true));
                addElement(new Text(" ").setLineFeed(true));
                addElement(new Text(" ").setLineFeed(true));
            }
            //签收日期
            if (desc.get(5211) != null) {
                // Fixed text with gaps for the year, month and day to be filled by hand. Only
                // whether it appears and its flags 5212 and 5213 come from the data.
                addElement(new Text("签收日期:      年    月    日")
						.setBold(TextUtils.equals(desc.get(5212), "1"))
						.setTextSize(TextUtils.equals(desc.get(5213), "1") ? 48 : 24)
						.setPosition(2,-1,-1,-1)
						.setLineFeed(true));
            }
            //落款
            addElement(new Text("车满满物流协同平台").setAlign(2).setLineFeed(true));

            //运单条形码
            if (TextUtils.equals(desc.get(5101), "1")) {
                // The barcode is printed only when 5101 equals "1". Its content comes from
                // FeeFormatter.formatWaybillNo rather than straight from key 1021, and it is added
                // as a Barcode of code 3 with height 60.
                String waybillNo = FeeFormatter.formatWaybillNo(desc);
                addElement(new Barcode(waybillNo, 3)
						.setHeight(60).setAlign(1).setPosition(-1,-1).setLineFeed(true));
            }

            // This blank row is added whether or not the barcode or QR block is printed.
            addElement(new Text(" ").setLineFeed(true));
            //二维码
            if (TextUtils.equals(desc.get(5081), "1") && !TextUtils.isEmpty(desc.get(5091, ""))) {
                // Needs both flag 5081 equal to "1" and non-empty content in 5091. The content is
                // used as it is, with Barcode code 11 and height 230.
                addElement(new Barcode(desc.get(5091, ""),
						11)
						.setPosition(-1,-1).setHeight(230).setAlign(1)
						.setLineFeed(true));
            }

            // Three blank rows of trailing space before the closing elements.
            addElement(new Text(" ").setLineFeed(true));addElement(new Text(" ").setLineFeed(true));
            addElement(new Text(" ").setLineFeed(true));

            // Closing elements, code 9 then code 7, are added last whenever data loaded, so any
            // new content must go above them.
            addElement(new Element(9));
            addElement(new Element(7));
        }
    }

}
