/*
 * Base class for a named service that page JavaScript can call. Subclasses call setName, because
 * JsBridge registers plugins by getName(). They override execute and return true for each action
 * they handle.
 */
package assistant.common.internet.webplugin.engine;

import android.content.Intent;

public abstract class WebPlugin {

    protected PluginHost host;
    protected String name;

    public WebPlugin(PluginHost host) {
        this.host = host;
    }

    public String getName() {
        return name;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {}

    public void startActivityForResult(Intent intent, int requestCode) {
        // With no host or activity, nothing is launched and onActivityResult is never called.
        if (host != null && host.getActivity() != null) {
            host.startActivityForResult(this, intent, requestCode);
        }
    }

    protected void setName(String name) {
        this.name = name;
    }

    public boolean execute(String action, String params, JsInvoker context) {
        return false;
    }
}
