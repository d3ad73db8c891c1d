/*
 * Lays out a waybill label on a 600 by 1500 page whose text is rotated 270 degrees, so each band
 * between grid lines of constant x reads as one row of the form. build reads the fields it places
 * from the map returned by loadData up front, then adds the grid, a header, consignee and
 * consignor rows, and a goods and fee table. It continues with the totals, wrapped notes, a
 * signature row, and an optional barcode and QR code. Rows are placed by x coordinate and columns
 * by y, with each text starting a few units past the line that bounds it. Nothing is added when
 * loadData yields null.
 */
package talritix.mprint.template.receipt;

import android.text.TextUtils;
import android.util.SparseArray;

import talritix.mprint.template.PrintInterceptor;
import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintNumberUtils;
import talritix.mprint.template.util.PrintTextUtils;

import java.util.ArrayList;

public class WaybillLabel2 extends PrintTemplate {


    public WaybillLabel2(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object object) {
        // Every field read here defaults to an empty string, so an absent key prints only its
        // label or nothing.
        SparseArray<String> data = loadData(object);
        setArrangeType(1);
        setPageSize(600, 1500);
        if (data != null) {
            String orgName = data.get(1001, "");
            String orgNickName = data.get(1011, "");
            String openTime = data.get(1051, "");
            String startStation = data.get(1041, "");
            String endStation = data.get(1042, "");
            String orderNo = data.get(1021, "");

            String senderName = data.get(1071, "");
            String senderMobile = data.get(1081, "");
            String senderAddress = data.get(1091, "");

            String recvName = data.get(1101, "");
            String recvMobile = data.get(1111, "");
            String recvAddress = data.get(1121, "");

            String multiNames = data.get(2001, "");
            String multiNos = data.get(1031, "");
            String piecesNum = data.get(2011, "");
            String packagesName = data.get(2061, "");
            String volume = data.get(2031, "");
            String weight = data.get(2021, "");
            String weightUnit = data.get(2081, "");
            String backBillPieces = data.get(2041, "");

            // 代收货款
            String codFee = data.get(3171, "");

            String receiveCash = data.get(4001, "");
            String arriveCash = data.get(4011, "");
            String forwardingCash = data.get(4041, "");
            String discountCash = data.get(4031, "");
            String volumeCash = data.get(4051, "");
            String pickupCash = data.get(4021, "");
            String otherCash = data.get(4061, "");

            String transType = data.get(2051, "");
            String billingType = data.get(4071, "");

            String transportNotice = data.get(5141, "");

            // 板块-备注
            String callRemark = data.get(5041, "");

            // 板块-发到站信息
            String startPhone = data.get(5011, "");
            String startAddress = data.get(5001, "");

            // 板块-到站信息
            String arrivePhone = data.get(5031, "");
            String arriveAddress = data.get(5021, "");

            // 板块-其他信息
            String handlePerson = data.get(5071, "");

            //板块-发货人签字 收货人签字 二维码

            String barcodeValue = data.get(5111, "");
            String creditQrCode = data.get(5091, "");

            // 纸张边界
            {
                // Elements 8 and 9 with 7 bracket the content; the 9 and 7 at the end close what this opens,
                // and the order should be kept.
                addElement(new Element(8));

                // The lines at x 456 down to 32 run from y 40 to 1376 and bound the row bands. The
                // line at 296 spans only y 1120 to 1376, splitting the delivery and payment cell
                // into a label row and a value row.
                addElement(new Line(1).setPoint(456, 40, 456, 1376));
                addElement(new Line(1).setPoint(424, 40, 424, 1376));
                addElement(new Line(1).setPoint(392, 40, 392, 1376));
                addElement(new Line(1).setPoint(360, 40, 360, 1376));
                addElement(new Line(1).setPoint(328, 40, 328, 1376));
                addElement(new Line(1).setPoint(296, 1120, 296, 1376));
                addElement(new Line(1).setPoint(264, 40, 264, 1376));
                addElement(new Line(1).setPoint(32, 40, 32, 1376));
                addElement(new Line(1).setPoint(32, 40, 456, 40));

                // Shorter lines at fixed y split the bands into columns. For example, y 160, 316,
                // 400 and 520 cut the 328–392 detail band, matching text columns that start at
                // 166, 322, 406 and 526, six units past each line.
                addElement(new Line(1).setPoint(328, 160, 392, 160));
                addElement(new Line(1).setPoint(328, 316, 392, 316));
                addElement(new Line(1).setPoint(328, 400, 456, 400));
                addElement(new Line(1).setPoint(328, 520, 392, 520));
                addElement(new Line(1).setPoint(32, 640, 264, 640));
                addElement(new Line(1).setPoint(328, 640, 392, 640));
                addElement(new Line(1).setPoint(264, 760, 456, 760));
                addElement(new Line(1).setPoint(328, 880, 392, 880));
                addElement(new Line(1).setPoint(328, 1000, 392, 1000));
                addElement(new Line(1).setPoint(32, 1120, 392, 1120));
                addElement(new Line(1).setPoint(264, 1240, 392, 1240));
                addElement(new Line(1).setPoint(32, 1376, 456, 1376));
            }


            // 版块一 运单头 运单信息
            {
                String orgInfo;
                if (!TextUtils.isEmpty(orgNickName)) {
                    orgInfo = orgName + "(" + orgNickName + ")";
                } else {
                    orgInfo = orgName;
                }
                // The header sits above the grid at x 529 and x 486. The organisation name is
                // bold, size 32 and limited to one line, with the nickname in parentheses only
                // when it is non-empty.
                addElement(new Text(orgInfo)
                        .setBold(true)
                        .setTextSize(32)
                        .setAngle(270)
                        .setLines(1)
                        .setPosition(529, 166, -1, -1));

                String packageMode = String.format("开单时间:%s", openTime);
                // The four header fields are spaced 334 apart in y: 46, 380, 714 and 1048.
                addElement(new Text(packageMode)
                        .setAngle(270)
                        .setPosition(486, 46, -1, -1));

                addElement(new Text(String.format("发站:%s", startStation))
                        .setAngle(270)
                        .setPosition(486, 380, -1, -1));

                addElement(new Text(String.format("到站:%s", endStation))
                        .setAngle(270)
                        .setPosition(486, 714, -1, -1));


                addElement(new Text(String.format("运单号:%s", orderNo))
                        .setAngle(270)
                        .setPosition(486, 1048, -1, -1));


            }

            {
                // The consignee row sits in the 424–456 band and the consignor row in the 392–424
                // band. Phone and address start at y 406 and 766, just past the partial lines at
                // 400 and 760.
                addElement(new Text(String.format("收货人:%s", recvName))
                        .setAngle(270)
                        .setPosition(453, 46, -1, -1));

                addElement(new Text(String.format("电话:%s", recvMobile))
                        .setAngle(270)
                        .setPosition(453, 406, -1, -1));

                addElement(new Text(String.format("地址:%s", recvAddress))
                        .setAngle(270)
                        .setPosition(453, 766, -1, -1));
            }


            {
                addElement(new Text(String.format("发货人:%s", senderName))
                        .setAngle(270)
                        .setPosition(421, 46, -1, -1));

                addElement(new Text(String.format("电话:%s", senderMobile))
                        .setAngle(270)
                        .setPosition(421, 406, -1, -1));

                addElement(new Text(String.format("地址:%s", senderAddress))
                        .setAngle(270)
                        .setPosition(421, 766, -1, -1));
            }

            // 版块六 明细
            {
                // Column titles go in the 360–392 band at x 389. Their values go below in the
                // 328–360 band at x 357, at the same y positions.
                addElement(new Text("货物名称")
                        .setAngle(270)
                        .setPosition(389, 46, -1, -1));


                addElement(new Text("货号")
                        .setAngle(270)
                        .setPosition(389, 166, -1, -1));

                addElement(new Text("件数")
                        .setAngle(270)
                        .setPosition(389, 322, -1, -1));
                addElement(new Text("包装")
                        .setAngle(270)
                        .setPosition(389, 406, -1, -1));
                addElement(new Text("重量体积")
                        .setAngle(270)
                        .setPosition(389, 526, -1, -1));

                addElement(new Text("回单")
                        .setAngle(270)
                        .setPosition(389, 646, -1, -1));


                // FeeFormatter supplies the fee titles. When the array is non-null, exactly five
                // cells are added: empty text pads an array shorter than five, and entries beyond
                // the fifth are ignored. Cell f lands at y (f + 6) * 120 + 46, so f 0 gives 766
                // and f 4 gives 1246, continuing the 120-wide columns after the six fixed ones.
                String[] feeList = FeeFormatter.buildFeeLabels(data, true);
                if (feeList != null) {

                    for (int f = 0; f < 5; f++) {
                        addElement(new Text(feeList.length > f ? feeList[f] : "")
                                .setAngle(270)
                                .setPosition(389, (f + 6) * 120 + 46, -1, -1));
                    }
                }


                addElement(new Text(multiNames)
                        .setAngle(270)
                        .setPosition(357, 46, -1, -1));

                addElement(new Text(multiNos)
                        .setAngle(270)
                        .setPosition(357, 166, -1, -1));


                addElement(new Text(piecesNum)
                        .setAngle(270)
                        .setPosition(357, 322, -1, -1));


                addElement(new Text(packagesName)
                        .setAngle(270)
                        .setPosition(357, 406, -1, -1));

                // Weight carries its unit only when weight is non-empty, and volume gets the 方
                // suffix. For weight 12, unit kg and volume 0.5 the cell reads "12kg,0.5方"; with
                // both empty it is blank.
                ArrayList<String> wv = new ArrayList<>();
                if (!TextUtils.isEmpty(weight)) {
                    wv.add(String.format("%s%s", weight, weightUnit));
                }
                if (!TextUtils.isEmpty(volume)) {
                    wv.add(volume + "方");
                }
                String volumeWeight = TextUtils.join(",", wv);

                addElement(new Text(volumeWeight)
                        .setAngle(270)
                        .setPosition(357, 526, -1, -1));

                // The 份 suffix is appended even when the pieces value is empty.
                addElement(new Text(backBillPieces + "份")
                        .setAngle(270)
                        .setPosition(357, 646, -1, -1));


                // Fee values follow the same five-slot rule and y positions as the fee titles, so
                // each value sits under its title.
                String[] feeValues = FeeFormatter.buildFeeLines(data, true);
                if (feeValues != null) {

                    for (int f = 0; f < 5; f++) {
                        addElement(new Text(feeValues.length > f ? feeValues[f] : "")
                                .setAngle(270)
                                .setPosition(357, (f + 6) * 120 + 46, -1, -1));
                    }
                }


            }

            {
                // 版块七 应收款
                String payTotal = data.get(3001, "");
                // The 合计 prefix, the total amount and the FeeFormatter payment summary are joined
                // into one string. That string is cut by truncateByWidth at 24 and drawn at size
                // 32 on a single line in the 264–328 band.
                String billMode = FeeFormatter.buildPaymentSummary(data);
                String receiveText = String.format("合计%s%s", payTotal, billMode);
                receiveText = PrintTextUtils.truncateByWidth(receiveText, 24);
                addElement(new Text(receiveText)
                        .setAngle(270)
                        .setTextSize(32)
                        .setLines(1)
                        .setPosition(305, 46, 720, -1));

                // 版块八 代收货款
                codFee = String.valueOf(PrintNumberUtils.round(PrintTextUtils.toDouble(codFee)));
                // The collected amount is parsed, rounded by PrintNumberUtils and turned back into
                // a string before its label is prefixed. The whole text is then cut at 11 by
                // truncateByWidth.
                codFee = PrintTextUtils.truncateByWidth("代收货款:" + codFee, 11);
                addElement(new Text(codFee)
                        .setAngle(270)
                        .setTextSize(32)
                        .setPosition(305, 766, -1, -1));
                // 版块九 送货方式、付款方式
                addElement(new Text("送货方式")
                        .setAngle(270)
                        .setPosition(325, 1126, -1, -1));
                addElement(new Text("付款方式")
                        .setAngle(270)
                        .setPosition(325, 1246, -1, -1));
                // Labels sit at x 325 above the 296 line and values at x 293 below it, in columns
                // starting at y 1126 and y 1246.
                addElement(new Text(PrintTextUtils.truncateByWidth(transType, 6))
                        .setAngle(270)
                        .setPosition(293, 1126, -1, -1));


                addElement(new Text(billingType)
                        .setAngle(270)

                        .setPosition(293, 1246, -1, -1));

            }

            {
                // 版块 备注 运输条款


                int notePosX = 264;
                String noteContent = "运输协议:" + transportNotice;
                // PrintTextUtils.wrapText wraps the transport agreement, and its lines stack down
                // the left column at y 46, each 32 below the last. Starting from 264, the first
                // line is at 264 - 32 + 24 + 5 = 261, then 229, 197 and so on.
                String[] noteContentAddonList = PrintTextUtils.wrapText(noteContent, 7, 22);
                int agreementPosX = 264;
                for (String text : noteContentAddonList) {
                    addElement(new Text(text)
                            .setAngle(270)
                            .setPosition(agreementPosX - 32 + 24 + 5, 46, -1, -1));
                    agreementPosX = agreementPosX - 32;

                }

                String remarkContent = "备注:" + callRemark;
                // notePosX is one cursor shared by the remark, the start-station address and
                // phone, and the arrival address and phone in the right column at y 646. Each
                // block begins where the previous one ended, so reordering the blocks shifts every
                // later block. If the remark and both addresses each wrap to two lines, the texts
                // land at 261, 229, 197, 165, 133, 101, 69 and 37.
                String[] remarkFillList = PrintTextUtils.wrapText(remarkContent, 2, 19);
                for (String text : remarkFillList) {

                    addElement(new Text(text)
                            .setAngle(270)
                            .setPosition(notePosX - 32 + 24 + 5, 646, -1, -1));
                    notePosX = notePosX - 32;
                }


                String startStationAddressContent = "发站地址:" + startAddress;
                String[] startStationAddressList = PrintTextUtils.wrapText(startStationAddressContent, 2, 19);
                for (String text : startStationAddressList) {

                    addElement(new Text(text)
                            .setAngle(270)
                            .setPosition(notePosX - 32 + 24 + 5, 646, -1, -1));
                    notePosX = notePosX - 32;
                }


                String startStationPhoneContent = "发站电话:" + startPhone;
                // Phones are added as single texts without wrapping, so each takes exactly one
                // 32-unit step of the cursor.
                addElement(new Text(startStationPhoneContent)
                        .setAngle(270)
                        .setPosition(notePosX - 32 + 24 + 5, 646, -1, -1));
                notePosX = notePosX - 32;


                String endStationAddressContent = "到站地址:" + arriveAddress;
                String[] endStationAddressList = PrintTextUtils.wrapText(endStationAddressContent, 2, 19);

                for (String text : endStationAddressList) {

                    addElement(new Text(text)
                            .setAngle(270)
                            .setPosition(notePosX - 32 + 24 + 5, 646, -1, -1));
                    notePosX = notePosX - 32;
                }
                String endStationPhoneContent = "到站电话:" + arrivePhone;
                addElement(new Text(endStationPhoneContent)
                        .setAngle(270)
                        .setPosition(notePosX - 32 + 24 + 5, 646, -1, -1));
                notePosX = notePosX - 32;


            }


            {
                // 版块 其余


                addElement(new Text("经办人:" + handlePerson)
                        .setAngle(270)
                        .setPosition(29, 40, -1, -1));


                // The handler and both signature prompts share the bottom row at x 29, starting at
                // y 40, 400 and 760.
                addElement(new Text("发货人签字:")
                        .setAngle(270)
                        .setPosition(29, 400, -1, -1));

                addElement(new Text("收货人签字:")
                        .setAngle(270)
                        .setPosition(29, 760, -1, -1));


            }

            // 版块条形码
            if (!TextUtils.isEmpty(barcodeValue)) {
                // The barcode is added only for a non-empty value from key 5111. It is rotated
                // like the text and placed above the grid at x 495.
                addElement(new Barcode(barcodeValue, 3)
                        .setAngle(270)
                        .setCodeSeparation(2)
                        .setHeight(50)
                        .setPosition(495, 1060));
            }

            // The QR code from key 5091 and its caption ("scan the QR code to check the goods")
            // are added only when that value is non-empty.
            if (!TextUtils.isEmpty(creditQrCode) && !TextUtils.isEmpty(data.get(5091, ""))) {
                // The QR element sets no angle. It sits at y 1160, past the 1120 line at the right
                // end of the notes area.
                addElement(new Barcode(creditQrCode, 11)
                        .setPosition(68, 1160)
                        .setHeight(200));
                addElement(new Text("扫描二维码可以查货")
                        .setAngle(270)
                        .setPosition(64, 1150, -1, -1));

            }

            // The closing Element(9) and Element(7) come after every other element.
            addElement(new Element(9));
            addElement(new Element(7));
        }
    }


}
