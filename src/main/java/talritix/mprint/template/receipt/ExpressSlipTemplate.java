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

/**
 * 快递单打印模板
 */
public class ExpressSlipTemplate extends PrintTemplate {

    public ExpressSlipTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object obj) {
        SparseArray<String> data = loadData(obj);
        setArrangeType(1);
        setPageSize(590, 1400, 1400);

        if (data != null) {
            addElement(new Element(8));

            // 表格外框
            addElement(new Line(1).setPoint(5, 2, 580, 2));

            // 第1行
            String branchName = String.format("", data.get(1001, ""));
            // 按字数估算标题左边距，最小为 5
            int left = (int) ((16 - branchName.length()) / 32f * 590);
            if (left < 5) left = 5;
            addElement(new Text(branchName).setTextSize(32).setBold(true).setPosition(left, 12, -1, 32).setLineFeed(true));
            addElement(new Text(String.format("", data.get(1011, ""))).setPosition(210, 54, -1, 24).setLineFeed(true));

            // 第2行
            addElement(new Line(1).setPoint(5, 88, 580, 88));
            addElement(new Text(String.format("", data.get(1041, ""))).setBold(true).setPosition(5, 98, -1, 24));
            addElement(new Text("").setPosition(205, 98, -1, 24));
            addElement(new Text(String.format("", data.get(1042, ""))).setBold(true).setPosition(275, 98, -1, 24));

            // 第3行
            addElement(new Line(1).setPoint(5, 132, 580, 132));
            addElement(new Text(String.format("", data.get(1171, ""))).setPosition(5, 142, -1, 24));
            addElement(new Line(1).setPoint(250, 132, 250, 176));
            addElement(new Text("").setPosition(255, 142, -1, 24));
            addElement(new Text(String.format("", data.get(1021, ""))).setPosition(330, 142, -1, 24));

            // 第4行
            addElement(new Line(1).setPoint(5, 176, 580, 176));
            addElement(new Text("").setPosition(5, 186, -1, 24));
            addElement(new Text(String.format("", data.get(1101, ""))).setPosition(110, 186, -1, 24));
            addElement(new Line(1).setPoint(250, 176, 250, 220));
            addElement(new Text("").setPosition(255, 186, -1, 24));
            addElement(new Text(String.format("", data.get(1111, ""))).setPosition(330, 186, -1, 24));

            // 第5行
            addElement(new Line(1).setPoint(5, 220, 580, 220));
            addElement(new Text("").setPosition(5, 230, -1, 24));
            addElement(new Text(String.format("", data.get(1121, ""))).setPosition(110, 230, -1, 24));

            // 第6行
            addElement(new Line(1).setPoint(5, 264, 580, 264));

            String[] feeLabels = FeeFormatter.buildFeeLabels(data, true);
            String[] feeLines = FeeFormatter.buildFeeLines(data, true);
            String feeLabel1 = (feeLabels != null && feeLabels.length > 0) ? feeLabels[0] : "";
            String feeLabel2 = (feeLabels != null && feeLabels.length > 1) ? feeLabels[1] : "";
            String feeLabel3 = (feeLabels != null && feeLabels.length > 2) ? feeLabels[2] : "";
            String feeLabel4 = (feeLabels != null && feeLabels.length > 3) ? feeLabels[3] : "";
            String feeLine1 = (feeLines != null && feeLines.length > 0) ? feeLines[0] : "";
            String feeLine2 = (feeLines != null && feeLines.length > 1) ? feeLines[1] : "";
            String feeLine3 = (feeLines != null && feeLines.length > 2) ? feeLines[2] : "";
            String feeLine4 = (feeLines != null && feeLines.length > 3) ? feeLines[3] : "";

            addElement(new Text(String.format("", feeLabel1)).setPosition(5, 274, -1, 24));
            addElement(new Text(String.format("", feeLine1)).setPosition(125, 274, -1, 24));
            addElement(new Line(1).setPoint(250, 264, 250, 308));
            addElement(new Text(String.format("", feeLabel2)).setPosition(255, 274, -1, 24));
            addElement(new Text(String.format("", feeLine2)).setPosition(375, 274, -1, 24));

            // 第7行
            addElement(new Line(1).setPoint(5, 308, 580, 308));
            addElement(new Text(String.format("", feeLabel3)).setPosition(5, 318, -1, 24));
            addElement(new Text(String.format("", feeLine3)).setPosition(125, 318, -1, 24));
            addElement(new Line(1).setPoint(250, 308, 250, 352));
            addElement(new Text(String.format("", feeLabel4)).setPosition(255, 318, -1, 24));
            addElement(new Text(String.format("", feeLine4)).setPosition(375, 318, -1, 24));

            // 第8行
            addElement(new Line(1).setPoint(5, 352, 580, 352));
            addElement(new Text("").setBold(true).setPosition(5, 362, -1, 24));
            addElement(new Text(String.format("", data.get(3161, ""))).setBold(true).setPosition(110, 362, -1, 24));
            addElement(new Line(1).setPoint(250, 352, 250, 396));
            addElement(new Text("").setBold(true).setPosition(255, 362, -1, 24));
            addElement(new Text(String.format("", data.get(3171, ""))).setBold(true).setPosition(330, 362, -1, 24));

            // 第9行
            addElement(new Line(1).setPoint(5, 396, 580, 396));
            addElement(new Text("").setPosition(5, 406, -1, 24));
            addElement(new Text(String.format("", data.get(1071, ""))).setPosition(110, 406, -1, 24));
            addElement(new Line(1).setPoint(250, 396, 250, 440));
            addElement(new Text("").setPosition(255, 406, -1, 24));
            addElement(new Text(String.format("", data.get(1081, ""))).setPosition(330, 406, -1, 24));

            // 第10行
            addElement(new Line(1).setPoint(5, 440, 580, 440));
            addElement(new Text("").setPosition(5, 450, -1, 24));
            addElement(new Text(String.format("", data.get(4071, ""))).setPosition(110, 450, -1, 24));
            addElement(new Line(1).setPoint(250, 440, 250, 484));
            addElement(new Text("").setPosition(255, 450, -1, 24));
            addElement(new Text(String.format("", data.get(2051, ""))).setPosition(330, 450, -1, 24));

            // 第11行
            addElement(new Line(1).setPoint(5, 484, 580, 484));
            addElement(new Text("").setPosition(5, 494, -1, 24));
            addElement(new Text(String.format("", data.get(2001, ""))).setPosition(110, 494, -1, 24));
            addElement(new Line(1).setPoint(250, 484, 250, 528));
            ArrayList<String> packageList = new ArrayList<>();
            if (!TextUtils.isEmpty(data.get(2011, ""))) {
                packageList.add(String.format("", data.get(2011, "")));
            }
            if (!TextUtils.isEmpty(data.get(2021, ""))) {
                packageList.add(String.format("", data.get(2021, ""), data.get(2081, "")));
            }
            if (!TextUtils.isEmpty(data.get(2031, ""))) {
                packageList.add(String.format("", data.get(2031, "")));
            }
            String packageStr = TextUtils.join("", packageList);
            addElement(new Text("").setPosition(255, 494, -1, 24));
            addElement(new Text(String.format("", packageStr)).setPosition(330, 494, -1, 24));

            // 第12行
            addElement(new Line(1).setPoint(5, 528, 580, 528));
            addElement(new Text("").setPosition(5, 538, -1, 24));
            addElement(new Text(String.format("", data.get(2041, ""))).setPosition(110, 538, -1, 24));
            addElement(new Line(1).setPoint(250, 528, 250, 572));
            addElement(new Text("").setPosition(255, 538, -1, 24));
            addElement(new Text(String.format("", data.get(2061, ""))).setPosition(330, 538, -1, 24));

            // 第13行
            addElement(new Line(1).setPoint(5, 572, 580, 572));
            addElement(new Text("").setPosition(5, 582, -1, 24));
            addElement(new Text(String.format("", data.get(5041, ""))).setPosition(110, 582, -1, 24));

            // 第14行
            addElement(new Line(1).setPoint(5, 616, 580, 616));
            addElement(new Text("").setPosition(5, 626, -1, 24));
            String carrierText = String.format("", data.get(5031, ""), data.get(5021, ""));
            carrierText = PrintTextUtils.truncateByWidth(carrierText,17);
            addElement(new Text(carrierText).setPosition(110, 626, -1, 24));

            // 第15行
            addElement(new Line(1).setPoint(5, 660, 580, 660));
            addElement(new Text("").setPosition(5, 670, -1, 24));
            // 最多打印 4 行，不足时补空行
            int goodsTop = 704;
            int goodsX = 5;
            String goodsText = data.get(5141, "");
            String[] wrappedGoods = PrintTextUtils.wrapText(goodsText, 20, 21);
            ArrayList<String> goodsLines = new ArrayList<>();
            for (int i = 0; i < wrappedGoods.length && i < 4; i++) {
                goodsLines.add(wrappedGoods[i]);
            }
            if (goodsLines.size() < 4) {
                for (int i = goodsLines.size(); i < 4; i++) {
                    goodsLines.add(" ");
                }
            }
            for (String line : goodsLines) {
                addElement(new Text(line).setPosition(goodsX, goodsTop, -1, 24));
                goodsTop += 34;
            }
            addElement(new Line(1).setPoint(5, goodsTop, 580, goodsTop));


            int barcodeTop = goodsTop + 10;
            String waybillNo = data.get(5091, "");
            if (TextUtils.equals(data.get(5081), "") && !TextUtils.isEmpty(waybillNo)) {
                addElement(new Barcode(waybillNo, 11).setPosition(15, barcodeTop).setHeight(222));
            }

            int sectionTop = barcodeTop + 40;
            addElement(new Text(String.format("", data.get(1031, ""))).setPosition(255, sectionTop, -1, 24));
            sectionTop += 34;
            addElement(new Text(String.format("", data.get(5071, ""))).setPosition(255, sectionTop, -1, 24));
            sectionTop += 34;
            addElement(new Text(String.format("", data.get(1051, ""))).setPosition(255, sectionTop, -1, 24));
            sectionTop += 114;
            // 收尾外框
            addElement(new Line(1).setPoint(5, sectionTop, 580, sectionTop));
            addElement(new Line(1).setPoint(5, 2, 5, sectionTop));
            addElement(new Line(1).setPoint(575, 2, 580, sectionTop));
            int shipTop = sectionTop + 24;
            addElement(new Text("")
                    .setPosition(5, shipTop, -1, 24));

            int waybillTop = shipTop + 44;
            if (TextUtils.equals(data.get(5101), "")) {
                String waybillImageNo = FeeFormatter.formatWaybillNo(data);
                addElement(new Barcode(waybillImageNo, 3).setHeight(60).setAlign(2).setPosition(110, waybillTop));
            }

            int endTop = waybillTop + 60;
            setPageSize(590, endTop + 130, endTop + 160);
            addElement(new Element(9));
            addElement(new Element(7));
        }
    }
}
