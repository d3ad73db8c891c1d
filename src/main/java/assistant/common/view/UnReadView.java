/*
 * TextView badge on a red pill background that stays hidden until set. setUnRead shows a count
 * capped at 99+, or free text, and hides on zero or less. showBadge shows an empty dot of at least
 * 8 dp.
 */
package assistant.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 未读数角标：大于 0 显示数字（超过 99 显示 99+），否则隐藏；showBadge 只显示一个红点。
 */
public class UnReadView extends TextView {
    private static final int MAX_COUNT = 99;

    public UnReadView(Context context) {
        super(context);
        init();
    }

    public UnReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // A 100 px corner radius rounds short sides fully, giving a pill or a circle at badge
        // sizes.
        background.setCornerRadius(100);
        background.setColor(Color.RED);
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setVisibility(GONE);
    }

    public UnReadView setTextSizeRes(int dimenRes) {
        // getDimension already returns pixels, so the size is applied as px; the method returns
        // this for chaining.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimenRes));
        return this;
    }

    public UnReadView setTextSizeResource(int dimenRes) {
        return setTextSizeRes(dimenRes);
    }

    public void setUnRead(int count) {
        if (count <= 0) {
            setText("");
            setVisibility(GONE);
        } else {
            // Counts above 99 show 99+: 150 displays 99+, while 7 displays 7.
            setText(count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
            setVisibility(VISIBLE);
        }
    }

    /**
     * 数字按未读数显示；空串和 "0" 隐藏；其他文字原样显示。
     */
    public void setUnRead(String text) {
        if (TextUtils.isEmpty(text)) {
            setUnRead(0);
            return;
        }
        // Text is trimmed first, so ' 12 ' shows 12 and '-3' hides. Whitespace-only text fails to
        // parse and is shown as it is.
        try {
            setUnRead(Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            setText(text);
            setVisibility(VISIBLE);
        }
    }

    /**
     * 只显示红点，不显示数字。
     */
    public void showBadge() {
        setText("");
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // These minimum sizes stay set; nothing in this class resets them when a count is shown
        // later.
        setMinWidth(size);
        setMinHeight(size);
        setVisibility(VISIBLE);
    }

    public void showUnRead() {
        showBadge();
    }
}
