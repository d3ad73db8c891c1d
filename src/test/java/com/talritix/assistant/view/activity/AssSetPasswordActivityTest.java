/*
 * Tests the password step of registration, opened with phone 13900000002 and verify code 5678.
 * fill types matching passwords and a company name and taps fl_company; each test then taps
 * ass_login. A valid name must send one register request with the MD5 of the password, the chosen
 * roles and the company name, and must store the login kind and phone in SettingsStore. A name
 * that lacks the required words must show a toast and send nothing.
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
import org.robolectric.shadows.ShadowToast;

import assistant.common.storage.SettingsStore;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AssSetPasswordActivityTest {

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
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen as LoginActivity's register tab opens it, with both passwords and a company name typed. */
    private static AssSetPasswordActivity fill(String companyName) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AssSetPasswordActivity.start(caller, "13900000002", "5678");
        AssSetPasswordActivity activity = Robolectric.buildActivity(AssSetPasswordActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ((TextView) activity.findViewById(R.id.ect_password)).setText("secret");
        ((TextView) activity.findViewById(R.id.ect_repassword)).setText("secret");
        ((TextView) activity.findViewById(R.id.et_company_name)).setText(companyName);
        // The company role is tapped here so both tests start with it chosen.
        tap(activity.findViewById(R.id.fl_company));
        return activity;
    }

    @Test
    public void registeringSendsRolesAndHashedPasswordAndRemembersThePhoneLogin() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // Reset before fill, so request 0 must be the register call.
        StubServer.reset();
        AssSetPasswordActivity activity = fill("顺达物流");
        // With fl_company tapped in fill and fl_driver here, the role list sent must be ["1","2"].
        tap(activity.findViewById(R.id.fl_driver));

        tap(activity.findViewById(R.id.ass_login));

        StubServer.Call call = StubServer.requests().get(0);
        assertTrue(call.path.endsWith("/register"));
        assertEquals("13900000002", call.params.get("telephone"));
        assertEquals("5678", call.params.get("verify_code"));
        // The password goes out as CryptoUtil.md5 of the typed text, not as the text itself.
        assertEquals(CryptoUtil.md5("secret"), call.params.get("password"));
        assertEquals("[\"1\",\"2\"]", call.params.get("role"));
        assertEquals("顺达物流", call.params.get("company_name"));
        // WelcomeActivity routes a phone login by these two values
        assertEquals("is_login_ass_telephone", SettingsStore.get("152e071200d0435c", "is_login", "", new int[0]));
        // Both reads use the same store name and an empty default, so a value that was never
        // stored fails as an empty string.
        assertEquals("13900000002", SettingsStore.get("152e071200d0435c", "login_telephone", "", new int[0]));
    }

    @Test
    public void companyNameMustSayWhatKindOfCompanyItIs() throws Exception {
        // No immediate scheduler is needed, since the name check refuses before any request is
        // made.
        StubServer.reset();
        AssSetPasswordActivity activity = fill("顺达");

        tap(activity.findViewById(R.id.ass_login));

        // The toast gives the words a company name has to contain, and the size check confirms
        // nothing was sent.
        assertEquals("公司名称需要包含：公司、物流或专线", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.requests().size());
    }
}
