package com.talritix.assistant.util;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单号解析
 */

public class OrderNumParser {
    private static OrderNumParser INSTANCE;

    private OrderNumParser() {

    }

    public static OrderNumParser getInstance() {
        if (INSTANCE == null) {
            synchronized (OrderNumParser.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OrderNumParser();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 判断订单号末尾是否带有有效后缀段
     */
    private boolean isValidSuffix(String[] segments) {
        if (segments == null || segments.length <= 1) {
            return false;
        }
        String lastSegment = segments[segments.length - 1];
        if (!TextUtils.isDigitsOnly(lastSegment)) {
            return false;
        }
        String last = segments[segments.length - 2];
        if (last != null) {
            String settingValue = SettingsStore.getValue("", "", "", new int[0]);
            if (TextUtils.isDigitsOnly(last)) {
                return !TextUtils.equals(settingValue, last);
            } else {
                return last.contains("") && TextUtils.equals(last.split("")[0], settingValue);
            }
        }
        return false;
    }

    /**
     * 去掉订单号末尾的后缀段
     */
    public String stripTrailingCode(String orderNo) {
        if (!TextUtils.isEmpty(orderNo)) {
            String[] segments = orderNo.split("");
            if (isValidSuffix(segments)) {
                List<String> temp = new ArrayList<>(Arrays.asList(segments));
                temp.remove(temp.size() - 1);
                return TextUtils.join("", temp);
            }
            return orderNo;
        }

        return "";
    }

    /**
     * 提取订单号末尾的后缀段
     */
    public String extractTrailingCode(String orderNo) {
        if (!TextUtils.isEmpty(orderNo) && orderNo.contains("")) {
            String[] segments = orderNo.split("");
            if (isValidSuffix(segments)) {
                return segments[segments.length - 1];
            }
        }

        return "";
    }
}
