/*
 * Drives the manager app under Robolectric through its printer settings, print pages, pick-up
 * sheets, update check and template checks, and feeds data into StubServer. Each test checks both
 * what the screens show and which requests reached the stub. The stub starts once for the class
 * and its address is set as app.server.url; it is reset before every test. Screens are reached by
 * taps from a logged-in main screen, and each new activity is taken from FromLauncher.next with
 * its class asserted before use. Printer tests open connections on the MPrinter singleton under a
 * numeric first argument and close that same number before they end.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.idle;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.view.activity.ContactFriendScreensTest.lastCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.SparseArray;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.PrinterStandIn;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.print2.PrintManager;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import talritix.app.R;
import talritix.mprint.MPrinter;
import talritix.mprint.template.PrintInterceptor;

/** Manager printing and app-update jobs from the login; the printer rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ManagerPrintAndUpdateJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set in the class hook, so the address is in place before any screen of any test starts.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Runs before every test, so orders and requests left by one test cannot satisfy another
        // test's lastCall or text checks.
        StubServer.reset();
    }

    private static Activity settings() throws Exception {
        // The path is the main screen, then its user tab, then system settings; the class check
        // fails at once if a tap landed on a different screen.
        Activity main = FromLauncher.managerMain();
        tap(main.findViewById(R.id.nav_user));
        tap(main.findViewById(R.id.system_setting));
        Activity settings = next();
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    /** Bluetooth on, its permissions given, and two printers paired: XP-P323B (receipts) and GP-3120TU (labels). */
    static void pairTwoPrinters() {
        // Permissions come first, then the adapter is enabled. Each device is given a name and a
        // bonded state and is placed in the adapter's bonded set; the picker test then expects
        // exactly these two rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice receipts = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(receipts).setName("XP-P323B");
        shadowOf(receipts).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothDevice labels = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(labels).setName("GP-3120TU");
        shadowOf(labels).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(receipts, labels)));
    }

    @Test
    public void printerSettingsListBothPairedPrintersUnderTheirNames() throws Exception {
        pairTwoPrinters();

        Activity settings = settings();
        tap(settings.findViewById(R.id.printer_setting));
        Activity picker = next();
        assertEquals(talritix.mprint.view.SettingPrinterActivity.class, picker.getClass());
        ListView devices = (ListView) picker.findViewById(R.id.devices);
        // One row per bonded device, so an extra or missing row fails here before the names are
        // looked up.
        assertEquals(2, devices.getAdapter().getCount());
        assertNotNull(FromLauncher.findText(devices, "XP-P323B"));
        assertNotNull(FromLauncher.findText(devices, "GP-3120TU"));
    }

    @Test
    public void waybillPrintPageListsItsFieldsByNameAndReturnsTheOnesTicked() throws Exception {
        Activity settings = settings();
        tap(settings.findViewById(R.id.printer_page));
        final SettingPrintActivity print = (SettingPrintActivity) next();
        // The steps below run only once the print settings screen has a menu that carries its save
        // item.
        await(() -> shadowOf(print).getOptionsMenu() != null && shadowOf(print).getOptionsMenu().findItem(R.id.save) != null);
        tap(print.findViewById(R.id.waybill_print_fragment));
        Activity page = next();
        assertEquals(SettingPrintPageActivity.class, page.getClass());

        ListView fields = (ListView) page.findViewById(R.id.list_view);
        shadowOf(fields).populateItems();
        // The raw field key must not appear while its label does, so the list names its fields
        // rather than showing their keys.
        assertNull(FromLauncher.findText(fields, "isCustomNum"));
        TextView custom = FromLauncher.findText(fields, "自定义单号");
        assertNotNull(custom);
        assertNotNull(FromLauncher.findText(fields, "运单号"));
        int customAt = fields.getPositionForView(custom);
        // The custom-number field starts unticked, so the item click below is what ticks it.
        assertFalse(fields.isItemChecked(customAt));
        fields.performItemClick(custom, customAt, fields.getItemIdAtPosition(customAt));
        tap(page.findViewById(R.id.tv_save));

        // Tapping save must finish the page and hand back the edited MMOrderPrintCfg, stored as
        // data inside the bundle_key extra.
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        MMOrderPrintCfg cfg = (MMOrderPrintCfg) result.getBundleExtra("bundle_key").getSerializable("data");
        assertEquals("1", cfg.customDesign.verticalWaybill.get("isCustomNum").check);
        // isOrderNo comes back as "1" although it is never tapped here, so ticks the page already
        // held are returned together with the new one.
        assertEquals("1", cfg.customDesign.verticalWaybill.get("isOrderNo").check);
    }

    @Test
    public void aPrintSettingSavedIsReadBackWhenThePageOpensAgain() throws Exception {
        Activity settings = settings();
        tap(settings.findViewById(R.id.printer_page));
        final SettingPrintActivity print = (SettingPrintActivity) next();
        await(() -> shadowOf(print).getOptionsMenu() != null && shadowOf(print).getOptionsMenu().findItem(R.id.save) != null);
        // Before any change the size spinner shows 80mm; the message argument prints all the
        // screen's texts if the check fails.
        assertTrue(FromLauncher.texts(print), FromLauncher.texts(print).contains("|80mm|"));
        ((android.widget.Spinner) print.findViewById(R.id.print_setting_size_sp)).setSelection(1);
        FromLauncher.texts(print);
        idle(100);
        // Saving sends the spinner position, not its label: selection 1 arrives as "1" under
        // printSettingSize inside the cmm_value JSON of /User/setKey.
        shadowOf(print).clickMenuItem(R.id.save);
        await(() -> print.isFinishing());
        assertEquals("1", new org.json.JSONObject(lastCall("/User/setKey").params.get("cmm_value")).getString("printSettingSize"));

        tap(settings.findViewById(R.id.printer_page));
        final SettingPrintActivity again = (SettingPrintActivity) next();
        await(() -> shadowOf(again).getOptionsMenu() != null && shadowOf(again).getOptionsMenu().findItem(R.id.save) != null);
        // Reopened from the same settings screen, the page reads the stored "1" back and shows
        // 58mm, so position 1 stands for 58mm.
        assertTrue(FromLauncher.texts(again), FromLauncher.texts(again).contains("|58mm|"));
    }

    /** The pick-up sheets' list pages through the kept phone-form waybills and stops after the last; the chosen one prints its consignee, city, goods and pieces. */
    @Test
    public void pickUpListEndsAfterTheKeptWaybillsAndPrintsTheChosenOne() throws Exception {
        // Worked values: i from 1 to 21 gives order ids o391 to o3921 and numbers YD39101 to
        // YD39121 (100 + i), each with goods lines of 3 and 2 pieces.
        for (int i = 1; i <= 21; i++) {
            FromLauncher.enter("stub/Order/add", "{\"order_id\":\"o39" + i + "\",\"order_num\":\"YD39" + (100 + i)
                    + "\",\"ConsigneeName\":\"李收货\",\"toCity\":\"保定\",\"GoodsName\":\"家具\",\"Numbers\":\"3\",\"GoodsName1\":\"沙发\",\"Numbers1\":\"2\","
                    + "\"receiptNum\":\"2\",\"ConsigneeMode\":\"10\"}"); // 回单数 and 自提 as the phone form sends them
        }
        Activity menu = FromLauncher.managerMenu("sign_mgmt");
        FromLauncher.tapText(menu, "未打印");
        final Activity list = next();
        await(() -> FromLauncher.texts(list).contains("YD39101"));
        final ListView rows = DispatchFinanceJobsTest.listIn(list.getWindow().getDecorView());
        // The list is scrolled four times although only three pages exist; the extra scroll is
        // what checks that the list stops asking once its last page is in.
        for (int i = 0; i < 4; i++) {
            // Scrolled to its last row, the list asks for the next page.
            rows.setSelection(rows.getAdapter().getCount() - 1);
            FromLauncher.texts(list);
            idle(300);
        }
        // All 21 kept waybills are listed and no more.
        assertEquals(21, rows.getAdapter().getCount());
        await(() -> "3".equals(lastCall("/Order/get_sign_order_list").params.get("pager[index]")));
        java.util.List<String> pages = new java.util.ArrayList<>();
        for (StubServer.Call c : StubServer.requests()) {
            if (c.path.endsWith("/Order/get_sign_order_list")) {
                pages.add(c.params.get("pager[index]"));
            }
        }
        // Exactly pages 1, 2 and 3 in that order: a repeated page or a fourth request after the
        // end fails this list comparison.
        assertEquals(Arrays.asList("1", "2", "3"), pages);

        // Back at the top, so the first waybill's row is laid out and can be found.
        rows.setSelection(0);
        FromLauncher.texts(list);
        android.view.View row = FromLauncher.findText(list.getWindow().getDecorView(), "YD39101");
        // Climbs from the found text up to its WaybillView row, the same walk tickRow in
        // ManagerStockJobsTest uses; the number must sit inside such a row.
        while (!(row instanceof com.talritix.manager.view.widget.elements.WaybillView)) {
            row = (android.view.View) row.getParent();
        }
        tap(row);
        try (PrinterStandIn printer = PrinterStandIn.start()) {
            // The first argument names the connection, and checkPrinter and close below use the
            // same 1.
            MPrinter.getInstance().connectPrinter(1, 4, "WiFi", "127.0.0.1", printer.port());
            await(() -> MPrinter.getInstance().checkPrinter(1));
            FromLauncher.tapText(list, "打印提货单");
            // Waits for the number and the delivery-mode label together, so the content checks
            // below run on output that holds both.
            await(() -> printer.received().contains("YD39101") && printer.received().contains("送货方式"));
            // Worked values: the goods names join as 家具,沙发, and the pieces add Numbers 3 +
            // Numbers1 2 = 5, shown as 5件; receiptNum 2 and ConsigneeMode 10 print as 回单:2份 and
            // 送货方式:自提.
            assertTrue(printer.received(), printer.received().contains("YD39101") && printer.received().contains("李收货")
                    && printer.received().contains("保定") && printer.received().contains("家具,沙发") && printer.received().contains("5件")
                    && printer.received().contains("回单:2份") && printer.received().contains("送货方式:自提"));
            // The connection is closed inside the try, before the printer endpoint itself is
            // closed at the end of the block.
            MPrinter.getInstance().close(1);
        }
        // Printed, it leaves 未打印, and 签收管理 holds no new row for the flag.
        await(() -> lastCall("/Order/set_mobile_print_flag") != null);
        FromLauncher.tapText(menu, "未打印");
        final Activity again = next();
        // Waiting for YD39102 makes sure the reopened list has loaded before the absence of
        // YD39101 is asserted; an empty list would otherwise pass that check.
        await(() -> FromLauncher.texts(again).contains("YD39102"));
        assertTrue(FromLauncher.texts(again), !FromLauncher.texts(again).contains("YD39101"));
        FromLauncher.tapText(menu, "全部");
        final Activity all = next();
        await(() -> FromLauncher.texts(all).contains("YD39101"));
        // The printed waybill stays in 全部 and now carries the printed mark.
        assertTrue(FromLauncher.texts(all), FromLauncher.texts(all).contains("已打提货单"));
        ListView allRows = DispatchFinanceJobsTest.listIn(all.getWindow().getDecorView());
        // Two scrolls to the end load pages 2 and 3 after the first, which is enough to reach all
        // 21 rows.
        allRows.setSelection(allRows.getAdapter().getCount() - 1);
        FromLauncher.texts(all);
        idle(300);
        allRows.setSelection(allRows.getAdapter().getCount() - 1);
        FromLauncher.texts(all);
        idle(300);
        // Still 21 rows, so marking a waybill as printed added no row to 全部.
        assertEquals(21, allRows.getAdapter().getCount());
    }

    @Test
    public void aManualCheckFromTheUserTabOffersTheNewVersion() throws Exception {
        // The stub holds a newer version with an update description, and the offer dialog must
        // show that description.
        FromLauncher.enter("appupdate/add", "{\"app_version_name\":\"4.17.0\",\"update_desc\":\"新增电子回单\","
                + "\"download_url\":\"http://127.0.0.1/app.apk\",\"update_type\":\"M\"}");
        Activity main = FromLauncher.managerMain();
        // The start's own check answered and handled first, as a person waits for the start: a check under way drops another.
        await(() -> lastCall("/Login/checkAppUpdate") != null && ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("返回的数据")));
        tap(main.findViewById(R.id.nav_user));
        // The count is taken after the start's own check is done, so any growth asserted below
        // comes from the about tap alone.
        int before = StubServer.requests().size();
        tap(main.findViewById(R.id.user_info_about_fragment));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertTrue(StubServer.requests().size() > before);
        assertNotNull(lastCall("/Login/checkAppUpdate"));
        Dialog offer = ShadowDialog.getLatestDialog();
        // The dialog shown is the offer for the entered version, found by its update text.
        assertNotNull(FromLauncher.findText(offer.getWindow().getDecorView(), "新增电子回单"));
    }

    /** The print data of a manager template reaches a Wi-Fi printer; a receipt printer refuses a label template. */
    @Test
    public void templatesAreCheckedAgainstThePrinterExceptOnWifi() throws Exception {
        // A bare Activity serves as the context for checkPrinterReady and for any dialog that
        // check shows.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MMOrderPrintCfg cfg = new MMOrderPrintCfg();
        // Both the print template and the label template are set, so a printer that refuses label
        // templates has one to refuse.
        cfg.setPrint_template("1");
        cfg.setLabel_template("1");
        try (PrinterStandIn printer = PrinterStandIn.start()) {
            MPrinter.getInstance().connectPrinter(1, 4, "WiFi", "127.0.0.1", printer.port());
            await(() -> MPrinter.getInstance().checkPrinter(1));
            // Over WiFi the check passes with both templates set and shows no dialog.
            assertTrue(PrintManager.getInstance().checkPrinterReady(screen, 1, cfg));
            assertNull(ShadowDialog.getLatestDialog());

            // print must return 0. The interceptor adds YD0039 under key 1021 of the base array,
            // and the endpoint must then receive that text, so intercepted values reach the
            // printed data.
            assertEquals(0, MPrinter.getInstance().print(1, 1507329, null, new PrintInterceptor() {
                @Override
                public SparseArray<String> intercept(SparseArray<String> baseArray) {
                    baseArray.put(1021, "YD0039");
                    return baseArray;
                }
            }));
            await(() -> printer.received().contains("YD0039"));
            assertTrue(printer.received().contains("YD0039"));
            MPrinter.getInstance().close(1);
        }

        // These permissions are granted before the bluetooth connection under number 2 is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        MPrinter.getInstance().connectPrinter(2, 1, "XP-P323B", "票据机", "00:11:22:33:44:55", false);
        await(() -> MPrinter.getInstance().checkPrinter(2));
        // The same cfg on the bluetooth receipt-printer connection fails the check and leaves a
        // dialog that names the label template.
        assertFalse(PrintManager.getInstance().checkPrinterReady(screen, 2, cfg));
        idle(100);
        assertNotNull(FromLauncher.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "当前打印机不支持标签标准模版，请重新选择模板"));
        // Number 2 is closed, so no connection outlives the test.
        MPrinter.getInstance().close(2);
    }
}
