/*
 * Checks the wallet report's today tab after a range has been picked. The time picker is opened
 * from tv_time and its confirm tapped, then tv_today is tapped. The last request sent must bound
 * the date from today to today, with IO work made immediate so each tap's request is sent before
 * the looper idle returns.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertTrue;

import com.talritix.assistant.R;
import com.talritix.library.util.DateUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletReportActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void todayTabAfterAPickedRangeAsksForTodayOnly() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        WalletReportActivity activity = Robolectric.buildActivity(WalletReportActivity.class).setup().get();
        // Idles for up to a second so the report's first load has run before the picker is opened.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        activity.findViewById(R.id.tv_time).performClick();
        // Runs pending fragment transactions so the picker shown by the click has its dialog
        // before getLatestDialog is read.
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // Confirms the picker with the range it opened with.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_today).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        List<StubServer.Call> calls = StubServer.requests();
        // Only the last call is read, the one sent after tv_today.
        String req = calls.get(calls.size() - 1).params.get("req");
        // formatDaysFromNow with 0 days gives today as yyyy-MM-dd, the form the req filter is
        // checked in for both the >= and the <= bound.
        String today = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
        assertTrue(req, req.contains("[\">=\",\"" + today + "\"]") && req.contains("[\"<=\",\"" + today + "\"]"));
    }
}
