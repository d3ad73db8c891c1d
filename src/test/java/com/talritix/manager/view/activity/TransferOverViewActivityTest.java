/*
 * Seeds two orders on different links and marks one transferred through the transHandle call. It
 * then opens the transfer entry and switches tabs 待中转, 已中转, 待中转. Each tab must list only its own
 * waybill and send its own type to transferListContent. Each switch waits until one waybill shows
 * and the other doesn't before it reads the last call.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TransferOverViewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** 中转 from the home grid: 待中转 and 已中转 show above the list, and each tab lists its own waybills. */
    @Test
    public void transferTabsShowOnThePhoneAndEachListsItsOwnWaybills() throws Exception {
        enter("stub/Order/add?OrderNum=YD801&od_link_id=l801&startCity=A&toCity=B");
        enter("stub/Order/add?OrderNum=YD802&od_link_id=l802&startCity=A&toCity=C");
        // YD802 was handed over to a carrier (the assistant's 中转 call).
        enter("api/Order/Trans/transHandle", "{\"trans_batch\":\"ZZ1\",\"orders\":[{\"od_link_id\":\"l802\"}]}");
        final Activity screen = FromLauncher.managerMenu("transfer");
        assertEquals(TransferOverViewActivity.class, screen.getClass());
        // Waiting on both conditions together keeps the checks off a list that is mid-refresh and
        // could hold both waybills or neither.
        await(() -> texts(screen).contains("YD801") && !texts(screen).contains("YD802"));
        assertEquals("trans_to_trans", lastCall("/Transfer/transferListContent").params.get("type"));
        assertEquals("1", lastCall("/Transfer/transferListContent").params.get("pager[index]"));
        assertTrue(texts(screen), texts(screen).contains("YD801") && !texts(screen).contains("YD802"));

        tapOnPhone(screen, "已中转");
        await(() -> texts(screen).contains("YD802") && !texts(screen).contains("YD801"));
        assertEquals("trans_transed", lastCall("/Transfer/transferListContent").params.get("type"));
        assertTrue(texts(screen), texts(screen).contains("YD802") && !texts(screen).contains("YD801"));

        // Tapping back checks that the tab loads its own list again rather than keeping the rows
        // of 已中转.
        tapOnPhone(screen, "待中转");
        await(() -> texts(screen).contains("YD801") && !texts(screen).contains("YD802"));
        assertEquals("trans_to_trans", lastCall("/Transfer/transferListContent").params.get("type"));
        assertTrue(texts(screen), texts(screen).contains("YD801") && !texts(screen).contains("YD802"));
    }
}
