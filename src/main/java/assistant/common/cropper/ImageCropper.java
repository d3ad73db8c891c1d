/*
 * Entry point for cropping. of() wraps a source URI with default CropImageOptions, start() hands
 * both to CropImageActivity with a request code, and getOutput() reads the result URI from the
 * returned Intent.
 */
package assistant.common.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开裁剪界面并取回裁剪结果：ImageCropper.of(uri).start(activity, requestCode)，
 * 在 onActivityResult 里用 getOutput(data) 取结果的 uri。
 */
public class ImageCropper {
    private final Uri source;
    private final CropImageOptions options = new CropImageOptions();

    private ImageCropper(Uri source) {
        this.source = source;
    }

    public static ImageCropper of(Uri source) {
        return new ImageCropper(source);
    }

    public void start(Activity activity, int requestCode) {
        CropImageActivity.start(activity, source, options, requestCode);
    }

    public static Uri getOutput(Intent data) {
        // Returns null for a null Intent or one without an "output" extra.
        return data == null ? null : (Uri) data.getParcelableExtra("output");
    }
}
