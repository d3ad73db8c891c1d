/*
 * Lays out a loading list page from a SparseArray keyed by integer codes. Arrangement, stream
 * switching and page size are set before the null check, so a missing map leaves the page
 * configured but empty. The page has a bold title, two header rows, and a four-column table
 * between separator lines. The column heading row uses keys 100001–100004 and each detail row uses
 * a block of four keys. A footer with print time and operator follows, then blank rows and the end
 * markers.
 */
package talritix.mprint.template.receipt;

import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintTextUtils;

/**
 * 装车清单
 */
public class LoadingListTemplate extends PrintTemplate {
    public LoadingListTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        SparseArray<String> map = loadData(data);

        setArrangeType(0);
        enableStreamSwitch();
        setPageSize(590, 400);
        if (map == null) {
            return;
        }//if

        addElement(new Element(8));//标记：开始

        addElement(new Text("装车清单")
                .setBold(true)
                .setTextSize(48)
                .setAlign(2)
                .setLineSpacing(16)
                .setLineFeed(true));

        // The first header row pairs key 1181, cut to width 14, at x 2 with key 6021 at x 300. The
        // line feed comes only after the second cell.
        addElement(new Text(PrintTextUtils.truncateByWidth(map.get(1181, "-"), 14))
                .setBold(true)
                .setPosition(2, -1, -1, -1));
        addElement(new Text(map.get(6021, "-"))
                .setBold(true)
                .setPosition(300, -1, -1, -1)
                .setLineFeed(true));

        addElement(new Text(String.format("到付车费：%s", map.get(6001, "-")))
                .setBold(true)
                .setPosition(2, -1, -1, -1));
        addElement(new Text(String.format("到付运费：%s", map.get(6011, "-")))
                .setBold(true)
                .setPosition(300, -1, -1, -1)
                .setLineFeed(true));

        addElement(new Line(2)
                .setPoint(2, -1, 588, -1)
                .setLineSpacing(16)
                .setLineFeed(true));

        // The column headings and every detail row use the same x positions (15, 200, 340, 470)
        // and the same widths (8, 4, 5, 4), so the cells line up vertically.
        addElement(new Text(PrintTextUtils.truncateByWidth(map.get(100001, ""), 8))
                .setPosition(15, -1, -1, -1));
        addElement(new Text(PrintTextUtils.truncateByWidth(map.get(100002, ""), 4))
                .setPosition(200, -1, -1, -1));
        addElement(new Text(PrintTextUtils.truncateByWidth(map.get(100003, ""), 5))
                .setPosition(340, -1, -1, -1));
        addElement(new Text(PrintTextUtils.truncateByWidth(map.get(100004, ""), 4))
                .setPosition(470, -1, -1, -1)
                .setLineFeed(true));

        addElement(new Line(2)
                .setPoint(2, -1, 588, -1)
                .setLineSpacing(16)
                .setLineFeed(true));

        // The row count comes from key 999, and toInteger yields 0 when it is missing or not a
        // number. The loop runs detailCount - 1 times, each row reading a block of four keys that
        // steps by 100. For example, a count of 3 reads keys 100101–100104 and 100201–100204. A
        // count of 0 or 1 prints no rows. The heading keys 100001–100004 are the same pattern one
        // step lower.
        int detailCount = PrintTextUtils.toInteger(map.get(999, ""));
        for (int ii = 0; ii < detailCount - 1; ii++) {
            addElement(new Text(PrintTextUtils.truncateByWidth(map.get(100101 + (ii * 100), ""), 8))
                    .setPosition(15, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(map.get(100101 + (ii * 100) + 1, ""), 4))
                    .setPosition(200, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(map.get(100101 + (ii * 100) + 2, ""), 5))
                    .setPosition(340, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(map.get(100101 + (ii * 100) + 3, ""), 4))
                    .setPosition(470, -1, -1, -1)
                    .setLineFeed(true));
        }//for ii

        addElement(new Line(2)
                .setPoint(2, -1, 588, -1)
                .setLineSpacing(16)
                .setLineFeed(true));

        addElement(new Text(String.format("打印时间：%s", map.get(109, "-")))
                .setPosition(2, -1, -1, -1));
        // The operator cell ends the footer row with a line spacing of 64, a larger gap than the
        // 16 used under the title and separators.
        addElement(new Text(String.format("操作员：%s", map.get(5051, "-")))
                .setPosition(300, -1, -1, -1)
                .setLineSpacing(64)
                .setLineFeed(true));

        // Three rows holding a single space add trailing blank lines before the closing elements.
        addElement(new Text(" ")
                .setLineFeed(true));

        addElement(new Text(" ")
                .setLineFeed(true));

        addElement(new Text(" ")
                .setLineFeed(true));

        addElement(new Element(9));
        addElement(new Element(7));//标记：结束
    }//build
}
