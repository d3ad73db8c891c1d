/*
 * Follows the manager's credit menu to the offline repayment screen and checks the bank account it
 * shows for the loan's provider. Tests run at a fixed 360x640dp screen so the layouts are sized
 * the same each run. The stub server is started once per class and reset before each test.
 * lastText picks one "还款" button among several with the same text by taking the last match in
 * view-tree order.
 */
package com.talritix.manager.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.lastCall;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;

/** The manager's manual repayment (人工还款): the loan's provider's bank accounts to transfer to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LoanManualRepaymentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    /** The last shown TextView under root whose text is exactly text, else null. */
    private static TextView lastText(View root, String text) {
        // Comparing FromLauncher.findText's result with root tells whether root itself matches,
        // and only then is root cast to TextView.
        TextView found = FromLauncher.findText(root, text) == root ? (TextView) root : null;
        // Children are scanned in order, and each later match replaces the earlier one, so the
        // deepest-last match in depth-first order wins. For example, with bill-row buttons first
        // and the loan's button after them, the loan's button is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView inChild = lastText(((ViewGroup) root).getChildAt(i), text);
            found = inChild != null ? inChild : found;
        }
        return found;
    }

    /** Repay offline: the loan's repayment opens the bank accounts of the loan's provider. */
    @Test
    public void offlineRepaymentShowsTheProvidersBankAccount() throws Exception {
        final Activity loan = FromLauncher.managerMenu("credit_manage");
        await(() -> texts(loan).contains("|还款|"));
        tap(lastText(loan.getWindow().getDecorView(), "还款")); // the loan's 还款 button, below the bill rows' own
        final Activity repay = next();
        // Both the online-repay check call and the offline option must be present before the
        // offline option is tapped.
        await(() -> lastCall("/CreditManage/checkOnlineRepay") != null && texts(repay).contains("线下支付"));
        tapText(repay, "线下支付");
        // The confirm button is found by its full label, which includes the amount, so this tap
        // also checks the amount shown.
        tapText(repay, "确认还款20000.0元");

        final Activity manual = next();
        assertEquals(LoanArtificialRepaymentActivity.class, manual.getClass());
        await(() -> texts(manual).contains("6222 0204 0000 1111"));
        // Each label and its value sit in adjacent texts of the dump, and one other text must not
        // appear at all.
        assertTrue(texts(manual), texts(manual).contains("收款户名|河北运融信息服务有限公司|")
                && texts(manual).contains("收款账号|6222 0204 0000 1111|") && !texts(manual).contains("冀通"));
        // The bank details are requested for the loan's provider, P1.
        assertEquals("P1", lastCall("/CreditManage/getRepayBankTip").params.get("providerId"));
    }
}
