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

    /** The screen as LoginActivity's register tab opens it, with both passwords and a company name typed. */
    private static AssSetPasswordActivity fill(String companyName) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AssSetPasswordActivity.start(caller, "13900000002", "5678");
        AssSetPasswordActivity activity = Robolectric.buildActivity(AssSetPasswordActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ((TextView) activity.findViewById(R.id.ect_password)).setText("secret");
        ((TextView) activity.findViewById(R.id.ect_repassword)).setText("secret");
        ((TextView) activity.findViewById(R.id.et_company_name)).setText(companyName);
        activity.findViewById(R.id.fl_company).performClick();
        return activity;
    }

    @Test
    public void registeringSendsRolesAndHashedPasswordAndRemembersThePhoneLogin() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        AssSetPasswordActivity activity = fill("顺达物流");
        activity.findViewById(R.id.fl_driver).performClick();

        activity.findViewById(R.id.ass_login).performClick();
        ShadowLooper.idleMainLooper();

        StubServer.Call call = StubServer.requests().get(0);
        assertTrue(call.path.endsWith("/register"));
        assertEquals("13900000002", call.params.get("telephone"));
        assertEquals("5678", call.params.get("verify_code"));
        assertEquals(CryptoUtil.md5("secret"), call.params.get("password"));
        assertEquals("[\"1\",\"2\"]", call.params.get("role"));
        assertEquals("顺达物流", call.params.get("company_name"));
        // WelcomeActivity routes a phone login by these two values
        assertEquals("is_login_ass_telephone", SettingsStore.get("152e071200d0435c", "is_login", "", new int[0]));
        assertEquals("13900000002", SettingsStore.get("152e071200d0435c", "login_telephone", "", new int[0]));
    }

    @Test
    public void companyNameMustSayWhatKindOfCompanyItIs() {
        StubServer.reset();
        AssSetPasswordActivity activity = fill("顺达");

        activity.findViewById(R.id.ass_login).performClick();

        assertEquals("公司名称需要包含：公司、物流或专线", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.requests().size());
    }
}
