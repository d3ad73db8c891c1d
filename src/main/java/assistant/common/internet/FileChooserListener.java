/*
 * Gallery picker config that completes the file request BrowserChromeClient left pending, giving
 * the picked file or null to whichever stored callback is set and then clearing it.
 */
package assistant.common.internet;

import android.net.Uri;

import assistant.common.widget.gallery.GalleryConfig;

import java.io.File;
import java.util.List;

class FileChooserListener extends GalleryConfig {
    final BrowserChromeClient chromeClient;

    FileChooserListener(BrowserChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onCancel() {
        // Answering null on cancel releases the page's pending file input so it can ask again.
        if (null != chromeClient.fileArrayCallback) {
            chromeClient.fileArrayCallback.onReceiveValue(null);
            chromeClient.fileArrayCallback = null;
        }
        if (null != chromeClient.fileCallback) {
            chromeClient.fileCallback.onReceiveValue(null);
            chromeClient.fileCallback = null;
        }
    }

    @Override
    public void onPhotosPicked(List<String> photos) {
        // Only the first picked path is used; an empty list leaves both callbacks untouched.
        if (!photos.isEmpty()) {
            if (null != chromeClient.fileArrayCallback) {
                chromeClient.fileArrayCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(photos.get(0)))});
                chromeClient.fileArrayCallback = null;
            }
            if (null != chromeClient.fileCallback) {
                chromeClient.fileCallback.onReceiveValue(Uri.fromFile(new File(photos.get(0))));
                chromeClient.fileCallback = null;
            }
        }
    }
}
