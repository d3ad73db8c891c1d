/*
 * Runs three independent checks against the stub server, each from a login after a reset: the
 * shunting setting is saved and read back with the same pid, the contacts tab counts one seeded
 * consignor in its group, and a circle post's create_time in seconds shows as a formatted date.
 * The server URL is set once per class before any activity starts.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** Shunting settings, the contacts tab's groups and the trade circle's times, answered by the stand-in, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInCommunityLastCallsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    @Test
    public void shuntingSettingSavedReopensTicked() throws Exception {
        final Activity main = managerMain();
        tapOnPhone(main, main.getString(R.string.nav_user));
        tapOnPhone(main, main.getString(R.string.l_other_setting));
        final Activity settings = next();
        tapOnPhone(settings, "调车设置");
        final Activity shunting = next();
        // Waits for the first settings read and idles, so the tap toggles the loaded state.
        await(() -> lastCall("/Login/getAssistantSetting") != null);
        FromLauncher.idle(300);
        tapOnPhone(shunting, "自由调车");
        await(() -> lastCall("/Login/setAssistantSetting") != null);
        // Ticking sends setAssistantSetting at once; its pid must be non-empty, and the reopened
        // screen must ask getAssistantSetting with the same pid.
        String pid = lastCall("/Login/setAssistantSetting").params.get("pid");
        assertFalse("pid goes out empty", pid == null || pid.isEmpty());
        // Leaves with back, as the setting was already sent when ticked.
        shunting.onBackPressed();

        tapOnPhone(settings, "调车设置");
        final Activity again = next();
        await(() -> ((CheckBox) again.findViewById(R.id.allow_freedom_shunting)).isChecked());
        assertTrue(((CheckBox) shown(again, "自由调车")).isChecked());
        assertEquals(pid, lastCall("/Login/getAssistantSetting").params.get("pid"));
    }

    @Test
    public void aContactAddedIsCountedInItsGroupOnTheContactsTab() throws Exception {
        enter("Contact/addConsignor?username=" + URLEncoder.encode("孙发货", "UTF-8") + "&telephone=13900000040");
        final Activity main = managerMain();
        tapOnPhone(main, main.getString(R.string.nav_contact));
        await(() -> lastCall("/Friend/friendList") != null && texts(main).contains("系统联系人"));
        // Expands the system contacts group only when its 托运人 row is not yet listed.
        if (!texts(main).contains("托运人")) {
            tapOnPhone(main, "系统联系人");
        }
        // texts joins the view texts with |, so "托运人|(1)|" checks that the count sits next to its
        // group; one seeded consignor gives 1 while 收货人 stays at 0.
        await(() -> texts(main).contains("托运人|(1)|"));
        shown(main, "(1)");
        assertTrue(texts(main), texts(main).contains("收货人|(0)|"));
    }

    @Test
    public void aCirclePostShowsItsTimeAsADate() throws Exception {
        // create_time is given in seconds since the epoch.
        enter("BusinessCircle/publish?type=circle&viewRange=3&uid=U9&user_name=" + URLEncoder.encode("周师傅", "UTF-8")
                + "&create_time=1797686874&content=" + URLEncoder.encode("{\"content\": \"今日有车去广州\", \"photos\": []}", "UTF-8"));
        final Activity circle = managerMenu("bc_publish");
        await(() -> texts(circle).contains("今日有车去广州"));
        // Date takes milliseconds, hence the extra three zeros; the expected text uses the JVM's
        // default time zone, and the following assertion ensures the raw seconds are not shown.
        shown(circle, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1797686874000L)));
        assertFalse(texts(circle), texts(circle).contains("1797686874"));
    }
}
