/*
 * Mutable wrapper around one public Uri field, set from the constructor.
 */
package assistant.common.internet;

import android.net.Uri;

public class UriHolder {
    public Uri uri;

    public UriHolder(Uri mUri) {
        this.uri = mUri;
    }
}
