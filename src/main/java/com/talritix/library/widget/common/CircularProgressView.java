/*
 * A custom View that draws a ring in one color and overlays a progress arc starting at twelve
 * o'clock. The arc is either an outline or a filled wedge. Colors, ring width, max and style come
 * from XML attributes or setters. setProgress clamps the value and schedules a redraw, and onDraw
 * reads the fields to paint both layers.
 */
package com.talritix.library.widget.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.talritix.library.R;

public class CircularProgressView extends View {

    private int circularColor;
    private int circularProgressColor;
    private float roundWidth;

    /**
     * progress is kept between 0 and max by setProgress. max defaults to 100, which callers such
     * as the countdown view treat as percent.
     */
    private int max = 100;
    private int progress = 0;
    private int style;
    private Paint paint = new Paint();

    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;


    /**
     * This constructor does not call readAttributes, so the colors and roundWidth stay 0 until
     * their setters are called.
     */
    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    @SuppressWarnings("unused")
    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        circularColor = typedArray.getColor(R.styleable.CircularProgressView_roundColor,
                getResources().getColor(R.color.library_status_warn));

        circularProgressColor = typedArray.getColor(R.styleable.CircularProgressView_roundProgressColor,
                 getResources().getColor(R.color.library_split_line));

        // The fallback of 8 is in pixels because getDimension returns pixels.
        roundWidth = typedArray.getDimension(R.styleable.CircularProgressView_roundWidth, 8);

        max = typedArray.getInteger(R.styleable.CircularProgressView_max, 100);

        // 0 selects STYLE_STROKE and 1 selects STYLE_FILL. Any other value draws only the
        // background ring, since the switch has no default case.
        style = typedArray.getInt(R.styleable.CircularProgressView_style, 0);

        typedArray.recycle();
    }

    public int getCircularColor() {
        return circularColor;
    }

    public int getCircularProgressColor() {
        return circularProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画最外层圆环
        int centreX = getWidth() / 2;
        // The center y is taken from the width, so the ring's diameter equals the view's width and
        // it sits at the top of the view.
        int centreY = centreX;
        // Pulling the radius in by half the stroke width keeps the stroke inside the view's
        // bounds.
        int radius = (int) (centreX - roundWidth / 2);

        paint.setColor(circularColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);

        canvas.drawCircle(centreX, centreY, radius, paint);

        paint.setStrokeWidth(roundWidth);
        paint.setColor(circularProgressColor);

        RectF oval = new RectF(centreX - radius, centreY - radius, centreX + radius,
                centreY + radius);

        switch (style) {
            case STYLE_STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer math. For example, progress 30 with max 100 gives 360 *
                // 30 / 100 = 108 degrees, clockwise from -90 (the top).
                canvas.drawArc(oval, -90f, 360 * progress / max, false, paint);
                break;
            }
            case STYLE_FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // A zero sweep is skipped in fill mode. useCenter true turns the arc into a pie
                // wedge.
                if (progress != 0)
                    canvas.drawArc(oval, -90f, 360 * progress / max, true, paint);
                break;
            }
        }
    }

    /**
     * The color and width setters do not invalidate the view, so their values show on the next
     * redraw, such as the one setProgress triggers.
     */
    public void setCircularColor(int circularColor) {
        this.circularColor = circularColor;
    }

    public void setCircularProgressColor(int circularProgressColor) {
        this.circularProgressColor = circularProgressColor;
    }

    /**
     * Negative values are ignored. Lowering max does not re-clamp a progress value that is already
     * stored.
     */
    public synchronized void setMax(int max) {
        if (max < 0) return;
        this.max = max;
    }

    /**
     * Negative values are dropped, and values above max are clamped to max. postInvalidate lets
     * the countdown timer's callbacks and other threads request a redraw.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) return;
        if (progress > max) progress = max;
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
