/*
 * Full-screen container that inflates one layout holding a header, a body, a footer, a lockable
 * side drawer and a swipe-to-refresh area, and switches among loading, empty, content and error
 * views. Reload requests from a swipe, a tap on the empty or error view, or refresh() all become
 * STATUS_LOADING messages on messageHandler, which calls handleRetry and then the RetryListener.
 * The owner reports the outcome with showResult, which clears the retrying flag and picks the
 * status view; until then further requests are ignored. firstLoad is cleared by the first
 * successful result, and it decides whether a visible reload shows the full loading view or the
 * content with the refresh spinner.
 */
package com.talritix.manager.view.activity.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import talritix.manager.R;
import com.talritix.manager.view.widget.TableView;

@Deprecated
public class PageLayout extends LinearLayout {

    /**
     * Status codes for setPageStatus and setStatusView; STATUS_LOADING is also the message code
     * for reload requests.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_CONTENT = 3;
    public static final int STATUS_ERROR = 4;

    /**
     * TYPE_PLAIN selects the refresh_layout area and bodyLayout; addBody sends views to
     * listBodyLayout only for TYPE_LIST.
     */
    public static final int TYPE_PLAIN = 0;
    public static final int TYPE_LIST = 1;

    private Context context;
    private RetryListener listener;

    private LinearLayout headerLayout;

    private LinearLayout footerLayout;

    private LinearLayout bodyLayout;
    private LinearLayout listBodyLayout;
    private LinearLayout errorLayout;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;

    private DrawerLayout drawerLayout;

    private SwipeRefreshLayout refreshLayout;

    private int listType = 0;

    private final int defaultStatus = STATUS_LOADING;

    public ScrollView scrollView;
    public TableView tableView;
    private LinearLayout menuLayout;
    public ListView listView;

    public FrameLayout mainLayout;

    /**
     * True until a successful showResult; after that, visible reloads keep the content shown and
     * spin the refresh indicator instead.
     */
    private boolean firstLoad = true;
    /**
     * Set by handleRetry when a listener exists and cleared only by showResult, so reload messages
     * are dropped in between.
     */
    private boolean retrying = false;

