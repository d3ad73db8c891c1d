/*
 * Builds the element list for a delivery return receipt on a fixed 590 by 400 page, from a
 * SparseArray of strings keyed by numeric field codes. build converts the input with the inherited
 * loadData and then walks the dictionary top to bottom: header, waybill and party rows, goods
 * rows, fee rows, other details, signature area, footer text and optional barcodes, with
 * full-width Line separators between sections. Most optional rows are added only when their value
 * key is present, and two companion keys holding "1" turn on bold and raise the text size from 24
 * to 48. Two-column rows add a left element at x=2 without a line feed and a right element at
 * x=320 that ends the line.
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
 * 送货单回单
 * <p>
 * 纸宽 590, 高度 400
 */
public class DeliveryReceiptTemplate extends PrintTemplate {

    /**
     * Passes the interceptor straight to PrintTemplate; this class declares no fields, so all
     * state lives in the superclass.
     */
    public DeliveryReceiptTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    /**
     * Every row's presence, label text and style come from the dictionary, so one template yields
     * different layouts for different inputs; rows are added in the order of the calls below, not
     * in key order.
     */
    @Override
    public void build(Object data) {
        // A null dictionary from loadData skips every addElement call below and leaves only the
        // page settings.
        SparseArray<String> dic = loadData(data);

        // Arrange type and page size are set before the null check, so they hold even when no
        // element is added.
        setArrangeType(0);

        // 固定纸宽 590, 高度 400
        setPageSize(590, 400);

        // All content is added inside this branch. The code-8 control element comes first, and the
        // code-9 and code-7 elements close the list, so any new row belongs between them.
        if (dic != null) {
            // 起始控制元素
            addElement(new Element(8));

            // ── Header ──
            // 公司名始终显示 (即使为空字符串), 业务类型有值才显示
            addElement(new Text(dic.get(1001, ""))
                    .setBold(true)
                    .setTextSize(48)
                    .setAlign(2)
                    .setLineSpacing(16)
                    .setLineFeed(true));
            // TextUtils.isEmpty treats null and "" alike, so an absent or empty value in key 1011
            // prints nothing. The company name above prints even as an empty text. A value "X"
            // prints as "---X---".
            if (!TextUtils.isEmpty(dic.get(1011))) {
                addElement(new Text(String.format("---%s---", dic.get(1011, "")))
                        .setAlign(2)
                        .setLineSpacing(16)
                        .setLineFeed(true));
            }

            // 顶部分隔线
            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true));

