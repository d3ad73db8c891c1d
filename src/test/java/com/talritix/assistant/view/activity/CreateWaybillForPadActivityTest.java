package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.view.CreateWaybillItemViewForPad;
import com.talritix.manager.FromLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The assistant's pad form ("coOrder" on a large screen). */
@RunWith(RobolectricTestRunner.class)
public class CreateWaybillForPadActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * The company's order settings (stubdata/order.json) fill the pad form; a waybill of two goods rows is
     * held back while the required consignee name is empty, then sent as one coHandle call, and the form clears.
     */
    @Test
    @Config(qualifiers = "large")
    public void onALargeScreenTheOrderItemOpensThePadFormThatBillsTwoGoods() throws Exception {
        // The company's settings entered once more, as a second run does.
        String data = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/stubdata/order.json")), "UTF-8");
        FromLauncher.enter("stub/assistant_co/add", new org.json.JSONObject(data).getJSONArray("rows:assistant_co").getJSONObject(0).toString());
        final Activity pad = FromLauncher.assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        assertEquals(CreateWaybillForPadActivity.class, pad.getClass());
        final TextView number = pad.findViewById(R.id.order_num);
        await(() -> "YD36001".equals(number.getText().toString()));

        ((TextView) pad.findViewById(R.id.end_station)).setText("上海");
        ((TextView) pad.findViewById(R.id.consignor_name)).setText("张三");
        ((TextView) pad.findViewById(R.id.consignor_phone)).setText("13800000011");
        ((TextView) pad.findViewById(R.id.consignee_phone)).setText("13700000006");
        ((TextView) pad.findViewById(R.id.goods_name)).setText("家具");
        ((CreateWaybillItemViewForPad) pad.findViewById(R.id.goods_num)).setContent("2");
        tap(pad.findViewById(R.id.iv_goods_info_add));
        assertTrue(pad.findViewById(R.id.ll_goods_info_1).isShown());
        ((TextView) pad.findViewById(R.id.goods_name_1)).setText("电器");
        ((CreateWaybillItemViewForPad) pad.findViewById(R.id.goods_num_1)).setContent("3");

        // The consignee's name is required: the form sends nothing.
        tap(pad.findViewById(R.id.save));
        assertNull(lastCall("/api/Order/Order/coHandle"));

        ((TextView) pad.findViewById(R.id.consignee_name)).setText("赵六");
        Thread.sleep(600); // one tap per half second
        tap(pad.findViewById(R.id.save));
        // The form then holds the next number.
        await(() -> lastCall("/api/Order/Order/coHandle") != null && "YD36002".contentEquals(number.getText()));

        String sent = lastCall("/api/Order/Order/coHandle").params.get("req");
        assertTrue(sent, sent.contains("YD36001") && sent.contains("张三") && sent.contains("赵六")
                && sent.contains("13700000006") && sent.contains("家具") && sent.contains("电器"));
        assertEquals("", ((TextView) pad.findViewById(R.id.consignee_name)).getText().toString());

        // 我的运单 lists it as sent, its arrival and both lines' pieces, beside another waybill; its row opens its own detail.
        FromLauncher.enter("stub/Order/add?od_link_id=362&order_num=YD36102&cee_name=%E7%8E%8B%E4%BA%94");
        shadowOf(pad).clickMenuItem(R.id.action_btn); // the bar's 我的运单
        final Activity mine = FromLauncher.next();
        await(() -> texts(mine).contains("YD36001") && texts(mine).contains("YD36102"));
        assertTrue(texts(mine), texts(mine).contains("|北京市朝阳区|上海|合计运费") && texts(mine).contains("家具/电器：2/3件"));
        tapText(mine, "YD36001");
        final Activity detail = FromLauncher.next();
        await(() -> texts(detail).contains("赵六"));
        assertTrue(texts(detail), texts(detail).contains("赵六"));
        // Its state names the point that billed it, once, and its 开单日期 is the day it was billed.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        assertTrue(texts(detail), texts(detail).contains("已开单【朝阳网点】") && texts(detail).contains("|YD36001|" + today));
    }

    /** A required 中转费 filled in lets the waybill go although the 运费 above it, not required, is left empty. */
    @Test
    @Config(qualifiers = "large")
    public void aRequiredTransferFeeFilledInDoesNotHoldBackAnEmptyFreight() throws Exception {
        String data = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/stubdata/order.json")), "UTF-8");
        org.json.JSONObject co = new org.json.JSONObject(data).getJSONArray("rows:assistant_co").getJSONObject(0);
        co.getJSONObject("co_setting").getJSONObject("co").getJSONObject("co").getJSONObject("co_trans_f").put("required", true);
        FromLauncher.enter("stub/assistant_co/add", co.toString());
        final Activity pad = FromLauncher.assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        final TextView number = pad.findViewById(R.id.order_num);
        await(() -> "YD36001".equals(number.getText().toString()));

        ((TextView) pad.findViewById(R.id.end_station)).setText("上海");
        ((TextView) pad.findViewById(R.id.consignor_name)).setText("张三");
        ((TextView) pad.findViewById(R.id.consignor_phone)).setText("13800000011");
        ((TextView) pad.findViewById(R.id.consignee_name)).setText("赵六");
        ((TextView) pad.findViewById(R.id.consignee_phone)).setText("13700000006");
        ((TextView) pad.findViewById(R.id.goods_name)).setText("家具");
        ((CreateWaybillItemViewForPad) pad.findViewById(R.id.goods_num)).setContent("2");
        texts(pad); // lays the fee rows out
        ((CreateWaybillItemViewForPad) pad.getWindow().getDecorView().findViewWithTag("co_trans_f")).setContent("5");

        tap(pad.findViewById(R.id.save));
        await(() -> lastCall("/api/Order/Order/coHandle") != null);
        String sent = lastCall("/api/Order/Order/coHandle").params.get("req");
        assertTrue(sent, sent.contains("YD36001") && sent.contains("赵六"));
    }
}
