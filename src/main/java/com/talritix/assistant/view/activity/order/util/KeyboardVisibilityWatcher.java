/*
 * Detects the soft keyboard by comparing the window's visible frame with the decor view's height
 * on each global layout pass. It calls the listener only when the open or closed state changes.
 */
package com.talritix.assistant.view.activity.order.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityWatcher {
    /**
     * Starts false, so a first pass with the keyboard closed reports nothing.
     */
    boolean keyboardShown = false;

    public void watchKeyboardVisibility(Activity activity, OnKeyboardVisibilityListener listener) {
        final View container = activity.getWindow().getDecorView();
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                container.getWindowVisibleDisplayFrame(rect);
                // Example: a window 2000 tall with 1400 visible gives 0.7, so the keyboard counts
                // as shown with keyboardHeight 600. A zero height before layout divides to
                // Infinity or NaN, which reads as hidden.
                int visibleHeight = rect.bottom - rect.top;
                int totalHeight = container.getHeight();
                int keyboardHeight = totalHeight - visibleHeight;
                // The keyboard counts as open when less than 80% of the window is visible.
                boolean isShown = ((double) visibleHeight / totalHeight) < 0.8;
                if (isShown != keyboardShown) {
                    listener.onKeyboardVisibilityChanged(isShown, keyboardHeight);
                }
                keyboardShown = isShown;
            }
        });
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight);
    }
}
