/*
 * Builds the customer shipping copy from the map returned by loadData and adds nothing when that
 * map is null. Elements go in print order between Element(8) and the closing Element(10) and
 * Element(7). They are a fixed spacer, waybill and departure, arrival and pieces, both parties,
 * then goods, freight from FeeFormatter.formatFreightSummary, payment, remark and biller rows. The
 * goods and payment rows are assembled from optional parts in ArrayLists and joined, so absent
 * parts add no empty separators. The 客户发货联 tag and an optional barcode from key 5091 are given
 * explicit second coordinates rather than -1.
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

public class CustomerCopyTemplate extends PrintTemplate {

    public CustomerCopyTemplate(PrintInterceptor interceptor) {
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
            // The opening line gets a fixed spacing of 58, where the configurable label computes
            // its offset.
            element = new Line(1).setLineSpacing(58).setLineFeed(true);
            addElement(element);

            // The waybill number defaults to empty and has no line feed call before the departure
            // text at position 322.
            element = new Text(varMap.get(1021, ""))
                    .setBold(true)
                    .setPosition(2, -1, -1, -1);
            addElement(element);
            element = new Text(PrintTextUtils.truncateByWidth(String.format("发站:%s", varMap.get(1041, "-")),8))
                    .setPosition(322, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            element = new Text(PrintTextUtils.truncateByWidth(varMap.get(1042, "-"),6))
                    .setTextSize(48)
                    .setBold(true)
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(false);
            addElement(element);

            element = new Text(PrintTextUtils.truncateByWidth(String.format("%s件", varMap.get(2011, "-")),5))
                    .setTextSize(48)
                    .setBold(true)
                    .setPosition(320, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);

            element = new Text(String.format("发货人:%s %s",
                    varMap.get(1071, "-"),
                    varMap.get(1081, "-")))
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);
            element = new Text(String.format("收货人:%s %s",
                    varMap.get(1101, "-"),
                    varMap.get(1111, "-")))
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);
            // Each optional part is added only when non-empty, and the counts from 2041, 2021 and
            // 2031 also only when not "0". For example, 2001 "X", 2041 "2", 2021 "0" and 2031 "3"
            // give "X/回单2份/3方".
            ArrayList<String> goodList = new ArrayList<>();
            if (!TextUtils.isEmpty(varMap.get(2001, ""))) {
                goodList.add(varMap.get(2001, ""));
            }
            if (!TextUtils.isEmpty(varMap.get(2041, "")) && !TextUtils.equals("0",varMap.get(2041, ""))) {
                goodList.add(String.format("回单%s份", varMap.get(2041, "")));
            }
            if (!TextUtils.isEmpty(varMap.get(2021, "")) && !TextUtils.equals("0",varMap.get(2021, ""))) {
                goodList.add(String.format("%s%s", varMap.get(2021, ""), varMap.get(2081, "")));
            }
            if (!TextUtils.isEmpty(varMap.get(2031, "")) && !TextUtils.equals("0",varMap.get(2031, ""))) {
                goodList.add(String.format("%s方", varMap.get(2031, "")));
            }
            // A non-empty key 2051 is appended after "|". If the list is empty, the line becomes
            // just "|" plus that value. Key 2051 is also added to the payment row below.
            String goodsText = String.format("%s%s", TextUtils.join("/", goodList), !TextUtils.isEmpty(varMap.get(2051, "")) ? "|" + varMap.get(2051, "") : "");
            element = new Text(PrintTextUtils.truncateByWidth(goodsText,16))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(1)
                    .setLineFeed(true);
            addElement(element);

            element = new Text(PrintTextUtils.truncateByWidth(FeeFormatter.formatFreightSummary(varMap),16))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(1)
                    .setLineFeed(true);
            addElement(element);

            ArrayList<String> payList = new ArrayList<>();
            // These gets have no default, so an absent key yields null, which TextUtils.isEmpty
            // treats as empty. With both parts absent, the row joins to an empty string.
            if (!TextUtils.isEmpty(varMap.get(3171))) {
                payList.add(String.format("代收货款:%s元", varMap.get(3171)));
            }
            if (!TextUtils.isEmpty(varMap.get(2051))) {
                payList.add(varMap.get(2051));
            }
            element = new Text(PrintTextUtils.truncateByWidth(TextUtils.join("|", payList),16))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(1)
                    .setLineFeed(true);
            addElement(element);

            // Only the remark value is truncated to 16, and the "备注:" prefix is added afterwards
            // outside that width.
            element = new Text(String.format("备注:%s", PrintTextUtils.truncateByWidth(varMap.get(5041, "-"),16)))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(1)
                    .setLineFeed(true);
            addElement(element);

            element = new Text(String.format("开单员:%s %s",
                    varMap.get(5151, "-"),
                    varMap.get(5161, "-")))
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(true);
            addElement(element);
            // The tag text and the barcode carry explicit second coordinates (160 and 195), unlike
            // the -1 used by every row above.
            element = new Text("客户发货联")
                    .setBold(true)
                    .setPosition(425, 160, -1, -1);
            addElement(element);

            // The barcode of type 11 and height 170 is added only for a non-empty key 5091;
            // otherwise nothing follows the tag but the closing elements.
            if (!TextUtils.isEmpty(varMap.get(5091, ""))) {
                element = new Barcode(varMap.get(5091, ""), 11)
                        .setPosition(430, 195)
                        .setHeight(170)
                        .setLineFeed(true);
                addElement(element);
            }
            addElement(new Element(10));
            addElement(new Element(7));
        }

    }

}
