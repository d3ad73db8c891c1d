/*
 * Launches the concrete web activity. Each start method packs title, URL, bits and a GET or POST
 * type into a Bundle under the keys BaseWebActivity.loadArguments reads, and puts that Bundle in
 * the Intent extra "default_bundle_key".
 */
package assistant.common.internet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Default web view activity entrance
 */
public class BrowserActivity extends BaseWebActivity {

    /**
     * Start as GET.
     */
    public static void start(Context context, String url) {
        // Empty title and DEFAULT_FLAG, so only the URL varies.
        start(context, "", url, DEFAULT_FLAG);
    }

    /**
     * Start as GET.
     */
    public static void start(Context context, String title, String url) {
        start(context, title, url, DEFAULT_FLAG);
    }

    /**
     * Start as GET.
     */
    public static void start(Context context, String title, String url, int flag) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putInt("flag", flag);
        bundle.putInt("type", TYPE_GET);
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    /**
     * Start as POST
     */
    public static void startPost(Context context, String title, String url) {
        // POST always uses DEFAULT_FLAG; loadEntryUrl turns the URL's query string into the
        // request body.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putInt("flag", DEFAULT_FLAG);
        bundle.putInt("type", TYPE_POST);
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }
}
