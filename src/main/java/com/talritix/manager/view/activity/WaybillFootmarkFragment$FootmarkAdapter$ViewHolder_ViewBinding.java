/*
 * Connects one footmark list row's views to a FootmarkAdapter.ViewHolder: the constructor looks up
 * each required view under the row's root and stores it in the holder, and unbind() clears those
 * fields again. No click handlers are set here; the adapter sets them itself on every getView
 * call.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class WaybillFootmarkFragment$FootmarkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WaybillFootmarkFragment.FootmarkAdapter.ViewHolder target;

    @UiThread
    public WaybillFootmarkFragment$FootmarkAdapter$ViewHolder_ViewBinding(WaybillFootmarkFragment.FootmarkAdapter.ViewHolder target, View source) {
        this.target = target;

        // headImage and footImage are taken as plain views with no type check, and the adapter
        // only changes their visibility.
        target.headImage = Utils.findRequiredView(source, R.id.foot_head, "field 'headImage'");
        target.bodyImage = Utils.findRequiredViewAsType(source, R.id.foot_body, "field 'bodyImage'", ImageView.class);
        target.footImage = Utils.findRequiredView(source, R.id.foot_foot, "field 'footImage'");
        target.infoText = Utils.findRequiredViewAsType(source, R.id.desc, "field 'infoText'", TextView.class);
        target.tvVisibleStatus = Utils.findRequiredViewAsType(source, R.id.visible_status, "field 'tvVisibleStatus'", TextView.class);
        // A missing id throws with the quoted field name. Ids are resolved against the row passed
        // in, so the same ids in other rows do not collide.
        target.dateText = Utils.findRequiredViewAsType(source, R.id.time, "field 'dateText'", TextView.class);
        target.llLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'llLabel'", LinearLayout.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'ivEdit'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillFootmarkFragment.FootmarkAdapter.ViewHolder target = this.target;
        // A second unbind() fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImage = null;
        target.bodyImage = null;
        target.footImage = null;
        target.infoText = null;
        target.tvVisibleStatus = null;
        target.dateText = null;
        target.llLabel = null;
        target.ivEdit = null;
        target.ivDelete = null;
    }
}
