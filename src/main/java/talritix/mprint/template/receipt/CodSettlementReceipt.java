/*
 * Builds the layout for a collection-settlement slip from a SparseArray of strings keyed by
 * integer field codes. build() loads the data and sets the page to 590 by 400. It then adds
 * elements in print order: a centred bold title, divider lines, account and amount fields (up to
 * two per line), a four-column table, a summary sentence with the row count, and the handler row.
 * When loadData returns null, only the page settings are applied and no elements are added.
 */
package talritix.mprint.template.receipt;

import android.text.TextUtils;
import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintTextUtils;

/**
 * 代收对账转换单
 */

public class CodSettlementReceipt extends PrintTemplate {

    public CodSettlementReceipt(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object o) {
        SparseArray<String> data = loadData(o);
        // These layout settings come before the null check, so they apply even when there is no
        // data.
        setArrangeType(0);
        enableStreamSwitch();
        setPageSize(590, 400);
        if (data != null) {
            // The element with code 8 is added first and those with codes 9 and 7 last, so any new
            // content belongs between them.
            addElement(new Element(8));
            // 1 抬头
            String title = data.get(1011, "");
            // The subtitle is added in parentheses only when it is non-empty. For example, 1001 =
            // "A" and 1011 = "B" give "A代收对账转换单(B)", while an empty 1011 gives "A代收对账转换单".
            String titleText = String.format("%s代收对账转换单%s", data.get(1001, ""),
                    TextUtils.isEmpty(title) ? "" : String.format("(%s)", title));
            addElement(new Text(titleText).setBold(true).setTextSize(48).setAlign(2).setLineSpacing(16).setLineFeed(true));
            // 2 分割线
            addElement(new Line(2).setPoint(2, -1, 588,-1).setLineSpacing(16).setLineFeed(true));
            // 3 7001   -- 开户人
            addElement(new Text(String.format("开户人：%s", data.get(7001, "-"))).setPosition(2, -1, -1, -1));
            // 3 7011   -- 手机
            addElement(new Text(String.format("手机：%s", data.get(7011, "-"))).setPosition(300, -1, -1, -1).setLineFeed(true));
            // 3 7021   -- 账户
            addElement(new Text(String.format("账户：%s", data.get(7021, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 3 7031   -- 开户行
            addElement(new Text(String.format("开户行：%s", data.get(7031, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));
            // 3 7041   -- 换票号
            addElement(new Text(String.format("换票号：%s", data.get(7041, "-"))).setPosition(2, -1, -1, -1).setLineFeed(true));

            // 4 分割线
            addElement(new Line(2).setPoint(2, -1, 588,-1).setLineSpacing(16).setLineFeed(true));
            // 5 7051   -- 代收款
            addElement(new Text(String.format("代收款：%s元", data.get(7051, "-"))).setPosition(2, -1, -1, -1));
            // 5 7061   -- 实收额
            addElement(new Text(String.format("实收额：%s元", data.get(7061, "-"))).setPosition(300, -1, -1, -1).setLineFeed(true));
            // 5 7071   -- 手续费
            addElement(new Text(String.format("手续费：%s元", data.get(7071, "-"))).setPosition(2, -1, -1, -1));
            // 5 7081   -- 其他减扣
            addElement(new Text(String.format("其他减扣：%s元", data.get(7081, "-"))).setPosition(300, -1, -1, -1).setLineFeed(true));
            // 5 7091   -- 实付金额
            addElement(new Text(String.format("实付金额：%s元", data.get(7091, "-"))).setBold(true).setPosition(2, -1, -1, -1).setLineFeed(true));

            // 6 分割线
            addElement(new Line(2).setPoint(2, -1, 588,-1).setLineSpacing(16).setLineFeed(true));
            // 7 首行 100001 - 100004
            addElement(new Text(PrintTextUtils.truncateByWidth(data.get(100001, ""), 8)).setPosition(5, -1, -1, -1));
            // Each table cell is cut to widths 8, 4, 5 and 4 and placed at x 5, 200, 340 and 470.
            // The detail rows below reuse these widths and positions so the columns line up, and
            // only the fourth cell ends the line. Missing table values print blank, while the
            // labelled fields above print "-".
            addElement(new Text(PrintTextUtils.truncateByWidth(data.get(100002, ""), 4)).setPosition(200, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(data.get(100003, ""), 5)).setPosition(340, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(data.get(100004, ""), 4)).setPosition(470, -1, -1, -1).setLineFeed(true));

            // 8 分割线
            addElement(new Line(2).setPoint(2, -1, 588,-1).setLineSpacing(16).setLineFeed(true));
            // Key 999 sets how many rows are processed. The same count minus one drives both the
            // loop and the number shown in the summary sentence.
            int count = PrintTextUtils.toInteger(data.get(999, ""));
            // Row i reads four consecutive keys starting at 100101 + i * 100. A count of 3 runs i
            // = 0 and 1, which read keys 100101–100104 and 100201–100204. A count of 1 prints no
            // detail rows.
            for (int i = 0; i < count - 1; i ++) {
                // 100101 + i * 100
                addElement(new Text(PrintTextUtils.truncateByWidth(data.get(100101 + i * 100, ""), 8)).setPosition(5, -1, -1, -1));
                // 100102 + i * 100
                addElement(new Text(PrintTextUtils.truncateByWidth(data.get(100101 + i * 100 + 1, ""), 4)).setPosition(200, -1, -1, -1));
                // 100103 + i * 100
                addElement(new Text(PrintTextUtils.truncateByWidth(data.get(100101 + i * 100 + 2, ""), 5)).setPosition(340, -1, -1, -1));
                // 100104 + i * 100
                addElement(new Text(PrintTextUtils.truncateByWidth(data.get(100101 + i * 100 + 3, ""), 4)).setPosition(470, -1, -1, -1).setLineFeed(true));
            }

            // 9 分割线
            addElement(new Line(2).setPoint(2, -1, 588,-1).setLineSpacing(16).setLineFeed(true));
            // 10 总计
            addElement(new Text(String.format("本次委托代收对账%d单，请核实以上支付信息，" +
                    "如有错误，请在见单后24小时内提出修改，我们将在换票后7个工作日内把实付金额转入您的指定账户", count - 1))
                    .setPosition(2, -1, -1, -1).setLineFeed(true));

            // 11 分割线
            addElement(new Line(2).setPoint(2, -1, 588,-1).setLineSpacing(16).setLineFeed(true));
            // 13 7101   -- 换票经办
            addElement(new Text(String.format("换票经办：%s", data.get(7101, "-"))).setPosition(2, -1, -1, -1));
            // 13 7111   -- 换票时间
            addElement(new Text(String.format("换票时间：%s", data.get(7111, "-"))).setPosition(300, -1, -1, -1).setLineSpacing(64).setLineFeed(true));

            // 14 空格
            addElement(new Text(" ").setLineFeed(true));// 空格
            // Three blank text lines follow the handler row, which already has 64 of line spacing,
            // so the slip feeds on past its last printed line.
            addElement(new Text(" ").setLineFeed(true));// 空格
            addElement(new Text(" ").setLineFeed(true));// 空格

            addElement(new Element(9));

            addElement(new Element(7));
        }
    }

}
