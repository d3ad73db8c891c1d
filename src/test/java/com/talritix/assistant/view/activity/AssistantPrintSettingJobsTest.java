package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantMain;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.talritix.assistant.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Assistant print settings from the user tab after a phone login. */
@RunWith(RobolectricTestRunner.class)
public class AssistantPrintSettingJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** The 运单模板 page lists the backend's templates; one chosen there and one on 标签模板, 保存d, show when 打印设置 opens again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void waybillTemplatePageListsTheTemplatesTheBackendOffersAndTheSavedOnesShowAgain() throws Exception {
        // The account is bound to its TMS account (the login answer's bind_tms), which the settings ask for.
        com.talritix.manager.FromLauncher.enter("api/Login/AccountLogin/register",
                "{\"telephone\":\"" + com.talritix.manager.FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        tapText(main, "设置");
        final Activity settings = next();
        assertEquals(SettingsActivity.class, settings.getClass());
        tapText(settings, "打印设置");
        final Activity print = next();
        assertEquals(SettingPrintActivity.class, print.getClass());
        await(() -> texts(print).contains("运单模板"));
        tapText(print, "运单模板");
        assertTrue(texts(print), texts(print).contains("标准运单(80mm)|") && texts(print).contains("针式三联单|")
                && texts(print).contains("需要其他尺寸的运单模板请联系客服定制|"));
        choose(print, "针式三联单");
        tapText(print, "标签模板");
        await(() -> texts(print).contains("标准标签(70x50)|"));
        choose(print, "标准标签(70x50)");
        tapOnPhone(print, "保存");
        await(print::isFinishing);
        assertTrue(print.isFinishing());

        tapText(settings, "打印设置");
        final Activity again = next();
        await(() -> texts(again).contains("运单模板|针式三联单|"));
        assertTrue(texts(again), texts(again).contains("运单模板|针式三联单|标签模板|标准标签(70x50)|"));
    }

    /** The 提货单模板 page lists the backend's delivery template, whose two short infos make a text of under eight characters. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void deliveryTemplatePageListsAShortTemplate() throws Exception {
        com.talritix.manager.FromLauncher.enter("api/Login/AccountLogin/register",
                "{\"telephone\":\"" + com.talritix.manager.FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        tapText(main, "设置");
        final Activity settings = next();
        tapText(settings, "打印设置");
        final Activity print = next();
        await(() -> texts(print).contains("提货单模板"));
        tapText(print, "提货单模板");
        assertTrue(texts(print), texts(print).contains("标准送货单|"));
    }

    /** Ticks the template of this title on the open template page and goes back. */
    private static void choose(Activity print, String template) throws Exception {
        View row = (View) findText(print.getWindow().getDecorView(), template).getParent();
        tap(row.findViewById(R.id.check_frame));
        print.onBackPressed();
    }
}
