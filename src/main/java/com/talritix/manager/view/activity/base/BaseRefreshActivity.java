/*
 * Base activity for one list with pull-to-refresh at the top and page-by-page loading at the
 * bottom. onCreate puts a PageLayout into the rootView container, adds a footer that shows either
 * a spinner or a retry button, and binds an adapter that reads directly from items. A Handler runs
 * refresh and load-more requests one at a time through the loading flag. A request starts only
 * while loading is false, and showData clears the flag when a page arrives. Subclasses fetch pages
 * in loadData and return them through onDataLoaded or showData, which merge them into items and
 * update the footer and empty state.
 */
package com.talritix.manager.view.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import talritix.manager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 此方案为 顶部刷新 + 底部加载更多 的简便实现
 * <p>
 * 1.  需继承 BaseRefreshActivity 并指定承载数据对象的泛型<br>
 * <p>
 * 2.  实现 loadData(List<T> oldItems, int pageSize) 方法以加载数据
 * loadData() 方法默认内部调用处为 此Activity实现的 onRefresh() & onLoadMore()
 * <p>
 * 3.  完成数据加载后 调用 onDataLoaded(list) 或 showData(list, hasMore)
 * 将加载到的数据 加入 items 并刷新页面
 */
@Deprecated
public abstract class BaseRefreshActivity<T> extends BaseToolbarActivity {

    protected Context context;

    protected PageLayout refreshLayout;
    protected ListView listView;
    protected ListAdapter adapter;

    protected View loadMoreView;
    private LinearLayout loadingView;
    private TextView retryView;

    /**
     * True only after a page load failed, meaning showData got null data. While it is true,
     * binding the last row no longer asks for more pages and the footer shows the retry button.
     */
    protected boolean loadingMore = false;
    /**
     * Cleared when a page returns fewer rows than pageSize. The handler ignores load-more requests
     * while it is false.
     */
    protected boolean hasMore = true;
    protected int pageSize = 20;

    /**
     * Backing list for the adapter. onLoadMore passes this same list to loadData, so the subclass
     * can see the rows already shown.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Set before a first-page load so that showData replaces items instead of appending to them.
     * showData resets it at the end.
     */
    protected boolean reloading = false;
    /**
     * Stops requests from overlapping. The handler sets it when a refresh or page load starts, and
     * showData clears it first thing.
     */
    protected boolean loading = false;

    protected final int refreshWhat = 1;
    protected final int loadMoreWhat = 2;

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, so both
     * kinds of request run in order on that thread. In the refresh case msg.obj is read as a
     * Boolean silent flag, and a missing value counts as false.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case refreshWhat:
                    if (!loading) {
                        synchronized (BaseRefreshActivity.this) {
                            if (!loading) {
                                loading = true;
                                Boolean isSilent = (Boolean) msg.obj;
                                refreshLayout.refresh(isSilent != null ? isSilent : false);
                            }
                        }
                    }

