/*
 * Binds the activity's pager and tab-layout fields by view id, looking them up under the window's
 * decor view or under a given root view. unbind nulls both fields and may run only once per
 * binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.widget.NoScrollViewPager;

public class CarArriveActivity_ViewBinding implements Unbinder {
    private CarArriveActivity target;

    @UiThread
    public CarArriveActivity_ViewBinding(CarArriveActivity target) {
        // Uses the decor view as the lookup root, so the layout must already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarArriveActivity_ViewBinding(CarArriveActivity target, View source) {
        this.target = target;

        target.vpMain = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'vpMain'", NoScrollViewPager.class);
        target.tlMain = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlMain'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarArriveActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;
        target.tlMain = null;
    }
}
