/*
 * Adds a search panel above the refreshable list and sends loading through a keyword. While query
 * is not empty, refreshes and page loads call searchData instead of loadData, with the same
 * reloading and items handling as the base class. The panel's listeners keep query in line with
 * the typed text and pass each edit to onSearchTextChanged through a Handler. After a submit or
 * close they call onSearchFinished, which by default posts a non-silent refresh request.
 */
package com.talritix.manager.view.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talritix.library.widget.common.SearchPanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 此方案为 带搜索的 顶部刷新 + 底部加载更多 的简便实现
 * <p>
 * 1.  需继承 BaseSearchRefreshActivity 并指定承载数据对象的泛型<br>
 * <p>
 * 2.  实现 loadData(List<T> oldItems, int pageSize) 与 searchData(String keyword, List<T> oldData, int pageSize)
 * 有搜索关键字时 onRefresh() & onLoadMore() 调用 searchData()，否则调用 loadData()
 * <p>
 * 3.  完成数据加载后 调用 onDataLoaded(list) 或 showData(list, hasMore)
 * 将加载到的数据 加入 items 并刷新页面
 */
@Deprecated
public abstract class BaseSearchRefreshActivity<T> extends BaseRefreshActivity<T> {

    private SearchPanelView searchPanel;

    /**
     * An empty value means plain loading. It changes on every edit and on submit, and it is
     * cleared on close.
     */
    private String query = "";

    public abstract void searchData(String keyword, List<T> oldData, int pageSize);

    /**
     * By default this only posts a non-silent refresh message to the base handler.
     */
    protected void onSearchFinished() {
        stopRefreshing();
    }

    protected void onSearchTextChanged(String text) {
        //none
    }

    protected void expandSearch() {
        searchPanel.startEditing();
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

    protected void collapseSearch() {
        searchPanel.setEditing(true);
    }

    @Override
    public void onRefresh() {

        if (!TextUtils.isEmpty(query)) {
            // Same first-page rule as the base refresh: reloading makes showData replace items
            // with the search results.
            this.reloading = true;
            this.searchData(query, new ArrayList<T>(), pageSize);
        } else {
            super.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {

        if (!TextUtils.isEmpty(query)) {
            // Search paging gets the rows already shown, the same way loadData does in the base
            // class.
            this.searchData(query, items, pageSize);
        } else {
            super.onLoadMore();
        }
    }

    /**
     * Used only on searchHandler's own message queue, so it does not clash with the base
     * refreshWhat even though both are 1.
     */
    private final int searchWhat = 1;

    /**
     * Because the text goes through a message, onSearchTextChanged runs after the query listener
     * has returned.
     */
    private Handler searchHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case searchWhat:
                    onSearchTextChanged((String) msg.obj);
                    break;
            }

        }
    };

    private void initSearchPanel() {

        // Needs context and refreshLayout, so it can only run after the base onCreate.
        searchPanel = new SearchPanelView(context, 2);
        addFooterView(searchPanel);

        searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {

            @Override
            public boolean onQuerySubmit(String query) {

                BaseSearchRefreshActivity.this.query = query;

                onSearchFinished();


                // The keyboard is hidden only when the submitted keyword is not empty.
                if (!TextUtils.isEmpty(BaseSearchRefreshActivity.this.query)) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchPanel.getWindowToken(), 0);
                }

                return true;
            }

            @Override
            public boolean onQueryChange(String newText) {

                BaseSearchRefreshActivity.this.query = newText;

                Message message = searchHandler.obtainMessage(searchWhat, newText);
                searchHandler.sendMessage(message);

                return false;
            }

        });

        searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing clears the keyword, so the next refresh or page load goes back to
                // loadData.
                if (!TextUtils.isEmpty(query)) {
                    query = "";
                }

                onSearchFinished();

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate must run first because it sets context and creates refreshLayout,
        // which the panel setup uses.
        super.onCreate(savedInstanceState);
        initSearchPanel();
    }
}
