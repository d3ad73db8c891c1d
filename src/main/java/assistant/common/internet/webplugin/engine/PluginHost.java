/*
 * Lists what a plugin needs from its screen: an executor, activity launching with results sent
 * back to the calling plugin, the Activity, and finishing.
 */
package assistant.common.internet.webplugin.engine;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

public interface PluginHost {

    ExecutorService getExecutor();

    void startActivity(Intent intent);

    void startActivityForResult(WebPlugin plugin, Intent intent, int requestCode);

    Activity getActivity();

    void finish();

}
