/*
 * These helpers load a crop source. One checks whether a content URI needs the storage read
 * permission. The other decodes in two passes: it reads the image bounds first, then decodes with
 * a power-of-two sample size so the longer side fits within a limit.
 */
package assistant.common.cropper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪用到的图片读取工具。
 */
class CropImageUtils {

    /**
     * content:// 来源在 6.0 以上需要读存储权限（未获授权时）。
     */
    static boolean isReadPermissionRequired(Context context, Uri uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 读取图片，长边超过 maxSize 时按 2 的幂缩小采样。
     */
    static Bitmap decodeSampledBitmap(Context context, Uri uri, int maxSize) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight. That consumes the
        // stream, so a second stream is opened for the real decode.
        options.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        int sampleSize = 1;
        // The sample size doubles until the longer side fits. For a 5000x3000 image with maxSize
        // 2048: 5000/1 = 5000, 5000/2 = 2500, 5000/4 = 1250, so sampleSize is 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        // A fresh Options object leaves inJustDecodeBounds off, so this pass returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = resolver.openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}
