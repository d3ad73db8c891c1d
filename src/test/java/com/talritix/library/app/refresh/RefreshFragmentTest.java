/*
 * A Robolectric test puts a RefreshFragment subclass into an activity, refreshes it, and then lays
 * its list out so tall that the end shows, checking that the adapter holds one page and then every
 * row. The subclass serves pages from a fixed source of 30 rows, so the second load adds only the
 * last 10. Both checks need the main looper idled, since the loads only land once the looper runs.
 */
package com.talritix.library.app.refresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RefreshFragmentTest {

    /** A list tab as the waybill and batch tabs build it: 20 rows a page, 30 rows in all. */
    public static class PagedTab extends RefreshFragment {
        @Override
        public void loadData(ArrayList<?> items, int count) {
            ArrayList<String> page = new ArrayList<>();
            // Rows continue from the number already held, capped at 30: with a count of 20, the
            // first call makes rows 0 to 19 and the second call makes rows 20 to 29.
            for (int i = items.size(); i < Math.min(30, items.size() + count); i++) {
                page.add("行" + i);
            }
            // The flag is true only while the rows so far plus this page stay under 30: 0 + 20
            // gives true, 20 + 10 gives false.
            setData(page, items.size() + page.size() < 30);
        }

        @Override
        public RefreshAdapter createAdapter() {
            return new RefreshAdapter(getActivity()) {
                @Override
                public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                    // Each row is a bare TextView, so bindItem can set the row's string on
                    // itemView directly.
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

    @Test
    public void refreshThenScrollToTheEndLoadsTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagedTab tab = new PagedTab();
        // commitNow attaches the fragment at once, so getActivity() in createAdapter is not null
        // when the refresh builds the adapter.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = new RecyclerView(activity);
        tab.setRecyclerView(list);
        tab.addView(list);

        tab.onRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(20, tab.adapter.getDataCount());

        // At 100000 px every row fits, so the last row comes into view and the fragment asks for
        // the next page.
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(30, tab.adapter.getDataCount());
    }
}
