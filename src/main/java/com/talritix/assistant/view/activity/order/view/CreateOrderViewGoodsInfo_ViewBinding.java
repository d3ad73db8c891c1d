/*
 * Binds the goods-info panel by finding the scroll view, title row, content layout, three goods
 * item views and two spacers in the source view and storing them on the target. It also hooks the
 * title row so that a click calls target.title() through a debouncing listener. The title view is
 * kept in its own field because unbind has to remove that listener after it has nulled the
 * target's fields.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderViewGoodsInfo_ViewBinding implements Unbinder {
    private CreateOrderViewGoodsInfo target;

    /**
     * Holds the title row apart from target.mCoittiTitle, so the listener can still be detached in
     * unbind after that target field is set to null.
     */
    private View titleView;

    @UiThread
    public CreateOrderViewGoodsInfo_ViewBinding(CreateOrderViewGoodsInfo target) {
        this(target, target);
    }

    @UiThread
    public CreateOrderViewGoodsInfo_ViewBinding(final CreateOrderViewGoodsInfo target, View source) {
        this.target = target;

        View view;
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
        // Looked up untyped and then cast, because the same view serves both as the field and as
        // the click source. The error text names both uses.
        view = Utils.findRequiredView(source, R.id.coitti_title, "field 'mCoittiTitle' and method 'title'");
        target.mCoittiTitle = Utils.castView(view, R.id.coitti_title, "field 'mCoittiTitle'", CreateOrderImgTextTextImg.class);
        titleView = view;
        // ButterKnife's debouncing listener collapses rapid repeated clicks into one doClick, so a
        // quick double tap calls title() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.title();
            }
        });
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mCovgiiItem1 = Utils.findRequiredViewAsType(source, R.id.covgii_item1, "field 'mCovgiiItem1'", CreateOrderViewGoodsInfoItem.class);
        target.mCovgiiItem2 = Utils.findRequiredViewAsType(source, R.id.covgii_item2, "field 'mCovgiiItem2'", CreateOrderViewGoodsInfoItem.class);
        target.mCovgiiItem3 = Utils.findRequiredViewAsType(source, R.id.covgii_item3, "field 'mCovgiiItem3'", CreateOrderViewGoodsInfoItem.class);
        target.mS1 = Utils.findRequiredViewAsType(source, R.id.s_1, "field 'mS1'", Space.class);
        target.mS2 = Utils.findRequiredViewAsType(source, R.id.s_2, "field 'mS2'", Space.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderViewGoodsInfo target = this.target;
        // Throws on a second unbind, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestScrollView = null;
        target.mCoittiTitle = null;
        target.mLlContent = null;
        target.mCovgiiItem1 = null;
        target.mCovgiiItem2 = null;
        target.mCovgiiItem3 = null;
        target.mS1 = null;
        target.mS2 = null;

        // Detaching the listener drops the anonymous listener's reference to the target held by
        // the title row.
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
