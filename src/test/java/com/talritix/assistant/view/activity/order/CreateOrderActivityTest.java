package com.talritix.assistant.view.activity.order;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewDeliverGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewFreightInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewReceiptGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewRouteInfo;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;

import stubserver.StubServer;

/** The assistant's phone order form ("coOrder" on a phone). */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** The goods rows get their settings only from the loaded order settings, so opening the form must not touch them. */
    @Test
    public void theOrderFormOpensFromTheGridAndAsksForTheCompanysOrderSettings() throws Exception {
        final Activity form = FromLauncher.assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        assertEquals(CreateOrderActivity.class, form.getClass());

        await(() -> lastCall("/api/Order/Order/co") != null);
        assertTrue(lastCall("/api/Order/Order/co").params.get("req").contains("\"order_tp_id\":\"\""));
        assertEquals(View.VISIBLE, form.findViewById(R.id.covdgi_goods_info).getVisibility());
        // the receipt points are asked for with the template they are answered in
        await(() -> lastCall("/api/Basic/Org/orgSug") != null);
        assertEquals("app_org_sug.tpl", lastCall("/api/Basic/Org/orgSug").params.get("tpl"));
    }

    /**
     * The company's order settings (stubdata/order.json) fill the form; an order of two goods rows is
     * refused while the consignee's name is empty, then sent as one coHandle call, and the form clears.
     */
    @Test
    public void anOrderOfTwoGoodsRowsIsBilledOnceTheConsigneeIsNamed() throws Exception {
        final Activity form = FromLauncher.assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        final CreateOrderViewRouteInfo route = form.findViewById(R.id.covdgi_route_info);
        await(() -> "YD36001".equals(route.getOrderNumber()));

        CreateOrderViewDeliverGoodsInfo cor = form.findViewById(R.id.covdgi_deliver_goods_info);
        CreateOrderViewReceiptGoodsInfo cee = form.findViewById(R.id.covdgi_receipt_goods_info);
        CreateOrderViewGoodsInfo goods = form.findViewById(R.id.covdgi_goods_info);
        CreateOrderViewFreightInfo freight = form.findViewById(R.id.covdgi_goods_freight_info);
        cor.getCoteCorName().setContent("张三");
        cor.getCoteCorMobile().setContent("13800000011");
        cee.getCoteCeeMobile().setContent("13900000022");
        goods.getCovgiiItem1().getCoteName().setContent("家具");
        goods.getCovgiiItem1().getCoteNum().setContent("2");
        tap(goods.getCovgiiItem1().findViewById(R.id.coitti_title));
        assertEquals(View.VISIBLE, goods.getCovgiiItem2().getVisibility());
        goods.getCovgiiItem2().getCoteName().setContent("电器");
        goods.getCovgiiItem2().getCoteNum().setContent("3");
        freight.getCoteCoFreightF().setContent("120");

        // The consignee's name is required: the form names the empty field and sends nothing.
        tap(form.findViewById(R.id.tv_save));
        assertEquals("收货人", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/api/Order/Order/coHandle"));

        cee.getCoteCeeName().setContent("李四");
        Thread.sleep(600); // one tap per half second
        tap(form.findViewById(R.id.tv_save));
        await(() -> lastCall("/api/Order/Order/coHandle") != null && goods.getCovgiiItem1().getCoteName().getContent().isEmpty());

        String sent = lastCall("/api/Order/Order/coHandle").params.get("req");
        assertTrue(sent, sent.contains("YD36001") && sent.contains("张三") && sent.contains("李四")
                && sent.contains("家具") && sent.contains("电器") && sent.contains("13900000022"));
        // The form is cleared for the next order.
        assertEquals("", goods.getCovgiiItem2().getCoteName().getContent());
        assertEquals("", cee.getCoteCeeName().getContent());

        // The next bill goes with the next number the save answered; 我的运单 lists it,
        // also with its 运单号 box emptied: it gets the company's next number.
        route.setOrderNumber("");
        cor.getCoteCorName().setContent("张三");
        cor.getCoteCorMobile().setContent("13800000011");
        cee.getCoteCeeName().setContent("孙七");
        cee.getCoteCeeMobile().setContent("13900000023");
        goods.getCovgiiItem1().getCoteName().setContent("家具");
        goods.getCovgiiItem1().getCoteNum().setContent("1");
        goods.getCovgiiItem2().getCoteName().setContent("电器");
        goods.getCovgiiItem2().getCoteNum().setContent("1");
        Thread.sleep(600);
        tap(form.findViewById(R.id.tv_save));
        await(() -> lastCall("/api/Order/Order/coHandle").params.get("req").contains("孙七") && cee.getCoteCeeName().getContent().isEmpty());
        String next = lastCall("/api/Order/Order/coHandle").params.get("req");
        assertTrue(next, next.startsWith("{\"order_num\":\"\",") && next.contains("\"sys_order_num\":\"YD36002\""));
        shadowOf(form).clickMenuItem(R.id.action_btn);
        final Activity mine = FromLauncher.next();
        await(() -> texts(mine).contains("孙七"));
        assertTrue(texts(mine), texts(mine).matches("(?s).*\\|YD36002\\|[-0-9]{10}\\|北京市朝阳区\\|.*孙七.*"));
        // Billed with no address, it opens from there with its detail.
        FromLauncher.tapText(mine, "YD36002");
        final Activity detail = FromLauncher.next();
        await(() -> texts(detail).contains("孙七") || texts(detail).contains("加载失败"));
        assertTrue(texts(detail), texts(detail).contains("孙七") && !texts(detail).contains("加载失败"));
    }

    /** A second goods row still goes with the order when the goods panel is folded away before saving. */
    @Test
    public void aSecondGoodsRowIsBilledWhileTheGoodsPanelIsFolded() throws Exception {
        final Activity form = FromLauncher.assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        final CreateOrderViewRouteInfo route = form.findViewById(R.id.covdgi_route_info);
        await(() -> "YD36001".equals(route.getOrderNumber()));

        CreateOrderViewDeliverGoodsInfo cor = form.findViewById(R.id.covdgi_deliver_goods_info);
        CreateOrderViewReceiptGoodsInfo cee = form.findViewById(R.id.covdgi_receipt_goods_info);
        CreateOrderViewGoodsInfo goods = form.findViewById(R.id.covdgi_goods_info);
        cor.getCoteCorName().setContent("张三");
        cor.getCoteCorMobile().setContent("13800000011");
        cee.getCoteCeeName().setContent("李四");
        cee.getCoteCeeMobile().setContent("13900000022");
        goods.getCovgiiItem1().getCoteName().setContent("家具");
        goods.getCovgiiItem1().getCoteNum().setContent("2");
        tap(goods.getCovgiiItem1().findViewById(R.id.coitti_title));
        goods.getCovgiiItem2().getCoteName().setContent("电器");
        goods.getCovgiiItem2().getCoteNum().setContent("3");
        ((CreateOrderViewFreightInfo) form.findViewById(R.id.covdgi_goods_freight_info)).getCoteCoFreightF().setContent("120");

        // The goods panel's own title folds it.
        tap(goods.findViewById(R.id.coitti_title));
        assertEquals(View.GONE, goods.findViewById(R.id.ll_content).getVisibility());
        tap(form.findViewById(R.id.tv_save));
        await(() -> lastCall("/api/Order/Order/coHandle") != null);

        String sent = lastCall("/api/Order/Order/coHandle").params.get("req");
        assertTrue(sent, sent.contains("家具") && sent.contains("电器"));
    }

    /** A goods name of the company's order settings is picked from the suggestions into the first goods row. */
    @Test
    public void aGoodsNameIsPickedFromTheSuggestions() throws Exception {
        final Activity form = FromLauncher.assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        final CreateOrderViewRouteInfo route = form.findViewById(R.id.covdgi_route_info);
        await(() -> "YD36001".equals(route.getOrderNumber()));
        CreateOrderViewGoodsInfo goods = form.findViewById(R.id.covdgi_goods_info);
        goods.getCovgiiItem1().getCoteName().focusEdit();
        OnPhone.keyboard(form, true);
        ((TextView) form.findViewById(R.id.cote_sug).findViewById(R.id.tv_right)).setText("电");
        FromLauncher.tapInPopup("电器");
        OnPhone.keyboard(form, false);
        assertEquals("电器", goods.getCovgiiItem1().getCoteName().getContent());
    }

}
