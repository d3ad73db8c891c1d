/*
 * Tests that binding an account sends a single bindTms request carrying the group id, the user
 * name and the MD5 of the password. The screen then finishes, and the three values are stored in
 * SettingsStore for the next start. IO-scheduler work runs immediately, so the request completes
 * within the tap, and the Rx hooks are reset after the test. The local tap helper re-arms
 * Butterknife's click guard before each click.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.library.util.CryptoUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import assistant.common.storage.SettingsStore;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BindAssAccountActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /** Taps like a user. Butterknife's debounce is re-armed by a main-looper post that an earlier test may have left unrun. */
    private static void tap(android.view.View view) throws Exception {
        // The flag is static, so it is set with a null receiver; the main looper is then idled so
        // that work posted by the click runs before the test goes on.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bindingTheTmsAccountStoresTheLoginWhereTheStartScreenLooksForIt() throws Exception {
        // Runs IO work on the calling thread, so the request and its answer complete inside tap.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start only builds the launch on the caller; the test takes that Intent and creates the
        // activity from it.
        BindAssAccountActivity.start(caller);
        BindAssAccountActivity activity = Robolectric.buildActivity(BindAssAccountActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        ((TextView) activity.findViewById(R.id.ect_id)).setText("8001");
        ((TextView) activity.findViewById(R.id.ect_account)).setText("zhang");
        ((TextView) activity.findViewById(R.id.ect_password)).setText("pw1");
        tap(activity.findViewById(R.id.tv_next));

        List<StubServer.Call> calls = StubServer.requests();
        // Exactly one request is expected: the bind itself, with no lookups first.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).path.endsWith("/bindTms"));
        assertEquals("8001", calls.get(0).params.get("group_id"));
        assertEquals("zhang", calls.get(0).params.get("user_name"));
        // The password is never sent as typed; the server gets its MD5.
        assertEquals(CryptoUtil.md5("pw1"), calls.get(0).params.get("password"));
        assertTrue(activity.isFinishing());
        // WelcomeActivity checks these three with the server on the next start
        assertEquals("8001", SettingsStore.get("152e071200d0435c", "company_id", "", new int[0]));
        assertEquals("zhang", SettingsStore.get("152e071200d0435c", "73d2c0053ae0e3d4", "", new int[0]));
        assertEquals(CryptoUtil.md5("pw1"), SettingsStore.get("152e071200d0435c", "7ea66ed886cd445d", "", new int[0]));
    }
}
