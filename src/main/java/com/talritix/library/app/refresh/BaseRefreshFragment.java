/*
 * Builds a RefreshPanel as the fragment's root view and forwards each RefreshView call to it,
 * mirroring the activity variant for fragments. onCreateView creates the panel from the hosting
 * activity, shows the loading page, wires the panel's refresh events to the abstract onRefresh and
 * returns the panel. Until onCreateView runs the panel field is null, so the forwarding methods
 * may only be called after the view has been created.
 */
package com.talritix.library.app.refresh;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.library.app.BaseFragment;

public abstract class BaseRefreshFragment extends BaseFragment implements RefreshView {

    /**
     * Replaced by a new panel on each onCreateView call; the forwarding methods act on the most
     * recent one.
     */
    private RefreshPanel refreshPanel = null;

    @Override
    public void setContentLayout(@LayoutRes int layoutRes) {
        refreshPanel.setContentLayout(layoutRes);
    }

    @Override
    public void addLayoutWithParams(@LayoutRes int layoutRes, int section, int position) {
        refreshPanel.addLayoutWithParams(layoutRes, section, position);
    }

    @Override
    public void refreshStateDelayed(int state, long delayMillis) {
        refreshPanel.refreshStateDelayed(state, delayMillis);
    }

    @Override
    public void setStateView(int state, @NonNull View view) {
        refreshPanel.setStateView(state, view);
    }

    @Override
    public void setStateViewWithListener(int state, @NonNull View view, @Nullable View.OnClickListener clickListener) {
        refreshPanel.setStateViewWithListener(state, view, clickListener);
    }

    @Override
    public void finishRefresh(boolean dataOK, boolean dataEmpty, int... enableTemplate) {
        refreshPanel.finishRefresh(dataOK, dataEmpty, enableTemplate);
    }

    @Override
    public void addView(@NonNull View child) {
        refreshPanel.addView(child);
    }

    @Override
    public void addView(@NonNull View child, int index) {
        refreshPanel.addView(child, index);
    }

    @Override
    public void addView(@NonNull View child, int section, int index) {
        refreshPanel.addView(child, section, index);
    }

    @Override
    public void addLayoutToPanel(@LayoutRes int layoutRes, int section) {
        refreshPanel.addLayoutToPanel(layoutRes, section);
    }

    @Override
    public void refreshDelayed(long delayMillis) {
        refreshPanel.refreshDelayed(delayMillis);
    }

    @Override
    public void finishRefresh(boolean dataOK) {
        refreshPanel.finishRefresh(dataOK);
    }

    /**
     * Invoked through the panel's listener whenever the panel dispatches a refresh; subclasses
     * load data here and finish with finishRefresh.
     */
    public abstract void onRefresh();

    @Override
    public void setStateLayout(int state, @LayoutRes int layoutRes) {
        refreshPanel.setStateLayout(state, layoutRes);
    }

    @Override
    public void refreshState(int state) {
        refreshPanel.refreshState(state);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getActivity() supplies the context, so the fragment must be attached when its view is
        // created.
        refreshPanel = new RefreshPanel(getActivity());
        // start in the loading state
        refreshPanel.showState(1);

        // The anonymous listener refers back to this fragment, so a refresh from the panel reaches
        // the subclass's onRefresh.
        refreshPanel.setOnRefreshListener(new RefreshCallbacks.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseRefreshFragment.this.onRefresh();
            }
        });

        // The panel itself is the root view, so the container argument is not used here and the
        // framework attaches the returned view.
        return refreshPanel;
    }

    @Override
    public void setColorSchemeColors(@ColorInt int... colors) {
        refreshPanel.setColorSchemeColors(colors);
    }

    @Override
    public void setMarginBottom(int bottom) {
        refreshPanel.setMarginBottom(bottom);
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        refreshPanel.setRefreshEnable(enable);
    }

    @Override
    public void autoRefresh() {
        refreshPanel.autoRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return refreshPanel.isRefreshing();
    }

    /**
     * Returns the same panel that onCreateView returned, typed as a ViewGroup.
     */
    @Override
    public ViewGroup getRefreshPanel() {
        return refreshPanel;
    }
}
