/*
 * Starts the trade circle list through its start helper from a bare caller activity, waits for the
 * publishList reply, and checks the first call's page and from_page.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TradeCircleListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Test
    public void aCircleTabLoadsItsFirstPageOfPosts() throws Exception {
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TradeCircleListActivity.start(caller, "carload", "整车");
        // The screen is built from the intent start launched, taken from the caller's shadow.
        TradeCircleListActivity screen = Robolectric.buildActivity(TradeCircleListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        awaitAnswer(screen, "/BusinessCircle/publishList");
        StubServer.Call list = lastCall("/BusinessCircle/publishList");
        // from_page carries the key given to start, carload, not the label 整车.
        assertEquals("carload", list.params.get("from_page"));
        assertEquals("1", list.params.get("page_index"));
    }
}
