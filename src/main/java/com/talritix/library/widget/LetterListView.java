/*
 * Draws a vertical column of index letters in equal slots and maps touch position to a slot. While
 * a finger is down, each move into a different slot highlights it, calls the listener and shows
 * the letter in the optional hint TextView. Lifting or cancelling clears the highlight and hides
 * the hint. choose holds the highlighted slot, -1 for none, and drawing and touch handling share
 * it.
 */
package com.talritix.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：按住或滑过某个字母时回调该字母，并在提示 TextView 里显示它
 */
public class LetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] letters = DEFAULT_LETTERS;
    private int choose = -1;
    private final Paint paint = new Paint();
    /**
     * Colour of unselected letters; selectedColor keeps its default until setLetters replaces it.
     */
    private int textColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#3399ff");
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public LetterListView(Context context) {
        super(context);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * @param letters  索引文字
     * @param colorRes 选中文字的颜色
     */
    public void setLetters(String[] letters, int colorRes) {
        // colorRes is a colour resource id, resolved here, not a colour value.
        this.letters = letters;
        this.selectedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // For example, 540 px of height with the 27 default letters gives 20 px slots, so the text
        // size is 14 px unless 12sp is smaller.
        float singleHeight = (float) height / letters.length;
        float textSize = Math.min(singleHeight * 0.7f,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        for (int i = 0; i < letters.length; i++) {
            // Reset for each letter so the bold typeface of the selected letter does not carry
            // over.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            paint.setColor(i == choose ? selectedColor : textColor);
            if (i == choose) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            float x = width / 2f - paint.measureText(letters[i]) / 2f;
            // The baseline sits at the slot centre plus a third of the text size, which roughly
            // centres the glyphs vertically.
            float y = singleHeight * i + singleHeight / 2f + textSize / 3f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int oldChoose = choose;
        // For example, y = 100 in a 540 px view with 27 letters gives index 5, letter F. The int
        // cast truncates toward zero, so a touch just above the top still maps to 0.
        int touched = (int) (event.getY() / getHeight() * letters.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            // Returns true for every event, so this view keeps receiving the whole gesture.
            return true;
        }
        // Fires only on entering a new slot; positions below the last slot are ignored and leave
        // the highlight unchanged.
        if (oldChoose != touched && touched >= 0 && touched < letters.length) {
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[touched]);
            }
            if (textDialog != null) {
                textDialog.setText(letters[touched]);
                textDialog.setVisibility(View.VISIBLE);
            }
            choose = touched;
            invalidate();
        }
        return true;
    }
}
