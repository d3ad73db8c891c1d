/*
 * Each default in a pair only calls its partner, so an implementer must override at least one
 * method of every pair it uses. Otherwise the two defaults call each other until the stack
 * overflows. The abstract methods above the pairs set up the RecyclerView, adapter and layout
 * manager and have no fallback.
 */
package com.talritix.library.app.refresh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 分页加载到 RecyclerView 的列表页面。
 * 页面（ListRefreshActivity）与碎片（RefreshFragment）对同一操作用了两套方法名，
 * 这里两套都有，各自实现其中一套，另一套默认转到它
 */
public interface ListRefreshView {

    void setRecyclerView(RecyclerView recyclerView);

    /**
     * 列表的适配器，setRecyclerView 时调用
     */
    RefreshAdapter createAdapter();

    @NonNull
    RecyclerView.LayoutManager createLayoutManager();

    void setClipToPadding(boolean clipToPadding);

    void setHasFixedSize(boolean hasFixedSize);

    /**
     * 逆序显示，逆序时不可下拉刷新
     */
    void setReverseLayout(boolean reverseLayout);

    void setPaddingTop(int paddingTop);

    void notifyDataChanged();

    /**
     * 一页数据加载完成：results 为 null 表示失败
     */
    default void onDataLoaded(ArrayList<?> results, boolean hasMore, int... template) {
        // Passes results, hasMore and template on unchanged, so a null results value reaches the
        // overriding method as is.
        setData(results, hasMore, template);
    }

    default void setData(ArrayList<?> results, boolean hasMore, int... template) {
        onDataLoaded(results, hasMore, template);
    }

    /**
     * 建一个 RecyclerView 放进内容区
     */
    default void initRecyclerView() {
        // The same pairing rule holds: a screen must override initRecyclerView or
        // createRecyclerView.
        createRecyclerView();
    }

    default void createRecyclerView() {
        initRecyclerView();
    }

    /**
     * 是否显示底部加载更多
     */
    default void setAdapterEnabled(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    default void setLoadMoreEnabled(boolean enabled) {
        setAdapterEnabled(enabled);
    }

    /**
     * The query pair needs an override too: with neither isAdapterEnabled nor isLoadMoreEnabled
     * overridden, the first call throws StackOverflowError.
     */
    default boolean isAdapterEnabled() {
        return isLoadMoreEnabled();
    }

    default boolean isLoadMoreEnabled() {
        return isAdapterEnabled();
    }

    /**
     * 是否画分隔线，以及分隔线的四边缩进
     */
    default void setItemDecorationEnabled(boolean enabled) {
        setDividerEnabled(enabled);
    }

    default void setDividerEnabled(boolean enabled) {
        setItemDecorationEnabled(enabled);
    }

    /**
     * The inset setters come in four pairs, one per side, and each side needs its own override.
     */
    default void setDecorationLeft(int left) {
        setDividerLeft(left);
    }

    default void setDividerLeft(int left) {
        setDecorationLeft(left);
    }

    default void setDecorationTop(int top) {
        setDividerTop(top);
    }

    default void setDividerTop(int top) {
        setDecorationTop(top);
    }

    default void setDecorationRight(int right) {
        setDividerRight(right);
    }

    default void setDividerRight(int right) {
        setDecorationRight(right);
    }

    default void setDecorationBottom(int bottom) {
        setDividerBottom(bottom);
    }

    default void setDividerBottom(int bottom) {
        setDecorationBottom(bottom);
    }
}
