/*
 * Lays out one waybill copy from a SparseArray of keyed strings: waybill number and origin, two
 * large values, sender and receiver, a goods summary, a freight summary, a collection amount, a
 * remark, the clerk, an optional custom number, a copy label and an optional barcode. Text rows
 * flow downward through line feeds, while the copy label and the barcode are given explicit second
 * setPosition values. Some lookups fall back to "-" and others to "", which decides whether an
 * absent value prints a dash or nothing.
 */
package talritix.mprint.template.receipt;

import android.text.TextUtils;
import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintTextUtils;

import java.util.ArrayList;

public class WaybillDetailTemplate extends PrintTemplate {
    public WaybillDetailTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        SparseArray<String> sparr = loadData(data);
        setArrangeType(0);
        setPageSize(590, 375, 375);
        if (sparr != null) {
            addElement(new Element(8));

            // A Line element with spacing 24 opens the page above the first text row.
            addElement(new Line(2).setLineSpacing(24).setLineFeed(true));

            // 运单号
            addElement(new Text(String.format("运单号:%s",
                    sparr.get(1021, ""))).setBold(true)
                    .setPosition(2, -1, -1, -1));
            // 发站
            addElement(new Text(PrintTextUtils.truncateByWidth(String.format(
                    "发站:%s", sparr.get(1191, "-")), 8))
                    .setPosition(352, -1, -1, -1).setLineFeed(true));
            // 第二行
            addElement(new Text(PrintTextUtils.truncateByWidth(
                    sparr.get(1201, "-"), 5))
                    .setBold(true).setTextSize(48).setPosition(2, -1, -1, -1)
                    .setLineFeed(false));
            // 第二行
            addElement(new Text(PrintTextUtils.truncateByWidth(String.format(
                    "%s件", sparr.get(2011, "-")), 5))
                    .setBold(true).setTextSize(48).setPosition(350, -1, -1, -1)
                    .setLineFeed(true));
            // 第三、四行
            addElement(new Text(String.format("发货人:%s %s", sparr
                    .get(1071, "-"), sparr
                    .get(1081, "-"))).setPosition(2,
                    -1, -1, -1).setLineFeed(true));
            // As in the sender row, a missing key prints "-", but a key that holds an empty value
            // prints nothing.
            addElement(new Text(String.format("收货人:%s %s", sparr
                    .get(1101, "-"), sparr
                    .get(1111, "-"))).setPosition(2,
                    -1, -1, -1).setLineFeed(true));
            // 第五行
            ArrayList<String> goods = new ArrayList<String>();
            // Goods summary parts: the 2001 value when non-empty, then the receipt count, the 2021
            // value joined to the 2081 value, and a volume; the last three are each skipped when
            // empty or exactly "0".
            if (!TextUtils.isEmpty(sparr.get(2001, ""))) {
                goods.add(sparr.get(2001, ""));
            }
            if (!TextUtils.isEmpty(sparr
                    .get(2041, ""))
                    && !TextUtils.equals(
                    "0",
                    sparr.get(2041, ""))) {
                goods.add(String.format("回单%s份",
                        sparr.get(2041, "")));
            }
            if (!TextUtils.isEmpty(sparr.get(2021, ""))
                    && !TextUtils
                    .equals(
                            "0",
                            sparr.get(2021, ""))) {
                goods.add(String.format("%s%s",
                        sparr.get(2021, ""),
                        sparr.get(2081, "")));
            }
            if (!TextUtils.isEmpty(sparr.get(2031, ""))
                    && !TextUtils.equals(
                    "0",
                    sparr.get(2031, ""))) {
                goods.add(String.format("%s方",
                        sparr.get(2031, "")));
            }
            // Parts are joined with "/" and a non-empty 2051 value is appended after "|"; e.g.
            // parts A and 回单2份 with 2051 set to X give "A/回单2份|X", which is then cut to width 16.
            String msg = String.format(
                    "%s%s",
                    TextUtils.join("/", goods),
                    (!TextUtils.isEmpty(sparr.get(2051, ""))) ? "|"
                            + sparr.get(2051, "") : "");
            addElement(new Text(PrintTextUtils.truncateByWidth(msg, 16))
                    .setPosition(2, -1, -1, -1).setLineSpacing(2)
                    .setLineFeed(true));
            // 第六行
            addElement(new Text(PrintTextUtils.truncateByWidth(FeeFormatter.formatFreightSummary(sparr), 16))
                    .setPosition(2, -1, -1, -1).setLineSpacing(2)
                    .setLineFeed(true));
            // 第七行
            ArrayList<String> delivery = new ArrayList<String>();
            // get without a default returns null for an absent key, and isEmpty treats that as
            // empty; the list then joins to "" and a blank row still prints.
            if (!TextUtils.isEmpty(sparr
                    .get(3171))) {
                delivery.add(String.format("代收货款:%s元",
                        sparr.get(3171)));
            }
            addElement(new Text(PrintTextUtils.truncateByWidth(TextUtils.join(
                    "|", delivery), 16)).setPosition(2, -1, -1, -1)
                    .setLineSpacing(2).setLineFeed(true));
            // 第八行
            addElement(new Text(String.format("备注:%s", PrintTextUtils
                    .truncateByWidth(sparr.get(5041, "-"), 16)))
                    .setPosition(2, -1, -1, -1).setLineSpacing(2)
                    .setLineFeed(true));
            // 第九行
            addElement(new Text(String.format("开单员:%s %s", sparr
                    .get(5151, ""), sparr
                    .get(5161, ""))).setPosition(2, -1,
                    -1, -1).setLineFeed(true));
            // 自定义单据号
            String customNumber = sparr
                    .get(5221, "");
            // The custom number row is printed only when the value is non-empty.
            if (!TextUtils.isEmpty(customNumber)) {
                addElement(new Text(customNumber)
                        .setPosition(2, -1, -1, -1).setLineFeed(true));
            }
            // 联名
            addElement(new Text("客户发货联").setBold(true).setPosition(425, 152, -1, -1));

            // 打印条码
            if (!TextUtils.isEmpty(sparr.get(5091, ""))) {
                // Added only for a non-empty value and, like the copy label above, placed with
                // explicit second setPosition values rather than by following the text rows.
                addElement(new Barcode(
                        sparr.get(5091, ""),
                        11).setPosition(420, 187)
                        .setHeight(170).setLineFeed(true));
            }

            addElement(new Element(10));
            addElement(new Element(7));
        }
    }
}
