package com.talritix.library.app.refresh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.library.app.ChoiceModeList;
import com.talritix.library.util.CheckedItemState;

import java.util.ArrayList;

/**
 * 对列表所需的几种常用视图封装到RefreshView中
 */
public abstract class RefreshFragment extends BaseRefreshFragment implements ChoiceModeList,
        ListRefreshView {

    /**
     * 此Fragment常用的几种变量
     */
    private final String TAG = this.getClass().getSimpleName();
    private boolean clipToPadding = true;
    private int paddingTop = -1;
    private boolean hasFixedSize = false;
    private boolean reverseLayout = false;
    private boolean loadMoreEnabled = true;
    private boolean dividerEnabled = false;
    private int dividerLeft = 0, dividerRight = 0, dividerTop = 0, dividerBottom = 0;
    private ArrayList<Object> items = new ArrayList<>();
    private boolean loadingMore = false, hasMore = true, handling = false;

    /**
     * 加载列表数据
     *
     * @param items
     * @param pageNo
     */
    public abstract void loadData(ArrayList<?> items, int pageNo);

    /**
     * 当需要额外处理刷新(清空)列表时, 调用 finishRefresh(boolean, boolean, int...)
     * 否则调用 finishRefresh(boolean)
     *
     * @param newItems
     * @param hasMoreData
     * @param extra      需要额外处理的extra, 处理完可以重置回0
     */
    @CallSuper
    @MainThread
    @Override
    public void setData(ArrayList<?> newItems, boolean hasMoreData, int... extra) {

        if (loadingMore) {
            items.clear();
        }

        if (newItems != null && !newItems.isEmpty()) {
            items.addAll(newItems);
        }

        if (adapter != null) {
            adapter.setItems(items);
        }

        hasMore = hasMoreData;
        finishRefresh(newItems != null, items.isEmpty(), extra);
    }

    /**
     * 重新刷新列表之后调用此方法
     *
     * @param success 刷新是否成功。当刷新失败时调用
     * @param isEmpty
     * @param extra
     */
    @Override
    public final void finishRefresh(boolean success, boolean isEmpty, int... extra) {
        boolean empty = isEmpty && (items == null || items.isEmpty());

        if (loadMoreEnabled && items != null && !items.isEmpty() && adapter != null) {
            adapter.setLoadMoreState(success, hasMore);
        }

        loadingMore = false;
        handling = false;
        super.finishRefresh(!empty, isEmpty, extra);
    }

    @Override
    public final void finishRefresh(boolean success) {
        finishRefresh(success, items.isEmpty(), new int[0]);
    }

    public abstract RefreshAdapter createAdapter();

    @Override
    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setupRecyclerView(this.recyclerView);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {

            /**
             * 初始化RecyclerView
             */
            if (paddingTop >= 0) {
                recyclerView.setPadding(recyclerView.getPaddingLeft(), paddingTop,
                        recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
            recyclerView.setClipToPadding(clipToPadding);
            recyclerView.setHasFixedSize(hasFixedSize);

            /**
             * 初始化Adapter
             */
            adapter = createAdapter();
            setLoadMoreEnabled(loadMoreEnabled);
            adapter.setLoadMoreListener(new RefreshAdapter.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    handler.removeMessages(RefreshFragment.MSG_REFRESH);
                    handler.sendEmptyMessageDelayed(RefreshFragment.MSG_REFRESH, DELAY_MILLIS);
                }
            });
            recyclerView.setAdapter(adapter);

            /**
             * 初始化布局管理器
             */
            RecyclerView.LayoutManager layoutManager = createLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                if (llm.getOrientation() == RecyclerView.VERTICAL) {
                    if (dividerEnabled) {
                        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                                getActivity(), llm.getOrientation());
                        itemDecoration.setLeftInset(dividerLeft >= 0 ? dividerLeft : 0);
                        itemDecoration.setRightInset(dividerRight);
                        itemDecoration.setTopInset(dividerTop);
                        itemDecoration.setBottomInset(dividerBottom);
                        recyclerView.addItemDecoration(itemDecoration);
                    }
                    setReverseLayout(reverseLayout);
                }
            }
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh() {
        handler.removeMessages(MSG_LOAD_MORE);
        handler.sendEmptyMessageDelayed(MSG_LOAD_MORE, DELAY_MILLIS);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        this.clipToPadding = clipToPadding;
    }

    @Override
    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    /**
     * 返回此位置的item是否被选中
     *
     * @param position
     * @return
     */
    @Override
    public boolean isItemChecked(int position) {
        return this.selection.isItemChecked(position);
    }

    /**
     * 此ListRefreshView接口内的方法, 暂不需要子类修改, 所以提供默认实现
     */
    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, reverseLayout);
    }

    @Override
    public void setReverseLayout(boolean reverse) {
        this.reverseLayout = reverse;
        setRefreshEnable(!reverse); // 逆序时不允许刷新
    }

    @Override
    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (adapter != null) {
            adapter.setLoadMoreEnabled(loadMoreEnabled);
        }
    }

    @Override
    public void setDividerEnabled(boolean enabled) {
        this.dividerEnabled = enabled;
    }

    @Override
    public void setDividerLeft(int left) {
        this.dividerLeft = left;
    }

    /**
     * 此ChoiceMode系列方法处理Item选中, 暂不需要子类修改, 所以提供默认实现
     */
    private CheckedItemState selection = new CheckedItemState();

    @Override
    public int getCheckedItemCount() {
        return selection.getCheckedItemCount();
    }

    @Override
    public SparseBooleanArray getCheckedItemPositions() {
        return selection.getCheckedItemPositions();
    }

    @Override
    public int getChoiceMode() {
        return selection.getChoiceMode();
    }

    @Override
    public void clearChoices() {
        selection.clearChoices();
    }

    @Override
    public void setChoiceMode(int choiceMode) {
        selection.setChoiceMode(choiceMode);
    }

    @Override
    public void setItemChecked(int position, boolean value) {
        selection.setItemChecked(position, value);
    }

    @Override
    public void setDividerRight(int right) {
        this.dividerRight = right;
    }

    protected void setLoading(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public final void createRecyclerView() {
        setRecyclerView(new RecyclerView(getActivity()));
        addView(getRecyclerView());
    }

    @Override
    public void setDividerTop(int top) {
        this.dividerTop = top;
    }

    protected void setRecyclerViewVisible(boolean visible) {
        if (this.recyclerView != null) {
            if (visible) {
                this.recyclerView.setVisibility(View.VISIBLE);
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                this.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setDividerBottom(int bottom) {
        this.dividerBottom = bottom;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected boolean isLoading() {
        return loadingMore;
    }

    protected ArrayList<Object> getItems() {
        return items;
    }

    private static final int MSG_LOAD_MORE = 0;
    private static final int MSG_REFRESH = 1;
    private Handler handler = null;
    private static final int DELAY_MILLIS = 5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_LOAD_MORE:
                        if (!handling) {
                            handling = true;
                            loadingMore = true;
                            loadData(new ArrayList<>(), 20);
                        }
                        break;
                    case MSG_REFRESH:
                        if (!handling) {
                            handling = true;
                            if (hasMore) {
                                loadData(items, 20);
                            } else {
                                handling = false;
                            }
                        }
                        break;
                }
            }
        };
        return rootView;
    }

    void scheduleRefresh() {
        handler.removeMessages(MSG_REFRESH);
        handler.sendEmptyMessageDelayed(MSG_REFRESH, DELAY_MILLIS);
    }

    @CheckResult
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected RecyclerView recyclerView = null;
    protected RefreshAdapter adapter = null;
}
