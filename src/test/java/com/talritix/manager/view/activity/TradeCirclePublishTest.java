/*
 * Walks from the trade circle categories screen to the publish form, types the content, chooses
 * the friends scope and publishes. It then checks the publish call's type, viewRange and
 * JSON-wrapped content, and the success toast. allowButterKnifeClicks is package-visible and
 * static, so the torpedo test here calls it too.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class TradeCirclePublishTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /**
     * ButterKnife drops clicks until a runnable it posts runs; one left over from an earlier test's
     * looper never runs, so its static switch is put back on here.
     */
    static void allowButterKnifeClicks() throws Exception {
        // The internal class is looked up by name, and its enabled field is made accessible by
        // reflection.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // setBoolean takes a null target because the field is static.
        enabled.setBoolean(null, true);
    }

    @Test
    public void aPostChosenFromTheCategoriesIsPublishedToFriendsOnly() throws Exception {
        StubServer.reset();
        allowButterKnifeClicks();
        TradeCircleCategoryActivity categories = Robolectric.buildActivity(TradeCircleCategoryActivity.class).setup().get();
        categories.findViewById(R.id.iv_publish_circle).performClick();
        // The categories screen finishes once it has started the form; the started intent, taken
        // from its shadow, builds the form.
        assertTrue(categories.isFinishing());
        Intent next = shadowOf(categories).getNextStartedActivity();
        final TradeCirclePublishActivity screen = Robolectric
                .buildActivity(TradeCirclePublishActivity.class, next).setup().get();
        // The form opened from the categories screen keeps ll_carload hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_carload).getVisibility());

        ((EditText) screen.findViewById(R.id.et_publish_content)).setText("今日有车去广州");
        screen.findViewById(R.id.rl_scope_friend).performClick();
        // ButterKnife ignores a second click until the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
        // Publish is clicked only after the looper has run, so ButterKnife accepts this second
        // click.
        screen.findViewById(R.id.tv_publish_btn).performClick();
        await(() -> screen.isFinishing());

        StubServer.Call publish = lastCall("/BusinessCircle/publish");
        assertEquals("circle", publish.params.get("type"));
        assertEquals("1", publish.params.get("viewRange"));
        // The content parameter is itself a JSON object, whose content field holds the typed text.
        assertEquals("今日有车去广州", new JSONObject(publish.params.get("content")).getString("content"));
        assertEquals("发布成功，审核通过后可见", ShadowToast.getTextOfLatestToast());
        // Idles the main looper once more, so ButterKnife's pending re-enable runs before the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
