/*
 * Tests the paging of ListRefreshActivity with a subclass that serves 45 numbered rows, 20 at a
 * time. Each load request records the index it starts from, and one request can be made to fail at
 * a chosen index. A pull is triggered by calling the refresh layout's listener through reflection.
 * Paging on is driven by laying the list out and idling the main looper until the list reaches its
 * end and asks for the next page.
 */
package com.talritix.library.app.refresh;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.manager.hebeikuaiyun.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListRefreshActivityTest {

    /** A list screen as the stock and line lists build it: 20 rows a page, 45 rows in all. */
    public static class PagedList extends ListRefreshActivity {
        /**
         * The start index of every loadData call, in order, compared as a string in the tests.
         */
        final List<Integer> requestedFrom = new ArrayList<>();
        /**
         * The start index of the one request that should fail. A value of -1 means none, and it
         * goes back to -1 once used, so a retry succeeds.
         */
        int failFrom = -1;

        @Override
        public void loadData(ArrayList<?> items, int count) {
            // The list passed in sets the start. A refresh passes no rows, so it starts at 0 even
            // while 20 rows are shown, as failedPullKeepsTheRowsShown records.
            int from = items.size();
            requestedFrom.add(from);
            if (from == failFrom) {
                failFrom = -1;
                // Null data marks the load as failed, while true keeps more pages expected.
                onDataLoaded(null, true);
                return;
            }
            ArrayList<String> page = new ArrayList<>();
            // Rows run from the start index up to min(45, from + count). Starting at 40 with count
            // 20 gives five rows, 行40 to 行44.
            for (int i = from; i < Math.min(45, from + count); i++) {
                page.add("行" + i);
            }
            // More remains while the rows so far are under 45. Pages ending at 20 and 40 say yes,
            // and 40 + 5 = 45 says no, so paging stops there.
            onDataLoaded(page, from + page.size() < 45);
        }

        @Override
        public RefreshAdapter createAdapter() {
            return new RefreshAdapter(this) {
                @Override
                public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                    return new RefreshViewHolder(new TextView(parent.getContext())) {
                        @Override
                        public void bindItem(RefreshViewHolder holder, Object data, int position, int count) {
                            ((TextView) holder.itemView).setText((String) data);
                        }
                    };
                }
            };
        }
    }

    /**
     * A tall fixed measure lays out every bound row at once, so one pass reaches the end of the
     * list.
     */
    private static void layout(RecyclerView list) {
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Opens the list and pulls it down, as a user does. */
    private static PagedList pulled(int failFrom) throws Exception {
        PagedList screen = Robolectric.buildActivity(PagedList.class).setup().get();
        screen.failFrom = failFrom;
        // The test supplies the screen's RecyclerView before adding it, so the refresh and paging
        // logic act on this list.
        RecyclerView list = new RecyclerView(screen);
        screen.setRecyclerView(list);
        screen.addView(list);

        SwipeRefreshLayout pull = screen.findViewById(R.id.lib_base_panel_refresh_layout);
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        idle();
        // The first page holds 20 rows of the 45.
        assertEquals(20, screen.adapter.getDataCount());
        return screen;
    }

    @Test
    public void failedPullKeepsTheRowsShown() throws Exception {
        PagedList screen = pulled(-1);
        screen.failFrom = 0;

        SwipeRefreshLayout pull = screen.findViewById(R.id.lib_base_panel_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        idle();

        // Both pulls asked from 0, and the failed second pull left the first page in place.
        assertEquals("[0, 0]", screen.requestedFrom.toString());
        assertEquals(20, screen.adapter.getDataCount());
    }

    @Test
    public void pullRefreshesThenScrollingToTheEndPagesOn() throws Exception {
        PagedList screen = pulled(-1);
        RecyclerView list = screen.getRecyclerView();

        // Three rounds of layout and idling. The first reaches the end of 20 rows and loads 20
        // more, the second loads the last 5, and the third asks for nothing, since no more rows
        // are expected.
        for (int i = 0; i < 3; i++) {
            layout(list);
            idle();
        }

        assertEquals(45, screen.adapter.getDataCount());
        assertEquals("[0, 20, 40]", screen.requestedFrom.toString());
    }

    @Test
    public void failedPageKeepsTheRowsAndRetryLoadsItAgain() throws Exception {
        PagedList screen = pulled(20);
        RecyclerView list = screen.getRecyclerView();
        // The first layout reaches the end and the request from 20 fails. The second layout then
        // shows the retry row.
        layout(list);
        idle();
        layout(list);

        assertEquals(20, screen.adapter.getDataCount());
        View retry = list.findViewById(R.id.lib_load_more_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Retry asks from 20 again. The failure was used up, so this time the page arrives and 40
        // rows are held.
        retry.performClick();
        idle();
        assertEquals(40, screen.adapter.getDataCount());
        assertEquals("[0, 20, 20]", screen.requestedFrom.toString());
    }
}
