/*
 * Runs finance jobs end to end through FromLauncher helpers, which open the assistant from a phone
 * login, against StubServer. The server starts once per class and is reset before each test, so
 * records entered in one test do not leak into another. The wallet is reached from the main
 * pager's fourth page, and its "more" menu entries and on-screen digit keypad are driven by the
 * local helpers. Because responses arrive asynchronously, almost every step waits with await for
 * text to appear. texts gives the shown texts with "|" after each, which is why the assertions
 * look for "...|".
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.assistantMain;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInPopup;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.talritix.assistant.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Assistant finance jobs that the backend stand-in answers from what it keeps, each from a phone login. */
@RunWith(RobolectricTestRunner.class)
public class StandInAssistantFinanceJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    private static Activity wallet() throws Exception {
        Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        // The wallet entry exists only once the page at index 3 has been built, so the test waits
        // for it before tapping.
        await(() -> main.findViewById(R.id.system_wallet) != null);
        tap(main.findViewById(R.id.system_wallet));
        final Activity wallet = next();
        // Waiting for the balance that the server returns shows the wallet has finished loading
        // before any menu is used.
        await(() -> texts(wallet).contains("326.80"));
        return wallet;
    }

    /** Taps the wallet's "more" menu entry that shows this text. */
    private static void walletMenu(Activity wallet, String entry) throws Exception {
        // Opens the options item and then picks the popup entry by its text.
        shadowOf(wallet).clickMenuItem(R.id.item_more);
        tapInPopup(entry);
    }

    private static void typePassword(Activity screen, String digits) throws Exception {
        int[] keys = {R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
                R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};
        for (char d : digits.toCharArray()) {
            // Subtracting '0' turns a digit character into its key index, so '7' maps to keys[7],
            // which is tv_number_7; any non-digit character would index outside the array.
            tap(screen.findViewById(keys[d - '0']));
        }
    }

    @Test
    public void aPayPasswordOnceSetIsAskedForBeforeItIsChanged() throws Exception {
        final Activity wallet = wallet();
        walletMenu(wallet, "设置交易密码");
        final Activity set = next();
        assertEquals(PayPasswordSetActivity.class, set.getClass());
        // The first visit has no password yet, so the screen asks for a new one and then for
        // confirmation.
        await(() -> texts(set).contains("设置支付密码,用以支付验证"));
        typePassword(set, "135790");
        await(() -> texts(set).contains("请再次填写确认"));
        typePassword(set, "135790");
        // After a matching second entry the screen saves the password and finishes, which is
        // followed by the success toast.
        await(() -> set.isFinishing());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        walletMenu(wallet, "设置交易密码");
        // The same menu entry now opens in change mode and asks for the current password first.
        final Activity change = next();
        await(() -> texts(change).contains("请输入支付密码,验证身份"));
        assertTrue(texts(change), texts(change).contains("修改支付密码"));
    }

    @Test
    public void walletTradeRecordsListTheAccountsTrades() throws Exception {
        final Activity wallet = wallet();
        walletMenu(wallet, "交易记录");
        final Activity records = next();
        assertEquals(WalletTradeRecordActivity.class, records.getClass());
        await(() -> texts(records).contains("运费收入"));
        // Each record shows as type, balance, signed amount and time in a row, so the whole run of
        // texts is compared.
        assertTrue(texts(records), texts(records).contains("运费收入|余额：560.00|+300.00|2026-12-18 09:20|")
                && texts(records).contains("提现|余额：260.00|-200.00|2026-12-17 16:05|"));
    }

    @Test
    public void accountManagementListsTheNetPointsAccountAndOpensIt() throws Exception {
        // assistantFunction opens the screen registered under that function key.
        final Activity accounts = assistantFunction("vir_acc_mgt");
        assertEquals(AccountManagerActivity.class, accounts.getClass());
        await(() -> texts(accounts).contains("石家庄网点"));
        tapText(accounts, "石家庄网点");
        final Activity account = next();
        assertEquals(AccountDetailActivity.class, account.getClass());
        await(() -> texts(account).contains("560.00"));
    }

    @Test
    public void aSubmittedReimbursementIsListedWithItsAmount() throws Exception {
        final Activity list = assistantFunction("reimburs");
        // The list's controller is kept now, before later screens open, so the list can be paused
        // and resumed at the end.
        org.robolectric.android.controller.ActivityController<? extends Activity> listScreen = com.talritix.manager.FromLauncher.lastOpened;
        await(() -> texts(list).contains("提报|"));
        tapText(list, "提报");
        final Activity request = next();
        await(() -> texts(request).contains("BX20261218001"));
        tapText(request, "添加费用");
        // The Intent is peeked rather than taken, so next still opens the expense screen and the
        // same Intent can later be paired with its result.
        android.content.Intent toExpense = shadowOf(request).peekNextStartedActivityForResult().intent;
        final ReimburseExpenseInfoActivity expense = (ReimburseExpenseInfoActivity) next();
        tap(expense.findViewById(R.id.ll_fee_type));
        await(() -> com.talritix.manager.FromLauncher.dialogTexts().contains("油费"));
        View fee = findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "油费");
        // The tap has to land on the row that owns the click listener, so the search climbs from
        // the "油费" label up through its parents.
        while (!fee.hasOnClickListeners()) {
            fee = (View) fee.getParent();
        }
        tap(fee);
        // The amount is set on the field directly instead of being typed.
        expense.mTvAmount.setText("120");
        tapText(expense, "确认");
        assertTrue(expense.isFinishing());
        // The result is handed back by hand, pairing the peeked Intent with the code and data the
        // expense screen set.
        shadowOf(request).receiveResult(toExpense, shadowOf(expense).getResultCode(), shadowOf(expense).getResultIntent());
        await(() -> texts(request).contains("120"));

        // Submitting is expected to finish the request screen and start ReimburseDetailActivity.
        tap(request.findViewById(R.id.btn_bottom));
        await(() -> request.isFinishing());
        assertTrue(nextIntent().getComponent().getClassName().endsWith(".ReimburseDetailActivity"));
        // Back on the list, which reloads as it shows again: the bill the backend kept.
        listScreen.pause().resume();
        // "120.0" is the amount formatted as the reloaded list shows it, and it is followed by a
        // separator in texts.
        await(() -> texts(list).contains("120.0"));
        assertTrue(texts(list), texts(list).contains("120.0|"));
    }

    @Test
    public void aConsignorKeptByTheBackendIsListedUnderConsignors() throws Exception {
        // Two customers are entered through the server, one with type "cor" and one with type
        // "cee", so the list can be shown to filter by type.
        enter("api/Basic/Customer/customerOp", "{\"customer_id\":\"-1\",\"type\":\"cor\",\"op_type\":\"add\","
                + "\"customer_info\":{\"customer_no\":\"K002\",\"name\":\"赵发货\",\"telephone\":\"13700000031\",\"type\":\"cor\"}}");
        enter("api/Basic/Customer/customerOp", "{\"customer_id\":\"-1\",\"type\":\"cee\",\"op_type\":\"add\","
                + "\"customer_info\":{\"customer_no\":\"K003\",\"name\":\"钱收货\",\"telephone\":\"13700000032\",\"type\":\"cee\"}}");
        Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        // The consignor row exists before page 2 is showing, so the wait also requires it to be
        // shown.
        await(() -> main.findViewById(R.id.rl_consignor) != null && main.findViewById(R.id.rl_consignor).isShown());
        tap(main.findViewById(R.id.rl_consignor));
        final Activity consignors = next();
        assertEquals(ContactListActivity.class, consignors.getClass());
        await(() -> texts(consignors).contains("赵发货"));
        // Only the "cor" customer's name and phone may appear, and the "cee" one must not.
        assertTrue(texts(consignors), texts(consignors).contains("13700000031") && !texts(consignors).contains("钱收货"));
    }
}
