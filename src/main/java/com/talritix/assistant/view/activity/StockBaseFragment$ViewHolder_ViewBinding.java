/*
 * Generated binding that connects the row views of the stock list's view holder to their fields
 * and later releases them. The constructor runs once for each holder, from ButterKnife.bind in the
 * holder's constructor. It fills every annotated field from the inflated row layout. unbind is the
 * counterpart: it drops the holder reference and nulls each field so the row views can be
 * collected, and it may be called only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class StockBaseFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, which marks the binding as released.
     */
    private StockBaseFragment.ViewHolder target;

    @UiThread
    public StockBaseFragment$ViewHolder_ViewBinding(StockBaseFragment.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails at construction if the row layout lacks the id or the view
        // has another type. A missing view therefore shows up when the row is inflated, not later
        // in bindItem.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        target.optionLable = Utils.findRequiredViewAsType(source, R.id.option_label, "field 'optionLable'", FrameLayout.class);
        target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
        target.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
        target.freightInfo = Utils.findRequiredViewAsType(source, R.id.freight_info, "field 'freightInfo'", TextView.class);
        target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        target.freightType = Utils.findRequiredViewAsType(source, R.id.freight_type, "field 'freightType'", TextView.class);
        target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
        target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", LinearLayout.class);
        target.tagFragment = Utils.findRequiredViewAsType(source, R.id.tag_fragment, "field 'tagFragment'", HorizontalScrollView.class);
        target.waybillContent = Utils.findRequiredViewAsType(source, R.id.waybill_content, "field 'waybillContent'", LinearLayout.class);
        // The divider is kept as a plain View because only its visibility is changed.
        target.split = Utils.findRequiredView(source, R.id.split, "field 'split'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StockBaseFragment.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox = null;
        target.llTag = null;
        target.optionLable = null;
        target.waybill = null;
        target.time = null;
        target.fromCity = null;
        target.toCity = null;
        target.freightInfo = null;
        target.freight = null;
        target.freightType = null;
        target.consignor = null;
        target.consignee = null;
        target.info = null;
        target.tag = null;
        target.tagFragment = null;
        target.waybillContent = null;
        target.split = null;
    }
}
