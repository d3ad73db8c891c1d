package com.talritix.assistant.util;

import android.text.TextUtils;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;

/**
 * 重量单位格式化工具类
 */

public class WeightUnitFormatter {

    // 设置里面统一取出来的单位
    public static String currentUnitLabel() {
        return unitLabelOf(PermissionManager.getInstance().getUserInfo().weightUnit);
    }

    /**
     * 传入字段，返回重量单位
     *
     * @param curU 当前登录单位
     */

    public static String unitLabelOf(String curU) {
        String codeU = "";
        if (TextUtils.equals(curU.toUpperCase(), codeU) || TextUtils.equals(curU, codeU)) {
            return codeU;
        } else {
            return "";
        }
    }

    /**
     * 格式化重量
     *
     * @param wight 数字
     * @param curU  单位
     */

    public static String formatWeight(String wight, String curU) {

        if (TextUtils.isEmpty(wight)) {
            wight = "0";
        }
        String codeU = "";
        if (TextUtils.equals(curU.toUpperCase(), codeU) || TextUtils.equals(curU, codeU)) {
            return String.valueOf(
                    NumberFormatUtil.roundTo(NumberUtils.toDouble(wight) / 1000.00d, 3));
        } else {
            return String.valueOf(NumberFormatUtil.roundTwo(NumberUtils.toDouble(wight)));
        }
    }
    // 显示重量 + 单位

    public static String formatWeightWithUnit(String weight) {

        String curU = currentUnitLabel();

        return formatWeight(weight, curU) + unitLabelOf(curU);
    }

    /**
     * 传入重量，按当前单位格式化（不带单位）
     *
     * @param weight
     */

    public static String formatWeightDefault(String weight) {

        String curU = currentUnitLabel();

        return formatWeight(weight, curU);
    }
}
