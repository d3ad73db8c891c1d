/*
 * Loads images from content URIs at reduced size and compresses bitmaps to JPEG bytes under a size
 * cap. decodeSampledBitmap first reads only the image bounds. It then asks calculateInSampleSize
 * for an integer downscale factor and decodes again with that factor. compressJpeg lowers JPEG
 * quality step by step until the output fits the cap.
 */
package com.talritix.manager.print2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import assistant.common.util.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    public static final String cameraDirectory = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SINGLE = 1;

    /**
     * Picks the factor from the shorter side: a landscape 4000x3000 source with a 1000x1000
     * request gives round(3000 / 1000) = 3. A source no larger than the request on both sides
     * keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / reqHeight);
            } else {
                inSampleSize = Math.round((float) width / reqWidth);
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(Uri uri, int reqWidth, int reqHeight) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass that fills outWidth and outHeight without allocating pixels. It
        // consumes the stream, so the stream is reopened for the real decode.
        options.inJustDecodeBounds = true;
        InputStream in = AppConfig.getContext().getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        in = AppConfig.getContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    public static byte[] compressToJpegLimitKb(Bitmap bitmap, int limit) {
        return compressJpeg(bitmap, 100, limit);
    }

    /**
     * Compresses once at percent. If limit (in KB) is positive and the bytes exceed limit * 1024,
     * it recompresses at falling quality, 5 points per pass, and stops once the output fits or the
     * next quality falls outside 1–99. Starting from 100, the last quality tried is 5, and the
     * result can still exceed the limit.
     */
    public static byte[] compressJpeg(Bitmap bitmap, int percent, int limit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, percent, baos);
        if (limit > 0) {
            int options = percent;
            while (baos.toByteArray().length > limit * 1024) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 5;
                if (options >= 100 || options <= 0) {
                    break;
                }
            }
        }
        return baos.toByteArray();
    }
}
