/*
 * Robolectric tests of the transfer-freight payment list, run against a local stub server whose
 * URL reaches the app through the "app.server.url" system property. The server starts once per
 * class and is reset before each test. One test seeds an unsettled waybill over HTTP, ticks it,
 * checks the total, and follows it into the freight payment screen to check the request sent. The
 * other opens pay history from the list's menu and reads its first row.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.view.activity.ContactFriendScreensTest.await;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.manager.model.entity.pay.PayTransWaybillInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;
import talritix.app.R;

@RunWith(RobolectricTestRunner.class)
public class PayTransListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any activity is built, so the app's requests go to the stub from the first
        // screen on.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** A signed waybill whose transfer freight is not settled yet, kept by the server stand-in. */
    private static void unsettledWaybill() throws Exception {
        // setDoOutput must come before getOutputStream. getResponseCode sends the JSON body and
        // waits for the stub's status, so the waybill is stored before the screen loads.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "Finance/addWaybill").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"order_id\":\"O1\",\"order_num\":\"YD001\",\"signed_status\":\"已签收\","
                + "\"direct_trans_price_flag\":\"未结清\",\"direct_trans_price_todo\":\"80\",\"pay_arrival_todo\":\"0\"}").getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null when
     * the tree has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void checkingAnUnsettledWaybillShowsItsAmountAndOpensThePayment() throws Exception {
        unsettledWaybill();
        // The home menu's "pay_trans" entry opens the list with no extras; it loads on resume.
        final PayTransListActivity screen = Robolectric.buildActivity(PayTransListActivity.class).setup().get();
        final RecyclerView list = findRecycler(screen.getWindow().getDecorView());
        // The list loads asynchronously after resume, so this polls until rows exist and the
        // finance list request has been recorded.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && lastCall("/Finance/financeList") != null);
        // The list asks the server only for unsettled waybills.
        assertEquals("unsettled", lastCall("/Finance/financeList").params.get("search_filter[settle_status][parameter][0]"));

        // Creates and binds row 0 by hand rather than relying on layout, so its checkbox exists
        // and can be clicked.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.choose_check_box).performClick();
        // Runs the work posted to the main looper by the click, so the total is refreshed before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The seeded direct_trans_price_todo of "80" shows with one decimal as "80.0元".
        assertEquals("80.0元", ((TextView) screen.findViewById(R.id.money)).getText().toString());

        screen.findViewById(R.id.sure).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayTransFreightActivity.class.getName(), next.getComponent().getClassName());
        // The chosen waybill travels to the payment screen inside the "Extra" bundle under key
        // payTransWaybillInfo.
        PayTransWaybillInfo info = (PayTransWaybillInfo) next.getBundleExtra("Extra").getSerializable("payTransWaybillInfo");
        assertEquals("O1", info.orderId);

        // The first offered way (Alipay) is chosen; the pay stand-in answers unpaid, so the screen stays.
        final PayTransFreightActivity pay = Robolectric.buildActivity(PayTransFreightActivity.class, next).setup().get();
        ContactFriendScreensTest.awaitAnswer(pay, "/Pay/paymentPage");
        pay.btnPay.performClick();
        ContactFriendScreensTest.awaitAnswer(pay, "/Pay/payTransBy3party");
        // The same 80 reaches the payment request as total_fee "80.0", alongside order O1 and
        // pay_mode "0".
        assertEquals("0", lastCall("/Pay/payTransBy3party").params.get("pay_mode"));
        assertEquals("O1", lastCall("/Pay/payTransBy3party").params.get("order_id"));
        assertEquals("80.0", lastCall("/Pay/payTransBy3party").params.get("total_fee"));
        // An unpaid answer leaves the payment screen open instead of finishing it.
        org.junit.Assert.assertFalse(pay.isFinishing());
    }

    @Test
    public void payHistoryFromTheListsMenuShowsThePaidTransfers() throws Exception {
        PayTransListActivity screen = Robolectric.buildActivity(PayTransListActivity.class).setup().get();
        // Fires the options-menu handler for pay_history without the menu being shown.
        shadowOf(screen).clickMenuItem(R.id.pay_history);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayTransHistoryActivity.class.getName(), next.getComponent().getClassName());
        final PayTransHistoryActivity history = Robolectric.buildActivity(PayTransHistoryActivity.class, next).setup().get();
        final RecyclerView list = findRecycler(history.getWindow().getDecorView());
        // Waits until the history has loaded at least two rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().onBindViewHolder(row, 0);
        // The history shows amounts with two decimals ("120.00元"), unlike the list's one-decimal
        // total.
        assertEquals("120.00元", ((TextView) row.itemView.findViewById(R.id.total_pay)).getText().toString());
        assertEquals("运单: YD000", ((TextView) row.itemView.findViewById(R.id.waybill_no)).getText().toString());
    }
}
