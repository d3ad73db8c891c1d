package com.talritix.assistant.view.activity;

import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.activity.order.CreateOrderActivity;
import com.talritix.assistant.view.activity.order.CreateOrderSetActivity;
import com.talritix.assistant.view.activity.order.CreateOrderSetPersonalActivity;
import com.talritix.assistant.view.activity.order.EditOrderActivity;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewRouteInfo;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;

import stubserver.StubServer;

/**
 * The assistant's forms on a phone's screen: each job from a login, its button tapped by
 * its text once a person could reach it, that is once it has a size and lies on the screen or
 * scrolls onto it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssistantPhoneFormJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** The order form scrolls under its bar and keeps 保存 in view: saved empty, it names the first field it needs. */
    @Test
    public void orderFormSaveIsInReach() throws Exception {
        final Activity form = FromLauncher.assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        assertEquals(CreateOrderActivity.class, form.getClass());
        final CreateOrderViewRouteInfo route = form.findViewById(R.id.covdgi_route_info);
        await(() -> "YD36001".equals(route.getOrderNumber()));
        tapOnPhone(form, "保存");
        assertEquals("发货人", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/api/Order/Order/coHandle"));
    }

    /** The change form opened from a stock waybill's detail keeps its 保存 in view: unchanged, it is refused. */
    @Test
    public void changeFormSaveIsInReach() throws Exception {
        enter("stub/Order/add", "{\"order_num\":\"YD3631\",\"od_link_id\":\"od3631\",\"od_basic_id\":\"ob3631\",\"cee_name\":\"李四\",\"cee_mobile\":\"13900000036\","
                + "\"cor_name\":\"张三\",\"cor_mobile\":\"13800000036\",\"billing_date\":\"2026-12-18 09:00:00\",\"pay_mode\":\"pay_billing\",\"trans_mode\":\"3\","
                + "\"delivery_mode\":\"self_pick\",\"receipt_cat\":\"receipt\",\"receipt_n\":\"1\",\"mgr_id\":{\"id\":\"u1\"},\"route_id\":\"\",\"route_nick\":\"\","
                + "\"xpcd_arr_date\":\"\",\"shud_arr_date\":\"\",\"expected_release_time\":\"\",\"tax_inc\":\"0\",\"rebate_paid\":\"1\",\"cashreturn_paid\":\"1\","
                + "\"co_pay_adv_paid\":\"0\",\"pay_billing_paid\":\"1\",\"notice_delivery\":\"0\",\"pickup\":\"0\","
                + "\"goods\":[{\"name\":\"家具\",\"num\":\"2\",\"pkg\":\"\",\"pkg_service\":\"\",\"spec\":\"\",\"special\":\"\",\"subtotal_price\":\"\",\"tray_count\":\"\","
                + "\"unit_p\":\"\",\"unit_p_unit\":\"per_num\",\"volume\":\"\",\"weight\":\"\",\"weight_per_num\":\"\",\"cat\":\"\",\"model\":\"\"}],"
                + "\"start_info\":{\"show_val\":\"石家庄\"},\"arr_info\":{\"show_val\":\"保定\"},"
                + "\"cor_addr_info\":{\"show_val\":\"石家庄桥西\"},\"cee_addr_info\":{\"show_val\":\"保定竞秀\"},\"modify_enable\":\"1\"}");
        final Activity stock = FromLauncher.assistantFunction("storageMgr");
        await(() -> texts(stock).contains("YD3631"));
        tapText(stock, "YD3631");
        final Activity detail = next();
        await(() -> texts(detail).contains("保定竞秀") && lastCall("/getOdLogInfo") != null);
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.item_more));
        FromLauncher.idle(100);
        tapInSheet(detail, "修改");
        final Activity edit = next();
        assertEquals(EditOrderActivity.class, edit.getClass());
        await(() -> texts(edit).contains("李四"));
        Thread.sleep(1100); // the form binds its listeners a second after it is filled
        FromLauncher.idle(100);
        tapOnPhone(edit, "保存");
        assertEquals("您没有修改运单任何信息", ShadowToast.getTextOfLatestToast());
    }

    /** On a small pad the waybill form's goods ➕ and 保存 are in reach: ➕ opens a second goods row, 保存 sends nothing while fields are missing. */
    @Test
    @Config(qualifiers = "large")
    public void padFormAddsGoodsAndSaveIsInReach() throws Exception {
        final Activity pad = FromLauncher.assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        assertEquals(CreateWaybillForPadActivity.class, pad.getClass());
        final TextView number = pad.findViewById(R.id.order_num);
        await(() -> "YD36001".equals(number.getText().toString()));
        // ➕ stands after the first goods row's fields.
        View add = pad.findViewById(R.id.iv_goods_info_add);
        shown(pad, add);
        tap(add);
        assertTrue(pad.findViewById(R.id.ll_goods_info_1).isShown());
        tapOnPhone(pad, "保存");
        assertNull(lastCall("/api/Order/Order/coHandle"));
    }

    /** A special-line batch's detail scrolls above its bar: 添加跟踪 opens the trace screen. */
    @Test
    public void batchDetailAddsATrace() throws Exception {
        String settled = "{\"settle_am_d\":\"0\"}";
        enter("stub/DrBatch/add", "{\"b_basic_id\":\"8\",\"type\":\"1\",\"car_batch\":\"B3608\",\"route_text\":\"石家庄-保定\",\"total_price\":\"120\","
                + "\"create_time\":\"2026-12-18 08:00\",\"bsc_flag\":\"10\",\"company_name\":\"顺达物流\",\"companys\":[{\"company_name\":\"顺达物流\","
                + "\"b_billing_f\":\"100\",\"b_arr_f\":\"20\",\"b_receipt_f\":\"0\",\"b_fuel_card_f\":\"0\",\"finance_disp\":{\"b_billing_f\":" + settled
                + ",\"b_arr_f\":" + settled + ",\"b_receipt_f\":" + settled + ",\"b_fuel_card_f\":" + settled + "}}],"
                + "\"order_info\":[{\"od_link_id\":\"od8\",\"order_num\":\"YD3681\",\"cee_addr\":\"保定市竞秀区8号\",\"sign_st\":\"0\"}]}");
        final Activity tasks = FromLauncher.assistantFunction(FunctionManager.KEY_DRIVER_CURRENT_JOB);
        await(() -> texts(tasks).contains("B3608"));
        tapText(tasks, "B3608");
        final Activity detail = next();
        assertEquals(DriverSpecialLineBatchDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("石家庄-保定"));
        tapOnPhone(detail, "添加跟踪");
        assertEquals(DriverAddPicActivity.class, next().getClass());
    }

    /** The order settings' rows show their titles: the personal defaults open, and an unchanged 保存 says there is nothing to save. */
    @Test
    public void orderSettingsRowsShowTheirTitles() throws Exception {
        final Activity personal = personalOrderSettings();
        String shown = texts(personal);
        assertTrue(shown, shown.contains("服务类型|") && shown.contains("付款方式|") && shown.contains("回单份数|"));
        tapOnPhone(personal, "保存");
        assertEquals("数据无修改，不需保存", ShadowToast.getTextOfLatestToast());
    }

    /** A start address picked from the suggestions, where the loaded settings hold none, is saved with its place. */
    @Test
    public void orderSettingsSaveAStartAddressPickedWhereNoneWasSet() throws Exception {
        final Activity personal = personalOrderSettings();
        ((CreateOrderTextEdit) shown(personal, personal.findViewById(R.id.coteStratAddress))).focusEdit();
        OnPhone.keyboard(personal, true);
        ((TextView) personal.findViewById(R.id.coteSug).findViewById(R.id.tv_right)).setText("朝阳");
        await(() -> lastCall("/api/Basic/Amap/xzqh") != null);
        FromLauncher.idle(200);
        FromLauncher.tapInPopup("朝阳公园");
        OnPhone.keyboard(personal, false);
        tapOnPhone(personal, "保存");
        await(() -> lastCall("/api/Basic/Setting/setSetting") != null);
        StubServer.Call saved = lastCall("/api/Basic/Setting/setSetting");
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + saved, saved != null
                && saved.params.get("req").contains("\"id\":\"B000A7BD6C\"") && saved.params.get("req").contains("\"adcode\":\"110105\""));
    }

    /** Opens the personal order defaults from the assistant's 设置 tab, once their settings have loaded. */
    private static Activity personalOrderSettings() throws Exception {
        // The account is bound to its TMS account, which the settings ask for.
        enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        final Activity main = FromLauncher.assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        tapText(main, "设置");
        Activity settings = next();
        tapText(settings, "开单设置");
        Activity set = next();
        assertEquals(CreateOrderSetActivity.class, set.getClass());
        assertTrue(texts(set), texts(set).contains("开单设备|"));
        tapOnPhone(set, "开单默认值（个人）");
        final Activity personal = next();
        assertEquals(CreateOrderSetPersonalActivity.class, personal.getClass());
        await(() -> lastCall("/api/Basic/Setting/getSetting") != null);
        FromLauncher.idle(200);
        return personal;
    }

    /** Taps the item of this text in the action sheet shown on the screen. */
    private static void tapInSheet(Activity screen, String text) throws Exception {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View found = findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    tap(found);
                    return;
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" in the sheet");
    }

}
