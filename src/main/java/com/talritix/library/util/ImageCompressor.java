/*
 * Decodes an image from a content Uri at reduced size and encodes bitmaps to JPEG under a size
 * limit. Decoding runs in two passes: one reads only the bounds to choose a power-of-two sample
 * size, the second decodes at that sample size, and scale then shrinks the result to fit the
 * limits exactly. Failures to open or read return null. The several decode and compress names are
 * aliases of decodeUri and compress.
 */
package com.talritix.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片按尺寸解码、按大小（KB）压缩成 JPEG
 */
public class ImageCompressor {

    /**
     * 解码图片，宽高缩到不超过 maxWidth × maxHeight（按 2 的倍数采样后再等比缩放），失败返回 null
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; the stream
        // is read once for this and opened again for the real decode.
        options.inJustDecodeBounds = true;
        if (!decodeStream(context, uri, options)) {
            return null;
        }
        int sampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            // Doubles the sample size while the halved image still covers both limits. For
            // 4000×3000 with limits 1000×1000: 2 gives 2000×1500, which fits; 4 would give 750 in
            // height, so the size stays 2.
            while (options.outWidth / (sampleSize * 2) >= maxWidth
                    && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        // New options are needed because the earlier ones still have inJustDecodeBounds set and
        // would decode no pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // decodeStream can return null for unreadable data; scale passes null through, so the
            // caller gets null.
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            close(in);
        }
        // Continuing the example, the 2000×1500 bitmap is scaled by min(0.5, 0.667) = 0.5 to
        // 1000×750.
        return scale(bitmap, maxWidth, maxHeight);
    }

    public static Bitmap decode(Context context, Uri uri, int maxWidth, int maxHeight) {
        return decodeUri(context, uri, maxWidth, maxHeight);
    }

    public static Bitmap decodeBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        return decodeUri(context, uri, maxWidth, maxHeight);
    }

    public static Bitmap loadScaled(Context context, Uri uri, int maxWidth, int maxHeight) {
        return decodeUri(context, uri, maxWidth, maxHeight);
    }

    public static Bitmap resize(Context context, Uri uri, int maxWidth, int maxHeight) {
        return decodeUri(context, uri, maxWidth, maxHeight);
    }

    /**
     * 压成 JPEG，逐步降低质量直到不超过 maxKb（KB）或质量降到 10
     */
    public static byte[] compress(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Sizes are compared in whole kilobytes by integer division, so 100.9 KB counts as 100.
        // Quality drops by 10 from 100 down to 10, and the last attempt is returned even if it is
        // still too large.
        while (out.size() / 1024 > maxKb && quality > 10) {
            // Reset drops the previous attempt's bytes so each pass measures only the new
            // encoding.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static byte[] compressBitmap(Bitmap bitmap, int maxKb) {
        return compress(bitmap, maxKb);
    }

    public static byte[] compressToBytes(Bitmap bitmap, int maxKb) {
        return compress(bitmap, maxKb);
    }

    private static boolean decodeStream(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // A zero width or height means the data was not recognised as an image.
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (IOException | SecurityException e) {
            return false;
        } finally {
            close(in);
        }
    }

    private static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        // Non-positive limits mean no limit, matching the check that skips sampling in decodeUri.
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        // One ratio for both sides keeps the aspect ratio; the smaller ratio makes both sides fit.
        float ratio = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * ratio)),
                Math.max(1, (int) (height * ratio)), true);
    }

    /**
     * Close errors are ignored, as the result has already been obtained or the decode has already
     * failed.
     */
    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
