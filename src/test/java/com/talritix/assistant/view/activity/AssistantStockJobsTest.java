/*
 * Robolectric tests that drive the assistant's stock, capacity-monitor, transfer, sign-off,
 * sub-order scan and move-order screens from the function grid against a stub server. Each test
 * seeds records with enter, opens a screen with FromLauncher.assistantFunction, waits with await
 * until the expected texts appear, and then reads StubServer.requests or lastCall to check what
 * the screen sent. The server starts once for the class, and its URL goes into the app.server.url
 * system property. Its state is reset before each test, so seeded orders and recorded calls never
 * carry over between tests. Two private helpers find a row of the latest dialog by its text and
 * tap that row's clickable ancestor.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.talritix.assistant.R;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** The assistant's stock, capacity, transfer and moving jobs, each from a login and the function grid. */
@RunWith(RobolectricTestRunner.class)
public class AssistantStockJobsTest {

    /**
     * The server is started once for the whole class, before any activity reads app.server.url, so
     * every screen in every test talks to this one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    /**
     * lastCall and requests read the server's shared record of calls, so it is cleared before each
     * test; otherwise seeded rows and earlier calls would leak into the next test's assertions.
     */
    @Before
    public void reset() {
        StubServer.reset();
    }

    @Test
    public void stockManagementListsTheWaybillsOfEachTab() throws Exception {
        // YD501 carries 2 pieces at 100 and YD502 carries 1 piece at 29. The summary line must
        // therefore read 总计2票, 件数3件 (2 + 1) and 运费129.00元 (100 + 29).
        enter("stub/Order/add?order_num=YD501&order_id=o501&od_link_id=l501&g_n%5B0%5D=2&total_price=100&cee_name=Li");
        enter("stub/Order/add?order_num=YD502&order_id=o502&od_link_id=l502&g_n%5B0%5D=1&total_price=29&cee_name=Wang");
        final Activity stock = FromLauncher.assistantFunction("storageMgr");
        assertEquals(StockActivity.class, stock.getClass());
        // YD502 appearing serves only as the signal that the list has loaded; the totals are read
        // after it.
        await(() -> texts(stock).contains("YD502"));
        String shown = texts(stock);
        assertTrue(shown, shown.contains("YD501") && shown.contains("总计2票") && shown.contains("件数3件") && shown.contains("运费129.00元"));
        // Each tab sends its own orderList search, so the req parameters of all such calls are
        // joined into one string. The quoted "stock_mobile" check then matches only the plain tab
        // name and not the tail of the two prefixed names.
        String tabs = "";
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith("/Search/orderList")) {
                tabs += c.params.get("req");
            }
        }
        assertTrue(tabs, tabs.contains("deliver_stock_mobile") && tabs.contains("incoming_stock_mobile") && tabs.contains("\"stock_mobile\""));
    }

    @Test
    public void capacityMonitorListsTheDrivingDrivers() throws Exception {
        // Two monitored trucks are seeded, so the heading must count 2 driving drivers and list
        // both Li and Wang.
        enter("stub/TransMonitor/add?tr_num=JA1001&dr_name=Li&dr_tel=13900000001&id=m1");
        enter("stub/TransMonitor/add?tr_num=JA1002&dr_name=Wang&dr_tel=13900000002&id=m2");
        final Activity monitor = FromLauncher.assistantFunction("trans_monitor");
        assertEquals(CapacityMonitorMoreActivity.class, monitor.getClass());
        await(() -> texts(monitor).contains("行驶中司机(2)"));
        assertTrue(texts(monitor), texts(monitor).contains("Li") && texts(monitor).contains("Wang"));
        // The monitor's queryAll call must ask for type 1.
        assertEquals("1", lastCall("/TransMonitor/queryAll").params.get("type"));
    }

    @Test
    public void transferListsTheWaybillsToTransferAndOneOpensItsTransferForm() throws Exception {
        enter("stub/Order/add?order_num=YD601&od_link_id=l601&od_basic_id=b601&start=A&arr=B&cor_name=Zhao&cee_name=Li");
        enter("stub/Order/add?order_num=YD602&od_link_id=l602&od_basic_id=b602&start=A&arr=C&cor_name=Zhao&cee_name=Wang");
        final Activity menu = FromLauncher.assistantFunction("transfer");
        assertEquals(TransferMenuActivity.class, menu.getClass());
        tapText(menu, "待中转");
        final Activity list = FromLauncher.next();
        assertEquals(TransferListActivity.class, list.getClass());
        await(() -> texts(list).contains("YD602"));
        // A row shows start and arrival joined by " - ", then two spaces, then shipper and
        // consignee joined by " → ". For YD601 that gives "A - B  Zhao → Li".
        assertTrue(texts(list), texts(list).contains("YD601") && texts(list).contains("A - B  Zhao → Li"));
        // The waiting-for-transfer list searches the trans_to_trans tab.
        assertTrue(lastCall("/Search/orderList").params.get("req").contains("\"tab\":\"trans_to_trans\""));

        tapText(list, "YD601");
        final Activity out = FromLauncher.next();
        assertEquals(TransferOutActivity.class, out.getClass());
        // The form is ready only once it has made its /Trans/trans call and shows the carrier
        // label 送到承运公司.
        await(() -> lastCall("/Trans/trans") != null && texts(out).contains("送到承运公司"));
        // The form's request carries only the tapped waybill, as a one-element od_link_ids array
        // holding l601.
        assertTrue(StubServer.requests().toString(), StubServer.requests().toString().contains("od_link_ids=[\"l601\"]"));
        // The company's transfer setting opens the transfer freight items.
        await(() -> out.findViewById(R.id.trans_freight_frame).isShown());
        assertTrue(out.findViewById(R.id.trans_freight_frame).isShown());
        // No carrier chosen yet: submitting sends nothing.
        int sent = StubServer.requests().size();
        tapText(out, "提交");
        assertEquals(sent, StubServer.requests().size());
    }

    /** Leaving the transfer form stops its 200 ms recount of the return amount. */
    @Test
    public void aClosedTransferFormNoLongerRecountsTheReturn() throws Exception {
        // A single waybill is enough here, because the test looks at the form's lifecycle and not
        // at the list.
        enter("stub/Order/add?order_num=YD611&od_link_id=l611&od_basic_id=b611&start=A&arr=B&cor_name=Zhao&cee_name=Li");
        final Activity menu = FromLauncher.assistantFunction("transfer");
        tapText(menu, "待中转");
        final Activity list = FromLauncher.next();
        await(() -> texts(list).contains("YD611"));
        tapText(list, "YD611");
        final Activity out = FromLauncher.next();
        await(() -> out.findViewById(R.id.trans_freight_frame).isShown());
        // The back press alone does not tear the form down in Robolectric, so the last opened
        // controller is driven through pause, stop and destroy.
        out.onBackPressed();
        FromLauncher.lastOpened.pause().stop().destroy();
        android.widget.TextView returned = out.findViewById(R.id.trans_return);
        // The return field is emptied after the teardown. The 500 ms idle spans more than two 200
        // ms ticks, so the field staying empty shows that no recount wrote to it.
        returned.setText("");
        FromLauncher.idle(500);
        assertEquals("", returned.getText().toString());
    }

    @Test
    public void severalUnsignedWaybillsAreSignedAtOnce() throws Exception {
        // Two unsigned waybills are seeded so that select-all has more than one row to pick.
        enter("stub/Order/add?order_num=YD701&od_link_id=od701&od_basic_id=ob701&cee_name=Li");
        enter("stub/Order/add?order_num=YD702&od_link_id=od702&od_basic_id=ob702&cee_name=Wang");
        Activity menu = FromLauncher.assistantFunction("signMgr", "sign_print_bill", "sign", "gather");
        tap(menu.findViewById(R.id.ll_sign_menu));
        final Activity list = FromLauncher.next();
        assertEquals(SignListUnsignActivity.class, list.getClass());
        await(() -> texts(list).contains("YD702"));

        // Pressing the action before any row is checked only shows the 请选择运单 toast.
        tap(list.findViewById(R.id.tv_action_btn));
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        // Select-all checks both rows, and the action then opens the multi-sign screen for them.
        tap(list.findViewById(R.id.iv_select_all_btn));
        tap(list.findViewById(R.id.tv_action_btn));
        final Activity sign = FromLauncher.next();
        assertEquals(SignMultiActivity.class, sign.getClass());
        // The company's signing message template, for the consignees' text.
        await(() -> texts(sign).contains("您的货物已签收"));
        // The template text is fetched by a showTemplate call whose req names BUS_SIGN_SEND.
        assertTrue(lastCall("/ShortMessage/showTemplate").params.get("req").contains("BUS_SIGN_SEND"));
        ((android.widget.TextView) sign.findViewById(R.id.et_sign_name)).setText("Zhao");
        tap(sign.findViewById(R.id.tv_action_btn));
        // The test waits for both the sign call and the screen finishing, because the close
        // follows the server's answer.
        await(() -> lastCall("/Order/Sign/sign") != null && sign.isFinishing());
        String req = lastCall("/Order/Sign/sign").params.get("req");
        // The sign request must carry both link ids and the typed signer name.
        assertTrue(req, req.contains("od701") && req.contains("od702") && req.contains("\"sign_name\":\"Zhao\""));
        // Both waybills come back signed, so the screen closes.
        assertTrue(sign.isFinishing());
    }

    /** 子单扫描 on a 360x640 dp phone: four pieces (one scanned twice) leave 确定 on the screen, and it sends each once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void subOrderScanSendsEachScannedPieceOnce() throws Exception {
        // On the 360x640 dp qualifier set in the annotation, the test checks that 确定 stays
        // reachable after five scans.
        final Activity scan = FromLauncher.assistantFunction("odSubScan");
        assertEquals(ScanSubOrderActivity.class, scan.getClass());
        // The scanner types into the order field; a piece scanned twice counts once.
        for (String code : new String[] {"SUB-701", "SUB-702", "SUB-701", "SUB-703", "SUB-704"}) {
            ((android.widget.TextView) scan.findViewById(R.id.actv_order)).setText(code);
            // The idle after each code lets the screen take that code before the next setText
            // replaces the field's text.
            FromLauncher.idle(100);
        }
        // Tapping 确定 opens a confirm dialog tagged CommonDialog, and only its positive button
        // sends the pieces.
        tapOnPhone(scan, "确定");
        android.app.DialogFragment dialog = (android.app.DialogFragment) scan.getFragmentManager().findFragmentByTag("CommonDialog");
        tap(dialog.getDialog().findViewById(R.id.tv_btn_positive));
        await(() -> lastCall("/coSubHandle") != null);
        String req = lastCall("/coSubHandle").params.get("req");
        assertTrue(req, req.contains("SUB-701") && req.contains("SUB-702") && req.contains("SUB-703") && req.contains("SUB-704"));
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one
        // counts the occurrences. For example, "x SUB-701 y" splits into 2 parts, which gives 1.
        // That count must be 1 even though SUB-701 was scanned twice.
        assertEquals(1, req.split("SUB-701", -1).length - 1);
    }

    @Test
    public void movingOrderNeedsAWaybillThenSendsTheChange() throws Exception {
        // Two waybills are seeded so the picker dialog has a choice, and the test picks the second
        // one.
        enter("stub/Order/add?order_num=YD801&od_link_id=l801");
        enter("stub/Order/add?order_num=YD802&od_link_id=l802");
        final Activity move = FromLauncher.assistantFunction("create_move");
        assertEquals(AddTransactionActivity.class, move.getClass());
        await(() -> lastCall("/Move/moveOrderList") != null);
        // Submitting before any waybill is chosen only shows the 运单号不能为空 toast.
        tap(move.findViewById(R.id.tv_add_move_submit));
        assertEquals("运单号不能为空", ShadowToast.getTextOfLatestToast());

        // Tapping the order field opens a dialog that lists every seeded waybill.
        tap(move.findViewById(R.id.cott_add_transaction_order));
        assertTrue(FromLauncher.dialogTexts(), FromLauncher.dialogTexts().contains("YD801") && FromLauncher.dialogTexts().contains("YD802"));
        tapRowInDialog("YD802");
        // Picking YD802 makes the form call onMoveBuild. The test waits until the answer has
        // filled 审核网点甲 into the form.
        await(() -> lastCall("/move/onMoveBuild") != null && texts(move).contains("审核网点甲"));
        // The build request names the picked waybill by its link id, l802.
        assertTrue(lastCall("/move/onMoveBuild").params.get("req").contains("l802"));
        ((android.widget.TextView) move.findViewById(R.id.et_add_transaction_move_cashreturn)).setText("50");
        tap(move.findViewById(R.id.tv_add_move_submit));
        await(() -> lastCall("/move/addMove") != null);
        String req = lastCall("/move/addMove").params.get("req");
        // The addMove request must carry the link id l802, the c37 value and the typed cash return
        // of 50.
        assertTrue(req, req.contains("l802") && req.contains("c37") && req.contains("50"));
        await(() -> "异动添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("异动添加成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row of the dialog shown last that holds this text (the row, not the text, takes the tap). */
    private static void tapRowInDialog(String text) throws Exception {
        // The helper searches the decor view of the most recent dialog for a view whose text
        // equals the given text. It fails with the dialog's texts as the message when nothing
        // matches.
        android.view.View found = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(FromLauncher.dialogTexts(), found);
        // The helper climbs from the matched text to its first ancestor that has a click listener.
        // It stops at the root, where the parent is no longer a View, and taps whatever view it
        // reached.
        while (!found.hasOnClickListeners() && found.getParent() instanceof android.view.View) {
            found = (android.view.View) found.getParent();
        }
        tap(found);
    }

    /**
     * The search is depth-first, checking each view before its children and the children in order,
     * and returns the first match. contentEquals compares the characters, so styled CharSequence
     * text also matches. It returns null when no view holds the text.
     */
    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
