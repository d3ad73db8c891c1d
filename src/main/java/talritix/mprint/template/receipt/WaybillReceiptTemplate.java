/*
 * Lays out a waybill receipt on a 590 by 900 page from the SparseArray that loadData returns,
 * flowing elements from top to bottom with arrange type 0. Text rows start at x=2, and two rules
 * span x=2 to 588. Where a row holds two values, the first omits setLineFeed and the second is
 * placed at x=320 with a line feed, giving two columns. Optional blocks (abbreviation, remark,
 * terms and both codes) appear only when their keys are set. The content ends with three blank
 * lines, Element(9) and Element(7).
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
 * 快递面单(回单)模板
 */
public class WaybillReceiptTemplate extends PrintTemplate {

    public WaybillReceiptTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        // If loadData returns null, only the arrange type and page size are set and no element is
        // added, not even the opening Element(8).
        SparseArray<String> content = loadData(data);

        setArrangeType(0);
        setPageSize(590, 900);

        if (null != content) {
            final String plainOrgName = content.get(1001, "");
                    // The 1001 name is used whenever 5231 is anything but "1", including when it
                    // is absent. Both names default to an empty string.
                    final String cookedOrgName = content.get(5241, "");
                    final String toggleOn = content.get(5231, ""); // 开关, "1" 时使用 5241 的名称
            // This is the same opening element that the label template adds first, and the
            // matching Element(7) closes the content at the end.
            addElement(new Element(8));
            // 机构名
            addElement(new Text(TextUtils.equals(toggleOn, "1") ? cookedOrgName : plainOrgName)
                    .setBold(true).setTextSize(48).setAlign(2).setLineSpacing(8).setLineFeed(true));

            // 机构缩写
            if (!TextUtils.isEmpty(content.get(1011)))
                addElement(new Text(String.format("---%s---", content.get(1011))).setAlign(2).setLineSpacing(8).setLineFeed(true));

            // 分割线
            addElement(new Line(2).setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));
            // 运单号
            addElement(new Text(String.format("运单号:%s", content.get(1021, ""))).setBold(true).setTextSize(48).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 运输方向
            addElement(new Text(String.format("%s -> %s", content.get(1041, "-"), content.get(1042, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 发货日期
            addElement(new Text(String.format("发货日期:%s", content.get(1051, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 收货人
            addElement(new Text(String.format("收货人:%s", content.get(1101, "-"))).setBold(true).setTextSize(48).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 收货人电话
            addElement(new Text(String.format("收货人电话:%s", content.get(1111, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 发货人
            addElement(new Text(String.format("发货人:%s", content.get(1071, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 发货人电话
            addElement(new Text(String.format("发货人电话:%s", content.get(1081, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 送货方式
            addElement(new Text(String.format("送货方式:%s", content.get(2051, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 货物
            addElement(new Text(String.format("%s,%s件", content.get(2001, "-"), content.get(2011, ""))).setBold(true).setTextSize(48).setPosition(2, -1, -1, -1).setLineFeed(true));

            // 现付
            addElement(new Text(String.format("现付:%s元", content.get(4001, ""))).setPosition(2, -1, -1, -1));

            // 到付: 3191 大于 0.0001 时优先显示, 否则显示 4011
            float collectOnDelivery = PrintTextUtils.toFloat(content.get(3191, ""));
            // toFloat is applied to both keys so the %.2f format below gets a number. The other
            // amounts on this receipt print their raw strings.
            float onDelivery = PrintTextUtils.toFloat(content.get(4011, "")); // 到付
            // Example: 3191="12" prints "到付:12.00元". 3191="0" falls back to 4011, so 4011="8.5"
            // prints "到付:8.50元". Placing it at x=320 puts it in the right column of the row begun
            // by 现付, which has no line feed.
            addElement(new Text(String.format("到付:%.2f元", collectOnDelivery > 0.0001 ? collectOnDelivery : onDelivery)).setPosition(320, -1, -1, -1).setLineFeed(true));

            // 送货费
            addElement(new Text(String.format("送货费:%s元", content.get(3021, ""))).setPosition(2, -1, -1, -1));

            // 代收货款
            addElement(new Text(String.format("代收货款:%s元", content.get(3171, ""))).setPosition(320, -1, -1, -1).setLineFeed(true));

            // 应收款
            addElement(new Text(String.format("应收款:%s元", content.get(5171, ""))).setTextSize(48).setBold(true).setPosition(2, -1, -1, -1).setLineFeed(true));

            // 备注
            if (!TextUtils.isEmpty(content.get(5041, ""))) {
                // This line is shown only when 5041 is non-empty, so an absent remark leaves no 备注
                // line at all.
                final String displayRemark = String.format("备注:%s", content.get(5041, ""));
                addElement(new Text(displayRemark).setTextSize(48).setBold(true).setPosition(2, -1, -1, -1).setLineFeed(true));
            }

            // 运输条款
            if (TextUtils.equals(content.get(5131), "1") && content.get(5141) != null) {
                // Terms print only when 5131 is exactly "1" and 5141 exists. An empty 5141 still
                // prints the bare 运输条款: label.
                addElement(new Text("运输条款:" + content.get(5141))
                        .setPosition(2, -1, -1, -1).setLineFeed(true));
            }

            // 收货人签字
            addElement(new Text("收货人签字:").setLineSpacing(60).setPosition(2, -1, -1, -1).setLineFeed(true));

            // 分割线
            addElement(new Line(2).setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));

            // 平台标识
            addElement(new Text("快运宝物流协同平台 platform.example").setPosition(30, -1, -1, -1)
                .setAlign(2).setLineFeed(true));

            // 条形码
            if (TextUtils.equals(content.get(5101), "1"))
                addElement(new Barcode(content.get(5111, ""),
                    3).setHeight(60).setAlign(2).setPosition(-1, -1).setLineFeed(true));

            // 二维码
            if (TextUtils.equals(content.get(5081), "1") && !TextUtils.isEmpty(content.get(5091, "")))
                addElement(new Barcode(content.get(5091, ""), 11)
                    .setPosition(200, -1).setHeight(230).setAlign(2).setLineFeed(true));

            // The barcode above prints only when 5101 is "1", and the code after it only when 5081
            // is "1" and 5091 is non-empty. These three blank lines then follow either way.
            addElement(new Text(" ").setLineFeed(true));
            addElement(new Text(" ").setLineFeed(true));
            addElement(new Text(" ").setLineFeed(true));

            // Element(9) comes right before Element(7), which closes the content as in the label
            // template.
            addElement(new Element(9));
            addElement(new Element(7));
        }
    }
}
