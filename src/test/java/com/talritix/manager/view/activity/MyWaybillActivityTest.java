/*
 * Tests the list of the user's own waybills. The screen is started from a plain caller with uid u5
 * stored in settings, and the checks read the appOrderList parameters for the creator, the billing
 * date range and the page. The first test checks today's range and then the range widened by the
 * day filter. The second test holds the StubServer class lock so that today's load is still
 * pending when a day is picked, and it checks that the picked range is the one loaded last.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.awaitAnswer;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import assistant.common.storage.SettingsStore;
import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class MyWaybillActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    private static String daysFromNow(int days) {
        // The multiplier is a long, so days × 86400000 cannot overflow an int; -6 gives the date
        // six days back, which together with today makes seven days. The date is formatted in the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    @Test
    public void myWaybillsListTodaysOwnWaybillsAndTheDayFilterWidensTheRange() throws Exception {
        StubServer.reset();
        // The list filters on the creator, so the uid stored here is the one expected in
        // query[1][creator_id][].
        SettingsStore.putString("settings", "uid", "u5");
        // The intent the pad billing screen starts after a waybill is made.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivity(new Intent(caller, MyWaybillActivity.class));
        final MyWaybillActivity screen = Robolectric
                .buildActivity(MyWaybillActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        awaitAnswer(screen, "/Order/appOrderList");
        StubServer.Call load = lastCall("/Order/appOrderList");
        assertEquals("u5", load.params.get("query[1][creator_id][]"));
        // Today's range runs from 00:00:00 to 23:59:59 of the same date, and paging starts at 1.
        assertEquals(daysFromNow(0) + " 00:00:00", load.params.get("filter[billing_date][0][1]"));
        assertEquals(daysFromNow(0) + " 23:59:59", load.params.get("filter[billing_date][1][1]"));
        assertEquals("1", load.params.get("page_num"));

        // Reset before the filter is used, so the answer waited for next belongs to the filter's
        // request.
        StubServer.reset();
        shadowOf(screen).clickMenuItem(R.id.action_filter_day);
        // filterMenu is read by reflection from the screen, where the popup opened by the menu
        // item is held.
        java.lang.reflect.Field menu = MyWaybillActivity.class.getDeclaredField("filterMenu");
        menu.setAccessible(true);
        PopupWindow filter = (PopupWindow) menu.get(screen);
        assertNotNull(filter);
        assertTrue(filter.isShowing());
        ListView days = (ListView) filter.getContentView().findViewById(R.id.list);
        // Row 2, with id 2, moves the start six days back while the end stays at today's 23:59:59,
        // and paging starts over at 1.
        days.performItemClick(null, 2, 2);
        awaitAnswer(screen, "/Order/appOrderList");
        load = lastCall("/Order/appOrderList");
        assertEquals(daysFromNow(-6) + " 00:00:00", load.params.get("filter[billing_date][0][1]"));
        assertEquals(daysFromNow(0) + " 23:59:59", load.params.get("filter[billing_date][1][1]"));
        assertEquals("1", load.params.get("page_num"));
    }

    @Test
    public void aDayPickedWhileTodaysPageLoadsLoadsThePickedRange() throws Exception {
        StubServer.reset();
        SettingsStore.putString("settings", "uid", "u5");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivity(new Intent(caller, MyWaybillActivity.class));
        final MyWaybillActivity screen;
        // The stand-in answers one call at a time: holding its lock keeps today's page loading (a
        // slow network) while the last 7 days are picked.
        synchronized (StubServer.class) {
            screen = Robolectric
                    .buildActivity(MyWaybillActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
            // Checks up to 500 times, 20 ms apart (about 10 s in all), until today's request is
            // recorded, while the lock keeps it from being answered.
            for (int i = 0; i < 500 && lastCall("/Order/appOrderList") == null; i++) {
                Thread.sleep(20);
            }
            shadowOf(screen).clickMenuItem(R.id.action_filter_day);
            java.lang.reflect.Field menu = MyWaybillActivity.class.getDeclaredField("filterMenu");
            menu.setAccessible(true);
            ListView days = (ListView) ((PopupWindow) menu.get(screen)).getContentView().findViewById(R.id.list);
            days.performItemClick(null, 2, 2);
            // The main looper is run idle while the lock is still held, so the work of the pick
            // runs before today's request is answered.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Once the lock is released, the test waits until the latest request carries the picked
        // start, so the range loaded last is the picked one and not today's.
        await(() -> (daysFromNow(-6) + " 00:00:00").equals(lastCall("/Order/appOrderList").params.get("filter[billing_date][0][1]")));
        assertEquals(daysFromNow(-6) + " 00:00:00", lastCall("/Order/appOrderList").params.get("filter[billing_date][0][1]"));
        assertEquals("1", lastCall("/Order/appOrderList").params.get("page_num"));
    }
}
