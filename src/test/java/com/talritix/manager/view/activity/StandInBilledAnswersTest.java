package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** What the stand-in answers for what was just published or billed: 我的调车单 and 我的运单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInBilledAnswersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        StubServer.reset();
    }

    /** A dispatch order published (石家庄市 → 沧州市, as the publish form sends it) lists in 我的调车单 with its cities and opens its own detail. */
    @Test
    public void aPublishedDispatchOrderListsWithItsCitiesAndOpensItsDetail() throws Exception {
        enter("stub/OrderPush/createOrder?order=" + java.net.URLEncoder.encode("{\"consignor\":{\"provinceName\":\"河北省\",\"cityName\":\"石家庄市\","
                + "\"cityId\":\"130100\"},\"consignee\":{\"provinceName\":\"河北省\",\"cityName\":\"沧州市\",\"cityId\":\"130900\"},"
                + "\"carType\":\"厢式\",\"carLength\":\"6.8米\",\"weight\":\"3\",\"deliveryPrice\":\"600\"}", "UTF-8"));
        Activity menu = FromLauncher.managerMenu("order_push");
        tapText(menu, "我的调车单");
        final Activity list = next();
        await(() -> texts(list).contains("石家庄市 - 沧州市"));
        assertTrue(texts(list), texts(list).contains("|石家庄市 - 沧州市|"));
        tapText(list, "石家庄市 - 沧州市");
        final Activity detail = next();
        await(() -> texts(detail).contains("石家庄市-沧州市"));
        assertTrue(texts(detail), texts(detail).contains("石家庄市-沧州市") && texts(detail).contains("600"));
        assertTrue(lastCall("/OrderPush/getOrderDetail").params.get("orderId").matches("\\d+"));
    }

    /** 开单 on the phone form (王发货 to 李收货): 我的运单 lists the waybill with its number, date and names, and its detail shows them. */
    @Test
    public void aWaybillBilledOnThePhoneFormShowsItsNumberDateAndNames() throws Exception {
        final Activity form = ReceiptPrintJobsTest.phoneForm();
        ReceiptPrintJobsTest.fill(form, "王发货", "1", "30", "到付");
        withHint(form, "收货人姓名").setText("李收货");
        String date = ((TextView) form.findViewById(R.id.diliver_date)).getText().toString();
        tap(form.findViewById(R.id.waybill_save));
        await(() -> lastCall("/Order/coHandle") != null);
        nextIntent(); // the billed waybill's detail
        tapOnPhone(form, "我的运单");
        final Activity mine = next();
        await(() -> texts(mine).contains("王发货"));
        // the number the stand-in gave (the first of the company's numbering), the date the form billed on, its route and people
        assertTrue(texts(mine), texts(mine).contains("|YD36001|" + date + "|石家庄|保定|") && texts(mine).contains("|王发货|李收货|"));
        tapText(mine, "王发货");
        final Activity detail = next();
        await(() -> texts(detail).contains("李收货"));
        assertTrue(texts(detail), texts(detail).contains("|运单号|YD36001|开单日期|" + date.substring(0, 10))
                && texts(detail).contains("|发货人|王发货|") && texts(detail).contains("|收货人|李收货|"));
    }

    /** 开单 on the phone form with two goods lines (家具, 沙发), 到付, 送货: 到达文字修改 names its pay mode, its detail both goods and 送货. */
    @Test
    public void aPhoneFormWaybillOfTwoGoodsLinesShowsItsPayModeAndBothGoods() throws Exception {
        Activity main = FromLauncher.managerMain();
        final Activity form = ReceiptPrintJobsTest.phoneForm(main);
        ReceiptPrintJobsTest.fill(form, "赵发货", "1", "45", "到付");
        tap(form.findViewById(R.id.goods_add));
        FromLauncher.tapInDialog("货物2");
        ((TextView) form.findViewById(R.id.goods2)).setText("沙发");
        ((TextView) form.findViewById(R.id.numbers2)).setText("2");
        tap(form.findViewById(R.id.waybill_save));
        await(() -> lastCall("/Order/coHandle") != null);
        nextIntent(); // the billed waybill's detail
        final Activity arrivals = FromLauncher.managerMenu(main, "mod_arrival_corp");
        await(() -> texts(arrivals).contains("赵发货"));
        assertTrue(texts(arrivals), texts(arrivals).contains("(到付)"));
        tapText(arrivals, "赵发货");
        final Activity detail = next();
        await(() -> texts(detail).contains("沙发"));
        assertTrue(texts(detail), texts(detail).contains("|送货方式|送货|") && texts(detail).contains("|货物名称|家具,沙发|"));
    }
}
