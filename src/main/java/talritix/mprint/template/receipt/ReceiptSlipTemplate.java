/*
 * Fills a fixed-layout slip by placing field values from a SparseArray at hard-coded horizontal
 * offsets, with a line feed only on the last value of each row. All content depends on loadData
 * returning a non-null array. Every lookup falls back to an empty string, so an absent field
 * leaves blank space without moving the other values.
 */
package talritix.mprint.template.receipt;

import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintTextUtils;

public class ReceiptSlipTemplate extends PrintTemplate {
    public ReceiptSlipTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        SparseArray<String> sparr = loadData(data);
        setArrangeType(0);
        setPageSize(640, 400);
        enableStreamSwitch();
        if (sparr != null) {
            addElement(new Element(8));

            // 顶部留白
            addElement(new Text(" ").setLineSpacing(65).setLineFeed(true));

            // First row: four values at x 55, 215, 330 and 423; the third is cut to width 8 and
            // the fourth ends the row.
            addElement(new Text(sparr.get(1051, ""))
                    .setPosition(55, -1, -1, -1));
            addElement(new Text(sparr.get(1041, ""))
                    .setPosition(215, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(sparr
                    .get(1042, ""), 8))
                    .setPosition(330, -1, -1, -1));
            addElement(new Text(sparr.get(1021, ""))
                    .setPosition(423, -1, -1, -1).setLineSpacing(3)
                    .setLineFeed(true));
            // The next two rows each pair a value at x 125 with a value at x 335.
            addElement(new Text(sparr.get(1071, ""))
                    .setPosition(125, -1, -1, -1));
            addElement(new Text(sparr.get(1101, ""))
                    .setPosition(335, -1, -1, -1).setLineSpacing(3)
                    .setLineFeed(true));
            addElement(new Text(sparr.get(1081, ""))
                    .setPosition(125, -1, -1, -1));
            addElement(new Text(sparr.get(1111, ""))
                    .setPosition(335, -1, -1, -1).setLineSpacing(3)
                    .setLineFeed(true));
            // The third paired row cuts both values to width 18.
            addElement(new Text(PrintTextUtils
                    .truncateByWidth(sparr.get(1091, ""), 18))
                    .setPosition(125, -1, -1, -1));
            addElement(new Text(PrintTextUtils
                    .truncateByWidth(sparr.get(1121, ""), 18))
                    .setPosition(335, -1, -1, -1).setLineSpacing(3)
                    .setLineFeed(true));
            // A spaced blank line separates the paired rows from the goods row.
            addElement(new Text(" ").setLineSpacing(3).setLineFeed(true));
            // Goods row: ten values at fixed x positions from 0 to 455, and only the last one ends
            // the line.
            addElement(new Text(sparr.get(2001, ""))
                    .setPosition(0, -1, -1, -1));
            addElement(new Text(sparr.get(2011, ""))
                    .setPosition(50, -1, -1, -1));
            addElement(new Text(sparr.get(2061, ""))
                    .setPosition(85, -1, -1, -1));
            addElement(new Text(sparr.get(2021, ""))
                    .setPosition(125, -1, -1, -1));
            addElement(new Text(sparr.get(2031, ""))
                    .setPosition(165, -1, -1, -1));
            addElement(new Text(sparr.get(3001, ""))
                    .setPosition(215, -1, -1, -1));
            addElement(new Text(sparr.get(3031, ""))
                    .setPosition(275, -1, -1, -1));
            addElement(new Text(sparr.get(3161, ""))
                    .setPosition(365, -1, -1, -1));
            addElement(new Text(sparr.get(3171, ""))
                    .setPosition(410, -1, -1, -1));
            addElement(new Text(sparr.get(3011, ""))
                    .setPosition(455, -1, -1, -1).setLineSpacing(3)
                    .setLineFeed(true));

            // 空行
            addElement(new Text(" ").setLineSpacing(3).setLineFeed(true));
            addElement(new Text(" ").setLineSpacing(3).setLineFeed(true));
            addElement(new Text(" ").setLineSpacing(3).setLineFeed(true));
            // After three spaced blank lines, one value sits alone at x 275, then another at x 55
            // closes the content.
            addElement(new Text(sparr.get(2051, ""))
                    .setPosition(275, -1, -1, -1).setLineSpacing(3)
                    .setLineFeed(true));
            addElement(new Text(sparr.get(5041, ""))
                    .setPosition(55, -1, -1, -1).setLineSpacing(3)
                    .setLineFeed(true));

            addElement(new Element(10));
            addElement(new Element(7));
        }
    }
}
