/*
 * Robolectric test, on a phone-sized screen, that walks the app from its launcher activity to the
 * printer settings screen against StubServer, which is started once for the class, put in the
 * app.server.url property and reset before each test. A device paired through PrinterStandIn is
 * taken as printer 2 in the shared MPrinter. Once MPrinter reports it connected, the test ticks a
 * mode through the advanced settings screens, fills and saves a bill through
 * ReceiptPrintJobsTest's helpers with 打印标签 on, and checks the text the device received. Printer 2
 * is closed in finally, so its connection does not outlive the test.
 */
package talritix.mprint.view;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.PrinterStandIn;
import com.talritix.manager.view.activity.ReceiptPrintJobsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import talritix.app.R;
import talritix.mprint.MPrinter;

/** 打印机设置's bar: its title and 高级设置, where a Bluetooth label printer gets its label mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PrinterBarJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** A label printer paired as GP-3120TU, taken as 标签 in 打印机设置 and set to 模式四 (XPrinter等条码) through 高级设置: 开单 with 打印标签 prints its label. */
    @Test
    public void aLabelPrinterUnderAnotherNameSetToLabelModeThroughTheBarPrintsABilledLabel() throws Exception {
        try (PrinterStandIn printer = PrinterStandIn.paired("GP-3120TU", "00:11:22:33:44:66")) {
            Activity main = FromLauncher.managerMain();
            tap(main.findViewById(R.id.nav_user));
            tap(main.findViewById(R.id.system_setting));
            tapOnPhone(next(), "打印机设置");
            Activity printers = next();
            shown(printers, "打印机设置");
            tapOnPhone(printers, "标签");
            try {
                // Tapping 标签 does not wait for the connection, so the test goes on to the mode
                // screens only once MPrinter reports printer 2 connected.
                await(() -> MPrinter.getInstance().checkPrinter(2));
                tapOnPhone(printers, "高级设置");
                tapOnPhone(next(), "蓝牙打印机模式设置");
                Activity modes = next();
                tapOnPhone(modes, "设置模式");
                ((ListView) modes.findViewById(R.id.content_list)).setSelection(3);  // swiped to the list's end
                // The 模式四 text sits two levels below its list row, so the test climbs two parents
                // to reach the row and taps that row's own checkbox.
                tap(((View) shown(modes, "模式四").getParent().getParent()).findViewById(R.id.checkbox));
                tapOnPhone(modes, "保存");
                tapInDialog("保存");

                Activity form = ReceiptPrintJobsTest.phoneForm(main);
                ReceiptPrintJobsTest.fill(form, "王发货", "1", "30", "现付");
                tapOnPhone(form, "打印标签");
                tapOnPhone(form, "保存");
                // Waits for the whole job, not just its start: the text must already hold 开单员: and
                // end with }, so the check below never reads a partial job, and a failing check
                // prints everything received.
                await(() -> printer.received().contains("开单员:") && printer.received().endsWith("}"));
                assertTrue(printer.received(), printer.received().contains("\"发货人:王发货"));
            } finally {
                MPrinter.getInstance().close(2);
            }
        }
    }
}
