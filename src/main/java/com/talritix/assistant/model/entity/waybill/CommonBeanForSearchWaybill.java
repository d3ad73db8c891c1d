/*
 * Describes one waybill search option (type, label text, icon resource and expected input type)
 * and checks a typed search string against that input type before a search runs.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

public class CommonBeanForSearchWaybill {

    /**
     * type : order_number  运单号
     * content : 订单号查询
     * title : 运单号
     */

    public String type;
    public String content;
    public String title;
    public String inputType;
    public int drawable;

    /**
     * 检验输入是否正确
     *
     * @param inputValue 输入的字符串
     * @return 错误返回错误原因，正确返回空字符串
     */
    public String checkInputValid(String inputValue) {
        // Only the empty check and the parse failures below return a message, because error is set
        // back to empty at the end of the else branch.
        String error = "";
        if (TextUtils.isEmpty(inputValue)) {
            error = "搜索内容不能为空";
        } else {
            // Each branch sets its message first and returns it from the catch if parsing throws;
            // e.g. inputType "short" with "40000" overflows and returns the integer message.
            if (TextUtils.equals(inputType, "integer")) { // 整数
                error = "输入格式不合法，需要输入整数";
                try {
                    Integer def = Integer.parseInt(inputValue);
                } catch (Exception e) {
                    return error;
                }
            } else if (TextUtils.equals(inputType, "short")) { //整数
                error = "输入格式不合法，需要输入整数";
                try {
                    Short def = Short.parseShort(inputValue);
                } catch (Exception e) {
                    return error;
                }
            } else if (TextUtils.equals(inputType, "long")) { //整数
                error = "输入格式不合法，需要输入整数";
                try {
                    Long def = Long.parseLong(inputValue);
                } catch (Exception e) {
                    return error;
                }
            } else if (TextUtils.equals(inputType, "double")) { //浮点数
                error = "输入格式不合法，需要输入数字";
                try {
                    double def = Double.parseDouble(inputValue);
                } catch (Exception e) {
                    return error;
                }
            } else if (TextUtils.equals(inputType, "float")) { //浮点数
                error = "输入格式不合法，需要输入数字";
                try {
                    float def = Float.parseFloat(inputValue);
                } catch (Exception e) {
                    return error;
                }
            }
            // This line is reached when parsing succeeded, or when inputType is null or not
            // recognised, in which case any non-empty text passes.
            error = "";
        }
        return error;
    }
}
