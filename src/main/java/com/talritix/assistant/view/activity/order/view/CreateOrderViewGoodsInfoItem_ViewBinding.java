/*
 * Binds one goods-info item view to its layout. The two-argument constructor looks up nineteen
 * child views by resource id in the source view, casts each to its expected type and stores it in
 * a field of the target. unbind later sets those same fields to null. The one-argument form uses
 * the target as its own source, which suits a view that has already inflated its own layout.
 * Binding must run on the UI thread, and each binding may be unbound only once.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderViewGoodsInfoItem_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    private CreateOrderViewGoodsInfoItem target;

    @UiThread
    public CreateOrderViewGoodsInfoItem_ViewBinding(CreateOrderViewGoodsInfoItem target) {
        // Delegates with the target as source, so the lookups search the target's own view tree.
        this(target, target);
    }

    @UiThread
    public CreateOrderViewGoodsInfoItem_ViewBinding(CreateOrderViewGoodsInfoItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the named
        // class. The quoted string names the field in that error message.
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
        target.mCoittiTitle = Utils.findRequiredViewAsType(source, R.id.coitti_title, "field 'mCoittiTitle'", CreateOrderImgTextTextImg.class);
        target.mCoteName = Utils.findRequiredViewAsType(source, R.id.cote_name, "field 'mCoteName'", CreateOrderTextEdit.class);
        target.mCotePkg = Utils.findRequiredViewAsType(source, R.id.cote_pkg, "field 'mCotePkg'", CreateOrderTextEdit.class);
        target.mCoteNum = Utils.findRequiredViewAsType(source, R.id.cote_num, "field 'mCoteNum'", CreateOrderTextEdit.class);
        target.mCoteTrayCount = Utils.findRequiredViewAsType(source, R.id.cote_tray_count, "field 'mCoteTrayCount'", CreateOrderTextEdit.class);
        target.mCoteWeightPerNum = Utils.findRequiredViewAsType(source, R.id.cote_weight_per_num, "field 'mCoteWeightPerNum'", CreateOrderTextEdit.class);
        target.mCoteWeight = Utils.findRequiredViewAsType(source, R.id.cote_weight, "field 'mCoteWeight'", CreateOrderTextEdit.class);
        target.mCoteVolume = Utils.findRequiredViewAsType(source, R.id.cote_volume, "field 'mCoteVolume'", CreateOrderTextEdit.class);
        target.mCotcbPkgService = Utils.findRequiredViewAsType(source, R.id.cotcb_pkg_service, "field 'mCotcbPkgService'", CreateOrderTextCheckBox.class);
        target.mCotcbWeightUnitPrice = Utils.findRequiredViewAsType(source, R.id.cott_weight_unit_price, "field 'mCotcbWeightUnitPrice'", CreateOrderTextText.class);
        target.mCotcbVolumeUnitPrice = Utils.findRequiredViewAsType(source, R.id.cott_volume_unit_price, "field 'mCotcbVolumeUnitPrice'", CreateOrderTextText.class);
        target.mCotebUnitP = Utils.findRequiredViewAsType(source, R.id.cote_unit_p, "field 'mCotebUnitP'", CreateOrderTextEdit.class);
        target.mCoteSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.cote_subtotal_price, "field 'mCoteSubtotalPrice'", CreateOrderTextEdit.class);
        target.mCoteCat = Utils.findRequiredViewAsType(source, R.id.cote_cat, "field 'mCoteCat'", CreateOrderTextEdit.class);
        target.mCoteSped = Utils.findRequiredViewAsType(source, R.id.cote_sped, "field 'mCoteSped'", CreateOrderTextEdit.class);
        target.mCoteModel = Utils.findRequiredViewAsType(source, R.id.cote_model, "field 'mCoteModel'", CreateOrderTextEdit.class);
        target.mCoteSpecial = Utils.findRequiredViewAsType(source, R.id.cote_special, "field 'mCoteSpecial'", CreateOrderTextEdit.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderViewGoodsInfoItem target = this.target;
        // A second call finds target null and throws instead of returning quietly, so callers must
        // make exactly one unbind per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so that any later call fails the check above.
        this.target = null;

        // Nulling these drops the target's references to its child views. Target code that touches
        // them after unbind will see null.
        target.mNestScrollView = null;
        target.mCoittiTitle = null;
        target.mCoteName = null;
        target.mCotePkg = null;
        target.mCoteNum = null;
        target.mCoteTrayCount = null;
        target.mCoteWeightPerNum = null;
        target.mCoteWeight = null;
        target.mCoteVolume = null;
        target.mCotcbPkgService = null;
        target.mCotcbWeightUnitPrice = null;
        target.mCotcbVolumeUnitPrice = null;
        target.mCotebUnitP = null;
        target.mCoteSubtotalPrice = null;
        target.mCoteCat = null;
        target.mCoteSped = null;
        target.mCoteModel = null;
        target.mCoteSpecial = null;
        target.mLlContent = null;
    }
}
