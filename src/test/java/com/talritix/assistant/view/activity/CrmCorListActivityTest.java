/*
 * Checks the customer-list requests of CrmCorListActivity, using listCalls to keep only calls
 * whose tab is cor_bi_list. The first test checks that the opening request asks for type "all" and
 * page_num "1". It then checks that clicking filter_pre_run_off_cor asks again with an empty type.
 * The second test seeds twenty customers, waits for the first one to show and scrolls to the last
 * row. It then waits for a request for page_num "2". The second test sets no immediate scheduler,
 * so it polls with await rather than idling once.
 */
package com.talritix.assistant.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talritix.assistant.R;
import com.talritix.manager.FromLauncher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CrmCorListActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("app.server.url", StubServer.start());
    }

    @After
    public void hooks() {
        RxJavaHooks.reset();
    }

    /**
     * Keeps the recorded calls in their recorded order, so the last element is the newest list
     * request. An empty result makes the callers' get(size - 1) throw.
     */
    private static List<StubServer.Call> listCalls() {
        List<StubServer.Call> list = new ArrayList<>();
        for (StubServer.Call call : StubServer.requests()) {
            if ("cor_bi_list".equals(call.params.get("tab"))) {
                list.add(call);
            }
        }
        return list;
    }

    @Test
    public void customerListAsksAllThenPreRunOffCustomers() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        StubServer.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CrmCorListActivity.start(caller, "");
        CrmCorListActivity activity = Robolectric.buildActivity(CrmCorListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        List<StubServer.Call> calls = listCalls();
        // The opening request must ask for every customer, type "all".
        assertEquals("all", calls.get(calls.size() - 1).params.get("type"));
        // page_num is compared as the string "1".
        assertEquals("1", calls.get(calls.size() - 1).params.get("page_num"));

        // Reset so that the next assertion sees only the request made by the filter click.
        StubServer.reset();
        activity.findViewById(R.id.filter_pre_run_off_cor).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        calls = listCalls();
        // The pre-run-off filter sends an empty type, not "all".
        assertEquals("", calls.get(calls.size() - 1).params.get("type"));
    }

    @Test
    public void scrollingToTheEndOfAFullPageAsksForTheNextPage() throws Exception {
        StubServer.reset();
        // Twenty customers, ids c0 to c19, each name being a percent-encoded prefix followed by
        // the index.
        for (int i = 0; i < 20; i++) {
            FromLauncher.enter("stub/Search/add?cor_id=c" + i + "&name=%E5%AE%A2%E6%88%B7" + i);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CrmCorListActivity.start(caller, "");
        final CrmCorListActivity activity = Robolectric.buildActivity(CrmCorListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Waits until the first customer's row has been rendered before scrolling.
        FromLauncher.await(() -> FromLauncher.texts(activity).contains("客户0"));

        // The user scrolls to the end of the first page of customers.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // Scrolls to the adapter's last row; reaching the end of the list is what should request
        // the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // listCalls is recomputed on every poll, so requests that arrive while waiting are seen.
        FromLauncher.await(() -> FromLauncher.texts(activity) != null && "2".equals(listCalls().get(listCalls().size() - 1).params.get("page_num")));
        assertEquals("2", listCalls().get(listCalls().size() - 1).params.get("page_num"));
    }
}
