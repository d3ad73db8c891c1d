package com.talritix.assistant.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewCollection;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewDeliverGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewFreightInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewPayInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewReceiptGoodsInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewRouteInfo;
import com.talritix.assistant.view.activity.order.view.CreateOrderViewTransport;

public class CreateOrderActivity_ViewBinding implements Unbinder {
    private CreateOrderActivity target;

    private View llTitleView;
    private View tvSaveView;
    private View vBgView;
    private View tvGrossProfitView;

    @UiThread
    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle' and method 'title'");
        target.mLlTitle = Utils.castView(view, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        llTitleView = view;
        llTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.title();
            }
        });
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mCoteSug = Utils.findRequiredViewAsType(source, R.id.cote_sug, "field 'mCoteSug'", CreateOrderTextEdit.class);
        target.mCovdgiRouteInfo = Utils.findRequiredViewAsType(source, R.id.covdgi_route_info, "field 'mCovdgiRouteInfo'", CreateOrderViewRouteInfo.class);
        target.mCovdgiDeliverGoodsInfo = Utils.findRequiredViewAsType(source, R.id.covdgi_deliver_goods_info, "field 'mCovdgiDeliverGoodsInfo'", CreateOrderViewDeliverGoodsInfo.class);
        target.mCovdgiReceiptGoodsInfo = Utils.findRequiredViewAsType(source, R.id.covdgi_receipt_goods_info, "field 'mCovdgiReceiptGoodsInfo'", CreateOrderViewReceiptGoodsInfo.class);
        target.mCovdgiGoodsInfo = Utils.findRequiredViewAsType(source, R.id.covdgi_goods_info, "field 'mCovdgiGoodsInfo'", CreateOrderViewGoodsInfo.class);
        target.mCovdgiFreightInfo = Utils.findRequiredViewAsType(source, R.id.covdgi_goods_freight_info, "field 'mCovdgiFreightInfo'", CreateOrderViewFreightInfo.class);
        target.mCovdgiPayInfo = Utils.findRequiredViewAsType(source, R.id.covdgi_pay_info, "field 'mCovdgiPayInfo'", CreateOrderViewPayInfo.class);
        target.mCovdgiCollectionInfo = Utils.findRequiredViewAsType(source, R.id.covdgi_collection_info, "field 'mCovdgiCollectionInfo'", CreateOrderViewCollection.class);
        target.mCovdgiTransportInfo = Utils.findRequiredViewAsType(source, R.id.covdgi_transport_info, "field 'mCovdgiTransportInfo'", CreateOrderViewTransport.class);
        target.mSCollectionInfoLine = Utils.findRequiredViewAsType(source, R.id.s_collection_info_line, "field 'mSCollectionInfoLine'", Space.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'save'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        tvSaveView = view;
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.save();
            }
        });
        target.mCbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'mCbOrder'", CheckBox.class);
        target.mCbLabel = Utils.findRequiredViewAsType(source, R.id.cb_label, "field 'mCbLabel'", CheckBox.class);
        target.mRlGrossProfit = Utils.findRequiredViewAsType(source, R.id.rl_gross_profit, "field 'mRlGrossProfit'", RelativeLayout.class);
        target.mFlCreateSave = Utils.findRequiredViewAsType(source, R.id.fl_create_save, "field 'mFlCreateSave'", FrameLayout.class);
        target.mFlEditSave = Utils.findRequiredViewAsType(source, R.id.fl_edit_save, "field 'mFlEditSave'", FrameLayout.class);
        target.mTvEditSave = Utils.findRequiredViewAsType(source, R.id.tv_edit_save, "field 'mTvEditSave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_bg, "field 'mVbg' and method 'bg'");
        target.mVbg = view;
        vBgView = view;
        vBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gross_profit, "method 'gross'");
        tvGrossProfitView = view;
        tvGrossProfitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gross();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.mLlTitle = null;
        target.mNestScrollView = null;
        target.mLlContent = null;
        target.mCoteSug = null;
        target.mCovdgiRouteInfo = null;
        target.mCovdgiDeliverGoodsInfo = null;
        target.mCovdgiReceiptGoodsInfo = null;
        target.mCovdgiGoodsInfo = null;
        target.mCovdgiFreightInfo = null;
        target.mCovdgiPayInfo = null;
        target.mCovdgiCollectionInfo = null;
        target.mCovdgiTransportInfo = null;
        target.mSCollectionInfoLine = null;
        target.mTvSave = null;
        target.mCbOrder = null;
        target.mCbLabel = null;
        target.mRlGrossProfit = null;
        target.mFlCreateSave = null;
        target.mFlEditSave = null;
        target.mTvEditSave = null;
        target.mVbg = null;

        llTitleView.setOnClickListener(null);
        llTitleView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        vBgView.setOnClickListener(null);
        vBgView = null;
        tvGrossProfitView.setOnClickListener(null);
        tvGrossProfitView = null;
    }
}