            // 第一行: 运单号
            if (dic.get(1021) != null) {
                // Pattern used by most rows below: the value key (here 1021) gates the row by
                // presence only, so an empty string still prints the label. Key 1022 equal to "1"
                // makes the row bold, and key 1023 equal to "1" picks size 48 instead of 24. Any
                // other value, or no value, gives plain size 24.
                addElement(new Text(String.format("运单号:%s", dic.get(1021, "")))
                        .setBold(TextUtils.equals(dic.get(1022), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1023), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第二行: 委托单号
            if (dic.get(1061) != null) {
                // Same rule with keys 1061, 1062 and 1063. The "" default in dic.get is never
                // used, because the row is added only when 1061 is non-null.
                addElement(new Text(String.format("委托单号:%s", dic.get(1061, "")))
                        .setBold(TextUtils.equals(dic.get(1062), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1063), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第三行: 两段信息以 - 连接, 可带括号补充
            if (dic.get(1041) != null) {
                // Joins keys 1041 and 1042 with a dash and appends 1151 in parentheses only when
                // it is non-empty. For example, 1041 "X", 1042 "Y" and 1151 "Z" give "X-Y(Z)".
                // With 1151 absent or "" the result is "X-Y", and a missing 1042 leaves "X-".
                // Style comes from 1043 and 1044.
                addElement(new Text(String.format("%s-%s%s",
                        dic.get(1041, ""),
                        dic.get(1042, ""),
                        TextUtils.isEmpty(dic.get(1151, ""))
                                ? "" : String.format("(%s)", dic.get(1151, ""))))
                        .setBold(TextUtils.equals(dic.get(1043), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1044), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第四行: 货号
            if (dic.get(1031) != null) {
                // Keys 1031, 1032 and 1033 follow the same presence and flag rule as the waybill
                // row.
                addElement(new Text(String.format("货号:%s", dic.get(1031, "")))
                        .setBold(TextUtils.equals(dic.get(1032), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1033), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第五行: 开单日期
            if (dic.get(1051) != null) {
                // Keys 1051, 1052 and 1053. The date string is printed exactly as supplied;
                // nothing here formats it.
                addElement(new Text(String.format("开单日期:%s", dic.get(1051, "")))
                        .setBold(TextUtils.equals(dic.get(1052), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1053), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第五点五行: 会员号
            if (dic.get(1161) != null) {
                // Keys 1161, 1162 and 1163 follow the same rule; this row is added between the
                // date row and the receiver row.
                addElement(new Text(String.format("会员号:%s", dic.get(1161, "")))
                        .setBold(TextUtils.equals(dic.get(1162), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1163), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第六行: 收货人
            if (dic.get(1101) != null) {
                // Keys 1101, 1102 and 1103, same rule as the rows above.
                addElement(new Text(String.format("收货人:%s", dic.get(1101, "")))
                        .setBold(TextUtils.equals(dic.get(1102), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1103), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第七行: 收货人电话地址
            if (dic.get(1121) != null) {
                // The row is gated by the address key 1121, not the phone key 1111, so a phone
                // with no address never prints. A missing phone shows as "-".
                String receiverPhone = dic.get(1111, "-");
                // 1121 is known to be non-null here, so the "-" default never applies, and an
                // empty address string still passes the gate.
                String receiverAddr = dic.get(1121, "-");
                // An empty address drops the parentheses. Phone "P" with address "A" gives
                // "电话地址:P(A)", while no phone and address "" gives "电话地址:-". Flags are 1122 and
                // 1123.
                addElement(new Text(String.format("电话地址:%s%s", receiverPhone,
                        !TextUtils.isEmpty(receiverAddr) ? "(" + receiverAddr + ")" : ""))
                        .setBold(TextUtils.equals(dic.get(1122), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1123), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第八行: 发货人
            if (dic.get(1071) != null) {
                // Keys 1071, 1072 and 1073, same rule as the receiver name row.
                addElement(new Text(String.format("发货人:%s", dic.get(1071, "")))
                        .setBold(TextUtils.equals(dic.get(1072), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1073), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第九行: 发货人电话地址
            if (dic.get(1091) != null) {
                // Mirrors the receiver block with sender keys: 1091 is both the gate and the
                // address, 1081 is the phone (defaulting to "-"), and 1092 and 1093 are the flags.
                String senderPhone = dic.get(1081, "-");
                String senderAddr = dic.get(1091, "-");
                // As with the receiver, parentheses appear only for a non-empty address, so the
                // text is either "电话地址:phone(address)" or "电话地址:phone".
                addElement(new Text(String.format("电话地址:%s%s", senderPhone,
                        !TextUtils.isEmpty(senderAddr) ? "(" + senderAddr + ")" : ""))
                        .setBold(TextUtils.equals(dic.get(1092), "1"))
                        .setTextSize(TextUtils.equals(dic.get(1093), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // ── 分隔线 ──
            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true));

            // ── 货品信息 ──
            // 第一行: 左侧信息 + 件数
            if (dic.get(2011) != null) {
                // The whole row is gated by the right-hand key 2011, not by 2001. The left value
                // falls back to "-" when absent, and both halves share flags 2012 and 2013. For
                // example, 2001 absent and 2011 "3" print "-" on the left and "3件" at x=320.
                addElement(new Text(String.format("%s", dic.get(2001, "-")))
                        .setBold(TextUtils.equals(dic.get(2012), "1"))
                        .setTextSize(TextUtils.equals(dic.get(2013), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s件", dic.get(2011, "-")))
                        .setBold(TextUtils.equals(dic.get(2012), "1"))
                        .setTextSize(TextUtils.equals(dic.get(2013), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第二行: 重量 + 体积
            if (dic.get(2031) != null) {
                // Gated by the volume key 2031, so a weight in 2021 with no volume prints nothing.
                // A volume without a weight prints "重量:-" beside it.
                addElement(new Text(String.format("重量:%s", dic.get(2021, "-")))
                        .setBold(TextUtils.equals(dic.get(2032), "1"))
                        .setTextSize(TextUtils.equals(dic.get(2033), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("体积:%s", dic.get(2031, "-")))
                        .setBold(TextUtils.equals(dic.get(2032), "1"))
                        .setTextSize(TextUtils.equals(dic.get(2033), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第三行: 回单 + 送货方式
            if (dic.get(2051) != null) {
                // Gated by the delivery-method key 2051. Copies come from 2041 and default to "-",
                // which gives "回单:-份" when absent.
                addElement(new Text(String.format("回单:%s份", dic.get(2041, "-")))
                        .setBold(TextUtils.equals(dic.get(2052), "1"))
                        .setTextSize(TextUtils.equals(dic.get(2053), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("送货方式:%s", dic.get(2051, "-")))
                        .setBold(TextUtils.equals(dic.get(2052), "1"))
                        .setTextSize(TextUtils.equals(dic.get(2053), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 第四行: 包装方式 + 运输方式
            if (dic.get(2071) != null) {
                // Gated by the transport-method key 2071, with packaging from 2061 defaulting to
                // "-". Both halves use flags 2072 and 2073.
                addElement(new Text(String.format("包装方式:%s", dic.get(2061, "-")))
                        .setBold(TextUtils.equals(dic.get(2072), "1"))
                        .setTextSize(TextUtils.equals(dic.get(2073), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("运输方式:%s", dic.get(2071, "-")))
                        .setBold(TextUtils.equals(dic.get(2072), "1"))
                        .setTextSize(TextUtils.equals(dic.get(2073), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 分隔线
            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true));

            // ── 费用信息 ──
            // 运费
            if (dic.get(3001) != null) {
                // Fee rows put a fixed label at x=2 and the amount plus 元 at x=320. The row
                // appears only when the amount key is present, so the "0" default is never
                // reached. Amounts are printed as given strings, with no rounding or arithmetic
                // here.
                addElement(new Text("运费:")
                        .setBold(TextUtils.equals(dic.get(3002), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3003), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3001, "0")))
                        .setBold(TextUtils.equals(dic.get(3002), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3003), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 送货费
            if (dic.get(3021) != null) {
                // Delivery fee uses keys 3021, 3022 and 3023 for value, bold and size.
                addElement(new Text("送货费:")
                        .setBold(TextUtils.equals(dic.get(3022), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3023), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3021, "0")))
                        .setBold(TextUtils.equals(dic.get(3022), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3023), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 垫付费
            if (dic.get(3031) != null) {
                addElement(new Text("垫付费:")
                        .setBold(TextUtils.equals(dic.get(3032), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3033), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                // Key 3034 adds a state suffix: "1" gives "(已垫付)", "0" gives "(未垫付)", and anything
                // else or absence gives none. For example, 3031 "12" with 3034 "1" prints
                // "12元(已垫付)".
                String advanceState = dic.get(3034, "");
                String advanceStateStr = "";
                if (TextUtils.equals(advanceState, "1")) advanceStateStr = "(已垫付)";
                else if (TextUtils.equals(advanceState, "0")) advanceStateStr = "(未垫付)";
                addElement(new Text(String.format("%s元%s", dic.get(3031, "0"), advanceStateStr))
                        .setBold(TextUtils.equals(dic.get(3032), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3033), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 垫付货款
            if (dic.get(3041) != null) {
                // Keys 3041, 3042 and 3043, same label-plus-amount layout.
                addElement(new Text("垫付货款:")
                        .setBold(TextUtils.equals(dic.get(3042), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3043), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3041, "0")))
                        .setBold(TextUtils.equals(dic.get(3042), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3043), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 声明价值
            if (dic.get(3011) != null) {
                // Declared value, key 3011, is added after the two advance rows, so element order
                // follows these calls rather than key numbers.
                addElement(new Text("声明价值:")
                        .setBold(TextUtils.equals(dic.get(3012), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3013), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3011, "0")))
                        .setBold(TextUtils.equals(dic.get(3012), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3013), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 保险费
            if (dic.get(3051) != null) {
                // Keys 3051, 3052 and 3053.
                addElement(new Text("保险费:")
                        .setBold(TextUtils.equals(dic.get(3052), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3053), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3051, "0")))
                        .setBold(TextUtils.equals(dic.get(3052), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3053), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 提货费
            if (dic.get(3061) != null) {
                // Keys 3061, 3062 and 3063.
                addElement(new Text("提货费:")
                        .setBold(TextUtils.equals(dic.get(3062), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3063), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3061, "0")))
                        .setBold(TextUtils.equals(dic.get(3062), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3063), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 装卸费
            if (dic.get(3071) != null) {
                // Keys 3071, 3072 and 3073.
                addElement(new Text("装卸费:")
                        .setBold(TextUtils.equals(dic.get(3072), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3073), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3071, "0")))
                        .setBold(TextUtils.equals(dic.get(3072), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3073), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 上楼费
            if (dic.get(3081) != null) {
                // Keys 3081, 3082 and 3083.
                addElement(new Text("上楼费:")
                        .setBold(TextUtils.equals(dic.get(3082), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3083), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3081, "0")))
                        .setBold(TextUtils.equals(dic.get(3082), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3083), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 中转费
            if (dic.get(3091) != null) {
                // Keys 3091, 3092 and 3093.
                addElement(new Text("中转费:")
                        .setBold(TextUtils.equals(dic.get(3092), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3093), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3091, "0")))
                        .setBold(TextUtils.equals(dic.get(3092), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3093), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 包装费
            if (dic.get(3111) != null) {
                // Packaging fee, key 3111, is added before installation fee 3101, again out of key
                // order.
                addElement(new Text("包装费:")
                        .setBold(TextUtils.equals(dic.get(3112), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3113), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3111, "0")))
                        .setBold(TextUtils.equals(dic.get(3112), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3113), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 安装费
            if (dic.get(3101) != null) {
                // Keys 3101, 3102 and 3103.
                addElement(new Text("安装费:")
                        .setBold(TextUtils.equals(dic.get(3102), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3103), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3101, "0")))
                        .setBold(TextUtils.equals(dic.get(3102), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3103), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 其他费
            if (dic.get(3151) != null) {
                // Keys 3151, 3152 and 3153.
                addElement(new Text("其他费:")
                        .setBold(TextUtils.equals(dic.get(3152), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3153), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("%s元", dic.get(3151, "0")))
                        .setBold(TextUtils.equals(dic.get(3152), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3153), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 合计费用
            if (dic.get(3161) != null) {
                // The total is a single left-column text read from 3161 as a string. It is not
                // computed from the fee rows above, so it can disagree with them if the input
                // does.
                addElement(new Text(String.format("合计费用:%s元", dic.get(3161, "0")))
                        .setBold(TextUtils.equals(dic.get(3162), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3163), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // ── 支付摘要行 ──
            String paymentSummary = FeeFormatter.buildPaymentSummary(dic);
            // FeeFormatter.buildPaymentSummary receives the whole dictionary. Its text is added
            // only when non-empty, always at size 24 and never bold, because no flag key is
            // consulted.
            if (!TextUtils.isEmpty(paymentSummary)) {
                addElement(new Text(paymentSummary)
                        .setTextSize(24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // ── 代收货款 ──
            if (dic.get(3171) != null) {
                // Keys 3171, 3172 and 3173, single-column like the total.
                addElement(new Text(String.format("代收货款:%s元", dic.get(3171, "0")))
                        .setBold(TextUtils.equals(dic.get(3172), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3173), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // ── 货款手续费 ──
            if (dic.get(3181) != null) {
                // Keys 3181, 3182 and 3183, single-column.
                addElement(new Text(String.format("货款手续费:%s元", dic.get(3181, "0")))
                        .setBold(TextUtils.equals(dic.get(3182), "1"))
                        .setTextSize(TextUtils.equals(dic.get(3183), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 分隔线
            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true));

            // ── 其他信息 ──
            // 备注
            if (dic.get(5041) != null) {
                // Keys 5041, 5042 and 5043; the remark is one text element holding the whole
                // value.
                addElement(new Text(String.format("备注:%s", dic.get(5041, "")))
                        .setBold(TextUtils.equals(dic.get(5042), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5043), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 运输条款 (不带加粗/大字设置)
            if (dic.get(5141) != null) {
                // Neither bold nor size is set, so the text keeps the defaults of Text. No flag
                // key for 5141 is read.
                String clauseText = "运输条款:" + dic.get(5141, "");
                addElement(new Text(clauseText)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 发站地址 / 发站电话 / 到站地址 / 到站电话
            if (dic.get(5001) != null) {
                // The four station rows each follow the presence rule with their own flag pair,
                // here 5002 and 5003.
                addElement(new Text(String.format("发站地址:%s", dic.get(5001, "")))
                        .setBold(TextUtils.equals(dic.get(5002), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5003), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }
            if (dic.get(5011) != null) {
                // Keys 5011, 5012 and 5013.
                addElement(new Text(String.format("发站电话:%s", dic.get(5011, "")))
                        .setBold(TextUtils.equals(dic.get(5012), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5013), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }
            if (dic.get(5021) != null) {
                // Keys 5021, 5022 and 5023.
                addElement(new Text(String.format("到站地址:%s", dic.get(5021, "")))
                        .setBold(TextUtils.equals(dic.get(5022), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5023), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }
            if (dic.get(5031) != null) {
                // Keys 5031, 5032 and 5033.
                addElement(new Text(String.format("到站电话:%s", dic.get(5031, "")))
                        .setBold(TextUtils.equals(dic.get(5032), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5033), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 分隔线
            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true));

            // ── 签字区域 ──
            // 打印操作员 + 经办人签字
            if (dic.get(5051) != null) {
                // Operator and handler share one row gated by 5051. The handler value comes from
                // 5071 and defaults to "", so the label prints alone when 5071 is absent, and both
                // halves use flags 5052 and 5053.
                addElement(new Text(String.format("打印操作员:%s", dic.get(5051, "")))
                        .setBold(TextUtils.equals(dic.get(5052), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5053), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("经办人签字:%s", dic.get(5071, "")))
                        .setBold(TextUtils.equals(dic.get(5052), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5053), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 发货人签字 + 收货人签字
            if (dic.get(5201) != null) {
                // Key 5201 only switches this block on; its value is never printed, and both
                // labels carry no value after the colon.
                addElement(new Text("发货人签字:")
                        .setBold(TextUtils.equals(dic.get(5202), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5203), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1));
                addElement(new Text("收货人签字:")
                        .setBold(TextUtils.equals(dic.get(5202), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5203), "1") ? 48 : 24)
                        .setPosition(320, -1, -1, -1)
                        .setLineFeed(true));
                // 两空行
                addElement(new Text(" ").setLineFeed(true));
                // These two single-space texts, each ending with a line feed, add two blank lines
                // below the signature labels.
                addElement(new Text(" ").setLineFeed(true));
            }

            // 签收日期
            if (dic.get(5211) != null) {
                // Key 5211 is also only a switch, and the date has fixed blank gaps. 5212 is read
                // with a "" default, which compares against "1" the same way null would.
                addElement(new Text("签收日期:      年    月    日")
                        .setBold(TextUtils.equals(dic.get(5212, ""), "1"))
                        .setTextSize(TextUtils.equals(dic.get(5213), "1") ? 48 : 24)
                        .setPosition(2, -1, -1, -1)
                        .setLineFeed(true));
            }

            // 水印 (始终显示)
            addElement(new Text("示例平台 www.sample-platform.example")
                    .setAlign(2)
                    .setLineFeed(true));

            // ── 条码 / 二维码 ──
            if (TextUtils.equals(dic.get(5101), "1")) {
                // 运单号条码
                String wno = FeeFormatter.formatWaybillNo(dic);
                // Added only when 5101 is exactly "1". The content comes from
                // FeeFormatter.formatWaybillNo on the whole dictionary, not directly from key
                // 1021; this barcode uses type 3 and height 60.
                addElement(new Barcode(wno, 3)
                        .setHeight(60)
                        .setAlign(2)
                        .setPosition(-1, -1)
                        .setLineFeed(true));
            }
            // Needs both 5081 equal to "1" and a non-empty 5091, so the flag alone never builds a
            // barcode from an empty string.
            if (TextUtils.equals(dic.get(5081), "1")
                    && !TextUtils.isEmpty(dic.get(5091, ""))) {
                // Uses type 11 with x 200 and height 230, much taller than the waybill barcode.
                addElement(new Barcode(dic.get(5091, ""), 11)
                        .setPosition(200, -1)
                        .setHeight(230)
                        .setAlign(2)
                        .setLineFeed(true));
            }

            // 底部空行
            addElement(new Text(" ").setLineFeed(true));
            // Three single-space texts with line feeds add blank lines after the last content,
            // before the closing control elements.
            addElement(new Text(" ").setLineFeed(true));
            addElement(new Text(" ").setLineFeed(true));

            // ── Footer ──
            addElement(new Element(9));
            // Closing control elements follow all content in this order, code 9 then code 7.
            addElement(new Element(7));
        }
    }
}
