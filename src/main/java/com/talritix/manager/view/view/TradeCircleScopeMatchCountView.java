/*
 * Custom view that draws a ring-shaped progress gauge with an icon in its centre and a count label
 * to its right. The gauge sweep is count divided by targetCount, and the label uses a ten-thousand
 * unit from 10000 upward. setCount fixes both values. setCountWithAnim then animates count from 0
 * up to the target and redraws on each frame. The width is measured from the final label, so it
 * stays the same while the count animates.
 */
package com.talritix.manager.view.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import talritix.manager.R;

import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberFormatUtil;

public class TradeCircleScopeMatchCountView extends View {

    /**
     * 进度条颜色
     */
    private int progressColor = 0xfffa8919;

    /**
     * 外圈颜色
     */
    private int backgroundColor = 0xffdddddd;

    /**
     * 字体颜色
     */
    private int textColor = 0xff333333;
    /**
     * 当前数值
     */
    private int count = 100;
    /**
     * 目标数值
     */
    private int targetCount = 100;
    /**
     * 单位
     */
    private String desc = "位精准客户";
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 圆环直径
     */
    private int circleSize;

    /**
     * Ring line width in raw pixels, not dp.
     */
    private int strokeWidth;
    private int radius;
    private int textSize;

    private ValueAnimator animator;
    private Bitmap icon;
    private int iconSize;
    /**
     * Bounds of the progress arc, the same square that the background circle is drawn in.
     */
    private RectF arcRect;
    private TextPaint textPaint;

    public TradeCircleScopeMatchCountView(Context context) {
        this(context, null);
    }

    public TradeCircleScopeMatchCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeCircleScopeMatchCountView(Context context, AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        circleSize = DisplayUtil.dpToPx(getContext(), 22);
        strokeWidth = 5;
        // Subtracting half the stroke keeps the ring inside the circleSize box. At density 2,
        // circleSize is 44, so the radius is 22 - 2 = 20.
        radius = circleSize / 2 - strokeWidth / 2;
        textSize = DisplayUtil.spToPx(getContext(), 12);
        iconSize = DisplayUtil.spToPx(getContext(), 13);
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.mgr_icon_trade_circle_scope_match);
        // With circleSize 44 and radius 20, the arc bounds are 2 to 42 on both axes.
        arcRect = new RectF(circleSize / 2 - radius, circleSize / 2 - radius, circleSize / 2 + radius, circleSize / 2 + radius);


        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(0);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    private String getContent() {
        // From 10000 upward the value is divided by 10000 and rounded to 2 places. For 12345,
        // roundTo receives 1.2345.
        return count >= 10000 ? NumberFormatUtil.roundTo(count / 10000d, 2) + "万" + desc : count + desc;
    }

    private String getFinalContent() {
        return targetCount >= 10000 ? NumberFormatUtil.roundTo(targetCount / 10000d, 2) + "万" + desc : targetCount + desc;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //外圈
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(circleSize / 2, circleSize / 2, radius, paint);
        //icon
        canvas.drawBitmap(icon, (circleSize - iconSize) / 2, (circleSize - iconSize) / 2, paint);
        //圆弧
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // The sweep starts at the top (-90 degrees). The long literal keeps 360 * count from
        // overflowing an int, and targetCount is at least 1 after setCount. With count 50 and
        // target 200, the sweep is 90 degrees.
        canvas.drawArc(arcRect, -90, 360L * count / targetCount, false, paint);
        //数值和desc
        canvas.drawText(getContent(), circleSize + 25, circleSize / 2 + (textSize / 2 - 5), textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desiredWidth;
        int measuredWidth;
        int measuredHeight;

        // The final label is used, not the current one, so the width does not change while the
        // animated count grows.
        desiredWidth = (int) Math.ceil(Layout.getDesiredWidth(getFinalContent(), textPaint));

        measuredWidth = circleSize + 25 + desiredWidth;
        // The height follows the parent's spec and the suggested minimum; only the width is
        // computed here.
        measuredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    //设置数值
    public void setCount(int count) {
        // Zero or negative values become 1, which keeps the division in onDraw valid.
        if (count <= 0) {
            count = 1;
        }
        // This does not redraw or remeasure; the new value appears on the next layout and draw.
        targetCount = count;
        this.count = count;
    }

    public void setCountWithAnim(int c) {
        setCount(c);
        if (animator != null) {
            // A running animation is cancelled so that two animators do not write count at the
            // same time.
            animator.cancel();
        }
        // The animation runs from 0 to the clamped target over one second, so the ring fills from
        // empty.
        animator = ValueAnimator.ofInt(0, this.targetCount);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                count = (int) animation.getAnimatedValue();
                // postInvalidate schedules a redraw with the new count.
                postInvalidate();
            }
        });
        animator.start();
    }

    public void setDesc(String desc) {
        // Like setCount, this does not redraw or remeasure by itself.
        this.desc = desc;
    }
}
