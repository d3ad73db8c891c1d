/*
 * Opens the account detail screen for one branch balance and follows its trade button. The
 * DataBean carries branch id c9, a name and balance 1200.50, which must show unchanged in
 * tv_balance. The intent the trade button starts is launched as AccountTradeRecordActivity. That
 * screen's last request must ask for tab vir_com_tr_group and mention c9, so the records shown are
 * that branch's.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.account.AccountListInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void branchBalanceOpensThatBranchsTradeRecords() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        AccountListInfo.DataBean branch = new AccountListInfo.DataBean();
        branch.comId = "c9";
        branch.comName = "石家庄网点";
        branch.balance = "1200.50";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AccountDetailActivity.start(caller, branch);
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The balance is shown exactly as given, so 1200.50 keeps its trailing zero.
        assertEquals("1200.50", ((TextView) detail.findViewById(R.id.tv_balance)).getText().toString());

        detail.findViewById(R.id.btn_trade).performClick();
        Intent trade = shadowOf(detail).getNextStartedActivity();
        // Setup alone is enough: only the records screen's loading request is checked, not its
        // views.
        Robolectric.buildActivity(AccountTradeRecordActivity.class, trade).setup();
        ShadowLooper.idleMainLooper();

        StubServer.Call call = StubServer.requests().get(StubServer.requests().size() - 1);
        assertEquals("vir_com_tr_group", call.params.get("tab"));
        // The whole parameter map is searched for c9 because the test does not fix which parameter
        // holds the branch id; the call's text is the failure message.
        assertTrue(call.toString(), call.params.toString().contains("c9"));
    }
}
