/*
 * Starts the browser screen through its two start overloads and builds it from the recorded
 * intent: with a URL the web view loads it, and with a blank URL the screen finishes at once.
 */
package assistant.common.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.talritix.manager.hebeikuaiyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void opensTheUrlItIsStartedWith() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(caller, "帮助", "http://127.0.0.1/help.html");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        // Robolectric's shadow records the last URL the web view was asked to load.
        assertEquals("http://127.0.0.1/help.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void emptyUrlClosesTheScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A single space is passed, so a whitespace-only URL counts as empty here, and the test
        // expects the screen to be finishing right after setup.
        BrowserActivity.start(caller, " ");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
