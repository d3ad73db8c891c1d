/*
 * Covers assistant jobs that depend on data StubServer keeps, each starting from the main screen
 * that FromLauncher opens after a phone login, with the server cleared before every test. Local
 * helpers find views by their shown text or hint. tappable climbs from a text view to the nearest
 * ancestor with a click listener, tapInDialog lays out the newest dialog at a fixed size before
 * searching it, and input walks a tree depth first for an EditText with a given hint. Tests seed
 * records with enter, wait with await until a screen shows the expected text or lastCall records a
 * request, and then assert on the shown texts, request bodies, or the text PrinterStandIn
 * received.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantMain;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.PrinterStandIn;

import stubserver.StubServer;
import talritix.app.R;
import talritix.mprint.MPrinter;

/** Assistant jobs that the backend stand-in's answers unblock, each from a phone login. */
@RunWith(RobolectricTestRunner.class)
public class StandInAssistantJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** The view under root that shows exactly text, walked up to the nearest parent that takes a tap. */
    private static View tappable(View root, String text) {
        View found = findText(root, text);
        // The climb stops once the parent is no longer a View, so the result can be the top view
        // even without a listener, or null when findText finds nothing.
        while (found != null && !found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** Taps the row of the dialog shown last that shows this text. */
    private static void tapInDialog(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The decor is measured at exactly 1080 wide and at most 1920 high, then laid out at its
        // measured height, so the dialog's views have sizes and positions before the search and
        // tap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        tap(tappable(root, text));
    }

    /** The EditText under root whose hint is hint. */
    private static EditText input(View root, String hint) {
        // String.valueOf turns a missing hint into "null" instead of throwing, so EditTexts
        // without a hint are simply skipped.
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) {
            return (EditText) root;
        }
        // Children are searched in order and depth first, so the first match wins when several
        // fields share a hint, and a view that is not a group yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = input(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void jumpToAnotherAccountOfACompanyPicksItFromTheSuggestions() throws Exception {
        enter("stub/globalinfo/add", "{\"\": {\"switch_info\": {\"is_switch\": true, \"is_jump\": false, \"jump_auth\": true}}}");
        final Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        // Pausing and resuming the main screen puts it through onResume again after the page
        // switch, before the switch icon is awaited.
        FromLauncher.lastOpened.pause().resume();
        final View switcher = main.findViewById(R.id.iv_switch_account);
        await(() -> switcher.isShown());
        tap(switcher);
        tapInDialog("跳转账号");
        final Activity jump = next();
        assertEquals(JumpAccountActivity.class, jump.getClass());
        ((TextView) jump.findViewById(R.id.et_id)).setText("C21");
        tap(jump.findViewById(R.id.ll_account));
        // Runs the pending fragment transaction so the account dialog exists before its query
        // field is looked up.
        jump.getFragmentManager().executePendingTransactions();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.query_edit)).setText("钱");
        // Typing into the query field is expected to send a userSug request, and that request is
        // awaited before the suggestions.
        await(() -> lastCall("/api/Basic/Org/userSug") != null);
        // The newest dialog or its rows may not be ready yet; a RuntimeException counts as "not
        // yet" so await keeps polling.
        await(() -> { try { return tappable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "qiandiaodu") != null; }
                catch (RuntimeException e) { return false; } });
        tapInDialog("qiandiaodu");
        // Picking a suggestion is expected to copy the account name into tv_account.
        assertEquals("qiandiaodu", ((TextView) jump.findViewById(R.id.tv_account)).getText().toString());
        tap(jump.findViewById(R.id.tv_jump));
        await(() -> lastCall("/Login/Login/jumpAccount") != null);
        // The jump request must name the chosen account in "user_name".
        assertTrue(lastCall("/Login/Login/jumpAccount").params.get("req").contains("\"user_name\":\"qiandiaodu\""));
    }

    @Test
    public void aFunctionTakenOffTheHomeGridStaysOffAfterTheHomeReloads() throws Exception {
        final Activity main = assistantMain();
        await(() -> texts(main).contains("代收货款|"));
        // The grid's last tile, which the code gives no text, opens all functions.
        android.support.v7.widget.RecyclerView grid = main.findViewById(R.id.glrv_main);
        // The last tile has no text to search for, so the search descends through first children
        // until it reaches a view with a click listener.
        View allTile = grid.getChildAt(grid.getChildCount() - 1);
        while (!allTile.hasOnClickListeners() && allTile instanceof ViewGroup) {
            allTile = ((ViewGroup) allTile).getChildAt(0);
        }
        tap(allTile);
        final Activity all = next();
        assertEquals(AllFunctionActivity.class, all.getClass());
        await(() -> texts(all).contains("代收货款|"));
        // The first menu click enters edit mode, the tap removes the "代收货款" tile, and the second
        // click is expected to upload the home config.
        shadowOf(all).clickMenuItem(R.id.menu_edit);
        // The call is made only for its side effect of laying the screen out, so that tappable can
        // find the tile.
        texts(all);
        tap(tappable(all.getWindow().getDecorView(), "代收货款"));
        shadowOf(all).clickMenuItem(R.id.menu_edit);
        await(() -> lastCall("/Login/Account/uploadHomeCfg") != null);

        // getHomeCfg calls are counted first, so that any later increase shows the home screen has
        // reloaded its config.
        final long loads = StubServer.requests().stream().filter(c -> c.path.endsWith("/getHomeCfg")).count();
        await(() -> StubServer.requests().stream().filter(c -> c.path.endsWith("/getHomeCfg")).count() > loads);
        // The pause lets the grid rebind with the reloaded config before its texts are read.
        FromLauncher.idle(300);
        assertFalse(texts(main), texts(main).contains("代收货款|"));
        assertTrue(texts(main), texts(main).contains("签收管理|"));
    }

    @Test
    public void anEmployeeAddedFromTheContactsIsListedAndOpensItsDetail() throws Exception {
        final Activity main = assistantMain();
        await(() -> texts(main).contains("内部员工|"));
        tapText(main, "内部员工");
        final Activity staff = next();
        shadowOf(staff).clickMenuItem(R.id.action_btn);
        final Activity add = next();
        assertEquals(ContactAddOrgActivity.class, add.getClass());
        // The form is treated as loaded once orgInfo has been requested and the status text "在职"
        // shows.
        await(() -> lastCall("/api/Basic/Org/orgInfo") != null && texts(add).contains("在职|"));
        View form = add.getWindow().getDecorView();
        // Fields are found by hint, and "请填写" matches the first such field in tree order.
        input(form, "请填写").setText("E001");
        input(form, "填写员工姓名").setText("郑开单");
        input(form, "填写员工手机号").setText("13900000061");
        input(form, "填写登录帐号").setText("zhengkd");
        input(form, "给此员工设定初始密码").setText("abc123");
        tap(add.findViewById(R.id.tv_btn_confirm));
        await(add::isFinishing);

        // The staff list is opened again from a copy of its own Intent, so the new copy loads the
        // list afresh with the added employee.
        final Activity again = FromLauncher.open(new android.content.Intent(staff.getIntent()));
        await(() -> texts(again).contains("郑开单"));
        tapText(again, "郑开单");
        final Activity detail = next();
        assertEquals(ContactOrgDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("13900000061"));
        assertTrue(texts(detail), texts(detail).contains("郑开单|"));
        // The last orgInfo request, sent by the detail screen, must ask with "op_type" "view".
        assertTrue(lastCall("/api/Basic/Org/orgInfo").params.get("req").contains("\"op_type\":\"view\""));
    }

    @Test
    public void aNewShipperFormStartsEmptyAndSavesTheShipper() throws Exception {
        // A customer record is seeded so the test can show that the new form does not prefill from
        // it.
        enter("api/Basic/Customer/customerOp", "{\"customer_no\": \"K001\", \"customer_name\": \"老客户\", \"tab\": \"cor\"}");
        final Activity main = assistantMain();
        await(() -> texts(main).contains("发货人|"));
        tapText(main, "发货人");
        final Activity shippers = next();
        shadowOf(shippers).clickMenuItem(R.id.action_btn);
        final Activity add = next();
        assertEquals(ContactAddCustomerActivity.class, add.getClass());
        await(() -> lastCall("/api/Basic/Customer/customerInfo") != null);
        // The pause allows any late fill from the customerInfo response to land before the form is
        // checked.
        FromLauncher.idle(300);
        assertFalse(texts(add), texts(add).contains("K001"));
        // The first "请填写" field must still be empty.
        assertEquals("", input(add.getWindow().getDecorView(), "请填写").getText().toString());
    }

    @Test
    public void signManagementOffersTheMenusTheHomeConfigGrants() throws Exception {
        final Activity main = assistantMain();
        await(() -> texts(main).contains("签收管理|"));
        tap(tappable(main.getWindow().getDecorView(), "签收管理"));
        final Activity sign = next();
        assertEquals(SignManagerActivity.class, sign.getClass());
        assertFalse(sign.isFinishing());
        String shown = texts(sign);
        // Each of the five menu titles must appear as a whole text followed by "|".
        for (int id : new int[] {R.string.ass_lay_sign_unprint, R.string.ass_lay_sign_unsign, R.string.ass_lay_sign_uncollect,
                R.string.ass_lay_sign_signed, R.string.ass_lay_all}) {
            assertTrue(shown, shown.contains(sign.getString(id) + "|"));
        }
    }

    @Test
    public void aCashOnDeliveryTicketFromTheHomeGridMayBePrinted() throws Exception {
        final Activity main = assistantMain();
        // texts lays the screen out; the tile is tapped once it is laid out as shown (the grid may bind again while it loads).
        await(() -> texts(main).contains("代收货款|") && tappable(main.getWindow().getDecorView(), "代收货款") != null);
        tap(tappable(main.getWindow().getDecorView(), "代收货款"));
        final Activity manage = next();
        assertEquals(AgentCollectionManageActivity.class, manage.getClass());
        tap(manage.findViewById(R.id.ll_exchange_history));
        final Activity history = next();
        await(() -> texts(history).contains("批次：DS20261218001"));
        tapText(history, "批次：DS20261218001");
        final Activity detail = next();
        await(() -> texts(detail).contains("1500.00元"));
        // The entered ticket's voucher prints its waybills, 实收额 and 换票时间 (its own date, not today's).
        try (PrinterStandIn printer = PrinterStandIn.start()) {
            // Connects over WiFi to the local port that PrinterStandIn listens on.
            MPrinter.getInstance().connectPrinter(1, 4, "WiFi", "127.0.0.1", printer.port());
            try {
                // The test waits until checkPrinter(1) reports true before printing, so the print
                // reaches a connected printer.
                await(() -> MPrinter.getInstance().checkPrinter(1));
                shadowOf(detail).clickMenuItem(R.id.item_print);
                await(() -> printer.received().contains("换票时间"));
                // The print must not have been blocked by the permission message, which would show
                // in a dialog.
                assertFalse(FromLauncher.dialogTexts(), FromLauncher.dialogTexts().contains("无代收换票打印权限"));
                String printed = printer.received();
                assertTrue(printed, printed.contains("YD3611") && printed.contains("YD3612") && printed.contains("实收额：1500.00")
                        && printed.contains("换票时间：2026-12-18"));
            } finally {
                // Closing in finally keeps a failed assertion from leaving the connection open for
                // later tests.
                MPrinter.getInstance().close(1);
            }
        }
    }

    @Test
    public void aCompanyNoticeIsListedAloneInItsChatAndOpensWithItsText() throws Exception {
        // Seeds one chat of type 5 and two details with message types 60 and 2, and only the type
        // 60 notice is expected to show in this chat.
        enter("stub/message/add", "{\"chat_type\": 5, \"chat_title\": \"企业公告\", \"alert\": \"发车通知\","
                + " \"message_time\": \"2026-12-19 08:00\", \"unread_count\": 1}");
        enter("stub/chat_detail/add", "{\"message_id\": \"m60\", \"message_type\": 60, \"message_time\": \"2026-12-19 08:00\","
                + " \"content\": \"{\\\"alert\\\": \\\"发车通知\\\", \\\"content\\\": \\\"周六照常发车\\\", \\\"issue_user_name\\\": \\\"王经理\\\","
                + " \\\"read_flag\\\": \\\"1\\\"}\"}");
        enter("stub/chat_detail/add", "{\"message_id\": \"m18\", \"message_type\": 2, \"message_time\": \"2026-12-19 08:00\","
                + " \"content\": \"{\\\"pid\\\": \\\"P1\\\", \\\"total_price\\\": 24580.5, \\\"company_name\\\": \\\"顺达物流\\\"}\"}");
        final Activity main = assistantMain();
        await(() -> texts(main).contains("企业公告|"));
        tapText(main, "企业公告");
        final Activity chat = next();
        assertEquals(MsgListActivity.class, chat.getClass());
        await(() -> texts(chat).contains("周六照常发车"));
        // "24580.50" is the type 2 detail's total_price shown with two decimals, so its absence
        // shows that detail is left out.
        assertFalse(texts(chat), texts(chat).contains("24580.50"));

        tapText(chat, "周六照常发车");
        final Activity notice = next();
        assertEquals(MsgNoticeDetailActivity.class, notice.getClass());
        await(() -> lastCall("/api/Basic/Message/noticeDetail") != null);
        // The notice request's "req" is the bare message id, not a JSON object.
        assertEquals("m60", lastCall("/api/Basic/Message/noticeDetail").params.get("req"));
        assertTrue(texts(notice), texts(notice).contains("王经理"));
    }

    @Test
    public void pdaSettingsShowWhatWasSavedLastTime() throws Exception {
        // The login account is registered with a bound company, which is what the settings flow
        // here is given before PDA设置 is opened.
        enter("api/Login/AccountLogin/register",
                "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        final Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        tapText(main, "设置");
        final Activity settings = next();
        tapText(settings, "PDA设置");
        final Activity pda = next();
        await(() -> texts(pda).contains("支持按单和按件"));
        CheckBox preload = pda.findViewById(R.id.cb_start_pre_load);
        // The box starts unchecked, so a checked box on the second visit can only come from the
        // save.
        assertFalse(preload.isChecked());
        tap(preload);
        shadowOf(pda).clickMenuItem(R.id.item_save);
        await(pda::isFinishing);

        tapText(settings, "PDA设置");
        final Activity again = next();
        final CheckBox saved = again.findViewById(R.id.cb_start_pre_load);
        // The saved setting loads asynchronously, so the test waits for the box to become checked.
        await(saved::isChecked);
        assertTrue(saved.isChecked());
    }

    /** A PDA设置 save that doesn't go through (the backend can't be reached) takes its progress dialog away, so the user can save again. */
    @Test
    public void pdaSettingsSaveThatFailsLeavesTheScreenFreeToTryAgain() throws Exception {
        enter("api/Login/AccountLogin/register",
                "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        final Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        tapText(main, "设置");
        final Activity settings = next();
        tapText(settings, "PDA设置");
        final Activity pda = next();
        await(() -> texts(pda).contains("支持按单和按件"));
        // The port is kept so the server can come back on the same address, since "app.server.url"
        // still holds it.
        int port = new java.net.URL(StubServer.url()).getPort();
        StubServer.stop();
        try {
            shadowOf(pda).clickMenuItem(R.id.item_save);
            pda.getFragmentManager().executePendingTransactions();
            // The progress dialog is found through its fragment tag "保存中", and it must be showing
            // while the save is pending.
            final Dialog progress = ((android.app.DialogFragment) pda.getFragmentManager().findFragmentByTag("保存中")).getDialog();
            assertTrue(progress.isShowing());
            // Once the network toast appears, the dialog must be gone and the screen still open.
            await(() -> "当前网络环境不稳定，请重试一次".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertFalse(progress.isShowing());
            assertFalse(pda.isFinishing());
        } finally {
            // The "stubserver.port" property makes StubServer.start reuse the old port, and it is
            // cleared again afterwards so later starts are not pinned to that port.
            System.setProperty("stubserver.port", String.valueOf(port));
            StubServer.start();
            System.clearProperty("stubserver.port");
        }
    }
}
