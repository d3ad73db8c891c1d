package com.talritix.library.app.refresh;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.manager.hebeikuaiyun.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListRefreshActivityTest {

    /** A list screen as the stock and line lists build it: 20 rows a page, 45 rows in all. */
    public static class PagedList extends ListRefreshActivity {
        final List<Integer> requestedFrom = new ArrayList<>();

        @Override
        public void loadData(ArrayList<?> items, int count) {
            int from = items.size();
            requestedFrom.add(from);
            ArrayList<String> page = new ArrayList<>();
            for (int i = from; i < Math.min(45, from + count); i++) {
                page.add("行" + i);
            }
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

    private static void layout(RecyclerView list) {
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
    }

    @Test
    public void pullRefreshesThenScrollingToTheEndPagesOn() throws Exception {
        PagedList screen = Robolectric.buildActivity(PagedList.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        screen.setRecyclerView(list);
        screen.addView(list);

        SwipeRefreshLayout pull = screen.findViewById(R.id.lib_base_panel_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(20, screen.adapter.getDataCount());

        for (int i = 0; i < 3; i++) {
            layout(list);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }

        assertEquals(45, screen.adapter.getDataCount());
        assertEquals("[0, 20, 40]", screen.requestedFrom.toString());
    }
}
