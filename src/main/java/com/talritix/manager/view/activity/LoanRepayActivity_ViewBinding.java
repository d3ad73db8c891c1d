/*
 * Binds the repayment layout's views to LoanRepayActivity's fields and routes taps on four of them
 * to its click methods, then undoes all of it in unbind. The constructor looks up each view by id
 * under a root view and casts it to the field's type. The four clickable views are also kept in
 * fields so unbind can clear their listeners. unbind must be called at most once: it clears the
 * target first and throws on a second call.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.common.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class LoanRepayActivity_ViewBinding implements Unbinder {
	private LoanRepayActivity target;

	private View editView;
	private View sureView;
	private View payAllView;
	private View payByInstallmentView;

	@UiThread
	public LoanRepayActivity_ViewBinding(LoanRepayActivity target) {
		// Without an explicit root, views are looked up under the activity window's decor view, so
		// the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoanRepayActivity_ViewBinding(final LoanRepayActivity target, View source) {
		this.target = target;

		View view;
		target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'tvPayTitle'", TextView.class);
		target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'tvPayMoney'", EditText.class);
		// The description string is used in the error raised when the id is missing or the cast
		// fails.
		view = Utils.findRequiredView(source, R.id.edit, "field 'ivEdit' and method 'clickEdit'");
		target.ivEdit = Utils.castView(view, R.id.edit, "field 'ivEdit'", ImageView.class);
		editView = view;
		// DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs
		// clickEdit once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickEdit();
			}
		});
		view = Utils.findRequiredView(source, R.id.sure, "field 'tvSure' and method 'sureModify'");
		target.tvSure = Utils.castView(view, R.id.sure, "field 'tvSure'", TextView.class);
		sureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.sureModify();
			}
		});
		target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.pay_hint, "field 'tvPayHint'", TextView.class);
		target.lvPayMethod = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'lvPayMethod'", AutoHeightListView.class);
		view = Utils.findRequiredView(source, R.id.pay_all, "field 'btnPayAll' and method 'clickPayAll'");
		target.btnPayAll = Utils.castView(view, R.id.pay_all, "field 'btnPayAll'", Button.class);
		payAllView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickPayAll();
			}
		});
		view = Utils.findRequiredView(source, R.id.pay_by_installment, "field 'btnPayByInstallment' and method 'clickPayInstallment'");
		target.btnPayByInstallment = Utils.castView(view, R.id.pay_by_installment, "field 'btnPayByInstallment'", Button.class);
		payByInstallmentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickPayInstallment();
			}
		});
		target.tvInstallmentCount = Utils.findRequiredViewAsType(source, R.id.installment_count, "field 'tvInstallmentCount'", TextView
				.class);
		target.flModify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'flModify'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LoanRepayActivity target = this.target;
		// Guards against a second unbind. The target reference is cleared before the fields, so
		// the guard holds from then on.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvPayTitle = null;
		target.tvPayMoney = null;
		target.ivEdit = null;
		target.tvSure = null;
		target.tvPayHint = null;
		target.lvPayMethod = null;
		target.btnPayAll = null;
		target.btnPayByInstallment = null;
		target.tvInstallmentCount = null;
		target.flModify = null;

		// Listeners are removed so the views, if still held elsewhere, no longer call into the
		// activity.
		editView.setOnClickListener(null);
		editView = null;
		sureView.setOnClickListener(null);
		sureView = null;
		payAllView.setOnClickListener(null);
		payAllView = null;
		payByInstallmentView.setOnClickListener(null);
		payByInstallmentView = null;
	}
}
