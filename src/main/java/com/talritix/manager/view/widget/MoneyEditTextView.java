/*
 * Money input that shows whole amounts with thousands separators when idle and raw digits while
 * the user types. beginEditing sets editing and strips the commas, and the overridden setText then
 * keeps text as given. endEditing clears editing, so every later setText goes through FormatMoney.
 * It then checks the entry against the bounds from setMaxMoney and setMinMoney, shows a warning
 * toast and substitutes a bound when the entry fails. getMoney returns the text without commas.
 */
package com.talritix.manager.view.widget;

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
    private boolean editing = false;

    public MoneyEditTextView(Context context) {
        super(context);
        initFilters();
    }

    public MoneyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilters();
    }

    public MoneyEditTextView(Context context, AttributeSet attrs,int def) {
        super(context, attrs, def);
        initFilters();
    }

    /**
     * Strips commas, parses the text as a float and formats it with grouping and no decimals, so
     * "1234567" becomes "1,234,567". Formatting already formatted text gives the same result,
     * which matters because endEditing formats once and the setText override formats again.
     */
    private String FormatMoney(CharSequence s) {
        String returnString = "";
        if (TextUtils.isEmpty(s.toString())) {
            returnString = "";
        } else {
            String string = s.toString().replaceAll(",", "");
            DecimalFormat decimalFormat = new DecimalFormat("###,###");
            Float amount = 0f;
            try {
                amount = Float.valueOf(string);
                returnString = decimalFormat.format(amount);
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure amount is still 0f, so the field shows "0.0".
                returnString = amount + "";
            }
        }
        return returnString;
    }

    private void initFilters() {
        InputFilter inputFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // Rejects any change once the field already holds more than six characters, so
                // typed digits stop at seven. Deleting still works because the empty replacement
                // is returned unchanged. setText filters its text against an empty dest, so
                // formatted text is not blocked here.
                boolean keepOriginal = true;
                if (dest.length() > 6)
                    keepOriginal = false;
                if (keepOriginal) {
                    return source;
                } else {
                    return "";
                }
            }
        };

        // Nine characters fit the widest formatted value that seven typed digits can produce,
        // "9,999,999".
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(9);
        setFilters(new InputFilter[]{inputFilter, filter});
    }

    public void beginEditing() {
        editing = true;
        String text = getText().toString();
        if(!TextUtils.isEmpty(text)) {
            if (text.contains(",")) {
                text = text.replaceAll(",", "");
            }
        }
        // Because editing is already true, the override keeps the comma-free text, and the cursor
        // then moves to the end.
        setText(text);
        int len = getText().toString().length();
        setSelection(len);
    }

    public void endEditing() {
        editing = false;
        // The checks run in this order: an empty or zero entry resets to the max, an entry above
        // the max resets to the max, an entry below a non-empty min resets to the min, and any
        // other entry is reformatted. With max "50000" and min "1000", "800" becomes "1,000" and
        // "60000" becomes "50,000".
        String money = getMoney();
        if (TextUtils.isEmpty(money)) {
            MessageToast.makeText(getContext(),"请填写申请额度",Toast.LENGTH_SHORT,MessageToast.TYPE_WARNING).show();
            setText(FormatMoney(maxMoney));
        } else {
            try{
                Float amount = Float.parseFloat(getMoney());
                if (amount == 0) {
                    MessageToast.makeText(getContext(),"申请额度不能为0",Toast.LENGTH_SHORT,MessageToast.TYPE_WARNING).show();
                    setText(FormatMoney(maxMoney));
                }else {
                    Float max = Float.valueOf(maxMoney);
                    if (amount > max) {
                        MessageToast.makeText(getContext(),"填写金额不能超过" + maxMoney,Toast.LENGTH_SHORT,MessageToast.TYPE_WARNING).show();
                        setText(FormatMoney(maxMoney));
                    } else {
                        if(TextUtils.isEmpty(minMoney)){
                            setText(FormatMoney(money));
                        }else {
                            Float min = Float.valueOf(minMoney);
                            if (amount < min) {
                                MessageToast.makeText(getContext(),"填写金额不能小于" + minMoney,Toast.LENGTH_SHORT,MessageToast.TYPE_WARNING).show();
                                setText(FormatMoney(minMoney));
                            }else{
                                setText(FormatMoney(money));
                            }
                        }
                    }
                }
            }catch (Exception e){
                // Reached when the entry or a bound cannot be parsed as a float; the field then
                // falls back to the formatted max.
                setText(FormatMoney(maxMoney));
            }
        }
        int len = getText().toString().length();
        setSelection(len);
    }

    public String getMoney() {
        String text = getText().toString();
        if(TextUtils.isEmpty(text)){
            return "";
        }else {
            if (text.contains(",")) {
                text = text.replaceAll(",", "");
            }
            return text;
        }
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if(!editing){
            super.setText(FormatMoney(text), type);
        }else{
            super.setText(text, type);
        }
    }
}
