package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.assistantFunction;
import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.enter;
import static com.talritix.manager.FromLauncher.findText;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.managerMenu;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.texts;
import static com.talritix.manager.OnPhone.laidOut;
import static com.talritix.manager.OnPhone.shown;
import static com.talritix.manager.OnPhone.tapOnPhone;
import static com.talritix.manager.OnPhone.withHint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.assistant.R;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.manager.view.activity.LoanApplyInputDateActivity;
import com.talritix.manager.view.activity.LoanApplyInputInfoActivity;

import stubserver.StubServer;

/** Screens that now have room on a phone, and screens that now start as they should, each from a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RoomAndStartsJobsTest {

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

    /** Fails unless the whole of the view lies on the screen, once scrolled into sight. */
    private static void wholeOnScreen(Activity screen, View view) {
        shown(screen, view);
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        assertEquals(seen + " of " + view.getHeight() + " px", view.getHeight(), seen.height());
    }

    /** 员工账户: a bill waiting to be settled opens its settle form, whose 确定 shows below the fields and settles the bill. */
    @Test
    public void employeeAccountSettleFormsSureShowsAndSettlesTheBill() throws Exception {
        enter("api/Finance/EmployeeAccount/employeeAccountTotal", "{\"id\":\"B59\",\"company_id\":\"C21\",\"mgr_id\":\"U31\"}");
        enter("api/Finance/EmployeeAccount/employeeAccountTotal", "{\"id\":\"B60\",\"company_id\":\"C22\",\"mgr_id\":\"U32\"}");
        enter("api/Finance/BillOperate/accountBillReview?req=B60");
        final Activity accounts = assistantFunction("employeeAccount");
        await(() -> lastCall("/employeeACListApp") != null);
        // 保定网点's bill passed in 待审核 names its reviewer, the caller, when opened from 待结算.
        tapOnPhone(accounts, "待审核");
        await(() -> texts(accounts).contains("网点: 保定网点"));
        tapOnPhone(accounts, "网点: 保定网点");
        final Activity review = next();
        await(() -> texts(review).contains("1280.5元"));
        tapOnPhone(review, "通过");
        await(() -> lastCall("/BillOperate/accountBillReview") != null);
        tapOnPhone(accounts, "待结算");
        await(() -> texts(accounts).contains("网点: 保定网点"));
        tapOnPhone(accounts, "网点: 保定网点");
        final Activity bill = next();
        await(() -> texts(bill).contains("1280.5元"));
        assertTrue(texts(bill), texts(bill).contains("审核人：13800000037|"));
        tapOnPhone(bill, "结算");
        final Activity settle = next();
        assertEquals(EmployeeACSettleActivity.class, settle.getClass());
        await(() -> texts(settle).contains("1280.5元"));
        tapOnPhone(settle, "确定");
        await(() -> lastCall("/BillOperate/accountBillSettle") != null);
        String req = lastCall("/BillOperate/accountBillSettle").params.get("req");
        assertTrue(req, req.contains("\"bill_id\":\"B59\""));
        // Settled, the bill has left 待结算, where 邯郸网点's is still listed.
        tapOnPhone(accounts, "待审核");
        await(() -> !texts(accounts).contains("网点: 邯郸网点"));
        tapOnPhone(accounts, "待结算");
        await(() -> texts(accounts).contains("网点: 邯郸网点"));
        assertFalse(texts(accounts), texts(accounts).contains("网点: 保定网点"));
        // The settled bill stays in 交账记录, which asks no state.
        tapOnPhone(accounts, "交账记录");
        await(() -> texts(accounts).contains("网点: 保定网点"));
        assertTrue(texts(accounts), texts(accounts).contains("网点: 保定网点") && texts(accounts).contains("网点: 邯郸网点"));
    }

    /** 生意圈: under a post that has a comment already, a comment sent shows whole on the phone, its row readable. */
    @Test
    public void aCommentSentUnderACirclePostShowsWholeOnThePhone() throws Exception {
        enter("BusinessCircle/publish?id=P59&type=circle&viewRange=3&uid=U9&user_name=" + URLEncoder.encode("周师傅", "UTF-8")
                + "&content=" + URLEncoder.encode("{\"content\": \"今日有车去广州\", \"photos\": []}", "UTF-8"));
        enter("BusinessCircle/addComment?publish_id=P59&comment_id=0&uid=U8&user_id=U8&user_name=" + URLEncoder.encode("李师傅", "UTF-8")
                + "&content=" + URLEncoder.encode("几点走", "UTF-8"));
        final Activity circle = managerMenu("bc_publish");
        await(() -> texts(circle).contains("今日有车去广州"));
        tapOnPhone(circle, "今日有车去广州");
        final Activity detail = next();
        await(() -> findText(laidOut(detail), "几点走") != null);
        ((TextView) detail.findViewById(R.id.et_input)).setText("明天也有");
        tapOnPhone(detail, "发送");
        // In the comment list, not the input box that still holds it until the answer.
        final View comments = detail.findViewById(R.id.llrc_circle);
        await(() -> laidOut(detail) != null && findText(comments, "明天也有") != null);
        View row = findText(laidOut(detail), "明天也有");
        assertTrue(texts(detail), row != null);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        wholeOnScreen(detail, row);
    }

    /** 扫码入库 starts in PDA mode: its waybill field shows at once (no camera), and a waybill typed in joins the list on the phone. */
    @Test
    public void scanIntoWarehouseShowsItsWaybillFieldAtStartAndListsATypedWaybill() throws Exception {
        enter("stub/Order/add?order_num=YD5901&query_num=YD5901X&od_link_id=od5901&num=1&wh_n=1");
        final Activity scan = assistantFunction(FunctionManager.KEY_SCAN_IN_WAREHOUSE);
        assertEquals(ScanStockOpActivity.class, scan.getClass());
        TextView field = withHint(scan, scan.getString(R.string.ass_search_order_hint));
        assertFalse(texts(scan), texts(scan).contains(scan.getString(R.string.library_flash_on)));
        field.setText("YD5901X");
        await(() -> findText(laidOut(scan), "YD5901") != null);
        shown(scan, "YD5901");
    }

    /** 申请额度, the date step: the amount starts locked, 修改 unlocks it, and the amount typed goes on to the form. */
    @Test
    public void loanDateModifyUnlocksTheAmountAndTheNewAmountIsTaken() throws Exception {
        enter("stub/credit/delete?id=CR1");
        enter("stub/loginconfig/add", "{\"repay_cycle\":[{\"desc\":\"月\",\"value\":\"1\"}]}");
        final Activity loan = managerMenu("credit_manage");
        await(() -> texts(loan).contains("80,000"));
        tapOnPhone(loan, loan.getString(R.string.loan_tv_apply));
        final Activity date = next();
        assertEquals(LoanApplyInputDateActivity.class, date.getClass());
        await(() -> !((TextView) date.findViewById(R.id.first_date)).getText().toString().isEmpty());
        TextView amount = withHint(date, date.getString(R.string.activity_loan_apply_input_date_hint_money));
        assertFalse(amount.isEnabled());
        tapOnPhone(date, date.getString(R.string.act_modify));
        assertTrue(amount.isEnabled());
        amount.setText("50000");
        tapOnPhone(date, date.getString(R.string.act_next));
        final Activity form = next();
        assertEquals(LoanApplyInputInfoActivity.class, form.getClass());
        assertEquals("50000", form.getIntent().getStringExtra("creditLine"));
    }
}
