package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapInDialog;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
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
import org.robolectric.annotation.Config;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.reimburse.ReInfoBean;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewRouteInfo;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.view.activity.StandInFinanceCallsTest;

import stubserver.StubServer;

/** The last assistant rows, buttons and fields that now say what they are, each used by its word on a phone, from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssistantLastWordsJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** 开单: 单价 opens empty; each row is filled by the title it shows, 付款方式 picked by its title, the row titled 到付 then holding
     * the freight total; 保存 sends what each row took. */
    @Test
    public void waybillFormRowsAreFilledByTheirTitles() throws Exception {
        final Activity form = assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        final CreateOrderViewRouteInfo route = form.findViewById(R.id.covdgi_route_info);
        await(() -> "YD36001".equals(route.getOrderNumber()));
        assertEquals("", fieldTitled(form, "单价").getText().toString());
        String[][] rows = {{"发货人", "张三"}, {"发货人手机", "13800000059"}, {"发货地址", "石家庄桥西"}, {"收货人", "李四"},
            {"收货人手机", "13900000059"}, {"收货地址", "保定竞秀"}, {"货物名称", "家具"}, {"包装", "纸箱"}, {"件数", "2"},
            {"体积", "1.5"}, {"单价", "30"}, {"运费", "159"}};
        for (String[] row : rows) {
            fieldTitled(form, row[0]).setText(row[1]);
        }
        tapOnPhone(form, "付款方式");
        tapInDialog("到付");
        String arrival = fieldTitled(form, "到付").getText().toString();
        assertEquals(fieldTitled(form, "运费总额").getText().toString(), arrival);
        tapOnPhone(form, "保存");
        await(() -> lastCall("/api/Order/Order/coHandle") != null);
        String sent = lastCall("/api/Order/Order/coHandle").params.get("req");
        for (String part : new String[] {"\"co_freight_f\":\"159\"", "\"pay_mode\":\"pay_arrival\"", "\"pay_arrival\":\"" + arrival + "\"", "石家庄桥西", "保定竞秀",
            "\"pkg\":\"纸箱\"", "\"volume\":\"1.5\"", "\"unit_p\":\"30\""}) {
            assertTrue(part + " in " + sent, sent.contains(part));
        }
    }

    /** A stock waybill's track, edited from its pencil: the edit screen's 提交 sends the change. */
    @Test
    public void anEditedTrackIsSentByItsSubmitButton() throws Exception {
        enter("stub/Track/add?order_id=od5951&order_log_type=%E5%B7%B2%E5%8F%91%E8%BD%A6&order_log_type_key=31&description=%E7%9F%B3%E5%AE%B6%E5%BA%84%E5%8F%91%E8%BD%A6"
                + "&log_time=2026-12-18%2009:00:00&user_visible=1&m_follow_flag=1");
        enter("stub/Order/add?order_num=YD5951&od_link_id=od5951&od_basic_id=ob5951&cee_name=Li");
        final Activity stock = assistantFunction("storageMgr");
        await(() -> texts(stock).contains("YD5951"));
        tapText(stock, "YD5951");
        final Activity detail = next();
        await(() -> texts(detail).contains("石家庄发车"));
        // The pencil of the track's row (the list itself lies below the phone's first screen).
        tap(detail.findViewById(R.id.edit));
        final Activity edit = next();
        withHint(edit, "请输入描述信息").setText("石家庄已发车");
        tapOnPhone(edit, "提交");
        await(() -> lastCall("/api/Order/Order/modifySfStateFollow") != null);
        String req = lastCall("/api/Order/Order/modifySfStateFollow").params.get("req");
        assertTrue(req, req.contains("\"order_log_type_key\":\"31\"") && req.contains("石家庄已发车"));
    }

    /** 运费付款 → the payment screen: the row 更多支付方式 opens 余额支付 and then reads 收起. */
    @Test
    public void morePaymentModesOpenTheBalance() throws Exception {
        final Activity pay = StandInFinanceCallsTest.vehicleFreightPayScreen();
        assertTrue(texts(pay), !texts(pay).contains("余额支付"));
        tapOnPhone(pay, "更多支付方式");
        shown(pay, "余额支付");
        shown(pay, "收起");
        // Paid from the balance: 交易详情 shows the trade, 运费付款 no longer lists the batch, the wallet reads 150.5 less.
        tapOnPhone(pay, "余额支付");
        tapOnPhone(pay, "确定");
        StandInFinanceCallsTest.payPasswordSetOnTheWay();
        final Activity trade = next();
        await(() -> texts(trade).contains("余额支付"));
        assertTrue(texts(trade), texts(trade).contains("付款金额|150.5|"));
        final Activity batches = FromLauncher.open(new android.content.Intent(pay, PayVehicleBatchListActivity.class));
        await(() -> texts(batches).contains("PC1218-01"));
        assertTrue(texts(batches), !texts(batches).contains("PC1218-02"));
        final Activity wallet = FromLauncher.open(new android.content.Intent(pay, WalletActivity.class));
        await(() -> texts(wallet).contains("176.30"));
        assertTrue(texts(wallet), texts(wallet).contains("176.30"));
    }

    /** 报销 → 提报 → 添加费用: the amount typed into the field its hint names is what 确认 hands back. */
    @Test
    public void reimbursedAmountGoesInByItsHint() throws Exception {
        final Activity list = assistantFunction("reimburs");
        await(() -> texts(list).contains("提报|"));
        tapText(list, "提报");
        final Activity request = next();
        await(() -> texts(request).contains("BX20261218001"));
        tapText(request, "添加费用");
        final Activity expense = next();
        withHint(expense, "报销金额").setText("120");
        tapField(expense, "费用类型");
        await(() -> FromLauncher.dialogTexts().contains("油费"));
        tapInDialog("油费");
        tapOnPhone(expense, "确认");
        assertTrue(expense.isFinishing());
        ReInfoBean sent = (ReInfoBean) shadowOf(expense).getResultIntent().getSerializableExtra("reInfo");
        assertEquals("120", sent.amount);
    }

    /** 添加异动: the waybill picked by its row, the point picked under 审核网点 and the reason typed under 异动原因 are what 提交 sends. */
    @Test
    public void movingOrderRowsAreFilledByTheirTitles() throws Exception {
        enter("stub/Order/add?order_num=YD5981&od_link_id=l5981");
        enter("stub/Move/add", "{\"regeister_info\":{\"crease_settle_comid\":\"c641\"},\"enum\":{\"crease_settle_comid\":{"
                + "\"c641\":{\"crease_settle_comid\":\"c641\",\"com_name\":\"石家庄网点\"},"
                + "\"c642\":{\"crease_settle_comid\":\"c642\",\"com_name\":\"保定网点\"}}}}");
        final Activity move = assistantFunction(FunctionManager.KEY_CREATE_MOVE);
        await(() -> lastCall("/Move/moveOrderList") != null);
        tapOnPhone(move, "运单号");
        tapInDialog("YD5981");
        await(() -> lastCall("/move/onMoveBuild") != null && texts(move).contains("石家庄网点"));
        tapOnPhone(move, "审核网点");
        await(() -> FromLauncher.dialogTexts().contains("保定网点"));
        tapInDialog("保定网点");
        withHint(move, "现返").setText("50");
        fieldTitled(move, "异动原因").setText("少收现返");
        tapOnPhone(move, "提交");
        await(() -> lastCall("/move/addMove") != null);
        String req = lastCall("/move/addMove").params.get("req");
        assertTrue(req, req.contains("l5981") && req.contains("\"crease_settle_comid\":\"c642\"") && req.contains("\"crease_reason\":\"少收现返\""));
    }

    @Test
    public void abnormalAuditOpinionGoesInByItsHint() throws Exception {
        enter("stub/Search/add", "{\"id\":\"A59\",\"number\":\"YC059\",\"abn_type\":\"damaged\",\"state\":\"20\",\"can_op_buttons\":[\"audit_abnormal\"]}");
        final Activity list = FromLauncher.managerMenu("abnormal_mgmt");
        await(() -> texts(list).contains("YC059"));
        tapOnPhone(list, "审核");
        final Activity audit = next();
        withHint(audit, "请填写审核意见").setText("照片清楚");
        tapOnPhone(audit, "通过");
        await(() -> lastCall("/opAbnormal") != null);
        String info = lastCall("/opAbnormal").params.get("audit_info");
        assertTrue(info, info.contains("\"audit_state\":1") && info.contains("照片清楚"));
        assertEquals("A59", lastCall("/opAbnormal").params.get("abnormal_id"));
        // Passed, the case is 已完结 when the list is read again.
        await(() -> texts(list).contains("已完结"));
        assertTrue(texts(list), texts(list).contains("YC059") && !texts(list).contains("处理中"));
    }

    /** The input of the form row that shows this title (the row's field under its title). */
    private static TextView fieldTitled(Activity form, String title) {
        TextView titled = shown(form, title);
        return shown(form, (TextView) ((View) titled.getParent()).findViewById(R.id.tv_right));
    }

    /** Taps the row that holds the field showing this hint. */
    private static void tapField(Activity screen, String hint) throws InterruptedException {
        View view = withHint(screen, hint);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
