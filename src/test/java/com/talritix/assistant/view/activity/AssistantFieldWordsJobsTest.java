package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.nextIntent;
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
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewRouteInfo;
import com.talritix.manager.FromLauncher;
import com.talritix.manager.OnPhone;

import stubserver.StubServer;

/** Assistant fields and buttons that now say what they are, each used by its word on a phone, from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssistantFieldWordsJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** 开单: the route rows show their words, 到站 among them. */
    @Test
    public void waybillFormRouteRowsShowTheirWords() throws Exception {
        final Activity form = assistantFunction(FunctionManager.KEY_CREATE_ORDER);
        final CreateOrderViewRouteInfo route = form.findViewById(R.id.covdgi_route_info);
        await(() -> "YD36001".equals(route.getOrderNumber()));
        shown(form, "到站");
        shown(form, "出发地");
    }

    /** A stock waybill's detail: a track added through its fields' hints, then 作废 with the reason by its hint and 确认. */
    @Test
    public void aTrackIsAddedAndTheWaybillVoidedByWhatTheFieldsSay() throws Exception {
        enter("stub/Order/add?order_num=YD5551&od_link_id=od5551&od_basic_id=ob5551&cee_name=Li&desert_enable=1");
        final Activity stock = assistantFunction("storageMgr");
        await(() -> texts(stock).contains("YD5551"));
        tapText(stock, "YD5551");
        final Activity detail = next();
        await(() -> lastCall("/getOdLogInfo") != null);

        tapText(detail, "添加跟踪");
        Activity add = next();
        withHint(add, "请输入描述信息").setText("保定到达");
        tap(withHint(add, "请选择跟踪状态的类别"));
        tapInDialog("已到达");
        tapOnPhone(add, "添加");
        await(() -> lastCall("/addSfStateFollow") != null);
        String track = lastCall("/addSfStateFollow").params.get("req");
        assertTrue(track, track.contains("\"order_id\":\"od5551\"") && track.contains("\"order_log_type_key\":\"32\"") && track.contains("保定到达"));

        shadowOf(detail).clickMenuItem(R.id.item_more);
        FromLauncher.idle(300);
        tapInDialog("作废");
        Activity obsolete = next();
        withHint(obsolete, "请输入作废原因").setText("重复开单");
        tapOnPhone(obsolete, "确认");
        await(() -> lastCall("/orderDesertedOp") != null);
        assertEquals("{\"od_link_ids\":[\"od5551\"],\"type\":\"do_deserted\",\"reason\":\"重复开单\"}", lastCall("/orderDesertedOp").params.get("req"));
    }

    /** 运价查询: 到站 and 线路 say what they hold; 到站 tapped by its hint lists the stations, and the one picked fills both. */
    @Test
    public void priceQueryStationAndRouteSayWhatTheyHold() throws Exception {
        final Activity query = assistantFunction(FunctionManager.KEY_PRICE);
        await(() -> texts(query).contains("北京市朝阳区"));
        final TextView route = withHint(query, "线路");
        tap(withHint(query, "请选择到站"));
        final Activity stations = next();
        await(() -> texts(stations).contains("天津市"));
        tapText(stations, "天津市");
        await(() -> "京津线".equals(route.getText().toString()));
        assertEquals("天津市", ((TextView) query.findViewById(R.id.end_station)).getText().toString());
    }

    /** 我要下单: the consignor's name and phone go in by their hints; 下一步 then asks only for the carrier. */
    @Test
    public void shipperOrderConsignorFieldsSayWhatGoesIn() throws Exception {
        Activity form = assistantFunction(FunctionManager.KEY_SHIPPER_ORDER);
        withHint(form, "发货人姓名").setText("张三");
        withHint(form, "发货人手机号").setText("13800000055");
        tapOnPhone(form, "下一步");
        assertEquals("收货物流公司必选", ShadowToast.getTextOfLatestToast());
    }

    /** 查询车辆 → 添加车辆: each field says what it is; the plate, organization and source entered by their hints are saved. */
    @Test
    public void vehicleFieldsSayWhatGoesIn() throws Exception {
        enter("stub/globalinfo/add", "{\"permission\":[\"carMgr\"]}");
        Activity cars = assistantFunction("carMgr");
        tapOnPhone(cars, "添加车辆");
        final Activity add = next();
        for (String hint : new String[] {"车型", "车长", "司机姓名", "司机电话"}) {
            withHint(add, hint);
        }
        withHint(add, "车牌号").setText("冀A55555");
        tap(withHint(add, "所属组织"));
        // The organizations fill the dialog once their answer is in.
        await(() -> FromLauncher.dialogTexts().contains("顺达物流石家庄网点"));
        FromLauncher.tapInDialog("顺达物流石家庄网点");
        tap(withHint(add, "车辆来源"));
        tapInDialog("自有车辆");
        tapOnPhone(add, "保存");
        await(() -> lastCall("/api/Basic/Truck/opTruck") != null);
        String req = lastCall("/api/Basic/Truck/opTruck").params.get("req");
        assertTrue(req, req.contains("\"tr_num\":\"冀A55555\"") && req.contains("\"company_id\":\"C2001\"") && req.contains("\"source\":\"1\""));
    }

    /**
     * 异常件管理 → 处理 (the list is on the manager's menu): 责任方 and 收款方 say what they take; a compensation needs the
     * 责任方 picked from the list its field drops down.
     */
    @Test
    public void abnormalDealPartiesSayWhatTheyTake() throws Exception {
        enter("stub/Search/add", "{\"id\":\"A55\",\"number\":\"YC055\",\"abn_type\":\"damaged\",\"state\":\"10\",\"can_op_buttons\":[\"deal_abnormal\"]}");
        final Activity list = FromLauncher.managerMenu("abnormal_mgmt");
        await(() -> texts(list).contains("YC055"));
        tapText(list, "处理");
        final Activity deal = next();
        await(() -> lastCall("/Abnormal/abnormalInfo") != null);
        FromLauncher.idle(300);
        withHint(deal, "请输入赔偿金额").setText("200");
        withHint(deal, "请填写处理意见").setText("赔付客户");
        AutoCompleteTextView payee = (AutoCompleteTextView) withHint(deal, "请选择收款方");
        AutoCompleteTextView responsible = (AutoCompleteTextView) withHint(deal, "请选择责任方");
        touch(deal, responsible);
        assertTrue(responsible.isPopupShowing());
        responsible.setListSelection(1);
        responsible.performCompletion();
        assertEquals("保定网点", responsible.getText().toString());
        tapOnPhone(deal, "提交");
        assertEquals("请选择收款方", ShadowToast.getTextOfLatestToast());
        assertTrue(payee.isShown());
        // Picked and sent, the case is 处理中 when the list is read again.
        touch(deal, payee);
        payee.setListSelection(0);
        payee.performCompletion();
        tapOnPhone(deal, "提交");
        await(deal::isFinishing);
        await(() -> texts(list).contains("处理中"));
        assertTrue(texts(list), texts(list).contains("YC055") && !texts(list).contains("待处理"));
        // Dealt, the case waits for its audit under 待我审核, where the message of a dealt case opens.
        com.talritix.assistant.view.activity.exception.ExceptionListActivity.start(list, 0, "app_to_audit_abnormal");
        final Activity cases = next();
        final View toAudit = ((java.util.List<android.app.Fragment>) org.robolectric.util.ReflectionHelpers.getField(cases, "tabFragments")).get(1).getView();
        await(() -> FromLauncher.findText(toAudit, "YC055") != null);
        assertTrue(texts(cases), FromLauncher.findText(toAudit, "YC055") != null);
        // Opened there, the case offers its 审核, which goes on to the audit.
        View row = FromLauncher.findText(toAudit, "YC055");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        final Activity detail = next();
        await(() -> texts(detail).contains("审核"));
        // Its detail reads what 处理 sent: the amount, 责任网点 and 收款网点.
        await(() -> texts(detail).contains("YC055"));
        assertEquals("200", ((TextView) shown(detail, detail.findViewById(R.id.tv_money))).getText().toString());
        assertEquals("保定网点", ((TextView) shown(detail, detail.findViewById(R.id.tv_responsibility_point))).getText().toString());
        assertEquals("石家庄网点", ((TextView) shown(detail, detail.findViewById(R.id.tv_receives_point))).getText().toString());
        tapOnPhone(detail, "审核");
        final Activity audit = next();
        assertTrue(texts(audit), texts(audit).contains("异常审核") && texts(audit).contains("通过"));
    }

    /** 干线装车 → a pre-loading batch: the waybill typed into the field its hint names goes onto the truck by 确认装车. */
    @Test
    public void preLoadingConfirmSaysWhatItDoes() throws Exception {
        enter("stub/Search/add?car_batch=PC751&b_link_id=bl751&b_basic_id=bb751&tr_num=A12345");
        enter("stub/Order/add?order_num=YD751&query_num=YD751X&od_link_id=od751&num=2&wh_n=2&b_tr_link_id=bl751");
        Activity menu = assistantFunction(FunctionManager.KEY_SCAN_FOR_LOAD);
        tapOnPhone(menu, "干线装车");
        final Activity tasks = next();
        await(() -> texts(tasks).contains("PC751"));
        tapText(tasks, "PC751");
        final Activity scan = next();
        await(() -> texts(scan).contains("YD751"));
        withHint(scan, "请输入运单号").setText("YD751X");
        FromLauncher.idle(100);
        tapOnPhone(scan, "确认装车");
        await(() -> lastCall("/TruckPre/toLoading") != null);
        String req = lastCall("/TruckPre/toLoading").params.get("req");
        assertTrue(req, req.contains("\"b_link_id\":\"bl751\"") && req.contains("\"od_link_id\":\"od751\""));
    }

    /** 运费付款: 开户行 says to pick one, and the payment screen's 确定 pays by the mode picked. */
    @Test
    public void vehicleFarePaymentBankPickerAndConfirmShowTheirWords() throws Exception {
        final Activity batches = assistantFunction(FunctionManager.KEY_PAY_FARE);
        await(() -> texts(batches).contains("PC1218-02"));
        tapOnPhone(batches, "PC1218-02  冀F54321  李师傅");
        tapOnPhone(batches, "付款");
        final Activity confirm = next();
        await(() -> texts(confirm).contains("对私转账"));
        withHint(confirm, "收款人").setText("李师傅");
        withHint(confirm, "收款卡号").setText("6222020000001234");
        TextView bank = withHint(confirm, "请选择开户行");
        tap(bank);
        tapInDialog("中国银行");
        assertEquals("中国银行", bank.getText().toString());
        tapOnPhone(confirm, "确认");
        Intent toPay = nextIntent();
        while (!toPay.getComponent().getClassName().endsWith(".PayVehicleFreightActivity")) {
            toPay = nextIntent();
        }
        final Activity pay = FromLauncher.open(toPay);
        await(() -> texts(pay).contains("微信支付"));
        tapOnPhone(pay, "微信支付");
        tapOnPhone(pay, "确定");
        await(() -> lastCall("/Trade/Trade/payFareBy3Party") != null);
        assertTrue(lastCall("/Trade/Trade/payFareBy3Party").params.get("req").contains("\"pay_mode\":\"37\""));
    }

    /** A finger down and up on the view's middle. */
    private static void touch(Activity screen, View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        FromLauncher.idle(100);
        OnPhone.laidOut(screen);
    }
}
