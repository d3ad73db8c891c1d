/*
 * Contract for a refresh panel view: filling the content area and the extra slots above and below
 * it, replacing the error and empty state views, starting refreshes now or after a delay, ending
 * them with the data outcome, and switching which of the four states is shown. Section, index and
 * state arguments use the numeric codes given in these comments.
 */
package com.talritix.library.app.refresh;

import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.support.annotation.UiThread;

/**
 * 刷新面板：加载中(1)、列表(2)、出错(3)、空(4) 四种状态，以及内容上下方(section 1/3)的附加区域
 */
public interface RefreshPanelView {

    /**
     * 内容区放入布局
     */
    void setContentLayout(@LayoutRes int layoutRes);

    /**
     * 在 section（1 上方，3 下方）的 index（2 刷新区内，3 紧挨内容，4 刷新区外）位置放入布局
     */
    void addLayoutWithParams(@LayoutRes int layoutRes, int section, int index);

    void addLayoutToPanel(@LayoutRes int layoutRes, int section);

    void addView(@NonNull View child);

    void addView(@NonNull View child, int section);

    void addView(@NonNull View child, int section, int index);

    /**
     * 替换出错(3)或空(4)状态的视图，点击时重新刷新
     */
    void setStateView(int state, @NonNull View view);

    /**
     * Variant of setStateView that also takes a click listener, which may be null.
     */
    void setStateViewWithListener(int state, @NonNull View view, @Nullable View.OnClickListener clickListener);

    void setStateLayout(int state, @LayoutRes int layoutRes);

    /**
     * 延时发起刷新，state 为 1 时是全量刷新
     */
    void refreshStateDelayed(int state, long delayMillis);

    void refreshState(int state);

    void refreshDelayed(long delayMillis);

    void autoRefresh();

    /**
     * 刷新结束；template 首个值为 1 表示增量加载，列表保持显示
     */
    void finishRefresh(boolean dataOK, boolean dataEmpty, int... template);

    /**
     * Shorter form that takes only the success flag, without the empty flag or template values.
     */
    void finishRefresh(boolean dataOK);

    boolean isRefreshing();

    void setRefreshEnable(boolean enable);

    void setColorSchemeColors(@ColorInt int... colors);

    void setMarginBottom(int bottom);

    /**
     * 切换显示的状态：1 加载中，2 列表，3 出错，4 空
     */
    @UiThread
    void showState(int state);
}
