/*
 * Shows an image that, once zoom is enabled, can be pinched with two fingers, and animates between
 * another view's on-screen frame and its own. Touch events pass from onTouchEvent to the
 * ScaleGestureDetector. Its listener keeps a running scale in a field and multiplies the image
 * matrix by the change. getInfo captures a view's screen rectangle. animateFrom jumps the view
 * onto such a rectangle through its scale and translation properties and animates back to
 * identity. animateTo animates toward a rectangle, then resets the properties and runs the
 * callback.
 */
package com.talritix.library.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可双指缩放的图片 View（enable 后才可缩放），并能从另一个 View 的位置放大展开、缩回到它的位置
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Length in milliseconds of both the expand and the shrink animation.
     */
    private static final long ANIM_DURATION = 300;
    /**
     * Upper bound of the pinch scale; the lower bound in onScale is 1.
     */
    private static final float MAX_SCALE = 3f;

    /**
     * 一个 View 在屏幕上的位置与大小
     */
    public static class Info {
        public final RectF rect;

        public Info(RectF rect) {
            this.rect = rect;
        }
    }

    private boolean zoomEnabled = false;
    /**
     * Running pinch scale, kept between 1 and MAX_SCALE; no method in this class resets it.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the running scale and applies only the ratio to the matrix. At scale 2.5,
                // a gesture factor of 1.6 gives 4, which is clamped to 3, so factor is 3 / 2.5 =
                // 1.2.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                scale = newScale;
                // Works on a copy of the current matrix so this step composes with earlier zoom,
                // scaling about the fingers' focus point.
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // The image matrix only takes effect in MATRIX scale type, so the first pinch
                // switches to it.
                if (getScaleType() != ScaleType.MATRIX) {
                    setScaleType(ScaleType.MATRIX);
                }
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void enableZoom() {
        enable();
    }

    public void disable() {
        zoomEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
            // With zoom on, every event reaches the detector first. While a pinch runs or more
            // than one finger is down, the event is consumed here and the base ImageView never
            // sees it.
            if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
                return true;
            }
        }
        // Returning true while zoom is on keeps the gesture's later events arriving even if the
        // base class declines the down event.
        return super.onTouchEvent(event) || zoomEnabled;
    }

    /**
     * 当前在屏幕上的位置
     */
    public Info getInfo() {
        // Screen position of the top-left corner. Width and height are the layout size and ignore
        // scaleX and scaleY.
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Info(new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight()));
    }

    /**
     * 从 info 的位置和大小放大到本 View 的位置
     */
    public void animateFrom(final Info info) {
        // A null frame means no animation, and the view stays as it is.
        if (info == null) {
            return;
        }
        // Deferred through post. If applyFrame still finds zero width or height it does nothing,
        // and the animation then just runs from the view's current properties.
        post(new Runnable() {
            @Override
            public void run() {
                applyFrame(info);
                // setListener(null) drops any listener a previous animate() left on the view's
                // shared animator.
                animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                        .setDuration(ANIM_DURATION).setListener(null).start();
            }
        });
    }

    /**
     * 缩回到 info 的位置和大小，结束后执行 completeCallback
     */
    public void animateTo(Info info, final Runnable completeCallback) {
        // Without a target or a size, the scale ratio can't be computed, so the callback runs at
        // once with no animation.
        if (info == null || getWidth() == 0 || getHeight() == 0) {
            if (completeCallback != null) {
                completeCallback.run();
            }
            return;
        }
        Info self = getInfo();
        // Scale that maps this view's size onto the target: a 1080 px wide view shrinking to a 270
        // px thumbnail gets sx 0.25.
        float sx = info.rect.width() / getWidth();
        float sy = info.rect.height() / getHeight();
        // Subtracting the current translation gives the layout centre, so dx is measured from the
        // layout position. With a layout centre of 540, a translation of 100 (self centre 640) and
        // a target centre of 200, dx is 200 − 540 = −340.
        float dx = info.rect.centerX() - (self.rect.centerX() - getTranslationX());
        float dy = info.rect.centerY() - (self.rect.centerY() - getTranslationY());
        animate().translationX(dx).translationY(dy).scaleX(sx).scaleY(sy).setDuration(ANIM_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Resets all four properties so the view sits at its own layout frame
                        // again before completeCallback runs.
                        setTranslationX(0);
                        setTranslationY(0);
                        setScaleX(1f);
                        setScaleY(1f);
                        if (completeCallback != null) {
                            completeCallback.run();
                        }
                    }
                }).start();
    }

    /**
     * Sets scale and translation so the view's size and centre match info's rectangle. With the
     * default centre pivot, scaling keeps the centre in place, so translation is just the
     * difference of centres.
     */
    private void applyFrame(Info info) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Info self = getInfo();
        setScaleX(info.rect.width() / getWidth());
        setScaleY(info.rect.height() / getHeight());
        setTranslationX(info.rect.centerX() - self.rect.centerX());
        setTranslationY(info.rect.centerY() - self.rect.centerY());
    }
}
