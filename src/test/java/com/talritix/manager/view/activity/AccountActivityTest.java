/*
 * Checks that picking a date range on AccountActivity makes it request the customer account for
 * that range. The screen opens with today as both ends of the span. The test types a new span in
 * the field's year-month-day format and taps select. It then waits until a /customer_bill request
 * carries the new start date and the screen has stopped loading, and checks that both ends go out
 * in dashed form.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import talritix.manager.R;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Reset before each test so lastCall finds only this test's requests.
        StubServer.reset();
    }

    @Test
    public void selectingARangeReloadsTheCustomerAccountForThatRange() throws Exception {
        // The home menu opens this screen with no extras.
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        EditText span = (EditText) screen.findViewById(R.id.time_span);
        // The field shows dates with the year, month and day characters, so the expected default
        // is built with the same pattern.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        assertEquals(today + "-" + today, span.getText().toString());

        span.setText("2026年01月01日-2026年01月31日");
        screen.findViewById(R.id.select).performClick();
        // Runs main-looper work due within one second of the click, so work the click schedules
        // with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Matching the new start date keeps the wait from ending on another request to the same
        // path. Waiting for busy to clear lets the screen handle the answer first.
        await(() -> lastCall("/customer_bill") != null
                && "2026-01-01".equals(lastCall("/customer_bill").params.get("start_date"))
                && !ContactFriendScreensTest.busy(screen));

        Map<String, String> sent = lastCall("/customer_bill").params;
        assertEquals("2026-01-01", sent.get("start_date"));
        assertEquals("2026-01-31", sent.get("end_date"));
    }
}
