/*
 * View that draws five stars in equal cells across its width. The first rateValue stars are filled
 * in the lit colour and the rest in the unlit one. onMeasure asks for 14 dp per star plus padding.
 */
package assistant.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五星评分，点亮 rateValue 颗星。
 */
public class StarRatingView extends View {
    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int rateValue;

    public StarRatingView(Context context) {
        super(context);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRateValue(int rateValue) {
        // The value is clamped to 0..5, so 7 lights all five stars and −1 lights none.
        this.rateValue = Math.max(0, Math.min(STAR_COUNT, rateValue));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the request is 28 px per star, 140 px wide plus padding; resolveSize lets
        // an exact or smaller limit win.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
        // The star fits both the cell width and the padded height, and sits top-aligned with its
        // centre one radius below the top padding.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float radius = size / 2f;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            paint.setColor(i < rateValue ? Color.rgb(0xFF, 0xB4, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
            drawStar(canvas, cx, cy, radius);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius) {
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart, starting at the top (−90°). Even vertices lie on radius and
            // odd ones on 0.4 × radius, which forms a five-point star.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
