/*
 * Drives the manager app under Robolectric against a local stub HTTP server. The server's URL is
 * put in the app.server.url system property once per class, and the server is reset before each
 * test. Each test seeds waybills through the server's stub/Order/add entry and opens a home-menu
 * entry with FromLauncher.managerMenu. It then taps through the screens, using await to poll until
 * the screen text matches, and checks both the rows shown and the parameters of the last call the
 * app made to an endpoint.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.laidOut;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** Alliance, sign and stock lists whose answers the stand-in computes from what the app sent and kept, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInWaybillLastCallsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set in @BeforeClass, so the property already holds the server's base URL when the first
        // activity of any test here is built.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Runs before every test, so the orders a test seeds and the calls it reads back through
        // lastCall are its own.
        StubServer.reset();
    }

    /** 联盟订单: a 待接收 order accepted from its detail leaves 待接收 and is listed under 已接收 with the number given. */
    @Test
    public void anAcceptedAllianceOrderMovesFromWaitingToReceived() throws Exception {
        final Activity league = FromLauncher.managerMenu("trans_in_deal");
        // The list loads asynchronously; waiting for the order number first means the tap below
        // finds a bound row.
        await(() -> texts(league).contains("LM20261218001"));
        tapOnPhone(league, "LM20261218001");
        // next returns the activity the tap started; the class check makes sure the row opened the
        // alliance detail.
        final Activity detail = next();
        assertEquals(LeagueWaybillDealDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("YD2001"));
        tapOnPhone(detail, "接收");
        await(() -> FromLauncher.dialogTexts().contains("确定"));
        tapInDialog("确定");
        // The detail finishing is taken as the sign that the accept call has returned, so the
        // toast is read only after it.
        await(detail::isFinishing);
        assertEquals("运单接收成功", ShadowToast.getTextOfLatestToast());

        // Both tab fragments live in the league screen; their views are searched apart, so absence
        // is checked in the waiting tab only and presence in the received tab only.
        final View waiting = fragmentView(league, LeagueOrderWaitFragment.class);
        final View received = fragmentView(league, LeagueOrderReceiveFragment.class);
        // Waits for both lists to refresh together, so neither check runs against a half-updated
        // screen.
        await(() -> findText(received, "YD2001") != null && findText(waiting, "LM20261218001") == null);
        shown(league, "YD2001");
        // Switching back to 待接收 shows that the other waiting order is still listed while the
        // accepted one stays gone.
        tapOnPhone(league, "待接收");
        shown(league, "LM20261218002");
        assertNull(findText(waiting, "LM20261218001"));
    }

    /** 未签收 scrolled to its second page lists the next unsigned waybill and no signed one. */
    @Test
    public void theUnsignedListsSecondPageHoldsNoSignedWaybill() throws Exception {
        // Twenty unsigned waybills, YD810 to YD829 as i runs from 10 to 29, come before one signed
        // waybill and then the unsigned YD830.
        for (int i = 10; i < 30; i++) {
            order("YD8" + i, "");
        }
        order("YD8S1", "&signed_status=signed");
        order("YD830", "");
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapOnPhone(menu, "未签收");
        final Activity list = next();
        await(() -> texts(list).contains("YD810"));
        View row = findText(list.getWindow().getDecorView(), "YD810");
        // Climbs from the text view through its parents to the enclosing ListView; the text is
        // expected to sit inside one.
        while (!(row instanceof ListView)) {
            row = (View) row.getParent();
        }
        final ListView rows = (ListView) row;
        // Selecting the last row scrolls to the end, and laidOut follows so the scroll is applied
        // before the wait for the page-2 call.
        rows.setSelection(rows.getAdapter().getCount() - 1);
        laidOut(list);
        // Waits for a list call with pager[index] 2 and for YD830 on screen at once, so the next
        // line reads that page's call.
        await(() -> "2".equals(lastCall("/Order/get_sign_order_list").params.get("pager[index]")) && texts(list).contains("YD830"));
        assertEquals("unsigned", lastCall("/Order/get_sign_order_list").params.get("signed_status"));
        // YD830 is appended at the bottom, so the list is scrolled to its new last row before
        // shown looks for it.
        rows.setSelection(rows.getAdapter().getCount() - 1);
        shown(list, "YD830");
        assertFalse(texts(list), texts(list).contains("YD8S1"));
    }

    /** 到货库存's totals row counts the waybills in stock and sums their pieces, weight and freight. */
    @Test
    public void arrivalStockTotalsRowCountsTheWaybills() throws Exception {
        // Totals expected below: 3 waybills, 2 + 1 + 5 = 8 pieces, 10 + 5.5 + 4 = 19.5 weight and
        // 100 + 20 + 9 = 129 freight.
        order("YD901", "&Numbers=2&Weight=10&totalPrice=100");
        order("YD902", "&Numbers=1&Weight=5.5&totalPrice=20");
        order("YD903", "&Numbers=5&Weight=4&totalPrice=9");
        final Activity stocks = FromLauncher.managerMenu("arrival_stocks");
        await(() -> texts(stocks).contains("总计:3票"));
        shown(stocks, "总计:3票");
        shown(stocks, "件数:8件");
        shown(stocks, "重量:19.5");
        shown(stocks, "运费:129元");
        // 搜索 by a waybill's number keeps that waybill only.
        tapOnPhone(stocks, "输入您要查询的运单号");
        // withHint finds the search field by its hint, and the number is set straight into it.
        withHint(stocks, "输入您要查询的运单号").setText("YD902");
        tapOnPhone(stocks, "搜索");
        // The totals row recounting to 1 shows the search answer has been applied, and only then
        // is the list checked for YD901.
        await(() -> texts(stocks).contains("总计:1票"));
        shown(stocks, "YD902");
        assertFalse(texts(stocks), texts(stocks).contains("YD901"));
    }

    /**
     * Adds one order to the stub under the same number for order_num, order_number and OrderNum,
     * with order_id as o plus the number. more is appended as it is, so it must start with & and
     * be URL-encoded; order("YD901", "&Numbers=2") ends in OrderNum=YD901&Numbers=2.
     */
    private static void order(String number, String more) throws Exception {
        enter("stub/Order/add?order_id=o" + number + "&order_num=" + number + "&order_number=" + number + "&OrderNum=" + number + more);
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails if that
     * fragment has no view yet or if none of that class is attached.
     */
    private static View fragmentView(Activity screen, Class<?> type) {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                assertNotNull(f.getView());
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
