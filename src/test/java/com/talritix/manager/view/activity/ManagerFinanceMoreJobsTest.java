/*
 * Runs manager screens of the app end to end under Robolectric, against a local stub HTTP server.
 * Each test opens a screen through a FromLauncher helper, usually by its home-menu key. It then
 * waits for loaded texts, taps widgets, and checks both what the screen shows and the request
 * parameters the stub server recorded. The server starts once per class and is reset before every
 * test, so lookups of recorded calls see only the current test's traffic. Private helpers walk
 * fragment and view trees where a single findViewById would not reach the wanted view.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;

/** More manager jobs of dispatch and finance, each from a login and its home-menu key. */
@RunWith(RobolectricTestRunner.class)
public class ManagerFinanceMoreJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The URL returned by StubServer.start is published as a system property before any test
        // runs, so every screen started in this class talks to the same stub server.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Clearing recorded calls keeps lastCall from returning an earlier test's request; for
        // example, lastCall("/Transfer/orderReject") must still be null after the first refuse
        // tap.
        StubServer.reset();
    }

    /**
     * Returns the view of the first attached fragment that is an instance of type, and fails the
     * test with "no <SimpleName>" when none matches.
     */
    private static View fragmentView(Activity screen, Class<?> type) {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first, pre-order walk that appends to found every view in root's subtree, root
     * included, whose id equals id. It returns that same list. Pager pages can share one list id,
     * and findViewById would stop at the first of them.
     */
    private static java.util.List<View> allWithId(View root, int id, java.util.List<View> found) {
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                allWithId(((android.view.ViewGroup) root).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /**
     * Same walk as allWithId, but it matches by isInstance, so subclasses of type are collected
     * too.
     */
    private static java.util.List<View> allOf(View root, Class<?> type, java.util.List<View> found) {
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                allOf(((android.view.ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** The rows of the popup menu the screen shows (a dialog fragment with a list of three), laid out. */
    private static android.support.v7.widget.RecyclerView popupRows(Activity a) {
        // Looks for a dialog fragment with a live dialog whose recycler_view holds at least three
        // items. It then measures that list at exactly 720 px wide and at most 1280 px tall, and
        // lays it out so its rows exist as child views to tap. It returns null otherwise, which
        // lets await poll until the popup shows.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (f instanceof android.app.DialogFragment && ((android.app.DialogFragment) f).getDialog() != null) {
                View list = ((android.app.DialogFragment) f).getDialog().findViewById(R.id.recycler_view);
                if (list instanceof android.support.v7.widget.RecyclerView
                        && ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount() >= 3) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                    list.layout(0, 0, 720, list.getMeasuredHeight());
                    return (android.support.v7.widget.RecyclerView) list;
                }
            }
        }
        return null;
    }

    @Test
    public void allianceOrdersWaitingListRefusesTheChosenOrdersWithAReason() throws Exception {
        // The "trans_in_deal" key must open the league order screen. Waiting for the second order
        // number means the list has loaded before the first row and its sender are checked.
        final Activity league = managerMenu("trans_in_deal");
        assertEquals(LeagueOrderActivity.class, league.getClass());
        await(() -> texts(league).contains("LM20261218002"));
        assertTrue(texts(league), texts(league).contains("LM20261218001|") && texts(league).contains("王发货|"));
        boolean waitingAsked = false;
        // The flag ORs over every recorded request, so the waiting-list call counts wherever it
        // falls among the screen's requests.
        for (StubServer.Call c : StubServer.requests()) {
            waitingAsked |= c.path.endsWith("/Transfer/transferInListContent") && "transfer_in".equals(c.params.get("type"));
        }
        assertTrue(waitingAsked);

        // The toolbar's batch action.
        android.support.v7.widget.Toolbar bar = league.findViewById(R.id.toolbar);
        // The batch item appears only once the toolbar menu is inflated, so it is awaited before
        // the menu action is invoked.
        await(() -> bar.getMenu().findItem(R.id.action_batch) != null);
        bar.getMenu().performIdentifierAction(R.id.action_batch, 0);
        View wait = fragmentView(league, LeagueOrderWaitFragment.class);
        // Refusing with no order selected only shows the toast and sends no request.
        tap(wait.findViewById(R.id.no));
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Transfer/orderReject"));

        tap(wait.findViewById(R.id.select_all));
        tap(wait.findViewById(R.id.no));
        // After select-all, the refuse button opens a dialog. The reason typed into content_et
        // travels in req_data together with the chosen order ids.
        android.app.Dialog refuse = ShadowDialog.getLatestDialog();
        ((TextView) refuse.findViewById(R.id.content_et)).setText("车辆已满");
        tap(refuse.findViewById(R.id.btn_confirm));
        await(() -> lastCall("/Transfer/orderReject") != null);
        // req_data is a JSON string. Only its start (the id list) and its end (the reason) are
        // asserted, so any fields between them are not checked.
        String sent = lastCall("/Transfer/orderReject").params.get("req_data");
        // Each page is asked once, so each order is listed once.
        assertTrue(sent, sent.startsWith("{\"order_id_list\":[\"TI2001\",\"TI2002\"]") && sent.endsWith("\"reject_reason\":\"车辆已满\"}"));
        // Refused, they are no longer 待接收 when the list is read again.
        await(() -> !texts(league).contains("LM20261218002"));
        // After the refusal the list is read again and holds neither order.
        assertTrue(texts(league), !texts(league).contains("LM20261218002") && !texts(league).contains("LM20261218001"));
    }

    @Test
    public void companyAccountsQueryTheCustomerBillThenOpenANetPointsAccount() throws Exception {
        // "financial_mgmt" opens the accounts screen. Tapping select queries the customer bill,
        // and the total row must follow.
        final Activity accounts = managerMenu("financial_mgmt");
        assertEquals(AccountActivity.class, accounts.getClass());
        tap(accounts.findViewById(R.id.select));
        await(() -> texts(accounts).contains("3200.00"));
        assertTrue(texts(accounts), texts(accounts).contains("运费合计|") && texts(accounts).contains("4100.00"));
        // This is today's date in the JVM's default zone, as yyyy-MM-dd. start_date only has to
        // begin with it, so a time part may follow.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(lastCall("/customer_bill").params.get("start_date").startsWith(today));

        // Switching to the other indicator tab and querying again loads the net-point list.
        // Several pager pages share the list_view id, so the page holding exactly three rows is
        // taken, and the last such page wins.
        tap(accounts.findViewById(R.id.waybill_indicator_wait));
        tap(accounts.findViewById(R.id.select));
        await(() -> texts(accounts).contains("邯郸网点"));
        assertTrue(texts(accounts), texts(accounts).contains("全部网点|"));
        android.widget.ListView rows = null;
        for (View page : allWithId(accounts.findViewById(R.id.waybill_pagers), R.id.list_view, new java.util.ArrayList<View>())) {
            if (((android.widget.ListView) page).getCount() == 3) {
                rows = (android.widget.ListView) page;
            }
        }
        // Clicking position 2, the third row, opens the net-point account screen. That screen's
        // detail request must carry that row's corp_id "NP12".
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        final Activity netPoint = com.talritix.manager.FromLauncher.next();
        assertEquals(NetPonitCompanyAccountActivity.class, netPoint.getClass());
        await(() -> texts(netPoint).contains("260.00"));
        assertTrue(texts(netPoint), texts(netPoint).contains("邯郸网点|") && texts(netPoint).contains("转交费|"));
        assertEquals("NP12", lastCall("_bill_detail").params.get("corp_id"));
    }

    @Test
    public void aVehicleBillTabWithNoBillsShowsTheEmptyPage() throws Exception {
        final Activity accounts = managerMenu("financial_mgmt");
        com.talritix.manager.FromLauncher.tapText(accounts, "车辆账单");
        tap(accounts.findViewById(R.id.select));
        // The test waits for the truck bill request and for the busy check to clear, then idles
        // 300 ms so the empty answer can reach the list.
        await(() -> lastCall("/truck_bill") != null && !ContactFriendScreensTest.busy(accounts));
        com.talritix.manager.FromLauncher.idle(300);
        android.widget.ListView bills = null;
        // The vehicle bill page is found by its adapter type, because it shares the list_view id
        // with the other pages.
        for (View page : allWithId(accounts.findViewById(R.id.waybill_pagers), R.id.list_view, new java.util.ArrayList<View>())) {
            if (((android.widget.ListView) page).getAdapter() instanceof com.talritix.manager.view.adapter.TruckBillAdapter) {
                bills = (android.widget.ListView) page;
            }
        }
        // No bills came back: the tab shows its empty page, not a blank screen.
        assertEquals(0, bills.getCount());
        // The ListView's empty view must be visible, not merely set.
        assertTrue(bills.getEmptyView().isShown());
        assertTrue(texts(accounts), texts(accounts).contains("暂无数据，点击刷新|"));
    }

    @Test
    public void cashOnDeliveryPayoutFindsAWaybillByNumberAndSettlesItToTheReceiver() throws Exception {
        // Seeds the stub server with one waybill, OD501/YD501, carrying a cash-on-delivery amount
        // of 500 and a fee of 5, so the search has something to find.
        com.talritix.manager.FromLauncher.enter("Order/add?order_id=OD501&OrderNum=YD501&startCity=%E7%9F%B3%E5%AE%B6%E5%BA%84&toCity=%E4%BF%9D%E5%AE%9A"
                + "&co_delivery=500&co_delivery_fee=5&co_delivery_advance=0&pay_co_delivery=0&is_abnormal=0&is_delivery_days_warn=0");
        final Activity payout = managerMenu("delivery_distribute");
        assertEquals(DistributeCollectingActivity.class, payout.getClass());
        tap(payout.findViewById(R.id.search_by_number_btn));
        // The intent started for result is kept here so that the search screen's result can be
        // handed back at the next step. Robolectric does not pass results between the two
        // activities by itself.
        Intent toSearch = shadowOf(payout).peekNextStartedActivityForResult().intent;
        final Activity search = com.talritix.manager.FromLauncher.next();
        assertEquals(WaybillSearchActivityForDelivery.class, search.getClass());
        ((TextView) search.findViewById(R.id.query_edit)).setText("YD501");
        tap(search.findViewById(R.id.search));
        await(() -> texts(search).contains("YD501"));
        // The suggestion query must carry the typed number and the delivery_pay_money category.
        assertEquals("YD501", lastCall("/PickOrder/orderSug").params.get("order_num"));
        assertEquals("delivery_pay_money", lastCall("/PickOrder/orderSug").params.get("category"));
        // Tapping the first WaybillView picks the waybill, which sets a result and finishes the
        // search screen.
        tap(allOf(search.getWindow().getDecorView(), com.talritix.manager.view.widget.elements.WaybillView.class, new java.util.ArrayList<View>()).get(0));
        assertTrue(search.isFinishing());
        // Delivers the search screen's result code and intent to the payout screen, as returning
        // from it would.
        shadowOf(payout).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        com.talritix.manager.FromLauncher.idle(100);
        assertTrue(texts(payout), texts(payout).contains("YD501|") && texts(payout).contains("500.0|1|"));

        tap(payout.findViewById(R.id.distribute_btn));
        final Activity action = com.talritix.manager.FromLauncher.next();
        assertEquals(DistributeCollectingActionActivity.class, action.getClass());
        ((TextView) action.findViewById(R.id.receiver_et)).setText("李收货");
        ((TextView) action.findViewById(R.id.ID_number_et)).setText("130102199001011234");
        tap(action.findViewById(R.id.positive_btn));
        // The test waits for both the settle request and the action screen finishing, so the
        // params read next belong to a completed submit.
        await(() -> lastCall("/Delivery/coDeliverySettle") != null && action.isFinishing());
        StubServer.Call settle = lastCall("/Delivery/coDeliverySettle");
        // The form fields arrive as bracketed keys: the receiver under attach_info[...], and the
        // chosen waybill as item 0 of order_id_list.
        assertEquals("李收货", settle.params.get("attach_info[receive_object]"));
        assertEquals("130102199001011234", settle.params.get("attach_info[receive_object_ID]"));
        assertEquals("OD501", settle.params.get("order_id_list[0][order_id]"));

        // 运单查询 no longer offers the waybill paid out.
        tap(payout.findViewById(R.id.search_by_number_btn));
        final Activity again = com.talritix.manager.FromLauncher.next();
        ((TextView) again.findViewById(R.id.query_edit)).setText("YD501");
        // The previous suggestion call is kept so the await can tell the new search apart: it
        // passes once lastCall returns a different Call object.
        StubServer.Call before = lastCall("/PickOrder/orderSug");
        tap(again.findViewById(R.id.search));
        await(() -> lastCall("/PickOrder/orderSug") != before && !ContactFriendScreensTest.busy(again));
        com.talritix.manager.FromLauncher.idle(300);
        // After payout the same number yields no WaybillView rows.
        assertTrue(texts(again), allOf(again.getWindow().getDecorView(), com.talritix.manager.view.widget.elements.WaybillView.class, new java.util.ArrayList<View>()).isEmpty());
    }

    @Test
    public void specialLineCompanyFromTheSearchOpensItsDetailWithContactsAndIntro() throws Exception {
        final Activity search = managerMenu("logistics_line");
        assertEquals(SpecialLineSearchActivity.class, search.getClass());
        SpecialLineSearchByCompanyFragment byCompany = null;
        for (Fragment f : search.getFragmentManager().getFragments()) {
            if (f instanceof SpecialLineSearchByCompanyFragment) {
                byCompany = (SpecialLineSearchByCompanyFragment) f;
            }
        }
        // The fragment's searchTextView field is read directly. One typed character must bring
        // more than one suggestion before item 1 is chosen.
        final android.widget.AutoCompleteTextView field = byCompany.searchTextView;
        field.setText("顺");
        await(() -> field.getAdapter() != null && field.getAdapter().getCount() > 1);
        // The item listener is called directly, with a null parent and view, at position 1 and id
        // 1.
        field.getOnItemClickListener().onItemClick(null, null, 1, 1);
        final Activity companies = com.talritix.manager.FromLauncher.next();
        await(() -> texts(companies).contains("0311-5550202"));
        // Only the row whose company name matches exactly gets its container tapped.
        android.support.v7.widget.RecyclerView rows = DispatchFinanceJobsTest.recyclerIn(companies.getWindow().getDecorView());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.tv_company_name);
            if (name != null && "顺通快运".equals(((TextView) name).getText().toString())) {
                tap(rows.getChildAt(i).findViewById(R.id.ll_container));
            }
        }
        final Activity detail = com.talritix.manager.FromLauncher.next();
        assertEquals(SpecialLineCompanyDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("石家庄至邢台专线"));
        // The detail screen asks for the chosen company by its id "LC2".
        assertEquals("LC2", lastCall("/LogisticsLine/companyDetail").params.get("companyId"));
        assertTrue(texts(detail), texts(detail).contains("顺通快运|") && texts(detail).contains("石家庄市桥西区"));

        // "More" -> "纠错" opens the company's error feedback, which needs at least one item.
        tap(detail.findViewById(R.id.iv_more));
        // popupRows measures and lays out again on each call, so the await and the tap both see
        // fresh rows. Index 1 is the second entry of the more menu.
        await(() -> popupRows(detail) != null && popupRows(detail).getChildCount() >= 3);
        tap(popupRows(detail).getChildAt(1).findViewById(R.id.ll_content));
        final Activity feedback = com.talritix.manager.FromLauncher.next();
        assertEquals(SpecialLineFeedbackActivity.class, feedback.getClass());
        // Committing with no reason picked shows the toast and opens nothing.
        tap(feedback.findViewById(R.id.tv_commit));
        assertEquals("请至少选择一项反馈内容", ShadowToast.getTextOfLatestToast());
        android.widget.ListView reasons = feedback.findViewById(R.id.lv_msg);
        texts(feedback);
        // Rows 1 and 2 are ticked, and the expected errorType "3,4" is their two types joined by a
        // comma.
        tap(reasons.getChildAt(1));
        tap(reasons.getChildAt(2));
        ((TextView) feedback.findViewById(R.id.tv_extral_msg)).setText("电话已停机");
        tap(feedback.findViewById(R.id.tv_commit));
        await(() -> lastCall("/LogisticsLine/errorFeedback") != null);
        StubServer.Call sent = lastCall("/LogisticsLine/errorFeedback");
        assertEquals("3,4", sent.params.get("errorType"));
        assertEquals("LC2", sent.params.get("companyId"));
        assertEquals("电话已停机", sent.params.get("remark"));
    }

    @Test
    public void myCollectionQrCodeFromTheCollectionListIsDrawn() throws Exception {
        // "get_money" opens the collection list. Tapping the QR button opens the code screen.
        final Activity list = managerMenu("get_money");
        assertEquals(CollectionListActivity.class, list.getClass());
        await(() -> texts(list).contains("李四|"));
        tap(list.findViewById(R.id.btn_my_collection_qr));
        final Activity code = com.talritix.manager.FromLauncher.next();
        assertEquals(CollectionQRCodeActivity.class, code.getClass());
        final android.widget.ImageView qr = code.findViewById(R.id.iv_collection_qr);
        // The image loads asynchronously, so the test waits until a BitmapDrawable is set before
        // reading its width.
        await(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The picture the answer names is the stand-in's placeholder (8 px wide).
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        // Both the QR request and the fetch of the image it names must have reached the server.
        assertTrue(lastCall("/RedPacket/collectMoneyQR") != null && lastCall("qr/collect_money.png") != null);
    }

    @Test
    public void walletRechargeOffersThePaymentWaysWithTheirLimits() throws Exception {
        // Registers the phone with is_superman=1 before the main screen opens. The recharge entry
        // is reached through the user tab once its fragment is shown.
        com.talritix.manager.FromLauncher.enter("Login/register?userphone=" + com.talritix.manager.FromLauncher.PHONE + "&is_superman=1");
        final Activity main = com.talritix.manager.FromLauncher.managerMain();
        tap(main.findViewById(R.id.nav_user));
        await(() -> main.findViewById(R.id.user_info_recharge_fragment) != null && main.findViewById(R.id.user_info_recharge_fragment).isShown());
        tap(main.findViewById(R.id.user_info_recharge_fragment));
        final Activity wallet = com.talritix.manager.FromLauncher.next();
        await(() -> texts(wallet).contains("1280.50"));
        tap(wallet.findViewById(R.id.tv_balance_recharge));
        final Activity recharge = com.talritix.manager.FromLauncher.next();
        assertEquals(RechargeActivity.class, recharge.getClass());
        await(() -> texts(recharge).contains("微信单笔限额3000元"));
        // Each payment way must be listed with its per-transaction limit, after the config request
        // has been made.
        assertTrue(texts(recharge), texts(recharge).contains("支付宝支付|支付宝单笔限额5万元|")
                && texts(recharge).contains("银行卡支付|银行卡单笔限额5万元|"));
        assertTrue(lastCall("/Login/getConfig") != null);
    }
}
