/*
 * Reports soft-keyboard changes by watching the activity's decor view height on each global layout
 * pass. The first nonzero height becomes the closed-keyboard baseline. Later height changes go to
 * the callback as visible with the shrink in pixels, or as hidden once the height is back at the
 * baseline. The constructor registers at once, and changes that occur before a callback is set are
 * absorbed without a report.
 */
package assistant.common.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘监听，支持任意页面的监听
 */

public class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "ListenerHandler";
    private View decorView;
    private int lastHeight;
    private int initialHeight;
    private KeyboardCallback listener;

    public KeyboardListener(Activity activity) {
        if (activity == null) {
            return;
        }

        decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            registerLayoutListener();
        }
    }

    private void registerLayoutListener() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int currentHeight = decorView.getHeight();
        // Zero means the view is not laid out yet; skipping it keeps zero from becoming the
        // baseline.
        if (currentHeight == 0) {
            return;
        }

        boolean hasChange;
        if (lastHeight == 0) {
            hasChange = false;
            lastHeight = currentHeight;
            initialHeight = currentHeight;
        } else if (lastHeight != currentHeight) {
            hasChange = true;
            lastHeight = currentHeight;
        } else {
            hasChange = false;
        }

        if (hasChange) {
            boolean isVisible;
            int height = 0;
            if (initialHeight == currentHeight) {
                isVisible = false;
            } else {
                isVisible = true;
                // Example: a baseline of 1920 and a current height of 1100 report visible with
                // height 820.
                height = initialHeight - currentHeight;
            }

            if (listener != null) {
                listener.onKeyboardChanged(isVisible, height);

            }
        }
    }

    public interface KeyboardCallback {
        void onKeyboardChanged(boolean isVisible, int height);
    }
}
