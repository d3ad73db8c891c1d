package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.library.util.CryptoUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import talritix.app.R;

/** Manager jobs of partners and finance that the backend stand-in answers from what it keeps, each from a login. */
@RunWith(RobolectricTestRunner.class)
public class StandInFinanceJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Drops companies, cards and logins kept by earlier tests.
        StubServer.reset();
    }

    @Test
    public void publishedCompanyIsOpenedFromMyPublishesWithWhatWasEntered() throws Exception {
        final Activity search = managerMenu("logistics_line");
        tap(search.findViewById(R.id.tv_company_indicator));
        tapText(search, "发布公司");
        final Activity company = next();
        ((TextView) company.findViewById(R.id.company_name)).setText("冀中物流");
        ((TextView) company.findViewById(R.id.director)).setText("刘经理");
        ((TextView) company.findViewById(R.id.company_phone)).setText("0311-5550051");
        ((TextView) company.findViewById(R.id.telephone)).setText("13900000051");
        ((TextView) company.findViewById(R.id.company_address)).setText("石家庄市长安区建华大街8号");
        tap(company.findViewById(R.id.submit));
        await(() -> company.isFinishing());
        String kept = nextIntent().getBundleExtra("default_bundle_key").getString("companyId");

        tapText(search, "我的发布");
        final Activity mine = next();
        await(() -> texts(mine).contains("冀中物流"));
        tapText(mine, "冀中物流");
        final Activity detail = next();
        assertEquals(SpecialLineCompanyDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("刘经理"));
        // The detail screen must load the company just published, by its kept id.
        assertEquals(kept, lastCall("/LogisticsLine/companyDetail").params.get("companyId"));
        assertTrue(texts(detail), texts(detail).contains("冀中物流|") && texts(detail).contains("石家庄市长安区建华大街8号")
                && texts(detail).contains("0311-5550051"));
    }

    @Test
    public void vehicleFarePaymentTakesItsPayTypeFromTheBackendsList() throws Exception {
        final Activity batches = com.talritix.manager.FromLauncher.assistantFunction(com.talritix.assistant.util.FunctionManager.KEY_PAY_FARE);
        await(() -> texts(batches).contains("PC1218-02"));
        // Taps the second row of the batch list, by index 1.
        tap(DispatchFinanceJobsTest.recyclerIn(batches.getWindow().getDecorView()).getChildAt(1));
        tap(batches.findViewById(R.id.tv_pay));
        final Activity confirm = next();
        await(() -> texts(confirm).contains("对私转账"));
        tap(confirm.findViewById(R.id.tv_pay_type));
        // The pay type sheet's second entry, index 1, gives 对公转账.
        DispatchFinanceJobsTest.tapActionSheetItem(confirm, 1);
        assertEquals("对公转账", DispatchFinanceJobsTest.text(confirm, R.id.tv_pay_type));

        ((TextView) confirm.findViewById(R.id.et_payee)).setText("李师傅");
        ((TextView) confirm.findViewById(R.id.et_card_num)).setText("6222020000001234");
        tap(confirm.findViewById(R.id.tv_open_bank));
        DispatchFinanceJobsTest.tapActionSheetItem(confirm, 2);
        assertEquals("中国银行", DispatchFinanceJobsTest.text(confirm, R.id.tv_open_bank));
        // The bank sheet is filled from the backend's bank list, so that call must have been made.
        assertTrue(lastCall("/api/Trade/BankCard/getBankList") != null);
        tap(confirm.findViewById(R.id.tv_confirm));
        Intent pay = nextIntent();
        // Skips other started intents until the freight pay screen's intent appears. The chosen
        // pay type must travel in its bundle.
        while (!pay.getComponent().getClassName().endsWith(".PayVehicleFreightActivity")) {
            pay = nextIntent();
        }
        assertEquals("对公转账", pay.getBundleExtra("default_bundle_key").getString("pay_type"));
    }

    @Test
    public void walletOffersWithdrawingOnlyTheWithdrawableBalance() throws Exception {
        com.talritix.manager.FromLauncher.enter("Login/register?userphone=" + com.talritix.manager.FromLauncher.PHONE + "&is_superman=1");
        final Activity main = com.talritix.manager.FromLauncher.managerMain();
        tap(main.findViewById(R.id.nav_user));
        await(() -> main.findViewById(R.id.user_info_recharge_fragment) != null && main.findViewById(R.id.user_info_recharge_fragment).isShown());
        tap(main.findViewById(R.id.user_info_recharge_fragment));
        final Activity wallet = next();
        await(() -> texts(wallet).contains("1000.50"));
        ListView balances = wallet.findViewById(R.id.lv_account_balance);
        // The second balance row offers no withdraw button, since only the first balance can be
        // withdrawn.
        assertEquals(View.GONE, balances.getChildAt(1).findViewById(R.id.tv_balance_withdraw_btn).getVisibility());
        tap(balances.getChildAt(0).findViewById(R.id.tv_balance_withdraw_btn));
        Intent withdraw = nextIntent();
        assertEquals(AccountWithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen receives the first row's balance, 1000.50, as a string in its data
        // bundle.
        assertEquals("1000.50", withdraw.getBundleExtra("data").getString("balance"));
    }

    /**
     * Sets the same 360×640 dp screen as StandInFinanceCallsTest, whose wallet walk and number
     * board this test reuses.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void withdrawalSendsThePayPasswordInThePostBody() throws Exception {
        com.talritix.manager.FromLauncher.enter("Account/addBankcard?card_holder=%E5%BC%A0%E4%BC%9A%E8%AE%A1&card_num=6222020000007788&open_bank=%E4%B8%AD%E5%9B%BD%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&in_use=1");
        com.talritix.manager.FromLauncher.enter("Login/register?userphone=" + com.talritix.manager.FromLauncher.PHONE + "&is_superman=1");
        final Activity wallet = StandInFinanceCallsTest.wallet("1000.50");
        tapText(wallet, "提现");
        final Activity withdraw = next();
        await(() -> texts(withdraw).contains("中国工商银行(7788)"));
        withHint(withdraw, "请输入提现金额").setText("100");
        tapOnPhone(withdraw, "确认提现");
        await(() -> com.talritix.manager.FromLauncher.dialogTexts().contains("预计1-2个工作日到账"));
        tapInDialog("确定");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_number_0) != null);
        StandInFinanceCallsTest.typeDigits(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "135790");
        assertEquals(AccountWithdrawSuccessActivity.class, next().getClass());
        assertEquals("POST", lastCall("/Account/applyWithdraw").method);
        // A POST with the MD5 of 135790 as pay_pwd, so the password travels hashed in the body.
        assertEquals(CryptoUtil.md5("135790"), lastCall("/Account/applyWithdraw").params.get("pay_pwd"));
    }
}
