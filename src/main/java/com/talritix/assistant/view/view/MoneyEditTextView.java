/*
 * A money entry field that shows a whole-number amount with thousands separators while not being
 * edited, and raw digits while being edited. startEditing strips the commas and sets a flag that
 * stops setText from formatting. finishEditing clears the flag and validates the amount against
 * maxMoney and optional minMoney, showing a toast and substituting a limit when the entry is
 * empty, zero, out of range or unparsable. Input filters cap how long the text can grow.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.talritix.library.widget.MessageToast;

import java.text.DecimalFormat;

public class MoneyEditTextView extends EditText {

    private String maxMoney = "";
    private String minMoney = "";
    /**
     * When true, setText leaves text as given. When false, every setText call, including those
     * made by this class, passes through formatMoney.
     */
    private boolean editing = false;

    public MoneyEditTextView(Context context) {
        super(context);
        initFilters();
    }

    public MoneyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilters();
    }

    public MoneyEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFilters();
    }

    /**
     * Strips commas, parses to a Float and formats with the "###,###" pattern, which groups
     * thousands and drops the fraction; for example, "1234567" gives "1,234,567" and "1234.6"
     * gives "1,235".
     */
    private String formatMoney(CharSequence s) {
        String result = "";
        if (TextUtils.isEmpty(s.toString())) {
            result = "";
        } else {
            String strValue = s.toString().replaceAll(",", "");
            DecimalFormat df = new DecimalFormat("###,###");
            Float value = 0F;
            try {
                value = Float.valueOf(strValue);
                result = df.format(value);
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure, value is still 0F, so the result is "0.0".
                result = "" + value;
            }
        }
        return result;

    }

    /**
     * The two filters together mean that once the text holds 7 or more characters, typed input is
     * refused, and the text can never exceed 9 characters.
     */
    private void initFilters() {
        setFilters( new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Returning "" drops the incoming characters. Deletions pass anyway,
                        // because their source is already empty.
                        if (dest.length() > 6) {
                            return "";
                        } else {
                            return source;
                        }
                    }
                },
                new InputFilter.LengthFilter(9)
        });
    }

    /**
     * The flag is set before setText so the comma-free text, such as "12345" from "12,345", is
     * kept raw. The cursor is then moved to the end.
     */
    public void startEditing() {
        editing = true;
        String moneyText = getText().toString();
        if (!TextUtils.isEmpty(moneyText) && moneyText.contains(",")) {
            moneyText = moneyText.replaceAll(",", "");
        }
        setText(moneyText);
        setSelection(getText().toString().length());
    }

    /**
     * Clears the flag first so every setText below formats its result. For example, with maxMoney
     * "50000", an entry of "60000" shows a toast and becomes "50,000". Empty or zero entries also
     * fall back to maxMoney, an entry below a non-empty minMoney becomes minMoney, and valid
     * entries are reformatted.
     */
    public void finishEditing() {
        editing = false;
        String moneyText = getMoney();
        if (TextUtils.isEmpty(moneyText)) {
            MessageToast.create(getContext(), "请填写申请额度", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
            setText(formatMoney(maxMoney));
        } else {
            try {
                Float money = Float.parseFloat(getMoney());
                if (money == 0) {
                    MessageToast.create(getContext(), "申请额度不能为0", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                    setText(formatMoney(maxMoney));
                } else {
                    Float max = Float.parseFloat(maxMoney);
                    if (money > max) {
                        MessageToast.create(getContext(), "填写金额不能超过" + maxMoney, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                        setText(formatMoney(maxMoney));
                    } else {
                        if (TextUtils.isEmpty(minMoney)) {
                            setText(formatMoney(moneyText));
                        } else {
                            Float min = Float.parseFloat(minMoney);
                            if (money < min) {
                                MessageToast.create(getContext(), "填写金额不能小于" + minMoney, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                                setText(formatMoney(minMoney));
                            } else {
                                setText(formatMoney(moneyText));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Reached when the entry or maxMoney cannot be parsed as a float. The text falls
                // back to maxMoney, which formatMoney turns into "0.0" if it is not numeric.
                setText(formatMoney(maxMoney));
            }
        }
        setSelection(getText().toString().length());
    }

    public String getMoney() {
        return TextUtils.isEmpty(getText().toString())?"":getText().toString().replaceAll(",", "");
    }

    public void setMaxMoney(String money) {
        maxMoney = money;
    }

    public void setMinMoney(String money) {
        minMoney = money;
    }

    /**
     * Overriding this two-argument form covers the plain setText(CharSequence) calls as well,
     * since those reach it too.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!editing) {
            text = formatMoney(text);
        }
        super.setText(text, type);
    }
}
