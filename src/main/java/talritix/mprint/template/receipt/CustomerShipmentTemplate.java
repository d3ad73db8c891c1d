/*
 * Lays out a customer shipment slip as a sequence of print elements, from a SparseArray of strings
 * keyed by integer codes that loadData produces from the input object. Arrangement and page size
 * are set before the null check, so an empty result still configures the page but adds no
 * elements. A spacing value taken from keys 106 and 107 is shared by both separator lines and the
 * barcode's vertical position. Rows are then added top to bottom: the title, waybill and stations,
 * piece count, sender and receiver, fee notes, freight summary, remark and note lines, and the
 * destination block only when fewer than four note rows were used.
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
import java.util.Collections;
import java.util.List;

/**
 * 客户发货联
 */
public class CustomerShipmentTemplate extends PrintTemplate {
    public CustomerShipmentTemplate(PrintInterceptor interceptor) {
        super(interceptor);
    }

    @Override
    public void build(Object data) {
        SparseArray<String> map = loadData(data);

        setArrangeType(0);
        setPageSize(590, 375, 375);
        if (map == null) {
            return;
        }

        // Spacing only grows when the switch is exactly "1": 80 times the pulse value, minus 44.
        // For example, pulse "1" gives 80, so spacing is 36, and pulse "0.5" gives 40, which
        // leaves spacing at 0.
        String switchStatus = map.get(106, "");
        String pulse = map.get(107, "");
        boolean isSwitch = TextUtils.equals(switchStatus, "1");
        int spacing = 0;
        if (isSwitch) {
            int pulseNum = (int) (80 * PrintTextUtils.toFloat(pulse));
            if (pulseNum > 44) {
                spacing = pulseNum - 44;
            }
        }
        addElement(new Element(8));//标记：开始

        // Both separator lines take the computed spacing, so with the switch on the content below
        // them moves down by that many units.
        addElement(new Line(2)
                .setPoint(2, -1, 3, -1)
                .setLineSpacing(spacing)
                .setLineFeed(true));

        // The key 1001 header is printed only when the switch is off, so the title row is the
        // first text row whenever the switch is "1".
        if (!TextUtils.equals(switchStatus, "1")) {
            addElement(new Text(map.get(1001, ""))
                    .setBold(true)
                    .setAlign(1));
        }//if
        addElement(new Text("客户发货联")
                .setBold(true)
                .setLineSpacing(2)
                .setAlign(1)
                .setPosition(420, -1, -1, -1)
                .setLineFeed(true));

        addElement(new Line(2)
                .setPoint(2, -1, 3, -1)
                .setLineSpacing(spacing)
                .setLineFeed(true));

        // 运单号:{1021}
        addElement(new Text(String.format("运单号:%s", map.get(1021, "-")))
                .setBold(true)
                .setPosition(2, -1, -1, -1));
        // 发站:{1041}
        addElement(new Text(PrintTextUtils.truncateByWidth(String.format("发站:%s", map.get(1041, "-")), 9))
                .setPosition(322, -1, -1, -1)
                .setLineSpacing(2)
                .setLineFeed(true));

        // When key 1042 is missing, the fallback "到站:-" is printed as the whole cell. There is no
        // line feed, so the piece count at x 320 shares this large-text row.
        addElement(new Text(PrintTextUtils.truncateByWidth(map.get(1042, "到站:-"), 5))
                .setBold(true)
                .setTextSize(48)
                .setPosition(2, -1, -1, -1)
                .setLineFeed(false));
        // {2011}件
        addElement(new Text(PrintTextUtils.truncateByWidth(String.format("%s件", map.get(2011, "-")), 5))
                .setBold(true)
                .setTextSize(48)
                .setPosition(320, -1, -1, -1)
                .setLineSpacing(2)
                .setLineFeed(true));
        // 发货人:{1071} {1081}
        addElement(new Text(PrintTextUtils.truncateByWidth(String.format("发货人:%s %s", map.get(1071, "-"), map.get(1081, "-")), 16))
                .setPosition(2, -1, -1, -1)
                .setLineSpacing(2)
                .setLineFeed(true));
        // 收货人:{1101} {1111}
        addElement(new Text(PrintTextUtils.truncateByWidth(String.format("收货人:%s %s", map.get(1101, "-"), map.get(1111, "-")), 16))
                .setPosition(2, -1, -1, -1)
                .setLineSpacing(2)
                .setLineFeed(true));
        // Fee notes are gathered in a fixed order and joined with "/". Values equal to "0" are
        // left out for keys 2041, 2021 and 2031, and key 2021 is followed directly by key 2081.
        // For example, 2001 "现付" and 2041 "2" with nothing else give "现付/回单2份".
        List<String> feeNotes = new ArrayList<>();
        if (!TextUtils.isEmpty(map.get(2001, ""))) {
            feeNotes.add(map.get(2001, ""));
        }
        if (!TextUtils.isEmpty(map.get(2041, "")) && !TextUtils.equals("0", map.get(2041, ""))) {
            feeNotes.add(String.format("回单%s份", map.get(2041, "")));
        }
        if (!TextUtils.isEmpty(map.get(2021, "")) && !TextUtils.equals("0", map.get(2021, ""))) {
            feeNotes.add(String.format("%s%s", map.get(2021, ""), map.get(2081, "")));
        }
        if (!TextUtils.isEmpty(map.get(2031, "")) && !TextUtils.equals("0", map.get(2031, ""))) {
            feeNotes.add(String.format("%s", map.get(2031, "")));
        }

        // Key 2051 is appended after "|" only when it is non-empty. With no notes and no 2051
        // value the row text is empty, but the element is still added.
        String serviceNote = String.format("%s%s", TextUtils.join("/", feeNotes), TextUtils.isEmpty(map.get(2051, "")) ? "" : "|" + map.get(2051, ""));
        addElement(new Text(PrintTextUtils.truncateByWidth(serviceNote, 16))
                .setPosition(2, -1, -1, -1)
                .setLineSpacing(2)
                .setLineFeed(true));

        // The freight summary string is built from the whole map by FeeFormatter and then cut to
        // width 16 like the other body rows.
        addElement(new Text(PrintTextUtils.truncateByWidth(FeeFormatter.formatFreightSummary(map), 16))
                .setPosition(2, -1, -1, -1)
                .setLineSpacing(2)
                .setLineFeed(true));
        // 代收货款:{3171}元|开单员:{5151}
        List<String> deliveryFees = new ArrayList<>();
        // These reads pass no default, so a missing key gives null, which TextUtils.isEmpty treats
        // as empty, and the part is dropped. If both parts are present the row reads
        // "代收货款:500元|开单员:A".
        if (!TextUtils.isEmpty(map.get(3171))) {
            deliveryFees.add(String.format("代收货款:%s元", map.get(3171, "-")));
        }
        if (!TextUtils.isEmpty(map.get(5151))) {
            deliveryFees.add(String.format("开单员:%s", map.get(5151, "")));
        }
        addElement(new Text(PrintTextUtils.truncateByWidth(TextUtils.join("|", deliveryFees), 16))
                .setPosition(2, -1, -1, -1)
                .setLineSpacing(2)
                .setLineFeed(true));

        // noteLineCount counts the remark row plus each note row. It decides below whether the
        // destination block is printed and how its first line is cut.
        boolean hasRemark = false;
        int noteLineCount = 0;
        if (!TextUtils.isEmpty(map.get(5041, ""))) {
            hasRemark = true;
            noteLineCount++;
            addElement(new Text(String.format("备注:%s", PrintTextUtils.truncateByWidth(map.get(5041, ""), 14)))
                    .setPosition(2, -1, -1, -1)
                    .setLineSpacing(2)
                    .setLineFeed(true));
        }
        String note = map.get(5141, "");
        if (!TextUtils.isEmpty(note)) {
            List<String> notes = new ArrayList<>();
            // With no remark, a note longer than 16 chars gets a first line of exactly 16 chars,
            // counted in chars rather than display width. The rest then wraps into at most 2 lines
            // of width 21. Otherwise the whole note wraps into up to 3 lines.
            if (!hasRemark && note.length() > 16) {
                notes.add(note.substring(0, 16));
                note = note.substring(16);
            }
            String[] less = PrintTextUtils.wrapText(note, notes.isEmpty() ? 3 : 2, 21);
            if (less != null) {
                Collections.addAll(notes, less);
            }
            for (String item : notes) {
                noteLineCount++;
                addElement(new Text(item)
                        .setPosition(2, -1, -1, -1)
                        .setLineSpacing(0)
                        .setLineFeed(true));
            }
        }//if

        // The destination block is skipped only when four note rows were used, which happens with
        // a remark plus three note lines. For keys 5021 "X" and 5031 "Y" the text is "到站:X(Y)".
        if (noteLineCount < 4) {
            // 到站:{5021}({5031})
            String toStore = map.get(5021, "");
            String toSubStore = map.get(5031, "");
            toStore = String.format("到站:%s%s", toStore, TextUtils.isEmpty(toSubStore) ? "" : String.format("(%s)", toSubStore));

            List<String> toStores = new ArrayList<>();
            // The 16-char first line is split off only when no note rows were printed. The
            // remainder then wraps into 4 minus the split lines, so 3 or 4 lines of width 21.
            if (noteLineCount == 0 && toStore.length() > 16) {
                toStores.add(toStore.substring(0, 16));
                toStore = toStore.substring(16);
            }
            String[] less = PrintTextUtils.wrapText(toStore, (4 - toStores.size()), 21);
            if (less != null) {
                Collections.addAll(toStores, less);
            }
            for (String item : toStores) {
                addElement(new Text(item)
                        .setPosition(2, -1, -1, -1)
                        .setLineSpacing(2)
                        .setLineFeed(true));
            }
        }//if


        // The barcode is added only when key 5091 has a value. Its y position is spacing + 120, so
        // it moves down by the same amount as the separator lines.
        if (!TextUtils.isEmpty(map.get(5091, ""))) {
            addElement(new Barcode(map.get(5091, ""), 11)
                    .setPosition(415, spacing + 120)
                    .setHeight(170)
                    .setLineFeed(true));
        }

        addElement(new Element(10));
        addElement(new Element(7));//标记：结束
    }//build
}
