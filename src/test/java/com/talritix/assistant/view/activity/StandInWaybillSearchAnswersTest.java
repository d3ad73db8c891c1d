/*
 * Checks a waybill search by number on a 360x640dp screen. After a registered login, two waybills
 * with close numbers are added to the stub, 搜索运单 is tapped on the main screen, and YD72402 is
 * typed and searched. The result, read once its 合计运费 summary shows, must list only the waybill
 * whose number holds the searched text.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** The stand-in answers a waybill search by number with the waybills whose number holds it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInWaybillSearchAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub once for the class and passes its address to the app through
        // app.server.url.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Resets the stub before each test, so records added by one test are not seen by the next.
        StubServer.reset();
    }

    /** 搜索运单 for YD72402 lists that waybill alone, not YD72401. */
    @Test
    public void aWaybillSearchedByItsNumberIsListedAlone() throws Exception {
        enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        // Both waybills share the same start and differ in arrival, so the arrival shown tells
        // which waybill was listed.
        enter("stub/Order/add?od_link_id=7241&order_num=YD72401&start=%E4%BF%9D%E5%AE%9A&arr=%E6%B2%A7%E5%B7%9E");
        enter("stub/Order/add?od_link_id=7242&order_num=YD72402&start=%E4%BF%9D%E5%AE%9A&arr=%E8%A1%A1%E6%B0%B4");
        Activity main = FromLauncher.assistantMain();
        tapOnPhone(main, "搜索运单");
        final Activity search = next();
        withHint(search, "请输入运单号").setText("YD72402");
        tapOnPhone(search, "搜索");
        await(() -> texts(search).contains("合计运费"));
        String shown = texts(search);
        // YD72401 does not hold the searched number, so neither it nor its arrival may appear.
        assertTrue(shown, shown.contains("保定|衡水|") && !shown.contains("沧州") && !shown.contains("YD72401"));
    }
}
