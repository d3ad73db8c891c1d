/*
 * Connects a freight-charges view to its layout: a scroll container, a title row, a content
 * container, a total row and a long run of editable fee, rebate, cash-return and discount rows.
 * The constructor fills one target field per child id, and only the title row gets a click
 * listener, which calls the target's title() method. unbind() is the reverse step: it nulls every
 * target field and detaches that listener. A second unbind() call is an error.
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

public class CreateOrderViewFreightInfo_ViewBinding implements Unbinder {
	/**
	 * The bound view; it is non-null between construction and unbind(), and unbind() uses it to
	 * detect a repeated call.
	 */
	private CreateOrderViewFreightInfo target;

	/**
	 * Only the title row is clickable, so this is the only view whose listener unbind() has to
	 * remove.
	 */
	private View titleView;

	@UiThread
	public CreateOrderViewFreightInfo_ViewBinding(CreateOrderViewFreightInfo target) {
		// Uses the target as both the object to fill and the root to search, so every id must be a
		// descendant of this view.
		this(target, target);
	}

	@UiThread
	public CreateOrderViewFreightInfo_ViewBinding(final CreateOrderViewFreightInfo target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails fast when an id is absent or has the wrong type, so the
		// layout and these fields have to change together.
		target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
		// The title is looked up once as a plain View, so the same instance can be cast into
		// mCoittiTitle, kept in titleView and given the listener.
		view = Utils.findRequiredView(source, R.id.coitti_title, "field 'mCoittiTitle' and method 'title'");
		target.mCoittiTitle = Utils.castView(view, R.id.coitti_title, "field 'mCoittiTitle'", CreateOrderImgTextTextImg.class);
		titleView = view;
		// Taps on the title go to target.title(), and the debouncing base class suppresses rapid
		// repeats.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.title();
			}
		});
		target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
		// From here to the end of the constructor the rows are display or input fields only, bound
		// by plain typed lookups with no listeners, so unbind() only has to null them.
		target.mCottTotal = Utils.findRequiredViewAsType(source, R.id.cott_total, "field 'mCottTotal'", CreateOrderTextText.class);
		// Each fee, rebate, cash-return and discount row is a CreateOrderTextEdit; adding a row
		// means adding a lookup here and a matching null assignment in unbind().
		target.mCoteCoFreightF = Utils.findRequiredViewAsType(source, R.id.cote_co_freight_f, "field 'mCoteCoFreightF'", CreateOrderTextEdit.class);
		target.mCoteRebate = Utils.findRequiredViewAsType(source, R.id.cote_rebate, "field 'mCoteRebate'", CreateOrderTextEdit.class);
		target.mCoteRebateName = Utils.findRequiredViewAsType(source, R.id.cote_rebate_name, "field 'mCoteRebateName'", CreateOrderTextEdit.class);
		target.mCoteRebatePhone = Utils.findRequiredViewAsType(source, R.id.cote_rebate_phone, "field 'mCoteRebatePhone'", CreateOrderTextEdit.class);
		target.mCoteCashreturn = Utils.findRequiredViewAsType(source, R.id.cote_cashreturn, "field 'mCoteCashreturn'", CreateOrderTextEdit.class);
		target.mCoteCashreturnName = Utils.findRequiredViewAsType(source, R.id.cote_cashreturn_name, "field 'mCoteCashreturnName'", CreateOrderTextEdit.class);
		target.mCoteCashreturnPhone = Utils.findRequiredViewAsType(source, R.id.cote_cashreturn_phone, "field 'mCoteCashreturnPhone'", CreateOrderTextEdit.class);
		target.mCoteDiscount = Utils.findRequiredViewAsType(source, R.id.cote_discount, "field 'mCoteDiscount'", CreateOrderTextEdit.class);
		target.mCoteDiscountName = Utils.findRequiredViewAsType(source, R.id.cote_discount_name, "field 'mCoteDiscountName'", CreateOrderTextEdit.class);
		target.mCoteDiscountPhone = Utils.findRequiredViewAsType(source, R.id.cote_discount_phone, "field 'mCoteDiscountPhone'", CreateOrderTextEdit.class);
		target.mCoteCoDeliveryF = Utils.findRequiredViewAsType(source, R.id.cote_co_delivery_f, "field 'mCoteCoDeliveryF'", CreateOrderTextEdit.class);
		target.mCotecCoPickupF = Utils.findRequiredViewAsType(source, R.id.cote_co_pickup_f, "field 'mCotecCoPickupF'", CreateOrderTextEdit.class);
		target.mCoteCoReceiptF = Utils.findRequiredViewAsType(source, R.id.cote_co_receipt_f, "field 'mCoteCoReceiptF'", CreateOrderTextEdit.class);
		target.mCoteCoHandlingF = Utils.findRequiredViewAsType(source, R.id.cote_co_handling_f, "field 'mCoteCoHandlingF'", CreateOrderTextEdit.class);
		target.mCoteCoUpstairsF = Utils.findRequiredViewAsType(source, R.id.cote_co_upstairs_f, "field 'mCoteCoUpstairsF'", CreateOrderTextEdit.class);
		target.mCoteDeclaredValue = Utils.findRequiredViewAsType(source, R.id.cote_declared_value, "field 'mCoteDeclaredValue'", CreateOrderTextEdit.class);
		target.mCoteCoInsurance = Utils.findRequiredViewAsType(source, R.id.cote_co_insurance, "field 'mCoteCoInsurance'", CreateOrderTextEdit.class);
		target.mCoteCoTransF = Utils.findRequiredViewAsType(source, R.id.cote_co_trans_f, "field 'mCoteCoTransF'", CreateOrderTextEdit.class);
		target.mCoteCoPkgF = Utils.findRequiredViewAsType(source, R.id.cote_co_pkg_f, "field 'mCoteCoPkgF'", CreateOrderTextEdit.class);
		target.mCoteCoInWhF = Utils.findRequiredViewAsType(source, R.id.cote_co_in_wh_f, "field 'mCoteCoInWhF'", CreateOrderTextEdit.class);
		target.mCoteCoPayAdv = Utils.findRequiredViewAsType(source, R.id.cote_co_pay_adv, "field 'mCoteCoPayAdv'", CreateOrderTextEdit.class);
		target.mCoteCoDeliveryAdv = Utils.findRequiredViewAsType(source, R.id.cote_co_delivery_adv, "field 'mCoteCoDeliveryAdv'", CreateOrderTextEdit.class);
		target.mCoteCoStorageF = Utils.findRequiredViewAsType(source, R.id.cote_co_storage_f, "field 'mCoteCoStorageF'", CreateOrderTextEdit.class);
		target.mCoteCoInstallF = Utils.findRequiredViewAsType(source, R.id.cote_co_install_f, "field 'mCoteCoInstallF'", CreateOrderTextEdit.class);
		target.mCoteCoMiscF = Utils.findRequiredViewAsType(source, R.id.cote_co_misc_f, "field 'mCoteCoMiscF'", CreateOrderTextEdit.class);
		// This is the last required lookup; if any earlier lookup throws, the target is left with
		// only some of its fields set.
		target.mCoteCoMakeF = Utils.findRequiredViewAsType(source, R.id.cote_co_make_f, "field 'mCoteCoMakeF'", CreateOrderTextEdit.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CreateOrderViewFreightInfo target = this.target;
		// Copying target to a local before clearing it lets the method still reach the view while
		// making any later unbind() call throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field assigned in the constructor is nulled here, so a field added to one list
		// must also be added to the other.
		target.mNestScrollView = null;
		target.mCoittiTitle = null;
		target.mLlContent = null;
		target.mCottTotal = null;
		target.mCoteCoFreightF = null;
		target.mCoteRebate = null;
		target.mCoteRebateName = null;
		target.mCoteRebatePhone = null;
		target.mCoteCashreturn = null;
		target.mCoteCashreturnName = null;
		target.mCoteCashreturnPhone = null;
		target.mCoteDiscount = null;
		target.mCoteDiscountName = null;
		target.mCoteDiscountPhone = null;
		target.mCoteCoDeliveryF = null;
		target.mCotecCoPickupF = null;
		target.mCoteCoReceiptF = null;
		target.mCoteCoHandlingF = null;
		target.mCoteCoUpstairsF = null;
		target.mCoteDeclaredValue = null;
		target.mCoteCoInsurance = null;
		target.mCoteCoTransF = null;
		target.mCoteCoPkgF = null;
		target.mCoteCoInWhF = null;
		target.mCoteCoPayAdv = null;
		target.mCoteCoDeliveryAdv = null;
		target.mCoteCoStorageF = null;
		target.mCoteCoInstallF = null;
		target.mCoteCoMiscF = null;
		target.mCoteCoMakeF = null;

		// Detaching the listener drops its captured reference to the target; titleView is never
		// null at this point because construction always sets it.
		titleView.setOnClickListener(null);
		titleView = null;
	}
}
