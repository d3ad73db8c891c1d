package com.talritix.library.app.refresh;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象的 RecyclerView.Adapter
 */
public abstract class RefreshAdapter extends RecyclerView.Adapter {

    protected static final int VIEW_TYPE_LOAD_MORE = Integer.MAX_VALUE;

    private Context context;

    private LoadMoreListener loadMoreListener = null;
    private ItemViewProvider itemViewProvider = null;
    private ArrayList<?> items = null;
    private boolean loadMoreEnabled = true;
    private boolean showLoadMore = true, isLoading = true;

    public RefreshAdapter(Context context) {
        this.context = context;
    }

    public Object getItem(int position) {
        return items != null && position < items.size() ? items.get(position) : null;
    }

    public void setItemViewProvider(ItemViewProvider itemViewProvider) {
        this.itemViewProvider = itemViewProvider;
    }

    public void clearItemViewProvider() {
        this.itemViewProvider = null;
    }

    public int getDataCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size() + (isLoadMoreEnabled() ? 1 : 0);
        } else {
            return 0;
        }
    }

    @Override
    @CallSuper
    public int getItemViewType(int position) {

        if (position == getItemCount() - 1 && isLoadMoreEnabled()) {
            return VIEW_TYPE_LOAD_MORE;
        }

        if (itemViewProvider != null) {
            int viewType = itemViewProvider.getItemViewType(position);
            if (viewType < 0) { viewType = super.getItemViewType(position); }
            return viewType;
        }

        return super.getItemViewType(position);
    }

    @CallSuper
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRefreshViewHolder(parent, viewType);
    }

    @CallSuper
    public RefreshViewHolder createRefreshViewHolder(ViewGroup parent, int viewType) {
        RefreshViewHolder viewHolder;
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            View loadMoreView = LayoutInflater.from(context).inflate(
                    talritix.library.R.layout.lib_layout_load_more, parent, false);
            viewHolder = new LoadMoreViewHolder(loadMoreView).setLoadMoreListener(loadMoreListener);
        } else {
            if (itemViewProvider != null) {
                viewHolder = itemViewProvider.createViewHolder(parent, viewType);
                if (viewHolder == null) {
                    viewHolder = onCreateItemViewHolder(parent, viewType);
                }
            } else {
                viewHolder = onCreateItemViewHolder(parent, viewType);
            }
        }

        return viewHolder;
    }

    public abstract RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    @CallSuper
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem((RefreshViewHolder) holder, position);
    }

    @CallSuper
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
                                 List payloads) {
        onBindItem((RefreshViewHolder) holder, position, payloads);
    }

    @CallSuper
    public void onBindItem(RefreshViewHolder holder, int position) {
        holder.bindItem(holder, getItem(position), position, getItemCount());
    }

    @CallSuper
    public void onBindItem(RefreshViewHolder holder, int position,
                           List<Object> payloads) {
        holder.bindItem(holder, getItem(position), position, getItemCount());
    }

    public void setItems(ArrayList<?> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    public ArrayList<?> getItems() {
        return items;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setLoadMoreState(boolean isLoading, boolean showLoadMore) {
        this.isLoading = isLoading;
        this.showLoadMore = showLoadMore;
        notifyDataSetChanged();
    }

    protected boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    interface LoadMoreListener {
        void onLoadMore();
    }

    public interface ItemViewProvider {
        int getItemViewType(int position);

        RefreshViewHolder createViewHolder(ViewGroup parent, int viewType);
    }

    /**
     * 封装该项目中特有的加载更多视图及其相关操作
     */
    private class LoadMoreViewHolder extends RefreshViewHolder {

        private LinearLayout loadingView, retryView;
        private LoadMoreListener loadMoreListener = null;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadingView = (LinearLayout) itemView.findViewById(talritix.library.R.id.lib_load_more_loading);
            retryView = (LinearLayout) itemView.findViewById(talritix.library.R.id.lib_load_more_retry);
            updateViews();
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            updateViews();
            if (isLoading && showLoadMore && loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }

        @UiThread
        private void updateViews() {
            if (showLoadMore) {
                loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                retryView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
            }
        }

        LoadMoreViewHolder setLoadMoreListener(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
            if (this.loadMoreListener != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isLoading = true;
                        updateViews();
                        LoadMoreViewHolder.this.loadMoreListener.onLoadMore();
                    }
                });
            }
            return this;
        }
    }
}
