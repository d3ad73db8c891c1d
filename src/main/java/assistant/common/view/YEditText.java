/*
 * EditText that forwards its full text to an optional TextInputListener after every change,
 * whether typed or set in code.
 */
package assistant.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入完成后把当前文字交给 TextInputListener 的输入框。
 */
public class YEditText extends EditText {
    /**
     * Holds a single listener: setting another replaces it, and null stops the callbacks.
     */
    private TextInputListener textInputListener;

    public YEditText(Context context) {
        super(context);
        init();
    }

    public YEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each edit, not only when input ends, and is skipped while no listener
                // is set. Every constructor adds this watcher through init.
                if (textInputListener != null) {
                    textInputListener.onTextInput(s.toString());
                }
            }
        });
    }

    public void setOnTextAfterInput(TextInputListener listener) {
        this.textInputListener = listener;
    }

    /**
     * Receives the whole current text as a String, not just the changed part.
     */
    public interface TextInputListener {
        void onTextInput(String text);
    }
}
