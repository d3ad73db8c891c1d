/*
 * Shrinks images. decodeSampledFile reads a file at reduced resolution and then passes it to
 * compressBitmap. compressBitmap lowers JPEG quality until the encoded size fits a kilobyte limit,
 * then decodes the bytes back into a Bitmap.
 */
package com.talritix.manager.print2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /**
     * 质量压缩方法
     */
    public static Bitmap compressBitmap(Bitmap image, int sizeKB) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // 循环判断如果压缩后图片是否大于size数值,大于继续压缩
        while (baos.toByteArray().length / 1024 > sizeKB) {
            // 重置baos
            baos.reset();
            // 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            // 如果after options《0
            if (options < 0)
                break;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

        return bitmap;
    }

    public static Bitmap decodeSampledFile(String filename) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inJustDecodeBounds = false;

        // 那一个bounds大取决于哪个短，缩小的比例就定为 当前位图宽高 比 长宽的一边 向下取整
        int sample = (options.outWidth > options.outHeight && options.outWidth > 480) ? (int)(options.outWidth / 480.0f) :
                ((options.outWidth < options.outHeight && options.outHeight > 800) ? (int)(options.outHeight / 800.0f): 1);
        // Example: a 1920x1080 image gives 1920/480 = 4, a 1080x2400 image gives 2400/800 = 3, and
        // a square or small image gives 1.
        options.inSampleSize = (sample > 0 ? sample : 1);

        Bitmap resultBitmap = BitmapFactory.decodeFile(filename, options);
        resultBitmap = compressBitmap(resultBitmap, 100);

        return resultBitmap;
    }

    public static Bitmap decodeThumbnail(String filename) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 3;

        return BitmapFactory.decodeFile(filename, options);
    }
}
