package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** Rows of the assistant's lists (ass_ layouts) that a person taps, each from a login (issue 45). */
@RunWith(RobolectricTestRunner.class)
public class AssistantLayoutJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** The 消息 tab (the second of the tab bar) lists the chats; a tap on a chat's row opens its message list. */
    @Test
    public void aChatRowOfTheMessageTabOpensItsMessages() throws Exception {
        enter("stub/Message/add?chat_type=2&chat_title=" + enc("运单消息") + "&alert=" + enc("运单YD4501已签收")
                + "&message_time=" + enc("2026-12-19 09:00") + "&unread_count=1");
        final Activity main = FromLauncher.assistantMain();
        tap(tabs(main.getWindow().getDecorView()).getTabAt(1).getCustomView());
        await(() -> texts(main).contains("运单YD4501已签收"));

        tapText(main, "运单YD4501已签收");
        Activity messages = next();
        assertEquals(MsgListActivity.class, messages.getClass());
        assertTrue(texts(messages), texts(messages).contains("运单提醒"));
    }

    /** 我的运单 (od_shipper_list) lists the shipper's waybills; a tap on a row opens that waybill's detail. */
    @Test
    public void aShipperWaybillRowOpensItsDetail() throws Exception {
        enter("stub/Reservation/add?order_num=YD4601&od_link_id=4601&billing_date=" + enc("2026-12-19 08:00") + "&total_price=90");
        enter("stub/Reservation/add?order_num=YD4602&od_link_id=4602&billing_date=" + enc("2026-12-19 10:00") + "&total_price=60");
        final Activity waybills = FromLauncher.assistantFunction(FunctionManager.KEY_OD_SHIPPER_LIST);
        assertEquals(ShipperWaybillActivity.class, waybills.getClass());
        await(() -> texts(waybills).contains("运单号：YD4602"));

        tapText(waybills, "运单号：YD4602");
        Activity detail = next();
        assertEquals(ShipperWaybillDetailActivity.class, detail.getClass());
        assertEquals("4602", lastCall("/Shipper/Reservation/orderDetial").params.get("od_link_id"));
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The tab bar of the home screen. */
    private static TabLayout tabs(View view) {
        if (view instanceof TabLayout) {
            return (TabLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = tabs(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
