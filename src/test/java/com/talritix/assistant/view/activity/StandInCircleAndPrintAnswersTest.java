package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.PHONE;
import static com.talritix.manager.FromLauncher.assistantMain;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import assistant.common.storage.SettingsStore;
import com.talritix.manager.view.activity.TradeCircleListActivity;
import com.talritix.manager.view.activity.TradeCircleMyListActivity;

import stubserver.StubServer;
import talritix.app.R;

/** The stand-in's 我的生意圈 and assistant print settings answers (issue 67, items 6 and 7). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInCircleAndPrintAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    private static void post(String uid, String content) throws Exception {
        enter("BusinessCircle/publish?type=circle&viewRange=3&uid=" + uid + "&content="
                + URLEncoder.encode("{\"content\": \"" + content + "\", \"photos\": []}", "UTF-8"));
    }

    /** Another user's post lists in 全部 → 发布生意圈 but not in 我 → 我的生意圈, which lists the caller's own. */
    @Test
    public void myCircleListsOnlyMyOwnPosts() throws Exception {
        final Activity main = managerMain();
        post("U9", "周师傅的车去上海");
        post(SettingsStore.getString("settings", "uid"), "我的车去广州");
        await(() -> texts(main).contains("全部|"));
        tapText(main, "全部");
        tapOnPhone(next(), "发布生意圈");
        final Activity all = next();
        assertEquals(TradeCircleListActivity.class, all.getClass());
        await(() -> texts(all).contains("周师傅的车去上海") && texts(all).contains("我的车去广州"));

        tap(main.findViewById(R.id.nav_user));
        tapOnPhone(main, "我的生意圈");
        final Activity mine = next();
        assertEquals(TradeCircleMyListActivity.class, mine.getClass());
        await(() -> texts(mine).contains("我的车去广州"));
        assertFalse(texts(mine), texts(mine).contains("周师傅的车去上海"));
    }

    /** 运单模板 and 标签模板 chosen and 保存d: 打印设置 opened again shows them. */
    @Test
    public void savedPrintTemplatesShowWhenTheScreenIsOpenedAgain() throws Exception {
        // The account is bound to its TMS account (the login answer's bind_tms), which the settings ask for.
        enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        final Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        tapText(main, "设置");
        final Activity settings = next();
        tapText(settings, "打印设置");
        final Activity print = next();
        await(() -> texts(print).contains("运单模板"));
        choose(print, "运单模板", "针式三联单");
        choose(print, "标签模板", "标准标签(70x50)");
        tapOnPhone(print, "保存");
        await(print::isFinishing);
        assertTrue(print.isFinishing());

        tapText(settings, "打印设置");
        final Activity again = next();
        await(() -> texts(again).contains("运单模板|针式三联单|"));
        assertTrue(texts(again), texts(again).contains("运单模板|针式三联单|标签模板|标准标签(70x50)|"));
    }

    /** Opens the template page, ticks the template of this title and goes back. */
    private static void choose(Activity print, String page, String template) throws Exception {
        tapText(print, page);
        await(() -> texts(print).contains(template + "|"));
        View row = (View) findText(print.getWindow().getDecorView(), template).getParent();
        tap(row.findViewById(R.id.check_frame));
        print.onBackPressed();
    }
}
