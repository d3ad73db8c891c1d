package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.talritix.assistant.view.widget.RoundProgressView;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.manager.R;

/** The manager's freight loan jobs, each from a login and the "credit_manage" menu item. */
@RunWith(RobolectricTestRunner.class)
public class ManagerLoanJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
        // A spinner tells its listener of a new selection only, as on a phone (Robolectric's own tells it of every setSelection).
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

    /** The backend's app config (Login/getConfig): repayment cycles and the bank card's limit. */
    private static final String CONFIG = "{\"repay_cycle\":[{\"desc\":\"月\",\"value\":\"1\"}],"
            + "\"recharge\":{\"yeePayDesc\":\"单笔限额5万\",\"yeePayLimitAmount\":50000}}";

    /** The loan screen of an approved credit line, its bill row shown. */
    private static LoanActivity approvedLoan() throws Exception {
        final LoanActivity loan = (LoanActivity) FromLauncher.managerMenu("credit_manage");
        await(() -> loan.mAhlvBill.getChildCount() > 0);
        return loan;
    }

    /** The pay password typed on the dialog's number board. */
    private static void password(String digits) throws Exception {
        int[] keys = {R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
                R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};
        for (char c : digits.toCharArray()) {
            tap(ShadowDialog.getLatestDialog().findViewById(keys[c - '0']));
        }
    }

    /** Apply: provider and amount, repayment date, the form with a contact and an empty picture row, the pay password, then the partner's e-protocol page. */
    @Test
    public void applyGoesFromTheDateAndFormToThePartnersProtocolPage() throws Exception {
        enter("stub/credit/delete?id=CR1"); // no credit line yet: the backend holds the application state
        enter("stub/loginconfig/add", CONFIG);
        JSONObject credit = new JSONObject(new String(Files.readAllBytes(Paths.get("src/test/resources/stubdata/credit.json")), "UTF-8"))
                .getJSONArray("rows:credit").getJSONObject(0);
        credit.getJSONObject("application").getJSONArray("companyInfo").put(new JSONObject(
                "{\"name\":\"营业执照\",\"type\":\"photo\",\"required\":\"0\",\"max_pic_count\":\"3\",\"pic_infos\":[]}"));
        enter("stub/credit/add", credit.toString());
        final LoanActivity loan = (LoanActivity) FromLauncher.managerMenu("credit_manage");
        await(() -> "80,000".equals(loan.mTvApplyAmount.getText().toString()));
        assertEquals("河北运融", loan.loanProvider.getText().toString());
        tap(loan.findViewById(R.id.tv_apply));

        final LoanApplyInputDateActivity date = (LoanApplyInputDateActivity) next();
        // the date, and the repayment cycle chosen (its line shown), which 下一步 needs
        await(() -> "2027-01-24".equals(date.vFirstDate.getText().toString()) && date.vFirstDateInfo.length() > 0);
        date.vMoney.setText("60000");
        tap(date.findViewById(R.id.next));

        final LoanApplyInputInfoActivity info = (LoanApplyInputInfoActivity) next();
        await(() -> info.lllist.getChildCount() == 8); // each row and its divider
        tap(info.findViewById(R.id.v_agree));
        tap(info.findViewById(R.id.v_submit)); // the borrower left empty
        assertEquals("请输入借款人", ShadowToast.getTextOfLatestToast());
        ((LoanApplyInputInfoActivity.HolderEt) info.lllist.getChildAt(0).getTag()).vValue.setText("张三");
        ((LoanApplyInputInfoActivity.HolderEt) info.lllist.getChildAt(2).getTag()).vValue.setText("顺达物流");
        tap(((LoanApplyInputInfoActivity.HolderContact) info.lllist.getChildAt(4).getTag()).vValue);
        Activity contacts = next();
        assertEquals(LocationContactsListForLoanActivity.class, contacts.getClass());
        // The phone's address book answers the pick (a device).
        Bundle picked = new Bundle();
        picked.putString("name", "李四");
        picked.putString("phone", "139 0000 0002");
        shadowOf(info).receiveResult(contacts.getIntent(), Activity.RESULT_OK, new Intent().putExtra("data", picked));
        tap(info.findViewById(R.id.v_submit));
        password("135790");

        Activity web = next();
        assertEquals(WebManYiActivity.class, web.getClass());
        assertEquals("https://example.com/manyi/open", web.getIntent().getBundleExtra("default_bundle_key").getString("url"));
        StubServer.Call applied = lastCall("/CreditManage/applyCredit");
        assertEquals(CryptoUtil.md5("135790"), applied.params.get("payPassword"));
        String application = applied.params.get("application");
        assertTrue(application, application.contains("\"creditLine\":\"60000\"") && application.contains("\"providerId\":\"P1\"")
                && application.contains("张三") && application.contains("13900000002") && application.contains("\"firstPayDate\":\"2027-01-24\""));
        assertTrue(application, application.contains("\"name\":\"营业执照\",\"type\":\"photo\""));
    }

    /** A credit to apply for that comes with no provider list: coming back to the loan screen loads it again. */
    @Test
    public void applyFormWithoutProvidersLoadsAgainOnReturn() throws Exception {
        enter("stub/credit/delete?id=CR1"); // no credit line yet
        enter("stub/credit/add", "{\"id\":\"CR0\",\"credit\":{\"applyStatus\":\"0\",\"remark\":{\"desc\":\"暂无可申请的机构\"}}}");
        final LoanActivity loan = (LoanActivity) FromLauncher.managerMenu("credit_manage");
        await(() -> "暂无可申请的机构".equals(loan.mTvApplyDesc.getText().toString()));
        assertEquals("暂无可申请的机构", loan.mTvApplyDesc.getText().toString());
        enter("stub/credit/add", "{\"id\":\"CR0\",\"credit\":{\"applyStatus\":\"0\",\"remark\":{\"desc\":\"请稍后再来申请\"}}}");
        FromLauncher.lastOpened.pause().resume();
        await(() -> "请稍后再来申请".equals(loan.mTvApplyDesc.getText().toString()));
        assertEquals("请稍后再来申请", loan.mTvApplyDesc.getText().toString());
        assertEquals(View.VISIBLE, loan.mLlApply.getVisibility());
    }

    /** Installments: the bill's plans, an amount of 0 refused, a smaller amount's plans and what is left, and the 6-month plan submitted and then read on the loan and its bill. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void installmentsSplitTheBillIntoTheChosenPlan() throws Exception {
        LoanActivity loan = approvedLoan();
        tap(loan.mAhlvBill.getChildAt(0).findViewById(R.id.tv_instalment_pay));
        final LoanInstallmentsActivity split = (LoanInstallmentsActivity) next();
        await(() -> split.useList.getChildCount() == 2);
        assertTrue(texts(split), texts(split).contains("6期|每期205.40元|每期手续费5.40元"));
        assertEquals("b7", lastCall("/CreditManage/billInstalment").params.get("billId"));

        tap(split.findViewById(R.id.edit));
        split.account.setText("0");
        tap(split.findViewById(R.id.sure));
        assertEquals("输入金额不可于小于零!", ShadowToast.getTextOfLatestToast());
        assertEquals("1200", split.account.getText().toString());
        tap(split.findViewById(R.id.edit));
        split.account.setText("640");
        tap(split.findViewById(R.id.sure));
        await(() -> texts(split).contains("每期216.53元"));
        // 640 in 3 and 6 periods, each with its fee of 640 x rate % (0.5, 0.45), and 1200 - 640 left.
        assertTrue(texts(split), texts(split).contains("3期|每期216.53元|每期手续费3.20元|") && texts(split).contains("6期|每期109.55元|每期手续费2.88元|"));
        assertEquals("560元", shown(split, split.tvNeedPayAfterInstallment).getText().toString());
        split.useList.performItemClick(split.useList.getChildAt(1), 1, 1);
        tap(split.findViewById(R.id.commitButton));

        await(() -> lastCall("/CreditManage/commitInstalment") != null);
        StubServer.Call committed = lastCall("/CreditManage/commitInstalment");
        assertEquals("6", committed.params.get("periods"));
        assertEquals("640", committed.params.get("divideAmount"));
        Activity done = next();
        assertEquals(LoanInstallmentSuccessActivity.class, done.getClass());
        // The first repayment is a month after the commit; the loan and its bill then read the split, with 560 left.
        String firstDate = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 30L * 86400000));
        assertTrue(texts(done), texts(done).contains(firstDate));
        final LoanActivity again = (LoanActivity) FromLauncher.open(loan.getIntent());
        await(() -> texts(again).contains("已分期|"));
        assertTrue(texts(again), texts(again).contains("已分期|560.00|") && !texts(again).contains("|分期|"));
        again.mAhlvBill.performItemClick(again.mAhlvBill.getChildAt(0), 0, 0);
        final LoanBillActivity bill = (LoanBillActivity) next();
        await(() -> "12月账单".equals(((TextView) bill.findViewById(R.id.tv_bill_name)).getText().toString()));
        assertEquals("已分期", ((TextView) bill.findViewById(R.id.tv_bill_status)).getText().toString());
        assertEquals("560.00", ((TextView) bill.findViewById(R.id.tv_need_pay)).getText().toString());
        // 查账 reads the split too: 560.00 of the bill due, and the 640 added to the 300.00 in instalments.
        shadowOf(again).clickMenuItem(R.id.query_bill);
        final LoanAuditActivity audit = (LoanAuditActivity) next();
        await(() -> "3,500.00".equals(audit.money.getText().toString()));
        assertEquals("欠款560.00元", audit.tvExistingBill.getText().toString());
        assertEquals("欠款940.00元", audit.tvPendingRepayment.getText().toString());
    }

    /** Repay: the whole amount owed, a larger amount refused, then the bank card hands over to the pay partner's web page. */
    @Test
    public void repayTheLoanHandsOverToTheBankCardPage() throws Exception {
        enter("stub/loginconfig/add", CONFIG);
        LoanActivity loan = approvedLoan();
        tap(loan.findViewById(R.id.tv_repay));
        final LoanRepayForLoanActivity repay = (LoanRepayForLoanActivity) next();
        await(() -> lastCall("/CreditManage/checkOnlineRepay") != null && repay.lvPayMethod.getChildCount() == 3);
        assertEquals("确认还款20000.0元", repay.btnPayAll.getText().toString());
        // 账户余额 reads the kept balance that may be paid from.
        await(() -> texts(repay).contains("余额1000.5元"));
        shown(repay, "余额1000.5元");
        // The loan's 还款 offers no 分期还款 that does nothing.
        assertTrue(texts(repay), !("|" + texts(repay)).contains("|分期还款|"));

        tap(repay.findViewById(R.id.edit));
        repay.tvPayMoney.setText("25000");
        tap(repay.findViewById(R.id.sure));
        assertEquals("确认还款20000.0元", repay.btnPayAll.getText().toString());
        // An amount in cents stays as typed, with no float tail.
        tap(repay.findViewById(R.id.edit));
        repay.tvPayMoney.setText("500.3");
        tap(repay.findViewById(R.id.sure));
        assertEquals("确认还款500.3元", repay.btnPayAll.getText().toString());
        tap(repay.findViewById(R.id.edit));
        repay.tvPayMoney.setText("5000");
        tap(repay.findViewById(R.id.sure));
        tap(repay.lvPayMethod.getChildAt(2));
        tap(repay.btnPayAll);

        await(() -> lastCall("/CreditManage/totalRepay") != null);
        assertEquals("5000.0", lastCall("/CreditManage/totalRepay").params.get("totalFee"));
        assertEquals("2", lastCall("/CreditManage/totalRepay").params.get("payMode"));
        Intent web = FromLauncher.nextIntent();
        assertEquals("assistant.common.pay.PayWebActivity", web.getComponent().getClassName());
        assertEquals("https://example.com/yeepay/loan", web.getBundleExtra("default_bundle_key").getString("url"));
    }

    /** The loan's 还款 from 账户余额: a wrong pay password changes nothing; the right one lowers 已使用, the amount to repay, the balance and 查账, and 还款记录 lists it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void loanRepaidFromTheBalanceTakesThePayPassword() throws Exception {
        enter("Account/resetPayPassword?password=" + CryptoUtil.md5("246802"));
        LoanActivity loan = approvedLoan();
        tap(loan.findViewById(R.id.tv_repay));
        final LoanRepayForLoanActivity repay = (LoanRepayForLoanActivity) next();
        await(() -> texts(repay).contains("余额1000.5元"));
        tap(repay.findViewById(R.id.edit));
        repay.tvPayMoney.setText("500");
        tap(repay.findViewById(R.id.sure));
        tap(repay.lvPayMethod.getChildAt(1));
        tap(repay.btnPayAll);
        password("135791");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        final LoanActivity unchanged = (LoanActivity) FromLauncher.open(loan.getIntent());
        await(() -> unchanged.mTvAmountUsed.length() > 0);
        assertEquals("已使用20,000元", unchanged.mTvAmountUsed.getText().toString());

        tap(repay.btnPayAll);
        password("246802");
        assertEquals(LoanRepaySuccessActivity.class, next().getClass());
        final LoanActivity again = (LoanActivity) FromLauncher.open(loan.getIntent());
        await(() -> "已使用19,500.00元".equals(again.mTvAmountUsed.getText().toString()));
        assertEquals("已使用19,500.00元", again.mTvAmountUsed.getText().toString());
        // the remaining line rises by the 500 repaid: 30,500.00 + 19,500.00 = 总额度50,000, the ring at 61 (of 100)
        shown(again, "30,500.00");
        assertTrue(texts(again), texts(again).contains("|30,500.00|总额度50,000元|已使用19,500.00元|"));
        final java.lang.reflect.Field ring = RoundProgressView.class.getDeclaredField("progress");
        ring.setAccessible(true);
        await(() -> ring.getInt(again.mRpvAmountStatus) == 61);
        assertEquals(61, ring.getInt(again.mRpvAmountStatus));
        tap(again.findViewById(R.id.tv_repay));
        final LoanRepayForLoanActivity repayAgain = (LoanRepayForLoanActivity) next();
        await(() -> texts(repayAgain).contains("余额500.5元"));
        shown(repayAgain, "余额500.5元");
        assertEquals("确认还款19500.0元", repayAgain.btnPayAll.getText().toString());
        shadowOf(again).clickMenuItem(R.id.query_bill);
        final LoanAuditActivity audit = (LoanAuditActivity) next();
        await(() -> "3,000.00".equals(audit.money.getText().toString()));
        assertEquals("3,000.00", audit.money.getText().toString());
        tap(audit.findViewById(R.id.repay_record));
        final Activity records = next();
        await(() -> texts(records).contains("500.00"));
        assertTrue(texts(records), texts(records).contains("|500.00"));
    }

    /** Raise the limit: an amount above the measured limit is held to it, the request opens the success screen and is listed in 提额记录. */
    @Test
    public void raiseTheLimitHoldsTheAmountToTheMeasuredLimit() throws Exception {
        LoanActivity loan = approvedLoan();
        tap(loan.findViewById(R.id.ll_up_loan_amount));
        final LoanToMentionTheAmountActivity raise = (LoanToMentionTheAmountActivity) next();
        assertEquals("80,000", raise.vMoney.getText().toString());
        raise.vMoney.setText("90000");
        tap(raise.bNext);
        assertEquals("填写金额不能超过80000", ShadowToast.getTextOfLatestToast());

        await(() -> lastCall("/CreditManage/adjustLoanAmount") != null);
        assertEquals("80000", lastCall("/CreditManage/adjustLoanAmount").params.get("newAmount"));
        Activity done = next();
        assertEquals(LoanToMentionTheAmountSuccessActivity.class, done.getClass());
        assertTrue(texts(done), texts(done).contains("申请额度80,000元"));
        // 提额记录 lists the application.
        tap(loan.findViewById(R.id.ll_up_loan_amount));
        shadowOf(next()).clickMenuItem(R.id.loan_up_history);
        final Activity records = next();
        await(() -> texts(records).contains("80000|"));
        assertTrue(texts(records), texts(records).contains("80000|"));
    }

    /** Third-party accounts: a loan of source "1" shows a finance list, its consumption and liabilities, and a record's detail. */
    @Test
    public void thirdPartyAccountsListConsumptionAndLiabilities() throws Exception {
        enter("stub/credit/add?id=CR1&loanSource=1");
        LoanActivity loan = approvedLoan();
        assertEquals("财务清单", loan.mTvRepay.getText().toString());
        tap(loan.mTvRepay);

        final LoanThirdPartyAccountsActivity accounts = (LoanThirdPartyAccountsActivity) next();
        await(() -> texts(accounts).contains("-800.00|(打车费)|剩余本金800.00"));
        assertEquals("1", lastCall("/CreditManage/GLPConsumeList").params.get("loanSource"));
        FromLauncher.tapText(accounts, "(打车费)");
        assertEquals(AccountTradeDetailActivity.class, next().getClass());
        tap(accounts.findViewById(R.id.tv_liability));
        await(() -> texts(accounts).contains("500.00|(送货费)|待还500.00"));
        assertTrue(texts(accounts), texts(accounts).contains("500.00|(送货费)|待还500.00"));
    }

    /** Audit: the menu's bill query shows what is owed; the coming bill opens its list. */
    @Test
    public void auditShowsWhatIsOwed() throws Exception {
        LoanActivity loan = approvedLoan();
        shadowOf(loan).clickMenuItem(R.id.query_bill);
        final LoanAuditActivity audit = (LoanAuditActivity) next();
        await(() -> "3,500.00".equals(audit.money.getText().toString()));
        assertEquals("3,500.00", audit.money.getText().toString());
        assertEquals("欠款1,200.00元", audit.tvExistingBill.getText().toString());
        assertEquals("欠款2,000.00元", audit.tvSoonExistBill.getText().toString());
        assertEquals("欠款300.00元", audit.tvPendingRepayment.getText().toString());
        tap(audit.soonExistBillLl);
        assertEquals(LoanAccountActivity.class, next().getClass());
    }

    /** Audit: the coming bill's list shows the bill that is not yet due. */
    @Test
    public void comingBillListShowsTheUnarrivedBill() throws Exception {
        shadowOf(approvedLoan()).clickMenuItem(R.id.query_bill);
        final LoanAuditActivity audit = (LoanAuditActivity) next();
        tap(audit.soonExistBillLl);
        final LoanAccountActivity bills = (LoanAccountActivity) next();
        await(() -> texts(bills).contains("未出账单"));
        assertTrue(texts(bills), texts(bills).contains("未出账单|1,200.00|本金：1,180.00元    利息：20.00元|12.26-01.25|未出账"));
    }

    /** Audit: the due bill's list shows the bill that has come due. */
    @Test
    public void dueBillListShowsTheArrivedBill() throws Exception {
        enter("stub/loan_account_bill/add", "{\"bill_id\":\"AB1\",\"bill_name\":\"十二月账单\",\"bill_date\":\"11.26-12.25\",\"amount\":\"800.00\","
                + "\"principal\":\"790.00\",\"interest\":\"10.00\",\"bill_status\":\"1\",\"bill_status_desc\":\"已出账\"}");
        shadowOf(approvedLoan()).clickMenuItem(R.id.query_bill);
        tap(((LoanAuditActivity) next()).existingBillLl);
        final LoanAccountActivity bills = (LoanAccountActivity) next();
        await(() -> texts(bills).contains("十二月账单"));
        assertTrue(texts(bills), texts(bills).contains("十二月账单|800.00|本金：790.00元    利息：10.00元|11.26-12.25|已出账"));
    }

    /** Bills: the bill row opens the bill; its repayment finds the balance short, then the bank card hands over to the pay partner's page. */
    @Test
    public void billRepaymentHandsOverToTheBankCardPage() throws Exception {
        enter("stub/loginconfig/add", CONFIG);
        LoanActivity loan = approvedLoan();
        loan.mAhlvBill.performItemClick(loan.mAhlvBill.getChildAt(0), 0, 0);
        final LoanBillActivity bill = (LoanBillActivity) next();
        await(() -> "12月账单".equals(((TextView) bill.findViewById(R.id.tv_bill_name)).getText().toString()));
        assertEquals("1200.00", ((TextView) bill.findViewById(R.id.tv_need_pay)).getText().toString());
        tap(bill.findViewById(R.id.tv_pay));

        final LoanRepayActivity repay = (LoanRepayActivity) next();
        await(() -> repay.lvPayMethod.getChildCount() == 3);
        tap(repay.lvPayMethod.getChildAt(1));
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        tap(repay.lvPayMethod.getChildAt(2));
        tap(repay.btnPayAll);
        await(() -> lastCall("/CreditManage/repayBy3party") != null);
        StubServer.Call paid = lastCall("/CreditManage/repayBy3party");
        assertEquals("1200.0", paid.params.get("totalFee"));
        assertEquals("b7", paid.params.get("billId"));
        assertEquals("assistant.common.pay.PayWebActivity", FromLauncher.nextIntent().getComponent().getClassName());
    }

    /** A part of the bill repaid from 账户余额: a wrong pay password changes nothing; the right one lowers the bill, 查账 and the balance, and 还款记录 lists it. */
    @Test
    public void billRepaidFromTheBalanceTakesThePayPassword() throws Exception {
        enter("Account/resetPayPassword?password=" + CryptoUtil.md5("246802"));
        LoanActivity loan = approvedLoan();
        loan.mAhlvBill.performItemClick(loan.mAhlvBill.getChildAt(0), 0, 0);
        final LoanBillActivity bill = (LoanBillActivity) next();
        await(() -> "1200.00".equals(((TextView) bill.findViewById(R.id.tv_need_pay)).getText().toString()));
        tap(bill.findViewById(R.id.tv_pay));
        final LoanRepayActivity repay = (LoanRepayActivity) next();
        await(() -> texts(repay).contains("余额1000.5元"));
        tap(repay.findViewById(R.id.edit));
        repay.tvPayMoney.setText("236");
        tap(repay.findViewById(R.id.sure));
        tap(repay.lvPayMethod.getChildAt(1));
        tap(repay.btnPayAll);
        password("135791");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        final LoanBillActivity unchanged = (LoanBillActivity) FromLauncher.open(bill.getIntent());
        await(() -> ((TextView) unchanged.findViewById(R.id.tv_need_pay)).length() > 0);
        assertEquals("1200.00", ((TextView) unchanged.findViewById(R.id.tv_need_pay)).getText().toString());

        tap(repay.btnPayAll);
        password("246802");
        assertEquals(LoanRepaySuccessActivity.class, next().getClass());
        assertEquals("236.0", lastCall("/CreditManage/repay").params.get("totalFee"));
        assertEquals("POST", lastCall("/CreditManage/repay").method);
        assertEquals(CryptoUtil.md5("246802"), lastCall("/CreditManage/repay").params.get("password"));
        // The bill owes 236 less, and its 还款 reads the balance 236 lower.
        final LoanBillActivity repaid = (LoanBillActivity) FromLauncher.open(bill.getIntent());
        await(() -> "964.00".equals(((TextView) repaid.findViewById(R.id.tv_need_pay)).getText().toString()));
        assertEquals("964.00", ((TextView) repaid.findViewById(R.id.tv_need_pay)).getText().toString());
        tap(repaid.findViewById(R.id.tv_pay));
        final LoanRepayActivity again = (LoanRepayActivity) next();
        await(() -> texts(again).contains("余额764.5元"));
        shown(again, "余额764.5元");
        assertEquals("确认还款964.0元", again.btnPayAll.getText().toString());
        // The loan's bill row and 查账 owe 236 less, and 还款记录 lists the repay.
        final LoanActivity loanAgain = (LoanActivity) FromLauncher.open(loan.getIntent());
        await(() -> texts(loanAgain).contains("964.00"));
        assertTrue(texts(loanAgain), texts(loanAgain).contains("|964.00|"));
        shadowOf(loanAgain).clickMenuItem(R.id.query_bill);
        final LoanAuditActivity audit = (LoanAuditActivity) next();
        await(() -> "3,264.00".equals(audit.money.getText().toString()));
        assertEquals("3,264.00", audit.money.getText().toString());
        assertEquals("欠款964.00元", audit.tvExistingBill.getText().toString());
        tap(audit.findViewById(R.id.repay_record));
        final Activity records = next();
        await(() -> texts(records).contains("236.00"));
        assertTrue(texts(records), texts(records).contains("|236.00"));
    }

    /** A bill's whole amount due repaid from 账户余额 reads settled: the loan's row in the done style without 分期 or 还款, and 账单详情 已结清 without them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void billRepaidInFullReadsSettled() throws Exception {
        enter("Account/resetPayPassword?password=" + CryptoUtil.md5("246802"));
        enter("CreditManage/commitInstalment?billId=b7&divideAmount=967&periods=3"); // 233.00 of the bill left due
        LoanActivity loan = approvedLoan();
        tap(loan.mAhlvBill.getChildAt(0).findViewById(R.id.tv_pay));
        final LoanRepayActivity repay = (LoanRepayActivity) next();
        await(() -> texts(repay).contains("余额1000.5元"));
        tap(repay.lvPayMethod.getChildAt(1));
        tap(repay.btnPayAll);
        password("246802");
        assertEquals(LoanRepaySuccessActivity.class, next().getClass());

        final LoanActivity again = (LoanActivity) FromLauncher.open(loan.getIntent());
        await(() -> texts(again).contains("|已结清|0.00|"));
        assertTrue(texts(again), texts(again).contains("|已结清|0.00|"));
        // The done style: no 查账 beside it, and no 分期 or 还款 under it.
        assertEquals("", ((TextView) again.mAhlvBill.getChildAt(0).findViewById(R.id.tv_right)).getText().toString());
        assertEquals(View.GONE, again.mAhlvBill.getChildAt(0).findViewById(R.id.ll_action_bar).getVisibility());
        again.mAhlvBill.performItemClick(again.mAhlvBill.getChildAt(0), 0, 0);
        final LoanBillActivity bill = (LoanBillActivity) next();
        await(() -> "已结清".equals(((TextView) bill.findViewById(R.id.tv_bill_status)).getText().toString()));
        assertEquals("已结清", ((TextView) bill.findViewById(R.id.tv_bill_status)).getText().toString());
        assertFalse(bill.findViewById(R.id.tv_instalment_pay).isShown() || bill.findViewById(R.id.tv_pay).isShown());
    }
}
