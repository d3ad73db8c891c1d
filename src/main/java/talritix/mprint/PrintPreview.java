/*
 * Renders a print template in black onto a white ARGB bitmap. The template is parsed into a
 * PrintTask, and each Text, Line, Rect and Barcode element is drawn in list order; the finished
 * bitmap is kept on this object. toBitmap and toBytes use that stored bitmap, so render or load
 * must be called first.
 */
package talritix.mprint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import talritix.mprint.template.PrintTask;
import talritix.mprint.template.element.Barcode;
import talritix.mprint.template.element.Element;
import talritix.mprint.template.element.Line;
import talritix.mprint.template.element.Rect;
import talritix.mprint.template.element.Text;
import talritix.mprint.template.util.PrintBarcodeUtils;
import talritix.mprint.util.BitmapConverter;

/**
 * 把打印模板 JSON 画成黑白图片：用于预览，也作为打印机不支持的内容的虚拟图片
 */
public class PrintPreview {

    /**
     * Used for any side whose size the template leaves at zero or below.
     */
    private static final int DEFAULT_SIZE = 400;

    /**
     * Replaced by each render and null until the first one.
     */
    private Bitmap bitmap = null;

    /**
     * 按模板自身的长度单位画出
     */
    public PrintPreview load(String template) {
        return render(template, 1);
    }

    /**
     * 按打印机的点密度 dpi（每毫米点数）画出
     */
    public PrintPreview render(String template, int dpi) {
        PrintTask task = new PrintTask().fromJSON(template, dpi);
        int width = task.mWidth > 0 ? task.mWidth : DEFAULT_SIZE;
        int height = task.mHeight > 0 ? task.mHeight : DEFAULT_SIZE;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // Running top position for texts that have no y of their own; each text moves it below
        // itself. Example: a text with y -1, size 24 and lineSpacing 8 is drawn with its top at 0
        // and its baseline at 24, and it leaves the cursor at 32.
        int cursorY = 0;
        for (Element element : task.mElements) {
            if (element instanceof Text) {
                Text text = (Text) element;
                if (text.content == null) {
                    continue;
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(text.textSize);
                paint.setTypeface(text.isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                int x = text.x >= 0 ? text.x : 0;
                int y = text.y >= 0 ? text.y : cursorY;
                canvas.save();
                // The rotation pivots on the text's top-left point, and save/restore keeps it from
                // affecting later elements.
                canvas.rotate(text.angle, x, y);
                // drawText positions by baseline, so adding textSize makes y the top of the text.
                canvas.drawText(text.content, x, y + text.textSize, paint);
                canvas.restore();
                cursorY = y + text.textSize + text.lineSpacing;
            } else if (element instanceof Line) {
                Line line = (Line) element;
                // Widths below 1 are raised to 1.
                paint.setStrokeWidth(Math.max(1, line.lineWidth));
                canvas.drawLine(line.x0, line.y0, line.x1, line.y1, paint);
            } else if (element instanceof Rect) {
                Rect rect = (Rect) element;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(1, rect.lineWidth));
                canvas.drawRect(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height, paint);
            } else if (element instanceof Barcode) {
                Barcode barcode = (Barcode) element;
                // Missing sizes default to half the bitmap width and a third of that width: a
                // 400-wide preview gives a 200 by 66 code.
                int w = barcode.width > 0 ? barcode.width : width / 2;
                int h = barcode.height > 0 ? barcode.height : w / 3;
                Bitmap code = PrintBarcodeUtils.code128Bitmap(barcode.content, w, h);
                // If the barcode helper returns null, the element is skipped.
                if (code != null) {
                    canvas.drawBitmap(code, Math.max(0, barcode.x), Math.max(0, barcode.y), null);
                }
            }
        }
        return this;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    /**
     * 图片转成打印机的点阵数据
     */
    public byte[] toBytes() {
        // With no rendered bitmap there is nothing to convert, so an empty array is returned.
        if (bitmap == null) {
            return new byte[0];
        }
        return new BitmapConverter().toPrintBytes(bitmap);
    }
}
