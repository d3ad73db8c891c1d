/*
 * Turns a SparseArray of string values, keyed by integers, into the text and bytes used on printed
 * receipts. Two fee collectors read fixed keys into name-to-amount maps and return the entries
 * ordered by amount, descending. buildFeeLines and buildFeeLabels each call the chosen collector
 * again and put a freight entry first, so the two arrays line up index by index only when both get
 * the same data and the same flag. buildPaymentSummary lists positive payment amounts in a fixed
 * order, and formatFreightSummary appends that list to the freight amount. The byte helpers encode
 * text as GBK and join two byte arrays.
 */
package talritix.mprint.template.receipt;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import talritix.mprint.template.util.PrintNumberUtils;
import talritix.mprint.template.util.PrintTextUtils;

// 纯逻辑小工具类
public class FeeFormatter {

    /**
     * Key 3001 falls back to "0" when absent, so with no positive payment keys this yields "运费0元",
     * or "运费50元" when 3001 is "50"; otherwise the bracketed payment summary follows directly after
     * 元.
     */
    static String formatFreightSummary(final SparseArray<String> data) {
        return String.format("运费%s元%s",
                data.get(3001, "0"),
                buildPaymentSummary(data));
    }

    /**
     * Returns null for null text and also when GBK encoding throws, because encodeString passes
     * both cases through as null.
     */
    static byte[] toGbkBytes(final String text) {
        return encodeString(text, "gbk");
    }

    private static byte[] encodeString(final String text, final String charsetName) {
        byte[] bytes = null;
        try {
            // Any exception from getBytes, such as one for an unknown charset name, is caught and
            // leaves bytes null, so callers must handle a null result.
            bytes = text == null ? null : text.getBytes(charsetName);
        } catch (Exception e) {
        }
        return bytes;
    }

    /**
     * Default set of fourteen named amounts. Missing keys are read as empty strings and handed to
     * PrintTextUtils.toFloat.
     */
    private static List<Map.Entry<String, Float>> collectFeesDefault(final SparseArray<String> data) {
        // The order of the put calls does not matter: TreeMap orders entries by the natural order
        // of the String keys, and that order becomes the tie-break after the value sort.
        final Map<String, Float> fees = new TreeMap<>(); // 按key排序
        // 按key排序后再按value降序排序，保证各运费科目的顺序一定
        fees.put("安装费", PrintTextUtils.toFloat(data.get(3101, "")));
        fees.put("垫付货款", PrintTextUtils.toFloat(data.get(3041, "")));
        fees.put("代收到付", PrintTextUtils.toFloat(data.get(3191, "")));
        fees.put("送货费", PrintTextUtils.toFloat(data.get(3021, "")));
        fees.put("包装费", PrintTextUtils.toFloat(data.get(3111, "")));
        fees.put("转交费", PrintTextUtils.toFloat(data.get(3091, "")));
        fees.put("货款手续费", PrintTextUtils.toFloat(data.get(3181, "")));
        fees.put("垫付费", PrintTextUtils.toFloat(data.get(3031, "")));
        fees.put("声明价值", PrintTextUtils.toFloat(data.get(3011, "")));
        fees.put("保险费", PrintTextUtils.toFloat(data.get(3051, "")));
        fees.put("提货费", PrintTextUtils.toFloat(data.get(3061, "")));
        fees.put("装卸费", PrintTextUtils.toFloat(data.get(3071, "")));
        fees.put("上楼费", PrintTextUtils.toFloat(data.get(3081, "")));
        fees.put("其他费", PrintTextUtils.toFloat(data.get(3151, "")));

        final List<Map.Entry<String, Float>> feeList = new ArrayList<>(fees.entrySet());
        // Collections.sort is stable, so entries with equal amounts, such as all the zero fees,
        // keep their TreeMap key order. Example: 送货费=20, 保险费=5 and the rest 0 gives 送货费, then 保险费,
        // then each zero fee in key order.
        Collections.sort(feeList, new Comparator<Map.Entry<String, Float>>() {
            public int compare(Map.Entry<String, Float> o1, Map.Entry<String, Float> o2) {
                // 降序排序
                return o2.getValue().compareTo(o1.getValue());
            }
        });
        return feeList;
    }

