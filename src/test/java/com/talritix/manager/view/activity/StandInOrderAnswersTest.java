package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.idle;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.laidOut;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.PrinterStandIn;

import stubserver.StubServer;
import talritix.app.R;
import talritix.mprint.MPrinter;

/** Order answers the stand-in gives as a backend would: the assistant's sign tabs and waybill numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInOrderAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** 签收管理 with 23 unsigned and 2 signed waybills: 待签收 scrolled to its end lists each unsigned one once and no signed one; 已签收 lists the two signed. */
    @Test
    public void theAssistantsSignTabsListTheirOwnWaybillsOnce() throws Exception {
        Set<String> unsigned = new TreeSet<>();
        for (int i = 10; i < 33; i++) {
            enter("stub/Order/add?order_num=YD6" + i + "&od_link_id=od6" + i + "&cee_name=Li");
            unsigned.add("YD6" + i);
        }
        enter("stub/Order/add?order_num=YD6S1&od_link_id=od6s1&cee_name=Wang&sign_st=10");
        enter("stub/Order/add?order_num=YD6S2&od_link_id=od6s2&cee_name=Wang&sign_st=10");
        final Activity menu = FromLauncher.assistantFunction("signMgr", "sign_print_bill", "sign", "gather", "signed_order");
        tapOnPhone(menu, "待签收");
        final Activity list = next();
        await(() -> texts(list).contains("YD610"));
        View row = findText(list.getWindow().getDecorView(), "YD610");
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        final RecyclerView rows = (RecyclerView) row;
        // scrolled to its end until no further page comes (20 a page)
        for (int i = 0; i < 4; i++) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            laidOut(list);
            idle(500);
        }
        Set<String> seen = new TreeSet<>();
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            rows.scrollToPosition(p);
            seen.addAll(numbers(texts(list)));
        }
        assertEquals(unsigned, seen);
        // one row per unsigned waybill
        assertEquals(unsigned.size(), ((RefreshAdapter) rows.getAdapter()).getDataCount());

        tapOnPhone(menu, "已签收");
        final Activity signed = next();
        await(() -> texts(signed).contains("YD6S2"));
        shown(signed, "YD6S1");
        assertEquals(new TreeSet<>(Arrays.asList("YD6S1", "YD6S2")), numbers(texts(signed)));
    }

    /** 开单 on the phone form, twice one after the other: each waybill gets the number after those kept, and each receipt prints its own. */
    @Test
    public void twoWaybillsBilledOneAfterTheOtherPrintTheirOwnNumbers() throws Exception {
        // another numbering's waybill kept already: the first is YD36001, as the company's waybills are numbered
        enter("stub/Order/add?order_num=YD7001&OrderNum=YD7001");
        final Activity form = ReceiptPrintJobsTest.phoneForm();
        tap(form.findViewById(R.id.print_waybill));
        try (PrinterStandIn printer = PrinterStandIn.start()) {
            MPrinter.getInstance().connectPrinter(1, 4, "WiFi", "127.0.0.1", printer.port());
            try {
                await(() -> MPrinter.getInstance().checkPrinter(1));
                bill(form, "王发货", "30");
                await(() -> printer.received().contains("运单号:YD36001"));
                nextIntent(); // the first waybill's detail; the form, cleared, bills the next
                bill(form, "李发货", "40");
                await(() -> printer.received().contains("运单号:YD36002"));
                assertTrue(printer.received(), printer.received().contains("\"运单号:YD36001\"") && printer.received().contains("\"运单号:YD36002\""));
            } finally {
                MPrinter.getInstance().close(1);
            }
        }
    }

    private static void bill(Activity form, String consignor, String freight) throws Exception {
        ReceiptPrintJobsTest.fill(form, consignor, "1", freight, "到付");
        tap(form.findViewById(R.id.waybill_save));
    }

    private static Set<String> numbers(String texts) {
        Set<String> found = new TreeSet<>();
        Matcher m = Pattern.compile("YD6(\\d\\d|S\\d)").matcher(texts);
        while (m.find()) {
            found.add(m.group());
        }
        return found;
    }
}
