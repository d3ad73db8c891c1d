package com.talritix.manager.view.activity;

import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.manager.R;

/**
 * The manager's forms on a phone's screen: each job from a login, its button tapped by
 * its text once a person could reach it, that is once it has a size and lies on the screen or
 * scrolls onto it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PhoneFormJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
        // A spinner tells its listener of a new selection only, as on a phone.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void spinnersBack() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** 全部 scrolls down to its business and finance grids: 到付款发放 and 中转付款 open their screens. */
    @Test
    public void allFunctionsReachesTheFinanceItems() throws Exception {
        final Activity main = FromLauncher.managerMain();
        await(() -> texts(main).contains("全部|"));
        tapText(main, "全部");
        Activity all = next();
        assertEquals(AllFunctionActivity.class, all.getClass());
        tapOnPhone(all, "到付款发放");
        assertEquals(DistributeCollectingActivity.class, next().getClass());
        tapOnPhone(all, "中转付款");
        assertEquals(PayTransListActivity.class, next().getClass());
    }

    /** On a small pad the waybill form's 保存 stays in view: saved without a route point, the form says so and sends nothing. */
    @Test
    @Config(qualifiers = "large")
    public void padFormSaveIsInReach() throws Exception {
        final Activity pad = FromLauncher.managerMenu("mobile_co");
        assertEquals(CreateWaybillForPadActivity.class, pad.getClass());
        await(() -> lastCall("/Order/co") != null && !ContactFriendScreensTest.busy(pad));
        tapOnPhone(pad, "保存");
        assertEquals("请选择途经网点！", ShadowToast.getTextOfLatestToast());
        assertNull(lastCall("/Order/coHandle"));
    }

    /** A waiting customer order is accepted with 接单 on a small phone. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void customerOrderIsAcceptedOnASmallPhone() throws Exception {
        Activity detail = customerOrder("1");
        tapOnPhone(detail, "接单");
        await(() -> accepted() != null);
        assertEquals("shiftNetState", accepted().params.get("action_r"));
        // The detail read again holds it as accepted.
        await(() -> texts(detail).contains("已受理"));
        assertTrue(texts(detail), texts(detail).contains("已受理") && !texts(detail).contains("待受理"));
    }

    /** An accepted customer order without a waybill is turned into one with 转单 on a small phone. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void customerOrderIsTransferredOnASmallPhone() throws Exception {
        Activity detail = customerOrder("2");
        tapOnPhone(detail, "转单");
        Activity form = next();
        assertEquals(CreateOrEditWaybillActivity.class, form.getClass());
        assertEquals("DD5001", form.getIntent().getBundleExtra("data").getString("customerOrderId"));
    }

    /** The waybill detail's footmark page fills the screen under its bar: 添加足迹 opens the add screen. */
    @Test
    public void waybillDetailAddsAFootmark() throws Exception {
        enter("stub/Order/add", "{\"id\":\"9364\",\"order_id\":\"9364\",\"order_num\":\"YD9364\",\"order_list_log_type\":{\"1\":\"到站\"},\"footmark\":[]}");
        Activity form = FromLauncher.managerMenu("mobile_co");
        tapText(form, "我的运单");
        final Activity mine = next();
        await(() -> texts(mine).contains("YD9364"));
        ListView rows = ReflectionHelpers.getField(mine, "listView");
        tap(rows.getChildAt(0));
        final Activity detail = next();
        assertEquals(WaybillDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("YD9364"));
        // The footmark tab: a tab takes the tap on itself, around its title.
        tap((View) findText(detail.getWindow().getDecorView(), "运单足迹").getParent());
        FromLauncher.idle(600); // the page slides in
        tapOnPhone(detail, "添加足迹");
        assertEquals(WaybillFootmarkAddActivity.class, next().getClass());
    }

    /** The loan form's rows, agree box and 提交 are on the phone: submitted with the borrower empty, it asks for one. */
    @Test
    public void loanFormIsSubmittedFromThePhone() throws Exception {
        enter("stub/credit/delete?id=CR1");
        enter("stub/loginconfig/add", "{\"repay_cycle\":[{\"desc\":\"月\",\"value\":\"1\"}]}");
        final LoanActivity loan = (LoanActivity) FromLauncher.managerMenu("credit_manage");
        await(() -> "80,000".equals(loan.mTvApplyAmount.getText().toString()));
        tap(loan.findViewById(R.id.tv_apply));
        final LoanApplyInputDateActivity date = (LoanApplyInputDateActivity) next();
        await(() -> "2027-01-24".equals(date.vFirstDate.getText().toString()) && date.vFirstDateInfo.length() > 0);
        date.vMoney.setText("60000");
        tap(date.findViewById(R.id.next));

        final LoanApplyInputInfoActivity info = (LoanApplyInputInfoActivity) next();
        await(() -> info.lllist.getChildCount() == 6);
        shown(info, info.lllist.getChildAt(0));
        // The agree box stands before the contract's name.
        View agree = info.findViewById(R.id.v_agree);
        shown(info, agree);
        tap(agree);
        tapOnPhone(info, "提交");
        assertEquals("请输入借款人", ShadowToast.getTextOfLatestToast());
    }

    /** The call that accepted a customer order, if any. */
    private static StubServer.Call accepted() {
        for (StubServer.Call call : StubServer.requests()) {
            if ("accept".equals(call.params.get("operate_type"))) {
                return call;
            }
        }
        return null;
    }

    /** The detail of a customer order in this state, opened from the customer order list. */
    private static Activity customerOrder(String state) throws Exception {
        enter("stub/Redirect/add", "{\"id\":\"DD5001\",\"number\":\"DD5001\",\"state\":\"" + state + "\",\"stateText\":\"待受理\","
                + "\"createTime\":\"2026-12-18 09:00\",\"totalCosts\":\"120\",\"consignorInfo\":{\"name\":\"张三\"},\"consigneeInfo\":{\"name\":\"王五\"}}");
        final Activity list = FromLauncher.managerMenu("customer_order");
        if ("2".equals(state)) { // the list opens on 待受理: an accepted order is under 已受理
            await(() -> texts(list).contains("待受理"));
            tapOnPhone(list, "待受理");
            FromLauncher.tapInPopup("已受理");
        }
        await(() -> texts(list).contains("DD5001"));
        tapText(list, "订单号:DD5001");
        final Activity detail = next();
        assertEquals(CustomerOrderDetailActivity.class, detail.getClass());
        await(() -> texts(detail).contains("张三"));
        return detail;
    }

}
