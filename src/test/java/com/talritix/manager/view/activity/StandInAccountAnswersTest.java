/*
 * Two end-to-end Robolectric tests that drive the app's own screens against StubServer. One pays a
 * vehicle freight through Alipay and checks the trade record it opens. The other uses the account
 * switch dialog, first with an unknown phone and then with a known one. They use FromLauncher's
 * helpers for tapping, waiting and reading shown texts, and OnPhone's checks on a screen sized 360
 * by 640 dp by the class qualifiers. StubServer is reset before each test, so each test starts
 * with no recorded calls.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.idle;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMain;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import com.talritix.assistant.view.activity.AccountTradeDetailActivity;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.PaidAlipay;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;

/** The trade record of a paid freight payment and the account switch, as the backend stand-in answers them, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInAccountAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    @Test
    public void vehicleFreightPaidByAlipayShowsItsAmountAndPayModeInTheTradeDetail() throws Exception {
        final Activity pay = StandInFinanceCallsTest.vehicleFreightPayScreen();
        tapOnPhone(pay, "支付宝支付");
        // PaidAlipay.paid is true only around the confirm tap and next(); the finally block clears
        // it even if either throws, so it does not carry into other tests.
        PaidAlipay.paid = true;
        final Activity detail;
        try {
            tap(pay.findViewById(R.id.tv_confirm));
            detail = next();
        } finally {
            PaidAlipay.paid = false;
        }
        assertEquals(AccountTradeDetailActivity.class, detail.getClass());
        // The amount is taken from the req JSON the app sent to payFareBy3Party rather than fixed
        // in the test, so the check follows whatever amount the pay screen used.
        final String amount = new JSONObject(lastCall("/Trade/Trade/payFareBy3Party").params.get("req")).getString("amount");
        await(() -> texts(detail).contains("支付宝支付"));
        // A row is matched as label|value|, which ties the amount and the pay mode to their own
        // labels instead of finding them anywhere on the page.
        assertTrue(texts(detail), texts(detail).contains("付款金额|" + amount + "|") && texts(detail).contains("支付方式|支付宝支付|"));
        shown(detail, amount);
        shown(detail, "支付宝支付");
        // all five rows show on the phone without a swipe
        for (String row : new String[] {"付款金额", "支付方式", "收款人", "交易单号", "创建时间"}) {
            shown(detail, row);
        }
    }

    @Test
    public void switchGoesToAKeptAccountAsItsOwnPidAndAnUnknownPhoneIsRefused() throws Exception {
        // The login account is registered on StubServer through enter with can_shift=true before
        // the main screen is opened.
        enter("Login/register?userphone=" + FromLauncher.PHONE + "&can_shift=true");
        final Activity main = managerMain();
        tap(main.findViewById(R.id.nav_user));
        // The uid is read now so it can be compared after the refused switch.
        final String uid = SettingsStore.get("settings", "uid");

        // A phone no inner account has: the error shows and the account stays.
        tapOnPhone(main, "切换账号");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_weight)).setText("13800000099");
        // The phone is typed into the dialog's field with id et_weight.
        tapInDialog("确定");
        await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        // idle(300) leaves time for any screen that might still start; no started activity and an
        // unchanged uid show the refusal left the account as it was.
        idle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(uid, SettingsStore.get("settings", "uid"));

        // 李调度's account, which has no pid of its own: its uid is the pid, and 我的 shows its name.
        tapOnPhone(main, "切换账号");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_weight)).setText("13800000002");
        tapInDialog("确定");
        final Activity home = next();
        assertEquals(MainActivity.class, home.getClass());
        // The stored pid 9002 is the uid of the account switched to.
        assertEquals("9002", SettingsStore.get("settings", "pid"));
        // Requests are counted before the tap so that only calls made after it are searched;
        // without this, a query_balance call from the earlier main screen would satisfy the wait
        // at once.
        final int asked = StubServer.requests().size();
        tap(home.findViewById(R.id.nav_user));
        await(() -> StubServer.requests().subList(asked, StubServer.requests().size()).stream().anyMatch(c -> c.path.endsWith("/pay/query_balance")));
        // idle(500) lets the answers that follow the balance query reach the views before the name
        // is read.
        idle(500);
        assertEquals("李调度", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        shown(home, "李调度");
    }
}
