/*
 * Builds the assistant's MainActivity directly, with IO work on the calling thread, and checks its
 * home layout. Both the tab layout and the pager adapter must report four tabs. Each of four
 * expected fragment classes must be present in the framework fragment manager, added and with a
 * view.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.talritix.assistant.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void theAssistantHomeOpensWithItsFourTabs() {
        // Runs work on the Rx IO scheduler on the calling thread, so requests started at launch
        // finish during setup.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-thread work so the pager can attach its fragments before they are
        // inspected.
        ShadowLooper.idleMainLooper();

        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Only membership is checked, not order: each class only needs one added instance with a
        // view anywhere in the fragment manager.
        Class<?>[] expected = {HeadFragment.class, MsgFragment.class, ContactFragment.class, UserInfoFragment.class};
        for (Class<?> cls : expected) {
            boolean shown = false;
            for (Fragment f : activity.getFragmentManager().getFragments()) {
                // The OR keeps the result true once any fragment matches, so a later non-matching
                // fragment cannot clear it.
                shown |= cls.isInstance(f) && f.isAdded() && f.getView() != null;
            }
            assertTrue(cls.getSimpleName() + " not shown", shown);
        }
    }
}
