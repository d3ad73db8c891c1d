/*
 * Drives the app from its main screens against a stub HTTP server. Each test seeds the stub
 * through enter with chat, chat-detail and report records. It then opens the assistant or manager
 * main screen, taps through to the chat, the daily report and the report's sub-screens, and checks
 * both the texts shown and the parameters of the last request the app sent. The server starts once
 * for the class, and its recorded state is cleared before every test.
 */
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
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.view.activity.MessageDailyDetailActivity;
import com.talritix.manager.view.activity.MessageDailyDetailIncomeActivity;
import com.talritix.manager.view.activity.MessageNotifyActivity;

import stubserver.StubServer;
import talritix.app.R;

/** Messages from a login: a chat's messages listed, and the daily operations report they lead to (assistant and manager), the manager's with its 收入明细. */
@RunWith(RobolectricTestRunner.class)
public class MessageReportJobsTest {

    /** The day's operations report as the backend holds it. */
    private static final String REPORT = "{\"base\": {\"car_start_count\": \"8\", \"total_per_profit\": \"5600.00\", \"average_car_profit_rate\": \"18%\"},"
            + " \"income\": {\"order_count\": \"126\", \"income_price\": \"23000.00\", \"actual_price\": \"24580.50\", \"income_price_todo\": \"1580.50\","
            + " \"back_price\": \"300.00\", \"co_delivery\": \"8800.00\"},"
            + " \"warn\": {\"total_warn_cnt\": \"3\", \"stock_overrun_warn_cnt\": \"1\", \"trans_overrun_warn_cnt\": \"2\", \"load_rate_warn_cnt\": \"0\","
            + " \"order_warn_cnt\": \"0\", \"profit_rate_warn_cnt\": \"0\"},"
            + " \"income_detail\": [{\"title\": \"现付\", \"total\": \"1200.00\", \"done\": \"1000.00\", \"todo\": \"200.00\"}]}";

