/*
 * Base fragment for a list with pull-to-refresh at the top and automatic paging at the bottom.
 * onCreateView inflates the fragment layout, puts a PageLayout inside its rootView container, adds
 * a footer with a spinner or retry button, and binds an adapter over items. Refresh and load-more
 * requests go through a Handler and are started only while loading is false. showData clears
 * loading again and merges the returned page into items. Subclasses implement loadData and report
 * each result, or null on failure, through onDataLoaded or showData.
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
 * 1.  需继承 BaseRefreshFragment 并指定承载数据对象的泛型<br>
 * <p>
 * 2.  实现 loadData(List<T> oldItems, int pageSize) 方法以加载数据
 * loadData() 方法默认内部调用处为 此Fragment实现的 onRefresh() & onLoadMore()
 * <p>
 * 3.  完成数据加载后 调用 onDataLoaded(list) 或 showData(list, hasMore)
 * 将加载到的数据 加入 items 并刷新页面
 */
@Deprecated
public abstract class BaseRefreshFragment<T> extends BaseFragment {

    /**
     * The inflated fragment layout. initViews looks up the container for the refresh layout inside
     * it.
     */
    protected View rootView;
    protected Context context;

    protected PageLayout refreshLayout;
    protected ListView listView;
    protected ListAdapter adapter;

    protected View loadMoreView;
    private LinearLayout loadingView;
    private TextView retryView;

    /**
     * Set only when a page load has failed. While it is set, binding the last row stops posting
     * load-more requests and the footer offers a retry instead.
     */
    protected boolean loadingMore = false;
    /**
     * Becomes false once a page comes back short of pageSize. From then on load-more messages are
     * ignored until a later showData sets it back to true.
     */
    protected boolean hasMore = true;
    protected int pageSize = 20;

    /**
     * Rows shown by the adapter. onLoadMore hands this list to loadData so the subclass can work
     * out the next page from it.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Tells showData to throw away the current rows before adding the new ones. It is set for
     * first-page loads and cleared at the end of showData.
     */
    protected boolean reloading = false;

    /**
     * True from the moment the handler starts a refresh or page load until showData runs. While it
     * is true, new requests of both kinds are dropped.
     */
    protected boolean loading = false;

    protected final int refreshWhat = 1;
    protected final int loadMoreWhat = 2;

    /**
     * The Handler is bound to the thread that creates the fragment, so requests are handled one
     * after another there. A refresh message carries its silent flag in msg.obj, and a null value
     * is treated as false.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case refreshWhat:

                    if (!loading) {

                        synchronized (BaseRefreshFragment.this) {

                            if (!loading) {
                                loading = true;

                                Boolean isSilent = (Boolean) msg.obj;
                                refreshLayout.refresh(isSilent != null ? isSilent : false);
                            }
                        }
                    }
                    break;
                case loadMoreWhat:

                    if (hasMore && !loading) {

                        synchronized (BaseRefreshFragment.this) {

                            if (hasMore && !loading) {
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
     * The subclass must answer every call with onDataLoaded or showData, passing null on failure.
     * Otherwise loading is never cleared and the list stops refreshing and paging.
     */
    protected abstract void loadData(List<T> oldItems, int pageSize);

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

        // Worked example with pageSize 20: 20 rows means another page may exist, and 12 rows means
        // the end was reached. A null list is taken as a failure, so hasMore stays true and the
        // retry button appears.
        this.showData(data, data == null || data.size() == pageSize);
    }

    protected void resetAndReload() {
        // Empties the list through the normal result path. The empty page is not full, so hasMore
        // becomes false and the footer is hidden.
        this.reloading = true;
        this.onDataLoaded(new ArrayList<T>());
    }

    public void setRefreshing(boolean silent) {
        // The handler ignores this message while a load is already running.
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

        // Old rows are dropped only for a first-page result. A page-load result is appended to
        // them instead.
        if (reloading && items.size() > 0) {
            items.clear();
            shouldNotie = true;
        }

        if (null != data && data.size() > 0) {

            items.addAll(data);
            shouldNotie = true;
        }

        // The footer shows only when there are rows and more may follow. In that case it shows
        // retry if data is null and the spinner if it is not.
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

        // Tells the layout whether the load succeeded and whether the list has any content, so it
        // can show the right result state.
        refreshLayout.showResult(data != null , items.size() != 0);

        if (reloading) {
            reloading = false;
        }

    }

    protected void onRefresh() {
        // A fresh empty list plus reloading means the result will replace the rows now on screen.
        this.reloading = true;
        this.loadData(new ArrayList<T>(), pageSize);
    }

    protected void onLoadMore() {
        this.loadData(items, pageSize);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_refresh_list, container, false);

        // Takes the context from the inflated view, so initViews can build views before the
        // fragment would otherwise supply one.
        context = rootView.getContext();

        initViews();

        return rootView;
    }


    private void initViews() {

        // Retry from the layout starts again at the first page.
        refreshLayout = new PageLayout(context, new PageLayout.RetryListener() {
            @Override
            public void onRetry() {
                BaseRefreshFragment.this.onRefresh();
            }
        }, 1);

        LinearLayout parentView = (LinearLayout) rootView.findViewById(R.id.rootView);
        parentView.addView(refreshLayout);

        listView = refreshLayout.listView;

        // The footer is attached through addBody and kept invisible until showData has rows to
        // show.
        loadMoreView = LayoutInflater.from(context).inflate(R.layout.layout_load_more, null);

        loadingView = (LinearLayout) loadMoreView.findViewById(R.id.load_more_loading);
        retryView = (TextView) loadMoreView.findViewById(R.id.load_more_retry);

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the failure state and shows the spinner before asking for the page again.
                // With no rows yet it does nothing.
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

                // Pull-to-refresh is enabled only while the first row sits exactly at the top
                // edge. Any scroll offset disables it, so dragging down mid-list just scrolls.
                refreshLayout.setRefreshLayoutEnable(
                        listView.getChildCount() > 0
                                && firstVisibleItem == 0
                                && listView.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Lets subclasses know when a fling starts and when the list leaves the fling
                // state.
                onScrollFling(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            }

        });
    }

    /**
     * true switches the footer to the retry button and blocks automatic paging, and false brings
     * back the spinner.
     */
    protected void setLoadMoreState(boolean isLoadingFailed) {

        loadingMore = isLoadingFailed;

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
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            int type = getViewType((T) getItem(position), position);
            // A type at or above getViewTypeCount is replaced with 0 so the list only receives
            // types it has counted.
            return type < getViewTypeCount() ? type : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Paging is triggered when the last row is bound, unless the last page failed. The
            // handler also checks hasMore and loading before it calls onLoadMore.
            if (items.size() > 0 && position == items.size() - 1 && !loadingMore) {
                handler.sendEmptyMessage(loadMoreWhat);
            }

            return position < items.size() ? getItemView(position, convertView, parent, items.get(position), items.size()) : null;
        }

        @Override
        public int getViewTypeCount() {
            int type = getItemViewTypeCount();
            // A count below one is raised to one.
            return type > 0 ? type : 1;
        }
    }

}
