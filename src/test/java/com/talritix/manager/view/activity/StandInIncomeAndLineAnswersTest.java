package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** Issue 67: 收入明细 answers the day's report figures; a special line search lists the lines of the way it asks only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInIncomeAndLineAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** The manager's daily report, its 收入 tapped: 收入明细's header and rows show the report's income figures. */
    @Test
    public void incomeDetailShowsTheReportsCounts() throws Exception {
        enter("Message/addNotice", "{\"chat_type\": \"2\", \"chat_title\": \"营运日报\", \"message_time\": \"2026-12-19 08:00\", \"unread_count\": \"1\"}");
        enter("chatdetail/add", "{\"message_id\": \"m18\", \"message_type\": \"2\", \"message_time\": \"2026-12-19 08:00\","
                + " \"message\": {\"date\": \"1766016000\", \"totalPrice\": \"2300.00\", \"order_count\": \"7\", \"truck_count\": \"2\"}}");
        enter("stub/daily_report/add", "{\"base\": {\"car_start_count\": \"2\"}, \"income\": {\"order_count\": \"7\", \"income_price\": \"2300.00\","
                + " \"actual_price\": \"2100.00\", \"back_price\": \"150.00\", \"co_delivery\": \"800.00\"},"
                + " \"warn\": {}, \"income_detail\": [{\"title\": \"现付\", \"total\": \"1200.00\", \"done\": \"1000.00\", \"todo\": \"200.00\"}]}");
        final Activity main = FromLauncher.managerMain();
        tap(main.findViewById(R.id.nav_message));
        await(() -> FromLauncher.findText(main.getWindow().getDecorView(), "营运日报") != null);
        ListView chats = (ListView) main.findViewById(R.id.lv_message);
        chats.performItemClick(chats.getChildAt(0), 0, chats.getItemIdAtPosition(0));
        final Activity messages = next();
        await(() -> texts(messages).contains("2300.00元|"));
        tapText(messages, "2300.00元");
        final Activity report = next();
        await(() -> texts(report).contains("2次|"));
        tapText(report, "收入");
        final Activity income = next();
        assertEquals(MessageDailyDetailIncomeActivity.class, income.getClass());
        await(() -> texts(income).contains("开单数：7"));
        assertTrue(texts(income), texts(income).contains("开单数：7\n收入：2300.00\n实收：2100.00\n回款：150.00\n代收货款：800.00|"));
        assertTrue(texts(income), texts(income).contains("现付|合计：1200.00  已收：1000.00  未收：200.00|"));
    }

    /** Lines 石家庄→保定 are entered, and one 保定→石家庄: the search 保定→石家庄 lists that one only. */
    @Test
    public void lineSearchListsTheLinesOfItsWayOnly() throws Exception {
        enter("stub/pj_lines/add", "{\"lineId\": \"L53\", \"companyId\": \"LC53\", \"companyName\": \"保石快运\", \"departureCity\": \"保定市\","
                + " \"arrivalCity\": \"石家庄市\", \"departureAddress\": \"竞秀区朝阳大街\", \"arrivalAddress\": \"长安区建华大街\"}");
        final Activity search = managerMenu("logistics_line");
        city(search, R.id.tv_start_city, "保定");
        city(search, R.id.tv_to_city, "石家庄");
        tap(search.findViewById(R.id.tv_search_route));
        final Activity lines = next();
        assertEquals(SpecialLineListActivity.class, lines.getClass());
        await(() -> texts(lines).contains("保石快运"));
        assertFalse(texts(lines), texts(lines).contains("冀中物流") || texts(lines).contains("燕赵快线"));
    }

    /** Picks the city of this name for a route end through the picker's city search. */
    private static void city(Activity search, int end, String name) throws Exception {
        tap(search.findViewById(end));
        search.getFragmentManager().executePendingTransactions();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.show_panel));
        search.getFragmentManager().executePendingTransactions();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sh)).setText(name);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.search_result)).performItemClick(null, 0, 0);
        assertEquals(name, ((TextView) search.findViewById(end)).getText().toString());
    }
}
