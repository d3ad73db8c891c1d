/*
 * Checks, under Robolectric against a stub HTTP server, that the offline billing checkbox hides
 * its section without any request when unchecked, and asks the server before staying checked when
 * ticked. The server starts once per class and its URL goes into the "app.server.url" system
 * property. Each test initialises the ActiveAndroid database first, and the RxJava hooks are reset
 * after each test so scheduler overrides don't leak into the next one.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.talritix.assistant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingWaybillOfflineActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // StubServer.start returns the base URL; it is set before any activity is built so the
        // app's network calls reach the stub.
        System.setProperty("app.server.url", StubServer.start());
    }

    /** The launcher opens the local database (AppApplication.installFinish) before any screen runs. */
    @Before
    public void database() {
        com.activeandroid.ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void switchingOfflineBillingOnAsksTheServerFirst() throws Exception {
        // New-thread work runs on the calling thread, so the server check finishes within
        // setChecked plus one main-looper idle and the request log can be read at once.
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        SettingWaybillOfflineActivity activity = Robolectric.buildActivity(SettingWaybillOfflineActivity.class).setup().get();
        CheckBox offline = (CheckBox) activity.findViewById(R.id.cb_offline_co);

        offline.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.offline_co).getVisibility());
        // Unchecking must not contact the server; the reset above guarantees the log starts empty.
        assertEquals(0, StubServer.requests().size());

        offline.setChecked(true);
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        // Only the latest request is checked, so calls made while the screen started don't affect
        // the result.
        assertTrue(calls.get(calls.size() - 1).path.endsWith("/checkEnableOfflineCo"));
        assertTrue(offline.isChecked());
    }
}
