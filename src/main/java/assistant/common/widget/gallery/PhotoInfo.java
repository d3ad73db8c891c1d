/*
 * Describes one gallery image by path, display name and time added, and builds the URI used to
 * load it. Two entries are equal when their paths match ignoring case.
 */
package assistant.common.widget.gallery;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 图片信息
 */

public class PhotoInfo {
    public String path;
    public String name;
    public long dateAdded;

    public PhotoInfo(String path, String name, long dateAdded) {
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    public Uri getUri() {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                return Uri.parse(path);
            } else {
                return Uri.parse("file://" + path);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Paths are compared ignoring case, and a null path throws; hashCode is overridden to
        // match.
        return o instanceof PhotoInfo && path.equalsIgnoreCase(((PhotoInfo) o).path);
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Each character is folded through upper case and then lower case, so A.JPG and a.jpg
            // get the same hash, built in the same 31-based way as String.hashCode.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
