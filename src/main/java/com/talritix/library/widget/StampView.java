/*
 * Draws a corner stamp in one of two modes. In image mode a bitmap is pinned to a corner and the
 * view measures to the bitmap. In text mode a two-color gradient band is drawn across a corner
 * with white text along its centre line. setStampBitmap sets mode 1 and decodes the resource,
 * while setStampText sets mode 0 and drops the bitmap. The gravity bit flags pick the corner for
 * both modes.
 */
package com.talritix.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class StampView extends View {

    /**
     * Each style selects a pair of gradient colors in onDraw, and unknown values use the default
     * pair.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_BLUE = 1;
    public static final int STYLE_ORANGE = 2;
    public static final int STYLE_RED = 3;
    public static final int STYLE_GREEN = 4;
    public static final int STYLE_PURPLE = 5;

    /**
     * Bit flags combined with |. Text is placed only for the four exact corner pairs; other values
     * still draw the band but add nothing to the text path.
     */
    public static final int ALIGN_LEFT = 0x01;
    public static final int ALIGN_RIGHT = 0x02;
    public static final int ALIGN_TOP = 0x04;
    public static final int ALIGN_BOTTOM = 0x08;
    public static final int ALIGN_NONE = 0x00;

    public static final int ALIGN_LEFT_ONLY = 1;

    /**
     * 0 draws text and 1 draws the bitmap, and onMeasure and onDraw both branch on it.
     */
    public int mode = 0;// 0-文字; 1-图片
    private int gravity = ALIGN_TOP | ALIGN_RIGHT;
    private String text = null;
    private int style = STYLE_DEFAULT;
    private Bitmap bitmap = null;
    private Paint paint = null;

    public StampView(Context context) {
        super(context);
        initPaint();
    }

    public StampView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StampView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        paint.setAntiAlias(true);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.postInvalidate();
    }

    public void setStampBitmap(@DrawableRes int resid, int gravity) {
        this.mode = 1;
        this.gravity = gravity;
        bitmap = BitmapFactory.decodeResource(getResources(), resid);
        this.measure(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        this.postInvalidate();
    }

    public void setStampText(String text, int style) {
        setStampText(text, style, ALIGN_TOP | ALIGN_RIGHT);
    }

    public void setStampText(String text, int style, int gravity) {
        this.mode = 0;
        this.text = text;
        this.style = style;
        this.gravity = gravity;
        bitmap = null;
        this.postInvalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mode == 1 && bitmap != null) {// 贴图片
            // A set left or top flag pins that edge to 0; otherwise the bitmap is placed against
            // the far edge. With width 200, a 50 px bitmap and no left flag, left is 150.
            int left = (gravity & ALIGN_LEFT) != 0 ? 0 : width - bitmap.getWidth();
            int top = (gravity & ALIGN_TOP) != 0 ? 0 : height - bitmap.getHeight();
            canvas.drawBitmap(bitmap, left, top, paint);
        } else if (mode == 0 && text != null && width > 0 && height > 0) {// 文字
            float horizontalMargin = 0.1f;
            float verticalMargin = 0.2f;
            int halfDiagonal;
            int[] bgColors = new int[2];
            switch (style) {
                case STYLE_BLUE:
                    bgColors[0] = 0xFF3BDA8D;
                    bgColors[1] = 0xFF31C27C;
                    break;
                case STYLE_ORANGE:// 橙色
                    bgColors[0] = 0xFFF9B053;
                    bgColors[1] = 0xFFFA891A;
                    break;
                case STYLE_RED:
                    bgColors[0] = 0xFFFF635D;
                    bgColors[1] = 0xFFF76B1C;
                    break;
                case STYLE_GREEN:
                    bgColors[0] = 0xFF7D7FFF;
                    bgColors[1] = 0xFF6CA2FF;
                    break;
                case STYLE_PURPLE:
                    bgColors[0] = 0xFF8A8A8A;
                    bgColors[1] = 0xFFA6A6A6;
                    break;
                default:
                    bgColors[0] = 0xFF91A1BB;
                    bgColors[1] = 0xFF7B8DA8;
                    break;
            }
            // 设置渐变
            Shader shader = new LinearGradient(
                    (gravity & ALIGN_LEFT) != 0 ? width : 0,
                    (gravity & ALIGN_TOP) != 0 ? 0 : height,
                    (gravity & ALIGN_LEFT) != 0 ? 0 : width,
                    (gravity & ALIGN_TOP) != 0 ? height : 0,
                    bgColors[0],
                    bgColors[1],
                    Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // SRC_ATOP with the gradient shader colors the band only where the destination already
            // has content.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            Path p = new Path();
            p.reset();
            // For TOP|RIGHT at 200×100 this traces (0,0), (100,0), (200,50), (200,100): a band
            // between the diagonal and the parallel line joining two edge midpoints. point1 and
            // point2 mark that midline.
            int sX = (gravity & ALIGN_LEFT) != 0 ? width : 0;
            int sY = (gravity & ALIGN_TOP) != 0 ? 0 : height;
            p.moveTo(sX, sY);
            int mX = sX + (sX > 0 ? -1 : 1) * width / 2;
            int mY = sY;
            p.lineTo(mX, mY);
            Point point1 = new Point(mX, mY);
            int eX = mX + (sX > 0 ? -1 : 1) * width / 2;
            int eY = sY + (sY > 0 ? -1 : 1) * height / 2;
            p.lineTo(eX, eY);
            Point point2 = new Point(eX, eY);
            int bX = eX;
            int bY = eY + (sY > 0 ? -1 : 1) * height / 2;
            p.lineTo(bX, bY);
            p.close();
            canvas.drawPath(p, paint);
            // 绘制文字
            // 计算对角线长度和文字区域高度
            halfDiagonal = (int) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            // Half the corner's distance to the diagonal, which is the band's width: 200×100/223/2
            // gives 44.
            int rectLength = width * height / halfDiagonal / 2;
            // 计算字体大小，并根据需要进行调整
            int textSize = (int) (rectLength * (1 - horizontalMargin - verticalMargin));
            paint.setTextSize(textSize);
            int textWidth = (int) paint.measureText(text);
            int fitTextSize = textSize;
            // Text wider than half the diagonal (111.5 here) is scaled down to fit. A 150-wide
            // measurement gives 22, and verticalMargin grows from 0.2 to about 0.262.
            if (textWidth > halfDiagonal / 2.0f) {
                fitTextSize = (int) (halfDiagonal / 2.0f / textWidth * textSize);
                verticalMargin = (1 - horizontalMargin - verticalMargin) * (textSize - fitTextSize) / textSize
                        * (horizontalMargin / (horizontalMargin + verticalMargin)) + verticalMargin;
            }
            paint.setTextSize(fitTextSize);
            // 计算文字宽度
            textWidth = (int) paint.measureText(text);
            int bottomMargin = 0;
            // 绘制文字
            paint.setShader(null);
            paint.setXfermode(null);
            paint.setColor(Color.WHITE);
            Path textPath = new Path();
            textPath.reset();
            // Centres the measured text along the midline, which is half the diagonal long.
            int left = (halfDiagonal / 2 - textWidth) / 2;
            int top = bottomMargin;
            // The path always runs left to right so the text reads upright. Top corners shift the
            // text by rectLength×(1−verticalMargin), for example 35 when rectLength is 44 and the
            // margin is 0.2.
            if (gravity == (ALIGN_TOP | ALIGN_RIGHT)) {// 右上
                textPath.moveTo(point1.x, point1.y);
                textPath.lineTo(point2.x, point2.y);
                top = (int) (bottomMargin + rectLength * (1 - verticalMargin));
            } else if (gravity == (ALIGN_TOP | ALIGN_LEFT)) {// 左上
                textPath.moveTo(point2.x, point2.y);
                textPath.lineTo(point1.x, point1.y);
                top = (int) (bottomMargin + rectLength * (1 - verticalMargin));
            } else if (gravity == (ALIGN_BOTTOM | ALIGN_RIGHT)) {// 右下
                textPath.moveTo(point1.x, point1.y);
                textPath.lineTo(point2.x, point2.y);
                // Bottom corners use a negative offset of rectLength×verticalMargin, for example
                // −8 when rectLength is 44 and the margin is 0.2.
                top = (int) (bottomMargin - rectLength * verticalMargin);
            } else if (gravity == (ALIGN_BOTTOM | ALIGN_LEFT)) {// 左下
                textPath.moveTo(point2.x, point2.y);
                textPath.lineTo(point1.x, point1.y);
                top = (int) (bottomMargin - rectLength * verticalMargin);
            }
            canvas.drawTextOnPath(text, textPath, left, top, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Image mode ignores the parent's measure specs and takes the bitmap's exact size.
        if (mode == 1 && bitmap != null) {
            this.setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 以右上角对齐的方式设置图片
     *
     * @param resid 图片资源id
     */
    public void setStatusBitmap(@DrawableRes int resid) {
        // Shortcut that pins the bitmap to the top-right corner.
        setStampBitmap(resid, ALIGN_TOP | ALIGN_RIGHT);
    }
}
