/*
 * Lays out a cash-on-delivery settlement slip on a 590 by 400 page from the key-to-string map that
 * loadData returns for the build argument. Elements go on in reading order: a title, the payee's
 * account details, an amount summary, a four-column item table, a remark quoting the item count,
 * and a footer with the exchange handler and time. Full-width rules separate these sections.
 * Nothing is added when loadData yields null. The table's row count comes from key 999, and each
 * row reads its cells from keys spaced 100 apart.
 */
package talritix.mprint.template.receipt;

import android.text.TextUtils;
import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintTextUtils;

public class CodSettlementSlip extends PrintTemplate {


    public CodSettlementSlip(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object object) {
        // Every later read passes a default to SparseArray.get, so an absent key prints that
        // default instead. Names and table cells default to an empty string, and account and
        // amount fields default to a dash.
        SparseArray<String> payload = loadData(object);
        setArrangeType(0);
        enableStreamSwitch();
        setPageSize(590, 400);

        if (payload != null) {

            // Element(8) is added before any content, and Element(9) then Element(7) after all of
            // it. The other receipt templates use the same sequence.
            addElement(new Element(8));

            String orgName = payload.get(1001, "");
            String orgNickName = payload.get(1011, "");

            // The nickname is wrapped in parentheses only when it is non-empty. Organisation "A"
            // with nickname "B" gives "A代收对账转换单(B)"; with an empty nickname the title is just
            // "A代收对账转换单".
            String tempTitle = String.format("%s代收对账转换单%s", orgName, TextUtils.isEmpty(orgNickName) ? "" : String.format("(%s)", orgNickName));

            addElement(new Text(tempTitle)
                    .setBold(true)
                    .setTextSize(48)
                    .setAlign(2)
                    .setLineSpacing(16).setLineFeed(true));


            // Each separator rule runs from x 2 to x 588, inside the 590 page width.
            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));


            String accountName = payload.get(7001, "-");
            String accountMobile = payload.get(7011, "-");
            String accountNo = payload.get(7021, "-");
            String accountBank = payload.get(7031, "-");
            String accountPaymentNo = payload.get(7041, "-");

            // Paired fields share a row: the first text sets no line feed, and the second, placed
            // at x 300, sets it. Single fields at x 2 feed on their own.
            addElement(new Text(String.format("开户人：%s", accountName)).setPosition(2, -1, -1, -1));
            addElement(new Text(String.format("手机：%s", accountMobile)).setPosition(300, -1, -1, -1).setLineFeed(true));
            addElement(new Text(String.format("账户：%s", accountNo)).setPosition(2, -1, -1, -1).setLineFeed(true));
            addElement(new Text(String.format("开户行：%s", accountBank)).setPosition(2, -1, -1, -1).setLineFeed(true));
            addElement(new Text(String.format("换票号：%s", accountPaymentNo)).setPosition(2, -1, -1, -1).setLineFeed(true));


            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));

            {
                String codAll = payload.get(7051, "-");
                String cashRealPay = payload.get(7061, "-");
                String forwardingFee = payload.get(7071, "-");
                String otherReductions = payload.get(7081, "-");
                String realAmount = payload.get(7091, "-");


                addElement(new Text(String.format("代收款：%s", codAll)).setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("实收额：%s", cashRealPay)).setPosition(300, -1, -1, -1).setLineFeed(true));
                addElement(new Text(String.format("手续费：%s", forwardingFee)).setPosition(2, -1, -1, -1));
                addElement(new Text(String.format("其他减扣：%s", otherReductions)).setPosition(300, -1, -1, -1).setLineFeed(true));


                addElement(new Text(String.format("实付金额：%s", realAmount)).setBold(true).setPosition(2, -1, -1, -1).setLineFeed(true));
            }


            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));


            // The header row reads keys 100001 to 100004. It uses the same x positions (15, 200,
            // 340, 470) and truncateByWidth limits (8, 4, 5, 4) as the data rows, so header and
            // data columns line up.
            addElement(new Text(PrintTextUtils.truncateByWidth(payload.get(100001, ""), 8)).setPosition(15, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(payload.get(100002, ""), 4)).setPosition(200, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(payload.get(100003, ""), 5)).setPosition(340, -1, -1, -1));
            addElement(new Text(PrintTextUtils.truncateByWidth(payload.get(100004, ""), 4)).setPosition(470, -1, -1, -1).setLineFeed(true));


            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));

            // The loop runs count - 1 times. For count 3, i takes 0 and 1, reading keys 100101 to
            // 100104 and then 100201 to 100204. A count of 1 or less adds no rows.
            int count = PrintTextUtils.toInteger(payload.get(999, ""));
            for (int i = 0; i < (count - 1); i++) {

                addElement(new Text(PrintTextUtils.truncateByWidth(payload.get(100101 + i * 100, ""), 8)).setPosition(15, -1, -1, -1));
                addElement(new Text(PrintTextUtils.truncateByWidth(payload.get(100101 + i * 100 + 1, ""), 4)).setPosition(200, -1, -1, -1));
                addElement(new Text(PrintTextUtils.truncateByWidth(payload.get(100101 + i * 100 + 2, ""), 5)).setPosition(340, -1, -1, -1));
                addElement(new Text(PrintTextUtils.truncateByWidth(payload.get(100101 + i * 100 + 3, ""), 4)).setPosition(470, -1, -1, -1).setLineFeed(true));

            }

            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));

            // The order count in the remark is the same count - 1 used as the loop bound.
            String remarkValue = String.format("本次委托代收对账%d单，请核实以上支付信息，如有错误，请在见单后24小时内提出修改，我们将在换票后7个工作日内把实付金额转入您的指定账户", (count - 1));


            addElement(new Text(remarkValue).setPosition(2, -1, -1, -1).setLineFeed(true));

            addElement(new Line(2)
                    .setPoint(2, -1, 588, -1).setLineSpacing(16).setLineFeed(true));

            String tailChangeOperator = payload.get(7101, "-");
            String tailChangeTime = payload.get(7111, "-");
            addElement(new Text(String.format("换票经办：%s", tailChangeOperator)).setPosition(2, -1, -1, -1));
            addElement(new Text(String.format("换票时间：%s", tailChangeTime)).setPosition(300, -1, -1, -1).setLineSpacing(64).setLineFeed(true));

            // Three single-space lines follow the footer, before the closing elements.
            addElement(new Text(" ").setLineFeed(true));
            addElement(new Text(" ").setLineFeed(true));
            addElement(new Text(" ").setLineFeed(true));

            addElement(new Element(9));
            addElement(new Element(7));
        }

    }


}
