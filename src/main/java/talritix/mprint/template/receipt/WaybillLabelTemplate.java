/*
 * Lays out a compact waybill label from a SparseArray: a "101/102" header, the waybill number, a
 * row with the origin and two large values, the item number, a fee line, sender and receiver, the
 * clerk, a centred barcode and two large values. Text rows flow downward through line feeds. The
 * barcode text comes from FeeFormatter, and the final two values are placed with explicit second
 * setPosition values rather than after the barcode row.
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

public class WaybillLabelTemplate extends PrintTemplate {
    public WaybillLabelTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        SparseArray<String> sparr = loadData(data);
        setArrangeType(0);
        setPageSize(590, 375, 375);
        if (sparr != null) {
            addElement(new Element(8));
            addElement(new Line(1).setLineSpacing(0).setLineFeed(true));
            // The header prints the 101 and 102 values separated by "/" at x 246, each empty when
            // absent.
            addElement(new Text(String.format("%s/%s",
                    sparr.get(101, ""), sparr
                            .get(102, "")))
                    .setTextSize(32).setBold(true)
                    .setPosition(246, -1, -1, -1).setLineSpacing(2)
                    .setLineFeed(true));
            addElement(new Text(String.format("运单号:%s",
                    sparr.get(1021, ""))).setBold(true)
                    .setPosition(2, -1, -1, -1).setLineSpacing(2)
                    .setLineFeed(true));
            // This row holds the 1191 value cut to width 5 at x 2, then the 1201 value as large
            // single-line text at x 150, then the piece count at x 450, which ends the row.
            addElement(new Text(PrintTextUtils.truncateByWidth(String
                    .format("%s", sparr.get(1191, "-")), 5))
                    .setPosition(2, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(
                    sparr.get(1201, "-"), 5))
                    .setBold(true).setTextSize(48).setLines(1)
                    .setPosition(150, -1, 200, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(String.format(
                    "%s件", sparr.get(2011, "-")), 5))
                    .setBold(true).setTextSize(48).setPosition(450, -1, -1, -1)
                    .setLineSpacing(2).setLineFeed(true));
            addElement(new Text(PrintTextUtils.truncateByWidth(String.format(
                    "货号:%s", sparr.get(1031, "-")), 18))
                    .setPosition(2, -1, -1, -1).setLineSpacing(2)
                    .setLineFeed(true));
            // Freight always appears and shows "-" when 3001 is absent; the 4071 value is appended
            // as-is after "|" only when non-empty, e.g. "运费:20元|X".
            ArrayList<String> costsList = new ArrayList<String>();
            costsList.add(String.format("运费:%s元",
                    sparr.get(3001, "-")));
            String packCost = sparr.get(4071, "");
            if (!TextUtils.isEmpty(packCost)) {
                costsList.add(packCost);
            }
            addElement(new Text(TextUtils.join("|", costsList)).setPosition(2,
                    -1, -1, -1).setLineSpacing(2).setLineFeed(true));
            // Sender and receiver rows are cut to width 14, labels included.
            addElement(new Text(PrintTextUtils.truncateByWidth(String.format(
                    "发货人:%s %s", sparr.get(1071, "-"),
                    sparr.get(1081, "-")), 14))
                    .setPosition(2, -1, -1, -1).setLineFeed(true));
            addElement(new Text(PrintTextUtils.truncateByWidth(String.format(
                    "收货人:%s %s", sparr.get(1101, "-"),
                    sparr.get(1111, "-")), 14))
                    .setPosition(2, -1, -1, -1).setLineSpacing(2)
                    .setLineFeed(true));
            addElement(new Text(String.format("开单员:%s %s", sparr
                    .get(5151, ""), sparr
                    .get(5161, ""))).setPosition(2, -1,
                    -1, -1).setLineFeed(true));
            // 条码
            addElement(new Barcode(FeeFormatter.formatWaybillNo(sparr),
                    3).setHeight(60)
                    .setAlign(2).setPosition(-1, -1)
                    .setLineFeed(true));

            // Both large values are limited to one line each and are placed with explicit second
            // setPosition values.
            addElement(new Text(String.format("%s",
                    sparr.get(1172, ""))).setTextSize(
                    48).setBold(true).setLines(1).setPosition(400, 140, 200, -1));
            addElement(new Text(String.format("%s", sparr
                    .get(1171, ""))).setTextSize(48)
                    .setBold(true).setLines(1).setPosition(340, 190, 300, -1));

            addElement(new Element(10));
            addElement(new Element(7));
        }
    }
}
