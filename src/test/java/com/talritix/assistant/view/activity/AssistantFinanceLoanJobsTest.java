/*
 * Robolectric tests that drive the assistant's finance and loan screens from the function grid,
 * the main screen's user tab or the loan screen, against a StubServer. The server's URL is put in
 * the app.server.url system property once per class, and the server is reset before every test.
 * Each test opens a screen and uses await to wait until server data shows in the collected texts.
 * It then asserts on those texts, on the next activity or intent, and on the recorded request
 * parameters found through lastCall. The settlement test also writes orders to the server over
 * HTTP and hands the confirm screen's result back to the list, so the list reads its data again.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.assistantMain;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talritix.assistant.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Assistant jobs of finance and loans, each from the function grid or the user tab after a phone login. */
@RunWith(RobolectricTestRunner.class)
public class AssistantFinanceLoanJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set before any activity exists, so every screen the tests create uses
        // the StubServer's URL.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Runs before each test, so every test starts from a reset StubServer.
        StubServer.reset();
    }

    /**
     * Returns the latest recorded request whose path ends with pathEnd, or null when none matches.
     * The loop overwrites found on each match, so the last match wins: for calls ".../a/getBill"
     * and then ".../b/getBill", "/getBill" yields the second.
     */
    static StubServer.Call lastCall(String pathEnd) {
        StubServer.Call found = null;
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith(pathEnd)) {
                found = c;
            }
        }
        return found;
    }

    @Test
    public void platformAccountShowsItsBalancesAndOpensTheTradeRecords() throws Exception {
        final Activity platform = assistantFunction("vir_acc_detail");
        assertEquals(AccountPlatformActivity.class, platform.getClass());
        // The screen fills its numbers from the server response, so the test polls until 560.00
        // shows before asserting on the other texts.
        await(() -> texts(platform).contains("560.00"));
        // The first argument is the failure message, so a failed check prints every collected
        // text.
        assertTrue(texts(platform), texts(platform).contains("平台账户") && texts(platform).contains("120.00"));

        tap(platform.findViewById(R.id.ll_trade));
        assertEquals(AccountTradeRecordActivity.class, next().getClass());
    }

    @Test
    public void walletFromTheUserTabShowsTheAmountAndItsPermittedFunctions() throws Exception {
        Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> main.findViewById(R.id.system_wallet) != null);
        tap(main.findViewById(R.id.system_wallet));
        final Activity wallet = next();
        assertEquals(WalletActivity.class, wallet.getClass());
        await(() -> texts(wallet).contains("326.80"));
        // In the expected strings, "|" marks where one collected text ends and the next begins, so
        // "余额|" must be a whole text.
        assertTrue(texts(wallet), texts(wallet).contains("余额|") && texts(wallet).contains("我的收钱码|") && texts(wallet).contains("收支报表|"));

        android.widget.GridView grid = (android.widget.GridView) wallet.findViewById(R.id.gv);
        // Fires the grid's item-click handling for position 0, which must open the balance screen.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        final Activity balance = next();
        assertEquals(WalletBalanceActivity.class, balance.getClass());
        await(() -> texts(balance).contains("26.80元"));
        // The balance splits 326.80 into 300.00 that can be withdrawn and 26.80 that can only be
        // withdrawn: 300.00 + 26.80 = 326.80.
        assertTrue(texts(balance), texts(balance).contains("326.80|") && texts(balance).contains("可提现，可用于支付|300.00元|")
                && texts(balance).contains("保险理赔款，仅可提现|26.80元|"));

        com.talritix.manager.FromLauncher.tapText(balance, "充值");
        final Activity recharge = next();
        assertEquals(AccountRechargeInfoActivity.class, recharge.getClass());
        await(() -> texts(recharge).contains("6222000011112222"));
        assertTrue(texts(recharge), texts(recharge).contains("中国工商银行石家庄分行") && texts(recharge).contains("|网银转账|ATM转账|柜台转账|")
                && texts(recharge).contains("在任意ATM机向上方账户转账"));

        // 提现 is tapped on the balance screen, not on the recharge screen opened above, so withdraw
        // opens from the balance screen.
        com.talritix.manager.FromLauncher.tapText(balance, "提现");
        final Activity withdraw = next();
        assertEquals(AccountWithdrawActivity.class, withdraw.getClass());
        // Only the 300.00 part counts as withdrawable here, not the 326.80 total.
        await(() -> texts(withdraw).contains("可提现余额300.00元"));
        assertTrue(texts(withdraw), texts(withdraw).contains("中国工商银行|尾号5566|"));
    }

    @Test
    public void reimbursementRequestOpensItsNewBillAndAsksForAnExpenseBeforeSubmitting() throws Exception {
        final Activity list = assistantFunction("reimburs");
        assertEquals(ReimburseManagementActivity.class, list.getClass());
        await(() -> texts(list).contains("提报|"));
        com.talritix.manager.FromLauncher.tapText(list, "提报");
        final Activity request = next();
        assertEquals(ReimburseRequestActivity.class, request.getClass());
        await(() -> texts(request).contains("BX20261218001"));
        // Besides the shown bill number, the request that built the new bill must carry bill_sort
        // expense in its req JSON.
        assertTrue(lastCall("/onReceiptExpense/").params.get("req").contains("\"bill_sort\":\"expense\""));
        assertTrue(texts(request), texts(request).contains("张会计"));

        tap(request.findViewById(R.id.btn_bottom));
        // With no expense added, the bottom button only shows this toast and does not submit.
        assertEquals("请添加报销单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reimbursedExpenseOffersTheFeeTypesMatchingWhatIsTyped() throws Exception {
        final Activity list = assistantFunction("reimburs");
        await(() -> texts(list).contains("提报|"));
        com.talritix.manager.FromLauncher.tapText(list, "提报");
        final Activity request = next();
        await(() -> texts(request).contains("BX20261218001"));
        com.talritix.manager.FromLauncher.tapText(request, "添加费用");
        final Activity expense = next();
        assertEquals(ReimburseExpenseInfoActivity.class, expense.getClass());
        tap(expense.findViewById(R.id.ll_fee_type));
        // Tapping the fee-type row loads suggestions into a dialog, so the test waits until an
        // entry shows there.
        await(() -> com.talritix.manager.FromLauncher.dialogTexts().contains("办公费"));
        assertTrue(com.talritix.manager.FromLauncher.dialogTexts(), com.talritix.manager.FromLauncher.dialogTexts().contains("|油费|过路费|办公费|"));
        // The suggestion request asks for outgoing fees only, through fee_direct out.
        assertTrue(lastCall("/api/Basic/Fee/feeSug/").params.get("req").contains("\"fee_direct\":\"out\""));

        ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.query_edit)).setText("路");
        // After "路" is typed into the dialog's query field, the list narrows: 办公费 and 油费 drop out
        // and only 过路费 stays.
        await(() -> !com.talritix.manager.FromLauncher.dialogTexts().contains("办公费"));
        assertTrue(com.talritix.manager.FromLauncher.dialogTexts(), com.talritix.manager.FromLauncher.dialogTexts().contains("|过路费|")
                && !com.talritix.manager.FromLauncher.dialogTexts().contains("油费"));
    }

    @Test
    public void homeLoanShortcutsOpenTheirLoanPages() throws Exception {
        final Activity main = assistantMain();
        // The shortcut must exist and be shown before it is tapped.
        await(() -> main.findViewById(R.id.ll_main_finance_loan) != null && main.findViewById(R.id.ll_main_finance_loan).isShown());
        assertTrue(texts(main), texts(main).contains("运单贷|最高可借50万|") && texts(main).contains("票据贷|凭票即贷|"));

        tap(main.findViewById(R.id.ll_main_finance_loan));
        // The started intent is checked directly; the browser screen itself is not created.
        android.content.Intent loan = com.talritix.manager.FromLauncher.nextIntent();
        assertEquals(AssBrowserActivity.class.getName(), loan.getComponent().getClassName());
        // The trailing comma in the expected text ends the url value, so a longer or different
        // address fails the match.
        assertTrue(String.valueOf(loan.getExtras()), String.valueOf(loan.getExtras()).contains("url=https://example.com/loan,"));
        tap(main.findViewById(R.id.ll_main_finance_invoice_loan));
        android.content.Intent invoice = com.talritix.manager.FromLauncher.nextIntent();
        assertTrue(String.valueOf(invoice.getExtras()), String.valueOf(invoice.getExtras()).contains("url=https://example.com/invoice_loan,"));
    }

    /** An order the backend holds for settlement, written to the stand-in as the backend keeps it. */
    private static void keptOrder(String num, String finance) throws Exception {
        // Writes one order straight to the server with an HTTP GET on its add path. num becomes
        // both order_num and the link id, prefixed with L, and finance becomes finance_disp, the
        // amount the settle list sums.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(StubServer.url()
                + "api/Order/Order/add?order_num=" + num + "&od_link_id=L" + num + "&billing_date=2026-12-18&start=%E7%9F%B3%E5%AE%B6%E5%BA%84"
                + "&arr=%E4%BF%9D%E5%AE%9A&finance_disp=" + finance).openConnection();
        // Any answer other than 200 fails the test here, before the screens run.
        assertEquals(200, http.getResponseCode());
    }

    /**
     * Searches the view tree depth first and returns the first RecyclerView in child order, or
     * null if there is none. A RecyclerView inside another is never returned, because the outer
     * one matches first.
     */
    private static android.support.v7.widget.RecyclerView recyclerIn(android.view.View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            return (android.support.v7.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = recyclerIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settlementOrdersListsTheOrdersToSettleAndSettlesTheChosenOnes() throws Exception {
        // The amounts 150.5 and 49.5 are chosen so that selecting both gives the 200.0 total
        // checked below.
        keptOrder("YD1001", "150.5");
        keptOrder("YD1002", "49.5");
        final Activity settle = assistantFunction("multi_settle");
        assertEquals(SettleWaybillListActivity.class, settle.getClass());
        await(() -> texts(settle).contains("YD1002"));
        // The list must be read with tab settle.
        assertTrue(lastCall("/api/Table/Search/orderList").params.get("req").contains("\"tab\":\"settle\""));

        android.support.v7.widget.RecyclerView rows = recyclerIn(settle.getWindow().getDecorView());
        // The first two rows are tapped to select both kept orders.
        tap(rows.getChildAt(0));
        tap(rows.getChildAt(1));
        // Two orders are selected, and 150.5 + 49.5 = 200.0.
        assertTrue(texts(settle), texts(settle).contains("已选2单  合计：200.0|"));
        tap(settle.findViewById(R.id.tv_settle));
        // The intent started for a result is kept, so that the confirm screen's result can be
        // handed back by hand below.
        android.content.Intent toConfirm = org.robolectric.Shadows.shadowOf(settle).peekNextStartedActivityForResult().intent;
        final Activity confirm = next();
        assertEquals(SettleWaybillConfirmActivity.class, confirm.getClass());
        // The bill comes with its number, date and the company's default pay mode, and goes out with them.
        await(() -> texts(confirm).contains("银行卡"));
        // 确认结算 bills both: back on the list, read again, they are no longer offered.
        com.talritix.manager.FromLauncher.tapText(confirm, "确认结算");
        // Waits for both the createBill request and the confirm screen finishing, so the request
        // read next is complete.
        await(() -> lastCall("/Settle/createBill") != null && confirm.isFinishing());
        String bill = lastCall("/Settle/createBill").params.get("req");
        // bill_no must be all digits, time must start with a yyyy-MM-dd date followed by a space,
        // and pay_mode must match the 银行卡 shown on the screen.
        assertTrue(bill, bill.matches(".*\"bill_no\":\"\\d+\".*") && bill.matches(".*\"time\":\"\\d{4}-\\d\\d-\\d\\d .*") && bill.contains("\"pay_mode\":\"银行卡\""));
        // A third order is added after billing; it can only appear if the list reads the server
        // again.
        keptOrder("YD1003", "20");
        // Delivers the confirm screen's result code to the list as if the confirm screen had
        // returned, and that makes the list read its orders again.
        org.robolectric.Shadows.shadowOf(settle).receiveResult(toConfirm, org.robolectric.Shadows.shadowOf(confirm).getResultCode(), null);
        await(() -> texts(settle).contains("YD1003"));
        // After the new read, the two billed orders are gone and only the new one is offered.
        assertTrue(texts(settle), !texts(settle).contains("YD1001") && !texts(settle).contains("YD1002"));
    }

    @Test
    public void loanAccountFromTheLoanScreensMenuShowsTheBillsAndSaysWhenNoneIsOut() throws Exception {
        Activity caller = assistantMain();
        // The loan screen is started from the main activity, and next() then returns it.
        com.talritix.assistant.view.activity.loan.LoanActivity.start(caller);
        final Activity loan = next();
        await(() -> texts(loan).contains("总额度50,000元"));
        // The figures checked are 50,000 in total, 1,200 used and 1200.00 not yet billed.
        assertTrue(texts(loan), texts(loan).contains("|20,000|总额度50,000元|已使用1,200元|") && texts(loan).contains("未出账单|1200.00|"));
        // Fires the menu item's action directly, without opening the options menu.
        org.robolectric.Shadows.shadowOf(loan).clickMenuItem(R.id.item_loan_account);
        final Activity account = next();
        assertEquals(com.talritix.assistant.view.activity.loan.LoanAccountActivity.class, account.getClass());
        await(() -> texts(account).contains("1,200.00"));
        // Nothing is owed on billed statements (0) and 1200.00 is owed unbilled.
        assertTrue(texts(account), texts(account).contains("欠款0元|") && texts(account).contains("欠款1200.00元|"));

        tap(account.findViewById(R.id.ll_bill_already));
        // With no billed statement, this row shows a toast and opens nothing.
        assertEquals("无已出账单", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(account.findViewById(R.id.ll_bill_out));
        final Activity bill = next();
        assertEquals(com.talritix.assistant.view.activity.loan.LoanAccountDetailActivity.class, bill.getClass());
        await(() -> texts(bill).contains("1,200.00"));
        // The bill request must name NB1 in its req.
        assertTrue(lastCall("/api/Loan/Loan/getBill").params.get("req").contains("NB1"));
        // The detail splits the 1,200.00 into 1,180.00 principal and 20.00 interest: 1,180.00 +
        // 20.00 = 1,200.00.
        assertTrue(texts(bill), texts(bill).contains("本金：1,180.00元|") && texts(bill).contains("利息：20.00元|"));
    }
}
