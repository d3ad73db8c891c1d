/*
 * Binds MainActivity's pager and tab layout from the activity's view hierarchy and clears them
 * again in unbind. Both lookups are required, so a layout lacking either id fails at construction.
 * The constructor without a source searches the window's decor view, and a second unbind throws
 * because the target has already been cleared.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.vpMain = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'vpMain'", ViewPager.class);
        target.tlMain = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlMain'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;
        target.tlMain = null;
    }
}
