package com.talritix.assistant.view.activity;

import static com.talritix.assistant.view.activity.AssistantLastWordsJobsTest.fieldTitled;
import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewRouteInfo;

import stubserver.StubServer;

/** The 开单 pay rows and the 添加异动 reason and audit point, each found by the title it now shows (issue 64), from a login on a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssistantPayTitlesJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** 开单, 付款方式 到付: the row titled 到付 holds the freight total, and 保存 sends it as the 到付 amount. */
    @Test
    public void arrivalPayRowHoldsTheFreightByItsTitle() throws Exception {
        final Activity form = assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        final CreateOrderViewRouteInfo route = form.findViewById(R.id.covdgi_route_info);
        await(() -> "YD36001".equals(route.getOrderNumber()));
        String[][] rows = {{"发货人", "王五"}, {"发货人手机", "13800000064"}, {"发货地址", "石家庄长安"}, {"收货人", "赵六"},
            {"收货人手机", "13900000064"}, {"收货地址", "保定莲池"}, {"货物名称", "布匹"}, {"件数", "3"}, {"运费", "120"}};
        for (String[] row : rows) {
            fieldTitled(form, row[0]).setText(row[1]);
        }
        tapOnPhone(form, "付款方式");
        tapInDialog("到付");
        String total = fieldTitled(form, "运费总额").getText().toString();
        String arrival = fieldTitled(form, "到付").getText().toString();
        assertTrue(texts(form), !total.isEmpty());
        assertEquals(total, arrival);
        tapOnPhone(form, "保存");
        await(() -> lastCall("/api/Order/Order/coHandle") != null);
        String sent = lastCall("/api/Order/Order/coHandle").params.get("req");
        assertTrue(sent, sent.contains("\"pay_mode\":\"pay_arrival\"") && sent.contains("\"pay_arrival\":\"" + arrival + "\""));
    }

    /** 添加异动: the reason typed under 异动原因 and the point picked under 审核网点 are what 提交 sends. */
    @Test
    public void moveReasonAndAuditPointGoByTheirTitles() throws Exception {
        enter("stub/Order/add?order_num=YD6401&od_link_id=l6401");
        enter("stub/Move/add", "{\"regeister_info\":{\"crease_settle_comid\":\"c641\"},\"enum\":{\"crease_settle_comid\":{"
                + "\"c641\":{\"crease_settle_comid\":\"c641\",\"com_name\":\"石家庄网点\"},"
                + "\"c642\":{\"crease_settle_comid\":\"c642\",\"com_name\":\"保定网点\"}}}}");
        final Activity move = assistantFunction(FunctionManager.KEY_CREATE_MOVE);
        await(() -> lastCall("/Move/moveOrderList") != null);
        tapOnPhone(move, "运单号");
        tapInDialog("YD6401");
        await(() -> lastCall("/move/onMoveBuild") != null && texts(move).contains("石家庄网点"));
        tapOnPhone(move, "审核网点");
        await(() -> dialogTexts().contains("保定网点"));
        tapInDialog("保定网点");
        withHint(move, "现返").setText("30");
        fieldTitled(move, "异动原因").setText("少收现返");
        tapOnPhone(move, "提交");
        await(() -> lastCall("/move/addMove") != null);
        String req = lastCall("/move/addMove").params.get("req");
        assertTrue(req, req.contains("\"crease_settle_comid\":\"c642\"") && req.contains("\"crease_reason\":\"少收现返\"")
                && req.contains("l6401"));
    }
}
