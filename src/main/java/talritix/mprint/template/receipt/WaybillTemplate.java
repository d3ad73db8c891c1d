package talritix.mprint.template.receipt;

import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;

/**
 * 运单打印模板
 */
public class WaybillTemplate extends PrintTemplate {

    public WaybillTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object obj) {
        SparseArray<String> data = loadData(obj);
        setArrangeType(1);
        setPageSize(570, 450, 450);

        if (data != null) {
            addElement(new Element(8));
            // 第1行
            addElement(new Text(data.get(1001, "")).setBold(true).setPosition(2, 2, -1, -1));
            addElement(new Text(data.get(1011, "")).setBold(true).setPosition(432, 2, -1, -1));
            // 第1个框
            addElement(new Line(1).setPoint(2, 35, 568, 35));
            addElement(new Line(1).setPoint(2, 35, 2, 378));
            addElement(new Line(1).setPoint(568, 35, 568, 378));
            // 第2行
            addElement(new Text(String.format("", data.get(1021, ""))).setPosition(9, 42, -1, -1));
            addElement(new Text(String.format("", data.get(1051, ""))).setPosition(329, 42, -1, -1));
            // 第3行
            addElement(new Text(String.format("", data.get(1071, ""))).setPosition(9, 75, -1, -1));
            addElement(new Text(String.format("", data.get(1081, ""))).setPosition(329, 75, -1, -1));
            // 第4行
            addElement(new Line(1).setPoint(2, 108, 568, 108));
            // 第5行
            addElement(new Text(String.format("", data.get(1101, ""))).setPosition(9, 115, -1, -1));
            addElement(new Text(String.format("", data.get(1111, ""))).setPosition(329, 115, -1, -1));
            // 第6行
            addElement(new Text(String.format("", data.get(1121, ""))).setPosition(9, 148, -1, -1));
            // 第7行
            addElement(new Line(1).setPoint(2, 181, 568, 181));
            addElement(new Text(String.format("", data.get(2001, "-"), data.get(2011, "-1"))).setPosition(9, 188, -1, -1));
            addElement(new Text(String.format("", data.get(2051, "-"))).setPosition(260, 188, -1, -1));
            addElement(new Text(String.format("", data.get(2041, "-"))).setPosition(409, 188, -1, -1));
            // 第8行
            addElement(new Line(1).setPoint(2, 221, 568, 221));
            addElement(new Text(String.format("", data.get(4001, ""))).setPosition(9, 228, -1, -1));
            addElement(new Text(String.format("", data.get(3171, ""))).setPosition(329, 228, -1, -1));
            // 第9行
            addElement(new Text(String.format("", data.get(4011, ""))).setPosition(9, 261, -1, -1));
            addElement(new Text(String.format("", data.get(3011, ""))).setPosition(329, 261, -1, -1));
            // 第10行
            addElement(new Line(1).setPoint(2, 294, 568, 294));
            addElement(new Text(String.format("", data.get(5011, ""))).setPosition(9, 301, -1, -1));
            addElement(new Text(String.format("", data.get(5031, ""))).setPosition(329, 301, -1, -1));
            // 第11行
            addElement(new Text(String.format("", data.get(5041, ""))).setPosition(9, 334, -1, -1));
            // 第12行
            addElement(new Line(1).setPoint(2, 367, 568, 367));
            // 条码
            addElement(new Barcode(data.get(5111, ""), 3)
                    .setAlign(2)
                    .setHeight(45).setPosition(160, 374).setLineFeed(true));
            addElement(new Element(10));
            addElement(new Element(7));
        }
    }
}
