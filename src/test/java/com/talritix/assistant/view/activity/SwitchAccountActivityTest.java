/*
 * Tests switching between companies. open builds a bare caller, lets SwitchAccountActivity.start
 * fill the intent, and builds the switcher from that intent. Two tests seed SettingsStore under
 * GROUP, where ass_switch_account_company_id holds the own company and company_id_true the current
 * one; btn_sign shows when the former is set and is gone when it is empty. Switching back calls
 * /switchSelf, writes the own company back and clears the record. A third test starts from a phone
 * login's user tab and picks a company in the switcher, then checks the request, the toast and the
 * label the main screen shows afterwards.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.talritix.assistant.R;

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
import com.talritix.manager.FromLauncher;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SwitchAccountActivityTest {

    /**
     * Settings group passed to every SettingsStore call in this class.
     */
    private static final String GROUP = "152e071200d0435c";

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        // Clears the scheduler hooks that two of the tests set, after every test.
        RxJavaHooks.reset();
    }

    private static SwitchAccountActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchAccountActivity.start(caller);
        SwitchAccountActivity activity = Robolectric.buildActivity(SwitchAccountActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Idles the main looper so the work the switcher posts while starting has run before its
        // views are read.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void switchingBackRestoresTheOwnCompany() throws Exception {
        // IO work runs on the calling thread, so the /switchSelf call and the stored values are in
        // place once the click and the looper idle return.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        // A non-empty own company marks a switch on record, which is what makes btn_sign visible.
        SettingsStore.put(GROUP, "ass_switch_account_company_id", "own-1");
        SettingsStore.put(GROUP, "company_id_true", "other-2");
        SwitchAccountActivity activity = open();

        View back = activity.findViewById(R.id.btn_sign);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        assertTrue(calls.stream().anyMatch(c -> c.path.endsWith("/switchSelf")));
        // company_id_true gets the own company back, and the switch record is emptied.
        assertEquals("own-1", SettingsStore.get(GROUP, "company_id_true", ""));
        assertEquals("", SettingsStore.get(GROUP, "ass_switch_account_company_id", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void companySwitchedFromTheUserTabOfAPhoneLoginIsShownThere() throws Exception {
        StubServer.reset();
        final Activity main = FromLauncher.assistantMain();
        // lastOpened is the controller of the main activity just opened, kept to pause and resume
        // it below.
        org.robolectric.android.controller.ActivityController<? extends Activity> home = FromLauncher.lastOpened;
        View tab = null;
        // The user tab is the view of whichever fragment of the main activity is a
        // UserInfoFragment.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragment) {
                tab = f.getView();
            }
        }
        final android.widget.TextView name = tab.findViewById(R.id.user_name);
        // Waits for the login's profile name to be shown before the tab is paused and resumed.
        FromLauncher.await(() -> "赵助理".equals(name.getText().toString()));
        // Back on the tab, the profile of a phone login offers switching companies.
        home.pause().resume();
        final View switchIcon = tab.findViewById(R.id.iv_switch_account);
        FromLauncher.await(() -> switchIcon.getVisibility() == View.VISIBLE);
        FromLauncher.tap(switchIcon);

        final Activity switcher = FromLauncher.next();
        assertEquals(SwitchAccountActivity.class, switcher.getClass());
        FromLauncher.await(() -> FromLauncher.texts(switcher).contains("顺达物流石家庄网点"));
        assertTrue(FromLauncher.texts(switcher), FromLauncher.texts(switcher).contains("所属类型：网点"));
        FromLauncher.tapText(switcher, "顺达物流石家庄网点");
        // After the company row is picked, btn_print_pickup confirms the switch, and the switcher
        // is awaited to finish.
        FromLauncher.tap(switcher.findViewById(R.id.btn_print_pickup));
        FromLauncher.await(switcher::isFinishing);
        // The picked company is sent to /Login/switchAccount as company_id C2001.
        assertEquals("C2001", FromLauncher.lastCall("/Login/switchAccount").params.get("company_id"));
        assertEquals("组织切换成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A second pause and resume of the main activity, after which its texts must show the
        // picked company after 内部切换：.
        home.pause().resume();
        FromLauncher.await(() -> FromLauncher.texts(main).contains("内部切换：顺达物流石家庄网点"));
        assertTrue(FromLauncher.texts(main), FromLauncher.texts(main).contains("内部切换：顺达物流石家庄网点"));
    }

    @Test
    public void withoutASwitchThereIsNothingToSwitchBackTo() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        // An empty own company means no switch is on record.
        SettingsStore.put(GROUP, "ass_switch_account_company_id", "");
        SettingsStore.put(GROUP, "company_id_true", "own-1");
        SwitchAccountActivity activity = open();

        // With no switch on record, btn_sign is GONE rather than only hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_sign).getVisibility());
        // nothing is selected yet, so switching is not offered either
        assertEquals(false, activity.findViewById(R.id.btn_print_pickup).isEnabled());
    }
}
