package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.talritix.assistant.R;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;
import com.talritix.manager.PrinterStandIn;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import talritix.mprint.MPrinter;

/** Assistant jobs that the stand-in answers for the record asked, and the COD voucher's print. */
@RunWith(RobolectricTestRunner.class)
public class StandInAssistantWaybillJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub once for the class and hands its address to the app through the
        // app.server.url property, set here before any test opens a screen.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Resets the stub before each test, so the records and recorded calls of one test are not
        // read by the next.
        StubServer.reset();
    }

    /** 运力监控: a driver of the list shows its last position, and its track replays over the company's replay spans. */
    @Test
    public void aMonitoredDriverShowsItsPositionAndReplaysItsTrack() throws Exception {
        // Values with spaces and colons go through enc because they are placed in the query string
        // as they are; lat and lng are plain numbers and need no encoding.
        enter("stub/TransMonitor/add?car_num=JA1001&dr_name=Li&dr_phone=13900000001&reg_time=" + enc("2026-12-19 08:10")
                + "&create_time=" + enc("2026-12-19 08:05") + "&lat=38.04&lng=114.51");
        enter("stub/TransMonitor/add?car_num=JA1002&dr_name=Wang&dr_phone=13900000002&reg_time=" + enc("2026-12-19 09:10")
                + "&create_time=" + enc("2026-12-19 09:05") + "&lat=38.80&lng=115.40");
        // The three track points are added for the first driver only, the driver whose track the
        // replay screen is asked for below.
        for (String point : new String[]{"lat=38.80&lng=115.40", "lat=38.85&lng=115.45", "lat=38.90&lng=115.50"}) {
            enter("stub/transmonitor_track/add?car_num=JA1001&dr_name=Li&dr_phone=13900000001&" + point);
        }
        final Activity monitor = assistantFunction("trans_monitor");
        // Waiting for the second driver's row means the list has loaded before the first row is
        // tapped.
        await(() -> texts(monitor).contains("Wang 13900000002"));
        tapText(monitor, "Li 13900000001");
        final Activity one = next();
        assertEquals(CapacityMonitorOneActivity.class, one.getClass());
        // reg_time is the value shown after 通讯时间 and create_time the one after 定位时间, so two
        // distinct values check that each field lands in its own line.
        await(() -> texts(one).contains("通讯时间：2026-12-19 08:10"));
        assertTrue(texts(one), texts(one).contains("定位时间：2026-12-19 08:05"));

        tapText(one, "轨迹回放");
        final Activity play = next();
        assertEquals(TrackPlayActivity.class, play.getClass());
        // Besides the /TransMonitor/replay call, the wait needs the 近3天 span on screen, so the
        // span labels are drawn before the next assertion reads them.
        await(() -> lastCall("/TransMonitor/replay") != null && texts(play).contains("近3天"));
        assertTrue(texts(play), texts(play).contains("近1小时") && texts(play).contains("近1天"));
        // The replay request carries the tapped driver's phone in its req parameter.
        assertTrue(lastCall("/TransMonitor/replay").params.get("req").contains("13900000001"));
        assertTrue(!play.isFinishing());
    }

    /** 中转: the transfer form's carrier picker lists the company's carriers, and the one picked fills the form. */
    @Test
    public void theTransferFormPicksACarrierOfTheCompany() throws Exception {
        // Two waybills wait for transfer and only the first is sent, so the second one staying
        // listed shows the list was read again rather than emptied.
        enter("stub/Order/add?order_num=YD611&od_link_id=l611&od_basic_id=b611&start=A&arr=B&cor_name=Zhao&cee_name=Li");
        enter("stub/Order/add?order_num=YD612&od_link_id=l612&od_basic_id=b612&start=A&arr=C&cor_name=Zhao&cee_name=Wang");
        for (String name : new String[]{"顺丰快运", "德邦物流"}) {
            // pay_mode and arrival_infos are JSON strings, encoded so their brackets and quotes
            // survive the query string.
            enter("stub/Carrier/add?carrier_name=" + enc(name) + "&pay_mode=" + enc("[\"pay_billing\"]") + "&arrival_infos=" + enc("[]"));
        }
        final Activity menu = assistantFunction("transfer");
        tapText(menu, "待中转");
        final Activity list = next();
        await(() -> texts(list).contains("YD611"));
        tapText(list, "YD611");
        final Activity out = next();
        assertEquals(TransferOutActivity.class, out.getClass());
        // The form's own /Trans/trans call is awaited first, so the carrier picker is tapped on a
        // loaded form.
        await(() -> lastCall("/Trans/trans") != null);
        tap(OnPhone.withHint(out, "请选择承运公司"));
        // Both carriers added above must appear in the picker's dialog.
        await(() -> dialogShows("德邦物流"));
        assertTrue(dialogShows("顺丰快运"));
        tapInDialog("德邦物流");
        assertTrue(texts(out), texts(out).contains("|德邦物流|"));

        // Sent: 待中转 is read again without YD611, and 已中转 lists it alone.
        tapText(out, "提交");
        // The list activity is still open behind the form, so the test waits on its texts for the
        // refresh that follows /Trans/transHandle.
        await(() -> lastCall("/Trans/transHandle") != null && texts(list).contains("YD612") && !texts(list).contains("YD611"));
        assertTrue(texts(list), texts(list).contains("YD612") && !texts(list).contains("YD611"));
        // menu is the transfer menu opened at the start, reused here to open the 已中转 list.
        tapText(menu, "已中转");
        final Activity transed = next();
        await(() -> texts(transed).contains("YD611"));
        assertTrue(texts(transed), texts(transed).contains("YD611") && !texts(transed).contains("YD612"));
    }

    /** 打印设置 → 标签模板 lists the label templates that the backend offers. */
    @Test
    public void labelTemplatePageListsTheLabelTemplates() throws Exception {
        // A registered phone login bound to company c1 is what the main screen is opened with.
        enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        Activity main = FromLauncher.assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        tapText(main, "设置");
        final Activity settings = next();
        tapText(settings, "打印设置");
        final Activity print = next();
        await(() -> texts(print).contains("标签模板"));
        tapText(print, "标签模板");
        assertTrue(texts(print), texts(print).contains("标准标签(70x50)|"));
    }

    /** 代收款换票 history → a ticket → 打印凭证: the printer gets the payee, the amounts and each waybill's line. */
    @Test
    public void theExchangeVoucherPrintsEachWaybillAndTheTotal() throws Exception {
        // The granted permissions include co_delivery_ticket_print next to carMgr.
        enter("stub/globalinfo/add", "{\"permission\":[\"carMgr\",\"co_delivery_ticket_print\"]}");
        // The two orders' co_delivery amounts of 700 and 500 add up to the 1200.00 that the ticket
        // gives as co_dy_paid_sat and rcp_total; the ticket's order_ids point at them by
        // od_link_id.
        enter("stub/Order/add?od_link_id=O91&goods_num=YD9101&cee_name=Zhao&co_delivery=700&settle_am_d=700");
        enter("stub/Order/add?od_link_id=O92&goods_num=YD9102&cee_name=Qian&co_delivery=500&settle_am_d=500");
        enter("stub/co_dy_ticket/add", "{\"id\":\"CT91\",\"batch_num\":\"DS9191\",\"payee\":\"Sun\",\"create_time\":\"2026-12-19 10:00\","
                + "\"order_count\":2,\"order_ids\":[\"O91\",\"O92\"],\"paid_state\":\"1\",\"status\":\"1\",\"all_co_dy_paid_sat\":\"1180.00\",\"co_dy_paid_sat\":\"1200.00\","
                + "\"co_dy_pay_sat\":\"20.00\",\"co_dy_fee_sat\":\"0\",\"rcp_total\":\"1200.00\",\"payee_phone\":\"13700000091\","
                + "\"bank\":\"ABC\",\"account_num\":\"6228480000000091\"}");
        final Activity manage = assistantFunction("co_delivery");
        tap(manage.findViewById(R.id.ll_exchange_history));
        final Activity history = next();
        await(() -> texts(history).contains("批次：DS9191"));
        tapText(history, "批次：DS9191");
        final Activity detail = next();
        assertEquals(AgentCollectionDetailActivity.class, detail.getClass());
        // Seeing 1200.00元 on the detail shows the ticket has been read before printing starts.
        await(() -> texts(detail).contains("1200.00元"));

        try (PrinterStandIn printer = PrinterStandIn.start()) {
            MPrinter.getInstance().connectPrinter(1, 4, "WiFi", "127.0.0.1", printer.port());
            try {
                // The print menu item is clicked only once checkPrinter reports the connection.
                await(() -> MPrinter.getInstance().checkPrinter(1));
                shadowOf(detail).clickMenuItem(R.id.item_print);
                // Waits for the second waybill's number, then reads everything received and checks
                // both waybills, the 1180.00 of all_co_dy_paid_sat and the payee's account number.
                await(() -> printer.received().contains("YD9102"));
                String printed = printer.received();
                assertTrue(printed, printed.contains("YD9101") && printed.contains("YD9102") && printed.contains("1180.00")
                        && printed.contains("6228480000000091"));
            } finally {
                MPrinter.getInstance().close(1);
            }
        }
    }

    /**
     * Encodes with UTF-8 so Chinese names, spaces, colons, quotes and brackets keep their value
     * inside a query string.
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static boolean dialogShows(String text) {
        // True only when some dialog has been shown and its decor view holds the text;
        // getLatestDialog gives null before any dialog, so the await keeps polling until one
        // appears.
        return ShadowDialog.getLatestDialog() != null && FromLauncher.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** Taps the row of the dialog shown last that holds this text. */
    private static void tapInDialog(String text) throws Exception {
        View found = FromLauncher.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Climbs from the found text view to its nearest ancestor with a click listener, since the
        // text itself may sit inside the clickable row.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        tap(found);
    }
}
