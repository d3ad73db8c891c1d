package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CoGeneralSugActivity_ViewBinding implements Unbinder {
    private CoGeneralSugActivity target;

    private View addView;
    private View historyView;
    private View generalView;

    @UiThread
    public CoGeneralSugActivity_ViewBinding(CoGeneralSugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoGeneralSugActivity_ViewBinding(final CoGeneralSugActivity target, View source) {
        this.target = target;

        View view;
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.viewHistory = Utils.findRequiredView(source, R.id.view_history, "field 'viewHistory'");
        target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
        target.viewGeneral = Utils.findRequiredView(source, R.id.view_general, "field 'viewGeneral'");
        target.tabLy = Utils.findRequiredViewAsType(source, R.id.tab_ly, "field 'tabLy'", LinearLayout.class);
        target.addGeneralLy = Utils.findRequiredViewAsType(source, R.id.add_general_ly, "field 'addGeneralLy'", LinearLayout.class);
        target.rvGeneralEndStation = Utils.findRequiredViewAsType(source, R.id.rv_general_end_station, "field 'rvGeneralEndStation'", RecyclerView.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lvHistory'", ListView.class);
        view = Utils.findRequiredView(source, R.id.add, "method 'addGeneralEndStation'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addGeneralEndStation();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_history, "method 'clickHistory'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_general, "method 'clickGeneral'");
        generalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGeneral();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoGeneralSugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHistory = null;
        target.viewHistory = null;
        target.tvGeneral = null;
        target.viewGeneral = null;
        target.tabLy = null;
        target.addGeneralLy = null;
        target.rvGeneralEndStation = null;
        target.lvHistory = null;

        addView.setOnClickListener(null);
        addView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        generalView.setOnClickListener(null);
        generalView = null;
    }
}
