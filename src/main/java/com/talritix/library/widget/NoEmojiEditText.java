/*
 * Reverts any text insertion whose inserted characters match the emoji pattern or fall outside the
 * allowed character set. Before each change it records the text, and when an edit makes the text
 * longer it checks just the inserted slice. A failing slice is undone with setText back to the
 * saved text, with the cursor moved to the end. The restoring flag stops the change fired by that
 * setText from being saved or checked again, and the nested onTextChanged clears it.
 */
package com.talritix.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("AppCompatCustomView")
public class NoEmojiEditText extends EditText {

    private String previousText;
    private int maxSelection;
    private boolean restoring = false;

    public NoEmojiEditText(Context context) {
        super(context);
        init();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Skipped during a restore, so the saved text stays the version being put back.
                if (!restoring) {
                    maxSelection = getSelectionEnd();
                    previousText = charSequence.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only edits that lengthen the text are checked. Deletions and same-length
                // replacements pass, and they also take the else branch and reset the flag.
                if (!restoring && previousText.length() < charSequence.toString().length()) {
                    // The inserted characters start at start, the start of the edit. count is
                    // the count of inserted characters.
                    CharSequence cs = charSequence.subSequence(start, start + count);
                    if (containsEmoji(cs.toString()) || containsDisallowedChar(cs.toString())) {
                        restoring = true;
                        // For example, inserting a rejected character after "ab" restores "ab"
                        // with the cursor at 2.
                        setText(previousText);
                        CharSequence text = getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                } else {
                    restoring = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * True only for a char inside the listed ranges. The surrogate range is excluded, so every
     * supplementary character typed as a pair is rejected.
     */
    private boolean isAllowedChar(char c) {
        return c == 0x0
                || c == 0x9
                || c == 0xA
                || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF);
    }

    private boolean containsDisallowedChar(String s) {
        // These two strings are rejected only when the inserted slice is exactly one of them;
        // otherwise each char is checked in turn.
        if (TextUtils.equals("\u2B55", s) || TextUtils.equals("\u2B50", s)) {
            return true;
        } else {
            for (int i = 0, l = s.length(); i < l; i++) {
                if (!isAllowedChar(s.charAt(i))) return true;
            }
            return false;
        }
    }

    private boolean containsEmoji(String source) {
        // The pattern is compiled on every call, and find succeeds if any part of the slice
        // matches.
        String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern p = Pattern.compile(reg, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(source);
        return m.find();
    }

}
