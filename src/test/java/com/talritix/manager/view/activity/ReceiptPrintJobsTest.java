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

import assistant.common.storage.SettingsStore;
import stubserver.StubServer;
import talritix.app.R;
import talritix.mprint.MPrinter;

/** The waybill receipt and the goods labels that billing prints on the manager's phone form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReceiptPrintJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** 开单 with 打印运单 ticked: the receipt names the consignor and 发货日期 (both on in the company's print setting), the clerk who billed and what is due (到付 30). */
    @Test
    public void billingPrintsTheReceiptWithTheConsignorAndTheClerk() throws Exception {
        FromLauncher.enter("stub/User/setKey?prefix=mobile_order_print_cfg&cmm_key=uid&cmm_value=" + java.net.URLEncoder.encode(
                "{\"customDesign\":{\"verticalWaybill\":{\"isConsignorName\":{\"check\":\"1\",\"isBold\":\"0\",\"isEmphatic\":\"0\"},"
                + "\"isBillingDate\":{\"check\":\"1\",\"isBold\":\"0\",\"isEmphatic\":\"0\"}}}}", "UTF-8"));
        final Activity form = phoneForm();
        fill(form, "王发货", "1", "30", "到付");
        tap(form.findViewById(R.id.print_waybill));
        try (PrinterStandIn printer = PrinterStandIn.start()) {
            MPrinter.getInstance().connectPrinter(1, 4, "WiFi", "127.0.0.1", printer.port());
            try {
                await(() -> MPrinter.getInstance().checkPrinter(1));
                tap(form.findViewById(R.id.waybill_save));
                await(() -> printer.received().contains("应收款"));
                String clerk = SettingsStore.getString("settings", "uname");
                assertFalse(clerk.isEmpty());
                assertTrue(printer.received(), printer.received().contains("\"发货人:王发货\""));
                assertTrue(printer.received(), printer.received().contains("\"开单员:" + clerk + "\""));
                assertTrue(printer.received(), printer.received().contains("\"应收款:30.0元\""));
                // 发货日期: the billing day the stand-in answers for the kept waybill
                String date = ((TextView) form.findViewById(R.id.diliver_date)).getText().toString().substring(0, 10);
                assertTrue(printer.received(), printer.received().contains("\"发货日期:" + date + "\""));
            } finally {
                MPrinter.getInstance().close(1);
            }
        }
    }

    /** 开单 of 家具 2 + 浴巾 3 with 打印标签 ticked: a label a piece, 1/5 … 5/5, reaches the label printer, none carrying a "null" line (the barcode under 开单员). */
    @Test
    public void billedWaybillsLabelsCoverEveryGoodsLineAndCarryNoNullLine() throws Exception {
        final Activity form = phoneForm();
        fill(form, "王发货", "2", "30", "现付");
        tap(form.findViewById(R.id.goods_add));
        FromLauncher.tapInDialog("货物2");
        ((TextView) form.findViewById(R.id.goods2)).setText("浴巾");
        ((TextView) form.findViewById(R.id.numbers2)).setText("3");
        tapOnPhone(form, "打印标签");
        try (PrinterStandIn printer = PrinterStandIn.start()) {
            MPrinter.getInstance().connectPrinter(2, 4, "WiFi", "127.0.0.1", printer.port());
            try {
                await(() -> MPrinter.getInstance().checkPrinter(2));
                tapOnPhone(form, "保存");
                // five labels, each one whole JSON job, the last received to its end
                await(() -> printer.received().split("开单员:", -1).length == 6 && printer.received().endsWith("}"));
                String received = printer.received();
                for (int piece = 1; piece <= 5; piece++) {
                    assertTrue(received, received.contains("\"content\":\"" + piece + "\\/5\""));
                }
                assertFalse(received, received.contains("\"null"));
                assertTrue(received, received.contains("\"发货人:王发货"));
            } finally {
                MPrinter.getInstance().close(2);
            }
        }
    }

    /** The manager's phone 开单 form, loaded, its route set: 需中转外包 to 保定, 送货. */
    static Activity phoneForm() throws Exception {
        return phoneForm(FromLauncher.managerMain());
    }

    /** The same form, opened from this manager home screen. */
    public static Activity phoneForm(Activity main) throws Exception {
        final Activity form = FromLauncher.managerMenu(main, "mobile_co");
        await(() -> lastCall("/Order/co") != null && !ContactFriendScreensTest.busy(form));
        tap(form.findViewById(R.id.via));
        FromLauncher.tapInDialog("需中转外包");
        ((TextView) form.findViewById(R.id.end_station)).setText("保定");
        tap(form.findViewById(R.id.songhuo));
        return form;
    }

    /** Fills the consignor, the pieces of 家具, the freight and its pay mode on the phone form. */
    public static void fill(Activity form, String consignor, String pieces, String freight, String payMode) throws Exception {
        ((TextView) form.findViewById(R.id.consignment_name)).setText(consignor);
        ((TextView) form.findViewById(R.id.goods)).setText("家具");
        ((TextView) form.findViewById(R.id.numbers)).setText(pieces);
        ((TextView) form.findViewById(R.id.total_freight)).setText(freight);
        tap(form.findViewById(R.id.payment_method));
        FromLauncher.tapInDialog(payMode);
    }
}
