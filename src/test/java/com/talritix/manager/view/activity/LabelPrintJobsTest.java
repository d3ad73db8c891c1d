package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.manager.FromLauncher;
import com.talritix.manager.PrinterStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import talritix.app.R;
import talritix.mprint.MPrinter;

/** The goods labels that billing prints on the manager's phone form (issue 64). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LabelPrintJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** 开单 of two pieces with 打印标签 ticked: both labels reach the label printer, and none carries a "null" line (the barcode under 开单员). */
    @Test
    public void billedWaybillsLabelsCarryNoNullLine() throws Exception {
        final Activity form = FromLauncher.managerMenu("mobile_co");
        await(() -> lastCall("/Order/co") != null && !ContactFriendScreensTest.busy(form));
        ((TextView) form.findViewById(R.id.consignment_name)).setText("王发货");
        tap(form.findViewById(R.id.via));
        FromLauncher.tapInDialog("需中转外包");
        ((TextView) form.findViewById(R.id.end_station)).setText("保定");
        ((TextView) form.findViewById(R.id.goods)).setText("家具");
        ((TextView) form.findViewById(R.id.numbers)).setText("2");
        tap(form.findViewById(R.id.songhuo));
        ((TextView) form.findViewById(R.id.total_freight)).setText("30");
        tap(form.findViewById(R.id.payment_method));
        FromLauncher.tapInDialog("现付");
        tapOnPhone(form, "打印标签");
        try (PrinterStandIn printer = PrinterStandIn.start()) {
            MPrinter.getInstance().connectPrinter(2, 4, "WiFi", "127.0.0.1", printer.port());
            try {
                await(() -> MPrinter.getInstance().checkPrinter(2));
                tapOnPhone(form, "保存");
                // two labels, each one whole JSON job, the second received to its end
                await(() -> printer.received().split("开单员:", -1).length == 3 && printer.received().endsWith("}"));
                String received = printer.received();
                assertFalse(received, received.contains("\"null"));
                assertTrue(received, received.contains("\"发货人:王发货"));
            } finally {
                MPrinter.getInstance().close(2);
            }
        }
    }
}
