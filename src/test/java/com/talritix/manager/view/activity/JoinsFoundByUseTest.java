package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.internet.ApiClient;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.activity.exception.ExceptionRegisterActivity;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;
import talritix.mprint.view.SettingMultiPrinterActivity;

/** Joins found by use, each from a login on a 360x640 phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class JoinsFoundByUseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** The manager home's floating customer-service button does what 联系客服 does: it offers to dial the support number. */
    @Test
    public void customerServiceButtonOnTheHomeOffersToDialSupport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity main = FromLauncher.managerMain();
        int[] at = OnPhone.center(OnPhone.shown(main, main.findViewById(R.id.iv_customer)));
        OnPhone.tapImageAt(main, at[0], at[1]);
        assertTrue(dialogTexts(), dialogTexts().contains("400-555-0199|"));
        tapInDialog("拨号");
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-555-0199", call.getDataString());
    }

    /** The assistant's label printer (标签模板 → 打印机设置, 蓝牙) lists the two paired printers by name. */
    @Test
    public void labelPrinterPickerListsBothPairedPrinters() throws Exception {
        ManagerPrintAndUpdateJobsTest.pairTwoPrinters();

        FromLauncher.enter("api/Login/AccountLogin/register",
                "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"bind_tms\":{\"company_id\":\"c1\"}}");
        Activity main = FromLauncher.assistantMain();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        await(() -> texts(main).contains("|设置|"));
        OnPhone.tapOnPhone(main, "设置");
        final Activity settings = next();
        OnPhone.tapOnPhone(settings, "打印设置");
        final Activity print = next();
        await(() -> texts(print).contains("标签模板"));
        OnPhone.tapOnPhone(print, "标签模板");
        shadowOf(print).clickMenuItem(R.id.setting_printer);
        final Activity printers = next();
        assertEquals(SettingMultiPrinterActivity.class, printers.getClass());
        final ListView devices = (ListView) printers.findViewById(R.id.list_view_devices);
        await(() -> devices != null && devices.getAdapter() != null && devices.getAdapter().getCount() == 2);
        OnPhone.shown(printers, "蓝牙");
        OnPhone.shown(printers, "XP-P323B");
        OnPhone.shown(printers, "GP-3120TU");
    }

    /** 异常登记: filled in and submitted, the abnormal is kept (我登记的 lists it) and the screen closes without a network error. */
    @Test
    public void anAbnormalRegisteredIsKeptAndListedUnderMine() throws Exception {
        FromLauncher.enter("stub/Order/add", "{\"order_num\":\"YD5501\",\"od_link_id\":\"od5501\",\"od_basic_id\":\"ob5501\",\"cee_name\":\"Li\",\"start\":\"石家庄\",\"arr\":\"太原\"}");
        FromLauncher.enter("api/Login/AccountLogin/register", "{\"telephone\":\"" + FromLauncher.PHONE + "\",\"company_id\":\"P2\",\"uname\":\"孙登记\"}");
        final Activity list = FromLauncher.assistantFunction(FunctionManager.KEY_ABNORMAL_MGR);
        shadowOf(list).clickMenuItem(R.id.abnormal_submit);
        final Activity register = next();
        assertEquals(ExceptionRegisterActivity.class, register.getClass());
        await(() -> lastCall("/Abnormal/abnormalInfo") != null);
        FromLauncher.idle(300);
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()), register.isFinishing());

        // The form's rows and its button carry no word of their own (the code sets the button's blank); they are tapped where they show.
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.cott_order)));
        pickWaybill(register, "YD5501");
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.cott_type)));
        tapSheetItem(register, "破损");
        // The expense is offered by the names the detail gives its keys.
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.cott_abn_expense)));
        tapSheetItem(register, "异常中转费");
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.cott_handle_point)));
        tapSheetItem(register, "石家庄网点");
        ((TextView) OnPhone.shown(register, register.findViewById(R.id.cote_order_number).findViewById(R.id.tv_right))).setText("2");
        ((TextView) OnPhone.shown(register, register.findViewById(R.id.ev_content))).setText("外箱破损两件");
        FromLauncher.tap(OnPhone.shown(register, register.findViewById(R.id.btn_bottom)));

        await(register::isFinishing);
        assertTrue(register.isFinishing());
        assertNotEquals(ApiClient.NETWORK_UNSTABLE_MESSAGE, ShadowToast.getTextOfLatestToast());
        StubServer.Call sent = lastCall("/Abnormal/opAbnormal");
        assertEquals("add", sent.params.get("op_type"));
        assertTrue(sent.params.get("req"), sent.params.get("req").contains("od5501") && sent.params.get("req").contains("破损"));

        OnPhone.tapOnPhone(list, "我登记的");
        await(() -> texts(list).contains("破损"));
        OnPhone.shown(list, "破损");
        // The row shows what was registered as an entered case's row does: its number, the waybill's route, the time.
        assertTrue(texts(list), texts(list).contains("|YC001|") && texts(list).contains("|石家庄 —— 太原|")
                && texts(list).matches("(?s).*\\|登记时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|.*"));

        // Opened from the list, the new case waits to be dealt: its detail offers 处理, and 处理 then 审核 close it.
        OnPhone.tapOnPhone(list, "破损");
        final Activity detail = next();
        await(() -> texts(detail).contains("|处理|"));
        // Its detail shows its number, type, the registering point and user, and the pieces.
        assertTrue(texts(detail), texts(detail).contains("|YC001|") && texts(detail).contains("|破损|") && texts(detail).contains("|保定网点|")
                && texts(detail).contains("|孙登记|") && texts(detail).contains("|2|"));
        OnPhone.tapOnPhone(detail, "处理");
        final Activity deal = next();
        // The form's own answer (its progress dialog up till then) brings the point lists and sets the points: fill it after.
        await(() -> deal.getFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.talritix.library.widget.ProgressDialogFragment && f.isAdded()));
        ((TextView) OnPhone.shown(deal, deal.findViewById(R.id.cote_money).findViewById(R.id.tv_right))).setText("35.5");
        FromLauncher.tap(OnPhone.shown(deal, deal.findViewById(R.id.cott_responsibility_point)));
        tapSheetItem(deal, "石家庄网点");
        FromLauncher.tap(OnPhone.shown(deal, deal.findViewById(R.id.cott_receivables_point)));
        tapSheetItem(deal, "保定网点");
        ((TextView) OnPhone.shown(deal, deal.findViewById(R.id.ev_content))).setText("补发两件");
        OnPhone.tapOnPhone(deal, "保存");
        await(deal::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), deal.isFinishing());
        OnPhone.tapOnPhone(list, "全部异常");
        final android.view.View all = tab(list, 0);
        await(() -> FromLauncher.findText(all, "处理中") != null);
        FromLauncher.tap(rowOf(list, all, "破损"));
        final Activity dealt = next();
        await(() -> texts(dealt).contains("|审核|"));
        // The dealt case's detail shows the expense picked, what 处理 sent and the 处理方 chosen on registering.
        assertEquals("异常中转费", shownText(dealt, R.id.tv_abn_expense));
        assertEquals("35.5", shownText(dealt, R.id.tv_money));
        assertEquals("石家庄网点", shownText(dealt, R.id.tv_responsibility_point));
        assertEquals("保定网点", shownText(dealt, R.id.tv_receives_point));
        assertEquals("石家庄网点", shownText(dealt, R.id.tv_assign_company));
        OnPhone.tapOnPhone(dealt, "审核");
        final Activity audit = next();
        ((TextView) OnPhone.shown(audit, audit.findViewById(R.id.ev_content))).setText("照片清楚");
        OnPhone.tapOnPhone(audit, "通过");
        await(audit::isFinishing);
        OnPhone.tapOnPhone(list, "我登记的");
        final android.view.View mine = tab(list, 2);
        await(() -> FromLauncher.findText(mine, "已完结") != null);
        OnPhone.shown(list, FromLauncher.findText(mine, "已完结"));
    }

    /** 异常件管理 → 新增: the case added waits to be dealt; the list's 处理 and then its 审核 take it to 已完结. */
    @Test
    public void anAbnormalAddedOnTheManagersListIsDealtAndAuditedToClosed() throws Exception {
        FromLauncher.enter("stub/Order/add", "{\"order_num\":\"YD5502\",\"od_link_id\":\"od5502\",\"od_basic_id\":\"ob5502\",\"cee_name\":\"Wu\",\"start\":\"石家庄\",\"arr\":\"保定\"}");
        final Activity list = FromLauncher.managerMenu("abnormal_mgmt");
        await(() -> lastCall("/Search/joinList") != null);
        FromLauncher.idle(300);
        OnPhone.tapOnPhone(list, "新增");
        final Activity add = next();
        assertEquals(com.talritix.assistant.view.activity.AbnormalAddOrUpdateActivity.class, add.getClass());
        await(() -> lastCall("/Abnormal/abnormalInfo") != null);
        FromLauncher.idle(300);
        FromLauncher.tap(OnPhone.withHint(add, "请选择运单"));
        pickWaybill(add, "YD5502");
        OnPhone.withHint(add, "请输入异常件数").setText("1");
        OnPhone.withHint(add, "请选择处理方").dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        FromLauncher.idle(300);
        FromLauncher.tapInDialog("石家庄网点");
        OnPhone.withHint(add, "请输入异常描述").setText("少了一件");
        OnPhone.tapOnPhone(add, "提交");
        await(add::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), add.isFinishing());

        await(() -> texts(list).contains("待处理"));
        // The row shows the number, the waybill's route, the time and the type's name, as an entered case's row does.
        assertTrue(texts(list), texts(list).contains("|YC001|") && texts(list).contains("|石家庄 —— 保定|") && texts(list).contains("|破损|")
                && texts(list).matches("(?s).*\\|登记时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|.*"));
        OnPhone.tapOnPhone(list, "处理");
        final Activity deal = next();
        await(() -> lastCall("/Abnormal/abnormalInfo") != null && !deal.isFinishing());
        FromLauncher.idle(300);
        OnPhone.withHint(deal, "请填写处理意见").setText("补发一件");
        OnPhone.tapOnPhone(deal, "提交");
        await(deal::isFinishing);
        await(() -> texts(list).contains("处理中"));
        OnPhone.tapOnPhone(list, "审核");
        final Activity audit = next();
        OnPhone.withHint(audit, "请填写审核意见").setText("已补发");
        OnPhone.tapOnPhone(audit, "通过");
        await(() -> texts(list).contains("已完结"));
        OnPhone.shown(list, "已完结");
    }

    /** On the waybill picker that the form has just opened: searches the number, taps its row and hands the pick back to the form. */
    private static void pickWaybill(Activity form, String number) throws Exception {
        final Activity waybills = next();
        OnPhone.withHint(waybills, "请输入运单号").setText(number);
        OnPhone.tapOnPhone(waybills, "搜索");
        final android.view.View rows = DispatchFinanceJobsTest.recyclerIn(waybills.getWindow().getDecorView());
        await(() -> texts(waybills) != null && FromLauncher.findText(rows, number) != null);
        FromLauncher.tap(rowOf(waybills, rows, number));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(waybills).getResultCode(), shadowOf(waybills).getResultIntent());
    }

    /** The text this screen shows in the view of this id. */
    private static String shownText(Activity screen, int id) {
        return ((TextView) OnPhone.shown(screen, screen.findViewById(id))).getText().toString();
    }

    /** The view of the list's tab page at this index, as it is now built. */
    @SuppressWarnings("unchecked")
    private static android.view.View tab(Activity list, int index) {
        return ((java.util.List<android.app.Fragment>) org.robolectric.util.ReflectionHelpers.getField(list, "tabFragments")).get(index).getView();
    }

    /** The row of this list that shows text, as a finger finds it on the screen. */
    private static android.view.View rowOf(Activity screen, android.view.View list, String text) {
        android.view.View row = OnPhone.shown(screen, FromLauncher.findText(list, text));
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    /** Taps the item of the action sheet shown on this screen that reads text. */
    private static void tapSheetItem(Activity screen, String text) throws Exception {
        for (android.app.Fragment f : screen.getFragmentManager().getFragments()) {
            if (f instanceof android.app.DialogFragment && ((android.app.DialogFragment) f).getDialog() != null) {
                android.view.View found = FromLauncher.findText(((android.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    FromLauncher.tap(found);
                    return;
                }
            }
        }
        throw new AssertionError("no sheet item \"" + text + "\"");
    }
}
