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
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SwitchAccountActivityTest {

    private static final String GROUP = "152e071200d0435c";

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    private static SwitchAccountActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchAccountActivity.start(caller);
        SwitchAccountActivity activity = Robolectric.buildActivity(SwitchAccountActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void switchingBackRestoresTheOwnCompany() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        SettingsStore.put(GROUP, "ass_switch_account_company_id", "own-1");
        SettingsStore.put(GROUP, "company_id_true", "other-2");
        SwitchAccountActivity activity = open();

        View back = activity.findViewById(R.id.btn_sign);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        ShadowLooper.idleMainLooper();

        List<StubServer.Call> calls = StubServer.requests();
        assertTrue(calls.stream().anyMatch(c -> c.path.endsWith("/switchSelf")));
        assertEquals("own-1", SettingsStore.get(GROUP, "company_id_true", ""));
        assertEquals("", SettingsStore.get(GROUP, "ass_switch_account_company_id", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutASwitchThereIsNothingToSwitchBackTo() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        SettingsStore.put(GROUP, "ass_switch_account_company_id", "");
        SettingsStore.put(GROUP, "company_id_true", "own-1");
        SwitchAccountActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.btn_sign).getVisibility());
        // nothing is selected yet, so switching is not offered either
        assertEquals(false, activity.findViewById(R.id.btn_print_pickup).isEnabled());
    }
}
