package com.talritix.manager;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/**
 * A screen as a person sees it on the display that the test's qualifiers give: what shows once
 * scrolled into sight, and taps on what shows. Each check fails when the view is 0 px or lies off
 * the screen with nothing to scroll it on.
 */
public final class OnPhone {

    private OnPhone() {
    }

    public static DisplayMetrics phone() {
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    }

    public static int px(int dp) {
        return Math.round(dp * phone().density);
    }

    /** Lays the screen out at the display's size and draws it, so a page scrolling into view settles. */
    public static View laidOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(phone().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone().heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, phone().widthPixels, phone().heightPixels);
        root.draw(new Canvas(Bitmap.createBitmap(phone().widthPixels, phone().heightPixels, Bitmap.Config.ARGB_8888)));
        return root;
    }

    /** The view with exactly this text, scrolled into sight; fails when there is none or none of it shows. */
    public static TextView shown(Activity screen, String text) {
        TextView found = FromLauncher.findText(laidOut(screen), text);
        if (found == null) {
            fail("no \"" + text + "\" in " + FromLauncher.texts(screen));
        }
        return shown(screen, found);
    }

    /** The view scrolled into sight as a person would (each scroll view above it brings it to its middle); fails unless some of it shows. */
    public static <V extends View> V shown(Activity screen, V view) {
        laidOut(screen);
        int top = 0;
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            top += v.getTop();
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                parent.scrollTo(0, Math.max(0, top - parent.getHeight() / 2));
            }
            top -= parent.getScrollY();
        }
        laidOut(screen);
        Rect seen = new Rect();
        String what = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.toString();
        assertTrue(what + " shows " + seen + " of " + view.getWidth() + "x" + view.getHeight() + " px",
                view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
        return view;
    }

    /** The shown field whose hint is exactly this, scrolled into sight; fails when no shown field has it or none of it shows. */
    public static TextView withHint(Activity screen, String hint) {
        TextView found = withHint(laidOut(screen), hint);
        // a screen still filling in: wait as a person would
        for (long end = System.nanoTime() + 15_000_000_000L; found == null && System.nanoTime() < end; ) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            found = withHint(laidOut(screen), hint);
        }
        if (found == null) {
            fail("no field shows the hint \"" + hint + "\" in " + FromLauncher.texts(screen));
        }
        return shown(screen, found);
    }

    private static TextView withHint(View view, String hint) {
        if (view instanceof TextView && view.isShown() && hint.equals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text, once scrolled into sight. */
    public static void tapOnPhone(Activity screen, String text) throws Exception {
        View view = shown(screen, text);
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        FromLauncher.tap(view);
    }

    public static int[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** Taps the picture at this place of the screen; fails when no picture shows there. */
    public static void tapImageAt(Activity screen, int x, int y) throws Exception {
        View view = deepestAt(laidOut(screen), x, y);
        assertTrue("no picture at " + x + "," + y + ": " + view, view instanceof ImageView
                && ((ImageView) view).getDrawable() != null && view.getWidth() > 0 && view.getHeight() > 0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        FromLauncher.tap(view);
    }

    /** The innermost shown view at this place of the window. */
    public static View deepestAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = deepestAt(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view;
    }

    /** The soft keyboard opens as the form's watcher sees it: the window reaches below the part of the screen it leaves; closed, the window fits the screen. */
    public static void keyboard(Activity screen, boolean open) throws InterruptedException {
        screen.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, open ? 2 * phone().heightPixels : ViewGroup.LayoutParams.MATCH_PARENT);
        FromLauncher.idle(200);
    }
}
