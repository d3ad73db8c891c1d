/*
 * Binds StockFilterActivity's view fields by id from a root view and sends clicks on the search
 * and date views to its search and date methods. The constructor looks up every view at once and
 * throws if a required view is missing or has the wrong type. unbind nulls those fields and
 * removes both click listeners, and works only once per binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.CommonInputItemView;

public class StockFilterActivity_ViewBinding implements Unbinder {
    private StockFilterActivity target;

    private View tvSearchView;
    private View tvDateView;

    @UiThread
    public StockFilterActivity_ViewBinding(StockFilterActivity target) {
        // The window's decor view is the root, so the lookup covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockFilterActivity_ViewBinding(final StockFilterActivity target, View source) {
        this.target = target;

        View view;
        target.ciivNum = Utils.findRequiredViewAsType(source, R.id.ciiv_num, "field 'ciivNum'", CommonInputItemView.class);
        target.ciivStartCity = Utils.findRequiredViewAsType(source, R.id.ciiv_start_city, "field 'ciivStartCity'", CommonInputItemView.class);
        target.ciivToCity = Utils.findRequiredViewAsType(source, R.id.ciiv_to_city, "field 'ciivToCity'", CommonInputItemView.class);
        target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
        target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        // This view both fills tvSearch and receives the click listener; keeping it in
        // tvSearchView lets unbind remove that listener later.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // ButterKnife's debouncing listener drops a second click that arrives right after the
        // first, so one tap starts search only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.vStartLine = Utils.findRequiredView(source, R.id.v_start_line, "field 'vStartLine'");
        target.vEndLine = Utils.findRequiredView(source, R.id.v_end_line, "field 'vEndLine'");
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'date'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.date();
            }
        });
        target.spStartPoint = Utils.findRequiredViewAsType(source, R.id.sp_start_point, "field 'spStartPoint'", Spinner.class);
        target.spEndPoint = Utils.findRequiredViewAsType(source, R.id.sp_end_point, "field 'spEndPoint'", Spinner.class);
        target.spStatus = Utils.findRequiredViewAsType(source, R.id.sp_status, "field 'spStatus'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockFilterActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ciivNum = null;
        target.ciivStartCity = null;
        target.ciivToCity = null;
        target.llStart = null;
        target.llEnd = null;
        target.llStatus = null;
        target.tvSearch = null;
        target.vStartLine = null;
        target.vEndLine = null;
        target.tvDate = null;
        target.spStartPoint = null;
        target.spEndPoint = null;
        target.spStatus = null;

        // Removing the listeners drops the click handlers' references to the activity before the
        // stored views are released.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
    }
}
