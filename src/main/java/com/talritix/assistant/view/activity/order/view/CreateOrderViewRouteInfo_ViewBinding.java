/*
 * Connects a route-information form to its layout: it finds each widget by id, stores it in the
 * form's fields, and routes taps on seven of them to matching handler methods on the form. The
 * constructor fills everything in one pass, and unbind later reverses it by nulling the form's
 * fields and detaching the seven listeners. Unbind may run only once per binding, and it must come
 * after a successful construction.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.YEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderViewRouteInfo_ViewBinding implements Unbinder {
    /**
     * Holds the bound form until unbind runs; a null value marks the bindings as already cleared.
     */
    private CreateOrderViewRouteInfo target;

    /**
     * These seven views are kept here, apart from the form's fields, so that unbind can still
     * reach them to remove their click listeners after it has nulled those fields.
     */
    private View viewTime;
    private View viewArriveAddress;
    private View viewPoint;
    private View viewReceiptGoodsPoint;
    private View viewTransfer;
    private View viewProductType;
    private View viewServiceType;

    @UiThread
    public CreateOrderViewRouteInfo_ViewBinding(CreateOrderViewRouteInfo target) {
        // Searches the form itself for the ids, so the form must be a view whose own tree holds
        // every id used below.
        this(target, target);
    }

    @UiThread
    public CreateOrderViewRouteInfo_ViewBinding(final CreateOrderViewRouteInfo target, View source) {
        this.target = target;

        View view;
        // A missing id or a widget of another class throws at once; the quoted text only names the
        // field in that error message.
        target.mNestScrollView = Utils.findRequiredViewAsType(source,  R.id.nest_collection_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
        target.mYetOrderNumber = Utils.findRequiredViewAsType(source,  R.id.yet_order_number, "field 'mYetOrderNumber'", YEditText.class);
        // Clickable widgets are looked up once as a plain View, then cast for the field and reused
        // for the listener, so the field and the listener share one instance.
        view = Utils.findRequiredView(source,  R.id.tv_time, "field 'mTvTime' and method 'time'");
        target.mTvTime = Utils.castView(view,  R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTime = view;
        // The debouncing listener ignores taps that come before the main thread's next pass, so a
        // quick double tap calls time() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.time();
            }
        });
        // The start address is bound with no click handler, unlike the arrive address just below.
        target.mCoteStartAddress = Utils.findRequiredViewAsType(source,  R.id.cote_start_address, "field 'mCoteStartAddress'", CreateOrderTextEdit.class);
        view = Utils.findRequiredView(source,  R.id.cott_arrive_address, "field 'mCottArriveAddress' and method 'arr'");
        target.mCottArriveAddress = Utils.castView(view,  R.id.cott_arrive_address, "field 'mCottArriveAddress'", CreateOrderTextText.class);
        viewArriveAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.arr();
            }
        });
        view = Utils.findRequiredView(source,  R.id.cott_point, "field 'mCottPoint' and method 'point'");
        target.mCottPoint = Utils.castView(view,  R.id.cott_point, "field 'mCottPoint'", CreateOrderTextText.class);
        viewPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.point();
            }
        });
        // Route and line get fields only, so tapping them reaches no handler through this binding.
        target.mCottRoute = Utils.findRequiredViewAsType(source,  R.id.cott_route, "field 'mCottRoute'", CreateOrderTextText.class);
        target.mCottLine = Utils.findRequiredViewAsType(source,  R.id.cott_line, "field 'mCottLine'", CreateOrderTextText.class);
        view = Utils.findRequiredView(source,  R.id.cott_receipt_goods_point, "field 'mCottReceiptGoodsPoint' and method 'goodsPoint'");
        target.mCottReceiptGoodsPoint = Utils.castView(view,  R.id.cott_receipt_goods_point, "field 'mCottReceiptGoodsPoint'", CreateOrderTextText.class);
        viewReceiptGoodsPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goodsPoint();
            }
        });
        view = Utils.findRequiredView(source,  R.id.cott_transfer, "field 'mCottTransfer' and method 'transfer'");
        target.mCottTransfer = Utils.castView(view,  R.id.cott_transfer, "field 'mCottTransfer'", CreateOrderTextText.class);
        viewTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.transfer();
            }
        });
        view = Utils.findRequiredView(source,  R.id.cott_product_type, "field 'mCottProductType' and method 'product'");
        target.mCottProductType = Utils.castView(view,  R.id.cott_product_type, "field 'mCottProductType'", CreateOrderTextText.class);
        viewProductType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.product();
            }
        });
        view = Utils.findRequiredView(source,  R.id.cott_service_type, "field 'mCottServiceType' and method 'serviceType'");
        target.mCottServiceType = Utils.castView(view,  R.id.cott_service_type, "field 'mCottServiceType'", CreateOrderTextText.class);
        viewServiceType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.serviceType();
            }
        });
        target.mCoteGoodsNum = Utils.findRequiredViewAsType(source,  R.id.cote_goods_num, "field 'mCoteGoodsNum'", CreateOrderTextEdit.class);
        target.mCoteEntrustNum = Utils.findRequiredViewAsType(source,  R.id.cote_entrust_num, "field 'mCoteEntrustNum'", CreateOrderTextEdit.class);
        // If any lookup above throws, construction stops partway: earlier fields stay set while
        // later ones stay untouched, and no binding object is returned to unbind.
        target.mLlContent = Utils.findRequiredViewAsType(source,  R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the form into a local first, because the field is cleared before the form's widget
        // references are nulled.
        CreateOrderViewRouteInfo target = this.target;
        // A second call to unbind fails here, since the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the form's references to the widgets; it does not change the
        // widgets or the layout.
        target.mNestScrollView = null;
        target.mYetOrderNumber = null;
        target.mTvTime = null;
        target.mCoteStartAddress = null;
        target.mCottArriveAddress = null;
        target.mCottPoint = null;
        target.mCottRoute = null;
        target.mCottLine = null;
        target.mCottReceiptGoodsPoint = null;
        target.mCottTransfer = null;
        target.mCottProductType = null;
        target.mCottServiceType = null;
        target.mCoteGoodsNum = null;
        target.mCoteEntrustNum = null;
        target.mLlContent = null;

        // Removing each listener breaks the link from the widget back to the form, so a widget
        // that outlives the form no longer keeps it alive through a listener.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewArriveAddress.setOnClickListener(null);
        viewArriveAddress = null;
        viewPoint.setOnClickListener(null);
        viewPoint = null;
        viewReceiptGoodsPoint.setOnClickListener(null);
        viewReceiptGoodsPoint = null;
        viewTransfer.setOnClickListener(null);
        viewTransfer = null;
        viewProductType.setOnClickListener(null);
        viewProductType = null;
        // The service type view is the last one kept; once it is cleared, this binding holds no
        // view or form references.
        viewServiceType.setOnClickListener(null);
        viewServiceType = null;
    }
}
