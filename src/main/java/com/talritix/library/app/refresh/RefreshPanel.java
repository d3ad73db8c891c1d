/*
 * Stacks a loading page, an empty page, an error page and a pull-to-refresh content area in one
 * frame and shows one of them through showState, where 1 is loading, 2 content, 3 error and 4
 * empty. Each refresh request, from a pull, a tap on a state page or a call such as autoRefresh,
 * posts MSG_REFRESH to a main-thread handler, which drops it while a refresh is running and
 * otherwise calls dispatchRefresh and the listener. The owner ends each cycle with finishRefresh,
 * which clears the running flag, stops the indicator and picks the next page from the data
 * outcome.
 */
package com.talritix.library.app.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import talritix.library.R;

public class RefreshPanel extends FrameLayout implements RefreshPanelView {

    private static final int MSG_REFRESH = 2016;

    /**
     * Delay for refreshes started by a pull, a retry tap, refreshState or autoRefresh.
     */
    private static final int REFRESH_DELAY_MS = 20;
    private static final int FULL_ALPHA = 255;

    private FrameLayout headerLayout;
    private RelativeLayout loadingLayout;
    private RelativeLayout emptyLayout;
    private RelativeLayout errorLayout;
    private NestRefreshLayout refreshLayout;
    private FrameLayout refreshHeader;
    private FrameLayout contentHeader;
    private FrameLayout contentLayout;
    private FrameLayout contentFooter;
    private FrameLayout refreshFooter;
    private FrameLayout footerLayout;
    private LoadingDrawable loadingDrawable;
    private int[] colorSchemeColors;
    private LayoutInflater inflater;
    private String tag = getClass().getSimpleName();

    /**
     * Stays true until the first finishRefresh with dataOK true, so every full refresh until then,
     * including retries after an error, shows the loading page instead of the pull indicator.
     */
    private boolean initialLoad = true;
    /**
     * Set in dispatchRefresh and cleared only in finishRefresh; the handler drops refresh messages
     * while it is true.
     */
    private boolean refreshing = false;

    public RefreshPanel(Context context) {
        super(context, null);
        initViews();
    }

    public RefreshPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @ColorInt
    private int resolveThemeColor(@NonNull Context context, @AttrRes int theme) {
        TypedValue typedValue = new TypedValue();

        context.getTheme().resolveAttribute(theme, typedValue, true);

        return typedValue.data;
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.lib_layout_refresh_panel, this);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Always true here, because the constructor runs before any setColorSchemeColors call;
        // colors set later are applied by that setter to the built views.
        if (colorSchemeColors == null || colorSchemeColors.length == 0) {
            colorSchemeColors = new int[]{resolveThemeColor(getContext(), R.attr.colorAccent)};
        }

        headerLayout = (FrameLayout) findViewById(R.id.lib_base_panel_header);

        loadingLayout = (RelativeLayout) findViewById(R.id.lib_base_panel_loading_layout);
        // Field initializers run before the constructor body, so retryClickListener and handler
        // are already set when initViews uses them.
        loadingLayout.setOnClickListener(retryClickListener);

        emptyLayout = (RelativeLayout) findViewById(R.id.lib_base_panel_empty_layout);
        emptyLayout.setVisibility(GONE);
        // The empty and error layouts must be found before these calls, because setStateView puts
        // the inflated default view into them and gives it the retry listener.
        setStateLayout(4, R.layout.lib_layout_refresh_empty);

        errorLayout = (RelativeLayout) findViewById(R.id.lib_base_panel_error_layout);
        errorLayout.setVisibility(GONE);
        setStateLayout(3, R.layout.lib_layout_refresh_error);

        refreshLayout = (NestRefreshLayout) findViewById(R.id.lib_base_panel_refresh_layout);

        refreshHeader = (FrameLayout) findViewById(R.id.lib_base_panel_refresh_header);
        contentHeader = (FrameLayout) findViewById(R.id.lib_base_panel_refresh_content_header);
        contentLayout = (FrameLayout) findViewById(R.id.lib_base_panel_refresh_content);
        contentFooter = (FrameLayout) findViewById(R.id.lib_base_panel_refresh_content_footer);
        refreshFooter = (FrameLayout) findViewById(R.id.lib_base_panel_refresh_footer);

