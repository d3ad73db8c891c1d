/*
 * Binds the special-line batch detail views from a root view into the activity's fields: the route
 * and time labels, an MTable, the amount, two lists, the order count, weight and remark, and the
 * order, goods and remark sections. The bottom control is also wired so that a tap calls
 * clickAddTrace; unbind nulls all fourteen fields and removes that listener. Every lookup throws
 * when its view is missing or has another type.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.MTable;

public class DriverSpecialLineBatchDetailActivity_ViewBinding implements Unbinder {

    private DriverSpecialLineBatchDetailActivity target;

    /**
     * Held so unbind can detach the bottom control's click listener after the activity's field is
     * cleared.
     */
    private View bottomView;

    @UiThread
    public DriverSpecialLineBatchDetailActivity_ViewBinding(DriverSpecialLineBatchDetailActivity target) {
        // Defaults the root to the window's decor view, which needs the content view to be set
        // beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverSpecialLineBatchDetailActivity_ViewBinding(final DriverSpecialLineBatchDetailActivity target, View source) {
        this.target = target;

        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The lookup checks that the table view is an MTable before assigning it.
        target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", MTable.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
        target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mLlOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'mLlOrderInfo'", LinearLayout.class);
        target.mLlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'mLlGoodsInfo'", LinearLayout.class);
        target.mRvPoint = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'mRvPoint'", RecyclerView.class);
        target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);

        // The description string names both the field and clickAddTrace, so an error about a
        // missing btn_bottom reports what depends on it.
        View view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'clickAddTrace'");
        // mBtnBottom is typed as TextView here, so btn_bottom may be any TextView, a Button
        // included.
        target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", TextView.class);
        bottomView = view;
        // Taps are debounced before they reach clickAddTrace.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAddTrace();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverSpecialLineBatchDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw IllegalStateException.
        this.target = null;

        target.mTvStart = null;
        target.mTvEnd = null;
        target.mTvTime = null;
        target.mTable = null;
        target.mTvAmount = null;
        target.mRvView = null;
        target.mTvOrderCount = null;
        target.mTvWeight = null;
        target.mTvRemark = null;
        target.mLlOrderInfo = null;
        target.mLlGoodsInfo = null;
        target.mRvPoint = null;
        target.mLlRemark = null;
        target.mBtnBottom = null;

        // Removing the listener drops the reference to the activity that the inner class holds.
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
