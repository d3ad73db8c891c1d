/*
 * Exercises manager partner screens end to end under Robolectric. Each test starts at a menu entry
 * opened with managerMenu and follows every screen a tap starts through next(). Data that the
 * server lacks is seeded first with FromLauncher.enter. The server URL is set once for the class,
 * and StubServer.reset() runs before each test. Checks read the screen text from texts(), whose
 * fields the assertions expect separated by "|", along with the parameters of recorded requests.
 * The private helpers below find views depth first, open pickers by touch, walk the region dialog
 * and pay with a typed password.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.idle;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talritix.library.address.AddressItem;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import talritix.app.R;

/** Manager partner jobs: alliance orders, special lines, their audit, and the online payout of collections. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    @Test
    public void knownDriverOfTheShuntingPlatformOpensWithHisRemarkNameAndCar() throws Exception {
        // Two more flatbed drivers are seeded, one 9.6 m long in city 1305 and one 13 m long in
        // city 1309, so the length filter and then the city filter below each have one driver to
        // drop.
        FromLauncher.enter("stub/shunting_driver/add", "{\"driverId\":\"D3\",\"driverName\":\"张师傅\",\"carType\":\"平板\",\"carLength\":\"9.6米\",\"city\":\"邢台市\",\"cityId\":\"1305\"}");
        FromLauncher.enter("stub/shunting_driver/add", "{\"driverId\":\"D4\",\"driverName\":\"赵师傅\",\"carType\":\"平板\",\"carLength\":\"13米\",\"city\":\"沧州市\",\"cityId\":\"1309\"}");
        final Activity menu = managerMenu("order_push");
        tapText(menu, "我的熟车");
        final Activity known = next();
        assertEquals(ShuntingMyKnowCarActivity.class, known.getClass());
        // Waits for the first answer of the driver list before the side menu is opened.
        await(() -> texts(known).contains("李师傅|"));
        // The side menu swiped in: 车型 平板 keeps only the drivers of that car type.
        ((android.support.v4.widget.DrawerLayout) known.findViewById(R.id.drawerLayout)).openDrawer(android.view.Gravity.END);
        await(() -> {
            // The decor view is drawn onto a bare Canvas at each check, so the drawer keeps moving
            // until its filter titles appear in the screen text.
            known.getWindow().getDecorView().draw(new android.graphics.Canvas());
            return texts(known).contains("全部车型|");
        });
        // Before any filter, a driver with another car type is still listed, and the flatbed
        // filter must drop that driver.
        assertTrue(texts(known), texts(known).contains("王师傅|"));
        choose(known, "全部车型", "平板");
        // The wait needs both the request carrying carType 平板 and the redrawn list, so the
        // assertion after it does not read the list of the earlier answer.
        await(() -> "平板".equals(lastCall("/OrderPush/getDriverList").params.get("carType")) && !texts(known).contains("王师傅|"));
        assertTrue(texts(known), texts(known).contains("李师傅|") && !texts(known).contains("王师傅|"));
        // 车长 13米, then 地址 河北省 → 邢台市, each keep only the drivers of that length and city.
        assertTrue(texts(known), texts(known).contains("张师傅|") && texts(known).contains("赵师傅|"));
        choose(known, "全部车长", "13米");
        // With 13米 chosen, the seeded 9.6 m driver goes while the list's first driver stays, so
        // the wait also proves the list was redrawn.
        await(() -> "13米".equals(lastCall("/OrderPush/getDriverList").params.get("carLength")) && texts(known).contains("李师傅|") && !texts(known).contains("张师傅|"));
        choose(known, "全部地址", "河北省");
        // The province opens a second popup of its cities; the city picked there sends cityId
        // 1305, which drops the driver seeded in city 1309.
        FromLauncher.tapInPopup("邢台市");
        await(() -> "1305".equals(lastCall("/OrderPush/getDriverList").params.get("cityId")) && texts(known).contains("李师傅|") && !texts(known).contains("赵师傅|"));
        assertTrue(texts(known), texts(known).contains("李师傅|") && !texts(known).contains("张师傅|") && !texts(known).contains("赵师傅|"));
        tapText(known, "李师傅");
        final Activity driver = next();
        // lastOpened is read right after next(), while it still holds the driver page's
        // controller, so that page can be paused and resumed around the remark edit.
        final ActivityController<? extends Activity> driverScreen = FromLauncher.lastOpened;
        assertEquals(DriverInfoActivity.class, driver.getClass());
        await(() -> texts(driver).contains("13900000002"));
        // The detail is asked for under driverId D2, the id behind the tapped row, not either of
        // the seeded D3 or D4.
        assertEquals("D2", lastCall("/OrderPush/getDriverDetail").params.get("driverId"));
        // The remark name heads the page, the real name below it; then the city and the driver's car.
        String shown = texts(driver);
        assertTrue(shown, shown.contains("老李|") && shown.contains("修改备注|") && shown.contains("李师傅|")
                && shown.contains("邢台市|") && shown.contains("冀F54321|"));

        // A new remark is kept for the driver and heads his page when it shows again.
        tapText(driver, "修改备注");
        final Activity remark = next();
        // The driver page is paused here and resumed after the save, so it goes through onResume
        // again, where the test expects the new remark to be read back.
        driverScreen.pause();
        ((TextView) remark.findViewById(R.id.add_goodsname_edittext)).setText("李哥");
        // The save is a menu item of the remark screen, so it is clicked through the shadow rather
        // than as a view.
        shadowOf(remark).clickMenuItem(R.id.positive_btn);
        await(() -> remark.isFinishing());
        // Resumed only after the remark screen has finished, so the saved remark is already there
        // when the page reloads.
        driverScreen.resume();
        await(() -> texts(driver).contains("李哥|"));
        assertTrue(texts(driver), texts(driver).contains("李哥|") && !texts(driver).contains("老李|"));
    }

    @Test
    public void shuntingOrderPublishedWithAnOfferedCarTypeOpensItsDetailByItsNewNumber() throws Exception {
        final Activity menu = managerMenu("order_push");
        tapText(menu, "发布调车");
        final Activity create = next();
        assertEquals(ShuntingCreateActivity.class, create.getClass());
        // Each address field opens its region dialog on touch, and pickRegions then walks that
        // dialog from province down to district.
        touchField(create, "发货城市");
        pickRegions(create, "河北省", "石家庄市", "长安区");
        touchField(create, "到达城市");
        // Each of Hebei's cities offers its districts; the district picked gives the full address.
        pickRegions(create, "河北省", "邢台市", "襄都区");
        ((TextView) first(create.findViewById(R.id.csiv_goods_type), v -> v instanceof EditText && v.isShown())).setText("普货");
        // The goods type was typed into the first shown EditText inside its form item, and the
        // wait is for the arrival address to show with its district.
        await(() -> texts(create).contains("河北省邢台市襄都区"));
        // The bars on both sides make the match cover the whole field, not a longer text that
        // merely contains it.
        assertTrue(texts(create), texts(create).contains("|河北省邢台市襄都区|"));
        tapText(create, "发布");
        // Publishing with no car type chosen is refused with this toast.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        // The car types and lengths offered are the backend's (its login config).
        touchField(create, "车型车长");
        // The side menu slides in as the screen draws its frames.
        await(() -> {
            create.getWindow().getDecorView().draw(new android.graphics.Canvas());
            return texts(create).contains("冷藏|");
        });
        // Both option rows must come in this order: four car types, then five lengths.
        assertTrue(texts(create), texts(create).contains("|厢式|平板|高栏|冷藏|") && texts(create).contains("|4.2米|6.8米|9.6米|13米|17.5米|"));
        tapText(create, "厢式");
        tapText(create, "9.6米");
        tapText(create, "确定");
        ((TextView) first(create.findViewById(R.id.csiv_goods_info), v -> v instanceof EditText && v.isShown())).setText("5");
        tapText(create, "发布");
        // A successful publish finishes the create screen, and the next screen started is the
        // order's detail.
        await(create::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        final Activity detail = next();
        assertEquals(ShuntingDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("石家庄市-邢台市"));
        String sent = lastCall("/OrderPush/createOrder").params.get("order");
        // The order goes up as one JSON string in the order parameter, and the check looks inside
        // it for the chosen type and length.
        assertTrue(sent, sent.contains("\"carType\":\"厢式\"") && sent.contains("\"carLength\":\"9.6米\""));
        // The detail asks for the order under the number the publish answered, not an empty one.
        assertTrue(lastCall("/OrderPush/getOrderDetail").params.get("orderId").matches("\\d+"));
    }

    @Test
    public void goodsTypePickedAmongTheTypedSuggestionsIsTheOneTapped() throws Exception {
        final Activity menu = managerMenu("order_push");
        tapText(menu, "发布调车");
        final Activity create = next();
        // The field is found by its hint and focused, so its suggestions are filtered the way
        // typing would filter them.
        TextView goodsType = com.talritix.manager.OnPhone.withHint(create, "货物类型");
        goodsType.requestFocus();
        goodsType.setText("建");
        // The pause gives the filtering of 建 time to run before the drop-down is forced open.
        idle(200);
        // The suggestions are filtered as on a phone; the test window counts as hidden, so their list is dropped down here.
        ((android.widget.AutoCompleteTextView) goodsType).showDropDown();
        // Of the suggestions only 建材 starts so; it is the first row of the list offered.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "建材") != null);
        // findText returns the row's text view, and its parent is taken as the ListView, so the
        // row must be a direct child of the list.
        View row = findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "建材");
        ListView list = (ListView) row.getParent();
        // The click passes the row's own position and item id, as a tap on that row would, so the
        // listener picks the tapped entry.
        list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
        idle(100);
        // The field must then hold the whole tapped suggestion, not just the typed prefix.
        assertEquals("建材", goodsType.getText().toString());
    }

    /** Touches the form field that shows this hint (the shunting form's pickers open on touch). */
    private static void touchField(Activity screen, String hint) throws Exception {
        // Pending fragment transactions are run first, so the fragments' views are in the tree
        // before it is searched.
        screen.getFragmentManager().executePendingTransactions();
        idle(100);
        texts(screen);
        // A one-element array lets the lambda hand back the view it matched, since a lambda can
        // only capture effectively final locals.
        final View[] shown = new View[1];
        // Only a shown TextView whose hint equals the given hint exactly counts, and the wait
        // repeats until one is in the tree.
        await(() -> (shown[0] = first(screen.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getHint() != null && hint.equals(((TextView) v).getHint().toString()))) != null);
        View field = shown[0];
        // A lone ACTION_DOWN at 0,0, with zero times and no meta state, is dispatched to the
        // field; no ACTION_UP follows it.
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(100);
    }

    /**
     * Returns the view of the first fragment in the screen's fragment manager that is an instance
     * of the type; when none is, the AssertionError names the type.
     */
    private static View fragmentView(Activity screen, Class<?> type) {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void allianceOrderFromTheWaitingListIsAcceptedToTheChosenPoint() throws Exception {
        // The alliance orders screen opens under "trans_in_deal", and its waiting fragment holds
        // the list used here.
        final Activity league = managerMenu("trans_in_deal");
        final ListView waiting = DispatchFinanceJobsTest.listIn(fragmentView(league, LeagueOrderWaitFragment.class));
        await(() -> texts(league).contains("LM20261218001"));
        tap(waiting.getChildAt(0));
        final Activity detail = next();
        assertEquals(LeagueWaybillDealDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("YD2001"));
        // The detail leads with the state 待接收 and the waybill number before the other fields.
        assertTrue(texts(detail), texts(detail).contains("待接收|YD2001|2026-12-18|王发货|"));

        // The accept dialog offers the pass-by points; an emptied waybill number is refused.
        tap(detail.findViewById(R.id.accept_btn));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog accept = ShadowDialog.getLatestDialog();
        ((TextView) accept.findViewById(R.id.original_waybill_num)).setText("");
        // With the waybill number emptied, confirm is refused with a toast, and no accept request
        // is recorded.
        tap(accept.findViewById(R.id.btn_confirm));
        assertEquals("单号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Transfer/orderListAccept"));

        tap(detail.findViewById(R.id.accept_btn));
        // The wait needs a dialog other than the first one, so the fields below are set on the
        // newly opened dialog.
        await(() -> ShadowDialog.getLatestDialog() != accept && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        ((Spinner) again.findViewById(R.id.select_way_sp)).setSelection(1);
        // The spinner above was set to its second pass-by point, which the request below carries
        // as U32, and the pause lets that selection settle before confirm.
        idle(100);
        ((TextView) again.findViewById(R.id.original_waybill_num)).setText("YD2001-B");
        tap(again.findViewById(R.id.btn_confirm));
        // A successful accept finishes the detail screen.
        await(() -> detail.isFinishing());
        assertEquals("运单接收成功", ShadowToast.getTextOfLatestToast());
        // The alliance orders screen turns to its received tab.
        assertEquals(1, ((ViewPager) league.findViewById(R.id.viewpager)).getCurrentItem());
        // The request maps the internal id TI2001 to the new waybill number, the old number and
        // the pass-by uid. Because the JSON is compared as one string, key order matters too.
        assertEquals("{\"order_id_list\":{\"TI2001\":\"YD2001-B\"},\"old_order_num\":{\"TI2001\":\"YD2001\"},\"passby\":{\"TI2001\":\"U32\"}}",
                lastCall("/Transfer/orderListAccept").params.get("req_data"));
    }

    @Test
    public void allianceBatchWaitingToBeTakenInIsReceivedWithItsTwoOrders() throws Exception {
        final Activity league = managerMenu("trans_in_deal");
        tap(findTab(league, "待转批次"));
        final ListView batches = DispatchFinanceJobsTest.listIn(fragmentView(league, LeagueOrderToChangeIntoBatchFragment.class));
        await(() -> texts(league).contains("批次：PC20261218-9"));
        // findText returns the title's text view, and its parent is the row handed to
        // performItemClick with the row's own position and id 0.
        View row = (View) findText(batches, "批次：PC20261218-9").getParent();
        batches.performItemClick(row, batches.getPositionForView(row), 0);
        final Activity batch = next();
        assertEquals(LeagueOrderToChangeIntoBatchDetailActivity.class, batch.getClass());
        await(() -> texts(batch).contains("LM3002"));
        // Before anything is done, the header counts two orders, none received and both in
        // transfer.
        assertTrue(texts(batch), texts(batch).contains("经办人：周经办，2单，已接收0单，转交中2单|"));
        assertTrue(texts(batch), texts(batch).contains("LM3001|2026-12-17|石家庄|保定|300元||王发货|李收货|"));
        tapText(batch, "接收");
        final Activity receive = next();
        assertEquals(LeagueOrderReceiveBatchActivity.class, receive.getClass());
        await(() -> texts(receive).contains("LM3002|确认"));
        ListView rows = DispatchFinanceJobsTest.listIn(receive.getWindow().getDecorView());

        // Both orders are taken in; an emptied platform number is refused first.
        ((TextView) rows.getChildAt(0).findViewById(R.id.platform_number)).setText("");
        // With the first platform number emptied, submit is refused with a toast, and no accept
        // request is recorded.
        tap(receive.findViewById(R.id.submit));
        assertEquals("单号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Transfer/orderListAccept"));
        ((TextView) rows.getChildAt(0).findViewById(R.id.platform_number)).setText("LM3001-B");
        ((Spinner) rows.getChildAt(1).findViewById(R.id.pass)).setSelection(1);
        // The first row keeps its default pass-by point and the second row is set to its second
        // one, which the request sends as U31 and U32.
        idle(100);
        tap(receive.findViewById(R.id.submit));
        await(() -> receive.isFinishing());
        assertEquals("运单接收成功", ShadowToast.getTextOfLatestToast());
        // A successful receive closes the batch detail as well as the receive screen.
        assertTrue(batch.isFinishing());
        // The first order goes up under the number edited in and the second under its own, each
        // with its old number kept beside it.
        assertEquals("{\"order_id_list\":{\"TI3001\":\"LM3001-B\",\"TI3002\":\"LM3002\"},\"old_order_num\":{\"TI3001\":\"LM3001\",\"TI3002\":\"LM3002\"},"
                + "\"passby\":{\"TI3001\":\"U31\",\"TI3002\":\"U32\"}}", lastCall("/Transfer/orderListAccept").params.get("req_data"));

        // Both are then 已接收 under their numbers, and the batch page, opened again, counts them.
        tap(findTab(league, "已接收"));
        await(() -> texts(league).contains("LM3001-B|"));
        assertTrue(texts(league), texts(league).contains("LM3002|"));
        // Each reads 已接收, its order state too.
        assertTrue(texts(league), texts(league).contains("LM3001-B|2026-12-17|石家庄|保定|300||王发货|李收货|4件,130kg,0.9方,纸|已接收|已接收|")
                && texts(league).contains("LM3002|2026-12-17|石家庄|邯郸|120||赵发货|钱收货|4件,130kg,0.9方,纸|已接收|已接收|"));
        tap(findTab(league, "待转批次"));
        // The row is looked up again after the tab switches, since the list's views may have been
        // rebuilt since the first tap.
        View again = (View) findText(batches, "批次：PC20261218-9").getParent();
        batches.performItemClick(again, batches.getPositionForView(again), 0);
        final Activity reopened = next();
        await(() -> texts(reopened).contains("经办人："));
        // Opened again, the header counts both orders received and none in transfer.
        assertTrue(texts(reopened), texts(reopened).contains("经办人：周经办，2单，已接收2单，转交中0单|"));
    }

    /** 拒绝 on a batch's page: opened again, its orders read refused, no longer 转交中. */
    @Test
    public void allianceBatchRefusedListsItsOrdersAsRefused() throws Exception {
        final Activity league = managerMenu("trans_in_deal");
        tap(findTab(league, "待转批次"));
        final ListView batches = DispatchFinanceJobsTest.listIn(fragmentView(league, LeagueOrderToChangeIntoBatchFragment.class));
        await(() -> texts(league).contains("批次：PC20261218-9"));
        View row = (View) findText(batches, "批次：PC20261218-9").getParent();
        batches.performItemClick(row, batches.getPositionForView(row), 0);
        final Activity batch = next();
        await(() -> texts(batch).contains("LM3002"));
        tapText(batch, "拒绝");
        // The refusal is confirmed in its dialog, and the batch page finishes once that is done.
        FromLauncher.tapInDialog("确定");
        await(batch::isFinishing);
        View again = (View) findText(batches, "批次：PC20261218-9").getParent();
        batches.performItemClick(again, batches.getPositionForView(again), 0);
        final Activity reopened = next();
        await(() -> texts(reopened).contains("LM3002"));
        // Both the order's entry and its state read 已拒绝, and nothing on the page reads 转交中.
        assertTrue(texts(reopened), texts(reopened).contains("4件,130kg,0.9方,纸|已拒绝|已拒绝|平台单号：|LM3002|") && !texts(reopened).contains("转交中|"));
    }

    private static View findTab(Activity screen, String title) {
        TabLayout tabs = screen.findViewById(R.id.tl);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                // The i-th tab view is taken from the tab layout's first child, the strip holding
                // one view per tab, so that it can be tapped. A title that matches no tab throws
                // an AssertionError naming it.
                return ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void specialLineCompanySuggestionsFollowTheTypedText() throws Exception {
        final Activity search = managerMenu("logistics_line");
        // The company search field is an AutoCompleteTextView inside the by-company fragment, and
        // its adapter is what the checks count.
        final android.widget.AutoCompleteTextView field = fragmentView(search, SpecialLineSearchByCompanyFragment.class).findViewById(R.id.search_text);
        field.setText("顺");
        await(() -> field.getAdapter().getCount() == 2);
        field.setText("顺通");
        // The wait needs the request for 顺通 and a count other than the two entries of 顺, so the
        // adapter read after it holds the new answer.
        await(() -> "顺通".equals(lastCall("/LogisticsLine/logisticsCompanySug").params.get("keyWords")) && field.getAdapter().getCount() != 2);
        assertEquals(1, field.getAdapter().getCount());
        assertEquals("顺通快运", field.getAdapter().getItem(0));
    }

    @Test
    public void specialLinesSearchedByRouteNeedBothCitiesThenListTheRoutesLines() throws Exception {
        // A line of the other way, 保定→石家庄, which this search doesn't list.
        FromLauncher.enter("stub/pj_lines/add", "{\"lineId\": \"L53\", \"companyName\": \"保石快运\", \"departureCity\": \"保定市\", \"arrivalCity\": \"石家庄市\"}");
        final Activity search = managerMenu("logistics_line");
        // The search screen's controller is kept so the screen can be paused and resumed at the
        // end to show its recent routes.
        ActivityController<? extends Activity> searchScreen = FromLauncher.lastOpened;
        assertEquals(SpecialLineSearchActivity.class, search.getClass());
        View byRoute = fragmentView(search, SpecialLineSearchByRouteFragment.class);
        tap(byRoute.findViewById(R.id.tv_search_route));
        // Searching with neither city chosen is refused with a toast.
        assertEquals("请选择出发地和目的地", ShadowToast.getTextOfLatestToast());

        // The start from the region list down to a district, the destination from the city search.
        tap(byRoute.findViewById(R.id.tv_start_city));
        pickRegions(search, "河北省", "石家庄市", "长安区");
        tap(byRoute.findViewById(R.id.tv_to_city));
        // The destination dialog is shown, and tapping show_panel replaces it with the city
        // search. Transactions are run each time so the latest dialog is the one meant.
        search.getFragmentManager().executePendingTransactions();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.show_panel));
        search.getFragmentManager().executePendingTransactions();
        Dialog cities = ShadowDialog.getLatestDialog();
        ((TextView) cities.findViewById(R.id.sh)).setText("保定");
        ((ListView) cities.findViewById(R.id.search_result)).performItemClick(null, 0, 0);
        // The start field shows only the district picked last, and the destination field shows the
        // search entry as typed.
        assertEquals("长安区", ((TextView) byRoute.findViewById(R.id.tv_start_city)).getText().toString());
        assertEquals("保定", ((TextView) byRoute.findViewById(R.id.tv_to_city)).getText().toString());

        tap(byRoute.findViewById(R.id.tv_search_route));
        final Activity lines = next();
        assertEquals(SpecialLineListActivity.class, lines.getClass());
        await(() -> texts(lines).contains("冀中物流"));
        assertTrue(texts(lines), texts(lines).contains("长安区建华大街8号||保定市竞秀区朝阳大街|冀中物流|"));
        StubServer.Call asked = lastCall("/LogisticsLine/getLogisticsLine");
        // The departure goes up as three levels, while the arrival, picked through the city
        // search, carries only province and city.
        assertEquals("河北省/石家庄市/长安区", asked.params.get("departureProvince") + "/" + asked.params.get("departureCity") + "/" + asked.params.get("departureDistrict"));
        assertEquals("河北省/保定", asked.params.get("arrivalProvince") + "/" + asked.params.get("arrivalCity"));
        // Scrolling to position 1 brings the second line into view, so its text is laid out and
        // can be read.
        DispatchFinanceJobsTest.recyclerIn(lines.getWindow().getDecorView()).scrollToPosition(1);
        assertTrue(texts(lines), texts(lines).contains("燕赵快线"));
        RecyclerView found = DispatchFinanceJobsTest.recyclerIn(lines.getWindow().getDecorView());
        // Scrolling to the last item checks that the reversed line is absent at the end of the
        // list as well.
        found.scrollToPosition(found.getAdapter().getItemCount() - 1);
        assertFalse(texts(lines), texts(lines).contains("保石快运"));
        // Back on the search, the route is offered again among the recent ones.
        searchScreen.pause().resume();
        // The recent route reads as the start district, an arrow, and the destination name.
        assertTrue(texts(search), texts(search).contains("长安区→保定"));
    }

    @Test
    public void specialLineCompanyIsPublishedWithARouteAndListedUnderMyPublishes() throws Exception {
        final Activity search = managerMenu("logistics_line");
        tap(search.findViewById(R.id.tv_company_indicator));
        tapText(search, "发布公司");
        final Activity company = next();
        assertEquals(SpecialLineCreateCompanyActivity.class, company.getClass());
        tap(company.findViewById(R.id.submit));
        // With nothing filled in, submit is refused first for the company name.
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());

        ((TextView) company.findViewById(R.id.company_name)).setText("冀中物流");
        ((TextView) company.findViewById(R.id.director)).setText("刘经理");
        ((TextView) company.findViewById(R.id.company_phone)).setText("0311-5550051");
        ((TextView) company.findViewById(R.id.telephone)).setText("13900000051");
        ((TextView) company.findViewById(R.id.company_address)).setText("石家庄市长安区建华大街8号");

        // Its route: the blank route row opens the route form.
        texts(company);
        // The first row of the route list is the blank route, and its right-hand part opens the
        // route form.
        tap(((ViewGroup) company.findViewById(R.id.rv_add_route)).getChildAt(0).findViewById(R.id.ll_right));
        final Activity route = next();
        assertEquals(SpecialLineEditRouteV2Activity.class, route.getClass());
        // pick taps the first clickable view in the start form's 省市区 row, which opens the region
        // dialog.
        pick(route.findViewById(R.id.mi_start_info), "省市区");
        pickRegions(route, "河北省", "石家庄市", "长安区");
        input(route.findViewById(R.id.mi_start_info), "网点地址", "建华大街8号");
        pick(route.findViewById(R.id.mi_end_info), "省市区");
        pickRegions(route, "河北省", "保定市", "竞秀区");
        input(route.findViewById(R.id.mi_end_info), "网点地址", "朝阳大街66号");
        input(route.findViewById(R.id.mi_time_info), "时效", "次日达");
        tap(route.findViewById(R.id.btn_submit));
        // The route form finishes right on submit, with no wait, and the company form then lists
        // the route by its cities.
        assertTrue(route.isFinishing());
        assertTrue(texts(company), texts(company).contains("石家庄市 - 保定市"));

        tap(company.findViewById(R.id.submit));
        await(() -> company.isFinishing());
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        String sent = lastCall("/LogisticsLine/editCompanyLine").params.get("company");
        // A new company goes up with companyId "0", and the route's district and timeliness travel
        // inside the same company JSON.
        assertTrue(sent, sent.contains("\"companyName\":\"冀中物流\"") && sent.contains("\"companyId\":\"0\"")
                && sent.contains("\"district\":\"竞秀区\"") && sent.contains("\"timeliness\":\"次日达\""));
        // The company form then starts the company detail, whose intent carries the company id in
        // the bundle under default_bundle_key.
        Intent detail = FromLauncher.nextIntent();
        assertEquals(SpecialLineCompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        String companyId = detail.getBundleExtra("default_bundle_key").getString("companyId");
        // The id must be non-empty and not "0", so it has to be the id the server gave rather than
        // the one sent.
        assertTrue(companyId, companyId != null && !companyId.isEmpty() && !"0".equals(companyId));

        // 我的发布 is tapped on the search screen that the company form returned to.
        tapText(search, "我的发布");
        final Activity mine = next();
        assertEquals(SpecialLineMyPublishActivity.class, mine.getClass());
        // The company entry waits for audit, while the line entry, scrolled into view, reads as
        // audited.
        await(() -> texts(mine).contains("发布企业信息|审核中|冀中物流"));
        DispatchFinanceJobsTest.recyclerIn(mine.getWindow().getDecorView()).scrollToPosition(1);
        assertTrue(texts(mine), texts(mine).contains("发布专线|已审核|线路:长安区→竞秀区"));
    }

    @Test
    public void auditListCategoryPublishCompanyListsThePublishedCompanies() throws Exception {
        final Activity audits = managerMenu("logistics_audit");
        await(() -> texts(audits).contains("发布专线|审核中|石家庄市→保定市"));
        // The status moves from 处理中 to all statuses and the category to 发布公司, so only company
        // entries remain.
        choose(audits, "处理中", "全部状态");
        choose(audits, "全部类别", "发布公司");
        await(() -> texts(audits).contains("燕赵快线") && !texts(audits).contains("发布专线"));
        assertTrue(texts(audits), texts(audits).contains("发布企业信息|已审核|燕赵快线") && !texts(audits).contains("发布专线"));
    }

    @Test
    public void auditedLineLeadsToItsRouteWhoseStartIsANewlySavedNetPoint() throws Exception {
        final Activity audits = managerMenu("logistics_audit");
        assertEquals(SpecialLineMyAuditListActivity.class, audits.getClass());
        await(() -> texts(audits).contains("发布专线|审核中|石家庄市→保定市"));
        // The lists keep to the status and category chosen: an 已审核 发布企业信息 is not 处理中, nor a 发布线路.
        assertFalse(texts(audits), texts(audits).contains("燕赵快线"));
        choose(audits, "处理中", "全部状态");
        await(() -> texts(audits).contains("发布企业信息|已审核|燕赵快线"));
        choose(audits, "全部类别", "发布线路");
        // Category 发布线路 goes up as type 5, and the wait also needs the company entry gone from the
        // list.
        await(() -> "5".equals(lastCall("/LogisticsLine/auditList").params.get("type")) && !texts(audits).contains("燕赵快线"));
        assertTrue(texts(audits), texts(audits).contains("发布专线|审核中|石家庄市→保定市") && !texts(audits).contains("燕赵快线"));
        tapText(audits, "发布专线");
        final Activity audit = next();
        assertEquals(SpecialLineDetailActivity.class, audit.getClass());
        await(() -> texts(audit).contains("查看原信息"));
        // The detail is asked for under auditId A61, the id behind the line entry tapped.
        assertEquals("A61", lastCall("/LogisticsLine/LineDetail").params.get("auditId"));
        assertTrue(texts(audit), texts(audit).contains("次日达|冀中物流|3|2|通过|拒绝|"));

        // The original line: its company's photos, and the route editor.
        tapText(audit, "查看原信息");
        final Activity line = next();
        await(() -> texts(line).contains("我来修改|纠错|"));
        tap(line.findViewById(R.id.ll_pic));
        Activity images = next();
        assertEquals(SpecialLineImagesActivity.class, images.getClass());
        // The images screen receives the company's two photo URLs, in order, as the imgs list of
        // its default bundle.
        assertEquals("[https://example.com/lc61/a.jpg, https://example.com/lc61/b.jpg]",
                String.valueOf(images.getIntent().getBundleExtra("default_bundle_key").getStringArrayList("imgs")));
        tapText(line, "我来修改");
        final Activity route = next();
        assertEquals(SpecialLineEditRouteActivity.class, route.getClass());
        assertTrue(texts(route), texts(route).contains("出发网点|石家庄市长安区建华大街8号|到达网点|保定市竞秀区朝阳大街66号|"));

        // Its start point: the company's net points, to which a new one is saved.
        pick(route.findViewById(R.id.mi_net_point_info), "出发网点");
        // The points screen's intent is peeked before next() builds it, so its result can later be
        // delivered against that intent with receiveResult.
        Intent toPoints = shadowOf(route).peekNextStartedActivityForResult().intent;
        final Activity points = next();
        // The points screen's controller is kept so the screen can be paused and resumed once the
        // new point is saved.
        ActivityController<? extends Activity> pointsScreen = FromLauncher.lastOpened;
        await(() -> texts(points).contains("河北省石家庄市长安区建华大街8号"));
        // Net points are asked for under the line's company, LC61.
        assertEquals("LC61", lastCall("/LogisticsLine/getLogisticsPoint").params.get("companyId"));
        tapText(points, "新建网点");
        final Activity point = next();
        assertEquals(SpecialLineEditNetPointActivity.class, point.getClass());
        tap(point.findViewById(R.id.btn_submit));
        // Submitting the new point with no region chosen is refused, and nothing is saved.
        assertEquals("请选择省市区信息", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/LogisticsLine/editLogisticsPoint"));
        pick(point.findViewById(R.id.mi_net_point_info), "省市区");
        pickRegions(point, "河北省", "石家庄市", "桥西区");
        input(point.findViewById(R.id.mi_net_point_info), "网点地址", "中山西路20号");
        input(point.findViewById(R.id.mi_net_point_info), "联系人", "孙站长");
        tap(point.findViewById(R.id.btn_submit));
        await(() -> point.isFinishing());
        StubServer.Call saved = lastCall("/LogisticsLine/editLogisticsPoint");
        // The point is saved under LC61 with the picked district and the typed address and
        // contact.
        assertEquals("LC61", saved.params.get("companyId"));
        assertEquals("桥西区", saved.params.get("district"));
        assertEquals("中山西路20号", saved.params.get("address"));
        assertEquals("孙站长", saved.params.get("contacts"));

        // The points list is paused and resumed so it shows again, and the wait needs the new
        // point in its text.
        pointsScreen.pause().resume();
        await(() -> texts(points).contains("河北省石家庄市桥西区中山西路20号"));
        tapText(points, "河北省石家庄市桥西区中山西路20号");
        // Robolectric does not pass one built activity's result to another, so the points screen's
        // result code and intent are handed to the route form here.
        shadowOf(route).receiveResult(toPoints, shadowOf(points).getResultCode(),
                shadowOf(points).getResultIntent());
        // The start point now shown is the new one, as city plus street address, without province
        // or district.
        assertTrue(texts(route), texts(route).contains("出发网点|石家庄市中山西路20号|"));
    }

    @Test
    public void passedLineAuditIsListedAsAuditedNoLongerInProgress() throws Exception {
        final Activity audits = managerMenu("logistics_audit");
        await(() -> texts(audits).contains("发布专线|审核中|石家庄市→保定市"));
        tapText(audits, "发布专线");
        final Activity audit = next();
        await(() -> texts(audit).contains("通过|拒绝|"));
        tapText(audit, "通过");
        FromLauncher.tapInDialog("确定");
        await(audit::isFinishing);
        // The audit goes up with id A61 and dealStatus 10.
        assertEquals("A61|10", lastCall("/LogisticsLine/audit").params.get("id") + "|" + lastCall("/LogisticsLine/audit").params.get("dealStatus"));

        choose(audits, "处理中", "已审核");
        await(() -> texts(audits).contains("发布专线|已审核|石家庄市→保定市"));
        assertTrue(texts(audits), texts(audits).contains("发布专线|已审核|石家庄市→保定市"));
        // Opened again from 已审核, its detail no longer offers 通过 and 拒绝.
        tapText(audits, "发布专线");
        final Activity passed = next();
        await(() -> texts(passed).contains("次日达|冀中物流|"));
        // Opened from the 已审核 list, the detail shows neither button.
        assertFalse(texts(passed), texts(passed).contains("通过|") || texts(passed).contains("拒绝|"));
        passed.finish();
        choose(audits, "已审核", "处理中");
        // Back on 处理中, the list request carries dealStatus 0 and the passed line is gone from the
        // list.
        await(() -> "0".equals(lastCall("/LogisticsLine/auditList").params.get("dealStatus")) && !texts(audits).contains("石家庄市→保定市"));
        assertFalse(texts(audits), texts(audits).contains("石家庄市→保定市"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void collectionPayoutOnlineGoesUpToThePaySdkForTwoWaybills() throws Exception {
        // The user registers as FromLauncher.PHONE with is_superman=1 before the payout menu is
        // opened.
        FromLauncher.enter("Login/register?userphone=" + FromLauncher.PHONE + "&is_superman=1");
        // OD601 holds 500 of collection, a fee of 5, no advance and a bank card. OD602, below,
        // holds 300, a fee of 3 and an advance of 20, with no card.
        FromLauncher.enter("Order/add?order_id=OD601&OrderNum=YD601&startCity=%E7%9F%B3%E5%AE%B6%E5%BA%84&toCity=%E4%BF%9D%E5%AE%9A"
                + "&co_delivery=500&co_delivery_fee_n=5&co_delivery_advance=0&pay_co_delivery_n=0&is_abnormal=0&is_delivery_days_warn=0"
                + "&account_holder=%E5%BC%A0%E4%B8%89&bank_name=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&bank_card_num=6222000011112222");
        FromLauncher.enter("Order/add?order_id=OD602&OrderNum=YD602&startCity=%E7%9F%B3%E5%AE%B6%E5%BA%84&toCity=%E9%82%AF%E9%83%B8"
                + "&co_delivery=300&co_delivery_fee_n=3&co_delivery_advance=20&pay_co_delivery_n=0&is_abnormal=0&is_delivery_days_warn=0");
        final Activity main = FromLauncher.managerMain();
        // managerMenu is handed the main screen kept above, so the wallet checks later read that
        // same main screen.
        final Activity payout = managerMenu(main, "pay_co_delivery");
        assertEquals(DistributeCollectingActivity.class, payout.getClass());
        // The payout target is asked first: to bank cards.
        assertEquals("发到银行卡|发到手机账号|", FromLauncher.dialogTexts());
        // The card target is chosen here, and the search below sends it as delivery_type card.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_distribute_to_card));
        // Each waybill is found by its number on the search screen, and that screen's result is
        // handed back to the payout screen, since Robolectric does not deliver it.
        for (final String number : new String[] {"YD601", "YD602"}) {
            tap(payout.findViewById(R.id.search_by_number_btn));
            Intent toSearch = shadowOf(payout).peekNextStartedActivityForResult().intent;
            final Activity search = next();
            ((TextView) search.findViewById(R.id.query_edit)).setText(number);
            tap(search.findViewById(R.id.search));
            // The wait needs both the number's text and its WaybillView row, so the tap lands on a
            // real row.
            await(() -> texts(search).contains(number + "||") && waybillRow(search, number) != null);
            assertEquals("card", lastCall("/PickOrder/orderSug").params.get("delivery_type"));
            tap(waybillRow(search, number));
            shadowOf(payout).receiveResult(toSearch, shadowOf(search).getResultCode(),
                    shadowOf(search).getResultIntent());
        }
        idle(100);
        // Two waybills give 800 collected, less fees of 5 and 3 and the advance of 20: 800 − 8 −
        // 20 = 772.0.
        assertTrue(texts(payout), texts(payout).contains("货款发放|发到银行卡|") && texts(payout).contains("|772.0|2|"));

        tap(payout.findViewById(R.id.distribute_btn));
        final Activity pay = next();
        assertEquals(DistributeCollectingPayOnlineActivity.class, pay.getClass());
        // The pay screen lists the same sum line by line: the count, 800 collected, −8 of fees,
        // −20 of advance, a zero line, and 772.0 to pay.
        assertTrue(texts(pay), texts(pay).startsWith("银行发放|2单|800.0元|-8.0元|-20.0元|-0.0元|772.0元|"));
        // 支付 shows on the phone below the four pay rows.
        tap(shown(pay, pay.findViewById(R.id.payButton)));
        // 支付 with no method chosen is refused, and no pay request is recorded.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Pay/payTruckCostBy3party"));

        // Alipay: the sign is asked for and handed to the pay SDK, whose stand-in answers unpaid.
        tapText(pay, "支付宝支付");
        tap(pay.findViewById(R.id.payButton));
        await(() -> lastCall("/Pay/payTruckCostBy3party") != null && !ContactFriendScreensTest.busy(pay));
        StubServer.Call asked = lastCall("/Pay/payTruckCostBy3party");
        // The pay-SDK path sends pay_mode 0, the total, both order ids joined by a comma as
        // car_record_id, use_type CoDelivery and pay_to_shipper 0.
        assertEquals("0|772.0|OD601,OD602|CoDelivery|0", asked.params.get("pay_mode") + "|" + asked.params.get("total_fee") + "|"
                + asked.params.get("car_record_id") + "|" + asked.params.get("use_type") + "|" + asked.params.get("pay_to_shipper"));
        assertTrue(ReflectionHelpers.<String>getField(pay, "recordId").matches("\\d+")); // the order the backend kept for it
        // The latest toast still reads the earlier refusal and the screen stays open, so the
        // unpaid answer reported no payment.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // The password dialog closed unpaid leaves 支付 usable, and nothing is reported paid.
        tapText(pay, "账户余额");
        tap(shown(pay, pay.findViewById(R.id.payButton)));
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close_btn) != null);
        // Closing the password dialog leaves 支付 enabled and the result code at RESULT_CANCELED.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close_btn));
        assertTrue(pay.findViewById(R.id.payButton).isEnabled());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());

        // From 账户余额: a wrong pay password is refused, the one kept (135790) pays.
        tapText(pay, "账户余额");
        // A wrong password waits for its own answered request, and then the screen refuses it with
        // a toast and starts nothing.
        payWithPassword(pay, "111111");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity()); // no 交易完成
        payWithPassword(pay, "135790");
        // The balance path sends pay_mode 3 with the same total, ids and use type.
        StubServer.Call paid = lastCall("/Pay/payTruckCost");
        assertEquals("3|772.0|OD601,OD602|CoDelivery", paid.params.get("pay_mode") + "|" + paid.params.get("total_fee") + "|"
                + paid.params.get("car_record_id") + "|" + paid.params.get("use_type"));
        final Activity done = next();
        assertEquals(AccountTradeDetailActivity.class, done.getClass());
        await(() -> texts(done).contains("772.00"));
        String id = ReflectionHelpers.getField(pay, "recordId");
        // The trade detail shows the amount with two decimals and uses the pay screen's recordId
        // as its trade number.
        assertTrue(texts(done), texts(done).contains("付款金额|772.00|") && texts(done).contains("交易单号|" + id + "|")
                && texts(done).contains("创建时间|20"));
        // Its 交易明细 lists each waybill paid, net of its fees, and the card kept on it.
        tapOnPhone(done, "交易明细");
        final Activity lines = next();
        await(() -> texts(lines).contains("YD602"));
        // Each line is its waybill's net: 500 − 5 = 495.00 and 300 − 3 − 20 = 277.00. The waybill
        // without a card shows an empty holder and bank around the comma.
        assertTrue(texts(lines), texts(lines).contains("495.00元|张三,工商银行 6222000011112222|石家庄-保定 运单号：YD601|")
                && texts(lines).contains("277.00元|,|石家庄-邯郸 运单号：YD602|"));

        // The wallet and 我的 read 772 less, once; 交易记录 lists the payout, and 货款发放's 发放历史 the batch.
        final Activity wallet = StandInFinanceCallsTest.wallet(main, "508.50");
        // The balance 508.50 must show both in the wallet and on the main screen.
        assertTrue(texts(wallet), texts(wallet).contains("228.50") && texts(main).contains("508.50"));
        StandInFinanceCallsTest.moreOption(wallet, "交易记录");
        final Activity records = next();
        await(() -> texts(records).contains("-772.00"));
        // The trade records list the payout as −772.00, with the balance left after it.
        assertTrue(texts(records), texts(records).contains("货款发放|") && texts(records).contains("余额：508.50|"));
        shown(records, "-772.00");
        // The payout history is a menu item of the payout screen kept from the start of the test.
        shadowOf(payout).clickMenuItem(R.id.distribute_history_btn);
        final Activity history = next();
        await(() -> texts(history).contains("772.0元"));
        // The history lists the batch with its count of two and the same record id.
        assertTrue(texts(history), texts(history).contains("2单|") && texts(history).contains(id + "|"));
        tapOnPhone(history, "772.0元");
        final Activity batch = next();
        tapOnPhone(batch, "运单明细");
        final Activity waybills = next();
        await(() -> texts(waybills).contains("YD602"));
        assertTrue(texts(waybills), texts(waybills).contains("YD601|"));

        // 运单查询 no longer offers a waybill paid out.
        tap(payout.findViewById(R.id.search_by_number_btn));
        final Activity again = next();
        ((TextView) again.findViewById(R.id.query_edit)).setText("YD601");
        // The last orderSug call is kept, so the wait can tell the new search's request apart from
        // it by reference.
        StubServer.Call before = lastCall("/PickOrder/orderSug");
        tap(again.findViewById(R.id.search));
        await(() -> lastCall("/PickOrder/orderSug") != before && !ContactFriendScreensTest.busy(again));
        idle(300);
        // Once the search is answered, no row for the paid waybill is shown.
        assertNull(texts(again), waybillRow(again, "YD601"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void collectionPayoutFromTheBalanceSendsThePayPasswordInThePostBody() throws Exception {
        FromLauncher.enter("Login/register?userphone=" + FromLauncher.PHONE + "&is_superman=1");
        FromLauncher.enter("Order/add?order_id=OD601&OrderNum=YD601&startCity=%E7%9F%B3%E5%AE%B6%E5%BA%84&toCity=%E4%BF%9D%E5%AE%9A"
                + "&co_delivery=500&co_delivery_fee_n=5&co_delivery_advance=0&pay_co_delivery_n=0&is_abnormal=0&is_delivery_days_warn=0"
                + "&account_holder=%E5%BC%A0%E4%B8%89&bank_name=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&bank_card_num=6222000011112222");
        final Activity payout = managerMenu(FromLauncher.managerMain(), "pay_co_delivery");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_distribute_to_card));
        tap(payout.findViewById(R.id.search_by_number_btn));
        Intent toSearch = shadowOf(payout).peekNextStartedActivityForResult().intent;
        final Activity search = next();
        ((TextView) search.findViewById(R.id.query_edit)).setText("YD601");
        tap(search.findViewById(R.id.search));
        await(() -> texts(search).contains("YD601||") && waybillRow(search, "YD601") != null);
        tap(waybillRow(search, "YD601"));
        shadowOf(payout).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle(100);
        tap(payout.findViewById(R.id.distribute_btn));
        final Activity pay = next();
        tapText(pay, "账户余额");
        payWithPassword(pay, "135790");
        // The payment request carrying the password must be recorded with method POST.
        assertEquals("POST", lastCall("/Pay/payTruckCost").method);
    }

    /** Taps 支付 where it shows and types the pay password; returns once the payment sent with it is answered. */
    private static void payWithPassword(Activity pay, String password) throws Exception {
        // 支付 is tapped where shown makes it visible, and the wait then needs the keypad dialog,
        // known by its 0 key, to be showing.
        tap(shown(pay, pay.findViewById(R.id.payButton)));
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_number_0) != null);
        StandInFinanceCallsTest.typeDigits(ShadowDialog.getLatestDialog().getWindow().getDecorView(), password);
        // The wait needs the payTruckCost request carrying the MD5 of this password, so a second
        // call with another password waits for its own request and not the first one's.
        await(() -> lastCall("/Pay/payTruckCost") != null && !ContactFriendScreensTest.busy(pay)
                && com.talritix.library.util.CryptoUtil.md5(password).equals(lastCall("/Pay/payTruckCost").params.get("password")));
    }

    /** Taps the filter title, then this option of the panel it opens. */
    private static void choose(Activity screen, String title, String option) throws Exception {
        tapText(screen, title);
        FromLauncher.tapInPopup(option);
    }

    /** The first view under root, depth first, that matches. */
    private static View first(View root, Predicate<View> match) {
        // The root is tested first, then each child in order, depth first. For a view that is not
        // a ViewGroup the loop condition stops at once, and null comes back when nothing matches.
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The waybill row that shows this number. */
    private static View waybillRow(Activity screen, String number) {
        // Returns null when no WaybillView holds the number, which the last payout check relies
        // on.
        return first(screen.getWindow().getDecorView(), v -> v instanceof WaybillView && findText(v, number) != null);
    }

    /** The row of a MultiInput form that shows this label. */
    private static View row(View form, String label) {
        // The label's parent is taken as the row, so the label must sit directly inside its row.
        TextView found = findText(form, label);
        return (View) found.getParent();
    }

    /** Taps the picker of a MultiInput form's row. */
    private static void pick(View form, String label) throws Exception {
        // Taps the first view in the row that has a click listener, the row itself if it has one.
        tap(first(row(form, label), View::hasOnClickListeners));
    }

    /**
     * The value goes into the first EditText of the labelled row.
     */
    private static void input(View form, String label, String value) {
        ((TextView) first(row(form, label), v -> v instanceof EditText)).setText(value);
    }

    /** Picks province, city and district in the region dialog shown last. */
    static void pickRegions(Activity screen, String... names) throws Exception {
        // Pending fragment transactions are run so the region dialog is the latest one. Each
        // level's list comes after the previous click, so every name is waited for before it is
        // clicked at its position with id 0.
        screen.getFragmentManager().executePendingTransactions();
        final ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (final String name : names) {
            await(() -> positionOf(list, name) >= 0);
            list.performItemClick(null, positionOf(list, name), 0);
        }
    }

    /**
     * Compares each AddressItem's address exactly and returns its position, or -1 when the list
     * holds no such name.
     */
    private static int positionOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((AddressItem) list.getAdapter().getItem(i)).address)) {
                return i;
            }
        }
        return -1;
    }
}
