/*
 * Builds a shipping label from the map returned by loadData, adding elements only when that map is
 * non-null. Between Element(8) and the closing Element(10) and Element(7), it prints a page/count
 * line and the waybill number. Next come departure, arrival and pieces on one row, both parties,
 * the freight summary from FeeFormatter.formatFreightSummary, a joined payment row, the biller and
 * a barcode from FeeFormatter.formatWaybillNo. The key-1171 text is added after the barcode with
 * explicit coordinates and a third position argument of 180, where the other texts pass -1.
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

public class ShippingLabelTemplate extends PrintTemplate {

    public ShippingLabelTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        SparseArray<String> varMap = loadData(data);

        setArrangeType(0);
        setPageSize(590, 375, 375);

        if (varMap != null) {
            addElement(new Element(8));

            Element element;

            // The opening line is given spacing 0, where the customer copy uses 58.
            element = new Line(1).setLineSpacing(0).setLineFeed(true);
            addElement(element);

            // 页码 + 件数：x / x
            String pageCount = String.format("%s/%s",
                    varMap.get(101, ""),
                    varMap.get(102, ""));
            // With 101 "2" and 102 "5", this prints "2/5" in size 32. With both missing, it prints
            // only "/".
            element = new Text(pageCount)
                    .setTextSize(32)
                    .setBold(true)
                    .setAlign(2)
                    .setLineSpacing(16)
                    .setLineFeed(true);
            addElement(element);

            // 运单号
            element = new Text(varMap.get(1021, ""))
                    .setBold(true)
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            // 发站 / 到站（到站加大字号）
            element = new Text(PrintTextUtils.truncateByWidth(String.format("%s",
                    varMap.get(1041, "-")), 5))
                    .setPosition(2, -1, -1, -1);
            addElement(element);
            // Departure, this arrival at 145 and pieces at 350 are each truncated to width 5.
            // Departure has no line feed call, arrival explicitly disables it, and only the pieces
            // text sets it to end the row.
            element = new Text(PrintTextUtils.truncateByWidth(varMap.get(1042, "-"), 5))
                    .setTextSize(48)
                    .setBold(true)
                    .setPosition(145, -1, -1, -1)
                    .setLineFeed(false);
            addElement(element);

            // 件数
            element = new Text(PrintTextUtils.truncateByWidth(String.format("%s件",
                    varMap.get(2011, "-")), 5))
                    .setTextSize(48)
                    .setBold(true)
                    .setPosition(350, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            // 发货人
            element = new Text(PrintTextUtils.truncateByWidth(String.format("发货人:%s %s",
                    varMap.get(1071, "-"),
                    varMap.get(1081, "-")), 14))
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(true);
            // Each party line joins the name and second field with a space and is truncated to 14
            // as a whole, label included.
            addElement(element);

            // 收货人
            element = new Text(PrintTextUtils.truncateByWidth(String.format("收货人:%s %s",
                    varMap.get(1101, "-"),
                    varMap.get(1111, "-")), 14))
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            // 费用明细
            element = new Text(PrintTextUtils.truncateByWidth(FeeFormatter.formatFreightSummary(varMap), 16))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(2)
                    .setLineFeed(true);
            addElement(element);
            // Parts are joined with "|", and the joined text is not truncated. Unlike the customer
            // copy, key 2041 is checked only for emptiness, so "0" prints "回单0份". The gets on 3171
            // and 2051 have no default and yield null when absent.
            ArrayList<String> payList = new ArrayList<>();
            if (!TextUtils.isEmpty(varMap.get(3171))) {
                payList.add(String.format("代收货款:%s元", varMap.get(3171)));
            }
            if (!TextUtils.isEmpty(varMap.get(2051))) {
                payList.add(varMap.get(2051));
            }
            if (!TextUtils.isEmpty(varMap.get(2041, ""))) {
                payList.add(String.format("回单%s份", varMap.get(2041, "-")));
            }
            element = new Text(TextUtils.join("|", payList))
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            // 开单员（标记：5151和5161）
            element = new Text(String.format("开单员:%s %s",
                    varMap.get(5151, ""),
                    varMap.get(5161, "")))
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(true);
            // The biller fields default to empty, so with both missing the row prints the label
            // followed by a single space.
            addElement(element);

            // 条形码
            element = new Barcode(FeeFormatter.formatWaybillNo(varMap), 3)
                    .setHeight(60)
                    .setAlign(2)
                    .setPosition(-1, -1)
                    .setLineFeed(true);
            addElement(element);

            element = new Text(String.format("%s", varMap.get(1171, ""))).setTextSize(48).setBold(true).setPosition(400, 140, 180, -1);
            addElement(element);

            addElement(new Element(10));
            addElement(new Element(7));
        }
    }

}