    /**
     * Created without a Looper argument, so messages run on the thread that constructs the layout,
     * one at a time; every reload request is queued here.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case STATUS_LOADING:
                    //只有一个handle以阻止加载中连续点击
                    if (!retrying) {
                        synchronized (PageLayout.this) {
                            //目的是防止在synchronized前已有一条信息队列在等待，然后就可以跳过这种状况
                            //不能合并，先非同步后，再判断同步块
                            if (!retrying) {
                                // msg.obj holds the silent flag from refresh(); messages from
                                // sendEmptyMessage carry null and count as not silent.
                                Boolean silent = (Boolean) msg.obj;
                                handleRetry(silent != null ? silent : false);
                            }
                        }
                    }
                    break;
            }
        }

    };

    /**
     * Every constructor sets listType before initViews, which reads it to choose the refresh area.
     */
    public PageLayout(Context context, AttributeSet attrs, int defStyleAttr, RetryListener listener, int type) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.listener = listener;
        this.listType = type;
        initViews();
    }

    public PageLayout(Context context, AttributeSet attrs, RetryListener listener, int type) {
        super(context, attrs);
        this.context = context;
        this.listener = listener;
        this.listType = type;
        initViews();
    }

    public PageLayout(Context context, RetryListener listener, int type) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.listType = type;
        initViews();
    }

    /**
     * Without a listener nothing happens and retrying stays false. A silent reload changes no
     * views. Otherwise, before the first success the loading view is shown; after it, the content
     * stays visible with the spinner running. onRetry is called last, after retrying is set, so a
     * showResult made inside onRetry still clears it.
     */
    private void handleRetry(boolean silent) {
        if (listener != null) {
            retrying = true;
            if (!silent) {
                if (firstLoad) {
                    setPageStatus(STATUS_LOADING);
                } else {
                    setPageStatus(STATUS_CONTENT);
                    refreshLayout.setRefreshing(true);
                }
            }
            listener.onRetry();
        }
    }

    private void initViews() {

        // Inflates into this view itself, so every id below is looked up among the inflated
        // children.
        LayoutInflater.from(this.context).inflate(R.layout.layout_load_view, this);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The drawer starts locked closed; addMenu unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        menuLayout = (LinearLayout) findViewById(R.id.menu);
        mainLayout = (FrameLayout) findViewById(R.id.main);

        // Only one of the two refresh areas is used; the other is hidden and made non-clickable.
        // Any type other than TYPE_PLAIN picks refresh_list_layout.
        if (listType == TYPE_PLAIN) {
            this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
            findViewById(R.id.refresh_list_layout).setVisibility(View.GONE);
            findViewById(R.id.refresh_list_layout).setClickable(false);
        } else {
            this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_list_layout);
            findViewById(R.id.refresh_layout).setVisibility(View.GONE);
            findViewById(R.id.refresh_layout).setClickable(false);
        }

        refreshLayout.setVisibility(View.VISIBLE);

        refreshLayout.setColorSchemeResources(R.color.colorRefreshLight,
                R.color.colorRefresh, R.color.colorRefreshDark);

        // A swipe goes through the same queued path as a tap on the empty or error view, with no
        // silent flag.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                messageHandler.sendEmptyMessage(STATUS_LOADING);
            }
        });

        this.headerLayout = (LinearLayout) findViewById(R.id.header);

        this.bodyLayout = (LinearLayout) findViewById(R.id.body);
        this.listBodyLayout = (LinearLayout) findViewById(R.id.list_body);
        this.listView = (ListView) findViewById(R.id.listView);
        this.tableView = (TableView) findViewById(R.id.tableView);
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);

        this.footerLayout = (LinearLayout) findViewById(R.id.footer);

        this.emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        this.emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageHandler.sendEmptyMessage(STATUS_LOADING);
            }
        });

        this.errorLayout = (LinearLayout) findViewById(R.id.error_layout);
        this.errorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                messageHandler.sendEmptyMessage(STATUS_LOADING);
            }
        });

        this.loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);

        // Starts on the content view; the owning screen may switch to loading right after
        // construction.
        setPageStatus(STATUS_CONTENT);
    }

    public void addHeader(View v) {
        this.headerLayout.addView(v);
        if (this.headerLayout.getVisibility() != View.VISIBLE) {
            this.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adding a menu view unlocks the drawer so it can be swiped open.
     */
    public void addMenu(View v) {
        this.menuLayout.addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void clearHeader() {
        this.headerLayout.removeAllViews();
        if (this.headerLayout.getVisibility() != View.GONE) {
            this.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * TYPE_LIST views go into listBodyLayout and any other type into bodyLayout; the target
     * container is made visible when a view is added.
     */
    public void addBody(View v) {
        if (listType == TYPE_LIST) {
            this.listBodyLayout.addView(v);

            if (this.listBodyLayout.getVisibility() != View.VISIBLE) {
                this.listBodyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.bodyLayout.addView(v);

            if (this.bodyLayout.getVisibility() != View.VISIBLE) {
                this.bodyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void clearBody() {
        this.bodyLayout.removeAllViews();
        if (this.bodyLayout.getVisibility() != View.GONE) {
            this.bodyLayout.setVisibility(View.GONE);
        }
    }

    public boolean isRetrying() {
        return retrying;
    }

    public void addFooter(View v) {
        this.footerLayout.addView(v);

        if (this.footerLayout.getVisibility() != View.VISIBLE) {
            this.footerLayout.setVisibility(View.VISIBLE);
        }

    }

    public void clearFooter() {
        this.footerLayout.removeAllViews();
        if (this.footerLayout.getVisibility() != View.GONE) {
            this.footerLayout.setVisibility(View.GONE);
        }
    }

    public void setEventListener(RetryListener l) {
        listener = l;
    }

    /**
     * 刷新结果
     * @param success
     * @param hasData
     */
    public void showResult(boolean success, boolean hasData) {
        // The spinner is stopped for every outcome. Success with data shows content, and success
        // without data shows the empty view. Failure with data keeps the content shown, and
        // failure without data shows the error view. Only success clears firstLoad, so a failed
        // first load still gets the full loading view on the next visible reload.
        retrying = false;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (success) {
            firstLoad = false;
            if (hasData) {
                setPageStatus(STATUS_CONTENT);
            } else {
                setPageStatus(STATUS_EMPTY);
            }
        } else {
            if (hasData) {
                setPageStatus(STATUS_CONTENT);
            } else {
                setPageStatus(STATUS_ERROR);
            }
        }
    }

    public void setListViewMarginTop(int height) {
        // Sets the top padding of listBodyLayout and zeroes its other three paddings.
        listBodyLayout.setPadding(0, height, 0, 0);
    }

    public void setPageStatus(int status) {
        // All four views are hidden first and the empty and error views made non-clickable.
        // Afterwards exactly one view is visible for a known status and none for an unknown one,
        // and taps trigger a reload only while the empty or error view is showing.
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        emptyLayout.setClickable(false);
        errorLayout.setClickable(false);

        switch (status) {
            case STATUS_LOADING:
                loadingLayout.setVisibility(View.VISIBLE);
                break;
            case STATUS_EMPTY:
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setClickable(true);
                break;
            case STATUS_CONTENT:
                refreshLayout.setVisibility(View.VISIBLE);
                break;
            case STATUS_ERROR:
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setClickable(true);
                break;
        }
    }

    /**
     * Only STATUS_EMPTY is handled: its contents are replaced with v. The other statuses leave
     * their views unchanged.
     */
    public void setStatusView(View v, int status) {
        switch (status) {
            case STATUS_EMPTY:
                emptyLayout.removeAllViews();
                emptyLayout.addView(v);
                break;
            case STATUS_LOADING:
                break;
            case STATUS_CONTENT:
                break;
            case STATUS_ERROR:
                break;
        }
    }

    public void setRefreshLayoutEnable(boolean enable) {
        // Disabling stops only the swipe gesture; refresh() and taps on the empty or error view
        // still post reloads.
        if (refreshLayout.isEnabled() != enable) {
            refreshLayout.setEnabled(enable);
        }
    }

    public void refresh(boolean silent) {
        // The boolean is boxed into msg.obj and read back by handleMessage as the silent flag; the
        // request is dropped there if a reload is already running.
        Message message = messageHandler.obtainMessage(STATUS_LOADING, silent);
        messageHandler.sendMessage(message);
    }

    /**
     * Implemented by the owner to start loading; the owner must later call showResult, or retrying
     * stays set and further reloads are ignored.
     */
    public interface RetryListener{
        void onRetry();
    }
}
