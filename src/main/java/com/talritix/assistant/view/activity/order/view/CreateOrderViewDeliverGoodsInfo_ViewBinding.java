/*
 * Connects a delivery-information view to the child views in its layout and sends taps on three of
 * them to handler methods on that view, using ButterKnife's helpers. The constructor looks up each
 * required child by resource id and stores it in a field on the target. For the title,
 * delivery-mode and open-bank rows it also attaches a click listener and keeps the view in a field
 * here. unbind() later reverses both steps, and it may run only once per binding.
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

public class CreateOrderViewDeliverGoodsInfo_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind(), so a null value means the bindings have
	 * already been released.
	 */
	private CreateOrderViewDeliverGoodsInfo target;

	/**
	 * These three views are kept only so that unbind() can detach the click listeners attached to
	 * them.
	 */
	private View titleView;
	private View deliveryModeView;
	private View openBankView;

	@UiThread
	public CreateOrderViewDeliverGoodsInfo_ViewBinding(CreateOrderViewDeliverGoodsInfo target) {
		// Passes the target in as the root to search, which compiles only because the target is
		// itself a View, so its children are found inside it.
		this(target, target);
	}

	@UiThread
	public CreateOrderViewDeliverGoodsInfo_ViewBinding(final CreateOrderViewDeliverGoodsInfo target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is missing from the layout or the view has
		// another type, and the quoted description is shown in that error.
		target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
		// Each clickable row takes one lookup as a plain View, which is then cast into the
		// target's field, saved for unbind() and given a listener, so the field and its click
		// handler refer to the same view.
		view = Utils.findRequiredView(source, R.id.coitti_title, "field 'mCoittiTitle' and method 'title'");
		target.mCoittiTitle = Utils.castView(view, R.id.coitti_title, "field 'mCoittiTitle'", CreateOrderImgTextTextImg.class);
		titleView = view;
		// A tap is passed to the target's title() method; the debouncing base class handles
		// repeated taps before doClick is reached.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.title();
			}
		});
		target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.cott_delivery_mode, "field 'mCottDeliveryMode' and method 'deliveryMode'");
		target.mCottDeliveryMode = Utils.castView(view, R.id.cott_delivery_mode, "field 'mCottDeliveryMode'", CreateOrderTextText.class);
		deliveryModeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.deliveryMode();
			}
		});
		target.mCoteCardHolder = Utils.findRequiredViewAsType(source, R.id.cote_card_holder, "field 'mCoteCardHolder'", CreateOrderTextEdit.class);
		target.mCoteContactPhone = Utils.findRequiredViewAsType(source, R.id.cote_contact_phone, "field 'mCoteContactPhone'", CreateOrderTextEdit.class);
		target.mCoteBankBCardNum = Utils.findRequiredViewAsType(source, R.id.cote_bank_card_num, "field 'mCoteBankBCardNum'", CreateOrderTextEdit.class);
		target.mCoteCorCno = Utils.findRequiredViewAsType(source, R.id.cote_cor_cno, "field 'mCoteCorCno'", CreateOrderTextEdit.class);
		target.mCoteCorIndut = Utils.findRequiredViewAsType(source, R.id.cote_cor_indut, "field 'mCoteCorIndut'", CreateOrderTextEdit.class);
		target.mCoteCorCom = Utils.findRequiredViewAsType(source, R.id.cote_cor_com, "field 'mCoteCorCom'", CreateOrderTextEdit.class);
		target.mCoteCorName = Utils.findRequiredViewAsType(source, R.id.cote_cor_name, "field 'mCoteCorName'", CreateOrderTextEdit.class);
		target.mCoteCorMobile = Utils.findRequiredViewAsType(source, R.id.cote_cor_mobile, "field 'mCoteCorMobile'", CreateOrderTextEdit.class);
		target.mCoteCorPhone = Utils.findRequiredViewAsType(source, R.id.cote_cor_phone, "field 'mCoteCorPhone'", CreateOrderTextEdit.class);
		target.mCoteCorIdNum = Utils.findRequiredViewAsType(source, R.id.cote_cor_id_num, "field 'mCoteCorIdNum'", CreateOrderTextEdit.class);
		target.mcoteCorAddrInfo = Utils.findRequiredViewAsType(source, R.id.cote_cor_addr_info, "field 'mcoteCorAddrInfo'", CreateOrderTextEdit.class);
		target.mcoteCorArea = Utils.findRequiredViewAsType(source, R.id.cote_cor_area, "field 'mcoteCorArea'", CreateOrderTextEdit.class);
		// The open-bank row follows the same pattern as the title and delivery-mode rows and
		// routes its taps to openBank().
		view = Utils.findRequiredView(source, R.id.cott_open_bank, "field 'mCottOpenBank' and method 'openBank'");
		target.mCottOpenBank = Utils.castView(view, R.id.cott_open_bank, "field 'mCottOpenBank'", CreateOrderTextText.class);
		openBankView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.openBank();
			}
		});
		target.mCottCorPickDist = Utils.findRequiredViewAsType(source, R.id.cott_cor_pick_dist, "field 'mCottCorPickDist'", CreateOrderTextText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CreateOrderViewDeliverGoodsInfo target = this.target;
		// Reading the field into a local and clearing it before any other work makes a second
		// unbind() call fail here rather than half-clear the views again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the target's fields keeps the target from holding on to views it no longer
		// owns.
		target.mNestScrollView = null;
		target.mCoittiTitle = null;
		target.mLlContent = null;
		target.mCottDeliveryMode = null;
		target.mCoteCardHolder = null;
		target.mCoteContactPhone = null;
		target.mCoteBankBCardNum = null;
		target.mCoteCorCno = null;
		target.mCoteCorIndut = null;
		target.mCoteCorCom = null;
		target.mCoteCorName = null;
		target.mCoteCorMobile = null;
		target.mCoteCorPhone = null;
		target.mCoteCorIdNum = null;
		target.mcoteCorAddrInfo = null;
		target.mcoteCorArea = null;
		target.mCottOpenBank = null;
		target.mCottCorPickDist = null;

		// The anonymous listeners capture the target, so detaching them frees the target as well;
		// these fields are always non-null here because the constructor sets all three.
		titleView.setOnClickListener(null);
		titleView = null;
		deliveryModeView.setOnClickListener(null);
		deliveryModeView = null;
		openBankView.setOnClickListener(null);
		openBankView = null;
	}
}
