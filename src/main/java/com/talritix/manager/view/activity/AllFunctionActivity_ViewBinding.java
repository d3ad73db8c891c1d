/*
 * Generated ButterKnife binding for AllFunctionActivity. It looks up the activity's five grids,
 * five section titles and five section containers by id and stores them in the activity's fields.
 * It installs no listeners. unbind() clears the same fields once and throws if called again. The
 * one-argument constructor binds against the window's decor view, which is what
 * ButterKnife.bind(activity) in onCreate relies on.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.common.GridLayoutRecyclerView;

public class AllFunctionActivity_ViewBinding implements Unbinder {
    private AllFunctionActivity target;

    @UiThread
    public AllFunctionActivity_ViewBinding(AllFunctionActivity target) {
        // The decor view is the root of the activity's window, so every id set by setContentView
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllFunctionActivity_ViewBinding(AllFunctionActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has the wrong view type; the
        // quoted text names the field in that error.
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
        target.glrvMain = Utils.findRequiredViewAsType(source, R.id.glrv_main, "field 'glrvMain'", GridLayoutRecyclerView.class);
        target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
        target.glrvCommon = Utils.findRequiredViewAsType(source, R.id.glrv_common, "field 'glrvCommon'", GridLayoutRecyclerView.class);
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        target.glrvBusiness = Utils.findRequiredViewAsType(source, R.id.glrv_business, "field 'glrvBusiness'", GridLayoutRecyclerView.class);
        target.tvFinance = Utils.findRequiredViewAsType(source, R.id.tv_finance, "field 'tvFinance'", TextView.class);
        target.glrvFinance = Utils.findRequiredViewAsType(source, R.id.glrv_finance, "field 'glrvFinance'", GridLayoutRecyclerView.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
        target.glrvHelp = Utils.findRequiredViewAsType(source, R.id.glrv_help, "field 'glrvHelp'", GridLayoutRecyclerView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.llCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
        target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
        target.llFinance = Utils.findRequiredViewAsType(source, R.id.ll_finance, "field 'llFinance'", LinearLayout.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AllFunctionActivity target = this.target;
        // A second unbind() reaches this branch and fails, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Only view fields are cleared; no listeners were installed by the constructor, so
            // none need removing.
            target.tvMain = null;
            target.glrvMain = null;
            target.tvCommon = null;
            target.glrvCommon = null;
            target.tvBusiness = null;
            target.glrvBusiness = null;
            target.tvFinance = null;
            target.glrvFinance = null;
            target.tvHelp = null;
            target.glrvHelp = null;
            target.llMain = null;
            target.llCommon = null;
            target.llBusiness = null;
            target.llFinance = null;
            target.llHelp = null;
        }
    }
}
