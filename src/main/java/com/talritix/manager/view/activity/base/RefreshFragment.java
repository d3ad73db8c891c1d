/*
 * Abstract fragment counterpart of RefreshActivity: onCreateView inflates fragment_refresh, adds a
 * TYPE_PLAIN PageLayout to its rootView and starts on the loading view. Subclasses implement
 * onRetry to load data and report back with showResult. Every helper that touches pageLayout needs
 * onCreateView to have run first, because the page layout and context are created there.
 */
package com.talritix.manager.view.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import talritix.manager.R;

@Deprecated
public abstract class RefreshFragment extends BaseFragment {

    protected Context context;
    protected View rootView;
    private PageLayout pageLayout;

    private LinearLayout footerLayout;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refresh, container, false);
        // The context is taken from the inflated view and used to build the PageLayout.
        context = rootView.getContext();

        initPageLayout();

        return rootView;
    }

    private void initPageLayout() {
        footerLayout = (LinearLayout) rootView.findViewById(R.id.footer);

        pageLayout = new PageLayout(context, new PageLayout.RetryListener() {
            @Override
            public void onRetry() {
                RefreshFragment.this.onRetry();
            }
        }, PageLayout.TYPE_PLAIN);

        LinearLayout rootViewLayout = (LinearLayout) rootView.findViewById(R.id.rootView);
        rootViewLayout.addView(pageLayout);

        // Shows the loading view only; loading starts when setRefreshing posts a reload.
        pageLayout.setPageStatus(PageLayout.STATUS_LOADING);
    }

    protected void scrollContent(int x, int y) {
        // Smoothly scrolls the PageLayout's scrollView to the given pixel position.
        pageLayout.scrollView.smoothScrollTo(x, y);
    }

    public void addMenu(View v) {
        pageLayout.addMenu(v);
    }

    protected void setRefreshEnabled(boolean enable) {
        pageLayout.setRefreshLayoutEnable(enable);
    }

    public void showResult(boolean success, boolean hasData) {
        pageLayout.showResult(success, hasData);
    }

    public void addTopView(View v) {
        pageLayout.addHeader(v);
    }

    protected void addFooterView(View view) {
        // Adds to the footer of fragment_refresh, outside PageLayout, not to PageLayout's own
        // footer.
        footerLayout.addView(view);
    }

    public abstract void onRetry();

    public void addView(View v){
        pageLayout.addBody(v);
    }

    /**
     * @param silent
     */
    public void setRefreshing(boolean silent) {
        // With silent true the reload runs without changing any views; otherwise PageLayout shows
        // the loading view or the spinner.
        pageLayout.refresh(silent);
    }

    public void stopRefresh() {
        pageLayout.refresh(false);
    }
}
