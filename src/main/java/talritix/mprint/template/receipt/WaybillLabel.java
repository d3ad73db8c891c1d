/*
 * Builds a rotated shipping label. Every text element is drawn at an angle of 270, so each printed
 * row is a column of constant x and its text runs along y; successive rows step x down, mostly by
 * 32. build() reads the consignment fields from a SparseArray keyed by integer codes and draws a
 * fixed grid of frame lines. It then fills the title and header row, the receiver and sender rows,
 * and a goods and fee table whose fee cells come from FeeFormatter. After that come a large-text
 * total with the non-zero payment amounts, the delivery and payment methods, wrapped agreement,
 * station and remark text, and an optional barcode and QR code. When loadData returns null, only
 * the arrange type and page size are set.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 条码标签
 */

public class WaybillLabel extends PrintTemplate {

    public WaybillLabel(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object o) {
        SparseArray<String> data = loadData(o);
        // These settings come before the null check, so they apply even when no elements are
        // added.
        setArrangeType(1);
        setPageSize(600, 1500);
        if (data != null) {
            // 数据初始化
            String title = data.get(1001, "");	//抬头
            // Every field defaults to an empty string, so a missing code prints as blank. The
            // amounts are parsed into numbers later with PrintTextUtils.
            String yundanhao = data.get(1021, "");	//运单号
            String fazhan = data.get(1131, "");	//发站
            String daozhan = data.get(1141, "");	//到站
            String junma = data.get(1151, "");
            String dizhi = data.get(1031, "");
            String billingTime = data.get(1051, "");		//开单时间
            String sender = data.get(1071, "");	//发货人
            String senderPhone = data.get(1081, "");	//发货人电话
            String senderAddress = data.get(1091, "");	//发货人地址
            String receiver = data.get(1101, "");	//收货人
            String receiverPhone = data.get(1111, "");	//收货人电话
            String receiverAddress = data.get(1121, "");	//收货人地址
            String huowumingcheng = data.get(2001, "");	//货物名称
            String pieceCount = data.get(2011, "");	//件数
            String volume = data.get(2031, "");	//重量体积
            String weight = data.get(2021, "");	//重量体积
            String receiptCopies = data.get(2041, "");	//回单
            String deliveryMethod = data.get(2051, "");	//送货方式
            String isdaofuhuankuan = data.get(3001, "");
            String shoukuan = data.get(3011, "");	//声明价值
            String baofeiyaojin = data.get(3021, "");	//送货费
            String fuji = data.get(3031, "");	//垫付费
            String baoxianfei = data.get(3051, "");	//保险费
            String tihuofei = data.get(3061, "");	//提货费
            String zhuangxiefei = data.get(3071, "");	//装卸费
            String shanglofei = data.get(3081, "");	//上楼费
            String qitafei = data.get(3151, "");	//其他费
            String heji = data.get(3161, "");	//合计
            String baozhuangfei = data.get(3111, "");	//包装费
            String zhuanjiaofei = data.get(3091, "");	//转交费
            String daishouhuokuan = data.get(3171, "");	//代收货款
            String huokuanshouxufei = data.get(3181, "");	//货款手续费
            String xianjin = data.get(4001, "");	//现付
            String daofu = data.get(4011, "");	//到付
            String yuejie = data.get(4041, "");	//月结
            String huifu = data.get(4031, "");	//回付
            String huodaodaka = data.get(4051, "");	//货到打卡
            String qianfu = data.get(4021, "");	//欠付
            String huokuankou = data.get(4061, "");	//货款扣
            String beizhu = data.get(5041, "");	//备注
            String fazhandizhi = data.get(5001, "");	//发站地址
            String fazhandianhua = data.get(5011, "");	//发站电话
            String daozhandizhi = data.get(5021, "");	//到站地址
            String daozhandianhua = data.get(5031, "");	//到站电话
            String xiaoshouyuan = data.get(5071, "");
            String yunshugonggao = data.get(5141, "");		//运输协议
            String yundanhaoshuzi = data.get(5111, "");	//条码
            String qrcode = data.get(5091, "");	//二维码
            String subtitle = data.get(1011, "");	//标题
            String riqi = data.get(5051, "");
            String yewuyuan = data.get(5101, "");
            String jiedan = data.get(5081, "");
            String anzhuangfei = data.get(3101, "");	//安装费
            String banyunfei = data.get(3041, "");		//垫付货款
            String daishoudaofu = data.get(3191, "");	//代收到付
            String dayouhuankuan = data.get(4071, "");	//付款方式
            String huidanshuliang = data.get(2061, "");	//包装
            String shoujianaoyu = data.get(1161, "");
            Map<String, Float> feeLists = new TreeMap<String,Float>();

            feeLists.put("安装费", PrintTextUtils.toFloat(anzhuangfei));
            feeLists.put("垫付货款", PrintTextUtils.toFloat(banyunfei));
            feeLists.put("代收到付", PrintTextUtils.toFloat(daishoudaofu));
            feeLists.put("送货费", PrintTextUtils.toFloat(baofeiyaojin));
            feeLists.put("包装费", PrintTextUtils.toFloat(baozhuangfei));
            feeLists.put("转交费", PrintTextUtils.toFloat(zhuanjiaofei));
            feeLists.put("货款手续费", PrintTextUtils.toFloat(huokuanshouxufei));
            feeLists.put("垫付费", PrintTextUtils.toFloat(fuji));
            feeLists.put("声明价值", PrintTextUtils.toFloat(shoukuan));
            feeLists.put("保险费", PrintTextUtils.toFloat(baoxianfei));
            feeLists.put("提货费", PrintTextUtils.toFloat(tihuofei));
            feeLists.put("装卸费", PrintTextUtils.toFloat(zhuangxiefei));
            feeLists.put("上楼费", PrintTextUtils.toFloat(shanglofei));
            feeLists.put("其他费", PrintTextUtils.toFloat(qitafei));

            // 排序结果未被使用
            List<Map.Entry<String, Float>> feelistentry = new ArrayList<Map.Entry<String, Float>>(
                    feeLists.entrySet());

            Collections.sort(feelistentry,
                    new Comparator<Map.Entry<String, Float>>() {

                        @Override
                        public int compare(Map.Entry<String, Float> obj1,
                                           Map.Entry<String, Float> obj2) {
                            return obj2.getValue().compareTo(obj1.getValue());
                        }
                    });

            // The element with code 8 is added first and those with codes 9 and 7 last, so all
            // label content belongs between them.
            addElement(new Element(8));

            //绘制线框
            addElement(new Line(2).setPoint(474, 40, 474, 1376));
            // The lines at constant x (474, 426, 378, 346, 314, 250 and 22, each spanning y 40 to
            // 1376) bound the label's rows. The lines at constant y are cell dividers spaced 133
            // apart, and each one covers only the rows it splits. For example, y 173 runs from x
            // 314 to 378 and separates the 货物名称 and 件数 cells in the two goods rows.
            addElement(new Line(2).setPoint(426, 40, 426, 1376));
            addElement(new Line(2).setPoint(378, 40, 378, 1376));
            addElement(new Line(2).setPoint(346, 40, 346, 1376));
            addElement(new Line(2).setPoint(314, 40, 314, 1376));
            addElement(new Line(2).setPoint(250, 40, 250, 1376));
            addElement(new Line(2).setPoint(22, 40, 22, 1376));
            addElement(new Line(2).setPoint(22, 40, 474, 40));
            addElement(new Line(2).setPoint(314, 173, 378, 173));
            addElement(new Line(2).setPoint(314, 306, 378, 306));
            addElement(new Line(2).setPoint(314, 439, 474, 439));
            addElement(new Line(2).setPoint(314, 572, 378, 572));
            // The dividers at y 705 and 1104 are the only ones that reach x 22. Below x 250 they
            // separate the agreement text (starting at y 46) from the station and remark block
            // (starting at y 711).
            addElement(new Line(2).setPoint(22, 705, 378, 705));
            addElement(new Line(2).setPoint(314, 838, 474, 838));
            addElement(new Line(2).setPoint(314, 971, 378, 971));
            addElement(new Line(2).setPoint(22, 1104, 378, 1104));
            addElement(new Line(2).setPoint(250, 1237, 378, 1237));
            addElement(new Line(2).setPoint(22, 1376, 474, 1376));

            // Title 1001 is followed by subtitle 1011 in parentheses only when the subtitle is
            // non-empty. For example, "A" and "B" give "A(B)".
            String tmpsubtitle = title + (TextUtils.isEmpty(subtitle) ? "" : "(" + subtitle + ")");

            // The title sits at x 553, outside the frame. It is bold, size 32 and limited to one
            // line.
            addElement(new Text(tmpsubtitle)
                    .setBold(true)
                    .setTextSize(32)
                    .setAngle(270)
                    .setLines(1).setPosition(553,
                            179,
                            -1, -1));

            // The header row at x 510 lies between the title and the frame's edge at 474. It holds
            // four label/value pairs: y 46/191, 380/460, 714/794 and 1048/1163, with each label
            // bold.
            addElement(new Text("开单时间:").setBold(true)
                    .setAngle(270)
                    .setPosition(510,
                            46,
                            -1, -1));

            addElement(new Text(billingTime)
                    .setAngle(270)
                    .setPosition(510,
                            191,
                            -1, -1));

            addElement(new Text("发站:").setBold(true)
                    .setAngle(270)
                    .setPosition(510,
                            380,
                            -1, -1));

            addElement(new Text(fazhan)
                    .setAngle(270)
                    .setPosition(510,
                            460,
                            -1, -1));

            addElement(new Text( "到站:").setBold(true)
                    .setAngle(270)
                    .setPosition(510,
                            714,
                            -1, -1));

            addElement(new Text(daozhan)
                    .setAngle(270)
                    .setPosition(510,
                            794,
                            -1, -1));

            addElement(new Text( "运单号:").setBold(true)
                    .setAngle(270)
                    .setPosition(510,
                            1048,
                            -1, -1));

            addElement(new Text(yundanhao)
                    .setAngle(270)
                    .setPosition(510,
                            1163,
                            -1, -1));

            // The receiver row at x 466 sits just inside the 474–426 band. Its labels are at y 46,
            // 445 and 844, and its values follow 115 or 80 units after them.
            addElement(new Text("收货人:").setBold(true)
                    .setAngle(270)
                    .setPosition(466,
                            46,
                            -1, -1));

            addElement(new Text(receiver)
                    .setAngle(270)
                    .setPosition(466,
                            161,
                            -1, -1));

            addElement(new Text( "电话:").setBold(true)
                    .setAngle(270)
                    .setPosition(466,
                            445,
                            -1, -1));

            addElement(new Text(receiverPhone)
                    .setAngle(270)
                    .setPosition(466,
                            525,
                            -1, -1));

            addElement(new Text( "地址:").setBold(true)
                    .setAngle(270)
                    .setPosition(466,
                            844,
                            -1, -1));

            addElement(new Text(receiverAddress)
                    .setAngle(270)
                    .setPosition(466,
                            924,
                            -1, -1));

            // left works out to 426, matching a frame line. The sender row is then placed at left
            // - 32 + 24 = 418, inside the 426–378 band.
            int left = (int) (474 - 48.0);
            String senderAlias = shoujianaoyu;
            // The alias from code 1161 is appended to the sender in parentheses only when it is
            // non-empty.
            String senderText = TextUtils.isEmpty(senderAlias) ? sender : sender + "(" + senderAlias + ")";

            addElement(new Text("发货人:").setBold(true)
                    .setAngle(270)
                    .setPosition(left - 32 + 24,
                            46,
                            -1, -1));

            addElement(new Text(senderText)
                    .setAngle(270)
                    .setPosition(left - 32 + 24,
                            161,
                            -1, -1));

            addElement(new Text( "电话:").setBold(true)
                    .setAngle(270)
                    .setPosition(left - 32 + 24,
                            445,
                            -1, -1));

            addElement(new Text(senderPhone)
                    .setAngle(270)
                    .setPosition(left - 32 + 24,
                            525,
                            -1, -1));

            addElement(new Text( "地址:").setBold(true)
                    .setAngle(270)
                    .setPosition(left - 32 + 24,
                            844,
                            -1, -1));

            addElement(new Text(senderAddress)
                    .setAngle(270)
                    .setPosition(left - 32 + 24,
                            924,
                            -1, -1));

            // x starts at 378, a frame line. The column text goes at x - 32 + 24 + 5 = x - 3, so
            // 375 here. The cells at y 46, 179, 312, 445 and 578 step by 133, matching the
            // dividers.
            int x = (int) (left - 48.0);
            addElement(new Text("货物名称") .setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            46,
                            -1, -1));

            addElement(new Text("件数")
                    .setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            179,
                            -1, -1));

