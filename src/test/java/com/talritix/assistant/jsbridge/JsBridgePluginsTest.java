/*
 * Opens the driver sign-off page through FunctionManager as a grid tap would, then plays the
 * page's script. exec fetches the AppJSBridge object the web view registered, calls it with a
 * fresh callback id, waits for the app to evaluate that callback and decodes the status and result
 * it carries. Tests cover the page title and close, router back, and voice speak with an unknown
 * action.
 */
package com.talritix.assistant.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.activity.AssBrowserActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import assistant.common.internet.webplugin.engine.WebPluginJsBridge;
import stubserver.StubServer;

/** A page opened from the assistant's function grid calls the app through window.AppJSBridge. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgePluginsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /** Taps the driver's "签收确认" grid item, whose page opens in the assistant's web screen. */
    private static AssBrowserActivity openPage() {
        FunctionItem item = new FunctionItem();
        // The item is a visible native-permission entry whose web URL points at the stub server,
        // so handleFunctionClick starts AssBrowserActivity with that page.
        item.key = FunctionManager.KEY_DRIVER_CONFIRM;
        item.desc = "签收确认";
        item.show = FunctionManager.SHOW_VISIBLE;
        item.permission = FunctionManager.PERMISSION_NATIVE;
        item.wapUrl = StubServer.url() + "h5/driver/confirm.html";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionManager.getInstance().handleFunctionClick(home, FunctionManager.getInstance().buildFunctionEntry(item));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AssBrowserActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AssBrowserActivity.class, next).setup().get();
    }

    /**
     * A static counter shared by all tests in the class, so every exec gets a callback id no
     * earlier call used and the wait cannot match an older callback.
     */
    private static int calls;

    /** What the page's script calls, and the {status, result} its callback receives. */
    private static JSONObject exec(AssBrowserActivity page, String service, String action, String params) throws Exception {
        WebView webView = page.findViewById(R.id.web_view);
        WebPluginJsBridge bridge = (WebPluginJsBridge) shadowOf(webView).getJavascriptInterface("AppJSBridge");
        String callbackId = "cb" + (++calls);
        bridge.exec(service, action, callbackId, params);
        // Polls for up to 15 seconds, idling the main looper every 20 ms, until the last evaluated
        // script is a call to this callback id; if the wait times out, the assertion below fails
        // with the script text.
        for (long end = System.nanoTime() + 15_000_000_000L;
                !String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith(callbackId + "(") && System.nanoTime() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith(callbackId + "(\""));
        // The payload between the first and last double quote is URL-decoded as UTF-8 and parsed;
        // e.g. cb2("...") yields the JSON text inside the quotes.
        return new JSONObject(URLDecoder.decode(script.substring(script.indexOf('"') + 1, script.lastIndexOf('"')), "UTF-8"));
    }

    @Test
    public void pageSetsTheBarTitleAndClosesItself() throws Exception {
        AssBrowserActivity page = openPage();
        assertEquals(0, exec(page, "page", "setTitle", "{\"title\":\"签收确认\"}").getInt("status"));
        // A status of 0 alone does not prove the title changed, so the action bar is read back.
        assertEquals("签收确认", page.getSupportActionBar().getTitle().toString());
        assertFalse(page.isFinishing());

        assertEquals(0, exec(page, "page", "close", "{}").getInt("status"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void routerBackClosesThePage() throws Exception {
        AssBrowserActivity page = openPage();
        assertEquals(0, exec(page, "router", "back", "{}").getInt("status"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void voiceSpeaksTheTextAndAnUnknownActionIsRefused() throws Exception {
        AssBrowserActivity page = openPage();
        // The main looper is idled once after opening, before the first voice call.
        ShadowLooper.idleMainLooper();
        assertEquals(0, exec(page, "voice", "speak", "{\"text\":\"运单已签收\"}").getInt("status"));
        JSONObject refused = exec(page, "voice", "sing", "{}");
        assertEquals(2, refused.getInt("status"));
        assertEquals("invalid action", refused.getString("result"));
    }
}
