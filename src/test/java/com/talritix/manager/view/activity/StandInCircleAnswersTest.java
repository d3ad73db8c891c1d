/*
 * Checks, under Robolectric at a 360x640dp phone size and against a local stub server, that the
 * list reached from 我 → 我的生意圈 shows only the logged-in user's posts while the full circle list
 * shows everyone's. Posts are put straight into the stub server through post, then the test walks
 * from the manager main screen to both lists and compares their text. The server URL is set once
 * per class before any activity starts, and the stub is reset before each test so seeded posts
 * never carry over.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import assistant.common.storage.SettingsStore;

import stubserver.StubServer;
import talritix.app.R;

/** The stand-in's 我的生意圈 answer: the caller's own posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInCircleAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /**
     * Puts a circle post into the stub server directly, bypassing the publish screen; the text is
     * embedded in hand-built JSON without escaping, so callers pass plain text with no quotes or
     * backslashes.
     */
    private static void post(String uid, String content) throws Exception {
        enter("BusinessCircle/publish?type=circle&viewRange=3&uid=" + uid + "&content="
                + URLEncoder.encode("{\"content\": \"" + content + "\", \"photos\": []}", "UTF-8"));
    }

    /** Another user's post lists in 全部 → 发布生意圈 but not in 我 → 我的生意圈, which lists the caller's own. */
    @Test
    public void myCircleListsOnlyMyOwnPosts() throws Exception {
        final Activity main = managerMain();
        post("U9", "周师傅的车去上海");
        // This post uses the uid stored in settings, which makes it the caller's own; it is read
        // after managerMain has opened the logged-in main screen.
        post(SettingsStore.getString("settings", "uid"), "我的车去广州");
        await(() -> texts(main).contains("全部|"));
        tapText(main, "全部");
        tapOnPhone(next(), "发布生意圈");
        final Activity all = next();
        assertEquals(TradeCircleListActivity.class, all.getClass());
        await(() -> texts(all).contains("周师傅的车去上海") && texts(all).contains("我的车去广州"));

        // Same main activity as before, now on its user tab; the await that follows proves the own
        // list has loaded before the absence check, so an empty, still-loading list cannot pass
        // it.
        tap(main.findViewById(R.id.nav_user));
        tapOnPhone(main, "我的生意圈");
        final Activity mine = next();
        assertEquals(TradeCircleMyListActivity.class, mine.getClass());
        await(() -> texts(mine).contains("我的车去广州"));
        assertFalse(texts(mine), texts(mine).contains("周师傅的车去上海"));
    }
}
