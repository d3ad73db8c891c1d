package talritix.mprint.template.util;

import java.math.BigDecimal;

/**
 * 数字工具类。
 */
public class PrintNumberUtils {
    /**
     * 进行四舍五入 两位小数 操作
     *
     * @param v 要处理的数字
     * @return 保留两位小数的结果
     */
    public static Double round(Double v) {
        // Rounds half up to 2 places. A null argument throws on unboxing.
        return roundTo(v, 2);
    }//round

    /**
     * 进行四舍五入操作
     *
     * @param v     要处理的数字
     * @param scale 要保留的位数
     * @return 保留计算结果
     */
    public static Double roundTo(Double v, int scale) {
        // BigDecimal.valueOf(double) uses the decimal string form, so 2.675 becomes 2.68, even though
        // the stored value lies just below 2.675.
        BigDecimal b = BigDecimal.valueOf(v);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }//roundTo

    /**
     * 进行四舍五入 两位小数 操作
     *
     * @param v 要处理的数字
     * @return 保留两位小数的结果
     */
    public static Float round(Float v) {
        return roundTo(v, 2);
    }//round

    /**
     * 进行四舍五入操作
     *
     * @param v     要处理的数字
     * @param scale 要保留的位数
     * @return 保留计算结果
     */
    public static Float roundTo(Float v, int scale) {
        // The float's decimal string form is used, so its binary error does not carry into the
        // rounding.
        BigDecimal b = new BigDecimal(Float.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }//roundTo
}//PrintNumberUtils