        footerLayout = (FrameLayout) findViewById(R.id.lib_base_panel_footer);

        refreshLayout.setColorSchemeColors(colorSchemeColors);

        ImageView loadingView = (ImageView) findViewById(R.id.lib_base_panel_loading_layout_image);

        loadingDrawable = new LoadingDrawable(getContext(), this);
        loadingDrawable.setColors(colorSchemeColors);
        loadingDrawable.setSize(0);
        loadingDrawable.setAlpha(FULL_ALPHA);
        loadingView.setImageDrawable(loadingDrawable);

        refreshLayout.setOnRefreshListener(new NestRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull is routed through the handler like any other request, so it is also
                // dropped while a refresh is running.
                handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY_MS);
            }
        });
    }

    private void dispatchRefresh(int refreshState) {
        if (refreshListener != null) {
            if (refreshing) {
                Log.e(tag, "repeated refresh !");
            }
            refreshing = true;

            // type 1 is a full refresh: loading page on first load, pull indicator afterwards
            if (refreshState == 1) {
                if (initialLoad) {
                    showState(1);
                } else {
                    showState(2);
                    refreshLayout.setRefreshing(refreshing);
                }
            }

            // Types other than 1 leave the visible page as it is and only notify the listener.
            refreshListener.onRefresh();
        } else {
            // Without a listener nothing happens and refreshing stays false, so the next request
            // tries again.
            Log.e(tag, "mOnRefreshListener is null !");
        }
    }

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY_MS);
        }
    };

    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_REFRESH:
                    if (!refreshing) {
                        synchronized (RefreshPanel.this) {
                            if (!refreshing) {
                                // Empty messages from a pull or retry carry no object and count as
                                // type 1; messages from refreshStateDelayed carry the state as a
                                // boxed Integer, unboxed here.
                                int refreshState = msg.obj != null ? (int) msg.obj : 1;

                                dispatchRefresh(refreshState);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private RefreshCallbacks.OnRefreshListener refreshListener = null;

    @Override
    @UiThread
    public void setContentLayout(@LayoutRes int layoutRes) {
        addView(inflater.inflate(layoutRes, null));
    }

    @Override
    @UiThread
    public void addLayoutWithParams(@LayoutRes int layoutRes, int section, int index) {
        addView(inflater.inflate(layoutRes, null), section, index);
    }

    @Override
    @WorkerThread
    public void refreshStateDelayed(int state, long delayMillis) {
        // Pending messages are not removed first, so several calls each post one; those handled
        // while a refresh runs are dropped by the handler.
        Message msg = handler.obtainMessage(MSG_REFRESH, state);

        handler.sendMessageDelayed(msg, delayMillis);
    }

    @Override
    @UiThread
    public void setStateView(int state, @NonNull View view) {
        setStateViewWithListener(state, view, null);
    }

    @Override
    @UiThread
    public void setStateViewWithListener(int state, @NonNull View view,
                                         @Nullable View.OnClickListener clickListener) {
        switch (state) {
            case 3:
                // A null listener falls back to the retry listener, so tapping the page starts a
                // new refresh.
                view.setOnClickListener(clickListener == null ? retryClickListener : clickListener);
                errorLayout.removeAllViews();
                errorLayout.addView(view);
                break;
            case 4:
                view.setOnClickListener(clickListener == null ? retryClickListener : clickListener);
                emptyLayout.removeAllViews();
                emptyLayout.addView(view);
                break;
            // Other states have no replaceable view, and the call is ignored.
            default:
                break;
        }
    }

    @Override
    @UiThread
    public void finishRefresh(boolean dataOK, boolean dataEmpty, int... template) {
        // a first template value of 1 marks an incremental load that keeps the list shown
        boolean incrementEvent = false;
        if (template != null && template.length > 0) {
            if (template[0] == 1) {
                incrementEvent = true;
            }
        }

        refreshing = false;

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Example: dataOK false, dataEmpty false and no template give state 3, the error page;
        // dataOK true with dataEmpty true gives 4; a template starting with 1 gives 2 in every
        // case.
        if (dataOK) {
            initialLoad = false;
            if (incrementEvent) {
                showState(2);
            } else {
                showState(dataEmpty ? 4 : 2);
            }
        } else {
            if (incrementEvent) {
                showState(2);
            } else {
                showState(dataEmpty ? 4 : 3);
            }
        }
    }

    @Override
    @UiThread
    public void addView(@NonNull View child) {
        // Overrides ViewGroup.addView, so views added to the panel go into the content area rather
        // than beside the state pages.
        contentLayout.addView(child);
    }

    @Override
    @UiThread
    public void addView(@NonNull View child, int section) {
        // Overrides ViewGroup.addView(View, int), so the int is read as a section rather than a
        // child index, and the view goes to index 2, inside the refresh layout.
        addView(child, section, 2);
    }

    @Override
    @UiThread
    public void addView(@NonNull View child, int section, int index) {
        // section 1 is the top, 3 the bottom; index 4 is outside the refresh layout,
        // 2 inside it and 3 next to the content
        switch (section) {
            case 1:
                if (index == 4) {
                    headerLayout.addView(child);
                } else if (index == 2) {
                    refreshHeader.addView(child);
                } else if (index == 3) {
                    contentHeader.addView(child);
                }
                break;
            case 3:
                if (index == 4) {
                    footerLayout.addView(child);
                } else if (index == 2) {
                    refreshFooter.addView(child);
                } else if (index == 3) {
                    contentFooter.addView(child);
                }
                break;
            // Any other section, or an index other than 2, 3 or 4, drops the view without an
            // error.
            default:
                break;
        }
    }

    @Override
    @UiThread
    public void showState(int state) {
        // Any value other than 1 to 4 hides all four pages; the loading animation runs only while
        // state 1 is shown.
        loadingLayout.setVisibility(state == 1 ? VISIBLE : GONE);
        emptyLayout.setVisibility(state == 4 ? VISIBLE : GONE);
        errorLayout.setVisibility(state == 3 ? VISIBLE : GONE);
        refreshLayout.setVisibility(state == 2 ? VISIBLE : GONE);
        if (state == 1) {
            loadingDrawable.start();
        } else {
            loadingDrawable.stop();
        }
    }

    @Override
    @UiThread
    public void addLayoutToPanel(@LayoutRes int layoutRes, int section) {
        addLayoutWithParams(layoutRes, section, 2);
    }

    @Override
    @WorkerThread
    public void refreshDelayed(long delayMillis) {
        // Same as refreshStateDelayed with type 1, a full refresh.
        refreshStateDelayed(1, delayMillis);
    }

    @Override
    @UiThread
    public void finishRefresh(boolean dataOK) {
        // Without a template, success shows the content page and failure the error page.
        finishRefresh(dataOK, false);
    }

    @Override
    @UiThread
    public void setStateLayout(int state, @LayoutRes int layoutRes) {
        // Inflated without a parent and then placed by setStateView; only states 3 and 4 keep it.
        setStateView(state, inflater.inflate(layoutRes, null));
    }

    @Override
    @WorkerThread
    public void refreshState(int state) {
        refreshStateDelayed(state, REFRESH_DELAY_MS);
    }

    @Override
    public void setColorSchemeColors(@ColorInt int... colors) {
        // Stored and applied to the swipe indicator and the loading drawable.
        this.colorSchemeColors = colors;
        refreshLayout.setColorSchemeColors(colors);
        loadingDrawable.setColors(colors);
    }

    @Override
    @UiThread
    public void setMarginBottom(int bottom) {
        // Changes only the content area's bottom margin, leaving the header and footer sections in
        // place.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        params.bottomMargin = bottom;
        contentLayout.setLayoutParams(params);
    }

    public void setOnChildScrollUpCallback(@Nullable NestRefreshLayout.OnChildScrollUpCallback callback) {
        refreshLayout.setOnChildScrollUpCallback(callback);
    }

    public void setOnRefreshListener(RefreshCallbacks.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    @UiThread
    public void setRefreshEnable(boolean enable) {
        // Disables only the pull gesture; refreshState and autoRefresh still post refreshes.
        refreshLayout.setEnabled(enable);
    }

    @Override
    @WorkerThread
    public void autoRefresh() {
        refreshStateDelayed(1, REFRESH_DELAY_MS);
    }

    @Override
    public boolean isRefreshing() {
        // Reports this panel's own flag, true from dispatch until finishRefresh, not the swipe
        // indicator's state.
        return refreshing;
    }
}
