/*
 * Binds the row views of OrderListBaseFragment.ViewHolder to their layout ids and clears them
 * again. The constructor looks up each of the seventeen views under the given source view and
 * stores them in the holder's fields. unbind() then nulls those same fields, and it may run only
 * once per binding.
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

public class OrderListBaseFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind(); a null value is how a second unbind()
     * call is detected.
     */
    private OrderListBaseFragment.ViewHolder holder;

    /**
     * Each lookup is made with findRequiredView or findRequiredViewAsType, so the source layout
     * must contain every listed id with a matching view type; otherwise binding fails in the
     * constructor rather than leaving a null field. The string argument names the field in that
     * error message.
     */
    @UiThread
    public OrderListBaseFragment$ViewHolder_ViewBinding(OrderListBaseFragment.ViewHolder holder, View source) {
        this.holder = holder;

        holder.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        holder.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        holder.optionLable = Utils.findRequiredViewAsType(source, R.id.option_label, "field 'optionLable'", FrameLayout.class);
        holder.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
        holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        holder.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
        holder.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
        holder.freightInfo = Utils.findRequiredViewAsType(source, R.id.freight_info, "field 'freightInfo'", TextView.class);
        holder.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        holder.freightType = Utils.findRequiredViewAsType(source, R.id.freight_type, "field 'freightType'", TextView.class);
        holder.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
        holder.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
        holder.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        holder.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", LinearLayout.class);
        holder.tagFragment = Utils.findRequiredViewAsType(source, R.id.tag_fragment, "field 'tagFragment'", HorizontalScrollView.class);
        holder.waybillContent = Utils.findRequiredViewAsType(source, R.id.waybill_content, "field 'waybillContent'", LinearLayout.class);
        holder.split = Utils.findRequiredView(source, R.id.split, "field 'split'");
    }

    /**
     * Throws IllegalStateException on a second call. It clears the stored holder before clearing
     * the holder's view fields, so the binding keeps no reference to the row afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderListBaseFragment.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.checkbox = null;
        holder.llTag = null;
        holder.optionLable = null;
        holder.waybill = null;
        holder.time = null;
        holder.fromCity = null;
        holder.toCity = null;
        holder.freightInfo = null;
        holder.freight = null;
        holder.freightType = null;
        holder.consignor = null;
        holder.consignee = null;
        holder.info = null;
        holder.tag = null;
        holder.tagFragment = null;
        holder.waybillContent = null;
        holder.split = null;
    }
}
