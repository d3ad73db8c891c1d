/*
 * Fills the eleven view fields of DistributeCollectingSingerView from a source view and clears
 * them again in unbind. The constructor looks up each id and casts the result. unbind nulls the
 * target reference before the fields, so it runs once and a second call throws
 * IllegalStateException. No click listener is set here; the revoke handler is attached in the
 * row's own initViews.
 */
package com.talritix.manager.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.manager.R;

public class DistributeCollectingSingerView_ViewBinding implements Unbinder {
    private DistributeCollectingSingerView target;

    @UiThread
    public DistributeCollectingSingerView_ViewBinding(DistributeCollectingSingerView target) {
        // The row is its own root, so it is both the object filled and the view searched.
        this(target, target);
    }

    @UiThread
    public DistributeCollectingSingerView_ViewBinding(DistributeCollectingSingerView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing or is not a
        // TextView, so a layout mismatch shows up at bind time rather than as a later null.
        target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.fromCity = Utils.findRequiredViewAsType(source, R.id.fromCity, "field 'fromCity'", TextView.class);
        target.toCity = Utils.findRequiredViewAsType(source, R.id.toCity, "field 'toCity'", TextView.class);
        target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
        target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
        target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", TextView.class);
        target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
        target.freightCollection = Utils.findRequiredViewAsType(source, R.id.freight_collection, "field 'freightCollection'", TextView.class);
        target.revoke = Utils.findRequiredViewAsType(source, R.id.revoke, "field 'revoke'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributeCollectingSingerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, any setter of the row hits a null field until the fields are
        // assigned again.
        target.waybill = null;
        target.time = null;
        target.fromCity = null;
        target.toCity = null;
        target.freight = null;
        target.consignor = null;
        target.consignee = null;
        target.goods = null;
        target.numbers = null;
        target.freightCollection = null;
        target.revoke = null;
    }
}
