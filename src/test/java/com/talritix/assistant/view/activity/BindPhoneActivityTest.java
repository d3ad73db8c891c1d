/*
 * Two tests of the two-step phone binding form. In the first, the user fills in the phone and code
 * and taps next, which shows the password step and changes the button to 完成. Entering a password
 * and tapping again sends step 2 with the phone and the MD5 of the password, finishes the screen
 * and stores the phone in SettingsStore. In the second, the code is left empty, so the form stops
 * at a toast with no request and step two stays hidden. Butterknife's click guard is re-armed
 * before each tap.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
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
public class BindPhoneActivityTest {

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
        // The flag is static, so it is set with a null receiver; idling the main looper afterwards
        // runs the work the click posted.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the field's text directly, with no key events, which is all the form reads on tap.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) throws Exception {
        tap(activity.findViewById(id));
    }

    @Test
    public void bindingAPhoneStoresItWhereTheStartScreenLooksForIt() throws Exception {
        // IO work runs on the test thread, so each step's request finishes inside the tap that
        // sends it.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BindPhoneActivity.start(caller);
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        type(activity, R.id.ect_telephone, "13800000001");
        type(activity, R.id.ect_code, "1234");
        click(activity, R.id.tv_next);
        // The first tap with a phone and a code moves the form on to the password step.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_step_two).getVisibility());
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_next)).getText().toString());

        type(activity, R.id.ect_password, "abc123");
        click(activity, R.id.tv_next);

        List<StubServer.Call> calls = StubServer.requests();
        // The first step may have sent requests of its own, so only the last request is checked as
        // the completing bind.
        StubServer.Call last = calls.get(calls.size() - 1);
        assertTrue(last.path.endsWith("/bindPhone"));
        // The completing request is marked as step 2.
        assertEquals("2", last.params.get("step"));
        assertEquals("13800000001", last.params.get("telephone"));
        assertEquals(CryptoUtil.md5("abc123"), last.params.get("password"));
        // After the bind, the screen closes itself.
        assertTrue(activity.isFinishing());
        // WelcomeActivity reads the phone login from this group and key
        assertEquals("13800000001", SettingsStore.get("152e071200d0435c", "login_telephone", "", new int[0]));
    }

    @Test
    public void missingCodeStopsBeforeTheServer() throws Exception {
        StubServer.reset();
        // Built without a start Intent, since checking the code needs no caller.
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();

        type(activity, R.id.ect_telephone, "13800000001");
        click(activity, R.id.tv_next);

        assertEquals("请填写验证码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The empty code is caught before any request goes out, and the form does not reach the
        // password step.
        assertEquals(0, StubServer.requests().size());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_step_two).getVisibility());
    }
}
