/*
 * ImageView that paints its drawable as a circle. onDraw turns the drawable into a bitmap, scales
 * it to cover the largest circle that fits inside the padding, centres it with a shader matrix and
 * fills the circle with that shader. Without a bitmap it draws as a plain ImageView.
 */
package assistant.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形显示图片的 ImageView（头像等）。
 */
public class CircleImageView extends ImageView {
    /**
     * Reused across draws; each onDraw replaces its shader.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height);
        // A view with no room inside the padding draws nothing, not even the plain image.
        if (diameter <= 0) {
            return;
        }
        // 按短边缩放并居中裁剪
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        // The larger ratio makes the bitmap cover the circle. For 100×80 content and a 200×100
        // bitmap: diameter is 80 and scale is 0.8, giving a 160×80 image shifted in x by 10 + (80
        // − 160)/2 = −30, so its centre meets the circle centre at x = 50.
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(left + (diameter - bitmap.getWidth() * scale) / 2f,
                top + (diameter - bitmap.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(left + diameter / 2f, top + diameter / 2f, diameter / 2f, bitmapPaint);
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size cannot be rasterised here, so onDraw falls back to
        // super.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
