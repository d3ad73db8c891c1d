package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.assistantMain;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.idle;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.open;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.PaidAlipay;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import talritix.app.R;

/** Partner and finance jobs whose last calls the backend stand-in answers from what it keeps, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInFinanceCallsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** 我的 → the wallet, once it shows this balance. */
    static Activity wallet(String balance) throws Exception {
        return wallet(managerMain(), balance);
    }

    /**
     * Works from a given main screen so a caller can keep it and later check 我的 again, as the
     * withdraw test does.
     */
    static Activity wallet(final Activity main, String balance) throws Exception {
        tap(main.findViewById(R.id.nav_user));
        // Checks for null before isShown(), because the fragment view may not exist yet while 我的
        // loads; tapping too early would tap nothing.
        await(() -> main.findViewById(R.id.user_info_recharge_fragment) != null && main.findViewById(R.id.user_info_recharge_fragment).isShown());
        tap(main.findViewById(R.id.user_info_recharge_fragment));
        final Activity wallet = next();
        // The balance text is the signal that the wallet's load call has answered; callers pass
        // the amount their seeded login should show.
        await(() -> texts(wallet).contains(balance));
        return wallet;
    }

    /** Taps this option of the wallet's 更多 menu. */
    static void moreOption(Activity wallet, String text) throws Exception {
        tap(wallet.findViewById(R.id.more));
        FromLauncher.tapInPopup(text);
    }

    /** Types digits on the number board under root (a pay password screen or dialog). */
    public static void typeDigits(View root, String digits) throws Exception {
        // Indexed by digit value: keys[d - '0'] maps '0'..'9' to 0..9. Any other character, such
        // as '.', gives an index outside the array and throws, so digits must be plain 0–9.
        int[] keys = {R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
                R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};
        for (char d : digits.toCharArray()) {
            tap(root.findViewById(keys[d - '0']));
        }
    }

    /**
     * Counts non-overlapping matches. The limit of -1 keeps trailing empty pieces, so "AxBx" split
     * on "x" gives ["A","B",""], and 3 - 1 = 2. Without it the trailing piece is dropped and the
     * count reads 1. Pattern.quote makes the text match literally, not as a regex.
     */
    private static int occurrences(String in, String what) {
        return in.split(java.util.regex.Pattern.quote(what), -1).length - 1;
    }

    /** Taps the grid or list cell that shows this text, as a person taps an item of it. */
    private static void tapItem(Activity screen, String text) throws Exception {
        // Climbs from the text's view to the row that is a direct child of the AdapterView,
        // because performItemClick needs that row and its position. The text must sit inside an
        // AdapterView for the climb to stop.
        View cell = shown(screen, text);
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) cell.getParent();
        list.performItemClick(cell, list.getPositionForView(cell), 0);
        // Gives the item-click handler's follow-up, such as a started activity, time to run before
        // the caller calls next().
        idle(100);
    }

    @Test
    public void allianceBatchWaitingToBeTakenInIsListedOnce() throws Exception {
        // Opens the manager menu entry by its key, from a login.
        final Activity league = managerMenu("trans_in_deal");
        tapOnPhone(league, "待转批次");
        await(() -> texts(league).contains("批次：PC20261218-9"));
        idle(500);
        // The count must be exactly 1. A batch shown twice, for example once from a cached page
        // and once from the reload, fails here with the full text dump as the message.
        assertEquals(texts(league), 1, occurrences(texts(league), "批次：PC20261218-9"));
        shown(league, "批次：PC20261218-9");
    }

    @Test
    public void cashOnDeliveryPaidOutIsListedInThePayoutHistory() throws Exception {
        final Activity history = paidOutHistory();
        // One waybill of 500 collected, 20 advanced and a fee of 5: 475 paid out at the payer's net point.
        assertTrue(texts(history), texts(history).contains("石家庄网点") && texts(history).contains("1单") && texts(history).contains("475元"));
        shown(history, "475元");
    }

    /** The payout history after waybill YD701's cash on delivery is paid out to 李收货, its batch listed. */
    static Activity paidOutHistory() throws Exception {
        // Registers the login under a company name that the history row later shows as its net
        // point.
        enter("Login/register?userphone=" + FromLauncher.PHONE + "&company_name=%E7%9F%B3%E5%AE%B6%E5%BA%84%E7%BD%91%E7%82%B9");
        // Seeds waybill YD701 with its cash-on-delivery figures: 500 collected, a fee of 5 and 20
        // advanced. The 475 asserted by the caller is 500 - 20 - 5.
        enter("Order/add?order_id=OD701&OrderNum=YD701&startCity=%E7%9F%B3%E5%AE%B6%E5%BA%84&toCity=%E4%BF%9D%E5%AE%9A"
                + "&co_delivery=500&co_delivery_fee=5&co_delivery_advance=20&pay_co_delivery=0&is_abnormal=0&is_delivery_days_warn=0");
        final Activity payout = managerMenu("delivery_distribute");
        tap(payout.findViewById(R.id.search_by_number_btn));
        // Peeks the intent before next() consumes it, because it is needed below to hand the
        // search's result back to the payout screen. Robolectric does not deliver results between
        // activities by itself.
        Intent toSearch = shadowOf(payout).peekNextStartedActivityForResult().intent;
        final Activity search = next();
        ((TextView) search.findViewById(R.id.query_edit)).setText("YD701");
        tap(search.findViewById(R.id.search));
        await(() -> texts(search).contains("YD701"));
        tapText(search, "YD701");
        // Feeds the search screen's chosen waybill back as onActivityResult, which is how the
        // payout screen learns which waybill to pay out.
        shadowOf(payout).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle(100);
        tap(payout.findViewById(R.id.distribute_btn));
        final Activity action = next();
        withHint(action, "请输入收款人").setText("李收货");
        tapOnPhone(action, "确认发放");
        await(action::isFinishing);

        shadowOf(payout).clickMenuItem(R.id.distribute_history_btn);
        final Activity history = next();
        assertEquals(DistributeCollectingHistoryActivity.class, history.getClass());
        // The payee name appears only when the payout's batch is listed, so this wait also proves
        // the payout was kept.
        await(() -> texts(history).contains("李收货"));
        return history;
    }

    @Test
    public void vehicleFreightIsPaidWithAPayModeTheBackendOffers() throws Exception {
        final Activity pay = vehicleFreightPayScreen();
        assertTrue(texts(pay), texts(pay).contains("支付宝支付"));
        tapOnPhone(pay, "微信支付");
        tap(pay.findViewById(R.id.tv_confirm));
        // Waits for the third-party pay call itself, because the request goes out asynchronously
        // after the confirm tap.
        await(() -> lastCall("/Trade/Trade/payFareBy3Party") != null);
        assertTrue(lastCall("/Trade/Trade/payFareBy3Party").params.get("req").contains("\"pay_mode\":\"37\""));
    }

    /** The pay screen of batch PC1218-02's vehicle freight (to 李师傅's card), its pay modes shown. */
    public static Activity vehicleFreightPayScreen() throws Exception {
        // Opens the assistant's pay-fare function from a fresh assistant login.
        final Activity batches = assistantFunction(com.talritix.assistant.util.FunctionManager.KEY_PAY_FARE);
        await(() -> texts(batches).contains("PC1218-02"));
        tapOnPhone(batches, "PC1218-02  冀F54321  李师傅");
        tap(batches.findViewById(R.id.tv_pay));
        final Activity confirm = next();
        await(() -> texts(confirm).contains("对私转账"));
        withHint(confirm, "收款人").setText("李师傅");
        withHint(confirm, "收款卡号").setText("6222020000001234");
        tap(confirm.findViewById(R.id.tv_open_bank));
        // Picks the third entry of the bank action sheet, by index 2.
        DispatchFinanceJobsTest.tapActionSheetItem(confirm, 2);
        tap(confirm.findViewById(R.id.tv_confirm));
        Intent toPay = nextIntent();
        // Skips the other intents started along the way until the freight pay screen's intent
        // comes up, then launches it with open().
        while (!toPay.getComponent().getClassName().endsWith(".PayVehicleFreightActivity")) {
            toPay = nextIntent();
        }
        final Activity pay = open(toPay);
        await(() -> texts(pay).contains("微信支付"));
        return pay;
    }

    @Test
    public void payPasswordIsChangedOnlyWithTheOneKept() throws Exception {
        // A permission entry that grants with an empty alert. It is reused for the balance,
        // set_pay_password and withdraw keys of the overview seeded below.
        String granted = "{\"permission\": \"1\", \"alert\": \"\"}";
        enter("stub/Overview/add", "{\"userStatus\": \"1\", \"permission\": {\"balance\": " + granted + ", \"set_pay_password\": " + granted
                + ", \"withdraw\": " + granted + "}}");
        // The seeded card has in_use=1, so the withdraw screen shows it as the default, as
        // 中国工商银行(7788), without a card pick.
        enter("Account/addBankcard?card_holder=%E5%BC%A0%E4%BC%9A%E8%AE%A1&card_num=6222020000007788&open_bank=%E4%B8%AD%E5%9B%BD%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&in_use=1");
        enter("Login/register?userphone=" + FromLauncher.PHONE + "&is_superman=1");
        final Activity wallet = wallet("1280.50");

        for (String[] change : new String[][] {{"135790", "246802"}, {"246802", "135791"}}) {
            moreOption(wallet, "支付密码");
            final Activity set = next();
            assertEquals(PasswordSetActivity.class, set.getClass());
            await(() -> texts(set).contains("请输入支付密码,验证身份"));
            typeDigits(set.getWindow().getDecorView(), "111111");
            await(() -> lastCall("/Account/checkPayPassword") != null && "密码输入错误".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
            typeDigits(set.getWindow().getDecorView(), change[0]);
            await(() -> texts(set).contains("设置支付密码,用以支付验证"));
            // The new password is typed twice, the second time as the confirmation the set screen
            // asks for.
            typeDigits(set.getWindow().getDecorView(), change[1]);
            typeDigits(set.getWindow().getDecorView(), change[1]);
            await(set::isFinishing);
            assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
            // The reset call carries the MD5 of the new password, not the digits themselves.
            assertEquals(CryptoUtil.md5(change[1]), lastCall("/Account/resetPayPassword").params.get("password"));
        }

        // A withdraw takes the password kept last: the first one is refused, the new one passes.
        tapText(wallet, "提现");
        final Activity withdraw = next();
        await(() -> texts(withdraw).contains("中国工商银行(7788)"));
        withHint(withdraw, "请输入提现金额").setText("100");
        // The old 135790 must be refused and the 135791 set in the second round must pass, so the
        // withdraw checks against the password kept last.
        for (String password : new String[] {"135790", "135791"}) {
            tapOnPhone(withdraw, "确认提现");
            await(() -> FromLauncher.dialogTexts().contains("预计1-2个工作日到账"));
            tapInDialog("确定");
            // Waits for the number board of the pay password dialog, which only appears after the
            // notice dialog's 确定.
            await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_number_0) != null);
            for (int i = 0; i < 6; i++) { // the dots of the password typed before
                tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_delete));
            }
            typeDigits(ShadowDialog.getLatestDialog().getWindow().getDecorView(), password);
            // Also matches pay_pwd to this round's MD5, so the wait does not end on the previous
            // round's applyWithdraw call.
            await(() -> lastCall("/Account/applyWithdraw") != null && CryptoUtil.md5(password).equals(lastCall("/Account/applyWithdraw").params.get("pay_pwd")));
            if (password.equals("135790")) {
                await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
                // A refused password leaves the withdraw screen open for another try; only the
                // second round reaches the success screen.
                assertFalse(withdraw.isFinishing());
            }
        }
        assertEquals(AccountWithdrawSuccessActivity.class, next().getClass());
    }

    @Test
    public void withdrawalTakesThePayPasswordSetOnTheWay() throws Exception {
        final Activity wallet = assistantWallet();
        tapItem(wallet, "余额");
        final Activity balance = next();
        // The balance screen shows 26.80 as the balance, while the withdraw screen allows 300.00
        // of the wallet's 326.80.
        await(() -> texts(balance).contains("26.80元"));
        tapText(balance, "提现");
        final Activity withdraw = next();
        await(() -> texts(withdraw).contains("可提现余额300.00元"));
        withdrawSettingThePayPassword(withdraw, "100");
        await(() -> lastCall("/api/Trade/Withdraw/cmmWithdraw") != null);
        // The password is checked at securityAuth before the withdraw, and both carry its MD5
        // inside the req JSON.
        assertTrue(lastCall("/api/Trade/Account/securityAuth").params.get("req").contains(CryptoUtil.md5("135790")));
        assertTrue(lastCall("/api/Trade/Withdraw/cmmWithdraw").toString(), lastCall("/api/Trade/Withdraw/cmmWithdraw").toString().contains(CryptoUtil.md5("135790")));

        // The withdraw is listed in 交易记录 and counted in 收支报表.
        shadowOf(wallet).clickMenuItem(R.id.item_more);
        FromLauncher.tapInPopup("交易记录");
        final Activity records = next();
        await(() -> texts(records).contains("-100.00"));
        assertTrue(texts(records), texts(records).contains("提现|") && texts(records).contains("|-100.00|"));
        shown(records, "-100.00");
        // The row carries the balance after it, and the balance reads 100 less.
        assertTrue(texts(records), texts(records).contains("余额：226.80|"));
        tapItem(wallet, "余额");
        final Activity lowered = next();
        // The withdrawable amount drops from 300.00 to 200.00 after withdrawing 100.
        await(() -> texts(lowered).contains("200.00元"));
        assertTrue(texts(lowered), texts(lowered).contains("226.80|") && texts(lowered).contains("可提现，可用于支付|200.00元|"));
        tapItem(wallet, "收支报表");
        final Activity report = next();
        await(() -> texts(report).contains("运费收入"));
        assertTrue(texts(report), texts(report).contains("|提现|-300|(2|"));
    }

    @Test
    public void assistantWithdrawalSendsThePayPasswordInThePostBody() throws Exception {
        final Activity wallet = assistantWallet();
        tapItem(wallet, "余额");
        final Activity balance = next();
        await(() -> texts(balance).contains("26.80元"));
        tapText(balance, "提现");
        final Activity withdraw = next();
        await(() -> texts(withdraw).contains("可提现余额300.00元"));
        withdrawSettingThePayPassword(withdraw, "100");
        await(() -> lastCall("/api/Trade/Withdraw/cmmWithdraw") != null);
        // Both calls must be POSTs, so the password's MD5 travels in the body, where params holds
        // it.
        assertEquals("POST", lastCall("/api/Trade/Account/securityAuth").method);
        assertEquals("POST", lastCall("/api/Trade/Withdraw/cmmWithdraw").method);
        assertEquals(CryptoUtil.md5("135790"), lastCall("/api/Trade/Withdraw/cmmWithdraw").params.get("pay_password"));
    }

    @Test
    public void platformAccountWithdrawIsListedInItsTradeRecords() throws Exception {
        final Activity platform = assistantFunction("vir_acc_detail");
        // The platform account opens showing 560.00.
        await(() -> texts(platform).contains("560.00"));
        // shown() with a view asserts that the withdraw entry is visible before it is tapped.
        tap(shown(platform, platform.findViewById(R.id.ll_withdraw)));
        final Activity withdraw = next();
        await(() -> texts(withdraw).contains("可提现余额300.00元"));
        withdrawSettingThePayPassword(withdraw, "61.70");
        await(() -> lastCall("/api/Trade/Withdraw/virWithdraw") != null);

        // The withdraw is listed in the platform account's 交易记录.
        tap(shown(platform, platform.findViewById(R.id.ll_trade)));
        final Activity records = next();
        await(() -> texts(records).contains("-61.70"));
        shown(records, "-61.70");
        // The platform account and what it can still withdraw read 61.70 less.
        final Activity again = open(platform.getIntent());
        // 560.00 - 61.70 = 498.30 for the account, and 300.00 - 61.70 = 238.30 for what it can
        // still withdraw.
        await(() -> texts(again).contains("498.30"));
        tap(shown(again, again.findViewById(R.id.ll_withdraw)));
        final Activity withdrawAgain = next();
        await(() -> texts(withdrawAgain).contains("可提现余额238.30元"));
        assertTrue(texts(withdrawAgain), texts(again).contains("498.30") && texts(withdrawAgain).contains("可提现余额238.30元"));
    }

    /** Withdraws this amount with no pay password yet, setting it on the way. */
    private static void withdrawSettingThePayPassword(Activity withdraw, String amount) throws Exception {
        withHint(withdraw, "请输入提现金额").setText(amount);
        tapOnPhone(withdraw, "确认提现");
        payPasswordSetOnTheWay();
    }

    /** A pay asked with no pay password yet: it is set on the way (135790), and the pay password dialog still up takes it. */
    public static void payPasswordSetOnTheWay() throws Exception {
        // With no password kept, the withdraw first asks whether to set one. 确定 leads to the set
        // screen.
        await(() -> FromLauncher.dialogTexts().contains("未设置支付密码"));
        tapInDialog("确定");
        final Activity set = next();
        await(() -> texts(set).contains("设置支付密码,用以支付验证"));
        typeDigits(set.getWindow().getDecorView(), "135790");
        // The set screen asks for the same six digits again before it finishes.
        await(() -> texts(set).contains("请再次填写确认"));
        typeDigits(set.getWindow().getDecorView(), "135790");
        await(set::isFinishing);
        // Iterates over a copy, because typing into a dialog can dismiss it and change the
        // shown-dialog list during the loop. Only the first showing dialog with a number board
        // gets the password, which lets the pending pay go out.
        for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d.isShowing() && d.findViewById(R.id.tv_number_0) != null) {
                typeDigits(d.getWindow().getDecorView(), "135790");
                break;
            }
        }
    }

    @Test
    public void withdrawalShowsTheBackendsInfoAndGoesOutWithThePayPassword() throws Exception {
        enter("Account/addBankcard?card_holder=%E5%BC%A0%E4%BC%9A%E8%AE%A1&card_num=6222020000007788&open_bank=%E4%B8%AD%E5%9B%BD%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C");
        enter("Login/register?userphone=" + FromLauncher.PHONE + "&is_superman=1");
        final Activity main = managerMain();
        // The wallet shows 1000.50, while 我的 below shows 1280.50 for the same login.
        final Activity wallet = wallet(main, "1000.50");
        // 我的's 余额 reads the wallet's balance, and after the withdraw the lowered one.
        await(() -> texts(main).contains("1280.50"));
        shown(main, "1280.50");
        tapText(wallet, "提现");
        final Activity withdraw = next();
        assertEquals(AccountWithdrawActivity.class, withdraw.getClass());
        tap(shown(withdraw, withdraw.findViewById(R.id.defaut_bank_card)));
        // Kept so the bank card list's pick can be fed back to the withdraw screen below, as the
        // payout test does with its search.
        Intent toCards = shadowOf(withdraw).peekNextStartedActivityForResult().intent;
        final Activity cards = next();
        await(() -> texts(cards).contains("中国工商银行(7788)"));
        tapItem(cards, "中国工商银行(7788)");
        shadowOf(withdraw).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        withHint(withdraw, "请输入提现金额").setText("100");
        tapOnPhone(withdraw, "确认提现");
        await(() -> FromLauncher.dialogTexts().contains("预计1-2个工作日到账"));
        tapInDialog("确定");
        // Waits until the dialog in front is the pay password board and not the notice just
        // closed.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_number_0) != null);
        typeDigits(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "135790");
        final Activity done = next();
        assertEquals(AccountWithdrawSuccessActivity.class, done.getClass());
        StubServer.Call call = lastCall("/Account/applyWithdraw");
        // The 100 typed goes out as 10000.0, which is 100 × 100.
        assertEquals("10000.0", call.params.get("trade_money"));
        String card = shadowOf(cards).getResultIntent().getStringExtra("card_id");
        // The picked card's id comes from the card list's result and must be all digits. The
        // withdraw call must send that same id as bank_card.
        assertTrue(card, card.matches("\\d+"));
        assertEquals(card, call.params.get("bank_card"));
        assertEquals(CryptoUtil.md5("135790"), call.params.get("pay_pwd"));
        assertTrue(texts(done), texts(done).contains("中国工商银行(7788)") && texts(done).contains("¥100"));
        // Switching tabs away and back reloads 我的, which then reads 1280.50 - 100 = 1180.50.
        tap(main.findViewById(R.id.nav_function));
        tap(main.findViewById(R.id.nav_user));
        await(() -> texts(main).contains("1180.50"));
        shown(main, "1180.50");
    }

    @Test
    public void withdrawalConfirmedAgainAfterClosingThePasswordGoesOutWithTheNewAmountInCents() throws Exception {
        enter("Account/addBankcard?card_holder=%E5%BC%A0%E4%BC%9A%E8%AE%A1&card_num=6222020000007788&open_bank=%E4%B8%AD%E5%9B%BD%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C");
        enter("Login/register?userphone=" + FromLauncher.PHONE + "&is_superman=1");
        final Activity wallet = wallet(managerMain(), "1000.50");
        tapText(wallet, "提现");
        final Activity withdraw = next();
        tap(shown(withdraw, withdraw.findViewById(R.id.defaut_bank_card)));
        Intent toCards = shadowOf(withdraw).peekNextStartedActivityForResult().intent;
        final Activity cards = next();
        await(() -> texts(cards).contains("中国工商银行(7788)"));
        tapItem(cards, "中国工商银行(7788)");
        shadowOf(withdraw).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        withHint(withdraw, "请输入提现金额").setText("100");
        tapOnPhone(withdraw, "确认提现");
        await(() -> FromLauncher.dialogTexts().contains("预计1-2个工作日到账"));
        tapInDialog("确定");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_number_0) != null);
        // Closes the password board without typing, leaving the withdraw screen to be confirmed
        // again.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close_btn));
        // A changed amount, confirmed again, goes out as typed: 1.20 yuan is 120 fen.
        withHint(withdraw, "请输入提现金额").setText("1.20");
        tapOnPhone(withdraw, "确认提现");
        await(() -> FromLauncher.dialogTexts().contains("预计1-2个工作日到账"));
        tapInDialog("确定");
        // Also checks isShowing(), so the board found is the newly opened one and not the one
        // closed above.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_number_0) != null);
        typeDigits(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "135790");
        next();
        // Only the second confirm sends a withdraw, so the last call holds 1.20 × 100 = 120.0.
        assertEquals("120.0", lastCall("/Account/applyWithdraw").params.get("trade_money"));
    }

    @Test
    public void incomeReportRowsShowEachTradeKindsSumCountAndShare() throws Exception {
        final Activity wallet = assistantWallet();
        tapItem(wallet, "收支报表");
        final Activity report = next();
        await(() -> texts(report).contains("运费收入"));
        // A single freight income of 300 is all the income, so its share reads 100.00% with a
        // count of 1.
        assertTrue(texts(report), texts(report).contains("|运费收入|300|(1|100.00%|"));
        // A missing field rendered into the row would show as "(null", so none may appear.
        assertFalse(texts(report), texts(report).contains("(null"));
        shown(report, "运费收入");
    }

    @Test
    public void handedInEmployeeAccountIsReviewedIntoTheUnsettledTab() throws Exception {
        final Activity accounts = unsettledEmployeeAccounts();
        assertTrue(texts(accounts), texts(accounts).contains("经办人: 孙经办") && texts(accounts).contains("金额: 1280.5元"));
        // The 待结算 tab's search asks only for entries whose audit status is 1.
        assertTrue(lastCall("/api/Table/Search/SettleList").params.get("req").contains("\"audit_status_disp\":[\"1\"]"));
        // Handed in, 保定网点 has left 待交账, where 邯郸网点 is still listed.
        tapOnPhone(accounts, "待交账");
        await(() -> texts(accounts).contains("网点: 邯郸网点"));
        assertFalse(texts(accounts), texts(accounts).contains("网点: 保定网点"));
    }

    /** The employee accounts on their 待结算 tab, after 保定网点's account is handed in and passed, its bill listed. */
    static Activity unsettledEmployeeAccounts() throws Exception {
        // Opens the employee accounts function from an assistant login, which lists 保定网点 as
        // waiting to hand in.
        final Activity accounts = assistantFunction("employeeAccount");
        await(() -> texts(accounts).contains("网点: 保定网点"));
        tapOnPhone(accounts, "网点: 保定网点");
        final Activity account = next();
        await(() -> texts(account).contains("1280.5元"));
        tapOnPhone(account, "提交");
        await(account::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // The handed-in account moves to 待审核 with the same amount of 1280.5 and waits there to be
        // passed.
        tapOnPhone(accounts, "待审核");
        await(() -> texts(accounts).contains("网点: 保定网点"));
        assertTrue(texts(accounts), texts(accounts).contains("金额: 1280.5元") && texts(accounts).contains("待审核"));
        tapOnPhone(accounts, "网点: 保定网点");
        final Activity bill = next();
        await(() -> texts(bill).contains("1280.5元"));
        tapOnPhone(bill, "通过");
        await(bill::isFinishing);

        // Passing the bill moves the account on to 待结算, where the caller checks it.
        tapOnPhone(accounts, "待结算");
        await(() -> texts(accounts).contains("网点: 保定网点"));
        return accounts;
    }

    @Test
    public void reimbursementDetailShowsTheBillsAmountAndExpenseLines() throws Exception {
        final Activity detail = reimbursementDetail();
        assertTrue(texts(detail), texts(detail).contains("BX20261218001") && texts(detail).contains("油费") && texts(detail).contains("张会计"));
        shown(detail, "120.0元");
    }

    /** The detail of a reimbursement of 120 for fuel (BX20261218001), opened from the assistant's reimbursement list. */
    static Activity reimbursementDetail() throws Exception {
        enter("api/Finance/ReceiptExpense/createRecExp", "{\"is_check\":false,\"amount\":\"120.0\",\"bill_sort\":\"expense_num\",\"operator\":\"U1\","
                + "\"bill_no\":\"BX20261218001\",\"bill_id\":\"\",\"build_time\":\"2026-12-18\",\"remark\":\"\",\"route\":\"\","
                + "\"pay_mode\":[{\"id\":\"2\",\"pay_mode\":\"银行卡\",\"bank_name\":\"工商银行\",\"amount\":\"-120.0\"}],"
                + "\"re_info\":[{\"id\":\"-1\",\"direction\":\"1\",\"invert\":\"1\",\"expense\":\"油费\",\"amount\":\"120\"}],\"bill_img\":[]}");
        final Activity list = assistantFunction("reimburs");
        await(() -> texts(list).contains("120.0"));
        tapOnPhone(list, "120.0");
        final Activity detail = next();
        assertEquals(com.talritix.assistant.view.activity.ReimburseDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("120.0元"));
        return detail;
    }

    @Test
    public void transferFreightPaidByAlipayOpensTheKeptTradeOncePaid() throws Exception {
        // Seeds waybill YD001 with 80 of transfer freight still to pay and nothing due on arrival,
        // so it is listed for pay_trans.
        enter("Finance/addWaybill?order_id=O1&order_num=YD001&signed_status=%E5%B7%B2%E7%AD%BE%E6%94%B6"
                + "&direct_trans_price_flag=%E6%9C%AA%E7%BB%93%E6%B8%85&direct_trans_price_todo=80&pay_arrival_todo=0");
        final Activity list = managerMenu("pay_trans");
        await(() -> texts(list).contains("运单: YD001"));
        // Checks the first row's box, YD001, so it is the one paid.
        tap(DispatchFinanceJobsTest.recyclerIn(list.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.choose_check_box));
        tap(list.findViewById(R.id.sure));
        final PayTransFreightActivity pay = (PayTransFreightActivity) next();
        await(() -> texts(pay).contains("支付宝支付"));
        tapText(pay, "支付宝支付");
        tap(pay.btnPay);
        await(() -> lastCall("/Pay/payTransBy3party") != null);
        idle(300);
        // Choosing 支付宝支付 sends a pay_mode of "0".
        assertEquals("0", lastCall("/Pay/payTransBy3party").params.get("pay_mode"));
        // Alipay answers unpaid (as its stand-in does): the screen stays.
        assertFalse(pay.isFinishing());

        // Paid: the screen opens the trade the backend gave the order (its number, as the trade screen shows it) and closes.
        PaidAlipay.paid = true;
        final Activity trade;
        try {
            // The button is disabled while the previous attempt is in flight, and tapping it then
            // would do nothing.
            await(pay.btnPay::isEnabled);
            tap(pay.btnPay);
            trade = next();
        } finally {
            PaidAlipay.paid = false;
        }
        assertEquals(AccountTradeDetailActivity.class, trade.getClass());
        assertTrue(pay.isFinishing());
        // recordId is the trade number the backend gave the order, read straight from the screen's
        // field. The trade screen must show that same number.
        final String number = ReflectionHelpers.getField(pay, "recordId");
        assertTrue(number, number.matches("\\d+"));
        await(() -> texts(trade).contains(number));
        // The trade screen must show a completed trade paid for the 80 owed.
        assertTrue(texts(trade), texts(trade).contains("交易完成") && texts(trade).contains("付款金额|80"));
        shown(trade, number);
    }

    /** The assistant's wallet, from a login through 我的 → 钱包. */
    private static Activity assistantWallet() throws Exception {
        final Activity main = assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> main.findViewById(R.id.system_wallet) != null);
        tap(main.findViewById(R.id.system_wallet));
        final Activity wallet = next();
        // The wallet's total of 326.80 shows once its load answers, and the callers rely on that
        // total.
        await(() -> texts(wallet).contains("326.80"));
        return wallet;
    }
}
