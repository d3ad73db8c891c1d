/*
 * Robolectric tests that start at the assistant's function grid and drive net orders, change
 * orders, and a stock waybill's detail screen. The detail screen has tracks, a change form and a
 * void action. Each test first enters rows with enter, then opens screens with
 * FromLauncher.assistantFunction and next. It checks both the texts on screen and the requests the
 * stub server recorded (lastCall, StubServer.requests). stockWaybillDetail is the shared start for
 * the waybill tests. dialogs, tapSheetItem, collect and shown read and tap views inside dialog
 * fragments and view trees, because those views are not reached by tapText.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import com.talritix.assistant.R;
import com.talritix.assistant.view.activity.netorder.NetOrderDetailActivity;
import com.talritix.assistant.view.activity.netorder.NetOrderListActivity;
import com.talritix.assistant.view.activity.order.CreateOrderActivity;
import com.talritix.assistant.view.activity.order.EditOrderActivity;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewFreightInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewReceiptGoodsInfo;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;

import stubserver.StubServer;

/** The assistant's net orders, change orders and waybill detail, each from a login and the function grid. */
@RunWith(RobolectricTestRunner.class)
public class AssistantOrderChangeJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub server once for the class and passes its URL to the app through the
        // app.server.url property.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        // Resets the stub server before every test, so rows and recorded calls from one test do
        // not reach the next.
        StubServer.reset();
    }

    /** "reservation_m": two net orders listed; one is refused only with a reason, turned into a waybill form, and accepted. */
    @Test
    public void netOrdersAreListedAndOneIsTurnedIntoAWaybillAndAccepted() throws Exception {
        // Both net orders are in state 14 (待受理), but only WD3601 carries goodsInfo, which the
        // detail shows next to its freight.
        enter("stub/Reservation/add", "{\"id\":\"WD3601\",\"reservation_num\":\"WD3601\",\"reservation_status\":\"14\",\"state\":\"待受理\","
                + "\"cor_name\":\"张三\",\"cor_addr_info\":\"石家庄\",\"cee_addr_info\":\"保定\",\"g_name\":[\"家具\"],\"g_num\":[\"2\"],\"goodsInfo\":\"家具 2件\",\"co_freight_f\":\"100\"}");
        enter("stub/Reservation/add", "{\"id\":\"WD3602\",\"reservation_num\":\"WD3602\",\"reservation_status\":\"14\",\"state\":\"待受理\","
                + "\"cor_name\":\"赵六\",\"cor_addr_info\":\"石家庄\",\"cee_addr_info\":\"唐山\",\"g_name\":[\"电器\"],\"g_num\":[\"1\"],\"co_freight_f\":\"60\"}");
        final Activity list = FromLauncher.assistantFunction("reservation_m");
        assertEquals(NetOrderListActivity.class, list.getClass());
        // Waiting for the second order means both rows are listed before the checks and the tap.
        await(() -> texts(list).contains("订单号：WD3602"));
        String shown = texts(list);
        // The list joins g_name and g_num as "家具,2件", and its footer counts both orders as 总计2票.
        assertTrue(shown, shown.contains("订单号：WD3601") && shown.contains("家具,2件") && shown.contains("总计2票"));
        // Here the list's tab is sent inside the req JSON; the change-order lists below send tab
        // as its own parameter.
        assertTrue(lastCall("/api/Table/Search/reservationList").params.get("req").contains("\"tab\":\"app_wd_list\""));

        tapText(list, "订单号：WD3601");
        final Activity detail = FromLauncher.next();
        assertEquals(NetOrderDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("待受理"));
        // The detail loads the order through the edit endpoint, keyed by reservation_id.
        assertEquals("WD3601", lastCall("/api/Shipper/Reservation/edit").params.get("reservation_id"));
        assertTrue(texts(detail), texts(detail).contains("张三") && texts(detail).contains("家具 2件|100"));

        // Refused with no reason: the screen asks for one and sends nothing.
        tap(detail.findViewById(R.id.tv_refuse));
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        // No refuse request may be recorded after a refusal with an empty reason.
        assertNull(lastCall("/Reservation/Reservation/refuse"));

        // Turned into a waybill: the order form loads the net order into itself.
        tap(detail.findViewById(R.id.tv_transfer));
        final Activity form = FromLauncher.next();
        assertEquals(CreateOrderActivity.class, form.getClass());
        // The order form fills itself from the net order through a co request that carries the
        // reservation number.
        await(() -> lastCall("/api/Order/Order/co") != null);
        assertEquals("WD3601", lastCall("/api/Order/Order/co").params.get("reservation_num"));

        // The accept button is tapped on the detail, which is still open behind the form.
        tap(detail.findViewById(R.id.tv_accept));
        await(() -> "已受理".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting sends the reservation number in a one-element list and then closes the detail.
        assertEquals("{\"reservation_num\":[\"WD3601\"]}", lastCall("/Reservation/Reservation/accept").params.get("req"));
        assertTrue(detail.isFinishing());
        // Opened again from the list, it reads 已受理.
        tapText(list, "订单号：WD3601");
        final Activity again = FromLauncher.next();
        await(() -> texts(again).contains("张三"));
        // A second visit reads the new state from the server, so the accept must have changed the
        // stored order.
        assertTrue(texts(again), texts(again).contains("已受理") && !texts(again).contains("待受理"));
    }

    /** A net order with a declared value, turned into a waybill, fills 保价 with it. */
    @Test
    public void aNetOrdersDeclaredValueFillsTheWaybillsInsurance() throws Exception {
        enter("stub/Reservation/add", "{\"id\":\"WD3603\",\"reservation_num\":\"WD3603\",\"reservation_status\":\"14\",\"state\":\"待受理\","
                + "\"cor_name\":\"张三\",\"cee_addr_info\":\"保定\",\"g_name\":[\"家具\"],\"g_num\":[\"2\"],\"declared_value\":\"500\"}");
        final Activity list = FromLauncher.assistantFunction("reservation_m");
        await(() -> texts(list).contains("订单号：WD3603"));
        tapText(list, "订单号：WD3603");
        final Activity detail = FromLauncher.next();
        await(() -> texts(detail).contains("待受理"));
        tap(detail.findViewById(R.id.tv_transfer));
        final Activity form = FromLauncher.next();
        final CreateOrderViewFreightInfo freight = form.findViewById(R.id.covdgi_goods_freight_info);
        // The insurance field is filled after the form loads, so the test waits for it to read 500
        // from declared_value.
        await(() -> "500".equals(freight.getCoteCoInsurance().getContent()));
        assertEquals("500", freight.getCoteCoInsurance().getContent());
    }

    /** A waybill billed with no route (no route_id, no route_nick) opens its edit form with its arrival. */
    @Test
    public void aWaybillWithNoRouteOpensItsEditForm() throws Exception {
        // Unlike stockWaybillDetail's waybill, this one has no route_id or route_nick keys at all.
        enter("stub/Order/add", "{\"order_num\":\"YD3633\",\"od_link_id\":\"od3633\",\"od_basic_id\":\"ob3633\",\"cee_name\":\"李四\",\"cee_mobile\":\"13900000036\","
                + "\"cor_name\":\"张三\",\"cor_mobile\":\"13800000036\",\"billing_date\":\"2026-12-18 09:00:00\",\"pay_mode\":\"pay_billing\",\"trans_mode\":\"3\","
                + "\"delivery_mode\":\"self_pick\",\"receipt_cat\":\"receipt\",\"receipt_n\":\"1\",\"mgr_id\":{\"id\":\"u1\"},"
                + "\"xpcd_arr_date\":\"\",\"shud_arr_date\":\"\",\"expected_release_time\":\"\",\"tax_inc\":\"0\",\"rebate_paid\":\"1\",\"cashreturn_paid\":\"1\","
                + "\"co_pay_adv_paid\":\"0\",\"pay_billing_paid\":\"1\",\"notice_delivery\":\"0\",\"pickup\":\"0\","
                + "\"goods\":[{\"name\":\"家具\",\"num\":\"2\",\"pkg\":\"\",\"pkg_service\":\"\",\"spec\":\"\",\"special\":\"\",\"subtotal_price\":\"\",\"tray_count\":\"\","
                + "\"unit_p\":\"\",\"unit_p_unit\":\"per_num\",\"volume\":\"\",\"weight\":\"\",\"weight_per_num\":\"\",\"cat\":\"\",\"model\":\"\"}],"
                + "\"start_info\":{\"show_val\":\"石家庄\"},\"arr_info\":{\"show_val\":\"保定\"},"
                + "\"cor_addr_info\":{\"show_val\":\"石家庄桥西\"},\"cee_addr_info\":{\"show_val\":\"保定竞秀\"},\"modify_enable\":\"1\"}");
        final Activity stock = FromLauncher.assistantFunction("storageMgr");
        await(() -> texts(stock).contains("YD3633"));
        tapText(stock, "YD3633");
        final Activity detail = FromLauncher.next();
        // The detail counts as loaded once its address shows and its log request has been made.
        await(() -> texts(detail).contains("保定竞秀") && lastCall("/getOdLogInfo") != null);
        // The more menu item opens an action sheet, and idle gives the sheet time to show before
        // tapSheetItem searches it.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.item_more));
        FromLauncher.idle(100);
        tapSheetItem(detail, "修改");
        final Activity edit = FromLauncher.next();
        assertEquals(EditOrderActivity.class, edit.getClass());
        final CreateOrderViewReceiptGoodsInfo cee = edit.findViewById(R.id.covdgi_receipt_goods_info);
        // Waiting for the consignee's name means the edit form has loaded the waybill.
        await(() -> "李四".equals(cee.getCeeName()));
        assertTrue(texts(edit), texts(edit).contains("保定"));
    }

    /** "odModifyMgr": the log lists two entered changes; an audit is refused only with an opinion; "提交改单" opens the waybill search. */
    @Test
    public void changeOrdersAreLoggedAndAnEnteredChangeIsRefusedWithAnOpinion() throws Exception {
        enter("stub/Order/add?order_num=YD3611&od_link_id=od3611&cee_name=%E8%B5%B5%E5%85%AD");
        // om3611 is waiting for review (audit_st 1) and lists the consignee's new name in
        // order_data; om3612 has audit_st 2.
        enter("stub/OrderModify/add", "{\"id\":\"om3611\",\"order_num\":\"YD3611\",\"od_link_id\":\"od3611\",\"audit_st\":\"1\",\"req_time\":\"2026-12-18 09:00\","
                + "\"modify_reason\":\"改收货人\",\"order_data\":{\"cee_name\":\"孙七\",\"sys_order_num\":\"YD3611\"}}");
        enter("stub/OrderModify/add?id=om3612&order_num=YD3612&audit_st=2&req_time=2026-12-18%2010:00&modify_reason=%E6%94%B9%E4%BB%B6%E6%95%B0");
        // The function is opened with three further keys, one for each of the manager's entries
        // tapped below: 改单日志, 审核改单 and 提交改单.
        final Activity mgr = FromLauncher.assistantFunction("odModifyMgr", "view_order_modify", "commit_order_modify", "audit_order_modify");
        assertEquals(ChangeOrderManagerActivity.class, mgr.getClass());

        tapText(mgr, "改单日志");
        final Activity log = FromLauncher.next();
        assertEquals(ChangeOrderLogActivity.class, log.getClass());
        await(() -> texts(log).contains("YD3612"));
        // Rows join number, state, time and reason with "|": audit_st 1 reads 待审核, and 2 reads
        // 已通过.
        assertTrue(texts(log), texts(log).contains("YD3611|待审核|2026-12-18 09:00|改收货人") && texts(log).contains("YD3612|已通过"));
        assertEquals("app_om_list", lastCall("/api/Table/Search/orderModifyList").params.get("tab"));

        tapText(mgr, "审核改单");
        final Activity audits = FromLauncher.next();
        assertEquals(ChangeOrderExamineActivity.class, audits.getClass());
        await(() -> texts(audits).contains("YD3611"));
        // The audit list asks with its own tab and shows only the change still waiting, so YD3612
        // is absent.
        assertEquals("app_to_audit_list", lastCall("/api/Table/Search/orderModifyList").params.get("tab"));
        assertFalse(texts(audits), texts(audits).contains("YD3612"));
        tapText(audits, "YD3611");
        final Activity audit = FromLauncher.next();
        assertEquals(ChangeOrderDetailExamineActivity.class, audit.getClass());
        // The audit detail shows each changed field as name, old value and new value; the new name
        // comes from order_data.
        await(() -> texts(audit).contains("赵六|孙七"));
        assertTrue(texts(audit), texts(audit).contains("收货人|赵六|孙七") && texts(audit).contains("待审核"));
        assertEquals("om3611", lastCall("/api/Order/OrderModify/viewOm").params.get("om_id"));

        // Refused with no opinion: the screen asks for one and sends nothing.
        tapText(audit, "拒绝");
        assertTrue(dialogs(audit), dialogs(audit).contains("请填写审核意见"));
        // The opinion check shows a dialog, not a toast, and no auditRefuse request is made.
        assertNull(lastCall("/auditRefuse"));
        ((TextView) audit.findViewById(R.id.et_reason)).setText("信息不符");
        tapText(audit, "拒绝");
        await(() -> lastCall("/auditRefuse") != null && dialogs(audit).contains("操作成功"));
        // The refusal sends the change's id and the typed opinion together in req.
        assertEquals("{\"ids\":\"om3611\",\"audit_opinion\":\"信息不符\"}", lastCall("/api/Order/OrderModify/auditRefuse").params.get("req"));
        // Read again: the log holds it as refused, and 审核改单 no longer lists it.
        tapText(mgr, "改单日志");
        final Activity logAgain = FromLauncher.next();
        await(() -> texts(logAgain).contains("YD3611|已拒绝"));
        assertTrue(texts(logAgain), texts(logAgain).contains("YD3611|已拒绝"));
        tapText(mgr, "审核改单");
        final Activity auditsAgain = FromLauncher.next();
        // An absent row cannot be awaited, so the test waits for the audit tab's request and the
        // screen's text.
        await(() -> lastCall("/api/Table/Search/orderModifyList").params.get("tab").equals("app_to_audit_list") && texts(auditsAgain).contains("审核"));
        // It then idles so the list has settled before it checks that YD3611 is gone.
        FromLauncher.idle(300);
        assertFalse(texts(auditsAgain), texts(auditsAgain).contains("YD3611"));

        tapText(mgr, "提交改单");
        // 提交改单 opens the waybill search instead of a list.
        assertEquals(WaybillSearchActivity.class, FromLauncher.next().getClass());
    }

    /** From a stock waybill's detail, "修改" opens the edit form; an unchanged form is refused, a changed consignee is sent. */
    @Test
    public void aChangeFromTheWaybillDetailIsSentOnceAFieldChanged() throws Exception {
        // Two goods, so an unchanged list is one that matches item by item.
        final Activity detail = stockWaybillDetail("modify_enable", ",{\"name\":\"电器\",\"num\":\"3\",\"pkg\":\"\",\"pkg_service\":\"\",\"spec\":\"\",\"special\":\"\","
                + "\"subtotal_price\":\"\",\"tray_count\":\"\",\"unit_p\":\"\",\"unit_p_unit\":\"per_num\",\"volume\":\"\",\"weight\":\"\",\"weight_per_num\":\"\",\"cat\":\"\",\"model\":\"\"}");
        // Opens the more sheet and taps 修改 on it, as in the route test.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.item_more));
        FromLauncher.idle(100);
        tapSheetItem(detail, "修改");
        final Activity edit = FromLauncher.next();
        assertEquals(EditOrderActivity.class, edit.getClass());
        // The edit form asks for the waybill's modify template by order number, from the list.
        assertEquals("{\"order_num\":\"YD3631\",\"tpl\":\"app_modify\",\"modify_from\":\"list\"}",
                lastCall("/api/Order/OrderModify/orderModifySearch").params.get("req"));
        final CreateOrderViewReceiptGoodsInfo cee = edit.findViewById(R.id.covdgi_receipt_goods_info);
        await(() -> "李四".equals(cee.getCeeName()));
        // The waybill asked for (YD3631), as the backend holds it.
        assertEquals("13900000036", cee.getCeeMobile());
        // Only YD3632 carries the name Wang, so its absence shows the form holds YD3631 alone.
        assertTrue(texts(edit), texts(edit).contains("YD3631") && texts(edit).contains("张三") && !texts(edit).contains("Wang"));

        Thread.sleep(1100); // the form binds its listeners a second after it is filled
        FromLauncher.idle(100);
        tap(edit.findViewById(R.id.tv_edit_save));
        assertEquals("您没有修改运单任何信息", ShadowToast.getTextOfLatestToast());
        // With nothing changed, save only shows the toast and makes no orderModify request.
        assertNull(lastCall("/api/Order/OrderModify/orderModify"));

        // One changed field, the consignee name, is enough for save to send the change.
        cee.getCoteCeeName().setContent("王五");
        tap(edit.findViewById(R.id.tv_edit_save));
        await(() -> lastCall("/api/Order/OrderModify/orderModify") != null);
        String req = lastCall("/api/Order/OrderModify/orderModify").params.get("req");
        // The request names its source, the waybill's od_link_id, and the new name.
        assertTrue(req, req.contains("\"modify_from\":\"list\"") && req.contains("\"od_link_id\":\"od3631\"") && req.contains("王五"));
        await(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // The waybill opened again lists the change in 改单记录, waiting for review.
        final Activity again = FromLauncher.open(detail.getIntent());
        await(() -> texts(again).contains("待审核"));
        assertTrue(texts(again), texts(again).contains("改单记录") && texts(again).contains("待审核"));
    }

    /** A stock waybill's detail shows its three tabs; "作废" sends the reason and closes the detail. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aStockWaybillIsVoidedFromItsDetail() throws Exception {
        // Its own change order, and another waybill's.
        enter("stub/OrderModify/add", "{\"id\":\"om3631\",\"od_link_id\":\"od3631\",\"audit_st\":\"1\",\"req_time\":\"2026-12-18 11:00\",\"modify_reason\":\"改件数\",\"order_data\":{\"sys_order_num\":\"YD3631\"}}");
        // om3631 is tied to YD3631 by od_link_id; om3632 belongs to od3632, so its reason must not
        // show.
        enter("stub/OrderModify/add?id=om3632&od_link_id=od3632&order_num=YD3632&audit_st=2&req_time=2026-12-18%2010:00&modify_reason=%E6%94%B9%E6%94%B6%E8%B4%A7%E4%BA%BA");
        final Activity detail = stockWaybillDetail("desert_enable");
        String shown = texts(detail);
        // The three tabs are 开单信息, 运单跟踪 and 改单记录; only the waybill's own change reason, 改件数, is
        // listed.
        assertTrue(shown, shown.contains("开单信息") && shown.contains("YD3631") && shown.contains("石家庄桥西") && shown.contains("运单跟踪")
                && shown.contains("改单记录") && shown.contains("改件数") && !shown.contains("改收货人"));
        // The detail asks for the app_handle_log log when it opens.
        assertTrue(logAsked("app_handle_log"));

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.item_more));
        FromLauncher.idle(100);
        tapSheetItem(detail, "作废");
        final Activity obsolete = FromLauncher.next();
        assertEquals(WaybillObsoleteActivity.class, obsolete.getClass());
        ((TextView) obsolete.findViewById(R.id.et_reason)).setText("重复开单");
        // The counter shows the reason's length over 50: four characters give 4/50.
        assertEquals("4/50", ((TextView) obsolete.findViewById(R.id.tv_number)).getText().toString());
        tap(obsolete.findViewById(R.id.btn_bottom));
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Voiding sends the waybill's od_link_id in a list, with type do_deserted and the reason.
        assertEquals("{\"od_link_ids\":[\"od3631\"],\"type\":\"do_deserted\",\"reason\":\"重复开单\"}",
                lastCall("/api/Order/Order/orderDesertedOp").params.get("req"));
        // A successful void closes both the void form and the detail under it.
        assertTrue(obsolete.isFinishing() && detail.isFinishing());
        // Its row in 库存 opened again, the waybill reads 已作废.
        final Activity again = FromLauncher.open(detail.getIntent());
        await(() -> texts(again).contains("保定竞秀"));
        assertTrue(texts(again), texts(again).contains("已作废"));
        // On a phone its state line and its tag with the word 作废 show.
        OnPhone.shown(again, "已作废【石家庄网点】");
        OnPhone.shown(again, "作废");
    }

    /** The detail's track tab: a track is added once a type is picked, and an entered one is edited; the list shows both. */
    @Test
    public void aTrackIsAddedAndAnotherEditedOnTheWaybillDetail() throws Exception {
        // The entered track has type key 31 and is visible to the user; the one below belongs to
        // od3632.
        enter("stub/Track/add?order_id=od3631&order_log_type=%E5%B7%B2%E5%8F%91%E8%BD%A6&order_log_type_key=31&description=%E7%9F%B3%E5%AE%B6%E5%BA%84%E5%8F%91%E8%BD%A6"
                + "&log_time=2026-12-18%2009:00:00&user_visible=1&m_follow_flag=1");
        // Another waybill's track (唐山发车) is not this one's.
        enter("stub/Track/add?order_id=od3632&order_log_type_key=31&description=%E5%94%90%E5%B1%B1%E5%8F%91%E8%BD%A6&log_time=2026-12-18%2008:00:00&user_visible=1");
        final Activity detail = stockWaybillDetail("desert_enable");
        // The detail's controller is kept so the test can pause and resume it later to make it
        // reload its tracks.
        ActivityController<? extends Activity> detailScreen = FromLauncher.lastOpened;
        await(() -> texts(detail).contains("石家庄发车"));
        // The track tab is loaded with a state_follow log request.
        assertTrue(logAsked("state_follow"));
        assertTrue(texts(detail), !texts(detail).contains("唐山发车"));

        tapText(detail, "添加跟踪");
        final Activity add = FromLauncher.next();
        assertEquals(WaybillTrackAddActivity.class, add.getClass());
        ((TextView) add.findViewById(R.id.footmark_content)).setText("保定到达");
        tap(add.findViewById(R.id.submit));
        assertTrue(dialogs(add), dialogs(add).contains("请选择跟踪状态的类别"));
        // With no type picked, submit shows a dialog and sends no addSfStateFollow request.
        assertNull(lastCall("/addSfStateFollow"));
        tap(add.findViewById(R.id.footmark_type));
        tapSheetItem(add, "已到达");
        tap(add.findViewById(R.id.submit));
        await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        String req = lastCall("/api/Order/Order/addSfStateFollow").params.get("req");
        // Picking 已到达 on the sheet puts type key 32 in the request, with the waybill's id and the
        // typed content.
        assertTrue(req, req.contains("\"order_id\":\"od3631\"") && req.contains("\"order_log_type_key\":\"32\"") && req.contains("保定到达"));
        assertTrue(add.isFinishing());
        detailScreen.pause().resume();
        await(() -> texts(detail).contains("保定到达"));
        // Each row joins content, visibility and time with "|"; the added track reads 用户不可见, and
        // the entered one 用户可见.
        assertTrue(texts(detail), texts(detail).contains("- 保定到达|用户不可见|") && texts(detail).contains("已到达|") && texts(detail).contains("- 石家庄发车|用户可见|"));

        // Takes the first shown edit button in the detail's view tree; the form's content below
        // shows which track it opened.
        tap(shown(detail.getWindow().getDecorView(), R.id.edit));
        final Activity edit = FromLauncher.next();
        assertEquals(WaybillTrackEditActivity.class, edit.getClass());
        TextView content = edit.findViewById(R.id.footmark_content);
        assertEquals("石家庄发车", content.getText().toString());
        content.setText("石家庄已发车");
        tap(edit.findViewById(R.id.submit));
        await(() -> lastCall("/api/Order/Order/modifySfStateFollow") != null);
        req = lastCall("/api/Order/Order/modifySfStateFollow").params.get("req");
        // The edit keeps the track's type key 31 and sends its order_log_id with the new content.
        assertTrue(req, req.contains("\"order_log_id\":\"") && req.contains("\"order_log_type_key\":\"31\"") && req.contains("石家庄已发车"));
        detailScreen.pause().resume();
        await(() -> texts(detail).contains("石家庄已发车"));
        // After the reload, both the edited track and the added one are listed.
        assertTrue(texts(detail), texts(detail).contains("保定到达"));
    }

    /** The waybill detail's track tab: 上传照片 opens the track form for the waybill's photos. */
    @Test
    public void aPhotoUploadOpensFromTheWaybillsTrackTab() throws Exception {
        final Activity detail = stockWaybillDetail("desert_enable");
        tapText(detail, "上传照片");
        final Activity add = FromLauncher.next();
        assertEquals(WaybillTrackAddActivity.class, add.getClass());
    }

    /** The stock list of "storageMgr" with two waybills (the first with this ext flag set); a tap opens the first one's detail. */
    private static Activity stockWaybillDetail(String flag) throws Exception {
        // Calls the two-argument form with no extra goods.
        return stockWaybillDetail(flag, "");
    }

    /** As above; moreGoods (each led by a comma) follow YD3631's first good. */
    private static Activity stockWaybillDetail(String flag, String moreGoods) throws Exception {
        // Here route_id and route_nick are present but empty, and the flag's name is set to "1" as
        // one more key.
        enter("stub/Order/add", "{\"order_num\":\"YD3631\",\"od_link_id\":\"od3631\",\"od_basic_id\":\"ob3631\",\"cee_name\":\"李四\",\"cee_mobile\":\"13900000036\","
                + "\"cor_name\":\"张三\",\"cor_mobile\":\"13800000036\",\"billing_date\":\"2026-12-18 09:00:00\",\"pay_mode\":\"pay_billing\",\"trans_mode\":\"3\","
                + "\"delivery_mode\":\"self_pick\",\"receipt_cat\":\"receipt\",\"receipt_n\":\"1\",\"mgr_id\":{\"id\":\"u1\"},\"route_id\":\"\",\"route_nick\":\"\","
                + "\"xpcd_arr_date\":\"\",\"shud_arr_date\":\"\",\"expected_release_time\":\"\",\"tax_inc\":\"0\",\"rebate_paid\":\"1\",\"cashreturn_paid\":\"1\","
                + "\"co_pay_adv_paid\":\"0\",\"pay_billing_paid\":\"1\",\"notice_delivery\":\"0\",\"pickup\":\"0\","
                + "\"goods\":[{\"name\":\"家具\",\"num\":\"2\",\"pkg\":\"\",\"pkg_service\":\"\",\"spec\":\"\",\"special\":\"\",\"subtotal_price\":\"\",\"tray_count\":\"\","
                + "\"unit_p\":\"\",\"unit_p_unit\":\"per_num\",\"volume\":\"\",\"weight\":\"\",\"weight_per_num\":\"\",\"cat\":\"\",\"model\":\"\"}" + moreGoods + "],"
                + "\"start_info\":{\"show_val\":\"石家庄\"},\"arr_info\":{\"show_val\":\"保定\"},"
                + "\"cor_addr_info\":{\"show_val\":\"石家庄桥西\"},\"cee_addr_info\":{\"show_val\":\"保定竞秀\"},\"order_st\":\"已开单\",\"order_st_point\":\"石家庄网点\",\"" + flag + "\":\"1\"}");
        // A second waybill, whose consignee Wang lets tests check that nothing of it reaches
        // YD3631's screens.
        enter("stub/Order/add?order_num=YD3632&od_link_id=od3632&od_basic_id=ob3632&cee_name=Wang");
        final Activity stock = FromLauncher.assistantFunction("storageMgr");
        // Waiting for YD3632 means both rows are listed before YD3631 is tapped.
        await(() -> texts(stock).contains("YD3632"));
        tapText(stock, "YD3631");
        final Activity detail = FromLauncher.next();
        assertEquals(WaybillDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("保定竞秀") && lastCall("/getOdLogInfo") != null);
        // The detail must have asked oinfo for YD3631's od_link_id, not the other row's.
        assertTrue(lastCall("/api/Order/Order/oinfo").params.get("req").contains("\"od_link_id\":\"od3631\""));
        return detail;
    }

    /** Whether the screen asked for the waybill's log of this type (getOdLogInfo). */
    private static boolean logAsked(String type) {
        // Scans every request the stub server recorded, so a matching request made at any time
        // counts.
        for (StubServer.Call c : StubServer.requests()) {
            // Matches on a path ending in getOdLogInfo whose req JSON holds "type":"<type>".
            if (c.path.endsWith("/getOdLogInfo") && c.params.get("req").contains("\"type\":\"" + type + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the dialogs that the screen shows now, joined by "|". */
    private static String dialogs(Activity a) {
        StringBuilder out = new StringBuilder();
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            // Only dialog fragments whose dialog exists and is showing count.
            if (f instanceof android.app.DialogFragment && ((android.app.DialogFragment) f).getDialog() != null
                    && ((android.app.DialogFragment) f).getDialog().isShowing()) {
                View root = ((android.app.DialogFragment) f).getDialog().getWindow().getDecorView();
                // The dialog's view tree is measured and laid out at 720 wide, up to 1280 tall,
                // before its texts are read.
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, 720, root.getMeasuredHeight());
                // Passing null as the text means no view can match, so collect only gathers texts.
                collect(root, null, out);
            }
        }
        return out.toString();
    }

    /** Taps the row of the screen's action sheet (or dialog) that shows exactly this text. */
    private static void tapSheetItem(Activity a, String text) throws Exception {
        // Called for its side effect: it measures and lays out the showing dialogs before they are
        // searched; its result is unused.
        dialogs(a);
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            // Unlike dialogs, this search does not require the dialog to be showing.
            if (f instanceof android.app.DialogFragment && ((android.app.DialogFragment) f).getDialog() != null) {
                View found = collect(((android.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text, new StringBuilder());
                if (found != null) {
                    tap(found);
                    return;
                }
            }
        }
        // When no dialog holds the text, the error lists the texts that the showing dialogs hold.
        throw new AssertionError("no \"" + text + "\" in " + dialogs(a));
    }

    /** Adds the shown texts under view to out; returns the first TextView showing exactly text, if any. */
    private static View collect(View view, String text, StringBuilder out) {
        // A view that is INVISIBLE or GONE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            // Each text is followed by "|", so a sheet with 修改 and 作废 gives "修改|作废|".
            out.append(((TextView) view).getText()).append('|');
            // Only an exact match counts; "作废" does not match "已作废".
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                // Depth first: the search stops at the first match, so texts after it are not
                // added to out.
                View found = collect(((android.view.ViewGroup) view).getChildAt(i), text, out);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of this id under root. */
    private static View shown(View root, int id) {
        // isShown also needs every ancestor to be visible, so an edit button in a hidden tab is
        // passed over.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
