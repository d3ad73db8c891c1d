package com.talritix.manager.view.widget.link;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import assistant.common.util.AppConfig;
import talritix.manager.AppResources;

/**
 * Movement method that clicks the first ClickableTextSpan under a touch when the finger lifts,
 * tints it while pressed, and leaves scrolling to Touch.
 */
public class ClickThrottle extends BaseMovementMethod {
    public final String TAG = ClickThrottle.class.getSimpleName();
    private static final int backgroundColorRes = AppResources.ColorRes2.transparent;
    private static final int highlightColorRes = AppResources.ColorRes2.transparent;
    private boolean touchEnabled = true;
    private ClickableSpan[] clickableSpans;
    private int highlightColor;
    private int backgroundColor;
    private BackgroundColorSpan highlightSpan;

    public ClickThrottle() {
        backgroundColor = AppConfig.getAppContext().getResources().getColor(backgroundColorRes);
        highlightColor = AppConfig.getAppContext().getResources().getColor(highlightColorRes);
    }

    public ClickThrottle(int hightLightColor) {
        this.highlightColor = hightLightColor;
        this.backgroundColor = AppConfig.getAppContext().getResources().getColor(backgroundColorRes);
    }

    public ClickThrottle(int hightLightColor, int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.highlightColor = hightLightColor;
    }

    private void setTouchEnabled(boolean enable) {
        touchEnabled = enable;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Convert view coordinates to layout coordinates. Drop the padding, then add the
            // scroll offset, or touches on scrolled text map to the wrong line.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);

            // Only ClickableTextSpan instances are looked up. Plain ClickableSpans in the text are
            // never clicked by this class.
            clickableSpans = buffer.getSpans(offset, offset, ClickableTextSpan.class);

            // The span found here is kept until the next down and is the one clicked on up.
            if (clickableSpans.length > 0) {
                setTouchEnabled(false);
                Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]));

                highlightSpan = new BackgroundColorSpan(highlightColor);
                buffer.setSpan(highlightSpan, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                setTouchEnabled(true);
                widget.setBackgroundColor(backgroundColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (clickableSpans != null && clickableSpans.length > 0) {
                // Fires on up wherever the finger ends, as long as the last down hit a span.
                clickableSpans[0].onClick(widget);
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }

            Selection.removeSelection(buffer);
            widget.setBackgroundResource(AppResources.ColorRes2.transparent);
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }

            widget.setBackgroundResource(AppResources.ColorRes2.transparent);
        }

        // Delegate so dragging still scrolls the text. Its result becomes this method's result.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
