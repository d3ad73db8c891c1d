/*
 * View that draws one dashed line through its centre, horizontal or vertical. The stroke colour is
 * a linear gradient from startColor to endColor along the line's length. Every setter invalidates,
 * so the next draw picks up the change.
 */
package assistant.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线，颜色从 startColor 渐变到 endColor；默认横向，setHorizontal(false) 为竖向。
 */
public class DashLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int startColor = Color.GRAY;
    private int endColor = Color.GRAY;
    private boolean horizontal = true;

    public DashLineView(Context context) {
        super(context);
        init();
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sizes scale with density: at density 3 the stroke is 3 px wide, with 12 px dashes and 9 px
     * gaps.
     */
    private void init() {
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The shared path is reset on every draw so that lines from earlier sizes do not
        // accumulate.
        path.reset();
        if (horizontal) {
            path.moveTo(0, height / 2f);
            path.lineTo(width, height / 2f);
            // The gradient is rebuilt from the current size on each draw, so the colours run end
            // to end after any resize.
            paint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            path.moveTo(width / 2f, 0);
            path.lineTo(width / 2f, height);
            // The same gradient, running top to bottom for the vertical line.
            paint.setShader(new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP));
        }
        canvas.drawPath(path, paint);
    }
}
