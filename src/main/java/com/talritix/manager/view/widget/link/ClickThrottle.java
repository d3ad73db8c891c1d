/*
 * Tracks one touch gesture at a time in its fields. The down event decides which span, if any, is
 * pressed and adds a temporary background highlight, and up or cancel removes it. Since
 * passToTextView changes only on down, allow() reflects the latest gesture until the next press.
 */
package com.talritix.manager.view.widget.link;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for text with ClickableTextSpan links: a pressed link is highlighted and clicked
 * on release. allow() tells the TextView's own click and long-click listeners whether the last
 * touch was outside every link, so a tap on a link does not also fire them.
 */
public class ClickThrottle extends BaseMovementMethod {
    /**
     * The no-argument constructor uses this for both highlights.
     */
    private static final int DEFAULT_SELECTOR_COLOR = 0xFFCCCCCC;

    private final int textViewSelectorColor;
    private final int spanSelectorColor;
    private BackgroundColorSpan selectorSpan;
    private ClickableSpan pressedSpan;
    /**
     * True at first so the TextView's own listeners work before any touch has been seen.
     */
    private boolean passToTextView = true;

    public ClickThrottle() {
        this(DEFAULT_SELECTOR_COLOR, DEFAULT_SELECTOR_COLOR);
    }

    public ClickThrottle(int textViewSelectorColor, int spanSelectorColor) {
        this.textViewSelectorColor = textViewSelectorColor;
        this.spanSelectorColor = spanSelectorColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                passToTextView = false;
                selectorSpan = new BackgroundColorSpan(spanSelectorColor);
                // The highlight covers exactly the pressed link's range, e.g. a link on characters
                // 4..9 gets a background on 4..9 only.
                buffer.setSpan(selectorSpan, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                passToTextView = true;
                selectorSpan = new BackgroundColorSpan(textViewSelectorColor);
                // With no link under the finger, the whole text is highlighted instead.
                buffer.setSpan(selectorSpan, 0, buffer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            // A click fires only when the finger is released over the same span it went down on,
            // so sliding off the link cancels it.
            if (pressedSpan != null && pressedSpan == findSpan(widget, buffer, event)) {
                pressedSpan.onClick(widget);
            }
            clearSelector(buffer);
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            clearSelector(buffer);
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public boolean allow() {
        return passToTextView;
    }

    public boolean isAllowed() {
        return allow();
    }

    private void clearSelector(Spannable buffer) {
        if (selectorSpan != null) {
            buffer.removeSpan(selectorSpan);
            selectorSpan = null;
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
    }

    private static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts view coordinates to layout coordinates by removing total padding and adding the
        // scroll offset, e.g. x=50 with padding 10 and scroll 0 gives 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // A TextView that has not been laid out yet has no Layout, so no span can be hit.
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // An empty range at the offset finds spans covering that character; if several overlap,
        // the first returned is used.
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
