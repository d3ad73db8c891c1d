/*
 * Builds a label layout from the map returned by loadData: the arrange type and page size are set
 * first, then, only when the map is non-null, elements are added in print order between an opening
 * Element(8) and the closing Element(10) and Element(7). Value 106 equal to "1" selects the
 * portrait variant. That variant drops the key-1001 header text and adds a top spacing derived
 * from key 107. The remaining rows print a page/count pair, a rule, the waybill number and
 * departure station, the arrival station and pieces, the item number, both parties, and a barcode
 * from FeeFormatter.formatWaybillNo. Missing keys fall back to the defaults passed to
 * SparseArray.get, mostly "-" or empty.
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

/**
 * 可配置纯文本标签模板
 */
public class ConfigurableLabelTemplate extends PrintTemplate {
    public ConfigurableLabelTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        // A null map leaves only the arrange type and page size set, and no element is added.
        SparseArray<String> varMap = loadData(data);

        setArrangeType(0);
        setPageSize(590, 375, 375);

        if (varMap != null) {
            String orientation = varMap.get(106,"");
            String labelSize = varMap.get(107,"");
            // topOffset stays 0 for any orientation other than "1", so the spacer line below then
            // gets no extra spacing.
            int topOffset = 0;
            if (TextUtils.equals(orientation,"1")) {
                // 竖版：头部留白
                topOffset = (int) (80 * PrintTextUtils.toFloat(labelSize));
                // The scaled value is reduced by 44 and clamped at zero. For example, labelSize
                // "1" gives 80 and then 36, and "1.5" gives 120 and then 76. Any product of 44 or
                // less after the int cast gives 0.
                if (topOffset > 44){
                    topOffset = topOffset - 44;
                }else{
                    topOffset = 0;
                }
            }

            addElement(new Element(8));
            Element element;

            // The spacer line carries topOffset as its line spacing, so in portrait every later
            // row is shifted by that amount.
            element = new Line(1)
                    .setLineSpacing(topOffset)
                    .setLineFeed(true);
            addElement(element);
            // Header text from key 1001 is printed only outside the portrait variant.
            if (!TextUtils.equals(orientation,"1")) {
                element = new Text(varMap.get(1001, ""))
                        .setBold(true)
                        .setAlign(2);
                addElement(element);
            }
            // 页码 + 件数：x / x
            String pageCount = String.format("%s/%s", varMap.get(101, ""), varMap.get(102, ""));
            // Page and count come from keys 101 and 102 with empty defaults, so a missing pair
            // still prints a lone "/".
            element = new Text(pageCount)
                    .setBold(true)
                    .setPosition(437, -1, -1, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true);
            addElement(element);
            // 分隔线
            element = new Line(2).setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true);
            addElement(element);

            // 单号
            element = new Text(String.format("运单号:%s", varMap.get(1021, "-")))
                    .setBold(true)
                    .setPosition(2, -1, -1, -1);
            addElement(element);

            // 发站 / 到站（到站字号更大）
            element = new Text(PrintTextUtils.truncateByWidth(String.format("发站:%s", varMap.get(1041, "-")), 7))
                    .setPosition(322, -1, -1, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true);
            addElement(element);

            // Key 1042 is used whole, with "到站:-" only as its fallback, so a present value prints
            // without that label. The explicit setLineFeed(false) keeps the pieces text at
            // position 320 on this row.
            element = new Text(PrintTextUtils.truncateByWidth(varMap.get(1042, "到站:-"), 5))
                    .setBold(true)
                    .setTextSize(48)
                    .setPosition(2, -1, -1, -1)
                    .setLineFeed(false);
            addElement(element);
            element = new Text(PrintTextUtils.truncateByWidth(String.format("%s件", varMap.get(2011, "-")), 4))
                    .setBold(true)
                    .setTextSize(48)
                    .setPosition(320, -1, -1, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true);
            addElement(element);

            // 货号
            element = new Text(PrintTextUtils.truncateByWidth(String.format("货号:%s", varMap.get(1031, "-")), 18))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true);
            addElement(element);

            // 发货人 / 收货人
            element = new Text(PrintTextUtils.truncateByWidth(String.format("发货人:%s %s", varMap.get(1071, "-"), varMap.get(1081, "-")), 18))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true);
            addElement(element);
            element = new Text(PrintTextUtils.truncateByWidth(String.format("收货人:%s %s", varMap.get(1101, ""), varMap.get(1111, "")), 18))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(16)
                    .setLineFeed(true);
            addElement(element);

            // 条码
            element = new Barcode(FeeFormatter.formatWaybillNo(varMap), 3)
                    .setHeight(60)
                    .setAlign(2)
                    .setPosition(-1, -1)
                    .setLineFeed(true);
            // The barcode content is built from the whole map by FeeFormatter.formatWaybillNo
            // rather than read from a single key, and it uses type 3 with height 60.
            addElement(element);
            addElement(new Element(10));
            addElement(new Element(7));
        }
    }

}
