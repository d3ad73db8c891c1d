/*
 * Checks that opening the BI report function leads to the turnover report page, and that this page
 * sends two report queries to the server. A hand-built function entry is clicked on a bare
 * Activity, and the Intent it starts is used to launch BIReportActivity in a new Robolectric
 * controller. IO-scheduler work is set to run immediately, so the page's requests finish during
 * setup and one main-looper idle. The Rx hooks are reset after each test so this scheduler does
 * not carry into other tests.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.util.FunctionManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BIReportActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * The key doubles as the description, and the entry is marked visible and native so the
     * function manager opens it directly.
     */
    private static FunctionItem item(String key) {
        FunctionItem item = new FunctionItem();
        item.key = key;
        item.desc = key;
        item.show = FunctionManager.SHOW_VISIBLE;
        item.permission = FunctionManager.PERMISSION_NATIVE;
        return item;
    }

    @Test
    public void theTurnoverPageAsksTheServerForItsTotalsAndDetail() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        FunctionItem bi = item(FunctionManager.KEY_BI_REPORT);
        // The turnover report is added as the BI entry's single child node.
        bi.nodes.add(item(FunctionManager.KEY_TURNOVER_BI_REPORT));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionManager manager = FunctionManager.getInstance();
        manager.handleFunctionClick(home, manager.buildFunctionEntry(bi));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BIReportActivity.class.getName(), next.getComponent().getClassName());

        // Cleared after the click and before the page starts, so only the page's own requests are
        // counted below.
        StubServer.reset();
        Robolectric.buildActivity(BIReportActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        List<String> contents = new ArrayList<>();
        for (StubServer.Call call : StubServer.requests()) {
            // Keeps only report searches whose recorded text names the turnover report.
            if (call.path.endsWith("/api/Table/Search/report") && call.toString().contains("turnover_bi_r")) {
                contents.add(call.toString());
            }
        }
        // Exactly two such queries are expected, one asking for totals and one for detail.
        assertEquals(contents.toString(), 2, contents.size());
        assertTrue(contents.toString(), contents.toString().contains("total") && contents.toString().contains("detail"));
    }
}