    /**
     * Starts the stub once for the whole class and publishes its base URL through the
     * app.server.url property, so every request the app makes lands on the stub and is recorded.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Clears seeded records and recorded calls, so lastCall in one test never returns a
        // request left over from an earlier test.
        StubServer.reset();
    }

    @Test
    public void assistantOperationsChatListsTheDailyReportMessageWhichOpensTheReport() throws Exception {
        // One chat of chat_type 0 titled 营运消息 with one unread message; the main screen lists it by
        // that title.
        enter("stub/message/add", "{\"chat_type\": 0, \"chat_title\": \"营运消息\", \"alert\": \"12月18日营运日报\","
                + " \"message_time\": \"2026-12-19 08:00\", \"unread_count\": 1}");
        // The content is itself a JSON string, escaped once for Java and once for the outer JSON.
        // Its total_price 24580.5 must show as 24580.50元, with two decimals, and its own
        // message_time names the day the report covers.
        enter("stub/chat_detail/add", "{\"message_id\": \"m18\", \"message_type\": 2, \"message_time\": \"2026-12-19 08:00\","
                + " \"content\": \"{\\\"pid\\\": \\\"P1\\\", \\\"total_price\\\": 24580.5, \\\"order_count\\\": \\\"126\\\", \\\"truck_count\\\": \\\"8\\\","
                + " \\\"company_name\\\": \\\"顺达物流\\\", \\\"message_time\\\": \\\"2026-12-18\\\"}\"}");
        // The report body the report screen loads once it opens; the same record serves the
        // manager test.
        enter("stub/daily_report/add", REPORT);
        final Activity main = FromLauncher.assistantMain();
        // The chat list loads in the background, so the test waits for the title before tapping
        // it.
        await(() -> texts(main).contains("营运消息|"));
        tapText(main, "营运消息");

        final Activity chat = next();
        assertEquals(MsgListActivity.class, chat.getClass());
        await(() -> texts(chat).contains("24580.50元"));
        assertTrue(texts(chat), texts(chat).contains("126|"));
        // The chat list request must ask for message type 2 in type_list, or the daily-report
        // message would never be listed.
        assertTrue(lastCall("/Message/getChatDetail").params.get("type_list").contains("2"));

        tapText(chat, "24580.50元");
        final Activity report = next();
        assertEquals(MsgDailyOperationActivity.class, report.getClass());
        // 8次 is built from car_start_count "8" in REPORT, so its presence proves the report body
        // arrived and was drawn.
        await(() -> texts(report).contains("8次|"));
        assertTrue(texts(report), texts(report).contains("24580.50元|"));
        // The report is requested for the day inside the message content, not for the later time
        // the message itself was sent.
        assertEquals("2026-12-18", lastCall("/Search/getDailyOperationReport").params.get("message_time"));
    }

    @Test
    public void assistantApprovalChatListsAPassedChangeThatCarriesNoStatus() throws Exception {
        enter("stub/message/add", "{\"chat_type\": 4, \"chat_title\": \"审批消息\", \"alert\": \"YD3611改单已通过\","
                + " \"message_time\": \"2026-12-19 08:00\", \"unread_count\": 1}");
        // A type 51 message whose content has an alert, an order number and a route, but no status
        // field.
        enter("stub/chat_detail/add", "{\"message_id\": \"m51\", \"message_type\": 51, \"message_time\": \"2026-12-19 08:00\","
                + " \"content\": \"{\\\"alert\\\": \\\"YD3611改单已通过\\\", \\\"order_num\\\": \\\"YD3611\\\", \\\"route\\\": \\\"石家庄->北京\\\"}\"}");
        final Activity main = FromLauncher.assistantMain();
        await(() -> texts(main).contains("审批消息|"));
        tapText(main, "审批消息");

        final Activity chat = next();
        assertEquals(MsgListActivity.class, chat.getClass());
        await(() -> texts(chat).contains("YD3611改单已通过"));
        // Even with no status in the content, the row still labels the change as passed.
        assertTrue(texts(chat), texts(chat).contains("改单申请已通过|"));
    }

    @Test
    public void managerDailyReportMessageOpensTheDaysReport() throws Exception {
        // The manager side uses other stub paths and sends every number as a string, chat_type "2"
        // included.
        enter("Message/addNotice", "{\"chat_type\": \"2\", \"chat_title\": \"营运日报\", \"message_time\": \"2026-12-19 08:00\", \"unread_count\": \"1\"}");
        // 1766016000 is 2026-12-18 00:00 in China.
        enter("chatdetail/add", "{\"message_id\": \"m18\", \"message_type\": \"2\", \"message_time\": \"2026-12-19 08:00\","
                + " \"message\": {\"date\": \"1766016000\", \"totalPrice\": \"24580.50\", \"order_count\": \"126\", \"truck_count\": \"8\"}}");
        enter("stub/daily_report/add", REPORT);
        // Two warning messages, type 3 (stock overrun) and type 5 (load rate), fill the 预警 screen
        // later on; the type filter keeps only type 3.
        enter("chatdetail/add", "{\"message_type\": \"3\", \"message_time\": \"2026-12-19 08:00\", \"message\": {\"alert\": \"石家庄站库存超时\", \"from_overrun_cnt\": \"1\"}}");
        enter("chatdetail/add", "{\"message_type\": \"5\", \"message_time\": \"2026-12-19 08:00\", \"message\": {\"alert\": \"冀A12345装载率偏低\", \"load_rate\": 40}}");
        final Activity main = FromLauncher.managerMain();
        // Switches to the message tab, which loads the chat list.
        tap(main.findViewById(R.id.nav_message));
        await(() -> FromLauncher.findText(main.getWindow().getDecorView(), "营运日报") != null);
        // The chat row is clicked through the ListView's item click rather than by text, because
        // the list acts on its item listener.
        ListView chats = (ListView) main.findViewById(R.id.lv_message);
        View row = chats.getChildAt(0);
        // Position 0 is the 营运日报 chat, the only chat seeded.
        chats.performItemClick(row, 0, chats.getItemIdAtPosition(0));

        final Activity messages = next();
        assertEquals(MessageNotifyActivity.class, messages.getClass());
        await(() -> texts(messages).contains("24580.50元|"));
        tapText(messages, "24580.50元");
        final Activity report = next();
        assertEquals(MessageDailyDetailActivity.class, report.getClass());
        await(() -> texts(report).contains("8次|"));
        assertTrue(texts(report), texts(report).contains("24580.50元|"));
        assertTrue(texts(report), texts(report).contains("126|"));
        // An equal start_time and end_time means the report is asked for a single day.
        assertEquals(lastCall("/Message/getDailyOperationReport").params.get("start_time"),
                lastCall("/Message/getDailyOperationReport").params.get("end_time"));

        // Its 收入 opens 收入明细 with the same day's figures.
        tapText(report, "收入");
        final Activity income = next();
        assertEquals(MessageDailyDetailIncomeActivity.class, income.getClass());
        // Waits on the first income line, since the income screen loads its figures after it
        // opens.
        await(() -> texts(income).contains("开单数：126"));
        // Each line maps to a REPORT income field: order_count 126, income_price 23000.00,
        // actual_price 24580.50, back_price 300.00 and co_delivery 8800.00. income_price_todo is
        // not among them.
        assertTrue(texts(income), texts(income).contains("开单数：126\n收入：23000.00\n实收：24580.50\n回款：300.00\n代收货款：8800.00|"));
        assertTrue(texts(income), texts(income).contains("现付|合计：1200.00  已收：1000.00  未收：200.00|"));

        // Its 预警 lists the warnings; the type filter's 库存超时 keeps the stock ones only.
        tapText(report, "预警");
        // The report screen still answers taps after the income screen opened from it, so next()
        // returns the warnings screen.
        final Activity warnings = next();
        await(() -> texts(warnings).contains("冀A12345装载率偏低|"));
        assertTrue(texts(warnings), texts(warnings).contains("石家庄站库存超时|"));
        // 全部消息 is the filter's label while no type is chosen; tapping it opens the type popup.
        tapText(warnings, "全部消息");
        FromLauncher.tapInPopup("库存超时");
        // Waits for both the filtered request, with type_list[0] equal to 3, and the redraw that
        // drops the load-rate warning, since the two land at different times.
        await(() -> "3".equals(lastCall("/Message/getChatDetail2").params.get("type_list[0]")) && !texts(warnings).contains("冀A12345装载率偏低|"));
        assertTrue(texts(warnings), texts(warnings).contains("石家庄站库存超时|") && !texts(warnings).contains("冀A12345装载率偏低|"));
    }
}
