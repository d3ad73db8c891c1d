/*
 * Draws a fixed signature table from the map returned by loadData, using arrange type 1 and a 590
 * by 450 page, where the other receipt templates use type 0. Every text and line is given explicit
 * coordinates, and none sets a line feed. Values are filled into label prefixes with mostly empty
 * defaults between Element(8) and the closing Element(10) and Element(7), and nothing is added
 * when the map is null.
 */
package talritix.mprint.template.receipt;

import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;

/**
 * 运单签单模板
 */
public class SignatureSlipTemplate extends PrintTemplate {
    public SignatureSlipTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        SparseArray<String> varMap = loadData(data);

        setArrangeType(1);
        setPageSize(590, 450, 450);

        if (varMap != null) {
            addElement(new Element(8));
            // 机构/公司抬头
            addElement(new Text(varMap.get(1001, ""))
                    .setBold(true)
                    .setPosition(2, 40, -1, -1));
            addElement(new Text(varMap.get(1011, ""))
                    .setBold(true)
                    .setPosition(432, 40, -1, -1));

            // 表格上边框和左右边框
            addElement(new Line(1).setPoint(2, 73, 588, 73));
            // The frame spans x 2 to 588 and y 73 to 358. The side borders stop at 358, where the
            // closing bottom line is drawn.
            addElement(new Line(1).setPoint(2, 73, 2, 358));
            addElement(new Line(1).setPoint(588, 73, 588, 358));

            // 第1行：运单号
            addElement(new Text(String.format("运单号:%s",
                    varMap.get(1021, "")))
                    .setPosition(9, 80, -1, -1));
            // Text in each row sits 7 units below the line above it (73 to 80, 146 to 153, 186 to
            // 193, 292 to 299). Rows with no line between them are 33 apart, as in 80 and 113 or
            // 193, 226 and 259.
            addElement(new Text(String.format("%s", varMap.get(1051, "")))
                    .setPosition(329, 80, -1, -1));

            // 第2行：收货人 | 发货人
            addElement(new Text(String.format("收货人:%s",
                    varMap.get(1101, "")))
                    .setPosition(9, 113, -1, -1));
            addElement(new Text(String.format("发货人:%s",
                    varMap.get(1071, "")))
                    .setPosition(329, 113, -1, -1));

            // 第2行到第3行之间的线
            addElement(new Line(1).setPoint(2, 146, 588, 146));

            // 第3行：货物件数 | 附加信息 | 回单份数
            addElement(new Text(String.format("%s%s件",
                    varMap.get(2001, "-"),
                    varMap.get(2011, "-1")))
                    .setPosition(9, 153, -1, -1));
            // The goods text above concatenates 2001 and 2011 with no separator. With both keys
            // absent it prints "--1件", because the pieces default is "-1".
            addElement(new Text(String.format("%s", varMap.get(2051, "-"))
                    ).setPosition(260, 153, -1, -1));
            addElement(new Text(String.format("回单%s份", varMap.get(2041, "-")))
                    .setPosition(409, 153, -1, -1));

            // 第3行到第4行之间的线
            addElement(new Line(1).setPoint(2, 186, 588, 186));

            // 第4行：现付 | 代收货款
            addElement(new Text(String.format("现付:%s",
                    varMap.get(4001, "")))
                    .setPosition(9, 193, -1, -1));
            // Rows 4 to 6 (payment, collection, fees and receivable) have no horizontal lines
            // between them; the next line is at 292.
            addElement(new Text(String.format("代收货款:%s",
                    varMap.get(3171, "")))
                    .setPosition(329, 193, -1, -1));

            // 第5行：到付 | 送货费
            addElement(new Text(String.format("到付:%s",
                    varMap.get(4011, "")))
                    .setPosition(9, 226, -1, -1));
            addElement(new Text(String.format("送货费:%s",
                    varMap.get(3021, "")))
                    .setPosition(329, 226, -1, -1));

            // 第6行：应收款
            addElement(new Text(String.format("应收款:%s",
                    varMap.get(5171, "")))
                    .setPosition(9, 259, -1, -1));

            // 第6行到第7行之间的线
            addElement(new Line(1).setPoint(2, 292, 588, 292));

            // 第7行：收货人签字
            addElement(new Text("收货人签字:")
                    .setPosition(9, 299, -1, -1));

            // 最后一个表格结束的线
            addElement(new Line(1).setPoint(2, 358, 588, 358));

            // The signature row prints only its label at y 299, and nothing else is placed before
            // the bottom line at 358.
            addElement(new Element(10));
            addElement(new Element(7));
        }
    }

}
