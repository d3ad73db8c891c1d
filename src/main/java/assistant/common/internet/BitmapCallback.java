/*
 * Response callback that also delivers a decoded Bitmap through onBitmap.
 */
package assistant.common.internet;

import android.graphics.Bitmap;

public interface BitmapCallback extends ResponseCallback {
    void onBitmap(Bitmap bitmap);
}
