/*
 * Fragment version of the searchable list. A keyword stored from the search panel decides whether
 * refresh and page loads call searchData or the base loadData. The keyword is set only when a
 * search is submitted and is cleared when the panel closes. Both events then call onSearchSubmit,
 * which by default posts a non-silent refresh request to the base handler.
 */
package com.talritix.manager.view.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 此方案为带搜索的顶部刷新 + 底部加载更多 的简便实现
 * <p>
 * 1.  需继承 BaseSearchRefreshFragment 并指定承载数据对象的泛型<br>
 * <p>
 * 2.  实现 loadData(List<T> oldItems, int pageSize) 与 searchData(String keyword, List<T> oldData, int pageSize)
 * 有搜索关键字时 onRefresh() & onLoadMore() 调用 searchData()，否则调用 loadData()
 * <p>
 * 3.  完成数据加载后 调用 onDataLoaded(list) 或 showData(list, hasMore)
 * 将加载到的数据 加入 items 并刷新页面
 */
@Deprecated
public abstract class BaseSearchRefreshFragment<T> extends BaseRefreshFragment<T> {

    private SearchPanelView searchPanel;

    /**
     * Typing alone leaves this unchanged because onQueryChange ignores the text. Only submit and
     * close update it.
     */
    private String query = "";

    public abstract void searchData(String keyword, List<T> oldData, int pageSize);

    /**
     * Subclasses can override this to react after a submit or close. By default it posts a
     * non-silent refresh message.
     */
    protected void onSearchSubmit() {
        stopRefreshing();
    }

    protected void expandSearch() {
        searchPanel.startEditing();
    }

    protected void collapseSearch() {
        searchPanel.setEditing(true);
    }

    protected void setSearchHint(String hint) {
        searchPanel.setHint(TextUtils.isEmpty(hint) ? "" : hint);
    }

    /**
     * 为 true 时清空关键字并隐藏搜索栏，否则显示搜索栏
     */
    protected void setSearchShown(boolean isShown) {
        if (isShown) {
            query = "";
            searchPanel.setEditing(true);
            searchPanel.setVisibility(View.GONE);
        } else {
            searchPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(query)) {
            // reloading makes showData replace the current rows with the first page of results.
            this.reloading = true;
            this.searchData(query, new ArrayList<T>(), pageSize);
        } else {
            super.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(query)) {
            // The next page of results is requested with the rows already shown.
            this.searchData(query, items, pageSize);
        } else {
            super.onLoadMore();
        }
    }

    private void initSearchPanel() {

        // Runs from onCreateView once the base class has set context and built refreshLayout.
        searchPanel = new SearchPanelView(context, 2);
        addFooterView(searchPanel);

        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {

            @Override
            public boolean onQuerySubmit(String query) {

                BaseSearchRefreshFragment.this.query = query;

                onSearchSubmit();

                // The soft keyboard is dismissed only for a non-empty keyword.
                if (!TextUtils.isEmpty(BaseSearchRefreshFragment.this.query)) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchPanel.getWindowToken(), 0);
                }

                return true;
            }

            @Override
            public boolean onQueryChange(String newText) {
                return false;
            }

        });

        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing returns the list to plain loading for later refreshes and page loads.
                if (!TextUtils.isEmpty(query)) {
                    query = "";
                }

                onSearchSubmit();

                return false;
            }

        });

        searchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandSearch();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must come first because it creates the layout that the search panel is
        // added to.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initSearchPanel();
        return root;
    }
}
