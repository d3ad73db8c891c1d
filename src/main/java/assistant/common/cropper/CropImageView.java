/*
 * Shows an image fitted to the view and lets the user move and resize a crop rectangle over it,
 * then cuts that region from the bitmap and writes it to a URI. Loading and saving run on
 * AsyncTask background threads, and results come back on the UI thread. The view keeps two
 * rectangles in view coordinates. imageRect is recomputed from the image matrix before drawing and
 * cropping. cropRect starts 10% inside the image and is changed only by touch drags. A touch-down
 * picks a drag mode from the corners or the interior, and each move applies the finger delta in
 * that mode, clamped to the image.
 */
package assistant.common.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.OutputStream;

/**
 * 显示图片并叠加一个可拖动、可从四角缩放的裁剪框，按裁剪框保存图片。
 */
public class CropImageView extends ImageView {
    private static final String TAG = "CropImageView";
    /**
     * Longest side, in pixels, allowed for the decoded bitmap; larger sources are downsampled by a
     * power of two.
     */
    private static final int MAX_DECODE_SIZE = 2048;

    /**
     * 输出尺寸的处理方式。
     */
    public enum RequestSizeOptions {
        /** 按裁剪出的原尺寸 */
        NONE,
        /** 超出要求尺寸时等比缩小到其内 */
        RESIZE_INSIDE,
        /** 缩放到要求尺寸 */
        RESIZE_EXACT
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(Uri uri);
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF cropRect = new RectF();
    private final RectF imageRect = new RectF();
    /**
     * Reset and rebuilt on every draw from imageRect and cropRect.
     */
    private final Path shadePath = new Path();
    /**
     * Null until a load succeeds. While it is null, onDraw draws only the ImageView, touches go to
     * the superclass and saving returns at once.
     */
    private Bitmap bitmap;
    private OnCropImageCompleteListener listener;

