/*
 * Connects a CreateOrderViewReceiptGoodsInfo to its layout through ButterKnife. The constructor
 * finds every required view under source by R.id, stores each one in the matching target field and
 * gives the title a debounced listener that calls title(). unbind() nulls all of those fields,
 * detaches the title listener and can succeed only once per binding. The ids looked up here must
 * name the same views as the target's @BindView annotations.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderViewReceiptGoodsInfo_ViewBinding implements Unbinder
{
    /**
     * Becomes null in unbind(), so a second unbind() sees null and throws.
     */
    private CreateOrderViewReceiptGoodsInfo target;

    private View titleView;

    @UiThread
    public CreateOrderViewReceiptGoodsInfo_ViewBinding(CreateOrderViewReceiptGoodsInfo target)
    {
        // The target is the search root, so its layout must be inflated first, as initView() does
        // before it calls bind().
        this(target, target);
    }

    @UiThread
    public CreateOrderViewReceiptGoodsInfo_ViewBinding(final CreateOrderViewReceiptGoodsInfo target, View source)
    {
        this.target = target;

        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
        // One lookup feeds both the field and the click listener. The description names both, so
        // an error for a missing view says what needed it.
        View view = Utils.findRequiredView(source, R.id.coitti_title, "field 'mCoittiTitle' and method 'title'");
        target.mCoittiTitle = Utils.castView(view, R.id.coitti_title, "field 'mCoittiTitle'", CreateOrderImgTextTextImg.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.title();
            }
        });
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        // Every lookup here is required: an id absent from the inflated layout throws during
        // binding instead of leaving the field null.
        target.mCoteCeeCno = Utils.findRequiredViewAsType(source, R.id.cote_cee_cno, "field 'mCoteCeeCno'", CreateOrderTextEdit.class);
        target.mCoteCeeIndut = Utils.findRequiredViewAsType(source, R.id.cote_cee_indut, "field 'mCoteCeeIndut'", CreateOrderTextEdit.class);
        target.mCoteCeeCom = Utils.findRequiredViewAsType(source, R.id.cote_cee_com, "field 'mCoteCeeCom'", CreateOrderTextEdit.class);
        target.mCoteCeeName = Utils.findRequiredViewAsType(source, R.id.cote_cee_name, "field 'mCoteCeeName'", CreateOrderTextEdit.class);
        target.mCoteCeeMobile = Utils.findRequiredViewAsType(source, R.id.cote_cee_mobile, "field 'mCoteCeeMobile'", CreateOrderTextEdit.class);
        target.mCoteCeePhone = Utils.findRequiredViewAsType(source, R.id.cote_cee_phone, "field 'mCoteCeePhone'", CreateOrderTextEdit.class);
        target.mCoteCeeIdNum = Utils.findRequiredViewAsType(source, R.id.cote_cee_id_num, "field 'mCoteCeeIdNum'", CreateOrderTextEdit.class);
        target.mCoteCeeAddrInfo = Utils.findRequiredViewAsType(source, R.id.cote_cee_addr_info, "field 'mCoteCeeAddrInfo'", CreateOrderTextEdit.class);
        target.mCoteCeeArea = Utils.findRequiredViewAsType(source, R.id.cote_cee_area, "field 'mCoteCeeArea'", CreateOrderTextEdit.class);
        target.mCottCeePickDist = Utils.findRequiredViewAsType(source, R.id.cott_cee_pick_dist, "field 'mCottCeePickDist'", CreateOrderTextText.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copying to a local and nulling the field before any other work makes a repeated unbind()
        // fail at once.
        CreateOrderViewReceiptGoodsInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestScrollView = null;
        target.mCoittiTitle = null;
        target.mLlContent = null;
        target.mCoteCeeCno = null;
        target.mCoteCeeIndut = null;
        target.mCoteCeeCom = null;
        target.mCoteCeeName = null;
        target.mCoteCeeMobile = null;
        target.mCoteCeePhone = null;
        target.mCoteCeeIdNum = null;
        target.mCoteCeeAddrInfo = null;
        target.mCoteCeeArea = null;
        target.mCottCeePickDist = null;

        // Detaching the listener drops its captured reference to the target, and titleView is then
        // cleared as well.
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
