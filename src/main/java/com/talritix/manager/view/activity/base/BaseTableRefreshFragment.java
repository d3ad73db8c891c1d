/*
 * Extends the refreshable list fragment with a TableView taken from the same PageLayout, and
 * setMode switches between the table and the list. In table mode every showData also refreshes the
 * table's adapters. Two flags, fed by the table's scroll callbacks, decide whether pull-to-refresh
 * is allowed. It is enabled only while the table is at its vertical top and no horizontal drag is
 * in progress.
 */
package com.talritix.manager.view.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.manager.view.widget.SmartScrollView;
import com.talritix.manager.view.widget.TableView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 在 BaseRefreshFragment 的基础上 支持列表模式(MODE_LIST) 与 表格模式(MODE_TABLE) 的切换
 * <p>
 * 表格在竖直方向位于顶部且未横向滑动时 才允许下拉刷新
 */
@Deprecated
public abstract class BaseTableRefreshFragment<T> extends BaseRefreshFragment<T> {

    public static final int MODE_LIST = 0;
    public static final int MODE_TABLE = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface Mode {}

    /**
     * Starts in list mode. Calling setMode with the current value does nothing.
     */
    private int mode = MODE_LIST;

    protected TableView tableView;

    @Override
    protected void showData(List<T> data, boolean hasMore) {
        super.showData(data, hasMore);
        // The base call already notified the list adapter. The table is notified only when it is
        // the view being shown.
        if (mode == MODE_TABLE) {
            tableView.notifyAdapters();
        }
    }

    public void setMode(@Mode int mode) {
        if (mode != this.mode) {
            this.mode = mode;
            // Each switch shows one view, hides the other, and notifies the one now shown so it
            // draws the current items.
            if (mode == MODE_LIST) {
                tableView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                tableView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                tableView.notifyAdapters();
            }
        }
    }

    public void setTableLoading(boolean loading) {
        tableView.setTitleVisible(loading);
    }

    /**
     * Set by the table's vertical scroll callbacks: true on reaching the top, and false at the
     * bottom or anywhere in between.
     */
    private boolean verticalTop = true;

    /**
     * True from a horizontal move until its release.
     */
    private boolean horizontallyScrolled = false;

    public void updateRefreshEnabled() {
        // Example: a table at its top during a horizontal drag gives true and false, so refresh
        // stays disabled until the drag is released.
        refreshLayout.setRefreshLayoutEnable(verticalTop && !horizontallyScrolled);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must come first so that refreshLayout exists before its tableView is read.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        tableView = refreshLayout.tableView;
        tableView.setScrollChangedListener(new SmartScrollView.ScrollListener() {

            @Override
            public void onTop() {
                verticalTop = true;
                updateRefreshEnabled();
            }

            @Override
            public void onScrolled(int offsetY) {
                //none
            }

            @Override
            public void onBottom() {
                verticalTop = false;
                updateRefreshEnabled();
            }

            @Override
            public void onMiddle() {
                verticalTop = false;
                updateRefreshEnabled();
            }
        });

        tableView.setHorizontalScrollListener(new TableView.HorizontalScrollListener() {
            @Override
            public void onMove() {
                horizontallyScrolled = true;
                updateRefreshEnabled();
            }

            @Override
            public void onRelease() {
                horizontallyScrolled = false;
                updateRefreshEnabled();
            }
        });

        return root;
    }
}
