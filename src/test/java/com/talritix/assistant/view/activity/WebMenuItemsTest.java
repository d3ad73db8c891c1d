/*
 * Checks that web menu items open the page their menu data names. Each test opens a screen through
 * FromLauncher, waits for the entry's text, taps it, and checks which browser activity comes next
 * and which address its WebView loaded last. The entries are the finance panel's 更多 on the
 * assistant home, two entries of the all-functions screen, and the manual on the manager's credit
 * screen. That last one opens the common BrowserActivity instead of AssBrowserActivity.
 */
package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.await;
import static com.talritix.manager.FromLauncher.next;
import static com.talritix.manager.FromLauncher.tap;
import static com.talritix.manager.FromLauncher.tapText;
import static com.talritix.manager.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.talritix.manager.FromLauncher;

import stubserver.StubServer;
import talritix.app.R;

/** Menu items that are web pages open the page their menu data names, from a login. */
@RunWith(RobolectricTestRunner.class)
public class WebMenuItemsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub once for the class and passes its address to the app through
        // app.server.url.
        System.setProperty("app.server.url", StubServer.start());
    }

    @Before
    public void clear() {
        // Resets the stub before each test so one test's calls are not read by the next.
        StubServer.reset();
    }

    /** The address the browser screen loaded. */
    private static String loaded(Activity browser) {
        // Reads the address from the WebView's Robolectric shadow, which records what was last
        // passed for loading.
        return shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void moreOfTheAssistantHomesFinancePanelOpensTheFinancePage() throws Exception {
        final Activity main = FromLauncher.assistantMain();
        await(() -> texts(main).contains("金融服务|"));
        tapText(main, "更多");
        Activity more = next();
        assertEquals(AssBrowserActivity.class, more.getClass());
        assertEquals("https://example.com/finance", loaded(more));
    }

    @Test
    public void webItemsOfAllFunctionsOpenTheirPages() throws Exception {
        final Activity all = FromLauncher.assistantFunction("all");
        assertEquals(AllFunctionActivity.class, all.getClass());
        await(() -> texts(all).contains("签收确认|"));
        tapText(all, "签收确认");
        Activity confirm = next();
        assertEquals(AssBrowserActivity.class, confirm.getClass());
        // This entry's page is served by the stub, so the expected address is built from
        // StubServer.url().
        assertEquals(StubServer.url() + "stub/pages/dr_confirm.html", loaded(confirm));

        // The all-functions screen stays open behind the browser, so its next entry is tapped on
        // it directly.
        tapText(all, "税务贷");
        Activity taxLoan = next();
        assertEquals(AssBrowserActivity.class, taxLoan.getClass());
        assertEquals("https://example.com/tax_loan", loaded(taxLoan));
    }

    @Test
    public void managerLoanManualOpensThePageOfTheCreditInfo() throws Exception {
        final Activity loan = FromLauncher.managerMenu("credit_manage");
        assertEquals(com.talritix.manager.view.activity.LoanActivity.class, loan.getClass());
        // The credit info call is awaited before the manual entry is looked for.
        await(() -> FromLauncher.lastCall("/CreditManage/getCreditInfo") != null);
        await(() -> texts(loan).contains("使用手册|"));
        tapText(loan, "使用手册");
        Activity manual = next();
        assertEquals(assistant.common.internet.BrowserActivity.class, manual.getClass());
        assertEquals("https://example.com/loan/manual", loaded(manual));
    }
}
