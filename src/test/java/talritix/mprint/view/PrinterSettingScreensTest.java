/*
 * Robolectric tests for the printer setting screens: the multi-printer page with its WiFi and USB
 * choices, the Bluetooth printer list, renaming, advanced settings and the Bluetooth mode screen.
 * setUp grants the Bluetooth and location permissions, turns on the shadow Bluetooth adapter with
 * exactly one bonded device at BT_ADDRESS, and builds a blank Activity whose started intents the
 * tests read. Each screen is started by its own static show call on that activity; open then takes
 * the intent from the activity's shadow, checks its target and builds the screen from it.
 * Connections go through the shared MPrinter instance, WiFi ones to a ServerSocket on the loopback
 * address, and awaitConnected waits for them in real time rather than on the looper clock.
 */
package talritix.mprint.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.manager.hebeikuaiyun.R;

import talritix.mprint.MPService;
import talritix.mprint.MPrinter;
import talritix.mprint.PrinterSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PrinterSettingScreensTest {

    /**
     * Address of the one bonded device; the rename list, the mode screen and the saved mode value
     * are all checked against it.
     */
    private static final String BT_ADDRESS = "00:11:22:33:44:55";

    private Activity from;
    private BluetoothDevice pairedPrinter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so the screens' permission checks succeed without any
        // system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The name and bond state are set on the device's shadow, and the bonded set holds only
        // this device, which is why both device lists start with exactly one row.
        pairedPrinter = adapter.getRemoteDevice(BT_ADDRESS);
        shadowOf(pairedPrinter).setName("XP-P323B");
        shadowOf(pairedPrinter).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(pairedPrinter));

        // A bare Activity serves as caller: show calls start screens from it, and its shadow
        // records the intents instead of launching them.
        from = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
    }

    private static void idle() {
        // idleFor moves the main looper's clock 100 ms forward and runs whatever falls due in that
        // span; tasks delayed longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    private static void awaitConnected(int printer) throws InterruptedException {
        // The deadline is 15 s ahead (15_000_000_000 ns), checked every 20 ms with real sleeps.
        // The final idle lets anything posted to the main looper meanwhile run, and the assert
        // turns a timeout into a failure instead of letting the test go on unconnected.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!MPrinter.getInstance().checkPrinter(printer) && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        idle();
        assertTrue(MPrinter.getInstance().checkPrinter(printer));
    }

    /** Opens the screen from the intent its caller started. */
    private <T extends Activity> T open(Activity caller, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so a second open on the same
        // caller reads the next started screen, not this one.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the caller's intent hands the screen the extras its show call put in, such
        // as the mall name.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static View row(ListView list, int position) {
        // populateItems lays out the adapter's rows as children. Children are counted from the
        // first visible row, so position 3 with row 1 first visible is child 2.
        shadowOf(list).populateItems();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void multiPrinterPageListsConnectedPrinterAndDisconnectsAll() throws Exception {
        // Port 0 lets the system pick a free port; backlog 1, bound to loopback only. The
        // five-second timeout makes accept throw instead of hanging when no connection comes.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(5000);
            // Printer 3 is connected by address and the chosen port; the name given here, WiFi, is
            // what the page lists for it below.
            MPrinter.getInstance().connectPrinter(3, 4, "WiFi", "127.0.0.1", server.getLocalPort());
            server.accept();
            awaitConnected(3);

            SettingMultiPrinterActivity.show(from, "x.Mall");
            SettingMultiPrinterActivity screen = open(from, SettingMultiPrinterActivity.class);
            assertEquals("WiFi", text(screen.getWindow().getDecorView(), R.id.mp_load_list_printer_name));
            // No printer is in the waybill row, so its name is empty.
            assertEquals("", text(screen.getWindow().getDecorView(), R.id.mp_waybill_printer_name));

            screen.findViewById(R.id.mp_disconnect_all_printer).performClick();
            idle();
            // The first click brings up a snackbar; its action is clicked only after idling, once
            // the snackbar is there to be found.
            screen.findViewById(R.id.snackbar_action).performClick();
            idle();

            assertFalse(MPrinter.getInstance().checkPrinter(3));
            assertEquals("", text(screen.getWindow().getDecorView(), R.id.mp_load_list_printer_name));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.mp_printer_setting).getVisibility());
        }
    }

    @Test
    public void usbListLoadsAfterLeavingWhileItWasLoading() {
        SettingMultiPrinterActivity.show(from, "x.Mall");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<SettingMultiPrinterActivity> controller =
                Robolectric.buildActivity(SettingMultiPrinterActivity.class, intent).setup();
        SettingMultiPrinterActivity screen = controller.get();
        idle();
        // Opens the waybill printer choice and ticks USB, which starts loading the USB list the
        // test is about.
        screen.findViewById(R.id.mp_waybill_print).performClick();
        idle();
        screen.findViewById(R.id.checkbox_usb).performClick();
        // idle without a duration runs only tasks already due and does not move the clock, so
        // anything the USB choice posted with a delay is still pending when the screen is left.
        shadowOf(Looper.getMainLooper()).idle();

        // Pause, save state, stop is the order Android uses when a screen goes to the background;
        // 600 ms pass while it is stopped, then start and resume bring it back.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);

        // The test takes reload_device being visible as the USB list having finished loading after
        // the return.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reload_device).getVisibility());
    }

    @Test
    public void wifiPrinterConnectsToTheTypedAddress() throws Exception {
        // Fixed port 9100 instead of 0: only the four address parts are typed on the screen, so
        // the connection has to land on this port for accept to return, and the constructor throws
        // if the port is already taken.
        try (ServerSocket server = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(5000);
            SettingMultiPrinterActivity.show(from, "x.Mall");
            SettingMultiPrinterActivity screen = open(from, SettingMultiPrinterActivity.class);
            // Picks the load-list printer; the connect that follows lands on MPrinter printer 3.
            screen.findViewById(R.id.mp_load_list_print).performClick();
            idle();

            ((EditText) screen.findViewById(R.id.ip_0)).setText("127");
            ((EditText) screen.findViewById(R.id.ip_1)).setText("0");
            ((EditText) screen.findViewById(R.id.ip_2)).setText("0");
            ((EditText) screen.findViewById(R.id.ip_3)).setText("1");
            screen.findViewById(R.id.wifi_button).performClick();
            server.accept();
            awaitConnected(3);

            assertEquals("127.0.0.1", MPrinter.getInstance().getPrinterAddress(3));
        }
    }

    @Test
    public void printerListShowsPairedAndFoundBluetoothPrinters() {
        SettingPrinterActivity.show(from, "x.Mall");
        SettingPrinterActivity screen = open(from, SettingPrinterActivity.class);
        ListView devices = (ListView) screen.findViewById(R.id.devices);
        // At first only the bonded device from setUp is listed, and its row shows the paired
        // actions.
        assertEquals(1, devices.getAdapter().getCount());
        assertEquals("XP-P323B", text(row(devices, 0), R.id.title));
        assertEquals(View.VISIBLE, row(devices, 0).findViewById(R.id.paired_actions).getVisibility());

        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(found).setName("Printer001");
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found);
        screen.sendBroadcast(intent);
        // The same found device is broadcast twice, yet the count goes from 1 to 2, not 3, so a
        // device already listed is not added again.
        screen.sendBroadcast(intent);
        idle();

        assertEquals(2, devices.getAdapter().getCount());
        assertEquals("Printer001", text(row(devices, 1), R.id.title));
        // A device that was only found, never bonded, shows the unpaired actions instead.
        assertEquals(View.VISIBLE, row(devices, 1).findViewById(R.id.unpaired_actions).getVisibility());
    }

    @Test
    public void renameScreenSavesAliasWithoutSpaces() {
        SettingBTRenameActivity.show(from);
        SettingBTRenameActivity screen = open(from, SettingBTRenameActivity.class);
        ListView devices = (ListView) screen.findViewById(R.id.list_view_devices);
        assertEquals(1, devices.getAdapter().getCount());
        assertEquals(BT_ADDRESS, text(row(devices, 0), R.id.address));

        row(devices, 0).findViewById(R.id.rename).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.alias_input)).setText("仓库 一号");
        // The alias typed, 仓库 一号, has a space. Saving stores and shows 仓库一号, so spaces are removed
        // before the alias is kept.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Aliases are looked up by device name and address together.
        assertEquals("仓库一号", MPrinter.getInstance().getAlias("XP-P323B", BT_ADDRESS));
        assertEquals("仓库一号", text(row(devices, 0), R.id.name));
    }

    @Test
    public void advancedSettingsOpensBluetoothModeWithMall() {
        SettingAdvancedActivity.show(from, "x.Mall");
        SettingAdvancedActivity screen = open(from, SettingAdvancedActivity.class);

        screen.findViewById(R.id.bt_printer_custom_mode).performClick();

        // The mode screen is started by the advanced screen, so its intent is read from that
        // screen's shadow; the mall travels in a bundle under default_bundle_key.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SettingAdvBtModeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("x.Mall", next.getBundleExtra("default_bundle_key").getString("mall"));
    }

    @Test
    public void bluetoothModeScreenSavesChosenModeForConnectedPrinter() throws Exception {
        // Printer 2 is connected first; the mode screen lists it in its first row as its name
        // followed by the label in brackets.
        MPrinter.getInstance().connectPrinter(2, 1, "XP-P323B", "标签机", BT_ADDRESS, false);
        awaitConnected(2);

        SettingAdvBtModeActivity.show(from, "x.Mall");
        SettingAdvBtModeActivity screen = open(from, SettingAdvBtModeActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.content_list);
        assertEquals("XP-P323B(标签机)", text(row(list, 0), R.id.name));

        // Clicking config switches the same list from printers to the four modes for this address,
        // the first being 模式一(推荐).
        row(list, 0).findViewById(R.id.config).performClick();
        assertEquals(BT_ADDRESS, text(screen.getWindow().getDecorView(), R.id.address));
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("模式一(推荐)", text(row(list, 0), R.id.name));

        ((CheckBox) row(list, 3).findViewById(R.id.checkbox)).setChecked(true);
        // The row at position 3, the fourth, was ticked directly. After save and the dialog's
        // positive button, the mode stored for the address reads back as 3.
        screen.findViewById(R.id.save).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(3, PrinterSettings.readModeValue(BT_ADDRESS));
        assertTrue(MPrinter.getInstance().checkTpl(2, 131175));
    }
}
