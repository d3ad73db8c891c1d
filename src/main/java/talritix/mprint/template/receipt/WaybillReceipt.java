/*
 * Lays out a waybill receipt on a 590 by 400 page as one column of texts added top to bottom. The
 * content runs: organisation header, waybill number and route, consignor and consignee, pickup
 * method, goods, fees, remark, optional transport terms, arrival station details, a signature line
 * and a footer, then an optional barcode and QR code. Every field comes from the map loadData
 * returns, and nothing is added when that map is null. Size-48 text marks the waybill number,
 * consignee, goods line, amount due and remark.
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

public class WaybillReceipt extends PrintTemplate {


    public WaybillReceipt(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object object) {
        SparseArray<String> payload = loadData(object);
        setArrangeType(0);
        setPageSize(590, 400);

        if (payload != null) {

            addElement(new Element(8));

            // 表头
            {
                addElement(new Text(payload.get(1001, ""))
                        .setBold(true)
                        .setTextSize(48)
                        .setAlign(2)
                        .setLineSpacing(16).setLineFeed(true));


                // payload.get without a default returns null for an absent key, and
                // TextUtils.isEmpty treats null as empty. So the "---nickname---" line is added
                // only when key 1011 holds text.
                if (!TextUtils.isEmpty(payload.get(1011))) {

                    addElement(new Text(String.format("---%s---", payload.get(1011)))
                            .setAlign(2)
                            .setLineSpacing(16).setLineFeed(true));
                }

            }

            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));

            // 运单号
            {
                String tempTitle = String.format("运单号:%s", payload.get(1021, ""));
                addElement(new Text(tempTitle)
                        .setBold(true)
                        .setTextSize(48)
                        .setPosition(2, -1, -1, -1).setLineFeed(true));

                // The route joins the start and end stations with a dash, e.g. "A-B"; when both
                // are absent it prints just "-".
                String tempLine = String.format("%s-%s", payload.get(1041, ""), payload.get(1042, ""));
                addElement(new Text(tempLine).setPosition(2, -1, -1, -1).setLineFeed(true));

                String tempSAD = String.format("发货日期:%s", payload.get(1051, ""));
                addElement(new Text(tempSAD).setPosition(2, -1, -1, -1).setLineFeed(true));


                String tempName = String.format("开单员:%s", payload.get(5151, ""));
                addElement(new Text(tempName).setPosition(2, -1, -1, -1).setLineFeed(true));
            }


            // 发货收货信息
            {

                String tempInfo = String.format("发货人:%s", payload.get(1071, ""));
                addElement(new Text(tempInfo)
                        .setPosition(2, -1, -1, -1).setLineFeed(true));

                String tempPhone = String.format("发货人电话:%s", payload.get(1081, ""));
                addElement(new Text(tempPhone)
                        .setPosition(2, -1, -1, -1).setLineFeed(true));

            }


            {
                String tempInfo = String.format("收货人:%s", payload.get(1101, ""));
                addElement(new Text(tempInfo)
                        .setBold(true)
                        .setTextSize(48)
                        .setPosition(2, -1, -1, -1).setLineFeed(true));
                String tempPhone = String.format("收货人电话:%s", payload.get(1111, ""));
                addElement(new Text(tempPhone)
                        .setPosition(2, -1, -1, -1).setLineFeed(true));
            }

            {
                String tempInfo = String.format("提货方式:%s", payload.get(2051, ""));
                addElement(new Text(tempInfo)
                        .setPosition(2, -1, -1, -1).setLineFeed(true));
            }


            {
                // The goods name defaults to a dash and the piece count to empty. Name "Box" and
                // count "3" give "Box,3件"; both absent give "-,件".
                String tempInfo = String.format("%s,%s件", payload.get(2001, "-"), payload.get(2011, ""));
                addElement(new Text(tempInfo)
                        .setBold(true)
                        .setTextSize(48)
                        .setPosition(2, -1, -1, -1).setLineFeed(true));
            }


            // 各项费用
            {
                {
                    // Cash-now and pay-on-arrival share a row: the first sets no line feed, and
                    // the second, at x 320, does.
                    String tempInfo = String.format("现付:%s元", payload.get(4001, "0"));
                    addElement(new Text(tempInfo).setPosition(2, -1, -1, -1));


                    // Pay-on-arrival prefers key 3191 and falls back to key 4011 when 3191's value
                    // is 0.0001 or less. For 3191 "0" and 4011 "25" the text reads "到付:25.00元". It
                    // is the only fee reformatted to two decimals; the others print as given.
                    float arriveCash = PrintTextUtils.toFloat(payload.get(3191, "0"));
                    float arriveCash1 = PrintTextUtils.toFloat(payload.get(4011, "0"));
                    if (arriveCash <= 0.0001) {
                        arriveCash = arriveCash1;
                    }
                    tempInfo = String.format("到付:%.2f元", arriveCash);
                    addElement(new Text(tempInfo).setPosition(320, -1, -1, -1).setLineFeed(true));
                }


                {
                    String tempInfo = String.format("送货费:%s元", payload.get(3021, "0"));
                    addElement(new Text(tempInfo).setPosition(2, -1, -1, -1));


                    tempInfo = String.format("代收货款:%s元", payload.get(3171, "0"));
                    addElement(new Text(tempInfo).setPosition(320, -1, -1, -1).setLineFeed(true));


                }
                {
                    // The amount due defaults to empty, not to "0" like the fees above.
                    String tempInfo = String.format("应收款:%s元", payload.get(5171, ""));
                    addElement(new Text(tempInfo).setTextSize(48).setPosition(2, -1, -1, -1).setLineFeed(true));

                }
            }

            // 备注

            {
                String remark = payload.get(5041, "");

                String tempInfo = String.format("备注:%s", remark);
                addElement(new Text(tempInfo).setTextSize(48).setBold(true).setPosition(2, -1, -1, -1).setLineFeed(true));
            }


            // Transport terms are printed only when key 5131 is exactly "1" and key 5141 is
            // present. An empty 5141 still prints the bare label.
            String showTransportTerms = payload.get(5131);
            String transportTerms = payload.get(5141);
            if (TextUtils.equals(showTransportTerms, "1") && transportTerms != null) {
                String tempInfo = "运输条款:" + transportTerms;
                addElement(new Text(tempInfo).setPosition(2, -1, -1, -1).setLineFeed(true));
            }

            {
                String tempInfo = String.format("到站地址:%s", payload.get(5021, ""));
                addElement(new Text(tempInfo).setPosition(2, -1, -1, -1).setLineFeed(true));
            }


            {
                String tempInfo = String.format("到站电话:%s", payload.get(5031, ""));
                addElement(new Text(tempInfo).setPosition(2, -1, -1, -1).setLineFeed(true));
            }

            {
                String tempInfo = "收货人签字:";
                addElement(new Text(tempInfo).setLineSpacing(60).setPosition(2, -1, -1, -1).setLineFeed(true));


            }

            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));
            addElement(new Text("示例物流协同平台 www.platform.example").setAlign(2).setLineFeed(true));

            // 打印条形码
            if (TextUtils.equals(payload.get(5101), "1")) {
                String barcodeValue = payload.get(5111, "");
                addElement(new Barcode(barcodeValue, 3)
                        .setHeight(60)
                        .setAlign(2)
                        .setPosition(-1, -1).setLineFeed(true));
            }
            // 打印二维码
            if (TextUtils.equals(payload.get(5081), "1") && !TextUtils.isEmpty(payload.get(5091, ""))) {
                String barcodeValue = payload.get(5091, "");
                addElement(new Barcode(barcodeValue, 11)
                        .setPosition(200, -1)
                        .setHeight(230)
                        .setAlign(2)
                        .setLineFeed(true));
            }

            // Three single-space lines sit between the last content and the closing Element(9) and
            // Element(7), as in the settlement slip.
            addElement(new Text(" ").setLineFeed(true));
            addElement(new Text(" ").setLineFeed(true));
            addElement(new Text(" ").setLineFeed(true));

            addElement(new Element(9));
            addElement(new Element(7));
        }
    }

}
