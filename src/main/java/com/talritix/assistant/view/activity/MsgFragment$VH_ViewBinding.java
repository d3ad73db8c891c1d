/*
 * Binds one list row's views into a MsgFragment.VH by resource id and releases them again. The
 * constructor fills eight fields of the holder; unbind may be called once, clearing its target
 * reference and then nulling each of those fields.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.UnReadView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgFragment$VH_ViewBinding implements Unbinder {
    private MsgFragment.VH target;

    @UiThread
    public MsgFragment$VH_ViewBinding(MsgFragment.VH target, View source) {
        this.target = target;

        // Throws if the row layout lacks the id or the view is of another class, so the row layout
        // must contain all eight ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mUrv = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'mUrv'", UnReadView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        // Looked up as plain View with no type check; MsgFragment only changes the visibility of
        // these two.
        target.lineMarginLeft = Utils.findRequiredView(source, R.id.layout_line_margin_left, "field 'lineMarginLeft'");
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFragment.VH target = this.target;
        // Guards against a second unbind, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.mUrv = null;
        target.tvDate = null;
        target.tvContent = null;
        target.ivIcon = null;
        target.llItem = null;
        target.lineMarginLeft = null;
        target.line = null;
    }
}