    /**
     * Alternate set of seventeen amounts: it drops 代收到付 and adds 保管费, 进仓费, 税费 and 制单费. Ordering
     * works as in collectFeesDefault.
     */
    private static List<Map.Entry<String, Float>> collectFeesAlt(final SparseArray<String> data) {
        final Map<String, Float> fees = new TreeMap<>(); // 按key排序
        // 按key排序后再按value降序排序，保证各运费科目的顺序一定
        fees.put("声明价值", PrintTextUtils.toFloat(data.get(3011, "")));
        fees.put("送货费", PrintTextUtils.toFloat(data.get(3021, "")));
        fees.put("垫付费", PrintTextUtils.toFloat(data.get(3031, "")));
        fees.put("垫付货款", PrintTextUtils.toFloat(data.get(3041, "")));
        fees.put("保险费", PrintTextUtils.toFloat(data.get(3051, "")));
        fees.put("提货费", PrintTextUtils.toFloat(data.get(3061, "")));
        fees.put("装卸费", PrintTextUtils.toFloat(data.get(3071, "")));
        fees.put("上楼费", PrintTextUtils.toFloat(data.get(3081, "")));
        fees.put("转交费", PrintTextUtils.toFloat(data.get(3091, "")));
        fees.put("安装费", PrintTextUtils.toFloat(data.get(3101, "")));
        fees.put("包装费", PrintTextUtils.toFloat(data.get(3111, "")));
        fees.put("保管费", PrintTextUtils.toFloat(data.get(3121, "")));
        fees.put("进仓费", PrintTextUtils.toFloat(data.get(3131, "")));
        fees.put("税费", PrintTextUtils.toFloat(data.get(3141, "")));
        fees.put("制单费", PrintTextUtils.toFloat(data.get(3145, "")));
        fees.put("其他费", PrintTextUtils.toFloat(data.get(3151, "")));
        fees.put("货款手续费", PrintTextUtils.toFloat(data.get(3181, "")));

        final List<Map.Entry<String, Float>> feeList = new ArrayList<>(fees.entrySet());
        Collections.sort(feeList, new Comparator<Map.Entry<String, Float>>() {
            public int compare(Map.Entry<String, Float> o1, Map.Entry<String, Float> o2) {
                // 降序排序
                return o2.getValue().compareTo(o1.getValue());
            }
        });
        return feeList;
    }

    /**
     * Treats a null array as empty. Returns null, not an empty array, when the combined length is
     * zero. Otherwise it returns a new array with data1's bytes followed by data2's, e.g. {1,2}
     * and {3} give {1,2,3}, and {1,2} with null gives a new {1,2}.
     */
    static byte[] concatBytes(final byte[] data1, final byte[] data2) {
        final int len1 = data1 != null ? data1.length : 0;
        final int len2 = data2 != null ? data2.length : 0;
        final int total = len1 + len2;
        byte[] result = null;
        if (total > 0) {
            result = new byte[total];
            // Indices below len1 copy from data1, and the rest copy from data2 shifted back by
            // len1. A null array never reaches its branch because its length counts as zero.
            for (int i = 0; i < total; i++)
                if (i < len1)
                    result[i] = data1 != null ? data1[i] : 0;
                else
                    result[i] = data2 != null ? data2[i - len1] : 0;
        }
        return result;
    }

    /**
     * feesAlt picks the seventeen-entry set, otherwise the fourteen-entry set is used, giving
     * arrays of 18 or 15 strings.
     */
    static String[] buildFeeLines(final SparseArray<String> data, final boolean feesAlt) {
        final List<Map.Entry<String, Float>> feeList = feesAlt ?
                collectFeesAlt(data) : collectFeesDefault(data);
        final String[] feeLines = new String[1 + feeList.size()]; // +1: 运费
        // Freight always sits at index 0 and is not sorted with the others. Values print through
        // float-to-string conversion, so 20 shows as "20.0元".
        feeLines[0] = PrintTextUtils.toFloat(data.get(3001, "")) + "元"; // 运费
        for (int i = 0; i < feeList.size(); i++)
            feeLines[i + 1] = feeList.get(i).getValue() + "元"; // 其他费用
        return feeLines;
    }

