/*
 * Drives finance screens under Robolectric, in a 360x640dp phone configuration, against the stub
 * server. It covers an Alipay freight payment, an employee account settlement, a reimbursement
 * approved and then settled, a payout batch's waybills and a credit application. The server starts
 * once for the class, and its URL reaches the app through a system property. Every test begins
 * from a reset server, so each one sees only the records it enters. Screens are reached through
 * StandInFinanceCallsTest's helpers and FromLauncher's navigation, then checked by the texts they
 * show and by the last request the app sent to a path.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.open;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import assistant.common.pay.PayParams;
import com.talritix.assistant.view.activity.EmployeeACSettleActivity;
import com.talritix.manager.FromLauncher;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import talritix.app.R;

/** Finance jobs whose last calls the backend stand-in had no rule for, each from a login on a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StandInFinanceLastCallsTest {

    /**
     * Runs once before any activity is created, so every screen the tests open talks to the one
     * server StubServer.start() returned.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
        // A spinner tells its listener of a new selection only, as on a phone (Robolectric's own tells it of every setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void spinnersBack() {
        // Restores Robolectric's default spinner behaviour for later test classes in the same JVM;
        // the server URL property is left set.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void clear() {
        // Drops the records and the request log of the previous test, so lastCall and list checks
        // see only this test's calls.
        StubServer.reset();
    }

    @Test
    public void vehicleFreightPaidByAlipayHandsAlipayTheBackendsOrder() throws Exception {
        final Activity pay = StandInFinanceCallsTest.vehicleFreightPayScreen();
        tapOnPhone(pay, "支付宝支付");
        tap(pay.findViewById(R.id.tv_confirm));
        // The payment request is built after the server answers, so the test waits until the
        // activity's payRequest field, read through reflection, is set.
        await(() -> ReflectionHelpers.getField(pay, "payRequest") != null);
        PayParams order = ReflectionHelpers.getField(pay, "payRequest");
        // The req parameter of payFareBy3Party is a JSON string, and it must carry the pay mode
        // the Alipay choice sets.
        assertTrue(lastCall("/Trade/Trade/payFareBy3Party").params.get("req").contains("\"pay_mode\":\"38\""));
        // What Alipay is handed: the order string and its signature.
        assertTrue(order.orderInfo, order.orderInfo != null && order.orderInfo.contains("subject=\"车辆运费\""));
        // The signature must reach the pay request exactly as the server returned it.
        assertEquals("c2lnbg==", order.sign);
    }

    @Test
    public void employeeAccountSettleShowsTheBillsNumberAmountAndPayModes() throws Exception {
        final Activity accounts = StandInFinanceCallsTest.unsettledEmployeeAccounts();
        tapOnPhone(accounts, "网点: 保定网点");
        final Activity bill = next();
        // The bill loads its amount asynchronously, so 结算 is tapped only once the amount is on
        // screen.
        await(() -> texts(bill).contains("1280.5元"));
        tapOnPhone(bill, "结算");
        final Activity settle = next();
        assertEquals(EmployeeACSettleActivity.class, settle.getClass());
        await(() -> texts(settle).contains("1280.5元"));
        // The bill number isn't fixed by the test: it is read back from the req sent to
        // getBillPayInfo, must be all digits, and must then be shown on the settle screen.
        String number = lastCall("/EmployeeAccount/getBillPayInfo").params.get("req");
        assertTrue(number, number.matches("\\d+"));
        shown(settle, number);
        shown(settle, "1280.5元");
        // The company's default pay mode (a bank card at 工商银行) is chosen, the amount to settle filled in.
        shown(settle, "银行卡");
        // texts() joins the screen's texts with "|", so "1280.5|" needs a text ending in the bare
        // number, the filled-in amount, and not the "1280.5元" label.
        assertTrue(texts(settle), texts(settle).contains("工商银行") && texts(settle).contains("1280.5|"));
    }

    @Test
    public void reimbursementIsApprovedThenSettledFromItsDetail() throws Exception {
        // Adds the create_expense approval permission to the stub's global info before the detail
        // opens, so the detail loads with it.
        enter("stub/globalinfo/add", "{\"approval_perm\":[\"create_expense\"]}");
        final Activity detail = StandInFinanceCallsTest.reimbursementDetail();
        // The detail's controller is taken now, while lastOpened still refers to the detail; it is
        // used below to pause and resume that screen.
        ActivityController<? extends Activity> detailScreen = FromLauncher.lastOpened;
        await(() -> texts(detail).contains("审批"));
        tapOnPhone(detail, "审批");
        final Activity approval = next();
        tapOnPhone(approval, "通过");
        await(approval::isFinishing);
        // 通过 must send audit=1 to the approval call, and the approval screen finishing marks that
        // call as done.
        assertEquals("1", lastCall("/Approval/audit").params.get("audit"));

        // Back on the detail, which reloads as it shows again: approved, it offers 结算 only.
        detailScreen.pause().resume();
        await(() -> texts(detail).contains("结算|"));
        // The "|" after 审批 rules out a whole 审批 item while still allowing longer texts that
        // contain it.
        assertFalse(texts(detail), texts(detail).contains("审批|"));
        tapOnPhone(detail, "结算");
        final Activity settle = next();
        tapOnPhone(settle, "确认结算");
        await(settle::isFinishing);

        // Settled: the detail shows the settled mark.
        detailScreen.pause().resume();
        ImageView mark = detail.findViewById(R.id.iv_reimburse_status);
        // The status image is identified by the drawable resource it was created from; the wait
        // covers the detail's reload after settling.
        await(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ass_icon_reimburse_settled);
        shown(detail, mark);
        assertEquals(R.drawable.ass_icon_reimburse_settled, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // Surrounding 结算 with "|" checks only that no whole 结算 item remains.
        assertFalse(texts(detail), texts(detail).contains("|结算|"));

        // The reopened list: approved and settled, the bill is under 全部, not under 待我审核 or 待结算.
        final Activity list = FromLauncher.assistantFunction(detail, "reimburs");
        // The list's tab fragments, read through reflection. The label list below starts with an
        // empty entry because index 0 is a tab the loop doesn't visit, which lines each tab name
        // up with its fragment.
        java.util.List<android.app.Fragment> tabs = ReflectionHelpers.getField(list, "fragments");
        for (final String tab : new String[] {"待我审核", "待结算", "全部"}) {
            // The request count is taken before the tap, so the wait looks only at calls the tap
            // made and finds one to a SettleList path.
            final int calls = StubServer.requests().size();
            tapOnPhone(list, tab);
            await(() -> StubServer.requests().subList(calls, StubServer.requests().size()).toString().contains("SettleList"));
            // Gives the page time to bind the answered list before its views are searched.
            FromLauncher.idle(500);
            android.view.View page = tabs.get(java.util.Arrays.asList("", "待我审核", "待结算", "全部").indexOf(tab)).getView();
            // The bill, found by its 120.0 amount, must be on the 全部 page and absent from the
            // other two; the tab name serves as the failure message.
            assertEquals(tab, tab.equals("全部"), FromLauncher.findText(page, "120.0") != null);
        }
    }

    @Test
    public void payoutHistoryWaybillDetailsListTheWaybillsPaidOut() throws Exception {
        final Activity history = StandInFinanceCallsTest.paidOutHistory();
        tapOnPhone(history, "李收货");
        final Activity batch = next();
        // The recipient's row must open the batch detail, whose 运单明细 lists the batch's waybills
        // once YD701 has loaded.
        assertEquals(DistributeCollectingDetailActivity.class, batch.getClass());
        tapOnPhone(batch, "运单明细");
        final Activity waybills = next();
        await(() -> texts(waybills).contains("YD701"));
        assertTrue(texts(waybills), texts(waybills).contains("石家庄") && texts(waybills).contains("保定"));
        shown(waybills, "YD701");
    }

    @Test
    public void appliedCreditIsUnderReviewOnTheReopenedCreditPage() throws Exception {
        // Removes the stub's credit line CR1, so the credit page starts with no line and offers
        // 立即申请.
        enter("stub/credit/delete?id=CR1"); // no credit line yet
        // Gives the login config a monthly repay cycle, so the date screen has a cycle to show.
        enter("stub/loginconfig/add", "{\"repay_cycle\":[{\"desc\":\"月\",\"value\":\"1\"}]}");
        final LoanActivity loan = (LoanActivity) FromLauncher.managerMenu("credit_manage");
        // The apply amount is read from the server, so the test waits for the 80,000 the stub
        // returns.
        await(() -> "80,000".equals(loan.mTvApplyAmount.getText().toString()));
        tapOnPhone(loan, "立即申请");
        final LoanApplyInputDateActivity date = (LoanApplyInputDateActivity) next();
        // The first repayment date and its info load asynchronously; the amount is typed only once
        // both are filled.
        await(() -> !date.vFirstDate.getText().toString().isEmpty() && date.vFirstDateInfo.length() > 0);
        date.vMoney.setText("60000");
        tapOnPhone(date, "下一步");
        final Activity info = next();
        await(() -> texts(info).contains("紧急联系人"));
        withHint(info, "请输入姓名").setText("张三");
        withHint(info, "请输入公司名称").setText("顺达物流");
        tapOnPhone(info, "请选择联系人");
        Activity contacts = next();
        Bundle picked = new Bundle();
        picked.putString("name", "李四");
        picked.putString("phone", "139 0000 0002");
        // The contact picker isn't driven. Its result goes straight back to the info screen with
        // the intent that started it and a data Bundle holding a name and a phone.
        shadowOf(info).receiveResult(contacts.getIntent(), Activity.RESULT_OK, new Intent().putExtra("data", picked));
        tap(info.findViewById(R.id.v_agree));
        tapOnPhone(info, "提交");
        // Submitting brings up a dialog with digit keys; waiting for tv_number_0 keeps typing from
        // starting on an earlier or loading dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_number_0) != null);
        StandInFinanceCallsTest.typeDigits(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "135790");
        assertEquals(WebManYiActivity.class, next().getClass());

        // Reopened, the credit page shows the application under review (the amount applied for) and no longer offers 立即申请.
        final LoanActivity reopened = (LoanActivity) open(loan.getIntent());
        await(() -> texts(reopened).contains("审核中"));
        assertTrue(texts(reopened), texts(reopened).contains("60000"));
        assertFalse(texts(reopened), texts(reopened).contains("立即申请"));
        shown(reopened, "审核中");
    }
}
