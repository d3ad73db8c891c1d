/*
 * Connects CarDepartActionActivity's annotated fields and click handlers to the views of its
 * layout. The constructor finds each view by id under the given root and casts it into the
 * matching activity field. On the six clickable views it installs a debouncing listener that calls
 * the activity's handler, and it keeps those six views so unbind can detach the listeners later.
 * unbind clears every field and listener and may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarDepartActionActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	private CarDepartActionActivity target;

	/**
	 * The six clickable views, held only so unbind can remove their listeners.
	 */
	private View view2131494211;
	private View view2131494225;
	private View view2131494224;
	private View view2131494032;
	private View view2131494034;
	private View view2131492980;

	@UiThread
	public CarDepartActionActivity_ViewBinding(CarDepartActionActivity target) {
		// Uses the activity window's decor view as the search root, so the content layout must
		// already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CarDepartActionActivity_ViewBinding(final CarDepartActionActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails with the quoted description if the id is absent or the view
		// has another type, so the layout and the field types must agree.
		target.mTvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'mTvBatchNum'", TextView.class);
		target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
		target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
		// Each clickable view serves both as a field and a click target: it is found once, cast
		// into the field, kept for unbind, then given its listener.
		view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onMLlTimeClicked'");
		target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
		view2131494211 = view;
		// DebouncingOnClickListener drops repeated clicks delivered in quick succession, which
		// keeps a double tap from opening a picker or sending a request twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMLlTimeClicked();
			}
		});
		target.mTvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'mTvVehicleNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_vehicle_num, "field 'mLlVehicleNum' and method 'onMLlVehicleNumClicked'");
		target.mLlVehicleNum = Utils.castView(view, R.id.ll_vehicle_num, "field 'mLlVehicleNum'", LinearLayout.class);
		view2131494225 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMLlVehicleNumClicked();
			}
		});
		target.mTvVehicleExtNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_ext_num, "field 'mTvVehicleExtNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_vehicle_ext_num, "field 'mLlVehicleExtNum' and method 'onMLlVehicleExtNumClicked'");
		target.mLlVehicleExtNum = Utils.castView(view, R.id.ll_vehicle_ext_num, "field 'mLlVehicleExtNum'", LinearLayout.class);
		view2131494224 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMLlVehicleExtNumClicked();
			}
		});
		target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_driver_name, "field 'mLlDriverName' and method 'onMLlDriverNameClicked'");
		target.mLlDriverName = Utils.castView(view, R.id.ll_driver_name, "field 'mLlDriverName'", LinearLayout.class);
		view2131494032 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMLlDriverNameClicked();
			}
		});
		target.mTvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'mTvDriverPhone'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_driver_phone, "field 'mLlDriverPhone' and method 'onMLlDriverPhoneClicked'");
		target.mLlDriverPhone = Utils.castView(view, R.id.ll_driver_phone, "field 'mLlDriverPhone'", LinearLayout.class);
		view2131494034 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMLlDriverPhoneClicked();
			}
		});
		target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'carStart'");
		target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", TextView.class);
		view2131492980 = view;
		// Taps on the bottom button end up in carStart, which validates the fields and submits the
		// departure.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.carStart();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CarDepartActionActivity target = this.target;
		// A second call finds target already null and throws instead of clearing again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;
		// Clearing the activity's view fields lets the views be released; any later use of them in
		// the activity would hit null.
		target.mTvBatchNum = null;
		target.mTvNum = null;
		target.mTvTime = null;
		target.mLlTime = null;
		target.mTvVehicleNum = null;
		target.mLlVehicleNum = null;
		target.mTvVehicleExtNum = null;
		target.mLlVehicleExtNum = null;
		target.mTvDriverName = null;
		target.mLlDriverName = null;
		target.mTvDriverPhone = null;
		target.mLlDriverPhone = null;
		target.mLlContainer = null;
		target.mBtnBottom = null;

		// Listeners are removed from the stored views so those views no longer reach the activity
		// through the listener's captured target.
		view2131494211.setOnClickListener(null);
		view2131494211 = null;
		view2131494225.setOnClickListener(null);
		view2131494225 = null;
		view2131494224.setOnClickListener(null);
		view2131494224 = null;
		view2131494032.setOnClickListener(null);
		view2131494032 = null;
		view2131494034.setOnClickListener(null);
		view2131494034 = null;
		view2131492980.setOnClickListener(null);
		view2131492980 = null;
	}
}
