/*
 * Checks how the app starts and logs in. The launcher sends a user to the login screen when no
 * role is stored, and to the right main screen when it can log in again. A login sends the phone
 * number and the md5 of the password to the stub server, and the test reads the recorded call back
 * with lastCall. Each test registers its account over plain HTTP before it drives the UI, because
 * the stub server is reset before every test. Screens are built by Robolectric. The main looper is
 * stepped in small slices so that timed posts and background replies can both land.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import assistant.common.storage.SettingsStore;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.config.PrefKeys;

import stubserver.StubServer;
import talritix.app.R;

/** The start: the launcher routes by the stored role, and a manager logs in from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeLoginTest {

    /**
     * This number is used both to register the account and to type into the login fields.
     */
    private static final String PHONE = "13800000001";
    /**
     * Only its md5 ever reaches the server, both at registration and at login, so the two digests
     * must match.
     */
    private static final String PASSWORD = "abc123";

    @BeforeClass
    public static void startServer() throws Exception {
        // This runs once for the class, so every test shares one server and its address reaches
        // the app through this system property.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void notFirstOpen() {
        // The reset clears the server, so any account a test needs must be registered again after
        // it.
        StubServer.reset();
        // The guide has been seen, so no stored role means the login screen.
        SettingsStore.put("settings", PrefKeys.FIRST_OPEN_KEY, "1");
    }

    /** A manager account the backend stand-in knows, with the password as the app sends it (md5). */
    private static void managerAccount() throws Exception {
        // The role is sent as userStatus=1, and registration is a plain GET with query parameters.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "Login/register?userphone=" + PHONE
                + "&password=" + CryptoUtil.md5(PASSWORD) + "&userStatus=1").openConnection();
        // A failed registration stops the test here instead of at the later login assertion.
        assertEquals(200, http.getResponseCode());
    }

    /** Starts the launcher and waits until it has routed somewhere. */
    private static Intent routeFromWelcome() throws Exception {
        // setup() runs the activity through create, start and resume, so any routing delay it
        // posts is already queued.
        final ShadowActivity welcome = shadowOf(Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        // This loop runs for up to 25 s of wall time. peekNextStartedActivity does not consume the
        // intent, so the final getNextStartedActivity still returns it. On timeout it returns
        // null, and the caller fails on getComponent.
        for (long end = System.nanoTime() + 25_000_000_000L; welcome.peekNextStartedActivity() == null && System.nanoTime() < end; ) {
            // This moves the paused main looper's clock forward 100 ms, so delayed routing posts
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives network threads time to post their replies.
            Thread.sleep(20);
        }
        return welcome.getNextStartedActivity();
    }

    @Test
    public void launcherWithoutStoredRoleOpensLogin() throws Exception {
        // No role is stored here, so the launcher must choose the login screen without contacting
        // the server.
        Intent next = routeFromWelcome();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(lastCall("/Login/login"));
    }

    @Test
    public void managerLoginOpensManagerMainAndNextStartLogsInAgainStraightToMain() throws Exception {
        managerAccount();
        // The value manager is stored under these keys before the login screen is built. The test
        // then fills the manager fields directly.
        SettingsStore.put("152e071200d0435c", "cd697e5fc73c408e", "manager");
        // The login screen gets the launcher's own intent, so any extras the launcher set are
        // kept.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, routeFromWelcome()).setup().get();
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText(PHONE);
        ((TextView) login.findViewById(R.id.mgr_user_password)).setText(PASSWORD);
        login.findViewById(R.id.mgr_login).performClick();

        final ShadowActivity shadowLogin = shadowOf(login);
        await(() -> shadowLogin.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowLogin.getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, lastCall("/Login/login").params.get("userphone"));
        assertEquals(CryptoUtil.md5(PASSWORD), lastCall("/Login/login").params.get("password"));

        // This second phase checks a cold start after a successful login. The reset wipes the
        // account, so it is registered again, and the launcher must log in by itself with the
        // stored phone number.
        StubServer.reset();
        managerAccount();
        assertEquals(MainActivity.class.getName(), routeFromWelcome().getComponent().getClassName());
        assertEquals(PHONE, lastCall("/Login/login").params.get("userphone"));
    }

    @Test
    public void managerLoginSendsThePasswordInAPostBody() throws Exception {
        managerAccount();
        SettingsStore.put("152e071200d0435c", "cd697e5fc73c408e", "manager");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, routeFromWelcome()).setup().get();
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText(PHONE);
        ((TextView) login.findViewById(R.id.mgr_user_password)).setText(PASSWORD);
        login.findViewById(R.id.mgr_login).performClick();

        final ShadowActivity shadowLogin = shadowOf(login);
        await(() -> shadowLogin.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowLogin.getNextStartedActivity().getComponent().getClassName());
        // This test also asserts the HTTP method, so the password is sent in a POST body and not
        // in the query string.
        assertEquals("POST", lastCall("/Login/login").method);
        assertEquals(CryptoUtil.md5(PASSWORD), lastCall("/Login/login").params.get("password"));
    }

    @Test
    public void assistantPhoneLoginOpensAssistantMainAndIsRemembered() throws Exception {
        // Assistant accounts are registered on a different path, keyed by telephone and not
        // userphone.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "api/Login/AccountLogin/register?telephone="
                + PHONE + "&password=" + CryptoUtil.md5(PASSWORD)).openConnection();
        assertEquals(200, http.getResponseCode());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, routeFromWelcome()).setup().get();
        // This switches the assistant form to phone login, which shows the phone fields.
        login.findViewById(R.id.cb_ass_phone).performClick();
        ((TextView) login.findViewById(R.id.ect_ass_phone)).setText(PHONE);
        ((TextView) login.findViewById(R.id.ect_ass_phone_password)).setText(PASSWORD);
        login.findViewById(R.id.ass_login).performClick();

        final ShadowActivity shadowLogin = shadowOf(login);
        await(() -> shadowLogin.peekNextStartedActivity() != null);
        assertEquals(com.talritix.assistant.view.activity.MainActivity.class.getName(),
                shadowLogin.getNextStartedActivity().getComponent().getClassName());
        // The assistant's login goes to /AccountLogin/login, separate from the manager's endpoint.
        assertEquals(CryptoUtil.md5(PASSWORD), lastCall("/AccountLogin/login").params.get("password"));
        // No reset happens before this second launch, so the launcher finds the account and goes
        // straight to the assistant's main screen.
        assertEquals(com.talritix.assistant.view.activity.MainActivity.class.getName(),
                routeFromWelcome().getComponent().getClassName());
    }

    @Test
    public void managerLoginWithoutPasswordStaysOnLoginWithItsMessage() throws Exception {
        SettingsStore.put("152e071200d0435c", "cd697e5fc73c408e", "manager");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, routeFromWelcome()).setup().get();
        ((TextView) login.findViewById(R.id.mgr_user_name)).setText(PHONE);
        login.findViewById(R.id.mgr_login).performClick();
        // The message is shown from the main looper, so it must be idled before the dialog can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入密码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // These three checks together show the login screen stayed: nothing was started, it is not
        // finishing, and no request went out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(lastCall("/Login/login"));
    }

    @Test
    public void startAdSkipGoesOnAtOnceWithoutTheAd() throws Exception {
        // The skip shows when the address book is in before the ad's answer comes: the book loads
        // on the calling thread here, so that order is fixed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        final View skip = welcome.findViewById(R.id.btn_skip);
        // The skip button can appear only after posted work has run, so this waits for it.
        await(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_ads_img).getVisibility());
        skip.performClick();

        // The launcher's own 1 s wait, well before the ad's 3 s are up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default here is true, so a missing extra fails the check as well as an explicit
        // true.
        assertFalse(next.getBooleanExtra("isNeedAds", true));
    }
}
