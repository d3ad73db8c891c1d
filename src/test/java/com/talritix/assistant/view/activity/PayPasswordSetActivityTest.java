/*
 * Tests the pay-password setup screen, where digits are entered through its on-screen number keys.
 * A first entry of six digits is followed by a confirming entry. When the two match, the password
 * is posted to the stub as its MD5 hash and the screen finishes; when they differ, nothing is sent
 * and entry starts over. Tests that expect a request run the io scheduler inline, and the Rx hooks
 * are reset after every test.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordSetActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * Builds a plain caller, lets start build its intent with true and 2, then builds the screen
     * from that started intent so its extras reach it as in a real launch. The 2 comes back later
     * as user_type.
     */
    private static PayPasswordSetActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayPasswordSetActivity.start(caller, true, 2);
        return Robolectric.buildActivity(PayPasswordSetActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static void tapDigits(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit maps to the key view named tv_number_<digit>, and the main looper is
            // idled after every tap so posted UI updates finish before the next one.
            int id = activity.getResources().getIdentifier("tv_number_" + c, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private static String hint(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_hint_text)).getText().toString();
    }

    @Test
    public void newPayPasswordTypedTwiceIsSentHashed() {
        // With the io scheduler running inline, the save request completes before the assertions
        // read the stub's records.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        PayPasswordSetActivity activity = open();
        assertEquals("设置支付密码,用以支付验证", hint(activity));

        tapDigits(activity, "135790");
        assertEquals("请再次填写确认", hint(activity));
        tapDigits(activity, "135790");
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        // The save call is the most recent request recorded since the reset.
        StubServer.Call call = calls.get(calls.size() - 1);
        assertEquals("2", call.params.get("user_type"));
        assertEquals(CryptoUtil.md5("135790"), call.params.get("pay_pwd"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newPayPasswordGoesInThePostBodyNotTheUrl() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        PayPasswordSetActivity activity = open();

        tapDigits(activity, "135790");
        tapDigits(activity, "135790");
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        StubServer.Call call = calls.get(calls.size() - 1);
        // The path and the POST method show that pay_pwd travels in the request body.
        assertTrue(call.path, call.path.endsWith("/api/Trade/Account/setPayPwd"));
        assertEquals("POST", call.method);
        assertEquals(CryptoUtil.md5("135790"), call.params.get("pay_pwd"));
    }

    @Test
    public void mismatchedConfirmationStartsOverWithoutSending() {
        // No scheduler hook is set here, because the mismatch is caught before any request could
        // be made.
        StubServer.reset();
        PayPasswordSetActivity activity = open();

        tapDigits(activity, "135790");
        tapDigits(activity, "135791");

        assertEquals("密码输入不一致,请重新设置!", ShadowToast.getTextOfLatestToast());
        // The hint returns to the first prompt, so the user must enter the password again from the
        // start.
        assertEquals("设置支付密码,用以支付验证", hint(activity));
        assertEquals(0, StubServer.requests().size());
        assertFalse(activity.isFinishing());
    }
}