    /**
     * Checks seven payment keys in a fixed display order (4001, 4011, 4041, 4031, 4051, 4021,
     * 4061), not in key order. It adds a tag only for an amount greater than zero, so zero and
     * negative values are left out. Each tagged amount is passed through PrintNumberUtils.round
     * before printing.
     */
    static String buildPaymentSummary(final SparseArray<String> data) {
        final List<String> paidTags = new ArrayList<>();

        if (PrintTextUtils.toDouble(data.get(4001, "")) > 0)
            paidTags.add(String.format("现付%s元",
                    String.valueOf(PrintNumberUtils.round(PrintTextUtils.toDouble(data.get(4001, ""))))));

        if (PrintTextUtils.toDouble(data.get(4011, "")) > 0)
            paidTags.add(String.format("到付%s元",
                    String.valueOf(PrintNumberUtils.round(PrintTextUtils.toDouble(data.get(4011, ""))))));

        if (PrintTextUtils.toDouble(data.get(4041, "")) > 0)
            paidTags.add(String.format("月结%s元",
                    String.valueOf(PrintNumberUtils.round(PrintTextUtils.toDouble(data.get(4041, ""))))));

        if (PrintTextUtils.toDouble(data.get(4031, "")) > 0)
            paidTags.add(String.format("回付%s元",
                    String.valueOf(PrintNumberUtils.round(PrintTextUtils.toDouble(data.get(4031, ""))))));

        if (PrintTextUtils.toDouble(data.get(4051, "")) > 0)
            paidTags.add(String.format("货到打卡%s元",
                    String.valueOf(PrintNumberUtils.round(PrintTextUtils.toDouble(data.get(4051, ""))))));

        if (PrintTextUtils.toDouble(data.get(4021, "")) > 0)
            paidTags.add(String.format("欠付%s元",
                    String.valueOf(PrintNumberUtils.round(PrintTextUtils.toDouble(data.get(4021, ""))))));

        if (PrintTextUtils.toDouble(data.get(4061, "")) > 0)
            paidTags.add(String.format("货款扣%s元",
                    String.valueOf(PrintNumberUtils.round(PrintTextUtils.toDouble(data.get(4061, ""))))));

        // With two tags the result reads "(现付…元,到付…元)". With none, join yields an empty string and
        // the method returns "" rather than empty brackets.
        final String paidDisplay = TextUtils.join(",", paidTags);

        return !TextUtils.isEmpty(paidDisplay) ? "(" + paidDisplay + ")" : "";
    }

    /**
     * Must receive the same data and flag as buildFeeLines so that labels[i] names the amount in
     * lines[i]. Both methods re-run the collector and its sort independently.
     */
    static String[] buildFeeLabels(final SparseArray<String> data, final boolean withFeesAlt) {
        final List<Map.Entry<String, Float>> feeList = withFeesAlt ?
                collectFeesAlt(data) : collectFeesDefault(data);

        final String[] labels = new String[1 + feeList.size()]; // +1: 运费
        labels[0] = "运费"; // 运费
        // Only the 垫付费 label gets a suffix: "(√)" when key 3034 is "1", "(×)" when it is "0", and
        // nothing for any other value or when it is missing.
        for (int i = 0; i < feeList.size(); i++)
            labels[i + 1] = feeList.get(i).getKey()
                    + (TextUtils.equals("垫付费", feeList.get(i).getKey())
                    ? (TextUtils.equals(data.get(3034, ""), "1") ? "(√)"
                    : (TextUtils.equals(data.get(3034, ""), "0") ? "(×)" : "")) : "");

        return labels;
    }

    /**
     * Joins key 5111 and key 5121 with a hyphen, e.g. "A100" and "2" give "A100-2". A missing or
     * empty 5121 leaves just the first part, and a missing 5111 reads as empty.
     */
    static String formatWaybillNo(final SparseArray<String> data) {
        return data.get(5111, "")
                + (TextUtils.isEmpty(data.get(5121)) ? "" :
                String.format("-%s", data.get(5121)));
    }
}
