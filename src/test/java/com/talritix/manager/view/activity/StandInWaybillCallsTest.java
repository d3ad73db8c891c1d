/*
 * Runs three flows against the stub server, each starting from a login: the freight page of a
 * stowed batch, the waybill-number search in 签收管理, and turning a net order into a waybill. Each
 * test seeds records through enter, walks the screens by tapping visible texts, and then checks
 * both what is shown and the parameters of the last request to a given path. Results that
 * Robolectric does not deliver between activities are passed back by hand with receiveResult. The
 * small helper first finds the first text field inside a form row.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** Jobs on the waybill, batch and sign paths whose last calls the stand-in answers from what it keeps, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInWaybillCallsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The stub's address is set once for the class, before any activity opens, so every
        // request goes to it.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Clears what the stub keeps, so records seeded in one test never show up in another.
        StubServer.reset();
    }

    /** A stowed batch's 运输费 opens with the batch's freight, and a changed amount saved there is what it opens with next. */
    @Test
    public void stowedBatchFreightOpensWithItsAmountsAndKeepsASavedOne() throws Exception {
        // The batch starts with 300 both as trans_price and as pay_billing_driver, and the freight
        // page is expected to open with 300 in 现付运费.
        enter("stub/Driver/add?car_record_id=cr61&car_batch=PC061&batch_state=0&car_number=JA6100&flag=100"
                + "&pay_billing_driver=300&trans_price=300");
        final Activity stowage = FromLauncher.managerMenu("truck_stowage");
        await(() -> texts(stowage).contains("PC061"));
        tapOnPhone(stowage, "PC061");
        final Activity info = next();
        assertEquals(BatchInfoActivity.class, info.getClass());
        // The freight page is only opened after the batch info has requested /Driver/dorder, so it
        // opens with the batch already loaded.
        await(() -> lastCall("/Driver/dorder") != null);
        tapOnPhone(info, "运输费");
        final Activity freight = next();
        assertEquals(VehicleFreightActivity.class, freight.getClass());
        await(() -> "300".equals(withHint(freight, "现付运费").getText().toString()));
        assertEquals("300", withHint(freight, "现付运费").getText().toString());
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("网络数据错误"));
        // The tap goes to the hint field's parent, the row that opens the net-point choice dialog,
        // and the field itself is not tapped.
        tap((View) withHint(freight, "请选择网点").getParent());
        await(() -> FromLauncher.dialogTexts().contains("天津站"));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.option_list_view)).performItemClick(null, 0, 0);
        assertEquals("北京市网点(北京站)", ((TextView) freight.findViewById(R.id.net_point_name1)).getText().toString());
        ((TextView) freight.findViewById(R.id.net_point1)).setText("50");

        // The page is saved with 450 paid now and a fee of 50 for the chosen point; on reopening,
        // 运输费 should read 500.0, that is 450 + 50.
        withHint(freight, "现付运费").setText("450");
        tapOnPhone(freight, "保存");
        await(freight::isFinishing);
        assertEquals("车费保存成功", ShadowToast.getTextOfLatestToast());
        // The save request has to name the seeded batch's car_record_id, so the amounts it stores
        // belong to that batch.
        assertEquals("cr61", lastCall("/Driver/setDriverPrice").params.get("car_record_id"));

        tapOnPhone(info, "运输费");
        final Activity again = next();
        await(() -> "450".equals(withHint(again, "现付运费").getText().toString()));
        assertEquals("450", withHint(again, "现付运费").getText().toString());
        assertEquals("北京市网点(北京站)", ((TextView) again.findViewById(R.id.net_point_name1)).getText().toString());
        assertEquals("50", ((TextView) again.findViewById(R.id.net_point1)).getText().toString());
        assertEquals("500.0", withHint(again, "运输费").getText().toString());
    }

    /** 签收管理's search by a waybill number: the list shows that waybill only. */
    @Test
    public void signSearchByAWaybillNumberNarrowsTheList() throws Exception {
        enter("stub/Order/add?order_id=o931&order_num=YD931&order_number=YD931&OrderNum=YD931");
        enter("stub/Order/add?order_id=o932&order_num=YD932&order_number=YD932&OrderNum=YD932");
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        tapOnPhone(menu, "未签收");
        final Activity list = next();
        // Both waybills must be listed before the search runs; otherwise the later check that
        // YD932 is absent would prove nothing.
        await(() -> texts(list).contains("YD932"));
        // 搜索 sits in the list's side menu, which a swipe from the right edge opens.
        ((android.support.v4.widget.DrawerLayout) list.findViewById(R.id.drawerLayout)).openDrawer(android.support.v4.view.GravityCompat.END, false);
        FromLauncher.idle(100);
        tapOnPhone(list, "搜索");
        // The intent is peeked and not taken, so it stays queued for next() and can also be
        // matched when the result is delivered back.
        Intent toSearch = shadowOf(list).peekNextStartedActivityForResult().intent;
        final Activity search = next();
        assertEquals(SignSearchActivity.class, search.getClass());
        // The waybill number is the form's first row, titled by act_waybill_no.
        EditText number = first(search.findViewById(R.id.ciiv_waybill_num));
        shown(search, number).setText("YD931");
        tapOnPhone(search, search.getString(R.string.act_query));
        assertTrue(search.isFinishing());
        // Robolectric does not return the search's result to the list, so it is passed back by
        // hand with the search's own result code and intent.
        shadowOf(list).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The search only counts once the list request carries order_num YD931 and YD932 is no
        // longer shown.
        await(() -> "YD931".equals(lastCall("/Order/get_sign_order_list").params.get("order_num")) && !texts(list).contains("YD932"));
        assertTrue(texts(list), texts(list).contains("YD931") && !texts(list).contains("YD932"));
    }

    /** 网络订单's 转运单: the waybill form opens filled with that net order's consignor, consignee and goods. */
    @Test
    public void aNetOrderTurnedIntoAWaybillFillsTheForm() throws Exception {
        // Two reservations waiting to be accepted are seeded; the second one's consignor,
        // consignee and goods must not leak into the form made from the first.
        enter("stub/Reservation/add", "{\"id\":\"WD3701\",\"reservation_num\":\"WD3701\",\"reservation_status\":\"14\",\"state\":\"待受理\","
                + "\"cor_name\":\"张三\",\"cor_mobile\":\"13900000071\",\"cor_addr_info\":\"石家庄市长安区\",\"cee_name\":\"李四\","
                + "\"cee_mobile\":\"13900000072\",\"cee_addr_info\":\"保定市竞秀区\",\"cee_addr_info_city\":\"保定市\","
                + "\"g_name\":[\"家具\"],\"g_num\":[\"2\"],\"co_freight_f\":\"100\"}");
        enter("stub/Reservation/add", "{\"id\":\"WD3702\",\"reservation_num\":\"WD3702\",\"reservation_status\":\"14\",\"state\":\"待受理\","
                + "\"cor_name\":\"赵六\",\"cee_name\":\"孙七\",\"cee_addr_info\":\"唐山\",\"g_name\":[\"电器\"],\"g_num\":[\"1\"],\"co_freight_f\":\"60\"}");
        final Activity list = FromLauncher.assistantFunction("reservation_m");
        await(() -> texts(list).contains("订单号：WD3701"));
        tapOnPhone(list, "订单号：WD3701");
        final Activity detail = next();
        await(() -> texts(detail).contains("待受理"));
        tapOnPhone(detail, "转运单");
        final Activity form = next();
        await(() -> texts(form).contains("李四"));
        // The form is filled from a request to /api/Order/Order/co that names the chosen
        // reservation_num, so the values come from the stub's answer for that order.
        assertEquals("WD3701", lastCall("/api/Order/Order/co").params.get("reservation_num"));
        for (String filled : new String[]{"张三", "13900000071", "石家庄市长安区", "李四", "13900000072", "保定市竞秀区", "家具", "2"}) {
            shown(form, filled);
        }
        assertFalse(texts(form), texts(form).contains("赵六") || texts(form).contains("电器"));
    }

    /** The first text field under root. */
    private static EditText first(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = first(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
