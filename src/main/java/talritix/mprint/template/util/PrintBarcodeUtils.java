/*
 * Turns text into printer raster bytes, either as a QR code or a Code 128 barcode encoded with
 * ZXing, and also converts an existing Bitmap. Encoded content first becomes a BitMatrix and then
 * a black-and-white ARGB bitmap. rasterize then scales it to a width rounded up to a multiple of
 * 8, keeping the aspect ratio, and rounds the height up to a multiple of 8. The image is converted
 * to grayscale, each pixel is set to 0 or 1 against the mean gray level, and each scan line is
 * packed eight pixels per byte behind an 8-byte command header. Empty content or an encoder error
 * yields a null bitmap, which rasterize passes on as a null result.
 */
package talritix.mprint.template.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 条形码打印工具类
 */
public class PrintBarcodeUtils {
    /**
     * 将 BitMatrix 对象中的数据变成 Bitmap 对象
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        // Pixels are filled in row-major order: a set module becomes opaque black and any other
        // becomes opaque white. The array is then copied into a new ARGB_8888 bitmap of the matrix
        // size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        int offset;
        for (int y = 0; y < height; y++) {
            offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


    /**
     * 将图片变成灰度图
     *
     * @param source 原图
     * @return 灰度图
     */
    private static Bitmap grayscale(Bitmap source) {
        // Draws the source onto a new bitmap of the same size through a zero-saturation color
        // matrix, so the source is left unchanged. In the result the three color channels of each
        // pixel are equal.
        Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixFilter);
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }//grayscale

    /**
     * 将灰度图中的像素点做二值分化操作
     *
     * @param data           像素点
     * @param originalWidth  原始宽度
     * @param originalHeight 原始高度
     * @param outData        二值化后生成的新的代替像素点
     */
    private static void binarize(int[] data, int originalWidth, int originalHeight, byte[] outData) {
        // The threshold is the mean of each pixel's low byte, which after grayscale equals its
        // gray level. Pixels strictly brighter than the mean become 0 and the rest become 1, so
        // dark pixels are the ones marked 1. outData must hold at least width × height bytes.
        int count = 0;
        int index = 0;
        for (int i = 0; i < originalHeight; i++) {
            for (int j = 0; j < originalWidth; j++) {
                count += data[index] & 0xFF;
                index++;
            }
        }
        int gray = count / originalHeight / originalWidth;
        int offset = 0;
        for (int i = 0; i < originalHeight; i++) {
            for (int j = 0; j < originalWidth; j++) {
                int pixel = data[offset] & 0xFF;
                if (pixel > gray)
                    outData[offset] = 0;
                else
                    outData[offset] = 1;
                offset++;
            }
        }
    }

    private static byte[] toRasterCommands(byte outData[], int originalWidth, int type) {

        // Each scan line takes originalWidth / 8 data bytes plus an 8-byte header. For example,
        // 192 lines at width 384 need 192 × (48 + 8) = 10752 bytes.
        byte resultBuffer[] = new byte[outData.length / originalWidth * (originalWidth / 8 + 8)];
        int scanLineCount = outData.length / originalWidth;
        int scanLineByteSize = originalWidth / 8;
        int offset = 0;
        for (int i = 0; i < scanLineCount; i++) {
            int offsetBms = i * (scanLineByteSize + 8);
            // Only the lowest bit of type goes into the header. The data byte count per line
            // follows, low byte first, so 48 bytes are written as 48 then 0.
            int m = type & 1;
            resultBuffer[offsetBms++] = 29;
            resultBuffer[offsetBms++] = 118;
            resultBuffer[offsetBms++] = 48;
            resultBuffer[offsetBms++] = (byte) m;
            resultBuffer[offsetBms++] = (byte) (scanLineByteSize % 256);
            resultBuffer[offsetBms++] = (byte) (scanLineByteSize / 256);
            resultBuffer[offsetBms++] = (byte) 1;
            resultBuffer[offsetBms++] = (byte) 0;

            for (int k = 0; k < scanLineByteSize; k++) {
                // The eight 0/1 values are packed with the first pixel in the highest bit and the
                // last pixel added as bit 0. For example, pixels 1,0,0,0,0,0,0,1 pack to 128 + 1 =
                // 129.
                byte packed = (byte) (bit7[outData[offset]] + bit6[outData[offset + 1]] + bit5[outData[offset + 2]] + bit4[outData[offset + 3]] + bit3[outData[offset + 4]] + bit2[outData[offset + 5]] + bit1[outData[offset + 6]] + outData[offset + 7]);
                resultBuffer[offsetBms + k] = packed;
                offset += 8;
            }
        }

        return resultBuffer;
    }

    /**
     * Lookup tables map a binarized value to its bit weight. Index 0 gives 0 and index 1 gives the
     * bit, so they accept only the 0 and 1 that binarize writes.
     */
    private static int bit7[] = {0, 128};
    private static int bit6[] = {0, 64};
    private static int bit5[] = {0, 32};
    private static int bit4[] = {0, 16};
    private static int bit3[] = {0, 8};
    private static int bit2[] = {0, 4};
    private static int bit1[] = {0, 2};

    public static byte[] qrCodeRaster(String content, int width, int model) {
        // The width is passed as the requested width, the requested height and the raster width,
        // and the raster mode is always 0.
        return rasterize(qrCodeBitmap(content, width, width), width, 0);
    }//qrCodeRaster

    /**
     * The model argument is used as the encoded barcode height, and the raster header mode is 0.
     */
    public static byte[] code128Raster(String content, int width, int model) {
        return rasterize(code128Bitmap(content, width, model), width, 0);
    }//code128Raster

    /**
     * Here model reaches the raster header, where only its lowest bit is used.
     */
    public static byte[] bitmapToRaster(Bitmap bitmap, int maxWidth, int model) {
        return rasterize(bitmap, maxWidth, model);
    }//bitmapToRaster

    private static byte[] rasterize(Bitmap bitmap, int maxWidth, int model) {
        byte result[] = null;
        if (bitmap != null) {
            // The target width is rounded up to a multiple of 8 and the height is scaled by the
            // same ratio. For example, maxWidth 380 gives 384, and a 200×100 bitmap then gives a
            // height of 384 × 100 / 200 = 192, already a multiple of 8.
            int width = (maxWidth + 7) / 8 * 8;
            int height = bitmap.getHeight() * width / bitmap.getWidth();
            int heightByteCount = (height + 7) / 8 * 8;
            Bitmap dstBmp = scaleBitmap(bitmap, width, heightByteCount);
            dstBmp = grayscale(dstBmp);

            int widthByteCount = (width + 7) / 8 * 8;
            int expandedPixels[] = new int[dstBmp.getWidth() * dstBmp.getHeight()];
            byte data[] = new byte[dstBmp.getWidth() * dstBmp.getHeight()];
            dstBmp.getPixels(expandedPixels, 0, dstBmp.getWidth(), 0, 0, dstBmp.getWidth(), dstBmp.getHeight());
            binarize(expandedPixels, dstBmp.getWidth(), dstBmp.getHeight(), data);
            result = toRasterCommands(data, widthByteCount, model);
        } //if

        return result;
    }//rasterize

    public static Bitmap code128Bitmap(String content, int width, int height) {
        Bitmap bmp = null;
        if (TextUtils.isEmpty(content)) {
            return bmp;
        }//if

        // 文字编码
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        BitMatrix bitMatrix = null;
        try {
            // The UTF-8 character-set hint is passed to the encoder. When the writer rejects the
            // content with IllegalArgumentException, the trace is printed and null is returned.
            bitMatrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height, hints);
            bmp = toBitmap(bitMatrix);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }//try-catch

        return bmp;
    }//code128Bitmap

    /**
     * 生成二维码
     */
    public static Bitmap qrCodeBitmap(String content, int width, int height) {
        Bitmap bmp = null;
        if (TextUtils.isEmpty(content)) {
            return bmp;
        }//if

        // 文字编码
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // Hints set UTF-8 text, a one-module quiet zone and error-correction level L, which is the
        // lowest ZXing offers. A WriterException is printed and gives null.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 二维码的边距
        hints.put(EncodeHintType.MARGIN, 1);
        // 二维码纠错等级设置
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

        BitMatrix bitMatrix = null;
        try {
            if (TextUtils.isEmpty(content)) {
                content = "";
            }//if
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            bmp = toBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }//try-catch

        return bmp;
    }//qrCodeBitmap

    private static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        //图片缩放的比例
        float scaleWidth = ((float) newWidth) / width;
        // Width and height are scaled independently, so the aspect ratio follows the requested
        // size. The filter flag makes Android smooth the scaled image.
        float scaleHeight = ((float) newHeight) / height;
        //矩阵
        Matrix matrix = new Matrix();
        //缩放
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }//scaleBitmap
}//PrintBarcodeUtils
