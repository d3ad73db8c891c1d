/*
 * Builds and runs Android property animations on views. AnimatorBuilder wraps one AnimatorSet and
 * anchors it on a first animator. Further animators are attached to play with, before or after
 * that anchor, and build() hands the same set to a ViewAnimator that can start, cancel and inspect
 * it. Static helpers put together common builders: a two-axis curved translation, a fly-image
 * effect that shows a temporary ImageView inside a container while the animation runs, bounce and
 * scale effects, and slide and fade effects that pass an unstarted builder to a callback.
 */
package com.talritix.library.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ViewAnimator {

    /**
     * Property names passed to ObjectAnimator.ofFloat/ofObject, which finds the matching View
     * setter by name, so "alpha" drives setAlpha.
     */
    public static final String PROPERTY_TRANSLATION_X = "translationX";
    public static final String PROPERTY_TRANSLATION_Y = "translationY";
    public static final String PROPERTY_TRANSLATION_Z = "translationZ";
    public static final String PROPERTY_ROTATION = "rotation";
    public static final String PROPERTY_ROTATION_X = "rotationX";
    public static final String PROPERTY_ROTATION_Y = "rotationY";
    public static final String PROPERTY_SCALE_X = "scaleX";
    public static final String PROPERTY_SCALE_Y = "scaleY";
    public static final String PROPERTY_ALPHA = "alpha";

    public static final String AXIS_X = "X";
    public static final String AXIS_Y = "Y";

    /**
     * Read by slideHorizontal, slideVertical and fade; any value other than DIRECTION_IN is
     * handled like DIRECTION_OUT.
     */
    public static final int DIRECTION_IN = 0;
    public static final int DIRECTION_OUT = 1;

    /**
     * Source-only IntDef, so lint limits annotated int parameters to the two direction constants
     * and nothing is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DIRECTION_IN, DIRECTION_OUT})
    @interface AnimDirection {}

    @Retention(RetentionPolicy.SOURCE)
    @interface AnimProperty {}

    /**
     * The same AnimatorSet instance the builder filled; the builder keeps its reference too, so
     * calls on it after build() still change this set.
     */
    private AnimatorSet animatorSet;

    private ViewAnimator(AnimatorBuilder builder) {
        animatorSet = builder.animatorSet;
    }

    public void start() {
        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public boolean isRunning() {
        return animatorSet.isRunning();
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void removeListener(Animator.AnimatorListener listener) {
        animatorSet.removeListener(listener);
    }

    public void removeAllListeners() {
        animatorSet.removeAllListeners();
    }

    /**
     * Every with, before, after and delay call is relative to the anchor animator given to the
     * constructor, because all of them go through the single AnimatorSet.Builder returned by
     * play().
     */
    public static class AnimatorBuilder {

        private AnimatorSet animatorSet;
        private AnimatorSet.Builder builder;

        public AnimatorBuilder(Animator animator) {
            this(animator, 0L, null, null);
        }

        /**
         * Options are applied to the anchor animator itself before play() registers it, so
         * listener here sees only the anchor's events, not the whole set's.
         */
        public AnimatorBuilder(Animator animator, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener) {
            animatorSet = new AnimatorSet();
            applyOptions(animator, duration, interpolator, listener);
            builder = animatorSet.play(animator);
        }

        public AnimatorBuilder(View target, String property, float... values) {
            this(target, property, 0L, null, null, values);
        }

        /**
         * ObjectAnimator.ofFloat treats one value as the end value, starting from the property's
         * current value, and two or more values as keyframes.
         */
        public AnimatorBuilder(View target, String property, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener, float... values) {
            this(ObjectAnimator.ofFloat(target, property, values), duration, interpolator, listener);
        }

        /**
         * A duration of zero or less leaves the animator's own duration, which is 300 ms by
         * default for an ObjectAnimator. Null interpolator or listener arguments are skipped.
         */
        private void applyOptions(Animator animator, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener) {
            if (duration > 0L) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            if (listener != null) {
                animator.addListener(listener);
            }
        }

        /**
         * Delays only the anchor. For example, delay(200) starts the anchor 200 ms after the set
         * starts.
         */
        public AnimatorBuilder delay(long offset) {
            builder.after(offset);
            return this;
        }

        /**
         * Listens to the whole set, unlike the per-animator listener arguments; null is ignored.
         */
        public AnimatorBuilder addListener(Animator.AnimatorListener l) {
            if (l != null) {
                animatorSet.addListener(l);
            }
            return this;
        }

        /**
         * AnimatorSet.setDuration overrides the duration of every child animator, including
         * durations given earlier through applyOptions.
         */
        public AnimatorBuilder setDuration(long duration) {
            animatorSet.setDuration(duration);
            return this;
        }

        /**
         * Applies to every child animator of the set; null keeps each child's own interpolator.
         */
        public AnimatorBuilder setInterpolator(TimeInterpolator interpolator) {
            if (interpolator != null) {
                animatorSet.setInterpolator(interpolator);
            }
            return this;
        }

        public AnimatorBuilder with(Animator animator) {
            return with(animator, 0L, null, null);
        }

        /**
         * Starts together with the anchor.
         */
        public AnimatorBuilder with(Animator animator, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener) {
            applyOptions(animator, duration, interpolator, listener);
            builder.with(animator);
            return this;
        }

        public AnimatorBuilder withProperty(View target, String property, float... values) {
            return withProperty(target, property, 0L, null, null, values);
        }

        public AnimatorBuilder withProperty(View target, String property, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener, float... values) {
            return with(ObjectAnimator.ofFloat(target, property, values), duration, interpolator, listener);
        }

        public AnimatorBuilder before(Animator animator) {
            return before(animator, 0L, null, null);
        }

        /**
         * The given animator starts when the anchor ends.
         */
        public AnimatorBuilder before(Animator animator, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener) {
            applyOptions(animator, duration, interpolator, listener);
            builder.before(animator);
            return this;
        }

        public AnimatorBuilder beforeProperty(View target, String property, float... values) {
            return beforeProperty(target, property, 0L, null, null, values);
        }

        public AnimatorBuilder beforeProperty(View target, String property, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener, float... values) {
            return before(ObjectAnimator.ofFloat(target, property, values), duration, interpolator, listener);
        }

        public AnimatorBuilder after(Animator animator) {
            return after(animator, 0L, null, null);
        }

        /**
         * The anchor waits until the given animator ends.
         */
        public AnimatorBuilder after(Animator animator, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener) {
            applyOptions(animator, duration, interpolator, listener);
            builder.after(animator);
            return this;
        }

        public AnimatorBuilder afterProperty(View target, String property, float... values) {
            return afterProperty(target, property, 0L, null, null, values);
        }

        public AnimatorBuilder afterProperty(View target, String property, long duration, @Nullable TimeInterpolator interpolator, @Nullable Animator.AnimatorListener listener, float... values) {
            return after(ObjectAnimator.ofFloat(target, property, values), duration, interpolator, listener);
        }

        public ViewAnimator build() {
            return new ViewAnimator(this);
        }
    }

    /**
     * Two 600 ms linear animators run together, X with BezierFloatEvaluator and Y with
     * ReverseBezierFloatEvaluator. listener is attached only to the Y animator, so its callbacks
     * follow that child rather than the whole set.
     */
    public static AnimatorBuilder translate(View target, float fromX, float fromY, float toX, float toY, @Nullable Animator.AnimatorListener listener) {
        return new AnimatorBuilder(
                ObjectAnimator.ofObject(target, PROPERTY_TRANSLATION_X, new com.talritix.library.animation2.BezierFloatEvaluator(), fromX, toX),
                600L, new LinearInterpolator(), null
        ).with(
                ObjectAnimator.ofObject(target, PROPERTY_TRANSLATION_Y, new com.talritix.library.animation2.ReverseBezierFloatEvaluator(), fromY, toY),
                600L, new LinearInterpolator(), listener
        );
    }

    /**
     * Wraps the drawable resource in a fresh ImageView and delegates to flyImage, which adds and
     * removes that view.
     */
    public static AnimatorBuilder flyImageFromResource(final ViewGroup container, @DrawableRes int imageResId, final View startView, final View endView, @Nullable final Animator.AnimatorListener listener) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setImageResource(imageResId);
        return flyImage(container, imageView, startView, endView, listener);
    }

    /**
     * Turns on the source view's drawing cache until the animation ends. Before the animation starts, the
     * bitmap is copied into a new ImageView.
     */
    public static AnimatorBuilder flyImageFromView(final ViewGroup container, final View view, final View startView, final View endView, @Nullable final Animator.AnimatorListener listener) {
        final ImageView imageView = new ImageView(container.getContext());
        // The cache must be on before getDrawingCache, or no bitmap is produced; the set-level
        // listener below turns it off again.
        view.setDrawingCacheEnabled(true);
        imageView.setImageBitmap(view.getDrawingCache());
        return flyImage(container, imageView, startView, endView, listener).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setDrawingCacheEnabled(false);
            }
        });
    }

    /**
     * Start is the top-left of startView in window coordinates, and end is the center of endView.
     * For example, endView at (100, 200) with size 40x60 gives an end of (120, 230). These window
     * coordinates are used directly as translation values for the image.
     */
    private static AnimatorBuilder flyImage(final ViewGroup container, final ImageView imageView, final View startView, final View endView, @Nullable final Animator.AnimatorListener listener) {
        int[] start = new int[2];
        int[] end = new int[2];
        startView.getLocationInWindow(start);
        endView.getLocationInWindow(end);
        end[0] = (int) (end[0] + endView.getWidth() / 2f);
        end[1] = (int) (end[1] + endView.getHeight() / 2f);
        return ViewAnimator.translate(imageView, start[0], start[1], end[0], end[1], new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The image joins the container only when the animation starts, and it is removed
                // again on end or cancel, so the container holds it only while the animation runs.
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(imageView);
                // Clearing the cache and the bitmap drops the image's reference to the copied or
                // decoded picture once it leaves the container.
                imageView.setDrawingCacheEnabled(false);
                imageView.setImageBitmap(null);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                // Same cleanup as on end, so a cancelled fly also leaves nothing behind in the
                // container.
                container.removeView(imageView);
                imageView.setDrawingCacheEnabled(false);
                imageView.setImageBitmap(null);
                if (listener != null) {
                    listener.onAnimationCancel(animation);
                }
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
    }

    /**
     * Both axes use the same 400 ms bounce and the same values; listener is attached only to the
     * scaleX animator.
     */
    public static AnimatorBuilder scaleIn(View target, @Nullable Animator.AnimatorListener listener) {
        return new AnimatorBuilder(
                target, PROPERTY_SCALE_X, 400L, new BounceInterpolator(), listener, AnimatorValues.SCALE_VALUES
        ).withProperty(
                target, PROPERTY_SCALE_Y, 400L, new BounceInterpolator(), null, AnimatorValues.SCALE_VALUES
        );
    }

    /**
     * Moves along X while scaling on both axes over 400 ms with a bounce; listener follows the
     * translationX animator.
     */
    public static AnimatorBuilder bounceIn(View target, @Nullable Animator.AnimatorListener listener) {
        return new AnimatorBuilder(
                target, PROPERTY_TRANSLATION_X, 400L, new BounceInterpolator(), listener, AnimatorValues.TRANSLATION_VALUES
        ).withProperty(
                target, PROPERTY_SCALE_X, 400L, new BounceInterpolator(), null, AnimatorValues.SCALE_VALUES
        ).withProperty(
                target, PROPERTY_SCALE_Y, 400L, new BounceInterpolator(), null, AnimatorValues.SCALE_VALUES
        );
    }

    /**
     * Receives a builder that has not been started; the caller adds to it as needed and must call
     * build().start() itself.
     */
    public static interface AnimatorCallback {
        void onAnimate(AnimatorBuilder builder);
    }

    /**
     * Posting waits until the view has been laid out, so getLocationInWindow returns its real
     * position. The callback therefore always runs later, never inside this call. For a view at
     * window x = 300, IN animates translationX from 300 to 0 and OUT from 0 to 300, over 400 ms.
     */
    public static void slideHorizontal(final View view, @AnimDirection final int direction, @NonNull final AnimatorCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int fromX = (direction == DIRECTION_IN) ? location[0] : 0;
                int toX = (direction == DIRECTION_IN) ? 0 : location[0];
                AnimatorBuilder builder = new AnimatorBuilder(
                        view, PROPERTY_TRANSLATION_X, 400L, null, null, fromX, toX
                );
                callback.onAnimate(builder);
            }
        });
    }

    /**
     * Same as slideHorizontal but on the Y axis; for a view at window y = 500, IN animates
     * translationY from 500 to 0.
     */
    public static void slideVertical(final View view, @AnimDirection final int direction, @NonNull final AnimatorCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int fromY = (direction == DIRECTION_IN) ? location[1] : 0;
                int toY = (direction == DIRECTION_IN) ? 0 : location[1];
                AnimatorBuilder builder = new AnimatorBuilder(
                        view, PROPERTY_TRANSLATION_Y, 400L, null, null, fromY, toY
                );
                callback.onAnimate(builder);
            }
        });
    }

    /**
     * No position is needed here, but the work is still posted, so the callback runs later just as
     * in the slide helpers. IN animates alpha from 0 to 1 and OUT from 1 to 0, over 400 ms.
     */
    public static void fade(final View view, @AnimDirection final int direction, @NonNull final AnimatorCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                float fromAlpha = (direction == DIRECTION_IN) ? 0f : 1f;
                float toAlpha = (direction == DIRECTION_IN) ? 1f : 0f;
                AnimatorBuilder builder = new AnimatorBuilder(
                        view, PROPERTY_ALPHA, 400L, null, null, fromAlpha, toAlpha
                );
                callback.onAnimate(builder);
            }
        });
    }
}
