/*
 * Robolectric tests of more assistant finance screens: the collection code, cash-on-delivery
 * tickets and employee accounts. Each screen is opened by its key through assistantFunction and
 * checked against StubServer data and the requests recorded by lastCall. The server URL is set
 * once per class and the server is reset before every test. Some tests seed records with enter,
 * write and read the saved picture file, and check started intents with nextIntent instead of
 * creating the target screen.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.talritix.assistant.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import stubserver.StubServer;

/** More assistant finance jobs, each from a phone login and the function grid. */
@RunWith(RobolectricTestRunner.class)
public class AssistantFinanceMoreJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set before any screen is created, so the screens use the StubServer's
        // URL.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void collectionQrCodeShowsTheCompanyAndStaffAndOpensItsGuide() throws Exception {
        final Activity code = assistantFunction("get_money");
        assertEquals(WalletCollectionCodeActivity.class, code.getClass());
        await(() -> texts(code).contains("顺达物流石家庄网点"));
        assertTrue(texts(code), texts(code).contains("刘出纳|"));
        assertTrue(lastCall("/api/Trade/OnlinePay/moneyCode") != null);
        // The code's picture is the one the stand-in serves (its 8 px placeholder), not the load-failure icon.
        final ImageView qr = code.findViewById(R.id.code_img);
        // Keeps polling until the image view holds a bitmap exactly 8 px wide; any other drawable
        // or width keeps it waiting.
        await(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 8);
        assertEquals(8, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        // The picture must have been fetched from a path ending in qr/money.png.
        assertTrue(lastCall("qr/money.png") != null);

        tap(code.findViewById(R.id.tv_guide));
        Intent guide = nextIntent();
        assertEquals(assistant.common.internet.BrowserActivity.class.getName(), guide.getComponent().getClassName());
        String extras = String.valueOf(guide.getExtras());
        // The extras must carry the guide address with its show_title query, and the title itself.
        assertTrue(extras, extras.contains("https://example.com/guide?show_title=收款指南") && extras.contains("收款指南"));

        // 保存到相册 writes the code's picture; 发送给好友 hands that picture to WeChat's share screen.
        File picture = new File(WalletCollectionCodeActivity.SAVE_DIR, "code.png");
        // The file is deleted first, so a length above zero proves that this tap wrote it.
        picture.delete();
        tapText(code, "保存到相册");
        await(() -> picture.length() > 0);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getPath(), size);
        // inJustDecodeBounds reads only the size. At least 200 by 200 shows the saved file is a
        // larger picture, not the 8 px image as fetched.
        assertTrue(size.outWidth + "x" + size.outHeight, size.outWidth >= 200 && size.outHeight >= 200);
        // The file is deleted again, so its length checked after the share proves that the share
        // step wrote it anew.
        picture.delete();
        tapText(code, "发送给好友");
        Intent share = nextIntent();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        // The first stream Uri in the share intent must be this very file.
        assertEquals(Uri.fromFile(picture), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
        assertTrue(picture.length() > 0);
    }

    @Test
    public void cashOnDeliveryTicketHistoryListsTheTicketsAndOpensTheChosenOne() throws Exception {
        final Activity manage = assistantFunction("co_delivery");
        assertEquals(AgentCollectionManageActivity.class, manage.getClass());
        tap(manage.findViewById(R.id.ll_exchange_history));
        final Activity history = com.talritix.manager.FromLauncher.next();
        assertEquals(AgentCollectionExchangeTicketHistoryActivity.class, history.getClass());
        await(() -> texts(history).contains("批次：DS20261218002"));
        // Both batches must be listed, with their payee and amounts to pay out.
        assertTrue(texts(history), texts(history).contains("收款人：王发货|") && texts(history).contains("批次：DS20261218001|")
                && texts(history).contains("应发货款：1480.00元|") && texts(history).contains("应发货款：600.00元|"));
        // The ticket list must be read with tab co_delivery_ticket.
        assertTrue(lastCall("/api/Table/Search/coDyTicketList").params.get("req").contains("\"tab\":\"co_delivery_ticket\""));

        tapText(history, "批次：DS20261218002");
        final Activity detail = com.talritix.manager.FromLauncher.next();
        assertEquals(AgentCollectionDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("612.50元"));
        // The detail request must name CT32.
        assertTrue(lastCall("/api/Finance/CoDelivery/getTicketDetail").params.get("req").contains("CT32"));
        // The amount to pay out, the collected amount less the fee, and the receiver's account.
        String shown = texts(detail);
        // 612.50 collected less the 12.50 fee gives the 600.00 to pay out, for one order.
        assertTrue(shown, shown.contains("|600.00|1单|612.50元|-12.50元|0元|赵发货|6217000000000032|中国银行|"));

        // The unpaid ticket released in full reads released when opened again.
        tapText(history, "批次：DS20261218001");
        final Activity unpaid = com.talritix.manager.FromLauncher.next();
        await(() -> texts(unpaid).contains("全部发放"));
        tapText(unpaid, "全部发放");
        // Releasing needs the dialog's confirm, after which the detail screen finishes.
        com.talritix.manager.FromLauncher.tapInDialog("确定");
        await(() -> unpaid.isFinishing());
        // Opening the same batch again from the history creates a new detail screen that reads the
        // ticket again.
        tapText(history, "批次：DS20261218001");
        final Activity released = com.talritix.manager.FromLauncher.next();
        await(() -> texts(released).contains("合计应发（元）"));
        // Once released, the ticket shows its total and no longer offers 全部发放.
        assertTrue(texts(released), texts(released).contains("合计应发（元）") && !texts(released).contains("全部发放"));
    }

    @Test
    public void aCashOnDeliveryTicketShowsItsTotalToPayOutAboveTheCollectedAmount() throws Exception {
        // Seeds a ticket whose figures fit: 1000.00 collected less 20.00 gives all_co_dy_paid_sat
        // 980.00, with a fee of 0.
        com.talritix.manager.FromLauncher.enter("stub/co_dy_ticket/add", "{\"id\":\"CT95\",\"batch_num\":\"DS9595\",\"payee\":\"Sun\","
                + "\"create_time\":\"2026-12-19 10:00\",\"order_count\":1,\"order_ids\":[\"O1\"],\"paid_state\":\"1\",\"status\":\"1\","
                + "\"all_co_dy_paid_sat\":\"980.00\",\"co_dy_paid_sat\":\"1000.00\",\"co_dy_pay_sat\":\"20.00\",\"co_dy_fee_sat\":\"0\"}");
        final Activity manage = assistantFunction("co_delivery");
        tap(manage.findViewById(R.id.ll_exchange_history));
        final Activity history = com.talritix.manager.FromLauncher.next();
        await(() -> texts(history).contains("批次：DS9595"));
        tapText(history, "批次：DS9595");
        final Activity detail = com.talritix.manager.FromLauncher.next();
        await(() -> texts(detail).contains("1000.00元"));
        // The 980.00 to pay out shows first, above the 1000.00 collected and the -20.00.
        assertTrue(texts(detail), texts(detail).contains("|980.00|1单|1000.00元|-20.00元|"));
    }

    @Test
    public void employeeAccountsListTheUnsettledAccountsAndOpenAPointsAccountList() throws Exception {
        final Activity accounts = assistantFunction("employeeAccount");
        assertEquals(EmployeeACManagerActivity.class, accounts.getClass());
        await(() -> texts(accounts).contains("网点: 邯郸网点"));
        assertTrue(texts(accounts), texts(accounts).contains("网点: 保定网点|") && texts(accounts).contains("金额: 1280.5元|"));
        // The account list must be read with tab undo.
        assertTrue(lastCall("/api/Table/Search/employeeACListApp").params.get("req").contains("\"tab\":\"undo\""));

        tapText(accounts, "网点: 保定网点");
        Intent list = nextIntent();
        assertEquals(EmployeeACActivity.class.getName(), list.getComponent().getClassName());
        String extras = String.valueOf(list.getExtras());
        // Tapping the 保定 row must pass C21 and U31 in the extras.
        assertTrue(extras, extras.contains("C21") && extras.contains("U31"));
        // 邯郸网点 opens its own account, not the first one listed.
        tapText(accounts, "网点: 邯郸网点");
        // The intent from tapping 邯郸 is turned into a running activity, so its own data can be
        // read.
        final Activity account = com.talritix.manager.FromLauncher.open(nextIntent());
        await(() -> texts(account).contains("300元"));
        // The screen must show 300元 and its handler, not the 1280.5 of the 保定 account.
        assertTrue(texts(account), texts(account).contains("经办人：周经办") && !texts(account).contains("1280.5元"));
    }
}
