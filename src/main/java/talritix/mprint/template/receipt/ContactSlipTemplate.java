/*
 * Lays out a contact slip from the map returned by loadData on a 590 by 400 page, the only page
 * size in these templates given with two arguments. When the map is non-null, elements are added
 * in print order between Element(8) and the closing Element(10) and Element(7). The order is a
 * count line, a header, a rule, three pairs of left and right texts, two phone lines, a second
 * rule, fixed footer text and a barcode from FeeFormatter.formatWaybillNo. In each pair the left
 * text has no line feed call, and the right text at position 360 sets the line feed, so both share
 * a row.
 */
package talritix.mprint.template.receipt;

import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintTextUtils;

/**
 * 联系单/道口单模板
 */
public class ContactSlipTemplate extends PrintTemplate {

    public ContactSlipTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        SparseArray<String> varMap = loadData(data);

        // 设置排列类型和页面尺寸
        setArrangeType(0);
        setPageSize(590, 400);

        if (varMap != null) {
            addElement(new Element(8));

            // 件数/件（加粗第一行）
            Element element = new Text(String.format("%s/%s件",
                    varMap.get(101, "-"),
                    varMap.get(102, "-")))
                    .setBold(true);
            // With keys 101 and 102 both absent, this first line prints "-/-件".
            addElement(element);

            // 机构抬头（加粗）
            element = new Text(varMap.get(1001, ""))
                    .setBold(true)
                    .setAlign(2)
                    .setLineSpacing(16)
                    .setLineFeed(true);
            addElement(element);

            // 分隔线
            element = new Line(2).setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true);
            addElement(element);

            // 货物名称（标记：2001）
            element = new Text(PrintTextUtils.truncateByWidth(String.format("货物名称:%s",
                    varMap.get(2001, "-")), 13));
            // The "货物名称:" prefix is added before truncation, so the width 13 given to
            // truncateByWidth covers the label as well as the value.
            addElement(element);

            // 联系人（标记：1101）
            element = new Text(PrintTextUtils.truncateByWidth(String.format("联系人:%s",
                    varMap.get(1101, "-")), 8))
                    .setPosition(360, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            // 单号（标记：1021，加粗）
            element = new Text(String.format("单号:%s",
                    varMap.get(1021, "-")))
                    .setBold(true);
            addElement(element);

            // 标记：1051，加粗
            element = new Text(String.format("%s",
                    varMap.get(1051, "-")))
                    .setBold(true)
                    .setPosition(360, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            // 发站-到站（标记：1041、1042，加粗以突出）
            element = new Text(PrintTextUtils.truncateByWidth(String.format("%s-%s",
                    varMap.get(1041, "-"),
                    varMap.get(1042, "-")), 11))
                    .setTextSize(48)
                    .setBold(true);
            // Departure and arrival are joined into one string before truncation, e.g. "A" and "B"
            // give "A-B", and the width 11 applies to the joined text.
            addElement(element);

            // 件数（标记：2011，加粗以突出）
            element = new Text(String.format("%s件",
                    varMap.get(2011, "-")))
                    .setTextSize(48)
                    .setBold(true)
                    .setPosition(360, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            // 发站电话（标记：5011）
            element = new Text(String.format("%s电话:%s",
                    varMap.get(1041, "发站"),
                    varMap.get(5011, "-")))
                    .setLineFeed(true)
                    .setLines(1);
            // Keys 1041 and 1042 are reused as the phone-line prefixes, with "发站" and "到站" only as
            // fallbacks. Both phone lines are set to one line with setLines(1).
            addElement(element);

            // 到站电话（标记：5031）
            element = new Text(String.format("%s电话:%s",
                    varMap.get(1042, "到站"),
                    varMap.get(5031, "-")))
                    .setLineSpacing(16).setLines(1)
                    .setLineFeed(true);
            addElement(element);

            // 分隔线
            element = new Line(2).setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true);
            addElement(element);

            // 底部文字
            element = new Text("示例物流协同平台 www.logistics.example")
                    .setAlign(2)
                    .setLineSpacing(16).setLineFeed(true);
            addElement(element);

            // 条形码
            element = new Barcode(FeeFormatter.formatWaybillNo(varMap), 3)
                    .setHeight(60)
                    .setAlign(2)
                    .setPosition(-1, -1)
                    .setLineFeed(true);
            // Same barcode construction as the other receipt templates: content from
            // FeeFormatter.formatWaybillNo, type 3, height 60.
            addElement(element);

            addElement(new Element(10));
            addElement(new Element(7));
        }
    }

}