                    break;
                case loadMoreWhat:
                    if(hasMore && !loading) {
                        synchronized (BaseRefreshActivity.this) {
                            if(hasMore && !loading) {
                                loading = true;
                                onLoadMore();
                            }
                        }
                    }
                    break;
            }

        }
    };

    protected void onScrollFling(boolean startInertialSliding) {
        //nothing
    }

    @Deprecated
    protected int getItemViewTypeCount() {
        return 1;
    }

    @Deprecated
    protected int getViewType(T data, int position) {
        return 0;
    }

    /**
     * An implementation must end in onDataLoaded or showData, and on failure it passes null. Only
     * showData clears loading, so otherwise every later refresh or page request is dropped.
     */
    protected abstract void loadData(final List<T> oldItems, final int pageSize);

    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setMarginTop(int height) {
        refreshLayout.setListViewMarginTop(height);
    }

    protected void setRefreshEnabled(boolean isEnabled) {
        refreshLayout.setRefreshLayoutEnable(isEnabled);
    }

    protected void setRefreshListener(PageLayout.RetryListener eventListener) {
        refreshLayout.setEventListener(eventListener);
    }

    protected void addHeaderView(View view) {
        refreshLayout.addMenu(view);
    }

    protected void addFooterView(View view) {
        refreshLayout.addHeader(view);
    }

    protected void addLoadMoreView(View view) {
        refreshLayout.addFooter(view);
    }

    protected void onDataLoaded(List<T> data) {
        // A full page means more may follow. With pageSize 20, a page of 20 rows gives hasMore
        // true and a page of 7 gives false. A null list counts as a failed load: hasMore stays
        // true and showData shows the retry button.
        this.showData(data, data == null || data.size() == pageSize);
    }

    protected void reloadFirstPage() {
        // For any positive pageSize, an empty list with reloading set empties items, hides the
        // footer and reports an empty result, because 0 rows is not a full page; the refresh then
        // loads the first page.
        this.reloading = true;
        this.onDataLoaded(new ArrayList<T>());
        setRefreshing(false);
    }

    public void setRefreshing(boolean silent) {
        // Only posts a message. The handler drops it if a load is already running.
        Message message = handler.obtainMessage(refreshWhat, silent);
        handler.sendMessage(message);
    }

    public void stopRefreshing() {
        // Sends the same message as setRefreshing(false).
        Message message = handler.obtainMessage(refreshWhat, false);
        handler.sendMessage(message);
    }

    protected void showData(List<T> data, boolean hasMore) {

        this.loading = false;

        this.hasMore = hasMore;

        boolean isShowLoadingView = this.hasMore;
        boolean shouldNotie = false;

        // On a reload the old rows are removed before the new page is added, so a first-page
        // result replaces the list instead of extending it.
        if (reloading && items.size() > 0) {
            items.clear();
            shouldNotie = true;
        }

        if (null != data && data.size() > 0) {

            items.addAll(data);
            shouldNotie = true;

        }

        // The footer is hidden when there are no rows or nothing more to load. Otherwise it is
        // shown, as a retry button when data is null and as a spinner when it is not.
        if (items.size() == 0) {
            loadMoreView.setVisibility(View.INVISIBLE);
        } else {
            if (isShowLoadingView) {
                loadMoreView.setVisibility(View.VISIBLE);
                setLoadMoreState(data == null);
            } else {
                loadMoreView.setVisibility(View.INVISIBLE);
            }
        }

        if (shouldNotie) {
            adapter.notifyDataSetChanged();
        }

        // The first argument says whether the load succeeded (data is not null), and the second
        // says whether any rows exist.
        refreshLayout.showResult(data != null , items.size() != 0);

        if (reloading) {
            reloading = false;
        }

    }

    protected void onRefresh() {
        // Starts from a new empty list and sets reloading so that showData will clear the current
        // rows.
        this.reloading = true;
        this.loadData(new ArrayList<T>(), pageSize);
    }

    protected void onLoadMore() {
        this.loadData(this.items, pageSize);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks up the rootView container in this layout and uses context, so both must
        // be set before it runs.
        setContentView(R.layout.activity_refresh);

        context = this;

        initViews();
    }


    private void initViews() {

        // The layout's retry callback starts loading again from the first page.
        refreshLayout = new PageLayout(context, new PageLayout.RetryListener() {
            @Override
            public void onRetry() {
                BaseRefreshActivity.this.onRefresh();
            }
        }, 1);
        LinearLayout parentView = (LinearLayout) findViewById(R.id.rootView);
        parentView.addView(refreshLayout);
        listView = refreshLayout.listView;

        // Inflated with no parent. It is attached through addBody below and stays hidden until
        // showData finds rows.
        loadMoreView = LayoutInflater.from(context).inflate(R.layout.layout_load_more, null);

        loadingView = (LinearLayout) loadMoreView.findViewById(R.id.load_more_loading);
        retryView = (TextView) loadMoreView.findViewById(R.id.load_more_retry);

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing loadingMore and showing the spinner lets the adapter ask for pages
                // again. Nothing is requested while the list is empty.
                loadingMore = false;
                if (items.size() > 0) {
                    setLoadMoreState(false);
                    handler.sendEmptyMessage(loadMoreWhat);
                }
            }
        });

        refreshLayout.addBody(loadMoreView);

        loadMoreView.setVisibility(View.INVISIBLE);

        adapter = new ListAdapter();
        listView.setAdapter(adapter);


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Pull-to-refresh is allowed only when the first row is shown with its top at the
                // list's top edge. Dragging down in the middle of the list therefore scrolls it
                // instead of refreshing.
                refreshLayout.setRefreshLayoutEnable(
                        listView.getChildCount() > 0
                                && firstVisibleItem == 0
                                && listView.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Passes true to subclasses when the list starts a fling and false for any other
                // scroll state.
                onScrollFling(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            }

        });
    }

    /**
     * Passing true shows the retry button and hides the spinner, and passing false does the
     * reverse. The value is also stored in loadingMore, which controls automatic page requests.
     */
    private void setLoadMoreState(boolean isLoadingFailed) {

        this.loadingMore = isLoadingFailed;

        retryView.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(loadingMore ? View.GONE : View.VISIBLE);

    }

    protected abstract View getItemView(int position, View contentView, ViewGroup parent, final T data, int total);

    public class ListAdapter extends BaseAdapter {

        protected ListAdapter() {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // A position past the end returns null instead of throwing.
            return position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // A type at or above getViewTypeCount falls back to 0, so the list is never given a
            // type it has not counted.
            int type = getViewType((T) getItem(position), position);
            return type < getViewTypeCount() ? type : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Binding the last row is what triggers load-more. It posts a request unless the
            // previous page failed, and the handler still drops the request when hasMore is false
            // or a load is running.
            if (items.size() > 0 && position == items.size() - 1 && !loadingMore) {
                handler.sendEmptyMessage(loadMoreWhat);
            }

            return position < items.size() ? getItemView(position, convertView, parent, items.get(position), items.size()) : null;
        }

        @Override
        public int getViewTypeCount() {
            int type = getItemViewTypeCount();
            // Never reports fewer than one view type, even if a subclass returns 0 or a negative
            // number.
            return type > 0 ? type : 1;
        }
    }

}
