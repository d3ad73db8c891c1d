/*
 * Static helpers for the order form. They check whether a field is required by the order
 * configuration, check a fee and return either a fixed tip or the caller's message, move focus to
 * a bad field, and look up a key among the fee items.
 */
package com.talritix.assistant.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.model.entity.waybill.CoVisibleBean;

import java.util.List;

/**
 * 开单表单校验：按开单配置判断必填项，标出没填的输入框，查费用项。
 */
public class FormValidator {

    /**
     * 配置里显示且必填
     */
    public static boolean isRequired(CoVisibleBean bean) {
        return bean != null && bean.show && bean.required;
    }

    /**
     * 必填的费用没填（空或 0）时返回提示，否则原样返回 message
     */
    public static String checkValue(CoVisibleBean bean, String value, String message) {
        // A value that does not parse counts as zero, so "abc", "0" and "0.00" all give the tip
        // when the fee is required.
        if (isRequired(bean) && (TextUtils.isEmpty(value) || parseFloat(value) == 0)) {
            return "必填费用不能为空";
        }
        // Returning the caller's message unchanged lets checks be chained, so an earlier message
        // survives when this field is fine.
        return message;
    }

    /**
     * 把焦点移到出错的输入框，光标放到末尾
     */
    public static void markError(View view) {
        view.requestFocus();
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * key 在费用项里的位置，没有返回 -1
     */
    public static int indexOf(String key, List<FunctionItem> items) {
        for (int i = 0; i < items.size(); i++) {
            // TextUtils.equals also matches two nulls, so a null key finds the first item whose
            // key is null.
            if (TextUtils.equals(items.get(i).key, key)) {
                return i;
            }
        }
        return -1;
    }

    private static float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