            addElement(new Text("包装").setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            312,
                            -1, -1));

            addElement(new Text("重量体积").setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            445,
                            -1, -1));

            addElement(new Text("回单").setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            578,
                            -1, -1));

            // Exactly five fee-label cells are drawn. Missing array entries print as "", entries
            // past the fifth are ignored, and a null array draws none. The y positions (i + 5) *
            // 133 + 46 give 711, 844, 977, 1110 and 1243, continuing the 133 grid after 回单 at 578.
            String feeLabel[] = FeeFormatter.buildFeeLabels(data, true);
            if (feeLabel != null) {
                for (int i = 0; i < 5; i++) {
                    addElement(new Text(feeLabel.length > i ? feeLabel[i] : "").setAngle(270)
                            .setPosition(x - 32 + 24 + 5,
                                    (i + 5) * 133 + 46,
                                    -1, -1));
                }
            }

            // Moving to x 346 puts the goods values at 343, in the row directly beside their
            // labels.
            x -= 32;
            addElement(new Text(huowumingcheng).setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            46,
                            -1, -1));
            addElement(new Text(pieceCount)
                    .setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            179,
                            -1, -1));
            addElement(new Text(huidanshuliang).setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            312,
                            -1, -1));

            // Weight and volume are joined with a comma, weight first, and empty parts are
            // skipped. "10" and "2" give "10,2", only "2" gives "2", and two empty parts give "".
            List<String> weightAndVolume = new ArrayList<String>();
            if (!TextUtils.isEmpty(weight)) {
                weightAndVolume.add(weight);
            }
            if (!TextUtils.isEmpty(volume)) {
                weightAndVolume.add(volume);
            }
            addElement(new Text(TextUtils.join(",", weightAndVolume)).setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            445,
                            -1, -1));

            // 份 is always appended, so an empty copy count prints as just 份.
            addElement(new Text(receiptCopies + "份").setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            578,
                            -1, -1));

            // The fee values use the same five y positions and padding as the labels, so each
            // value sits in the row beside its label.
            String template[] = FeeFormatter.buildFeeLines(data, true);
            if (template != null) {
                for (int i = 0; i < 5; i++) {
                    addElement(new Text(template.length > i ? template[i] : "").setAngle(270)
                            .setPosition(x - 32 + 24 + 5,
                                    (i + 5) * 133 + 46,
                                    -1, -1));
                }
            }

            // x is now 314, the frame line starting the band for the total and the delivery and
            // payment methods.
            x -= 32;
            List<String> fkfs = new ArrayList<String>();
            // Each payment amount appears only when it parses above zero, always in this order:
            // 现付, 到付, 月结, 回付, 货到打卡, 欠付, 货款扣. Each entry is the name followed by the rounded
            // amount.
            if (PrintTextUtils.toDouble(xianjin) > 0) {
                fkfs.add("现付"
                        + PrintNumberUtils.round(PrintTextUtils.toDouble(xianjin)));
            }
            if (PrintTextUtils.toDouble(daofu) > 0) {
                fkfs.add("到付"
                        + PrintNumberUtils.round(PrintTextUtils.toDouble(daofu)));
            }
            if (PrintTextUtils.toDouble(yuejie) > 0) {
                fkfs.add("月结"
                        + PrintNumberUtils.round(PrintTextUtils.toDouble(yuejie)));
            }
            if (PrintTextUtils.toDouble(huifu) > 0) {
                fkfs.add("回付"
                        + PrintNumberUtils.round(PrintTextUtils.toDouble(huifu)));
            }
            if (PrintTextUtils.toDouble(huodaodaka) > 0) {
                fkfs.add("货到打卡"
                        + PrintNumberUtils.round(PrintTextUtils.toDouble(huodaodaka)));
            }
            if (PrintTextUtils.toDouble(qianfu) > 0) {
                fkfs.add("欠付"
                        + PrintNumberUtils.round(PrintTextUtils.toDouble(qianfu)));
            }
            if (PrintTextUtils.toDouble(huokuankou) > 0) {
                fkfs.add("货款扣"
                        + PrintNumberUtils.round(PrintTextUtils.toDouble(huokuankou)));
            }

            // The first entry gets no leading comma and every later one does, giving a list such
            // as "现付…,到付…".
            String fkfsStr = "";
            for (String fk : fkfs) {
                fkfsStr += (fkfsStr.length() > 0 ? "," : "") + fk + "";
            }

            String hejiString = "";
            // The total is always printed, rounded. The payment list follows in parentheses only
            // when at least one payment amount is positive.
            hejiString += "合计:" + PrintNumberUtils.round(PrintTextUtils.toDouble(heji));

            hejiString += (TextUtils.isEmpty(fkfsStr) ? "" : "(" + fkfsStr + ")");

            // The total line is cut to width 20 and drawn at size 32 on one line. It sits at x -
            // 64 + 36 + 5, which is 291, so the larger text fills the 314–250 band, which is two
            // 32-unit steps.
            addElement(new Text(PrintTextUtils.truncateByWidth(hejiString, 20))
                    .setAngle(270)
                    .setTextSize(32)
                    .setLines(1)
                    .setPosition(    //计算合计
                            (int) (x - 64 + 36.0 + 5.0),
                            46,
                            798,
                            -1));

            // The collection amount shares the total's x position and size. It starts at y 711 and
            // is cut to width 11.
            addElement(new Text(
                PrintTextUtils.truncateByWidth("代收货款:" + PrintNumberUtils.round(PrintTextUtils.toDouble(daishouhuokuan)), 11)).setTextSize(32)
                .setAngle(270)
                .setPosition( (int) (x - 64 + 36.0 + 5.0),
                            711,
                            -1, -1));

            // From y 1110, the 314–250 band is split into two small rows. The labels sit at x 311
            // and the values at deliveryX - 3 = 279, at y 1110 and 1243.
            addElement(new Text("送货方式").setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            1110,
                            -1, -1));

            addElement(new Text("付款方式") .setAngle(270)
                    .setPosition(x - 32 + 24 + 5,
                            1243,
                            -1, -1));

            int deliveryX = x - 32;

            addElement(new Text(PrintTextUtils.truncateByWidth(deliveryMethod, 6)).setAngle(270)
                    .setPosition(deliveryX - 32 + 24 + 5,
                            1110,
                            -1, -1));

            addElement(new Text(dayouhuankuan).setAngle(270)
                    .setPosition(deliveryX - 32 + 24 + 5,
                            1243,
                            -1, -1));

            // noteX starts at 250, the frame line, and each wrapped line below it moves 32 further
            // down in x.
            int noteX = deliveryX - 32;

            // 运输协议与右侧各栏从同一行开始
            String[] template3 = PrintTextUtils.wrapText("运输协议:" + yunshugonggao, 7, 22);
            // agreementX is a separate counter starting from noteX. This lets the agreement column
            // at y 46 advance on its own without moving the station block at y 711.
            int agreementX = noteX;
            for (String tmp : template3) {
                addElement(new Text(tmp)
                        .setAngle(270)
                        .setPosition(agreementX - 32 + 24 + 5,
                                46,
                                -1, -1));
                agreementX -= 32;
            }

            // The four station blocks and the remark share noteX, so each block starts where the
            // previous one ended. For example, an address that wraps to two lines leaves noteX at
            // 186, and the station phone is then drawn at 183.
            String[] template5 = PrintTextUtils.wrapText("发站地址:" + fazhandizhi, 2, 15);
            for (String tmp : template5) {
                addElement(new Text(tmp)
                        .setAngle(270)
                        .setPosition(noteX - 32 + 24 + 5,
                                711,
                                -1, -1));
                noteX -= 32;
            }

            String[] template6 = PrintTextUtils.wrapText("发站电话:" + fazhandianhua, 2, 15);
            for (String tmp : template6) {
                addElement(new Text(tmp)
                        .setAngle(270)
                        .setPosition(noteX - 32 + 24 + 5,
                                711,
                                -1, -1));
                noteX -= 32;

            }

            String[] template7 = PrintTextUtils.wrapText("到站地址:" + daozhandizhi, 2, 15);
            for (String tmp : template7) {
                addElement(new Text(tmp)
                        .setAngle(270)
                        .setPosition(noteX - 32 + 24 + 5,
                                711,
                                -1, -1));
                noteX -= 32;

            }

            String[] template8 = PrintTextUtils.wrapText("到站电话:" + daozhandianhua, 2, 15);
            for (String tmp : template8) {
                addElement(new Text(tmp)
                        .setAngle(270)
                        .setPosition(noteX - 32 + 24 + 5,
                                711,
                                -1, -1));
                noteX -= 32;

            }

            // The remark is the last block in the column at y 711 and the only one drawn in bold.
            String template9[] = PrintTextUtils.wrapText("备注:" + beizhu, 2, 15);
            for (String tmp : template9) {
                addElement(new Text(tmp)
                        .setAngle(270)
                        .setBold(true)
                        .setPosition(noteX - 32 + 24 + 5,
                                711,
                                -1, -1));
                noteX -= 32;
            }

            // The waybill barcode is added only when code 5111 is non-empty. It uses element type
            // code 3, a height of 50 and a code separation of 2.
            if (!TextUtils.isEmpty(yundanhaoshuzi)) {
                addElement(new Barcode(yundanhaoshuzi, 3)
                        .setAngle(270)
                        .setCodeSeparation(2)
                        .setHeight(50)
                        .setPosition(513, 1037)
                );
            }

            // The QR code and its caption beside it are added only when code 5091 is non-empty.
            // They sit near x 52 past the y 1104 divider, with the QR code's height set to 200.
            if (!TextUtils.isEmpty(qrcode) && !TextUtils.isEmpty(data.get(5091, ""))) {

                addElement(new Barcode(qrcode, 11)
                        .setPosition(52, 1144)
                        .setHeight(200)
                );

                addElement(new Text("扫描二维码可以查货")
                        .setAngle(270)
                        .setPosition(54, 1137,
                                -1, -1));

            }

            // These closing elements match the opening element with code 8 added before the frame.
            addElement(new Element(9));
            addElement(new Element(7));
        }
    }
}
