/*
 * Binds the four view fields of WaybillSearchActivity.SearchViewHolder to views in an item layout
 * with Butter Knife, and clears them again on unbind.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WaybillSearchActivity$SearchViewHolder_ViewBinding implements Unbinder {
    private WaybillSearchActivity.SearchViewHolder target;

    /**
     * Each lookup throws if the id is missing from source or has another view type, so a layout
     * change that drops one of these ids fails at bind time, not later.
     */
    @UiThread
    public WaybillSearchActivity$SearchViewHolder_ViewBinding(WaybillSearchActivity.SearchViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    /**
     * A second call throws because target is already null. Only the holder's fields are nulled;
     * the views themselves are left as they are.
     */
    @Override
    @CallSuper
    public void unbind() {
        WaybillSearchActivity.SearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.llItem = null;
    }
}