    private float lastX;
    private float lastY;
    /**
     * Holds the DRAG_ constant chosen by hitTest at touch-down. It is DRAG_NONE between gestures,
     * and drag ignores moves in that mode.
     */
    private int dragMode;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_LEFT_TOP = 2;
    private static final int DRAG_RIGHT_TOP = 3;
    private static final int DRAG_LEFT_BOTTOM = 4;
    private static final int DRAG_RIGHT_BOTTOM = 5;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Sizes are given in dp and multiplied by density, so the 2 dp border is 6 px at density
        // 3.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Translucent black for the image area outside the crop box.
        shadePaint.setColor(0x99000000);
        shadePath.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 在后台读取图片后显示。
     */
    public void setImageUriAsync(final Uri uri) {
        // The decode runs off the UI thread. A failed decode is logged and returns null, which
        // leaves the previous image and crop box in place.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    return CropImageUtils.decodeSampledBitmap(getContext(), uri, MAX_DECODE_SIZE);
                } catch (Exception e) {
                    Log.w(TAG, e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    bitmap = result;
                    setImageBitmap(result);
                    // Emptying cropRect makes the next updateImageRect place a fresh default box
                    // over the new image.
                    cropRect.setEmpty();
                    // Relayout and redraw so the shade and crop box are drawn for the new image.
                    requestLayout();
                    invalidate();
                }
            }
        }.execute();
    }

    /**
     * 在后台裁剪并写到 saveUri，完成后回调 OnCropImageCompleteListener。
     */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat format, final int quality,
                                      final int reqWidth, final int reqHeight, final RequestSizeOptions sizeOptions) {
        // Without a loaded image nothing is saved and the listener is not called.
        if (bitmap == null) {
            return;
        }
        // The crop is cut on the calling thread, where cropRect and the image matrix are read.
        // Only resizing, compressing and writing run in the background.
        final Bitmap cropped = getCroppedImage();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                Bitmap output = resize(cropped, reqWidth, reqHeight, sizeOptions);
                OutputStream out = null;
                try {
                    out = getContext().getContentResolver().openOutputStream(saveUri);
                    // Any exception while opening or writing is logged and reported as failure;
                    // the stream is closed either way.
                    output.compress(format, quality, out);
                    return true;
                } catch (Exception e) {
                    Log.w(TAG, e);
                    return false;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            @Override
            protected void onPostExecute(Boolean ok) {
                // On success the listener receives saveUri, and on failure it receives null. If no
                // listener is set, the result is dropped.
                if (listener != null) {
                    listener.onCropImageComplete(ok ? saveUri : null);
                }
            }
        }.execute();
    }

    /**
     * Maps cropRect from view coordinates back to bitmap pixels by dividing by the display scale.
     * For example, a 2000 px wide bitmap shown 500 px wide gives scale 0.25, so a box starting 50
     * px right of the image's left edge starts at pixel 200.
     */
    private Bitmap getCroppedImage() {
        updateImageRect();
        float scale = imageRect.width() / bitmap.getWidth();
        // Offsets are clamped at 0, and width and height at what remains of the bitmap, so the
        // region stays inside it.
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) / scale));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) / scale));
        int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() / scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() / scale));
        // A region with no area falls back to the whole bitmap instead of failing.
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /**
     * Returns the source unchanged when either requested side is not positive or when options is
     * null or NONE. RESIZE_EXACT stretches to the requested size regardless of aspect ratio.
     */
    private static Bitmap resize(Bitmap source, int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (reqWidth <= 0 || reqHeight <= 0 || options == null || options == RequestSizeOptions.NONE) {
            return source;
        }
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(source, reqWidth, reqHeight, true);
        }
        // RESIZE_INSIDE takes the smaller ratio and only ever shrinks. A 1000x500 crop into
        // 400x400 gives min(0.4, 0.8) = 0.4 and an output of 400x200; a crop already inside the
        // box is returned as is.
        float scale = Math.min((float) reqWidth / source.getWidth(), (float) reqHeight / source.getHeight());
        if (scale >= 1) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale), Math.round(source.getHeight() * scale), true);
    }

    /**
     * Works out where the bitmap appears by mapping its bounds through the ImageView matrix and
     * adding the padding, because the matrix applies inside the padded content area. It also
     * creates the default crop box when none exists.
     */
    private void updateImageRect() {
        if (bitmap == null) {
            imageRect.setEmpty();
            return;
        }
        Matrix matrix = getImageMatrix();
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        if (cropRect.isEmpty()) {
            // The default box is inset 10% on each side. For a 1000x800 image area it spans
            // 100..900 horizontally and 80..720 vertically.
            float insetX = imageRect.width() * 0.1f;
            float insetY = imageRect.height() * 0.1f;
            cropRect.set(imageRect.left + insetX, imageRect.top + insetY, imageRect.right - insetX, imageRect.bottom - insetY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ImageView draws the picture first; the shade and border are painted over it.
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateImageRect();
        shadePath.reset();
        shadePath.addRect(imageRect, Path.Direction.CW);
        // With the even-odd fill the overlap of the two rectangles is left out, so only the image
        // area outside the crop box is shaded.
        shadePath.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(shadePath, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                // A touch that misses the box and its corners returns false, so the rest of that
                // gesture is not delivered to this view.
                return dragMode != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                // Applies the change since the previous event, not since touch-down, so each step
                // is clamped against the box as it is now.
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Corners are tested before the interior, in a fixed order, each within a 24 dp square. When
     * the box is small enough that corner squares overlap, the earlier corner wins.
     */
    private int hitTest(float x, float y) {
        float touch = 24 * getResources().getDisplayMetrics().density;
        if (near(x, y, cropRect.left, cropRect.top, touch)) {
            return DRAG_LEFT_TOP;
        } else if (near(x, y, cropRect.right, cropRect.top, touch)) {
            return DRAG_RIGHT_TOP;
        } else if (near(x, y, cropRect.left, cropRect.bottom, touch)) {
            return DRAG_LEFT_BOTTOM;
        } else if (near(x, y, cropRect.right, cropRect.bottom, touch)) {
            return DRAG_RIGHT_BOTTOM;
        } else if (cropRect.contains(x, y)) {
            return DRAG_MOVE;
        }
        return DRAG_NONE;
    }

    private static boolean near(float x, float y, float px, float py, float distance) {
        // The hit area is a square, not a circle: both axes must be within the distance.
        return Math.abs(x - px) <= distance && Math.abs(y - py) <= distance;
    }

    private void drag(float dx, float dy) {
        // Resizing keeps each side at least 48 dp, so at density 2 the box cannot shrink below 96
        // px across.
        float min = 48 * getResources().getDisplayMetrics().density;
        switch (dragMode) {
            case DRAG_MOVE:
                // A move is clamped so the whole box stays inside the image. With the box 10 px
                // from the image's left edge, a 30 px drag to the left moves it only 10 px.
                dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
                dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
                break;
            case DRAG_LEFT_TOP:
                // A corner drag moves only its two edges. A left or top edge is clamped between
                // the image edge and the opposite edge minus the minimum size; right and bottom
                // edges are clamped between the opposite edge plus the minimum and the image edge.
                cropRect.left = clamp(cropRect.left + dx, imageRect.left, cropRect.right - min);
                cropRect.top = clamp(cropRect.top + dy, imageRect.top, cropRect.bottom - min);
                break;
            case DRAG_RIGHT_TOP:
                cropRect.right = clamp(cropRect.right + dx, cropRect.left + min, imageRect.right);
                cropRect.top = clamp(cropRect.top + dy, imageRect.top, cropRect.bottom - min);
                break;
            case DRAG_LEFT_BOTTOM:
                cropRect.left = clamp(cropRect.left + dx, imageRect.left, cropRect.right - min);
                cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + min, imageRect.bottom);
                break;
            case DRAG_RIGHT_BOTTOM:
                cropRect.right = clamp(cropRect.right + dx, cropRect.left + min, imageRect.right);
                cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + min, imageRect.bottom);
                break;
            default:
                break;
        }
    }

    /**
     * If min exceeds max, min is returned, for example when the image is smaller than the minimum
     * box size.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
