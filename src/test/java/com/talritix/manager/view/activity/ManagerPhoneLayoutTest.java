package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** The wallet's submit buttons on a phone, each joined to its screen's commit(View). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ManagerPhoneLayoutTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** Recharge: the 确认充值 button checks the form and asks for a payment way first. */
    @Test
    public void rechargeButtonAsksForAPaymentWay() throws Exception {
        Activity recharge = fromWallet("充值");
        assertEquals(RechargeActivity.class, recharge.getClass());
        tapText(recharge, "确认充值");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    /** Recharge: a lone decimal point as the amount is refused with the amount tip, as an empty one is. */
    @Test
    public void rechargeRefusesALonePointAsTheAmount() throws Exception {
        Activity recharge = fromWallet("充值");
        await(() -> texts(recharge).contains("支付宝支付"));
        tapText(recharge, "支付宝支付");
        ((TextView) recharge.findViewById(R.id.recharge_account)).setText(".");
        tapText(recharge, "确认充值");
        assertEquals("充值提示", ShadowToast.getTextOfLatestToast());
    }

    /** Withdraw: the amount typed, 确认提现 asks the backend to check it. */
    @Test
    public void withdrawButtonChecksTheTypedAmount() throws Exception {
        Activity withdraw = withdrawScreen();
        ((TextView) withdraw.findViewById(R.id.withdraw_account)).setText("100");
        tapText(withdraw, "确认提现");
        await(() -> lastCall("/Account/getWithdrawInfo") != null);
        assertEquals("100", lastCall("/Account/getWithdrawInfo").params.get("amount"));
    }

    /** Add a bank card: from the withdraw screen's card picker, 提交 on the empty form asks for the holder. */
    @Test
    public void addBankCardSubmitAsksForTheHolder() throws Exception {
        String granted = "{\"permission\": \"1\", \"alert\": \"\"}";
        FromLauncher.enter("stub/Overview/add", "{\"userStatus\": \"1\", \"permission\": {\"balance\": " + granted
                + ", \"withdraw\": " + granted + ", \"add_bank_card\": " + granted + "}}");
        Activity withdraw = withdrawScreen();
        tap(withdraw.findViewById(R.id.defaut_bank_card));
        Activity cards = FromLauncher.next();
        ListView list = cards.findViewById(R.id.card_lsit);
        list.performItemClick(null, list.getCount() - 1, 0);
        Activity add = FromLauncher.next();
        assertEquals(AccountAddBankCardActivity.class, add.getClass());
        tapText(add, "提交");
        assertEquals("请输入持卡人", ShadowToast.getTextOfLatestToast());
    }

    private static Activity withdrawScreen() throws Exception {
        Activity withdraw = fromWallet("提现");
        assertEquals(AccountWithdrawActivity.class, withdraw.getClass());
        return withdraw;
    }

    /** The user tab's wallet, then the screen that its button of this word opens. */
    private static Activity fromWallet(String button) throws Exception {
        FromLauncher.enter("Login/register?userphone=" + FromLauncher.PHONE + "&is_superman=1");
        final Activity main = FromLauncher.managerMain();
        tap(main.findViewById(R.id.nav_user));
        await(() -> main.findViewById(R.id.user_info_recharge_fragment) != null && main.findViewById(R.id.user_info_recharge_fragment).isShown());
        tap(main.findViewById(R.id.user_info_recharge_fragment));
        final Activity wallet = FromLauncher.next();
        await(() -> texts(wallet).contains("1280.50"));
        tapText(wallet, button);
        return FromLauncher.next();
    }
}
