/*
 * Abstract activity that uses activity_refresh as its content view and places a TYPE_PLAIN
 * PageLayout inside its rootView, starting on the loading view. Subclasses supply onRetry to load
 * data, add views through the helpers, and report the outcome with showResult. Calls that reach
 * pageLayout need super.onCreate to have run first, since the layout is built there.
 */
package com.talritix.manager.view.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import talritix.manager.R;

@Deprecated
public abstract class RefreshActivity extends BaseToolbarActivity {

    protected Context context;
    private PageLayout pageLayout;

    private LinearLayout footerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh);
        context = this;

        initPageLayout();
    }

    private void initPageLayout() {
        footerLayout = (LinearLayout) findViewById(R.id.footer);

        // The listener forwards each reload to the subclass's onRetry.
        pageLayout = new PageLayout(context, new PageLayout.RetryListener() {
            @Override
            public void onRetry() {
                RefreshActivity.this.onRetry();
            }
        }, PageLayout.TYPE_PLAIN);

        LinearLayout rootViewLayout = (LinearLayout) findViewById(R.id.rootView);
        rootViewLayout.addView(pageLayout);

        // Only the loading view is shown; no load starts until setRefreshing posts a reload.
        pageLayout.setPageStatus(PageLayout.STATUS_LOADING);
    }

    public void addMenu(View v) {
        pageLayout.addMenu(v);
    }

    public void addTopView(View v) {
        pageLayout.addHeader(v);
    }

    public void addView(View v) {
        pageLayout.addBody(v);
    }

    protected void addMainView(View view) {
        pageLayout.mainLayout.addView(view);
    }

    public void showResult(boolean success, boolean hasData) {
        pageLayout.showResult(success, hasData);
    }

    protected void setRefreshEnabled(boolean enable) {
        pageLayout.setRefreshLayoutEnable(enable);
    }

    protected void addFooterView(View view) {
        // Goes into the footer of activity_refresh, outside PageLayout, not into PageLayout's own
        // footer.
        footerLayout.addView(view);
    }

    public abstract void onRetry();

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
