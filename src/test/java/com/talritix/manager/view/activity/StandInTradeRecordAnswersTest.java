/*
 * Drives a wallet through one recharge and one withdraw against the stub server, then checks the
 * trade-record list, the detail page and two filters as the stub answers them. The server starts
 * once per class and its stored records are reset before each test, so the card, login and wallet
 * balance set up here are the only data the list can show. The test runs in order: the recharge
 * must finish before the withdraw, and both before 交易记录 opens. The list is then narrowed by type
 * and by amount on the same screen, so each filter check depends on the request sent before it.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.PaidAlipay;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import talritix.app.R;

/** The wallet's 交易记录 as the backend stand-in answers it from the recharges and withdraws it kept, from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInTradeRecordAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The stub server's address is set as a system property before any screen is opened, so
        // every request the app makes during these tests goes to the stub.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Resetting before each test drops cards, recharges and withdraws left by earlier tests,
        // so the list holds only what this test enters.
        StubServer.reset();
    }

    @Test
    public void tradeRecordListsARechargePaidByAlipayAndAWithdrawWithTheirAmounts() throws Exception {
        // Seeds a bank card with card_num ending 3344 and in_use=1, then registers the login
        // phone; the withdraw page later shows this card.
        enter("Account/addBankcard?card_holder=%E8%B5%B5%E5%87%BA%E7%BA%B3&card_num=6222020000003344&open_bank=%E4%B8%AD%E5%9B%BD%E5%BB%BA%E8%AE%BE%E9%93%B6%E8%A1%8C&in_use=1");
        enter("Login/register?userphone=" + FromLauncher.PHONE + "&is_superman=1");
        final Activity wallet = StandInFinanceCallsTest.wallet("1000.50");

        // 86 recharged through Alipay, which answers paid.
        tapOnPhone(wallet, "充值");
        final Activity recharge = next();
        withHint(recharge, "请输入充值金额").setText("86");
        View use = shown(recharge, findText(recharge.findViewById(R.id.useList), "充值"));
        // Climbs from the matched text to the view that is a direct child of the AdapterView,
        // because performItemClick and getPositionForView expect the row view itself; the loop
        // assumes the text does sit inside an AdapterView.
        while (!(use.getParent() instanceof AdapterView)) {
            use = (View) use.getParent();
        }
        AdapterView<?> uses = (AdapterView<?>) use.getParent();
        uses.performItemClick(use, uses.getPositionForView(use), 0);
        tapText(recharge, "支付宝支付");
        // The flag is set only around the confirm tap and cleared in finally, so a failed await
        // cannot leave later tests with a paid answer.
        PaidAlipay.paid = true;
        try {
            tapOnPhone(recharge, "确认充值");
            await(recharge::isFinishing);
        } finally {
            PaidAlipay.paid = false;
        }
        assertTrue(recharge.isFinishing());

        // 120 withdrawn to the card in use.
        tapText(wallet, "提现");
        final Activity withdraw = next();
        // Waits for the seeded card's label, whose (3344) comes from the last four digits of
        // card_num, before typing the amount.
        await(() -> texts(withdraw).contains("中国建设银行(3344)"));
        withHint(withdraw, "请输入提现金额").setText("120");
        tapOnPhone(withdraw, "确认提现");
        await(() -> FromLauncher.dialogTexts().contains("预计1-2个工作日到账"));
        tapInDialog("确定");
        // The withdraw is only sent after the six digits are typed into the keypad dialog, so the
        // test waits until that dialog's digit keys exist.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_number_0) != null);
        StandInFinanceCallsTest.typeDigits(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "135790");
        assertEquals(AccountWithdrawSuccessActivity.class, next().getClass());

        StandInFinanceCallsTest.moreOption(wallet, "交易记录");
        final Activity records = next();
        assertEquals(AccountTradeRecordListActivity.class, records.getClass());
        await(() -> texts(records).contains("+86.00"));
        // Each amount is matched between | marks, so "+86.00" and "-120.00" must each be a whole
        // text, not part of a longer one, and each must sit in the row that starts with its type.
        assertTrue(texts(records), texts(records).contains("充值|") && texts(records).contains("|+86.00|")
                && texts(records).contains("提现|") && texts(records).contains("|-120.00|"));
        shown(records, "+86.00");
        shown(records, "-120.00");
        // The withdraw row carries the balance after it, and the wallet reopened reads 120 less.
        assertTrue(texts(records), texts(records).contains("余额：1160.50|"));
        // The wallet is opened again from its own intent so its balance is fetched anew; 880.50 is
        // the starting 1000.50 less the 120 withdrawn.
        final Activity lowered = FromLauncher.open(wallet.getIntent());
        await(() -> texts(lowered).contains("880.50"));
        assertTrue(texts(lowered), texts(lowered).contains("1160.50") && texts(lowered).contains("880.50"));

        // A row opens that record's 交易详情.
        tapOnPhone(records, "-120.00");
        final Activity detail = next();
        assertEquals(AccountTradeDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("提现金额"));
        // The detail's 交易单号 must equal the record_id the app sent to tradeDetailV2, which ties the
        // detail shown to the row tapped.
        assertTrue(texts(detail), texts(detail).contains("提现金额|120.00|") && texts(detail).contains("交易单号|"
                + lastCall("/Account/tradeDetailV2").params.get("record_id") + "|"));
        assertEquals(null, lastCall("/Account/tradeDetailV2").params.get("use_type"));

        // 交易类型 opens its choices; 充值 chosen reloads the list with recharges only.
        tapOnPhone(records, "交易类型");
        FromLauncher.tapInPopup("充值");
        // The filter is only taken as applied once the list request carries cmm_op_type "10" and
        // the withdraw row has gone, so an earlier unfiltered answer does not pass.
        await(() -> "10".equals(lastCall("/Account/tradeRecord").params.get("cmm_op_type")) && !texts(records).contains("-120.00"));
        assertTrue(texts(records), texts(records).contains("|+86.00|") && !texts(records).contains("-120.00"));

        // 全部金额 shows whole beside them on the phone; 100-2000元 reloads the list within that band.
        android.widget.TextView amount = shown(records, "全部金额");
        android.graphics.Rect seen = new android.graphics.Rect();
        // The visible rect must be as wide as the view, so the 全部金额 label is not cut off at the
        // 360dp width set in @Config.
        assertTrue(seen + " of " + amount.getWidth() + " px", amount.getGlobalVisibleRect(seen) && seen.width() == amount.getWidth());
        tapOnPhone(records, "全部金额");
        FromLauncher.tapInPopup("100-2000元");
        // For the band 100-2000元 the request is expected to carry 101 and 2000 as its bounds, so
        // the 86 recharge falls outside it and its row must disappear.
        await(() -> "2000".equals(lastCall("/Account/tradeRecord").params.get("trade_money[1]")) && !texts(records).contains("+86.00"));
        assertEquals("101", lastCall("/Account/tradeRecord").params.get("trade_money[0]"));
        assertTrue(texts(records), !texts(records).contains("+86.00"));
    }
}
